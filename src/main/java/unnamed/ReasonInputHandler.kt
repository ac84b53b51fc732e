/*
 * Handles one of two inputs for the home RTO bottom sheet, chosen by mode. Mode 0 treats the value
 * as a Boolean that shows or hides the reason layout. Any other mode treats the value as typed
 * text that updates the count label and the view model.
 */
package unnamed

import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

class ReasonInputHandler(
    private val sheet: HomeRtoBottomSheet,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val other = sheet.layoutReason
                // A null value counts as false and hides the layout, and a missing layout is
                // simply skipped.
                if (value as Boolean? == true) {
                    if (other != null) {
                        other.visible()
                    }
                } else {
                    if (other != null) {
                        other.gone()
                    }
                }
            }

            else -> {
                // Updates the character counter and stores the typed reason
                val sequence = value as CharSequence?
                sheet.tvCount?.text = "${sequence?.length}/500"
                // For example, 12 typed characters show 12/500. The reason is stored as a String,
                // or as null when the value is null.
                sheet.rtoViewModel.setSelectedReason(sequence?.toString())
            }
        }
    }
}
