/*
 * Creates threads that all share one name and are marked daemon or not by the constructor flag.
 */
package unnamed

import java.util.concurrent.ThreadFactory

class DaemonThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        thread.isDaemon = daemon
        return thread
    }
}
