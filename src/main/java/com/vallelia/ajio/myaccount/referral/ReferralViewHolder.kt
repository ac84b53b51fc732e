package com.vallelia.ajio.myaccount.referral

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.databinding.RowReferralWidget3Binding
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener

/**
 * The referral row of the order confirmation page: a tap opens the referral screen.
 * An amount of -1 (the points could not be read) hides the row.
 */
class ReferralViewHolder(itemView: View, val referralClickListener: ReferralClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = RowReferralWidget3Binding.bind(itemView)

    fun setData(amount: Float) {
        binding.rwParent.visibility = if (amount == -1f) View.GONE else View.VISIBLE
        binding.rwParent.setOnClickListener {
            referralClickListener?.onReferralWidgetClick()
        }
    }
}
