/*
 * Shows a store's landing page. The view is built in code: a RecyclerView with a loader drawn over
 * it. When the view is created, the adapter is bound to the shared pageDetails list, four
 * view-model streams are observed, the loader starts, and store home and categories are requested.
 * A successful home result replaces pageDetails and refreshes the list. Store info is copied onto
 * the view model, and categories from either source land in storeCategories. A tapped component
 * sends analytics, then opens the store app page or resolves the component's link.
 */
package com.vallelia.ajio.store.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.home.landingpage.ScrollStateHolder
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.Home.NavigationParent
import com.vallelia.ajio.services.data.Home.NewPageDetails
import com.vallelia.ajio.services.data.sis.StoreMetaData
import com.vallelia.ajio.store.adapter.StoreLPAdapter
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.viewmodel.StoreLPViewModel
import dagger.hilt.android.AndroidEntryPoint

const val TAG = "StoreLandingPageFragment"

/**
 * A store's landing page: the store's CMS components in a list, its store info and its
 * categories. A tapped component opens its link; a play-store component opens the store app page.
 */
@AndroidEntryPoint
class StoreLandingPageFragment : Hilt_StoreLandingPageFragment(), OnComponentClickListener {

    /**
     * Scoped to this fragment and created on first use, which is onCreate.
     */
    val viewModel: StoreLPViewModel by lazy { ViewModelProvider(this)[StoreLPViewModel::class.java] }

    /**
     * Set once the list has been scrolled, so the adapter stops animating new rows in.
     */
    var isScrolled: Boolean = false
    var homeView: View? = null
    /**
     * Stays null until a categories result succeeds.
     */
    var storeCategories: NavigationParent? = null
    /**
     * The last bottom-sheet state reported by SISCategoryFragment; it is 0 until the first report.
     */
    var categoryState: Int = 0

