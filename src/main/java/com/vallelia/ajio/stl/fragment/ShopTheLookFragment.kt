package com.vallelia.ajio.stl.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.R
import com.vallelia.ajio.closet.ClosetMsgUtil
import com.vallelia.ajio.closet.WishListCache
import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData
import com.vallelia.ajio.pdp.PDPExtras
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.stl.adapter.ShopTheLookBannerDetailsAdapter
import com.vallelia.ajio.stl.events.ShopTheLookEvents
import com.vallelia.ajio.stl.listeners.ProductClickListener
import com.vallelia.ajio.stl.viewHolder.ShopTheLookBannerDetailsViewHolder
import com.vallelia.ajio.stl.viewModel.ShopTheLookViewModel
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.videoPlayer.player.AjioMultiVideoPlayer
import com.vallelia.ajio.viewmodel.BaseViewModelFactory
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.CallbackLambda
import unnamed.ClickRouter
import unnamed.ShopTheLookProductsFlowLambda
import unnamed.WishlistRemoveObserverSetup

/**
 * The shop-the-look screen, opened from a home "shop the look" banner (ShopTheLookHandler): the
 * row's banners as vertical pages, starting at the clicked one. Each page shows its banner (image
 * or video) and the look's products, fetched per banner from its product codes; a product opens
 * its PDP and can be saved to or removed from the wishlist. The swipe hint shows on the first
 * visits only.
 */
class ShopTheLookFragment : Fragment(), ProductClickListener {

    lateinit var stlCloseIv: ImageView
    lateinit var viewPager: ViewPager2

    /** The banner of the page shown. */
    lateinit var selectedBanner: BannerData
    var bannersList: List<BannerData> = emptyList()

    var activityFragmentListener: ActivityFragmentListener? = null
    lateinit var appPreferences: AppPreferences

    private var ajioVideoPlayer: AjioMultiVideoPlayer? = null
    private var bannerDetailsAdapter: ShopTheLookBannerDetailsAdapter? = null
    private val events = ShopTheLookEvents()

    /** The page last shown, whose video stops when another page is swiped to. */
    private var shownPosition: Int = RecyclerView.NO_POSITION

