/*
 * Plays one video ad through an Android MediaPlayer drawn onto this TextureView, and answers the
 * usual MediaController calls for play, pause, seek and position along with the in-stream ad
 * calls. setVideoURI creates the player and starts asynchronous preparation, or on reuse resets it
 * and hands re-preparation to a single-thread executor. Until playerState leaves IDLE, PREPARING
 * and ERROR, isPrepared is false, so start, pause and seeks only record targetState or
 * seekPosition. The surface callbacks connect the player to the texture, start drives a
 * once-per-second progress loop to the VideoEventListener, and playback errors end in onSkip.
 * release, show2 and mute tear the player down through release2.
 */
package com.galsavik.jioads.instreamads

import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.MediaController
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.cdnlogging.ErrorFlags
import com.galsavik.jioads.common.listeners.VideoEventListener
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.ErrorDialogClickListener
import unnamed.InStreamMediaRunnable
import unnamed.InteropUtils
import unnamed.BufferingUpdateListener
import unnamed.CompletionListener
import unnamed.MediaPreparedListener
import unnamed.PlayerSeekHelper
import unnamed.UiHelpers
import unnamed.VideoSizeChangeListener

/**
 * mContext must be non-null because the superclass call asserts it with !!; mJioAdView is accepted
 * but not stored.
 */
