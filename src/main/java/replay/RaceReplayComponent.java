package replay;

/** What the fragment component offers RaceReplayFragment's Hilt base: the singleton graph's analytics. */
public interface RaceReplayComponent {
}
