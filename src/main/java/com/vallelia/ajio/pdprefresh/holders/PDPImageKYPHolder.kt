/*
 * Shows one banner image in a product page row. bindView finds the image view, and
 * setKnowTheProductUi sizes it from the media height and loads the media URL into it.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.utility.glide.AjioImageLoader

class PDPImageKYPHolder: EpoxyHolder() {

    lateinit var rootView: View
    private lateinit var ivKypBanner: ImageView

    override fun bindView(itemView: View) {
        rootView = itemView
        ivKypBanner = itemView.findViewById(R.id.iv_kyp_banner)
    }

    fun setKnowTheProductUi(kypMedia: KYPMedia) {

        // With no height the banner is neither resized nor loaded, so it keeps whatever it showed
        // before.
        val height = kypMedia.height?.toLong()
        height?.let { h ->
            val layoutParams = ivKypBanner.layoutParams
            // The height is used as raw pixels, and the width fills the parent.
            layoutParams.height = h.toInt()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            ivKypBanner.layoutParams = layoutParams
            AjioImageLoader.getInstance().loadImage(kypMedia.url, ivKypBanner)
        }
    }

}
