/*
 * Shows a cart row whose text is read from the remote config value revamp_cart_qa_text.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager

class CartQualityAssuredViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val qaTextView: TextView = view.findViewById(R.id.qaText)

    /**
     * The text is read only at construction, so rebinding the holder never refreshes it.
     */
    init {
        qaTextView.text = ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("revamp_cart_qa_text")
    }
}
