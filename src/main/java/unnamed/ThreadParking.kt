/*
 * Implements Ktor's Parking with the current thread as token, parking for a bounded time.
 */
package unnamed

import io.ktor.utils.io.jvm.javaio.Parking
import java.util.concurrent.locks.LockSupport

object ThreadParking : Parking<Thread> {
    override fun park(nanos: Long) {
        // A negative wait throws IllegalArgumentException before any parking happens.
        require(nanos >= 0)
        LockSupport.parkNanos(nanos)
    }

    override fun unpark(token: Thread) {
        LockSupport.unpark(token)
    }

    override fun token(): Thread = Thread.currentThread()
}
