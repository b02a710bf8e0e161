package app.dispatch2

/** How the tracking map's card draws a participant: [rank] is the colour resource of its avatar. */
abstract class ParticipantStyle(@JvmField val rank: Int)
