package nu

/** Which of the password rules a password meets: at least 8 characters, a letter and a digit. */
data class PasswordValidation(val longEnough: Boolean, val hasLetter: Boolean, val hasDigit: Boolean) {
    val isValid get() = longEnough && hasLetter && hasDigit

    companion object {
        fun of(password: String) = PasswordValidation(
            password.length >= 8,
            password.any { it.isLetter() },
            password.any { it.isDigit() },
        )
    }
}
