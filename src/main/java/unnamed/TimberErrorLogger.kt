package unnamed

import timber.log.Timber

/**
 * a function that simply logs to timber with just the error
 */
internal object TimberErrorLogger : Function1<Throwable, Unit> {
    /**
     * Logs only the throwable at error level, with no extra message.
     */
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
