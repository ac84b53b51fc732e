/*
 * Wraps a channel so that its producer block is started only by sending or closing. The
 * continuation is created unstarted, with this object as the SendChannel receiver and as the
 * completion. onStart launches it cancellably. Each send path calls start() before it delegates,
 * while close calls start() after the channel is closed. The select onSend clause also runs
 * onStart before registering the send.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

class SelectChannelSendCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>,
    block: suspend (SendChannel<E>) -> Unit
) : ChannelBackedCoroutine<E>(context, channel, false) {

    // Starts the coroutine before the send clause is registered with the select
    private fun registerSelectSend(select: SelectInstance<*>, element: Any?) {
        onStart()
        super.onSend.regFunc(this, select, element)
    }

    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    override suspend fun send(element: E) {
        start()
        return super.send(element)
    }

    override fun close(cause: Throwable?): Boolean {
        return super.close(cause).also { start() }
    }

    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    /**
     * Replaces the registration step of the inherited send clause with registerSelectSend and
     * keeps the inherited result handling.
     */
    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = SelectClause2Impl(
            this,
            SelectChannelSendCoroutine<*>::registerSelectSend as RegistrationFunction,
            super.onSend.processResFunc
        )
}
