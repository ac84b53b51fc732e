/*
 * Plays a product video full screen, starting from the position and mute state saved in
 * AjioVideoUtil.videoMapKyp under the video key and writing them back when it pauses or the sound
 * is toggled. onCreate picks the URL and mute state, onViewCreated binds the views and control
 * listeners and builds the player, and the AjioVideoPlayerCallback states switch the progress,
 * thumbnail, play, pause and replay views. Two main-thread handlers run timed work: handler holds
 * the playback timer and the resume runnable, handlerHidePlayButton hides the pause button.
 * onPause removes every pending runnable and onDestroyView releases the player.
 */
package com.vallelia.ajio.pdp.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.media3.ui.PlayerView
import com.vallelia.ajio.R
import com.vallelia.ajio.services.data.Product.KYPMedia
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.videoPlayer.callback.AjioVideoPlayerCallback
import com.vallelia.ajio.videoPlayer.player.AjioVideoPlayer
import com.vallelia.ajio.videoPlayer.util.AjioVideoUtil
import unnamed.CallbackLambda
import unnamed.PdpVideoFullScreenRunnable
import unnamed.PlayerControlClickListener
import unnamed.VideoWatchTimeLambda

/**
 * A product page video (a "know your product" or brand video) in full screen: it goes on from
 * where the inline player stopped (the state saved under the key), with play/pause, mute, replay
 * and close. The play/pause button hides itself a few seconds after playback resumes.
 */
class PDPVideoPlayerFullScreenFragment : Fragment(), AjioVideoPlayerCallback {

    /**
     * Set only in initPlayer, which returns early without a context; the lifecycle callbacks check
     * isInitialized before using it.
     */
    lateinit var ajioVideoPlayer: AjioVideoPlayer
    /**
     * The saved entry's URL wins over the media's; empty when neither has one.
     */
    var videoUrl: String = ""
    var videoKey: String? = null
    var isLuxe: Boolean = false

    lateinit var imgThumbnail: ImageView
    lateinit var imgPlay: ImageView
    lateinit var imgPause: ImageView
    lateinit var imgReplay: ImageView
    lateinit var imgVolume: ImageView
    lateinit var imgClose: ImageView
    lateinit var txtDuration: TextView
    lateinit var progress: View
    private var playerView: PlayerView? = null

    var isVideoMuted = false
    var isReplayClicked = false
    var isVideoWatchLogged = false
    var elapsedSeconds: Long = 0L

    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted one second after playback starts and removed whenever playing stops, the video ends
     * or the fragment pauses.
     */
    val timerRunnable: Runnable = PdpVideoFullScreenRunnable(this, 1)
    val handlerHidePlayButton = Handler(Looper.getMainLooper())
    /**
     * Checks isInitialized because it names a lateinit view.
     */
    val hideRunnableHidePlayButton = Runnable { if (this::imgPause.isInitialized) gone(imgPause) }
    private val resumeRunnable: Runnable = PdpVideoFullScreenRunnable(this, 0)

    /** The video's place for the analytics events: its product and full screen. */
    val videoPosition: String
        get() = "${arguments?.getString(ARG_PRODUCT_ID).orEmpty()} | full screen"
    val watchEventDetail: String
        get() = "${videoUrl.getVideoName()} | full screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoKey = arguments?.getString(ARG_KEY)
        isLuxe = arguments?.getBoolean(ARG_IS_LUXE) ?: false
        val media = arguments?.getSerializable(ARG_MEDIA) as? KYPMedia
        val saved = videoKey?.let { AjioVideoUtil.videoMapKyp[it] }
        videoUrl = saved?.url ?: media?.url.orEmpty()
        // muteOnFullScreen wins over isMuted. Example: a saved entry with isMuted true and
        // muteOnFullScreen null starts muted; with no saved entry the video starts with sound.
        isVideoMuted = saved?.muteOnFullScreen ?: saved?.isMuted ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pdp_video_player_full_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView = view.findViewById(R.id.playerView)
        imgThumbnail = view.findViewById(R.id.imgThumbnail)
        imgPlay = view.findViewById(R.id.imgPlay)
        imgPause = view.findViewById(R.id.imgPause)
        imgReplay = view.findViewById(R.id.imgReplay)
        imgVolume = view.findViewById(R.id.imgVolume)
        imgClose = view.findViewById(R.id.imgClose)
        txtDuration = view.findViewById(R.id.txtDuration)
        progress = view.findViewById(R.id.progress)

