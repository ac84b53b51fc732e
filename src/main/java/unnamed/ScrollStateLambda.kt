package unnamed

import androidx.compose.foundation.ScrollState

class ScrollStateLambda(
    val scrollState: ScrollState,
    val lambdaType: Int,
) : () -> Any {

    /** Current scroll position for type 0, maximum scroll position otherwise. */
    fun scrollValue(): Float {
        return when (lambdaType) {
            0 -> scrollState.value.toFloat()
            else -> scrollState.maxValue.toFloat()
        }
    }

    /** Whether scrolling backward (type 2) or forward (other types) is possible. */
    fun canScroll(): Boolean {
        return when (lambdaType) {
            2 -> scrollState.value > 0
            else -> scrollState.value < scrollState.maxValue
        }
    }

    /**
     * The result is a boxed Float for types 0 and 1 and a Boolean otherwise, and callers must cast
     * by type. Type 1 yields maxValue.
     */
    override fun invoke(): Any {
        return when (lambdaType) {
            0 -> scrollValue()
            1 -> scrollValue()
            2 -> canScroll()
            else -> canScroll()
        }
    }
}
