/*
 * Binds a fixed title row: setData takes no input and sets the title from string resources, and
 * does nothing if the layout has no tvTitle.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnCartClickListener
import com.vallelia.ajio.utility.UiUtils

/**
 * The "redemption options" title above the cart's wallet rows.
 */
class CartRedemptionOptionViewHolder(view: View, val onCartClickListener: OnCartClickListener?) : RecyclerView.ViewHolder(view) {

    private val titleTv: TextView? = view.findViewById(R.id.tvTitle)

    fun setData() {
        titleTv?.text = UiUtils.getString(R.string.redemption_options)
    }
}
