/*
 * Reacts to a finished download by finding the shared video's file in the app's external Downloads
 * folder and, if it is there, stopping the web loader and posting the file onward.
 */
package com.galsavik.jiowebviewsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Environment
import java.io.File
import unnamed.DownloadedFileRunnable

internal class DownloadCompleteReceiver(val fragment: JioWebViewFragment) : BroadcastReceiver() {
    override fun onReceive(ctxt: Context?, intent: Intent?) {
        val videoUrl = fragment.mediaShareData?.optString("videoUrl", "")
        val desc = fragment.mediaShareData?.optString("desc", "")
        // Missing share data, a blank URL or a blank description all end here.
        if (videoUrl.isNullOrEmpty() || desc.isNullOrEmpty()) return

        // Takes the last path segment, e.g. "a/b/clip.mp4" gives "clip.mp4".
        val fileName = videoUrl.substringAfterLast("/")
        val context = fragment.safeContext ?: return
        val file = File("${context.getExternalFilesDir(null)?.absolutePath}/${Environment.DIRECTORY_DOWNLOADS}/$fileName")
        if (file.exists()) {
            fragment.sendToWebView(null, "stopLoader")
            fragment.jioWebView?.post(
                DownloadedFileRunnable(file, this, desc)
            )
        }
    }
}
