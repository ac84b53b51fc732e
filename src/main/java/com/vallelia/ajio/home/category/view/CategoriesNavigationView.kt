/*
 * Drives a navigation drawer that loads category and store data through an activity-scoped
 * NavigationViewModel and shows it in fragments. Each constructor obtains the view model and
 * registers two LiveData observers, and fetchMenuData and fetchStoreInfoList then start requests
 * whose results arrive in those observers. A category result is kept in navigationParent and shown
 * as a CategoryIconFragment in the icon frame. A store result fills storeUrlMap, storeList and
 * storeHeaderTitle and publishes whether at least two stores go in the chevron. These fields also
 * act as loaded flags and are handed to the fragments that the populate methods put in the
 * sub-category frame.
 */
package com.vallelia.ajio.home.category.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.navigation.NavigationView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.NavigationRepo
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.fragment.CategoryIconFragment
import com.vallelia.ajio.home.category.fragment.CategoryIconSubFragment
import com.vallelia.ajio.home.category.fragment.ExpandableCategoryFragment
import com.vallelia.ajio.services.data.Home.Navigation
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.viewmodel.NavigationViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

import unnamed.AppLogger

class CategoriesNavigationView : NavigationView {
    /**
     * Posted true when the latest valid store response has two or more stores flagged for the
     * chevron, and false otherwise; callers read it only through observeSisData.
     */
    private val sisData2Display = MutableLiveData<Boolean>()
    private val mActivity: AppCompatActivity
    private val mNavigationViewModel: NavigationViewModel
    private var mNavigationMenuClickListener: NavigationMenuClickListener? = null
    private var navigationParent: NavigationParent? = null
    private var progressView: AjioProgressView? = null
    /**
     * Maps store id to smaller logo URL and is rebuilt on each successful store response; while it
     * is null, store info counts as not loaded and is requested again.
     */
    private var storeUrlMap: HashMap<String, String>? = null
    private var storeHeaderTitle: String? = null
    private var storeList: ArrayList<StoreInfo>? = null

    /**
     * Reading this property only starts the view model's category request; the Unit value carries
     * nothing, and the result comes back through the categories observable.
     */
    private val categories: Unit
        get() {
            mNavigationViewModel.apply {
                getCategories()
            }
        }

    /**
     * Works like categories: a read starts the store info request, which is answered through the
     * store info observable.
     */
    private val storeInfo: Unit
        get() {
            mNavigationViewModel.apply {
                getStoreInfo()
            }
        }

    /**
     * Header title of the first store group from the last successful response, or null before one
     * arrives or when the group list is empty.
     */
    val storeInfoHeaderTitle: String?
        get() = storeHeaderTitle

    val storeInfoList: ArrayList<StoreInfo>?
        get() = storeList

    /**
     * The context must be an AppCompatActivity, or the cast throws. The view model is scoped to
     * that activity, so other code in the same activity shares it, and the factory gets a new
     * NavigationRepo before it is asked for the view model.
     */
    constructor(context: Context) : super(context) {
        mActivity = context as AppCompatActivity
        mNavigationViewModel = ViewModelProviders.of (mActivity, ViewModelFactory.getInstance()?.apply {
            setRepo(NavigationRepo())}!!)[NavigationViewModel::class.java]
        initObservables()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mActivity = context as AppCompatActivity
        mNavigationViewModel = ViewModelProviders.of(mActivity, ViewModelFactory.getInstance()?.apply {
            setRepo(NavigationRepo())
        }!!)[NavigationViewModel::class.java]
        initObservables()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mActivity = context as AppCompatActivity
        mNavigationViewModel = ViewModelProviders.of(mActivity, ViewModelFactory.getInstance()?.apply {
            setRepo(NavigationRepo())
        }!!)[NavigationViewModel::class.java]
        initObservables()
    }

