package startnumber;

/** What the fragment component gives the start number sheet's Hilt base: nothing to inject; its type is checked. */
public interface ProfileStartNumberBottomSheetFragment_GeneratedInjector {
}
