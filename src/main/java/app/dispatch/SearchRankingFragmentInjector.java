package app.dispatch;

/** What the fragment component offers SearchRankingFragment's Hilt base (the cast in its injection). */
public interface SearchRankingFragmentInjector {
}
