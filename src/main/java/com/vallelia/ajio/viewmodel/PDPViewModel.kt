/*
 * Backs the product detail screen: it sends product, capsule, ensemble, closet, wishlist-count,
 * COD, recently-viewed and similar-product requests to the PDP repository and exposes each result
 * as read-only LiveData. It also keeps the loaded product and the size, price and model details
 * derived from it. Once product is set, updateSizeProductOptionList fills sizeProductOptionList
 * and selectedProduct, and setPriceUi uses that selection to pick productOptionItem, which
 * setMandatoryDisclosureUi then reads. getModelInfo has to run before getDescriptionDataList so
 * that modelInfoText and sizeFormat are filled in. Size taps go through onSizeClick, which repeats
 * the price and disclosure steps, and the remaining methods push analytics events or open share,
 * zoom and size-guide screens through pdpView, skipping most UI calls when it is null.
 */
package com.vallelia.ajio.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PDPRepo
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.CODAvailableForPDP
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.DataGrinchUtil
import com.vallelia.ajio.utility.Firebase
import com.vallelia.ajio.utility.GAEcommerceUtil
import com.vallelia.ajio.utility.GTMUtil
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.pdp.PdpView

import org.json.JSONException
import org.json.JSONObject

/**
 * The repo passed in must be a PDPRepo, because the cast below throws a ClassCastException for any
 * other BaseRepo.
 */
class PDPViewModel(application: Application, repo: BaseRepo) : AndroidViewModel(application) {

    private val mPDPRepo: PDPRepo = repo as PDPRepo

    /**
     * Each request method passes one of these private MutableLiveData objects to the repo, and the
     * view only sees the matching LiveData getter, so results can be posted only from inside this
     * class or the repo.
     */
    private val _addToClosetObservable: MutableLiveData<DataCallback<SaveForLaterResponse>> = MutableLiveData<DataCallback<SaveForLaterResponse>>()
    val addToClosetObservable: LiveData<DataCallback<SaveForLaterResponse>>
        get() {
            return _addToClosetObservable
        }
    private val _pdpCODAvailabilityObservable: MutableLiveData<DataCallback<CODAvailableForPDP>> = MutableLiveData<DataCallback<CODAvailableForPDP>>()
    val pdpCODAvailabilityObservable: LiveData<DataCallback<CODAvailableForPDP>>
        get() {
            return _pdpCODAvailabilityObservable
        }
    private val _productDetailsObservable: MutableLiveData<DataCallback<Product>> = MutableLiveData<DataCallback<Product>>()
    val productDetailsObservable: LiveData<DataCallback<Product>>
        get() {
            return _productDetailsObservable
        }
    private val _wishlistCountObservable: MutableLiveData<DataCallback<CartCount>> = MutableLiveData<DataCallback<CartCount>>()
    val wishlistCountObservable: LiveData<DataCallback<CartCount>>
        get() {
            return _wishlistCountObservable
        }
    private val _pdpCapsuleObservable: MutableLiveData<DataCallback<Capsule>> = MutableLiveData<DataCallback<Capsule>>()
    val pdpCapsuleObservable: LiveData<DataCallback<Capsule>>
        get() {
            return _pdpCapsuleObservable
        }
    private val _ensambleObservable: MutableLiveData<DataCallback<Encapsule>> = MutableLiveData<DataCallback<Encapsule>>()
    val ensambleObservable: LiveData<DataCallback<Encapsule>>
        get() {
            return _ensambleObservable
        }
    private val _recentlyViewedProductsObservable: MutableLiveData<DataCallback<RecentlyViewedProducts>> = MutableLiveData<DataCallback<RecentlyViewedProducts>>()
    val recentlyViewedProductsObservable: LiveData<DataCallback<RecentlyViewedProducts>>
        get() {
            return _recentlyViewedProductsObservable
        }
    private val _similarProductsObservable: MutableLiveData<DataCallback<SimilarProducts>> = MutableLiveData<DataCallback<SimilarProducts>>()
    val similarProductsObservable: LiveData<DataCallback<SimilarProducts>>
        get() {
            return _similarProductsObservable
        }

