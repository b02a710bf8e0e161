package profile;

/** What the fragment component gives GlobalProfileFragment's Hilt base: nothing to inject; its type is checked. */
public interface GlobalProfileComponent {
}
