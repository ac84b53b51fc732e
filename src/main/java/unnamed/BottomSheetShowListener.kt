/*
 * Makes the sheet of a shown BottomSheetDialog transparent, expanded or fully peeking, in one of a
 * few ways chosen by the integer passed at construction. When the dialog is shown, onShow casts
 * the interface to BottomSheetDialog and looks up the Material sheet container by its library id.
 * Most variants either call ViewUtils.setBackgroundColorAndState or set the peek height to the
 * sheet's current height. Variants 2, 3 and 6 work on the sheet's BottomSheetBehavior directly.
 * The listener keeps no state beyond variant, so one instance can serve any number of dialogs.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Adjusts the bottom sheet of a shown [BottomSheetDialog]; [variant] selects
 * which screen's behaviour is applied.
 */
class BottomSheetShowListener(val variant: Int) : DialogInterface.OnShowListener {
    /**
     * Runs once each time the dialog is shown, after the window is attached, and returns nothing;
     * every branch works only through side effects on the sheet view or the dialog's behavior.
     */
    override fun onShow(di: DialogInterface) {
        // Variants are not range checked: any value other than 0 to 28, including negative
        // numbers, takes the else branch, which applies the peek-height setup.
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if this listener is set on any other
                // DialogInterface; findViewById returns null when the sheet container is not in
                // the dialog's view tree, and the branch then does nothing.
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // The same sheet is passed as both the first and the third argument, along
                    // with a fully transparent colour and the expanded state constant.
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // Same steps as variant 0.
            1 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            2 -> {
                // Unlike the ViewUtils variants, this one sets the colour, state and draggability
                // inline.
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // Transparent, so only the content's own
                    // background shows.
                    view.setBackgroundColor(Color.TRANSPARENT)
                    // BottomSheetBehavior.from throws IllegalArgumentException if the view's
                    // layout params carry no BottomSheetBehavior; both calls return the behavior
                    // attached to this same view.
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
                    // With dragging off, the user cannot swipe the sheet down or up, so it stays
                    // expanded until dismissed in another way.
                    BottomSheetBehavior.from(view).setDraggable(false)
                }
            }
            // Only expands the sheet; its background is left as the layout set it.
            3 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                BottomSheetBehavior.from(view!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            4 -> {
                // The dialog is kept in a local because its behavior property is used below, not
                // just the sheet view.
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // A resource id is set here rather than a colour value;
                    // android.R.color.transparent is the framework's fully transparent colour.
                    view.setBackgroundResource(android.R.color.transparent)
                    // Uses the height the sheet has at this moment; for example, a sheet measured
                    // at 900 px gets a 900 px peek, so the collapsed state shows all of it, while
                    // a sheet not yet laid out reports 0.
                    dialog.behavior.peekHeight = view.height
                    // With fit-to-contents on, the expanded state sits at the content's own height
                    // instead of at a half-expanded offset.
                    dialog.behavior.isFitToContents = true
                    // Asks the sheet's grandparent to lay out again so the new peek height and fit
                    // mode take effect without waiting for another layout pass.
                    view.parent.parent.requestLayout()
                }
            }
            // Same peek-height setup as variant 4.
            5 -> {
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    view.parent.parent.requestLayout()
                }
            }
            // Expands the sheet only, with a null check, and leaves its background unchanged.
            6 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // Same peek-height setup as variant 4.
            7 -> {
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    view.parent.parent.requestLayout()
                }
            }
            // Same peek-height setup as variant 4.
            8 -> {
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    view.parent.parent.requestLayout()
                }
            }
            // Same peek-height setup as variant 4.
            9 -> {
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    view.parent.parent.requestLayout()
                }
            }
            // Variants 10 through 25 repeat the ViewUtils call of variant 0 unchanged.
            10 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            11 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            12 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            13 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            14 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            15 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            16 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            17 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            18 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            19 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            20 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            21 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            22 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            23 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            24 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            25 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            // Same peek-height setup as variant 4.
            26 -> {
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    view.parent.parent.requestLayout()
                }
            }
            // Variants 27 and 28 again use the ViewUtils call of variant 0.
            27 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            28 -> {
                val view = (di as BottomSheetDialog)
                    .findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ViewUtils.setBackgroundColorAndState(view, Color.TRANSPARENT, view, BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            else -> {
                // Fallback for every unlisted variant; it does the same peek-height setup as
                // variant 4, so an unknown number still yields a transparent sheet whose peek
                // matches its height.
                val dialog = di as BottomSheetDialog
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundResource(android.R.color.transparent)
                    dialog.behavior.peekHeight = view.height
                    dialog.behavior.isFitToContents = true
                    // If the sheet's parent chain is shorter than two levels at show time, this
                    // call cannot reach the grandparent.
                    view.parent.parent.requestLayout()
                }
            }
        }
    }
}
