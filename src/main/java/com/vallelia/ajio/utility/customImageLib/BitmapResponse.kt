package com.vallelia.ajio.utility.customImageLib

import android.graphics.Bitmap

/** The result of a bottom-tab image download: the bitmap, or null when it could not be fetched. */
class BitmapResponse(val bitmap: Bitmap?)
