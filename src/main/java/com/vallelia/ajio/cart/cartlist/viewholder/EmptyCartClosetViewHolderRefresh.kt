/*
 * Shows one closet item in an empty cart. setData loads the helper-built image URL into the image
 * view, while setDefaultImage shows a placeholder instead. Each then makes the whole row report
 * taps to the callback.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.OnEmptyCartClosetClickListener
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class EmptyCartClosetViewHolderRefresh(view: View, val callback: OnEmptyCartClosetClickListener) : RecyclerView.ViewHolder(view) {

    var productImage: ImageView = view.findViewById(R.id.productImg)

    /**
     * Setting the listener again on every bind replaces the earlier one, so rebinding never stacks
     * handlers.
     */
    private fun setListener() {
        itemView.setOnClickListener { _ -> callback.onClosetClicked() }
    }

    fun setData(imageUrl: String) {
        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(imageUrl), productImage)
        setListener()
    }

    fun setDefaultImage() {
        productImage.setImageResource(R.drawable.product_cell_placeholder)
        setListener()
    }

}
