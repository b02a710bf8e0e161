package profile;

/** What the fragment component gives the QR sheet's Hilt base: nothing to inject; its type is checked. */
public interface ProfileQrBottomSheetFragmentInjector {
}
