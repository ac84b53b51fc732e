/*
 * Handles the outcome of a game-zone rewards request for a GameZoneWebViewActivity. On a valid
 * callback, status 0 opens the rewards activity with the returned GameZoneRewards, and status 1
 * stops the loader and shows an error notification. An invalid callback only stops the loader, and
 * any other status does nothing.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.gamezone.GameZoneWebViewActivity
import com.vallelia.ajio.services.data.gamezop.GameZoneRewards
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.UiUtils

class GameZoneRewardsCallback(
    val activity: GameZoneWebViewActivity?
) : Function1<DataCallback?, Unit> {

    override fun invoke(callback: DataCallback?) {
        if (AppUtils.getInstance().isValidDataCallback(callback)) {
            val success = callback != null && callback.getStatus() == 0
            if (success) {
                // Null rewards data on status 0 skips the launch and does not stop the loader.
                val rewards = callback!!.getData() as GameZoneRewards?
                rewards?.let { GameZoneWebViewActivity.`_access$startGameZoneRewardsActivity`(activity, it) }
            } else if (callback!!.getStatus() == 1) {
                activity!!.stopLoader()
                val template = UiUtils.getString(R.string.acc_error_message_page_load_fail)
                val args = UiUtils.getString(R.string.something_wrong_msg)
                val message = String.format(template, args)
                activity!!.showNotification(UiUtils.getString(R.string.something_wrong_msg), message)
            }
        } else {
            activity!!.stopLoader()
        }
    }
}
