/*
 * Keeps the category menu's state across the view's life. onViewCreated starts fetchMenuData and
 * fetchStoreInfoList, and the view-model observers fill navigationParent, headerTitle and
 * storeInfoList. currentCategories is the level on screen and the list that click positions index
 * into. refreshCategories resets it to the top level, a tap on a parent node drills down, and
 * handleBackBtnPress compares it with the top level to decide whether back is consumed. Whether at
 * least two stores exist is published through multipleStoresAvailable.
 */
package com.vallelia.ajio.home.category.revamp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.login.fragment.LoginSignupBenefitsBannerSessionData
import com.vallelia.ajio.services.data.Home.LinkDetail
import com.vallelia.ajio.services.data.Home.NavImpl
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.Login.LoginSignupBenefitsBannerData
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.viewmodel.CategoryNavigationViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The side menu of categories from the CMS navigation of the current store. The first answer builds the list; later answers
 * only replace navigationParent. A tap on a leaf category or a link opens it through the host's
 * OnNavigationClickListener.
 */
@AndroidEntryPoint
class NewCMSCategoryFragment : Hilt_NewCMSCategoryFragment(), CMSCategoryAdapter.OnCategoryClickListener {

    @JvmField var loaderView: AjioLoaderView? = null
    @JvmField var navigationParent: NavigationParent? = null
    /**
     * This list outlives the view, so a recreated view shows the same level again.
     */
    @JvmField var currentCategories: ArrayList<NavImpl>? = null
    @JvmField var selectedCategory: String? = null
    @JvmField var headerTitle: String? = null
    @JvmField var subTitle: String? = null
    @JvmField var storeInfoList: ArrayList<StoreInfo>? = null
    @JvmField val multipleStoresAvailable = MutableLiveData<Boolean>()
    @JvmField var loginSignupBenefitsBannerData: LoginSignupBenefitsBannerData? = null

