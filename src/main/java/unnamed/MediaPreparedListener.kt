package unnamed

import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View

import com.galsavik.jioads.controller.b_2
import com.galsavik.jioads.instreamads.a_2
import com.galsavik.jioads.util.e_2
import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity

/**
 * One prepared listener serves its targets, chosen by kind. Kind 0 expects an a_2, and any other
 * kind a CustomVideoPlayerActivity. A mismatched target throws ClassCastException.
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
            // kind 1: JioAds internals (the obfuscated audio ad player d_2); the library runs its own copy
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
