/*
 * Switches the status bar icons to dark so they read on a light background, from API 30 on.
 */
package unnamed

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * Dark status bar icons on a light background (API 30+).
 */
object WindowInsetsHelper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun setLightStatusBars(controller: WindowInsetsController) {
        // The mask limits the change to that one flag and leaves other bar appearance flags as
        // they were.
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
