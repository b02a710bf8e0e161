package eventfilter;

/** What the fragment component offers EventFilterBottomSheetFragment's Hilt base: the base reads the singletons through it. */
public interface EventFilterBottomSheetFragmentInjector {
}
