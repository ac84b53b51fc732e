/*
 * Takes facet data for the search screen. A valid callback whose data is a non-null list is copied
 * into a new ArrayList and stored as the fragment's facetList. The fragment is then told to set up
 * the V1 or the V2 search screen.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.data.SearchConfigInitializer
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.AppUtils
import kotlin.jvm.internal.Lambda

class SearchRefreshLambda(
    internal val fragment: SearchFragmentRefresh,
) : Lambda<Unit>(1),
    Function1<DataCallback<*>, Unit> {
    override fun invoke(data: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(data)) {
            val sucessData = data.data as List<*>?
            if (sucessData != null) {
                val facetDataList = ArrayList(sucessData)
                fragment.facetList = facetDataList
                val config = fragment.isLuxe
                val brandId = fragment.searchViewModel.brandId
                // V1 is chosen when either the Ajio old-screen check, given isLuxe and the view
                // model's brandId, or the Luxe old-screen check passes; otherwise V2. Invalid
                // callbacks or null data change nothing.
                if (SearchConfigInitializer.isAjioOldSearchScreen(
                        config,
                        brandId
                    ) || SearchConfigInitializer.isLuxeOldSearchScreen(fragment.isLuxe)
                ) {
                    fragment.handleSearchV1()
                } else {
                    fragment.handleSearchV2()
                }
            }
        }
    }
}
