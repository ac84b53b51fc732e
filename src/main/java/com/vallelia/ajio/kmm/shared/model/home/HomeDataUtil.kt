package com.vallelia.ajio.kmm.shared.model.home

import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import kotlin.math.roundToInt

/**
 * Turns the CMS sizes of a banner and its hotspots into pixels. A banner fills the given width and
 * keeps the aspect ratio of its CMS width and height; a hotspot's size and offsets are percentages
 * of the banner they sit on.
 */
object HomeDataUtil {

    /**
     * Pixel position of a child, x and y from the banner's top left corner.
     */
    data class ViewPos(val x: Int, val y: Int)

    /**
     * Size of a banner of CMS size [width] x [height] laid out across [screenInfo]'s width, or
     * across [fixedWidth] pixels when given. A missing or non-positive CMS size gives 0 x 0.
     */
    @JvmStatic
    fun getViewDimen(width: Number?, height: Number?, screenInfo: ScreenInfo, fixedWidth: Int?): ScreenInfo {
        val w = width?.toDouble() ?: 0.0
        val h = height?.toDouble() ?: 0.0
        if (w <= 0.0 || h <= 0.0) {
            return ScreenInfo(0, 0)
        }
        val viewWidth = fixedWidth ?: screenInfo.width
        return ScreenInfo(viewWidth, (viewWidth * h / w).roundToInt())
    }

    /**
     * Size of a child whose CMS width and height are percentages of [bannerDimen]; a missing value
     * counts as 0.
     */
    @JvmStatic
    fun getChildViewDimens(width: Number?, height: Number?, bannerDimen: ScreenInfo): ScreenInfo {
        return ScreenInfo(percentOf(width, bannerDimen.width), percentOf(height, bannerDimen.height))
    }

    /**
     * Offsets of a child whose CMS x and y are percentages of [bannerDimen]; a missing value counts
     * as 0.
     */
    @JvmStatic
    fun getViewPos(x: Number?, y: Number?, bannerDimen: ScreenInfo): ViewPos {
        return ViewPos(percentOf(x, bannerDimen.width), percentOf(y, bannerDimen.height))
    }

    private fun percentOf(value: Number?, total: Int): Int = ((value?.toDouble() ?: 0.0) * total / 100.0).roundToInt()
}
