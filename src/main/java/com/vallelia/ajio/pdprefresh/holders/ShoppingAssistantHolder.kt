/*
 * Binds the shopping assistant row: the whole item view gets a ClickRouter built with this holder,
 * and a config flag decides whether the new tag is shown.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdp.callbacks.OnProductClickListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ClickRouter

class ShoppingAssistantHolder(val pdpInfoProvider: PDPInfoProvider, val onProductClickListener: OnProductClickListener) : EpoxyHolder() {

    override fun bindView(itemView: View) {
        val shoppingAssistantNewTag = itemView.findViewById<TextView>(R.id.shoppingAssistantNewTag)
        itemView.setOnClickListener(ClickRouter(this,8));
        if (ConfigUtils.isShoppingAssistantNewTagEnabled()) {
            shoppingAssistantNewTag?.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift; a
            // missing tag view is skipped by the safe call.
            shoppingAssistantNewTag?.visibility = View.INVISIBLE
        }
    }
}