    private fun initObservables() {
        // Both observers are bound to the activity lifecycle, so they get updates only while it is
        // started and are removed when it is destroyed.
        mNavigationViewModel.getCategoriesObservable().observe(mActivity, object : Observer<DataCallback<NavigationParent>> {
            override fun onChanged(navigationParentDataCallback: DataCallback<NavigationParent>) {
                // Any category update, successful or not, ends the loading state that
                // fetchMenuData shows.
                if (progressView != null) {
                    progressView!!.visibility = View.GONE
                }
                if (AppUtils.getInstance().isValidDataCallback(navigationParentDataCallback)) {
                    if (navigationParentDataCallback != null && navigationParentDataCallback.status == DataCallback.SUCCESS) {
                        navigationParent = navigationParentDataCallback.data
                        setIconFragment(navigationParent)
                    }
                }
            }
        })

        mNavigationViewModel.getStoreInfoObservable().observe(mActivity, object : Observer<DataCallback<StoreMetaData>> {
            override fun onChanged(storeMetaDataDataCallback: DataCallback<StoreMetaData>) {
                // Number of stores flagged for display in the chevron
                var storeSize = 0
                // storeSize starts at 0, so a valid callback that is not SUCCESS still posts
                // false.
                if (AppUtils.getInstance().isValidDataCallback(storeMetaDataDataCallback)) {
                    if (storeMetaDataDataCallback != null && storeMetaDataDataCallback.status == DataCallback.SUCCESS) {
                        val storeMetaData = storeMetaDataDataCallback.data
                        // Only a successful response resets the map, so a failed one leaves
                        // earlier data in place, or leaves it null so that a later fetch retries.
                        if (storeUrlMap == null) {
                            storeUrlMap = HashMap()
                        } else {
                            storeUrlMap?.clear()
                        }
                        if (storeMetaData != null) {
                            val arrListStores = storeMetaData.sisStoreList
                            if (arrListStores != null) {
                                if (!arrListStores.isEmpty()) {
                                    // Only the first store group is read, and any later groups are
                                    // ignored.
                                    storeHeaderTitle = arrListStores[0]?.headerTitle
                                    val storeMetaList = arrListStores[0]?.storeMetalistdto
                                    if (storeMetaList != null) {
                                        storeList = storeMetaList
                                        // A store without an id is skipped even if flagged, while
                                        // a store with an id but no logo still counts. For
                                        // example, three flagged stores, one of them lacking an
                                        // id, give storeSize 2 and post true.
                                        for (storeInfo in storeMetaList) {
                                            val storeId = storeInfo.storeId
                                            if (storeId != null) {
                                                val smallerLogo = storeInfo.smallerLogo
                                                if (smallerLogo != null) {
                                                    storeUrlMap!![storeId] = smallerLogo
                                                }
                                                if (storeInfo.isDisplayInChevron) storeSize++
                                            }
                                        }
                                    }
                                } else {
                                    storeHeaderTitle = null
                                }
                            }
                        }
                    }
                    sisData2Display.postValue(storeSize >= 2)
                }
            }
        })
    }

    fun observeSisData() : LiveData<Boolean> {
        return sisData2Display
    }

    private fun setClick() {
        // The progress view is looked up only here, so until a listener is set, fetchMenuData
        // cannot show it and category results cannot hide it.
        progressView = findViewById(R.id.progress_view)
        val headerLogo = findViewById<View>(R.id.hnv_layout_logo)
        headerLogo?.setOnClickListener {
            if (mNavigationMenuClickListener != null) {
                mNavigationMenuClickListener!!.onNavLogoClick()
            }
        }
    }

