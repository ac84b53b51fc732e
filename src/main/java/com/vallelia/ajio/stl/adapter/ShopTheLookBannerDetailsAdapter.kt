/*
 * Shows one full-page item per banner, all sharing one multi-video player and one view model. The
 * first created holder fixes the lifecycle owner used by every later holder. Each bind passes the
 * current product list and swipe flag to the holder. When a holder leaves the window, its video's
 * media, item index and position are saved into the shared maps in AjioVideoUtil under the
 * playback group's key, and then the video is paused.
 */
package com.vallelia.ajio.stl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.stl.viewHolder.ShopTheLookBannerDetailsViewHolder
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

class ShopTheLookBannerDetailsAdapter(
    private val bannersList: List<BannerData>,
    private var products: List<Product>?,
    private val productClickListener: ProductClickListener,
    shouldShowSwipeLayout: Boolean,
    private val ajioVideoPlayer: AjioMultiVideoPlayer,
    private val stlViewModel: ShopTheLookViewModel
) : RecyclerView.Adapter<ShopTheLookBannerDetailsViewHolder>() {
    private lateinit var lifecycleOwner: LifecycleOwner

    var mShouldShowSwipeLayout: Boolean = shouldShowSwipeLayout

    /**
     * Only swaps the list; no notify call is made, so holders see the new products on their next
     * bind.
     */
    fun updateProducts(productList: List<Product>) {
        this.products = productList
    }

    override fun onBindViewHolder(holder: ShopTheLookBannerDetailsViewHolder, position: Int) {
        holder.setData(
            position,
            bannersList[position],
            mShouldShowSwipeLayout,
            products,
            productClickListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopTheLookBannerDetailsViewHolder {
        // The owner is taken from the first parent's context and reused, so that context must
        // implement LifecycleOwner or the cast throws.
        if (this::lifecycleOwner.isInitialized.not()) {
            lifecycleOwner = parent.context as LifecycleOwner
        }
        return ShopTheLookBannerDetailsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.shop_the_look_home_fragment_view,
                parent,
                false
            ),
            lifecycleOwner,
            ajioVideoPlayer,
            stlViewModel
        )
    }

    override fun onViewDetachedFromWindow(holder: ShopTheLookBannerDetailsViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.logVideoViewViewTime()
        // The saved player and banner are looked up by the holder's own position field, while the
        // playback group below is looked up by its layout position.
        val position = holder.holderPosition
        val exoPlayer = ajioVideoPlayer.getSafeExoPlayer(position)
        val bannerData = bannersList[position]
        val playbackGroupEntity = ajioVideoPlayer.getPlayback(holder.layoutPosition)
        val key = playbackGroupEntity?.key
        // Remember the playback state so the video can resume where it stopped
        val videoModel = VideoModel(
            bannerData.dynamicPageMetadata?.extendedUrl,
            exoPlayer?.currentMediaItemIndex,
            exoPlayer?.currentPosition
        )
        // With no playback group for this holder, nothing is saved, but the video is still paused.
        if (key != null) {
            AjioVideoUtil.videoMap.put(key, videoModel)
            AjioVideoUtil.mediaItemMap.put(key, exoPlayer?.currentMediaItem)
        }
        holder.pauseVideo()
    }

    override fun getItemCount(): Int = bannersList.size

    /**
     * Like updateProducts, this sets the flag without notifying, so it applies on later binds.
     */
    fun updateShouldShowSwipeLayout(shouldShowSwipeLayout: Boolean) {
        this.mShouldShowSwipeLayout = shouldShowSwipeLayout
    }
}
