/*
 * Builds a SubComponentT from a SubComponent, deriving its size and position from the banner's
 * ScreenInfo and keeping the image URL as it is.
 */
package com.vallelia.ajio.kmm.shared.model.home.transform

import com.vallelia.ajio.kmm.shared.model.home.HomeDataUtil
import com.vallelia.ajio.kmm.shared.model.home.SubComponent

data class SubComponentT(
    var width: Int,
    var height: Int,
    var imageUrl: String? = null,
    var x: Int,
    var y: Int
) {
    class Builder {
        /**
         * Unlike the hotspot builder, this keeps no type, query or metadata. A null imageUrl
         * passes through as null.
         */
        fun build(subComponent: SubComponent, bannerDimen: ScreenInfo): SubComponentT {
            val viewDimen = HomeDataUtil.getChildViewDimens(subComponent.width, subComponent.height, bannerDimen)
            val viewPos = HomeDataUtil.getViewPos(subComponent.x, subComponent.y, bannerDimen)

            return SubComponentT(
                width = viewDimen.width,
                height = viewDimen.height,
                imageUrl = subComponent.imageUrl,
                x = viewPos.x,
                y = viewPos.y
            )
        }
    }
}
