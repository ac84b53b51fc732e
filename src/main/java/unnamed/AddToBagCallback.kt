/*
 * Handles the result of a product request for the closet add-to-bag screen. After the validity
 * check it hides the progress dialog, then gives the product to the activity's size info, or shows
 * a failure toast and closes the activity.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.closet.activity.ClosetAddToBagActivity
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

internal class AddToBagCallback(
    private val activity: ClosetAddToBagActivity
) : Function1<DataCallback<*>?, Unit> {

    override fun invoke(callback: DataCallback<*>?) {

        // An invalid callback returns here, before the dismiss below, so the progress dialog stays
        // up.
        if (!AppUtils.getInstance().isValidDataCallback(callback)) {
            return
        }

        activity.dismissProgressDialog()

        // A status other than these two only gets the dismiss above.
        when (callback!!.status) {
            DataCallback.SUCCESS -> {
                activity.setSizeInfo(callback.data as Product?)
            }

            DataCallback.FAILURE -> {
                DialogUtil.showLongToast(
                    R.string.product_not_added_to_cart,
                    UiUtils.getString(R.string.acc_error_message)
                        .format(UiUtils.getString(R.string.something_wrong_msg))
                )
                activity.finish()
            }
        }
    }
}