    /**
     * Nearly every derivation method returns early or does nothing while this is null, so it has
     * to be assigned before they run.
     */
    var product: Product? = null
    /**
     * Holds the size qualifier the user has chosen; updateSizeProductOptionList and onSizeClick
     * set it, and setPriceUi matches its code against variantOptions to find the price.
     */
    var selectedProduct: ProductOptionVariant? = null
    /**
     * Derived from selectedProduct in setPriceUi; it falls back to the first variant option and is
     * read by setMandatoryDisclosureUi.
     */
    var productOptionItem: ProductOptionItem? = null
    /**
     * Comma-terminated list of in-stock size values from the base-option path, or space-terminated
     * from the fallback path, for example "S,M,".
     */
    var availableSize: String? = null
    var oosSize: String? = null
    /**
     * Rebuilt by updateSizeProductOptionList; isStockAvailable and onSizeClick scan it, and it is
     * passed to the view's size UI.
     */
    val sizeProductOptionList = ArrayList<ProductOptionVariant>()
    /**
     * The raw value comes from the "Size Format" feature in getModelInfo; the getter wraps a
     * non-empty value in the pdp_size_format string resource and returns "" otherwise.
     */
    var sizeFormat: String = ""
        get() = if (TextUtils.isEmpty(field)) {
            ""
        } else String.format(UiUtils.getString(R.string.pdp_size_format), field)
    var selectedSizeCode: String? = null
    var selectedSizeName: String? = null
    var screenName: String = ""
    var pdpView: PdpView? = null
    var storeId: String? = null
    var encapsule: Encapsule? = null
    var message: Message = Message()
    var isSimilarProduct: Boolean = false
    var colorVariantCount: Int = 0
    var saveForLaterProduct: Product? = null
    var isAddedToCart: Boolean = false
    /**
     * Makes sure setScreenName pushes the open-screen event at most once for each view model
     * instance.
     */
    private var isOpenScreenEventPushed: Boolean = false
    /**
     * Set by getModelInfo and appended as an unnamed entry by getDescriptionDataList.
     */
    private var modelInfoText: String? = null
    /**
     * Shared with the recently-viewed database helper; observeFetchRecentlyViewed returns this
     * same object so that the view can observe it.
     */
    private val mutableRecentlyViewed = MutableLiveData<String>()
    /**
     * Stays at -1.0 until a caller assigns it; setPriceUi compares it with the current price to
     * decide how the offers view is refreshed.
     */
    var initialPrice: Double = -1.0

    var showLoading: Boolean = false
    var toolbarTitle: String? = null

    /**
     * Read again on every access; when the remote config object is null the feature counts as
     * enabled.
     */
    val isSimilarProductEnable: Boolean
        get() = if (AJIOApplication.getContext().getFirebaseRemoteConfig() != null)
            AJIOApplication.getContext().getFirebaseRemoteConfig().d("pdp_similar_product")
        else
            true

    // Uses the "standardSize" qualifier when it carries a value, otherwise "size"
    private fun getSizeKey(options: List<ProductOptionVariant>?): String {
        // Stops at the first standardSize qualifier, so if that one is blank the key stays "size"
        // even when a later standardSize qualifier has a value.
        var sizeKey = "size"
        if (options != null) {
            val optionsSize = options.size
            for (i in 0 until optionsSize) {
                val option = options[i]
                if (option.qualifier.equals("standardSize", ignoreCase = true)) {
                    if (option.value != null && !TextUtils.isEmpty(option.value?.trim { it <= ' ' })) {
                        sizeKey = "standardSize"
                    }
                    break
                }
            }
        }
        return sizeKey
    }

    fun getWishListCount() {
        mPDPRepo.getWishListCount(_wishlistCountObservable)
    }

    /**
     * Results arrive through productDetailsObservable; the options array is passed through to the
     * query unchanged.
     */
    fun getProductDetails(productCode: String, options: Array<String>) {
        val productDetails = QueryProductDetails()
        productDetails.productCode = productCode
        productDetails.setOptions(options)
        mPDPRepo.getProductDetails(productDetails, _productDetailsObservable)
    }

    /**
     * storeId is added only when set, and setScreenName uses the same field to choose between a
     * "/sis-" suffix and "/shopnow".
     */
    fun getPDPCapsule(productCode: String) {
        val productDetails = QueryProductDetails()
        productDetails.productCode = productCode
        if (storeId != null)
            productDetails.setStoreId(storeId)
        mPDPRepo.getPDPCapsule(productDetails, _pdpCapsuleObservable)
    }

    /**
     * isFromRed goes straight to the repo call, and the bundle-offer flag is carried on the query
     * object.
     */
    fun getEnsamble(productCode: String, isFromRed: Boolean, isBundleOfferAvailable: Boolean) {
        val productDetails = QueryProductDetails()
        productDetails.productCode = productCode
        productDetails.setBundleOfferAvailable(isBundleOfferAvailable)
        if (storeId != null)
            productDetails.setStoreId(storeId)
        mPDPRepo.getEnsamble(productDetails, isFromRed, _ensambleObservable)
    }

    /**
     * The outcome is posted to addToClosetObservable.
     */
    fun addToCloset(productCode: String, quantity: Int) {
        val query = QueryCart()
        query.productCode = productCode
        query.quantity = quantity

        mPDPRepo.addToCloset(query, _addToClosetObservable)
    }

