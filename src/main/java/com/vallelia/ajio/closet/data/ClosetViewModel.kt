/*
 * Fills a set of LiveData streams for a saved-products (closet) screen and its home card, drawing
 * on network repos, local DAO helpers, an in-memory object cache and app preferences. The repo
 * passed to the constructor decides which of two lateinit repos can be used, and every method that
 * delegates to one of them needs the matching repo type. Rx subscriptions go into
 * compositeDisposable, which onCleared clears, and results are posted with setValue after moving
 * to the main thread. The class also keeps a per-day click count for the home card as JSON in
 * preferences, moves price-dropped items to the top of the list, and sends analytics events.
 * addToCartFromClosetAnalytics reads selectedSizeProduct, so that field has to be set before it is
 * called.
 */
package com.vallelia.ajio.closet.data

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import com.vallelia.ajio.data.database.entity.SharedWithMe
import com.vallelia.ajio.data.model.ClosetComponentTimeTrack
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.ClosetRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.HalfCardWishListRepo
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.utility.ObjectCache
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppLogger
import unnamed.ConfigUtils

/**
 * The constructor repo is sorted by its runtime type in init; a BaseRepo that is neither type
 * leaves both lateinit repos unset.
 */
class ClosetViewModel(val repo: BaseRepo) : ViewModel() {
    /**
     * Created here rather than passed in, so both addToCart paths and getNewCartId work whatever
     * repo the view model was built with.
     */
    private val cartApiRepo: CartApiRepo = CartApiRepo()
    /**
     * Shared by both addToCart overloads, so observers cannot tell which path produced a result.
     */
    private val addToCartObservable: MutableLiveData<DataCallback<ProductStockLevelStatus>> = MutableLiveData()
    private lateinit var mHalfCardWishListRepo: HalfCardWishListRepo
    private lateinit var mClosetRepo: ClosetRepo
    private val closetListObservable: MutableLiveData<DataCallback<ProductsList>> = MutableLiveData()
    private val productSizeObservable: MutableLiveData<DataCallback<Product>> = MutableLiveData()
    private val showWishListObservable: MutableLiveData<DataCallback<ProductsList>> = MutableLiveData()
    private val removeProductFromWishlistObservable: MutableLiveData<DataCallback<NoModel>> = MutableLiveData()
    private val savedClosetDataObservable: MutableLiveData<HashMap<String, String>?> = MutableLiveData()
    private val closetComponentDataObservable: MutableLiveData<ClosetComponentModel?> = MutableLiveData()
    private val syncClosetProductObservable: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Public, so callers can add their own subscriptions and have them cleared along with this
     * class's own in onCleared.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.getContext())
    private val newCartIdMLD: MutableLiveData<DataCallback<CartIdDetails>> = MutableLiveData()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = newCartIdMLD
    /**
     * Plain mutable holders for the current item and its chosen size; both start as empty default
     * objects rather than null.
     */
    var product: Product = Product()

    var selectedSizeProduct: ProductOptionItem = ProductOptionItem()

    /**
     * Only one branch can match, so at most one of mHalfCardWishListRepo and mClosetRepo is
     * initialized. Reading the other throws UninitializedPropertyAccessException.
     */
    init {
        if (repo is HalfCardWishListRepo) {
            mHalfCardWishListRepo = repo
        } else if (repo is ClosetRepo) {
            mClosetRepo = repo
        }
    }

    fun getAddToCartObservable(): LiveData<DataCallback<ProductStockLevelStatus>> {
        return addToCartObservable
    }

    fun getClosetListObservable(): LiveData<DataCallback<ProductsList>> {
        return closetListObservable
    }

    fun getProductSizeObservable(): LiveData<DataCallback<Product>> {
        return productSizeObservable
    }

    fun getShowWishListObservable(): LiveData<DataCallback<ProductsList>> {
        return showWishListObservable
    }

    fun getRemoveProductFromWishlistObservable(): LiveData<DataCallback<NoModel>> {
        return removeProductFromWishlistObservable
    }

    fun getSavedClosetDataObservable(): LiveData<HashMap<String, String>?> {
        return savedClosetDataObservable
    }

