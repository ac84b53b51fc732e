package com.vallelia.ajio.fleek.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import coil.ImageLoader
import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.transform.ScreenInfo
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.services.data.fleek.FleekQueryParameters

/**
 * Helpers of the Fleek screens: which links are Fleek's, how big a CMS media is drawn, whether a
 * composable is wholly on screen, the shared image loader and the feed query.
 */
object Utils {

    private const val FLEEK_HOST = "social.shop.example"
    private const val FLEEK_PATH = "ajiogram"

    /** The query of the feed calls; it keeps the seen post ids between pages. */
    @JvmStatic
    val fleekQueryParameters: FleekQueryParameters = FleekQueryParameters("AJIO")

    private var loader: ImageLoader? = null

    /** The one image loader the Fleek images share, made on first use. */
    @JvmStatic
    fun getImageLoader(): ImageLoader {
        loader?.let { return it }
        synchronized(this) {
            return loader ?: ImageLoader.Builder(appContext()).crossfade(true).build().also { loader = it }
        }
    }

    @get:JvmName("sharedImageLoader")
    val imageLoader: ImageLoader
        get() = getImageLoader()

    private fun appContext(): Context {
        val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        return app.applicationContext ?: app
    }

    @JvmStatic
    fun isFleekUrl(url: String?): Boolean =
        url != null && (url.contains(FLEEK_HOST) || url.contains(FLEEK_PATH))

    @JvmStatic
    fun isPlpOrPdpLink(url: String?): Boolean =
        url != null && (url.contains(PageLinkConstants.PDP_PAGE_LINK) || url.contains(PageLinkConstants.PLP_PAGE_LINK1) ||
            url.contains(PageLinkConstants.PLP_PAGE_LINK2) || url.contains(PageLinkConstants.PLP_PAGE_LINK3))

    /** A Fleek link that opens a product list or a product page. */
    @JvmStatic
    fun isFleekPlpOrPdpUrl(completeUrl: String?, url: String?): Boolean =
        isFleekUrl(completeUrl) && isPlpOrPdpLink(url)

    /**
     * The size a media of [width] x [height] is drawn at across [screenInfo]'s width. In PIXEL
     * units the sizes are pixels of a screen [baseValue] pixels wide and scale with the screen;
     * otherwise they are taken as a CMS size whose aspect ratio is kept.
     */
    @JvmStatic
    fun getViewDimensions(unit: String?, width: Int?, height: Int?, baseValue: Float, screenInfo: ScreenInfo): ScreenInfo {
        if (unit == UNIT_PIXEL && baseValue > 0f) {
            val scale = screenInfo.width / baseValue
            return ScreenInfo(((width ?: 0) * scale).toInt(), ((height ?: 0) * scale).toInt())
        }
        return HomeDataUtil.getViewDimen(width, height, screenInfo, null)
    }

    /** True when the whole composable lies inside the screen's height. */
    @JvmStatic
    fun checkIfViewIsFullVisible(coordinates: LayoutCoordinates, configuration: Configuration): Boolean {
        if (!coordinates.isAttached) return false
        val bounds = coordinates.boundsInWindow()
        val screenHeight = configuration.screenHeightDp * Resources.getSystem().displayMetrics.density
        return bounds.height > 0f && bounds.top >= 0f && bounds.bottom <= screenHeight
    }
}
