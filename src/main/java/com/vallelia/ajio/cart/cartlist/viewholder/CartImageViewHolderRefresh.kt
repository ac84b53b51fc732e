/*
 * Binds an untyped list item to the banner row; only a UiCartComponent with a non-empty url passes
 * the check, so a wrong type, a null item or a blank url hides the image.
 */
package com.vallelia.ajio.cart.cartlist.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

/**
 * The cart's full-width banner row: a UiCartComponent with an image url shows the image, anything
 * else hides it.
 */
class CartImageViewHolderRefresh(view: View) : RecyclerView.ViewHolder(view) {

    private val bannerImv: ImageView = view.findViewById(R.id.row_cart_imv_banner)

    fun setData(item: Any?) {
        val component = item as? UiCartComponent
        if (component != null && !TextUtils.isEmpty(component.url)) {
            // The component's url goes through UrlHelper to build the full image address before
            // loading.
            AjioImageLoader.getInstance().loadOrderImage(UrlHelper.getInstance().getImageUrl(component.url), bannerImv)
            bannerImv.visibility = View.VISIBLE
        } else {
            bannerImv.visibility = View.GONE
        }
    }
}
