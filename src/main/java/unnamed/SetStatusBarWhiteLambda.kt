/*
 * When invoked, passes the captured system UI controller, white and fixed flag arguments to qn8.h.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

class SetStatusBarWhiteLambda(val systemUiController: SystemUiController) : () -> Unit {

override fun invoke() {

            qn8.h(systemUiController, Color.White, true, false, null, 12, null)


}

}
