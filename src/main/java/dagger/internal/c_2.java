package dagger.internal;

/** The renamed name the channel graph's files use for a held (double-checked) Dagger provider. */
public interface c_2 extends Provider<Object>, nl.a {
}
