/*
 * Turns the given preferences into MutablePreferences, runs the suspending block on them and
 * returns that edited object.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class MutablePreferencesEditor(private val block: suspend (MutablePreferences) -> Unit) {
    suspend operator fun invoke(input: Preferences): MutablePreferences =
        input.toMutablePreferences().apply { block(this) }
}
