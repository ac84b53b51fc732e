package com.vallelia.ajio.utility.customImageLib

import android.widget.ImageView

/** One bottom-tab image to show: its url and the view it goes to. */
data class ImageDetails(val url: String, val imageView: ImageView)
