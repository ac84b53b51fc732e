/*
 * Declares the adapter contract for product lists that, on top of the base list adapter, also take
 * header content: CMS banners, auto-correct text, a brand description, a banner image and an
 * image-search header.
 */
package com.vallelia.ajio.plp.adapter

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData

abstract class AjioBaseAdapter : NewProductListAdapter() {

    abstract fun setPlpCMSData(cmsBanner: List<BannerData>?)

    abstract fun setAutoCorrectData(autoCorrect: Boolean, originalText: String?, correctedText: String?)

    abstract fun setBrandDescData(brandDescEnable: Boolean, brandDesc: String?)

    abstract fun setBannerImageUrl(bannerImageUrl: String?)
    abstract fun setImageSearchCategoryHeader(isSearchByImage: Boolean, imageSearchCategoryTitle: String?, imageSearchItemCount: String?)
}
