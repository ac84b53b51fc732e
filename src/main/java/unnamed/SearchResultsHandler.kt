/*
 * Turns a valid search-result callback into a product-list navigation. The PLPExtras payload is
 * stamped with the fragment's current search index and typed query. It is marked as coming from a
 * search term when either the query or the search text is present, then handed to openProductList
 * with the fragment's search type.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil

class SearchResultsHandler(private val fragment: SearchFragmentRefresh) : (DataCallback<*>) -> Unit {

    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            val plpExtras = dataCallback.data as PLPExtras?
            if (plpExtras == null) {
                return
            }
            plpExtras.searchItemIndex = fragment.searchItemIndex
            // The query is read from the edit text when the callback arrives, so text typed after
            // the search started is what gets sent.
            plpExtras.searchQuery = fragment.searchETVRefresh.text.toString()
            // fromSearchTerm is only ever set to true here. When both texts are empty, it keeps
            // whatever value the payload already had.
            if (!plpExtras.searchQuery.isNullOrEmpty()) {
                plpExtras.fromSearchTerm = true
            } else if (!plpExtras.searchText.isNullOrEmpty()) {
                plpExtras.fromSearchTerm = true
            }
            val searchType = fragment.searchType
            LuxeUtil.isLuxeEnabled()
            fragment.openProductList(
                plpExtras,
                searchType
            )
        }
    }
}
