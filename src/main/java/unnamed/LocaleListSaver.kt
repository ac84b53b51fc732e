/*
 * Converts a LocaleList into a list of saved values, one for each locale in the same order, by
 * running Locale.Saver in the given SaverScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save

// Saves every locale of the list with the Locale saver
object LocaleListSaver : (SaverScope, LocaleList) -> Any {

    override fun invoke(scope: SaverScope, list: LocaleList): Any {
        return list.localeList.map { locale ->
            save(locale, Locale.Saver, scope)
        }
    }
}
