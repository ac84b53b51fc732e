/*
 * Builds a PendingIntent that opens Chucker's launch screen on each call, choosing the request
 * code and launch intent by kind.
 */
package unnamed

import android.app.PendingIntent
import com.chuckerteam.chucker.api.Chucker
import com.chuckerteam.chucker.internal.support.NotificationHelper

class ChuckerIntentProvider(
    private val helper: NotificationHelper,
    private val kind: Int
) : Function0<PendingIntent?> {

    override fun invoke(): PendingIntent? {
        val context = helper.context
        // FLAG_UPDATE_CURRENT lets a later call refresh the extras of a pending intent already
        // held under the same request code.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or NotificationHelper.`_access$immutableFlag`(helper)

        return when (kind) {
            STABLE -> PendingIntent.getActivity(context, 3546, Chucker.getLaunchIntent(context, 2), flags)
            else -> PendingIntent.getActivity(context, 1138, Chucker.getLaunchIntent(context), flags)
        }
    }

    companion object {
        private const val STABLE = 0
    }
}
