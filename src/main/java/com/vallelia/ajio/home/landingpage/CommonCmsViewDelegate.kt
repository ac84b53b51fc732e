/*
 * Drives a landing list built from CMS rows. The rows live in homeDataList, are drawn by the inner
 * HomeCmsAdapter according to each row's type, and are updated in place by position as
 * asynchronous results arrive. initNotifyMeData registers the LiveData observers whose callbacks
 * patch the rows. The lazily obtained CommonCmsModel is handed homeDataList itself for its closet,
 * app update and widget work. Every adapter call goes through safeAdapter, so notifications made
 * before setAdapter are dropped, and taps on banners, videos, orders and the closet widget are
 * turned into links for DeepLinkResolver.
 */
package com.vallelia.ajio.home.landingpage

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.handler.AnalyticsGAEventHandler
import com.vallelia.ajio.analytics.handler.OnGAEventHandlerListener
import com.vallelia.ajio.closet.data.NewClosetViewModel
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomeComponentClickListener
import com.vallelia.ajio.home.landingpage.listener.cms.HomePageWidgetComponentCallback
import com.vallelia.ajio.home.landingpage.viewholder.cms.ClosetCmsData
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCarouselVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsAppUpdateVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsClosetVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsLuxeBackToTopVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsLuxeBottomLinksVH
import com.vallelia.ajio.home.landingpage.viewholder.cms.HomeCmsSpaceVh
import com.vallelia.ajio.home.listener.TabListener
import com.vallelia.ajio.home.viewmodel.CommonCmsModel
import com.vallelia.ajio.kmm.shared.model.home.HomeViewTypes
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerAdsMetaData
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.kmm.shared.model.home.transform.HomeRowData
import com.vallelia.ajio.kmm.shared.model.home.transform.HotSpotT
import com.vallelia.ajio.launch.appupdate.AppSoftUpdateClickListener
import com.vallelia.ajio.launch.appupdate.AppUpdateChecker
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickBackToTopListener
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.plp.data.NewPlpViewModel
import com.vallelia.ajio.recentlyviewed.RVModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.WidgetRecord
import com.vallelia.ajio.services.data.options.CuratedWidget
import com.vallelia.ajio.services.data.user.UserInformation
import org.json.JSONObject
import unnamed.ClosetCmsCallback
import unnamed.CmsProductsCallbackHandler
import unnamed.CommonCmsWidgetCallback
import unnamed.RvProductIdsHandler
import unnamed.ViewModelProviderLambda3

/**
 * The CMS home list of a landing screen: it holds the page's rows ([HomeRowData]), draws them
 * with the CMS view holders, and feeds the rows that need more than the page (the closet row
 * from the wishlist and its prices, the product and recently viewed widgets, the curated widgets,
 * the app update banner, the banner ads' impressions). The data work goes through the screen's
 * [CommonCmsModel]; taps on banners open their links.
 */
