/*
 * Builds a new AppPreferences from the application context on every call, with no caching.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.utility.preferences.AppPreferences

object AppPreferencesFactory : Function0<AppPreferences> {
  override fun invoke(): AppPreferences = AppPreferences(AJIOApplication.context)
}
