package com.vallelia.ajio.utility;

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData;
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT;

/**
 * A tap on a hotspot of a CMS banner, as UiUtils.createBannerBuilder hands it on. The home page's
 * HomeComponentClickListener is one (its onActionClick opens the hotspot's link).
 */
public interface BannerActionListener {
    void onActionClick(HotSpotT hotspot, BannerData bannerData, String creativeSlot);
}
