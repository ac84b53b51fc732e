/*
 * Resume point for the suspending readDoubleLittleEndian. It records the awaited result, sets the
 * sign bit of label to mark a resumption, and re-enters that function with itself, which carries
 * on from label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.readDoubleLittleEndian

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReadDoubleContinuation3(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return readDoubleLittleEndian(null, this)
    }
}
