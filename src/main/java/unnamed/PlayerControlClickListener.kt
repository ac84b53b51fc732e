/*
 * Handles taps on the full-screen product video controls. Each instance is bound to one fragment
 * and one control id, and onClick picks an action from that id. The actions read and change the
 * fragment's views, its player, its handler and its arguments, and send analytics through
 * VideoComponentEvents.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.analytics.events.VideoComponentEvents
import com.vallelia.ajio.pdp.fragment.PDPVideoPlayerFullScreenFragment
import com.vallelia.ajio.utility.accessibilityFocus
import com.vallelia.ajio.utility.getVideoName
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible

/**
 * One listener exists per control. The id must be one of the companion constants, and any other
 * value falls into the branch that shows the controls and resumes playback.
 */
class PlayerControlClickListener(private val fragment: PDPVideoPlayerFullScreenFragment, private val id: Int) : View.OnClickListener {

    companion object {
        const val SOUND_BUTTON_CLICKED = 0
        const val CLOSE_BUTTON_CLICKED = 1
        const val REPLAY_BUTTON_CLICKED = 2
        const val PLAY_PAUSE_ICON_CLICKED = 3
    }

    override fun onClick(v: View?) {
        when(id){
            SOUND_BUTTON_CLICKED -> {
                fragment.manageMuteUnmute()
            }
            // Both the minimise and close events are logged before the back press. If the fragment
            // has no activity, the events are still sent but nothing navigates.
            CLOSE_BUTTON_CLICKED -> {
                fragment.run {
                    VideoComponentEvents.getInstance().logExpandMinimizeEvent(false, videoUrl.getVideoName(),false,videoPosition,"video_banner_interactions","video_screen_interaction","minimised")
                    VideoComponentEvents.getInstance().logCloseVideoEvent(videoUrl.getVideoName(),false,videoPosition,"video_banner_interactions","video_screen_interaction")
                    activity?.onBackPressed()
                }
            }
            // Seeking to 0 before play makes the replay start from the beginning. isReplayClicked
            // is left set on the fragment for its own code to read.
            REPLAY_BUTTON_CLICKED -> {
                fragment.run {
                    isReplayClicked = true
                    gone(imgReplay)
                    gone(imgThumbnail)
                    ajioVideoPlayer.seekTo(0)
                    VideoComponentEvents.getInstance().logReplayEvent(true,videoUrl.getVideoName(),false,videoPosition,"video_banner_interactions","video_screen_interaction","full screen")
                    ajioVideoPlayer.play()
                }
            }
            PLAY_PAUSE_ICON_CLICKED -> {
                fragment.run {
                    // Nothing happens, and nothing is logged, when the player is missing or
                    // already paused.
                    if (ajioVideoPlayer.player != null && ajioVideoPlayer.player?.isPlaying!!) {
                        ajioVideoPlayer.player?.pause()
                        gone(imgPause)
                        visible(imgPlay)
                        imgPlay.accessibilityFocus()
                        // Removing the pending hide task keeps the play icon on screen while
                        // playback is paused.
                        handlerHidePlayButton.removeCallbacks(hideRunnableHidePlayButton)
                        // The product id and name come from the fragment arguments. toString()
                        // turns a missing value into the text "null".
                        VideoComponentEvents.getInstance().logPlayPauseEvent(videoUrl.getVideoName(),false,videoPosition,this.arguments?.getString("product_id").toString(),this.arguments?.getString("product_name").toString(),true,false,"video_banner_interactions","video_screen_interaction")
                    }
                }
            }
            else -> {
                // Shows the controls again and resumes playback if it is not running
                fragment.run {
                    visible(imgVolume)
                    imgVolume.accessibilityFocus()
                    visible(txtDuration)
                    visible(imgClose)
                    visible(imgPause)
                    gone(progress)
                    // With no player the condition is true, so the safe call skips play() but the
                    // play event is still logged.
                    if (!(ajioVideoPlayer.player != null && ajioVideoPlayer.player?.isPlaying!!)) {
                        ajioVideoPlayer.player?.play()
                        VideoComponentEvents.getInstance().logPlayPauseEvent(videoUrl.getVideoName(),false,videoPosition,this.arguments?.getString("product_id").toString(),this.arguments?.getString("product_name").toString(),true,true,"video_banner_interactions","video_screen_interaction")
                    }
                }
            }
        }
    }
}
