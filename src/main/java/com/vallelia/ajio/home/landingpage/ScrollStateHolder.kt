package com.vallelia.ajio.home.landingpage

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll position of the horizontal lists inside the home rows, so a row scrolled
 * sideways shows the same items when it is bound again or the page is rebuilt. Each list is known
 * by the key its row gives ([ScrollStateKeyProvider]); a list whose key has no saved state starts
 * at its first item. The states survive the view through [onSaveInstanceState] and the bundle
 * given to the constructor.
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    /** A row whose horizontal list has its scroll kept; a null key keeps nothing. */
    interface ScrollStateKeyProvider {
        fun getScrollStateKey(): String?
    }

    private val scrollStates = HashMap<String, Parcelable>()
    private val scrolledKeys = HashSet<String>()

    init {
        savedInstanceState?.getBundle(STATE_BUNDLE)?.let { bundle ->
            bundle.keySet().forEach { key ->
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(key)?.let {
                    scrollStates[key] = it
                    scrolledKeys.add(key)
                }
            }
        }
    }

    /** Saves the list's state whenever the user lets it come to rest. */
    fun setupRecyclerView(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) {
                    scrollKeyProvider.getScrollStateKey()?.let { scrolledKeys.add(it) }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, scrollKeyProvider)
                }
            }
        })
    }

    fun saveScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        if (!scrolledKeys.contains(key)) {
            return
        }
        recyclerView.layoutManager?.onSaveInstanceState()?.let { scrollStates[key] = it }
    }

    fun restoreScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val state = scrollStates[key]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            layoutManager.scrollToPosition(0)
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE, bundle)
    }

    companion object {
        private const val STATE_BUNDLE = "scroll_state_bundle"
    }
}
