/*
 * A scoped coroutine that, when it completes, unparks blockedThread so a thread waiting for its
 * result can resume.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.timeSource

class ThreadUnparkingCoroutine(
    context: CoroutineContext,
    private val blockedThread: Thread,
    private val eventLoop: EventLoop
) : AbstractCoroutine<Unit>(context, true, true) {
    override val isScopedCoroutine: Boolean get() = true

    override fun afterCompletion(state: Any?) {
        if (Thread.currentThread() != blockedThread) {
            // unpark if was parked (check that we were not invoked from park loop)
            val source = timeSource
            // The installed kotlinx timeSource is used when present; otherwise the thread is
            // unparked directly with LockSupport.
            if (source != null) {
                source.unpark(blockedThread)
            } else {
                LockSupport.unpark(blockedThread)
            }
        }
    }
}
