package com.vallelia.ajio.myaccount.order.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.myaccount.order.OnCCClickListener

/**
 * The customer-care rows of the refreshed screens: each binds its item in [setData] and reports
 * taps to the listener it was made with.
 */
abstract class BaseCCViewHolder<T>(view: View, onCCClickListener: OnCCClickListener?) : RecyclerView.ViewHolder(view) {

    @JvmField
    var mOnCCClickListener: OnCCClickListener? = onCCClickListener

    abstract fun setData(`object`: T, position: Int)
}
