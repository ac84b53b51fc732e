/*
 * Runs when the dialog is shown and looks up the dialog's design_bottom_sheet container. It
 * applies the treatment picked by variant, made from a few steps: passing the container to
 * ComposeNodeHelper.x, making its background transparent, and for some variants expanding the
 * sheet and then either setting its peek height or turning off dragging. Variants above 25 or
 * below 0 reach the else branch, which clears the background and then calls the helper. No branch
 * does anything when the lookup finds no view.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Styles the bottom sheet container of [dialog] once it is shown; [variant] picks the
 * styling used by the screen that opened the dialog.
 */
class BottomSheetShowListener2(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val variant: Int
) : DialogInterface.OnShowListener {

    /**
     * The dialogInterface argument is ignored; all work uses the dialog given to the constructor,
     * so the listener only fits that one dialog.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        // Many variants have identical bodies, such as 0, 2, 6, 7, 8, 9 and 21, but each branch is
        // separate code, so changing one leaves the others as they are.
        when (variant) {
            0 -> {
                // findViewById returns null when the dialog has no view with this id, and the
                // branch then does nothing.
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // The last argument is 3 here; variants 10, 16 and 17 pass 6 instead.
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            1 -> {
                // Variant 1 is the only one that sets a peek height.
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // Transparent, so the dialog's own window background
                    // shows through the container.
                    view.setBackgroundColor(Color.TRANSPARENT)
                    // BottomSheetBehavior.from throws if the view's layout params carry no
                    // BottomSheetBehavior; the design_bottom_sheet container of a
                    // BottomSheetDialog carries one.
                    val bottomSheetBehaviorFrom = BottomSheetBehavior.from(view)
                    // Expanded, so the sheet opens fully
                    // instead of at its peek height.
                    bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // view.height is the container's laid-out height when onShow runs, so a
                    // collapse settles at the sheet's full height; if the container has not been
                    // laid out yet, the value is 0.
                    bottomSheetBehaviorFrom.setPeekHeight(view.height)
                }
            }
            2 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            3 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    // Only the background changes here, as in variants 4, 5, 11, 13, 19, 20 and 22
                    // to 25; the sheet's state and dragging keep their defaults.
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            4 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            5 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            6 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            7 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            8 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            9 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            10 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 6)
                }
            }
            11 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            12 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    val bottomSheetBehaviorFrom = BottomSheetBehavior.from(view)
                    bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED)
                    // With the state set to expanded and dragging off, the user cannot drag the
                    // sheet down, so it stays fully open; unlike variant 1, the peek height is
                    // left as it was.
                    bottomSheetBehaviorFrom.setDraggable(false)
                }
            }
            13 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            14 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    val bottomSheetBehaviorFrom = BottomSheetBehavior.from(view)
                    bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehaviorFrom.setDraggable(false)
                }
            }
            15 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    val bottomSheetBehaviorFrom = BottomSheetBehavior.from(view)
                    bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehaviorFrom.setDraggable(false)
                }
            }
            16 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 6)
                }
            }
            17 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 6)
                }
            }
            18 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    val bottomSheetBehaviorFrom = BottomSheetBehavior.from(view)
                    bottomSheetBehaviorFrom.setState(BottomSheetBehavior.STATE_EXPANDED)
                    bottomSheetBehaviorFrom.setDraggable(false)
                }
            }
            19 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            20 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            21 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
            22 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            23 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            24 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            25 -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            else -> {
                val view = dialog.findViewById<View>(R.id.design_bottom_sheet)
                if (view != null) {
                    view.setBackgroundColor(Color.TRANSPARENT)
                }
                // The view is checked a second time, so the helper receives the container after
                // its background was cleared, with 3 as the last argument.
                if (view != null) {
                    ComposeNodeHelper.x(view, 0, view, 3)
                }
            }
        }
    }
}
