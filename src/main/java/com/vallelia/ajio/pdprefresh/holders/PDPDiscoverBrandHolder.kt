/*
 * Fills the brand block in a fixed order: bindView looks up every view, then setData reads the
 * brand and decides whether there is a video. Every play, pause, replay and mute path reaches its
 * ExoPlayer through pdpVideoPlayer at the index taken from videoPosition. Player callbacks swap
 * the thumbnail and the play, pause and replay icons, and start or cancel watchTimer on the
 * main-thread handler. registerBroadcastReceiver and unRegisterBroadcastReceiver form a pair,
 * guarded by receiverRegistered. videoModel carries the mute flag and progress, and is shared with
 * AjioVideoUtil.videoMapKyp under the player's key.
 */
package com.vallelia.ajio.pdprefresh.holders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.epoxy.EpoxyHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment
import com.vallelia.ajio.pdprefresh.callbacks.DiscoverBrandCallback
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.controller.NewPDPController
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.MediaAction
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import com.vallelia.ajio.videoPlayer.util.VideoPlayerConstants
import dagger.hilt.android.internal.managers.FragmentComponentManager
import unnamed.BrandHolderClickListener
import unnamed.CallbackLambda
import unnamed.VideoWatchTimer

/**
 * Epoxy holder of the product page's "discover the brand" block: the brand's logo, name and
 * description, its header video (played inline in the page's shared player at videoPosition, or
 * full screen), and the view-store / view-all-products actions. A one-second timer counts the
 * seconds watched and logs the watch event; the page's media-stop broadcast pauses the video.
 */
