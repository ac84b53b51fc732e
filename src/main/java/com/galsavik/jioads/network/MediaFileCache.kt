package com.galsavik.jioads.network

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.galsavik.jioads.adinterfaces.JioAds
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.SharedPrefsHelper
import com.galsavik.jioads.util.Utility
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors

/**
 * cacheRequest chooses between saving to disk and returning bytes, and a non-empty prefKeyName
 * replaces the URL as the preference key for saved files.
 */
class MediaFileCache(
    private val context: Context,
    private val fileUrls: Map<String, String>,
    private val adId: String,
    private val dirName: String,
    private val cacheRequest: Boolean,
    private val mediaType: JioAds.MediaType,
    private val callback: CacheCallback?,
    private val useExecutor: Boolean,
    private val prefKeyName: String?
) {

    /**
     * data is null, a ByteArray, or, for a saved video or audio file, the String
     * "absolutePath#adId"; errorMsg is only set when the HTTP branch throws.
     */
    inner class CachedResponse constructor(
        val key: String,
        val data: Any?,
        val errorMsg: String?
    )

    /**
     * Shared by every key in one run, so it is reset just before each download and read right
     * after it.
     */
    private var downloadFailed = false
    /**
     * Set by start only; if cacheFiles is called directly it stays false and the callback runs on
     * the calling thread.
     */
    private var dispatchOnMain = false

    fun start() {
        // Each call makes its own executor; shutdown after submit still lets the queued task run,
        // then the thread ends.
        if (useExecutor) {
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(Runnable { cacheFiles() })
            executor.shutdown()
        } else {
            // Network I/O is not allowed on the Android main thread, so work started there is
            // moved to a background thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatchOnMain = true
                val executor = Executors.newSingleThreadExecutor()
                executor.submit(Runnable { cacheFiles() })
                executor.shutdown()
            } else {
                // Already off the main thread, so the work runs synchronously and the callback
                // fires on this thread.
                cacheFiles()
            }
        }
    }

    /**
     * Called once per cacheFiles run, even when some keys failed or were skipped.
     */
    interface CacheCallback {
        fun onFilesCached(
            responses: Map<String, CachedResponse>?
        )
    }

    fun cacheFiles() {
        val responses: MutableMap<String, CachedResponse> = HashMap()
        var errorMsg: String? = null
        try {
            var preferences : SharedPreferences

            // Every type other than VIDEO, AUDIO included, uses the image preferences.
            if(mediaType == JioAds.MediaType.VIDEO){
                preferences = SharedPrefsHelper.getPreferences(context, "video_cache_pref")
            } else {
                preferences = SharedPrefsHelper.getPreferences(context, "image_cache_pref")
            }
            keys@ for (key in fileUrls.keys) {
                // Reset per key so an error from an earlier URL is not attached to a later result.
                errorMsg = null
                val path = fileUrls[key]
                val url = URL(path)

                // A non-null result is treated as a local file path, so no network request is made
                // for this key.
                val cachedPath = Utility.isFileCached(path, preferences, prefKeyName)
                val fileBytes: Any? = when {
                    cachedPath != null -> {
                        AdsLogger.log("File already fetched during cache.")
                        // A caching request only needs the file to exist, so its result carries no
                        // data.
                        if (cacheRequest) {
                            // File already cached by a prior caching request.
                            null
                        } else {
                            // Non-caching request: read local file content into memory
                            // so the caller can use the data directly.
                            var inputStream: FileInputStream? = null
                            val localBytes = try {
                                inputStream = FileInputStream(File(cachedPath))
                                Utility.readBytes(inputStream)
                            } catch (e: Exception) {
                                Utility.printStacktrace(e)
                                null
                            } finally {
                                // Closed in finally so the stream is released even when the read
                                // fails.
                                inputStream?.close()
                            }
                            AdsLogger.log("image picked from local storage")
                            localBytes
                        }
                    }

                    path != null && path.lowercase(Locale.getDefault()).contains("file:///") -> {
                        if (cacheRequest) null
                        else {
                            var inputStream: InputStream? = null
                            val localBytes = try {
                                // For a file URL the connection reads the local file.
                                inputStream = url.openConnection().inputStream
                                Utility.readBytes(inputStream)
                            } catch (e: Exception) {
                                Utility.printStacktrace(e)
                                null
                            } finally {
                                inputStream?.close()
                            }
                            AdsLogger.log("image picked from local storage2")
                            localBytes
                        }
                    }

                    else -> {
                        // Declared outside the try so the outer catch can still return whatever
                        // was read before a failure.
                        var downloadedBytes: ByteArray? = null
                        var connection: HttpURLConnection? = null
                        try {
                            val remote = URL(path)
                            connection = remote.openConnection() as HttpURLConnection
                            connection.requestMethod = "GET"
                            connection.readTimeout = 20000
                            connection.connectTimeout = 20000
                            connection.instanceFollowRedirects = true
                            connection.doOutput = false
                            connection.connect()

                            // A non-caching request only reads the body on HTTP 200; any other
                            // status gives null data with no errorMsg.
                            if (!cacheRequest) {
                                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                                    var inputStream: InputStream? = null
                                    try {
                                        inputStream = connection.inputStream
                                        downloadedBytes = Utility.readBytes(inputStream)
                                    } catch (e: Exception) {
                                        Utility.printStacktrace(e)
                                    } finally {
                                        inputStream?.close()
                                    }
                                    connection.disconnect()
                                    downloadedBytes
                                } else {
                                    null
                                }
                            } else {
                                // cache-control parsing
                                var expiryInMillis = 86400000L
                                // Without a Cache-Control header the file is kept for the 86400000
                                // ms (24 h) default.
                                val headerFields = connection.headerFields
                                // Once the header is present the expiry starts at 0, so a header
                                // with only other directives, such as "public", means the file is
                                // not saved.
                                if (headerFields.containsKey("Cache-Control")) {
                                    expiryInMillis = 0
                                    try {
                                        val values = headerFields["Cache-Control"]
                                        if (values != null) {
                                            for (value in values) {
                                                // Each header value is checked on its own: a single
                                                // value "no-cache, max-age=300" gives 0, but two
                                                // values "no-cache" and "max-age=300" end at 300000,
                                                // because the later value overwrites.
                                                if (value.contains("no-cache")
                                                    || value.contains("no-store")
                                                    || value.contains("must-revalidate")
                                                    || value.contains("proxy-revalidate")
                                                ) {
                                                    expiryInMillis = 0
                                                    continue
                                                }
                                                if (value.contains("max-age")) {
                                                    val substring = value.substring(
                                                        value.indexOf("=", value.indexOf("max-age")) + 1
                                                    ).trim().takeWhile { it.isDigit() }
                                                    // Takes the digits after the "=" of max-age, e.g.
                                                    // "max-age=300" gives 300 * 1000 = 300000 ms. Anything
                                                    // after the number is ignored; if no digits follow,
                                                    // toLong throws and the catch below keeps the earlier value.
                                                    expiryInMillis = substring.toLong() * 1000
                                                    AdsLogger.log("Media Max Age value = $expiryInMillis")
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // malformed header: keep the value parsed so far
                                    }
                                } else {
                                    AdsLogger.log("cache-control header absent")
                                }

                                // media that must not be cached is skipped and the run goes on with the next key
                                if (expiryInMillis == 0L) {
                                    // Nothing is written or recorded for this key; its entry has
                                    // null data and, since errorMsg was reset, no error.
                                    responses[key] = CachedResponse(key = key, data = null, errorMsg = errorMsg)
                                    continue@keys
                                }

                                // Expiry is capped at 24 h, e.g. max-age=172800 gives 172800000
                                // ms, cut to 86400000.
                                if (expiryInMillis > 86400000L) {
                                    expiryInMillis = 86400000L
                                }

                                val cacheKey = if (TextUtils.isEmpty(prefKeyName))
                                    (if (path?.contains("?") == true) path.substring(0, path.indexOf("?")) else path)
                                else prefKeyName

                                val cacheDir = File(context.filesDir?.absolutePath + File.separator + dirName)
                                // mkdir creates one level only, below the app's files directory.
                                if (!cacheDir.exists()) cacheDir.mkdir()
                                // The current-millis prefix gives repeat downloads of the same URL
                                // distinct file names.
                                val cacheFile = File(
                                    cacheDir,
                                    System.currentTimeMillis().toString() + "__" + Utility.getName(remote.path)
                                )

                                downloadFailed = false
                                var outputStream: BufferedOutputStream? = null
                                var inputStream: InputStream? = null
                                try {
                                    outputStream = BufferedOutputStream(FileOutputStream(cacheFile))
                                    inputStream = connection.inputStream
                                    // The whole body is held in memory; downloadedBytes is set
                                    // before the write, so a failed write still returns the bytes.
                                    val b = Utility.readBytes(inputStream)
                                    downloadedBytes = b
                                    outputStream.write(b)
                                    outputStream.flush()
                                } catch (e: Exception) {
                                    // A failed read or write marks the file for deletion and keeps
                                    // it out of the preferences.
                                    downloadFailed = true
                                    Utility.printStacktrace(e)
                                } finally {
                                    outputStream?.close()
                                    inputStream?.close()
                                }
                                connection.disconnect()

                                if (!downloadFailed) {
                                    AdsLogger.log("$mediaType File Cached at : $cacheKey")

                                    // Despite the name this is an absolute expiry time in ms, e.g.
                                    // now plus 300000 for max-age=300.
                                    val responseInBytes = expiryInMillis + System.currentTimeMillis()
                                    if (cacheKey != null) {
                                        Utility.storeCachedFileDetail(
                                            cacheFile.absolutePath,
                                            responseInBytes,
                                            preferences,
                                            cacheKey
                                        )
                                    }

                                    // Video and audio callers get the saved path with "#" and adId
                                    // appended; other types get the bytes.
                                    if (mediaType == JioAds.MediaType.VIDEO || mediaType == JioAds.MediaType.AUDIO) {
                                        "${cacheFile.absolutePath}#${adId}"
                                    } else {
                                        downloadedBytes
                                    }
                                } else {
                                    AdsLogger.log("file was partially downloaded, deleting from ${cacheFile.absolutePath}")
                                    // The partial file is removed, but data may still hold the
                                    // bytes if the read succeeded and only the write failed.
                                    cacheFile.delete()
                                    downloadedBytes
                                }
                            }
                        } catch (e: Exception) {
                            // The message is kept in errorMsg for this key's entry, and the loop
                            // goes on with the next key.
                            AdsLogger.logError("Exception while downloading file: ${Utility.printStacktrace(e)}")
                            errorMsg = e.message
                            downloadedBytes
                        } finally {
                            // Runs on every path, including after an explicit disconnect above.
                            connection?.disconnect()
                        }
                    }
                }
                // Keys that took continue@keys already have their entry and never reach this line.
                responses[key] = CachedResponse(
                    key = key,
                    data = fileBytes,
                    errorMsg = errorMsg
                )
            }
        } catch (e: IOException) {
            // A MalformedURLException from URL(path) is an IOException, so it ends the loop; later
            // keys get no entry, but the callback still fires.
            AdsLogger.log("Exception while downloading file: ${Utility.printStacktrace(e)}")
        }

        // The work is on a thread start created, so the result is posted to the main looper.
        if (useExecutor || dispatchOnMain) {
            Handler(Looper.getMainLooper()).post { callback?.onFilesCached(responses) }
        } else {
            // Called directly on the current thread, when cacheFiles was called off the main
            // thread without useExecutor.
            callback?.onFilesCached(responses)
        }
    }
}
