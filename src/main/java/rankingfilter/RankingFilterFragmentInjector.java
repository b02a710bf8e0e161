package rankingfilter;

/** What the fragment component offers RankingFilterFragment's Hilt base (the cast in its injection). */
public interface RankingFilterFragmentInjector {
}
