package unnamed

import timber.log.Timber

/**
 * Logs the given exception to Timber.
 */
object ErrorLogLambda2 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // Only logs. Nothing is rethrown, so the caller carries on.
        Timber.e(exception)
    }
}
