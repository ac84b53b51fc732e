/*
 * Builds an image view chosen by Android version, GifImageView2 from P on and StaticImageView
 * before, passing itself and the context.
 */
package com.galsavik.jioads.nativeads

import android.content.Context
import android.os.Build
import android.view.View

import unnamed.GifImageView2
import unnamed.StaticImageView

class NativeAdView(context: Context) {

    val view: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        GifImageView2(this, context)
    } else {
        StaticImageView(this, context)
    }

    interface NativeAdListener {
        fun onImageReady(byteArray: ByteArray)
        fun onRenderFailed()
    }

    /**
     * A plain cast, so it throws if the view does not implement NativeAdListener.
     */
    fun getListener(): NativeAdListener? {
        return view as NativeAdListener?
    }
}
