package com.vallelia.ajio.stl.viewHolder

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.databinding.ShopTheLookProductsLoaderBinding
import com.vallelia.ajio.databinding.ShopTheLookProductsLoaderLuxBinding
import com.vallelia.ajio.databinding.ShopTheLookSwipeViewLayoutBinding
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.stl.adapter.ShopTheLookProductListAdapter
import com.vallelia.ajio.stl.events.ShopTheLookEvents
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.stl.view.ShopTheLookItemLayout
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import unnamed.ShopTheLookBannerRunnable
import unnamed.ShopTheLookReplayClickListener
import unnamed.SwitchTouchListener

/**
 * One page of the shop-the-look screen: the banner (an image, or a video played in the screen's
 * shared player at this page's position) with the look's products below it. Holding a finger on
 * the video pauses it and hides the overlays until the finger is lifted; a tap plays or pauses it.
 * A one-second tick counts the seconds watched and logs the watch event at three seconds.
 */
class ShopTheLookBannerDetailsViewHolder(
    itemView: View,
    private val lifecycleOwner: LifecycleOwner,
    val autoPlayHelper: AjioMultiVideoPlayer,
    private val stlViewModel: ShopTheLookViewModel
) : RecyclerView.ViewHolder(itemView), AjioVideoPlayerCallback {

    val recyclerViewItemLayout: ShopTheLookItemLayout = itemView.findViewById(R.id.stlItemLayout)
    val imgBanner: ImageView = itemView.findViewById(R.id.stlBannerIv)
    val playerView: PlayerView = itemView.findViewById(R.id.playerView)
    val imgReplay: ImageView = itemView.findViewById(R.id.imgReplay)
    val imgVolume: ImageView = itemView.findViewById(R.id.imgVolume)
    val seekbar: ProgressBar = itemView.findViewById(R.id.seekbar)
    val progressBar: ProgressBar = itemView.findViewById(R.id.stlProgressBar)
    val txtDuration: TextView = itemView.findViewById(R.id.txt_duration)
    val topLayout: View = itemView.findViewById(R.id.stlTopLayout)
    val productCountTv: TextView = itemView.findViewById(R.id.productCountTv)
    val productsRv: RecyclerView = itemView.findViewById(R.id.stlProductsRv)
    private val productsLoaderContainer: FrameLayout = itemView.findViewById(R.id.stlProductsLoaderFl)
    private val swipeContainer: FrameLayout = itemView.findViewById(R.id.stlSwipeFl)

    lateinit var bannerData: BannerData

    /** The adapter position this holder was last bound at. */
    var holderPosition: Int = 0

    /** The banner's position, as the video events report it. */
    val itemPosition: Int
        get() = holderPosition

    var isReplayClicked = false

    /** Set once the top layout has been shown after the first seconds with TalkBack on. */
    var topFold = false

    /** Seconds played since the video (re)started, for the three-second watch event. */
    var playedSeconds: Long = 0L

    /** Seconds the video played while this page was shown, for the view-time event. */
    var elapsedSeconds: Long = 0L

    private var viewStartTime: Long = 0L

    val longPressHandler = Handler(Looper.getMainLooper())
    val progressHandler = Handler(Looper.getMainLooper())
    val longPressDuration: Int = ViewConfiguration.getLongPressTimeout()
    val longPressRunnable: Runnable = ShopTheLookBannerRunnable(this, 1)
    private val longPressStartRunnable: Runnable = ShopTheLookBannerRunnable(this, 0)
    val progressRunnable: Runnable = ShopTheLookBannerRunnable(this, 2)
    private var isLongPressed = false

    private var productListAdapter: ShopTheLookProductListAdapter? = null
    private val events = ShopTheLookEvents()

    init {
        playerView.useController = false
        recyclerViewItemLayout.setOverlayViews(topLayout, swipeContainer, imgReplay, txtDuration)
        // The screen hides and shows its own controls with the page's overlays.
        recyclerViewItemLayout.onLongPressChanged = {
            if (it) isLongPressed = true
            stlViewModel.longPressState.value = it
        }
        recyclerViewItemLayout.setOnTouchListener(LongPressTouchListener())
        recyclerViewItemLayout.setOnClickListener(ShopTheLookReplayClickListener(this, 0))
        imgReplay.setOnClickListener(ShopTheLookReplayClickListener(this, 1))
        imgVolume.setOnClickListener { updateMute(!muteState) }
        // Touches on the products panel stay there and never reach the banner under it.
        topLayout.setOnTouchListener(SwitchTouchListener(6))
        productsRv.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        autoPlayHelper.seekBarProgressData.observe(lifecycleOwner) {
            if (isCurrentVideo()) seekbar.progress = it
        }
        autoPlayHelper.durationProgressData.observe(lifecycleOwner) {
            if (isCurrentVideo()) txtDuration.text = AjioVideoUtil.calculateTimeLeft(it)
        }
    }

    fun setData(
        position: Int,
        banner: BannerData,
        shouldShowSwipeLayout: Boolean,
        products: List<Product>?,
        productClickListener: ProductClickListener
    ) {
        // A rebind of the same banner (new products, swipe hint) keeps the video where it is.
        val sameBanner = this::bannerData.isInitialized && bannerData === banner && holderPosition == position
        holderPosition = position
        bannerData = banner
        bindProducts(products, productClickListener)
        bindSwipeLayout(shouldShowSwipeLayout)
        if (sameBanner) return

        isReplayClicked = false
        topFold = false
        playedSeconds = 0L
        elapsedSeconds = 0L
        viewStartTime = System.currentTimeMillis()
        progressHandler.removeCallbacks(progressRunnable)

        imgBanner.visible()
        imgBanner.contentDescription = banner.altText
        AjioImageLoader.getInstance().loadSrcHomeImage(banner.bannerUrl, imgBanner, altText = banner.altText)
        productCountTv.text = "${banner.productCount ?: 0} Products"

        if (isVideoBanner()) {
            setUpVideo(position)
            // With TalkBack on, the products panel of a video comes after its first seconds.
            setTopLayoutVisibility(!AppUtils.getInstance().checkIfTalkbackServiceEnabled())
        } else {
            playerView.gone()
            imgReplay.gone()
            imgVolume.gone()
            seekbar.gone()
            progressBar.gone()
            txtDuration.gone()
            setTopLayoutVisibility(true)
        }
        if (position == autoPlayHelper.visiblePosition) onPageShown()
    }

    /** Whether this page's banner is a video that the screen may play. */
    fun isVideoBanner(): Boolean =
        this::bannerData.isInitialized &&
            AjioVideoUtil.isBannerVideoType(bannerData.dynamicPageMetadata?.duration) &&
            !bannerData.dynamicPageMetadata?.extendedUrl.isNullOrEmpty() &&
            AjioVideoUtil.isVideoEnableOnSTL() != false

    private fun isCurrentVideo(): Boolean =
        this::bannerData.isInitialized && autoPlayHelper.visiblePosition == holderPosition && isVideoBanner()

    private fun videoName(): String = bannerData.dynamicPageMetadata?.extendedUrl?.getVideoName() ?: ""

    private fun setUpVideo(position: Int) {
        val url = bannerData.dynamicPageMetadata?.extendedUrl
        playerView.visible()
        seekbar.visible()
        imgVolume.visible()
        imgReplay.gone()
        progressBar.visible()
        if (autoPlayHelper.shouldShowDuration(bannerData.videoSettings)) txtDuration.visible() else txtDuration.gone()
        val key = autoPlayHelper.getKey(url, position)
        autoPlayHelper.initWithMedia(position, playerView, url, HashMap(), this, key, AjioVideoUtil.videoMap[key])
        updateMute(muteState, false)
    }

    /** The page became the one shown: its video starts if its settings ask for auto play. */
    fun onPageShown() {
        viewStartTime = System.currentTimeMillis()
        if (!isVideoBanner()) return
        if (autoPlayHelper.shouldAutoPlay(bannerData.videoSettings)) {
            playVideo()
        } else {
            imgReplay.visible()
        }
    }

    private fun bindProducts(products: List<Product>?, productClickListener: ProductClickListener) {
        // The list is loading until the banner's products are known.
        if (products.isNullOrEmpty()) {
            productsRv.gone()
            if (productsLoaderContainer.childCount == 0) {
                val inflater = LayoutInflater.from(itemView.context)
                if (LuxeUtil.isLuxeEnabled()) {
                    ShopTheLookProductsLoaderLuxBinding.inflate(inflater, productsLoaderContainer, true)
                } else {
                    ShopTheLookProductsLoaderBinding.inflate(inflater, productsLoaderContainer, true)
                }
            }
            productsLoaderContainer.visible()
            return
        }
        productsLoaderContainer.gone()
        productsRv.visible()
        productListAdapter = ShopTheLookProductListAdapter(bannerData, products, productClickListener)
        productsRv.adapter = productListAdapter
    }

    private fun bindSwipeLayout(shouldShowSwipeLayout: Boolean) {
        if (shouldShowSwipeLayout) {
            if (swipeContainer.childCount == 0) {
                ShopTheLookSwipeViewLayoutBinding.inflate(LayoutInflater.from(itemView.context), swipeContainer, true)
            }
            swipeContainer.visible()
        } else {
            swipeContainer.gone()
        }
    }

    fun setTopLayoutVisibility(isVisible: Boolean) {
        if (isVisible) topLayout.visible() else topLayout.gone()
    }

    /**
     * A tap on the banner plays or pauses its video; [fromLongPress] (the end of a hold) only
     * resumes it. An image banner has nothing to play.
     */
    fun handleBannerClick(fromLongPress: Boolean) {
        if (!isVideoBanner()) return
        val exoPlayer = autoPlayHelper.getSafeExoPlayer(holderPosition)
        val play = fromLongPress || exoPlayer?.isPlaying != true
        if (play) playVideo() else pauseVideo()
        if (!fromLongPress) {
            VideoComponentEvents.getInstance().logPlayPauseEvent(
                videoName(), autoPlayHelper.shouldAutoPlay(bannerData.videoSettings), itemPosition, null, null,
                true, play, EVENT_CATEGORY, EVENT_ACTION
            )
        }
    }

    fun playVideo() {
        val exoPlayer = autoPlayHelper.getSafeExoPlayer(holderPosition) ?: return
        imgReplay.gone()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
    }

    /** Pauses the video; during a hold ([fromLongPress]) the controls are already hidden. */
    fun pauseVideo(fromLongPress: Boolean = false) {
        autoPlayHelper.getSafeExoPlayer(holderPosition)?.let { if (it.isPlaying) it.pause() }
        progressHandler.removeCallbacks(progressRunnable)
        if (!fromLongPress) longPressHandler.removeCallbacks(longPressStartRunnable)
    }

    /** The hold ended: the controls come back and the video plays on. */
    fun resumeVideo() {
        if (!isVideoBanner()) return
        seekbar.visible()
        imgVolume.visible()
        progressBar.gone()
        handleBannerClick(true)
    }

    /** Starts the video again from its beginning; [fromUser] logs the replay. */
    fun replayBanner(fromUser: Boolean) {
        val exoPlayer = autoPlayHelper.getSafeExoPlayer(holderPosition) ?: return
        playedSeconds = 0L
        imgReplay.gone()
        exoPlayer.seekTo(0)
        exoPlayer.playWhenReady = true
        exoPlayer.play()
        if (fromUser) {
            VideoComponentEvents.getInstance().logReplayEvent(
                false, videoName(), autoPlayHelper.shouldAutoPlay(bannerData.videoSettings), itemPosition,
                EVENT_CATEGORY, EVENT_ACTION, "minimised"
            )
        }
    }

    /** Mutes or unmutes the video; the choice carries over to the next banners. */
    fun updateMute(mute: Boolean, log: Boolean = true) {
        val exoPlayer = autoPlayHelper.getSafeExoPlayer(holderPosition)
        if (mute) autoPlayHelper.mute(exoPlayer) else autoPlayHelper.unMute(exoPlayer)
        imgVolume.setImageDrawable(
            AppCompatResources.getDrawable(
                imgVolume.context, if (mute) R.drawable.ic_pdp_video_mute else R.drawable.ic_pdp_video_unmute
            )
        )
        muteState = mute
        if (log && this::bannerData.isInitialized) {
            VideoComponentEvents.getInstance().logMuteUnMuteEvent(
                EVENT_CATEGORY, true, mute, videoName(), autoPlayHelper.shouldAutoPlay(bannerData.videoSettings),
                itemPosition, EVENT_ACTION
            )
        }
    }

    /** How long the page was looked at: a video's seconds played, else the seconds on screen. */
    fun logVideoViewViewTime() {
        if (!this::bannerData.isInitialized || viewStartTime == 0L) return
        val seconds = if (isVideoBanner()) elapsedSeconds else (System.currentTimeMillis() - viewStartTime) / 1000
        events.pushBannerViewTimeEvent(bannerData.bannerUrl, seconds, itemPosition)
        viewStartTime = 0L
        elapsedSeconds = 0L
    }

    /** The screen was closed on this video banner. */
    fun logCloseEvent() {
        if (!this::bannerData.isInitialized) return
        VideoComponentEvents.getInstance().logCloseVideoEvent(
            videoName(), autoPlayHelper.shouldAutoPlay(bannerData.videoSettings), itemPosition,
            EVENT_CATEGORY, EVENT_ACTION
        )
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        progressBar.gone()
        imgBanner.gone()
    }

    override fun onStateBuffering() {
        progressBar.visible()
    }

    override fun onStateEnded() {
        progressHandler.removeCallbacks(progressRunnable)
        if (autoPlayHelper.shouldLoop(bannerData.videoSettings)) {
            replayBanner(false)
        } else {
            imgReplay.visible()
        }
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {
        progressHandler.removeCallbacks(progressRunnable)
        if (isPlaying) {
            imgReplay.gone()
            progressHandler.postDelayed(progressRunnable, 1000L)
        }
    }

    override fun handleThumbnail() {
        imgBanner.visible()
    }

    /**
     * A finger held on a video banner starts the long press (after the tap timeout, then the
     * rest of the long-press time); lifting it ends the hold. A short touch stays a click.
     */
    private inner class LongPressTouchListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (!isVideoBanner()) return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    isLongPressed = false
                    longPressHandler.postDelayed(longPressStartRunnable, ViewConfiguration.getTapTimeout().toLong())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    longPressHandler.removeCallbacks(longPressStartRunnable)
                    longPressHandler.removeCallbacks(longPressRunnable)
                    if (isLongPressed) {
                        isLongPressed = false
                        view.isPressed = false
                        recyclerViewItemLayout.handleVideoUIOnLongPress(false)
                        // The hold is over: no click follows it.
                        return true
                    }
                }
            }
            return false
        }
    }

    companion object {
        private const val EVENT_CATEGORY = "shop the look video interactions"
        private const val EVENT_ACTION = "video_screen_interaction"

        /** The mute choice the banners share, so the next video keeps it. */
        @JvmStatic
        var muteState: Boolean = false
    }
}
