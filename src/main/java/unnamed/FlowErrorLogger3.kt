/*
 * Logs the held throwable at error level through Timber.
 */
package unnamed

import timber.log.Timber

class FlowErrorLogger3(private val error: Throwable) {
    fun run() {
        Timber.e(error)
    }
}