    private var storeMetaData: StoreInfo? = null
    private var recyclerView: RecyclerView? = null
    private var navigationClickListener: OnNavigationClickListener? = null
    /**
     * Scoped to this fragment and built with the Hilt factory from the base class. It is first
     * read in onViewCreated, after injection has run on attach.
     */
    private val viewModel: CategoryNavigationViewModel by lazy {
        ViewModelProvider(this)[CategoryNavigationViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the taps. If it does not implement the listener, this stays
        // null and taps are dropped.
        navigationClickListener = context as? OnNavigationClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loader = AjioLoaderView(inflater.context)
        root.addView(loader, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = list
        loaderView = loader
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After the view is recreated, the kept level is shown at once, before any new answer
        // arrives.
        currentCategories?.let { recyclerView?.adapter = CMSCategoryAdapter(it, this) }
        val navigationObserver = Observer<DataCallback<NavigationParent>> { callback ->
            loaderView?.stopLoader()
            // The loader stops on any answer, failed ones too. Only a success stores the tree, and
            // it builds the list only when none is shown, so a later answer does not undo a
            // drill-down.
            if (callback != null && callback.status == DataCallback.SUCCESS) {
                navigationParent = callback.data
                if (currentCategories == null) {
                    refreshCategories(navigationParent, selectedCategory)
                }
            }
        }
        // The CMS tree and the street tree share this observer, so whichever answers last becomes
        // navigationParent.
        viewModel.getCMSCategoryNavigationObservable().observe(viewLifecycleOwner, navigationObserver)
        // The street store's tree is posted to its own live data.
        viewModel.streetCategoryObservable.observe(viewLifecycleOwner, navigationObserver)
        // A failed answer keeps the last header and store list, and the flag is still posted from
        // whatever list is held.
        viewModel.storeInfoObservable.observe(viewLifecycleOwner) { callback ->
            if (callback != null && callback.status == DataCallback.SUCCESS) {
                val store = callback.data?.sisStoreList?.firstOrNull()
                headerTitle = store?.headerTitle
                storeInfoList = store?.storeMetalistdto
            }
            multipleStoresAvailable.postValue(countStores(storeInfoList) >= 2)
        }
        fetchMenuData()
        fetchStoreInfoList()
    }

    override fun fetchMenuData() {
        loaderView?.startLoader()
        viewModel.getCMSCategoryNavigation(StoreUtils.getStoreType())
    }

    override fun fetchStoreInfoList() {
        viewModel.getStoreInfo(ConfigUtils.isNewNavigationMasterEnabled(), StoreUtils.isFleekEnabled())
    }

    /**
     * Null counts as no stores: null gives 0, and a list of 3 gives 3, which makes the flag true.
     */
    fun countStores(list: ArrayList<StoreInfo>?): Int = list?.size ?: 0

    override fun refreshCategories(data: NavigationParent?, storeId: String?) {
        selectedCategory = storeId
        // Children come before links, so with 3 children and 2 links, positions 0 to 2 are
        // children and 3 to 4 are links.
        val categories = ArrayList<NavImpl>()
        data?.childDetails?.let { categories.addAll(it) }
        data?.linkDetails?.let { categories.addAll(it) }
        currentCategories = categories
        recyclerView?.adapter = CMSCategoryAdapter(categories, this)
    }

    override fun refreshLuxCategories(data: NavigationParent?) {
        refreshCategories(data, selectedCategory)
    }

    override fun onCmsCategoryClick(position: Int) {
        // An out-of-range position or an unknown item type matches no branch, and the tap does
        // nothing.
        when (val item = currentCategories?.getOrNull(position)) {
            is LinkDetail -> navigationClickListener?.onCategoryClick(null, item, selectedCategory)
            is Navigation -> {
                val children = item.childDetails
                // A node without children opens its first link, or passes null if it has no links.
                if (children.isNullOrEmpty()) {
                    navigationClickListener?.onCategoryClick(null, item.linkDetails?.firstOrNull(), selectedCategory)
                } else {
                    // Drills down: the node's children, then its links, become the shown level.
                    // navigationParent stays as it was, so back can return to the top.
                    val categories = ArrayList<NavImpl>(children)
                    item.linkDetails?.let { categories.addAll(it) }
                    currentCategories = categories
                    recyclerView?.adapter = CMSCategoryAdapter(categories, this)
                }
            }
        }
    }

    /**
     * Back goes from a sub-list to the top categories first; at the top it is not handled here.
     */
    override fun handleBackBtnPress(): Boolean {
        // Without a tree yet, back is not handled.
        val parent = navigationParent ?: return false
        val top = ArrayList<NavImpl>()
        parent.childDetails?.let { top.addAll(it) }
        parent.linkDetails?.let { top.addAll(it) }
        // ArrayList equality compares element by element, so an equal list means the top is
        // already shown. From any depth, one press returns straight to the top.
        if (currentCategories == null || currentCategories == top) return false
        refreshCategories(parent, selectedCategory)
        return true
    }

    override fun observeSisData(): LiveData<Boolean> = multipleStoresAvailable

    override fun checkForSisData() {
        // A missing list, which is also what a failed fetch leaves, triggers a new fetch;
        // otherwise the flag is re-posted from the held list.
        if (storeInfoList == null) fetchStoreInfoList()
        else multipleStoresAvailable.postValue(countStores(storeInfoList) >= 2)
    }

    override fun getStoreInfoHeaderTitle(): String? = headerTitle

    override fun getStoreInfoHeaderSubTitle(): String? = subTitle

    override fun getStoreInfoList(): ArrayList<StoreInfo>? = storeInfoList

    override fun setStoreMetaData(storeInfo: StoreInfo?) {
        storeMetaData = storeInfo
    }

    override fun getLoginSignupBenefitsBanner() {
        // Takes the session's banner only once the banner API is marked as called; otherwise the
        // field is left as it is.
        if (LoginSignupBenefitsBannerSessionData.isLoginSignupBenefitsBannerApiCalled) {
            loginSignupBenefitsBannerData = LoginSignupBenefitsBannerSessionData.loginSignupBenefitsBannerData
        }
    }

    fun handleLoginSignupBenefitsBannerData(callback: DataCallback<*>) {
        if (callback.status == DataCallback.SUCCESS) {
            // A success whose data is not of the banner type sets the field to null.
            loginSignupBenefitsBannerData = callback.data as? LoginSignupBenefitsBannerData
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewCMSCategoryFragment = NewCMSCategoryFragment()
    }
}