    private fun setIconFragment(navigationParent: NavigationParent?) {
        // Does nothing once the activity is finishing, or when this view's layout has no icon
        // frame.
        if (mActivity.isFinishing)
            return
        val mCategoryFragment = CategoryIconFragment.newInstance(navigationParent)
        if (findViewById<FrameLayout>(R.id.icon_frame) != null) {
            val fragmentManager = mActivity.supportFragmentManager
            // commit throws IllegalStateException after the activity's state is saved. The
            // fallback repeats the replace with commitAllowingStateLoss, which accepts that the
            // change may be lost on restore.
            try {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.icon_frame, mCategoryFragment,
                        "category_icon_fragment")
                fragmentTransaction.commit()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            } catch (ise: IllegalStateException) {
                AppLogger.tree.e(ise)
                var fragmentTransaction = fragmentManager.beginTransaction()
                // Drop the already added fragment before replacing it again
                if (mCategoryFragment != null && mCategoryFragment.isAdded) {
                    fragmentTransaction.remove(mCategoryFragment)
                    fragmentTransaction.commitAllowingStateLoss()
                    fragmentTransaction = fragmentManager.beginTransaction()
                }
                fragmentTransaction.replace(R.id.icon_frame, mCategoryFragment,
                        "category_icon_fragment")
                fragmentTransaction.commitAllowingStateLoss()
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            }

        }

    }

    /**
     * Locks on this view instance while it checks and requests. Each part asks for data only while
     * its result field is still null, so once both loads have succeeded the call does nothing.
     */
    @Synchronized
    fun fetchMenuData() {
        if (storeUrlMap == null) {
            storeInfo
        }
        if (navigationParent == null) {
            if (progressView != null) {
                progressView!!.visibility = View.VISIBLE
            }
            categories
        }
    }

    /**
     * Requests only the store info, and only while storeUrlMap is null.
     */
    fun fetchStoreInfoList() {
        if (storeUrlMap == null) {
            storeInfo
        }
    }


    /**
     * Adds rather than replaces, so this fragment stacks over the frame's content, and the
     * back-stack entry lets Back pop it.
     */
    fun populateSubCategoryFragment(navigation: Navigation, categoryName: String) {
        if (mActivity.isFinishing)
            return
        val manager = mActivity.supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = CategoryIconSubFragment.newInstance(navigation, categoryName)
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        transaction.add(R.id.sub_category_frame, fragment, "CategoryIconSubFragment")
        transaction.addToBackStack("CategoryIconSubFragment")
        transaction.commit()
    }

    /**
     * Replaces the frame's content without a back-stack entry. navigationParent and storeUrlMap
     * are passed as they stand, so either is null if its load has not yet succeeded.
     */
    fun populateExpandableFragment(position: Int, categoryName: String) {
        if (mActivity.isFinishing)
            return
        val manager = mActivity.supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment = ExpandableCategoryFragment.newInstance(navigationParent, position, categoryName, storeUrlMap)
        transaction.setCustomAnimations(R.anim.enter_from_right_withoutalpha, R.anim.exit_to_left_withoutalpha)
        transaction.replace(R.id.sub_category_frame, fragment, "ExpandableCategoryFragment")
        transaction.commit()
    }

    fun removeExpandableFragment() {
        if (mActivity.isFinishing)
            return
        val manager = mActivity.supportFragmentManager
        val transaction = manager.beginTransaction()

        // These tags must match the ones used in populateExpandableFragment and
        // populateSubCategoryFragment; a fragment that is not found is skipped.
        val fragment = manager.findFragmentByTag("ExpandableCategoryFragment")
        val subFragment = manager.findFragmentByTag("CategoryIconSubFragment")
        transaction.setCustomAnimations(R.anim.enter_from_right_with_opaque, R.anim.exit_to_right_with_opaque)
        // Both removals share one transaction.
        if (subFragment != null)
            transaction.remove(subFragment)
        if (fragment != null)
            transaction.remove(fragment)
        transaction.commit()
    }


    /**
     * Also wires the header logo click and finds the progress view, so the progress indicator only
     * works once this has run.
     */
    fun setNavigationMenuClickListener(navigationMenuClickListener: NavigationMenuClickListener) {
        this.mNavigationMenuClickListener = navigationMenuClickListener
        setClick()
    }
}
