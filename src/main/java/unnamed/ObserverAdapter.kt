package unnamed

import androidx.lifecycle.Observer

/**
 * Observes LiveData on behalf of a FragmentCallback, or of a plain handler function; kind is the
 * caller's id for the observer.
 */
class ObserverAdapter<T>(val kind: Int, private val callback: FragmentCallback<T>?, private val handler: ((T) -> Unit)? = null) : Observer<T> {

    constructor(kind: Int, handler: (T) -> Unit) : this(kind, null, handler)

    override fun onChanged(value: T) {
        callback?.deliver(value)
        handler?.invoke(value)
    }
}
