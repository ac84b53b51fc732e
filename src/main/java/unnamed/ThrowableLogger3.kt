/*
 * Sends every throwable it receives to Timber's error log, as a reusable function value.
 */
package unnamed

import timber.log.Timber

object ThrowableLogger3 : (Throwable) -> Unit  {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
