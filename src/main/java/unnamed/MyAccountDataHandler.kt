/*
 * Handles the account screen's navigation-link response, and the progress view is dismissed for
 * every callback. A successful callback with a non-null payload fills the fragment's static links
 * as a NavigationParent. A failure, or a success with no data, shows the same long error toast.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

class MyAccountDataHandler(private val fragment: NewMyAccountFragment) : (DataCallback<*>?) -> Unit {
    override fun invoke(callback: DataCallback<*>?) {
        // An invalid callback only dismisses progress and shows no error.
        if(AppUtils.getInstance().isValidDataCallback(callback)){
            fragment.dismissProgressView()
            // Statuses other than SUCCESS and FAILURE match no branch, so dismissing progress is
            // the only effect.
            when(callback!!.status) {
                DataCallback.SUCCESS -> {
                    if (callback.data != null)
                        fragment.setStaticLinks(callback.data as NavigationParent)
                    else
                        DialogUtil.showLongToast(UiUtils.getString(R.string.something_wrong_msg),
                            String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.something_wrong_msg)))
                }
                // The message is acc_error_message formatted with the generic something-wrong
                // text, which also serves as the first toast argument.
                DataCallback.FAILURE -> DialogUtil.showLongToast(UiUtils.getString(R.string.something_wrong_msg),
                    String.format(UiUtils.getString(R.string.acc_error_message), UiUtils.getString(R.string.something_wrong_msg)))
            }
        }else{
            fragment.dismissProgressView()
        }
    }
}
