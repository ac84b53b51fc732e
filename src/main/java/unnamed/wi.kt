package unnamed

/**
 * androidx's MutableLiveData under its shrunk name: the view models written against wi hold plain
 * MutableLiveData.
 */
typealias wi<T> = androidx.lifecycle.MutableLiveData<T>
