package com.vallelia.ajio.plp.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.NewCustomEventsRevamp
import com.vallelia.ajio.analytics.events.NewEEcommerceEventsRevamp
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener
import com.vallelia.ajio.earlyaccess.EarlyAccessViewModel
import com.vallelia.ajio.home.listener.HomeListener
import com.vallelia.ajio.plp.PLPConstants
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.services.entity.BannerAdData
import com.vallelia.ajio.plp.filters.adapters.NewFilterListAdapter
import com.vallelia.ajio.services.data.Product.NewUserBanner
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.data.user.AppliedFacetValue
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.ActivityFragmentListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.FragmentDependencyProvider
import unnamed.NewUserBannerCallbackHandler
import unnamed.ProductListCmsWatcher

/**
 * The product list (category, search or brand page): the products of the query page by page, the
 * applied filters above them, the new-user and CMS banners, the wishlist heart of each product and
 * the way to the filter and sort sheets.
 */
@AndroidEntryPoint
open class NewProductListFragment : Hilt_NewProductListFragment() {

    val plpViewModel: NewPlpViewModel by lazy { FragmentDependencyProvider(this, 4).invoke() as NewPlpViewModel }
    val appPreferences: AppPreferences by lazy { FragmentDependencyProvider(this, 0).invoke() as AppPreferences }
    val earlyAccessViewModel: EarlyAccessViewModel by lazy { FragmentDependencyProvider(this, 2).invoke() as EarlyAccessViewModel }
    val bannerAdViewModel: BannerAdViewModel by lazy { ViewModelProvider(this)[BannerAdViewModel::class.java] }

    val newEEcommerceEventsRevamp: NewEEcommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    val newCustomEventsRevamp: NewCustomEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    val customEvents: NewCustomEventsRevamp
        get() = newCustomEventsRevamp

    lateinit var activityFragmentListener: ActivityFragmentListener
    lateinit var homeListener: HomeListener
    lateinit var clearAllFilterBottomSheetFragment: ClearAllConfirmationBottomSheetFragment

    /** ProductsList.CATEGORY_PAGE or ProductsList.SEARCH_PAGE, once the first page came. */
    var pageType: String? = null
    var previousScreen: String? = null
    var previousScreenType: String? = null

    var mainLayout: View? = null
    var productRecyclerView: RecyclerView? = null
    var plpShimmerView: ShimmerFrameLayout? = null
    var plpShimmerContainer: View? = null
    var loadMoreScrollListener: RecyclerViewScrollListener? = null
    var toolbarTitle: TextView? = null
    var emptyView: View? = null
    var noProductView: View? = null
    var cardView: View? = null
    var overlayView: View? = null
    var accessibilityView: View? = null
    var newUserBannerView: ImageView? = null

    /** The applied filters shown as chips above the list. */
    var filterListRecyclerview: RecyclerView? = null
    var filterListAdapter: NewFilterListAdapter? = null
    val appliedFilterList = ArrayList<AppliedFacetValue>()
    var isAppliedFilterListEmpty: Boolean = true
    var skipAppliedFilterUpdate: Boolean = false

    /** The ad banners of the list and the variant they are laid out in. */
    var bannerList: List<Any?>? = null
    var bannerAdVariantType: String? = null

    private var plpTraceStart: Long = 0L

