package unnamed

import androidx.lifecycle.MutableLiveData

/** A MutableLiveData that a view model hands to a repository, which posts its results into it. */
class ObservableData<T> : MutableLiveData<T>()
