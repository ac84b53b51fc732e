package unnamed

import androidx.compose.material.calculateTransformOrigin
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntRect

/**
 * Writes into [state] either the transform origin of a menu (kinds 0 and 1) or an animated
 * float value (any other kind).
 */
class TransformOriginLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?, Any?) -> Unit {
    fun updateTransformOrigin(parentBounds: IntRect, menuBounds: IntRect) {
        state.value = calculateTransformOrigin(parentBounds, menuBounds)
    }

    /**
     * Kinds 0 and 1 need two IntRect arguments. Any other kind needs a Number as the first
     * argument and ignores the second. A wrong type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0, 1 -> updateTransformOrigin(first as IntRect, second as IntRect)
            else -> state.value = (first as Number).toFloat()
        }
    }
}
