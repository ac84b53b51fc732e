/*
 * Shows a like/dislike radio group and turns each checked change into a listener call with no
 * payload: code 14 for the like button and 15 for dislike.
 */
package com.vallelia.ajio.ondemand.customercare.view.viewholder

import android.view.View
import android.widget.RadioGroup
import com.vallelia.ajio.R
import com.vallelia.ajio.ondemand.customercare.view.common.OnCCClickListener

class CCRatingViewHolder<T>(itemView: View,
                            onCustomerCareClickListener: OnCCClickListener?) : BaseCCViewHolder<T>(itemView,
        onCustomerCareClickListener), RadioGroup.OnCheckedChangeListener {

    init {
        itemView.findViewById<RadioGroup>(R.id.row_cc_rating_rb_group).setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        // Without a listener, changes are ignored; ids other than the two buttons, such as the -1
        // that RadioGroup passes when the check is cleared, match no branch.
        val onCCClickListener = mOnCCClickListener ?: return
        when (id) {
            R.id.row_cc_rating_rb_dislike -> onCCClickListener.onViewItemClick(null, 15)
            R.id.row_cc_rating_rb_like -> onCCClickListener.onViewItemClick(null, 14)
        }
    }

    override fun setData(viewHolder: T, pos: Int) {}
}
