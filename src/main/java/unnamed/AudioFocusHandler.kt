/*
 * Listens for audio focus changes, logs each one through MessageHelper, then calls owner.b.b()
 * only for codes -1 and -2 and owner.b.a() for every other code.
 */
package unnamed

import android.media.AudioManager
import com.galsavik.jioads.util.d_2
import com.galsavik.jioads.util.e_2

class AudioFocusHandler(private val owner: d_2) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        MessageHelper.deliverMessage(focusChange, "Audio focus changed triggered: ", e_2.a)
        if (intArrayOf(2, 3, -3, 1).contains(focusChange)) {
            owner.b.a()
        } else if (intArrayOf(-1, -2, -3).contains(focusChange)) {
            owner.b.b()
        } else {
            owner.b.a()
        }
    }
}
