package unnamed

import androidx.lifecycle.Observer

/**
 * Observes LiveData on behalf of a FragmentCallback; kind is the caller's id for the observer.
 */
class ObserverAdapter<T>(val kind: Int, private val callback: FragmentCallback<T>) : Observer<T> {
    override fun onChanged(value: T) {
        callback.deliver(value)
    }
}
