/*
 * Saves the request or response body of an HTTP transaction to a content URI. The body is written
 * as UTF-8 bytes through a file descriptor opened in write mode. The result is true on success and
 * false when an IOException occurs.
 */
package unnamed

import android.net.Uri
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.PayloadType
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlin.io.use

class SavePayloadCoroutine(
    private val fragment: TransactionPayloadFragment,
    private val payloadType: PayloadType,
    private val uri: Uri,
    private val transaction: HttpTransaction
) {
    fun invokeSuspend(): Boolean {
        return try {
            val contentResolver = fragment.requireContext().contentResolver
            // If the resolver returns a null descriptor, nothing is written but the method still
            // returns true. The use blocks close both the descriptor and the stream, even when an
            // exception is thrown.
            contentResolver.openFileDescriptor(uri, "w")?.use { descriptor ->
                FileOutputStream(
                    descriptor.fileDescriptor
                ).use { outputStream ->
                    val payload =
                        when (payloadType) {
                            PayloadType.REQUEST -> transaction.requestBody
                            PayloadType.RESPONSE -> transaction.responseBody
                        } ?: throw IOException("Transaction not ready")
                    ByteArrayInputStream(payload.toByteArray(Charsets.UTF_8)).copyTo(outputStream)
                }
            }
            true
        } catch (e: FileNotFoundException) {
            // The resolver throws this when the URI cannot be opened for writing.
            false
        } catch (e: IOException) {
            false
        }
    }
}
