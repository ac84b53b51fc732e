@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollModifierLocal
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds onPostFling's state while it is suspended. The fields keep its locals across suspension,
 * and consumed and available keep Velocity values as raw Long.
 */
class NestedScrollPostFlingContinuation(
    @JvmField val owner: NestedScrollModifierLocal,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var modifierLocal: NestedScrollModifierLocal? = null
    @JvmField var consumed: Long = 0L
    @JvmField var available: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw result, failure included, for the resumed state machine to check.
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        label = label or Int.MIN_VALUE
        // Re-enters onPostFling's state machine with this continuation
        return (NestedScrollModifierLocal::onPostFling as Function4<NestedScrollModifierLocal, Velocity, Velocity, Continuation<Any?>, Any?>)
            .invoke(owner, Velocity.Zero, Velocity.Zero, this)
    }
}
