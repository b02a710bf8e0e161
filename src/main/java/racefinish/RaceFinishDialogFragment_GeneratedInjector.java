package racefinish;

/**
 * What the fragment component offers RaceFinishDialogFragment's Hilt base: the base checks that its component is
 * one (the cast in its injection); the dialog injects no field.
 */
public interface RaceFinishDialogFragment_GeneratedInjector {
}
