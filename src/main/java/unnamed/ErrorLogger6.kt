/*
 * Logs each throwable passed to it as an error through Timber.
 */
package unnamed

import timber.log.Timber

object ErrorLogger6 : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
