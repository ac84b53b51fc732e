package com.vallelia.ajio.plp

/**
 * Told of the picture the user chose for an image search: taken with the camera or picked from
 * the gallery.
 */
interface OnImageSelectionListener {
    fun onImageCapture(plpExtras: PLPExtras)

    fun onImageSelect(plpExtras: PLPExtras)
}
