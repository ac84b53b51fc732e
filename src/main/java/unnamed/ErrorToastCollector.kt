/*
 * Collects emitted callbacks and, for status 1, passes the error string resource and a fixed
 * fallback text to AnalyticsHelper.showFormattedMessage; any other status does nothing.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.utility.UiUtils

import kotlinx.coroutines.flow.FlowCollector

/** Shows the loading error message when a failed callback is emitted. */
internal object ErrorToastCollector : FlowCollector<Any?> {

	@Suppress("STATEMENT_NEVER_USED_WARNING")
	override suspend fun emit(value: Any?) {
		// The cast throws if anything other than a DataCallback is emitted.
		if ((value as DataCallback<*>).status == 1) {
			val string: String = UiUtils.getString(R.string.acc_error_message)
			AnalyticsHelper.showFormattedMessage(arrayOf("Error Loading, try again later"), 1, string, "format(...)", "Error Loading, try again later", 1)
		}
	}
}
