/*
 * Shows a fixed-height, non-dismissable bottom sheet in payments that holds a title, an HTML
 * message and a single review-bag button. showInPayment builds the dialog through
 * inflateBottomSheet, fills the views, shows it and then forces the sheet to stay expanded. The
 * button closes the sheet and then hands the click to the caller's listener.
 */
package com.vallelia.ajio.ondemand.payments.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.gone
import unnamed.ShareDialog

class PaymentReviewBagBottomSheetDialog {

    /**
     * Because the dialog is not cancellable, back press or outside touch will not close it, so the
     * review-bag button is the way out in this class.
     */
    private fun inflateBottomSheet(activity: FragmentActivity): ShareDialog {
        val dialog = ShareDialog(activity)
        dialog.setContentView(R.layout.fragment_review_bag)
        dialog.setCancelable(false)
        return dialog
    }

    fun showInPayment(activity: FragmentActivity?, oosClickListener: View.OnClickListener, message: String, title: String) {
        // A null activity means no dialog is built, and the call does nothing.
        if (activity != null) {
            val bottomSheetDialog = this.inflateBottomSheet(activity)
            val tv_info = bottomSheetDialog.findViewById<TextView>(R.id.frbTvInfo)
            val rv_items = bottomSheetDialog.findViewById<RecyclerView>(R.id.frbRvItems)
            val tv_review_bag = bottomSheetDialog.findViewById<TextView>(R.id.frbTvReviewBag)
            val tv_title = bottomSheetDialog.findViewById<TextView>(R.id.frbTvTitle)

            tv_title?.text = title
            tv_info?.text = UiUtils.fromHtml(message)
            // The item list in the shared layout is hidden, so only the title, message and button
            // are visible.
            rv_items?.gone()
            bottomSheetDialog.show()
            // The sheet container is looked up only after show(), through the window's decor view,
            // and a missing container just skips the behavior setup.
            val bottomSheet = bottomSheetDialog.window?.decorView?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                // BottomSheetBehavior.from returns the behavior attached to the view's layout
                // params, so all three lookups configure one and the same behavior object.
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.isHideable = false // Do not hide

                val fitContent = BottomSheetBehavior.from(it)
                fitContent.isFitToContents = true

                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED

            }
            tv_review_bag?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The dialog is dismissed before the caller's listener runs.
                    bottomSheetDialog.dismiss()
                    oosClickListener.onClick(v)
                }
            })
        }

    }

    companion object {

        /**
         * Each read of this property creates a new instance, so callers share no state through it.
         */
        val instance: PaymentReviewBagBottomSheetDialog
            get() = PaymentReviewBagBottomSheetDialog()
    }
}