    fun getClosetComponentDataObservable(): LiveData<ClosetComponentModel?> {
        return closetComponentDataObservable
    }

    fun getSyncClosetProductObservable(): LiveData<Boolean?> {
        return syncClosetProductObservable
    }

    /**
     * Requires a HalfCardWishListRepo; the repo posts the page into closetListObservable itself.
     */
    fun getClosetList(pageSize: Int, currentPage: Int) {
        mHalfCardWishListRepo.loadClosetList(pageSize, currentPage, closetListObservable)
    }

    /**
     * Goes straight to the cart API. Errors are mapped by handleApiException with the "AddtoCart"
     * label into the same DataCallback type, so observers get one stream for both outcomes.
     * setValue requires delivery on the main thread.
     */
    fun addToCart(productCode: String, qty: Int) {
        val queryCart = QueryCart()
        queryCart.productCode = productCode
        queryCart.quantity = qty
        compositeDisposable.add(
                cartApiRepo.addToCart(queryCart).subscribe({ data -> addToCartObservable.setValue(data) }) { throwable -> addToCartObservable.setValue(cartApiRepo.handleApiException(throwable, "AddtoCart")) })
    }

    /**
     * Requires a HalfCardWishListRepo, which posts its own result into addToCartObservable.
     */
    fun addToCart(code: String) {
        mHalfCardWishListRepo.addToCart(code, addToCartObservable)
    }

