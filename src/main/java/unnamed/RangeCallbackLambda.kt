package unnamed

import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda

// Builds a float range from the fixed anchor and the new value (anchor first for kind 0,
// last otherwise) and passes it to the callback currently held in the state.
class RangeCallbackLambda(
    val onRange: State<Function1<ClosedFloatingPointRange<Float>, Unit>>,
    val anchor: Float,
    val kind: Int
) : Lambda<Unit>(1), Function1<Float, Unit> {
    fun dispatchRange(v: Float) {
        when (kind) {
            0 -> {
                // The callback is read from the state at call time, so a replaced callback takes
                // effect at once.
                onRange.value(anchor.rangeTo(v))
            }
            else -> {
                // The new value is the start here; a value above the anchor gives an empty range,
                // e.g. 5..2.
                onRange.value(v.rangeTo(anchor))
            }
        }
    }

    override fun invoke(p1: Float) {
        when (kind) {
            0 -> {
                this.dispatchRange(p1)
            }
            else -> {
                this.dispatchRange(p1)
            }
        }
    }
}
