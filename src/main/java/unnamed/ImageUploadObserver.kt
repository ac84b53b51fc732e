/*
 * Chains image uploads one at a time for the exchange-return activity. Each successful result
 * stores the first returned URL as the current image's name, advances currentImageIndex and starts
 * the next upload. A failure stops the loader and shows an error notification without advancing,
 * which ends the chain.
 */
package unnamed

import androidx.lifecycle.Observer
import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeReturnTabActivity
import com.vallelia.ajio.services.data.Order.ImageUploadResponse
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class ImageUploadObserver(private val activity: ExchangeReturnTabActivity) : Observer<Any> {
    override fun onChanged(o: Any) {
        // The cast requires a DataCallback; any other value throws ClassCastException.
        val dataCallback = o as DataCallback<*>
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            when (dataCallback.status) {
                // success
                DataCallback.SUCCESS -> {
                    if ((dataCallback.data as ImageUploadResponse?)?.imageUrls != null) {
                        activity.cartEntry?.imageInfoList?.get(activity.currentImageIndex)?.imageName =
                            (dataCallback.data as ImageUploadResponse?)?.imageUrls?.get(0)
                    }
                    // The index advances even when no URLs came back. It advances only after the
                    // name is written, because that assignment targets the current index.
                    activity.currentImageIndex = activity.currentImageIndex + 1
                    activity.uploadImage(activity.currentImageIndex)
                }
                // failure
                DataCallback.FAILURE -> {
                    activity.loaderView?.stopLoader()
                    UiUtils.showNotification(activity.notificationHost, UiUtils.getString(R.string.something_wrong_msg),
                            String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.something_wrong_msg)))
                }
            }
        }
    }


}
