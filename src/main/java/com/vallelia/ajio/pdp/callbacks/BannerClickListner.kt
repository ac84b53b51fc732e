/*
 * A banner was tapped, with its index and an optional hotspot URL.
 */
package com.vallelia.ajio.pdp.callbacks

import com.vallelia.ajio.services.entity.Banner

interface BannerClickListner {
    fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?)
}
