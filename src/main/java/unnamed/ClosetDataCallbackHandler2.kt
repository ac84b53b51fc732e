/*
 * Handles a closet data callback for the home fragment: valid results are routed either to the CMS
 * view delegate or to the view model plus category controller, depending on whether CMS is enabled
 * for the current page.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.utility.AppUtils

class ClosetDataCallbackHandler2(private val fragment: AjioHomeFragment) : (DataCallback<*>) -> Unit {
    override fun invoke(dataCallback: DataCallback<*>) {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            fragment.apply {
                if (HomeCMSUtil.isHomeCMSEnable(ajiohomeViewModel.currentPageID)) {
                    // Both branches cast data to ClosetComponentModel, so the callback must carry
                    // that type.
                    commonCmsViewDelegate.addClosetCmsDbData(
                        itemList,
                        dataCallback.data as ClosetComponentModel
                    )
                } else {
                    ajiohomeViewModel.addClosetDbData(dataCallback.data as ClosetComponentModel)
                    categoryController?.setData(ajiohomeViewModel.getHomeCategoryContent())
                }
            }
        }
    }
}
