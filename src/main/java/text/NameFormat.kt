package text

/** A user's initials for the avatar: the first letters of the first and last words of the name. */
object NameFormat {
    @JvmStatic
    fun initials(name: String): String {
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return ""
        val first = words.first().first().uppercaseChar()
        return if (words.size == 1) first.toString() else "$first${words.last().first().uppercaseChar()}"
    }
}
