package ip

import java.util.Locale

/** The options the data calls send with every request for event data: the device's language. */
object ApiOptions {
    @JvmStatic
    fun defaults(): Map<String, String> = mapOf("lang" to Locale.getDefault().language)
}
