/*
 * Runs the home-delivery step of checkout. It loads the user's saved addresses and picks one to
 * deliver to. It then asks for estimated delivery dates (EDD) for that address's postal code and
 * the cart, and turns the answer into a flat list of ShippingData rows that ShippingAdapter draws.
 * Each server answer arrives through a LiveData observer registered in initObservables, and each
 * observer starts the next step: addresses lead to getShippingEdd, and the EDD result leads to
 * setShippingList and then loadView. The parent supplies the cart, the progress dialog and the
 * footer button through OnHomeShippingClickListener, so nothing is drawn until that listener is
 * set. Items that cannot be delivered can be moved to the closet one at a time, through a stack
 * that chains add-to-closet and delete-from-cart calls.
 */
package com.vallelia.ajio.cart.shipping.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.cart.shipping.OnHomeShippingClickListener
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
import com.vallelia.ajio.cart.shipping.viewmodel.HomeShippingViewModel
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PDPRepo
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity
import com.vallelia.ajio.pdp.data.PDPViewModel
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.query.QueryDeliveryAddress
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.RevampUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.ActivityFragmentListener
import com.vallelia.ajio.view.BaseActivity
import com.vallelia.ajio.viewmodel.AddressViewModel
import com.vallelia.ajio.viewmodel.ViewModelFactory

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.Stack
import java.util.TreeMap

import io.reactivex.disposables.CompositeDisposable
import unnamed.DateUtils
import androidx.lifecycle.Observer
import unnamed.AppLogger
import unnamed.ViewModelProviders

/**
 * Serves as the click handler for its own list rows, since it passes itself to ShippingAdapter. It
 * is also the listener for the revamped EDD error bottom sheet.
 */
