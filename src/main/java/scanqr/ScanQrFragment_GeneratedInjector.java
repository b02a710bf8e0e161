package scanqr;

/**
 * What the fragment component offers ScanQrFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection); it injects no fields.
 */
public interface ScanQrFragment_GeneratedInjector {
}
