/*
 * Handles the result of a camera permission request. A grant opens the camera through the image
 * search helper, a denial shows a short toast, and a null result does nothing.
 */
package unnamed

import androidx.activity.result.ActivityResultCallback
import com.vallelia.ajio.R
import com.vallelia.ajio.plp.ImageSearchHelper
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

class CameraPermissionResultCallback(public val imageSearchHelper: ImageSearchHelper) :
    ActivityResultCallback<Boolean?> {

    override fun onActivityResult(isGranted: Boolean?) {
        if (isGranted == true) {
            imageSearchHelper.openCamera()
        } else if (isGranted == false) {
            val format = UiUtils.getString(R.string.acc_error_message)
            // The accessibility message is the error format filled with the permission-denied
            // text. It is passed as the toast's second argument, and the plain text is the first.
            val errorMessage = String.format(format, UiUtils.getString(R.string.error_permission_denied))
            DialogUtil.showShortToast(UiUtils.getString(R.string.error_permission_denied), errorMessage)
        }
    }
}
