package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Helper class for removing a LiveData observer.
 */
class LiveDataObserverRemover<T>(
    private val receiver: LiveData<T>,
    private val callback: Observer<in T>
) {
    /**
     * Removes the observer from the LiveData object.
     */
    fun removeObserver() {
        // Removes only this callback; other observers of the LiveData stay registered.
        receiver.removeObserver(callback)
    }
}
