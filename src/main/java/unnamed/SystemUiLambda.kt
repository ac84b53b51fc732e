package unnamed

import com.google.accompanist.systemuicontroller.SystemUiController
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor

class SystemUiLambda(
    val systemUiController: SystemUiController,
    // Identifies the call site; every variant applies the same theme
    val type: Int
) : Function0<Unit> {

    /**
     * darkIcons = false requests light status bar icons on the fleekThemeBaseColor background.
     */
    override operator fun invoke() {
        systemUiControllerDefaultTheme(
            systemUiController = systemUiController,
            statusBarColor = fleekThemeBaseColor,
            darkIcons = false
        )
    }
}
