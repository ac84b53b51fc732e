/*
 * Observes store metadata results for the search screen. When the first store in the list has
 * metadata, it caches the response, stores the derived metadata on the search view model and
 * notifies the fragment. A status of 1 clears the view model's metadata instead.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.SisStoreUseCase
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ObjectCache

class StoreMetaDataObserver(private val searchFragment: SearchFragmentRefresh) : Observer<DataCallback<StoreMetaData>> {
    override fun onChanged(obj: DataCallback<StoreMetaData>) {
        if (AppUtils.getInstance().isValidDataCallback(obj)) {
            if (obj.status == 0) {
                val data = obj.data
                if (!data?.sisStoreList.isNullOrEmpty()) {
                    // The !! runs only after the check above has shown that data and its store
                    // list are present and non-empty. Only the first store's metadata list is
                    // checked.
                    val list = obj.data!!.sisStoreList[0].storeMetalistdto
                    if (!list.isNullOrEmpty()) {
                        // Without a store id, caching is skipped, but the view model is still
                        // updated and the fragment is still notified.
                        if (searchFragment.searchViewModel.storeId != null) {
                            ObjectCache.getInstance().putStoreMetaData(searchFragment.searchViewModel.storeId, obj.data)
                        }
                        searchFragment.searchViewModel.storeMetadata =
                            SisStoreUseCase.getStoreMetaData(obj.data, searchFragment.searchViewModel.storeId)
                        searchFragment.onStoreMetaDataUpdated()
                    }
                }
            } else if (obj.status == 1) {
                searchFragment.searchViewModel.storeMetadata = null
            }
        }
    }
}
