package util

import java.text.NumberFormat
import java.util.Currency

/** A shop product's price (in cents) in its currency, as the app user's locale writes it. */
object PriceFormatter {
    @JvmStatic
    fun formatPrice(cents: Int?, currency: String?): String? {
        if (cents == null) return null
        val format = NumberFormat.getCurrencyInstance()
        if (currency != null) format.currency = Currency.getInstance(currency)
        return format.format(cents / 100.0)
    }
}
