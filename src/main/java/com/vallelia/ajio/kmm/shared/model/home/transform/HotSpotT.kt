/*
 * Turns a Hotspot from home data into a HotSpotT. Its size and position are recomputed against the
 * enclosing banner's ScreenInfo. Type, URL, query and metadata are carried over unchanged, and an
 * optional banner ad metadata value is attached.
 */
package com.vallelia.ajio.kmm.shared.model.home.transform

import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.HotSpotMetaData
import com.vallelia.ajio.kmm.shared.model.home.Hotspot

data class HotSpotT(
    var type: String?,
    var width: Int,
    var height: Int,
    var hotspotUrl: String? = null,
    var x: Int,
    var y: Int,
    var query: String? = null,
    var metadata: HotSpotMetaData? = null,
    var bannerAdMetadata: BannerAdsMetaData? = null
) {
    class Builder {
        /**
         * Size and position are derived separately. Width and height go only through
         * getChildViewDimens, and x and y only through getViewPos, with both calls given the same
         * bannerDimen.
         */
        fun build(hotspot: Hotspot, bannerDimen: ScreenInfo, bannerAdMetadata: BannerAdsMetaData?): HotSpotT {
            val viewDimen = HomeDataUtil.getChildViewDimens(hotspot.width, hotspot.height, bannerDimen)
            val viewPos = HomeDataUtil.getViewPos(hotspot.x, hotspot.y, bannerDimen)

            return HotSpotT(
                type = hotspot.type,
                width = viewDimen.width,
                height = viewDimen.height,
                hotspotUrl = hotspot.hotspotUrl,
                x = viewPos.x,
                y = viewPos.y,
                query = hotspot.query,
                metadata = hotspot.metadata,
                bannerAdMetadata = bannerAdMetadata
            )
        }
    }
}
