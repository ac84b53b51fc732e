package com.vallelia.ajio.home

import android.graphics.Color
import android.view.ActionMode
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.couponoffers.CouponFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.customviews.widgets.managers.FontsManager
import com.vallelia.ajio.fleek.stories.screen.main.PageViewOperator
import com.vallelia.ajio.home.category.NavigationMenuClickListener
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment
import com.vallelia.ajio.home.category.revamp.OnNavigationClickListener
import com.vallelia.ajio.home.listener.CartClosetListener
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.listener.TabSelectedListener
import com.vallelia.ajio.home.listener.ToolbarListener
import com.vallelia.ajio.login.listener.LoginListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SWMLFragmentListener
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeDetailListener
import com.vallelia.ajio.pdp.callbacks.ProductDetailListener
import com.vallelia.ajio.plp.listener.PLPListener
import com.vallelia.ajio.services.data.Home.BottomNavigationData
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreType
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.AjioCashFragmentListener
import com.vallelia.ajio.view.IActivityHomeCheckListener
import com.vallelia.ajio.view.MyAcountFragmentsListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AjioHomeActivity : Hilt_AjioHomeActivity(),
    NavigationMenuClickListener, OnFragmentInteractionListener, CouponFragmentInteractionListener,
    HomeNavigationListener, ActivityFragmentListener, ProductDetailListener,
    MyAcountFragmentsListener, AjioCashFragmentListener, SharedWithMeDetailListener, SWMLFragmentListener,
    ActionMode.Callback, OnNavigationClickListener,
    LuxBrandFragment.OnLuxBrandClickListener, ToolbarListener, TabListener, CartClosetListener, LoginListener,
    HomeListener, PLPListener, PageViewOperator, IActivityHomeCheckListener {

    /**
     * Assigned only while the bottom bar is built, from the tab_count_tv view of the tab whose
     * link contains "/cart". Nothing here clears it, so a rebuild with no matching tab leaves the
     * earlier value in place.
     */
    var cartCountView: TextView? = null

    /**
     * Replaced only when bottomNavigationData.data is non-null. Otherwise the list from an earlier
     * call is reused to build the tabs.
     */
    var navigationItems: List<CMSNavigation?>? = null

    /**
     * Used for both the AJIO and Street bars; the luxe bar has its own listener below.
     */
    val ajioTabSelectedListener = TabSelectedListener(this)

    val luxeTabSelectedListener = TabSelectedListener(this)

    /**
     * True builds AJIO tabs from navigationItems (one tab per item). False builds exactly five
     * tabs from navigationNode children.
     */
    var ajioUseNavigationItems: Boolean = true

    /**
     * Same choice for the luxe bar: navigationItems when true, five navigationNode tabs when
     * false.
     */
    var isCmsBottomLuxeEnabled: Boolean = true

    /**
     * Same choice for Street: navigationItems when true, four navigationNode tabs when false.
     */
    var streetUseNavigationItems: Boolean = true

    /**
     * Builds the bottom navigation tabs for the given store and registers the tab listener.
     */
    fun setupBottomNavigation(
        bottomNavigationData: BottomNavigationData?,
        storeId: String?
    ) {
        // With null data nothing changes: the tabs are kept and no listener is set up or updated.
        if (bottomNavigationData == null) return
        val bottomNavigationItemList = bottomNavigationData.navigationNode?.children
        bottomNavigationData.data?.let {
            navigationItems = it.childDetails
        }
        // AJIO and Street share this one listener instance, and both place their tabs in
        // bottomAjioTabLayout. Each call overwrites the data this listener holds.
        val bottomNavigationTabSelectedListener = ajioTabSelectedListener
        // Any storeId that is neither the AJIO nor the Street id, including null, falls through to
        // the luxe branch.
        if (storeId == StoreType.STORE_AJIO.storeId) {
            if (ajioUseNavigationItems) {
                val defaultCMSNavigationList = navigationItems
                val bottomNavigationTabLayout = bottomAjioTabLayout
                bottomNavigationTabLayout?.run {
                    removeAllTabs()
                    val tabCustomView = if (ConfigUtils.isNewNavigationMasterEnabled())
                        R.layout.tab_custom_new_nav else R.layout.tabs_custom_view_revamp
                    // A null list gives zero tabs. The bar is still cleared, and the later
                    // getTabAt(0) returns null, so nothing else is drawn.
                    val tabCount = defaultCMSNavigationList?.size ?: 0
                    for (index in 0 until tabCount) {
                        defaultCMSNavigationList?.get(index)?.name
                        // Each tab carries its CMSNavigation item as its tag. The tag can be null
                        // when the list holds a null entry.
                        addTab(
                            newTab().setCustomView(tabCustomView).setTag(
                                defaultCMSNavigationList?.get(index)
                            )
                        )
                    }
                    // Runs only after every tab exists. A null item leaves its tab showing the
                    // layout's default content.
                    for (i in 0 until tabCount) {
                        val currentTab = getTabAt(i)
                        if (currentTab != null && defaultCMSNavigationList != null) {
                            val defaultCMSNavigationItem = defaultCMSNavigationList[i]
                            if (defaultCMSNavigationItem != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    // Alt text is applied only when present; otherwise the
                                    // layout's own content description stays.
                                    defaultCMSNavigationItem.inactiveAltText?.let {
                                        customView.contentDescription = it
                                    }
                                    val mediaURL =
                                        defaultCMSNavigationItem.inactiveImageUrl
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        // Only strings accepted by URLUtil.isValidUrl or
                                        // isAndroidResourceUri are loaded. Anything else leaves
                                        // the layout's default icon.
                                        if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                                mediaURL
                                            )
                                        ) {
                                            // The GIF flag comes from the inactive media type,
                                            // which may differ from the active type used for the
                                            // selected tab.
                                            val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                                defaultCMSNavigationItem.inactiveMediaType
                                            )
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL,
                                                iconImageView,
                                                isBottomTabMediaGif
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        defaultCMSNavigationItem.name
                                    // Plain substring match: "/cart", "/cart?src=x" and "/cartoon"
                                    // all mark this tab as the cart tab. If several tabs match,
                                    // the last one processed owns cartCountView.
                                    val isUrlForCart =
                                        defaultCMSNavigationItem.url?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                    }

                    // The first tab is drawn in its active state. This runs after the inactive
                    // pass, so its inactive icon and alt text are replaced with the active ones.
                    // Every other tab keeps its inactive look.
                    val currentSelectedTab = getTabAt(0)
                    if (currentSelectedTab != null) {
                        val customView = currentSelectedTab.customView
                        if (customView != null) {
                            // When the new-navigation flag is on, tab 0 keeps its inactive alt
                            // text; only the icon and title colour switch to active.
                            if (!ConfigUtils.isNewNavigationMasterEnabled() && defaultCMSNavigationList != null) {
                                // Indexing item 0 cannot go out of range here: getTabAt(0) is
                                // non-null only if at least one tab was added, which needs
                                // tabCount of at least 1.
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }
                            if (defaultCMSNavigationList != null) {
                                val mediaURL =
                                    defaultCMSNavigationList[0]?.activeImageUrl
                                if (mediaURL != null) {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                            mediaURL
                                        )
                                    ) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            defaultCMSNavigationList[0]?.activeMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL, iconImageView, isBottomTabMediaGif
                                        )
                                    }
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            // Only the first tab's title is recoloured; the other titles keep the
                            // colour set by the layout.
                            tabTitleTV.setTextColor(
                                Color.parseColor("#2C4152")
                            )
                        }
                    }
                }
            } else {
                // Fallback path driven by navigationNode children rather than navigationItems. It
                // reads it[0] to it[4], so the list must hold at least five entries, and entries
                // past the fifth are ignored.
                bottomNavigationItemList?.let { it ->
                    val bottomNavigationTabLayout = bottomAjioTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        // The fallback path always uses the revamp layout, whatever the
                        // new-navigation flag says.
                        val tabCustomView = R.layout.tabs_custom_view_revamp
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        for (i in 0 until 5) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null && it[i] != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    val bottomNavigationItem = it[i]
                                    if (bottomNavigationItem != null) {
                                        // Unselected tabs use appMedia2 and the selected tab uses
                                        // appMedia (see below). Neither takes isAndroidResourceUri
                                        // or a GIF flag, only URLUtil-valid URLs.
                                        val mediaURL =
                                            bottomNavigationItem.appMedia2?.url
                                        if (mediaURL != null) {
                                            val iconImageView =
                                                customView.findViewById<ImageView>(R.id.tab_icon)
                                            if (URLUtil.isValidUrl(mediaURL)) {
                                                AjioImageLoader.instance.loadBottomTabImage(
                                                    mediaURL, iconImageView
                                                )
                                            }
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        it[i]?.title
                                    val isUrlForCart =
                                        it[i]?.nodeurlLink?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }

                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView
                            if (customView != null) {
                                val bottomNavigationItem = it[0]
                                if (bottomNavigationItem != null) {
                                    // appMedia is the active icon. It overwrites the appMedia2
                                    // icon loaded above for this tab.
                                    val mediaURL =
                                        bottomNavigationItem.appMedia?.url
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL)) {
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                }
                                val tabTitleTV =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                tabTitleTV.setTextColor(
                                    Color.parseColor("#2C4152")
                                )
                            }
                        }
                    }
                }
            }
            // Data is handed to the listener before it is registered, so the registration on the
            // first call never runs without data.
            bottomNavigationTabSelectedListener.setBottomNavigationData(bottomNavigationData)
            bottomAjioTabLayout?.addOnTabSelectedListener(bottomNavigationTabSelectedListener)
        } else if (storeId == StoreType.STORE_STREET.storeId) {
            if (streetUseNavigationItems) {
                val defaultCMSNavigationList = navigationItems
                val bottomNavigationTabLayout = bottomAjioTabLayout
                bottomNavigationTabLayout?.run {
                    removeAllTabs()
                    val tabCustomView = if (ConfigUtils.isNewNavigationMasterEnabled())
                        R.layout.tab_custom_new_nav else R.layout.tabs_custom_view_revamp
                    val tabCount = defaultCMSNavigationList?.size ?: 0
                    for (index in 0 until tabCount) {
                        defaultCMSNavigationList?.get(index)?.name
                        addTab(
                            newTab().setCustomView(tabCustomView).setTag(
                                defaultCMSNavigationList?.get(index)
                            )
                        )
                    }
                    for (i in 0 until tabCount) {
                        val currentTab = getTabAt(i)
                        if (currentTab != null && defaultCMSNavigationList != null) {
                            val defaultCMSNavigationItem = defaultCMSNavigationList[i]
                            if (defaultCMSNavigationItem != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    defaultCMSNavigationItem.inactiveAltText?.let {
                                        customView.contentDescription = it
                                    }
                                    val mediaURL =
                                        defaultCMSNavigationItem.inactiveImageUrl
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                                mediaURL
                                            )
                                        ) {
                                            val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                                defaultCMSNavigationItem.inactiveMediaType
                                            )
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL,
                                                iconImageView,
                                                isBottomTabMediaGif
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        defaultCMSNavigationItem.name
                                    val isUrlForCart =
                                        defaultCMSNavigationItem.url?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                    }

                    val currentSelectedTab = getTabAt(0)
                    if (currentSelectedTab != null) {
                        val customView = currentSelectedTab.customView
                        if (customView != null) {
                            if (defaultCMSNavigationList != null) {
                                defaultCMSNavigationList[0]?.activeImageUrl?.let {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(it) || isAndroidResourceUri(it)) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            defaultCMSNavigationList[0]?.activeMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            it, iconImageView, isBottomTabMediaGif
                                        )
                                    }
                                }
                            }
                            // Same rule as AJIO: active alt text only when the new-navigation flag
                            // is off. Here it is applied after the icon, which does not change the
                            // result.
                            if (!ConfigUtils.isNewNavigationMasterEnabled() && defaultCMSNavigationList != null) {
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            tabTitleTV.setTextColor(
                                Color.parseColor("#2C4152")
                            )
                        }
                    }
                }
            } else {
                // Street fallback builds exactly four tabs and reads it[0] to it[3], so the list
                // needs at least four entries.
                bottomNavigationItemList?.let { it ->
                    val bottomNavigationTabLayout = bottomAjioTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        val tabCustomView = R.layout.tabs_custom_view_revamp
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        addTab(newTab().setCustomView(tabCustomView))
                        for (i in 0 until 4) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null && it[i] != null) {
                                val customView = currentTab.customView
                                if (customView != null) {
                                    val bottomNavigationItem = it[i]
                                    if (bottomNavigationItem != null) {
                                        val mediaURL =
                                            bottomNavigationItem.appMedia2?.url
                                        if (mediaURL != null) {
                                            val iconImageView =
                                                customView.findViewById<ImageView>(R.id.tab_icon)
                                            if (URLUtil.isValidUrl(mediaURL)) {
                                                AjioImageLoader.instance.loadBottomTabImage(
                                                    mediaURL, iconImageView
                                                )
                                            }
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        it[i]?.title
                                    val isUrlForCart =
                                        it[i]?.nodeurlLink?.contains("/cart") == true
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }

                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            val customView = currentSelectedTab.customView
                            if (customView != null) {
                                val bottomNavigationItem = it[0]
                                if (bottomNavigationItem != null) {
                                    val mediaURL =
                                        bottomNavigationItem.appMedia?.url
                                    if (mediaURL != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(mediaURL)) {
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                }
                                val tabTitleTV =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                tabTitleTV.setTextColor(
                                    Color.parseColor("#2C4152")
                                )
                            }
                        }
                    }
                }
            }
            bottomNavigationTabSelectedListener.setBottomNavigationData(bottomNavigationData)
            bottomAjioTabLayout?.addOnTabSelectedListener(bottomNavigationTabSelectedListener)
        } else {
            //LUXE
            if (isCmsBottomLuxeEnabled) {
                val defaultCMSNavigationList = navigationItems
                val tabCount = defaultCMSNavigationList?.size ?: 0
                // Luxe uses its own layout unless the new-navigation flag is on, in which case it
                // shares the AJIO and Street layout.
                val tabType =
                    if (ConfigUtils.isNewNavigationMasterEnabled()) R.layout.tab_custom_new_nav
                    else R.layout.tabs_custom_view_luxe
                // A null list leaves the luxe bar exactly as it was, because removeAllTabs is
                // never reached. In the AJIO and Street branches the bar is cleared even when the
                // list is null.
                if (defaultCMSNavigationList != null) {
                    val bottomNavigationTabLayout = bottomLuxeTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        for (index in 0 until tabCount) {
                            defaultCMSNavigationList[index]?.name
                            addTab(
                                newTab().setCustomView(tabType).setTag(defaultCMSNavigationList[index])
                            )
                        }
                        for (i in 0 until tabCount) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null) {
                                // Null items and tabs without a custom view are skipped and keep
                                // the layout defaults.
                                val bottomNavigationItem = defaultCMSNavigationList[i] ?: continue
                                val customView = currentTab.customView ?: continue
                                bottomNavigationItem.inactiveAltText?.let {
                                    customView.contentDescription = it
                                }
                                val mediaURL = bottomNavigationItem.inactiveImageUrl
                                if (mediaURL != null) {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                            mediaURL
                                        )
                                    ) {
                                        val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                            bottomNavigationItem.inactiveMediaType
                                        )
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL,
                                            iconImageView,
                                            isBottomTabMediaGif
                                        )
                                    }
                                }

                                val textView =
                                    customView.findViewById<TextView>(R.id.tab_title)
                                textView.text =
                                    bottomNavigationItem.name
                                val isUrlForCart =
                                    bottomNavigationItem.url?.contains("/cart") == true
                                if (isUrlForCart) {
                                    cartCountView = customView.findViewById(R.id.tab_count_tv)
                                }
                            }
                        }

                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            // return@run leaves only the run block. The luxe listener below is
                            // still updated and registered.
                            val customView = currentSelectedTab.customView ?: return@run
                            val bottomNavigationItem = defaultCMSNavigationList[0]
                            val mediaURL = bottomNavigationItem?.activeImageUrl
                            if (mediaURL != null) {
                                val iconImageView =
                                    customView.findViewById<ImageView>(R.id.tab_icon)
                                if (URLUtil.isValidUrl(mediaURL) || isAndroidResourceUri(
                                        mediaURL
                                    )
                                ) {
                                    val isBottomTabMediaGif = UiUtils.isTabMediaGif(
                                        defaultCMSNavigationList[0]?.activeMediaType
                                    )
                                    AjioImageLoader.instance.loadBottomTabImage(
                                        mediaURL, iconImageView, isBottomTabMediaGif
                                    )
                                }
                            }

                            if (!ConfigUtils.isNewNavigationMasterEnabled()) {
                                defaultCMSNavigationList[0]?.activeAltText?.let {
                                    customView.contentDescription = it
                                }
                            }

                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            // The selected luxe title is marked by typeface, not colour. If
                            // FontsManager returns null the typeface is left unchanged.
                            FontsManager.getInstance().getTypefaceWithFont(
                                AJIOApplication.getContext(), 9
                            )?.let { tf ->
                                tabTitleTV.typeface = tf
                            }
                        }
                    }
                }
            } else {
                bottomNavigationItemList?.let {
                    val bottomNavigationTabLayout = bottomLuxeTabLayout
                    bottomNavigationTabLayout?.run {
                        removeAllTabs()
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        addTab(newTab().setCustomView(R.layout.tabs_custom_view_luxe))
                        // 0..4 is inclusive, matching the five tabs just added; it[0] to it[4]
                        // must exist.
                        for (i in 0..4) {
                            val currentTab = getTabAt(i)
                            if (currentTab != null) {
                                val bottomNavigationItem = it[i] ?: continue
                                val customView = currentTab.customView
                                if (customView != null) {
                                    // The null checks and the !! below rely on appMedia2 not
                                    // changing between reads.
                                    if (bottomNavigationItem.appMedia2 != null && bottomNavigationItem.appMedia2?.url != null) {
                                        val iconImageView =
                                            customView.findViewById<ImageView>(R.id.tab_icon)
                                        if (URLUtil.isValidUrl(bottomNavigationItem.appMedia2?.url)) {
                                            val mediaURL = bottomNavigationItem.appMedia2!!.url
                                            AjioImageLoader.instance.loadBottomTabImage(
                                                mediaURL, iconImageView
                                            )
                                        }
                                    }
                                    val textView =
                                        customView.findViewById<TextView>(R.id.tab_title)
                                    textView.text =
                                        bottomNavigationItem.title
                                    // Same "/cart" substring rule as the other branches, written
                                    // with explicit null checks.
                                    val isUrlForCart =
                                        bottomNavigationItem.nodeurlLink != null && bottomNavigationItem.nodeurlLink!!.contains(
                                            "/cart"
                                        )
                                    if (isUrlForCart) {
                                        cartCountView = customView.findViewById(R.id.tab_count_tv)
                                    }
                                }
                            }
                        }
                        val currentSelectedTab = getTabAt(0)
                        if (currentSelectedTab != null) {
                            // Leaves only the run block, so listener registration and bringToFront
                            // below still run.
                            val customView = currentSelectedTab.customView ?: return@run
                            val bottomNavigationItem = it[0]
                            if (bottomNavigationItem?.appMedia != null) {
                                // Inside this lambda, it is the URL string, not the outer node
                                // list.
                                bottomNavigationItem.appMedia?.url?.let {
                                    val iconImageView =
                                        customView.findViewById<ImageView>(R.id.tab_icon)
                                    if (URLUtil.isValidUrl(it)) {
                                        val mediaURL = it
                                        AjioImageLoader.instance.loadBottomTabImage(
                                            mediaURL, iconImageView
                                        )
                                    }
                                }
                            }
                            val tabTitleTV =
                                customView.findViewById<TextView>(R.id.tab_title)
                            // The fallback luxe path passes 10, not the 9 used for the CMS luxe
                            // path, so the two paths can style the selected title differently.
                            FontsManager.getInstance().getTypefaceWithFont(
                                AJIOApplication.getContext(), 10
                            )?.let { tf ->
                                tabTitleTV.typeface = tf
                            }
                        }
                    }
                }
            }
            // Luxe keeps a listener separate from AJIO and Street, and it is registered on
            // bottomLuxeTabLayout only.
            val luxeListener = luxeTabSelectedListener
            luxeListener.setBottomNavigationData(bottomNavigationData)
            bottomLuxeTabLayout?.addOnTabSelectedListener(luxeListener)
            // Raises the luxe bar above its siblings in the parent's drawing order, so it is not
            // hidden behind the other bar.
            bottomLuxeTabLayout?.bringToFront()
        }
    }

}
