package unnamed

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View

import com.galsavik.jioads.controller.b_2
import com.galsavik.jioads.instreamads.a_2
import com.galsavik.jioads.instreamads.audioad.d_2
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity

/**
 * One prepared listener serves three targets, chosen by kind. Kind 0 expects an a_2, kind 1 a d_2,
 * and any other kind a CustomVideoPlayerActivity. A mismatched target throws ClassCastException.
 */
class MediaPreparedListener(
    private val target: Any,
    private val kind: Int
): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when(kind){
            0->{
                val videoView = this.target as a_2
                videoView.e = 2
                // The duration is stored and logged before the try, so it stays recorded even when
                // a later step throws.
                val duration = mediaPlayer.duration
                videoView.d = duration
                LogHelper.logWithValue(
                    duration,
                    "OnPreparedListener: Media Duration ",
                    e_2.a
                )
                try {
                    videoView.n = true
                    videoView.m = true
                    videoView.l = true
                    val listener = videoView.j
                    if (listener != null) {
                        listener.g()
                    }
                    videoView.o = mediaPlayer.videoWidth
                    videoView.p = mediaPlayer.videoHeight
                    val seekPosition = videoView.k
                    // A saved position of 0 skips the seek, so playback begins from the start.
                    if (seekPosition != 0) {
                        videoView.seekTo(seekPosition)
                    }
                    if (videoView.g == 3) {
                        mediaPlayer.duration
                        videoView.start()
                    }
                } catch (e: Exception) {
                    e_2.a.a("Video Media player exception")
                    // A failure is reported only when errorUrl is non-empty and both context and
                    // metadata are present. Otherwise the exception is only logged.
                    val errorUrl = videoView.v
                    if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                        val context = videoView.a
                        if (context != null) {
                            val metaData = videoView.z
                            if (metaData != null) {
                                b_2(
                                    context,
                                    videoView.g()
                                ).b(
                                    videoView.v,
                                    videoView.w,
                                    videoView.x,
                                    videoView.y,
                                    metaData,
                                    videoView.A,
                                    videoView.B,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            1->{
                val audioPlayer = this.target as d_2
                // This assignment sits outside the try, so it happens even when the listener or
                // start throws.
                audioPlayer.j = audioPlayer.f
                try {
                    val listener = audioPlayer.m
                    if (listener != null) {
                        listener.g()
                    }
                    if (audioPlayer.k == audioPlayer.g) {
                        audioPlayer.start()
                    }
                } catch (e2: Exception) {
                    ExceptionLogHelper.logException(
                        e2,
                        "Exception while preparing audio ad ",
                        e_2.a
                    )
                    // Unlike the video path, this report needs only a non-empty errorUrl. No
                    // context or metadata check is made, and the last three arguments are always
                    // null.
                    val errorUrl = audioPlayer.p
                    if (errorUrl != null && !TextUtils.isEmpty(errorUrl)) {
                        b_2(audioPlayer.a, audioPlayer.n).b(
                            audioPlayer.p,
                            audioPlayer.q,
                            audioPlayer.r,
                            audioPlayer.s,
                            audioPlayer.t,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
            else ->{
                val activity = this.target as CustomVideoPlayerActivity
                // This path has no try, so an exception from seeking, starting or the activity
                // callbacks reaches the MediaPlayer's caller.
                activity.videoView.seekTo(activity.seekPosition)
                activity.videoView.start()
                activity.loaderView.visibility = View.GONE
                activity.onPlaybackStarted()
                // The touch listener is installed only after the player is prepared and playback
                // has started.
                activity.videoView.setOnTouchListener(MultiActionTouchListener(activity,1))
            }
        }

    }

}