    /**
     * Builds the swatch list from every color qualifier that has a swatch image, in every
     * "FnlColorVariant" base option, and sets colorVariantCount as a side effect.
     */
    fun getColorList(): List<ProductOptionVariant> {
        val colorList = ArrayList<ProductOptionVariant>()
        val product = product
        if (product != null && product.baseOptions != null) {
            for (option in product.baseOptions) {
                if ("FnlColorVariant" == option.variantType) {
                    var selectedColorCode: String? = ""
                    // When several qualifiers are "color" the last one wins; if none is found the
                    // code stays "" and no swatch is marked selected unless its value is also "".
                    for (selectedVariant in option.selected?.variantOptionQualifiers.orEmpty()) {
                        if (selectedVariant.qualifier.equals("color", ignoreCase = true)) {
                            selectedColorCode = selectedVariant.value
                        }
                    }
                    val options = option.options
                    val optionsSize = options.size
                    for (i in 0 until optionsSize) {
                        val productOptionItem = options[i]
                        for (colorOption in productOptionItem.variantOptionQualifiers) {
                            if (colorOption.swatchImage != null && colorOption.qualifier.equals("color", ignoreCase = true)) {
                                // This rewrites the URL on the product's own qualifier object, so
                                // the product data itself is changed, not only the returned list.
                                colorOption.swatchImage.url = UrlHelper.getImageUrl(colorOption.swatchImage.url)
                                // Copies the parent option's code onto the swatch so the view can
                                // tell which variant was tapped.
                                colorOption.code = productOptionItem.code
                                if (selectedColorCode != null && selectedColorCode == colorOption.value) {
                                    colorOption.setSelected(true)
                                }
                                colorList.add(colorOption)
                            }
                        }
                    }
                }
            }
            // Updated only when the product has base options; otherwise the earlier count is kept.
            colorVariantCount = colorList.size
        }
        return colorList
    }

    /**
     * Order of the result: the filtered features, then a "Product code" row when the product has a
     * code, then a nameless row holding modelInfoText.
     */
    fun getDescriptionDataList(): List<FeatureData> {
        val descriptionDataList = ArrayList<FeatureData>()
        if (product == null) return descriptionDataList
        val featureData = product?.featureData ?: return descriptionDataList
        for (data in featureData) {
            if (data != null && data.code != null) {
                // Because || binds more loosely than &&, a code containing ".segmentusp" is always
                // kept, while any other code is dropped if it contains one of the model keywords.
                val code = data.code
                // Model info features are shown through modelInfoText instead
                if (code.contains(".segmentusp") || !code.contains("verticalsizewornbymodel")
                        && !code.contains("brickmodelheight")
                        && !code.contains("brickmodelchestsize")
                        && !code.contains("brickmodelwaistsize")
                        && !code.contains("verticalsizeformat")
                        && !code.contains("verticalmodelheight")) {
                    descriptionDataList.add(data)
                }
            }
        }
        if (!TextUtils.isEmpty(product?.code)) {
            val productCodeData = FeatureData()
            productCodeData.name = UiUtils.getString(R.string.product_code)
            productCodeData.value = product?.code
            descriptionDataList.add(productCodeData)
        }
        // Empty until getModelInfo has run with model features present, in which case this row is
        // left out.
        if (!TextUtils.isEmpty(modelInfoText)) {
            val item = FeatureData()
            item.name = null
            item.value = modelInfoText
            descriptionDataList.add(item)
        }

        return descriptionDataList
    }

