package profile;

/** What the fragment component gives ProfileFragment's Hilt base: nothing to inject; its type is checked. */
public interface ProfileComponent {
}
