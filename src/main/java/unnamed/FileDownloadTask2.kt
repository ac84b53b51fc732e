/*
 * Enqueues a DownloadManager download of request.url into the app's external Downloads files
 * directory, over Wi-Fi or mobile data, with a completion notification; nothing is queued when
 * request.fragment.q() is null.
 */
package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.galsavik.jiowebviewsdk.JioWebViewFragment

suspend fun fileDownloadTask2(request: DownloadRequest) {
    val url = request.url
    // The text after the last slash names the file, so a url ending in /docs/a.pdf saves a.pdf.
    val fileName = url.substringAfterLast("/")
    val context = request.fragment.q() ?: return
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val downloadRequest = DownloadManager.Request(Uri.parse(url)).apply {
        setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        setDestinationInExternalFilesDir(
            request.context, Environment.DIRECTORY_DOWNLOADS, fileName
        )
        setMimeType("*/*")
    }

    downloadManager.enqueue(downloadRequest)
}
