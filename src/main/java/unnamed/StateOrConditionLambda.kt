package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/** Yields true when the state flag is set or, failing that, when the condition holds. */
class StateOrConditionLambda(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val condition: () -> Boolean,
    @JvmField val variant: Int,
) : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = when (variant) {
        // The condition is evaluated only while the state flag is false.
        0 -> state.value || condition()
        else -> state.value || condition()
    }
}
