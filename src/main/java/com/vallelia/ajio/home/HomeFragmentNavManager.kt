package com.vallelia.ajio.home

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.payment.view.PaymentActivity
import com.vallelia.ajio.plp.PLPExtras
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.store.fragment.StoreLandingPageFragment
import com.vallelia.ajio.utility.RequestCodes
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.ActivityFragmentListener

class HomeFragmentNavManager(val baseActivity: AjioHomeActivity) {
    val manager: FragmentManager = baseActivity.supportFragmentManager
    val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())

    fun addLandingPageFragment(pageId: String, parentFragment: Fragment) {
        val fragment = AjioHomeFragment.newInstance(pageId)
        baseActivity.addChildFragment(parentFragment, fragment, true, pageId)
    }

    fun addPLPFragment(linkDetail: LinkDetail?, parentFragment: Fragment?, storeId: String?) {
        // Clears any stored price filter (manual flag off, min and max set to -1) before opening
        // the product list.
        appPreferences.setManualPriceSelected(false)
        appPreferences.setMaxPrice(-1)
        appPreferences.setMinPrice(-1)
        // Only the source "nav", the store id and linkDetail are set; every other argument is
        // null.
        val plpFrag = ScreenOpener.getProductListFragment(
            PLPExtras(
                null, null, null,
                null, null, null, null, "nav", storeId,
                null, null, null, null, null, null,
                null, null, null, null, linkDetail
            )
        )
        baseActivity.addChildFragment(parentFragment, plpFrag, true, linkDetail?.url)
    }

    fun addPLPFragment(
        cmsNavigation: CMSNavigation?,
        parentFragment: Fragment,
        storeId: String?
    ) {
        // Same price filter reset as the LinkDetail overload.
        appPreferences.setManualPriceSelected(false)
        appPreferences.setMaxPrice(-1)
        appPreferences.setMinPrice(-1)
        val plpFrag = ScreenOpener.getProductListFragment(
            PLPExtras(
                null, null, null,
                null, null, null, null, "nav", storeId,
                null, null, null, null, null, null,
                null, null, null, null, null, cmsNavigation
            )
        )
        // The CMS url doubles as the fragment tag and may be null.
        baseActivity.addChildFragment(
            parentFragment,
            plpFrag,
            true,
            cmsNavigation?.url
        )
    }

    fun addStoreLandingPageFragment(storePageId: String, parentFragment: Fragment) {
        val fragment = StoreLandingPageFragment.newInstance(storePageId)
        baseActivity.addChildFragment(parentFragment, fragment, true, storePageId)
    }

    fun goToSavedCard() {
        val analyticsManager = AnalyticsManager.getInstance()
        analyticsManager.gtmEvents.pushButtonTapEvent(
            "Payments clicked in my accounts",
            "MyaccountPayments_clicked",
            analyticsManager.gtmEvents.screenName
        )
        // The analytics event is pushed before the payment screen opens.
        launchPayments()
    }

    fun launchPayments() {
        val intent = Intent(baseActivity, PaymentActivity::class.java)
        val data = Bundle()
        data.putString("viewmode", "savedcard")
        UrlHelper.getInstance().baseUrl
        // Both UAT domains send envmode 1; any other domain sends 0.
        if (UrlHelper.getInstance().isUAT1Domain) {
            data.putInt("envmode", 1)
        } else if (UrlHelper.getInstance().isUAT2Domain) {
            data.putInt("envmode", 1)
        } else {
            data.putInt("envmode", 0)
        }
        intent.putExtra("PaymentData", data)
        // Opens payments in saved card mode, not as an order payment, with an empty toolbar title.
        intent.putExtra("SAVEDCARD", true)
        intent.putExtra("isOrderPayment", false)
        intent.putExtra("toolbarTitle", "")
        // The result returns to baseActivity under request code 14.
        baseActivity.startActivityForResult(intent, RequestCodes.LAUNCH_PAYMENT_SCREEN)
    }
}
