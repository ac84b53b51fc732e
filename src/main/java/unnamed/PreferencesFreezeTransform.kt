/*
 * Applies a suspending transform to preferences, then freezes the result before returning it; the
 * result must be MutablePreferences or the cast throws.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
suspend fun Preferences.prepare(transform: (suspend (Preferences) -> Preferences)): Preferences {
    val preferences = transform(this)
    (preferences as MutablePreferences).freeze()
    return preferences
}
