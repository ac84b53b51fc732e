/*
 * Holds the state of a suspended long-press wait. Each resume stores the result, marks stateIndex
 * and calls awaitLongPressOrCancellation again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class LongPressContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var change: PointerInputChange? = null
    var objectRef: Ref.ObjectRef<*>? = null
    var result: Any? = null
    var stateIndex: Int = 0

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {

        // Stores the resume result, flags the resumed state and re-enters the wait
        this.result = result.value
        stateIndex =
            stateIndex or Integer.MIN_VALUE

        return awaitLongPressOrCancellation(
            null,
            0L,
            this as Continuation<Any?>
        )
    }
}