    /**
     * The only repo-backed method that checks which repo is initialized. ClosetRepo wins if set,
     * and the call does nothing when neither repo is set.
     */
    fun loadProductSize(code: String) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = code
        if (::mClosetRepo.isInitialized) {
            mClosetRepo.getProductSize(queryProductDetails, productSizeObservable)
        } else if (::mHalfCardWishListRepo.isInitialized) {
            mHalfCardWishListRepo.getProductSize(queryProductDetails, productSizeObservable)
        }
    }

    /**
     * Requires a ClosetRepo, as do showWishList, showBackGroundWishList and
     * removeProductFromCloset.
     */
    fun cancelRequests() {
        mClosetRepo.cancelRequests()
    }

    fun showWishList(currentPage: Int, pageSize: Int) {
        mClosetRepo.showWishList(currentPage, pageSize, showWishListObservable)
    }

    /**
     * Posts into the same showWishListObservable as showWishList, so observers cannot tell a
     * background load from a foreground one.
     */
    fun showBackGroundWishList(currentPage: Int, pageSize: Int) {
        mClosetRepo.showBackGroundWishList(currentPage, pageSize, showWishListObservable)
    }

    /**
     * Returns null when nothing is stored under the key. A stored value of another type makes the
     * cast throw.
     */
    fun geProductListFromCache(): ProductsList? {
        // Cache key 1000 holds the cached product list
        return ObjectCache.getInstance().getData(1000) as ProductsList?
    }

    /**
     * A null code is only logged and no request is made, so removeProductFromWishlistObservable
     * gets no value in that case.
     */
    fun removeProductFromCloset(productCode: String?) {
        if (productCode != null) {
            val queryCart = QueryCart()
            queryCart.productCode = productCode
            mClosetRepo.removeProductFromWishlist(queryCart, removeProductFromWishlistObservable)
        } else {
            AppLogger.tag(TAG).e("removeProductFromCloset : product code is null")
        }
    }

    /**
     * The DAO read runs on the io scheduler and is delivered on the main thread, as setValue
     * needs. Errors are logged at debug level and the observable keeps its old value.
     */
    fun getSavedClosetData() {
        compositeDisposable.add(ClosetDaoHelper.getInstance().fetchClosetData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { closetData -> savedClosetDataObservable.setValue(closetData) }
                ) { throwable: Throwable? -> AppLogger.tree.d(throwable) })
    }

    /**
     * Returns true unless today's stored count has reached the remote-config limit. With no stored
     * value it returns true and writes nothing. With a limit of 3, a stored count of 2 for the
     * same date gives true and a count of 3 gives false.
     */
    fun canShowCloset(date4Closet: String): Boolean {
        var canShowClosetCard = true
        val clickDay = appPreferences.getClosetCardInHome()
        if (clickDay != null) {
            val gson = Gson()
            // A stored string that Gson parses to null, such as JSON null, falls into the branch
            // that writes a fresh zero count for the given date.
            var closetTrack = gson.fromJson(clickDay, ClosetComponentTimeTrack::class.java) as? ClosetComponentTimeTrack
            if (closetTrack == null) {
                closetTrack = ClosetComponentTimeTrack(date4Closet, 0)
                appPreferences.setClosetCardInHome(gson.toJson(closetTrack))
            } else {
                if (closetTrack.ddMmYyyy == date4Closet) {
                    // The limit is read only on the same-date path. A config value that is not an
                    // integer makes toInt throw.
                    val cardMaxClickCount = ConfigUtils.getConfigValue(AJIOApplication.Companion, ConfigManager.Companion, "android_closet_card_max_click").toInt()
                    canShowClosetCard = closetTrack.count < cardMaxClickCount
                } else {
                    closetTrack.ddMmYyyy = date4Closet
                    closetTrack.count = 0
                    appPreferences.setClosetCardInHome(gson.toJson(closetTrack))
                }
            }
        }
        return canShowClosetCard
    }

    /**
     * Increments today's count or starts a new date at 1, then always saves. When nothing is
     * stored yet the outer check fails, so no count is written. Example: stored date D with count
     * 2, called with D, saves count 3; called with another date, saves that date with count 1.
     */
    fun setClickCount(date4Closet: String) {
        val clickDay = appPreferences.getClosetCardInHome()
        if (clickDay != null) {
            val gson = Gson()
            var closetTrack = gson.fromJson(clickDay, ClosetComponentTimeTrack::class.java) as? ClosetComponentTimeTrack
            if (closetTrack == null) {
                closetTrack = ClosetComponentTimeTrack(date4Closet, 1)
            } else {
                if (closetTrack.ddMmYyyy == date4Closet) {
                    closetTrack.count = closetTrack.count + 1
                } else {
                    closetTrack.ddMmYyyy = date4Closet
                    closetTrack.count = 1
                }
            }
            appPreferences.setClosetCardInHome(gson.toJson(closetTrack))
        }
    }

    /**
     * The DAO map is keyed by colour group or product code, and its values are stored prices. An
     * item whose current price is at least thresholdDropPrice below the stored one counts as a
     * price drop. The DAO read runs on io, the reordering on computation, and the result is
     * delivered on the main thread.
     */
    fun getClosetFromDb(closetItems: List<Product>?, thresholdDropPrice: Long) {
        compositeDisposable.add(ClosetDaoHelper.getInstance().fetchClosetData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map { closetDbData ->
                    if (closetItems.isNullOrEmpty()) ClosetComponentModel(closetItems, closetDbData, -1, false)
                    else {
                        // The date is read from the first item before any reordering.
                        val priceDropMaxDate = closetItems[0].wishListCreatedDate
                        // An empty DB map skips comparison and keeps the input order.
                        if (closetDbData.size > 0) {
                            val comparatorList: MutableList<Product> = ArrayList()
                            var hasPriceDrop = false
                            // Each dropped item is inserted at index 0, so dropped items end up
                            // first and in reverse of their input order. Example: dropped items A
                            // then B give B, A, followed by the rest in input order.
                            for (product in closetItems) {
                                // The colour group is preferred over the product code, so all
                                // colour variants in one group share one stored price. An item
                                // with neither is appended without comparison.
                                val compareKey = if (!TextUtils.isEmpty(product.getFnlColorVariantData()?.getColorGroup())) product.getFnlColorVariantData()?.getColorGroup()
                                else if (!TextUtils.isEmpty(product.getCode())) product.getCode()
                                else ""
                                if (!compareKey.isNullOrEmpty()) {
                                    if (closetDbData.containsKey(compareKey)) {
                                        // A missing current price counts as 0, so any positive
                                        // stored price at least the threshold above 0 counts as a
                                        // drop.
                                        val newPrice = product.getPrice()?.value?.toFloat() ?: 0f
                                        // A stored value that is not numeric makes toFloat throw,
                                        // which ends the stream in the error callback, so no model
                                        // is posted.
                                        val oldPrice = closetDbData[compareKey]!!.toFloat()
                                        // Items whose price dropped by at least the threshold move to the top
                                        if (oldPrice > newPrice && ((oldPrice - newPrice) >= thresholdDropPrice.toFloat())) {
                                            hasPriceDrop = true
                                            comparatorList.add(0, product)
                                        } else comparatorList.add(product)
                                    } else comparatorList.add(product)
                                } else comparatorList.add(product)
                            }
                            ClosetComponentModel(comparatorList, closetDbData, priceDropMaxDate, hasPriceDrop)
                        } else ClosetComponentModel(closetItems, closetDbData, priceDropMaxDate, false)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ componentModel -> closetComponentDataObservable.setValue(componentModel) }) { e -> AppLogger.tree.d(e) })
    }

    /**
     * Example: 500 and 800 give true; 900 and 800 give false; equal values give true.
     */
    fun isAllowedForCloset(dropPriceRange: Long, itemSubmittedTime: Long): Boolean {
        return dropPriceRange <= itemSubmittedTime
    }

    /**
     * The page-view map only carries the product count, so an empty list still sends an event with
     * a count of "0".
     */
    fun sentDatagrinchEvents(products: List<Product>) {
        val list: MutableMap<String?, String?> = HashMap()
        list["Event"] = "PageView"
        list["PageType"] = "Closet"
        list["PageId"] = "Closet"
        list["No.OfProducts"] = products.size.toString()
        ConfigUtils.pushEventMap(AnalyticsManager.Companion, list)
    }

    /**
     * Collects one image URL per matching pair of saved entry and product. A product matches on a
     * case-insensitive code match plus the DAO helper's hasPriceDrop check against the stored
     * value. The first image with format "product" is used and a null URL becomes an empty string.
     * Two products with the same code each add a URL.
     */
    fun getImages(savedClosetData: HashMap<String, String>, products: List<Product>): ArrayList<String> {
        val imageUrlList = ArrayList<String>()
        for ((key, value) in savedClosetData) {
            for (product in products) {
                if (key.equals(product.getCode(), ignoreCase = true) && ClosetDaoHelper.getInstance()
                                .hasPriceDrop(product, value)) {
                    val productImages = product.images
                    if (productImages != null) {
                        for (image in productImages) {
                            if (!TextUtils.isEmpty(image.format) && image.format == "product") {
                                imageUrlList.add(image.url ?: "")
                                break
                            }
                        }
                    }
                }
            }
        }
        return imageUrlList
    }

    /**
     * Returns the stored tracking JSON as is, not a number; it is empty when nothing is stored.
     */
    val clickCount: String
        get() {
            var clickCount = ""
            val clickDay = appPreferences.getClosetCardInHome()
            if (clickDay != null) clickCount = clickDay
            return clickCount
        }

    /**
     * Resets the flag that isClosetCacheDirty reads, so that method returns false until something
     * sets the flag again.
     */
    fun handleClosetCacheDirty() {
        val objectCache = ObjectCache.getInstance()
        // 1002: closet dirty flag, 1001: reset to 0, 1000: cached product list
        objectCache.setData(false, 1002)
        objectCache.setData(0, 1001)
        objectCache.flushData(1000)
    }

    fun isClosetCacheDirty(): Boolean {
        val data = ObjectCache.getInstance().getData(1002)
        // A stored non-Boolean value makes the cast throw.
        return if (data != null) data as Boolean else false
    }

    /**
     * Example: a status of "yes" gives the action "PE_RollOut_ADD_TO_CART_yes" under the fixed
     * category, tagged with the current screen name.
     */
    fun sendIsFromPEEvent(isFromPEStatus: String) {
        val eventAction = StringBuilder("PE_RollOut_ADD_TO_CART_").append(isFromPEStatus).toString()
        val screenName = AnalyticsManager.getInstance().gtmEvents.getScreenName()
        AnalyticsManager.getInstance().gtmEvents.pushExperimentEvent("PE_RollOut_ADD_TO_CART", eventAction, screenName)
    }

    /**
     * Like the first addToCart, failures are turned into a DataCallback labelled "NewCartId" and
     * posted on the same LiveData.
     */
    fun getNewCartId() {
        compositeDisposable.add(cartApiRepo.newCartId.subscribe({ data -> newCartIdMLD.setValue(data) }) { throwable -> newCartIdMLD.setValue(cartApiRepo.handleApiException(throwable, "NewCartId")) })
    }

    /**
     * The result is only logged; nothing is posted to any observable, so callers cannot observe
     * success or failure.
     */
    fun addItemToCartDao(code: String?, qty: String?) {
        compositeDisposable.add(CartDaoHelper.getInstance().addItemToCartDao(code, qty, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ AppLogger.tree.d("add item cart success") }) { throwable: Throwable? -> AppLogger.tree.d(throwable) }
        )
    }

    /**
     * Posts the DAO's Boolean result on the main thread. Errors are only logged, so
     * syncClosetProductObservable keeps its old value.
     */
    fun syncClosetProducts(products: List<Product>) {
        compositeDisposable.add(
                ClosetDaoHelper.getInstance().syncClosetData(products)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { data: Boolean? -> syncClosetProductObservable.setValue(data) }
                        ) { throwable: Throwable? -> AppLogger.tree.d(throwable) }
        )
    }

    /**
     * clear disposes every subscription but leaves the container usable, unlike dispose.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * Sends one add-to-cart report to five analytics channels: fb, ga, ct, the GA ecommerce helper
     * and the event map. A null product sends nothing. Quantity is always reported as 1.
     */
    fun addToCartFromClosetAnalytics(closetProductItem: Product?, selectedSizeProductCode: String?) {
        if(closetProductItem == null){
            return
        }
        val productEcommerceList: java.util.ArrayList<FbEventContentData> = java.util.ArrayList()
        productEcommerceList.add(FbEventContentData(selectedSizeProductCode ?: "", 1))
        val mPrice = closetProductItem.getPrice()?.value ?: ""
        AnalyticsManager.getInstance().fb.addToCart(
                AnalyticsData.Builder()
                        .productCode(selectedSizeProductCode ?: "")
                        .price(mPrice)
                        .fbContentData(productEcommerceList).build()
        )

        var discountedPrice = "0"
        // The first variant's was-price wins when it exists. Otherwise the product's own was-price
        // is used, and "0" when neither exists.
        if (closetProductItem.getVariantOptions()?.takeIf { it.isNotEmpty() }?.get(0)?.getWasPriceData() != null) {
            discountedPrice = closetProductItem.getVariantOptions()?.get(0)?.getWasPriceData()?.value ?: discountedPrice
        } else {
            discountedPrice = closetProductItem.getWasPriceData()?.value ?: discountedPrice
        }

        val productParams: Bundle = ConfigUtils.stringBundle("Currency", "INR")
        productParams.putString("Product Id", closetProductItem.getCode())
        productParams.putString("Name", closetProductItem.getName())
        productParams.putString("Discounted Amount", "" + discountedPrice)
        productParams.putDouble("Amount", closetProductItem.getPrice()?.let { price ->
            price.value?.let { itPrice ->
                itPrice.toDouble()
            }
        } ?: 0.0)
        AnalyticsManager.getInstance().ga.addedToCart(AnalyticsData.Builder().bundle(productParams).build())


        val sizeCode = selectedSizeProduct.getCode()
        val finalPrice: String? = selectedSizeProduct.getPriceData()?.value ?: closetProductItem.getPrice()?.value
        val mrp: String? = selectedSizeProduct.getWasPriceData()?.value ?: closetProductItem.getWasPriceData()?.value
        val dataMap = ConfigUtils.singleEntryMap("SKU", sizeCode)
        dataMap.put("Name", closetProductItem.getName())
        dataMap.put("Final_price", finalPrice?.toDouble())
        dataMap.put("MRP", mrp?.toDouble())

        // The colour variant's brand is preferred. Category fields are added only when present, so
        // the ct map never has null values for these keys.
        val brand = closetProductItem.getFnlColorVariantData()?.getBrandName() ?: closetProductItem.getBrandName()
        if (brand != null) dataMap["Brand"] = brand
        if (closetProductItem.getBrickCategory() != null) dataMap["Category"] = closetProductItem.getBrickCategory()
        if (closetProductItem.getBrickSubCategory() != null) dataMap["Vertical"] = closetProductItem.getBrickSubCategory()
        if (closetProductItem.getBrickName() != null) dataMap["Brick"] = closetProductItem.getBrickName()

        AnalyticsManager.getInstance().ct.addedToCart(AnalyticsData.Builder().eventMap(dataMap).build())

        GAEcommerceEvents.pushAddRemoveCartItem(closetProductItem.getCode(), closetProductItem.getName(), 1, closetProductItem.getPrice()?.value
                ?: "", brand, true, "closet screen", closetProductItem.getFnlProductData()?.getPlanningCategory())

        val data = ConfigUtils.twoEntryMap(
                "Event", "AddToBagFromCloset",
                "PageType", "Closet")
        data["PageId"] = closetProductItem.getCode()
        data["ProductId"] = closetProductItem.getCode()
        data["Price"] = closetProductItem.getPrice()?.value


        // The size is the value of the first qualifier named "Size*", matched ignoring case; it
        // stays empty when the selected size has no such qualifier.
        var size = ""
        for (variantOption in selectedSizeProduct.getVariantOptionQualifiers() ?: emptyList()) {
            if (variantOption != null && (!TextUtils.isEmpty(variantOption.getName())) && variantOption.getName().equals("Size*", ignoreCase = true)) {
                size = variantOption.value ?: ""
                break
            }

        }

        data["Size"] = size
        data["Quantity"] = "1"
        ConfigUtils.pushEventMap(AnalyticsManager.Companion, data)
    }

    /**
     * A null product sends nothing. Otherwise one report goes to each of three channels: the event
     * action, the Firebase product event and the event map. Missing code or price become empty
     * strings in the map.
     */
    fun removedFromClosetAnalytics(closetProductItem: Product?) {
        if(closetProductItem == null){
            return
        }
        ConfigUtils.pushEventAction(AnalyticsManager.Companion, "Delete From Closet",
                "Delete Button", "closet screen")

        FirebaseEvents.getInstance().pushProductEvent("delete_from_closet", closetProductItem, 2)

        val map = java.util.HashMap<String, String>()
        map["Event"] = "DeleteCloset"
        map["PageType"] = "Closet"
        map["PageId"] = closetProductItem.getCode() ?: ""
        map["Price"] = closetProductItem.getPrice()?.value ?: ""
        map["ProductId"] = closetProductItem.getCode() ?: ""

        ConfigUtils.pushEventMap(AnalyticsManager.Companion, map)
    }

    /**
     * Builds the link from the selected entries, the current time in milliseconds and the trimmed
     * encrypted customer id and name, so two calls give different URLs.
     */
    fun getClosetSharingFullUrl(selectedPositions: java.util.ArrayList<String>): String {
        val creationTime = System.currentTimeMillis()
        val encryptedModel = ConfigUtils.getContentServiceHelper(AJIOApplication.Companion, true)
        val customerUUID = encryptedModel.encryptedCustomerUuid.trim()
        val customerName = encryptedModel.encryptedCustomerName.trim()
        return SharedWithMe.prepareClosetSharingUrl(selectedPositions, creationTime, customerUUID, customerName)
    }

    /**
     * An empty selection gives an empty string. Otherwise the text starts with the customer name
     * followed by " has shared ", or with "Sharing " when the name is null. Example: three
     * selections and a null name give "Sharing 3 items" followed by the fixed ending.
     */
    fun prepareShareText(selectedPositions: java.util.ArrayList<String>, customerName: String?): String {
        var text = ""
        if (selectedPositions.size != 0) {
            val sb = StringBuilder()
            if(customerName != null)
                sb.append(customerName + " has shared ")
            else
                sb.append("Sharing ")
            sb.append(selectedPositions.size)
            sb.append(" items with you from AJIO.")
            text = sb.toString()
        }
        return text
    }

    companion object {
        const val TAG = "ClosetViewModel"
    }
}
