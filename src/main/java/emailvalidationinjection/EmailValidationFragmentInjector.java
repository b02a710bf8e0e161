package emailvalidationinjection;

/**
 * What the fragment component offers EmailValidationFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection).
 */
public interface EmailValidationFragmentInjector {
}
