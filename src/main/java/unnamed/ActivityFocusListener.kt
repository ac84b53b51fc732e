/*
 * Keeps one of two views of the interstitial activity, z and M, visible as focus moves between
 * them. The listener with id 0 clears z's text on every focus change. When it gains focus and M
 * exists, it hides z and shows M. It then puts an id-1 listener and a click listener on M and
 * moves focus to M. The id-1 listener, and any other non-zero id, clears M's text and, once M
 * loses focus, hides M and shows z again.
 */
package unnamed

import android.view.View
import com.galsavik.jioads.interstitial.JioInterstitalAdActivity

class ActivityFocusListener(val activity: JioInterstitalAdActivity, val id: Int) :  View.OnFocusChangeListener {

override fun onFocusChange(view: View, hasFocus: Boolean) {

        when (id) {
            0 -> {
            val skipBtn = activity.z
            if(skipBtn != null) {
                skipBtn.setText("")
            }
            if (hasFocus && activity.M != null) {
                val bottomSkipBtn = activity.z
                if(bottomSkipBtn != null) {
                    bottomSkipBtn.visibility = View.GONE
                }
                val tv = activity.M
                if(tv != null) {
                    tv.visibility = View.VISIBLE
                }
                // M gets the id-1 listener so that z comes back when focus leaves M; without it M
                // would stay shown.
                val focus1L: ActivityFocusListener = ActivityFocusListener(activity,1)
                if(activity.M != null) {
                    activity.M!!.onFocusChangeListener = focus1L
                }
                val interstitialIML: InterstitialClickListener = InterstitialClickListener(activity,4)
                if(activity.M != null) {
                    activity.M!!.setOnClickListener(interstitialIML)
                }
                if(activity.M != null) {
                    // Focus is requested last, after both listeners are set, so that the id-1
                    // listener already sees the resulting focus changes on M.
                    activity.M!!.requestFocus()
                }
            }
            }
            else -> {
            val skipBtn = activity.M
            if(skipBtn != null) {
                skipBtn.setText("")
            }
            // The else branch covers every id other than 0, not only 1.
            if (!hasFocus) {
                val bottomSkipBtn = activity.M
                if(bottomSkipBtn != null) {
                    bottomSkipBtn.visibility = View.GONE
                }
                val tv = activity.z
                if(tv != null) {
                    tv.visibility = View.VISIBLE
                }
            }
            }
        }

}

}