        imgVolume.setOnClickListener(PlayerControlClickListener(this, PlayerControlClickListener.SOUND_BUTTON_CLICKED))
        imgClose.setOnClickListener(PlayerControlClickListener(this, PlayerControlClickListener.CLOSE_BUTTON_CLICKED))
        imgReplay.setOnClickListener(PlayerControlClickListener(this, PlayerControlClickListener.REPLAY_BUTTON_CLICKED))
        imgPause.setOnClickListener(PlayerControlClickListener(this, PlayerControlClickListener.PLAY_PAUSE_ICON_CLICKED))
        // The play button and a tap on the player view both send PLAY_CLICKED; the other controls
        // use the listener's own codes.
        imgPlay.setOnClickListener(PlayerControlClickListener(this, PLAY_CLICKED))
        playerView?.setOnClickListener(PlayerControlClickListener(this, PLAY_CLICKED))
        // Runs after every view is bound, since applyMute sets imgVolume's icon.
        initPlayer()
    }

    /** Builds the player on the saved position of the video and starts it. */
    private fun initPlayer() {
        val context = context ?: return
        ajioVideoPlayer = AjioVideoPlayer(context, playerView, this, videoUrl)
        // A missing key or entry starts the video from 0.
        val position = videoKey?.let { AjioVideoUtil.videoMapKyp[it]?.playbackPosition } ?: 0L
        ajioVideoPlayer.initializePlayer(true, position, 0)
        applyMute()
        val durationTick = CallbackLambda(this, 2)
        // Both observers are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        ajioVideoPlayer.durationProgressData.observe(viewLifecycleOwner, Observer { durationTick.onDurationTick(it) })
        val watchTime = VideoWatchTimeLambda(this)
        ajioVideoPlayer.currentPositionData.observe(viewLifecycleOwner, Observer { watchTime.invoke(it) })
    }

    private fun applyMute() {
        if (isVideoMuted) {
            ajioVideoPlayer.mute()
            imgVolume.setImageResource(R.drawable.ic_pdp_video_mute)
        } else {
            ajioVideoPlayer.unMute()
            imgVolume.setImageResource(R.drawable.ic_pdp_video_unmute)
        }
    }

    fun manageMuteUnmute() {
        // The choice is saved as muteOnFullScreen, which onCreate prefers over isMuted the next
        // time this key opens.
        isVideoMuted = !isVideoMuted
        applyMute()
        videoKey?.let { AjioVideoUtil.videoMapKyp[it]?.muteOnFullScreen = isVideoMuted }
    }

    /** Plays (showing the pause button for a while) or pauses the video. */
    fun playOrPause(play: Boolean) {
        if (play) {
            ajioVideoPlayer.play()
            gone(imgPlay)
            visible(imgPause)
            // Removing the pending hide first restarts the countdown, so the pause button hides
            // HIDE_DELAY_MS after the latest play, not the first.
            handlerHidePlayButton.removeCallbacks(hideRunnableHidePlayButton)
            handlerHidePlayButton.postDelayed(hideRunnableHidePlayButton, HIDE_DELAY_MS)
        } else {
            ajioVideoPlayer.pause()
            gone(imgPause)
            visible(imgPlay)
        }
    }

    /** With TalkBack on, the video is paused once it has been watched, so the reader is heard. */
    fun handleAccessiblity() {
        // Pausing shows the play button, which then takes TalkBack focus.
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            playOrPause(false)
            accessibilityFocus(imgPlay)
        }
    }

    fun gone(view: View?) {
        view?.gone()
    }

    fun visible(view: View?) {
        view?.visible()
    }

    fun accessibilityFocus(view: View?) {
        view?.accessibilityFocus()
    }

    override fun onStateNone() {}

    override fun onStateReady() {
        gone(progress)
        gone(imgThumbnail)
        gone(imgReplay)
    }

    override fun onStateBuffering() {
        visible(progress)
    }

    override fun onStateEnded() {
        // Stops the timer and leaves only the replay button visible.
        handler.removeCallbacks(timerRunnable)
        gone(imgPause)
        gone(imgPlay)
        visible(imgReplay)
    }

    override fun onStateIdle() {}

    override fun isPlayingChanged(isPlaying: Boolean) {
        // Removing first keeps at most one timer pending however often playing toggles.
        handler.removeCallbacks(timerRunnable)
        if (isPlaying) handler.postDelayed(timerRunnable, 1000L)
    }

    override fun handleThumbnail() {
        visible(imgThumbnail)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only once the player exists, and not while isReplayClicked is set.
        if (this::ajioVideoPlayer.isInitialized && !isReplayClicked) handler.post(resumeRunnable)
    }

    override fun onPause() {
        if (this::ajioVideoPlayer.isInitialized) {
            // The position is saved before pausing, so initPlayer or any other reader of
            // videoMapKyp for this key starts from it.
            videoKey?.let { key ->
                AjioVideoUtil.videoMapKyp[key]?.playbackPosition = ajioVideoPlayer.player?.currentPosition
            }
            ajioVideoPlayer.pause()
        }
        // All three runnables are removed so none runs while the fragment is paused.
        handler.removeCallbacks(timerRunnable)
        handler.removeCallbacks(resumeRunnable)
        handlerHidePlayButton.removeCallbacks(hideRunnableHidePlayButton)
        super.onPause()
    }

    override fun onDestroyView() {
        // Released only if initPlayer built it.
        if (this::ajioVideoPlayer.isInitialized) ajioVideoPlayer.releasePlayer()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MEDIA = "kyp_media"
        private const val ARG_KEY = "video_key"
        private const val ARG_IS_LUXE = "is_luxe"
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_PRODUCT_NAME = "product_name"
        private const val PLAY_CLICKED = 4
        private const val HIDE_DELAY_MS = 3000L

        /**
         * Everything the fragment reads goes into the arguments, which are kept when the fragment
         * is recreated; the product id feeds videoPosition.
         */
        @JvmStatic
        fun newInstance(
            kypMedia: KYPMedia,
            key: String,
            isLuxe: Boolean,
            productId: String,
            productName: String
        ): PDPVideoPlayerFullScreenFragment {
            val fragment = PDPVideoPlayerFullScreenFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_MEDIA, kypMedia)
                putString(ARG_KEY, key)
                putBoolean(ARG_IS_LUXE, isLuxe)
                putString(ARG_PRODUCT_ID, productId)
                putString(ARG_PRODUCT_NAME, productName)
            }
            return fragment
        }
    }
}
