/*
 * Routes a toolbar or navigation click to the host activity according to kind. Kind 0 opens the
 * drawer menu, kind 1 either closes or reloads a web screen, and any other kind exits the rewards
 * game.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.web.CustomWebViewActivity
import com.vallelia.ajio.web.CustomWebViewSource
import com.vallelia.ajio.web.game.MyRewardsWebActivity

class NavigationClickListener(
    private val activity: AppCompatActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Each branch casts the activity, so a kind paired with the wrong activity type throws
            // ClassCastException on click.
            0 -> (activity as BaseActivity).onDrawerMenuClick()
            1 -> {
                val customWebViewActivity = activity as CustomWebViewActivity
                // RESTORE_PASSWORD_FLOW closes the screen, and any other action reloads its home page.
                if (customWebViewActivity.action == CustomWebViewSource.RESTORE_PASSWORD_FLOW) {
                    customWebViewActivity.finish()
                } else customWebViewActivity.loadHome()
            }
            else -> (activity as MyRewardsWebActivity).exitGame()
        }
    }
}
