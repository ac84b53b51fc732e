/*
 * Answers one question about a Lottie composition result, chosen by kind: 0 means done, 1 means
 * failed, 2 means neither value nor error yet, and any other kind means a value is present.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.airbnb.lottie.compose.LottieCompositionResultImpl

class LottieResultCheck(
    private val result: LottieCompositionResultImpl,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean =
        when (kind) {
            0 -> result.value != null || result.error != null
            1 -> result.error != null
            2 -> result.value == null && result.error == null
            else -> result.value != null
        }
}
