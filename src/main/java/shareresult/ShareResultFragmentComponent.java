package shareresult;

/** What the fragment component gives the share result screen's Hilt base: nothing to inject; its type is checked. */
public interface ShareResultFragmentComponent {
}
