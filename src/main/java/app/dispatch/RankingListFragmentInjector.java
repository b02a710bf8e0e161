package app.dispatch;

/** What the fragment component offers RankingListFragment's Hilt base (the cast in its injection). */
public interface RankingListFragmentInjector {
}
