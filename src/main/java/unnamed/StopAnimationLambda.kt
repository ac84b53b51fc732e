/*
 * Callback that marks the given animation state as no longer running when invoked, whatever the
 * mode.
 */
package unnamed

import androidx.compose.animation.core.AnimationState

class StopAnimationLambda(val mode: Int, val animation: AnimationState<*, *>): ()->Unit {

    override fun invoke() {
        when(mode) {
            0 -> { animation.isRunning = false }
            else -> { animation.isRunning = false }
        }
    }
}
