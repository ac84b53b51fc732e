package unnamed

import android.view.View
import com.vallelia.ajio.home.landingpage.viewholder.revamp.AppUpdateVH
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener

/**
 * Buttons of the in-app update widget: code 1 starts the update, 2 puts it off, 0 installs the
 * downloaded update. Nothing happens without a listener.
 */
class AppUpdateClickListener(
    private val listener: AppSoftUpdateClickListener?,
    private val holder: AppUpdateVH,
    private val code: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            1 -> listener?.updateNow()
            2 -> listener?.updateLater()
            else -> listener?.installApp()
        }
    }
}
