/*
 * Holds a value computed by the initializer on the first getValue call and returned from the cache
 * after that.
 */
package unnamed

import androidx.compose.compiler.plugins.kotlin.lower.UNINITIALIZED_VALUE

class LazyValueHolder(initializer: () -> Any?) {
  private var initializer: (() -> Any?)? = initializer
  private var value: Any? = UNINITIALIZED_VALUE

  fun getValue(name: String): Any? {
    // The sentinel marks no value yet, so an initializer returning null is still cached.
    if (value === UNINITIALIZED_VALUE) {
      try {
        value = initializer!!.invoke()
        // Cleared only after success; a failure keeps it, wraps the error with the name and
        // retries on the next call.
        initializer = null
      } catch (error: Throwable) {
        throw IllegalStateException("Error initializing $name", error)
      }
    }
    return value
  }
}
