/*
 * Runs zoom detection inside a pointer input scope and reports the end of the gesture on the
 * channel. detectZoom gets the zoom state and the channel, and a TransformStopped event is sent
 * whenever it returns, fails or is cancelled. create stores the AwaitPointerEventScope in
 * pointerScope, and label records whether detectZoom has been started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.gestures.TransformEvent
import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.throwOnFailure

class ZoomDetectorSuspendLambda(
    @JvmField val zoomState: State<*>,
    @JvmField val channel: Channel<TransformEvent>,
    @JvmField val coroutineScope: CoroutineScope,
    continuation: Continuation<Any?>?
) : RestrictedSuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @JvmField
    var pointerScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AwaitPointerEventScope?, p2 as Continuation<*>) as ZoomDetectorSuspendLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED()
        val channel = this.channel
        var cancellation: CancellationException? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = pointerScope as AwaitPointerEventScope?
                try {
                    // The label is set before the call so that a resume enters branch 1, where the
                    // result of detectZoom goes through the same exception handling.
                    label = 1
                    if (TransformableKt.`_access$detectZoom`(scope, zoomState, channel, this) === suspended) {
                        return suspended
                    }
                } catch (e: CancellationException) {
                    // A cancellation is held back rather than thrown, so the check below decides
                    // whether it ends the block with an exception.
                    cancellation = e
                } catch (e: Throwable) {
                    // Any other failure still sends TransformStopped before it propagates.
                    channel.trySend(TransformEvent.TransformStopped)
                    throw e
                }
            }
            1 -> {
                try {
                    result.throwOnFailure()
                } catch (e: CancellationException) {
                    cancellation = e
                } catch (e: Throwable) {
                    channel.trySend(TransformEvent.TransformStopped)
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A cancellation only ends the gesture quietly while the outer scope is still active
        if (cancellation != null && !coroutineScope.isActive) {
            channel.trySend(TransformEvent.TransformStopped)
            throw cancellation
        }
        // trySend does not suspend and its result is ignored, so a full or closed channel drops
        // the event without an error.
        channel.trySend(TransformEvent.TransformStopped)
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = ZoomDetectorSuspendLambda(zoomState, channel, coroutineScope, completion as Continuation<Any?>)
        lambda.pointerScope = value
        return lambda as Continuation<Unit>
    }
}
