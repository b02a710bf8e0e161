package selfiecreateprofile;

/** What the fragment component gives the create-profile sheet's Hilt base: nothing to inject; its type is checked. */
public interface SelfieCreateProfileBottomSheetFragmentInjector {
}
