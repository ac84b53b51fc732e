/*
 * Runs when a debounced query arrives from the search box. It logs the query, toggles the clear
 * button and the empty view, notifies the fragment and, once the query is long enough, filters
 * previous searches.
 */
package unnamed

import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import android.view.View
import timber.log.Timber

class SearchDebounceHandler(
    val fragment: SearchFragmentRefresh
) : (String) -> Unit {

    override fun invoke(query: String) {
        Timber.d(AnalyticsHelper.concatStrings("debounced ", query))
        val isClearBtnEnabled = SearchABFlags.isClearBtnEnabled
        if (isClearBtnEnabled) {
            // Visibility follows fragment.query, not the debounced parameter. An empty query hides
            // the view.
            fragment.clearButton?.setVisibility(if (fragment.query.isEmpty()) View.GONE else View.VISIBLE)
        }
        fragment.searchEmptyView?.setVisibility(if (fragment.query.isEmpty()) View.GONE else View.VISIBLE)
        fragment.onQueryChange()
        // The length check uses the debounced query, but filtering uses fragment.query. For
        // example, with searchMinChars 3, "ab" skips filtering.
        if (query.length >= fragment.searchMinChars) {
            fragment.searchViewModel.filteredAndSortedPreviousSearches(
                fragment.query
            )
        }
    }
}
