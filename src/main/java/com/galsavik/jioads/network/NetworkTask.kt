/*
 * Runs one HTTP request through HttpURLConnection and reports the result to a NetworkTaskListener
 * as onSuccess or onError. execute checks the calling thread. From the main looper it runs
 * doExecute on a one-thread executor and later posts the callback back to the main looper; from
 * any other thread it runs doExecute inline and calls the listener directly. doExecute writes the
 * result into statusCode, responseBody, responseHeaders and errorMessage, and the callback reads
 * those fields. cancel drops the listener and stops the executor, and the companion helpers turn a
 * stream into text and reduce headers to one value each.
 */
package com.galsavik.jioads.network

import android.os.Handler
import android.os.Looper
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * requestMethod is a code that methodName turns into a verb. A non-null postData means a request
 * body is written. requestTimeOut is given in seconds.
 */
class NetworkTask constructor(
    val requestMethod: Int,
    val postData: String?,
    val requestHeaders: HashMap<String, String>?,
    requestTimeOut: Int?,
    var listener: NetworkTaskListener?
) {

    /**
     * Only execute sets this flag, and doExecute uses it to choose between posting the callback to
     * the main looper and calling the listener inline.
     */
    var onMainThread: Boolean = false
    /**
     * Stays 0 if no response code was read, and the inline path then reports errorMessage instead
     * of responseBody.
     */
    var statusCode = 0
    var errorMessage: String? = null
    var responseBody: String? = null
    /**
     * Starts as an empty map and is replaced only when the status is neither 400 nor 401.
     */
    var responseHeaders: Map<String, List<String>>? = HashMap()
    /**
     * Only created when execute runs on the main thread, so on the inline path cancel has no
     * executor to stop.
     */
    private var executor: ExecutorService? = null

    // Use connection timeout config or default value seconds.
    val timeoutMillis: Int = if (requestTimeOut == null || requestTimeOut == 0) 20 * 1000 else (requestTimeOut * 1000)

    /**
     * Chooses the thread for doExecute, based on whether the caller is on the main looper.
     */
    fun execute(url: String?) {

        //perform network call on worker thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Set before submit, so the worker's doExecute sees it and posts its callback to the
            // main looper.
            onMainThread = true
            val runnable = Runnable { doExecute(url) }
            executor = Executors.newSingleThreadExecutor()
            executor?.submit(runnable)
            // shutdown lets the task already submitted finish but accepts no new ones, so the
            // thread ends after this one request.
            executor?.shutdown()
        } else {
            doExecute(url)
        }
    }

    /**
     * When the flag is false nothing happens. When it is true, later callbacks find no listener,
     * and shutdownNow interrupts the worker.
     */
    fun cancel(cancelNWCall: Boolean) {
        if (cancelNWCall) {
            listener = null
            try {
                executor?.shutdownNow()
            } catch (ie: InterruptedException) {
                AdsLogger.logger.logWarning("Interrupted exception in Network task cancel")
            } catch (e: Exception) {
                AdsLogger.logger.logWarning("Exception in Network task cancel")
            }
        }
    }

    /**
     * Performs an HTTP request with the specified parameters.
     *
     * @param url The URL of the request.
     */
    fun doExecute(url: String?) {
        // A null or empty URL returns at once and no callback is made.
        if (url == null || url.isEmpty()) {
            return
        }
        var stream: InputStream? = null
        var errorReaderStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null // connection instance to use with finally
        var requestUrl: URL? = null
        // Stays false if any exception ends the try block, which sends control to the failure
        // dispatch after finally.
        var completed = false
        try {
            val startMs = System.currentTimeMillis()
            requestUrl = URL(url)
            AdsLogger.logger.logInfo("requested method value is $requestMethod")
            urlConnection = requestUrl.openConnection() as HttpURLConnection
            // An unknown code throws IllegalStateException here, which the generic Exception catch
            // turns into errorMessage.
            urlConnection.requestMethod = methodName(requestMethod)
            // For example, requestTimeOut 5 gives 5000 ms for both connect and read, and null or 0
            // gives 20000 ms.
            urlConnection.connectTimeout = timeoutMillis
            urlConnection.readTimeout = timeoutMillis
            urlConnection.instanceFollowRedirects = true
            urlConnection.useCaches = false
            if (requestHeaders != null) {
                for ((key, value) in requestHeaders) {
                    urlConnection.setRequestProperty(key, value)
                }
            }
            urlConnection.doInput = true
            /*
             * To reuse connections, you must read all bytes returned to the client.
             * Therefore, we always call either getInputStream or getErrorStream.
             */
            // Write the body, if necessary.
            if (postData != null) {
                // Writing to outputStream sends the request together with its body.
                urlConnection.doOutput = true
                val writer = OutputStreamWriter(urlConnection.outputStream)
                writer.write(postData)
                writer.flush()
                writer.close()
            }
            // Reading responseCode sends the request if it has not gone yet and waits for the
            // status line.
            val httpResponseCode: Int = urlConnection.responseCode
            // Only 302, 301 and 303 count here. Any other 3xx status goes on to be read as a
            // normal response.
            val redirect: Boolean = when (httpResponseCode) {
                HttpURLConnection.HTTP_MOVED_TEMP, HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_SEE_OTHER -> true
                else -> false
            }
            // Only one hop is followed. The new connection gets the same timeouts and headers.
            if (redirect) {
                // get redirect url from "Location" header field
                val newUrl: String? = urlConnection.getHeaderField("Location")
                // close the input stream of the old connection
                urlConnection.inputStream.close()
                // disconnecting old connection
                urlConnection.disconnect()
                // create new connection
                val newRequestUrl = URL(newUrl)
                // If the Location header is missing, URL(null) throws MalformedURLException, which
                // the catch below handles.
                urlConnection = newRequestUrl.openConnection() as HttpURLConnection
                urlConnection.connectTimeout = timeoutMillis
                urlConnection.readTimeout = timeoutMillis
                // set headers
                if (requestHeaders != null) {
                    for ((key, value) in requestHeaders) {
                        urlConnection.setRequestProperty(key, value)
                    }
                }
            }
            // For the original connection this call is ignored because the connection is already
            // open. After a redirect it opens the new connection.
            urlConnection.connect()
            statusCode = urlConnection.responseCode
            AdsLogger.logger.logInfo("Requested URL HTTP statusCode = $statusCode")
            // 400 and 401 read their body from errorStream. For other statuses of 400 and above,
            // HttpURLConnection's inputStream throws IOException, so statusCode is kept and
            // errorMessage is set.
            if (statusCode == 401 || statusCode == 400) {
                val errorReadeStream: InputStream? = urlConnection.errorStream
                errorReaderStream = errorReadeStream
                if (errorReaderStream != null) {
                    responseBody = readStream(errorReaderStream)
                }
            } else {
                stream = urlConnection.inputStream
                responseHeaders = urlConnection.headerFields
                val contentEncoding: String? = urlConnection.contentEncoding
                // Gzip is decoded by hand only when Content-Encoding equals "gzip" in any letter
                // case.
                val responseStream =
                    if (contentEncoding != null && contentEncoding.equals("gzip", ignoreCase = true)) GZIPInputStream(stream) else stream
                if (responseStream != null) {
                    responseBody = readStream(responseStream)
                }
            }
            val endMs = System.currentTimeMillis() // end time of network call
            AdsLogger.logger.logInfo("N/w Latency in MS: " + (endMs - startMs))
            val responseHeaderMap: HashMap<String, String> = toSingleValueMap(responseHeaders)
            // if worker thread completed the network call, dispatch callback to main thread
            if (onMainThread) {
                // On this path, 400 and 401 are posted to onError; any other status posts
                // onSuccess, with "" when no body was read.
                val runnable = Runnable {
                    // Runs later on the main thread and reads the fields as they are at that
                    // moment.
                    if (statusCode == 401 || statusCode == 400) {
                        listener?.onError(statusCode, responseBody ?: errorMessage)
                    } else {
                        listener?.onSuccess(responseBody ?: "", responseHeaderMap)
                    }
                }
                Handler(Looper.getMainLooper()).post(runnable)
            } else {
                if (listener != null) {
                    // Inline path: only 200 with a body succeeds. For example, 204 with no body
                    // gives onError(204, errorMessage), and errorMessage is still null here.
                    if (statusCode == 200 && responseBody != null) {
                        listener?.onSuccess(responseBody ?: "", responseHeaderMap)
                    } else {
                        if (statusCode != 0 && responseBody != null) {
                            // Network call successful with error
                            listener?.onError(statusCode, responseBody)
                        } else {
                            // Otherwise report the recorded error message
                            listener?.onError(statusCode, errorMessage)
                        }
                    }
                    // Clearing the listener makes this inline dispatch happen at most once per
                    // task.
                    listener = null
                }
            }
            completed = true
        } catch (e: MalformedURLException) {
            // requestUrl is still null here if the URL constructor itself failed.
            errorMessage = "Malformed URL Observed: $requestUrl"
        } catch (e: SocketTimeoutException) {
            errorMessage = "Socket Timeout while network call " + e.message
        } catch (e: ConnectException) {
            errorMessage = "Unable to connect while network call. " + e.message
        } catch (e: SSLPeerUnverifiedException) {
            errorMessage = "SSLPeerUnverifiedException while network call. " + e.message
        } catch (exception: IOException) {
            // The exception's message is not added to this text.
            errorMessage = "IOException while network call. "
        } catch (exception: Exception) {
            errorMessage =
                "Unknown exception while network call." + Utility.printStacktrace(exception) + " "
        } finally {
            // Runs on success and on failure, so streams are closed and the connection is released
            // either way.
            stream?.close()
            errorReaderStream?.close()
            urlConnection?.disconnect()
        }
        // Failure dispatch. The main-thread path always reports errorMessage. The inline path
        // prefers a response body it already read when a status is known.
        if (!completed) {
            // if worker thread completed the network call, dispatch callback to main thread
            if (onMainThread) {
                val runnable =
                    Runnable { listener?.onError(statusCode, errorMessage) }
                Handler(Looper.getMainLooper()).post(runnable)
            } else {
                if (listener != null) {
                    if (statusCode != 0 && responseBody != null) {
                        listener?.onError(statusCode, responseBody)
                    } else {
                        listener?.onError(statusCode, errorMessage)
                    }
                }
                listener = null
            }
        }
    }

    companion object {
        /**
         * No charset is given to InputStreamReader, so the platform default charset decodes the
         * bytes.
         */
        fun readStream(stream: InputStream?): String {
            val br = BufferedReader(InputStreamReader(stream))
            val sb = StringBuilder()
            var line: String? = null
            try {
                // Original line endings are replaced by "\n" after every line, so "a\r\nb" becomes
                // "a\nb\n". An empty stream gives "". An IOException mid-read is passed on to the
                // caller.
                while (br.readLine()?.also { line = it } != null) {
                    sb.append(line)
                    sb.append("\n")
                }
            } catch (e: IOException) {
                // Rethrowing still runs the finally block, so the reader is closed before the
                // error reaches the caller.
                throw e
            } finally {
                try {
                    br.close()
                } catch (e: IOException) {
                }
            }
            val result = sb.toString()
            return result
        }

        /**
         * Converts map from multiple values to a single value;
         * If field value contains multiple elements, uses the first one.
         */
        fun toSingleValueMap(responseHeaders: Map<String, List<String>>?): HashMap<String, String> {
            // For example, {"Content-Type": ["a", "b"]} becomes {"Content-Type": "a"}, and entries
            // whose list is empty are left out.
            val singleValueMap = HashMap<String, String>()
            if (responseHeaders != null) {
                for (singleEntry in responseHeaders.entries) {
                    if (singleEntry != null && singleEntry.value != null && singleEntry.value.isNotEmpty()) {
                        singleValueMap[singleEntry.key] = singleEntry.value.get(0)
                    }
                }
            }
            return singleValueMap
        }
    }

    /**
     * Returns the HTTP method name for the given request method code.
     */
    fun methodName(method: Int): String {
        // Both -1 and 1 map to POST. Any code outside -1 to 7 throws.
        return when (method) {
            -1, 1 -> "POST"
            0 -> "GET"
            2 -> "PUT"
            3 -> "DELETE"
            4 -> "HEAD"
            5 -> "OPTIONS"
            6 -> "TRACE"
            7 -> "PATCH"
            else -> throw IllegalStateException("Unknown method type.")
        }
    }
}
