/*
 * Runs the address and return/exchange screens' requests and state. Each request method launches a
 * coroutine in viewModelScope, collects the matching AddressRepo flow, and writes every emission
 * into its own private MutableLiveData. The UI reads these through read-only LiveData getters.
 * Click, toolbar and selection signals take the same path as Boolean LiveData that the UI both
 * sets and observes. parseOrderDetails, with setMessage in its older branch, edits a
 * ReturnOrderItemDetails in place. For the chosen delivery address it decides, per order entry,
 * whether return, exchange and self-ship apply and which message to show.
 */
package com.vallelia.ajio.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.AddressRepo
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Address.PostalCheck
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.data.addressplacedetail.AddressPlaceDetail
import com.vallelia.ajio.services.data.returnexchange.ReturnCapture
import com.vallelia.ajio.services.data.returnexchange.dropatstore.DropAtStoreReturn
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryAddress
import com.vallelia.ajio.utility.ServiceUtil
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.UiUtils
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class AddressViewModel(repo: BaseRepo) : ViewModel() {

    /**
     * The constructor accepts any BaseRepo, but `as` throws ClassCastException at construction
     * unless it is an AddressRepo.
     */
    private val addressRepo: AddressRepo = repo as AddressRepo

    /**
     * Toolbar visibility flag: hideToolBar writes it and getToolBarState exposes it.
     */
    private val toolBar = MutableLiveData<Boolean>()

    /**
     * There is one LiveData per repo call, and each keeps only the latest emission. Calling a
     * request method again, before or after the first finishes, overwrites what observers saw. If
     * two calls overlap, whichever emits last wins.
     */
    private val dropAtStoreList = MutableLiveData<DataCallback<DropAtStoreReturn>>()
    private val addressPlaceDetail = MutableLiveData<DataCallback<AddressPlaceDetail>>()
    private val defaultAddress = MutableLiveData<DataCallback<ResponseBody>>()
    private val deleteAddress = MutableLiveData<DataCallback<ResponseBody>>()
    private val addresses = MutableLiveData<DataCallback<CartDeliveryAddressInfo>>()
    private val selectedAddresses = MutableLiveData<DataCallback<CartDeliveryAddressInfo>>()
    private val updatedAddressesList = MutableLiveData<DataCallback<CartDeliveryAddressInfo>>()
    private val checkPostalCode = MutableLiveData<DataCallback<PostalCheck>>()
    private val createAddress = MutableLiveData<DataCallback<CartDeliveryAddress>>()
    private val updateAddress = MutableLiveData<DataCallback<ResponseBody>>()
    /**
     * These UI signals hold only true once set, and LiveData replays the last value. An observer
     * that attaches later, for example after a configuration change, receives true again.
     */
    private val addAddressClick = MutableLiveData<Boolean>()
    private val proceedButton = MutableLiveData<Boolean>()
    private val selectedAddressState = MutableLiveData<Boolean>()
    private val setDeliveryAddress = MutableLiveData<DataCallback<NoModel>>()
    var queryAddress: QueryAddress = QueryAddress()

    fun getDropAtStoreListNew(
        requestID: String,
        accessToken: String,
        query: HashMap<String, String>,
        userId: String,
        pincode: String
    ) {
        // viewModelScope runs on the main dispatcher, so setValue can be called directly here. The
        // coroutine ends when the view model is cleared or when cancelRequests runs.
        viewModelScope.launch {
            // collectLatest would cancel an older handler when a newer value arrives. Each handler
            // here is a single setValue that does not suspend, so every emission is still written
            // in order.
            with(addressRepo) {
                getDropAtStoreList(requestID, accessToken, userId, pincode, query)
                    .collectLatest { dropAtStoreList.setValue(it) }
            }
        }
    }

    fun getExReturnAddressesNew(
        consignmentCode: String,
        requestID: String,
        accessToken: String,
        queryParam: HashMap<String, String>,
        userId: String,
        addressId: String
    ) {
        // Same launch-and-collect pattern; the exchange/return address result lands in
        // addressPlaceDetail.
        viewModelScope.launch {
            with(addressRepo) {
                getExReturnAddressesNew(
                    consignmentCode, requestID, accessToken, queryParam, userId, addressId
                ).collectLatest { addressPlaceDetail.setValue(it) }
            }
        }
    }

    /**
     * Set default address new
     */
    fun setDefaultAddressNew(
        userId: String,
        requestID: String,
        accessToken: String,
        addressID: String,
        query: HashMap<String, String>,
        postBody: HashMap<String, Any>
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // The result goes to defaultAddressObservable, not setDeliveryAddressObservable,
                // even though the repo function is setDeliveryAddress.
                setDeliveryAddress(
                    userId, requestID, accessToken, addressID,
                    query, postBody
                ).collectLatest { defaultAddress.setValue(it) }
            }
        }
    }

    /**
     * Delete address new
     */
    fun deleteAddressNew(
        id: String,
        requestID: String,
        accessToken: String,
        query: HashMap<String, String>,
        userId: String
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // Inside with(addressRepo), this call with arguments resolves to the repo's
                // function. deleteAddress.setValue below resolves to this class's LiveData field.
                // Renaming either member can change which one the name binds to. The repo also
                // takes userId before query, the reverse of this method's parameter order.
                deleteAddress(
                    id, requestID, accessToken, userId, query
                ).collectLatest { deleteAddress.setValue(it) }
            }
        }
    }

    /**
     * Get address new
     */
    fun getAddressNew(
        requestID: String,
        accessToken: String,
        queryParam: HashMap<String, String>,
        userId: String
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // getAddresses on the repo serves both this method and getUpdatedAddressesList.
                getAddresses(requestID, accessToken, queryParam, userId)
                    .collectLatest { addresses.setValue(it) }
            }
        }
    }

    /**
     * Get updated addresses list
     */
    fun getUpdatedAddressesList(
        requestID: String,
        accessToken: String,
        queryParam: HashMap<String, String>,
        userId: String
    ) {
        // This is the same request as getAddressNew but feeds updatedAddressesList, so observers
        // of the two lists never see each other's results.
        viewModelScope.launch {
            with(addressRepo) {
                getAddresses(requestID, accessToken, queryParam, userId)
                    .collectLatest { updatedAddressesList.setValue(it) }
            }
        }
    }

    /**
     * Check postal code new
     */
    fun checkPostalCodeNew(
        requestID: String,
        accessToken: String,
        queryParam: HashMap<String, String>,
        addressId: String
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // As with deleteAddress, the call binds to the repo function and the setValue
                // receiver binds to this class's checkPostalCode field.
                checkPostalCode(requestID, accessToken, queryParam, addressId)
                    .collectLatest { checkPostalCode.setValue(it) }
            }
        }
    }

    /**
     * Create address new
     */
    fun createAddressNew(
        userId: String,
        requestID: String,
        accessToken: String,
        query: HashMap<String, String>,
        postBody: HashMap<String, Any>
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // Unlike update and default, create yields a parsed CartDeliveryAddress rather
                // than a raw ResponseBody.
                addDeliveryAddress(
                    userId, requestID, accessToken,
                    query, postBody
                ).collectLatest { createAddress.setValue(it) }
            }
        }
    }

    /**
     * Update address new
     */
    fun updateAddressNew(
        userId: String,
        requestID: String,
        accessToken: String,
        addressID: String,
        query: HashMap<String, String>,
        postBody: HashMap<String, Any>
    ) {
        viewModelScope.launch {
            with(addressRepo) {
                // addressID selects which saved address the body replaces.
                updateDeliveryAddress(
                    userId, requestID, accessToken, addressID,
                    query, postBody
                ).collectLatest { updateAddress.setValue(it) }
            }
        }
    }

    /**
     * Gets drop at store list observable
     */
    val dropAtStoreListObservable: LiveData<DataCallback<DropAtStoreReturn>>
        get() = dropAtStoreList

    /**
     * Gets address place detail observable
     */
    val addressPlaceDetailObservable: LiveData<DataCallback<AddressPlaceDetail>>
        get() = addressPlaceDetail

    /**
     * Gets default address observable
     */
    val defaultAddressObservable: LiveData<DataCallback<ResponseBody>>
        get() = defaultAddress

    /**
     * Gets delete address observable
     */
    val deleteAddressObservable: LiveData<DataCallback<ResponseBody>>
        get() = deleteAddress

    /**
     * Gets addresses observable
     */
    val addressesObservable: LiveData<DataCallback<CartDeliveryAddressInfo>>
        get() = addresses

    /**
     * Gets selected addresses observable
     */
    val selectedAddressesObservable: LiveData<DataCallback<CartDeliveryAddressInfo>>
        get() = selectedAddresses

    /**
     * Gets updated addresses list observable
     */
    val updatedAddressesListObservable: LiveData<DataCallback<CartDeliveryAddressInfo>>
        get() = updatedAddressesList

    /**
     * Gets check postal code observable
     */
    val checkPostalCodeObservable: LiveData<DataCallback<PostalCheck>>
        get() = checkPostalCode

    /**
     * Gets create address observable
     */
    val createAddressObservable: LiveData<DataCallback<CartDeliveryAddress>>
        get() = createAddress

    /**
     * Gets update address observable
     */
    val updateAddressObservable: LiveData<DataCallback<ResponseBody>>
        get() = updateAddress

    /**
     * Log screen view event
     */
    fun logScreenViewEvent(addresses: Int) {
        // Sends a screen-open event whose bundle carries the address count under the key
        // "no_of_addresses".
        AnalyticsManager.instance.gtmEvents.pushOpenScreenEvent(
            "Check out Address delivery",
            Bundle().apply { putInt("no_of_addresses", addresses) }
        )
    }

    /**
     * Parse order details
     */
    fun parseOrderDetails(
        mDeliveryAddress: CartDeliveryAddress?, returnCapture: ReturnCapture?,
        isNewFlow: Boolean, order: ReturnOrderItemDetails?
    ) {
        // The new flow decides eligibility from each entry's own returnable/exchangeable flags
        // combined with the address's reverse/exchange service flags. It writes messages directly.
        // The old flow copies product-level eligibility flags and then calls setMessage.
        if (isNewFlow) {
            // A null order makes this whole branch a no-op; deliveryAddress is assigned first,
            // before any entry is examined.
            order?.apply {
                deliveryAddress = mDeliveryAddress
                // If consignment or its entries are null, only deliveryAddress is updated.
                val orderEntryList: List<CartEntry>? = consignment?.entries

                orderEntryList?.apply {
                    // order.isSelfShip is rewritten for each entry that matches a case, so its
                    // final value comes from the last matching entry. Example: entries A and B are
                    // both returnable and exchangeable, and the address has reverse=false and
                    // exchange=false; both set isSelfShip true. If B instead matched a
                    // reverse-service case, the result would be false.
                    orderEntryList.forEach { cartEntry ->
                        val orderEntry = cartEntry.orderEntry
                        // Entries without an orderEntry are skipped untouched.
                        if (orderEntry != null) {
                            // Only three address combinations are handled in this block. An
                            // address with reverse=false and exchange=true, or a null address,
                            // leaves the entry's flags and message as they were.
                            if (orderEntry.isReturnable && orderEntry.isExchangeable) {

                                // Example: address with reverse=false and exchange=false. The
                                // order becomes self-ship, the entry is return-eligible but not
                                // exchange-eligible, and the message comes from returnCapture
                                // (null if returnCapture is null).
                                if (mDeliveryAddress != null && !mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = true
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = returnCapture?.exchangeMessage

                                } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = returnCapture?.exchangeMessage

                                } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = true
                                    // This is the only case in this block where exchange stays
                                    // eligible, and the message switches to the entry's own
                                    // ctaMessage.
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage
                                }

                            } else if (orderEntry.isReturnable && !orderEntry.isExchangeable) {

                                // For a returnable-only entry, exchange is always false and the
                                // message is always ctaMessage. As above, reverse=false with
                                // exchange=true, or a null address, falls through unchanged.
                                if (mDeliveryAddress != null && !mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = true
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage

                                } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage

                                } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage
                                }

                            } else if (!orderEntry.isReturnable && orderEntry.isExchangeable) {

                                // All four service combinations are covered here for a non-null
                                // address. With reverse=false and exchange=true, the entry ends up
                                // neither returnable nor exchangeable. With neither service, it
                                // becomes return-eligible and self-ship.
                                if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = false
                                    orderEntry.isExchangeEligible = true
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage

                                } else if (mDeliveryAddress != null && !mDeliveryAddress.isReverseService
                                    && mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = false
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = returnCapture?.exchangeMessage

                                } else if (mDeliveryAddress != null && !mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = true
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = returnCapture?.exchangeMessage

                                } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService
                                    && !mDeliveryAddress.isExchangeService
                                ) {
                                    order.isSelfShip = false
                                    orderEntry.isReturnEligible = true
                                    orderEntry.isExchangeEligible = false
                                    orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage
                                }

                            } else if (!orderEntry.isReturnable && !orderEntry.isExchangeable) {
                                // This case ignores the address entirely, so it applies even when
                                // mDeliveryAddress is null.
                                order.isSelfShip = false
                                orderEntry.isReturnEligible = false
                                orderEntry.isExchangeEligible = false
                                orderEntry.returnExchangeErrorMessage = orderEntry.ctaMessage
                            }
                        }
                    }
                }
            }
        } else {
            // Old flow: the same null-order and null-entries guards apply, but an empty list is
            // also skipped explicitly.
            order?.apply {
                deliveryAddress = mDeliveryAddress
                val orderEntryList: List<CartEntry>? = this.consignment?.entries

                // For a null or empty list, only deliveryAddress changes, and setMessage then
                // finds nothing to do.
                if (orderEntryList != null && orderEntryList.isNotEmpty()) {

                    // An address with neither reverse nor exchange service means self-ship for the
                    // whole order. Exchange is disabled on every entry.
                    if (mDeliveryAddress != null && !mDeliveryAddress.isReverseService && !mDeliveryAddress.isExchangeService) {
                        isSelfShip = true
                        for (cartEntry in orderEntryList) {
                            val orderEntry = cartEntry.orderEntry
                            if (orderEntry != null) {
                                orderEntry.isExchangeEligible = false
                                // Return eligibility is copied from the product-level flag, not
                                // derived from the entry's returnable flag as in the new flow.
                                orderEntry.isReturnEligible = orderEntry.isReturnEligibleAtprodLevel
                                // Called once for each non-null orderEntry, in all three address
                                // cases.
                                SizeUtil.populateSelectedVariantOptionForOrder(orderEntry.product)
                            }
                        }
                    } else {
                        // This branch also covers a null address. In that case neither inner loop
                        // runs, so the entries keep their previous flags.
                        isSelfShip = false

                        // The exchange service is tested first, so an address with both services
                        // takes this branch and copies both product-level flags.
                        if (mDeliveryAddress != null && mDeliveryAddress.isExchangeService) {
                            for (cartEntry in orderEntryList) {
                                val orderEntry = cartEntry.orderEntry ?: continue
                                orderEntry.isExchangeEligible =
                                    orderEntry.isExchangeEligibleAtProdLevel

                                orderEntry.isReturnEligible =
                                    orderEntry.isReturnEligibleAtprodLevel
                                SizeUtil.populateSelectedVariantOptionForOrder(orderEntry.product)
                            }
                        } else if (mDeliveryAddress != null && mDeliveryAddress.isReverseService) {
                            for (cartEntry in orderEntryList) {
                                val orderEntry = cartEntry.orderEntry ?: continue
                                orderEntry.isExchangeEligible = false
                                orderEntry.isReturnEligible =
                                    orderEntry.isReturnEligibleAtprodLevel
                                SizeUtil.populateSelectedVariantOptionForOrder(orderEntry.product)
                            }
                        }
                    }
                }
            }

            // This runs even when order is null; setMessage returns without effect in that case.
            setMessage(order)
        }
    }

    fun setMessage(returnOrderItemDetails: ReturnOrderItemDetails?) {
        // Null order, consignment or entries, or an empty list, leaves everything unchanged.
        val cartEntryList = returnOrderItemDetails?.consignment?.entries
        if (cartEntryList != null && cartEntryList.isNotEmpty()) {

            for (cartEntry in cartEntryList) {

                val orderEntry = cartEntry.orderEntry ?: continue
                // With neither flag set, the generic not-available message replaces any existing
                // text.
                if (!orderEntry.isReturnEligible && !orderEntry.isExchangeEligible) {
                    orderEntry.returnExchangeErrorMessage =
                        UiUtils.getString(R.string.return_exchange_not_avl_msg)
                } else {
                    // In this branch at least one flag is true, so at most one of the two blocks
                    // below runs. An entry eligible for both keeps whatever message it already
                    // had.
                    if (!orderEntry.isExchangeEligible) {

                        // A null orderCode counts as not "EX". Example: orderCode "EX1001" with
                        // exchange not eligible selects exchange_not_avl_msg_ex, whatever the
                        // product-level flag says.
                        val isExOrder =
                            if (returnOrderItemDetails != null && returnOrderItemDetails.orderCode != null) returnOrderItemDetails.orderCode.startsWith(
                                "EX"
                            ) else false

                        // If the product level allows exchange but the entry does not, the pincode
                        // message is used. Otherwise the plain not-available one is used.
                        if (isExOrder) {
                            orderEntry.returnExchangeErrorMessage =
                                UiUtils.getString(R.string.exchange_not_avl_msg_ex)
                        } else if (orderEntry.isExchangeEligibleAtProdLevel) {
                            orderEntry.returnExchangeErrorMessage =
                                UiUtils.getString(R.string.exchange_pincode_avl_msg)
                        } else {
                            orderEntry.returnExchangeErrorMessage =
                                UiUtils.getString(R.string.exchange_not_avl_msg)
                        }
                    }

                    if (!orderEntry.isReturnEligible) {
                        // The same split applies to returns: product-level eligibility means the
                        // pincode message; otherwise the return is not available.
                        if (orderEntry.isReturnEligibleAtprodLevel) {
                            orderEntry.returnExchangeErrorMessage =
                                UiUtils.getString(R.string.return_pincode_avl_msg)
                        } else {
                            orderEntry.returnExchangeErrorMessage =
                                UiUtils.getString(R.string.return_not_avl_msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets address clicked
     */
    fun addAddressClicked(): LiveData<Boolean> {
        return addAddressClick
    }

    /**
     * Send add address click event
     */
    fun sendAddAddressClickEvent() {
        // The click handler and its observer share this one LiveData, so every click delivers true
        // again.
        addAddressClick.setValue(true)
    }

    /**
     * Hide tool bar
     */
    fun hideToolBar(status: Boolean) {
        // The given value is forwarded unchanged, so false is published as well as true.
        toolBar.setValue(status)
    }

    /**
     * Gets tool bar state
     */
    fun getToolBarState(): LiveData<Boolean> {
        return toolBar
    }

    /**
     * This only delegates to the superclass; viewModelScope and its running requests are cancelled
     * by the lifecycle library when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Proceed button click event
     */
    fun proceedButtonClickEvent() {
        proceedButton.setValue(true)
    }

    /**
     * Gets proceed button clicked
     */
    fun proceedButtonClicked(): LiveData<Boolean> {
        return proceedButton
    }

    /**
     * Gets selected address state live data
     */
    fun getSelectedAddressState(): LiveData<Boolean> {
        return selectedAddressState
    }

    /**
     * Sets selected address state
     */
    fun setSelectedAddressState(state: Boolean) {
        // Assigning value is the same as setValue and must happen on the main thread.
        selectedAddressState.value = state
    }

    /** Loads the signed-in user's saved addresses into addressesObservable (the shipping screens' form). */
    fun getAddresses() {
        // The user singleton is looked up with the application context on every call, so the
        // latest token and user ID are used.
        val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
        // A missing token or user ID is replaced by an empty string and sent as-is. The request ID
        // is the fixed label "getAddresses" and the query map is empty.
        getAddressNew("getAddresses", ServiceUtil.getToken(userInformation) ?: "", HashMap(), userInformation.userId ?: "")
    }

    /** Deletes the signed-in user's address [addressId]; the result comes on deleteAddressObservable. */
    fun deleteAddress(addressId: String) {
        val userInformation = UserInformation.getInstance(AJIOApplication.getContext())
        // Same lookup and fallbacks as getAddresses, with the fixed request ID "deleteAddress".
        deleteAddressNew(addressId, "deleteAddress", ServiceUtil.getToken(userInformation) ?: "", HashMap(), userInformation.userId ?: "")
    }

    /** Cancels the address requests still running. */
    fun cancelRequests() {
        // Every coroutine started in viewModelScope by this class is cancelled, whatever its
        // request. The scope itself stays active, so later request calls still launch.
        viewModelScope.coroutineContext.cancelChildren()
    }

    /** The result of setting the cart's delivery address (the shipping screens observe it). */
    val setDeliveryAddressObservable: LiveData<DataCallback<NoModel>>
        get() = setDeliveryAddress
}
