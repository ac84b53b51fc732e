/*
 * Builds the post-order screen from a CartOrder, read as JSON from the arguments, plus an
 * earned-points figure. onViewCreated first wires three LiveData observers (feedback result,
 * referral cash, extra banner) to callback objects. Only when the order parsed does it fill a list
 * of OrderConfirmUiComponent rows and hand it to OrderConfirmationPageAdapter, with this fragment
 * as its listeners. It then sends analytics, empties the local cart and asks for referral cash.
 * Later answers edit the same row list in place and notify the adapter, so uiComponents and
 * orderConfirmationAdapter must stay paired. Work posted to the main-thread handler is dropped
 * when the view is destroyed.
 */
package com.vallelia.ajio.payment.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.jiobannerads.BannerAdViewModel
import com.vallelia.ajio.launch.ScreenOpener
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver
import com.vallelia.ajio.launch.deeplink.PageLinkConstants
import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.payment.OrderConfirmAdapterFragmentListener
import com.vallelia.ajio.payment.activity.OrderConfirmationActivity
import com.vallelia.ajio.payment.adapter.OrderConfirmationPageAdapter
import com.vallelia.ajio.payment.utils.OrderConfirmConstants
import com.vallelia.ajio.payment.utils.OrderConfirmUiComponent
import com.vallelia.ajio.payment.utils.OrderConfirmationCustomEventsRevampUtil
import com.vallelia.ajio.payment.utils.OrderConfirmationGAEventsUtil
import com.vallelia.ajio.payment.view.NpsView
import com.vallelia.ajio.pdp.callbacks.BannerClickListner
import com.vallelia.ajio.pdp.callbacks.ReferralClickListener
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.referral.ReferralConfigCash
import com.vallelia.ajio.services.entity.Banner
import com.vallelia.ajio.services.entity.Component
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.ConfigUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CallbackDispatcher
import unnamed.OrderConfirmationReferralCallback
import unnamed.OrderConfirmationResponseCallback
import unnamed.OrderConfirmationRunnable

/**
 * The thank-you screen after an order is placed: a list of rows (header, earned points, address,
 * products, summary, referral, banner) built from the order passed in its arguments, an NPS rating
 * that is sent as order feedback, and the app rating prompt after a good rating.
 */
