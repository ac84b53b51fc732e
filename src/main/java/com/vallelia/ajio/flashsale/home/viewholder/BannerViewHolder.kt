/*
 * Shows one flash-sale banner image in a RecyclerView row and sends taps on the row or the image
 * to the communicator's toWebView with the banner's link. setData stores the banner and the
 * communicator that onClick later reads, so it must run before any tap is handled.
 */
package com.vallelia.ajio.flashsale.home.viewholder

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.home.HomeFragmentCommunicator
import com.vallelia.ajio.services.data.flashsale.home.FlashHomeBanner
import com.vallelia.ajio.utility.glide.AjioImageLoader

@StabilityInferred(parameters = 0)
class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private lateinit var flashHome: FlashHomeBanner
    private val bannerImage: ImageView = view.findViewById(R.id.lfsIvBanner)
    private lateinit var homeFragmentCommunicator: HomeFragmentCommunicator

    init {
        // Both the row and the image report to this same onClick, which accepts either view.
        view.setOnClickListener(this)
        bannerImage.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if ((view === bannerImage) || (view === itemView)) {
            // A banner without a link ignores the tap.
            flashHome.linkUrl?.let {
                homeFragmentCommunicator.toWebView(adapterPosition, it)
            }
        }
    }

    fun setData(flashHome: FlashHomeBanner, homeFragmentCommunicator: HomeFragmentCommunicator) {
        this.flashHome = flashHome
        this.homeFragmentCommunicator = homeFragmentCommunicator
        AjioImageLoader.getInstance().loadSrcImageRecentlyViewed(flashHome.imageUrlApp, bannerImage)
    }

}
