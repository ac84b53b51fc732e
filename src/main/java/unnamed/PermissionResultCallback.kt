/*
 * Handles a permission request result for the image upload helper. If granted, the helper
 * continues. If denied, a short toast shows the permission-denied text together with a second
 * string formatted from acc_error_message.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import com.vallelia.ajio.R
import com.vallelia.ajio.ratings.utils.MultipleImageUploadUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

class PermissionResultCallback(private val uploadUtils: MultipleImageUploadUtils) : ActivityResultCallback<Boolean?> {

    override fun onActivityResult(isPermissionGranted: Boolean?) {
        // A null result matches neither branch, so nothing happens.
        when {
            isPermissionGranted == true -> {
                uploadUtils.onPermissionGranted()
            }

            isPermissionGranted == false -> {

                // String.format uses the default locale to substitute the denied text into
                // acc_error_message.
                DialogUtil.showShortToast(UiUtils.getString(R.string.error_permission_denied),
                    String.format(
                        UiUtils.getString(R.string.acc_error_message),
                        UiUtils.getString(R.string.error_permission_denied)
                    )
                )
            }
        }
    }

}
