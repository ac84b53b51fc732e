/*
 * Adjusts the sheet view of a bottom sheet dialog when the dialog is shown, with one styling
 * branch for each fragment it serves. The type picks the branch and also the class the fragment is
 * cast to, so a type that does not match the fragment's real class throws a cast exception on
 * show. Every branch looks up the sheet by the Material design_bottom_sheet id and makes its
 * background transparent. The branches differ in how they set peek height, expansion and sizing.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment
import com.vallelia.ajio.home.landingpage.fragment.StoreChooserBSFragment
import com.vallelia.ajio.payment.fragment.EarnedPointsBottomSheetFragment
import com.vallelia.ajio.pdp.fragment.FreebiesBottomSheet
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment

// Styles the bottom sheet of the dialog once it is shown; the type selects the owning fragment.
class BottomSheetShowListener4(val fragment: Fragment, val type: Int) : DialogInterface.OnShowListener {

    /**
     * Runs on each show of the dialog. Types 1 to 3 and the fallback cast dialogInterface to
     * BottomSheetDialog, while type 0 ignores it and uses the dialog that the cart fragment holds.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        when (type) {
            // Cart list branch: only the background changes, and nothing happens if the fragment's
            // dialog or the sheet view is null.
            0 -> {
                val cartListFragment = fragment as NewCartListFragment
                val bottomSheet: View? = cartListFragment.bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
                // Transparent, so only the content's own background shows.
                bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            }
            1 -> {
                val storeChooserFragment = fragment as StoreChooserBSFragment
                val dialog = dialogInterface as BottomSheetDialog
                val bottomSheet: View? = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    // Peek height is taken from the sheet's height at show time, so the collapsed
                    // state shows as much of the sheet as is laid out at that moment.
                    dialog.behavior.peekHeight = bottomSheet.height
                    if (storeChooserFragment.isFullScreen) {
                        val layoutParams = bottomSheet.layoutParams
                        val displayMetrics = DisplayMetrics()
                        // getMetrics runs only if the activity, window manager and display are all
                        // non-null. Otherwise heightPixels keeps the DisplayMetrics default of 0,
                        // which then becomes the layout height.
                        storeChooserFragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                        // Full-screen mode stretches the sheet to the display height in pixels and
                        // opens it expanded.
                        layoutParams.height = displayMetrics.heightPixels
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    } else {
                        dialog.behavior.isFitToContents = true
                    }
                    // Requests layout on the sheet's grandparent so that the new peek height, size
                    // and fit-to-contents setting take effect in the container.
                    bottomSheet.parent.parent.requestLayout()
                }
            }
            2 -> {
                val earnedPointsFragment = fragment as EarnedPointsBottomSheetFragment
                val dialog = dialogInterface as BottomSheetDialog
                val bottomSheet: View? = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = bottomSheet.height
                    dialog.behavior.isFitToContents = true
                    bottomSheet.parent.parent.requestLayout()
                }
                // Passes the fragment's dismiss listener to the dialog, replacing any listener set
                // before. This runs even when the sheet view was not found.
                if (earnedPointsFragment.dismissListener != null) {
                    dialog.setOnDismissListener(earnedPointsFragment.dismissListener)
                }
            }
            3 -> {
                val freebiesSheet = fragment as FreebiesBottomSheet
                val bottomSheet: View? = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val displayMetrics = DisplayMetrics()
                freebiesSheet.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val heightPixels = displayMetrics.heightPixels
                if (bottomSheet != null) {
                    // Peek height is set to the full display height, so even the collapsed state
                    // is screen-tall. For example, on a 2400-pixel display the sheet peeks at
                    // 2400.
                    BottomSheetBehavior.from(bottomSheet).peekHeight = heightPixels
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                    // BottomSheetBehavior.from reads the behavior from the sheet's layout params
                    // and throws if the view has none attached.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            else -> {
                // Any type other than 0 to 3 is treated as the rating sheet and gets the same
                // full-height, expanded setup as type 3.
                val ratingFragment = fragment as RatingBottomSheetFragment
                val bottomSheet: View? = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val displayMetrics = DisplayMetrics()
                ratingFragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val heightPixels = displayMetrics.heightPixels
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).peekHeight = heightPixels
                    bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
