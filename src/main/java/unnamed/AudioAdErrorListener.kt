/*
 * Logs each MediaPlayer error with both codes, then copies d into j and k on the held player and
 * calls b on m if m is set.
 */
package unnamed

import android.media.MediaPlayer
import com.galsavik.jioads.instreamads.audioad.d_2
import com.galsavik.jioads.util.e_2

class AudioAdErrorListener(val audioAdPlayer: d_2) :
    MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        e_2.a.a(
            "Error in Audio media player. error: $what,$extra"
        )
        audioAdPlayer.j = audioAdPlayer.d
        audioAdPlayer.k = audioAdPlayer.j
        audioAdPlayer.m?.b()
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true
    }
}
