package app.participant;

/** What the fragment component offers ParticipantDetailBottomSheetFragment's Hilt base (it only checks the cast). */
public interface ParticipantDetailBottomSheetFragmentInjector {
}
