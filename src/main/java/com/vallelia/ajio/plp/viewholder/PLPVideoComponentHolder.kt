/*
 * Shows a brand header on a product list as either a still image or an inline video. The video
 * runs through a shared AjioMultiVideoPlayer that hands out one player per adapter position. For
 * video, setData registers this holder as the player's callback, and the player reports state
 * changes back through the AjioVideoPlayerCallback methods. Play and pause come from the host
 * lifecycle, the replay and volume icons, and those callbacks, which share the muted, ended,
 * playing and pendingPlay flags.
 */
package com.vallelia.ajio.plp.viewholder

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.BrandDetails
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.FleekVideoConfig
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil

class PLPVideoComponentHolder(
    itemView: View,
    private val lifecycleOwner: LifecycleOwner?,
    val videoPlayer: AjioMultiVideoPlayer?
) : RecyclerView.ViewHolder(itemView),
    AjioVideoPlayerCallback {

    private lateinit var playerView: PlayerView
    private lateinit var thumbnailImage: ImageView
    private lateinit var replayImage: ImageView
    private lateinit var videoConstraintView: ConstraintLayout
    private lateinit var volumeImage: ImageView
    private lateinit var discoverBrandImage: ImageView
    /**
     * Holds the state the next volume tap will apply, which is the opposite of what the player
     * currently has. It is mirrored into videoModel.isMuted.
     */
    private var muted: Boolean = false
    /**
     * Set when playback reaches the end and cleared only by the replay icon. While it is set, a
     * volume tap flips muted instead of reading the model.
     */
    private var ended: Boolean = false
    private var pageHeader: String = ""
    private var imageUrl: String = ""
    /**
     * Tracks the player's last isPlayingChanged report; play() returns early while it is true.
     */
    private var playing: Boolean = false
    private var videoConfig: FleekVideoConfig? = null
    private var videoModel: VideoModel? = null
    var lastPlayTime: Long = 0L;
    val mainHandler = Handler(Looper.getMainLooper())
    var pendingPlay: Boolean = false
    /**
     * When run, this plays only if pendingPlay is still set. onStateEnded clears that flag, so a
     * run queued after the video ends does nothing.
     */
    val delayedPlayTask = Runnable {
        if (pendingPlay) {
            play()
        }
    }

    init {
        // Views are looked up at construction so the lateinit fields are set before any click or
        // player callback reads them.
        init()
    }

    fun init() {
        videoConfig = AjioVideoUtil.getFlekVideoConfig()
        playerView = itemView.findViewById(R.id.playerView)
        thumbnailImage = itemView.findViewById(R.id.imgThumbnail)
        replayImage = itemView.findViewById(R.id.imgReplay)
        videoConstraintView = itemView.findViewById(R.id.video_constraint_view)
        discoverBrandImage = itemView.findViewById(R.id.iv_discover_brand)
        volumeImage = itemView.findViewById(R.id.imgMuteUnmute)

        replayImage.setOnClickListener {
            // ended is cleared before updateMuteState so the tap takes the non-ended path, and
            // playback restarts from the start that onStateEnded sought to.
            ended = false;
            updateMuteState(true)
            videoPlayer?.getExoPlayer(layoutPosition)?.playWhenReady = true
        }
        volumeImage.setOnClickListener {
            updateMuteState(true)
        }
        lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            override fun onStart(owner: LifecycleOwner) {
                // Resume only when mostly visible and this item is the one currently playing
                val visibilityPercentage = getVisibilityPercentage()
                // Example: an item 400 px tall with 300 px on screen gives 75%, which passes. It
                // then resumes only if the first playback's playingIndex is this position.
                if ((visibilityPercentage > 70f) &&
                    videoPlayer?.getPlayback(0)?.playingIndex == layoutPosition
                ) {
                    if (itemView.isAttachedToWindow) {
                        play()
                    }
                }
            }
        })

    }

    override fun isPlayingChanged(isPlaying: Boolean) {
        this.playing = isPlaying
        if (isPlaying) {
            thumbnailImage.gone()
            // A player that starts while this item is off-window is paused at once.
            if (!itemView.isAttachedToWindow) {
                pause()
            }
        }
    }

    override fun handleThumbnail() {
    }

    override fun onStateEnded() {
        pendingPlay = false
        ended = true
        videoPlayer?.getExoPlayer(layoutPosition)?.seekTo(0)
    }

    override fun onStateNone() {
    }

    override fun onStateBuffering() {
    }

    override fun onStateReady() {
        volumeImage.accessibilityFocus()
        volumeImage.visible()
        // Readiness starts playback immediately and moves accessibility focus to the now visible
        // volume icon.
        videoPlayer?.getExoPlayer(layoutPosition)?.play()
    }

    override fun onStateIdle() {
    }

    fun pause() {
       val isPlaying = videoPlayer?.getExoPlayer(layoutPosition)?.isPlaying ?: false
        // Pauses when the player reports playing or when the item has left the window. A missing
        // player counts as not playing.
        if (!itemView.isAttachedToWindow || isPlaying) {
            videoPlayer?.getExoPlayer(layoutPosition)?.pause()
        }
    }

    fun play() {
        if (playing) {
            return
        }
        if (videoPlayer?.getExoPlayer(layoutPosition)?.isPlaying == false) {
            thumbnailImage.gone()
            videoPlayer.getExoPlayer(layoutPosition)?.play()
        }
    }

    // Applies the current mute state to the player and icon, then flips the stored state
    fun updateMuteState(click: Boolean) {
        // Outside the ended state, a tap reads the model, applies it and stores the opposite, so
        // taps alternate. For example, with the model true, a tap mutes and both values become
        // false; the next tap unmutes and both become true. The player changed is the one at
        // visiblePosition, not layoutPosition.
        if (click) {
            muted = if (ended) {
                !muted
            } else {
                videoModel?.isMuted ?: false
            }
        } else {
            muted = videoModel?.isMuted ?: false
        }
        if (muted) {
            volumeImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_pdp_video_mute
                )
            )
            volumeImage.contentDescription = UiUtils.getString(R.string.video_unmute)
            videoPlayer?.mute(videoPlayer.getExoPlayer(videoPlayer.visiblePosition))
        } else {
            volumeImage.contentDescription = UiUtils.getString(R.string.video_mute)
            videoPlayer?.unMute(videoPlayer.getExoPlayer(videoPlayer.visiblePosition))
            volumeImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_pdp_video_unmute
                )
            )
        }
        muted = !muted
        videoModel?.isMuted = muted
    }

    fun getVisibilityPercentage(): Float {
        val rect = Rect()
        val isVisible = itemView.getLocalVisibleRect(rect)
        val totalHeight = itemView.height
        val visibleHeight = rect.bottom - rect.top
        // Gives the share of the item's height inside its visible rect, from 0 to 100. An
        // off-screen view or a zero height gives 0.
        return if (isVisible && visibleHeight > 0 && totalHeight > 0) {
            (visibleHeight.toFloat() / totalHeight * 100)
        } else {
            0f
        }
    }

    fun setData(brandDetails: BrandDetails?) {
        pageHeader = brandDetails?.pageHeader ?: ""
        imageUrl = brandDetails?.image ?: ""
        // Only the exact string IMAGE selects the still image, with pageHeader as its source. Any
        // other value, including a null brand, takes the video path.
        if (brandDetails?.metaData?.brandPageHeaderMediaType == "IMAGE") {
            videoConstraintView.gone()
            discoverBrandImage.visible()
            volumeImage.gone()
            AjioImageLoader.instance.loadPlpDrawable(
                pageHeader,
                discoverBrandImage
            )
        } else {
            discoverBrandImage.gone()
            volumeImage.visible()
            videoConstraintView.visible()
            AjioImageLoader.instance.loadPlpDrawable(
                imageUrl,
                thumbnailImage
            )
            // A new VideoModel on each bind carries the mute state shared by the player and
            // updateMuteState.
            videoModel = VideoModel()
            val shouldPlay = videoConfig?.shouldPlayOnMute ?: false
            videoModel?.isMuted = shouldPlay
            muted = shouldPlay
            val key = videoPlayer?.getKey(pageHeader, layoutPosition) ?: ""
            videoPlayer?.initWithMedia(
                layoutPosition,
                playerView,
                pageHeader,
                null,
                this@PLPVideoComponentHolder,
                key,
                videoModel,
                false
            )
            // Sound and icon are the opposite of muted. With shouldPlayOnMute true, the player is
            // unmuted and muted stays true, so the first volume tap mutes it, which matches the
            // rule updateMuteState keeps.
            if (muted) {
                volumeImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_pdp_video_unmute
                    )
                )
                volumeImage.contentDescription = UiUtils.getString(R.string.video_unmute)
                videoPlayer?.unMute(videoPlayer.getExoPlayer(videoPlayer.visiblePosition))
            } else {
                volumeImage.setImageDrawable(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_pdp_video_mute
                    )
                )
                videoPlayer?.mute(videoPlayer.getExoPlayer(videoPlayer.visiblePosition))
                volumeImage.contentDescription = UiUtils.getString(R.string.video_mute)
            }
        }

    }


}
