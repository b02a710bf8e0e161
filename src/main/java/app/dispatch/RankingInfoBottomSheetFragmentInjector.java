package app.dispatch;

/** What the fragment component offers RankingInfoBottomSheetFragment's Hilt base (the cast in its injection). */
public interface RankingInfoBottomSheetFragmentInjector {
}
