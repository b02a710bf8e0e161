package nu

/** Where the registration stands. */
sealed class RegisterState {
    object Idle : RegisterState()

    /** The account is being created on the server. */
    object Loading : RegisterState()
}
