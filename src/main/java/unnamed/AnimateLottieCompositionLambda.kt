/*
 * Drives a LottieAnimatable from a playing flag. It resets the animation only when playback is
 * switched back on, records the new flag in playingState, and, while playing, runs animate from
 * the current progress with the given composition and options.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.resetToBeginning

suspend fun AnimateLottieCompositionLambda(
    playing: Boolean,
    restartOnPlay: Boolean,
    animatable: LottieAnimatable,
    composition: LottieComposition,
    iterations: Int,
    reverse: Boolean,
    speed: Float,
    clipSpec: LottieClipSpec,
    cancellationBehavior: LottieCancellationBehavior,
    useCompositionFrameRate: Boolean,
    playingState: MutableState<Boolean>
) {
    // playingState still holds the flag from the previous call, so the reset happens only on a
    // false-to-true change with restartOnPlay set.
    if (playing && !playingState.value && restartOnPlay) {
        animatable.resetToBeginning()
    }

    // This is stored before the early return so the next call can detect that change.
    playingState.value = playing
    if (!playing) return

    // Read after any reset, so playback resumes from where it stopped, or from the beginning after
    // a reset.
    val progress = animatable.progress
    animatable.animate(
        composition = composition,
        iterations = iterations,
        reverseOnRepeat = reverse,
        speed = speed,
        clipSpec = clipSpec,
        initialProgress = progress,
        continueFromPreviousIteration = false,
        cancellationBehavior = cancellationBehavior,
        useCompositionFrameRate = useCompositionFrameRate
    )
}
