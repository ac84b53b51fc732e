/*
 * Makes the policy text clickable. A tap sends the holder's returnPolicyUrl with REFUND_POLICY to
 * the holder's listener and does nothing when that listener is null.
 */
package com.vallelia.ajio.myaccount.order.revamp.viewholder

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum

class ReturnRefundPolicySpan(private val holder: ReturnRefundNextStepsViewHolder) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        holder.returnRefundClickListener?.onLinkClicked(
            holder.returnPolicyUrl, ReturnRefundLinksEnum.REFUND_POLICY
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Turns off the ClickableSpan default underline. Only the colour and bold spans from the
        // holder show.
        ds.isUnderlineText = false
    }

}
