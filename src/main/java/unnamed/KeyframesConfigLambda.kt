/*
 * Configures an 1800 ms float keyframe animation: 0 at 333 ms, paired via with() with
 * ProgressIndicatorKt.e, and 1 at 1183 ms.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.ProgressIndicatorKt

object KeyframesConfigLambda : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(
        it: KeyframesSpec.KeyframesSpecConfig<Float>
    ) {
        it.durationMillis = 1800
        it.with(it.at(0.0f, 333), ProgressIndicatorKt.e)
        it.at(1.0f, 1183)
    }
}
