package app.participant2;

/** What the fragment component offers ParticipantDetailDuringFragment's Hilt base (it only checks the cast). */
public interface ParticipantDetailDuringComponent {
}
