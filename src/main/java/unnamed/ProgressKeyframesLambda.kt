/*
 * Keyframes over 1800 ms: the value is 0 at 1000 ms and eases by ProgressIndicatorKt.f toward 1 at
 * 1567 ms.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.ProgressIndicatorKt

val progressKeyframes: KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
        durationMillis = 1800
        0.0f at 1000 with ProgressIndicatorKt.f
        1.0f at 1567
    }
