package unnamed

import com.airbnb.lottie.compose.LottieAnimationState
import kotlin.jvm.internal.Lambda

class LottieProgressLambda(
    @JvmField val state: LottieAnimationState,
    @JvmField val kind: Int
) : Lambda<Float>(0), () -> Float {

    // Reads the delegated animation state for the composable selected by kind
    fun progress(): Float = when (kind) {
        0 -> state.value
        else -> state.value
    }

    /**
     * Reads state.value on each call instead of capturing it, so callers get the current progress.
     */
    override fun invoke(): Float = progress()
}