class CommonCmsViewDelegate(
    val activity: FragmentActivity,
    private val closetViewModel: NewClosetViewModel,
    private val tabListener: TabListener?,
    val viewModelOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner,
    private val appSoftUpdateClickListener: AppSoftUpdateClickListener?,
    private val bannerAdsMetaData: HashMap<String, BannerAdsMetaData>?,
    private val onGAEventHandlerListener: OnGAEventHandlerListener,
    private val luxeFooterClickListener: LuxeFooterClickListener?,
    private val luxeFooterClickBackToTopListener: LuxeFooterClickBackToTopListener?,
    private val isCartVisible: Boolean,
    private val plpViewModel: NewPlpViewModel,
    private val fragmentInteractionListener: OnFragmentInteractionListener?,
    private val curatedWidgetGAListener: Any?
) : HomeComponentClickListener, HomePageWidgetComponentCallback {

    /**
     * Holds only non-null rows, and adapter positions index it directly, so any position passed to
     * a notify call must be a valid index into this list.
     */
    private val homeDataList = ArrayList<HomeRowData>()
    /**
     * Read only when a closet view holder is created, so a later change does not reach holders
     * that already exist.
     */
    private var currentPageId: String? = null
    /**
     * Only stored and returned, through the HomePageWidgetComponentCallback getter and setter.
     */
    private var widgetTitle: String? = null
    private var recyclerView: RecyclerView? = null
    private var scrollStateHolder: ScrollStateHolder? = null

    /**
     * Resolved on first use and cast; if the provider returns another type, the cast throws
     * ClassCastException at that first use.
     */
    private val lazyCommonCmsModel: CommonCmsModel by lazy { ViewModelProviderLambda3(this, 1).invoke() as CommonCmsModel }
    private val rvModel: RVModel by lazy { ViewModelProviderLambda3(this, 4).invoke() as RVModel }
    private val userInformation: UserInformation by lazy { ViewModelProviderLambda3(this, 5).invoke() as UserInformation }

    /** The list's adapter once [setAdapter] has run; null before. */
    var safeAdapter: HomeCmsAdapter? = null
        /**
         * Only setAdapter assigns this, and every notify call uses ?., so updates that arrive
         * before setAdapter change the list but redraw nothing.
         */
        private set

    /** The row of the closet card, -1 when the page has none. */
    val closetPosition: Int
        get() = homeDataList.indexOfFirst { it.type == HomeViewTypes.ROW_TYPE_CLOSET }

    /**
     * JvmName renames the property's JVM getter so that it does not clash with the getContext()
     * function below; both return the activity.
     */
    val context: Context
        @JvmName("getDelegateContext") get() = activity

    fun getContext(): Context = activity

    fun getHomePageActivity(): FragmentActivity = activity

    fun getCommonCmsModel(): CommonCmsModel = lazyCommonCmsModel

    /**
     * getCommonCmsModel, cmsViewModel and getCollectionData all return the same lazy instance.
     */
    fun cmsViewModel(): CommonCmsModel = lazyCommonCmsModel

    /** The model that keeps the closet row's data. */
    fun getCollectionData(): CommonCmsModel = lazyCommonCmsModel

    fun getRvDataModel(): RVModel = rvModel

    /**
     * Returns the same instance as getRvDataModel.
     */
    fun rvWidgetState(): RVModel = rvModel

    /** The closet items' prices by colour group, as last read from the device. */
    fun getColorGroupMap(): HashMap<String, String>? = lazyCommonCmsModel.closetCmsData?.closetItemsPrice

    /** Starts listening to the notify-me, closet and recently viewed results the rows show. */
    fun initNotifyMeData() {
        // Each observer is bound to lifecycleOwner and is added anew on every call, so calling
        // initNotifyMeData twice makes every result be handled twice.
        closetViewModel.showWishListLiveData.observe(lifecycleOwner) { CmsProductsCallbackHandler(this).invoke(it) }
        closetViewModel.getClosetComponentDataObservable().observe(lifecycleOwner) { ClosetCmsCallback(this).invoke(it) }
        lazyCommonCmsModel.productWidgetLD.observe(lifecycleOwner) { CommonCmsWidgetCallback(this, 0).invoke(it) }
        lazyCommonCmsModel.curatedWidgetLD.observe(lifecycleOwner) { CommonCmsWidgetCallback(this, 1).invoke(it) }
        lazyCommonCmsModel.rvLD.observe(lifecycleOwner) { CommonCmsWidgetCallback(this, 3).invoke(it) }
        rvModel.observeFetchRecentlyViewed().observe(lifecycleOwner) { RvProductIdsHandler(this).invoke(it) }
    }

    /**
     * Must be set before the closet row's view holder is created, because onCreateViewHolder reads
     * it there.
     */
    fun setCurrentPageId(pageId: String?) {
        currentPageId = pageId
    }

    fun setAdapter(recyclerView: RecyclerView, scrollStateHolder: ScrollStateHolder) {
        this.recyclerView = recyclerView
        this.scrollStateHolder = scrollStateHolder
        // Each call builds a new adapter and replaces safeAdapter, so later notifications reach
        // only the newest adapter.
        val adapter = HomeCmsAdapter()
        safeAdapter = adapter
        recyclerView.adapter = adapter
    }

    fun setHomeDataList(list: List<HomeRowData?>) {
        homeDataList.clear()
        // Null rows are dropped, so the indices shift: [A, null, B] becomes [A, B] and
        // originalHomeListSize becomes 2. The adapter is not notified here; notifyDataSetChanged
        // has to follow.
        list.forEach { row -> row?.let { homeDataList.add(it) } }
        lazyCommonCmsModel.originalHomeListSize = homeDataList.size
    }

    fun notifyDataSetChanged() {
        safeAdapter?.notifyDataSetChanged()
    }

    /** Notes which widget rows the page has (the closet card). */
    fun checkForHomeWidgetsinCms() {
        // The model receives the live list itself, not a copy made here.
        lazyCommonCmsModel.checkForHomeWidgetsinCms(homeDataList)
    }

    /** With a closet row on the page, asks for the wishlist it shows (first page). */
    fun checkAndInitClosetApi() {
        // The request needs both the model's closet flag and an online user; it asks for page 0
        // with CLOSET_PAGE_SIZE items.
        if (lazyCommonCmsModel.isClosetInResponse && userInformation.isUserOnline) {
            closetViewModel.showBackGroundWishList(0, CLOSET_PAGE_SIZE)
        }
    }

    /** Takes the app update banner off the page. */
    fun removeAppUpdate() {
        // The index is read before the list is handed to the model, so notifyItemRemoved receives
        // the position the row had before removal.
        val position = homeDataList.indexOfFirst { it.type == HomeViewTypes.ROW_TYPE_APP_UPDATE }
        if (position != -1) {
            lazyCommonCmsModel.removeCmsUpdateWidgetFromResponse(homeDataList)
            safeAdapter?.notifyItemRemoved(position)
        }
    }

    /** The app update banner shows the update's state (its version code). */
    fun notifyAppUpdate(status: Int) {
        val position = homeDataList.indexOfFirst { it.type == HomeViewTypes.ROW_TYPE_APP_UPDATE }
        if (position != -1) {
            // The status is stored on the row; onBindViewHolder reads it back as an Int and falls
            // back to AppUpdateChecker.SOFT_UPDATE when it is absent or not an Int.
            homeDataList[position].customData = status
            safeAdapter?.notifyItemChanged(position)
        }
    }

    /** The closet items (and their prices) read from the device go to the closet row. */
    fun addClosetCmsDbData(position: Int, data: Any?) {
        // Data that is not a ClosetComponentModel reaches the model as null. An out-of-range
        // position, such as -1 from closetPosition when the page has no closet row, skips the
        // redraw.
        lazyCommonCmsModel.addClosetCmsDbData(homeDataList, data as? com.vallelia.ajio.services.data.Closet.ClosetComponentModel)
        if (position in 0 until homeDataList.size) safeAdapter?.notifyItemChanged(position)
    }

    /** The wishlist's size and latest change go to the closet row. */
    fun populateCmsClosetData(colorGroupMap: HashMap<String, String>?, closetCount: Int, latestMillis: Long) {
        lazyCommonCmsModel.populateCmsClosetData(homeDataList, closetCount, latestMillis)
        // The closet row is looked up after the model has updated it; with no closet row (-1),
        // nothing is redrawn.
        val position = closetPosition
        if (position != -1) safeAdapter?.notifyItemChanged(position)
    }

    /** Reads the closet products' stored prices, for the closet row's price drops. */
    fun getClosetPriceFromDb(products: MutableList<Product>?) {
        closetViewModel.getClosetFromDb(products, 0L)
    }

    fun notifyRvProducts(rvPositions: List<Int>) {
        // Each recently viewed position is redrawn on its own, so the positions must still be
        // valid indices into homeDataList.
        rvPositions.forEach { safeAdapter?.notifyItemChanged(it) }
    }

    fun removeRvFromMap(rvPositions: List<Int>) {
        // Drops the cached products for these widget positions, so getProductsFromMap returns null
        // for them afterwards.
        rvPositions.forEach { lazyCommonCmsModel.productWidgetMap.remove(it) }
    }

    /** Hides the recently viewed rows (too few products to show). */
    fun removeRvProductWidget(rvPositions: List<Int>) {
        rvPositions.forEach {
            // The rows are not removed: each is given a hidden type and redrawn, so the positions
            // of the other rows do not shift.
            lazyCommonCmsModel.initProductWidgetWithHiddenType(it)
            safeAdapter?.notifyItemChanged(it)
        }
    }

    /** A banner ad was shown: its impression goes to the GA handler with the ad's metadata. */
    fun trackBannerImpression(adsMetaData: BannerAdsMetaData?, pageNumber: Int?, position: Int?) {
        // Without metadata no event is sent.
        if (adsMetaData == null) return
        val fields = JSONObject()
        // Uses the creative name, or the ad spot id when the name is null.
        fields.put("bannerImpression", adsMetaData.creativeName ?: adsMetaData.adSpotId)
        // A null page number or position is reported as 0.
        fields.put("bannerPosition", pageNumber ?: 0)
        fields.put("componentPosition", position ?: 0)
        fields.put("pageType", GAHelper.getPageType())
        fields.put("servedFromCms", true)
        fields.put("fromBannerAds", true)
        fields.put("isJioAdsBanner", true)
        val message = Message()
        message.what = 1003
        message.obj = fields
        // The listener is set on the shared handler just before each send.
        AnalyticsGAEventHandler.getInstance().setOnGAEventHandlerListener(onGAEventHandlerListener)
        AnalyticsGAEventHandler.getInstance().sendMessage(message)
    }

    // region HomeComponentClickListener

    override fun onHomeComponentClick(
        type: String?, hotspot: HotSpotT, linkURL: String?, bannerData: BannerData,
        hotSpotQuery: String?, creativeSlot: String
    ) {
        // A null link or banner URL becomes "" for the GA event, while setPageLink still receives
        // the raw linkURL, which may be null.
        lazyCommonCmsModel.sendBannerTapGAEvent(linkURL.orEmpty(), bannerData.bannerUrl.orEmpty(), creativeSlot)
        DeepLinkResolver.getInstance().setPageLink(activity, linkURL)
    }

    override fun onVideoComponentClick(videoUrl: String?) {
        DeepLinkResolver.getInstance().setPageLink(activity, videoUrl)
    }

    override fun onShopTheLookComponentClicked(bannerData: BannerData, bannerList: List<BannerData>) {
        // Only the first hotspot's URL is used; a banner with no hotspots passes a null link.
        DeepLinkResolver.getInstance().setPageLink(activity, bannerData.hotspots?.firstOrNull()?.hotspotUrl)
    }

    override fun onOrderDetailsComponentClicked(
        orderStatus: String, clickedItemCode: String?, returnId: String, orderId: String, position: String
    ) {
        // Only orderId goes into the link; the other arguments are not used here.
        DeepLinkResolver.getInstance().setPageLink(activity, "/myaccount/orders/$orderId")
    }

    override val closetData: ClosetCmsData?
        get() = lazyCommonCmsModel.closetCmsData

    override fun onHomeWidgetClick(widgetCode: Int?) {
        // Any other widget code, null included, does nothing.
        if (widgetCode == HomeComponentClickListener.OPEN_CLOSET_WIDGET) {
            DeepLinkResolver.getInstance().setPageLink(activity, "/closet")
        }
    }

    // endregion

    // region HomePageWidgetComponentCallback

    override fun getRvDbProducts(currentIndex: Int, bannerData: BannerData?) {
        // The contains check keeps each index only once; a second call for index 5 adds nothing
        // but still starts another fetch.
        if (!rvModel.rvPositions.contains(currentIndex)) rvModel.rvPositions.add(currentIndex)
        rvModel.getRecentlyViewedProducts()
    }

    override fun getProductWidgetData(productWidgetPos: Int, productIds: String?, requestID: String) {
        // The widget's slot is initialised before its fetch starts, for the same position.
        lazyCommonCmsModel.initProductWidgetData(productWidgetPos)
        lazyCommonCmsModel.fetchProductWidgetProducts(productIds, productWidgetPos, false, requestID)
    }

    override fun getProductWidgetProducts(productWidgetPos: Int): RecentlyViewedProducts? =
        lazyCommonCmsModel.getWidgetProducts(productWidgetPos)

    /**
     * Dynamic widgets read through the same getWidgetProducts as product widgets, so both are
     * keyed by adapter position in one space.
     */
    override fun getDynamicWidgetProducts(dynamicWidgetWidgetPosition: Int): RecentlyViewedProducts? =
        lazyCommonCmsModel.getWidgetProducts(dynamicWidgetWidgetPosition)

    override fun getProductsFromMap(productWidgetPos: Int): RecentlyViewedProducts? =
        lazyCommonCmsModel.productWidgetMap[productWidgetPos]

    override fun getCuratedWidgetOptions(curatedWidgetPos: Int): CuratedWidget? =
        lazyCommonCmsModel.getCuratedWidgetOptions(curatedWidgetPos)

    override fun getLifeCycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getWidgetTitle(): String? = widgetTitle

    override fun setWidgetTitle(title: String?) {
        widgetTitle = title
    }

    override fun getCuratedWidgetData(position: Int, widgetRecord: WidgetRecord, widgetName: String) {
        lazyCommonCmsModel.initCuratedWidgetData(position, widgetName)
        // The record carries its adapter position into the options request.
        widgetRecord.adapterPositionOfWidget = position
        lazyCommonCmsModel.getCuratedWidgetOptions(widgetRecord)
    }

    override fun getDynamicWidgetData(widgetWidgetPosition: Int, widgetRecord: WidgetRecord, requestID: String) {
        lazyCommonCmsModel.initProductWidgetData(widgetWidgetPosition)
        widgetRecord.adapterPositionOfWidget = widgetWidgetPosition
        // Dynamic widgets fetch through plpViewModel, unlike product and curated widgets, which
        // use the CMS model.
        plpViewModel.getWidgetCategories(widgetRecord, null)
    }

    // endregion

    /** The page's rows, one view holder kind per row type. */
    inner class HomeCmsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = homeDataList.size

        /**
         * The view type is the row type's int; any type not matched in onCreateViewHolder becomes
         * a spacer.
         */
        override fun getItemViewType(position: Int): Int = homeDataList[position].type.type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                // The carousel holder gets a lambda that routes its banner impressions to
                // trackBannerImpression.
                HomeViewTypes.ROW_TYPE_CAROUSEL.type -> HomeCarouselVH(
                    inflater.inflate(R.layout.component_rotating_image, parent, false),
                    this@CommonCmsViewDelegate, false,
                    { meta, page, pos -> trackBannerImpression(meta, page, pos) },
                    onGAEventHandlerListener
                )
                HomeViewTypes.ROW_TYPE_CLOSET.type -> HomeCmsClosetVH(
                    inflater.inflate(R.layout.layout_home_closet, parent, false),
                    this@CommonCmsViewDelegate, currentPageId
                )
                HomeViewTypes.ROW_TYPE_APP_UPDATE.type ->
                    HomeCmsAppUpdateVH(inflater.inflate(R.layout.component_app_update, parent, false))
                HomeViewTypes.ROW_TYPE_LUXE_BOTTOM_LINKS.type -> HomeCmsLuxeBottomLinksVH(
                    inflater.inflate(R.layout.luxe_footer_layout, parent, false), luxeFooterClickListener
                )
                HomeViewTypes.ROW_TYPE_LUXE_BOTTOM_SCROLL_TO_TOP.type -> HomeCmsLuxeBackToTopVH(
                    inflater.inflate(R.layout.layout_back_to_top, parent, false), luxeFooterClickBackToTopListener
                )
                else -> HomeCmsSpaceVh(View(parent.context).apply {
                    // The spacer starts at zero height; onBindViewHolder then sets its height to
                    // the row's bottomPadding, or 0 when that is null.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                })
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The row is read by position from the live list, so the list must not shrink without
            // the adapter being notified.
            val row = homeDataList[position]
            when (holder) {
                is HomeCarouselVH -> holder.setData(row)
                is HomeCmsClosetVH -> holder.setData(lazyCommonCmsModel.closetCmsData)
                is HomeCmsAppUpdateVH -> holder.setData(appSoftUpdateClickListener, row.customData as? Int ?: AppUpdateChecker.SOFT_UPDATE)
                is HomeCmsLuxeBottomLinksVH -> holder.setData(row)
                is HomeCmsLuxeBackToTopVH -> holder.setData()
                is HomeCmsSpaceVh -> holder.itemView.layoutParams.height = row.bottomPadding ?: 0
            }
        }
    }

    companion object {
        /**
         * The number of wishlist items checkAndInitClosetApi asks for on page 0.
         */
        private const val CLOSET_PAGE_SIZE = 10
    }

    /** The home fragment's form: the closet row is found in the delegate's own list. */
    fun addClosetCmsDbData(itemList: ArrayList<Any>, data: Any?) = addClosetCmsDbData(closetPosition, data)
}
