package subscribe;

/** What the fragment component offers TracxPlusSubscribeFragment's Hilt base: the singleton graph's billing lifecycle. */
public interface TracxPlusSubscribeComponent {
}
