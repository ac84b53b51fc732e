/*
 * Reads the byte size of the video Uri carried by the intent, then passes the Uri and that size to
 * the fragment for compression and sending. Any exception skips the hand-off and only logs its
 * message.
 */
package unnamed

import android.content.ContentResolver
import android.content.Intent
import android.provider.OpenableColumns
import com.galsavik.jiowebviewsdk.JioWebViewFragment

internal class VideoUriSizeLoader(
    private val jioWebViewFragment: JioWebViewFragment,
    private val intent: Intent?
) {
    fun load() {
        try {
            val videoUri = intent?.data
            val context = jioWebViewFragment.safeContext()
            val contentResolver: ContentResolver? = context?.contentResolver
            // The query runs only when both the Uri and a content resolver exist; otherwise the
            // cursor is null.
            val returnCursor = if (videoUri != null && contentResolver != null) {
                contentResolver.query(
                    videoUri,
                    null,
                    null,
                    null,
                    null
                )
            } else {
                null
            }
            // use closes the cursor after the size is read, and it also accepts a null cursor.
            val size: Long = returnCursor.use {
                val sizeIndex: Int? = returnCursor?.getColumnIndex(OpenableColumns.SIZE)
                returnCursor?.moveToFirst()
                if (sizeIndex != null && returnCursor != null) {
                    returnCursor.getLong(sizeIndex)
                } else {
                    // A missing cursor gives a size of 0, which is still sent.
                    0L
                }
            }
            jioWebViewFragment.compressVideoThenSend(intent?.data, size)
        } catch (e: Exception) {
            // An exception with a null message is not logged.
            e.message?.let { jioWebViewFragment.log("JioWebViewFragment", "e", it) }
        }
    }
}
