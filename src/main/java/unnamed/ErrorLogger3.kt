/*
 * Sends each throwable it receives to Timber as an error-level log.
 */
package unnamed

import timber.log.Timber

@Suppress("unused")
object ErrorLogger3 : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    Timber.e(throwable)
  }
}
