package unnamed

import timber.log.Timber

/**
 * Callback that logs each throwable it receives through Timber at error level.
 */
object ThrowableLoggingLambda : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
