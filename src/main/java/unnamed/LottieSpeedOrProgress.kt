/*
 * Lambda over a Lottie animation state whose mode picks its result: mode 0 gives the progress the
 * animation heads toward, mode 1 the effective speed, and any other mode whether the last
 * iteration reached its end progress.
 */
package unnamed

class LottieSpeedOrProgress(val state: LottieAnimationState2, val mode: Int) : () -> Any {

    /**
     * In mode 1 the speed is negated on even iterations when reverseOnRepeat is set, e.g. speed
     * 1.5 on iteration 2 gives -1.5.
     */
    fun floatValue(): Float {
        return when (mode) {
            0 -> {
                val composition = state.composition
                var progress = 0.0f
                if (composition != null) {
                    // Backward playback targets the clip's min progress, or 0 with no composition
                    // or clip; forward playback targets the clip's max, or 1.
                    if (state.speed < 0.0f) {
                        val clipSpec = state.clipSpec
                        if (clipSpec != null) {
                            progress = clipSpec.getMinProgress(composition)
                        }
                    } else {
                        val clipSpec = state.clipSpec
                        progress = clipSpec?.getMaxProgress(composition) ?: 1.0f
                    }
                }
                progress
            }
            else -> if (state.reverseOnRepeat && state.iteration % 2 == 0) -state.speed else state.speed
        }
    }

    override fun invoke(): Any {
        return when (mode) {
            0 -> floatValue()
            1 -> floatValue()
            else -> state.iteration == state.iterations && state.progress == state.endProgress
        }
    }
}
