/*
 * Arguments are read in onCreate before onCreateView builds the list, so the adapter is made from
 * the order already stored. The view is built in code as a vertical LinearLayout holding a title
 * and a RecyclerView. Because the fragment itself is the rows' listener, a tap comes back to
 * onViewItemClick, which packs a Bundle and hands it to the activity-side listener that
 * CCBaseFragment set in onAttach.
 */
package com.vallelia.ajio.ondemand.customercare.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.adapter.CCItemListAdapter
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.UiUtils

/**
 * Customer care's item picker over a dimmed screen: the entries of the order it is opened with
 * (CART_ORDER). The picked entry's number (SELECTED_ENTRY_NO, with the order) goes back to the
 * opener when it asked for a result (STARTED_FOR_RESULT); otherwise the item's detail opens.
 */
class CCItemListFragment : CCBaseFragment(), OnCCClickListener {

    private var cartOrder: CartOrder? = null
    private var startedForResult = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing value, or one of another type, leaves cartOrder null, and the adapter is
            // then given null entries.
            cartOrder = it.getSerializable(CART_ORDER) as? CartOrder
            // The default is false, so without this flag a tap opens the item detail screen.
            startedForResult = it.getBoolean(STARTED_FOR_RESULT, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        TextView(context).also {
            it.text = getString(R.string.select_item)
            root.addView(it)
        }
        RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            // Passing this fragment as the listener routes row taps to onViewItemClick below.
            it.adapter = CCItemListAdapter(cartOrder?.entries, this)
            root.addView(it)
        }
        return root
    }

    override fun <T : Any?> onViewItemClick(data: T, type: Int) {
        // Taps of any other type are ignored.
        if (type != OnCCClickListener.TYPE_SHOW_ITEM_DETAIL) return
        // The item rows pass the entry number they were bound with.
        val entryNumber = data as? Int ?: return
        val bundle = Bundle()
        bundle.putInt(SELECTED_ENTRY_NO, entryNumber)
        // Without an order, the bundle carries only the entry number.
        cartOrder?.let { bundle.putSerializable(CART_ORDER, it) }
        // After onDetach this listener is null, so a late tap is dropped.
        val listener = ccFragmentInteractionListener ?: return
        if (startedForResult) {
            listener.setResult(bundle)
        } else {
            // The detail activity is looked up by class name at run time; when the lookup yields
            // null, the tap does nothing.
            val detailActivity = UiUtils.getClassFromName(ITEM_DETAIL_ACTIVITY) ?: return
            listener.openActivityAndFinish(bundle, detailActivity)
        }
    }

    companion object {
        const val TAG: String = "CCItemListFragment"
        private const val CART_ORDER = "CART_ORDER"
        private const val STARTED_FOR_RESULT = "STARTED_FOR_RESULT"
        private const val SELECTED_ENTRY_NO = "SELECTED_ENTRY_NO"
        private const val ITEM_DETAIL_ACTIVITY = "com.vallelia.ajio.ondemand.customercare.itemdetail.CCItemDetailActivity"
    }
}
