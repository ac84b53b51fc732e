/*
 * Actions a product-detail host performs for its screens: navigation to search, product, PLP and
 * zoom pages, fragment placement, status-bar visibility, notifications and offer or terms links.
 * The interface only declares these actions, and each host decides how to carry them out.
 */
package com.vallelia.ajio.pdp.callbacks

import androidx.fragment.app.Fragment
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductPromotion

interface ProductDetailListener {
    fun openSearchScreen(brandId: String?, brandName: String?)
    fun openTermsAndConditions(url: String)
    fun onOfferDescriptionClick(url: String)
    fun onOfferDescriptionClick(productPromotion: ProductPromotion)
    fun onBenefitCalloutClick(url: String)
    /**
     * Two overloads open a product page: this one takes a tab type and search context, and the
     * next takes a search flag.
     */
    fun openProductPage(productCode: String?, tabType: Int, storeId: String?, historySearchText: String?, searchQuery: String?)
    fun openProductPage(productCode: String?, isSearchRv: Boolean)
    fun hideStatusBar()
    fun showStatusBar()
    fun showHeadsUpNotification(message: String)
    fun addOrReplaceFragment(fragment: Fragment, tag: String, isAddToBackStack: Boolean)
    fun addProductDetailsFragment(pdpExtras: PDPExtras)
    fun addZoomFragment(zoomExtras: ZoomExtras)
    /**
     * Callers may omit the store id and wishlist flag; they default to null and false.
     */
    fun openProductDetailsPage(clickedProduct: Product?, storeId: String? = null, isFromWishList: Boolean? = false)
    fun navigateToPlpFromPDP(url: String)
}
