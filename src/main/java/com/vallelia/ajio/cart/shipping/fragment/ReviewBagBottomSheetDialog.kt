/*
 * Shows a bottom sheet dialog that lists cart entries which cannot be delivered and lets the user
 * send them off for removal. showInShipping builds the dialog through inflateBottomSheet, sizes
 * its list and fills it with one ShippingAdapter row per entry, then opens it fully expanded.
 * Tapping the review control dismisses the dialog, broadcasts the entries and asks the parent
 * fragment to go back.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_NS_OOS_ITEMS
import com.vallelia.ajio.cart.shipping.adapter.ShippingAdapter
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ReviewBagBottomSheetDialog : ShippingViewType {

    /**
     * Builds the dialog on the review-bag layout, and callers then read its views with
     * findViewById.
     */
    private fun inflateBottomSheet(activity: FragmentActivity): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(activity, 0)
        bottomSheetDialog.setContentView(R.layout.fragment_review_bag)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    fun showInShipping(activity: FragmentActivity?, context: Context?, parentFragment : Fragment?, nonServiceableItems: ArrayList<CartEntry>, size: Int?) {
        // With a null activity, nothing is shown and no listener is set.
        if (activity != null) {
            // taller list when there is more than one item
            val height = if(nonServiceableItems.size > 1){
                156
            }else{
                78
            }

            val bottomSheetDialog = inflateBottomSheet(activity)
            // This replaces the false set in inflateBottomSheet, so tapping outside closes this
            // dialog.
            bottomSheetDialog.setCanceledOnTouchOutside(true)
            val topMessage: TextView? = bottomSheetDialog.findViewById(R.id.frbTvInfo)
            val rvItems2Remove: RecyclerView? = bottomSheetDialog.findViewById(R.id.frbRvItems)
            val reviewBag: TextView? = bottomSheetDialog.findViewById(R.id.frbTvReviewBag)
            topMessage?.text = UiUtils.fromHtml("The following products are not deliverable to your location. They will be  <b>moved to your closet</b>.")

            val layoutParams = rvItems2Remove?.layoutParams

            if(layoutParams != null){
                // The dp height chosen above is converted with Utility.dpToPx, so three entries
                // give 156 and one or zero give 78. Without layout params, the list keeps the
                // height its layout gave it.
                layoutParams.height = Utility.dpToPx(height)
            }

            rvItems2Remove?.layoutParams = layoutParams

            rvItems2Remove?.layoutManager = LinearLayoutManager(activity)

            val shippingList = ArrayList<ShippingData>()
            // Each entry becomes one VIEW_NS_OOS_ITEMS row, in input order.
            for (item in nonServiceableItems) {
                shippingList.add(ShippingData(VIEW_NS_OOS_ITEMS, item))
            }

            val shippingAdapter = ShippingAdapter(shippingList, null)
            rvItems2Remove?.adapter = shippingAdapter

            bottomSheetDialog.show()

            var bottomSheet: FrameLayout? = null
            // The sheet container is looked up after show(). If the window or container is
            // missing, the behaviour settings below are skipped.
            if(bottomSheetDialog.window != null && bottomSheetDialog.window!!.decorView != null) {
                bottomSheet = bottomSheetDialog.window!!.decorView.findViewById(R.id.design_bottom_sheet)
            }

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setHideable(true)
                BottomSheetBehavior.from(bottomSheet).setFitToContents(true)
                // setFitToContents makes the expanded height match the content, and setHideable
                // lets the user drag the sheet away.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            reviewBag?.setOnClickListener {
                // The dialog is dismissed first, then the same list is sent under NSDATA with
                // action REMOVE_NS_OOS through LocalBroadcastManager, so only receivers in this
                // process get it. Parents of other types get only the broadcast.
                bottomSheetDialog.dismiss()
                val intent = Intent("REMOVE_NS_OOS")
                intent.putExtra("NSDATA",nonServiceableItems)
                LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)

                if (parentFragment is ShippingTabFragment) {
                    parentFragment.callParentBackClick()
                } else if(parentFragment is CartFragment){
                    parentFragment.onBackClick()
                }
            }
        }
    }

    companion object {
        /**
         * Returns a new instance on every call, and no instance is shared.
         */
        fun getInstance(): ReviewBagBottomSheetDialog {
            return ReviewBagBottomSheetDialog()
        }

    }
}
