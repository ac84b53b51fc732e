/*
 * Handles the PAN card verification response for the cart fragment. A valid callback first stops
 * the loader. Success or failure is then reported to analytics and the screen, but only while the
 * fragment's activity exists and is not finishing, and the fragment is not being removed.
 */
package unnamed

import android.widget.Toast
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.PANCardVerificationFragment
import com.vallelia.ajio.cart.cartlist.util.PancardGAUtils
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.visible

class PanCardVerificationCallback(private val fragment: PANCardVerificationFragment) : Function1<DataCallback<*>?, Unit> {

    override fun invoke(dataCallback: DataCallback<*>?) {
        val fragment = fragment
        run {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                fragment.activityFragmentListener.stopLoader()
                if (dataCallback!!.status == DataCallback.SUCCESS) {
                    if (fragment.activity != null && fragment.activity?.isFinishing != true && !fragment.isRemoving) {
                        PancardGAUtils.pushApiResponseEvent(AJIOApplication.context.getString(R.string.pancard_verification_success))

                        Toast.makeText(AJIOApplication.context, AJIOApplication.context.getString(R.string.pancard_verification_success), Toast.LENGTH_LONG).show()
                        // On success, a long toast is shown and button-click code 2 is passed to
                        // the cart callback, if one is set.
                        fragment.cartClosetListener.cartFragmentCallBack?.onButtonClick(2)
                    }
                } else if (dataCallback.status == DataCallback.FAILURE) {
                    if (fragment.activity != null && fragment.activity?.isFinishing != true && !fragment.isRemoving) {
                        // When the server message is null or empty, this falls back to the
                        // pancard_valid_details string, so the analytics event always gets some
                        // text.
                        var errorMssg = dataCallback.error?.errorMessage?.message
                        if (errorMssg.isNullOrEmpty())
                            errorMssg = AJIOApplication.context.getString(R.string.pancard_valid_details)

                        PancardGAUtils.pushApiResponseEvent(errorMssg)

                        fragment.errorText?.visible()
                    }
                }
            }
        }
    }
}
