/*
 * Acts as a one-argument callback that filters responses before they reach the fragment it holds.
 */
package unnamed

import com.vallelia.ajio.kmm.shared.model.BaseResponse
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.AppUtils

/**
 * Passes valid CMS responses on to the search fragment.
 */
class SearchResultsHandler2(private val mFragment: SearchFragmentRefresh) :
    Function1<BaseResponse<*>, Unit> {
    override fun invoke(responseObject: BaseResponse<*>) {
        // Invalid responses are dropped with no call and no error.
        if (AppUtils.getInstance().isValidDataBaseResponse(responseObject)) {
            mFragment.handleCmsData(responseObject)
        }
    }
}
