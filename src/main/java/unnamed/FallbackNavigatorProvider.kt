package unnamed

import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

internal class FallbackNavigatorProvider : NavigatorProvider() {

	@JvmField
	val fallbackNavigator = PermissiveNavigator()

	init {
		// Graph destinations resolve through the normal navigator.
		addNavigator(NavGraphNavigator(this))
	}

	@Suppress("UNCHECKED_CAST")
	override fun <T : Navigator<*>> getNavigator(name: String): T {
		// Try to get an existing navigator, if it fails, return a dummy
		// navigator
		return try {
			super.getNavigator(name)
		} catch (e: IllegalStateException) {
			// Any unregistered name gets the shared PermissiveNavigator instead of an exception.
			// The cast is unchecked.
			fallbackNavigator as T
		}
	}
}
