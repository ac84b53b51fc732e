/*
 * Holds the saved frame of a suspended awaitHorizontalPointerSlopOrCancellation call. Its fields
 * keep that call's arguments and locals between suspensions. When a pointer event resumes the
 * coroutine, invokeSuspend stores the resumed value, marks the label and calls the function again
 * with this object as its continuation. The file-level suppressions permit that call and its
 * unchecked cast, since the function is internal to Compose foundation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.PointerDirectionConfig
import androidx.compose.foundation.gestures.awaitHorizontalPointerSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class HorizontalSlopContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * These fields are written and read only by the re-entered suspend function, which keeps its
     * state here while it waits for pointer events.
     */
    @JvmField var block: Function2<*, *, *>? = null
    @JvmField var config: PointerDirectionConfig? = null
    @JvmField var scope: AwaitPointerEventScope? = null
    @JvmField var totalDistance: Ref.LongRef? = null
    @JvmField var change: PointerInputChange? = null
    @JvmField var pointerId: Int = 0
    @JvmField var touchSlop: Float = 0f
    @JvmField var totalMainChange: Float = 0f
    @JvmField var totalCrossChange: Float = 0f
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The re-entered function reads the value of the event that resumed it from this field.
        this.result = result.value
        // Only the sign bit is set, so the lower bits keep the state number the function stopped
        // at. The bit tells the call below that this is a resumption of a saved frame.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call; on resume its arguments are ignored and the saved state is used.
        val resume = AwaitPointerEventScope::awaitHorizontalPointerSlopOrCancellation as
            (AwaitPointerEventScope?, PointerId, PointerType, Function2<*, *, *>?, Continuation<Any?>) -> Any?
        return resume(null, PointerId(0L), PointerType(0), null, this)
    }
}
