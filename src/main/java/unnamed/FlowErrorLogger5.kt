/*
 * Logs a throwable at error level through Timber, without suspending.
 */
package unnamed

import timber.log.Timber

class FlowErrorLogger5 {
    suspend fun log(error: Throwable) {
        Timber.e(error)
    }
}
