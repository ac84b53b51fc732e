/*
 * Plays the home page's video banner full screen, going on from the playback saved in
 * AjioVideoUtil.videoMap under the key passed in the arguments. onCreate reads the key, the CTA,
 * the url and the mute state. onViewCreated binds the views, shows the shop button only for an
 * enabled CTA with text, gives each control an AjioVideoFullScreenClickListener told apart by an
 * index, and then builds the player. The player reports its states back through the
 * AjioVideoPlayerCallback methods, which switch the thumbnail and the replay icon.
 */
package com.vallelia.ajio.videoPlayer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.R
import com.vallelia.ajio.kmm.shared.model.home.CTASettings
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AjioVideoFullScreenClickListener
import unnamed.VideoDurationObserver

/**
 * The home page's video banner in full screen: it goes on from where the banner stopped (the
 * state saved under the key), with mute, replay, close and the banner's shop CTA.
 */
@AndroidEntryPoint
class AjioVideoPlayerFullScreenFragment : Hilt_AjioVideoPlayerFullScreenFragment(), AjioVideoPlayerCallback {

    /**
     * Set only by initPlayer, which returns early without a context, so onPause and onDestroyView
     * check isInitialized before using it.
     */
    lateinit var ajioVideoPlayer: AjioVideoPlayer
    var bannerData: BannerData? = null
    var ctaSettings: CTASettings? = null
    var videoUrl: String? = null
    /**
     * Read from the arguments in onCreate; it keys AjioVideoUtil.videoMap for the saved url, mute
     * state and position.
     */
    private var videoKey: String? = null

    lateinit var btnShop: TextView
    lateinit var imgReplay: ImageView
    lateinit var imgThumbnail: ImageView
    lateinit var txtDuration: TextView
    private var imgMute: ImageView? = null
    private var playerView: PlayerView? = null
    /**
     * The views that setLayoutVisibilityOnTouch shows and hides together; listOfNotNull drops any
     * the layout lacks.
     */
    private var controls: List<View> = emptyList()

    /**
     * Starts from the saved mute state, or false with none; manageMuteUnmute flips it after
     * applying the opposite state.
     */
    var isVideoMuted: Boolean = false
    var replayAndCloseClicked: Boolean = false
    var isVideoWatchLogged: Boolean = false
    var shouldLogVideoEvents: Boolean = true

