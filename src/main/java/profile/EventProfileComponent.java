package profile;

/** What the fragment component gives EventProfileFragment's Hilt base: nothing to inject; its type is checked. */
public interface EventProfileComponent {
}
