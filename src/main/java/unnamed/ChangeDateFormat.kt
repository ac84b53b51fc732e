package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The date written in [fromPattern] rewritten in [toPattern]; an empty string for a missing date.
 * A date that does not match [fromPattern] throws, as SimpleDateFormat.parse does.
 */
fun changeDateFormat(date: String?, fromPattern: String, toPattern: String): String {
    if (date.isNullOrEmpty()) return ""
    val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date) ?: return ""
    return SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed)
}

/** String equality, ignoring case unless [ignoreCase] is false; a null string equals only null. */
fun String?.equalsIgnoreCase(other: String?, ignoreCase: Boolean = true): Boolean =
    this.equals(other, ignoreCase)
