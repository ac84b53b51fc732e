/*
 * Holds the suspended state of the delegate's boundsUpdatesEventLoop so the loop can pick up where
 * it stopped after each suspension. The fields keep values across suspension points, and result
 * keeps the last resume value. invokeSuspend hands this same object back to the loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.collection.ArraySet
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator

internal class BoundsUpdatesContinuation(
    private val delegate: AndroidComposeViewAccessibilityDelegateCompat,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * view, boundsSet and channelIterator are saved here before the loop suspends and read back
     * when it resumes.
     */
    var view: AndroidComposeViewAccessibilityDelegateCompat? = null

    var boundsSet: ArraySet<Int?>? = null

    var channelIterator: ChannelIterator<*>? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    /**
     * Restarts boundsUpdatesEventLoop through startCoroutineUninterceptedOrReturn with this object
     * as its continuation. It returns either the suspension marker or the loop's result.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the event loop as being resumed.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return delegate::boundsUpdatesEventLoop.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }
}
