/*
 * Binds one shop-the-look banner into a recycler row: it sizes and loads the banner image, shows a
 * product count, and shows a duration badge only for a nonzero duration. setData must run on each
 * bind, because it replaces the click listener. A tap on the product area then reports the current
 * banner together with the full banner list. formatDuration turns seconds into the two-digit
 * minutes and seconds shown in that badge.
 */
package com.vallelia.ajio.stl.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.visible
import java.util.concurrent.TimeUnit

class ShopTheLookSubViewHolder(parentView: View, private val homeComponentClickListener: HomeComponentClickListener) :
    RecyclerView.ViewHolder(parentView) {
    private val imageView: ImageView = parentView.findViewById(R.id.stlIv)
    private val productCountText: TextView = parentView.findViewById(R.id.stlTv)
    private val videoInfoLayout: RelativeLayout = parentView.findViewById(R.id.stlVideoInfo)
    private val durationText: TextView = parentView.findViewById(R.id.txtDuration)
    private var bannerItems: List<BannerData>? = null
    private val productViewLayout: RelativeLayout = parentView.findViewById(R.id.stlProductViewRl)

    fun setData(bannerData: BannerData, bannerList: List<BannerData>) {
        bannerItems = bannerList
        // The image takes the banner's own height and width as given, so each bind resizes the
        // view recycled from an earlier banner.
        imageView.layoutParams.height = bannerData.height
        imageView.layoutParams.width = bannerData.width
        AjioImageLoader.getInstance().loadSrcHomeImage(bannerData.bannerUrl, imageView, altText = bannerData.altText)
        productCountText.text = "${bannerData.productCount} Products"
        // A missing metadata object or missing duration falls to the run block and hides the
        // badge, as a duration of zero does.
        bannerData.dynamicPageMetadata?.duration?.let {
            val durationValue = it.toLong()
            val durationString = formatDuration(durationValue)
            if (durationValue == 0L) {
                videoInfoLayout.gone()
            } else {
                videoInfoLayout.visible()
                durationText.text = durationString
            }
        } ?: kotlin.run {
            videoInfoLayout.gone()
        }
        productViewLayout.setOnClickListener {
            homeComponentClickListener.onShopTheLookComponentClicked(bannerData, bannerList)
        }
    }

    companion object {
        // Formats a duration in seconds as mm:ss
        fun formatDuration(totalSeconds: Long): String {
            // Hours are dropped: 3725 seconds gives 62 minutes, and 62 % 60 = 2, with 5 seconds
            // left, so the result is "02:05".
            val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % TimeUnit.HOURS.toMinutes(1)
            val seconds = TimeUnit.SECONDS.toSeconds(totalSeconds) % TimeUnit.MINUTES.toSeconds(1)
            return "%02d:%02d".format(minutes, seconds)
        }
    }
}
