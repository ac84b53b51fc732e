/*
 * Turns one of several sources, chosen by kind, into an Executor. Kind 0 runs each task as a
 * Choreographer frame callback, kind 1 runs it on the player's handler thread, and kind 2 or any
 * other kind starts a new thread per task named after the service.
 */
package unnamed

import android.os.Looper
import android.view.Choreographer
import androidx.media3.common.SimpleBasePlayer
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.AbstractIdleService
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor
import java.util.logging.Logger

class ExecutorAdapter(
    private val source: Any?,
    private val kind: Int
) : Executor {
    override fun execute(runnable: Runnable) {
        when (kind) {
            0 -> {
                val c = source as Choreographer
                c.postFrameCallback(RunnableFrameCallback(runnable, 0))
            }
            1 -> {
                val p = source as SimpleBasePlayer
                val handler = p.c
                // Runs the task inline when the caller is already on the handler's looper, which
                // skips a trip through its message queue; otherwise the task is posted.
                if (handler.looper == Looper.myLooper()) {
                    runnable.run()
                } else {
                    handler.post(runnable)
                }
            }
            2 -> {
                val svc = source as AbstractExecutionThreadService
                val logger: Logger = AbstractExecutionThreadService.b
                MoreExecutors.newThread(svc.serviceName(), runnable).start()
            }
            else -> {
                val svc = source as AbstractIdleService
                // Same as kind 2, except that the thread name is read from svc.a.
                MoreExecutors.newThread(svc.a.get() as String, runnable).start()
            }
        }
    }
}
