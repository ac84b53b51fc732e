/*
 * Shows a horizontal list of products inside one header row by wrapping the bound list in a
 * CCProductAdapter that shares this holder's listener. The layout manager is set up once at
 * construction, and a new adapter is built on every setData call.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.adapter.CCProductAdapter
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import java.util.ArrayList

class CCHeaderViewHolder<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener) {
    private var mCartOrderList: ArrayList<T>? = null
    private val mRecyclerView: RecyclerView = itemView.findViewById(R.id.row_cc_header_rv)

    init {
        // The layout manager is created only when the listener is a Fragment, because its context
        // is taken from that fragment.
        if (mOnCCClickListener is Fragment) {
            val fragment = mOnCCClickListener as Fragment
            mRecyclerView.setHasFixedSize(true)
            mRecyclerView.isNestedScrollingEnabled = false
            mRecyclerView.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun setData(item: T, position: Int) {
        // A bound value that is not an ArrayList leaves the list from the earlier bind in place,
        // and the adapter is rebuilt from that list. If no list has ever been bound, no adapter is
        // set.
        if (item is ArrayList<*>) {
            mCartOrderList = item as ArrayList<T>
        }
        mCartOrderList?.let {
            mRecyclerView.adapter = CCProductAdapter(it, mOnCCClickListener)
        }
    }
}
