package com.vallelia.ajio.utility

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels of this screen. */
fun getDP(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** This many dp in pixels of this screen. */
@JvmName("toDP")
fun Int.getDP(): Int = getDP(this)
