/*
 * Serves as one callback for an RTO bottom sheet, where type decides how the untyped result is
 * read: 0 expects a Boolean, 1 a nullable CharSequence, any other value a String.
 */
package unnamed

import com.vallelia.ajio.rto.ui.RtoBottomSheet
import com.vallelia.ajio.rto.util.GAEventType
import com.vallelia.ajio.utility.hideKeyboard
import com.vallelia.ajio.utility.invisible

internal class RtoBottomSheetCallback(val bottomSheet: RtoBottomSheet, val type: Int) : (Any?) -> Unit {

	override fun invoke(
		result: Any?
	) {
		when (type) {
			// Success dialog shown
			0 -> {
				// A false result does nothing; on true the success event is logged with the image
				// count, 0 when the list is null, and the dialog visibility count is reset.
				if (result as Boolean) {
					val localRtoBottomSheet = bottomSheet

					localRtoBottomSheet.triggerGA(
						GAEventType.SUCCESS_DIALOG_LOAD,
						localRtoBottomSheet.imageList?.size ?: 0
					)
					localRtoBottomSheet.appPreferences?.rtoDialogVisibilityCount = 0
				}
			}

			// Text of the other reason changed
			1 -> {
				val localRtoBottomSheet = bottomSheet
				val s = result as CharSequence?
				localRtoBottomSheet.tvCount?.text = "${s?.length}/500"
				localRtoBottomSheet.rtoViewModel.selectedReason = s?.toString()
				localRtoBottomSheet.rtoViewModel.selectedReasonGA = "Other - $s"
			}

			// Reason selected
			else -> {
				val localRtoBottomSheet = bottomSheet

				val reasonName = result as String
				// A case-insensitive match on the not-listed text switches to a free-text reason,
				// leaving selectedReason empty until the text callback fills it.
				if (reasonName.equals(
						localRtoBottomSheet.rtoViewModel.rtoFirebaseData?.reasonNotListedText,
						true
					)
				) {
					localRtoBottomSheet.rtoViewModel.otherReason = true
					localRtoBottomSheet.rtoViewModel.selectedReason = ""
				} else {
					localRtoBottomSheet.rtoViewModel.otherReason = false
					localRtoBottomSheet.rtoViewModel.selectedReason = reasonName
					localRtoBottomSheet.rtoViewModel.selectedReasonGA = reasonName
				}

				localRtoBottomSheet.tvReasonError?.invisible()
				localRtoBottomSheet.view?.hideKeyboard()
			}
		}
	}
}
