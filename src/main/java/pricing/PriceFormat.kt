package pricing

import java.text.NumberFormat
import java.util.Currency

/** An amount in cents as a price in the currency (ISO code), e.g. 2500 EUR as €25.00. */
fun Int.formatAsPriceString(currency: String?): String =
    NumberFormat.getCurrencyInstance().apply { currency?.let { this.currency = Currency.getInstance(it) } }.format(this / 100.0)
