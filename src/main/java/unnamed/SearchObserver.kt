/*
 * Observes a LiveData for the search fragment and reacts according to mode. Mode 1 expects an Int
 * count: a positive count repopulates the search history, while zero or less hides the
 * recent-search view and gives the adapter an empty list. Modes 0 and any other value pass a
 * List<SearchRv> to handleProductsList, which branches on mode again.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh

class SearchObserver(private val fragment: SearchFragmentRefresh, private val mode: Int) : Observer<Any> {

    override fun onChanged(it: Any) {
        when (mode) {
            0 -> {
                handleProductsList(it as List<SearchRv>)
            }
            1 -> {
                val count = it as Int
                if (count > 0) {
                    fragment.populateSearchHistory()
                } else {
                    fragment.recentSearchTvRefresh.visibility = View.GONE
                    fragment.searchListAdapter?.updateRecentlyViewedSearchCount(ArrayList())
                }
            }
            else -> {
                handleProductsList(it as List<SearchRv>)
            }
        }
    }
    /**
     * In mode 0 the stored products are rebuilt, and in other modes the list is ignored and the
     * history is repopulated.
     */
    private fun handleProductsList(list: List<SearchRv>) {
        when(mode){
            0 -> {
                // Both lists are cleared before searchDbProducts is refilled from the view model's
                // entries, and updatedProducts stays empty here.
                fragment.searchDbProducts!!.clear()
                fragment.updatedProducts!!.clear()
                fragment.searchDbProducts!!.addAll(fragment.searchViewModel.searchRvEntries)
                // Product info is fetched only when more than one stored entry exists, while the
                // codes come from the observed list.
                if (fragment.searchDbProducts!!.size > 1) {
                    val codesBuilder = StringBuilder()
                    for (searchRv in list) {
                        codesBuilder.append(searchRv.productCode).append(",")
                    }
                    // The joined codes lose their trailing comma, so codes A and B give "A,B".
                    val codeList = codesBuilder.toString()
                    fragment.searchViewModel
                        .fetchRecentlyViewedProductInfo(
                            codeList.substring(
                                0,
                                codesBuilder.length - 1
                            )
                        )
                }
            }
            else -> {
                fragment.populateSearchHistory()
            }
        }
    }
}
