package participantafter;

/** What the fragment component offers ParticipantDetailAfterFragment's Hilt base (it only checks the cast). */
public interface ParticipantDetailAfterFragmentInjector {
}