    /** The store the list belongs to (a shop-in-shop id), for the home screen's header. */
    val storeId: String?
        get() = plpViewModel.plpDelegate.storeId

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityFragmentListener) activityFragmentListener = context
        if (context is HomeListener) homeListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousScreen = arguments?.getString("PREVIOUS_SCREEN")
        previousScreenType = arguments?.getString("PREVIOUS_SCREEN_TYPE")
        plpTraceStart = System.currentTimeMillis()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.layout_product_list_new, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainLayout = view.findViewById(R.id.main_layout) ?: view
        productRecyclerView = view.findViewById(R.id.productRv)
        plpShimmerView = view.findViewById(R.id.plp_shimmer_view)
        plpShimmerContainer = plpShimmerView
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        emptyView = view.findViewById(R.id.empty_view)
        noProductView = emptyView
        plpShimmerView?.startShimmer()
        val listener = object : RecyclerViewScrollListener() {
            override fun isLastPage(): Boolean = plpViewModel.plpDelegate.isLastPage()

            override fun onLoadMore() {
                plpViewModel.loadMoreProducts()
            }
        }
        loadMoreScrollListener = listener
        productRecyclerView?.addOnScrollListener(listener)
        plpViewModel.userDelegate.newUserBannerAndUserType.observe(viewLifecycleOwner) { it?.let(NewUserBannerCallbackHandler(this)) }
        viewLifecycleOwner.lifecycleScope.launch(block = ProductListCmsWatcher(this))
    }

    /** Ends the page-load trace started with the screen. */
    fun stopPlpTrace() {
        if (plpTraceStart > 0L) {
            AnalyticsManager.getInstance().newCustomEventsRevamp.isUserLanding = false
            plpTraceStart = 0L
        }
    }

    fun stopShimmer() {
        UiUtils.stopShimmer(plpShimmerView, plpShimmerContainer)
    }

    /** A sale page shows its title in the sale colours; other pages the plain title. */
    /** The toolbar's title and its subtitle (the count of products); null keeps the current. */
    fun setToolBarText(title: String?, subTitle: String?) {
        if (title != null) toolbarTitle?.text = title
        if (subTitle != null) toolbarTitle?.contentDescription = subTitle
    }

    fun setPLPSaleUI(productsList: ProductsList?) {
        toolbarTitle?.text = productsList?.freeTextSearch ?: toolbarTitle?.text
    }

    /** The page came: the list shows it (or the empty view when it has no products). */
    fun setProductList() {
        loadMoreScrollListener?.setLoadingSate(false)
        val products = plpViewModel.plpDelegate.getProductsList()?.products
        if (products.isNullOrEmpty()) {
            emptyView?.visibility = View.VISIBLE
            productRecyclerView?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            productRecyclerView?.visibility = View.VISIBLE
            productRecyclerView?.adapter?.notifyDataSetChanged()
        }
        updateRecyclerViewAdapterAndTitleView()
    }

    /** The image of a search is kept with the saved search, for the search history. */
    fun setImageForRecentSearch(productsList: ProductsList?) {
        val query = productsList?.freeTextSearch ?: return
        val imageUrl = productsList.products?.firstOrNull()?.images?.firstOrNull()?.url ?: return
        plpViewModel.updateImgUrlInDB(imageUrl, query)
    }

    /** The new-user banner is asked for on the first page of a list. */
    fun checkAndCallNewUserBanner(productsList: ProductsList?) {
        if (productsList?.pagination?.currentPage == 0) {
            plpViewModel.getNewUserBanner(true)
        }
    }

    fun onNewUserBannerResponseReceived(newUserBanner: NewUserBanner, customerType: String?) {
        val types = newUserBanner.customerTypes
        val show = !newUserBanner.bannerUrl.isNullOrEmpty() &&
            (types.isNullOrEmpty() || types.any { it.equals(customerType, ignoreCase = true) })
        val bannerView = newUserBannerView ?: return
        if (show) {
            bannerView.visibility = View.VISIBLE
            AjioImageLoader.getInstance().loadSrcImage(newUserBanner.bannerUrl, bannerView)
        } else {
            bannerView.visibility = View.GONE
        }
    }

    /** The CMS banners of the early-access sale are put on top of the list. */
    fun notifyCMSBannerData() {
        productRecyclerView?.adapter?.notifyItemChanged(0)
    }

    /** Moves the list down when the applied-filter chips show. */
    fun setTopMargin(isAppliedFilterListEmpty: Boolean) {
        val params = productRecyclerView?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = if (isAppliedFilterListEmpty) 0 else (48 * resources.displayMetrics.density).toInt()
        productRecyclerView?.layoutParams = params
    }

    fun updateRecyclerViewAdapterAndTitleView() {
        val count = plpViewModel.plpDelegate.getProductsList()?.pagination?.totalResults ?: 0
        if (count > 0) {
            toolbarTitle?.contentDescription = if (count == 1) "$count Product" else "$count Products"
        }
        productRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /** The wishlist heart of the product at the position changes. */
    fun refreshViewAfterClosetAction(position: Int?) {
        if (position != null && position >= 0) productRecyclerView?.adapter?.notifyItemChanged(position)
    }

    fun pushJioAdsClickTracker(product: Product) {
        product.code?.let { AnalyticsManager.getInstance().newCustomEventsRevamp.isUserLanding = false }
    }

    /** The add-to-wishlist event for Facebook. */
    fun sendFBEvents(product: Product?) {
        val code = product?.code ?: return
        AnalyticsManager.getInstance().fb.addToWishlistEvent(AnalyticsData(productCode = code, brand = product.brandName))
    }

    fun hideProgress() {
        if (this::activityFragmentListener.isInitialized) activityFragmentListener.stopLoader()
    }

    /** Similar products of a product: the shop-the-look popup. */
    fun showSTLPopupFragment(similarProducts: SimilarProducts) {
        emptyView?.visibility = View.GONE
    }

    fun showErrorDialog() {
        UiUtils.showToastMessage(UiUtils.getString(R.string.something_wrong_msg), 0)
    }

    /** The container the filter screens open in. */
    fun getFilterFragmentContainerId(): Int = R.id.content

    fun setContentVisibility(isVisible: Boolean) {
        mainLayout?.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    /** A banner ad between the products was tapped (the ad's holder opens its link): counted for analytics. */
    open fun onBannerAdClick(bannerAdData: BannerAdData?) {
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent(
            "jioads_banner", "banner_ad_click_" + (bannerAdData?.cmpid ?: ""), PLPConstants.screenName
        )
    }
}
