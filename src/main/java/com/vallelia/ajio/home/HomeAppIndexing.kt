package com.vallelia.ajio.home

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * App indexing of the home screen: while the home screen is started, its "Home Page" view action
 * is in progress; it starts when the screen starts and ends when it stops. The home activity adds
 * it to its lifecycle. (The app indexing service itself is not served; the action is kept here.)
 */
class HomeAppIndexing @JvmOverloads constructor(private val context: Context? = null) : DefaultLifecycleObserver {

    /** True between the start and the end of the home page's view action. */
    var isViewActionStarted: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        isViewActionStarted = true
        Timber.d("App indexing: view action started for %s", PAGE_NAME)
    }

    override fun onStop(owner: LifecycleOwner) {
        isViewActionStarted = false
        Timber.d("App indexing: view action ended for %s", PAGE_NAME)
    }

    companion object {
        const val PAGE_NAME = "Home Page"
    }
}
