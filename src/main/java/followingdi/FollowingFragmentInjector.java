package followingdi;

/**
 * What the fragment component offers FollowingFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection); it injects no fields.
 */
public interface FollowingFragmentInjector {
}
