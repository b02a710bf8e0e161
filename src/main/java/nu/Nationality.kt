package nu

import java.io.Serializable
import java.util.Locale

/** A country one can be a national of, by its ISO 3166 code; [alias] is its name in the device's language. */
data class Nationality(val code: String, val name: String, val alias: String) : Serializable {
    companion object {
        /** Every ISO country, in the order of their names. */
        fun all(): List<Nationality> = Locale.getISOCountries()
            .map { Locale("", it) }
            .map { Nationality(it.country, it.getDisplayCountry(Locale.ENGLISH), it.displayCountry) }
            .sortedBy { it.alias }
    }
}
