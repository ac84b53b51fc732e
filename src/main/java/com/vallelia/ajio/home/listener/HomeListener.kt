/*
 * Declares the contract a home screen host implements so callers can drive store switching, the
 * navigation drawer, tabs, toolbar-free navigation and user-type state. Most members are commands
 * that return nothing. The others are getters with nullable results, so callers must handle a
 * missing drawer, tab, store list or header text. The user-type called and failed states each come
 * as a separate setter and getter pair.
 */
package com.vallelia.ajio.home.listener

import android.content.Intent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.home.landingpage.fragment.StoreCoachMarkFragment
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreInfo
import java.util.ArrayList

interface HomeListener {
    /**
     * The LiveData itself is nullable, so callers must null-check it before observing.
     */
    fun observeSISData(): LiveData<Boolean>?
    fun handleCartNavigation()
    fun switchingStoreNew(isSwitching: Boolean)
    fun isNewSwitchingStore(): Boolean
    fun switchToAjio(isAnimRequired: Boolean)
    fun goToOrdersAndPaymentResult(data: Intent?)
    fun showStoreCoachMark(storeType: String, storeBSListener: StoreCoachMarkFragment.OnStoreBSListener?)
    fun recheckBottomBar()
    val storeInfoList: ArrayList<StoreInfo>?
    val drawerLayout: DrawerLayout?
    fun refreshNavigationView(navigationParent: NavigationParent?, storeId: String?)
    fun checkForSisDisplayData()
    /**
     * The nullable return lets an implementer report that no tab exists at the given position.
     */
    fun getAjioTabAt(position: Int): TabLayout.Tab?
    fun getLuxeTabAt(position: Int): TabLayout.Tab?
    val storeInfoHeaderTitle: String?
    val storeInfoHeaderSubTitle: String?
    fun openNavigationDrawer()
    fun getRevampTabDataAt(position: Int): CMSNavigation?
    fun setRevampTabDataAt(position: Int, displayUrl: String)
    fun switchToLuxe(isAnimRequired: Boolean)
    fun switchToFleek()
    fun switchToStreet(isAnimRequired: Boolean)
    fun showBottomTab()
    fun hideTabs()
    fun setStoreInfo(storeInfo: StoreInfo?)
    fun fetchMenuItems()
    /**
     * The called flag and the failed flag are independent Booleans, each with its own getter and
     * setter.
     */
    fun isUserTypeApiCalled(): Boolean
    fun setUserTypeApiCalled(isCalled: Boolean)
    fun setUserTypeFailed(isFailed: Boolean)
    fun isUserTypeApiFailed(): Boolean
    fun redirectCartActivity(isFromLuxe: Boolean)
    fun loginUser(action: Int)
}
