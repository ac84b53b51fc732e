/*
 * Handles clicks on the exchange-confirmed screen: index 0 opens home through
 * ScreenOpener.launchHomeClear, and any other index ends the activity with RESULT_OK.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.myaccount.order.exchangereturn.activity.ExchangeConfirmedActivity

class ExchangeConfirmedClickListener(
    val activity: ExchangeConfirmedActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> ScreenOpener.launchHomeClear(activity)
            else -> {
                // The result is set before finish so the caller receives RESULT_OK with an empty
                // Intent.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }
    }
}
