/*
 * One shared, stateless callback that logs any throwable it receives as an error through Timber.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import timber.log.Timber

/**
 * Simple error logger.
 */
class ErrorLogger5 : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        Timber.e(it)
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorLogger5()
    }
}
