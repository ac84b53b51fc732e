/*
 * Supplies a motion duration scale read from Compose state, 1.0 by default, so it can change at
 * runtime.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.MotionDurationScale

class MutableMotionDurationScale : MotionDurationScale {
    val scaleFactorState: MutableState<Float> = mutableStateOf(1.0f)

    override val scaleFactor: Float
        get() = scaleFactorState.value
}