    /** Analytics labels of this banner: its id, and its id with the full-screen place. */
    val eventLabel: String
        get() = getBannerId(bannerData?.bannerUrl ?: "")
    /**
     * For example, "c.mp4 | full screen" for a banner whose id is "c.mp4".
     */
    val watchEventDetail: String
        get() = "$eventLabel | full screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoKey = arguments?.getString(ARG_KEY)
        // The shared CTA wins over the banner's own. bannerData is null after the fragment is
        // recreated from saved state, since only the key is in the arguments.
        ctaSettings = AjioVideoUtil.ctaSetting ?: bannerData?.ctaSettings
        val saved = videoKey?.let { AjioVideoUtil.videoMap[it] }
        // The saved url comes first, so the video matches the banner's saved state; the banner's
        // url is the fallback.
        videoUrl = saved?.url ?: bannerData?.bannerUrl
        isVideoMuted = saved?.isMuted ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ajio_video_player_full_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.playerView)
        btnShop = view.findViewById(R.id.btn_shop)
        imgReplay = view.findViewById(R.id.img_replay)
        imgThumbnail = view.findViewById(R.id.img_thumbnail)
        txtDuration = view.findViewById(R.id.txt_duration)
        imgMute = view.findViewById(R.id.img_mute)
        controls = listOfNotNull(btnShop, txtDuration, imgMute, view.findViewById(R.id.img_close))
        val cta = ctaSettings
        // The same rule as in setLayoutVisibilityOnTouch: an enabled CTA with non-empty text, else
        // the button stays gone.
        if (cta?.enable == true && !cta.ctaText.isNullOrEmpty()) {
            btnShop.text = cta.ctaText
            btnShop.visibility = View.VISIBLE
        } else {
            btnShop.visibility = View.GONE
        }
        imgReplay.visibility = View.GONE
        imgMute?.setOnClickListener(AjioVideoFullScreenClickListener(this, 0))
        playerView?.setOnClickListener(AjioVideoFullScreenClickListener(this, 1))
        view.setOnClickListener(AjioVideoFullScreenClickListener(this, 2))
        view.findViewById<View>(R.id.img_close)?.setOnClickListener(AjioVideoFullScreenClickListener(this, 3))
        imgReplay.setOnClickListener(AjioVideoFullScreenClickListener(this, 4))
        btnShop.setOnClickListener(AjioVideoFullScreenClickListener(this, 5))
        // Runs last because initPlayer needs playerView and the view lifecycle owner.
        initPlayer()
    }

    /** Builds the player on the saved position of the banner's video and starts it. */
    fun initPlayer() {
        val context = context ?: return
        ajioVideoPlayer = AjioVideoPlayer(context, playerView, this, videoUrl)
        // 0 when there is no key or no saved entry, so the video starts from the beginning.
        val position = videoKey?.let { AjioVideoUtil.videoMap[it]?.playbackPosition } ?: 0L
        ajioVideoPlayer.initializePlayer(true, position, 0)
        if (isVideoMuted) ajioVideoPlayer.mute() else ajioVideoPlayer.unMute()
        ajioVideoPlayer.durationProgressData.observe(viewLifecycleOwner, VideoDurationObserver(this))
    }

    /**
     * A toggle: when isVideoMuted is true it unmutes, shows ic_unmute and sets the flag to false;
     * when false, the reverse.
     */
    fun manageMuteUnmute() {
        if (isVideoMuted) {
            ajioVideoPlayer.unMute()
            imgMute?.setImageResource(R.drawable.ic_unmute)
        } else {
            ajioVideoPlayer.mute()
            imgMute?.setImageResource(R.drawable.ic_mute)
        }
        isVideoMuted = !isVideoMuted
    }

    /** A tap on the video shows the controls, or hides them when they are shown. */
    fun setLayoutVisibilityOnTouch() {
        val show = controls.firstOrNull()?.visibility != View.VISIBLE
        controls.forEach { it.visibility = if (show) View.VISIBLE else View.GONE }
        if (ctaSettings?.enable != true || ctaSettings?.ctaText.isNullOrEmpty()) btnShop.visibility = View.GONE
    }

    /** The banner's id: the last path segment of its URL, without the query. */
    fun getBannerId(bannerUrl: String): String {
        // For "a/b/c.mp4?x=1" the path is "a/b/c.mp4" and the result "c.mp4"; with no slash,
        // lastIndexOf gives -1 and the whole path is returned.
        val path = bannerUrl.substringBefore("?")
        return path.substring(path.lastIndexOf("/") + 1)
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        imgThumbnail.visibility = View.GONE
        imgReplay.visibility = View.GONE
    }

    override fun onStateBuffering() {}

    /**
     * Shows the replay icon at the end; onStateReady hides it again once playback resumes.
     */
    override fun onStateEnded() {
        imgReplay.visibility = View.VISIBLE
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {}

    override fun handleThumbnail() {
        imgThumbnail.visibility = View.VISIBLE
    }

    override fun onPause() {
        if (this::ajioVideoPlayer.isInitialized) ajioVideoPlayer.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        if (this::ajioVideoPlayer.isInitialized) ajioVideoPlayer.releasePlayer()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_KEY = "VIDEO_KEY"

        @JvmStatic
        fun newInstance(bannerData: BannerData?, key: String?): AjioVideoPlayerFullScreenFragment {
            val fragment = AjioVideoPlayerFullScreenFragment()
            val bundle = Bundle()
            // The key may be null; onCreate then finds no saved state and plays the banner's url
            // unmuted from position 0.
            bundle.putString(ARG_KEY, key)
            fragment.arguments = bundle
            // BannerData is not parcelable: the screen keeps the instance it was opened with.
            fragment.bannerData = bannerData
            return fragment
        }
    }
}