class InstreamVideoView(mContext: Context?, mJioAdView: JioAdView?) : TextureView(mContext!!),
    TextureView.SurfaceTextureListener, MediaController.MediaPlayerControl, InstreamAdView {

    // all possible internal states
    private val STATE_ERROR = -1
    /**
     * IDLE is the initial value of both playerState and targetState, and the state release2
     * returns them to.
     */
    private val STATE_IDLE = 0
    private val STATE_PREPARING = 1
    private val STATE_PLAYING = 3
    private val STATE_PAUSED = 4
    private val STATE_PLAYBACK_COMPLETED = 5
    /**
     * RELEASED is set only by show2, after release2 has already nulled the player.
     */
    private val STATE_RELEASED = 8

    // playerState is the view's current state.
    // targetState is the state that a method caller intends to reach.
    // For instance, regardless of the view's current state,
    // calling pause() intends to bring the view to a target state
    // of STATE_PAUSED.

    private var pendingStart = false

    private var pendingSeek = 0

    private var videoUri: Uri? = null
    /**
     * Media length in ms. -1 means unknown: it is set on a new player and whenever getDuration is
     * asked before preparation.
     */
    private var duration = 0

    private var playerState = 0
    private var targetState = 0
    private var mediaPlayer: MediaPlayer? = null
    /**
     * getBufferPercentage reports this only while a player exists; it is reset to 0 when a new
     * player is created.
     */
    private var bufferPercentage = 0

    private var videoWidth = 0
    private var videoHeight = 0

    private var surface: Surface? = null
    private var isFullScreen = false
    var surfaceTexture1: SurfaceTexture? = null
    private var vastViewListener: VideoEventListener? = null
    /**
     * Holds a seek requested before preparation. seekTo clears it to 0 once the seek reaches a
     * prepared player, while seekTo2 keeps the last value.
     */
    private var seekPosition = 0
    private var pausable = false
    private var seekBackwardable = false
    private var seekForwardable = false

    private var context: Context? = null
    /**
     * Identifies this view in log lines; init sets it to 1 until setObjectNo replaces it.
     */
    private var objectNo = 0

    /**
     * Playlist updates are ignored; this view plays only the single URI given to setVideoURI.
     */
    override fun updateVideoUrls(videoUrlList: ArrayList<String>?, isUpdateFromPgm: Boolean) {}

    /**
     * Performs a full teardown rather than a volume change: it releases the surface wrapper, drops
     * every listener, the context, the metadata and the progress runnable and handler, then
     * releases the player. Afterwards setVideoURI finds context null and goes straight to
     * STATE_ERROR.
     */
    override fun mute() {
            AdsLogger.logger.logInfo("Inside JioInstreamMediaPlayer cleanup")
            if (surface != null) {
                surface?.release()
                surface = null
                playerState = STATE_IDLE
            }
            surfaceTextureListener = null
            surface = null
            bufferingUpdateListener = null
            preparedListener = null
            completionListener = null
            errorListener = null
            videoSizeListener = null
            context = null
            metaData = null
            vastViewListener = null
            // With progressRunnable null, any later updateProgress call returns at its first
            // check.
            progressRunnable = null
            progressHandler = null
            release2()
    }

    override fun show2() {
        // Only a prepared player is released here. The state is then forced to RELEASED, replacing
        // the IDLE that release2 sets, so getPlayerState can tell this teardown apart.
        if (isPrepared()) {
            release2()
            playerState = STATE_RELEASED
            UiHelpers.deliverMessage(objectNo, "Released MediaPlayer ", AdsLogger.logger)
        }
    }

    override fun getBufferPercentage(): Int {
        return if (mediaPlayer != null) {
            bufferPercentage
        } else {
            0
        }
    }

    override fun getCurrentPosition(): Int {
        // Returns 0 when unprepared, or when the player throws IllegalStateException because the
        // position cannot be read.
        if (isPrepared()) {
            try {
                if (mediaPlayer != null) {
                    return mediaPlayer!!.currentPosition
                }
            } catch (e: IllegalStateException) {
                // silently ignore
            }
        }
        return 0
    }

    override fun getDuration(): Int {
        if (isPrepared()) {
            // Only a positive value is served from the cache; a 0 or -1 from the player is stored
            // but read again on the next call.
            if (duration > 0) {
                return duration
            }
            if (mediaPlayer != null) {
                duration = mediaPlayer!!.duration
            }
            return duration
        }
        // Asking before preparation resets the cache to -1, so a later call on a prepared player
        // reads the length afresh.
        duration = -1
        return duration
    }

    override val volume: Int?
        get() {
            return try {
                // Reads the device's music stream level from AudioManager, not the gain passed to
                // setVolume, and falls back to 0 on any exception.
                val audioManager =
                    getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } catch (e: java.lang.Exception) {
                0
            }
        }

    private fun release2() {
        AdsLogger.logger.logInfo("Inside JioInstreamMediaPlayer release")
        // Does nothing when no player exists, so repeated teardown calls are harmless.
        if (mediaPlayer != null) {
            // shutdown accepts no new re-preparation tasks but lets one already submitted run on.
            if (executor != null) {
                executor!!.shutdown()
                executor = null
            }
            vastViewListener = null
            // Listeners are detached before reset and release, so no prepared, error or completion
            // callback runs against a player being torn down.
            mediaPlayer?.setOnCompletionListener(null)
            mediaPlayer?.setOnBufferingUpdateListener(null)
            mediaPlayer?.setOnPreparedListener(null)
            mediaPlayer?.setOnErrorListener(null)
            mediaPlayer?.setOnVideoSizeChangedListener(null)
            mediaPlayer?.reset()
            mediaPlayer?.setSurface(null)
            mediaPlayer?.release()
            mediaPlayer = null
            // Both states return to IDLE, which makes isPrepared false.
            playerState = STATE_IDLE
            targetState = STATE_IDLE
        }
    }

    /**
     * Wires the five listener fields into the current player; setVideoURI calls it before
     * prepareAsync, so they are in place before preparation can report back.
     */
    private fun attachListeners() {
        mediaPlayer?.setOnPreparedListener(preparedListener)
        mediaPlayer?.setOnCompletionListener(completionListener)
        mediaPlayer?.setOnErrorListener(errorListener)
        mediaPlayer?.setOnBufferingUpdateListener(bufferingUpdateListener)
        mediaPlayer?.setOnVideoSizeChangedListener(videoSizeListener)
    }

    /**
     * One tick of the progress loop: it reports duration and position to the listener, then
     * reposts progressRunnable one second later.
     */
    private fun updateProgress() {
        if (progressRunnable == null) {
            return
        }
        if (vastViewListener == null || mediaPlayer == null) {
            // nothing left to report progress to: stop the progress loop
            progressHandler?.removeCallbacks(progressRunnable!!)
            return
        }
        // A paused or stopped player ends the loop without reposting; start calls updateProgress
        // again to restart it.
        if (!mediaPlayer!!.isPlaying) {
            return
        }
        // Reads the stored duration field rather than calling getDuration, so it reports whatever
        // was last cached, for example -1 right after a new player is created.
        val duration = if (mediaPlayer == null) 0L else duration.toLong()
        val currentPostion = if (mediaPlayer == null) 0L else mediaPlayer!!.currentPosition.toLong()
        vastViewListener?.onVideoProgress(duration, currentPostion)
        // Removing pending posts first keeps at most one tick queued, even when start and the
        // runnable both call in.
        progressHandler?.removeCallbacks(progressRunnable!!)
        val state = if (mediaPlayer == null) STATE_IDLE else playerState
        // The loop stops at IDLE or PLAYBACK_COMPLETED; any other state schedules the next tick in
        // 1000 ms.
        if (state != STATE_IDLE && state != STATE_PLAYBACK_COMPLETED) {
            progressHandler?.postDelayed(progressRunnable!!, 1000L)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In picture-in-picture mode the video is letterboxed inside the offered space; if either
        // video dimension is 0, the default sizes stand.
        if (Utility.isInPIPMode(context)) {
            var width = getDefaultSize(videoWidth, widthMeasureSpec)
            var height = getDefaultSize(videoHeight, heightMeasureSpec)
            if (videoWidth > 0 && videoHeight > 0) {
                // Cross-multiplying compares aspect ratios without division. A 1920x1080 video in
                // 1000x1000 gives 1920000 > 1080000, so height becomes 1000*1080/1920 = 562 and
                // width stays 1000.
                if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth
                } else if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight
                }
            }
            setMeasuredDimension(width, height)
        } else {
            //FullScreenのための条件
            var isLandscape = false
            // isLandscape ends up true only when the orientation is ORIENTATION_PORTRAIT; any
            // other orientation leaves it false.
            context?.resources?.configuration?.let {
                when (it.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> true
                    else -> false
                }
            }?.let {
                isLandscape = it
            }
            // With the flag set and not in full screen, a video at least as wide as tall
            // (including 0x0) takes the full measure-spec size, while a taller one is measured at
            // its raw pixel size.
            if (isLandscape && !isFullScreen) {
                if (videoWidth >= videoHeight) {
                    setMeasuredDimension(
                        View.MeasureSpec.getSize(widthMeasureSpec),
                        View.MeasureSpec.getSize(heightMeasureSpec)
                    )
                } else {
                    setMeasuredDimension(videoWidth, videoHeight)
                }
            } else {
                // The same test repeats, so here the flag is true only in portrait while in full
                // screen.
                context?.resources?.configuration?.let {
                    when (it.orientation) {
                        Configuration.ORIENTATION_PORTRAIT -> true
                        else -> false
                    }
                }?.let {
                    isLandscape = it
                }
                // Portrait in full screen uses the same aspect-fit arithmetic as
                // picture-in-picture.
                if (isLandscape) {
                    var width = getDefaultSize(videoWidth, widthMeasureSpec)
                    var height = getDefaultSize(videoHeight, heightMeasureSpec)
                    if (videoWidth > 0 && videoHeight > 0) {
                        if (videoWidth * height > width * videoHeight) {
                            height = width * videoHeight / videoWidth
                        } else if (videoWidth * height < width * videoHeight) {
                            width = height * videoWidth / videoHeight
                        }
                    }
                    setMeasuredDimension(width, height)
                } else {
                    // Other orientations give a wide video the parent's last measured size; the
                    // parent must be a View for this cast.
                    if (videoWidth >= videoHeight) {
                        setMeasuredDimension(
                            (parent as View).measuredWidth,
                            (parent as View).measuredHeight
                        )
                    } else {
                        setMeasuredDimension(videoWidth, videoHeight)
                    }
                }
            }
        }
    }

    /**
     * Attaches the view's own surfaceTexture, not the callback argument, to the player, and only
     * if a player already exists. This is the only place in the class that gives the player a live
     * surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        AdsLogger.logger.logInfo("Inside onSurfaceTextureAvailable")
        try {
            if (mediaPlayer != null) {
                this.surface = Surface(this.surfaceTexture)
                mediaPlayer?.setSurface(this.surface)
                this.surface?.release()
            }
        } catch (e: Exception) {
            // Any failure while attaching sets both states to ERROR, which makes isPrepared false.
            playerState = STATE_ERROR
            targetState = STATE_ERROR
        }
    }

    /**
     * Detaches the player before TextureView releases the texture.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        AdsLogger.logger.logInfo("Inside onSurfaceTextureDestroyed")
        this.surface?.release()
        mediaPlayer?.setSurface(null)
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    /**
     * Rebuilds the Surface wrapper for the resized texture; the new wrapper stays in the field and
     * is not passed to the player.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface?.release()
        this.surface = Surface(surface)
        AdsLogger.logger.logInfo("onSurfaceTextureSizeChanged && hashcode = " + surface.hashCode())
    }

    /**
     * Runs as frames arrive and replaces the Surface wrapper each time; like the size callback, it
     * leaves the player alone.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        this.surface?.release()
        this.surface = Surface(surface)
    }

    /**
     * Trackball events are never consumed here.
     */
    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Pauses only a prepared player that is playing, but targetState becomes PAUSED regardless.
     * Once paused, updateProgress stops rescheduling.
     */
    override fun pause() {
        if (isPrepared()) {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                AdsLogger.logger.logInfo("mediaplayer pause")
                mediaPlayer!!.pause()
                playerState = STATE_PAUSED
            }
        }
        targetState = STATE_PAUSED
    }

    /**
     * Seeks at once when prepared, through PlayerSeekHelper on API 26 and above or the int seekTo
     * below it, and then leaves seekPosition at 0. Before preparation the value is kept:
     * seekTo(5000) leaves seekPosition = 5000.
     */
    override fun seekTo(msec: Int) {
        var msec = msec
        if (isPrepared()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.let { PlayerSeekHelper.seekTo(it, msec.toLong()) }
            } else {
                mediaPlayer?.seekTo(msec)
            }
            msec = 0
        }
        seekPosition = msec
    }

    override fun setVideoURI(url: String?) {
        videoUri = Uri.parse(url)
        seekPosition = 0
        invalidate()
        requestLayout()
        try {
            // Without a context, as after mute, no data source can be built: both states go to
            // ERROR and the listener is told to skip.
            if (context == null) {
                playerState = STATE_ERROR
                targetState = STATE_ERROR
                vastViewListener?.onSkip()
                return
            }
            AdsLogger.logger.logInfo("prepareMedia MediaPlayer =  $objectNo")
            // First use: a fresh player starts async preparation and the state becomes PREPARING;
            // duration -1 marks the length as unknown.
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
                duration = -1
                bufferPercentage = 0
                attachListeners()
                try {
                    mediaPlayer?.setDataSource(context!!, videoUri!!)
                    mediaPlayer?.prepareAsync()
                } catch (ex: Exception) {
                    AdsLogger.logger.logInfo("prepareMedia error " + ex.message)
                    playerState = STATE_ERROR
                    targetState = STATE_ERROR
                    vastViewListener?.onSkip()
                    return
                }
                playerState = STATE_PREPARING
                return
            }
            // Reuse: the existing player is reset and re-preparation is handed to a new
            // single-thread executor that replaces any previous one. targetState stays IDLE here,
            // while playerState ends as PREPARING.
            try {
                playerState = STATE_IDLE
                targetState = STATE_IDLE
                mediaPlayer?.reset()
                executor?.shutdown()
                executor = Executors.newFixedThreadPool(1)
                executor!!.submit(InStreamMediaRunnable(this, 0))
            } catch (e: Exception) {
                AdsLogger.logger.logInfo("prepareMedia error " + e.message)
                playerState = STATE_ERROR
                targetState = STATE_ERROR
                vastViewListener?.onSkip()
                return
            }
            playerState = STATE_PREPARING
        } catch (e: Exception) {
            AdsLogger.logger.logInfo("prepareMedia Exception")
            playerState = STATE_ERROR
            targetState = STATE_ERROR
        }
    }

    override fun setVideoURIs(adUrl: ArrayList<String>?) {

    }

    /**
     * Applies one gain to both channels; without a player the call has no effect.
     */
    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Starts only a prepared player, then runs one progress tick at once to begin the one-second
     * loop. targetState becomes PLAYING even when unprepared.
     */
    override fun start() {
        if (isPrepared()) {
            invalidate()
            requestLayout()
            mediaPlayer?.start()
            AdsLogger.logger.logInfo("default mediaplayer started")
            playerState = STATE_PLAYING
            updateProgress()
        }
        targetState = STATE_PLAYING
    }

    /**
     * Stops and resets the player but leaves playerState unchanged.
     */
    override fun skip() {
        mediaPlayer?.let {
            it.stop()
            it.reset()
        }
    }

    /**
     * Like seekTo, but takes a Long and keeps msec in seekPosition even after a seek. toInt keeps
     * only the low 32 bits, so values beyond Int.MAX_VALUE wrap.
     */
    override fun seekTo2(msec: Long) {
        if (isPrepared()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaPlayer?.let { PlayerSeekHelper.seekTo(it, msec) }
            } else {
                mediaPlayer?.seekTo(msec.toInt())
            }
        }
        seekPosition = msec.toInt()
    }

    /**
     * Only stores the error context in fields; no request is made here, and adId and errorFlags
     * are not kept.
     */
    override fun logVastError(
        vastErrorUrl: String?,
        mAdspotId: String?,
        advertisingId: String?,
        subscriberId: String?,
        metaData: Map<String, String>?,
        usingVolley: Boolean?,
        adId: String?,
        errorFlags: ErrorFlags?,
        packageName: String?,
        cid: String?
    ) {
        this.vastErrorUrl = vastErrorUrl
        adspotId = mAdspotId
        this.advertisingId = advertisingId
        this.subscriberId = subscriberId
        this.metaData = metaData
        volleyEnabled = usingVolley
        this.packageName = packageName
        this.cid = cid
    }

    /**
     * Stops a playing player first, then tears it down through release2; any exception is logged
     * rather than thrown.
     */
    override fun release() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                release2()
            }
        } catch (ex: Exception) {
            InteropUtils.logExceptionWithStack(ex,"Error while releasing media player: ", AdsLogger.logger,)
        }
    }

    /**
     * pausable and the two seek flags are assigned nowhere in this class, so all three report
     * false.
     */
    override fun canPause(): Boolean {
        return pausable
    }

    override fun canSeekBackward(): Boolean {
        return seekBackwardable
    }

    override fun canSeekForward(): Boolean {
        return seekForwardable
    }

    /**
     * Rewinds to the start; before preparation this only stores 0 as the pending seek.
     */
    override fun hide() {
        seekTo(0)
    }

    /**
     * PLAYING, PAUSED and PLAYBACK_COMPLETED count as prepared; RELEASED does too in principle,
     * but it always follows release2, which has already nulled the player.
     */
    private fun isPrepared(): Boolean {
        return mediaPlayer != null && playerState != STATE_ERROR && playerState != STATE_IDLE && playerState != STATE_PREPARING
    }

    /**
     * No audio session id is exposed; 0 is returned every time.
     */
    override fun getAudioSessionId(): Int {
        return 0
    }

    /**
     * Created in init and nulled by mute; progress ticks are posted through it.
     */
    private var progressHandler: Handler? = null
    private var vastErrorUrl: String? = null
    private var adspotId: String? = null
    private var advertisingId: String? = null
    private var subscriberId: String? = null
    private var metaData: Map<String, String>? = null
    private var volleyEnabled: Boolean? = false
    private var packageName: String? = null
    private var cid: String? = null
    /**
     * Single-thread executor used only to re-prepare a reused player; it is replaced on each reuse
     * and shut down by release2.
     */
    private var executor: ExecutorService? = null
    /**
     * The progress tick that updateProgress posts; mute nulls it, which disables the loop.
     */
    private var progressRunnable: InStreamMediaRunnable? = InStreamMediaRunnable(this, 1)
    private var preparedListener: MediaPlayer.OnPreparedListener? =
        MediaPreparedListener(this, 0)
    private var completionListener: MediaPlayer.OnCompletionListener? =
        CompletionListener(this, 0)
    /**
     * Any playback error sets both states to ERROR. With a listener the ad is skipped; without
     * one, and only while attached to a window with a context, a non-cancelable dialog is shown.
     * Returning true marks the error as handled, so MediaPlayer does not go on to call the
     * completion listener.
     */
    private var errorListener: MediaPlayer.OnErrorListener? =
        object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, framework_err: Int, impl_err: Int): Boolean {
                AdsLogger.logger.logInfo("Error: $framework_err,$impl_err")
                playerState = STATE_ERROR
                targetState = STATE_ERROR
                if (vastViewListener != null) {
                    vastViewListener?.onSkip()
                    return true
                }
                if (windowToken != null && context != null) {
                    context!!.resources
                    AlertDialog.Builder(context).setTitle("Video").setMessage("error message")
                        .setPositiveButton(
                            "OK",
                            ErrorDialogClickListener(this@InstreamVideoView, 2)
                        )
                        .setCancelable(false).show()
                }
                return true
            }
        }
    /**
     * The no-argument Handler binds to the looper of the thread constructing the view.
     */
    private val mainHandler = Handler()
    private val bufferRunnable: InStreamMediaRunnable = InStreamMediaRunnable(this, 2)
    private var bufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener? =
        BufferingUpdateListener(this)
    private var videoSizeListener: MediaPlayer.OnVideoSizeChangedListener? =
        VideoSizeChangeListener(this)

    fun getBufferRunnable(): Runnable {
        return bufferRunnable
    }

    override fun getPlayerState(): Int {
        return playerState
    }

    fun getVolleyEnabled(): Boolean? {
        return volleyEnabled
    }

    fun setVolleyEnabled(volleyEnabled: Boolean?) {
        this.volleyEnabled = volleyEnabled
    }

    override fun isPlaying(): Boolean {
        // True only for a prepared player that MediaPlayer also reports as playing.
        return (isPrepared() && mediaPlayer != null && mediaPlayer!!.isPlaying)
    }

    fun getObjectNo(): Int {
        return objectNo
    }

    override fun setObjectNo(objectNo: Int) {
        this.objectNo = objectNo
    }

    override fun setFullScreen(isFullscreen: Boolean) {
        isFullScreen = isFullscreen
    }

    override fun setJioVastViewListener(jioVastViewListener: VideoEventListener?) {
        this.vastViewListener = jioVastViewListener
    }

    companion object {}

    /**
     * Constructor==>
     * @param mContext : context
     * @param mJioAdView : adview object on which render call is fired
     */
    init {
        // This block runs after every property initializer above, since it comes after them in the
        // class body.
        this.context = mContext
        this.objectNo = 1
        volleyEnabled = false
        progressHandler = Handler()
        // Registering itself routes texture availability and destruction to the callbacks above,
        // which connect and disconnect the player.
        surfaceTextureListener = this
        playerState = STATE_IDLE
        targetState = STATE_IDLE
    }
}
