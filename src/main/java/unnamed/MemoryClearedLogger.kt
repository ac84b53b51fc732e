/*
 * Writes a debug line through Timber on each call; the Unit argument is ignored.
 */
package unnamed

import timber.log.Timber

object MemoryClearedLogger : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    Timber.d("Memory Cleared")
  }
}
