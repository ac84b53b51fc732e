package unnamed

import timber.log.Timber

// Logs a Throwable via Timber.e.
object ThrowableLogger : (Throwable) -> Unit {
    /**
     * A stateless singleton, so one instance can serve as every (Throwable) -> Unit handler.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
