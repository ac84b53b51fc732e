/*
 * Declares, without implementing, what a category screen must provide. This covers fetching menu
 * data, store info and a login banner, refreshing regular and luxury category lists from
 * NavigationParent data, exposing store-info header texts and the list, and back-press handling.
 * It holds no state, and the order of calls is left to subclasses and callers.
 */
package com.vallelia.ajio.home.category.revamp

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreInfo
import java.util.ArrayList

abstract class CategoryParentFragment : Fragment() {

    /**
     * Returns LiveData<Boolean> for callers to observe, unlike the other members.
     */
    abstract fun observeSisData(): LiveData<Boolean>
    abstract fun checkForSisData()
    /**
     * Both the data and storeId may be null, so implementations must accept null.
     */
    abstract fun refreshCategories(data: NavigationParent?, storeId: String?)
    abstract fun refreshLuxCategories(data: NavigationParent?)
    abstract fun getStoreInfoHeaderTitle(): String?
    abstract fun getStoreInfoHeaderSubTitle(): String?
    abstract fun getStoreInfoList(): ArrayList<StoreInfo>?
    abstract fun handleBackBtnPress() : Boolean
    abstract fun setStoreMetaData(storeInfo: StoreInfo?)
    abstract fun getLoginSignupBenefitsBanner()
    abstract fun fetchMenuData()
    abstract fun fetchStoreInfoList()

}