    /** The host's page stack, for the pages this one opens (the notification centre). */
    val activityFragmentListener: ActivityFragmentListener
        get() = requireActivity() as ActivityFragmentListener
    /**
     * Lazy, so the first use must come after the fragment is attached.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    private var recyclerView: RecyclerView? = null
    private var loaderView: AjioLoaderView? = null
    /**
     * The adapter keeps this same list, so it is changed in place and never replaced; each change
     * is followed by an adapter notify.
     */
    private val pageDetails = ArrayList<NewPageDetails>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initBundleValues(arguments)
    }

    /**
     * The loader is added after the list so it draws on top of it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement sets the flag, and nothing resets it.
                if (dy != 0) isScrolled = true
            }
        })
        root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val loader = AjioLoaderView(inflater.context)
        root.addView(loader, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = list
        loaderView = loader
        homeView = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.adapter = StoreLPAdapter(context, this, pageDetails)
        // The observers are tied to the view's lifecycle, so they stop in onDestroyView and are
        // added again if the view is recreated.
        viewModel.observeGetStoreHome().observe(viewLifecycleOwner) { processStoreHomeData(it) }
        viewModel.observeGetStoreInfo().observe(viewLifecycleOwner) { processStoreInfo(it) }
        viewModel.observeGetStoreCategories().observe(viewLifecycleOwner) { processStoreCategories(it) }
        viewModel.getCMSCategoryNavigationObservable().observe(viewLifecycleOwner) { processCMSStoreCategories(it) }
        // Only processStoreHomeData stops the loader, so it stays visible until the home result
        // arrives, whatever its status.
        loaderView?.startLoader()
        viewModel.getStoreHome()
        viewModel.getStoreCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These references are dropped so the fragment does not keep a destroyed view alive.
        homeView = null
        recyclerView = null
        loaderView = null
    }

    fun processStoreHomeData(callback: DataCallback<*>?) {
        // The loader is stopped before the checks, so it hides on failure as well. A failed
        // result, or data that is not HomeContentData, leaves the list unchanged.
        loaderView?.stopLoader()
        if (callback == null || callback.status != DataCallback.SUCCESS) return
        val data = callback.data as? HomeContentData ?: return
        viewModel.sisPageData = data
        pageDetails.clear()
        // Null page details leave the list empty.
        data.pageDetails?.let { pageDetails.addAll(it) }
        recyclerView?.adapter?.notifyDataSetChanged()
    }

    fun processStoreInfo(callback: DataCallback<*>?) {
        if (callback == null || callback.status != DataCallback.SUCCESS) return
        val data = callback.data as? StoreMetaData ?: return
        // Only the first store in sisStoreList is used, and its metadata list is copied into an
        // ArrayList. A null anywhere along the chain passes null.
        val info = viewModel.getSisStoreInfo(data.sisStoreList?.firstOrNull()?.storeMetalistdto?.let { ArrayList(it) })
        if (info != null) {
            viewModel.storeMetadata = info
            // A null store title gives an empty page name.
            viewModel.currentPageName = info.storeTitle ?: ""
        }
    }

    fun processStoreCategories(callback: DataCallback<*>?) {
        if (callback != null && callback.status == DataCallback.SUCCESS) {
            // Data that is not a NavigationParent sets null, while a failure keeps the previous
            // value.
            storeCategories = callback.data as? NavigationParent
        }
    }

    fun processCMSStoreCategories(callback: DataCallback<*>?) {
        // CMS navigation results are treated like store categories, so whichever arrives last
        // wins.
        processStoreCategories(callback)
    }

    /**
     * The state of the categories bottom sheet (SISCategoryFragment).
     */
    fun onCategoryStateChanged(newState: Int) {
        categoryState = newState
    }

    /**
     * Always returns false, so the back press is left to the host.
     */
    fun onBackClick(): Boolean = false

    override fun onComponentClick(componentItem: LandingItemInfo?) {
        if (componentItem == null) return
        viewModel.sendGAAndDatagrinchEvent(componentItem)
        // A null page is passed as "" to shouldOpenPlayStore.
        val page = componentItem.page ?: ""
        if (viewModel.shouldOpenPlayStore(page)) {
            val packageName = requireContext().packageName
            // Builds a market URI from this app's own package name, so it opens this app's
            // listing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            return
        }
        val url = componentItem.urlLink
        // A null or empty link does nothing.
        if (!TextUtils.isEmpty(url)) {
            DeepLinkResolver.getInstance().setPageLinkWithEventName(requireActivity(), url, "store")
        }
    }

    override fun onVideoComponentClick(url: String?) {
        // A null or empty URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onNewsLetterSubscriptionClosed(componentPosition: Int) {
        // Out-of-range positions are ignored; with 3 items, position 3 does nothing. The item is
        // removed before the notify so the adapter and the list stay in step.
        if (componentPosition in pageDetails.indices) {
            pageDetails.removeAt(componentPosition)
            recyclerView?.adapter?.notifyItemRemoved(componentPosition)
        }
    }

    /** The scroll positions of the page's horizontal widgets (as the home page keeps them). */
    var scrollStateHolder: ScrollStateHolder? = null

    /**
     * Takes the widgets' scroll state (unnamed/ClickHandler kind 15): kept for the page, and saved
     * into the arguments so a recreated page starts where the widgets were left.
     */
    fun onScrollStateClick(holder: ScrollStateHolder) {
        scrollStateHolder = holder
        // Without arguments, the holder is only kept in the field.
        arguments?.let { holder.onSaveInstanceState(it) }
    }

    companion object {
        /**
         * The first value is the store's page id; a bundle that carries no STORE_ID gets the same
         * value as its store id.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(storePageId: String, bundle: Bundle? = null): StoreLandingPageFragment {
            // The caller's bundle is copied first, so STORE_PAGE_ID always takes the given id,
            // even if the bundle had its own. For example, newInstance("s1") gives both keys "s1",
            // while a bundle with STORE_ID "x" keeps "x".
            val args = Bundle()
            bundle?.let { args.putAll(it) }
            args.putString("STORE_PAGE_ID", storePageId)
            if (!args.containsKey("STORE_ID")) args.putString("STORE_ID", storePageId)
            return StoreLandingPageFragment().apply { arguments = args }
        }
    }
}
