/*
 * Holds the state of the closet (wishlist) screen and starts its background work, publishing
 * results through MutableLiveData fields that the get…Observable methods expose read-only. Network
 * calls go through wishListRepo as RxJava subscriptions tracked in compositeDisposable, which
 * onCleared clears. Other work is launched in viewModelScope using the coroutine blocks, which
 * receive this view model. Paging runs through showWishList, loadMore and updateModel, which merge
 * pages into productSet and products. The home closet card's daily click limit is stored as JSON
 * in preferences by canShowCloset and setClickCount. setSizeInfo prepares the size-dialog fields
 * before a size picker is shown.
 */
package com.vallelia.ajio.closet.data

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.cart.cartlist.util.CartSessionData
import com.vallelia.ajio.cart.cartlist.util.CartUtils
import com.vallelia.ajio.data.model.ClosetComponentTimeTrack
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.WishListRepo
import com.vallelia.ajio.launch.utils.JioAdsUtil
import com.vallelia.ajio.launch.utils.ScreenName
import com.vallelia.ajio.plp.delegates.WishlistDelegate
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.ClosetComponentModel
import com.vallelia.ajio.services.data.Closet.WishListSizeChartRequestBody
import com.vallelia.ajio.services.data.Closet.WishlistSizeChartResponse
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SizeUtil
import com.vallelia.ajio.utility.isNull
import com.vallelia.ajio.utility.preferences.AppPreferences
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AddToCartCoroutine
import unnamed.AddToCartSuspend
import unnamed.AnalyticsHelper
import unnamed.CartAddCoroutine
import unnamed.ClosetAddCoroutine
import unnamed.ClosetCallbackHandler
import unnamed.ClosetDataCollector2
import unnamed.ClosetLoadCoroutine
import unnamed.ClosetSyncAction
import unnamed.Function1Consumer
import unnamed.MiscUtils
import unnamed.NewCartIdCoroutine
import unnamed.RemoveFromClosetAction3
import unnamed.RemoveProductCoroutine
import unnamed.UserInformationProvider

class NewClosetViewModel(application: Application) : AndroidViewModel(application) {
    var totalResults: Int = 0
    var addToCartPrdCode: String? = null
    var removeProductCode: String? = null
    var priceDrop: Boolean = false
    var currentPage: Int = 0
    var selection1: String? = null
    var selection2: String? = null
    var loginSaveForLaterPrdCode: String? = null
    var dialogSelectedSize: ProductOptionItem? = null
    var dialogProductOptionVariants: ArrayList<ProductOptionVariant>? = null
    var dialogProductOptionItem: ArrayList<ProductOptionItem>? = null
    var productsList: ProductsList? = null
    val userInformation: UserInformation by lazy(UserInformationProvider)
    @JvmField
    val cartApiRepo = CartApiRepo(getApplication<Application>())
    @JvmField
    val wishListRepo = WishListRepo(application)
    @JvmField
    val customEventsRevamp = AnalyticsManager.getInstance().newCustomEventsRevamp
    @JvmField
    val eeCommerceEventsRevamp = AnalyticsManager.getInstance().newEEcommerceEventsRevamp
    @JvmField
    val prevScreen = eeCommerceEventsRevamp.prevScreen
    @JvmField
    val prevScreenType = eeCommerceEventsRevamp.prevScreenType
    @JvmField
    val appPreferences = AppPreferences(application.applicationContext)
    val wishlistDelegate = WishlistDelegate(wishListRepo)
    @JvmField
    val addToCartLiveData = MutableLiveData<DataCallback<ProductStockLevelStatus>>()
    @JvmField
    val closetListLiveData = MutableLiveData<DataCallback<ProductsList>>()
    @JvmField
    val productSizeLiveData = MutableLiveData<DataCallback<Product>>()
    @JvmField
    val showWishListLiveData = MutableLiveData<DataCallback<ProductsList>>()
    @JvmField
    val savedClosetDataLiveData = MutableLiveData<HashMap<String, String>>()
    @JvmField
    val closetComponentDataLiveData = MutableLiveData<DataCallback<ClosetComponentModel>>()
    @JvmField
    val newCartIdLiveData = MutableLiveData<DataCallback<CartIdDetails>>()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = newCartIdLiveData
    var selectedProduct: Product = Product()
    var selectedSizeProduct: ProductOptionItem = ProductOptionItem()
    var dialogPrevPosition: Int = -1
    /**
     * A flat copy of productSet, rebuilt in insertion order by updateModel after each page so that
     * indexed access works.
     */
    val products: ArrayList<Product> = ArrayList()
    /**
     * Accumulates wishlist pages in arrival order and drops repeats, as far as Product equality
     * allows; updateModel clears it on page 0.
     */
    val productSet: LinkedHashSet<Product> = LinkedHashSet()
    var removedItemPosition: Int = -1
    var savedClosetData: HashMap<String, String> = HashMap()
    val compositeDisposable = CompositeDisposable()
    @JvmField
    val productSizeChartLiveData = MutableLiveData<DataCallback<WishlistSizeChartResponse>>()
    val sizeValueList: ArrayList<String> = ArrayList()
    var sizeDialogHeadingName: String = ""

