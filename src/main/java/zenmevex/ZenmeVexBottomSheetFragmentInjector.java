package zenmevex;

/** What the fragment component gives the selfie actions sheet's Hilt base: nothing to inject; its type is checked. */
public interface ZenmeVexBottomSheetFragmentInjector {
}
