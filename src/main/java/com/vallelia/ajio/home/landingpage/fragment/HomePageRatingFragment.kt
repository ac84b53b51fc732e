package com.vallelia.ajio.home.landingpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.adapter.HomePageRatingsAdapter
import com.vallelia.ajio.home.viewmodel.HomePageRatingViewModel
import com.vallelia.ajio.permission.NotificationPermissionHelper
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.ratings.constants.LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP
import com.vallelia.ajio.ratings.constants.LAST_X_DAYS_ORDERS_HOMEPAGE_COUNT
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment
import com.vallelia.ajio.ratings.viewmodel.RatingViewModel
import com.vallelia.ajio.services.data.Home.HomePageRatingResponse
import com.vallelia.ajio.services.data.Home.UserUnratedItem
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.services.data.ratings.SourcePage
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import unnamed.AccessibilityActionRunnable
import unnamed.CallbackDispatcher
import unnamed.UnratedItemsCallback

/**
 * The rating widget of the home and landing pages (a page of RatingsViewHolder's pager): the
 * bought products still waiting for stars. Stars given to one open the rating sheet for it; once
 * the sheet saved them the product leaves the list, and when none is left a card with the rated
 * products and a link to the order list takes its place.
 */
class HomePageRatingFragment : Fragment(), HomePageRatingsClickListener<UserUnratedItem>,
    HomePageRatingsAdapter.NavigateToOrderListClickListener {

    lateinit var viewModel: HomePageRatingViewModel
    /** Shared with the rating sheet (its parent fragment is this one), which posts the saved rating. */
    lateinit var ratingViewModel: RatingViewModel
    val notificationPermissionHelper = NotificationPermissionHelper(this)

    var sourcePage: String? = null
    var shimmerView: ShimmerFrameLayout? = null
    var ratingLayout: View? = null
    var ratingTitleView: View? = null
    var ratingListView: RecyclerView? = null
    var ratingsAdapter: HomePageRatingsAdapter? = null
    var unratedItems: ArrayList<UserUnratedItem> = ArrayList()
    /** Images of the products rated here, shown on the completed card. */
    val ratedImageUrls: ArrayList<String> = ArrayList()
    var hasRatedItems = false
    var selectedItem: UserUnratedItem? = null
    var selectedPosition = -1
    /** The home list position of the widget that asked for the last refresh. */
    var layoutPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sourcePage = arguments?.getString(SOURCE_PAGE)
        viewModel = ViewModelProvider(this)[HomePageRatingViewModel::class.java]
        ratingViewModel = ViewModelProvider(this)[RatingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.rating_widget_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerView = view.findViewById(R.id.shimmer_view)
        ratingLayout = view.findViewById(R.id.unrated_items_container)
        ratingTitleView = view.findViewById(R.id.home_rating_title_tv)
        ratingListView = view.findViewById(R.id.home_rating_list)
        ratingListView?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val unratedItemsCallback = UnratedItemsCallback(this)
        viewModel.homePageUnratedItemsObservable.observe(viewLifecycleOwner) { unratedItemsCallback(it) }
        val ratingCallback = CallbackDispatcher(this, 10)
        ratingViewModel.isRatingUpdated.observe(viewLifecycleOwner) { ratingCallback.onRatingChanged(it) }
        getUnratedItemsList(layoutPosition)
    }

    fun getUnratedItemsList(layoutPosition: Int) {
        this.layoutPosition = layoutPosition
        UiUtils.startShimmer(shimmerView)
        val lastXDaysOrder = if (sourcePage == SourcePage.LP.name) LAST_X_DAYS_ORDERS_DEFAULT_COUNT_LP else LAST_X_DAYS_ORDERS_HOMEPAGE_COUNT
        viewModel.getHomePageUnratedItems(lastXDaysOrder)
    }

    fun hideShimmer() {
        UiUtils.stopShimmer(shimmerView)
        shimmerView?.visibility = View.GONE
    }

    fun setDataInView(response: HomePageRatingResponse?) {
        unratedItems = response?.userUnratedItems ?: ArrayList()
        ratingLayout?.visibility = View.VISIBLE
        ratingTitleView?.visibility = View.VISIBLE
        val adapter = HomePageRatingsAdapter(unratedItems)
        adapter.setRatingsClickListener(this)
        adapter.navigateToOrderListClickListener = this
        ratingsAdapter = adapter
        ratingListView?.adapter = adapter
    }

    /** Everything is rated: one card with the rated products and the link to the other orders. */
    fun createRatingCompletedData() {
        ratingLayout?.visibility = View.VISIBLE
        ratingTitleView?.visibility = View.VISIBLE
        val adapter = HomePageRatingsAdapter(unratedItems, ratedImageUrls)
        adapter.navigateToOrderListClickListener = this
        ratingsAdapter = adapter
        ratingListView?.adapter = adapter
    }

    override fun onRatingsClicked(data: UserUnratedItem, rating: Float, position: Int) {
        selectedItem = data
        selectedPosition = position
        val ratingsModel = RatingsModel(
            data.brandName, data.brandTitle, data.imageUrl, rating, data.skuId,
            sourcePage ?: SourcePage.LP.name, null, data.orderId
        )
        val ratingBottomSheetFragment = RatingBottomSheetFragment.newInstance(ratingsModel)
        // Shown only when no rating sheet is open in this fragment yet.
        view?.post(AccessibilityActionRunnable(this, ratingBottomSheetFragment, 0))
    }

    /** The sheet saved [rating] for the selected product: it leaves the list. */
    fun rateItem(rating: Float) {
        val item = selectedItem ?: return
        hasRatedItems = true
        item.imageUrl?.let { ratedImageUrls.add(it) }
        val index = unratedItems.indexOf(item)
        selectedItem = null
        selectedPosition = -1
        if (index >= 0) {
            unratedItems.removeAt(index)
            ratingsAdapter?.notifyItemRemoved(index)
        }
        if (unratedItems.isEmpty()) {
            createRatingCompletedData()
        }
    }

    /** The sheet closed without a rating: the selected card shows its old stars again. */
    fun resetProductRating() {
        if (selectedPosition >= 0) {
            ratingsAdapter?.notifyItemChanged(selectedPosition)
        }
        selectedItem = null
        selectedPosition = -1
    }

    override fun onRateOtherProductsClicked() {
        // Operation 10 opens the order list (as the home page's order card does).
        (activity as? ActivityFragmentListener)?.onFragmentInteraction(TAG, 10, null)
    }

    companion object {
        const val TAG = "HomePageRatingFragment"
        private const val SOURCE_PAGE = "source_page"

        @JvmStatic
        fun getInstance(sourcePage: String): HomePageRatingFragment {
            val fragment = HomePageRatingFragment()
            fragment.arguments = Bundle().apply { putString(SOURCE_PAGE, sourcePage) }
            return fragment
        }
    }
}