    fun addSelectedProductForGA(product: Product) {
        selectedProduct = CartUtils.addAggregateRatingsForGA(product)
    }

    /**
     * With a cart ID already in session, this goes straight to the four-argument overload with
     * quantity 1, passing commercialType as the delivery mode. Otherwise the same arguments are
     * handed to AddToCartCoroutine.
     */
    fun addToCart(code: String?, imsBatchId: String?, commercialType: String) {
        if (CartSessionData.isCartIDPresent()) {
            addToCart(code, 1, imsBatchId, commercialType)
        } else {
            viewModelScope.launch(block = AddToCartCoroutine(this, code, imsBatchId, commercialType))
        }
    }

    fun addToCartFromClosetAnalytics(selectedProduct: Product?, lastProductCode: String?) {
        if (selectedProduct == null) {
            return
        }
        val fbContentList = ArrayList<FbEventContentData>()
        fbContentList.add(FbEventContentData(lastProductCode ?: "", 1))
        val priceValue = selectedProduct.price?.value ?: ""
        var discountedAmount = "0"
        val variantOptions = selectedProduct.variantOptions
        // The discount comes from the first variant's was-price when that object exists, even if
        // its value is null. Only when the first variant has no was-price object does it fall back
        // to the product's. The default is "0".
        val firstVariantWasPrice = if (!variantOptions.isNullOrEmpty()) variantOptions[0]?.wasPriceData else null
        if (firstVariantWasPrice != null) {
            firstVariantWasPrice.value?.let { discountedAmount = it }
        } else {
            selectedProduct.wasPriceData?.value?.let { discountedAmount = it }
        }
        val productCode = selectedProduct.code
        val productPrice = selectedProduct.price?.value
        val productName = selectedProduct.name
        val parsedPrice = selectedProduct.price?.value?.toDouble()
        val bundle = MiscUtils.createStringBundle("Currency", "INR")
        bundle.putString("Product Id", selectedProduct.code)
        bundle.putString("Name", selectedProduct.name)
        bundle.putString("Discounted Amount", discountedAmount)
        bundle.putDouble("Amount", selectedProduct.price?.value?.toDouble() ?: 0.0)
        AnalyticsManager.getInstance().ga.addedToCart(AnalyticsData.Builder().bundle(bundle).build())

        // Values from the selected size are preferred over product-level ones; selectedSizeProduct
        // starts as an empty ProductOptionItem, so the product values are used until a size is
        // chosen.
        val sku = selectedSizeProduct.code ?: selectedProduct.code
        val finalPrice = selectedSizeProduct.priceData?.value ?: selectedProduct.price?.value
        val mrp = selectedSizeProduct.wasPriceData?.value ?: selectedProduct.wasPriceData?.value
        val eventMap = HashMap<String, Any?>()
        eventMap["SKU"] = sku
        eventMap["Name"] = selectedProduct.name
        eventMap["Final_price"] = finalPrice?.toDouble()
        eventMap["MRP"] = mrp?.toDouble()
        val brandName = selectedProduct.fnlColorVariantData?.brandName ?: selectedProduct.brandName
        if (brandName != null) {
            eventMap["Brand"] = brandName
        }
        if (!TextUtils.isEmpty(selectedProduct.url)) {
            eventMap["Product_url"] = selectedProduct.url
        }
        var sizeName = ""
        val qualifiers = selectedSizeProduct.variantOptionQualifiers
        if (qualifiers != null) {
            for (index in qualifiers.indices) {
                val variant = selectedSizeProduct.variantOptionQualifiers?.get(index)
                // Only the first qualifier named "Size*" (case-insensitive) supplies the size; if
                // none matches, the size is sent as an empty string.
                if (variant != null && !TextUtils.isEmpty(variant.name) && variant.name.equals("Size*", true)) {
                    sizeName = variant.value ?: ""
                    break
                }
            }
        }
        eventMap["size"] = sizeName
        if (!TextUtils.isEmpty(selectedProduct.catalog)) {
            eventMap["catalogId"] = selectedProduct.catalog
        }
        if (selectedProduct.brickCategory != null) {
            eventMap["Category"] = selectedProduct.brickCategory
        }
        if (selectedProduct.brickSubCategory != null) {
            eventMap["Vertical"] = selectedProduct.brickSubCategory
        }
        if (selectedProduct.brickName != null) {
            eventMap["Brick"] = selectedProduct.brickName
        }
        if (!TextUtils.isEmpty(selectedProduct.verticalColor)) {
            eventMap["color"] = selectedProduct.verticalColor
        }
        if (!selectedProduct.productGalleryImageUrls.isNullOrEmpty()) {
            eventMap["Image_URL"] = selectedProduct.productGalleryImageUrls?.get(0)?.url
        }
        val fnlColorVariantData = selectedProduct.fnlColorVariantData
        if (fnlColorVariantData != null) {
            // This overwrites the Brick set from brickName above whenever colour-variant data
            // exists, using an empty string if its brickName is null.
            eventMap["Brick"] = fnlColorVariantData.brickName ?: ""
        }
        // Category is always replaced here, even with null, regardless of the brickCategory value
        // set earlier.
        eventMap["Category"] = selectedProduct.fnlProductData?.planningCategory
        AnalyticsManager.getInstance().ct.addedToCart(AnalyticsData.Builder().eventMap(eventMap).build())
        AnalyticsManager.getInstance().fb.addToCart(
            AnalyticsData.Builder().productCode(lastProductCode ?: "").price(priceValue).setBrand(brandName)
                .setCatalogId(selectedProduct.catalog).fbContentData(fbContentList).build()
        )

        val sourceStoreId = selectedProduct.sourceStoreId
        // The store type is the product's sourceStoreId when non-empty; otherwise it is derived
        // from catalogName, or from catalog when catalogName is null.
        val storeTypeFromCatalog = if (sourceStoreId.isNullOrEmpty()) {
            GAEcommerceEvents.getStoreTypeFromCatalog(selectedProduct.catalogName ?: selectedProduct.catalog)
        } else {
            selectedProduct.sourceStoreId ?: ""
        }
        GAEcommerceEvents.pushAddRemoveCartItem(
            selectedProduct, selectedProduct.code, selectedProduct.name, 1, selectedProduct.price?.value ?: "",
            brandName, true, AnalyticsHelper.getScreenName(AnalyticsManager.Companion),
            selectedProduct.fnlProductData?.planningCategory,
            size = sizeName, storeType = storeTypeFromCatalog
        )
        val eeEvents = eeCommerceEventsRevamp
        eeEvents.pushEEClosetAddToCart(
            selectedProduct, eeEvents.EE_ADD_TO_CART, 1L, sizeName, "closet screen", false,
            eeEvents.prevScreen, "closet screen", eeEvents.prevScreenType, storeTypeFromCatalog
        )
        JioAdsUtil.fireAddToCartEvent(ScreenName.WISHLIST, selectedProduct)
    }

