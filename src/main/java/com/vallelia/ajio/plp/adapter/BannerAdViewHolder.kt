/*
 * Binds a sponsored banner ad in the product list. It picks an image URL from the first image-size
 * map, fills in a missing ccb value, loads the image and forwards clicks with the data to the
 * constructor callback. The ad label is shown or hidden by a config flag.
 */
package com.vallelia.ajio.plp.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader
import java.util.UUID

class BannerAdViewHolder(
    itemView: View,
    private val isFullBanner: Boolean = false,
    val onBannerAdClick: (BannerAdData) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val bannerImageView: ImageView = itemView.findViewById(R.id.imgBannerAd)
    private val adTextView: TextView? = itemView.findViewById(R.id.plp_ad_tv)


    /**
     * Read from config once per holder, on first bind, and reused for later binds.
     */
    private val adLabelEnabled: Boolean by lazy {
        ConfigUtils.isPLPAdTagEnabled()
    }

    fun loadAd(bannerAdData: BannerAdData?) {
        // With no images nothing is loaded or rebound, so the view keeps whatever it showed
        // before.
        if (bannerAdData?.customimage.isNullOrEmpty()) {
            return
        }
        // Full banners take the "1024x320" entry of the first map and others take "512x910"; a
        // missing entry gives an empty URL.
        val url: String =
            if (isFullBanner) bannerAdData?.customimage?.firstOrNull().let { it?.get("1024x320") ?: "" } else bannerAdData?.customimage?.firstOrNull()
                .let { it?.get("512x910") ?: "" }
        if (bannerAdData?.ccbValue.isNullOrEmpty()) {
            // Written onto the passed object itself, so the click callback receives the generated
            // value.
            bannerAdData?.ccbValue =
                AppUtils.getInstance().getCcbValue(UUID.randomUUID().toString())
        }
        AjioImageLoader.getInstance().loadPlpBannerAd(url, bannerImageView)
        bannerImageView.setOnClickListener {
            onBannerAdClick(bannerAdData!!)
        }
        if (adLabelEnabled) {
            adTextView?.visible()
        } else {
            adTextView?.gone()
        }
    }
}
