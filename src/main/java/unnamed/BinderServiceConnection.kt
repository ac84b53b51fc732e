/*
 * Hands the binder from a service connection to one waiting caller: the connect callback queues
 * any non-null binder and takeBinder blocks until one arrives.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

class BinderServiceConnection : ServiceConnection {
    val binderQueue = LinkedBlockingDeque<IBinder>()
    val consumed = AtomicBoolean(false)

    /**
     * Only the first call gets past the check; any later call throws IllegalStateException even
     * when more binders are queued.
     */
    @Throws(InterruptedException::class)
    fun takeBinder(): IBinder = check(consumed.compareAndSet(false, true)) {
        "Binder already consumed"
    }.let {
        binderQueue.take()
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        service?.let {
            try {
                binderQueue.put(it)
            } catch (e: InterruptedException) {}
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
}
