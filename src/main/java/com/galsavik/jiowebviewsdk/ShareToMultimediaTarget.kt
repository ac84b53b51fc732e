/*
 * Glide target for a bitmap load: on success it shares the bitmap through the fragment with the
 * URL and text read from the two refs, and in every outcome posts a ShareBitmapRunnable to the
 * WebView with a distinct code (0 ready, 1 failed, 2 cleared).
 */
package com.galsavik.jiowebviewsdk

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref
import unnamed.ShareBitmapRunnable

internal class ShareToMultimediaTarget(val fragment: JioWebViewFragment,
                          val ref: Ref.ObjectRef<*>,
                          val urlRef: Ref.ObjectRef<*>,
                          val it: FragmentActivity,
                          val webView: WebView?
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Both refs must hold Strings by now; a wrong type makes the casts throw before the
        // runnable is posted.
        fragment.shareContent(
            resource,
            urlRef.element as String,
            it,
            true,
            ref.element as String
        )
        webView?.post(
            ShareBitmapRunnable(this, 0)
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        webView?.post(
            ShareBitmapRunnable(this, 1)
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        try {
            webView?.post(
                ShareBitmapRunnable(this, 2)
            )
        } catch (_: Exception) {
        }
    }
}
