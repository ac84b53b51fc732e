package com.vallelia.ajio.cart.cartlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.adapter.CartInventoryOOSNewProductAdapterRefresh
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.utility.LuxeUtil

/**
 * The bag's out-of-stock items (from the arguments, under OOS_LIST_BUNDLE_KEY) with two ways out:
 * remove them all from the bag, or move them all to the wishlist. The listener does the work; the
 * sheet shows its progress until the listener dismisses it.
 */
class RemoveAllCartBottomSheetFragment : BottomSheetDialogFragment() {

    private var onCartClickListener: OnCartClickListener? = null
    private var progressBar: View? = null

    fun setOnCartClickListener(listener: OnCartClickListener?) {
        onCartClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(
            if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.cart_remove_all_bottom_sheet_luxe else R.layout.cart_remove_all_bottom_sheet,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val entries = arguments?.getSerializable(OOS_LIST_BUNDLE_KEY) as? ArrayList<CartEntry>
        progressBar = view.findViewById(R.id.progress_bar)
        view.findViewById<RecyclerView>(R.id.oosList)?.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = CartInventoryOOSNewProductAdapterRefresh(onCartClickListener, entries, null, true)
        }
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.removeBtn)?.setOnClickListener { onCartClickListener?.callBulkDelete(true) }
        view.findViewById<View>(R.id.moveToWishlistBtn)?.setOnClickListener { onCartClickListener?.callBulkMoveToWishList() }
    }

    /** Shows that the removal or move is running. */
    fun showProgressBar() {
        progressBar?.visibility = View.VISIBLE
    }

    companion object {
        const val OOS_LIST_BUNDLE_KEY = "OOS_LIST"
    }
}
