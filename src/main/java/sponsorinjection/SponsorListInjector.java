package sponsorinjection;

/** What the fragment component offers SponsorListBottomSheetFragment's Hilt base: the base checks that its component is one. */
public interface SponsorListInjector {
}
