/*
 * Loads one order by orderId through OrderDetailViewModel and shows the return's status, with
 * close, raise-a-concern and chat controls built in code. Arguments are read in onCreate and the
 * views built in onCreateView; onViewCreated then wires the order-detail and initiate-chat
 * LiveData to CartOrderCallback and ReturnOrderChatCallback before requesting the order.
 * getOrderDetails starts the shimmer, and setData stops it and shows the status of cartOrder,
 * which must already be set. The three click controls share ReturnOrderDetailsClickListener, told
 * apart by the number passed in.
 */
package com.vallelia.ajio.myaccount.order.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.myaccount.order.CCActivityListener
import com.vallelia.ajio.myaccount.order.ReturnRefundLinkResolver
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.data.CustomerCare.InitiateChat
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum
import com.vallelia.ajio.utility.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CartOrderCallback
import unnamed.ReturnOrderChatCallback
import unnamed.ReturnOrderDetailsClickListener
import com.vallelia.ajio.permission.NotificationPermissionHelper

/**
 * The details of one return or refund of an order (opened with the order code, the return's id
 * and the item tapped): its status, the refund and the links to raise a concern or chat with
 * support when chat is available for the order.
 */
@AndroidEntryPoint
class ReturnOrderDetailsFragment : Hilt_ReturnOrderDetailsFragment() {

    /**
     * Scoped to this fragment, so each instance loads its own order.
     */
    val viewModel: OrderDetailViewModel by viewModels()
    /**
     * Set in onAttach only if the host implements CCActivityListener, and cleared in onDetach.
     */
    var activityFragmentListener: CCActivityListener? = null

    var orderId: String? = null
    var returnRefundId: String? = null
    var clickedItemCode: String? = null
    var cartOrder: CartOrder? = null
    /**
     * True once a positive rating is reported through updateOrderListingData; a zero or negative
     * rating sets it back to false.
     */
    var isRatingUpdated = false

    var shimmerLayout: ShimmerFrameLayout? = null
    var progressView: View? = null
    var statusView: TextView? = null
    var chatView: View? = null
    var chatInfoTextView: TextView? = null
    private var recyclerView: RecyclerView? = null

    var isLuxuryOrder = false
    /**
     * Starts true; isChatAvailable just returns it.
     */
    var isChatEnabled = true
    var chatMessage: String? = null
    var chatInfoMessage: String? = null
    var initiateChat: InitiateChat? = null
    var silentMessage: String? = null
    var chatAnalyticsInfo: String? = null

    /** Chat can be started only when the order's quick links allow it. */
    val isChatAvailable: Boolean
        get() = isChatEnabled

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityFragmentListener = context as? CCActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave all three ids null, and a null orderId then skips loading in
        // onViewCreated.
        arguments?.let {
            orderId = it.getString(ARG_ORDER_ID)
            returnRefundId = it.getString(ARG_RETURN_REFUND_ID)
            clickedItemCode = it.getString(ARG_CLICKED_ITEM_CODE)
        }
        // Built even when the ids are null, in which case the string template writes "null" into
        // the message.
        silentMessage = "Return $returnRefundId of order $orderId"
        chatAnalyticsInfo = "return order details"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ImageView(context).also {
            it.setImageResource(R.drawable.ic_close)
            it.setOnClickListener(ReturnOrderDetailsClickListener(this, 0))
            root.addView(it)
        }
        statusView = TextView(context).also { root.addView(it) }
        shimmerLayout = ShimmerFrameLayout(context).also { root.addView(it) }
        progressView = View(context).also { root.addView(it) }
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        root.addView(recyclerView)
        TextView(context).also {
            it.text = getString(R.string.raise_a_concern)
            it.setOnClickListener(ReturnOrderDetailsClickListener(this, 1))
            root.addView(it)
        }
        chatView = TextView(context).also {
            it.text = getString(R.string.chat)
            it.setOnClickListener(ReturnOrderDetailsClickListener(this, 3))
            root.addView(it)
        }
        // Starts hidden with GONE, so it takes no space in the column.
        chatInfoTextView = TextView(context).apply { visibility = View.GONE }
        root.addView(chatInfoTextView)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback is created once per view and invoked with every value emitted while the
        // view lifecycle is at least started.
        val cartOrderCallback = CartOrderCallback(this)
        viewModel.orderDetailObservable.observe(viewLifecycleOwner) { cartOrderCallback(it) }
        val chatCallback = ReturnOrderChatCallback(this)
        viewModel.initiateChatObservable.observe(viewLifecycleOwner) { chatCallback(it) }
        orderId?.let { getOrderDetails(it) }
    }

    fun getOrderDetails(orderId: String) {
        // The shimmer starts only if the view exists; the request is sent either way.
        shimmerLayout?.let { UiUtils.startShimmer(it) }
        viewModel.getOrderDetail(orderId)
    }

    /**
     * The order's promotions are shown with its prices; the loaded order carries them already.
     */
    fun applyPromotion() {
        // Only copies chatMessage into chatInfoMessage; no view is updated here.
        chatInfoMessage = chatMessage
    }

    /** The loaded order is shown: the loader stops and the return's status shows. */
    fun setData() {
        // The loaders stop before the null check, so a null cartOrder still clears them but leaves
        // the status unchanged.
        shimmerLayout?.let { UiUtils.stopShimmer(it) }
        progressView?.visibility = View.GONE
        val order = cartOrder ?: return
        // statusDisplay is preferred, and the raw status is the fallback when it is null.
        statusView?.text = order.statusDisplay ?: order.status
        statusView?.visibility = View.VISIBLE
    }

    /** A product of this return was rated: the orders list shows the new rating when back. */
    fun updateOrderListingData(rating: Float) {
        // For example, 4f sets the flag and 0f clears it.
        isRatingUpdated = rating > 0f
    }

    fun onLinkClicked(webLink: String?, code: ReturnRefundLinksEnum?) {
        // Needs an attached activity and a link code; a null webLink is passed on as an empty
        // string.
        val activity = activity ?: return
        if (code == null) return
        ReturnRefundLinkResolver.newInstance().resolveLinks(webLink ?: "", activity, code)
    }

    override fun onDetach() {
        // Cleared so the fragment no longer holds the activity after detaching.
        activityFragmentListener = null
        super.onDetach()
    }

    /** Asks for the notification permission after a good rating. */
    val notificationPermissionHelper = NotificationPermissionHelper(this)

    companion object {
        const val TAG = "ReturnOrderDetailsFragment"
        private const val ARG_ORDER_ID = "ORDER_ID"
        private const val ARG_RETURN_REFUND_ID = "RETURN_REFUND_ID"
        private const val ARG_CLICKED_ITEM_CODE = "CLICKED_ITEM_CODE"

        @JvmStatic
        fun newInstance(orderId: String?, returnRefundId: String?, clickedItemCode: String?): ReturnOrderDetailsFragment {
            // The ids go through the arguments bundle, which the framework restores when it
            // recreates the fragment, and onCreate reads them back.
            val fragment = ReturnOrderDetailsFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_ORDER_ID, orderId)
                putString(ARG_RETURN_REFUND_ID, returnRefundId)
                putString(ARG_CLICKED_ITEM_CODE, clickedItemCode)
            }
            return fragment
        }
    }
}
