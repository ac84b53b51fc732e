/*
 * Streams a response body into an OkHttp disk cache entry and settles that entry at most once:
 * closing the body sink commits the edit, while abort discards it. The shared done flag decides
 * which of close or abort runs first and turns every later call into a no-op. Each outcome bumps
 * the matching cache counter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.io.IOException
import okhttp3.Cache
import okhttp3.internal.cache.CacheRequest
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.closeQuietly
import okio.ForwardingSink
import okio.Sink

/** Edits the body of a cache entry.  */
class CacheEntryWriter(val cache: Cache, val editor: DiskLruCache.Editor) :
    CacheRequest {
    var done = false
    val cacheSink: Sink
    val bodySink: Sink

    init {
        // stream index 1 holds the entry body
        cacheSink = editor.newSink(1)
        bodySink = object : ForwardingSink(cacheSink) {
            @Throws(IOException::class)
            override fun close() {
                // Done is checked and set under the cache's own lock, so a concurrent abort cannot
                // also count or settle this same entry.
                synchronized(this@CacheEntryWriter.cache) {
                    if (this@CacheEntryWriter.done) {
                        return
                    }
                    this@CacheEntryWriter.done = true
                    this@CacheEntryWriter.cache.writeSuccessCount++
                }
                // The sink closes before commit so buffered body bytes are flushed to the editor's
                // file before the entry is published.
                super.close()
                editor.commit()
            }
        }
    }

    override fun abort() {
        synchronized(cache) {
            if (done) {
                return
            }
            done = true
            cache.writeAbortCount++
        }
        cacheSink.closeQuietly()
        try {
            editor.abort()
        } catch (ignored: IOException) {
        }
    }

    override fun body(): Sink {
        return bodySink
    }
}
