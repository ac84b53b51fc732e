/*
 * Binding contract for holders that receive untyped data, their position and an optional extra,
 * null by default.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseReturnRefundHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    abstract fun setData(data: Any?, position: Int, any: Any? = null)
}