    /**
     * The source is "luxe" or "ajio" from isLuxe, and a null sourceGA is passed on as an empty
     * string.
     */
    fun addToCloset(productCode: String, isLuxe: Boolean, sourceGA: String? = null) {
        val source = if (isLuxe) "luxe" else "ajio"
        viewModelScope.launch(block = ClosetAddCoroutine(this, productCode, source, sourceGA ?: ""))
    }

    /**
     * Checks whether the home closet card may be shown on date4Closet. A stored record that parses
     * to null is replaced by a fresh one with count 0. A record for another date is reset to this
     * date with count 0 and saved. With no stored preference at all, the card is shown and nothing
     * is written.
     */
    fun canShowCloset(date4Closet: String): Boolean {
        val closetCardInHome = appPreferences.closetCardInHome
        var canShow = true
        if (closetCardInHome != null) {
            val gson = Gson()
            val timeTrack = gson.fromJson(closetCardInHome, ClosetComponentTimeTrack::class.java)
            if (timeTrack == null) {
                appPreferences.closetCardInHome = gson.toJson(ClosetComponentTimeTrack(date4Closet, 0))
            } else if (timeTrack.ddMmYyyy == date4Closet) {
                // The limit comes from remote config. With a limit of 3, a record for the same
                // date with count 3 hides the card, while count 2 still shows it.
                val maxClicks = ConfigManager.getInstance(getApplication<Application>()).configProvider
                    .getLong("android_closet_card_max_click").toInt()
                if (timeTrack.count >= maxClicks) {
                    canShow = false
                }
            } else {
                timeTrack.ddMmYyyy = date4Closet
                timeTrack.count = 0
                appPreferences.closetCardInHome = gson.toJson(timeTrack)
            }
        }
        return canShow
    }

