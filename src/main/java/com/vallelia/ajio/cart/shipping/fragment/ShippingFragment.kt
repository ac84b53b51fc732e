/*
 * Drives the delivery-details step of the cart: it loads the user's addresses, picks the default
 * one, asks for estimated delivery dates (EDD) for the cart at that pincode, and turns the reply
 * into a flat list of typed rows for ShippingAdapter. Replies arrive through view-model observers
 * registered in onActivityCreated. They fill fields such as mCartDeliveryAddress and mEddResult,
 * which setShippingList and loadView then read. Undeliverable items disable the footer; otherwise
 * Proceed requests payment transaction info and hands control to the payment tab. Lux and revamp
 * flags pick layouts, toolbars and dialog styles throughout.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.CartFragment
import com.vallelia.ajio.cart.shipping.ShippingData
import com.vallelia.ajio.cart.shipping.ShippingViewType
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADDRESS_TITLE
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADDRESS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_ADD_ADDRESS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_DELIVERY_HEADER
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_CART_ITEMS
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_DIVIDER
import com.vallelia.ajio.cart.shipping.ShippingViewType.VIEW_SPACE
import com.vallelia.ajio.cart.shipping.activity.ShippingAddressActivity
import com.vallelia.ajio.cart.shipping.adapter.ShippingAdapter
import com.vallelia.ajio.cart.shipping.clicklistener.OnShippingClickListener
import com.vallelia.ajio.cart.shipping.viewmodel.ShippingViewModel
import com.vallelia.ajio.customviews.AjioLoaderView
import com.vallelia.ajio.customviews.CustomToolbarViewMerger
import com.vallelia.ajio.customviews.OnNavigationClickListener
import com.vallelia.ajio.customviews.widgets.AjioButton
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PDPRepo
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.pdp.data.PDPViewModel
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryDeliveryAddress
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DialogUtil
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Stack
import java.util.TreeMap

import timber.log.Timber

import unnamed.DateUtils
import unnamed.AnalyticsEvents
import unnamed.AnalyticsHelper
import unnamed.NetworkBundleHelper

class ShippingFragment : ShippingBaseFragment(), View.OnClickListener, FragmentTitlesInterface, OnShippingClickListener,
    View.OnTouchListener, ShippingViewType, OnNavigationClickListener,
    EddErrorBottomSheetDialog.OnEddFailClickListener {

    /**
     * Created in onCreate with the default provider. It also carries the entry and the
     * isMoveToCloset flag that the delete and closet observers read back, so both must be set
     * before each request.
     */
    private lateinit var shippingViewModel: ShippingViewModel
    private var mAdapter: ShippingAdapter? = null
    private var mCartSummaryBtn: View? = null
    private var mProceedBtn: View? = null
    private var mCart: Cart? = null
    private var mCartDeliveryAddress: CartDeliveryAddress? = null
    private var mSlideParent: View? = null
    private var parentLayout: View? = null
    private var shippingShimmerView: ShimmerFrameLayout? = null
    private var shimmerView: View? = null
    /**
     * Starts true, so the first proceed sends the chosen address id. It is cleared once the
     * delivery address is accepted, and set again when a new address comes back from the picker in
     * onActivityResult.
     */
    private var mIsAddressChanged = true

    private var loaderView: AjioLoaderView? = null
    private var mProgressView: AjioProgressView? = null
    private var mRecyclerView: RecyclerView? = null

    private var mPriceTv: TextView? = null
    private var mAddressViewModel: AddressViewModel? = null
    /**
     * Rows rendered by the adapter. setShippingList rebuilds this list in place, and loadView
     * hands the same list to each new ShippingAdapter.
     */
    private val mShippingDataList = ArrayList<ShippingData>()
    /**
     * Entries queued for moving to the closet. The top entry is the one in flight; the delete
     * observer pops it and starts the next.
     */
    private val mMoveToClosetStack = Stack<CartEntry>()
    /**
     * Undeliverable entries from the last EDD reply, with 'ns' entries at the front. Drives the
     * footer state, the disable events and the review-bag sheet.
     */
    private var mNonServiceableList: ArrayList<CartEntry> = ArrayList()
    /**
     * Maps product code to formatted delivery-range text for serviceable products; setShippingList
     * refills it and getEddHashMap exposes it.
     */
    private var mEddHashMap: HashMap<String, String>? = HashMap()
    /**
     * Overall range across all serviceable products; stays empty when any product is
     * undeliverable.
     */
    private var mEstimateDeliveryDate = ""
    /**
     * String form of the last successful payment-transaction reply, returned by getTenantResponse.
     */
    private var tenantResponse: String? = null
    /**
     * Latest successful EDD reply. setShippingList builds item rows only when its productDetails
     * is non-null.
     */
    private var mEddResult: EddResult? = null
    private val compositeDisposable = CompositeDisposable()
    private var mActivity: AppCompatActivity? = null
    /**
     * Its pending callbacks are dropped in popFragment.
     */
    private val mHandler = Handler()

    private var mPDPViewModel: PDPViewModel? = null

    private var customToolbarViewMerger: CustomToolbarViewMerger? = null

    override fun getDisplayMode(): AjioCustomToolbar.DisplayMode {
        return AjioCustomToolbar.DisplayMode.TITLE
    }

    override fun getAjioTitle(): String? {
        return null
    }

    /**
     * Read from remote config on every access. The classic EDD error dialog shows both retry and
     * go-back only when this equals 2, and just go-back otherwise.
     */
    private val eddErrorDialogBtnCount: Long
        get() = NetworkBundleHelper.getConfigLong(AJIOApplication.Companion, ConfigManager.Companion, "shipping_edd_error_btn_count")

    override fun getProductListTitle(): String? {
        return null
    }

    override fun getProductListDetail(): String? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast fails. Later callbacks check
        // mActivity to skip UI work before attach.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One factory instance is shared, and its repo is swapped right before each get, so each
        // view model is requested while its own repo is set. Keep each assignment directly ahead
        // of its get.
        val instance = ViewModelFactory.getInstance()
        instance.repo = AddressRepo()
        mAddressViewModel = ViewModelProviders.of(this, instance).get(AddressViewModel::class.java)
        // Uses the default factory, so ShippingViewModel needs no repo.
        shippingViewModel = ViewModelProviders.of(this).get(ShippingViewModel::class.java)
        instance.repo = PDPRepo()
        mPDPViewModel = ViewModelProviders.of(this, instance).get(PDPViewModel::class.java)
        // The merged custom toolbar exists only for the revamp or lux layouts. In the classic
        // layout it stays null and the safe calls on it do nothing.
        if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
            customToolbarViewMerger = CustomToolbarViewMerger(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Lux is tested first, so when both flags are on, the lux layout wins; onViewCreated
        // checks in the same order.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            val view = inflater.inflate(R.layout.fragment_shipping_lux, container, false)
            customToolbarViewMerger?.initViews(view)
            return view
        } else if (RevampUtils.isRevampEnabled()) {
            val view = inflater.inflate(R.layout.fragment_shipping_revamp, container, false)
            customToolbarViewMerger?.initViews(view)
            return view
        }
        return inflater.inflate(R.layout.fragment_shipping, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both new layouts hide the host's toolbar and install their own as the support action
        // bar. The classic layout keeps the activity toolbar, which onResume configures.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            activityFragmentListener?.hideToolbarLayout()
            val toolbarLuxe = view.findViewById<Toolbar>(R.id.shipping_toolbar_luxe)
            val toolbarTitle = view.findViewById<TextView>(R.id.luxe_shipping_toolbar_title)
            toolbarLuxe?.setNavigationIcon(R.drawable.ic_luxe_back_arrow)
            if (activity is AppCompatActivity) {
                val activity = activity as AppCompatActivity
                activity.setSupportActionBar(toolbarLuxe)
            }
            // The back arrow goes through onNavigationClick, which forwards to the activity's
            // onBackPressed.
            toolbarLuxe?.setNavigationOnClickListener {
                onNavigationClick()
            }
            toolbarTitle.text = UiUtils.getString(R.string.delivery_details)
        } else if (RevampUtils.isRevampEnabled()) {
            activityFragmentListener?.hideToolbarLayout()

            if (activity is AppCompatActivity) {
                val activity = activity as AppCompatActivity
                activity.setSupportActionBar(customToolbarViewMerger?.toolbar)
            }
            customToolbarViewMerger?.setNavigationClick()
            customToolbarViewMerger?.toolbar?.invalidate()
            customToolbarViewMerger?.setSubTitleVisibility(View.GONE)
            customToolbarViewMerger?.setTitleText(UiUtils.getString(R.string.delivery_details))
        }
        val textView = view.findViewById<AjioTextView>(R.id.fragment_shipping_lbl_viewDetails)
        textView?.underlineText()
        loaderView = view.findViewById(R.id.shipping_loader)
        mProgressView = view.findViewById(R.id.shipping_progress_bar)
        parentLayout = view.findViewById(R.id.parent_layout)
        shimmerView = view.findViewById(R.id.shipping_shimmer_home_tab)
        shippingShimmerView = view.findViewById(R.id.shipping_shimmer_view)
        mRecyclerView = view.findViewById(R.id.shipping_rv)
        mRecyclerView?.layoutManager = LinearLayoutManager(mActivity)
        mCartSummaryBtn = view.findViewById(R.id.shipping_cart_summary_layout)
        mProceedBtn = view.findViewById(R.id.shipping_tv_proceed)
        mSlideParent = view.findViewById(R.id.shipping_contentframe_layout)
        // Touches on the dimmed overlay behind the order-summary sheet go to onTouch, which closes
        // that sheet.
        mSlideParent?.setOnTouchListener(this@ShippingFragment)
        mPriceTv = view.findViewById(R.id.fragment_address_list_tv_price)
        mProceedBtn?.setOnClickListener(this)
        mCartSummaryBtn?.setOnClickListener(this)
        // This getCart call also caches the parent's cart in mCart, which getShippingEdd later
        // reads directly. Without a cart, both footer buttons start disabled.
        if (getCart() != null) {
            mCartSummaryBtn?.isEnabled = true
            mProceedBtn?.isEnabled = true
            if (getCart()?.totalPriceWithTax != null) {
                val formattedPrice = getCart()?.totalPriceWithTax?.formattedValue
                // The formatted value only decides whether to show a price. The text is rebuilt
                // from the raw value parsed as a float, using "0f" when that value is null.
                if (!TextUtils.isEmpty(formattedPrice) && mPriceTv != null) {
                    mPriceTv?.text = PriceFormattingUtils.getRsSymbolFormattedString(Utility.parseFloatValue(getCart()?.totalPriceWithTax?.value ?: "0f"))
                }
            }
        } else {
            mCartSummaryBtn?.isEnabled = false
            mProceedBtn?.isEnabled = false
        }
        val rtbUrl = getString(R.string.rtb_url_start_order_page)
        // Sent once per view creation, just before the address request that starts the shimmer and
        // the loading chain.
        shippingViewModel.sendRTBRequest(rtbUrl)
        getShippingAddresses()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observers use viewLifecycleOwner, which exists at this point because onViewCreated
        // has already run.
        initObservables()
    }

    private fun initObservables() {
        // Handles the cart-delete result. deleteCartEntry sets isMoveToCloset, so deletes started
        // from this screen skip the removal analytics and the item_delete cart event.
        shippingViewModel.deleteProductFromCartObservable.observe(viewLifecycleOwner, Observer { listDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(listDataCallback)) {
                if (listDataCallback?.status == DataCallback.SUCCESS) {
                    // Removes the product from the local cart store by its product code before any
                    // analytics or queue handling.
                    shippingViewModel.deleteItemFromCartDao(shippingViewModel.entry.product?.code)
                    if (!shippingViewModel.isMoveToCloset) {
                        shippingViewModel.sendCartItemRemovedEvent(shippingViewModel.entry)
                        shippingViewModel.cart?.apply {
                            FirebaseEvents.getInstance().pushCartEvent("item_delete", shippingViewModel.entry, appliedVouchers, appliedProductPromotions)
                        }
                    }
                    // Pops the entry just handled. If another entry is waiting, its add-to-closet
                    // request starts, so the queue drains one add-then-delete round trip at a
                    // time. When the queue is empty, the loader stops and the parent bag's back
                    // handling closes this step.
                    if (!mMoveToClosetStack.isEmpty()) {
                        mMoveToClosetStack.pop()
                    }
                    if (!mMoveToClosetStack.isEmpty()) {
                        addCartEntryToCloset(mMoveToClosetStack.peek())
                    } else if (mActivity != null) {
                        dismissProgressDialog()
                        if (parentFragment is CartFragment) {
                            (parentFragment as CartFragment).onBackClick()
                        }
                    }
                } else if (listDataCallback?.status == DataCallback.FAILURE) {
                    if (mActivity != null) {
                        // A host that is not a BaseActivity is treated as MyAccountActivity for
                        // the notification.
                        if (mActivity is BaseActivity) {
                            (mActivity as BaseActivity).showNotification(UiUtils.getString(R.string.cart_delete_alert))
                        } else {
                            (mActivity as MyAccountActivity).showNotification(UiUtils.getString(R.string.cart_delete_alert))
                        }
                    }
                }
            }
        })

        // Result of the addToCloset call made by addCartEntryToCloset. The entry is read back from
        // shippingViewModel, where that method stored it.
        mPDPViewModel?.addToClosetObservable?.observe(viewLifecycleOwner, Observer { listDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(listDataCallback)) {
                if (listDataCallback?.status == DataCallback.SUCCESS) {
                    setOnAddToClosetSuccess(listDataCallback.data, shippingViewModel.entry)
                } else if (listDataCallback?.status == DataCallback.FAILURE && mActivity != null) {
                    if (mActivity is BaseActivity) {
                        (mActivity as BaseActivity).showNotification(UiUtils.getString(R.string.wish_list_add_alert))
                    }
                }
            }
        })

        // A success whose status code is 1 shows the error dialog like a failure; any other
        // success rebuilds the list from the cart. After each callback the shimmer and loader are
        // stopped, valid or not, except for a success with null data, which returns first.
        shippingViewModel.shippingEddObservable.observe(viewLifecycleOwner, Observer { eddDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(eddDataCallback)) {
                if (eddDataCallback?.status == DataCallback.SUCCESS) {
                    mEddResult = eddDataCallback.data
                    if (mEddResult == null) {
                        return@Observer
                    }
                    if (mEddResult?.status != null && mEddResult?.status?.statusCode == 1) {
                        showEddFailDialog()
                    } else {
                        setShippingList(getCart())
                    }
                } else if (eddDataCallback?.status == DataCallback.FAILURE) {
                    showEddFailDialog()
                }
            }
            UiUtils.stopShimmer(shippingShimmerView)
            shimmerView?.visibility = View.GONE
            dismissProgressDialog()
        })

        // Bound to the view's lifecycle, like the other observers.
        mAddressViewModel?.setDeliveryAddressObservable?.observe(viewLifecycleOwner, Observer { dataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                dismissProgressDialog()
                // The flag is cleared before proceeding, so the follow-up proceedToPaymentScreen
                // sends its query without an addressId.
                if (dataCallback?.status == DataCallback.SUCCESS) {
                    mIsAddressChanged = false
                    proceedToPaymentScreen()
                } else if (dataCallback?.status == DataCallback.FAILURE) {
                    AnalyticsManager.getInstance().gtmEvents.pushServiceErrorEvent("Proceed to Payments", "Hybris_API_Issue", "shipping screen")
                    // Joins each non-empty error message with ". ". For example, messages "A" and
                    // "B" give "A. B. "; with no messages the notification text is empty.
                    val errorMsg = StringBuilder()
                    val errors = dataCallback.error?.errors
                    if (!errors.isNullOrEmpty()) {
                        for (msg in errors) {
                            if (msg.message != null && msg.message.isNotEmpty()) {
                                errorMsg.append(msg.message).append(". ")
                            }
                        }
                    }
                    activityFragmentListener?.showNotification(errorMsg.toString())
                }
            }
        })

        // Reveals the container and list on any valid reply, before the outcome is checked.
        mAddressViewModel?.addressesObservable?.observe(viewLifecycleOwner, Observer { dataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                dismissProgressDialog()
                parentLayout?.visibility = View.VISIBLE
                mRecyclerView?.visibility = View.VISIBLE
                if (dataCallback?.status == DataCallback.SUCCESS) {
                    try {
                        // The first address flagged as default becomes the delivery address. If
                        // none is flagged, the previous value is kept. With no address at all,
                        // the list is built without dates.
                        if (dataCallback.data?.addresses != null) {
                            for (address in dataCallback.data!!.addresses) {
                                if (address.isDefaultAddress) {
                                    mCartDeliveryAddress = address
                                    break
                                }
                            }
                            // With no default found and no earlier address kept, no EDD request is
                            // made. The list is then built from the cart alone, and while
                            // mEddResult is still null that yields the add-address row.
                            if (mCartDeliveryAddress != null) {
                                getShippingEdd()
                            } else {
                                UiUtils.stopShimmer(shippingShimmerView)
                                shimmerView?.visibility = View.GONE
                                setShippingList(getCart())
                            }
                        } else {
                            // A null address list stops the indicators but builds no rows, so the
                            // list keeps whatever it showed before.
                            UiUtils.stopShimmer(shippingShimmerView)
                            shimmerView?.visibility = View.GONE
                            dismissProgressDialog()
                        }
                    } catch (e: IllegalStateException) {
                        Timber.e(e)
                    }

                } else if (dataCallback?.status == DataCallback.FAILURE) {
                    if (mActivity != null && mActivity is BaseActivity) {
                        (mActivity as BaseActivity).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch))
                    }
                }
            }
        })

        // On success, the reply is stored as a string for getTenantResponse before the tab switch.
        shippingViewModel.paymentTransactionObservable.observe(viewLifecycleOwner, Observer { dataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                dismissProgressDialog()
                if (dataCallback?.status == DataCallback.SUCCESS) {
                    val response = dataCallback.data
                    setTenantResponse(response?.toString())
                    changeTabToPaymentTab()
                } else if (dataCallback?.status == DataCallback.FAILURE) {
                    // Each error message is followed by a single space, so "A" and "B" give "A B
                    // ".
                    var message = ""
                    for (errorMsg in dataCallback.error!!.errors) {
                        message = "$message${errorMsg.message} "
                    }
                    (mActivity as BaseActivity).showNotification(message)
                }
            }
        })
    }

    //adding cart item to closet
    private fun addCartEntryToCloset(cartEntry: CartEntry) {
        // The entry is stored on the view model first, because the add-to-closet observer reads it
        // back to know which item to delete. A quantity of 1 is sent.
        shippingViewModel.entry = cartEntry
        mPDPViewModel?.addToCloset(cartEntry.product.code, 1)
    }

    private fun setTenantResponse(merchantResponse: String?) {
        tenantResponse = merchantResponse
    }

    override fun getTenantResponse(): String? {
        return tenantResponse
    }

    private fun moveToPayment(queryDeliveryAddress: QueryDeliveryAddress) {
        getPaymentTransactionInfo(queryDeliveryAddress)
    }

    private fun getPaymentTransactionInfo(queryDeliveryAddress: QueryDeliveryAddress) {
        // Shows the loader; the paymentTransactionObservable observer dismisses it when the reply
        // arrives.
        showProgressDialog()
        shippingViewModel.getPaymentTransactionInfo(queryDeliveryAddress)
    }

    /**
     * Stops when no activity is attached. A non-empty row list gets a fresh ShippingAdapter on
     * each call rather than a data refresh; an empty one hides the list and disables both footer
     * buttons. In the classic layout, the title row keeps the list from ever being empty here.
     */
    private fun loadView() {
        mActivity ?: return
        if (mShippingDataList.isNotEmpty()) {
            parentLayout?.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.VISIBLE
            mCartSummaryBtn?.isEnabled = true
            mAdapter = ShippingAdapter(mShippingDataList, this@ShippingFragment)
            mRecyclerView?.adapter = mAdapter
        } else {
            mRecyclerView?.visibility = View.VISIBLE
            mRecyclerView?.visibility = View.GONE
            mProceedBtn?.isEnabled = false
            mCartSummaryBtn?.isEnabled = false
        }
        dismissProgressDialog()
    }

    /**
     * Marks the delete as part of a closet move, so the delete observer skips removal analytics.
     * The entry is also stored for that observer's local delete.
     */
    private fun deleteCartEntry(cartEntry: CartEntry) {
        shippingViewModel.isMoveToCloset = true
        shippingViewModel.entry = cartEntry
        shippingViewModel.deleteProductFromCart(cartEntry)
    }

    private fun getShippingAddresses() {
        // Starts the shimmer that the address or EDD observer later stops.
        UiUtils.startShimmer(shippingShimmerView)
        shimmerView?.visibility = View.VISIBLE
        mAddressViewModel?.getAddresses()
    }

    /**
     * Reads mCart directly rather than getCart(), so it relies on the cart cached during
     * onViewCreated. If the pincode or cart code is missing, no request is sent and no EDD
     * callback follows.
     */
    private fun getShippingEdd() {
        val pincode = mCartDeliveryAddress?.postalCode
        val cartCode = mCart?.code
        if (pincode != null && cartCode != null) {
            shippingViewModel.getShippingEdd("shipping screen", pincode, cartCode)
        }
    }

    private fun showProgressDialog() {
        mProgressView?.show()
        loaderView?.startLoader()
    }

    private fun dismissProgressDialog() {
        mProgressView?.dismiss()
        loaderView?.stopLoader()
    }

    /**
     * Looks up the parent's cart once and caches it; while the cache is null, each call tries
     * again. Outside a CartFragment parent it stays null, and inside one cartListFragment is
     * asserted non-null.
     */
    private fun getCart(): Cart? {
        if (mCart == null) {
            if (parentFragment is CartFragment) {
                mCart = (parentFragment as CartFragment).cartListFragment!!.cart
            }
        }

        return mCart
    }

    private fun updateFooterBtnState(shouldEnable: Boolean) {
        // A no-op before attach.
        if (mActivity == null) {
            return
        }

        mProceedBtn?.isEnabled = shouldEnable
        mCartSummaryBtn?.isEnabled = shouldEnable
    }

    private fun changeTabToPaymentTab() {
        // Acts only with a BaseActivity host that has a cart callback. It logs checkout option
        // step 2 when the parent holds a cart, then asks the callback to handle button index 2.
        if (mActivity != null && mActivity is BaseActivity) {
            val baseActivity = mActivity as BaseActivity
            if (baseActivity.cartFragmentCallBack != null) {
                if (parentFragment is CartFragment) {
                    if ((parentFragment as CartFragment).cartListFragment != null && (parentFragment as CartFragment).cartListFragment!!.cart != null) {
                        GAEcommerceEvents.sendCheckoutOptions(2, "Visa", (parentFragment as CartFragment).cartListFragment!!.cart?.entries, "shipping screen", "checkout_progress")
                    }
                }
                baseActivity.cartFragmentCallBack?.onButtonClick(2)
            }
        }
    }

    /**
     * Rebuilds the rows from the cart and mEddResult, in this order: the classic address title,
     * the address card, the delivery header (plus a classic divider), undeliverable items with
     * 'ns' ones first, serviceable items grouped by formatted date range, and a trailing space row
     * in the new layouts. Without EDD details, only an add-address row is added, and only when no
     * address is set. A null or empty cart leaves just the classic title row.
     */
    private fun setShippingList(cart: Cart?) {

        mShippingDataList.clear()
        mNonServiceableList.clear()
        mEddHashMap?.clear()

        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
            mShippingDataList.add(ShippingData(VIEW_ADDRESS_TITLE, null))
        }

        if (cart != null && cart.entries != null && cart.entries.size > 0) {
            if (mEddResult?.productDetails != null) {
                // Both start at the opposite extremes, so the first parsed dates replace them.
                // With no serviceable product they stay at Long.MAX_VALUE and Long.MIN_VALUE.
                var eddFrom = Long.MAX_VALUE
                var eddTo = java.lang.Long.MIN_VALUE

                val cartEntryMap = HashMap<String, CartEntry>()
                // The keys are formatted range strings, so the TreeMap orders the groups by that
                // text, not by date.
                val eddCartList = TreeMap<String, ArrayList<CartEntry>>()
                for (i in 0 until cart.entries.size) {
                    val cartEntry = cart.entries[i]
                    // Entries without a product are left out of the map, so EDD details can never
                    // match them.
                    cartEntry.product?.apply {
                        cartEntryMap[code] = cartEntry
                    }
                }

                // A single product that is not COD-eligible turns COD off for the whole address.
                var isCodAvailable = true
                var nsCount = 0
                var oosCount = 0

                mEstimateDeliveryDate = ""
                mEddResult?.apply {
                    for (i in 0 until productDetails.size) {
                        val productDetail = mEddResult!!.productDetails[i]
                        if (!productDetail.isCodEligible) {
                            isCodAvailable = false
                        }
                        if (!productDetail.isServicability) {
                            val cartEntry = cartEntryMap[productDetail.productCode]
                            if (cartEntry != null) {
                                cartEntry.setServicability(productDetail.isServicability)
                                val reason = productDetail.reasonForNotServiceability
                                if (reason != null) {
                                    cartEntry.setReasonForNotServiceability(reason)
                                    // 'ns' entries go to the front, while 'oos' and other reasons
                                    // go to the back. The first nsCount items are therefore
                                    // exactly the 'ns' ones, in reverse reply order, which the
                                    // reorder below relies on. Only 'ns' and 'oos' are counted.
                                    when (reason.toLowerCase(Locale.ENGLISH)) {
                                        "oos" -> {
                                            oosCount++
                                            mNonServiceableList.add(cartEntry)
                                        }

                                        "ns" -> {
                                            nsCount++
                                            mNonServiceableList.add(0, cartEntry)
                                        }
                                        else -> {
                                            mNonServiceableList.add(cartEntry)
                                        }
                                    }
                                } else {
                                    mNonServiceableList.add(cartEntry)
                                }
                            }
                        } else {
                            var eddLower: Long = -1
                            if (!TextUtils.isEmpty(productDetail.eddLower)) {
                                eddLower = DateUtils.parseDateToMillis(productDetail.eddLower, "yyyy-MM-dd'T'HH:mm:ssZZZZ")
                            }

                            val eddUpper = DateUtils.parseDateToMillis(productDetail.eddUpper, "yyyy-MM-dd'T'HH:mm:ssZZZZ")
                            // A missing lower bound falls back to the upper one, so an upper date
                            // T with no lower gives eddLower = eddUpper = T, a one-day range.
                            if (eddLower == (-1).toLong()) {
                                eddLower = eddUpper
                            }

                            // The overall window runs from the earliest lower bound to the latest
                            // upper bound. For example, ranges [T1, T2] and [T1, T3] with T3 after
                            // T2 give eddFrom = T1 and eddTo = T3.
                            eddFrom = Math.min(eddLower, eddFrom)
                            eddTo = Math.max(eddUpper, eddTo)
                            // The key is the display text, so products with the same range share
                            // one group.
                            val key: String = if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                                DateUtils.formatRangeRevamp(eddLower, eddUpper)
                            } else {
                                DateUtils.formatRange(eddLower, eddUpper)
                            }

                            var cartEntryList = eddCartList[key]
                            if (cartEntryList == null || cartEntryList.isEmpty()) {
                                cartEntryList = ArrayList()
                            }

                            // Recorded even when no cart entry matches the product code; the
                            // product code is asserted non-null.
                            mEddHashMap!!.put(productDetail.productCode!!, key)

                            val cartEntry = cartEntryMap[productDetail.productCode]
                            if (cartEntry != null) {
                                cartEntry.setEddDate(key)
                                cartEntry.setServicability(productDetail.isServicability)
                                cartEntryList.add(cartEntry)
                                eddCartList[key] = cartEntryList
                            }
                        }
                    }
                }

                if (mCartDeliveryAddress != null) {
                    //overall estimate date from the edd range
                    if (mNonServiceableList.size == 0) {
                        // The overall date is set only when every product is deliverable;
                        // otherwise it stays the empty string set above. Equal bounds mean one
                        // date, passed with -1 for the missing end, so every product on day T
                        // gives formatRange(T, -1).
                        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                            if (eddFrom != eddTo) {
                                mEstimateDeliveryDate = DateUtils.formatRange(eddFrom, eddTo)
                            } else if (eddFrom != (-1).toLong()) {
                                mEstimateDeliveryDate = DateUtils.formatRange(eddFrom, -1)
                            } else if (eddTo != (-1).toLong()) {
                                mEstimateDeliveryDate = DateUtils.formatRange(-1, eddTo)
                            }
                        } else {
                            if (eddFrom != eddTo) {
                                mEstimateDeliveryDate = DateUtils.formatRangeRevamp(eddFrom, eddTo)
                            } else if (eddFrom != (-1).toLong()) {
                                mEstimateDeliveryDate = DateUtils.formatRangeRevamp(eddFrom, -1)
                            } else if (eddTo != (-1).toLong()) {
                                mEstimateDeliveryDate = DateUtils.formatRangeRevamp(-1, eddTo)
                            }
                        }
                    }

                    mCartDeliveryAddress?.apply {
                        setEstimateDeliveryDate(mEstimateDeliveryDate)
                        // The address counts as serviceable when at least one product landed in a
                        // date group. serviceableCount subtracts only the 'ns' and 'oos' counts,
                        // so 5 entries with 1 'ns' and 1 'oos' give 3.
                        setServiceAble(eddCartList.size > 0)
                        setCodAvailable(isCodAvailable)
                        setNsCount(nsCount)
                        setOosCount(oosCount)
                        setTotalCount(cart.entries.size)
                        setServiceableCount(cart.entries.size - (nsCount + oosCount))
                    }
                    if (mCartDeliveryAddress != null) {
                        mShippingDataList.add(ShippingData(VIEW_ADDRESS, mCartDeliveryAddress))
                    }
                }

                if (eddCartList.isNotEmpty() || mNonServiceableList.size > 0) {
                    mShippingDataList.add(ShippingData(VIEW_DELIVERY_HEADER, null))
                    if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                        mShippingDataList.add(ShippingData(VIEW_DIVIDER, null))
                    }
                }

                if (mNonServiceableList.size > 0) {
                    // Each 'ns' entry was inserted at index 0, so they sit in reverse reply order.
                    // The first nsCount items are copied, then removed through the subList view,
                    // which also removes them from the backing list. Each copy is then re-inserted
                    // at index 0, which restores reply order: replies A, B, C stored as C, B, A
                    // come back as A, B, C. The copy is needed because the view cannot be read
                    // once the backing list changes.
                    if (nsCount > 1) {
                        val copyList = mNonServiceableList.subList(0, nsCount)
                        val tempList = ArrayList<CartEntry>()
                        for(i in copyList){
                            tempList.add(i)
                        }
                        copyList.clear()
                        for(i in tempList){
                            mNonServiceableList.add(0, i)
                        }
                    }
                    for (i in 0 until mNonServiceableList.size) {
                        mShippingDataList.add(ShippingData(VIEW_CART_ITEMS, mNonServiceableList[i]))
                    }
                }

                // Serviceable rows follow the undeliverable ones, group by group in key order.
                for (eddCartEntry in eddCartList.entries) {
                    val cartEntryList = eddCartEntry.value
                    if (cartEntryList.size > 0) {
                        for (i in 0 until cartEntryList.size) {
                            mShippingDataList.add(ShippingData(VIEW_CART_ITEMS, cartEntryList[i]))
                        }
                    }
                }
                // Any undeliverable item, or the lack of any deliverable group, disables both
                // footer buttons and logs one disable event per undeliverable entry.
                if (mNonServiceableList.size > 0 || eddCartList.isEmpty()) {
                    sendPaymentDisableEvent()
                    updateFooterBtnState(false)
                } else {
                    updateFooterBtnState(true)
                }
            } else if (mCartDeliveryAddress == null) {
                mShippingDataList.add(ShippingData(VIEW_ADD_ADDRESS, null))
            }

            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                mShippingDataList.add(ShippingData(VIEW_SPACE, null))
            }
        }
        loadView()
    }

    /**
     * Logs the failure with the cart's item count, then shows a retry/go-back prompt that the user
     * cannot cancel. The bottom sheet is used only when revamp is on, so the lux layout alone gets
     * the classic dialog. The sheet calls back into onEddRetryClick and onEddGoToBagClick.
     */
    private fun showEddFailDialog() {
        // Does nothing before attach or while the activity is finishing.
        val activity = this.mActivity ?: return
        if (!activity.isFinishing) {
            val itemCount = if (getCart() != null && getCart()?.entries != null) getCart()?.entries!!.size else 0
            AnalyticsManager.getInstance().gtmEvents.pushScreenInteractionEvent("Error while displaying EDD - " + itemCount, "EDD on Shipping Page", "shipping screen dialog")

            if (RevampUtils.isRevampEnabled()) {
                if (this.activity != null && !this.activity!!.isFinishing) {
                    val eddErrorBottomSheet = EddErrorBottomSheetDialog.newInstance()
                    eddErrorBottomSheet.setOnEddFailClickListener(this)
                    eddErrorBottomSheet.isCancelable = false
                    eddErrorBottomSheet.show(this.activity?.supportFragmentManager!!, "EddErrorBottomSheetDialog")
                }
                return
            }

            val count = eddErrorDialogBtnCount
            val mDialog = Dialog(activity)
            mDialog.setContentView(R.layout.dialog_shipping_edd_fail)
            mDialog.setCancelable(false)
            val shippingEddFailTextView = mDialog.findViewById<AjioTextView>(R.id.dialog_shipping_edd_fail_tv_message)
            val shippingEddFailGoBackBtn = mDialog.findViewById<AjioButton>(R.id.dialog_shipping_edd_fail_btn_goBack)
            val shippingEddFailRetryBtn = mDialog.findViewById<View>(R.id.dialog_shipping_edd_fail_btn_retry)
            // Only a configured count of exactly 2 keeps both buttons. Any other value hides retry
            // and lets go-back take the freed width, with a transparent background and white text.
            if (count == 2L) {
                shippingEddFailTextView.text = UiUtils.getString(R.string.shipping_edd_fail_two_btn_message)
            } else {
                shippingEddFailTextView.text = UiUtils.getString(R.string.shipping_edd_fail_one_btn_message)
                val layoutParams = shippingEddFailGoBackBtn.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1.0f
                shippingEddFailGoBackBtn.layoutParams = layoutParams
                shippingEddFailGoBackBtn.setBackgroundColor(Color.parseColor("#00000000"))
                shippingEddFailGoBackBtn.setTextColor(Color.parseColor("#ffffff"))
                shippingEddFailRetryBtn.visibility = View.GONE
            }
            // Retry sends the EDD request again and closes this dialog; the EDD observer then
            // decides whether to show it again.
            shippingEddFailRetryBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    getShippingEdd()
                    mDialog.cancel()
                    AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "Retry displaying EDD - " + itemCount, "shipping screen dialog")
                }
            })
            shippingEddFailGoBackBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (parentFragment is CartFragment) {
                        (parentFragment as CartFragment).onBackClick()
                        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "GoBackToBag displaying EDD - " + itemCount, "shipping screen dialog")
                    }
                    mDialog.cancel()
                }
            })
            mDialog.show()
            UiUtils.setAlertDialogWidth(0.94f, mDialog)
        }
    }

    /**
     * Revamp and lux show a bottom sheet. The classic layout slides OrderSummaryFragment into the
     * overlay frame through addFragment, and back or an overlay tap closes it later.
     */
    private fun showOrderSummaryFragment() {
        val cart = getCart()
        if (cart != null) {
            AnalyticsManager.getInstance().dg.sentPaymentDatagrinchEvents(getCart(), "Shipping")
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                OrderSummaryBsFragment.newInstance(cart).show(childFragmentManager, "OrderSummaryBsFragment")
            } else {
                addFragment(OrderSummaryFragment.newInstance(cart), "OrderSummaryFragment")
            }
        }
    }

    private fun displayReviewBagHalfCard(nonServiceableList: ArrayList<CartEntry>?, totalProducts: Int?) {
        // A null list shows nothing. totalProducts, taken from the EDD reply's detail count, is
        // used only by the classic dialog.
        if (nonServiceableList != null) {
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                val reviewBagBsFragment = ReviewBagBsFragment.newInstance(nonServiceableList)
                reviewBagBsFragment.show(childFragmentManager, "ReviewBagBsFragment")
            } else {
                ReviewBagBottomSheetDialog.getInstance().showInShipping(activity, context, parentFragment, nonServiceableList, totalProducts)
            }
        }
    }

    private fun proceedToPaymentScreen() {
        val queryDeliveryAddress = QueryDeliveryAddress()
        AnalyticsEvents.pushButtonTap(AnalyticsManager.Companion, "Show Payment Screen", "Proceed To Payment Button", "shipping screen")
        // addressId is sent only while mIsAddressChanged is true. After the delivery address has
        // been accepted, the query goes out without it.
        if (mIsAddressChanged) {
            queryDeliveryAddress.addressId = mCartDeliveryAddress?.id
        }
        moveToPayment(queryDeliveryAddress)
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Opening the summary only when the child back stack is empty keeps a second copy from
            // stacking on the first.
            R.id.shipping_cart_summary_layout -> if (childFragmentManager.backStackEntryCount == 0) {
                showOrderSummaryFragment()
            }

            R.id.shipping_tv_proceed -> {
                val bundle = Bundle()
                FirebaseEvents.getInstance().sendEvent("proceed_to_payment", bundle)
                GAEcommerceEvents.proceedToPayment(getCart())
                proceedToPaymentScreen()
            }
        }
    }

    private fun sendPaymentDisableEvent() {
        // A missing address gives an empty pincode. Each event label reads "Proceed to payment
        // disabled -<pincode> - <base code> - <variant code>", with empty strings for missing
        // codes.
        val pincode = if (mCartDeliveryAddress != null) mCartDeliveryAddress?.postalCode else ""
        for (cartEntry in mNonServiceableList) {
            if (cartEntry.product != null) {
                val product = cartEntry.product
                var baseProductCode = product?.baseProduct
                val variantCode = product?.code
                baseProductCode = if (TextUtils.isEmpty(baseProductCode)) {
                    ""
                } else {
                    baseProductCode
                }
                val finalVariantCode = if (TextUtils.isEmpty(variantCode)) "" else variantCode
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "Proceed to payment disabled -" + pincode + " - " + baseProductCode + " - " + finalVariantCode, "shipping screen")
            }
        }
    }

    override fun onMoveToClosetClick() {
        // Opens the review-bag sheet with the current undeliverable entries.
        displayReviewBagHalfCard(mNonServiceableList, mEddResult?.productDetails?.size)
    }

    /**
     * Matches the companion's ITEM_* status codes. A newly added closet item is saved locally,
     * deleted from the cart, and the host's cart and wish counts are refreshed. An item already in
     * the closet is only deleted. Any other code, or a null response, shows a failure toast and
     * leaves the cart unchanged.
     */
    private fun setOnAddToClosetSuccess(response: SaveForLaterResponse?, entry: CartEntry?) {
        // Without an entry nothing happens, not even the toast.
        entry ?: return
        when (response?.statusCode) {
            ITEM_ADDEDTO_CLOSET -> {
                // A missing base product code or price falls back to "" or "0" before the local
                // save.
                val productId = entry.product.baseProduct ?: ""
                val sellingPrice = entry.basePrice?.value ?: "0"
                // add the product data locally into the wish-list
                shippingViewModel.addToDB(productId, sellingPrice)
                // delete the product from the cart
                deleteCartEntry(entry)
                if (mActivity != null && mActivity is BaseActivity) {
                    (mActivity as BaseActivity).updateCartWishCount()
                }
            }

            ITEM_ALREADY_IN_CLOSET ->
                // item already in closet,
                deleteCartEntry(entry)

            else -> DialogUtil.showShortToast(UiUtils.getString(R.string.added_to_clolset_failed))
        }
    }

    /**
     * Shows the overlay frame and fades its background in, then adds the fragment and pushes it
     * onto the back stack under the same tag, so popFragment and onBackClick can close it.
     */
    private fun addFragment(fragment: Fragment, tag: String?) {
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        mSlideParent?.visibility = View.VISIBLE
        ft.setCustomAnimations(R.anim.cc_slide_up, R.anim.cc_slide_down, R.anim.cc_slide_up, R.anim.cc_slide_down)
        animateBackGround(false)
        ft.add(R.id.shipping_contentframe, fragment, tag)
        ft.addToBackStack(tag)
        ft.commit()
    }

    override fun onChangeAddressClick() {
        // Passes the current address, which may be null, to the picker.
        startShippingAddressActivity(mCartDeliveryAddress)
    }

    /**
     * This method opens the shipping address screen to change the cart address
     *
     * @param address: This is an instance of the cart address
     */
    private fun startShippingAddressActivity(address: CartDeliveryAddress?) {
        val intent = Intent(mActivity, ShippingAddressActivity::class.java)
        if (address != null) {
            intent.putExtra("BUNDLE_CART_ADDRESS", address)
        }
        // The picker's result comes back to onActivityResult under CHANGE_ADDRESS.
        startActivityForResult(intent, CHANGE_ADDRESS)
    }

    /**
     * This method fetch the data from the Activity result
     *
     * @param requestCode: The request code of the activity result
     * @param resultCode:  The result code of the activity result
     * @param data:        The intent data is containing the bundle data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //add address
                NewAddressActivity.REQUEST_NEW_ADDRESS -> {
                    getShippingAddresses()
                }

                //Select address
                CHANGE_ADDRESS -> {
                    if (data != null) {
                        // The address is null when the picker cleared the selection (e.g. the
                        // selected address was deleted).
                        val address = data.getSerializableExtra("BUNDLE_CART_ADDRESS") as CartDeliveryAddress?
                        val addressSize = data.getIntExtra("BUNDLE_ADDRESS_COUNT", 0)
                        // A zero count means no saved address is left, so the add-address screen
                        // opens instead. Otherwise the returned address replaces the current one
                        // and dates are fetched for it. A null address leaves getShippingEdd
                        // without a pincode, so nothing is requested.
                        if (addressSize == 0) {
                            startAddAddressActivity(null)
                        } else {
                            mCartDeliveryAddress = address
                            mIsAddressChanged = true
                            getShippingEdd()
                        }
                    }
                }
            }
        }
        // Cancelling the add-address screen backs out of the shipping step through the parent bag.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == NewAddressActivity.REQUEST_NEW_ADDRESS) {
            if (parentFragment is CartFragment) {
                (parentFragment as CartFragment).onBackClick()
            }
        }
    }

    /**
     * This method is used to start the Add address Activity
     *
     * @param addressNew: The address String for the update the data
     */
    private fun startAddAddressActivity(addressNew: String?) {
        val bundle = Bundle()
        // The update flags are added only for a non-empty address string. The only call in this
        // class passes null, so only the location flag is sent.
        if (!TextUtils.isEmpty(addressNew)) {
            bundle.putString("add_json", addressNew)
            bundle.putBoolean("shipping_update", true)
        }
        bundle.putBoolean("isGoogleLocationEnable", true)

        mActivity?.apply {
            NewAddressActivity.startForResult(this, this@ShippingFragment, bundle)
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun animateBackGround(isReverse: Boolean) {
        val colorFrom = UiUtils.getColor(R.color.category_bg_start_color)
        val colorTo = UiUtils.getColor(R.color.category_bg_end_color)

        // Animates the overlay's backgroundColor from the start color to the end color over 700
        // ms. The reverse path plays it backwards and hides the overlay when it ends.
        val animBackground: ObjectAnimator = ObjectAnimator.ofObject(mSlideParent, "backgroundColor", ArgbEvaluator(), colorFrom, colorTo)
        animBackground.duration = 700
        if (isReverse) {
            animBackground.reverse()
            // The listener is added right after reverse() starts; the end callback still fires
            // because the animation finishes on later frames.
            animBackground.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mSlideParent?.visibility = View.GONE
                }
            })
        } else {
            animBackground.start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the down event on the overlay closes the sheet. Returning false leaves the touch
        // unconsumed.
        if (MotionEvent.ACTION_DOWN == event.action && v.id == R.id.shipping_contentframe_layout) {
            popFragment()
        }

        return false
    }

    /**
     * Fades the overlay out even when the back stack is empty, then pops synchronously, so the
     * count that onBackClick reads is current.
     */
    private fun popFragment() {
        mHandler.removeCallbacksAndMessages(null)
        animateBackGround(true)
        val fm = childFragmentManager
        val count = fm.backStackEntryCount
        if (count > 0) {
            fm.popBackStackImmediate()
        }
    }

    override fun onBackClick(): Boolean? {
        // Returns true only when it closed the summary overlay; otherwise the caller handles back.
        if (childFragmentManager.backStackEntryCount > 0) {
            popFragment()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreen(AnalyticsManager.Companion, "shipping screen")
        UiUtils.hideSoftinput(mActivity)
        // The classic layout uses the activity toolbar with the back icon and getToolbarTitle.
        // Every layout hides the tab layout, and mActivity is cast to BaseActivity, so the host
        // must be one.
        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
            (mActivity as BaseActivity).showToolbar()
            (mActivity as BaseActivity).setToolbarState(this)
            (mActivity as BaseActivity).showUpButton(true, 3, R.drawable.nav_back, toolbarTitle)
        }
        (mActivity as BaseActivity).hideTabLayout()
    }

    override fun hasBackButton(): Boolean? {
        return null
    }

    override fun getToolbarTitle(): String {
        return UiUtils.getString(R.string.delivery_details)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the composite only if it is still live.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * These interface callbacks take no action on this screen.
     */
    override fun changeToHomeTab() {

    }

    override fun setName(name: String) {

    }

    override fun setNumber(number: String) {

    }

    /**
     * Both accessors return what the last setShippingList run produced: an empty string and an
     * empty map before any dates arrive.
     */
    override fun getEstimateDeliveryDate(): String {
        return mEstimateDeliveryDate
    }

    override fun getEddHashMap(): HashMap<String, String>? {
        return mEddHashMap
    }

    override fun onAddAddressClick() {

    }

    override fun onFindStoreClick() {

    }

    override fun onNavigationClick() {
        // Forwards to the activity's onBackPressed when attached and not finishing.
        if (activity != null && !activity!!.isFinishing) {
            (activity as ComponentActivity?)?.onBackPressed()
        }
    }

    /**
     * Called by the revamp bottom sheet; it repeats the classic dialog's retry, including its
     * analytics.
     */
    override fun onEddRetryClick() {
        getShippingEdd()
        val itemCount = if (getCart() != null && getCart()?.entries != null) getCart()?.entries!!.size else 0
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "Retry displaying EDD - " + itemCount, "shipping screen dialog")
    }

    /**
     * Bottom-sheet counterpart of the classic go-back button. It acts and logs only when the
     * parent is a CartFragment.
     */
    override fun onEddGoToBagClick() {
        val itemCount = if (getCart() != null && getCart()?.entries != null) getCart()?.entries!!.size else 0
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).onBackClick()
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "GoBackToBag displaying EDD - " + itemCount, "shipping screen dialog")
        }
    }

    companion object {

        /**
         * Request code passed to startActivityForResult for the address picker and matched in
         * onActivityResult.
         */
        const val CHANGE_ADDRESS = 6548
        const val TAG = "ShippingFragment"
        /**
         * SaveForLaterResponse.statusCode values that setOnAddToClosetSuccess treats as success;
         * any other value shows the failure toast.
         */
        const val ITEM_ADDEDTO_CLOSET = 0
        const val ITEM_ALREADY_IN_CLOSET = 1
    }

    /** Back out of the shipping step, through the bag that holds it. */
    fun callParentBackClick() {
        if (parentFragment is CartFragment) {
            (parentFragment as CartFragment).onBackClick()
        }
    }
}