class PDPDiscoverBrandHolder(
    val infoProvider: PDPInfoProvider?,
    val brandActionListener: DiscoverBrandCallback,
    val pdpVideoPlayer: AjioMultiVideoPlayer,
    val newPDPController: NewPDPController,
    val videoPosition: Long
) : EpoxyHolder(), AjioVideoPlayerCallback {

    /**
     * All of these are assigned in bindView; reading any of them before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentView: View
    lateinit var playerView: PlayerView
    lateinit var imgThumbnail: ImageView
    lateinit var imgBrandLogo: ImageView
    lateinit var imgPlay: ImageView
    lateinit var imgPause: ImageView
    lateinit var imgReplay: ImageView
    lateinit var imgVolume: ImageView
    lateinit var imgFullScreen: ImageView
    lateinit var txtDuration: TextView
    lateinit var txtBrandName: TextView
    lateinit var txtBrandDescription: TextView
    lateinit var txtViewStore: TextView
    lateinit var txtViewAllProducts: TextView

    val eventConstants = EventConstants

    /**
     * Null when the brand has no pageHeader or an empty one; startVideo and openFullScreen then
     * return at once.
     */
    var videoUrl: String? = null
    var videoId: String? = null
    var videoName: String? = null
    /**
     * Created the first time startVideo runs (from the saved map entry, or muted) or by
     * saveVideoProgress. After that the same instance is kept, and it carries the mute flag and
     * progress.
     */
    var videoModel: VideoModel? = null
    var isReplayPressed = false
    /**
     * Set true by startVideo and cleared only when playback ends.
     */
    var isPlayingInline = false
    /**
     * Written by pauseVideo from its argument and cleared by startVideo.
     */
    var isVideoPausedWithAutoPlay = false
    var talkbackHandled = false
    var watchedSeconds = 0

    /**
     * Bound to the main looper, so the posted runnables run on the UI thread that owns these
     * views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 1000 ms after playback starts, in isPlayingChanged. It is removed on pause, on end,
     * on any playing change and in unRegisterBroadcastReceiver.
     */
    val watchTimer: Runnable = VideoWatchTimer(this, 0)
    /**
     * Only ever cancelled here, in unRegisterBroadcastReceiver.
     */
    private val delayedUpdate: Runnable = VideoWatchTimer(this, 1)
    private val durationTick = CallbackLambda(this, 4)
    /**
     * Passes each Long from durationProgressData to durationTick. Keeping one instance lets
     * removeObserver detach exactly the observer that was added.
     */
    private val durationObserver = Observer<Long> { durationTick.onDurationTick(it) }
    /**
     * Makes registering and unregistering idempotent: a second register is skipped, and an
     * unregister without a register does nothing.
     */
    private var receiverRegistered = false

    /**
     * False when the shared player has no ExoPlayer at this position yet.
     */
    val isVideoPlaying: Boolean
        get() = pdpVideoPlayer.getExoPlayer(currentVideoPosition())?.isPlaying == true

    private val mediaStopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only a STOP action pauses. It passes false, so isVideoPausedWithAutoPlay is cleared
            // rather than set.
            if (intent?.getSerializableExtra(VideoPlayerConstants.ACTION_TYPE) == MediaAction.STOP) {
                pauseVideo(false)
            }
        }
    }

    /**
     * Only looks up views; setData fills them and wires the listeners.
     */
    override fun bindView(itemView: View) {
        parentView = itemView
        playerView = itemView.findViewById(R.id.video_discover_brand)
        imgThumbnail = itemView.findViewById(R.id.imgThumbnail)
        imgBrandLogo = itemView.findViewById(R.id.iv_discover_brand)
        imgPlay = itemView.findViewById(R.id.imgPlay)
        imgPause = itemView.findViewById(R.id.imgPause)
        imgReplay = itemView.findViewById(R.id.imgReplay)
        imgVolume = itemView.findViewById(R.id.imgVolume)
        imgFullScreen = itemView.findViewById(R.id.imgFullScreen)
        txtDuration = itemView.findViewById(R.id.txtDuration)
        txtBrandName = itemView.findViewById(R.id.txt_brand_name)
        txtBrandDescription = itemView.findViewById(R.id.txt_brand_description)
        txtViewStore = itemView.findViewById(R.id.txt_view_store)
        txtViewAllProducts = itemView.findViewById(R.id.txt_product_count)
    }

    /** The position of the brand video in the page's shared player. */
    fun currentVideoPosition(): Int = videoPosition.toInt()

    /** Fills the block from the product's brand and wires its actions. */
    fun setData() {
        val brand = infoProvider?.brandResponse()?.brand
        txtBrandName.text = brand?.name.orEmpty()
        txtBrandDescription.text = brand?.description.orEmpty()
        AjioImageLoader.getInstance().loadImage(brand?.logo, imgBrandLogo)

        // An empty pageHeader counts as no video: "" becomes null, the video controls are hidden,
        // and only the brand image is loaded into the thumbnail.
        videoUrl = brand?.pageHeader?.takeIf { it.isNotEmpty() }
        videoName = videoUrl?.getVideoName()
        videoId = brand?.id
        if (videoUrl == null) {
            playerView.gone()
            imgPlay.gone()
            imgVolume.gone()
            imgFullScreen.gone()
            AjioImageLoader.getInstance().loadImage(brand?.image, imgThumbnail)
        } else {
            playerView.visible()
            imgPlay.visible()
            // With a video, the thumbnail falls back to the video URL when the brand has no image.
            AjioImageLoader.getInstance().loadImage(brand?.image ?: videoUrl, imgThumbnail)
        }
        // Both branches end in the idle look: thumbnail shown, pause and replay hidden.
        imgThumbnail.visible()
        imgPause.gone()
        imgReplay.gone()

        // Each action gets a BrandHolderClickListener built with this holder and its own index, 0
        // to 5.
        txtViewStore.setOnClickListener(BrandHolderClickListener(this, 0))
        txtViewAllProducts.setOnClickListener(BrandHolderClickListener(this, 1))
        imgVolume.setOnClickListener(BrandHolderClickListener(this, 2))
        imgReplay.setOnClickListener(BrandHolderClickListener(this, 3))
        imgFullScreen.setOnClickListener(BrandHolderClickListener(this, 4))
        imgPause.setOnClickListener(BrandHolderClickListener(this, 5))
        // Marks this position as the visible one in the shared player before starting, so a tap
        // starts this video.
        imgPlay.setOnClickListener {
            pdpVideoPlayer.visiblePosition = currentVideoPosition()
            startVideo(false)
        }
    }

    /** Sends the brand block's analytics event with the given action. */
    fun fire(action: String) {
        // The bundle carries the brand name and product code, each as an empty string when
        // missing. The event's label is the brand name itself, which may be null.
        val bundle = Bundle()
        bundle.putString("brand_name", infoProvider?.brandResponse()?.brand?.name.orEmpty())
        bundle.putString("product_id", infoProvider?.productCode.orEmpty())
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            EventConstants.EC_DISCOVER_BRAND, action, infoProvider?.brandResponse()?.brand?.name,
            EventConstants.EV_DISCOVER_BRAND, "pdp screen", "pdp screen", null, bundle
        )
    }

    /**
     * Passes the brand code and name straight to the brand action listener.
     */
    fun navigateToOutfitCatalogPage(brandCode: String, brandName: String) {
        brandActionListener.viewAllProductClick(brandCode, brandName)
    }

    /** Starts the brand video inline; a replay starts it from the beginning. */
    fun startVideo(fromReplay: Boolean) {
        // With no video URL, nothing starts and no event is logged.
        val url = videoUrl ?: return
        val key = pdpVideoPlayer.getKey(url, currentVideoPosition())
        // Reuses the model saved in videoMapKyp under this key and builds a muted one only when
        // none is saved. Once set, it is kept for later calls.
        if (videoModel == null) {
            videoModel = AjioVideoUtil.videoMapKyp[key] ?: VideoModel(url = url, isMuted = true)
        }
        pdpVideoPlayer.initWithMedia(
            currentVideoPosition(), playerView, url,
            ajioVideoPlayerCallback = this, key = key, videoModel = videoModel
        )
        val exoPlayer = pdpVideoPlayer.getExoPlayer(currentVideoPosition())
        // A replay seeks to 0 after initWithMedia; a plain start keeps whatever position the
        // player already holds.
        if (fromReplay) exoPlayer?.seekTo(0)
        // Applies the model's mute flag before play(), so the video starts with the right sound.
        applyMute()
        imgThumbnail.gone()
        imgPlay.gone()
        imgReplay.gone()
        imgPause.visible()
        imgVolume.visible()
        imgFullScreen.visible()
        isPlayingInline = true
        isVideoPausedWithAutoPlay = false
        exoPlayer?.playWhenReady = true
        exoPlayer?.play()
        // The second argument is true for a plain start and false for a replay.
        VideoComponentEvents.instance.logPlayPauseEvent(
            videoName, !fromReplay, videoPosition, infoProvider?.productCode, infoProvider?.product?.name,
            false, true, VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction"
        )
    }

    /** Resumes a video the auto-player paused. */
    fun play() {
        // Checks isVideoPlaying first, so a video that is already running is not initialised
        // again.
        if (!isVideoPlaying) startVideo(false)
    }

    /** Pauses the video; byAutoPlay marks a pause of the auto-player (scrolled away), resumed later. */
    fun pauseVideo(byAutoPlay: Boolean) {
        // Pauses only a player that is playing, but stops the watch timer in every case.
        pdpVideoPlayer.getExoPlayer(currentVideoPosition())?.let { if (it.isPlaying) it.pause() }
        handler.removeCallbacks(watchTimer)
        isVideoPausedWithAutoPlay = byAutoPlay
        imgPause.gone()
        // The play icon returns only when there is a video to play.
        if (videoUrl != null) imgPlay.visible()
    }

    /** Flips the video's sound; isAuto marks a change the user did not make (TalkBack). */
    fun updateVideoState(isAuto: Boolean) {
        // A null or false flag becomes true, and true becomes false. With no model the toggle is
        // skipped, yet applyMute still mutes and the event logs the video as not muted.
        videoModel?.isMuted = videoModel?.isMuted != true
        applyMute()
        VideoComponentEvents.instance.logMuteUnMuteEvent(
            VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, false, videoModel?.isMuted == true, videoName,
            isAuto, videoPosition, "pdp_screen_interaction"
        )
    }

    private fun applyMute() {
        val exoPlayer = pdpVideoPlayer.getExoPlayer(currentVideoPosition())
        // A missing model counts as muted; only an explicit false unmutes and shows the unmute
        // icon.
        if (videoModel?.isMuted != false) {
            pdpVideoPlayer.mute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_mute))
        } else {
            pdpVideoPlayer.unMute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_unmute))
        }
    }

    /** With TalkBack on, the video's sound is turned off once it has played a few seconds. */
    fun handleTalkbackPlayback(mute: Boolean) {
        // Only ever mutes: with mute false, or a video already muted, the sound is left as it is.
        // A change made here is logged as automatic.
        if (mute && videoModel?.isMuted != true) updateVideoState(true)
    }

    /** Plays (or pauses) the video once the page has settled, as the auto-player asks. */
    fun runDelayedUpdate(play: Boolean) {
        // A pause from here passes true, so isVideoPausedWithAutoPlay records that the auto-player
        // paused it.
        if (play) play() else pauseVideo(true)
    }

    /** Keeps where the video stands, so the full-screen player or a later bind resumes there. */
    fun saveVideoProgress(key: String, exoPlayer: ExoPlayer?) {
        // Writes into the existing model, or into a new one for the URL. With no player, the
        // position becomes 0 and the volume is kept.
        val model = videoModel ?: VideoModel(url = videoUrl)
        model.playbackPosition = exoPlayer?.currentPosition ?: 0L
        model.currentState = exoPlayer?.playbackState
        model.volume = exoPlayer?.volume ?: model.volume
        // Stored under the given key in the same map that startVideo reads its model from.
        AjioVideoUtil.videoMapKyp[key] = model
        videoModel = model
    }

    /** Opens the brand video in the full-screen player. */
    fun openFullScreen() {
        // Needs a video URL. The key is built from the URL and this position, the same way as in
        // startVideo.
        val url = videoUrl ?: return
        val key = pdpVideoPlayer.getKey(url, currentVideoPosition())
        VideoComponentEvents.instance.logExpandMinimizeEvent(
            true, videoName, false, videoPosition, VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION,
            "pdp_screen_interaction", VideoPlayerConstants.ACTION_FULL_SCREEN
        )
        val fragment = PDPVideoPlayerFullScreenFragment.newInstance(
            KYPMedia(url = url, mediaType = 2), key, infoProvider?.isLuxe == true,
            "" + infoProvider?.productCode, "" + infoProvider?.product?.name
        )
        // The context's activity is cast to AjioHomeActivity; the cast throws in any other
        // activity.
        val activity = FragmentComponentManager.findActivity(parentView.context) as AjioHomeActivity
        activity.addChildFragment(activity.parentFragment, fragment, true, PDPVideoPlayerFullScreenFragment::class.simpleName)
    }

    /** The video left the screen while playing. */
    fun logExitingViewPortEvent() {
        VideoComponentEvents.instance.logPlayPauseEvent(
            videoName, true, videoPosition, infoProvider?.productCode, infoProvider?.product?.name,
            false, false, VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction"
        )
    }

    fun registerBroadcastReceiver() {
        if (receiverRegistered) return
        LocalBroadcastManager.getInstance(parentView.context)
            .registerReceiver(mediaStopReceiver, IntentFilter(VideoPlayerConstants.MEDIA_STOP_NOTIFICATION))
        // The duration observer is attached only if the fragment's view lifecycle owner exists
        // right now; otherwise only the receiver is registered.
        infoProvider?.fragment?.viewLifecycleOwnerLiveData?.value?.let { owner ->
            pdpVideoPlayer.durationProgressData.observe(owner, durationObserver)
        }
        receiverRegistered = true
    }

    fun unRegisterBroadcastReceiver() {
        if (!receiverRegistered) return
        // Removes the receiver, the observer and both pending runnables, so none of them fires
        // after unregistering.
        LocalBroadcastManager.getInstance(parentView.context).unregisterReceiver(mediaStopReceiver)
        pdpVideoPlayer.durationProgressData.removeObserver(durationObserver)
        handler.removeCallbacks(watchTimer)
        handler.removeCallbacks(delayedUpdate)
        receiverRegistered = false
    }

    override fun onStateNone() {}

    /**
     * Once the player reports ready, the thumbnail is hidden.
     */
    override fun onStateReady() {
        imgThumbnail.gone()
    }

    override fun onStateBuffering() {}

    /**
     * At the end, the player is paused and rewound to 0, so the replay button, the only icon left,
     * starts from the beginning.
     */
    override fun onStateEnded() {
        handler.removeCallbacks(watchTimer)
        isPlayingInline = false
        imgPause.gone()
        imgPlay.gone()
        imgReplay.visible()
        pdpVideoPlayer.getExoPlayer(currentVideoPosition())?.apply { pause(); seekTo(0) }
    }

    override fun onStateIdle() {}

    /**
     * Every change first cancels the pending tick, so at most one watchTimer is queued; a start
     * posts it again 1000 ms out.
     */
    override fun isPlayingChanged(isPlaying: Boolean) {
        handler.removeCallbacks(watchTimer)
        if (isPlaying) {
            imgThumbnail.gone()
            handler.postDelayed(watchTimer, 1000)
        }
    }

    override fun handleThumbnail() {
        // Brings the thumbnail back whenever the player asks for it.
        imgThumbnail.visible()
    }

    /** The actions of the brand block's analytics events. */
    object EventConstants {
        const val EC_DISCOVER_BRAND = "discover the brand"
        const val EV_DISCOVER_BRAND = "discover_brand_interactions"
        const val SV_EP_VIEW_STORE_CLICK = "view store"
        const val SV_EP_VIEW_ALL_PRODUCTS_CLICK = "view all products"
    }
}
