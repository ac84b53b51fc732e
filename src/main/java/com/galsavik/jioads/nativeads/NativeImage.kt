/*
 * Holds one native ad image's URL, target size and GIF flag, and keeps the given view as a GIF
 * container or an ImageView.
 */
package com.galsavik.jioads.nativeads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class NativeImage(
    val url: String?, imageView: View?, val imageWidth: Int, val imageHeight: Int,
    val isGif: Boolean
) {
    var imageView: ImageView? = null
        private set
    var gifContainer: ViewGroup? = null
        private set
    /**
     * Set once the cached bytes arrive; reading it earlier throws.
     */
    lateinit var imageByteArray: ByteArray

    init {
        if (isGif) {
            gifContainer = imageView as ViewGroup?
        } else {
            this.imageView = imageView as ImageView?
        }
    }
}
