/*
 * Pushes suggestion data into the fragment's suggestion adapter whenever the callback passes the
 * validity check. Its status is not checked.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.utility.AppUtils

class SearchSuggestionsCallback(private val fragment: SearchFragmentRefresh) :
    Function1<DataCallback<*>, Unit> {

    override fun invoke(callback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            fragment.searchSuggestionAdapter.updateData(callback.data as List<Nothing>?)
        }
    }
}
