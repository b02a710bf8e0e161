package eventdetailinjection;

/**
 * What the fragment component offers EventDetailBottomSheetFragment's Hilt base: the base checks that its component
 * is one (the cast in its injection) and then takes the fields it injects from the component.
 */
public interface EventDetailBottomSheetFragmentInjector {
}
