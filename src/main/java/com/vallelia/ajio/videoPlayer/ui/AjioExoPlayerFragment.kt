package com.vallelia.ajio.videoPlayer.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.model.VideoModel
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import unnamed.AccessibilityFocusRunnable3
import unnamed.VideoWatchEventObserver

/**
 * One page of the home page's video carousel: the banner's video, played only while its page is
 * the visible one (imVisibleNow / imHiddenNow from VideoAutoPlayHelper), muted until the user
 * unmutes it; a tap opens the banner's link.
 */
class AjioExoPlayerFragment : Fragment(), AjioVideoPlayerCallback {

    var ajioVideoPlayer: AjioVideoPlayer? = null
    var bannerData: BannerData? = null
    var videoModel: VideoModel? = null
    var homeComponentClickListener: HomeComponentClickListener? = null

    /** "row|position" of the banner, sent with the video events. */
    var videoPosition: String = ""
    var isWatchEventLogged: Boolean = false
    var isUserMuted: Boolean = true

    /** Seconds the video has been visible, counted by timerRunnable. */
    var elapsedSeconds: Int = 0
    val timerHandler = Handler(Looper.getMainLooper())
    val timerRunnable: Runnable = AccessibilityFocusRunnable3(this, 15)

    private var playerView: PlayerView? = null
    private var muteButton: ImageView? = null
    private var thumbnail: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.video_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.playerView)
        muteButton = view.findViewById(R.id.img_mute)
        thumbnail = view.findViewById(R.id.img_thumbnail)
        val url = bannerData?.bannerUrl
        videoModel = url?.let { AjioVideoUtil.videoMap[it] } ?: VideoModel(url = url, isMuted = true)
        isUserMuted = videoModel?.isMuted ?: true
        muteButton?.setOnClickListener {
            isUserMuted = !isUserMuted
            manageMuteUnmute()
        }
        view.setOnClickListener { homeComponentClickListener?.onVideoComponentClick(bannerData?.bannerUrl) }
        val player = AjioVideoPlayer(view.context, playerView, this, url)
        ajioVideoPlayer = player
        player.durationProgressData.observe(viewLifecycleOwner, VideoWatchEventObserver(this))
    }

    /** Applies the mute state of the user's choice to the player and the button. */
    fun manageMuteUnmute() {
        val muted = isUserMuted
        if (muted) ajioVideoPlayer?.mute() else ajioVideoPlayer?.unMute()
        muteButton?.setImageResource(if (muted) R.drawable.ic_mute else R.drawable.ic_unmute)
        videoModel?.isMuted = muted
    }

    /** The page became the visible one: the video plays from where it stopped. */
    fun imVisibleNow() {
        val player = ajioVideoPlayer ?: return
        player.initializePlayer(true, videoModel?.playbackPosition ?: 0L, 0)
        manageMuteUnmute()
        timerHandler.removeCallbacks(timerRunnable)
        timerHandler.postDelayed(timerRunnable, 1000)
    }

    /** Counts the seconds the video is visible again, from the next second. */
    fun startTimer() {
        timerHandler.removeCallbacks(timerRunnable)
        timerHandler.postDelayed(timerRunnable, 1000)
    }

    fun stopTimer() {
        timerHandler.removeCallbacks(timerRunnable)
    }

    /** The page left the screen: the video stops and its position is kept. */
    fun imHiddenNow() {
        timerHandler.removeCallbacks(timerRunnable)
        val player = ajioVideoPlayer ?: return
        videoModel?.playbackPosition = player.player?.currentPosition ?: 0L
        player.pause()
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        thumbnail?.visibility = View.GONE
    }

    override fun onStateBuffering() {}

    override fun onStateEnded() {
        videoModel?.playbackPosition = 0L
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {}

    override fun handleThumbnail() {
        thumbnail?.visibility = View.VISIBLE
    }

    override fun onPause() {
        imHiddenNow()
        super.onPause()
    }

    override fun onDestroyView() {
        timerHandler.removeCallbacks(timerRunnable)
        ajioVideoPlayer?.releasePlayer()
        ajioVideoPlayer = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(bannerData: BannerData, listener: HomeComponentClickListener): AjioExoPlayerFragment {
            val fragment = AjioExoPlayerFragment()
            // BannerData is not parcelable: the page keeps the instance it was built with.
            fragment.bannerData = bannerData
            fragment.homeComponentClickListener = listener
            return fragment
        }
    }
}
