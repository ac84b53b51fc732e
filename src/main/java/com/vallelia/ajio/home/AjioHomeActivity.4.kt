package com.vallelia.ajio.home

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.android.material.tabs.TabLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.AnalyticsUtil
import com.vallelia.ajio.analytics.MyRewardsOption
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.pdp.data.ZoomExtras
import com.vallelia.ajio.pdp.fragment.ZoomFragment
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import com.vallelia.ajio.view.ParentFragments
import com.vallelia.ajio.web.game.MyRewardsWebActivity
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import unnamed.AppUtils2
import unnamed.BackStackChangeListener

@AndroidEntryPoint
class AjioHomeActivity : BaseActivity(), NavigationMenuClickListener, OnFragmentInteractionListener,
    CouponFragmentInteractionListener, HomeNavigationListener,
    ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener,
    SWMLFragmentListener, ActionMode.Callback, OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener, TabListener, CartClosetListener,
    LoginListener, HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {

    var parentFragment: Fragment? = null
    var isStoreSwitching: Boolean = false
    var ajioUseNavigationItems: Boolean = true
    var isCmsBottomLuxeEnabled: Boolean = true
    var isBackPressEnabled: Boolean = true
    // assigned when the activity is constructed
    val backStackChangedListener: BackStackChangeListener

    /**
     * Selection is stopped only when the shared-with-me detail screen is the current child of the
     * parent in the main content.
     */
    fun stopSWMLActionMode() {
        val nextContentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if (myAccountFragInside is SharedWithMeDetailFragment) {
                myAccountFragInside.stopSelection()
            }
        }
    }

    //replace fragment in home_content of the parent fragment
    override fun addChildFragment(
        parentFragment: Fragment?,
        fragment: Fragment?,
        isBackStack: Boolean,
        tag: String?,
        isFromWishlist: Boolean?
    ) {
        // A detached parent has no usable child fragment manager, so nothing is shown unless the
        // parent is added and a fragment is given.
        if (parentFragment == null || !parentFragment.isAdded || fragment == null) {
            return
        }
        // Remembered so that addOrReplaceFragment, addProductDetailsFragment and addZoomFragment
        // push into this same parent later.
        this.parentFragment = parentFragment
        val parentChildFragmentManager = parentFragment.childFragmentManager

        parentChildFragmentManager.addOnBackStackChangedListener(backStackChangedListener)

        val fragmentTransaction = parentChildFragmentManager.beginTransaction()
        // The slide in/out animation is only used while a store switch is in progress.
        if (isStoreSwitching) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_bottom
            )
        }
        if (isFromWishlist != null) {
            fragmentTransaction.replace(R.id.home_content, fragment, tag)
        } else {
            fragmentTransaction.replace(R.id.home_content, fragment, tag)
        }
        // The tag also names the back stack entry.
        if (isBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // commitAllowingStateLoss lets the swap go through even after state is saved, and
        // executePendingTransactions applies it right away instead of on a later frame; an
        // IllegalStateException from either is only logged.
        if (!isDestroyed && !parentChildFragmentManager.isDestroyed) {
            try {
                fragmentTransaction.commitAllowingStateLoss()
                parentChildFragmentManager.executePendingTransactions()
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }
        // when the flag is on, the parent fragment is also put back into the main content
        if (AppUtils2.readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "ft_enable")) {
            try {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.content, parentFragment)
                fragmentTransaction.commitAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        setToolbarState(fragment)
    }
    override fun addOrReplaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        addChildFragment(parentFragment, fragment, addToBackStack, tag)
    }

    override fun addProductDetailsFragment(pdpExtras: PDPExtras) {
        val fragment = NewProductDetailsFragment.newInstance(pdpExtras)
        addChildFragment(parentFragment, fragment, true, "NewProductDetailsFragment")

    }

    override fun addZoomFragment(zoomExtras: ZoomExtras) {
        val fragment = ZoomFragment.newInstance(zoomExtras)
        addChildFragment(parentFragment, fragment, true, "ZoomFragment")
    }
    override fun backPageView() {
        updateStoriesPager("backPage")
    }



    /**
     * Both calls leave luxe switched off.
     */
    fun changeLuxeStatusForFleek() {
        LuxeUtil.changeLuxeStatus(false)
        LuxeUtil.setLuxe(false,true)
    }


    override fun checkAndSetHomeBaseIfRequired(isForceAjioHomeStop: Boolean) {
        // The home base is reset only when exactly one entry is on the nested back stack.
        if (getNestedBackStackCount() == 1) {
            setHomeBase(isForceAjioHomeStop)
        }
    }
    override fun dismissDialogBackPressed() {
        // Back is pressed when the ajio layout's selected tab is 1, otherwise when the luxe layout
        // exists and its selected tab is 1.
        if (bottomAjioTabLayout != null && bottomAjioTabLayout?.selectedTabPosition == 1) {
            onBackPressed()
            return
        }
        if (bottomLuxeTabLayout == null) return
        if (bottomLuxeTabLayout != null && bottomLuxeTabLayout?.selectedTabPosition == 1) {
            onBackPressed()
        }
    }
    override fun fetchMenuItems() {
        homeViewModel.apply {
            AnalyticsManager.getInstance().criteoEvents.sendHomeViewEvent()
            sendRTBRequest(getString(com.vallelia.mp.services.R.string.rtb_url_home))
            updateCart()
            callBottomTabsApi(ajioUseNavigationItems, "landing screen",isCmsBottomLuxeEnabled,isBackPressEnabled)
        }
        // Store info is fetched only when the category fragment exists.
        categoryFragment?.fetchStoreInfoList()

    }

    override fun fragmentOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val nextContentFragment =
                supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if ( myAccountFragInside is CartFragment) {
                // The result is dropped when the cart has no list fragment yet.
                if (myAccountFragInside.cartListFragment == null) return
                myAccountFragInside.cartListFragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Non-null only while the cart is the current child of the parent shown in the main content.
     */
    override fun getCartFragment(): Fragment? {
        val nextContentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (nextContentFragment is ParentFragments) {
            val myAccountFragInside =
                    nextContentFragment.childFragmentManager.findFragmentById(R.id.home_content)
            if ( myAccountFragInside is CartFragment) {
                return myAccountFragInside
            }
        }
        return null
    }

    fun getCartWishListCount() {
        homeViewModel.updateCart()
    }

    @Composable
    fun getPainter():AsyncImagePainter  {
        // Size.ORIGINAL loads the splash animation at its own dimensions rather than the view's,
        // and it fades in when ready.
        return rememberAsyncImagePainter(
            ImageRequest.Builder(this).data(data = ConfigUtils.getSplashScreenConfig("splash_animation_url")).apply(
                block = fun ImageRequest.Builder.() {
                    crossfade(true)
                    size(Size.ORIGINAL)
                }).build(), imageLoader = Coil.imageLoader(this)
        )
    }
    /**
     * Returns the index of the last "/switch-stores" entry, matched ignoring case, in the current
     * store's bottom navigation, e.g. urls [home, wishlist, /Switch-Stores] give 2; with no match
     * or no data it stays 0.
     */
    override fun getSwitchStoreTabPosition(): Int {
        var position = 0
        if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.getStoreId())) {
            for (i in 0 until (homeViewModel.luxeBottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.luxeBottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        } else if (StoreUtils.getStoreType().equals(StoreType.STORE_STREET.getStoreId())) {
            for (i in 0 until (homeViewModel.streetBottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.streetBottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        } else {
            for (i in 0 until (homeViewModel.bottomNavigationData?.data?.childDetails?.size ?: 0)) {
                if (homeViewModel.bottomNavigationData?.data?.childDetails?.get(i)?.url
                            .equals("/switch-stores", true)
                    ) {
                    position = i
                }
            }

        }
        return position
    }

    override fun getTabLayout(): TabLayout? {
        // The layout is picked from LuxeUtil.isLuxeEnabled, while the count and switch position
        // are picked from the store type.
        return if (LuxeUtil.isLuxeEnabled()) bottomLuxeTabLayout else bottomAjioTabLayout
    }

    /**
     * Gives 0 when the navigation data for the current store has not loaded.
     */
    override fun getTabsCount(): Int {
        return if (StoreUtils.getStoreType().equals(StoreType.STORE_LUXE.getStoreId()))
            homeViewModel.luxeBottomNavigationData?.data?.childDetails?.size ?: 0
        else if (StoreUtils.getStoreType().equals(StoreType.STORE_STREET.getStoreId()))
            homeViewModel.streetBottomNavigationData?.data?.childDetails?.size ?: 0
        else
            homeViewModel.bottomNavigationData?.data?.childDetails?.size ?: 0

    }

    override fun getUserProfileData(pageType: String?, urlLink: String?) {
        // Nulls are stored as empty strings before the profile is fetched.
        homeViewModel.pageType = pageType ?: ""
        homeViewModel.urlLink = urlLink ?: ""
        homeViewModel.getUserProfile()
    }

    override fun goToMyAccountPage(orderNo: String?, id: Int, returnId: String?) {
        val bundle = Bundle()
        bundle.putInt("DEEP_LINK_ID", id)
        bundle.putBoolean("DEEP_LINK_MY_ACCOUNT", true)
        bundle.putString("ORDER_NO", orderNo)
        // RETURN_ID is only put when a return id is given.
        returnId?.let {
            bundle.putString("RETURN_ID", returnId)
        }
        // Id 11 always opens my account; any other id while offline keeps the bundle in the view
        // model and asks for login first.
        if (!homeViewModel.isUserOnline && id != 11) {
            homeViewModel.orderDeeplinkBundle = bundle

            showLoginDialog("source - deeplink", 54)
        } else {
            openMyAccount(bundle)
        }
    }

    override fun goToOrdersAndPaymentResult(data: Intent?) {
        // OPTYPE is read first, so an intent carrying both OPTYPE and PDP_DATA never reaches the
        // deep link branch; with neither, the first tab is selected.
        if (data != null && data.hasExtra("OPTYPE")) {
            val id = data.getIntExtra("OPTYPE", 0)
            when (id) {
                // 668 selects the first tab.
                668 -> {
                    setSelectedTab(0)
                }
                // 664 opens product details only when the extras carry a product code; with no
                // extras it returns.
                664 -> {
                    data.extras?: return
                    val code = data.extras!!.getString(OrderListItemDetailFragment.SELECTED_PRODUCT_CODE_KEY)
                    if (code != null)
                    addProductDetailsFragment(PDPExtras.Builder().productCode(code).build())
                }
                // 665 refreshes the account screen only when it is the visible child and its mode
                // is 1, then sets the mode back to 0.
                665 -> {
                    val nextContentFragment =
                            supportFragmentManager.findFragmentById(R.id.content)
                    if (nextContentFragment is ParentFragments) {
                        val myAccountFragInside =
                                nextContentFragment.childFragmentManager?.findFragmentById(
                                        R.id.home_content
                                )
                        if (myAccountFragInside is NewMyAccountFragment) {
                            val accountFragment = myAccountFragInside as NewMyAccountFragment
                            if (accountFragment.currentMode == 1) {
                                accountFragment.updateView()
                                accountFragment.currentMode = 0
                            }

                        }
                    }
                }
                else -> {

                }
            }

        } else if (data != null && data.extras != null && data.hasExtra("PDP_DATA")) {
            handleDeepLinkIntent(data)
        } else {
            setSelectedTab(0)
        }
    }
    /**
     * Nothing happens while offline; the title falls back to "My Rewards" when the config gives
     * none.
     */
    override fun gotoMyRewards(myRewardsUrl: String?, requestCode: Int) {
        if(homeViewModel.isUserOnline){
            val mRewardsOption: MyRewardsOption? = AnalyticsUtil.mapperToMyRewardsOption(ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getString("enable_my_rewards_status"))
            val title: String = mRewardsOption?.title ?: "My Rewards"
            MyRewardsWebActivity.start(this, myRewardsUrl, 14, title, 45 ,true)
        }
    }
}
