/*
 * Shared constants for zoom: an extras key, a STOP value and a fragment tag.
 */
package com.vallelia.ajio.pdp

internal object ZoomConstants {
    const val ZOOM_EXTRAS = "ZOOM_EXTRAS"
    const val STOP = 2
    const val TAG = "ZoomFragment"
}
