package com.vallelia.ajio.utility

import com.vallelia.ajio.devsettings.CMSPreviewInfo
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeData

/**
 * The home page's banner ads: whether they are on, whether the ad call is made, and how the ads
 * answered for the page are put into its CMS banners (by slot: an ad banner's uuid is its slot id).
 */
object BannerAdsUtils {

    /** On when the home page's ads config names an ad spot. */
    @JvmStatic
    fun isJioAdsEnabledForHomepage(): Boolean = ConfigUtils.getBannerAdsHomepageSpotId().isNotEmpty()

    /** The ad call is made when ads are on and, for a CMS preview, while the preview asks for them. */
    @JvmStatic
    fun shouldCallJioAdsApi(): Boolean = isJioAdsEnabledForHomepage() && CMSPreviewInfo.shouldCallJioAds

    /**
     * Gives each ad banner whose slot has an ad the ad's metadata on all its hotspots, which the
     * impression and click events read. Banners without an ad are left as they are.
     */
    @JvmStatic
    fun mergeHomeDataWithBannerAds(homeData: HomeData, adsBySlot: Map<String, BannerAdsMetaData>) {
        if (adsBySlot.isEmpty()) return
        homeData.homeRowData?.forEach { row ->
            row?.banners?.forEach { banner ->
                val ad = if (banner.isAdBanner == true) banner.uuid?.let { adsBySlot[it] } else null
                if (ad != null) {
                    banner.hotspots?.forEach { it.bannerAdMetadata = ad }
                }
            }
        }
    }

    /** The ad's creative name, else the file name of the banner's image. */
    @JvmStatic
    fun getCreativeName(data: BannerData): String? =
        data.hotspots?.firstOrNull()?.bannerAdMetadata?.creativeName?.takeIf { it.isNotEmpty() }
            ?: data.bannerUrl?.substringAfterLast('/')?.substringBefore('?')
}
