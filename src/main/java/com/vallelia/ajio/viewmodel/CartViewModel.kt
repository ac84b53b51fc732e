/*
 * Holds the state of the shopping-cart screen and turns the server cart into a list for display.
 * Each network action passes one private MutableLiveData to CartRepo or AjioCashRepo, and the
 * screen observes the matching read-only LiveData. cartList instead follows the local database
 * once that database reports it has been created. After a Cart is assigned to cart, call
 * processCartData before getUiComponentList. processCartData moves in pending stock lists,
 * attaches promotions to entries, flags price drops against stored prices and recomputes savings,
 * and getUiComponentList reads those results. getUiComponentList then builds an ordered mix of
 * cart entries and numbered UiCartComponent markers for the adapter.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import android.text.TextUtils

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.entity.CartEntity
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import com.vallelia.ajio.data.repo.CartRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CODAvailable
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartConsumedEntry
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.calvitro.mobile.model.cart.CartModification
import com.vallelia.ajio.services.data.Cart.CartPromotion
import com.vallelia.ajio.services.data.Cart.CashPoint
import com.vallelia.ajio.services.data.Cart.UpdateCartEntry
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Order.EarnPoint
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.Product.QuickViewProduct
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.query.QueryAddress
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCartWithBundle
import com.vallelia.ajio.services.query.QueryCod
import com.vallelia.ajio.services.query.QueryGiftWrap
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.services.query.QuerySingleData
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.GAEcommerceUtil
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.cart.cartlist.UiCartComponent
import com.vallelia.ajio.view.myaccount.ajiocash.AjioCashRepo

import java.util.Collections

/**
 * Extends AndroidViewModel so getApplication() can be passed to createDb in init.
 */
class CartViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Local data
     */
    var productsList: ProductsList? = null
    var codAvailable: CODAvailable? = null
    var orderCode: String = ""
    var position = 0
    var entry: CartEntry = CartEntry()
    var quantityToBeUpdated: Int = 0
    var pincode: String = ""
    var cart: Cart? = null
    /**
     * Maps product code to a stored unit price, read from the local cart table. processCartData
     * loads it only when it is null or empty, so later runs keep comparing against the first
     * snapshot loaded by this instance.
     */
    private var mCartEntityDbMap: HashMap<String, Float>? = null
    /**
     * Reset to false at the start of each processCartData run and set true when any entry
     * qualifies as a price drop. getUiComponentList forces it back to false while
     * isPriceDroppedDismissed is true.
     */
    var isPriceDropped = false
    /**
     * Once true, it stays true until isPriceDroppedDismissed(false) is called, and every later
     * list build clears isPriceDropped.
     */
    var isPriceDroppedDismissed = false
    var isMoveToCloset = false
    /**
     * Pending out-of-stock entries that addOOSAndLowStockList copies into cart. The field is
     * cleared only after a non-empty list has been copied.
     */
    var oosList: ArrayList<CartEntry>? = null
    /**
     * Pending low-stock entries, handled the same way as oosList.
     */
    var lowStockList: ArrayList<CartEntry>? = null
    /**
     * JSON array of CartModification objects. populateOOSEntries parses it and then sets it to
     * null, so each assigned value is applied to the cart one time.
     */
    var outOfStockData: String? = null
    /**
     * When true, the next processCartData call sends the events built in sendCTEvent and resets
     * the flag, so each set produces one send.
     */
    var pushCleverTapEvent = false
    var showUI = false
    /**
     * API response observables
     */
    private val updateAddressObservable = MutableLiveData<DataCallback<NoModel>>()
    /**
     * Each private MutableLiveData here is handed to a repository call and exposed read-only
     * through the public property of the same name without the underscore.
     */
    private val _cartDataObservable = MutableLiveData<DataCallback<Cart>>()
    /**
     * getAnonymousCartData makes the same repository call as getCartData and differs only in this
     * target, so the two requests reach separate observers.
     */
    private val _anonymousCartDataObservable = MutableLiveData<DataCallback<Cart>>()
    private val _ajioCashObservable: MutableLiveData<DataCallback<CashPoint>> = MutableLiveData()
    private val _codAvailableObservable = MutableLiveData<DataCallback<CODAvailable>>()
    private val _orderDetailsObservable = MutableLiveData<DataCallback<CartOrder>>()
    private val _newCartIdObservable = MutableLiveData<DataCallback<CartIdDetails>>()
    private val _addToCartWithBundleObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _addToCartObservable = MutableLiveData<DataCallback<ProductStockLevelStatus>>()
    private val _newGuidObservable = MutableLiveData<DataCallback<CartIdDetails>>()
    private val _productSizeObservable = MutableLiveData<DataCallback<Product>>()
    private val _mergeCartsObservable = MutableLiveData<DataCallback<Cart>>()
    private val _quickViewObservable = MutableLiveData<DataCallback<QuickViewProduct>>()
    private val _removeCouponObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _addGiftWrapObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _removeGiftWrapObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _deleteProductFromCartObservable = MutableLiveData<DataCallback<NoModel>>()
    private val _updateItemCountForProductObservable = MutableLiveData<DataCallback<UpdateCartEntry>>()
    private val _earnPointsObservable = MutableLiveData<DataCallback<EarnPoint>>()
    /**
     * Public Properties (observables for APIs)
     */
    val anonymousCartDataObservable: LiveData<DataCallback<Cart>> = _anonymousCartDataObservable
    val cartDataObservable: LiveData<DataCallback<Cart>> = _cartDataObservable
    val ajioCashObservable: LiveData<DataCallback<CashPoint>> = _ajioCashObservable
    val codAvailableObservable: LiveData<DataCallback<CODAvailable>> = _codAvailableObservable
    val orderDetailsObservable: LiveData<DataCallback<CartOrder>> = _orderDetailsObservable
    val addToCartObservable: LiveData<DataCallback<ProductStockLevelStatus>> = _addToCartObservable
    val addToCartWithBundleObservable: LiveData<DataCallback<NoModel>> = _addToCartWithBundleObservable
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = _newCartIdObservable
    val newGuidObservable: LiveData<DataCallback<CartIdDetails>> = _newGuidObservable
    val productSizeObservable: LiveData<DataCallback<Product>> = _productSizeObservable
    val quickViewObservable: LiveData<DataCallback<QuickViewProduct>> = _quickViewObservable
    val deleteProductFromCartObservable: LiveData<DataCallback<NoModel>> = _deleteProductFromCartObservable
    val removeCouponObservable: LiveData<DataCallback<NoModel>> = _removeCouponObservable
    val addGiftWrapObservable: LiveData<DataCallback<NoModel>> = _addGiftWrapObservable
    val removeGiftWrapObservable: LiveData<DataCallback<NoModel>> = _removeGiftWrapObservable
    val updateItemCountForProductObservable: LiveData<DataCallback<UpdateCartEntry>> = _updateItemCountForProductObservable
    val mergeCartsObservable: LiveData<DataCallback<Cart>> = _mergeCartsObservable
    val earnPointsObservable: LiveData<DataCallback<EarnPoint>> = _earnPointsObservable
    /**
     * Emits the shared ABSENT value until the database reports it is created, then emits the DAO's
     * list of stored cart rows.
     */
    var cartList: LiveData<List<CartEntity>>
    /**
     * Private Properties
     */
    private var mCartRepo: CartRepo? = null
    private var mAjioCashRepo: AjioCashRepo? = null
    var earnPointData :EarnPoint?=null
    init {
        val appDatabase = DatabaseCreator.getInstance()
        // switchMap drops the previous source on each new isDatabaseCreated value, so observers
        // see ABSENT while the flag is false and loadAllCarts after it turns true.
        cartList = appDatabase.isDatabaseCreated.switchMap { isDbCreated ->
            if (!isDbCreated) {
                return@switchMap ABSENT
            } else {
                return@switchMap appDatabase.getDatabase()!!.CartDao().loadAllCarts()
            }
        }
        // Called after cartList is wired, so any change it makes to isDatabaseCreated reaches the
        // switchMap above.
        appDatabase.createDb(getApplication(), null)
        // Both repositories start null, so these checks always pass here and each instance gets
        // its own repositories.
        if (mCartRepo == null)
            mCartRepo = CartRepo()
        if (mAjioCashRepo == null) {
            mAjioCashRepo = AjioCashRepo()
        }

    }

    companion object {
        /**
         * One holder with a null value, shared by every instance whose database is not yet
         * created. Because it is a var in the companion object, reassigning it changes the
         * fallback for all instances.
         */
        var ABSENT = MutableLiveData<List<CartEntity>>().apply { value = null }
    }


    /**
     * Get new CartId
     */
    fun getNewCartId() = mCartRepo?.getNewCartId(_newCartIdObservable)

    /**
     * Remove CartId
     */
    fun removeCartID() = mCartRepo?.removeCartId()

    /**
     * Remove GuId
     */
    fun removeGuID() = mCartRepo?.removeGuID()

    /**
     * Get quick view products
     */
    fun getQuickView() = mCartRepo?.getQuickView(_quickViewObservable)

    /**
     * Get new Guid
     */
    fun getNewGuId() = mCartRepo?.getNewGuId(_newGuidObservable)


    fun getEarnPoint(){
        // Passes an empty string as the first argument; the result arrives on
        // earnPointsObservable.
        mAjioCashRepo?.getEarnPoints("",_earnPointsObservable)
    }
    /**
     * Get cart details
     */
    fun getCartData() {
        mCartRepo?.getCartData(_cartDataObservable)
    }

    /**
     * Get cart details
     */
    fun getAnonymousCartData() {
        mCartRepo?.getCartData(_anonymousCartDataObservable)
    }

    /**
     * Client side logic for adding objects to be displayed to a list and send to adapter
     */
    fun getUiComponentList(): List<Any> {

        // Components are appended in display order. The banner is inserted at index 0, which is
        // the start because the list is still empty at that point.
        val uiCartComponentList = ArrayList<Any>()

        cart?.let { cart ->
            if (isPriceDroppedDismissed) {
                // This reset runs on every build, so a dismissed banner stays hidden even after
                // processCartData finds a new drop.
                isPriceDropped = false
            }
            if (!TextUtils.isEmpty(cart.freeDeliveryBannerUrl)) {
                uiCartComponentList.add(0, UiCartComponent(1, cart.freeDeliveryBannerUrl))
            }
            if (isPriceDropped) {
                uiCartComponentList.add(UiCartComponent(11, null))
            }

            if (cart.mergedCartEntries.isNotEmpty()) {
                uiCartComponentList.add(UiCartComponent(3, null))
            }

            if (cart.lowStockCartEntries.isNotEmpty()) {
                uiCartComponentList.add(UiCartComponent(5, null))
            }

            // Chcek to avoid Null Pointer Exception
            if (cart.entries == null || cart.entries.size <= 0 || cart.bagTotal <= 0) {
                // A cart with no entries, or with a bagTotal of zero or less, shows only the
                // out-of-stock block and never lists its entries. The type 2 marker is added only
                // when entries are null or empty, so a cart with entries but a bagTotal of 0 gets
                // the block without that marker.
                populateOOSEntries(uiCartComponentList)

                if (cart.entries == null || cart.entries.isEmpty()) {
                    GTMUtil.pushScreenInteractionEvent("Empty Cart_Impression","Empty Cart_Impression",GTMUtil.getScreenName())
                    uiCartComponentList.add(UiCartComponent(2, null))
                }
            } else {
                // The out-of-stock block always comes before the entries. Entries are added as
                // CartEntry objects, unwrapped, so the adapter receives both CartEntry and
                // UiCartComponent items.
                populateOOSEntries(uiCartComponentList)
                uiCartComponentList.addAll(cart.entries)
                // The remote-config flag only swaps types 8 and 6. With it on the order is 7, 8,
                // 6, 9; with it off it is 7, 6, 8, 9. Type 7 appears only when the cart offers
                // gift wrap.
                if (isCouponFooter()) {
                    if (cart.isDisplayGiftWrapOption) {
                        uiCartComponentList.add(UiCartComponent(7, null))
                    }
                    uiCartComponentList.add(UiCartComponent(8, null))
                    uiCartComponentList.add(UiCartComponent(6, null))
                    uiCartComponentList.add(UiCartComponent(9, null))
                } else {
                    if (cart.isDisplayGiftWrapOption) {
                        uiCartComponentList.add(UiCartComponent(7, null))
                    }
                    uiCartComponentList.add(UiCartComponent(6, null))
                    uiCartComponentList.add(UiCartComponent(8, null))
                    uiCartComponentList.add(UiCartComponent(9, null))
                }
            }

        } ?: run {
            // A null cart is handled like an empty one: the same impression event is sent and the
            // same type 2 marker is added.
            GTMUtil.pushScreenInteractionEvent("Empty Cart_Impression","Empty Cart_Impression",GTMUtil.getScreenName())
            uiCartComponentList.add(UiCartComponent(2, null))
        }
        return uiCartComponentList
    }

    /**
     * Non-empty pending lists replace the cart's lists through the setters and are then cleared.
     * Null or empty pending lists leave the cart unchanged, and an empty list stays pending. Does
     * nothing when cart is null.
     */
    private fun addOOSAndLowStockList() {
        cart?.let { cart ->
            oosList?.let { list ->
                if (list.isNotEmpty()) {
                    cart.setOosCartEntries(list)
                    oosList = null
                }
            }

            lowStockList?.let { list ->
                if (list.isNotEmpty()) {
                    cart.setLowStockCartEntries(list)
                    lowStockList = null
                }
            }
        }
    }

    fun isCouponFooter(): Boolean {
        // Read from remote config on every call, so a refreshed config changes the footer order on
        // the next build.
        return ConfigManager.getInstance(AJIOApplication.getContext()).configProvider.getBoolean("cart_coupon_footer")
    }

    /**
     * Merges outOfStockData into cart.oosCartEntries and marks matching cart entries. It then
     * appends the type 4 marker if the cart holds any out-of-stock entries, including ones added
     * on earlier runs.
     */
    private fun populateOOSEntries(uiCartComponentList: ArrayList<Any>) {
        cart?.let { cart ->
            var isCartEntrysame: Boolean
            if (!TextUtils.isEmpty(outOfStockData)) {
                var list1: ArrayList<CartModification> = ArrayList<CartModification>();
                val list2 = JsonUtils.fromJsonArray(outOfStockData, CartModification::class.java)
                // The !! requires the parse to return a non-null list; a null result throws here.
                list1.addAll(list2!!)

                for (modification in list1) {
                    val entries = cart.entries?.size ?: 0
                    // With n entries this is 0..n-1; when n is 0 the range is 0..-1, which is
                    // empty, so the scan is skipped.
                    for (i in 0..(entries.minus(1))) {
                        val entry = cart.entries.get(i)
                        // Skips the pair when either side lacks a product or the modification's
                        // product code is empty, so codes are compared only when both exist.
                        if (entry == null || entry.product == null || modification.entry == null || modification.getEntry().product == null
                                || TextUtils.isEmpty(modification.entry.product.code)) {
                            continue
                        }
                        val product = modification.getEntry().product
                        if (product.code.equals(entry.product.code)) {
                            // Only the first cart entry with the same product code gets status
                            // "1"; break stops the scan, so later entries with that code keep
                            // their status.
                            entry.status = "1"
                            break
                        }
                    }
                    if (modification.entry == null) {
                        continue
                    }
                    // Adds the modification's entry unless an entry with the same product code is
                    // already listed, so each product is recorded and tracked once. For example,
                    // modifications for A, A and B give two out-of-stock entries, A and B, and two
                    // tracking calls.
                    if (cart.oosCartEntries.size == 0) {
                        cart.oosCartEntries.add(modification.entry)
                        GAEcommerceUtil.trackCustomDimension(2, modification.entry.product.code, "inventory", "outOfStock", GTMUtil.getScreenName())
                    } else {
                        isCartEntrysame = false
                        for (i in 0..(cart.oosCartEntries.size - 1)) {
                            if (cart.oosCartEntries.get(i).product.code.equals(modification.entry.product.code)) {
                                isCartEntrysame = true
                                break
                            }
                        }

                        if (!isCartEntrysame) {
                            cart.oosCartEntries.add(modification.entry)
                            GAEcommerceUtil.trackCustomDimension(2, modification.entry.product.code, "inventory", "outOfStock", GTMUtil.getScreenName())
                        }
                    }
                }
                // Cleared after parsing so the same JSON is not applied twice. If cart is null
                // this block never runs and the data stays pending.
                outOfStockData = null
            }
            if (cart.oosCartEntries.size > 0) {
                uiCartComponentList.add(UiCartComponent(4, null))
            }
        }
    }

    /**
     * Only isPriceDropped is reset when cart or its entries are null; every other step needs
     * entries.
     */
    fun processCartData() {
        isPriceDropped = false
        cart?.entries?.let {

            if (UiUtils.isCartPriceDropEnable()) {
                // The stored-price map is read before writeCartToDB replaces the table's rows, so
                // it holds values saved on an earlier run, not this cart's prices.
                if (mCartEntityDbMap == null || mCartEntityDbMap!!.isEmpty()) {
                    mCartEntityDbMap = CartDaoHelper.getCartDaoHelper().getAllCartEntity()
                }
                // Replaces all stored rows with the current entries, which become the baseline for
                // any map loaded later.
                writeCartToDB(cart)
            }
            if(pushCleverTapEvent) {
                sendCTEvent()
                pushCleverTapEvent = false
            }
            val promotions = HashMap<Int, LinkedHashSet<CartPromotion>>()

            // Runs on every call, so lists assigned since the last run are moved into this cart.
            addOOSAndLowStockList()
            // processPromotions adds coupon promotions first and product promotions after them, so
            // each entry's insertion-ordered set lists coupons first.
            val globalHashMap = processPromotions(cart, promotions)

            // Injecting product promotions inside their respective cartentries
            cart?.let { cart ->
                val size = cart.entries.size

                // Entries with a null entryNumber are skipped and left as they are.
                for (i in 0 until size) {
                    val entry = cart.entries[i]
                    if(entry !=null && entry.entryNumber !=null) {
                        if (globalHashMap.get(entry.entryNumber) != null) {
                            // The set is copied into a new list, so later changes to the map do
                            // not reach the entry.
                            entry.allPromotionsList = ArrayList(globalHashMap.get(entry.entryNumber)!!)
                        }
                        if(entry.product !=null) {
                            entry.product.populate()
                        }
                        // Every restored product code equal to this entry's code adds the entry to
                        // mergedCartEntries, so a code listed twice adds the entry twice.
                        if (cart?.restoredProducts != null) {
                            for (a in 0 until cart.restoredProducts.size) {
                                if (entry.product.code.equals(cart?.restoredProducts!!.get(a) as String)) {
                                    cart?.mergedCartEntries?.add(entry)
                                }
                            }
                        }

                        if (UiUtils.isCartPriceDropEnable()) {
                            var amountBeforeDiscount = 0f
                            var originalProductPrice = 0f
                            // Both values stay 0 unless quantity, product, wasPriceData and a
                            // non-empty base price all exist. amountBeforeDiscount then holds the
                            // quantity, and originalProductPrice holds base price times quantity.
                            if (entry.quantity != null && entry.product != null && entry.product.wasPriceData != null && !TextUtils.isEmpty(entry.basePrice.value)) {
                                amountBeforeDiscount = entry.quantity!!.toFloat()
                                originalProductPrice = Utility.parseFloatValue(entry.basePrice.value) * entry.quantity!!
                            }

                            var voucherPromoAmt = 0f
                            if (!TextUtils.isEmpty(entry.voucherPromoAmt)) {
                                voucherPromoAmt = Utility.parseFloatValue(entry.voucherPromoAmt)
                            }

                            var multiItemPromoAmt = 0f
                            if (!TextUtils.isEmpty(entry.multiItemPromoAmt)) {
                                multiItemPromoAmt = Utility.parseFloatValue(entry.multiItemPromoAmt)
                            }

                            // Subtracts the coupon and multi-item discounts from the original
                            // total before comparing.
                            originalProductPrice = originalProductPrice - voucherPromoAmt - multiItemPromoAmt
                            var currentProductPrice: Float
                            // With a stored price, the current price is quantity times the stored
                            // unit price. Without one it equals the original price, so the
                            // difference is 0.
                            if (mCartEntityDbMap!!.get(entry.product.code) != null) {
                                currentProductPrice = amountBeforeDiscount * mCartEntityDbMap!!.get(entry.product.code)!!
                            } else {
                                currentProductPrice = originalProductPrice

                            }

                            // Example: quantity 2, base price 500, stored price 600, no discounts.
                            // Original is 1000, current is 1200 and the difference is 200, which
                            // is over 100, so priceDrop becomes 200. A stored price of 530 gives a
                            // difference of 60, which is 6 percent of 1000 and also qualifies.
                            val priceDifference = currentProductPrice - originalProductPrice
                            if (priceDifference > 100f || (priceDifference * 100 / originalProductPrice) > 5f) {

                                // An entry with any coupon or multi-item discount never gets a
                                // price drop, even when the threshold is met.
                                if (voucherPromoAmt == 0f && multiItemPromoAmt == 0f) {
                                    entry.priceDrop = priceDifference.toInt()
                                    isPriceDropped = true

                                }
                            }
                        }
                        cart.entries[i] = entry
                    }
                }
                // Savings are recomputed once, after every entry has been updated.
                setBagSavingsInCart()
            }
        }
    }

    /**
     * Empties the stored cart table on every call and adds entries back only when the cart has at
     * least one.
     */
    private fun writeCartToDB(cart: Cart?) {
        if (cart == null || cart.entries == null || cart.entries.size <= 0) {
            CartDaoHelper.getCartDaoHelper().deleteAllProducts()
        } else {
            CartDaoHelper.getCartDaoHelper().deleteAllProducts()
            CartDaoHelper.getCartDaoHelper().addAllCartEntries(cart.entries)
        }
    }

    /**
     * Gives every entry that has an entryNumber one CartPromotion per applied voucher, keyed by
     * entryNumber. A voucher counts as applied to an entry when voucherPromoAmt parses above zero,
     * or when the voucher messages, joined with spaces and lowercased, contain "best price".
     */
    private fun processAppliedCouponPromotions(cart: Cart, promotionMap: HashMap<Int, LinkedHashSet<CartPromotion>>) {
        val appliedVouchers = cart.appliedVouchers

        if (appliedVouchers != null && appliedVouchers.size > 0) {
            for (i in 0 until cart.entries.size) {
                val entry = cart.entries[i]
                if (entry != null && entry.entryNumber != null) {

                    // Reuses the entry's existing set so promotions already stored under that key
                    // are kept.
                    var coupons = promotionMap[entry.entryNumber]
                    if (coupons == null) {
                        coupons = LinkedHashSet()
                    }

                    for (k in 0 until appliedVouchers.size) {
                        // A new CartPromotion is built for each entry, so the applied flag is set
                        // separately per entry.
                        val promotion = CartPromotion(appliedVouchers.get(k))
                        promotion.setCouponCode(true)

                        if (Utility.parseFloatValue(entry.voucherPromoAmt) > 0f) {
                            promotion.setApplied(true)
                        } else if (!entry.voucherMessages.isNullOrEmpty() && entry.voucherMessages.joinToString(" ").lowercase().contains("best price")) {
                            promotion.setApplied(true)
                        } else {
                            promotion.setApplied(false)
                        }
                        coupons.add(promotion)
                    }
                    promotionMap[entry.entryNumber] = coupons
                }
            }
        }
    }

    /**
     * Returns the same map it was given, filled in; a null cart or null entries return it
     * unchanged. Applied product promotions come first in the combined list, followed by the
     * sorted potential ones. Each promotion is added to the set of every in-range consumed entry,
     * keyed by orderEntryNumber.
     */
    fun processPromotions(cart: Cart?, promotionMap: HashMap<Int, LinkedHashSet<CartPromotion>>): HashMap<Int, LinkedHashSet<CartPromotion>> {
        if (cart == null || cart.entries == null) {
            return promotionMap
        }

        processAppliedCouponPromotions(cart, promotionMap)

        val promotions = ArrayList<CartPromotion>()
        promotions.addAll(if (cart.appliedProductPromotions == null) ArrayList() else cart.appliedProductPromotions)

        // Positions below this count are applied promotions, so only they get setApplied(true).
        // For example, 2 applied and 3 potential promotions mark indexes 0 and 1; indexes 2 to 4
        // keep their flags.
        val appliedProductPromotionSize = promotions.size
        if (cart.potentialProductPromotions != null) {
            // Sorts the cart's own list in place, so the cart's potential promotions remain sorted
            // after this call.
            Collections.sort(cart.potentialProductPromotions)
            promotions.addAll(cart.potentialProductPromotions)
        }
        for (i in 0 until promotions.size) {
            val promotion = promotions[i]
            if (promotion != null && promotion.consumedEntires != null) {
                for (j in 0 until promotion.consumedEntires.size) {
                    val consumedEntry: CartConsumedEntry = promotion.consumedEntires[j]
                    if (consumedEntry != null) {
                        val orderEntryNumber = consumedEntry.orderEntryNumber
                        // Skips consumed entries whose index is past the end of the entry list;
                        // with 3 entries, orderEntryNumber 3 is ignored. setApplied runs only
                        // after this check, so an applied promotion whose consumed entries are all
                        // out of range keeps its previous flag.
                        if (cart.entries.size > orderEntryNumber) {
                            if (i < appliedProductPromotionSize) {
                                promotion.setApplied(true)
                            }
                            var promotions1: LinkedHashSet<CartPromotion>?
                            if (promotionMap.get(orderEntryNumber) == null) {
                                // Creates the set the first time this entry number is seen, then
                                // reads it back below for the add.
                                promotions1 = LinkedHashSet()
                                promotionMap.put(orderEntryNumber, promotions1)
                            }
                            promotions1 = promotionMap.get(orderEntryNumber)
                            promotions1!!.add(promotion)
                        }
                    }
                }
            }
        }
        return promotionMap
    }

    /**
     * Builds comma-separated lists of product code, MRP, base price, brand and base product code,
     * in entry order. It sends them as "Coupon_Applied" through getCleverTapInstance, then as
     * "Coupon_applied" through trackAppsFlyerEvent.
     */
    private fun sendCTEvent() {
        if (cart == null || cart?.entries == null) {
            return
        }
        cart?.let { c ->
            val entries = c.entries
            val skus = StringBuilder()
            val productMRP = StringBuilder()
            val finalPrice = StringBuilder()
            val brand = StringBuilder()
            val baseProductCode = StringBuilder()
            var i = 0
            while (i < entries.size) {

                val entry = entries[i]
                val product = entry.product

                skus.append(product.code)
                // MRP is written as an empty value when wasPriceData is null, so positions still
                // line up with the other lists.
                productMRP.append(product.wasPriceData?.value ?: "")
                finalPrice.append(entry.basePrice.value)
                brand.append(product.brandName)
                // Falls back to the product's own code when there is no base product.
                if (product.baseProduct == null) {
                    baseProductCode.append(product.code)
                } else {
                    baseProductCode.append(product.baseProduct)
                }

                // A separator goes after every item except the last, so two entries A and B give
                // "A,B".
                if (i != entries.size - 1) {
                    skus.append(",")
                    productMRP.append(",")
                    finalPrice.append(",")
                    brand.append(",")
                    baseProductCode.append(",")
                }
                i++
            }

            val map = HashMap<String, Any>()
            val skuCodeKey = "SKU"
            map[skuCodeKey] = skus.toString()
            val itemCountKey = "Item_count"
            map[itemCountKey] = c.totalItems
            val mrpKey = "MRP"
            map[mrpKey] = productMRP.toString()
            val finalPriceKey = "Final_price"
            map[finalPriceKey] = finalPrice.toString()
            val brandKey = "Brand"
            map[brandKey] = brand.toString()
            val appliedVouchers = c.appliedVouchers

            // Only the first applied voucher's code is reported.
            if (c.appliedVouchers != null && appliedVouchers.size > 0) {
                val couponData = appliedVouchers.get(0)
                if (couponData != null && couponData.voucherCode != null) {
                    val couponNameKey = "Coupon_code"
                    map[couponNameKey] = couponData.voucherCode
                }
            }
            val totalCartPriceKey = "Cart_value"
            // Cart_value is sent as a Double parsed from totalPrice.value.
            map[totalCartPriceKey] = java.lang.Double.parseDouble(c.totalPrice.value)
            val cleverTapEventKey = "Coupon_Applied"
            AJIOApplication.getCleverTapInstance()?.pushEvent(cleverTapEventKey, map)
            // The same map is reused for the second event. SKU and Final_price are removed and
            // af_content_id and af_price are added. Item_count, MRP, Brand, Cart_value and any
            // Coupon_code carry over, and af_price holds the same list that Final_price held.
            map.remove(skuCodeKey)
            val afContentIdPKey = "af_content_id"
            map[afContentIdPKey] = baseProductCode.toString()
            map.remove(finalPriceKey)
            val afPricePKey = "af_price"
            val price = finalPrice.toString()
            map[afPricePKey] = price

            val appFlyerEventKey = "Coupon_applied"
            AJIOApplication.trackAppsFlyerEvent(appFlyerEventKey, map)
        }
    }

    /**
     * Returns base price times quantity minus voucher and multi-item discounts, formatted, or the
     * free string when the result is zero or below. Example: base 499, quantity 2, voucher 100
     * gives 998 minus 100, which is 898. If the base figures are missing the total starts at 0, so
     * any discount makes it free.
     */
    private fun setPriceInfo(entry: CartEntry): String {
        var priceInfo = 0f

        var priceTemp = 0f
        if (entry.quantity != null && entry.product != null && entry.product.wasPriceData != null && !TextUtils.isEmpty(entry.basePrice.value)) {
            val priceBeforeDiscount = Utility.parseFloatValue(entry.product.wasPriceData.value)
            val quantity = entry.quantity!!.toInt()
            priceTemp = (Utility.parseFloatValue(entry.basePrice.value) * entry.quantity!!).toFloat()
        }

        priceInfo = priceTemp
        var voucherPromoAmt = 0f
        if (!TextUtils.isEmpty(entry.voucherPromoAmt)) {
            voucherPromoAmt = Utility.parseFloatValue(entry.voucherPromoAmt)
        }

        var multiItemPromoAmt = 0f
        if (!TextUtils.isEmpty(entry.multiItemPromoAmt)) {
            multiItemPromoAmt = Utility.parseFloatValue(entry.multiItemPromoAmt)
        }

        priceInfo = priceInfo - voucherPromoAmt - multiItemPromoAmt

        var priceInfoText = if (priceInfo <= 0.0f)
            UiUtils.getString(R.string.free)
        else
            UiUtils.getRsFormattedString(priceInfo)
        return priceInfoText
    }

    /**
     * Returns the value of the size qualifier inside the product's size-variant option. A later
     * match overwrites an earlier one; the result is trimmed, and it is empty when nothing matches
     * or baseOptions is null.
     */
    private fun setSizeValue(entry: CartEntry): String {
        var selectedVariantValue: String = ""

        val baseOptions = entry.product.baseOptions
        if (baseOptions != null) {
            for (index in 0 until baseOptions.size) {
                val option = baseOptions[index]
                if (option != null && UiUtils.getString(R.string.size_variant_option).equals(option.variantType)) {
                    for (qualifier in option.selected?.variantOptionQualifiers.orEmpty()) {
                        if (qualifier != null && UiUtils.getString(R.string.size_variant_name).equals(qualifier.name)) {
                            selectedVariantValue = qualifier.value
                        }
                    }
                }
            }
        }
        return selectedVariantValue.trim()
    }

    /**
     * Assign variables for product size in the quick view entity to be populated in the adapter
     */
    fun modifyData(data: QuickViewProduct, position: Int) {

        // For each cart entry, every quick-view product with the same code gets that entry's price
        // text, size, quantity and, when non-empty, brand name. index counts positions in
        // data.products, and selectedIndex is set for products matching the entry whose
        // entryNumber equals position; the last match wins. map is called only for these side
        // effects.
        cart?.let { cart ->

            for (cartItem in cart.entries) {
                var isSelectedItem = cartItem.entryNumber != null && cartItem.entryNumber == position
                var index = 0
                val cartItemCode = cartItem.product.code
                data.products.map {
                    if (it.code.equals(cartItemCode)) {
                        it.price.formattedValue = setPriceInfo(cartItem)
                        it.selectedSize = setSizeValue(cartItem)
                        it.quantity = cartItem.quantity
                        if (isSelectedItem) {
                            data.selectedIndex = index
                        }
                        if(cartItem.product !=null &&
                                !TextUtils.isEmpty(cartItem.product.brandName))
                            it.brandName = cartItem.product?.brandName
                    }
                    index++
                }
            }
        }
    }

    /**
     * Call API to remove the applied coupon
     */
    fun removeCoupon(couponCode: String) {
        // The coupon code is sent wrapped in a QuerySingleData.
        mCartRepo?.removeCoupon(QuerySingleData().apply { data = couponCode }, _removeCouponObservable)
    }

    /**
     * Call API to remove gift wrap
     */
    fun removeGiftWrap() = mCartRepo?.removeGiftWrap(_removeGiftWrapObservable)

    /**
     * Call API to merge carts
     */
    fun mergeCartUser() = mCartRepo?.mergeCarts(_mergeCartsObservable)

    /**
     * Call API to get product size list
     */
    fun loadProductSize(entry: CartEntry) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = entry.product.code
        // Only the entry's product code is sent.
        mCartRepo?.getProductSize(queryProductDetails, _productSizeObservable)
    }

    /**
     * Call API to Add Gift Wrap
     */
    fun addGiftWrap(recepient: String, sender: String, message: String) {
        val giftWrap = QueryGiftWrap().apply {
            this.message = message
            recipientName = recepient
            ownName = sender
        }

        mCartRepo?.addGiftWrap(giftWrap, _addGiftWrapObservable)
    }

    /**
     * Call API to Get Deatils Order from Order Code
     */
    fun getOrderDetails(orderCode: String) {
        mCartRepo?.getOrderDetails(QuerySingleData().apply { data = orderCode }, _orderDetailsObservable)
    }

    /**
     * Call API to Get COD Availability
     */
    fun getCODAvailbilityCheck(pinCode: String) {
        // The pin code is sent as the cod field of QueryCod.
        mCartRepo?.getCODAvailbilityCheck(QueryCod().apply { cod = pinCode }, _codAvailableObservable)
    }

    /**
     *  Call API to Select Items and Add to Cart, Auto Update the Quantity
     */
    fun addToCart(productCode: String, quantity: Int) {
        mCartRepo?.addToCart(QueryCart().apply {
            this.productCode = productCode
            this.quantity = quantity
        }, _addToCartObservable)
    }

    /**
     *  Call API to add product with bundle to cart
     */
    fun addToCartWithBundle(queryCartWithBundle: QueryCartWithBundle) {
        mCartRepo?.addToCartWithBundle(queryCartWithBundle, _addToCartWithBundleObservable)
    }

    /**
     *  Call API to update the quantity of a cart entry
     */
    fun updateItemCountForProduct(quantity: Int, cartEntryNumber: Int, productCode: String) {
        mCartRepo?.updateItemCountForProduct(QueryCart().apply {
            // The entry number is sent as a string.
            this.cartEntryNumber = cartEntryNumber.toString()
            this.quantity = quantity
            this.productCode = productCode
        }, _updateItemCountForProductObservable)
    }

    fun deleteProductFromCart(cartEntry: CartEntry) {
        val querySingleData = QuerySingleData()
        // The !! requires a non-null entryNumber and throws otherwise; the number is sent as a
        // string.
        querySingleData.setData(cartEntry.entryNumber!!.toString())
        mCartRepo?.deleteProductFromCart(querySingleData, _deleteProductFromCartObservable)
    }

    fun updateAddress(query: QueryAddress) {
        mCartRepo?.updateAddress(query, updateAddressObservable)
    }

    private fun setBagSavingsInCart() {
        // AppUtils.setTotalSavings is called only when cart and its entries exist.
        if (cart == null || cart?.entries == null) {
            return;
        }
        cart?.let {
            AppUtils.setTotalSavings(it)
        }
    }

    fun isPriceDroppedDismissed(isPriceDroppedDismissed: Boolean) {
        // Passing false lets the price-drop banner show again once processCartData flags a drop.
        this.isPriceDroppedDismissed = isPriceDroppedDismissed
    }

    fun sendCartItemRemovedEvent(deletedCartEntry: CartEntry) {
        val finalizedProducer = deletedCartEntry.product
        // The !! requires a non-null quantity. Also passes the base price value, the brand, false
        // and the "Bag Screen" label.
        GAEcommerceUtil.pushAddRemoveCartItem(finalizedProducer.code, finalizedProducer.name, deletedCartEntry.quantity!!, deletedCartEntry.basePrice.value, finalizedProducer.brandName, false, "Bag Screen")
    }
}
