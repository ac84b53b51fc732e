/*
 * Serves a cached HTTP response body from a DiskLruCache snapshot. The body stream is taken from
 * the snapshot when the object is built, wrapped in CacheResponseBodySource together with this
 * body, and buffered once. Content type and length come from stored header strings.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.toLongOrDefault
import okio.BufferedSource
import okio.buffer

class CacheResponseBody(
        private val snapshot: DiskLruCache.Snapshot,
        private val contentTypeString: String?,
        private val contentLengthString: String?
) : ResponseBody() {
    private val bufferedSource: BufferedSource

    init {
        var source = snapshot.getSource(1)
        source = CacheResponseBodySource(source, this@CacheResponseBody)
        // Buffering once in init means source() hands back the same BufferedSource on every call.
        bufferedSource = source.buffer()
    }

    override fun contentType(): MediaType? {
        return contentTypeString?.toMediaTypeOrNull()
    }

    override fun contentLength(): Long {
        // A null or unparsable length string yields -1, e.g. "abc" gives -1 and "512" gives 512.
        return contentLengthString?.toLongOrDefault(-1L) ?: -1L
    }

    override fun source(): BufferedSource {
        return bufferedSource
    }
}
