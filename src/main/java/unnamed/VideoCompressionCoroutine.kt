/*
 * Suspending body that compresses one video: invoking it calls Compressor.compressVideo with the
 * context, source Uri and path, destination path and configuration, and returns that call's
 * result.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.galsavik.jiowebviewsdk.lightcompressorlibrary.CompressionListener
import com.galsavik.jiowebviewsdk.lightcompressorlibrary.Compressor
import com.galsavik.jiowebviewsdk.lightcompressorlibrary.`VideoCompressor$startCompression$2$1`
import com.galsavik.jiowebviewsdk.lightcompressorlibrary.config.Configuration

class VideoCompressionCoroutine(
    val context: Context,
    val srcUri: Uri,
    val compressionListener: CompressionListener,
    val compressionConfig: Configuration,
    val srcVideoPath: String,
    val destVideoPath: String
) : suspend (Any?) -> Any? {
    /**
     * The last argument is built from this instance; compressionListener is held here and is not
     * passed to compressVideo directly.
     */
    override suspend fun invoke(scope: Any?): Any? =
        Compressor.compressVideo(
            context,
            srcUri,
            srcVideoPath,
            destVideoPath,
            compressionConfig,
            `VideoCompressor$startCompression$2$1`(this)
        )
}
