/*
 * Works like String.format but builds the result in a SpannableStringBuilder. Each format
 * specifier is replaced in place, left to right. The spans of the format string and of plain %s
 * CharSequence arguments therefore survive in the SpannedString it returns.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.SpannedString
import java.util.Locale

/** String.format for styled text: %s arguments that are CharSequences keep their spans, and so does the format. */
object SpanFormatter {
    /**
     * Group 1 is an explicit argument index such as "2$", groups 2 to 5 are the flags, width,
     * precision and date prefix, and group 6 is the conversion letter.
     */
    private val spec = Regex("%(\\d+\\$)?([-#+ 0,(<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])")

    @JvmStatic
    fun format(format: CharSequence, vararg args: Any?): SpannedString {
        val out = SpannableStringBuilder(format)
        var start = 0
        var next = 0
        while (start < out.length) {
            val match = spec.find(out, start) ?: break
            val conversion = match.groupValues[6]
            val replacement: CharSequence = when (conversion) {
                "%" -> "%"
                "n" -> "\n"
                else -> {
                    // "2$" becomes "2", then 2, then args[1]; an indexed specifier leaves next
                    // unchanged, so in "%2$s %s" the second one still takes args[0].
                    val index = match.groupValues[1].takeIf { it.isNotEmpty() }?.dropLast(1)?.toInt()?.minus(1) ?: next++
                    val arg = args[index]
                    // Only a bare %s keeps the argument's spans; any flag, width or precision goes
                    // through String.format with the index prefix removed, since the argument is
                    // passed alone.
                    if (conversion == "s" && arg is CharSequence && match.groupValues.subList(2, 6).all { it.isEmpty() }) arg
                    else String.format(Locale.getDefault(), "%" + match.value.substring(1).replace(Regex("^\\d+\\$"), ""), arg)
                }
            }
            out.replace(match.range.first, match.range.last + 1, replacement)
            // Scanning resumes after the inserted text, so a "%" that came from "%%" or from an
            // argument is never parsed as a specifier again.
            start = match.range.first + replacement.length
        }
        return SpannedString(out)
    }
}
