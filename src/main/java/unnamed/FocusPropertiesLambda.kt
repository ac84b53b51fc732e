/*
 * Focus-properties callback that lets a node take focus only while the input mode is not touch,
 * reading the mode each time it runs.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FocusPropertiesLambda(val inputModeManager: InputModeManager) : Lambda<Unit>(1), Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        // focusable only outside touch input mode
        properties.canFocus = inputModeManager.inputMode != InputMode.Touch
    }
}
