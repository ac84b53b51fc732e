/*
 * Drives one playback of a Lottie animation. It first copies every requested setting onto the
 * shared animation state, then either stops at once or runs a frame loop while the state is marked
 * as running. A null composition returns without playing, and an infinite speed jumps straight to
 * the end. The finally block clears the running flag on every exit from the loop, including
 * cancellation.
 */
package unnamed

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class LottieAnimationJob(
    val animationState: LottieAnimatableState,
    val startFrame: Int,
    val endFrame: Int,
    val playing: Boolean,
    val speed: Float,
    val clipSpec: LottieClipSpec?,
    val composition: LottieComposition?,
    val progress: Float,
    val restartOnPlay: Boolean,
    val resetOnFinish: Boolean,
    val cancellationBehavior: LottieCancellationBehavior
) {

    suspend fun run() {
        animationState.apply {
            setInitialFrame(startFrame)
            endFrameState.value = endFrame
            playingState.value = playing
            animationSpeedState.value = speed
            clipSpecState.value = this@LottieAnimationJob.clipSpec
            compositionState.value = this@LottieAnimationJob.composition
            setProgressRaw(progress)
            restartOnPlayState.value = this@LottieAnimationJob.restartOnPlay
            // When resetOnFinish is true the last frame time is left unchanged; otherwise it is
            // set to Long.MIN_VALUE.
            if (!resetOnFinish) {
                lastFrameTimeState.value = Long.MIN_VALUE
            }
        }

        if (composition == null) {
            LottieAnimatableState.setRunning(animationState, false)
            return
        }

        // Positive and negative infinity both take this path. Progress jumps to the end progress
        // and the initial frame becomes the end frame, without running the loop.
        if (speed.isInfinite()) {
            animationState.setProgressRaw(animationState.getEndProgress())
            LottieAnimatableState.setRunning(animationState, false)
            animationState.setInitialFrame(endFrame)
            return
        }

        LottieAnimatableState.setRunning(animationState, true)
        try {
            // The caller's job is read here, before the context switch, and passed to the loop.
            val scopeJob = coroutineContext.job
            // NonCancellable keeps the frame loop running after the caller is cancelled
            val context = when (cancellationBehavior) {
                LottieCancellationBehavior.OnIterationFinish -> NonCancellable
                LottieCancellationBehavior.Immediately -> EmptyCoroutineContext
            }
            @Suppress("UNCHECKED_CAST")
            withContext(
                context,
                AnimationFrameLoop(cancellationBehavior, scopeJob, endFrame, startFrame, animationState, null)
                    as suspend CoroutineScope.() -> Unit
            )
            // After the loop returns, this throws if the caller was cancelled meanwhile, so a
            // cancellation held off by NonCancellable still surfaces.
            coroutineContext.ensureActive()
        } finally {
            LottieAnimatableState.setRunning(animationState, false)
        }
    }
}
