package profile;

/** What the fragment component gives AnonymousProfileFragment's Hilt base: nothing to inject; its type is checked. */
public interface AnonymousProfileComponent {
}
