package nu

/** Whether a user is signed in, as MainViewModel reports it after a sign-in change. */
object SignInManager {
    var isSignedIn: Boolean = false
        private set

    fun setSignedIn(signedIn: Boolean) {
        isSignedIn = signedIn
    }
}
