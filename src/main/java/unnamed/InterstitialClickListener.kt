/*
 * Routes clicks on the interstitial ad activity to an action chosen by actionId, reading and
 * writing the activity's fields directly. Id 0 builds a c_2 from the activity's state and a click
 * URL and runs its a(). Id 1 and any unlisted id call e(). Id 2 sets Q and the image on N
 * depending on whether H or G is playing. Id 3 clears U and restores a volume, or calls u().
 */
package unnamed

import android.view.View
import com.galsavik.jioads.interstitial.JioInterstitalAdActivity
import com.galsavik.jioads.util.c_2
import com.galsavik.jioads.util.e_2

class InterstitialClickListener(private val activity: JioInterstitalAdActivity, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // This does nothing unless both q and r are non-null; the URL is null when F is
                // null, and otherwise is trimmed of characters up to space at both ends.
                if (activity.q != null) {
                    val adListener = activity.r
                    if (adListener != null) {
                        val clickUrl = activity.F?.g(adListener.m()!!.y())?.trim { it <= ' ' }
                        e_2.a.a(activity.D + ": default interstitial audio click url= " + clickUrl)
                        val adView = activity.q
                        val callback = JioInterstitalAdActivity.d(activity)
                        c_2(activity, adView!!, activity.r!!, null, clickUrl, null, null, null, 1, false, callback, null, null).a()
                    }
                }
            }
            1 -> {
                activity.e()
            }
            2 -> {
                val mediaPlayer: com.galsavik.jioads.instreamads.a_2? = activity.H
                val videoPlayer: com.galsavik.jioads.instreamads.e_2? = activity.G
                // Either player reporting isPlaying counts as playing; G is checked only when H is
                // null or not playing.
                if ((if (mediaPlayer != null && mediaPlayer.isPlaying()) true else if (videoPlayer != null && videoPlayer.isPlaying()) true else false)) {
                    // Both branches act only while K is false, so when K is true this click
                    // changes nothing.
                    if (!activity.K) {
                        activity.Q = true
                        if (!activity.K) {
                            activity.N?.setImageDrawable(activity.R)
                            activity.J?.f(false)
                        }
                        activity.N?.setImageDrawable(activity.R)
                    }
                } else if (!activity.K) {
                    // When nothing is playing, Q is cleared, v() runs, and N shows P instead of R.
                    activity.Q = false
                    activity.v()
                    activity.N?.setImageDrawable(activity.P)
                }
            }
            3 -> {
                if (activity.U) {
                    activity.U = false
                    // A null s counts as false. Clearing U sets G's volume to 1 when s is true;
                    // otherwise it sets H's volume to 1.
                    if (activity.s == true) {
                        activity.G?.setVolume(1.0f)
                    } else {
                        activity.H?.setVolume(1.0f)
                    }
                    activity.O?.setImageDrawable(activity.T)
                    activity.J?.b("unmute")
                } else {
                    // When U is already false, u() handles the click instead.
                    activity.u()
                }
            }
            else -> {
                activity.e()
            }
        }
    }
}