    private val stlViewModel: ShopTheLookViewModel by lazy {
        ViewModelProvider(this, BaseViewModelFactory { ShopTheLookViewModel(requireActivity().application) })
            .get(ShopTheLookViewModel::class.java)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onBannerSelected(position)
        }
    }

    fun viewModel(): ShopTheLookViewModel = stlViewModel

    fun bannerEventsHolder(): ShopTheLookEvents = events

    /** The holder of the page shown, while it is laid out. */
    fun bannerDetailsViewHolder(): ShopTheLookBannerDetailsViewHolder? {
        if (!this::viewPager.isInitialized) return null
        val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return null
        return recyclerView.findViewHolderForAdapterPosition(viewPager.currentItem) as? ShopTheLookBannerDetailsViewHolder
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as? ActivityFragmentListener
        appPreferences = AppPreferences(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ShopTheLookHandler hands the banners over as JSON.
        val gson = Gson()
        val clicked = arguments?.getString(ARG_CLICKED_BANNER)?.let { gson.fromJson(it, BannerData::class.java) }
        val listType = object : TypeToken<List<BannerData>>() {}.type
        bannersList = arguments?.getString(ARG_BANNERS_LIST)?.let { gson.fromJson<List<BannerData>>(it, listType) }
            ?: emptyList()
        if (bannersList.isEmpty() && clicked != null) bannersList = listOf(clicked)
        selectedBanner = clicked ?: bannersList.firstOrNull() ?: BannerData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.shop_the_look_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stlCloseIv = view.findViewById(R.id.stlCloseIv)
        viewPager = view.findViewById(R.id.stlViewPager)
        stlCloseIv.setOnClickListener(ClickRouter(this, 26))

        val player = AjioMultiVideoPlayer(requireContext())
        player.initializeMediaPlayerList()
        ajioVideoPlayer = player

        // The swipe hint shows on the first visits only.
        val coachMarkCount = appPreferences.getShopTheLookCoachMarkCount()
        val showSwipe = bannersList.size > 1 && coachMarkCount < SWIPE_HINT_VISITS
        if (showSwipe) appPreferences.setShopTheLookCoachMarkCount(coachMarkCount + 1)

        val startPosition = bannersList.indexOfFirst { it.uuid != null && it.uuid == selectedBanner.uuid }.coerceAtLeast(0)
        player.visiblePosition = startPosition
        bannerDetailsAdapter = ShopTheLookBannerDetailsAdapter(bannersList, null, this, showSwipe, player, stlViewModel)
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager.adapter = bannerDetailsAdapter
        viewPager.setCurrentItem(startPosition, false)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The first page's products are fetched at once, whether or not the pager reports it.
        onBannerSelected(startPosition)

        observeProducts()
        // While a video is held, the screen's own controls hide too (CallbackLambda kind 12).
        val longPressHandler = CallbackLambda(this, 12)
        stlViewModel.longPressState.observe(viewLifecycleOwner, Observer { longPressHandler.invoke(it) })
        WishlistRemoveObserverSetup(this).setup()
        stlViewModel.wishlistDelegate.addToClosetObservable.observe(viewLifecycleOwner, Observer { onAddToClosetResult(it) })
    }

    /** A page was swiped to: its banner becomes the selected one and its products are fetched. */
    private fun onBannerSelected(position: Int) {
        val banner = bannersList.getOrNull(position) ?: return
        val swiped = shownPosition != RecyclerView.NO_POSITION && shownPosition != position
        if (swiped) {
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView
            (recyclerView?.findViewHolderForAdapterPosition(shownPosition) as? ShopTheLookBannerDetailsViewHolder)?.let {
                it.logVideoViewViewTime()
                it.pauseVideo()
            }
        }
        shownPosition = position
        selectedBanner = banner
        ajioVideoPlayer?.visiblePosition = position
        // The swipe hint has done its job once the user swiped.
        if (swiped) bannerDetailsAdapter?.updateShouldShowSwipeLayout(false)
        showProducts(position)
        bannerDetailsViewHolder()?.onPageShown()
    }

    /** Shows the selected banner's products, fetching them on the first visit. */
    private fun showProducts(position: Int) {
        val banner = bannersList.getOrNull(position) ?: return
        val uuid = banner.uuid
        val products = uuid?.let { stlViewModel.productsMap[it] }
        bannerDetailsAdapter?.updateProducts(products ?: emptyList())
        bannerDetailsAdapter?.notifyItemChanged(position)
        val productIds = banner.productIds
        if (products == null && uuid != null && !productIds.isNullOrEmpty() && !stlViewModel.productsByUuid.containsKey(uuid)) {
            stlViewModel.productsByUuid[uuid] = null
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    ShopTheLookProductsFlowLambda(banner, stlViewModel, productIds).run()
                } catch (e: Exception) {
                    // A failed fetch may be tried again on the next visit.
                    stlViewModel.productsByUuid.remove(uuid)
                    Timber.e(e)
                }
            }
        }
    }

    /** Each banner's products, in stock first, as they arrive; the page shown is redrawn. */
    private fun observeProducts() {
        viewLifecycleOwner.lifecycleScope.launch {
            stlViewModel.productListFlow.collect { result ->
                for ((uuid, products) in result) {
                    val sorted = stlViewModel.checkForOutOfStockProductsAndMoveThemTowardsTheEnd(products)
                    stlViewModel.productsMap[uuid] = sorted
                    stlViewModel.productsByUuid[uuid] = sorted
                }
                val selectedUuid = selectedBanner.uuid
                if (selectedUuid != null && result.containsKey(selectedUuid)) {
                    showProducts(viewPager.currentItem)
                }
            }
        }
    }

    /** The hold on a video began: the screen's controls hide and the pages stop swiping. */
    fun hideUiOnLongPress() {
        stlCloseIv.visibility = View.INVISIBLE
        viewPager.isUserInputEnabled = false
    }

    /** The hold ended: the controls come back and the video plays on. */
    fun resumeVideoWithUI() {
        stlCloseIv.visibility = View.VISIBLE
        viewPager.isUserInputEnabled = true
        bannerDetailsViewHolder()?.resumeVideo()
    }

    /** Redraws the page shown, e.g. after its products' wishlist state changed. */
    fun refreshCurrentPage() {
        if (this::viewPager.isInitialized) bannerDetailsAdapter?.notifyItemChanged(viewPager.currentItem)
    }

    override fun onProductClick(
        position: Int,
        product: Product?,
        productCode: String?,
        tabType: Int,
        storeId: String?,
        historySearchText: String?
    ) {
        val code = productCode ?: product?.code
        if (code.isNullOrEmpty()) return
        events.pushProductClickEvent(selectedBanner.bannerUrl, code, position)
        val extras = PDPExtras()
        extras.productCode = code
        extras.product = product
        extras.tabType = tabType
        extras.storeId = storeId
        extras.historySearchText = historySearchText
        extras.sourcePage = ShopTheLookEvents.SCREEN_NAME
        val listener = activityFragmentListener ?: return
        listener.addChildFragment(listener.parentFragment, NewProductDetailsFragment.newInstance(extras), true, "NewProductDetailsFragment")
    }

    override fun addToCloset(banner: BannerData, product: Product?, itemCode: String?) {
        val code = itemCode ?: product?.code ?: return
        activityFragmentListener?.startLoader()
        stlViewModel.wishlistDelegate.addToClosetProduct = product
        stlViewModel.wishlistDelegate.addToCloset(code, null, ShopTheLookEvents.SCREEN_NAME)
    }

    override fun removeFromCloset(product: Product?, itemCode: String?) {
        val code = itemCode ?: product?.code ?: return
        activityFragmentListener?.startLoader()
        stlViewModel.wishlistDelegate.removeFromClosetProduct = product
        stlViewModel.wishlistDelegate.removeProductFromCloset(code, ShopTheLookEvents.SCREEN_NAME)
    }

    private fun onAddToClosetResult(result: WishlistDelegate.ClosetResult?) {
        val response = result?.response ?: return
        if (!AppUtils.getInstance().isValidDataCallback(response)) return
        activityFragmentListener?.stopLoader()
        if (response.status == 0) {
            val saved = response.data
            if (saved != null && saved.statusCode != 0) {
                ClosetMsgUtil.showNotification(2, saved.status?.messageDescription)
            } else {
                ClosetMsgUtil.showNotification(ClosetMsgUtil.SUCCESS_ITEM_ADDED, saved?.status?.messageDescription)
                WishListCache.setWishListState(true)
                refreshCurrentPage()
            }
        } else {
            ClosetMsgUtil.showNotification(1)
        }
        stlViewModel.wishlistDelegate.addToClosetProduct = null
    }

    override fun onPause() {
        super.onPause()
        bannerDetailsViewHolder()?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        bannerDetailsViewHolder()?.onPageShown()
    }

    override fun onDestroyView() {
        bannerDetailsViewHolder()?.logVideoViewViewTime()
        if (this::viewPager.isInitialized) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.adapter = null
        }
        ajioVideoPlayer?.releaseMediaPlayerList()
        ajioVideoPlayer = null
        bannerDetailsAdapter = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ShopTheLook"
        const val ARG_CLICKED_BANNER = "clickedBannerData"
        const val ARG_BANNERS_LIST = "bannersList"

        /** The swipe hint shows on this many first visits. */
        private const val SWIPE_HINT_VISITS = 3

        @JvmStatic
        fun newInstance(): ShopTheLookFragment = ShopTheLookFragment()
    }
}
