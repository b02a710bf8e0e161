package app.participants.listeners;

/**
 * What the fragment component offers FindParticipantsFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection); it injects no fields.
 */
public interface FindParticipantsComponent {
}
