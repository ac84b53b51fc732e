/*
 * Handles a data callback for the half-closet bottom sheet. After the callback passes the validity
 * check, it dismisses the progress dialog. On success it hands a non-null product to
 * setSizeInfoOldApi, and on failure it shows an error notification.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.fragment.HalfClosetBottomSheetRefresh
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class HalfClosetResultCallback(halfClosetBottomSheetRefresh: HalfClosetBottomSheetRefresh) : Function1<Any?, Unit> {
    private var refresh: HalfClosetBottomSheetRefresh = halfClosetBottomSheetRefresh

    override fun invoke(data: Any?) {
        val dataCallback = data as DataCallback<*>?
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            // The dialog is dismissed for any valid callback, including a status that is neither
            // success nor failure.
            refresh.dismissProgressDialog()
            if (dataCallback!!.status == DataCallback.SUCCESS) {
                val product = dataCallback.data as Product?
                if (product != null) {
                    refresh.setSizeInfoOldApi(product)
                }
            } else if (dataCallback.status == DataCallback.FAILURE) {
                val title = UiUtils.getString(R.string.acc_error_message)
                val message = UiUtils.getString(R.string.something_wrong_msg)
                // The title string serves as the format pattern and the message as its argument.
                refresh.handleNotification(UiUtils.getString(R.string.something_wrong_msg),
                    String.format(title, message))
            }
        }
    }
}