    fun getClosetList(pageSize: Int, currentPage: Int) {
        // Nothing is requested without a valid customer UUID. The same guard appears in
        // showWishList and showBackGroundWishList.
        if (!AppUtils.isValidCustomerUuid()) {
            return
        }
        // RxJava's subscribe takes the success consumer first and the error consumer second; each
        // wraps a ClosetCallbackHandler bound to this view model.
        val disposable = wishListRepo.getWishList(currentPage, pageSize).subscribe(
            Function1Consumer(22, ClosetCallbackHandler(this, 0)),
            Function1Consumer(23, ClosetCallbackHandler(this, 1))
        )
        compositeDisposable.add(disposable)
    }

    /**
     * Collects one image URL per product whose code matches a saved key (case-insensitive) and
     * that ClosetDaoHelper.hasPriceDrop reports as dropped against the saved value. Matching here
     * uses only the product code, not the colour group. The loop checks every map entry against
     * every product.
     */
    fun getImages(savedClosetData: HashMap<String, String>, products: List<Product>): ArrayList<String> {
        val imageUrls = ArrayList<String>()
        for ((key, value) in savedClosetData) {
            for (product in products) {
                if (key.equals(product.code, true) && ClosetDaoHelper.hasPriceDrop(product, value)) {
                    val images = product.images
                    if (images != null) {
                        // Only the first "product" formatted image is used
                        for (image in images) {
                            if (!TextUtils.isEmpty(image.format) && image.format == "product") {
                                // A null URL on the chosen image is added as an empty string, so
                                // the list keeps one entry per matched product.
                                imageUrls.add(image.url ?: "")
                                break
                            }
                        }
                    }
                }
            }
        }
        return imageUrls
    }

    fun getSizeChartForProduct(requestBody: WishListSizeChartRequestBody) {
        val disposable = wishListRepo.getSizeChartForProduct(requestBody).subscribe(
            Function1Consumer(20, ClosetCallbackHandler(this, 2)),
            Function1Consumer(21, ClosetCallbackHandler(this, 3))
        )
        compositeDisposable.add(disposable)
    }

