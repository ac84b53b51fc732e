/*
 * Holds a static divider row: there is no click handling, and setData ignores its item and
 * position.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.view.View

import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class DividerViewHolderRefresh<T>(
    itemView: View,
    onCustomerCareClickListener: OnCCClickListener?
) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener) {
    override fun setData(item: T, position: Int) {
        // No need to do anything here
    }
}
