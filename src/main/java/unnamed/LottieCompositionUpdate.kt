/*
 * Applies a loaded composition, then progress, then frame to a LottieAnimationState2 and refreshes
 * it with false. When restartAnimation is set, lastFrameTime is also reset to Long.MIN_VALUE.
 */
package unnamed

import com.airbnb.lottie.LottieComposition

internal class LottieCompositionUpdate(
    private val animationState: LottieAnimationState2,
    private val composition: LottieComposition,
    private val progress: Float,
    private val frame: Int,
    private val restartAnimation: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        animationState.compositionState.value = composition
        animationState.setProgress(progress)
        animationState.setFrame(frame)
        LottieAnimationState2.refresh(animationState, false)
        if (restartAnimation) {
            animationState.lastFrameTime.value = Long.MIN_VALUE
        }
    }
}
