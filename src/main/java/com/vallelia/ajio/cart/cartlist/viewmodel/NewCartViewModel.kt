/*
 * Holds the bag screen's working state and runs its server calls in viewModelScope, publishing
 * each call's states on a LiveData the screen observes. A typical call builds a query, reads the
 * cart id fresh from CartSessionData and gets a Flow of DataCallback from CartRepository. The
 * private into extension collects that flow: on SUCCESS it first updates local state such as cart,
 * productsList or the stored session ids, then posts the state, and it sends exceptions to the
 * call's own error LiveData. The cart and oosInventoryProduct are shared across calls:
 * processCartData rebuilds the out-of-stock list from cart, and the bulk delete, bulk move,
 * similar-items and out-of-stock event methods all read that list, so it must run after cart is
 * set.
 */
package com.vallelia.ajio.cart.cartlist.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.cart.CartExchangeReturnPolicyInitializer
import com.vallelia.ajio.cart.CartRepository
import com.vallelia.ajio.cart.ConvenienceFeeConfigInitializer
import com.vallelia.ajio.cart.cartlist.model.CartListExtra
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper
import com.vallelia.ajio.services.data.Address.CartDeliveryAddressInfo
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartAssuredGiftModel
import com.vallelia.ajio.services.data.Cart.CartEarnPointData
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartExchangeReturnPolicy
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.utility.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.UserInformationProvider

/**
 * Backs the bag screen (NewCartListFragment): it holds the cart and the entries being worked on,
 * runs the bag's calls through CartRepository and publishes each answer on its own LiveData.
 * A call's failure goes to the matching error LiveData, handled by ApiErrorRepo.
 */
class NewCartViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val cartRepository = CartRepository(application)
    /**
     * Both getters return cartRepository itself, so calls through cartRepo, repository or the
     * field all reach the same instance.
     */
    val cartRepo: CartRepository get() = cartRepository
    val repository: CartRepository get() = cartRepository
    @JvmField
    val cartApiRepo = CartApiRepo(application)
    @JvmField
    val wishListRepo = WishListRepo(application)
    /**
     * Built on first read, with UserInformationProvider as the lazy initializer, and then kept for
     * the life of the view model; isUserOnline and loggedInStatus read through it.
     */
    val userInformation: UserInformation by lazy(UserInformationProvider)
    @JvmField
    val appPreferences = AppPreferences(application.applicationContext)
    val configInitializer = ConvenienceFeeConfigInitializer()
    /**
     * exRetPolicyData stays null until initializeCartExRetConfig runs this initializer and copies
     * its policy out.
     */
    private val exchangeReturnInitializer = CartExchangeReturnPolicyInitializer()

    // What the screen is working on
    @JvmField
    var cart: Cart? = null
    /**
     * Set by deleteProductFromCart and moveToClosetAndDelete. Reading it before either has run
     * throws UninitializedPropertyAccessException, which is why
     * updateClosetListOnCartEntryDeletion checks isInitialized first.
     */
    lateinit var deleteEntry: CartEntry
    /**
     * Starts as an empty CartEntry, so it is never null. moveToCloset, moveToClosetAndDelete and
     * setClosetEntry replace it.
     */
    @JvmField
    var closetEntry: CartEntry = CartEntry()
    var cartEntryOOSSimilar: CartEntry? = null
    /**
     * processCartData rebuilds this list from cart, and deleteItemFromCartDao removes entries from
     * it by product code. Because it is a val, getOosInventoryProduct and Java callers always see
     * this same list instance.
     */
    @JvmField
    val oosInventoryProduct: ArrayList<CartEntry> = ArrayList()
    /**
     * processCartData empties this list on every run, and deleteItemFromCartDao removes entries
     * from it by product code.
     */
    val productsToBeUpdated: ArrayList<CartEntry> = ArrayList()
    @JvmField
    var productsList: ProductsList? = null
    /**
     * updateCart sends this value, not the entry's own quantity, so set it through
     * setQuantityToBeUpdated before calling updateCart.
     */
    @JvmField
    var quantityToBeUpdated: Int = 0
    /**
     * calculatePrice replaces the whole set with the wallet codes the caller passes; it does not
     * merge them into the old set.
     */
    var internalWalletSelectedViews: HashSet<String> = HashSet()
    var cartValueLimitExceeded: Boolean = false
    var cartEarnPointData: CartEarnPointData = CartEarnPointData()
    var earnPointData: EarnPoint? = null
    var exRetPolicyData: CartExchangeReturnPolicy? = null
    var cartAssuredGiftData: CartAssuredGiftModel? = null
    var quickViewProduct: QuickViewProduct? = null
    /**
     * -1 means no quick-view row has been chosen. modifyDataQV stores the row's position here.
     */
    var positionQuickView: Int = -1
    var isRVPSheetAlreadyShown: Boolean = false
    var priceDroppedDismissed: Boolean = false
    var pushCleverTapEvent: Boolean = false
    var luxeProductOOS: Boolean = false
    /** 0 before the similar items are asked for, then the number of similar items shown. */
    var similarOOSStatus: Int = 0
    var lastUsedGVCouponsList: ArrayList<String>? = null
    var lastUsedGW: ArrayList<String>? = null
    var cartListExtra: CartListExtra? = null
    /**
     * Written only through setAnySimilarPresent, which loadOOSSimilar calls with each result it
     * collects.
     */
    private var anySimilarPresent: Boolean = false
    /**
     * A true value from setShowUI also loads the first wishlist page.
     */
    private var showUI: Boolean = false
    /**
     * Holds the last product from a successful loadProductSize or from calculateSizeVariant.
     */
    private var selectedSizeProduct: Product? = null

    /**
     * This is not cached: each read goes to userInformation.userStatus.
     */
    val loggedInStatus: String get() = userInformation.userStatus

    // Call states, published as they come
    @JvmField val cartDetailsState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val removeEntryState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val updateEntryState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val cartAssuredGiftState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val applyCouponState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val removeCouponState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val moveToWishlistState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val pincodeState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val cartCountState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val bankOffersState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val addressListState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val loyaltyState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val cartValidationState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val deliveryEstimateState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val recommendationState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val sizeChangeState = MutableLiveData<DataCallback<Any?>>()
    /**
     * When the similar-items lookup in loadOOSSimilar throws, the exception is logged and this
     * LiveData then gets a success state holding true.
     */
    @JvmField val similarProductsState = MutableLiveData<DataCallback<Any?>>()
    @JvmField val booleanStatusData = MutableLiveData<DataCallback<Any?>>()
    @JvmField val pageTrackerData = MutableLiveData<DataCallback<Any?>>()
    @JvmField val qv_atc = MutableLiveData<DataCallback<Any?>>()
    @JvmField val completionStatus = MutableLiveData<DataCallback<Any?>>()
    @JvmField val booleanResultData = MutableLiveData<DataCallback<Any?>>()
    @JvmField val flagStatus = MutableLiveData<DataCallback<Any?>>()
    @JvmField val anySimilarPresentStatus = MutableLiveData<DataCallback<Any?>>()
    @JvmField val wishListDataMLD = MutableLiveData<DataCallback<*>?>()
    @JvmField val showWishListMLD = MutableLiveData<DataCallback<*>?>()
    /**
     * Typed DataCallback<*>? so that loadWishlistEmptyCart can post both the ProductsList states
     * and whatever ApiErrorRepo returns for a failure. Success and failure reach observers through
     * the same LiveData.
     */
    @JvmField val showWishListEmptyCartMLD = MutableLiveData<DataCallback<*>?>()

    // Errors, one per call
    @JvmField val assuredGiftApiError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val bulkDeleteApiError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val bulkMoveToWishListApiError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val mergeCartListError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val removeCartEntryError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val addressesError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val cartListError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val earnPointError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val newCartIdError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val newGuidError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val quickViewError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val similarProductsError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val sizeVariantError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val cartMergeError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val addToClosetError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val removeCouponError = MutableLiveData<DataCallback<Any?>>()
    @JvmField val updateCartEntryError = MutableLiveData<DataCallback<Any?>>()

    // What the screen observes
    private val cartDataLD = MutableLiveData<DataCallback<Cart>>()
    /**
     * Each private MutableLiveData here is exposed only as a read-only LiveData, so the screen can
     * observe it but only this class posts to it.
     */
    val cartDataObservable: LiveData<DataCallback<Cart>> = cartDataLD
    private val anonymousCartDataLD = MutableLiveData<DataCallback<Cart>>()
    val anonymousCartDataObservable: LiveData<DataCallback<Cart>> = anonymousCartDataLD
    private val mergeCartsLD = MutableLiveData<DataCallback<Cart>>()
    val mergeCartsObservable: LiveData<DataCallback<Cart>> = mergeCartsLD
    private val newCartIdLD = MutableLiveData<DataCallback<CartIdDetails>>()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = newCartIdLD
    private val newGuIdLD = MutableLiveData<DataCallback<CartIdDetails>>()
    val newGuIdObservable: LiveData<DataCallback<CartIdDetails>> = newGuIdLD
    private val removeCouponLD = MutableLiveData<DataCallback<NoModel>>()
    val removeCouponObservable: LiveData<DataCallback<NoModel>> = removeCouponLD
    private val deleteProductFromCartLD = MutableLiveData<DataCallback<NoModel>>()
    val deleteProductFromCartObservable: LiveData<DataCallback<NoModel>> = deleteProductFromCartLD
    private val updateItemCountLD = MutableLiveData<DataCallback<UpdateCartEntry>>()
    val updateItemCountForProductObservable: LiveData<DataCallback<UpdateCartEntry>> = updateItemCountLD
    private val earnPointsLD = MutableLiveData<DataCallback<EarnPoint>>()
    val earnPointsObservable: LiveData<DataCallback<EarnPoint>> = earnPointsLD
    private val moveToClosetDeleteLD = MutableLiveData<DataCallback<SaveForLaterResponse>>()
    val moveToClosetDeleteObservable: LiveData<DataCallback<SaveForLaterResponse>> = moveToClosetDeleteLD
    private val moveToClosetLD = MutableLiveData<DataCallback<SaveForLaterResponse>>()
    val moveToClosetObservable: LiveData<DataCallback<SaveForLaterResponse>> = moveToClosetLD
    private val cartEntryLD = MutableLiveData<DataCallback<Any?>>()
    val cartEntryObservable: LiveData<DataCallback<Any?>> = cartEntryLD
    private val showWishListLD = MutableLiveData<DataCallback<ProductsList>>()
    val showWishListObservable: LiveData<DataCallback<ProductsList>> = showWishListLD
    /**
     * Exposes the public showWishListEmptyCartMLD under the same read-only pattern as the pairs
     * around it.
     */
    val showWishListEmptyCartObservable: LiveData<DataCallback<*>?> = showWishListEmptyCartMLD
    private val quickViewLD = MutableLiveData<DataCallback<QuickViewProduct>>()
    val quickViewObservable: LiveData<DataCallback<QuickViewProduct>> = quickViewLD
    private val modifyDataQVLD = MutableLiveData<DataCallback<QuickViewProduct>>()
    val modifyDataQVObservable: LiveData<DataCallback<QuickViewProduct>> = modifyDataQVLD
    private val addressesLD = MutableLiveData<DataCallback<CartDeliveryAddressInfo>>()
    val addressesObservable: LiveData<DataCallback<CartDeliveryAddressInfo>> = addressesLD
    private val productSizeLD = MutableLiveData<DataCallback<Product>>()
    val productSizeObservable: LiveData<DataCallback<Product>> = productSizeLD
    /**
     * Holds a plain list rather than a DataCallback, because calculateSizeVariant works it out
     * locally without a server call.
     */
    private val sizeProductOptionListLD = MutableLiveData<List<ProductOptionItem>>()
    val sizeProductOptionListObservable: LiveData<List<ProductOptionItem>> = sizeProductOptionListLD
    private val cartEntryUpdateSelectedProductLD = MutableLiveData<DataCallback<UpdateCartEntry>>()
    val cartEntryUpdateSelectedProductObservable: LiveData<DataCallback<UpdateCartEntry>> = cartEntryUpdateSelectedProductLD
    /**
     * Posted true by processCart and by a successful updateCart; this class never posts false to
     * it.
     */
    private val updateCartDataLD = MutableLiveData<Boolean>()
    val updateCartDataObservable: LiveData<Boolean> = updateCartDataLD
    /**
     * Posted true at the end of every processCartData, after the out-of-stock list has been
     * rebuilt.
     */
    private val filterCartDataLD = MutableLiveData<Boolean>()
    val filterCartDataObservable: LiveData<Boolean> = filterCartDataLD
    /**
     * Posted true by cartEntryDeleteSuccess before any reload of the bag starts.
     */
    private val cartDeleteLD = MutableLiveData<Boolean>()
    val cartDeleteObservable: LiveData<Boolean> = cartDeleteLD
    private val imageMapLD = MutableLiveData<HashMap<String, String>>()
    val imageMapObservable: LiveData<HashMap<String, String>> = imageMapLD
    private val cashPointDataLD = MutableLiveData<DataCallback<EarnPoint>>()
    val cashPointDataObservable: LiveData<DataCallback<EarnPoint>> = cashPointDataLD
    private val isReviewBagLD = MutableLiveData<Boolean>()
    val isReviewBagObservable: LiveData<Boolean> = isReviewBagLD
    /**
     * collectSpcCard posts every result here, whether it succeeded or not.
     */
    private val priceValidationLD = MutableLiveData<DataCallback<Cart>>()
    val priceValidationObservable: LiveData<DataCallback<Cart>> = priceValidationLD
    /**
     * loadEddOOSSimilar posts the matching bag entry here, or null when no entry matches.
     */
    val oosSimilarLD = MutableLiveData<CartEntry?>()
    val oosSimilarListLD = MutableLiveData<Boolean>()
    /**
     * Receives the data of every assured-gift state, so it can be null for states that carry no
     * data.
     */
    val cartAssuredGiftLD = MutableLiveData<CartAssuredGiftModel?>()
    /**
     * getBulkDelete posts one state per deleted entry, so observers see a sequence of states
     * rather than a single final one.
     */
    val cartBulkDeleteLD = MutableLiveData<DataCallback<NoModel>>()
    /**
     * Gets a failed state when an entry's wishlist save does not succeed, and the delete states
     * for entries that were saved.
     */
    val cartBulkMoveToWishListLD = MutableLiveData<DataCallback<NoModel>>()

    /**
     * The collection runs in viewModelScope, so it is cancelled when the view model is cleared.
     * onSuccess runs before the state is posted, so an observer reacting to the post already sees
     * the updated field, such as cart. The catch covers only the upstream flow, so an exception
     * thrown inside onSuccess is not routed to error.
     */
    private fun <T> Flow<DataCallback<T>>.into(
        target: MutableLiveData<DataCallback<T>>,
        error: MutableLiveData<DataCallback<Any?>>,
        requestId: String,
        onSuccess: (T?) -> Unit = {}
    ) {
        // The receiver is saved first because, inside the launch block, this refers to the
        // coroutine scope and not to the flow.
        val source = this
        viewModelScope.launch {
            source.catch {
                // The throwable, the request id, this screen's name and "Forward" are handed to
                // ApiErrorRepo, and whatever it returns is posted to the call's error LiveData.
                error.value = ApiErrorRepo.handleApiException(it, requestId, true, SCREEN, "Forward")
            }.collect {
                // onSuccess gets the state's data as a nullable value, because a success state can
                // still carry null data.
                if (it.status == DataCallback.SUCCESS) onSuccess(it.data)
                target.value = it
            }
        }
    }

    fun isUserOnline(): Boolean = userInformation.isUserOnline

    fun getCart(): Cart? = cart

    /**
     * Only assigns the field: nothing is posted, and oosInventoryProduct keeps its old entries
     * until processCartData runs.
     */
    fun setCart(cart: Cart?) {
        this.cart = cart
    }

    fun setClosetEntry(entry: CartEntry) {
        closetEntry = entry
    }

    fun setProductsList(list: ProductsList?) {
        productsList = list
    }

    fun setQuantityToBeUpdated(quantity: Int) {
        quantityToBeUpdated = quantity
    }

    fun getOosInventoryProduct(): ArrayList<CartEntry> = oosInventoryProduct

    fun isAnySimilarPresent(): Boolean = anySimilarPresent

    fun setAnySimilarPresent(present: Boolean) {
        anySimilarPresent = present
    }

    fun setShowUI(show: Boolean) {
        showUI = show
        // Loads page 0 with 10 items. A false value only stores the flag.
        if (show) showWishList(0, 10)
    }

    fun initializeConvenienceFeeConfig() {
        configInitializer.initializeConfig()
    }

    fun initializeCartExRetConfig() {
        exchangeReturnInitializer.initializeConfig()
        exRetPolicyData = exchangeReturnInitializer.getExchangeReturnPolicy()
    }

    fun processCartArguments(extra: CartListExtra?) {
        cartListExtra = extra
    }

    /**
     * Loads the bag under this screen's name. On success the loaded cart becomes cart before
     * cartDataLD is posted.
     */
    fun getCartData(
        isWalletListShown: Boolean,
        isConvenienceFeeApplicable: Boolean,
        isRvpFeeApplicable: Boolean,
        isCodFeeApplicable: Boolean,
        requireInternalWalletPayload: Boolean,
        fraudReductionEnabled: Boolean
    ) {
        cartRepository.getCartData(SCREEN).into(cartDataLD, cartListError, "GetCartList") { setCart(it) }
    }

    fun getAllCartItems(source: String, isWalletListShown: Boolean) {
        // Same as the screen load, but uses the caller's source name and shares cartDataLD and
        // cartListError with it.
        cartRepository.getCartData(source).into(cartDataLD, cartListError, "GetCartList") { setCart(it) }
    }

    fun getCartV2(source: String) {
        getAllCartItems(source, true)
    }

    /** A guest's cart: loaded with the guest's guid, published to its own observers. */
    fun getNewGuId() {
        // The new guid is stored in CartSessionData only when it is non-null; a null guid leaves
        // the stored one untouched.
        cartRepository.getNewGuId(SCREEN).into(newGuIdLD, newGuidError, "NewGUIId") {
            it?.guid?.let { guid -> CartSessionData.setGuID(guid) }
        }
    }

    fun getNewCartId() {
        // The returned cart code becomes the session's cart id; a null code leaves the stored id
        // as it was.
        cartRepository.getNewCartId(SCREEN).into(newCartIdLD, newCartIdError, "NewCartId") {
            it?.code?.let { code -> CartSessionData.setCartID(code) }
        }
    }

    /** Merges the guest's bag into the signed-in user's; the guest guid is then forgotten. */
    fun mergeCartUser() {
        cartRepository.mergeCarts(SCREEN).into(mergeCartsLD, cartMergeError, "MergeCartList") {
            setCart(it)
            // The guid is cleared only after a successful merge and after the merged cart has
            // become cart.
            CartSessionData.setGuID(null)
        }
    }

    fun getEarnPoint() {
        cartRepository.getEarnPoint(SCREEN).into(earnPointsLD, earnPointError, "AJIOEarnPoint") {
            earnPointData = it
            // The amount falls back to 0f and knowMore falls back to a default KnowMore. For
            // example, a missing eligibleEarnAmount gives CartEarnPointData(0f, KnowMore()).
            cartEarnPointData = CartEarnPointData(it?.eligibleEarnAmount?.toFloat() ?: 0f,
                knowMore = it?.knowMore ?: CartEarnPointData.KnowMore())
        }
    }

    fun getAddresses() {
        // There is no onSuccess step, so the addresses reach the screen only through addressesLD
        // and are not kept here.
        cartRepository.getAddresses(SCREEN).into(addressesLD, addressesError, "GetAddresses")
    }

    fun getQuickView() {
        // A successful result replaces quickViewProduct.
        cartRepository.getQuickView(SCREEN).into(quickViewLD, quickViewError, "GteQuickView") {
            quickViewProduct = it
        }
    }

    /** The quick-view item at position is replaced by product once the bag is read again. */
    fun modifyDataQV(product: QuickViewProduct, position: Int) {
        positionQuickView = position
        quickViewProduct = product
        // The given product and position are stored at once, before the call. The result goes to
        // modifyDataQVLD and, unlike getQuickView, does not overwrite quickViewProduct.
        cartRepository.getQuickView(SCREEN).into(modifyDataQVLD, quickViewError, "GteQuickView")
    }

    fun showWishList(page: Int, pageSize: Int) {
        // A failure here is posted to cartListError, the same LiveData the cart loads use.
        cartRepository.showWishList(page, pageSize, SCREEN).into(showWishListLD, cartListError, "ShowWishList") {
            productsList = it
        }
    }

    fun loadWishlistEmptyCart() {
        // Collected directly rather than through into, because both the states and the handled
        // error go to the one wildcard-typed LiveData. Loads page 0 with 10 items.
        viewModelScope.launch {
            cartRepository.showWishList(0, 10, SCREEN).catch {
                showWishListEmptyCartMLD.value = ApiErrorRepo.handleApiException<ProductsList>(it, "ShowWishList", true, SCREEN, "Forward")
            }.collect {
                if (it.status == DataCallback.SUCCESS) productsList = it.data
                showWishListEmptyCartMLD.value = it
            }
        }
    }

    /**
     * Read again for every query, so a change of login state or of the stored ids between calls is
     * picked up. It may be null.
     */
    private fun cartId(): String? = CartSessionData.getAbsoluteCartId(isUserOnline())

    fun removeCoupon(voucherCode: String?) {
        val query = QuerySingleData()
        // The voucher code travels in the query's generic data field.
        query.data = voucherCode
        query.cartId = cartId()
        cartRepository.removeCoupon(query, SCREEN).into(removeCouponLD, removeCouponError, "RemoveCoupon")
    }

    fun deleteProductFromCart(entry: CartEntry) {
        // Recorded before the call, so that updateClosetListOnCartEntryDeletion can later match
        // the removed entry's base product.
        deleteEntry = entry
        val query = QuerySingleData()
        // A null entry number sends null data.
        query.data = entry.entryNumber?.toString()
        query.cartId = cartId()
        cartRepository.deleteProductFromCart(query, SCREEN).into(deleteProductFromCartLD, removeCartEntryError, "RemoveCartEntry")
    }

    fun updateItemCountForProduct(quantity: Int, entryNumber: Int, productCode: String) {
        val query = QueryCart()
        query.productCode = productCode
        query.quantity = quantity
        // The entry number is sent as a string.
        query.cartEntryNumber = entryNumber.toString()
        query.cartId = cartId()
        cartRepository.updateItemCountForProduct(query, SCREEN).into(updateItemCountLD, updateCartEntryError, "UpdateCartEntry")
    }

    /** An entry whose stock changed is sent again with the quantity the user chose. */
    fun updateCart(entry: UpdateCartEntry) {
        // A missing entry or product code ends the call silently: no request is made and nothing
        // is posted.
        val cartEntry = entry.entry ?: return
        val code = cartEntry.product?.code ?: return
        val query = QueryCart()
        query.productCode = code
        query.quantity = quantityToBeUpdated
        query.cartEntryNumber = cartEntry.entryNumber?.toString()
        query.cartId = cartId()
        cartRepository.updateItemCountForProduct(query, SCREEN)
            .into(cartEntryUpdateSelectedProductLD, updateCartEntryError, "UpdateCartEntry") {
                // On success the screen is told to refresh the bag through updateCartDataLD, in
                // addition to getting the posted entry.
                updateCartDataLD.value = true
            }
    }

    /**
     * The query carries only the product code and the cart id; no quantity or entry number is
     * sent.
     */
    private fun closetQuery(entry: CartEntry): QueryCart {
        val query = QueryCart()
        query.productCode = entry.product?.code
        query.cartId = cartId()
        return query
    }

    fun moveToCloset(entry: CartEntry) {
        closetEntry = entry
        // SCREEN is passed as both source arguments of moveToCloset.
        cartRepository.moveToCloset(closetQuery(entry), SCREEN, SCREEN).into(moveToClosetLD, addToClosetError, "AddtoCloset")
    }

    /** Adds closetEntry to the wishlist, then removes deleteEntry from the bag. */
    fun moveToClosetAndDelete(closetEntry: CartEntry, deleteEntry: CartEntry) {
        this.closetEntry = closetEntry
        this.deleteEntry = deleteEntry
        // The bag entry is deleted only after the wishlist save succeeds, so a failed save leaves
        // the item in the bag. The delete goes through deleteProductFromCart, which sets
        // deleteEntry again and posts to deleteProductFromCartLD.
        cartRepository.moveToCloset(closetQuery(closetEntry), SCREEN, SCREEN)
            .into(moveToClosetDeleteLD, addToClosetError, "AddtoCloset") {
                deleteProductFromCart(deleteEntry)
            }
    }

    /** Keeps the product added to the wishlist with its price at the time it was added. */
    fun addProductToClosetDb(productCode: String, price: String) {
        // Writes through the shared ClosetDaoHelper instance.
        ClosetDaoHelper.getInstance().addToDB(productCode, price)
    }

    /** The removed product leaves the bag's local lists. */
    fun deleteItemFromCartDao(productCode: String?) {
        if (productCode == null) return
        // Every entry with a matching code is removed, so two entries for the same product both
        // leave both lists.
        oosInventoryProduct.removeAll { it.product?.code == productCode }
        productsToBeUpdated.removeAll { it.product?.code == productCode }
    }

    fun sendCartItemRemovedEvent(entry: CartEntry) {
        // A new CartRepo is created for each event.
        CartRepo().sendCartItemRemovedEvent(entry)
    }

    /** After a delete the bag is read again; the removed item leaves the wishlist list too. */
    fun cartEntryDeleteSuccess(closetProducts: ProductsList?, reload: Boolean) {
        // The steps run in order: the wishlist list is trimmed, cartDeleteLD is posted, and then,
        // only when reload is true, the bag is loaded again under this screen's name.
        if (closetProducts != null) updateClosetListOnCartEntryDeletion(closetProducts)
        cartDeleteLD.value = true
        if (reload) getAllCartItems(SCREEN, true)
    }

    fun updateClosetListOnCartEntryDeletion(products: ProductsList): Boolean {
        // When deleteEntry was never set, code is null. Because of the non-null baseProduct check,
        // nothing is then removed and the result is false.
        val code = if (this::deleteEntry.isInitialized) deleteEntry.product?.baseProduct else null
        // The passed list is changed in place. The result is true only if at least one product was
        // removed, and false when the list is null. For example, a deleted base product "X" with
        // two "X" items removes both and returns true.
        return products.products?.removeAll { it.baseProduct != null && it.baseProduct == code } ?: false
    }

    fun loadProductSize(entry: CartEntry) {
        val query = QueryProductDetails()
        // The base product code is preferred; the entry's own product code is the fallback.
        query.productCode = entry.product?.baseProduct ?: entry.product?.code
        cartRepository.getProductSize(query, SCREEN).into(productSizeLD, sizeVariantError, "CartProductsSizeVariantAuth") {
            selectedSizeProduct = it
        }
    }

    /** The sizes the product is offered in, for the size dialog. */
    fun calculateSizeVariant(product: Product) {
        selectedSizeProduct = product
        // The first base option's options are used, then productOptionItems, then an empty list,
        // so observers never receive null.
        sizeProductOptionListLD.value = product.baseOptions?.firstOrNull()?.options
            ?: product.productOptionItems ?: emptyList()
    }

    /** The entries are split into those in stock and those to show as out of stock. */
    fun processCartData() {
        // Both lists are cleared first, so repeated calls do not add the same entries twice.
        oosInventoryProduct.clear()
        productsToBeUpdated.clear()
        cart?.entries?.forEach { entry ->
            val stock = entry.product?.stock
            // An entry with no stock information counts as in stock. For example, entries with
            // stock levels 3, 0 and none leave only the level-0 entry in the list.
            if (stock != null && stock.stockLevel <= 0) {
                oosInventoryProduct.add(entry)
            }
        }
        filterCartDataLD.value = true
    }

    fun processCart() {
        // filterCartDataLD is posted before updateCartDataLD.
        processCartData()
        updateCartDataLD.value = true
    }

    fun filterCartData(includeOutOfStock: Boolean, productCodes: ArrayList<String>?) {
        processCartData()
    }

    fun calculatePrice(selectedWallets: HashSet<String>, cart: Cart?) {
        internalWalletSelectedViews = selectedWallets
        // setNetPayable is called only when netPrice parses as a Float. For example, "1299.50"
        // becomes 1299.5f, while a missing or non-numeric value leaves the net payable unchanged.
        cart?.netPrice?.value?.toFloatOrNull()?.let { cart.setNetPayable(it) }
    }

    fun getAssuredGiftData(source: String, totalValue: String) {
        // With no cart id, no call is made and nothing is posted.
        val id = cartId() ?: return
        viewModelScope.launch {
            cartApiRepo.getAssuredGift(id, totalValue).catch {
                assuredGiftApiError.value = ApiErrorRepo.handleApiException(it, "AssuredGiftRequest", true, source, "Forward")
            }.collect {
                // Every emitted state overwrites the field and the LiveData with its data, not
                // only success states.
                cartAssuredGiftData = it.data
                cartAssuredGiftLD.value = it.data
            }
        }
    }

    fun getBulkDelete(source: String, cartGuid: String, screen: String?) {
        // A copy is taken before launching, so changes made to oosInventoryProduct while the loop
        // runs do not affect which entries are deleted.
        val entries = ArrayList(oosInventoryProduct)
        viewModelScope.launch {
            // The deletes run one after another: each entry's flow is fully collected before the
            // next delete starts.
            for (entry in entries) {
                val query = QuerySingleData()
                query.data = entry.entryNumber?.toString()
                query.cartId = cartGuid
                // catch finishes only this entry's flow, so a failed delete is reported and the
                // loop goes on with the next entry.
                cartRepository.deleteProductFromCart(query, source).catch {
                    bulkDeleteApiError.value = ApiErrorRepo.handleApiException(it, "CartBulkDelete", true, source, "Forward")
                }.collect { cartBulkDeleteLD.value = it }
            }
        }
    }

    fun getBulkMoveToWishList(source: String, skus: Any?) {
        // Runs the same step as getBulkMoveToWishListV2.
        moveOOSToWishList(source)
    }

    fun getBulkMoveToWishListV2(source: String, skus: Any?) {
        moveOOSToWishList(source)
    }

    private fun moveOOSToWishList(source: String) {
        // A copy is taken so that later changes to the shared list do not change this loop.
        val entries = ArrayList(oosInventoryProduct)
        viewModelScope.launch {
            for (entry in entries) {
                var saved = false
                cartRepository.moveToCloset(closetQuery(entry), source, source).catch {
                    bulkMoveToWishListApiError.value = ApiErrorRepo.handleApiException(it, "CartBulkMoveToWishList", true, source, "Forward")
                }.collect { if (it.status == DataCallback.SUCCESS) saved = true else cartBulkMoveToWishListLD.value = DataCallback.onFailed(it.error) }
                // The entry is deleted from the bag only when its save emitted a success. An
                // exception during the save is posted to bulkMoveToWishListApiError and leaves
                // saved false.
                if (!saved) continue
                val query = QuerySingleData()
                query.data = entry.entryNumber?.toString()
                // Unlike getBulkDelete, the cart id here comes from the session.
                query.cartId = cartId()
                cartRepository.deleteProductFromCart(query, source).catch {
                    bulkMoveToWishListApiError.value = ApiErrorRepo.handleApiException(it, "CartBulkMoveToWishList", true, source, "Forward")
                }.collect { cartBulkMoveToWishListLD.value = it }
            }
        }
    }

    fun loadOOSSimilar() {
        viewModelScope.launch {
            // The live list is passed, not a copy. A failure is only logged through
            // logApiException and is not posted to an error LiveData.
            cartRepository.loadOOSSimilarCart(SCREEN, oosInventoryProduct).catch {
                ApiErrorRepo.logApiException(it, "SimilarProductList_2", true, SCREEN, "Forward")
                similarProductsState.value = DataCallback.onSuccess(true)
            }.collect {
                setAnySimilarPresent(it)
                oosSimilarListLD.value = it
            }
        }
    }

    /** The out-of-stock wishlist product's bag entry, for the similar-items swap. */
    fun loadEddOOSSimilar(baseProduct: String?) {
        // A null baseProduct matches the first entry whose product or base product is null.
        oosSimilarLD.value = cart?.entries?.firstOrNull { it.product?.baseProduct == baseProduct }
    }

    fun onSimilarItemsLoaded(count: Int) {
        // Stores the count as given, which replaces the initial 0.
        similarOOSStatus = count
    }

    fun onSimilarItemClicked(index: Int, product: Product) {
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "similar products", "event", "similar product click", "${index + 1}-${product.code}", SCREEN
        )
    }

    fun pushOOSItemMoveToWishListClickEvent(productCode: String?) {
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "oos item interactions", "event", "move to wishlist", productCode, SCREEN
        )
    }

    fun pushRemoveOOSItemClickEvent(productCode: String?) {
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "oos item interactions", "event", "remove", productCode, SCREEN
        )
    }

    fun sendOosEvents() {
        // With an empty list, no event is sent.
        if (oosInventoryProduct.isEmpty()) return
        // Entries without a product code are skipped; for example, codes "A" and "B" are sent as
        // "A,B".
        val codes = oosInventoryProduct.mapNotNull { it.product?.code }.joinToString(",")
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "oos items", "event", "oos items shown", codes, SCREEN
        )
    }

    fun sendRTBAndCriteoEvents() {
        val codes = cart?.entries?.mapNotNull { it.product?.code }.orEmpty()
        // With no cart, or no entry that has a product code, no event is sent.
        if (codes.isEmpty()) return
        AnalyticsManager.getInstance().gtmEvents.gtmEventsToGaWithCategory(
            "bag", "event", "bag viewed", codes.joinToString(","), SCREEN
        )
    }

    /** Each bag product's code to its first image, for the coupon page. */
    fun buildProductImgUrlForCouponPage() {
        val map = HashMap<String, String>()
        cart?.entries?.forEach { entry ->
            val product = entry.product ?: return@forEach
            val url = product.images?.firstOrNull()?.url ?: return@forEach
            product.code?.let { map[it] = url }
        }
        imageMapLD.value = map
    }

    fun canDisplayWishlistCoachMarkInRevamp(): Boolean {
        // Returns true only while the stored flag is unset, and sets the flag at once, so the next
        // call returns false until setDisplayWishlistCoachMarkInRevamp(false) clears it.
        if (appPreferences.getCartWishlistCoachMarkInRevampFlow()) return false
        appPreferences.setCartWishlistCoachMarkInRevampFlow(true)
        return true
    }

    /** Records whether the bag's wishlist coach mark has been shown (it ends by tap, cancel or dismiss). */
    fun setDisplayWishlistCoachMarkInRevamp(isShown: Boolean) {
        appPreferences.setCartWishlistCoachMarkInRevampFlow(isShown)
    }

    fun collectSpcException(throwable: Throwable) {
        Timber.e(throwable)
        // The failure is logged and then reported through cartListError under the cart-list
        // request id, just like a failed cart load.
        cartListError.value = ApiErrorRepo.handleApiException(throwable, "GetCartList", true, SCREEN, "Forward")
    }

    fun collectSpcCard(result: DataCallback<Cart>) {
        // cart is replaced only on success, but every result is posted.
        if (result.status == DataCallback.SUCCESS) setCart(result.data)
        priceValidationLD.value = result
    }

    /**
     * Leaving the bag asks for the notification permission when the bag's flag is on and the bag
     * holds products, none of them out of stock.
     */
    fun shouldShowPermissionNudgeOnCartExit(isOutOfStock: Boolean): Boolean =
        com.vallelia.ajio.utility.ConfigUtils.isNotificationPermissionCartEnabled() &&
            !isOutOfStock && !cart?.entries.isNullOrEmpty()

    companion object {
        // Used as the source name for repository calls, as the screen name given to ApiErrorRepo
        // and as the last argument of the analytics events.
        private const val SCREEN = "bag screen"
    }
}
