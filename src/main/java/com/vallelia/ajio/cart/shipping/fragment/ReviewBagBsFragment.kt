/*
 * Shows the non-deliverable cart entries as a bottom sheet dialog fragment and lets the user send
 * them for removal. newInstance puts the list in the fragment arguments, and onCreate and
 * onActivityCreated set the sheet style and window animation. onCreateView picks one of two
 * layouts, and onViewCreated reads the list back, sizes and fills the list view, and wires the
 * buttons. The review control broadcasts the list, dismisses the sheet and asks the parent
 * fragment to go back.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_NS_OOS_ITEMS
import com.vallelia.ajio.cart.shipping.adapter.ShippingAdapter
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ReviewBagBsFragment : BottomSheetDialogFragment(),ShippingViewType  {
    /**
     * The view fields are set in onViewCreated and stay null before it.
     */
    var topMessage: TextView? = null
    var rvItems2Remove: RecyclerView? = null
    var reviewBag: TextView? = null
    /**
     * Read from the NSDATA argument in onViewCreated, it stays null when the fragment has no
     * arguments.
     */
    var nonServiceableList : ArrayList<CartEntry>? = null

    companion object {
        @JvmStatic
        fun newInstance(nonServiceableItems: ArrayList<CartEntry>): ReviewBagBsFragment {
            val fragment = ReviewBagBsFragment()
            val args = Bundle()
            args.putSerializable("NSDATA", nonServiceableItems)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog exists by this point, so its window can take the bottomDialogAnimation style.
        dialog?.window?.setWindowAnimations(R.style.bottomDialogAnimation)

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.PinCodeBottomSheetFragment)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both layouts need views with the ids read in onViewCreated, and imvClose is held as a
        // non-null ImageView.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            return inflater.inflate(R.layout.fragment_review_bag_lux, container, false)
        } else {
            return inflater.inflate(R.layout.fragment_review_bag_revamp, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topMessage = view.findViewById(R.id.frbTvInfo)
        rvItems2Remove = view.findViewById(R.id.frbRvItems)
        reviewBag = view.findViewById(R.id.frbTvReviewBag)

        val closeDialog : ImageView = view.findViewById(R.id.imvClose)
        // The close button is wired before the early return below, so it still works when no list
        // was passed.
        closeDialog.setOnClickListener {
            this@ReviewBagBsFragment.dismissAllowingStateLoss()
        }

        if (arguments != null) {
            nonServiceableList = arguments!!.getSerializable("NSDATA") as ArrayList<CartEntry>
        }

        if (nonServiceableList == null) {
            return
        }

        // taller list when there is more than one item
        val height = if(nonServiceableList!!.size > 1){
            156
        }else{
            78
        }

        topMessage?.text = UiUtils.fromHtml("The following products are not deliverable to your location. They will be <b>moved to your wishlist</b>.")

        val layoutParams = rvItems2Remove?.layoutParams

        if(layoutParams != null){
            // The height is in dp, so two or more entries give 156 and one or none give 78,
            // converted with Utility.dpToPx.
            layoutParams.height = Utility.dpToPx(height)
        }

        rvItems2Remove?.layoutParams = layoutParams
        rvItems2Remove?.layoutManager = LinearLayoutManager(activity)

        val shippingList = ArrayList<ShippingData>()
        // There is one VIEW_NS_OOS_ITEMS row per entry, in list order.
        for (item in nonServiceableList!!){
            shippingList.add(ShippingData(VIEW_NS_OOS_ITEMS, item))
        }

        val shippingAdapter = ShippingAdapter(shippingList,null)
        rvItems2Remove?.adapter = shippingAdapter

        reviewBag?.setOnClickListener {
            // The list is broadcast under NSDATA with action REMOVE_NS_OOS to receivers in this
            // process before dismissing. dismissAllowingStateLoss does not throw when state has
            // already been saved.
            val intent = Intent("REMOVE_NS_OOS")
            intent.putExtra("NSDATA",nonServiceableList)
            LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)

            this@ReviewBagBsFragment.dismissAllowingStateLoss()
            // Only the four parent types checked here are told to go back. With any other parent,
            // only the broadcast and dismissal happen.
            if (parentFragment is ShippingFragment) {
                (parentFragment as ShippingFragment).callParentBackClick()
            } else if (parentFragment is HomeShippingFragment) {
                (parentFragment as HomeShippingFragment).callParentBackClick()
            }  else if (parentFragment is StoreShippingFragment) {
                (parentFragment as StoreShippingFragment).callParentBackClick()
            } else if(parentFragment is CartFragment){
                (parentFragment as CartFragment).onBackClick()
            }
        }
    }

    /**
     * This only defers to the superclass, and the view fields keep their references afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
