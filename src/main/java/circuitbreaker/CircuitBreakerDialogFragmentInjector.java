package circuitbreaker;

/** What the fragment component offers CircuitBreakerDialogFragment's Hilt base: the base checks that its component is one. */
public interface CircuitBreakerDialogFragmentInjector {
}
