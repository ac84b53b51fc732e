/*
 * Runs each command on the calling thread while a per-thread counter tracks nesting, and passes
 * commands nested deeper than 15 to the Bolts background executor. The counter goes up before the
 * command runs and comes down in finally, so it returns to its old value even if the command
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.facebook.bolts.BoltsExecutors
import java.util.concurrent.Executor

class BoltsImmediateExecutor : Executor {
    val depth: ThreadLocal<Int> = ThreadLocal()

    fun decrementDepth() {
        val oldDepth: Int
        if (depth.get() != null) {
            oldDepth = depth.get()
        } else {
            oldDepth = 0
        }

        val newDepth = oldDepth - 1
        // Reaching 0 removes the entry instead of storing 0.
        if (newDepth == 0) {
            depth.remove()
        } else {
            depth.set(newDepth)
        }
    }

    override fun execute(command: Runnable) {
        val oldDepth: Int
        if (depth.get() != null) {
            oldDepth = depth.get()
        } else {
            oldDepth = 0
        }

        // Example: a command started from 15 nested calls sees depth 16 and is handed off.
        val currentDepth = oldDepth + 1
        depth.set(currentDepth)
        try {
            // Runs inline until nesting gets too deep, then hands off to a background executor
            if (currentDepth <= 15) {
                command.run()
            } else {
                BoltsExecutors.background().execute(command)
            }
        } finally {
            decrementDepth()
        }
    }

}
