package unnamed

import androidx.lifecycle.Observer

/**
 * Observes LiveData by handing each value to a function object; kind is the caller's id for the
 * observer.
 */
class ObserverWrapper<T>(val kind: Int, private val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
