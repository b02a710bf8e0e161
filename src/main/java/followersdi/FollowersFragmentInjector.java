package followersdi;

/**
 * What the fragment component offers FollowersFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection); it injects no fields.
 */
public interface FollowersFragmentInjector {
}
