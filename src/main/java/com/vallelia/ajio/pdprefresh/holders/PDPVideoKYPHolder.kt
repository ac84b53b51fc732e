package com.vallelia.ajio.pdprefresh.holders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.airbnb.epoxy.EpoxyHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.VideoComponentEvents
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
import org.json.JSONObject
import unnamed.CallbackLambda
import unnamed.KypVideoClickListener
import unnamed.PDPVideoTimerTask
import unnamed.PdpVideoKypClickListener

/**
 * Epoxy holder of a "know your product" video of the product page. The video plays inline in the
 * page's shared player at this model's position (videoModelPosition); the play and thumbnail open
 * it inline, the full-screen button opens the full-screen player. A one-second timer counts the
 * seconds watched and logs the watch event; the page's media-stop broadcast pauses it.
 */
class PDPVideoKYPHolder(
    val infoProvider: PDPInfoProvider,
    val videoPlayer: AjioMultiVideoPlayer,
    val newPDPController: NewPDPController,
    val videoModelPosition: Long?
) : EpoxyHolder(), AjioVideoPlayerCallback {

    lateinit var parentView: View
    lateinit var playerView: PlayerView
    lateinit var imgThumbnail: ImageView
    lateinit var imgPlay: ImageView
    lateinit var imgPause: ImageView
    lateinit var imgReplay: ImageView
    lateinit var imgVolume: ImageView
    lateinit var imgFullScreen: ImageView
    lateinit var seekbar: ProgressBar
    lateinit var txtDuration: TextView

    /** Whether the full-screen button is offered (remote config "comprehensive_kyp_settings"). */
    val videoSetting: KypVideoSetting = KypVideoSetting.read()

    var kypMedia: KYPMedia? = null
    var currentKey: String? = null
    var videoModel: VideoModel? = null
    var videoId: String? = null
    var playStartTime: Long = 0L
    var isReplayClicked = false
    var isTalkbackHandled = false
    var elapsedSeconds: Long = 0L

    val handler = Handler(Looper.getMainLooper())
    val timerRunnable: Runnable = PDPVideoTimerTask(this, 1)
    private val resumeRunnable: Runnable = PDPVideoTimerTask(this, 0)
    private val durationTick = CallbackLambda(this, 3)
    private val durationObserver = Observer<Long> { durationTick.onDurationTick(it) }
    private val progressObserver = Observer<Int> { seekbar.progress = it }
    private var receiverRegistered = false

    /** Where the video stands, in seconds, for the play/pause events. */
    val videoTime: Long
        get() = (videoPlayer.getExoPlayer(currentIndex())?.currentPosition ?: 0L) / 1000

    /** The video and the screen it plays on, for the watch event. */
    val videoEventInfo: String
        get() = "${videoId.orEmpty()}|${infoProvider.productCode.orEmpty()}"

    private val mediaStopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getSerializableExtra(VideoPlayerConstants.ACTION_TYPE) == MediaAction.STOP) {
                pauseVideo()
            }
        }
    }

    override fun bindView(itemView: View) {
        parentView = itemView
        playerView = itemView.findViewById(R.id.playerView)
        imgThumbnail = itemView.findViewById(R.id.imgThumbnail)
        imgPlay = itemView.findViewById(R.id.imgPlay)
        imgPause = itemView.findViewById(R.id.imgPause)
        imgReplay = itemView.findViewById(R.id.imgReplay)
        imgVolume = itemView.findViewById(R.id.imgVolume)
        imgFullScreen = itemView.findViewById(R.id.imgFullScreen)
        seekbar = itemView.findViewById(R.id.seekbar)
        txtDuration = itemView.findViewById(R.id.txt_duration)
    }

    /** The position of this video in the page's shared player. */
    fun currentIndex(): Int = videoModelPosition?.toInt() ?: 0

    fun getVideoPosition(): Int = currentIndex()

    /** Shows the video's thumbnail and play button, sized to the media's height, and wires its controls. */
    fun setKnowTheProductUi(kypMedia: KYPMedia) {
        this.kypMedia = kypMedia
        videoId = kypMedia.url?.getVideoName()
        kypMedia.height?.toIntOrNull()?.let { height ->
            val layoutParams = parentView.layoutParams
            if (layoutParams != null) {
                layoutParams.height = height
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                parentView.layoutParams = layoutParams
            }
        }
        AjioImageLoader.getInstance().loadImage(kypMedia.url, imgThumbnail)
        imgThumbnail.visible()
        imgPlay.visible()
        imgPause.gone()
        imgReplay.gone()
        seekbar.gone()
        imgVolume.gone()
        imgFullScreen.gone()

        imgPlay.setOnClickListener(KypVideoClickListener(this, kypMedia, 1))
        imgThumbnail.setOnClickListener(KypVideoClickListener(this, kypMedia, 1))
        imgFullScreen.setOnClickListener(KypVideoClickListener(this, kypMedia, 0))
        playerView.setOnClickListener(PdpVideoKypClickListener(this, 0))
        imgReplay.setOnClickListener(PdpVideoKypClickListener(this, 1))
        imgPause.setOnClickListener(PdpVideoKypClickListener(this, 2))
        imgVolume.setOnClickListener { updateMute(videoModel?.isMuted != true) }
    }

    fun registerBroadcastReceiver() {
        if (receiverRegistered) return
        LocalBroadcastManager.getInstance(parentView.context)
            .registerReceiver(mediaStopReceiver, IntentFilter(VideoPlayerConstants.MEDIA_STOP_NOTIFICATION))
        infoProvider.fragment?.viewLifecycleOwnerLiveData?.value?.let { owner ->
            videoPlayer.durationProgressData.observe(owner, durationObserver)
            videoPlayer.seekBarProgressData.observe(owner, progressObserver)
        }
        receiverRegistered = true
    }

    fun unRegisterBroadcastReceiver() {
        if (!receiverRegistered) return
        LocalBroadcastManager.getInstance(parentView.context).unregisterReceiver(mediaStopReceiver)
        videoPlayer.durationProgressData.removeObserver(durationObserver)
        videoPlayer.seekBarProgressData.removeObserver(progressObserver)
        handler.removeCallbacks(timerRunnable)
        handler.removeCallbacks(resumeRunnable)
        receiverRegistered = false
    }

    fun isVideoPlaying(): Boolean = videoPlayer.getExoPlayer(currentIndex())?.isPlaying == true

    /** Plays this video at its position; a replay starts it again from the beginning. */
    fun playVideo(fromReplay: Boolean) {
        val exoPlayer = videoPlayer.getExoPlayer(currentIndex()) ?: return
        if (fromReplay) exoPlayer.seekTo(0)
        imgThumbnail.gone()
        imgPlay.gone()
        imgReplay.gone()
        imgPause.visible()
        exoPlayer.playWhenReady = true
        exoPlayer.play()
    }

    /** Pauses the video if it plays, showing the play button again. */
    fun pauseVideo() {
        videoPlayer.getExoPlayer(currentIndex())?.let { if (it.isPlaying) it.pause() }
        handler.removeCallbacks(timerRunnable)
        imgPause.gone()
        imgPlay.visible()
    }

    /** Resumes (play) or pauses the video, as the timer's resume step asks. */
    fun updatePlayback(play: Boolean) {
        if (play) playVideo(false) else pauseVideo()
    }

    /** Mutes or unmutes the video, keeping the icon and the shared mute state in step. */
    fun updateMute(mute: Boolean) {
        val exoPlayer = videoPlayer.getExoPlayer(currentIndex())
        if (mute) {
            videoPlayer.mute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_mute))
        } else {
            videoPlayer.unMute(exoPlayer)
            imgVolume.setImageDrawable(AppCompatResources.getDrawable(imgVolume.context, R.drawable.ic_pdp_video_unmute))
        }
        videoModel?.isMuted = mute
        muteState = mute
        VideoComponentEvents.instance.logMuteUnMuteEvent(
            VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, false, mute, videoId, false, videoTime,
            "pdp_screen_interaction"
        )
    }

    /** Shows the player's controls; autoHide hides them again after three seconds. */
    fun showControls(autoHide: Boolean) {
        seekbar.visible()
        imgVolume.visible()
        if (isVideoPlaying()) imgPause.visible() else imgPlay.visible()
        if (videoSetting.fullScreen == true) imgFullScreen.visible()
        if (autoHide) {
            handler.postDelayed({ if (isVideoPlaying()) imgPause.gone() }, 3000)
        }
    }

    /** Keeps where the video stands before the full-screen player takes it over. */
    fun saveFullScreenState(key: String, exoPlayer: ExoPlayer?, kypMedia: KYPMedia) {
        saveState(key, exoPlayer, kypMedia, true)
    }

    /** Keeps where the video stands when another video takes the inline player. */
    fun saveExitState(key: String, exoPlayer: ExoPlayer?, kypMedia: KYPMedia) {
        saveState(key, exoPlayer, kypMedia, false)
    }

    private fun saveState(key: String, exoPlayer: ExoPlayer?, kypMedia: KYPMedia, fullScreen: Boolean) {
        val model = AjioVideoUtil.videoMapKyp[key] ?: VideoModel()
        model.url = kypMedia.url
        model.currentState = exoPlayer?.playbackState
        model.playbackPosition = exoPlayer?.currentPosition ?: 0L
        model.isMuted = exoPlayer?.volume == 0f
        model.volume = exoPlayer?.volume ?: model.volume
        model.isFullScreen = fullScreen
        AjioVideoUtil.videoMapKyp[key] = model
        videoModel = model
    }

    /** The video left the screen while playing: logged as a pause that was not the user's. */
    fun logExitingViewPortEvent() {
        VideoComponentEvents.instance.logPlayPauseEvent(
            videoId, true, videoTime, infoProvider.productCode, infoProvider.product?.name, false, false,
            VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction"
        )
    }

    /** The video's thumbnail was shown on the page. */
    fun logVideoThumbnailEvent() {
        val bundle = Bundle()
        bundle.putString("video_name", videoId.orEmpty())
        bundle.putString("product_id", infoProvider.productCode.orEmpty())
        bundle.putString("video_position", videoModelPosition?.toString().orEmpty())
        AnalyticsManager.getInstance().newCustomEventsRevamp.newPushCustomEvent(
            VideoPlayerConstants.EC_PDP_SCREEN_INTERACTION, "pdp_screen_interaction",
            VideoPlayerConstants.VIDEO_IMPRESSION, "video_interactions", "pdp screen", "pdp screen",
            null, bundle
        )
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        imgThumbnail.gone()
        imgReplay.gone()
    }

    override fun onStateBuffering() {}

    override fun onStateEnded() {
        handler.removeCallbacks(timerRunnable)
        imgPause.gone()
        imgPlay.gone()
        imgReplay.visible()
        videoPlayer.getExoPlayer(currentIndex())?.playWhenReady = false
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {
        handler.removeCallbacks(timerRunnable)
        if (isPlaying) {
            imgThumbnail.gone()
            imgPlay.gone()
            imgPause.visible()
            handler.postDelayed(timerRunnable, 1000)
        }
    }

    override fun handleThumbnail() {
        imgThumbnail.visible()
    }

    /** The remote-config settings of the KYP videos' controls. */
    class KypVideoSetting(val fullScreen: Boolean? = true) {
        companion object {
            fun read(): KypVideoSetting = try {
                val settings = JSONObject(FirebaseRemoteConfig.getInstance().getString("comprehensive_kyp_settings"))
                    .optJSONObject("videoSettings")
                KypVideoSetting(if (settings != null && settings.has("fullScreen")) settings.optBoolean("fullScreen") else true)
            } catch (e: Exception) {
                KypVideoSetting()
            }
        }
    }

    companion object {
        /** The mute state the KYP videos share, so the next video keeps the user's choice. */
        @JvmStatic
        var muteState: Boolean = false
    }
}
