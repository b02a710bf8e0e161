package shortcuts;

/** What the fragment component offers ShortcutListFragment's Hilt base: the base checks that its component is one. */
public interface ShortcutListFragmentComponent {
}
