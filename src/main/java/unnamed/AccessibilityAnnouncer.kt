/*
 * Builds a spoken description for one of several popups and can move accessibility focus onto it
 * when the Runnable runs. The integer kind picks a template string naming the popup type (action,
 * alert, error or info) and a topic string, both resolved through UiUtils.getString. String.format
 * fills the template with the topic, and the result becomes the view's contentDescription.
 * Branches that use ?. do nothing on a null view.
 */
package unnamed

import androidx.constraintlayout.widget.ConstraintLayout

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus

/** Sets a popup's accessibility description and focus; [kind] selects which popup it is. */
class AccessibilityAnnouncer(val view: ConstraintLayout?, val kind: Int) : Runnable {

    override fun run() {

        // Kinds 0, 2, 3 and 6–14 set a description and then focus; kind 1 and unmatched kinds only
        // set the description; kinds 4 and 5 only focus.
        when (kind) {
            0 -> {
                // The first resource is the format template and the second is the argument that
                // fills it.
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.remove_bag_refresh)
                )
                // Focus is requested after the description is set, so the text read on focus is
                // the new one.
                view?.accessibilityFocus()
            }

            1 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.select_quantity)
                )
            }

            2 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_alert_popup),
                    UiUtils.getString(R.string.acc_select_size_quantity)
                )
                view?.accessibilityFocus()
            }

            3 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_error_popup),
                    UiUtils.getString(R.string.no_similar_product_found)
                )
                view?.accessibilityFocus()
            }

            // Kinds 4 and 5 keep whatever description the view already has and only request focus.
            4 -> {
                view?.accessibilityFocus()
            }

            5 -> {
                view?.accessibilityFocus()
            }

            6 -> {
                // Uses !! unlike the ?. branches, so kinds 6, 8, 9 and 10 require a non-null view
                // and throw NullPointerException otherwise.
                view!!.contentDescription =
                    "${String.format(
                        UiUtils.getString(R.string.acc_action_popup),
                        UiUtils.getString(R.string.delete_address)
                    )}"
                // view is a val, so after !! succeeds it is smart-cast to non-null and needs no
                // further check.
                view.accessibilityFocus()
            }

            7 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_alert_popup),
                    UiUtils.getString(R.string.reset_address)
                )
                view?.accessibilityFocus()
            }

            8 -> {
                view!!.contentDescription = "${String.format(
                    UiUtils.getString(R.string.acc_info_popup), UiUtils.getString(R.string.total_spent)
                )}"
                view.accessibilityFocus()
            }

            9 -> {
                view!!.contentDescription = "${String.format(
                    UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.product_breakup)
                )}"
                view.accessibilityFocus()
            }

            10 -> {
                view!!.contentDescription = "${String.format(
                    UiUtils.getString(R.string.acc_alert_popup), UiUtils.getString(R.string.what_is_ifsc_code)
                )}"
                view.accessibilityFocus()
            }

            11 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.apply_filters)
                )
                view?.accessibilityFocus()
            }

            12 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.acc_icon_filter_referral_image_search)
                )
                view?.accessibilityFocus()
            }

            13 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_action_popup),
                    UiUtils.getString(R.string.image_upload_guidelines)
                )
                view?.accessibilityFocus()
            }

            14 -> {
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_info_popup),
                    UiUtils.getString(R.string.how_to_find_upi)
                )
                view?.accessibilityFocus()
            }

            else -> {
                // Any kind not listed, including negatives and values above 14, lands here and
                // sets the similar-product alert text without moving focus.
                view?.contentDescription = String.format(
                    UiUtils.getString(R.string.acc_alert_popup),
                    UiUtils.getString(R.string.acc_similar_product_dialog_title)
                )
            }
        }

    }
}
