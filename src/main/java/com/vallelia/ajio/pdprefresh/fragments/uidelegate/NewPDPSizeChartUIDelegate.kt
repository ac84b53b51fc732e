/*
 * Builds the size guide URL for the current product and opens it. On a half PDP it goes to the
 * half-PDP web view. Otherwise it first logs GTM screen-open and button-tap events with product
 * details. The size display type comes from the first base option, then from the first variant
 * option, and otherwise is "BRAND". checkSizeGuide only asks the info setter to prepare the size
 * web view.
 */
package com.vallelia.ajio.pdprefresh.fragments.uidelegate

import android.content.Context
import android.os.Bundle
import android.view.View

import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.pdp.PDPUIDelegateListener
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoSetter
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.viewmodel.UserViewModel

import unnamed.AnalyticsHelper.getUserId

class NewPDPSizeChartUIDelegate(
    val context: Context,
    parentView: View,
    val pdpViewModel: NewPDPViewModel?,
    val userViewModel: UserViewModel?,
    val userInformation: UserInformation,
    val pdpInfoProvider: PDPInfoProvider,
    private val pdpuiDelegateListener: PDPUIDelegateListener
) {

    private val infoSetter: PDPInfoSetter = pdpInfoProvider.infoSetter

    private val customEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp

    fun checkSizeGuide() {
        infoSetter.initPDPSizeWebView()
    }

    fun configure(webUrl: String?) {
        val product = pdpInfoProvider.product
        // Only index 0 of baseOptions and of its options is read. On an empty list, get(0) throws
        // instead of giving null.
        var sizeType = product?.baseOptions?.get(0)?.options?.get(0)?.sizeDisplayType
        if (sizeType.isNullOrEmpty()) {
            // For example, a null base type with an empty variant type gives "BRAND".
            sizeType = if (product?.variantOptions?.get(0)?.sizeDisplayType.isNullOrEmpty()) {
                "BRAND"
            } else {
                product?.variantOptions?.get(0)?.sizeDisplayType
            }
        }
        // The parameters are joined with "&", so webUrl must already contain a query. For example,
        // "…?id=5" becomes "…?id=5&standardSizeFlag=true&sizeDisplayType=BRAND".
        val urlAppendString =
            webUrl + "&standardSizeFlag=" + UiUtils.isStandardSizeGuideEnabled() + "&sizeDisplayType=" + sizeType
        // The half PDP path sends no analytics and passes 10 along with the URL.
        if (pdpInfoProvider.isHalfPDP) {
            pdpuiDelegateListener.loadHalfPDPWebView(urlAppendString, 10)
        } else {
            val bundle = Bundle()
            bundle.putString("product_id", product?.code)
            bundle.putString("product_name", product?.name ?: null)
            // A missing brand or size is sent as an empty string, while a missing name stays null.
            bundle.putString(customEventsRevamp.PRODUCT_BRAND, product?.brandName ?: "")
            bundle.putString(customEventsRevamp.PRODUCT_SIZE, product?.selectedSize ?: "")
            AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent("size guide screen", bundle)
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
                "Size Guide", "Size Guide", getUserId(AnalyticsManager), AnalyticsData(bundle = bundle)
            )
            pdpuiDelegateListener.openSizeChartInWebView(urlAppendString)
        }
    }
}
