/*
 * Styles the sheet of a Material bottom sheet dialog when it is shown, with the style chosen by an
 * integer type fixed at construction. In most branches the design_bottom_sheet view, made
 * transparent and paired with STATE_EXPANDED, goes to ViewUtils.setBackgroundColorAndState. Types
 * 8 and 9 only clear the background colour. Type 10 clears the background and fits the peek height
 * to the sheet. Every branch first casts the dialog to BottomSheetDialog, and stops quietly when
 * that view is not found.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.payment.fragment.ReturnFormBottomSheetFragment
import com.vallelia.ajio.payment.fragment.VerifyOtpBottomSheetFragment
import com.vallelia.ajio.pdprefresh.bottompopup.BankOffersPopupFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopNewFragment
import com.vallelia.ajio.pdprefresh.bottompopup.OffersPopupFragment
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterRatingsFragment
import com.vallelia.ajio.permission.NotificationPermissionsBottomSheet
import com.vallelia.ajio.ratings.ReviewImageBottomSheet
import com.vallelia.ajio.ratings.fragment.RatingFeedbackFragment

/**
 * The type is read on each show, so one listener keeps the same behaviour for every dialog it is
 * attached to.
 */
class BottomSheetShowListener3(
    private val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Each branch casts with a plain as, so a null dialog, or one that is not a
        // BottomSheetDialog, throws instead of being skipped.
        when (type) {
            0 -> {
                // The sheet is passed twice to setBackgroundColorAndState, once as the view to
                // colour and once as the view for the expanded state.
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // Every type except 8, 9 and 10 makes this same setBackgroundColorAndState call with the same
                // arguments.
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            1 -> {
                ReturnFormBottomSheetFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            2 -> {
                VerifyOtpBottomSheetFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            3 -> {
                BankOffersPopupFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            4 -> {
                OffersPopNewFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            5 -> {
                OffersPopupFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            6 -> {
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            7 -> {
                SortFilterRatingsFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            // Types 8 and 9 leave the sheet's state alone and only make its background
            // transparent.
            8 -> {
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            }
            9 -> {
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            }
            // Type 10 keeps the dialog itself, not just the sheet view, because it needs the
            // dialog's behavior to change peek height and fit.
            10 -> {
                NotificationPermissionsBottomSheet.Companion
                val bottomSheet = dialogInterface as BottomSheetDialog
                val bottomSheetBody = bottomSheet.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheetBody != null) {
                    // A colour resource is used here, but the result matches the Color.TRANSPARENT
                    // used in the other branches.
                    bottomSheetBody.setBackgroundResource(android.R.color.transparent)

                    // The peek height comes from the sheet's current height at show time. For a
                    // sheet 600 px tall, the collapsed sheet shows all 600 px.
                    bottomSheet.behavior.peekHeight = bottomSheetBody.height
                    bottomSheet.behavior.isFitToContents = true

                    // A new layout pass is requested two levels up, so the changed peek height and
                    // fit-to-contents setting are applied to the sheet's container.
                    bottomSheetBody.parent.parent.requestLayout()
                }
            }
            11 -> {
                ReviewImageBottomSheet.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
            else -> {
                RatingFeedbackFragment.Companion
                val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let { ViewUtils.setBackgroundColorAndState(it, Color.TRANSPARENT, it, BottomSheetBehavior.STATE_EXPANDED) }
            }
        }
    }
}
