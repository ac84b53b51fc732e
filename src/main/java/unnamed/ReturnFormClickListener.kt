/*
 * One click handler serves several controls of the return form sheet, and action picks the branch.
 * Action 0 reports the selected files and closes the sheet. Action 1 toggles uploadEnabled
 * together with its checkbox and button styling. Any other value checks the uploaded images before
 * closing. All state is read from and written to the fragment.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.fragment.ReturnFormBottomSheetFragment
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.UiUtils

class ReturnFormClickListener(
    val fragment: ReturnFormBottomSheetFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val returnFormBottomSheetFragment = fragment
                val returnFormListener = returnFormBottomSheetFragment.formListener
                // The listener is optional; the sheet is dismissed either way.
                if (returnFormListener != null) {
                    returnFormListener.onDialogDismiss(returnFormBottomSheetFragment.selectedFileInfos)
                }
                returnFormBottomSheetFragment.dismiss()
            }
            1 -> {
                val returnFormBottomSheetFragment2 = fragment
                // When disabled, the fragment's own enableUploadButton handles enabling; otherwise
                // the flag is cleared and the disabled styling is restored here.
                if (!returnFormBottomSheetFragment2.uploadEnabled) {
                    returnFormBottomSheetFragment2.enableUploadButton()
                } else {
                    returnFormBottomSheetFragment2.uploadEnabled = false
                    returnFormBottomSheetFragment2.selectedIconCheck.setBackgroundResource(R.drawable.rounded_rect_4_black_stroke)
                    returnFormBottomSheetFragment2.selectedIconCheck.setImageResource(R.color.accent_color_11)
                    returnFormBottomSheetFragment2.tvUploadImage.setBackground(UiUtils.getDrawable(R.drawable.rounded_rect_disable))
                    returnFormBottomSheetFragment2.tvUploadImage.setTextColor(UiUtils.getColor(R.color.color_a5a5a5))
                }
            }
            else -> {
                val returnFormBottomSheetFragment3 = fragment
                // With 3 uploaded images and uploads enabled, the index of each failed image is
                // reported to the listener before the sheet closes; selectedImages itself is not
                // changed here.
                if (returnFormBottomSheetFragment3.countUploadedImages() > 1 && returnFormBottomSheetFragment3.uploadEnabled) {
                    for (indexedValue in returnFormBottomSheetFragment3.selectedImages.withIndex()) {
                        if (indexedValue.value.isUploadFailed) {
                            val returnFormListener2 = returnFormBottomSheetFragment3.formListener
                            returnFormListener2?.onImageRemoved(indexedValue.index)
                        }
                    }
                    returnFormBottomSheetFragment3.dismiss()
                } else if (returnFormBottomSheetFragment3.countUploadedImages() < 2) {
                    val message = returnFormBottomSheetFragment3.getString(R.string.return_image_upload_toast_msg_1)
                    // The second argument wraps the same message in the acc_alert_message format.
                    DialogUtil.showLongToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
                    returnFormBottomSheetFragment3.tvErrorImage.setVisibility(View.VISIBLE)
                } else if (!returnFormBottomSheetFragment3.uploadEnabled) {
                    val message = returnFormBottomSheetFragment3.getString(R.string.return_image_upload_toast_msg_2)
                    DialogUtil.showLongToast(message, String.format(UiUtils.getString(R.string.acc_alert_message), message))
                }
            }
        }
    }
}
