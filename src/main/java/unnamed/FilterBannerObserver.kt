package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.model.HomeFilterData
import com.vallelia.ajio.utility.AppUtils

/**
 * A tab's content after its banners were fitted to the saved location: it is shown in its tab.
 */
class FilterBannerObserver(private val fragment: AjioHomeFragment) : (DataCallback<HomeFilterData>?) -> Unit {
    override fun invoke(callback: DataCallback<HomeFilterData>?) {
        if (!AppUtils.isValidDataCallback(callback) || callback!!.status != DataCallback.SUCCESS) return
        val filterData = callback.data ?: return
        fragment.updateTabContent(filterData.homeContentData, filterData.tabPosition)
    }
}
