package pincode;

/**
 * What the fragment component offers FollowPinCodeFragment's Hilt base: the base checks that its component is one
 * (the cast in its injection); it injects no fields.
 */
public interface FollowPinCodeComponent {
}
