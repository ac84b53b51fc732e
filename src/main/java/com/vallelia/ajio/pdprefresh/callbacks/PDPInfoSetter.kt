/*
 * Callback contract between product-page parts and their host: methods report delivery-estimate
 * results, start cart, closet and share actions, toggle section visibility, open popups and scroll
 * to sections. Only getSelectedSizeSet returns a value; every other method returns Unit, so any
 * result comes back through later calls.
 */
package com.vallelia.ajio.pdprefresh.callbacks

import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.Product

interface PDPInfoSetter {
    fun eddClicked(isEddClicked: Boolean)
    fun showEddSuccessUi(eddResult: EddResult?)
    fun showEnterPinCodeFragment(productCode: String?, pinCode: String?)
    fun proceedToShare()
    fun proceedToSaveToCloset()
    fun removeFromCloset()
    fun addToCartFromHolder()
    fun proceedToCartScreenFromHolder()
    fun setTopNotificationMsg(msg: String, contentDescription: String?)
    fun showConfetti()
    fun setKypVisible(kypVisible: Boolean)
    fun setCapsuleVisible(capsuleVisible: Boolean)
    fun setSimilarVisible(similarVisible: Boolean)
    fun setRvVisible(rvVisible: Boolean)
    /**
     * Current and end times are both Longs, and the deal price may be null.
     */
    fun startDeal(currentTime: Long, dealEndTime: Long, isDealEnabled: Boolean, dealPrice: String?)
    fun setDisplayBestPrice(isDisplayBestPrice: Boolean)
    fun showSaleInfo()
    fun showSliderFromDelegate()
    fun showSliderFromDelegateLuxe()
    fun showLuxeColorPopUp()
    fun showFreeBiesPopUp()
    fun showSTLPopupFragment()
    fun showToolBar()
    fun setCartScreenFooterButtonsGone(isScreenAddToCartShown: Boolean)
    fun setFooterVisible()
    fun setSimilarToTitleVisible(similaroToVisible: Boolean)
    fun onRecentlyViewedItemClick(productColorGroup: String, clickedProduct: Product, position: Int)
    fun scrollToTop()
    fun setSizeMeasurements(sizeInfoValue: String)
    /**
     * Hands over a StartAddToCartTimer whose startCartTimer can be invoked later.
     */
    fun setAddToCartTimer(startAddToCartTimer: StartAddToCartTimer)
    fun setDODEnded(dodEnded: Boolean)
    /**
     * Despite its name, this returns Unit, so any customer type must come back another way.
     */
    fun getCustomerType()
    /**
     * Returns a read-only Set view of the selected sizes.
     */
    fun getSelectedSizeSet() : Set<String>
    fun setGASelectedSizeInSet(selectedSize : String)
    fun scrollToRatingModel()
    fun scrollToShowMoreInfoModel()
    fun scrollToSaleModel()
    fun initPDPSizeWebView()
    fun onRefreshClicked()
    fun setBrandSizingStatus(status: Boolean)

}
