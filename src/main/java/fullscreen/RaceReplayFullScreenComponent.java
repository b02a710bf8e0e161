package fullscreen;

/** What the fragment component offers RaceReplayFullScreenFragment's Hilt base: the singleton graph's analytics. */
public interface RaceReplayFullScreenComponent {
}
