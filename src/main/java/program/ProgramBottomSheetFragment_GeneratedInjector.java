package program;

/** What the fragment component offers ProgramBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface ProgramBottomSheetFragment_GeneratedInjector {
}
