/*
 * Shows one banner image across the full width of the list. bind passes bannerImageUrl to the
 * holder, which asks AjioImageLoader to load it into the ImageView that bindView looked up.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.view.View
import android.widget.ImageView

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.glide.AjioImageLoader

@EpoxyModelClass
abstract class FlashPLPBannerView(
) : EpoxyModelWithHolder<FlashPLPBannerView.FlashPLPBannerViewHolder>() {
    var bannerImageUrl: String? = null
    override fun getDefaultLayout(): Int {
        return R.layout.flash_plp_banner
    }

    override fun bind(holder: FlashPLPBannerViewHolder) {
        super.bind(holder)
        holder.setData(bannerImageUrl)
    }

    override fun unbind(holder: FlashPLPBannerViewHolder) {
        super.unbind(holder)
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class FlashPLPBannerViewHolder : EpoxyHolder() {
        lateinit var plpBannerImage: ImageView
        override fun bindView(itemView: View) {
            plpBannerImage = itemView.findViewById(R.id.plpBannerImage)
        }

        /**
         * The image is loaded again from the given url on every bind, so a recycled holder shows
         * the current banner. What a null url shows depends on AjioImageLoader.
         */
        fun setData(imageUrl: String?) {
            AjioImageLoader.getInstance().loadSrcImage(imageUrl, plpBannerImage)
        }
    }
}
