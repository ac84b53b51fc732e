/*
 * Same behaviour as the luxe price-drop holder. It makes the image view visible, resolves the URL
 * through UrlHelper, and loads it with AjioImageLoader.loadSrcImage.
 */
package com.vallelia.ajio.closet.adapter.refresh

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PriceDropViewHolderRefresh(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private val productImageView: ImageView = itemView.findViewById(R.id.iv_merge_oos_product)

    internal fun bind(url: String) {
        productImageView.visibility = View.VISIBLE
        AjioImageLoader.getInstance().loadSrcImage(UrlHelper.getInstance().getImageUrl(url), productImageView)
    }
}
