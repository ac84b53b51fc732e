/*
 * On a video size change, passes a string with adPlayer.f and the reported size to e_2.a.a. It
 * then copies the player's videoWidth and videoHeight into adPlayer.o and adPlayer.p.
 */
package unnamed

import android.media.MediaPlayer
import com.galsavik.jioads.instreamads.a_2
import com.galsavik.jioads.util.e_2

class VideoSizeChangeListener(
    private val adPlayer: a_2,
) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(
        mediaPlayer: MediaPlayer,
        width: Int,
        height: Int,
    ) {
        e_2.a.a(
            "Media Player ${adPlayer.f} OnVideoSizeChangedListener() $width, $height",
        )
        adPlayer.o = mediaPlayer.videoWidth
        adPlayer.p = mediaPlayer.videoHeight
    }
}
