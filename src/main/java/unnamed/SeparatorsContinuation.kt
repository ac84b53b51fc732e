/*
 * Keeps the local state of paging's insertInternalSeparators across suspensions. Pages, before and
 * after items, indexes, cursor and generator are stored in fields, so the function can pick up
 * where it left off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.SeparatorsKt
import androidx.paging.TransformablePage

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SeparatorsContinuation(completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var afterItems: ArrayList<*>? = null
    var beforeItems: ArrayList<*>?=null
    var cursor: Any? = null
    var generator: Function3<*, *, *, *>? = null
    var index = 0
    var labelBits=0
    var page: TransformablePage<*>? = null
    var pageIndex=0
    var result: Any? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of the label marks this continuation as resuming. The re-entered
        // function then restores its state from these fields instead of starting over.
        labelBits = labelBits or Int.MIN_VALUE // -2147483648
        return SeparatorsKt.insertInternalSeparators(null, null, this)
    }
}
