/*
 * Casts the saved value to a list and restores each element with Locale.Saver; an element that is
 * false or null makes the non-null assertion throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

/**
 * Restores a [LocaleList] from its saved form.
 */
val LocaleListRestorer = { it: Any? ->
    @Suppress("UNCHECKED_CAST")
    val list = it as List<Any?>
    LocaleList(list.map {
        val saver = Locale.Saver
        (if (it == false || it == null) null else saver.restore(it))!!
    })
}