@AndroidEntryPoint
class OrderConfirmationFragment : Hilt_OrderConfirmationFragment(), OrderConfirmAdapterFragmentListener,
    ReferralClickListener, BannerClickListner, NpsView.OnRatingClickListener {

    /**
     * Set in onAttach by casting the host, so attaching to any other activity throws
     * ClassCastException.
     */
    lateinit var orderConfirmationActivity: OrderConfirmationActivity
    /**
     * Shown when the header animation ends and hidden when scaling starts; being lateinit, it
     * throws if read before onViewCreated sets it.
     */
    lateinit var npsRatingView: View
    private var progressView: AjioProgressView? = null

    val orderDetailViewModel: OrderDetailViewModel by viewModels()

    /**
     * Created on first access, the first time the thank-you banner is asked for.
     */
    val bannerAdViewModelLazy: Lazy<BannerAdViewModel> = lazy { androidx.lifecycle.ViewModelProvider(this).get(BannerAdViewModel::class.java) }

    /**
     * Null when the arguments lack the JSON or it fails to parse; then no rows are built and
     * submitting feedback goes straight home.
     */
    var cartOrder: CartOrder? = null
    /**
     * The adapter's backing list: the referral handlers insert into it and remove from it, then
     * call notifyDataSetChanged.
     */
    var uiComponents: ArrayList<OrderConfirmUiComponent>? = null
    var orderConfirmationAdapter: RecyclerView.Adapter<*>? = null
    var bannerComponent: Component? = null
    var npsBottomSheetFragment: NPSBottomSheetFragment? = null
    var isRateNowClicked = false

    /**
     * -1 until the user picks a rating.
     */
    private var selectedRating = -1
    /**
     * Points handed in by the caller; 0 when the argument is absent.
     */
    private var ajioPoint = 0f
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        orderConfirmationActivity = context as OrderConfirmationActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getFloat already returns 0 for a missing key, so the elvis only covers a null
        // arguments Bundle.
        ajioPoint = arguments?.getFloat(AJIO_CASH_POINT) ?: 0f
        // An order that cannot be read leaves the list empty; the screen still offers the way home.
        cartOrder = arguments?.getString(EXTRA_CARTORDER)?.let {
            try {
                JsonUtils.fromJson(it, CartOrder::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.order_confirmation_progress_bar)
        // The cast below is guarded, so a layout whose view is not an NpsView simply gets no
        // rating listener.
        npsRatingView = view.findViewById(R.id.npsview_bottomsheet)
        (npsRatingView as? NpsView)?.setOnRatingClickListener(this)
        view.findViewById<View>(R.id.btn_submitrating)?.setOnClickListener {
            // Submits the rating OnRatingSelected last stored, or -1 if none was picked, with the
            // view's comments.
            onExpandedNpsSubmit(selectedRating, (npsRatingView as? NpsView)?.comments)
        }

        // The observers are tied to viewLifecycleOwner, so they stop with the view; they are
        // registered before the early return below so they work even without an order.
        orderDetailViewModel.submitFeedbackObservable.observe(viewLifecycleOwner) {
            OrderConfirmationResponseCallback(this).invoke(it as DataCallback<Any>)
        }
        orderDetailViewModel.referralConfigCashLD.observe(viewLifecycleOwner) {
            OrderConfirmationReferralCallback(this).invoke(it)
        }
        bannerAdViewModelLazy.value.additionalBannerLD.observe(viewLifecycleOwner) {
            CallbackDispatcher(this, 26).invoke(it)
        }

        val order = cartOrder ?: return
        val components = ArrayList<OrderConfirmUiComponent>()
        // The header row always comes first and carries the points handed in, not the order's own
        // amount.
        components.add(OrderConfirmUiComponent(OrderConfirmConstants.HEADER_VIEW, ajioPoint))
        // The earned points row shows the order's own amount, else the amount handed in.
        val earned = order.ajioCashEarnedAmt?.value?.takeIf { it > 0 } ?: ajioPoint
        // Example: an order amount of 0 with an argument of 25 gives earned 25 and the points row;
        // both 0 leave the row out and pass false to the adapter.
        if (earned > 0) {
            components.add(OrderConfirmUiComponent(OrderConfirmConstants.AJIO_POINT_VIEW, earned))
        }
        components.add(OrderConfirmUiComponent(OrderConfirmConstants.DELIVERY_ADDRESS_VIEW))
        components.add(OrderConfirmUiComponent(OrderConfirmConstants.ORDER_PRODUCTS_VIEW))
        components.add(OrderConfirmUiComponent(OrderConfirmConstants.ORDER_SUMMARY_VIEW))
        // The spacer is last, and handleReferralCashSuccess inserts before the last row, so the
        // spacer stays at the end.
        components.add(OrderConfirmUiComponent(OrderConfirmConstants.ORDER_SPACE_VIEW))
        uiComponents = components
        // This fragment fills three listener parameters of the adapter.
        val adapter = OrderConfirmationPageAdapter(components, order, earned > 0, this, this, this)
        orderConfirmationAdapter = adapter
        view.findViewById<RecyclerView>(R.id.order_confirmation_rv)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }

        val gaEventsUtil = OrderConfirmationGAEventsUtil(orderDetailViewModel)
        gaEventsUtil.sendCTEvent(order)
        gaEventsUtil.sendRtbAndCriteoEvents(order)
        // The order is placed, so the local cart is emptied.
        orderDetailViewModel.deleteAllProducts()
        // The amount comes back through referralConfigCashLD, which adds the referral row or
        // removes it.
        orderDetailViewModel.getReferralEarnCash()
        // Id 1 asks for the thank-you page banner when its flag is on.
        handler.post(OrderConfirmationRunnable(this, 1))
    }

    fun toggleProgressBar(show: Boolean) {
        // progressView is null until onViewCreated finds it, so calls before that do nothing.
        if (show) progressView?.show() else progressView?.dismiss()
    }

    override fun OnRatingSelected(rating: Int) {
        // Only stores the pick; nothing is sent until the submit button is tapped.
        selectedRating = rating
    }

    /**
     * Sends the rating and comments as the order's feedback; the answer comes back through
     * OrderConfirmationResponseCallback.
     */
    fun onExpandedNpsSubmit(rating: Int, comments: String?) {
        selectedRating = rating
        // Without an order code the feedback cannot be tied to an order, so the user is sent home
        // instead.
        val orderCode = cartOrder?.code ?: return take2Home()
        OrderConfirmationCustomEventsRevampUtil.sendFeedbackClickEvent(rating, comments)
        // Progress is shown before the request, and nothing in this method hides it.
        toggleProgressBar(true)
        orderDetailViewModel.submitFeedback(comments, rating.toFloat(), orderCode)
    }

    /**
     * After a rating of 7 or more, and unless the user turned it off, Play's in-app review is
     * asked for; otherwise the user goes home.
     */
    fun showRatingDialog() {
        // Example: a pick of 7 with the dialog not turned off posts id 2, while a pick of 6, or -1
        // when nothing was picked, goes home.
        if (selectedRating >= 7 && !appPreferences.isRatingDialogDisabled()) {
            handler.post(OrderConfirmationRunnable(this, 2))
        } else {
            take2Home()
        }
    }

    fun take2Home() {
        // Dismisses the NPS sheet if one is held, opens home with a cleared stack, then finishes
        // the activity; the safe call does nothing after detach.
        npsBottomSheetFragment?.dismissAllowingStateLoss()
        ScreenOpener.launchHomeClear(activity)
        activity?.finish()
    }

    /**
     * Adds the referral row after the summary once the referrer bonus is known.
     */
    fun handleReferralCashSuccess(cash: ReferralConfigCash) {
        // Nothing is added when the referrer or its bonus is missing, or before the rows exist.
        val amount = cash.referrer?.totalBonus?.toFloat() ?: return
        val components = uiComponents ?: return
        // Guards against a second row if the referral answer arrives more than once.
        if (components.none { it.type == OrderConfirmConstants.REFERRAL_VIEW }) {
            // Inserted at size minus one, just before the spacer: with the points row the list has
            // six rows and it lands at index 5; without it, index 4.
            components.add(components.size - 1, OrderConfirmUiComponent(OrderConfirmConstants.REFERRAL_VIEW, amount))
            // Notified without positions, so the whole list is redrawn.
            orderConfirmationAdapter?.notifyDataSetChanged()
            OrderConfirmationCustomEventsRevampUtil.sendReferralWidgetViewEvent()
        }
    }

    /**
     * Without the referral amounts the referral row is left out.
     */
    fun handleReferralFailure() {
        // Does nothing to the list when no referral row exists; the adapter is still notified.
        uiComponents?.removeAll { it.type == OrderConfirmConstants.REFERRAL_VIEW }
        orderConfirmationAdapter?.notifyDataSetChanged()
    }

    override fun gotoAjioWallet() {
        OrderConfirmationCustomEventsRevampUtil.sendGoToAjioWalletEvent()
        DeepLinkResolver.getInstance().setPageLink(activity, PageLinkConstants.AJIO_WALLET_PAGE_LINK)
    }

    /** Shows the order's delivery address (its name over the address) in a dialog. */
    override fun expandDeliveryAddress(entries: CartOrder?) {
        OrderConfirmationCustomEventsRevampUtil.sendExpandDeliveryAddressEvent()
        val address = entries?.deliveryAddress ?: return
        // The dialog needs a context, so a detached fragment shows nothing, though the event above
        // is already sent.
        if (!isAdded) return
        // The formatted address is used unless it is null or empty; otherwise the complete address
        // is shown.
        AlertDialog.Builder(requireContext()).setTitle(address.fullName)
            .setMessage(address.formattedAddress?.takeIf { it.isNotEmpty() } ?: address.completeAddress)
            .setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onAddressClicked(deliveryModeValue: String?) {
        // The delivery mode is ignored; the dialog is built from the held order.
        expandDeliveryAddress(cartOrder)
    }

    override fun expandEarnedPoints(
        remaining: Float?, total: Float?, walletBeforePoints: Float?, walletAfterPoints: Float?,
        moneyAdd: Float?, listenerEarnPoints: DialogInterface.OnDismissListener?
    ) {
        OrderConfirmationCustomEventsRevampUtil.sendExpandEarnPointsEvent(null)
        if (isAdded) {
            // Only the money added reaches the sheet, 0 when null; the other figures are ignored.
            EarnedPointsBottomSheetFragment.newInstance(moneyAdd ?: 0f, listenerEarnPoints)
                .show(childFragmentManager, "EarnedPointsBottomSheetFragment")
        }
    }

    override fun onAnimationEnd() {
        // The header's animation has played; the NPS rating is offered next.
        npsRatingView.visibility = View.VISIBLE
    }

    override fun onClickViewRewards() {
        gotoAjioWallet()
    }

    override fun onScalingAnimationStart() {
        // Paired with onAnimationEnd: the rating stays hidden while the header scales.
        npsRatingView.visibility = View.GONE
    }

    override fun onReferralWidgetClick() {
        OrderConfirmationCustomEventsRevampUtil.sendReferralWidgetClickEvent()
        DeepLinkResolver.getInstance().setPageLink(activity, PageLinkConstants.REFERRAL_LINK)
    }

    override fun onBannerClick(banner: Banner, bannerIndex: Int, hotspotUrl: String?) {
        // A null or empty hotspot URL opens nothing.
        hotspotUrl?.takeIf { it.isNotEmpty() }?.let {
            DeepLinkResolver.getInstance().setPageLink(activity, it)
        }
    }

    override fun onDestroyView() {
        // Drops every posted runnable so none runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG: String = OrderConfirmationFragment::class.java.name
        private const val EXTRA_ORDERNO = "order_no"
        private const val EXTRA_CARTORDER = "cart_order"
        private const val AJIO_CASH_POINT = "ajio_cash_point"

        @JvmStatic
        fun newInstance(orderNo: String?, cartOrderJson: String?, ajioCashPoint: Float): OrderConfirmationFragment {
            val fragment = OrderConfirmationFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_ORDERNO, orderNo)
                putString(EXTRA_CARTORDER, cartOrderJson)
                putFloat(AJIO_CASH_POINT, ajioCashPoint)
            }
            return fragment
        }
    }
}
