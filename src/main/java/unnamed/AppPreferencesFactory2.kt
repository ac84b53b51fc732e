/*
 * Supplies a new AppPreferences built on the application context each time it is invoked, through
 * one shared function-typed instance.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.utility.preferences.AppPreferences

class AppPreferencesFactory2 : Function0<AppPreferences> {
    override fun invoke(): AppPreferences {
        return AppPreferences(AJIOApplication.getContext())
    }

    companion object {
        @JvmField
        val INSTANCE = AppPreferencesFactory2()
    }
}
