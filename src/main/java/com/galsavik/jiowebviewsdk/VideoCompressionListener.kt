/*
 * Reacts to video compression events: each stage is logged, cancellation and failure dismiss the
 * AlertDialog held in dialogRef, start and progress updates run on the activity's UI thread, and
 * success launches an upload of the file on the IO dispatcher.
 */
package com.galsavik.jiowebviewsdk

import android.app.AlertDialog
import android.net.Uri
import com.galsavik.jiowebviewsdk.lightcompressorlibrary.CompressionListener
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ProgressUpdateRunnable
import unnamed.SwitchRunnable
import unnamed.VideoUploadTask

internal class VideoCompressionListener(val fragment: JioWebViewFragment, val ref: Ref.ObjectRef<*>,
                        val dialogRef: Ref.ObjectRef<*>, val file: File
) : CompressionListener {

    /**
     * dialogRef may hold null; the nullable cast then skips the cancel.
     */
    override fun onCancelled() {
        fragment.log(
            JioWebViewFragment::class.java.simpleName,
            "d",
            "File compression canceled"
        )
        (dialogRef.element as AlertDialog?)?.cancel()
    }

    override fun onFailure(failureMessage: String) {
        fragment.log(
            JioWebViewFragment::class.java.simpleName,
            "d",
            "File compression failed"
        )
        (dialogRef.element as AlertDialog?)?.cancel()
    }

    override fun onProgress(percent: Float) {
        // If the fragment has no activity, the progress update is dropped.
        fragment.myActivity()?.runOnUiThread(
            ProgressUpdateRunnable(this, percent, 1)
        )
    }

    override fun onStart() {
        fragment.log(
            JioWebViewFragment::class.java.simpleName,
            "d",
            "File Compression is started"
        )
        fragment.myActivity()?.runOnUiThread(
            SwitchRunnable(this, 6)
        )
    }

    override fun onSuccess() {
        val uri = Uri.fromFile(file)
        // GlobalScope ties the upload to no lifecycle, so it keeps running if the fragment goes
        // away; the log line below can print before the upload starts.
        GlobalScope.launch(Dispatchers.IO, block = VideoUploadTask(this, uri, null))
        fragment.log(
            JioWebViewFragment::class.java.simpleName,
            "d",
            "File compression succeeded"
        )
    }
}
