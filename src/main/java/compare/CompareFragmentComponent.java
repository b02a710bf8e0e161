package compare;

/** What the fragment component offers CompareFragment's Hilt base: nothing is injected into the compare screen. */
public interface CompareFragmentComponent {
}
