/*
 * Binds the like/dislike rating row and turns a radio selection into a listener call with no
 * payload: code 14 for like and code 15 for dislike. setData binds nothing, so the selection stays
 * on the RadioGroup itself.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder.refresh

import android.view.View
import android.widget.RadioGroup

import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener
import com.vallelia.ajio.ondemand.customercare.view.viewholder.BaseCCViewHolder

class CCRatingViewHolderRefresh<T>(itemView: View, onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView, onCustomerCareClickListener), RadioGroup.OnCheckedChangeListener {

    init {
        itemView.findViewById<RadioGroup>(R.id.row_cc_rating_rb_group).setOnCheckedChangeListener(this)
    }

    override fun setData(item: T, position: Int) {
        // No extra things to do here
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Without a listener the selection is still made, but nothing is reported.
        if (mOnCCClickListener == null) {
            return
        }
        // Any other checkedId, including -1 when the group's check is cleared, matches no branch
        // and is ignored.
        when (checkedId) {
            R.id.row_cc_rating_rb_like -> {
                mOnCCClickListener?.onViewItemClick(null, 14)
            }
            R.id.row_cc_rating_rb_dislike -> {
                mOnCCClickListener?.onViewItemClick(null, 15)
            }
        }
    }
}
