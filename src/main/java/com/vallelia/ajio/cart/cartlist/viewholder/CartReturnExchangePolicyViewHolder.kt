/*
 * Reads the policy from the cart info provider on every bind, then fills the title, messages and
 * link text. It also sets the link's tap to open the policy url in the in-app web view.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.cart.cartlist.listener.CartInfoProvider
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource

/**
 * The cart's return and exchange policy: its title, its messages one per line and the policy
 * link, which opens the policy page. Hidden when the policy is switched off or missing.
 */
class CartReturnExchangePolicyViewHolder(
    view: View,
    val onCartClickListener: OnCartClickListener?,
    private val cartInfoProvider: CartInfoProvider?
) : RecyclerView.ViewHolder(view) {

    private val titleTv: TextView? = view.findViewById(R.id.tv_title)
    private val messageTv: TextView? = view.findViewById(R.id.tv_desc)
    private val policyLinkTv: TextView? = view.findViewById(R.id.policy_text)

    fun setData() {
        val policy = cartInfoProvider?.exRetPolicyData
        // The flag must be exactly true; a null or false flag hides the row, as does a missing
        // provider or missing policy.
        if (policy == null || policy.cartExchangeReturnPolicyFlag != true) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        titleTv?.text = policy.cartReturnRefundTitle
        // Example: messages ["A", "B"] show as two lines; a null list leaves the text empty.
        messageTv?.text = policy.cartReturnRefundMsg?.joinToString("\n") ?: ""
        policyLinkTv?.text = policy.returnPolicyLinkText
        policyLinkTv?.setOnClickListener {
            val url = policy.returnPolicyLinkUrl
            // The url is read when the link is tapped; a null or empty url makes the tap do
            // nothing.
            if (!url.isNullOrEmpty()) {
                CustomWebViewActivity.start(it.context, url, CustomWebViewSource.EXTERNAL)
            }
        }
    }
}
