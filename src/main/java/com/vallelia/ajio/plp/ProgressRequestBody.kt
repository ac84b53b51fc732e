package com.vallelia.ajio.plp

import android.os.Handler
import android.os.Looper
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A file upload body of the given content type ("image" for "image/ *" pictures) that tells
 * [listener] on the main thread how far the upload got (0-100), then that it finished, or that
 * writing the file failed.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String,
    private val listener: UploadCallbacks
) : RequestBody() {

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun contentType(): MediaType? = "$contentType/*".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var uploaded = 0L
        try {
            file.source().use { source ->
                while (true) {
                    val read = source.read(sink.buffer, BUFFER_SIZE)
                    if (read == -1L) break
                    uploaded += read
                    sink.flush()
                    val percentage = if (total > 0) (100 * uploaded / total).toInt() else 100
                    mainHandler.post { listener.onProgressUpdate(percentage) }
                }
            }
            mainHandler.post { listener.onFinish() }
        } catch (e: Exception) {
            mainHandler.post { listener.onError() }
            throw e
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048L
    }
}
