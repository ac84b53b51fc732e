package com.vallelia.ajio.myaccount.order.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.OrderListFunctionalRepo
import com.vallelia.ajio.myaccount.order.LoadMoreListener
import com.vallelia.ajio.myaccount.order.OnItemClickListener
import com.vallelia.ajio.myaccount.order.adapter.OrderListRecyclerAdapter
import com.vallelia.ajio.myaccount.order.viewmodel.OrderListViewModel
import com.vallelia.ajio.services.data.Order.orderhistory.DateRangeItem
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.remoteconfig.ConfigConstants
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentFactoryLambda
import unnamed.OrderListRunnable
import com.vallelia.ajio.permission.NotificationPermissionHelper

/**
 * The user's orders, newest first, a page at a time (the next page loads at the end of the list),
 * filtered by a date range: the header's change control (with remote config's order list date filter on)
 * opens the sheet of the ranges the server offers, and the range chosen there lists its orders. A deep
 * link may name an order to scroll to.
 */
@AndroidEntryPoint
class OrderListFragment : Hilt_OrderListFragment(), LoadMoreListener, OnItemClickListener<OrderItemLine> {

    val orderListViewModel: OrderListViewModel by viewModels()
    lateinit var mRecyclerView: RecyclerView
    lateinit var customToolbarViewMerger: CustomToolbarViewMerger
    var adapter: OrderListRecyclerAdapter? = null

    /** The first banner component of the page, inserted once in the list. */
    var bannerComponent: Component? = null

    /** The position of the order whose product is being rated. */
    var selectedOrderPosition: Int? = null

    /** Set by the host when an order changed elsewhere: the list reloads when shown again. */
    var needToRefresh = false

    private var currentPage = 0
    /** The date ranges the server offers, which the header's change control offers in its sheet. */
    private val dateRanges = ArrayList<DateRangeItem>()
    private var loading = false
    private var lastPage = false

    /** Scrolls a deep-linked order to the top of the list. */
    val smoothScroller: RecyclerView.SmoothScroller by lazy { FragmentFactoryLambda(this, 1).invoke() as RecyclerView.SmoothScroller }

    override val isLastPage: Boolean
        get() = lastPage

    override val isLoading: Boolean
        get() = loading

    /** A tapped row opens its order's details, as the host opens them (operation 1, the order's code and the row's product). */
    override fun OnItemClick(item: OrderItemLine?, position: Int) {
        (activity as? OnFragmentInteractionListener)?.onFragmentInteraction(TAG, 1, bundleOf("product_code" to item?.orderId, "clicked_item_code" to item?.baseProductId))
    }

    override fun hasLoadMore(): Boolean = !lastPage

    override fun loadmore() {
        if (loading || lastPage) return
        currentPage++
        // The footer asks while the list lays out, and a page already answered would change the list inside that
        // pass (RecyclerView refuses it), so the page is asked for after the pass.
        loading = true
        mRecyclerView.post { loadOrders() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        customToolbarViewMerger = CustomToolbarViewMerger(requireActivity())
        mRecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(mRecyclerView)
        adapter = OrderListRecyclerAdapter(OrderListFunctionalRepo.orderList, dateRanges, this)
        mRecyclerView.adapter = adapter
        adapter?.setOnListItemClickListener(this)
        adapter?.isDateRangeEnabled = ConfigManager.getInstance(context.applicationContext).configProvider
            .getBoolean(ConfigConstants.FIREBASE_ORDER_LIST_DATE_RANGE)
        adapter?.setOnOrderDateRangeChangeClickListener(object : OnItemClickListener<DateRangeItem> {
            override fun OnItemClick(item: DateRangeItem?, position: Int) = showDateRanges()
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderListViewModel.orderListObservable.observe(viewLifecycleOwner) { callback ->
            if (!AppUtils.getInstance().isValidDataCallback(callback)) return@observe
            loading = false
            if (callback.status == DataCallback.SUCCESS) {
                val lines = callback.data?.orders.orEmpty().flatMap { it.orderItemLines.orEmpty() }
                if (currentPage == 0) {
                    OrderListFunctionalRepo.orderList.clear()
                    dateRanges.clear()
                    dateRanges.addAll(callback.data?.dateRange.orEmpty())
                    OrderListFunctionalRepo.currentOrderDateRangeKey = callback.data?.currentDateRange?.key
                    adapter?.currentOrderDateRange = callback.data?.currentDateRange?.value
                }
                OrderListFunctionalRepo.orderList.addAll(lines)
                lastPage = lines.isEmpty()
                adapter?.notifyDataSetChanged()
            } else if (currentPage > 0) {
                currentPage--
            }
        }
        view.post(OrderListRunnable(this, 0))
        currentPage = 0
        loadOrders()
    }

    override fun onResume() {
        super.onResume()
        if (needToRefresh) {
            needToRefresh = false
            currentPage = 0
            loadOrders()
        }
    }

    private fun loadOrders() {
        loading = true
        val config = ConfigManager.getInstance(requireContext().applicationContext).configProvider
        orderListViewModel.getOrderList(false, currentPage, OrderListFunctionalRepo.currentOrderDateRangeKey,
            config.getBoolean(ConfigConstants.FIREBASE_RETURN_REFUND_ENABLE), true)
    }

    /** The sheet of the date ranges, the current one checked; the one chosen comes back to [onDateRangeChange]. */
    private fun showDateRanges() {
        val sheet = DateRangeBottomSheetFragment.newInstance(ArrayList(dateRanges), OrderListFunctionalRepo.currentOrderDateRangeKey)
        sheet.setTargetFragment(this, 0)
        sheet.show(parentFragmentManager, "DateRangeBottomSheetFragment")
    }

    /** A new date range was chosen: the list starts again from its first page. */
    fun onDateRangeChange(key: String, value: String) {
        OrderListFunctionalRepo.currentOrderDateRangeKey = key
        currentPage = 0
        lastPage = false
        loadOrders()
    }

    /** Stops any scroll under way so the deep-link scroll starts from where the list is. */
    fun prepareForDeepLinkScroll() {
        mRecyclerView.stopScroll()
    }

    /**
     * The rating given to a product of the order at [selectedOrderPosition]; it is kept on the
     * order line so the list shows it.
     */
    fun rateProduct(rating: Float, baseProductId: String?) {
        val position = selectedOrderPosition ?: return
        val line = OrderListFunctionalRepo.orderList.getOrNull(position) ?: return
        if (line.baseProductId == baseProductId) {
            line.productRating = rating
            adapter?.notifyItemChanged(position)
        }
    }

    /** A rating given on another screen (the home activity passes it on): the lines of that product show it. */
    fun updateOrdersList(rating: Float, baseProductId: String?) {
        if (baseProductId == null) return
        OrderListFunctionalRepo.orderList.forEachIndexed { index, line ->
            if (line.baseProductId == baseProductId) {
                line.productRating = rating
                adapter?.notifyItemChanged(index)
            }
        }
    }

    /** Asks for the notification permission after a good rating. */
    val notificationPermissionHelper = NotificationPermissionHelper(this)

    companion object {
        const val TAG = "OrderListFragment"

        @JvmStatic
        fun newInstance(): OrderListFragment = OrderListFragment()
    }
}

/** Scrolls so the target order's top edge lines up with the top of the list. */
class `OrderListFragment$smoothScroller$2$1`(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
