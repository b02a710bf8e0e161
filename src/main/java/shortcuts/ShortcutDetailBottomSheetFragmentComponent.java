package shortcuts;

/** What the fragment component offers ShortcutDetailBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface ShortcutDetailBottomSheetFragmentComponent {
}