class HomeShippingFragment : Fragment(), OnShippingClickListener, ShippingViewType,
    EddErrorBottomSheetDialog.OnEddFailClickListener {
    /**
     * Set in onViewCreated and null before the view exists, so every use goes through a safe call.
     */
    var recyclerView: RecyclerView? = null
        private set
    /**
     * Set by the parent through setOnHomeShippingClickListener and cleared in onDetach. While it
     * is null, cart reads null, loadView returns at once, and the progress and footer calls do
     * nothing.
     */
    private var onHomeShippingClickListener: OnHomeShippingClickListener? = null
    private lateinit var homeShippingViewModel: HomeShippingViewModel
    private var addressViewModel: AddressViewModel? = null
    private var pdpViewModel: PDPViewModel? = null
    private var adapter: ShippingAdapter? = null
    private var dialog: Dialog? = null
    /**
     * The address in use. It is chosen from the fetched list or taken from
     * ShippingAddressActivity's result. Null means no address, which makes getShippingEdd skip the
     * EDD call. setShippingList writes the EDD summary counts onto this same object.
     */
    var cartDeliveryAddress: CartDeliveryAddress? = null
        private set
    private var activityFragmentListener: ActivityFragmentListener? = null
    /**
     * Holds the data of a successful payment-transaction call; it is stored before the parent
     * switches to the payment tab.
     */
    var tenantResponse: String? = null
    /**
     * Starts true and is set true again when ShippingAddressActivity returns an address. It
     * becomes false only after the set-delivery-address observer gets a success.
     */
    var isAddressChanged = true
        private set
    /**
     * The combined delivery range over all serviceable items. setShippingList resets it to empty
     * on each build that has EDD details, and it stays empty when any item is not serviceable.
     */
    var estimateDeliveryDate: String = ""
        private set
    /**
     * The top entry is the one being moved to the closet. Each successful cart delete pops it, and
     * a peek at the new top starts the next add-to-closet call.
     */
    private val moveToClosetStack = Stack<CartEntry>()
    /**
     * The rows shown by the adapter. It is rebuilt from scratch each time, and the same instance
     * is handed to every new ShippingAdapter.
     */
    private val shippingDataList = ArrayList<ShippingData>()
    /**
     * Maps a product code to its formatted EDD range, for serviceable products only. It is created
     * the first time setShippingList reads EDD details.
     */
    var eddHashMap: HashMap<String, String>? = null
        private set
    /**
     * The last EDD answer. It is null when there is no address or the call failed. loadView treats
     * missing product details as a reason to disable the footer.
     */
    private var eddResult: EddResult? = null
    /**
     * Entries reported as not serviceable, with "ns" entries kept at the front. While this list is
     * non-empty, the footer is disabled and isDataValid is false.
     */
    private var nonServiceableList = ArrayList<CartEntry>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read through the listener on every access, so it reflects the parent's current cart and is
     * null after onDetach.
     */
    private val cart: Cart?
        get() = onHomeShippingClickListener?.getCart()

     /**
      * The selected address's postal code, or an empty string when no address is selected;
      * getShippingEdd stops on an empty value.
      */
     private val pinCode: String
        get() {
        var pinCode = ""
        if (cartDeliveryAddress != null) {
            pinCode = cartDeliveryAddress!!.postalCode
        }
        return pinCode
    }

    /**
     * All three view models are scoped to this fragment. The same factory object is reused: its
     * repo is set to AddressRepo just before AddressViewModel is obtained, then to PDPRepo before
     * PDPViewModel, so the order of these lines decides which repo each get call sees.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeShippingViewModel = ViewModelProviders.of(this).get(HomeShippingViewModel::class.java)
        val factory = ViewModelFactory.getInstance().apply {
            repo = AddressRepo()
        }
        addressViewModel = ViewModelProviders.of(this, factory).get(AddressViewModel::class.java)
        factory.repo = PDPRepo()
        pdpViewModel = ViewModelProviders.of(this, factory).get(PDPViewModel::class.java)
    }

    /**
     * The revamp layout is used when either the revamp flag or the luxe after-cart flag is on;
     * both layouts must contain home_shipping_rv.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) inflater.inflate(R.layout.fragment_home_shipping_revamp, container, false)
        else inflater.inflate(R.layout.fragment_home_shipping, container, false)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are registered here, after the view
     * exists, and are dropped with the view. The first loadView shows whatever rows are already
     * built; with an empty list it hides the list and disables the footer. Then a shimmer progress
     * is shown and the address fetch starts the chain.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.home_shipping_rv)
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            recyclerView?.setBackgroundColor(UiUtils.getColor(R.color.luxe_color_F5F5F5))
        }
        recyclerView?.layoutManager =  LinearLayoutManager(activity)
        initObservables()
        loadView()
        showProgressDialog(true)
        getShippingAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposes only once, guarded by isDisposed.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    /**
     * Every observer first passes its callback through isValidDataCallback and ignores callbacks
     * that fail that check. Because all are tied to viewLifecycleOwner, this must only be called
     * once the view exists.
     */
    private fun initObservables() {
        homeShippingViewModel.paymentTransactionObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<String>> {
            override fun onChanged(stringDataCallback: DataCallback<String>) {
                // On success, stores the payload and asks the parent to switch to the payment tab.
                // On failure, shows all server error messages joined together; the cast expects
                // the host to be a BaseActivity.
                if (AppUtils.getInstance().isValidDataCallback(stringDataCallback)) {
                    dismissProgressDialog()
                    if (stringDataCallback!!.status == DataCallback.SUCCESS) {
                        tenantResponse = stringDataCallback.data
                        onHomeShippingClickListener?.changeTabToPaymentTab()
                    } else if (stringDataCallback.status == DataCallback.FAILURE) {
                        var errorMessage = ""
                        // Each message is followed by a space, so errors "A" and "B" give "A B ".
                        for (serverErrorError in stringDataCallback.error!!.errors) {
                            errorMessage += serverErrorError.message.toString() + " "
                        }
                        (activity as BaseActivity).showNotification(errorMessage)
                    }
                }
            }
        })

        // Here status 0 means success and 1 means failure; these are compared as literal numbers
        // rather than DataCallback constants.
        addressViewModel!!.addressesObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<CartDeliveryAddressInfo>> {
            override fun onChanged(cartDeliveryAddress: DataCallback<CartDeliveryAddressInfo>) {
                if (AppUtils.getInstance().isValidDataCallback(cartDeliveryAddress)) {

                    recyclerView?.setVisibility(View.VISIBLE)
                    if (cartDeliveryAddress!!.status == 0) {
                        try {
                            val data: CartDeliveryAddressInfo? = cartDeliveryAddress.data
                            if (data != null) {
                                if (data.addresses != null && data.addresses.isNotEmpty()) {
                                    // The loop stops at the first address flagged as default. If
                                    // none is flagged, the field keeps whatever value it held
                                    // before this callback.
                                    for (cartDeliveryAddress in data.addresses) {
                                        if (cartDeliveryAddress.isDefaultAddress) {
                                            this@HomeShippingFragment.cartDeliveryAddress = cartDeliveryAddress
                                            break
                                        }
                                    }
                                    // The address picked in the bag wins over the default one.
                                    data.addresses.firstOrNull { it.id == cart?.deliveryAddress?.id }?.let { this@HomeShippingFragment.cartDeliveryAddress = it }

                                    // Continues the chain: the EDD observer will build the list,
                                    // or, without an address, getShippingEdd builds it straight
                                    // away.
                                    getShippingEdd();
                                } else {
                                    // With no saved addresses, the list holds only an add-address
                                    // row, plus a title row in the classic layout. eddResult is
                                    // left untouched here.
                                    shippingDataList.clear()
                                    if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                                        shippingDataList.add(ShippingData(VIEW_ADDRESS_TITLE, null))
                                    }
                                    shippingDataList.add(ShippingData(VIEW_ADD_ADDRESS, null))
                                    loadView()

                                }
                                dismissProgressDialog()
                            }
                        } catch (e: IllegalStateException) {
                            // An IllegalStateException is only logged, and the list stays as it
                            // was.
                            AppLogger.logger.e(e)
                        }

                    } else if (cartDeliveryAddress.status == 1) {
                        // Failure hides the progress; the notification is shown only when the host
                        // is a BaseActivity.
                        dismissProgressDialog()
                        if (activity != null && activity is BaseActivity) {
                            (activity as BaseActivity).showNotification(UiUtils.getString(R.string.addresses_not_able_to_fetch))
                        }
                    }
                }
            }
        })

        homeShippingViewModel.deleteProductFromCartObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<NoModel>> {
            override fun onChanged(updateCartItemResponseDataCallback: DataCallback<NoModel>) {
                if (AppUtils.getInstance().isValidDataCallback(updateCartItemResponseDataCallback)) {

                    if (updateCartItemResponseDataCallback!!.status == DataCallback.SUCCESS) {
                        // On success, the product is removed from the local cart store by its
                        // code. Removal analytics and the Firebase cart event are sent only when
                        // the delete was not part of a move to closet.
                        homeShippingViewModel.deleteItemFromCartDao(homeShippingViewModel.entry.getProduct()?.code)
                        if (!homeShippingViewModel.isMoveToCloset) {
                            homeShippingViewModel.sendCartItemRemovedEvent(homeShippingViewModel.entry)
                            if (homeShippingViewModel.cart != null) {
                                FirebaseEvents.getInstance().pushCartEvent("item_delete", homeShippingViewModel.entry, homeShippingViewModel.cart!!.appliedVouchers, homeShippingViewModel.cart!!.appliedProductPromotions)
                            }
                        }
                        // Chain step: the finished entry is popped, and if another is waiting, its
                        // add-to-closet starts. That call returns through the closet observer,
                        // setOnAddToClosetSuccess and deleteCartEntry back to this observer, until
                        // the stack is empty. Then the progress hides and the parent goes back to
                        // the bag.
                        if (!moveToClosetStack.isEmpty())
                            moveToClosetStack.pop()
                        if (!moveToClosetStack.isEmpty()) {
                            val cartEntry = moveToClosetStack.peek()
                            addCartEntryToCloset(cartEntry)
                        } else if (activity != null) {
                            dismissProgressDialog()
                            if (parentFragment is ShippingTabFragment) {
                                (parentFragment as ShippingTabFragment).callParentBackClick()
                            }
                        }
                    } else if (updateCartItemResponseDataCallback.status == DataCallback.FAILURE && activity != null) {
                        // When the host is not a BaseActivity, it is cast to MyAccountActivity to
                        // show the alert.
                        if (activity is BaseActivity) {
                            (activity as BaseActivity).showNotification(UiUtils.getString(R.string.cart_delete_alert))
                        } else {
                            (activity as MyAccountActivity).showNotification(UiUtils.getString(R.string.cart_delete_alert))
                        }
                    }
                }
            }
        })
        // The entry to act on is read from homeShippingViewModel.entry, so addCartEntryToCloset
        // stores it there before making the request.
        pdpViewModel!!.getAddToClosetObservable().observe(viewLifecycleOwner, object : Observer<DataCallback<SaveForLaterResponse>> {
            override fun onChanged(saveForLaterResponseDataCallback: DataCallback<SaveForLaterResponse>) {
                if (AppUtils.getInstance().isValidDataCallback(saveForLaterResponseDataCallback)) {
                    if (saveForLaterResponseDataCallback!!.status == DataCallback.SUCCESS) {
                        setOnAddToClosetSuccess(saveForLaterResponseDataCallback.data, homeShippingViewModel.entry)
                    } else if (saveForLaterResponseDataCallback.status == DataCallback.FAILURE && activity != null) {
                        if (activity is BaseActivity) {
                            (activity as BaseActivity).showNotification(UiUtils.getString(R.string.wish_list_add_alert))
                        }
                    }
                }
            }
        })

        homeShippingViewModel.shippingEddObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<EddResult>> {
            override fun onChanged(eddResultDataCallback: DataCallback<EddResult>) {
                if (AppUtils.getInstance().isValidDataCallback(eddResultDataCallback)) {
                    // Success passes the data on, but setEddResult can still show the error dialog
                    // when the response carries status code 1. Failure passes null, which always
                    // shows that dialog.
                    if (eddResultDataCallback != null && eddResultDataCallback.status == DataCallback.SUCCESS) {
                        setEddResult(eddResultDataCallback.data)
                    } else if (eddResultDataCallback != null && eddResultDataCallback.status == DataCallback.FAILURE) {
                        setEddResult(null)
                        dismissProgressDialog()
                    }
                }
            }
        })
        addressViewModel!!.setDeliveryAddressObservable.observe(viewLifecycleOwner, object : Observer<DataCallback<NoModel>> {
            override fun onChanged(noModelDataCallback: DataCallback<NoModel>) {
                if (AppUtils.getInstance().isValidDataCallback(noModelDataCallback)) {
                    dismissProgressDialog()
                    if (noModelDataCallback!!.status == DataCallback.SUCCESS) {
                        // Clearing the flag marks the server-side delivery address as up to date
                        // before the parent moves on to payment.
                        isAddressChanged = false
                        onHomeShippingClickListener?.proceedToPaymentScreen()

                    } else if (noModelDataCallback.status == DataCallback.FAILURE) {

                        // Failure sends a service-error analytics event and then shows the server
                        // messages.
                        val pushEventBrick = "Hybris_API_Issue"
                        AnalyticsManager.getInstance()
                                .gtmEvents
                                .pushServiceErrorEvent("Proceed to Payments", pushEventBrick, "shipping screen")
                        val builder = StringBuilder()
                        // Empty messages are skipped and each other one gets ". ", so "X", "" and
                        // "Y" give "X. Y. ".
                        noModelDataCallback.error!!.errors?.forEach { serverErrorError -> if (!serverErrorError.message.isNullOrEmpty() && serverErrorError.message.isNotEmpty()) builder.append(serverErrorError.message).append(". ") }
                        activityFragmentListener?.showNotification(builder.toString())

                    }
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only if it implements ActivityFragmentListener; otherwise the failure
        // message of the set-address call is not shown.
        if (context is ActivityFragmentListener) {
            activityFragmentListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, cart reads null, and loadView, the progress calls and the footer calls do
        // nothing.
        onHomeShippingClickListener = null
    }

    fun setOnHomeShippingClickListener(onHomeShippingClickListener: OnHomeShippingClickListener) {
        // Until this is called, loadView returns early, so the parent must set it for any rows to
        // appear.
        this.onHomeShippingClickListener = onHomeShippingClickListener
    }

    /**
     * User click on Review Bag - Move to closet button
     *
     * @param nonServiceableList list of non serviceable products
     */
    private fun displayReviewBagHalfCard(nonServiceableList: ArrayList<CartEntry>?, eddProductDetailsSize: Int?) {
        // A null list shows nothing, but an empty list still opens a sheet. Revamp and luxe use a
        // non-cancelable ReviewBagBsFragment in the child fragment manager; otherwise the older
        // bottom sheet gets the parent fragment and the EDD detail count.
        if (nonServiceableList != null) {
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                val reviewBagBsFragment = ReviewBagBsFragment.newInstance(nonServiceableList)
                reviewBagBsFragment.isCancelable = false
                reviewBagBsFragment.show(childFragmentManager, "ReviewBagBsFragment")
            } else {
                ReviewBagBottomSheetDialog.getInstance()
                        .showInShipping(activity, context,
                                parentFragment, nonServiceableList,
                                eddProductDetailsSize)
            }
        }
    }

    /**
     * Show products after address and edd fetched
     */
    private fun setShippingList(cart: Cart?) {
        // All three collections are cleared first, so repeated EDD results never add duplicate
        // rows.
        shippingDataList.clear()
        nonServiceableList.clear()
        eddHashMap?.clear()
        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled())
            shippingDataList.add(ShippingData(VIEW_ADDRESS_TITLE, null))
        if (cart != null && cart.entries != null && cart.entries.size > 0) {
            if (eddResult != null && eddResult!!.productDetails != null) {
                // minimumEDD and maximumEDD start at the opposite extremes, so the first
                // serviceable product sets both. If maximumEDD is still Long.MIN_VALUE afterwards,
                // no serviceable product was seen.
                var lowerEDD: Long
                var upperEDD: Long
                var minimumEDD = Long.MAX_VALUE
                var maximumEDD = Long.MIN_VALUE
                var eddInRange: String
                val cartProductMap = HashMap<String, CartEntry?>()
                // Groups entries by their formatted range text. Being a TreeMap with string keys,
                // the groups come out in the order of that text.
                val cartEntryEddMap = TreeMap<String?, ArrayList<CartEntry>?>()
                var isCODAvailable = true
                var oosCount = 0
                var nsCount = 0
                // Indexes cart entries by product code. If a code appears twice, the later entry
                // replaces the earlier one.
                for (i in cart.entries.indices) {
                    val cartProduct = cart.entries[i]
                    if (cartProduct.product != null) {
                        cartProductMap[cartProduct.product.code] = cartProduct
                    }
                }
                //estimated delivery date range
                estimateDeliveryDate = ""
                if (eddHashMap == null)
                    eddHashMap = HashMap()
                else
                    eddHashMap!!.clear()
                for (i in 0 until eddResult!!.productDetails.size) {
                    val productDetail = eddResult!!.productDetails[i]
                    // Any single product, serviceable or not, that is not cash-on-delivery
                    // eligible turns COD off for the whole address.
                    if (!productDetail.isCodEligible)
                        isCODAvailable = false
                    if (productDetail.isServicability) {
                        // A missing lower bound becomes -1 and then collapses to the upper bound,
                        // so that product counts as a single date. For example, products with
                        // bounds (100, 300) and (200, 500) in millis give a minimum of 100 and a
                        // maximum of 500.
                        lowerEDD = if (!TextUtils.isEmpty(productDetail.eddLower)) DateUtils.parseDateToMillis(productDetail.eddLower, "yyyy-MM-dd'T'HH:mm:ssZZZZ") else -1L
                        upperEDD = DateUtils.parseDateToMillis(productDetail.eddUpper, "yyyy-MM-dd'T'HH:mm:ssZZZZ")
                        if (lowerEDD == -1L) {
                            lowerEDD = upperEDD
                        }
                        if (lowerEDD < minimumEDD)
                            minimumEDD = lowerEDD
                        if (upperEDD > maximumEDD)
                            maximumEDD = upperEDD
                        eddInRange = if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) {
                            DateUtils.formatRevampEddRange(lowerEDD, upperEDD)
                        } else {
                            DateUtils.formatEddRange(lowerEDD, upperEDD)
                        }
                        // The group list is stored back only when the product code matches a cart
                        // entry. A code that is not in the cart still gets an eddHashMap entry but
                        // no row.
                        var cartEntriesList = cartEntryEddMap[eddInRange]
                        if (cartEntriesList == null) {
                            cartEntriesList = ArrayList()
                        }
                        eddHashMap!![productDetail.productCode] = eddInRange
                        val cartEntry = cartProductMap[productDetail.productCode]
                        cartEntry?.let { entry ->
                            entry.setEddDate(eddInRange)
                            entry.setServicability(productDetail.isServicability)
                            cartEntriesList.add(entry)
                            cartEntryEddMap[eddInRange] = cartEntriesList
                        }
                    } else {
                        val cartEntry = cartProductMap[productDetail.productCode]
                        if (cartEntry != null) {
                            cartEntry.setServicability(productDetail.isServicability)
                            val reason: String? = productDetail.reasonForNotServiceability
                            if (reason != null) {
                                cartEntry.reasonForNotServiceability = reason
                                // The reason is compared case-insensitively. "ns" entries go to
                                // the front and are counted, "oos" entries are appended and
                                // counted, and any other reason is appended uncounted. For
                                // example, the reasons oos, ns1, ns2 build [ns2, ns1, oos].
                                when (reason.lowercase(Locale.ENGLISH)) {
                                    "oos" -> {
                                        oosCount++
                                        nonServiceableList.add(cartEntry)
                                    }
                                    "ns" -> {
                                        nsCount++
                                        nonServiceableList.add(0, cartEntry) //top position contains NS sku
                                    }
                                    else -> {
                                        nonServiceableList.add(cartEntry)
                                    }
                                }
                            } else {
                                nonServiceableList.add(cartEntry)
                            }
                        }
                    }
                }
                // The address row and its summary are added only when an address is selected. The
                // overall date is set only when every product is serviceable and at least one had
                // dates.
                if (cartDeliveryAddress != null) {
                    if (nonServiceableList.size == 0 && maximumEDD != Long.MIN_VALUE) {
                        if (!RevampUtils.isRevampEnabled() && !LuxeUtil.isAfterCartLuxEnabled()) {
                            // Equal bounds mean every product shares one date, which is passed
                            // with -1 as the other bound: a minimum and maximum of 100 give
                            // formatEddRange(100, -1).
                            if (minimumEDD != maximumEDD) {
                                estimateDeliveryDate = DateUtils.formatEddRange(minimumEDD, maximumEDD)
                            } else if (minimumEDD != -1L) {
                                estimateDeliveryDate = DateUtils.formatEddRange(minimumEDD, -1L)
                            } else if (maximumEDD != -1L) {
                                estimateDeliveryDate = DateUtils.formatEddRange(-1L, maximumEDD)
                            }
                        } else {
                            if (minimumEDD != maximumEDD) {
                                estimateDeliveryDate = DateUtils.formatRevampEddRange(minimumEDD, maximumEDD)
                            } else if (minimumEDD != -1L) {
                                estimateDeliveryDate = DateUtils.formatRevampEddRange(minimumEDD, -1L)
                            } else if (maximumEDD != -1L) {
                                estimateDeliveryDate = DateUtils.formatRevampEddRange(-1L, maximumEDD)
                            }
                        }
                    }
                    if (cartDeliveryAddress != null) {
                        cartDeliveryAddress!!.estimateDeliveryDate = estimateDeliveryDate
                        // The address counts as serviceable when at least one product landed in a
                        // dated group. serviceableCount subtracts only ns and oos items: 5 entries
                        // with one ns, one oos and one other reason give 3.
                        cartDeliveryAddress!!.isServiceAble = cartEntryEddMap.size > 0
                        cartDeliveryAddress!!.isCodAvailable = isCODAvailable
                        cartDeliveryAddress!!.nsCount = nsCount
                        cartDeliveryAddress!!.oosCount = oosCount
                        cartDeliveryAddress!!.totalCount = cart.entries.size
                        cartDeliveryAddress!!.serviceableCount = cart.entries.size - (nsCount + oosCount)
                    }
                    if (cartDeliveryAddress != null)
                        shippingDataList.add(ShippingData(VIEW_ADDRESS, cartDeliveryAddress))
                }
                // The divider and delivery header are added only when at least one item row will
                // follow.
                if (cartEntryEddMap.isNotEmpty() || nonServiceableList.size > 0) {
                    shippingDataList.add(ShippingData(VIEW_DIVIDER, null))
                    shippingDataList.add(ShippingData(VIEW_DELIVERY_HEADER, cartDeliveryAddress))
                }
                if (nonServiceableList.size > 0) {
                    //Adding NS|OOS Item
                    if (nsCount > 1) {
                        val nsProductList = nonServiceableList.subList(0, nsCount)
                        val nsProducts: MutableList<CartEntry> = ArrayList()
                        for (i in nsProductList) {
                            nsProducts.add(i)
                        }
                        nsProductList.clear()
                        for (product in nsProducts) {
                            nonServiceableList.add(0, product)
                        }
                    }
                    // Non-serviceable rows come before the dated groups.
                    for (i in nonServiceableList.indices) {
                        shippingDataList.add(ShippingData(VIEW_CART_ITEMS, nonServiceableList[i]))
                    }
                }
                // Serviceable rows follow, group by group, in the TreeMap's key order.
                for ((_, value) in cartEntryEddMap) {
                    if (value != null && value.size > 0) {
                        for (i in value.indices) {
                            shippingDataList.add(ShippingData(VIEW_CART_ITEMS, value[i]))
                        }
                    }
                }
                // Disabling the footer also sends one analytics event per non-serviceable item.
                if (nonServiceableList.size > 0 || cartEntryEddMap.isEmpty()) {
                    sendPaymentDisableEvent()
                    onHomeShippingClickListener?.updateFooterBtnState(isEnabled = false, index = 0)
                } else {
                    onHomeShippingClickListener?.updateFooterBtnState(isEnabled = true, index = 0)
                }
            } else {
                // With no EDD details, an add-address row appears only when no address is
                // selected.
                if (cartDeliveryAddress == null) {
                    shippingDataList.add(ShippingData(VIEW_ADD_ADDRESS, null))
                }
            }
            // The bottom spacer is added only for a non-empty cart in the revamp or luxe layout.
            if (RevampUtils.isRevampEnabled() || LuxeUtil.isAfterCartLuxEnabled()) shippingDataList.add(ShippingData(VIEW_SPACE, null))
        }

        // Runs even for an empty cart, leaving at most the classic title row.
        loadView()
    }

    /**
     * Add cart products in closet
     */
    private fun addCartEntryToCloset(cartEntry: CartEntry) {
        // The entry is stored before the request because the closet observer reads it back from
        // the view model; the quantity sent is 1.
        homeShippingViewModel.entry = cartEntry
        pdpViewModel!!.addToCloset(cartEntry.product.code, 1)
    }

    /**
     * Delete cart products once added in closet
     */
    private fun deleteCartEntry(cartEntry: CartEntry) {
        // Setting isMoveToCloset makes the delete observer skip the removal analytics for this
        // delete.
        homeShippingViewModel.isMoveToCloset = true
        homeShippingViewModel.entry = cartEntry
        homeShippingViewModel.deleteProductFromCart(cartEntry)
    }

    /**
     * Handles the add to closet response: status 0 also stores the product locally,
     * status 1 only removes it from the cart
     */
    private fun setOnAddToClosetSuccess(responseData: SaveForLaterResponse?, cartEntry: CartEntry) {
        when (responseData!!.statusCode) {
            0 -> {
                // A missing base product is stored as an empty string, and a missing price as "0".
                homeShippingViewModel.addToDB(cartEntry.product.baseProduct ?: "", cartEntry.basePrice?.value ?: "0")
                deleteCartEntry(cartEntry)
                if (activity != null && activity is BaseActivity) {
                    (activity as BaseActivity).updateCartWishCount()
                }
            }
            1 -> deleteCartEntry(cartEntry)
            else -> Toast.makeText(activity, UiUtils.getString(R.string.added_to_clolset_failed), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * displays the updated list of products
     */
    private fun loadView() {
        // Returning here also skips dismissProgressDialog, which would do nothing without the
        // listener anyway.
        if (onHomeShippingClickListener == null) {
            return
        }
        if (shippingDataList.size == 0) {
            recyclerView?.visibility = View.GONE
            onHomeShippingClickListener?.updateFooterBtnState(isEnabled = false, index = 0)
        } else {
            recyclerView?.visibility = View.VISIBLE
            // A new adapter is made on every call and shares the live list instance, so each
            // rebuild shows up only through this call.
            adapter = ShippingAdapter(shippingDataList, this)
            recyclerView?.adapter = adapter
            // This runs after any footer update in setShippingList and sets the final state from
            // the non-serviceable entries, the EDD details and the selected address.
            if (nonServiceableList.size > 0 || eddResult?.productDetails == null || cartDeliveryAddress?.isServiceAble != true) {
                onHomeShippingClickListener?.updateFooterBtnState(isEnabled = false, index = 0)
            } else {
                onHomeShippingClickListener?.updateFooterBtnState(isEnabled = true, index = 0)
            }
        }
        dismissProgressDialog()
    }

    /**
     * Fire event in case of disabling proceed to payments CTA
     */
    private fun sendPaymentDisableEvent() {
        // Sends one event per non-serviceable entry that has a product. The label holds the postal
        // code, base product and code, each empty when missing.
        val pincode = if (cartDeliveryAddress != null) cartDeliveryAddress!!.postalCode else ""
        for (i in nonServiceableList.indices) {
            val entry = nonServiceableList[i]
            if (entry.product != null) {
                val baseProduct = if (!TextUtils.isEmpty(entry.product.baseProduct)) entry.product.baseProduct else ""
                val code = if (!TextUtils.isEmpty(entry.product.code)) entry.product.code else ""
                AnalyticsManager.getInstance()
                        .gtmEvents
                        .pushButtonTapEvent("EDD on Shipping Page", "Proceed to payment disabled -$pincode - $baseProduct - $code", "shipping screen")
            }
        }
    }

    /**
     * Method to set edd result
     */
    private fun setEddResult(eddResult: EddResult?) {
        this.eddResult = eddResult
        // A response whose status code is 1 is handled the same way as a failed call.
        if (eddResult == null || eddResult.status?.statusCode == 1) {
            showEddFailDialog()
            return
        }
        setShippingList(cart)
    }

    private fun showEddFailDialog() {
        // Nothing is shown when the host is missing or finishing. The progress dialog is hidden
        // before the error is shown.
        if (activity == null || activity?.isFinishing == true) return

        dismissProgressDialog()
        val cart = cart
        val cartSize = if (cart?.entries != null) cart.entries.size else 0
        AnalyticsManager.getInstance().gtmEvents.pushScreenInteractionEvent("Error while displaying EDD - $cartSize", "EDD on Shipping Page", "shipping screen dialog")

        // Only the revamp flag, not the luxe flag, switches to the bottom sheet. It is shown
        // through the activity's fragment manager with this fragment as its listener; luxe alone
        // falls through to the classic dialog.
        if (RevampUtils.isRevampEnabled()) {
            if (activity != null && !activity?.isFinishing!!) {
                val fragment = EddErrorBottomSheetDialog.newInstance()
                fragment.setOnEddFailClickListener(this@HomeShippingFragment)
                fragment.isCancelable = false
                fragment.show(activity?.supportFragmentManager!!, "EddErrorBottomSheetDialog")
            }
            return
        }

        // The button count comes from the parent and defaults to 1 without it. With 1, retry is
        // hidden and go-back fills the row with a transparent background and white text; with 2,
        // both buttons show.
        val buttonCount = onHomeShippingClickListener?.getEddErrorDialogBtnCount() ?: 1L
        val eddFailDialog = Dialog(activity!!)
        eddFailDialog.setContentView(R.layout.dialog_shipping_edd_fail)
        eddFailDialog.setCancelable(false)
        val tvMessage = eddFailDialog.findViewById<TextView>(R.id.dialog_shipping_edd_fail_tv_message)
        val btnGoBack = eddFailDialog.findViewById<AppCompatButton>(R.id.dialog_shipping_edd_fail_btn_goBack)
        val btnRetry = eddFailDialog.findViewById<AppCompatButton>(R.id.dialog_shipping_edd_fail_btn_retry)
        if (buttonCount == 2L) {
            tvMessage.text = UiUtils.getString(R.string.shipping_edd_fail_two_btn_message)
        } else {
            tvMessage.text = UiUtils.getString(R.string.shipping_edd_fail_one_btn_message)
            val llParams = btnGoBack.layoutParams as LinearLayout.LayoutParams
            llParams.weight = 1f
            btnGoBack.layoutParams = llParams
            btnGoBack.setBackgroundColor(Color.parseColor("#00000000"))
            btnGoBack.setTextColor(Color.parseColor("#ffffff"))
            btnRetry.visibility = View.GONE
        }
        // Retry asks for EDD again before closing the dialog. Go-back navigates only when the
        // parent is a ShippingTabFragment, but the dialog closes either way.
        btnRetry.setOnClickListener {
            getShippingEdd()
            eddFailDialog.cancel()
            AnalyticsManager.getInstance()
                    .gtmEvents
                    .pushButtonTapEvent("EDD on Shipping Page", "Retry displaying EDD - $cartSize", "shipping screen dialog")
        }
        btnGoBack.setOnClickListener {
            if (parentFragment is ShippingTabFragment) {
                (parentFragment as ShippingTabFragment).callParentBackClick()
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "GoBackToBag displaying EDD - $cartSize", "shipping screen dialog")
            }
            eddFailDialog.cancel()
        }
        eddFailDialog.show()
        // The width is applied after show().
        UiUtils.setAlertDialogWidth(0.94f, eddFailDialog)
    }

    override fun onFindStoreClick() {
    }

    /**
     * Fetch the saved addresses of the user
     */
    private fun getShippingAddresses() {
        addressViewModel?.getAddresses()
    }

    private fun getShippingEdd() {
        // With no address there is nothing to estimate, so eddResult is cleared and the list is
        // rebuilt straight away, which yields the add-address row.
        if (cartDeliveryAddress == null) {
            //no edd call
            eddResult = null;
            setShippingList(cart);
            return;
        }

        val pincode = pinCode;
        val cartId: String? = cart?.code;
        // A missing postal code or cart code returns silently, with no request and no change to
        // the progress dialog.
        if (TextUtils.isEmpty(pincode) || TextUtils.isEmpty(cartId))
            return;
        showProgressDialog(false);
        // A non-shimmer progress shows while the request runs; the EDD observer handles the
        // answer.
        homeShippingViewModel.getShippingEdd(pincode, cartId!!);
    }

    private fun startAddAddressActivity() {
        if (activity == null || activity?.isFinishing!!) return

        val params = Bundle()
        params.putBoolean("isGoogleLocationEnable", true)
        // The result returns to onActivityResult under NewAddressActivity.REQUEST_NEW_ADDRESS.
        activity?.let { NewAddressActivity.startForResult(it, this@HomeShippingFragment, params) }
    }

    private fun startShippingAddressActivity(cartDeliveryAddress: CartDeliveryAddress?) {
        if (activity == null || activity?.isFinishing!!) return

        val intent = Intent(activity, ShippingAddressActivity::class.java)
        if (cartDeliveryAddress != null)
            intent.putExtra("BUNDLE_CART_ADDRESS", cartDeliveryAddress)
        // onActivityResult matches the same request code, 6548, to read the chosen address.
        startActivityForResult(intent, 6548)
    }

    fun dismissProgressDialog() {
        onHomeShippingClickListener?.dismissProgressDialog(true)
    }

    fun callParentBackClick() {
        if (parentFragment is ShippingTabFragment) {
            (parentFragment as ShippingTabFragment).callParentBackClick()
        }
    }

    fun showProgressDialog(showShimmer: Boolean) {
       onHomeShippingClickListener?.showProgressDialog(showShimmer);
    }

    fun getPaymentTransactionInfo(deliveryAddress: QueryDeliveryAddress) {
        // The progress is shown before the request; the payment-transaction observer hides it and
        // handles the outcome.
        showProgressDialog(false)
        homeShippingViewModel.getPaymentTransactionInfo(deliveryAddress)
    }

    fun isDataValid(): Boolean {
        // Does not look at eddResult, only at the non-serviceable list and the selected address.
        return nonServiceableList.size == 0 && cartDeliveryAddress != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled. A new address causes all addresses to be fetched again. An
        // address-picker result with a count of 0 clears the selection, so getShippingEdd shows
        // the add-address row; otherwise the returned address, which may be null, replaces the
        // current one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NewAddressActivity.REQUEST_NEW_ADDRESS) {
                showProgressDialog(false)
                getShippingAddresses()
            } else if (requestCode == 6548 && data != null) {
                isAddressChanged = true
                val cartDeliveryAddressInfo = data.getSerializableExtra("BUNDLE_CART_ADDRESS") as CartDeliveryAddress?
                val addressCount = data.getIntExtra("BUNDLE_ADDRESS_COUNT", 0)
                if (addressCount == 0) {
                    cartDeliveryAddress = null
                } else {
                    cartDeliveryAddress = cartDeliveryAddressInfo
                }
                getShippingEdd()
            }
        }
    }

    /**
     * This override, setNumber and changeToHomeTab are required by the listener interface and do
     * nothing here.
     */
    override fun setName(name: String) {
    }

    override fun setNumber(number: String) {
    }

    override fun changeToHomeTab() {
    }

    override fun onChangeAddressClick() {
        // Opens the address picker only when an address is already selected.
        if(cartDeliveryAddress != null) startShippingAddressActivity(cartDeliveryAddress)
    }


    override fun onMoveToClosetClick() {
        // Passes the current non-serviceable list and the number of EDD product details, which is
        // null when there is no result.
        displayReviewBagHalfCard(nonServiceableList, eddResult?.productDetails?.size)
    }

    override fun onAddAddressClick() {
        startAddAddressActivity()
    }

    override fun onEddRetryClick() {
        // Matches the classic dialog's retry button, with the same analytics label and a new EDD
        // request.
        val cartSize: Int = cart?.entries?.size ?: 0
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "Retry displaying EDD - $cartSize", "shipping screen dialog")
        getShippingEdd()
    }

    override fun onEddGoToBagClick() {
        val cartSize: Int = cart?.entries?.size ?: 0
        // The analytics event is sent only when the parent is a ShippingTabFragment, the same case
        // in which it navigates back.
        if (parentFragment is ShippingTabFragment) {
            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("EDD on Shipping Page", "GoBackToBag displaying EDD - $cartSize", "shipping screen dialog")
            (parentFragment as ShippingTabFragment).callParentBackClick()
        }
    }
}
