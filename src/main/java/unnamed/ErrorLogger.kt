/*
 * Logs a throwable at error level through Timber; e delegates to invoke.
 */
package unnamed

import timber.log.Timber

object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun e(throwable: Throwable) = invoke(throwable)
}
