package unnamed

import android.media.MediaPlayer
import android.view.View

import com.vallelia.ajio.home.landingpage.activity.CustomVideoPlayerActivity

/**
 * One prepared listener serves its targets, chosen by kind. The target is a
 * CustomVideoPlayerActivity. A mismatched target throws ClassCastException.
 */
class MediaPreparedListener(
    private val target: Any,
    private val kind: Int
): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        when(kind){
            // kind 0: JioAds internals (the obfuscated instream video view a_2, its tracker b_2 and logger e_2); the library runs its own copy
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
