package nl;

/** The renamed name the chat SDK's service factories use for javax.inject's Provider (their provider fields). */
public interface a extends javax.inject.Provider<Object> {
}
