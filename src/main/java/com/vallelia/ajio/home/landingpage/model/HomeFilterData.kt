/*
 * Bundles home content data with the tab position it belongs to.
 */
package com.vallelia.ajio.home.landingpage.model

import com.vallelia.ajio.services.data.Home.HomeContentData

class HomeFilterData(val homeContentData: HomeContentData,
                     val tabPosition: Int)