    /**
     * Resets the size strings, list and selection, then rebuilds them from the "FnlSizeVariant"
     * base options, or from variantOptions when no size qualifier was found there.
     */
    fun updateSizeProductOptionList() {
        if (product == null) return
        oosSize = ""
        availableSize = ""
        sizeProductOptionList.clear()
        selectedProduct = null

        // Cleared as soon as one size qualifier is added, which turns off the variantOptions
        // fallback further down.
        var isSizePathAvailable = true
        product?.let { product ->
            for (option in product.baseOptions) {
                if ("FnlSizeVariant" == option.variantType) {
                    val selected = option.selected
                    for (sizeOption in option.options) {
                        // Each qualifier takes its stock, code and prices from the parent option;
                        // for example, a parent with stockLevel 3 gives isStockAvailable true and
                        // adds "S," to availableSize.
                        val isStockAvailable = sizeOption.stock.stockLevel > 0
                        val isSelected = selected != null && selected.code == sizeOption.code
                        val optionsSize = sizeOption.variantOptionQualifiers.size
                        for (i in 0 until optionsSize) {
                            val sizeKey = getSizeKey(sizeOption.variantOptionQualifiers)
                            val option = sizeOption.variantOptionQualifiers[i]
                            if (option.qualifier.equals(sizeKey, ignoreCase = true)) {
                                option.stockLevel = sizeOption.stock.stockLevel
                                option.isStockAvailable = isStockAvailable
                                option.code = sizeOption.code
                                option.priceData = sizeOption.priceData
                                option.wasPriceData = sizeOption.wasPriceData
                                // The option counts as selected when its code equals the base
                                // option's selected code, and the last such match becomes
                                // selectedProduct.
                                if (isSelected) {
                                    option.setSelected(true)
                                    selectedProduct = option
                                }
                                if (isStockAvailable) {
                                    availableSize += option.value + ","
                                } else {
                                    oosSize += option.value + ","
                                }
                                sizeProductOptionList.add(option)
                                isSizePathAvailable = false
                            }
                        }
                    }
                }
            }

            // No size variant in the base options: fall back to the variant options
            if (isSizePathAvailable && product.variantOptions != null) {
                // Each variant option adds at most its size qualifiers, as chosen by getSizeKey
                // for that option.
                for (productOptionItem in product.variantOptions) {
                    for (productOptionVariant in productOptionItem.variantOptionQualifiers) {
                        val sizeKey = getSizeKey(productOptionItem.variantOptionQualifiers)
                        if (productOptionVariant.qualifier.equals(sizeKey, ignoreCase = true)) {
                            val isStockAvailable = productOptionItem.stock.stockLevel > 0
                            val value = productOptionVariant.value.trim { it <= ' ' }
                            // A single free-size variant is selected by default
                            var isSelected = product.variantOptions.size == 1
                            if (isSelected) {
                                // Spaces are removed before comparing, so a single variant with
                                // the value "Free Size" becomes "FreeSize" and matches FREESIZE
                                // regardless of case.
                                val sizeValue = value.replace(" ", "")
                                isSelected = sizeValue.equals("FS", ignoreCase = true)
                                        || sizeValue.equals("ONESIZE", ignoreCase = true)
                                        || sizeValue.equals("FULLSIZE", ignoreCase = true)
                                        || sizeValue.equals("ONESI", ignoreCase = true)
                                        || sizeValue.equals("OS", ignoreCase = true)
                                        || sizeValue.equals("FREESIZE", ignoreCase = true)
                                        || sizeValue.equals("128gb", ignoreCase = true)
                                        || sizeValue.equals("32gb", ignoreCase = true)
                                        || sizeValue.equals("4gb", ignoreCase = true)
                                        || sizeValue.equals("256gb", ignoreCase = true)
                            }
                            productOptionVariant.stockLevel = productOptionItem.stock.stockLevel
                            productOptionVariant.isStockAvailable = isStockAvailable
                            productOptionVariant.code = productOptionItem.code
                            productOptionVariant.priceData = productOptionItem.priceData
                            productOptionVariant.wasPriceData = productOptionItem.wasPriceData
                            if (isSelected) {
                                productOptionVariant.setSelected(true)
                                selectedProduct = productOptionVariant
                            }
                            // This path separates values with spaces rather than commas, for
                            // example "S M ".
                            if (isStockAvailable) {
                                availableSize += productOptionVariant.value + " "
                            } else {
                                oosSize += productOptionVariant.value + " "
                            }
                            sizeProductOptionList.add(productOptionVariant)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the price source and sends brand, name, exclusivity and prices to the view, then
     * refreshes the offers view; it relies on selectedProduct and sizeProductOptionList from the
     * size methods.
     */
    fun setPriceUi() {
        if (product == null) return
        productOptionItem = null
        var name: String? = ""
        if (!TextUtils.isEmpty(product?.name)) {
            name = product?.name
        }
        if (toolbarTitle == null) toolbarTitle = ""
        // The brand line is the uppercased toolbarTitle, set to "" first when it is null so the
        // SpannableString is never built from null.
        val brandName = SpannableString(toolbarTitle?.toUpperCase())
        // The product counts as exclusive only when fnlColorVariantData has a non-empty
        // exclusiveTill.
        val isExclusive = if (product!!.fnlColorVariantData != null) !TextUtils.isEmpty(product?.fnlColorVariantData?.exclusiveTill) else false
        if (product?.fnlColorVariantData != null) {
            if (!TextUtils.isEmpty(product?.fnlColorVariantData?.brandName)) {
                name = product?.name
            }
        }

        // Looks for the variant option whose code equals the selected size's code, ignoring case,
        // and stops at the first match.
        if (product?.variantOptions != null && selectedProduct != null && !TextUtils.isEmpty(selectedProduct!!.code)) {
            for (i in 0 until product?.variantOptions!!.size) {
                if (selectedProduct?.code.equals(product?.variantOptions?.get(i)?.code, ignoreCase = true)) {
                    productOptionItem = product?.variantOptions?.get(i)
                    break
                }
            }
        }
        // With no selection or no match, the first variant option is used, so a price is still
        // shown before any size is chosen.
        if (productOptionItem == null && product?.variantOptions != null && product?.variantOptions!!.size > 0)
            productOptionItem = product?.variantOptions?.get(0)

        val price: Price?
        val wasPrice: Price?
        if (productOptionItem == null) {
            if (product?.variantOptions == null || product?.variantOptions!!.size <= 0) {
                wasPrice = product?.wasPriceData
            } else {
                wasPrice = product?.variantOptions?.get(0)?.wasPriceData
            }
            price = product?.price
        } else {
            wasPrice = productOptionItem?.wasPriceData
            price = productOptionItem?.priceData
        }

        if (pdpView != null) {
            pdpView?.setPriceUi(isExclusive, brandName, name, price, wasPrice)
            // isStockAvailable also logs an out-of-stock dimension whenever nothing is in stock.
            if (isStockAvailable()) {
                // Offers are refreshed with the price only when it equals initialPrice; for
                // example, with initialPrice 999.0 and price "999" the call is
                // refreshOffersView(true, 999.0), and with any other price it is (false, 0.0).
                if (price != null && !TextUtils.isEmpty(price.value) && initialPrice != java.lang.Double.parseDouble(price.value)) {
                    pdpView?.refreshOffersView(false, 0.0)
                } else if (price != null && !TextUtils.isEmpty(price.value) && initialPrice == java.lang.Double.parseDouble(price.value)) {
                    pdpView?.refreshOffersView(true, java.lang.Double.valueOf(price.value!!).toDouble())
                }
            } else {
                pdpView?.refreshOffersView(false, 0.0)
            }
        }
    }

    /**
     * Every PDP interaction is sent under the single event name "PDP_Interaction", with the
     * specific action carried in the "Action" key.
     */
    private fun sendPdpInteractionCTEvent(ctEventLabel: String) {
        val clevertapEventMap = HashMap<String, Any>()
        clevertapEventMap["Action"] = ctEventLabel
        AJIOApplication.getCleverTapInstance()
                .a("PDP_Interaction", clevertapEventMap)
    }

    fun onViewPagerImageClick(position: Int) {
        // The tap is tracked before the null check, so it is recorded even when no product is
        // loaded.
        GTMUtil.pushButtonTapEvent("Image action", "Zoom", GTMUtil.getScreenName())

        if (product == null) return
        val imagedList = ArrayList<String>()
        var videoUrl: String? = null
        // Zoom images and the optional video URL are collected from the product, and the view gets
        // them together with the tapped position.
        product?.let { product ->
            if (product.productZoomImages != null) {
                imagedList.addAll(product.productZoomImages)
            }

            if (product.fnlColorVariantData != null && !TextUtils.isEmpty(product.fnlColorVariantData.mobileAppVideoUrl))
                videoUrl = product.fnlColorVariantData.mobileAppVideoUrl
        }

        pdpView?.startZoomActivity(imagedList, videoUrl, position)
    }

    /**
     * Sharing needs color-variant data, at least one base option, a selected URL on the first base
     * option, a brand name and a product name; if any is missing the method quietly does nothing.
     */
    fun onShareBtnClick() {
        if (pdpView == null || product == null) return
        if (product!!.fnlColorVariantData != null && product!!.baseOptions != null && !product!!.baseOptions.isEmpty()) {
            val product = product
            if (product != null) {
                val clevertapEventMap = HashMap<String, String>()
                clevertapEventMap["Event"] = "Share"
                clevertapEventMap["PageType"] = "Product"
                clevertapEventMap["PageId"] = product.code
                // This custom event and the GTM tap are pushed before the URL and name checks, so
                // they are recorded even when no share sheet opens.
                DataGrinchUtil.pushCustomEvent(clevertapEventMap)
                GTMUtil.pushButtonTapEvent(" PDP: Click", "Share", GTMUtil.getScreenName())
                val productOption = product.baseOptions[0]
                if (productOption != null && productOption.selected != null && !TextUtils.isEmpty(productOption.selected?.url)) {
                    if (product.fnlColorVariantData != null
                            && !TextUtils.isEmpty(product.fnlColorVariantData.brandName)
                            && !TextUtils.isEmpty(product.name)) {
                        sendPdpInteractionCTEvent("Share")
                        Firebase.Companion.getInstance().pushProductEvent("pdp_share", product, 2)
                        var url = AppUtils.addUTMShareParams(UrlHelper.getCompleteUrl(productOption.selected.url), "share", "share")
                        // The shared text is the display line followed by the completed product
                        // URL with UTM share parameters, for example "Check out Brand Shirt on
                        // ShopNow! \n\n" and then the URL.
                        val displayText = "Check out ${product.fnlColorVariantData.brandName} ${product.name} on ShopNow! \n\n"
                        url = "$displayText${url!!}"
                        pdpView?.showShareOptions(url)
                    }
                }
            }
        }
    }

    /**
     * Opens the size guide in a web view dialog, and only when a non-empty URL can be found for
     * the product.
     */
    fun onGoToSizeGuideBtnClick() {
        if (pdpView == null || product == null || product!!.fnlColorVariantData == null) return
        product?.let { product ->
            sendPdpInteractionCTEvent("Size_guide")
            GTMUtil.pushButtonTapEvent("Size Guide", "Size Guide", GTMUtil.getScreenName())
            var url = ""
            // With this flag off, sizeGuideServiceUrl is preferred over sizeGuideUrl and both are
            // completed through UrlHelper; with it on, newSizeGuideURL is used when
            // sizeGuideDesktop is not empty.
            val isSizeGuideUrlFlagEnabled = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "android_enableSizeGuideUrl")
            if (!isSizeGuideUrlFlagEnabled) {
                if (!TextUtils.isEmpty(product.fnlColorVariantData.sizeGuideServiceUrl)) {
                    url = UrlHelper.getCompleteUrl(product.fnlColorVariantData.sizeGuideServiceUrl)
                } else if (!TextUtils.isEmpty(product.fnlColorVariantData.sizeGuideUrl)) {
                    url = UrlHelper.getCompleteUrl(product.fnlColorVariantData.sizeGuideUrl)
                }
            } else {
                if (product.fnlColorVariantData != null && product.fnlColorVariantData.sizeGuideDesktop.isNotEmpty()) {
                    url = product.newSizeGuideURL
                }
            }

            if (!TextUtils.isEmpty(url)) {
                pdpView?.showWebViewDialog(url)
            }
        }
    }

    /**
     * Marks the option whose code matches, ignoring case, as selected and clears the others, so
     * exactly one is selected when the code matches and none otherwise.
     */
    fun onSizeClick(sizeCode: String) {
        if (!TextUtils.isEmpty(sizeCode)) {
            for (i in 0 until sizeProductOptionList.size) {
                if (sizeCode.equals(sizeProductOptionList[i].code, ignoreCase = true)) {
                    selectedProduct = sizeProductOptionList[i]
                    sizeProductOptionList[i].setSelected(true)
                    selectedSizeCode = sizeCode
                    selectedSizeName = sizeProductOptionList[i].value
                } else {
                    sizeProductOptionList[i].setSelected(false)
                }
            }
            sendPdpInteractionCTEvent("Size")
            // setPriceUi runs before setMandatoryDisclosureUi because it sets productOptionItem,
            // which the disclosure list reads.
            if (pdpView != null) {
                pdpView?.setCartButtonUi(isStockAvailable(), false)
                pdpView?.setSizeUI(sizeProductOptionList)
                setPriceUi()
                setMandatoryDisclosureUi(false)
            }
        }

    }

    /**
     * Sends a content-view event with the product code, the INR currency and, when stored, the
     * core category name.
     */
    fun sendViewProductAppsFlyerEvent() {
        if (product == null) return

        val eventData = HashMap<String, Any>()
        eventData["af_content_id"] = product?.code!!
        eventData["af_currency"] = "INR"
        val categoryName = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(),
                "CORE_CATEGORY_NAME")
        if (categoryName != null && !TextUtils.isEmpty(categoryName)) {
            eventData["af_param_1"] = categoryName
        }
        AJIOApplication.trackAppsFlyerEvent("af_content_view", eventData)
    }

    /**
     * Men and Women pass through unchanged, Boys and Girls are both reported as "Kids", and any
     * other category sends nothing.
     */
    fun sendCategoryDataToCleverTap(brickCategory: String) {
        if (brickCategory.equals("Men", ignoreCase = true)
                || brickCategory.equals("Women", ignoreCase = true)
                || brickCategory.equals("Boys", ignoreCase = true)
                || brickCategory.equals("Girls", ignoreCase = true)) {

            val lineOfBusiness = if (brickCategory.equals("Boys", ignoreCase = true) || brickCategory.equals("Girls", ignoreCase = true)) "Kids" else brickCategory
            val clevertapEventMap = HashMap<String, Any>()
            clevertapEventMap["CategoryName"] = lineOfBusiness
            AJIOApplication.getCleverTapInstance()
                    .a("Lineofbusiness", clevertapEventMap)
        }
    }

    /**
     * True when at least one entry in sizeProductOptionList is in stock, so an empty list counts
     * as out of stock.
     */
    fun isStockAvailable(): Boolean {
        var isStockAvailable = false
        for (i in 0 until sizeProductOptionList.size) {
            if (sizeProductOptionList[i].isStockAvailable) {
                isStockAvailable = true
                break
            }
        }
        // Each false result with a loaded product logs an out-of-stock custom dimension, so
        // calling this repeatedly logs it repeatedly.
        if (!isStockAvailable && product != null)
            GAEcommerceUtil.trackCustomDimension(2, product?.code,
                    "inventory", "outOfStock", GTMUtil.getScreenName())
        return isStockAvailable
    }

    /**
     * Returns the code of the first variant option with stock above zero, otherwise the product's
     * own code; it returns "" for a null product or when variantOptions is null.
     */
    fun getProductCode(product: Product?): String {
        var productCode = ""
        if (product != null) {
            if (product.variantOptions == null) return productCode
            var isSizeStockAvailable = false
            // For example, variants A (stock 0) and B (stock 2) give "B", and if both are at 0 the
            // product code is returned.
            for (i in product.variantOptions.indices) {
                val stock = product.variantOptions[i].stock
                if (stock.stockLevel > 0) {
                    productCode = product.variantOptions[i].code
                    isSizeStockAvailable = true
                    break
                }
            }
            if (!isSizeStockAvailable)
                productCode = product.code
        }
        return productCode
    }

    /**
     * Collects the model's size, height, chest and waist from features whose codes contain the
     * matching keywords and formats them into modelInfoText; it also records the "Size Format"
     * value.
     */
    fun getModelInfo() {
        // sizeFormat is reset before the null check, so an unloaded product leaves it empty while
        // modelInfoText keeps its earlier value.
        sizeFormat = ""
        if (product == null) return
        var data = ""
        var height = ""
        var chest = ""
        var waist = ""
        var isDataAvailable = false
        val featureDatas = product!!.featureData
        if (featureDatas != null) {
            for (featureData in featureDatas) {
                // Only the first feature value is read; for example, size "M" with height "6"
                // gives "Size M" and ", with Height 6 ft.", and empty pieces are passed as "".
                if (featureData.code.contains("verticalsizewornbymodel")) {
                    if (featureData.featureValues[0].value != null) {
                        data = "Size " + featureData.featureValues[0].value
                        isDataAvailable = true
                    }
                } else if (featureData.code.contains("brickmodelheight")
                        || featureData.code.contains("verticalmodelheight")) {
                    if (featureData.featureValues[0].value != null) {
                        height = ", with Height " + featureData.featureValues[0].value + " ft."
                        isDataAvailable = true
                    }
                } else if (featureData.code.contains("brickmodelchestsize")) {
                    if (featureData.featureValues[0].value != null) {
                        chest = " and Chest " + featureData.featureValues[0].value
                        isDataAvailable = true
                    }
                } else if (featureData.code.contains("brickmodelwaistsize")) {
                    if (featureData.featureValues[0].value != null) {
                        waist = " and Waist " + featureData.featureValues[0].value
                        isDataAvailable = true
                    }
                } else if (featureData.name.equals("Size Format", ignoreCase = true)) {
                    if (featureData.featureValues[0].value != null) {
                        sizeFormat = featureData.featureValues[0].value
                    }
                }
            }
        }

        // modelInfoText is set to "" when no model feature had a value, so getDescriptionDataList
        // leaves out the model row.
        if (isDataAvailable)
            modelInfoText = String.format(UiUtils.getString(R.string.our_model_wears_a), data, height, chest, waist)
        else
            modelInfoText = ""
    }

    /**
     * Finds the sizeJSONArray entry whose SIZE_NAME matches the selected size and builds a tooltip
     * from its "_attribute" keys, capped at the Show_Tool_Tip count.
     */
    fun getSizeToolTipText(): Array<String?> {
        var dataStr: String? = ""
        var description: String? = ""
        var data = ""

        // The selected size value is trimmed before the SIZE_NAME comparison, which ignores case.
        val selectedSizeName = if (selectedProduct != null) selectedProduct?.value?.trim { it <= ' ' } else null
        if (product != null && product?.fnlColorVariantData != null && product?.fnlColorVariantData?.sizeJSONArray != null && !TextUtils.isEmpty(selectedSizeName)) {
            val sizeToolTipArray = product!!.fnlColorVariantData.sizeJSONArray
            try {
                val len = sizeToolTipArray!!.length()
                for (i in 0 until len) {
                    val jsonObject = sizeToolTipArray.get(i) as JSONObject
                    val sizeCode = jsonObject.optString("SIZE_NAME")
                    val iterator = jsonObject.keys()
                    if (selectedSizeName!!.equals(sizeCode, ignoreCase = true)) {
                        if (jsonObject.has("DESCRIPTION"))
                            description = jsonObject.getString("DESCRIPTION")

                        // A missing or zero Show_Tool_Tip means no attributes are collected, so
                        // only an entry with a positive count can produce a tooltip.
                        val toolTipValue = jsonObject.optInt("Show_Tool_Tip")
                        if (toolTipValue != 0) {
                            var k = 0
                            while (iterator.hasNext()) {
                                // k counts only "_attribute" keys; with a count of 2 and keys
                                // chest_attribute=38 and length_attribute=27, dataStr becomes
                                // chest-38" | length-27" (a double quote after each value, entries
                                // separated by " | ").
                                if (k == toolTipValue)
                                    break

                                val key = iterator.next()
                                try {
                                    // A JSONException on one key is logged and the loop moves on
                                    // to the next key.
                                    if (key.contains("_attribute")) {
                                        data = jsonObject.get(key).toString()
                                        if (!TextUtils.isEmpty(dataStr))
                                            dataStr = dataStr + " | "
                                        k++
                                        dataStr = dataStr + key.replace("_attribute", "") + "-" + data + '\"'.toString()
                                    }
                                } catch (e: JSONException) {
                                    AppUtils.logExceptionInFabric(e)
                                }

                            }
                        }
                        // Only the first entry that matches is used.
                        break
                    }
                }
            } catch (e: JSONException) {
                AppUtils.logExceptionInFabric(e)
            }

        }
        // On success the array holds the attribute text and the description, which is "" when the
        // entry has no DESCRIPTION.
        if (!TextUtils.isEmpty(dataStr))
            return arrayOf(dataStr, description)
        // Without tooltip data the result is a one-element array holding an empty string, not an
        // empty array.
        return arrayOf(String())
    }

    /**
     * For example, toolbarTitle "Brand", name "Shirt", code "123" and no storeId give
     * "Brand-Shirt/123/PDP Screen/shopnow".
     */
    fun setScreenName() {
        val screenNameBuilder = StringBuilder()
        if (!TextUtils.isEmpty(toolbarTitle))
            screenNameBuilder.append(toolbarTitle)

        if (product != null) {
            if (!TextUtils.isEmpty(product?.name))
                screenNameBuilder.append("-").append(product?.name)
            if (!TextUtils.isEmpty(product?.code))
                screenNameBuilder.append("/").append(product?.code)
            // A set storeId gives a "/sis-<storeId>" suffix in place of "/shopnow".
            screenNameBuilder.append("/").append("PDP Screen")
                    .append(if (storeId != null) "/sis-" + storeId else "/shopnow")
            screenName = screenNameBuilder.toString()
        }

        // With no product, screenName keeps its earlier value, which starts as "", so no
        // open-screen event is pushed until a name exists.
        if (!isOpenScreenEventPushed && !TextUtils.isEmpty(screenName)) {
            isOpenScreenEventPushed = true
            GTMUtil.pushOpenScreenEvent(screenName)
        }
    }

    /**
     * Variant-level disclosures come first, then product-level ones, and both are passed to the
     * view together with the caller's flag.
     */
    fun setMandatoryDisclosureUi(isFromSizeSelector: Boolean) {
        val mandatoryInfoList = ArrayList<MandatoryInfo>()
        if (productOptionItem != null && productOptionItem?.mandatoryInfo != null)
            mandatoryInfoList.addAll(productOptionItem?.mandatoryInfo!!)
        if (product != null && product?.mandatoryInfo != null)
            mandatoryInfoList.addAll(product?.mandatoryInfo!!)
        if (pdpView != null)
            pdpView?.setProductDisclosuresUi(mandatoryInfoList, isFromSizeSelector)
    }

    /**
     * Returns the rounded percentage off the was-price, with a "%" sign, or "" when either price
     * is missing or the was-price is not higher.
     */
    fun getDiscount(item: ProductOptionItem?): String {
        var discount = ""
        if (item != null) {

            val wasPriceFloat: Float?
            val priceFloat: Float?
            val wasPrice = item.wasPriceData
            val priceData = item.priceData

            if (wasPrice != null && priceData != null && wasPrice.value != null && priceData.value != null) {
                wasPriceFloat = java.lang.Float.valueOf(wasPrice.value!!)
                priceFloat = java.lang.Float.valueOf(priceData.value!!)

                if (wasPriceFloat > priceFloat) {
                    val newPrice = java.lang.Float.parseFloat(priceData.value)
                    val oldPrice = java.lang.Float.parseFloat(wasPrice.value)
                    // For example, a was-price of "1000" and a price of "750" give (1000 - 750) /
                    // 1000 * 100 = 25, returned as "25%".
                    discount = "" + Math.round((oldPrice - newPrice) / oldPrice * 100)
                    discount += "%"
                }
            }
        }

        return discount
    }

    /**
     * The pincode is stored in the query's cod field, and the result is posted to
     * pdpCODAvailabilityObservable.
     */
    fun getPDPCODAvailbilty(pincodeValue: String, productCode: String) {
        val productCodAvailableQuery = QueryCodWithProductCode()
        productCodAvailableQuery.cod = pincodeValue
        productCodAvailableQuery.productCode = productCode
        mPDPRepo.getPDPCODAvailbilty(productCodAvailableQuery, _pdpCODAvailabilityObservable)
    }

    /**
     * Delegates to the repo; which requests get cancelled is decided there.
     */
    fun cancelRequests() {
        mPDPRepo.cancelRequests()
    }

    /**
     * sellingPrice must be non-null because it is unwrapped with !!; the entry stores the code,
     * the price and the current time in milliseconds.
     */
    fun addRecentlyViewed(code: String, sellingPrice: Float?) {
        LoggingUtils.d("PDP Presenter", "Code: $code")
        val productExperience = ProductExperience()
        productExperience.setProductId(code)
        productExperience.setSellingPrice(sellingPrice!!)
        productExperience.setViewedMillis(System.currentTimeMillis())
        productExperience.setExpType(1)
        // The helper is given mutableRecentlyViewed, the same LiveData the view gets from
        // observeFetchRecentlyViewed.
        RecentlyViewedDaoHelper.getInstance().fetchAndInsertRecentlyViewed(productExperience, mutableRecentlyViewed)
    }

    /**
     * Uses the same mutableRecentlyViewed as addRecentlyViewed, so both calls report through one
     * observer.
     */
    fun getRecentlyViewedProducts() {
        RecentlyViewedDaoHelper.getInstance().getRecentlyViewed(mutableRecentlyViewed)
    }

    fun observeFetchRecentlyViewed(): MutableLiveData<String> {
        return mutableRecentlyViewed
    }

    /**
     * The query string goes to the repo unchanged, and the results are posted to
     * recentlyViewedProductsObservable.
     */
    fun fetchRecentlyViewedProductInfo(query: String) {
        mPDPRepo.getRecentlyViewedProducts(query, _recentlyViewedProductsObservable)
    }

    /**
     * Nothing is requested when the feature is disabled or when the stored
     * "similar_product_variant" string is empty.
     */
    fun getSimilarProducts(productCode: String) {
        if (isSimilarProductEnable) {
            val productDetails = QueryProductDetails()
            productDetails.productCode = productCode
            if (storeId != null)
                productDetails.setStoreId(storeId)
            val similarProductVariant = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "similar_product_variant")
            val map = HashMap<String, String>()
            map["Event"] = "ProductReco"
            map["PageType"] = "SimilarItems"
            if (similarProductVariant.isNotEmpty()) {
                // The variant is split on "=" and trailing empty parts are dropped, so "algo=B"
                // gives PageId "Alogithm:B" and bucket "Bucket B", while a value with no "=" sends
                // no events.
                val variantValues = similarProductVariant.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (variantValues.size > 1) {
                    map["PageId"] = "Alogithm:${variantValues[1]}"
                    DataGrinchUtil.pushCustomEvent(map)
                    GTMUtil.pushExperimentEvent("ProductReco", "Bucket ${variantValues[1]}", GTMUtil.getScreenName())
                }
                // The full variant string, not just the part after "=", goes to the repo even when
                // no experiment events were pushed.
                mPDPRepo.getSimilarProducts(productDetails, _similarProductsObservable, similarProductVariant)
            }
        }
    }
}
