/*
 * Builds a handler that logs a throwable with Timber and then calls the listener's onShareError.
 */
package unnamed

import com.vallelia.ajio.utility.share.ShareFileListener
import timber.log.Timber

private fun handleShareError(listener: ShareFileListener) = { throwable: Throwable ->
    Timber.e(throwable)
    listener.onShareError()
}
