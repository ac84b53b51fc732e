/*
 * Handles a failure while waiting for the install referrer: logs it under a fixed tag, then
 * reports empty UTM params marked timeout_exception with the elapsed milliseconds.
 */
package unnamed

import com.vallelia.ajio.launch.InstallReferrerDeligate
import com.vallelia.ajio.launch.UTMParams
import timber.log.Timber

internal class InstallReferrerTimeoutHandler(
    private val `$startTime`: Long,
    private val `$referrerDeligate`: InstallReferrerDeligate
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val endTime = System.currentTimeMillis()
        Timber.tag("InstallReferrerDeligate").e(e)
        val params = UTMParams(null, null, false, "timeout_exception", endTime - `$startTime`)
        `$referrerDeligate`.onUtmParamsReceived(params)

    }
}
