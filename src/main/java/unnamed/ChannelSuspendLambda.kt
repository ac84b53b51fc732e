/*
 * Serves two callbacks for a ByteBufferChannel, chosen by kind. Kind 0 clears attachedJob and
 * cancels the channel when a cause is given. Any other kind suspends a writer. It rethrows a close
 * cause, and it resumes the writer at once when g0(size) is false. Otherwise it publishes the
 * intercepted continuation through n's compareAndSet. It then calls j(size), may call I(), and
 * returns COROUTINE_SUSPENDED.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel
import io.ktor.utils.io.rethrowClosed
import io.ktor.utils.io.unwrapCancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

class ChannelSuspendLambda(private val channel: ByteBufferChannel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // With a null cause only attachedJob is cleared; a non-null cause also cancels the
                // channel, after passing through unwrapCancellationException.
                val cause = argument as Throwable?
                channel.attachedJob = null
                if (cause != null) {
                    channel.cancel(cause.unwrapCancellationException())
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = argument as Continuation<Unit>
                // Read once, so every g0 check and the closing j call use the same value even if
                // writeSuspensionSize changes during the loop.
                val size = channel.writeSuspensionSize
                var installed = false
                do {
                    // A close with a send exception ends the wait by throwing instead of
                    // suspending or resuming.
                    val sendException = channel.closed?.sendException
                    if (sendException != null) {
                        rethrowClosed(sendException)
                    }
                    if (!channel.g0(size)) {
                        continuation.resume(Unit)
                        break
                    }
                    // The intercepted object is the one that gets published, so the withdraw step
                    // below compares identity against this exact instance.
                    val intercepted = continuation.intercepted()
                    installed = false
                    while (true) {
                        check(channel.writeOp == null) { "Operation is already in progress" }
                        if (!channel.g0(size)) {
                            break
                        }
                        // Publish the continuation unless another writer did so meanwhile
                        var published = false
                        while (true) {
                            // Compare-and-set from null succeeds only while nothing is stored. If
                            // a read shows some other non-null value, the inner loop gives up and
                            // the outer loop runs its checks again.
                            if (ByteBufferChannel.n.compareAndSet(channel, null, intercepted)) {
                                published = true
                                break
                            }
                            if (ByteBufferChannel.n.get(channel) != null) {
                                break
                            }
                        }
                        if (!published) {
                            continue
                        }
                        // Re-checking after publishing covers a change between the earlier check
                        // and the store. If the stored value is still this continuation it is
                        // removed, and the do-while restarts at the close check, which then
                        // resumes the writer directly.
                        if (!channel.g0(size)) {
                            // No longer needs to wait: take the continuation back if still ours
                            var withdrawn = false
                            while (true) {
                                if (ByteBufferChannel.n.compareAndSet(channel, intercepted, null)) {
                                    withdrawn = true
                                    break
                                }
                                if (ByteBufferChannel.n.get(channel) !== intercepted) {
                                    break
                                }
                            }
                            if (withdrawn) {
                                break
                            }
                        }
                        // Reached when the continuation stays published or the slot no longer
                        // holds it; either way this path does not resume the writer itself.
                        installed = true
                        break
                    }
                } while (!installed)
                // Runs on both the immediate-resume path and the published path.
                channel.j(size)
                if (channel.shouldResumeReadOp()) {
                    channel.I()
                }
                return COROUTINE_SUSPENDED
            }
        }
    }
}
