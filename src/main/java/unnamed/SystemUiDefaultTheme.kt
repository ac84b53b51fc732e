package unnamed

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Applies a screen's default status bar: the given colour, with dark or light icons on it.
 */
fun systemUiControllerDefaultTheme(
    systemUiController: SystemUiController,
    statusBarColor: Color,
    darkIcons: Boolean
) {
    systemUiController.setStatusBarColor(color = statusBarColor, darkIcons = darkIcons)
}
