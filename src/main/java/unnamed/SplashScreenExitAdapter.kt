/*
 * When the platform splash screen exits, the adapter copies the activity theme's status and
 * navigation bar colors, its system bar background flag, its contrast enforcement and its bar
 * appearance onto the window. It then removes the decor's hierarchy listener and restores the
 * stored decor-fits-system-windows value. Finally it passes the splash view, wrapped in a
 * provider, to the AndroidX listener. Each attribute is applied only if the theme resolves it, so
 * an attribute the theme does not set leaves the window as it is.
 */
package unnamed

import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.annotation.RequiresApi
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.core.splashscreen.ThemeUtils

/**
 * Adapts an AndroidX [androidx.core.splashscreen.SplashScreen.OnExitAnimationListener] to the
 * framework's [SplashScreen.OnExitAnimationListener], restoring the theme's system bar settings
 * before handing the splash screen view over.
 */
@RequiresApi(31)
class SplashScreenExitAdapter(
    private val outer: SplashScreenHost,
    private val exitAnimationListener: androidx.core.splashscreen.SplashScreen.OnExitAnimationListener
) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenView: SplashScreenView) {
        // One TypedValue is reused for every attribute lookup, and each successful resolve
        // overwrites it.
        val value = TypedValue()
        val activity = outer.activity
        val theme = activity.theme

        // Apply the system bar colors and flags declared by the activity theme
        val window = activity.window
        // Passing true resolves references, so value.data holds the final color and not a resource
        // reference.
        if (theme.resolveAttribute(
                android.R.attr.statusBarColor,
                value, true
            )
        ) {
            window.statusBarColor = value.data
        }
        if (theme.resolveAttribute(
                android.R.attr.navigationBarColor,
                value, true
            )
        ) {
            window.navigationBarColor = value.data
        }
        if (theme.resolveAttribute(
                android.R.attr.windowDrawsSystemBarBackgrounds,
                value, true
            )
        ) {
            // Boolean theme attributes resolve to nonzero for true and 0 for false; the same test
            // is used for both contrast flags below.
            if (value.data != 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        if (theme.resolveAttribute(
                android.R.attr.enforceNavigationBarContrast,
                value, true
            )
        ) {
            window.isNavigationBarContrastEnforced =
                value.data != 0
        }
        if (theme.resolveAttribute(
                android.R.attr.enforceStatusBarContrast,
                value, true
            )
        ) {
            window.isStatusBarContrastEnforced =
                value.data != 0
        }
        val decor = window.decorView as ViewGroup
        // The bar appearance is derived from the same theme and written onto the decor view.
        ThemeUtils.Api31.applyThemesSystemBarAppearance(theme, decor, value)

        // Clear the hierarchy listener
        decor.setOnHierarchyChangeListener(null)

        // Restore the decor-fits-system-windows setting
        window.setDecorFitsSystemWindows(outer.decorFitsSystemWindows)

        // Called only after every window setting above is restored, so the listener starts from
        // the theme's system bar state.
        exitAnimationListener.onSplashScreenExit(
            SplashScreenViewProvider(
                splashScreenView, activity
            )
        )
    }
}
