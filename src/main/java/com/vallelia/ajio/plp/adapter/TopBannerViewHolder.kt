/*
 * Holds one image view for a list's top banner and hands each bound URL to the shared image
 * loader's banner method.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.glide.AjioImageLoader

class TopBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val bannerImage: ImageView = itemView.findViewById(R.id.banner_iv)

    fun setBannerImage(bannerUrl: String) {
        AjioImageLoader.getInstance().loadPLPBannerImage(bannerUrl, bannerImage)
    }
}
