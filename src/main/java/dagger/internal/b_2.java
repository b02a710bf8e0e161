package dagger.internal;

/** The renamed name the channel graph's files use for Dagger's provider of a binding (dagger.internal.Provider). */
public interface b_2 extends Provider<Object>, nl.a {
}
