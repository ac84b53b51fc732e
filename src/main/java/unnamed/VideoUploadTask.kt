/*
 * Reads the picked video through the fragment's content resolver and Base64-encodes it without
 * line breaks. It sends the result to the remote side as "sendCapturedVideo", then cancels the
 * dialog held by the listener.
 */
package unnamed

import android.app.AlertDialog
import android.net.Uri
import android.util.Base64
import com.galsavik.jiowebviewsdk.VideoCompressionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

open class VideoUploadTask(
    private val listener: VideoCompressionListener,
    private val uri: Uri?,
) {
    suspend fun upload(scope: CoroutineScope) {
        val inputStream = uri?.let { listener.fragment.safeContext()?.contentResolver?.openInputStream(it) }
        val bytes = scope.async { inputStream?.use { it.readBytes() } }.await()
        // A missing uri, context or stream gives null bytes, and these take the error path just
        // like input over 42,000,000 bytes.
        val payload = if (bytes == null || bytes.size > 42000000) {
            "File Size exceeds 40 MB"
        } else {
            scope.async { Base64.encodeToString(bytes, Base64.NO_WRAP) }.await()
        }
        listener.fragment.sendCapturedInputToRemote("sendCapturedVideo", payload)
        val dialog = listener.dialogRef.element as AlertDialog?
        if (dialog != null) {
            dialog.cancel()
        }
    }
}
