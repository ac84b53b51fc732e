/*
 * Downloads a targeting JavaScript file and saves it under the app's files directory, then waits
 * 24 hours before downloading it again. fetchJs checks connectivity and a next-fetch timestamp
 * stored in shared preferences. When a fetch is due, it sends a network request whose
 * JsDownloadListener writes the body through saveJsFile and moves the timestamp 24 hours ahead.
 * Failed or empty responses leave the timestamp unchanged, so a later fetchJs call tries again.
 * readJsInBackground hands a stored script to a TaskRunnable on its own thread.
 */
package com.galsavik.jioads.util

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.multiad.JsTargetingManager
import com.galsavik.jioads.network.NetworkRequest
import com.galsavik.jioads.network.NetworkTaskListener
import unnamed.InteropUtils
import unnamed.TaskRunnable
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal object TargetingJsManager {
    fun fetchJs(context: Context, shouldUseVolley: Boolean) {
        // When the fallback -1 is returned, it lies below the current time, so the download goes
        // ahead.
        val jsStoreTime = SharedPrefsHelper.get(
            context,
            3,
            "master_config_pref",
            "jsStoreTime",
            -1L
        ) as Long
        if (Utility.isInternetAvailable(context)) {
            if (System.currentTimeMillis() >= jsStoreTime) {
                val jsDownloadListener = JsDownloadListener(context)
                NetworkRequest(context).execute(
                    0,
                    "https://cdn.example/mdt/TargetingValidator.js",
                    null,
                    null,
                    0,
                    jsDownloadListener,
                    shouldUseVolley
                )
            } else {
                // The remaining wait is split into hours plus leftover minutes and seconds. For
                // example, 5025000 ms gives 1 hour, 83 % 60 = 23 minutes and 5025 % 60 = 45
                // seconds, logged as 01:23:45.
                val diff: Long = jsStoreTime - System.currentTimeMillis()
                val hours = TimeUnit.MILLISECONDS.toHours(diff)
                val minutes =
                    TimeUnit.MILLISECONDS.toMinutes(diff) % TimeUnit.HOURS.toMinutes(
                        1
                    )
                val seconds =
                    TimeUnit.MILLISECONDS.toSeconds(diff) % TimeUnit.MINUTES.toSeconds(
                        1
                    )
                val hms = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                AdsLogger.logInfo("Next js will be fetched after: $hms")
            }
        } else {
            AdsLogger.logWarning("Internet is not available")
        }

    }

    internal class JsDownloadListener(val context: Context) : NetworkTaskListener {

        override fun onSuccess(response: String?, responseHeaders: Map<String, String>?) {
            // A null or empty body is ignored, which keeps the old file and timestamp, so the next
            // fetchJs call retries.
            if (!TextUtils.isEmpty(response)) {
                saveJsFile(context, response, "jio_js")
                val date = Calendar.getInstance(Locale.ENGLISH)
                // Next fetch is allowed 24 hours from now
                val gmtTime =
                    date.timeInMillis + TimeUnit.HOURS.toMillis(24L)
                AdsLogger.logInfo("Targeting js Response received.nextJsFetchTime: $gmtTime")
                SharedPrefsHelper.put(
                    context,
                    3,
                    "master_config_pref",
                    "jsStoreTime",
                    gmtTime
                )
            }
        }

        /**
         * Errors are only logged. The stored timestamp stays as it was, so the fetch is retried
         * later.
         */
        override fun onError(responseCode: Int, error: Any?) {
            AdsLogger.logWarning("error while downloading targeting js file")
        }
    }

    fun saveJsFile(context: Context, content: String?, fileName: String) {
        var jsDir: File? = null
        var jsFile: File? = null
        // Any fileName other than jio_js, ignoring case, is written as OmSdkJs.js in omid_js.
        // fileName only chooses between the two fixed paths.
        if (fileName.equals("jio_js", ignoreCase = true)) {
            jsDir = File(context.filesDir.absolutePath, "jio_js")
            if (!jsDir.exists()) {
                jsDir.mkdir()
            }
            jsFile = File(jsDir.absolutePath + File.separator + "TargetingValidator.js")
        } else {
            jsDir = File(context.filesDir.absolutePath, "omid_js")
            if (!jsDir.exists()) {
                jsDir.mkdir()
            }
            jsFile = File(jsDir.absolutePath + File.separator + "OmSdkJs.js")
        }
        // Deleting first means the file holds only the new script.
        if (jsFile.exists()) {
            jsFile.delete()
        }
        try {
            jsFile.createNewFile()
            val fileWriter = FileWriter(jsFile)
            // use closes the buffered writer even if append throws, which flushes the content to
            // the file. A newline follows the content.
            BufferedWriter(fileWriter).use { bufferedWriter ->
                bufferedWriter.append(content)
                bufferedWriter.newLine()
            }
            fileWriter.close()
            if (fileName.equals("jio_js", ignoreCase = true)) {
                AdsLogger.logInfo("Targeting js file is saved properly")
            } else {
                AdsLogger.logInfo("OMID js file is saved properly")
            }
        } catch (e: IOException) {
            if (fileName.equals("jio_js", ignoreCase = true)) {
                AdsLogger.logWarning("IOException while creating targeting file: ${Utility.printStacktrace(e)}")
            } else {
                AdsLogger.logWarning("IOException while creating OMID JS file: ${Utility.printStacktrace(e)}")
            }
        } catch (e: Exception) {
            if (fileName.equals("jio_js", ignoreCase = true)) {
                InteropUtils.logExceptionWithStack(
                    e,
                    "Exception while creating targeting file: ",
                    e_2.a
                )
            } else {
                InteropUtils.logExceptionWithStack(
                    e,
                    "Exception while creating OMID JS file: ",
                    e_2.a
                )
            }
        }
    }

    @JvmStatic
    fun readJsInBackground(
        context: Context,
        fileName: String,
        ijsReader: JsTargetingManager.JsScriptCallback
    ) {
        // A single-thread pool runs the one TaskRunnable. shutdown lets that task finish but
        // accepts no new tasks, so the thread ends afterwards.
        val threadPool = Executors.newFixedThreadPool(1)
        threadPool.submit(TaskRunnable(fileName, context, ijsReader))
        threadPool.shutdown()
    }

}