    fun isLastPage(): Boolean {
        val pagination = productsList?.pagination
        // Pages are zero-based: with totalPages 3, currentPage 2 is the last page. A missing
        // pagination also counts as last.
        return pagination == null || pagination.currentPage >= pagination.totalPages - 1
    }

    fun isStockAvailable(): Boolean {
        // Returns false until setSizeInfo has filled the variant list, and also when no variant is
        // in stock.
        val variants = dialogProductOptionVariants ?: return false
        for (variant in variants) {
            if (variant.isStockAvailable) {
                return true
            }
        }
        return false
    }

    /**
     * Requests the next page of 10 items and records it in currentPage, returning whether a
     * request was made. productsList must carry pagination, or the !! throws. Example: currentPage
     * 0 with totalPages 3 loads page 1.
     */
    fun loadMore(): Boolean {
        val productList = productsList ?: return false
        val pagination = productList.pagination!!
        if (pagination.currentPage < pagination.totalPages - 1) {
            currentPage = pagination.currentPage + 1
            showWishList(currentPage, 10)
            return true
        }
        return false
    }

    fun loadProductSize(code: String) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = code
        val disposable = wishListRepo.getProductSize(queryProductDetails).subscribe(
            Function1Consumer(14, ClosetCallbackHandler(this, 4)),
            Function1Consumer(15, ClosetCallbackHandler(this, 5))
        )
        compositeDisposable.add(disposable)
    }

    public override fun onCleared() {
        super.onCleared()
        // Clearing disposes every pending repository subscription so that no callback reaches this
        // view model after it is cleared; coroutines in viewModelScope are cancelled by the
        // framework.
        compositeDisposable.clear()
    }

    /**
     * Example: three selected entries and customerName "Asha" give "Asha has shared 3 items with
     * you from Stylemart."; without a name the text starts with "Sharing 3 items". An empty
     * selection gives an empty string.
     */
    fun prepareShareText(selectedPositions: ArrayList<String>, customerName: String?): String {
        return if (selectedPositions.size == 0) {
            ""
        } else {
            val builder = StringBuilder()
            if (customerName != null) {
                builder.append("$customerName has shared ")
            } else {
                builder.append("Sharing ")
            }
            builder.append(selectedPositions.size).append(" items with you from Stylemart.").toString()
        }
    }

    /**
     * This and the next two methods send the same "show similar" event, differing only in their
     * category and action labels for the cart widget, the half card and the wishlist screen.
     */
    fun pushCartWishlistOutOfStockItemClickEvent(screenName: String) {
        AnalyticsManager.getInstance().gtmEvents.pushShowSimilarEvent(
            screenName, "wishlist_widget_interactions", "bag interactions",
            "wishlist widget - out of stock click", "show similar"
        )
    }

    fun pushHalfCartWishlistOutOfStockItemClickEvent(screenName: String) {
        AnalyticsManager.getInstance().gtmEvents.pushShowSimilarEvent(
            screenName, "wishlist_half_card_interactions", "bag interactions",
            "wishlist half card - out of stock click", "show similar"
        )
    }

    fun pushWishlistOutOfStockItemClickEvent(screenName: String) {
        AnalyticsManager.getInstance().gtmEvents.pushShowSimilarEvent(
            screenName, "wishlist_interactions", "wishlist interactions",
            "out of stock click", "show similar"
        )
    }

    fun removeProductFromCloset(productCode: String) {
        viewModelScope.launch(block = RemoveProductCoroutine(this, productCode))
    }

    /**
     * Records the removal through the repository and a custom event. The Jio Ads event is fired
     * only for a non-null product.
     */
    fun removedFromClosetAnalytics(product: Product?) {
        wishListRepo.removedFromClosetAnalytics(product, "closet screen")
        val customEvents = customEventsRevamp
        customEvents.newPushCustomEvent(
            customEvents.EC_WISHLIST_INTERACTIONS, "remove from closet", "", "remove_from_closet",
            "closet screen", "closet screen", prevScreen, null, prevScreenType
        )
        if (product != null) {
            JioAdsUtil.fireRemoveFromWishListEvent(ScreenName.WISHLIST, product)
        }
    }

    /**
     * Counts one click of the home closet card for date4Closet. The count goes up on the same date
     * and restarts at 1 on a new date, and the result is saved back as JSON. With no stored
     * preference nothing is written, so counting starts only after a record exists.
     */
    fun setClickCount(date4Closet: String) {
        val closetCardInHome = appPreferences.closetCardInHome
        if (closetCardInHome != null) {
            val gson = Gson()
            var timeTrack: ClosetComponentTimeTrack? = gson.fromJson(closetCardInHome, ClosetComponentTimeTrack::class.java)
            if (timeTrack == null) {
                timeTrack = ClosetComponentTimeTrack(date4Closet, 1)
            } else if (timeTrack.ddMmYyyy == date4Closet) {
                timeTrack.count = timeTrack.count + 1
            } else {
                timeTrack.ddMmYyyy = date4Closet
                timeTrack.count = 1
            }
            appPreferences.closetCardInHome = gson.toJson(timeTrack)
        }
    }

    /**
     * Rebuilds every size-dialog field from mProduct. The fields are reset first so that nothing
     * carries over from the previously shown product. A null product leaves the previous state
     * untouched.
     */
    fun setSizeInfo(mProduct: Product?) {
        if (mProduct == null) {
            return
        }
        selection1 = null
        selection2 = null
        sizeValueList.clear()
        sizeDialogHeadingName = ""
        dialogProductOptionVariants = ArrayList()
        dialogProductOptionItem = ArrayList()
        if (!mProduct.productOptionItems.isNullOrEmpty() && !mProduct.baseOptions.isNullOrEmpty()) {
            val baseOptionItems = mProduct.baseOptions?.get(0)?.options
            if (!baseOptionItems.isNullOrEmpty()) {
                // The selection attributes are read only from the first option of the first base
                // option. The text "null" (case-insensitive) counts as missing, and selection2
                // also ignores the value "size".
                val attributes = mProduct.baseOptions?.get(0)?.options?.get(0)?.attributes
                if (attributes != null && attributes.isNotEmpty()) {
                    for (attribute in attributes) {
                        if ("selection1".equals(attribute.attributeName, true)) {
                            val attributeValue = attribute.attributeValue
                            if (!attributeValue.isNullOrEmpty() && !attribute.attributeValue.equals("null", true)) {
                                selection1 = attribute.attributeValue
                                continue
                            }
                        }
                        if ("selection2".equals(attribute.attributeName, true)) {
                            val attributeValue = attribute.attributeValue
                            if (!attributeValue.isNullOrEmpty() && !attribute.attributeValue.equals("null", true) &&
                                !attribute.attributeValue.equals("size", true)
                            ) {
                                selection2 = attribute.attributeValue
                            }
                        }
                    }
                }
            }
        }
        if (!mProduct.productOptionItems.isNullOrEmpty()) {
            for (item in mProduct.productOptionItems!!) {
                // Every option item goes into dialogProductOptionItem. The size label below is
                // built only when selection2 is set.
                dialogProductOptionItem?.add(item)
                if (selection2.isNullOrBlank()) {
                    continue
                }
                var sizeValue: String? = null
                var uom: String? = null
                if (item?.variantOptionQualifiers != null) {
                    for (variant in item.variantOptionQualifiers!!) {
                        // A qualifier matching selection2 supplies the size value, and a "uom"
                        // qualifier supplies the unit. The heading takes the first non-null
                        // variant name seen while the heading is still empty.
                        if (!selection2.isNullOrBlank() && selection2.equals(variant.qualifier, true)) {
                            sizeValue = variant.value
                            if (!"size".equals(selection2, true) && variant.name != null && sizeDialogHeadingName.isEmpty()) {
                                sizeDialogHeadingName = variant.name!!
                            }
                        }
                        if ("uom".equals(variant.qualifier, true)) {
                            uom = variant.value
                        }
                    }
                }
                if (!sizeValue.isNullOrBlank() && !sizeValue.equals("null", true) &&
                    !uom.isNullOrBlank() && !uom.equals("null", true)
                ) {
                    // Example: a matching qualifier value "32" and a uom of "inch" give "32 inch".
                    // Items missing either part are skipped, so the list can be shorter than the
                    // item list.
                    sizeValueList.add("$sizeValue $uom")
                }
            }
        }
        if (!mProduct.productOptionVariants.isNullOrEmpty()) {
            val size = mProduct.productOptionVariants!!.size
            for (index in 0 until size) {
                val variant = mProduct.productOptionVariants!![index]
                // The product's own variant objects are changed here and shared with
                // dialogProductOptionVariants. Each variant is unselected and takes the size label
                // at its own index; variants past the end of sizeValueList keep their existing
                // sizeValue.
                variant.isSelected = false
                if (index < sizeValueList.size) {
                    variant.sizeValue = sizeValueList[index]
                }
                dialogProductOptionVariants?.add(variant)
            }
            // Brand and universal size formats come from the first option of the first base option
            val firstItem = mProduct.baseOptions?.firstOrNull()?.options?.firstOrNull()
            val sizeFormats: Pair<String, String> = if (firstItem != null) {
                var brandSizeFormat = ""
                var universalSizeFormat = ""
                if (!firstItem.attributes.isNullOrEmpty()) {
                    for (variant in firstItem.attributes!!) {
                        // When an attribute name appears more than once, the last one wins. A null
                        // attributeValue reaches SizeUtil as the text "null".
                        if ("sizeFormat".equals(variant.attributeName, true)) {
                            brandSizeFormat = SizeUtil.getSizeFormat(variant.attributeValue.toString())
                        }
                        if ("standardSizeFormat".equals(variant.attributeName, true)) {
                            universalSizeFormat = SizeUtil.getSizeFormat(variant.attributeValue.toString())
                        }
                    }
                }
                Pair(brandSizeFormat, universalSizeFormat)
            } else {
                Pair("", "")
            }
            if (!dialogProductOptionVariants.isNullOrEmpty()) {
                for (variant in dialogProductOptionVariants!!) {
                    variant.brandSizeFormat = sizeFormats.first
                    variant.universalSizeFormat = sizeFormats.second
                }
            }
        }
    }

    fun showBackGroundWishList(currentPage: Int, pageSize: Int) {
        if (!AppUtils.isValidCustomerUuid()) {
            return
        }
        // Same as showWishList, except that the repository gets a third argument of true and the
        // results go to their own handler pair.
        val disposable = wishListRepo.getWishList(currentPage, pageSize, true).subscribe(
            Function1Consumer(16, ClosetCallbackHandler(this, 6)),
            Function1Consumer(17, ClosetCallbackHandler(this, 7))
        )
        compositeDisposable.add(disposable)
    }

    fun showWishList(currentPage: Int, pageSize: Int) {
        if (!AppUtils.isValidCustomerUuid()) {
            return
        }
        val disposable = wishListRepo.getWishList(currentPage, pageSize).subscribe(
            Function1Consumer(18, ClosetCallbackHandler(this, 8)),
            Function1Consumer(19, ClosetCallbackHandler(this, 9))
        )
        compositeDisposable.add(disposable)
    }

    fun syncClosetProducts(products: List<Product>) {
        viewModelScope.launch(block = ClosetSyncAction(products, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Stores the latest page and merges it into products. Page 0 clears earlier pages first; a
     * page without pagination is appended without clearing. Example: page 0 [A, B] then page 1 [B,
     * C] gives products [A, B, C]. A page with null products returns after any clearing.
     */
    fun updateModel(productList: ProductsList?) {
        if (productList == null) {
            return
        }
        productsList = productList
        if (productList.pagination != null) {
            totalResults = productList.pagination!!.totalResults
        }
        val pagination = productList.pagination
        val isFirstPage = pagination != null && pagination.currentPage == 0
        if (isFirstPage) {
            productSet.clear()
            products.clear()
        }
        if (productList.products == null) {
            return
        }
        productSet.addAll(productList.products!!)
        products.clear()
        products.addAll(productSet)
    }

    /**
     * The JVM name avoids a clash with the getter Kotlin generates for the savedClosetData
     * property, which has the same name and no parameters; Java callers use loadSavedClosetData.
     */
    @JvmName("loadSavedClosetData")
    fun getSavedClosetData() {
        viewModelScope.launch(block = ClosetDataCollector2(this, null))
    }

    fun removeProductFromCloset(itemCode: String?, sourceGA: String?) {
        // A null or empty code launches nothing, and a null sourceGA is passed on as an empty
        // string.
        if (itemCode != null && itemCode.length > 0) {
            viewModelScope.launch(block = RemoveFromClosetAction3(this, itemCode, sourceGA ?: ""))
        }
    }

    fun addToCart(prodCode: String?, quantity: Int, imsBatchId: String?, deliveryMode: String?) {
        val queryCart = QueryCart()
        queryCart.productCode = prodCode
        queryCart.quantity = quantity
        queryCart.commercialType = deliveryMode
        // A null batch ID leaves QueryCart's own default in place instead of overwriting it.
        if (imsBatchId != null) {
            queryCart.imsBatchId = imsBatchId
        }
        viewModelScope.launch(block = CartAddCoroutine(this, queryCart))
    }

    fun addItemToCartDao(selectedVariantCode: String?, price: String?) {
        // Null code and price are passed on as empty strings.
        viewModelScope.launch(block = AddToCartSuspend(selectedVariantCode ?: "", price ?: ""))
    }

    fun getAddToCartObservable(): LiveData<DataCallback<ProductStockLevelStatus>> {
        return addToCartLiveData
    }

    fun getClickCount(): String {
        // Returns the raw stored JSON of the click record, or an empty string when none is stored.
        return appPreferences.closetCardInHome ?: ""
    }

    fun getClosetComponentDataObservable(): LiveData<DataCallback<ClosetComponentModel>> {
        return closetComponentDataLiveData
    }

    fun getClosetFromDb(closetItems: List<Product>?, priceDropMinValue: Long) {
        viewModelScope.launch(block = ClosetLoadCoroutine(closetItems, priceDropMinValue, this, null))
    }

    fun getClosetListObservable(): LiveData<DataCallback<ProductsList>> {
        return closetListLiveData
    }

    fun getNewCartId() {
        viewModelScope.launch(block = NewCartIdCoroutine(this))
    }

    fun getProductSizeChartObservable(): LiveData<DataCallback<WishlistSizeChartResponse>> {
        return productSizeChartLiveData
    }

    fun getProductSizeObservable(): LiveData<DataCallback<Product>> {
        return productSizeLiveData
    }

    fun getSavedClosetDataObservable(): LiveData<HashMap<String, String>> {
        return savedClosetDataLiveData
    }

    fun getShowWishListObservable(): LiveData<DataCallback<ProductsList>> {
        return showWishListLiveData
    }

    fun isAllowedForCloset(minimumMillis: Long, latestMillis: Long): Boolean {
        // The bound is inclusive: equal times, such as 5000 and 5000, are allowed.
        return minimumMillis <= latestMillis
    }

    fun isUserOnline(): Boolean {
        return userInformation.isUserOnline
    }

    fun shouldShowPermissionNudgeOnWishlistExit(): Boolean {
        // The nudge needs both the remote-config flag and at least one loaded closet product.
        if (ConfigUtils.isNotificationPermissionWishlistEnabled()) {
            if (!products.isNull()) {
                return !products.isEmpty()
            }
        }
        return false
    }
}
