/*
 * Logs any throwable passed to it at error level through Timber.
 */
package unnamed

import timber.log.Timber

object ThrowableLogger4 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
