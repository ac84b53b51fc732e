/*
 * Sets up a 1332 ms float keyframe spec: value 0 at the start and 290 at 666 ms, exactly halfway.
 * One shared object serves every caller.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.ProgressIndicatorKt

object ProgressIndicatorKeyframes : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {

  override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
    config.durationMillis = 1332
    with(config) {
      0f at 0 with ProgressIndicatorKt.h
      290f at 666
    }
  }
}
