package com.vallelia.ajio.fleek.ui.common

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import kotlinx.coroutines.launch

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also frees the layout space, unlike INVISIBLE.
    visibility = View.GONE
}

// Runs the callback once the fragment is at least resumed.
fun Fragment.launchWhenResumed(callback: () -> Unit) {
    // lifecycleScope cancels when the fragment is destroyed, so the callback is dropped if the
    // fragment never resumes first.
    lifecycleScope.launch {
        withResumed {
            callback()
        }
    }
}

// Runs the callback once the fragment is at least started.
fun Fragment.launchWhenStarted(callback: () -> Unit) {
    lifecycleScope.launch {
        withStarted {
            callback()
        }
    }
}

// Utility to load a single item into the lazy list.
fun LazyListScope.loadLazyItem(composableItem: @Composable () -> Unit) {
    // Added as one item with no key.
    item {
        composableItem()
    }
}
