package racelist;

/**
 * What the fragment component offers RaceListBottomSheetFragment's Hilt base: the base checks that its component
 * is one (the cast in its injection); the sheet injects no field.
 */
public interface RaceListBottomSheetFragmentInjector {
}
