/*
 * Applies a locale-aware case change to the substring from start to end, where the mode chosen at
 * construction picks the change.
 */
package unnamed

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.decapitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase

class StringCaseTransform(
    private val localeList: LocaleList,
    private val mode: Int
) : (String, Int, Int) -> String {
    override operator fun invoke(
        s: String,
        start: Int,
        end: Int
    ): String {
        // The function-type entry point only reorders its arguments for the (start, end, s)
        // overload.
        return this.invoke(start, end, s)
    }

    fun invoke(start: Int, end: Int, s: String): String {
        // Throws if start is greater than end or end exceeds s.length.
        val sub = s.substring(start, end)
        return when (mode) {
            // Modes 0 and 1 change only the first letter, and only when the range begins at index
            // 0. For example, mode 0 with "hello world", 6, 11 returns "world" unchanged.
            0 -> if (start == 0) sub.capitalize(localeList) else sub
            1 -> if (start == 0) sub.decapitalize(localeList) else sub
            2 -> sub.toLowerCase(localeList)
            else -> sub.toUpperCase(localeList)
        }
    }
}
