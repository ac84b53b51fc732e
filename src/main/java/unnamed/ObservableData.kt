package unnamed

/**
 * androidx's MutableLiveData under the name the filter screen's view model gives it: a value its
 * screen observes.
 */
typealias ObservableData<T> = androidx.lifecycle.MutableLiveData<T>
