/*
 * Adds closet CMS data to the home page delegate at its closet position. This happens only when
 * the data callback is valid and home CMS is enabled for the delegate's context.
 */
package unnamed

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.CommonCmsViewDelegate
import com.vallelia.ajio.home.landingpage.util.HomeCMSUtil
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.utility.AppUtils

class ClosetCmsCallback(val delegate: CommonCmsViewDelegate) :  (DataCallback<ClosetComponentModel>)->Unit {

override fun invoke(callback: DataCallback<ClosetComponentModel>) {

            // An invalid callback is ignored, so callback.data is never read from a failed or
            // empty result.
            if (AppUtils.getInstance().isValidDataCallback(callback)) {
                if (HomeCMSUtil.isHomeCMSEnable(delegate.context)) {
                    delegate.addClosetCmsDbData(delegate.closetPosition, callback.data)
                }
            }


}

}
