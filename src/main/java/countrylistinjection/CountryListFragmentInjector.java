package countrylistinjection;

/**
 * What the fragment component offers CountryListFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface CountryListFragmentInjector {
}
