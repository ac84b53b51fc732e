/*
 * Backs the product detail screen. It keeps the loaded product and the shopper's size choice,
 * turns the product's option, price and feature data into what the view shows, and forwards
 * network and database work. The view pushes state in through the public vars (product,
 * toolbarTitle, storeId). It must call updateSizeProductOptionList before onSizeClick,
 * isStockAvailable or setPriceUi, because those read sizeProductOptionList and selectedProduct.
 * Likewise getModelInfo must run before getSizeFormat and getDescriptionDataList. Remote results
 * arrive on LiveData fields handed to the repositories or set from Rx subscriptions, and all
 * subscriptions share one CompositeDisposable that onCleared disposes.
 */
package com.vallelia.ajio.pdp.data

import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.FbEventContentData
import com.vallelia.ajio.analytics.events.FirebaseEvents
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.closet.data.ClosetDaoHelper
import com.vallelia.ajio.customviews.widgets.AjioProgressView
import com.vallelia.ajio.data.database.DatabaseCreator
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper
import com.vallelia.ajio.data.database.dbhelper.RecentlyViewedDaoHelper
import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper
import com.vallelia.ajio.data.database.entity.ProductExperience
import com.vallelia.ajio.data.database.entity.SearchRv
import com.vallelia.ajio.data.repo.BaseRepo
import com.vallelia.ajio.data.repo.CartApiRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.data.repo.PDPRepo
import com.vallelia.ajio.pdp.PdpView
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Capsule.Capsule
import com.vallelia.ajio.services.data.Capsule.Encapsule
import com.vallelia.ajio.services.data.Cart.CartCount
import com.vallelia.ajio.services.data.Cart.CartIdDetails
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse
import com.vallelia.ajio.services.data.NoModel
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.Product.EddResult
import com.vallelia.ajio.services.data.Product.FeatureData
import com.vallelia.ajio.services.data.Product.MandatoryInfo
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOption
import com.vallelia.ajio.services.data.Product.ProductOptionItem
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomData
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts
import com.vallelia.ajio.services.data.Product.SimilarProducts
import com.vallelia.ajio.services.helper.UrlHelper
import com.vallelia.ajio.services.query.QueryCart
import com.vallelia.ajio.services.query.QueryCodWithProductCode
import com.vallelia.ajio.services.query.QueryProductDetails
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LoggingUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.StringUtil
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.Utility
import com.vallelia.ajio.utility.preferences.AppPreferences
import com.vallelia.ajio.utility.share.ShareInterface
import com.vallelia.ajio.utility.share.ShareUtils

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.roundToInt

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppLogger
import unnamed.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import unnamed.DateUtils
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ShareInterface so that ShareUtils can hand a shortened share link back through
 * onShortLinkResult when the short-URL config flag is on.
 */
class PDPViewModel(repo: BaseRepo) : BaseViewModel(),
    ShareInterface {

    /**
     * Constructing this with a BaseRepo that is not a PDPRepo throws ClassCastException here, so
     * the caller must pass a PDPRepo.
     */
    private val mPDPRepo: PDPRepo = repo as PDPRepo
    private val cartApiRepo: CartApiRepo = CartApiRepo()
    private val appPreferences: AppPreferences = AppPreferences(AJIOApplication.context)
    var toolbarTitle: String? = null
    var pdpView: PdpView? = null
    var storeId: String? = null
    var product: Product? = null
    var message: Message = Message()
    /**
     * Sentinel meaning that no reference price has been set yet. setPriceUi compares the current
     * price against it. While it stays -1.0, any non-negative price counts as different, so the
     * offers view is refreshed with false.
     */
    var initialPrice = -1.0

    var showLoading = false
    var productOptionItem: ProductOptionItem? = null
    var saveForLaterProduct: Product? = null
    var screenName = ""
    /**
     * Guards setScreenName so that the open-screen event goes out at most once per view model
     * instance, even when the screen name is rebuilt later.
     */
    private var isOpenScreenEventPushed = false
    /**
     * Written by getColorList with the number of swatches it returned.
     */
    var colorVariantCount = 0
    var isAddedToCart: Boolean = false
    /**
     * Handed to RecentlyViewedDaoHelper by getRecentlyViewedProducts and addRecentlyViewed. The
     * view reads it through observeFetchRecentlyViewed.
     */
    private val mutableRecentlyViewed: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds every Rx subscription started here (database writes and cart calls) so that onCleared
     * can dispose them together. Once disposed, in-flight work no longer reaches its callbacks.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The JvmName is needed because the property's default getter would compile to
     * getAddToClosetObservable(). That would clash on the JVM with the explicit function of that
     * name below, which returns the same object typed as LiveData.
     */
    @get:JvmName("addToClosetObservableValue")
    val addToClosetObservable: MutableLiveData<DataCallback<SaveForLaterResponse>> = MutableLiveData()
    /**
     * Private mutable holders that the repository writes results into. Each one has a getter below
     * that exposes it only as read-only LiveData.
     */
    private val productEddObservable: MutableLiveData<DataCallback<EddResult>> = MutableLiveData()
    private val productDetailsObservable: MutableLiveData<DataCallback<Product>> = MutableLiveData()
    private val wishlistCountObservable: MutableLiveData<DataCallback<CartCount>> = MutableLiveData()
    private val pdpCapsuleObservable: MutableLiveData<DataCallback<Capsule>> = MutableLiveData()
    private val ensambleObservable: MutableLiveData<DataCallback<Encapsule>> = MutableLiveData()
    private val recentlyViewedProductsObservable: MutableLiveData<DataCallback<RecentlyViewedProducts>> = MutableLiveData()
    private val similarProductsObservable: MutableLiveData<DataCallback<SimilarProducts>> = MutableLiveData()
    private val productUserSizeRecomObservable: MutableLiveData<DataCallback<ProductUserSizeRecomResponse>> = MutableLiveData()
    private val rtbRequestObservable: MutableLiveData<DataCallback<NoModel>> = MutableLiveData()

    /**
     * Filled from Rx subscriptions in addToCart, getNewCartId and getNewGuId. Successes and mapped
     * errors land in the same holder, so observers read one DataCallback per call.
     */
    private val addToCartMLD = MutableLiveData<DataCallback<ProductStockLevelStatus>>()
    val addToCartObservable: LiveData<DataCallback<ProductStockLevelStatus>> = addToCartMLD
    private val newCartIdMLD = MutableLiveData<DataCallback<CartIdDetails>>()
    val newCartIdObservable: LiveData<DataCallback<CartIdDetails>> = newCartIdMLD
    private val newGuidMLD = MutableLiveData<DataCallback<CartIdDetails>>()
    val newGuIdObservable: LiveData<DataCallback<CartIdDetails>> = newGuidMLD
    private val showNotiMLD = MutableLiveData<String>()
    /**
     * Unlike its siblings, this is exposed as MutableLiveData, so outside code can post to the
     * same notification stream. onProductAddToSuccess sets it right after setting notifValidations
     * to true.
     */
    val showNotiLD: MutableLiveData<String> = showNotiMLD
    private val showProgressViewMLD = MutableLiveData<Boolean>()
    /**
     * saveForLater sets this to true. Nothing in this class sets it back to false.
     */
    val showProgressViewLD: LiveData<Boolean> = showProgressViewMLD
    private val showProgressDialogMLD = MutableLiveData<Boolean>()
    val showProgressDialogLD: LiveData<Boolean> = showProgressDialogMLD

    /**
     * The chosen size variant. It is set by updateSizeProductOptionList (from the server-selected
     * option or a single free size) and by onSizeClick. setPriceUi reads it to pick the matching
     * variant option, and the tooltip and add-to-cart code read it too.
     */
    var selectedProduct: ProductOptionVariant? = null
    var selectedSizeName: String? = null
    var selectedSizeCode: String? = null
    /**
     * Holds the same ProductOptionVariant instances that live inside product.
     * updateSizeProductOptionList fills in their stock, code and prices, and onSizeClick flips
     * isSelected on them, so these changes are visible through product as well.
     */
    val sizeProductOptionList = ArrayList<ProductOptionVariant>()
    /**
     * Size names grouped by stock state and rebuilt on each updateSizeProductOptionList call. They
     * are comma-joined, or space-joined in the free-size fallback, and each keeps a trailing
     * separator, for example "S,M,".
     */
    var availableSize: String? = null
    var oosSize: String? = null
    var encapsule: Encapsule? = null
    /**
     * True only when the fallback in updateSizeProductOptionList finds a single variant whose
     * value is a one-size token.
     */
    var freeSize: Boolean = false
    var isSimilarProduct = false
    var notifValidations = false
    /**
     * Built by getModelInfo and added as an unnamed row by getDescriptionDataList.
     */
    private var modelInfoText: String? = null
    /**
     * Raw value of the "Size Format" feature, extracted by getModelInfo and wrapped in resource
     * text by getSizeFormat.
     */
    private var sizeFormat = ""

    fun getAddToClosetObservable(): LiveData<DataCallback<SaveForLaterResponse>> {
        return addToClosetObservable
    }

    fun getProductEddObservable(): LiveData<DataCallback<EddResult>> {
        return productEddObservable
    }

    fun getProductDetailsObservable(): LiveData<DataCallback<Product>> {
        return productDetailsObservable
    }

    fun getWishlistCountObservable(): LiveData<DataCallback<CartCount>> {
        return wishlistCountObservable
    }

    fun getPdpCapsuleObservable(): LiveData<DataCallback<Capsule>> {
        return pdpCapsuleObservable
    }

    fun getEnsambleObservable(): LiveData<DataCallback<Encapsule>> {
        return ensambleObservable
    }

    fun getRecentlyViewedProductsObservable(): LiveData<DataCallback<RecentlyViewedProducts>> {
        return recentlyViewedProductsObservable
    }

    fun getSimilarProductsObservable(): LiveData<DataCallback<SimilarProducts>> {
        return similarProductsObservable
    }

    fun getProductUserSizeRecomObservable(): LiveData<DataCallback<ProductUserSizeRecomResponse>> {
        return productUserSizeRecomObservable
    }

    /**
     * Read from remote config on every access, so a config change takes effect on the next
     * getSimilarProducts call.
     */
    private val isSimilarProductEnable: Boolean
        get() = ConfigManager.getInstance(AJIOApplication.context).configProvider
            .getBoolean("pdp_similar_product")

    // "standardSize" is used when a variant carries a non-blank standard size, otherwise "size"
    private fun getSizeKey(optionVariants: List<ProductOptionVariant>?): String {
        // A null list yields "size".
        if (optionVariants != null) {
            val size = optionVariants.size
            for (i in 0 until size) {
                val productOptionVariant = optionVariants[i]
                // Only the first standardSize qualifier is examined. If its value is null or
                // blank, the method returns "size" at once. Example: [size=M, standardSize=" "]
                // gives "size", while [size=M, standardSize="38"] gives "standardSize".
                if (productOptionVariant.qualifier.equals("standardSize", ignoreCase = true)) {
                    if (productOptionVariant.value != null) {
                        val trimmedValue = productOptionVariant.value?.trim { it <= ' ' }
                        if (!TextUtils.isEmpty(trimmedValue)) {
                            return "standardSize"
                        }
                    }
                    return "size"
                }
            }
            return "size"
        }
        return "size"
    }

    /**
     * Marks the variant whose code equals sizeCode (ignoring case) as selected and clears the flag
     * on every other one. If no code matches, all flags end up cleared, while selectedProduct,
     * selectedSizeCode and selectedSizeName keep their earlier values. An empty sizeCode changes
     * nothing.
     */
    fun onSizeClick(sizeCode: String) {
        if (!TextUtils.isEmpty(sizeCode)) {
            for (i in sizeProductOptionList.indices) {
                if ((sizeCode.equals(sizeProductOptionList[i].code, ignoreCase = true))) {
                    selectedProduct = sizeProductOptionList[i]
                    sizeProductOptionList[i].isSelected = true
                    selectedSizeCode = sizeCode
                    selectedSizeName = sizeProductOptionList[i].value
                } else {
                    sizeProductOptionList[i].isSelected = false
                }
            }
            // The order matters here. setPriceUi re-picks productOptionItem for the new size, and
            // setMandatoryDisclosureUi then reads that field, so swapping the two calls would show
            // the previous size's disclosures. All four UI calls are skipped when no view is
            // attached.
            val pdpView1 = pdpView
            if (pdpView1 != null) {
                pdpView1.setCartButtonUi(isStockAvailable, false)
                pdpView1.setSizeUI(sizeProductOptionList)
                setPriceUi(true)
                setMandatoryDisclosureUi(false)
            }
        }
    }

    /**
     * True when at least one size has stock. It says nothing about the selected size. It is false
     * for an empty list, that is, before updateSizeProductOptionList has run or when the product
     * has no sizes.
     */
    val isStockAvailable: Boolean
        get() {
            for (i in sizeProductOptionList.indices) {
                val isStockAvailable = sizeProductOptionList[i].isStockAvailable
                if (isStockAvailable) {
                    return true
                }
            }
            return false
        }

    /**
     * Builds the analytics screen name from the title, product name and code, a fixed page part
     * and a store part. Example: title "Brand", name "Shirt", code "123" and storeId "7" give
     * "Brand-Shirt/123/PDP Screen/sis-7". With no product, screenName keeps its previous value.
     */
    fun setScreenName() {
        val screenNameStringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(toolbarTitle)) {
            screenNameStringBuilder.append(toolbarTitle)
        }
        if (product != null) {
            if (!TextUtils.isEmpty(product?.name)) {
                screenNameStringBuilder.append("-")
                screenNameStringBuilder.append(product?.name)
            }
            if (!TextUtils.isEmpty(product?.code)) {
                screenNameStringBuilder.append("/")
                screenNameStringBuilder.append(product?.code)
            }
            screenNameStringBuilder.append("/")
                .append("PDP Screen")
                .append(if (storeId == null) "/ajio" else "/sis-" + storeId)
            screenName = screenNameStringBuilder.toString()
        }
        // The event needs a non-empty name, so a call made before the product loads does not use
        // up the single push.
        if (!isOpenScreenEventPushed && !TextUtils.isEmpty(screenName)) {
            isOpenScreenEventPushed = true
            AnalyticsManager.getInstance().gtmEvents.pushOpenScreenEvent(screenName)
        }
    }

    /**
     * The tap event is logged before the null check, so it is recorded even when nothing opens.
     * The zoom images are copied into a new list. The video URL is passed only when it is
     * non-empty; otherwise null is passed.
     */
    fun onViewPagerImageClick(customPagerAdapterPosition: Int) {
        AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Image action",
            "Zoom", "pdp screen")
        if (product == null) {
            return
        }
        val productImages: ArrayList<String> = ArrayList()
        var videoUrl: String? = null
        if (product != null) {
            if (product?.productZoomImages != null) {
                productImages.addAll(product?.productZoomImages!!)
            }
            if (product?.fnlColorVariantData != null && !TextUtils
                    .isEmpty(product?.fnlColorVariantData?.mobileAppVideoUrl)) {
                videoUrl = product?.fnlColorVariantData?.mobileAppVideoUrl
            }
        }
        pdpView?.startZoomActivity(productImages, videoUrl, customPagerAdapterPosition)
    }

    /**
     * Requires product to be set, because the !! throws NullPointerException otherwise. This is
     * the same exclusivity test that setPriceUi computes inline.
     */
    fun isExclusive(): Boolean {
        return product!!.fnlColorVariantData != null && !TextUtils.isEmpty(
            product!!.fnlColorVariantData?.exclusiveTill)
    }

    /**
     * Disclosures from productOptionItem come first, then the product's own, and the view gets an
     * empty list when neither has any. productOptionItem is whatever setPriceUi last chose.
     */
    fun setMandatoryDisclosureUi(isDisclosureGone: Boolean) {
        val mandatoryInfoList = ArrayList<MandatoryInfo>()
        if (productOptionItem != null && productOptionItem?.mandatoryInfo != null) {
            mandatoryInfoList.addAll(productOptionItem?.mandatoryInfo!!)
        }
        if (product != null && product?.mandatoryInfo != null) {
            mandatoryInfoList.addAll(product?.mandatoryInfo!!)
        }
        pdpView?.setProductDisclosuresUi(mandatoryInfoList, isDisclosureGone)
    }

    /**
     * Clears productOptionItem and then re-picks it. With no selection it takes the first variant
     * option; with a selection it takes the option whose code matches selectedProduct.code. Prices
     * come from that option. If none was chosen, they come from the first variant option, or else
     * from the product's own price fields. The chosen option stays in productOptionItem for the
     * disclosure, closet and add-to-cart code.
     */
    fun setPriceUi(isSizeClicked: Boolean) {
        if (product == null) {
            return
        }
        productOptionItem = null
        var productName: String = if (TextUtils.isEmpty(product?.name)) "" else product?.name ?: ""
        if (toolbarTitle == null) {
            toolbarTitle = ""
        }
        val boldBrandName = SpannableString(toolbarTitle?.toUpperCase())
        val isExclusive =
            product?.fnlColorVariantData != null && !TextUtils.isEmpty(
                product?.fnlColorVariantData?.exclusiveTill)
        if (product?.fnlColorVariantData != null && !TextUtils
                .isEmpty(product?.fnlColorVariantData?.brandName)) {
            productName = product?.name ?: ""
        }
        // When a selection's code matches no variant option, the loop below leaves
        // productOptionItem null, and the price block falls back to the first variant option.
        if (product?.variantOptions == null || selectedProduct == null || TextUtils
                .isEmpty(selectedProduct!!.code)) {
            if (product?.variantOptions != null) {
                if (product?.variantOptions!!.size > 0) {
                    productOptionItem = product?.variantOptions!![0]
                }
            }
        } else {
            for (i in product?.variantOptions!!.indices) {
                if ((selectedProduct!!.code ?: "").equals(product?.variantOptions!![i].code ?: "",
                        ignoreCase = true)) {
                    productOptionItem = product?.variantOptions!![i]
                    break
                }
            }
        }

        val wasPrice: Price?
        val price: Price?
        if (productOptionItem == null) {
            wasPrice = if (product?.variantOptions != null && product?.variantOptions!!.size > 0) {
                product?.variantOptions!![0].wasPriceData
            } else {
                product?.wasPriceData
            }

            price = if (product?.variantOptions != null && product?.variantOptions!!.size > 0) {
                product?.variantOptions!![0].priceData
            } else {
                product?.price
            }
        } else {
            wasPrice = productOptionItem!!.wasPriceData
            price = productOptionItem!!.priceData
        }
        pdpView?.setPriceUi(isExclusive, boldBrandName, productName, price, wasPrice,
            isSizeClicked)
        // Offers show with a price only when some size is in stock and the current price equals
        // initialPrice. Example: with initialPrice 999.0, a size priced 999 gives
        // refreshOffersView(true, 999.0), while a size priced 1099 gives (false, 0.0). An empty
        // price value leaves offers untouched.
        if (isStockAvailable) {
            if (price != null && !TextUtils.isEmpty(price.value)) {
                if (initialPrice != if (price.value != null) price.value!!.toDouble() else 0.0) {
                    pdpView?.refreshOffersView(false, 0.0)
                } else if (initialPrice == if (price.value != null) price.value!!.toDouble() else 0.0) {
                    pdpView?.refreshOffersView(true,
                        if (price.value != null) price.value!!.toDouble() else 0.0)
                }
            }
        } else pdpView?.refreshOffersView(false, 0.0)

    }

    /**
     * Does nothing without an attached view. If the product lacks colour variant data or base
     * options, it dismisses the progress view. Otherwise it logs the share event and builds a
     * product URL with UTM parameters from remote config. It then either shortens the link through
     * ShareUtils or shows share options directly. On those sharing paths the progress view is not
     * dismissed here.
     */
    fun onShareBtnClick(ajioProgressView: AjioProgressView?) {
        pdpView?.let {
            if (product != null && product?.fnlColorVariantData != null && product?.baseOptions != null && product?.baseOptions!!.isNotEmpty()) {
                product?.let { product ->
                    val pdpEvent = AnalyticsManager.getInstance().gtmEvents
                    val dataMap = hashMapOf<String, String?>("Event" to "Share", "PageType" to "Product")
                    dataMap["PageId"] = product.code
                    AnalyticsManager.getInstance().dg.pushCustomEvent(dataMap)
                    val bundle = Bundle()
                    bundle.putString("Product_Vertical", product.verticalColor)
                    bundle.putString("Product_Brick", product.brickCategory)
                    bundle.putString("productName", product.name)
                    bundle.putString("outofstock",
                        if (isStockAvailable) "In Stock" else "Out Of Stock")
                    pdpEvent.pushButtonTapEvent("Share_PDP_Share",
                        "Share_PDP_Share_option_count:1",
                        "pdp screen",
                        AnalyticsData.Builder().bundle(bundle).build())

                    // The first base option's selected URL serves as the page path. If that URL,
                    // the brand name or the product name is empty, the progress view is dismissed
                    // and the share is dropped.
                    val productOption: ProductOption? = product.baseOptions?.get(0)
                    val colorCode: String? = productOption?.selected?.url
                    val urlShare: String?
                    if (!TextUtils.isEmpty(colorCode) && !TextUtils
                            .isEmpty(product.fnlColorVariantData?.brandName) && !TextUtils
                            .isEmpty(product.name)) {
                        FirebaseEvents.getInstance()
                            .pushProductEvent("pdp_share", product, 2)
                        urlShare = UrlHelper.getInstance().getCompleteUrl(productOption?.selected?.url)
                    } else {
                        ajioProgressView?.dismiss()
                        return
                    }

                    val configProvider = ConfigManager.getInstance(AJIOApplication.context).configProvider
                    var contentTitle: String? = null
                    if (urlShare != null) {
                        contentTitle = AppUtils.getInstance().addUTMShareParams(urlShare,
                            configProvider.getString("android_pdp_utm_source"),
                            configProvider.getString("android_pdp_utm_medium"),
                            configProvider.getString("android_pdp_utm_campaign"),
                            configProvider.getString("android_pdp_utm_term"),
                            configProvider.getString("android_pdp_utm_content"))

                        // A best price (the first promotion's maxSavingPrice above zero, when its
                        // flag is on) takes precedence over the plain price. A coupon code can be
                        // added only in the best-price case. The best-price form has a space after
                        // "@" and the plain-price form does not.
                        var shareContentTitle = "Check out " + product.fnlColorVariantData?.brandName + " " + product.name + " on AJIO!"
                        if (configProvider.getBoolean("android_pdp_share_best_price_new") && product.potentialPromotions != null && (product.potentialPromotions?.size ?: 0) > 0 && (product.potentialPromotions?.get(
                                0)?.maxSavingPrice ?: 0.0f) > 0) {
                            shareContentTitle = shareContentTitle + " @ " + PriceFormattingUtils.getFormattedCorrectedNumber(product.potentialPromotions?.get(0)?.maxSavingPrice)
                            if (configProvider.getBoolean("android_pdp_share_coupons_new") && !TextUtils.isEmpty(
                                    product.potentialPromotions?.get(0)?.code)) {
                                shareContentTitle =
                                    shareContentTitle + " Apply Coupon: " + product.potentialPromotions?.get(0)?.code
                            }

                        } else if (configProvider.getBoolean("android_pdp_share_price_new") && product.price != null && !TextUtils
                                .isEmpty(product.price?.value)) {
                            shareContentTitle =
                                shareContentTitle + " @" + PriceFormattingUtils.getFormattedCorrectedNumber(
                                    product.price?.value)
                        }
                        if (contentTitle != null) {
                            // With the short-URL flag on, the URL goes to ShareUtils with this as
                            // the callback. Without it, the view gets the message and the URL
                            // separated by a blank line.
                            if (configProvider.getBoolean("android_pdp_share_url_short")) {
                                ShareUtils.getShortDynamicURL(shareContentTitle, contentTitle, this)
                            } else {
                                it.showShareOptions("$shareContentTitle\n\n$contentTitle")
                            }
                        }
                    }
                }
            } else {
                ajioProgressView?.dismiss()
            }
        }
    }

    /**
     * Opens the guide only when a view, a product and its colour variant data are all present and
     * sizeGuideURL is non-empty.
     */
    fun onGoToSizeGuideBtnClick() {
        if (pdpView != null && product != null && product?.fnlColorVariantData != null) {
            val url = sizeGuideURL
            if (!TextUtils.isEmpty(url)) {
                pdpView?.configureWebViewDialog(url)
            }
        }
    }

    /**
     * The customer id is appended with "&", as an extra parameter on newSizeGuideURL. If
     * Utility.validStr rejects the UUID, the URL is left as it is. Nothing opens when
     * newSizeGuideURL is null or empty.
     */
    fun onGotoRecomSizeBtnClick(customerUUID: String?) {
        var url = product?.newSizeGuideURL
        if (!TextUtils.isEmpty(url)) {
            if (Utility.validStr(customerUUID)) {
                url = "$url&customerId=$customerUUID"
            }
            pdpView?.configureWebViewDialog(url)
        }
    }

    /**
     * Returns null only when no product is loaded, and "" when no guide applies. With
     * android_enableSizeGuideUrl off, sizeGuideServiceUrl is preferred over sizeGuideUrl, each
     * made absolute through UrlHelper. With the flag on, newSizeGuideURL is used, but only when
     * sizeGuideDesktop is non-empty.
     */
    val sizeGuideURL: String?
        get() {
            if (product == null) {
                return null
            }
            val baseURL: String
            if (
                !ConfigManager.getInstance(AJIOApplication.context).configProvider
                    .getBoolean("android_enableSizeGuideUrl")
            ) {
                baseURL =
                    if (!TextUtils.isEmpty(product?.fnlColorVariantData?.sizeGuideServiceUrl)) {
                        UrlHelper.getInstance()
                            .getCompleteUrl(product?.fnlColorVariantData?.sizeGuideServiceUrl) ?: ""
                    } else if (!TextUtils.isEmpty(product?.fnlColorVariantData?.sizeGuideUrl)) {
                        UrlHelper.getInstance()
                            .getCompleteUrl(product?.fnlColorVariantData?.sizeGuideUrl) ?: ""
                    } else {
                        return ""
                    }
            } else {
                if (product?.fnlColorVariantData != null && !product?.fnlColorVariantData
                        ?.sizeGuideDesktop.isNullOrEmpty()) {
                    baseURL = product?.newSizeGuideURL ?: ""
                } else return ""
            }

            return baseURL
        }

    /**
     * Returns "" until getModelInfo has found a Size Format feature, because getModelInfo clears
     * the value at the start of each run.
     */
    fun getSizeFormat(): String {
        return if (TextUtils.isEmpty(sizeFormat)) {
            ""
        } else String.format(UiUtils.getString(R.string.pdp_size_format),
            sizeFormat)
    }

    /**
     * A later getModelInfo call replaces this value.
     */
    fun setSizeFormat(sizeFormat: String) {
        this.sizeFormat = sizeFormat
    }

    /**
     * Returns [tooltip, description] for the selected size. It returns a one-element array holding
     * an empty string when there is no selection or product, no size JSON, or a blank size name.
     * The returns inside the let blocks leave the whole method, not just the lambda.
     */
    fun getSizeToolTipText(): Array<String> {
        val sizeToolTipText = StringBuilder()
        var sizeDes = ""
        var sizeName: String? = null
        val jsonArray = selectedProduct?.let { selectedProductOptionItem ->
            product?.let { optionItem ->
                sizeName = selectedProductOptionItem.value?.trim { it <= ' ' }
                if (optionItem.fnlColorVariantData != null && optionItem.fnlColorVariantData!!.sizeJSONArray != null && !TextUtils.isEmpty(
                        sizeName)) {
                    optionItem.fnlColorVariantData?.sizeJSONArray
                } else {
                    return arrayOf(String())
                }
            }
        } ?: return arrayOf(String())

        // Finds the first object whose SIZE_NAME equals the size name (ignoring case). It then
        // appends up to Show_Tool_Tip "_attribute" keys, in the order keys() yields them, as name,
        // "-", value and a double-quote character, joined by " | ". Example: {SIZE_NAME:"M",
        // Show_Tool_Tip:2, Chest_attribute:38, Waist_attribute:32} gives "Chest-38\" |
        // Waist-32\"".
        jsonArray.let {
            try {
                for (i in 0 until it.length()) {
                    var toolTip: Int
                    val jsonObject: JSONObject = it.get(i) as JSONObject
                    val keys = jsonObject.keys()
                    if (sizeName.equals(jsonObject.optString("SIZE_NAME"),
                            ignoreCase = true)) {
                        sizeDes =
                            if (jsonObject.has("DESCRIPTION")) jsonObject.getString(
                                "DESCRIPTION") else ""
                        // A missing or zero Show_Tool_Tip adds no text, so the method returns the
                        // empty single-element array and DESCRIPTION is dropped as well.
                        toolTip = jsonObject.optInt("Show_Tool_Tip")
                        if (toolTip != 0) {
                            var count = 0
                            while (keys.hasNext()) {
                                val key = keys.next()
                                try {
                                    // count rises only for attribute keys, so keys such as
                                    // SIZE_NAME or DESCRIPTION don't use up the limit.
                                    if (count == toolTip) {
                                        break
                                    }
                                    if (key.contains("_attribute")) {
                                        val value = jsonObject.get(key)
                                        if (!TextUtils.isEmpty(sizeToolTipText)) {
                                            sizeToolTipText.append(" | ")
                                        }
                                        count++
                                        sizeToolTipText.append(
                                            key.replace("_attribute", ""))
                                        sizeToolTipText
                                            .append("-")
                                            .append(value)
                                            .append("\"")
                                    }
                                } catch (e: JSONException) {
                                    AppLogger.tree.e(e)
                                }

                            }
                        }
                        // Only the first matching object is used.
                        break
                    }
                }
            } catch (e: JSONException) {
                AppLogger.tree.e(e)
            }

        }
        return if (!TextUtils.isEmpty(sizeToolTipText)) {
            arrayOf(sizeToolTipText.toString(), sizeDes)
        } else arrayOf(String())

    }

    /**
     * Rebuilds modelInfoText and sizeFormat from featureData. Codes containing the worn-size,
     * height, chest or waist markers each give one phrase from the first feature value, and a
     * later feature of the same kind overwrites an earlier one. Each feature code must be
     * non-null, and featureValues, when present, needs at least one entry for the [0] read.
     */
    fun getModelInfo() {
        sizeFormat = ""
        if (product == null) {
            return
        }
        val productFnlSizeFitData = product?.featureData
        var height = ""
        var chestSize = ""
        var waistSize = ""
        var modelWearsSizeName = ""
        var showModelInformation = false
        if (productFnlSizeFitData != null) {
            for (featureData in productFnlSizeFitData) {
                val code = featureData.code
                if (code!!.contains("verticalsizewornbymodel")) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!![0]
                        if (featureValue != null && featureValue.value != null) {
                            modelWearsSizeName = "Size " + featureValue.value!!
                            showModelInformation = true

                        }
                    }
                } else if (featureData.code!!.contains("brickmodelheight") || featureData.code!!.contains(
                        "verticalmodelheight")) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!![0]
                        if (featureValue != null && featureValue.value != null) {
                            height = ", with Height " + featureValue.value!! + " ft."
                            showModelInformation = true
                        }
                    }
                } else if (featureData.code!!.contains("brickmodelchestsize")) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!![0]
                        if (featureValue != null && featureValue.value != null) {
                            chestSize = " and Chest " + featureValue.value!!
                            showModelInformation = true
                        }
                    }
                } else if (featureData.code!!.contains("brickmodelwaistsize")) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!![0]
                        if (featureValue != null && featureValue.value != null) {
                            waistSize = " and Waist " + featureValue.value!!
                            showModelInformation = true
                        }
                    }
                } else if (featureData.name.equals("Size Format", ignoreCase = true)) {
                    if (featureData.featureValues != null) {
                        val featureValue = featureData.featureValues!![0]
                        if (featureValue != null && featureValue.value != null) {
                            sizeFormat = featureValue.value!!
                        }
                    }
                }
            }
        }
        // One phrase is enough to show the text, and missing parts are empty strings. Example:
        // worn size M and height 5.9 give "Size M", ", with Height 5.9 ft.", "", "" as the format
        // arguments.
        modelInfoText = if (showModelInformation) {
            String.format(UiUtils.getString(R.string.our_model_wears_a),
                modelWearsSizeName,
                height,
                chestSize,
                waistSize)
        } else ""
    }

    /**
     * Rebuilds sizeProductOptionList, availableSize, oosSize, freeSize and selectedProduct from
     * product. Sizes come from FnlSizeVariant base options, so product.baseOptions must be
     * non-null, or the !! throws. When that yields no sizes, a fallback walks variantOptions
     * instead.
     */
    fun updateSizeProductOptionList() {
        if (product == null) {
            return
        }
        oosSize = ""
        availableSize = ""
        freeSize = false
        // Clearing first makes each call a full rebuild, so repeated calls do not duplicate
        // entries.
        this.sizeProductOptionList.clear()
        selectedProduct = null
        var isFreeSize = true
        for (productOption in product!!.baseOptions!!) {
            if (productOption.variantType == "FnlSizeVariant") {
                val productOptionSelected = productOption.selected
                if (productOption.options != null) {
                    for (productOptionItem in productOption.options!!) {
                        // This local list of qualifiers shadows the field of the same name; the
                        // field is reached through "this." below.
                        val sizeProductOptionList = productOptionItem.variantOptionQualifiers
                        // A missing stock value counts as 0, that is, out of stock.
                        val stockLevel = productOptionItem.stock?.stockLevel ?: 0
                        val stockAvailable = stockLevel > 0
                        // An entry is pre-selected when its item's code equals the code of the
                        // option the server marked as selected.
                        val isOptionSelected = productOptionSelected != null && (productOptionSelected.code
                            == productOptionItem.code)
                        if (sizeProductOptionList != null) {
                            val size = sizeProductOptionList.size
                            for (i in 0 until size) {
                                val sizeKey = getSizeKey(sizeProductOptionList)
                                val productOptionVariant = sizeProductOptionList[i]
                                // Only the qualifier that matches the size key becomes an entry;
                                // the item's other qualifiers are skipped.
                                if (productOptionVariant.qualifier.equals(sizeKey, ignoreCase = true)) {
                                    productOptionVariant.stockLevel = stockLevel
                                    productOptionVariant.isStockAvailable = stockAvailable
                                    productOptionVariant.code = productOptionItem.code
                                    productOptionVariant.priceData = productOptionItem.priceData
                                    productOptionVariant.wasPriceData =
                                        productOptionItem.wasPriceData
                                    if (isOptionSelected) {
                                        productOptionVariant.isSelected = true
                                        selectedProduct = productOptionVariant

                                    }
                                    if (stockAvailable) {
                                        availableSize += productOptionVariant.value + ","
                                    } else {
                                        oosSize += productOptionVariant.value + ","
                                    }
                                    this.sizeProductOptionList.add(productOptionVariant)
                                    isFreeSize = false
                                }
                            }
                        }
                    }
                }
            }
        }
        // The fallback runs only when no FnlSizeVariant size was found. Stock, code and prices are
        // copied as above. An entry is pre-selected only when the product has exactly one variant
        // option and its trimmed, space-free value matches a one-size token, ignoring case. For
        // example, "Free Size" becomes "FreeSize" and matches "FREESIZE".
        if (isFreeSize && product?.variantOptions != null) {
            for (productOptionItem in product!!.variantOptions!!) {
                val sizeProductOptionList = productOptionItem.variantOptionQualifiers

                if (sizeProductOptionList != null) {
                    for (productOptionVariant in sizeProductOptionList) {
                        val sizeKey = getSizeKey(sizeProductOptionList)
                        if (productOptionVariant.qualifier.equals(sizeKey, ignoreCase = true)) {
                            val stockLevel = productOptionItem.stock?.stockLevel ?: 0
                            val stockAvailable = stockLevel > 0
                            val onlyOneVariant = productOptionVariant.value?.trim { it <= ' ' }
                            val variantWithoutSpaces = onlyOneVariant?.replace(" ", "")
                            val oneSize = product?.variantOptions != null && product?.variantOptions?.size == 1 && (variantWithoutSpaces.equals(
                                "FS", ignoreCase = true) || variantWithoutSpaces.equals(
                                "ONESIZE", ignoreCase = true) || variantWithoutSpaces.equals(
                                "FULLSIZE", ignoreCase = true) || variantWithoutSpaces.equals(
                                "ONESI", ignoreCase = true) || variantWithoutSpaces.equals(
                                "OS", ignoreCase = true) || variantWithoutSpaces.equals(
                                "FREESIZE", ignoreCase = true) || variantWithoutSpaces.equals(
                                "128gb", ignoreCase = true) || variantWithoutSpaces.equals(
                                "32gb", ignoreCase = true) || variantWithoutSpaces.equals(
                                "4gb", ignoreCase = true) || variantWithoutSpaces.equals(
                                "256gb", ignoreCase = true))
                            productOptionVariant.stockLevel = stockLevel
                            productOptionVariant.isStockAvailable = stockAvailable
                            productOptionVariant.code = productOptionItem.code
                            productOptionVariant.priceData = productOptionItem.priceData
                            productOptionVariant.wasPriceData = productOptionItem.wasPriceData
                            if (oneSize) {
                                productOptionVariant.isSelected = true
                                selectedProduct = productOptionVariant

                                freeSize = true
                            }
                            if (stockAvailable) {
                                availableSize += productOptionVariant.value + " "
                            } else {
                                oosSize += productOptionVariant.value + " "
                            }
                            this.sizeProductOptionList.add(productOptionVariant)
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes mutableRecentlyViewed to the helper with a null second argument.
     */
    fun getRecentlyViewedProducts() {
         RecentlyViewedDaoHelper.getInstance()
            .getRecentlyViewed(mutableRecentlyViewed, null)
    }

    /**
     * Sets the store id only when one is present. onProductAddToSuccess calls this again with
     * userState true after a successful add. The result arrives on ensambleObservable.
     */
    fun getEnsamble(productCode: String,
                            userState: Boolean,
                            isBundleOfferEnabled: Boolean) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = productCode
        queryProductDetails.setBundleOfferAvailable(isBundleOfferEnabled)
        storeId?.let {
            queryProductDetails.storeId = it
        }
        mPDPRepo.getEnsamble(queryProductDetails, userState, ensambleObservable)
    }

    /**
     * Uses the same query shape as getEnsamble without the bundle flag. The result arrives on
     * pdpCapsuleObservable.
     */
    fun getPDPCapsule(productCode: String) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = productCode
        storeId?.let {
            queryProductDetails.storeId = it
        }
        mPDPRepo.getPDPCapsule(queryProductDetails, pdpCapsuleObservable)
    }

    /**
     * The result goes to rtbRequestObservable, which has no getter here.
     */
    fun sendRTBRequest(Url: String) {
        mPDPRepo.sendRTBRequest(Url, rtbRequestObservable)
    }

    /**
     * The result arrives on recentlyViewedProductsObservable.
     */
    fun fetchRecentlyViewedProductInfo(query: String) {
        mPDPRepo.getRecentlyViewedProducts(query, recentlyViewedProductsObservable)
    }

    fun observeFetchRecentlyViewed(): MutableLiveData<String> {
        return mutableRecentlyViewed
    }

    /**
     * Skipped when pdp_similar_product is off, and no request is made when similar_product_variant
     * is empty. When that string splits on "=" into two or more parts, the second part labels
     * analytics: "variant=B" gives PageId "Alogithm:B" and "Bucket B". For "variant=", the
     * trailing empty part is dropped, so analytics are skipped but the request still goes out.
     */
    fun getSimilarProducts(productCode: String) {
        if (!isSimilarProductEnable) {
            return
        }
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = productCode
        storeId?.let {
            queryProductDetails.storeId = it
        }
        //analytics data
        val similarProductVariant = ConfigManager.getInstance(AJIOApplication.context)
            .configProvider.getString("similar_product_variant")
        val dataMap = hashMapOf<String, String?>("Event" to "ProductReco",
            "PageType" to "SimilarItems")
        if (similarProductVariant.isNotEmpty()) {
            val splitVariant =
                similarProductVariant.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (splitVariant.size > 1) {
                dataMap["PageId"] = StringBuilder("Alogithm:")
                    .append(splitVariant[1])
                    .toString()
                AnalyticsManager.getInstance().dg.pushCustomEvent(dataMap)
                val bundle = Bundle()
                val data = AnalyticsData(bundle = bundle)
                if (product != null) {
                    bundle.putString("productName", product?.name)
                    bundle.putString("Product_Brick", product?.brickName)
                    bundle.putString("Product_Vertical", product?.verticalColor)
                    // These stock labels reflect whether any size is in stock.
                    if (isStockAvailable) {
                        bundle.putString("outofstock", "in stock")
                    } else {
                        bundle.putString("outofstock", "no stock")
                    }
                }
                AnalyticsManager.getInstance().gtmEvents
                    .pushExperimentEvent("ProductReco",
                        StringBuilder("Bucket ").append(splitVariant[1]).toString(),
                        "pdp screen",
                        data)
            }
            mPDPRepo.getSimilarProducts(queryProductDetails, similarProductsObservable,
                similarProductVariant)
        }
    }

    /**
     * Forwards the options array as given. Unlike the ensemble, capsule and similar requests, this
     * query sets no store id.
     */
    fun getProductDetails(productCode: String, options: Array<String>) {
        val queryProductDetails = QueryProductDetails()
        queryProductDetails.productCode = productCode
        queryProductDetails.options = options
        mPDPRepo.getProductDetails(queryProductDetails, productDetailsObservable)
    }

    /**
     * Quantity is sent as a decimal string. The result arrives on productEddObservable.
     */
    fun getProductEdd(pincodeValue: String, productCode: String, quantity: Int, isExchange: Boolean) {
        val queryCodWithProductCode = QueryCodWithProductCode()
        queryCodWithProductCode.pincode = pincodeValue
        queryCodWithProductCode.productCode = productCode
        queryCodWithProductCode.quantity = quantity.toString()
        queryCodWithProductCode.isExchange = isExchange
        mPDPRepo.getProductEdd(queryCodWithProductCode, productEddObservable)
    }

    fun getWishListCount() {
        mPDPRepo.getWishListCount(wishlistCountObservable)
    }


    /**
     * Writes on the io scheduler and observes on the main thread. Results are ignored, but
     * supplying an error consumer keeps a failed write from reaching RxJava's global error
     * handler.
     */
    fun addProductToClosetDb(productCode: String?, productImage: String?) {
        compositeDisposable.add(ClosetDaoHelper.getInstance()
                .addToDB(productCode, productImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addProductToClosetDbSuccess, addProductToClosetDbFailure))
    }

    private val addProductToClosetDbSuccess: (Boolean)
                                    -> Unit = {}

    private val addProductToClosetDbFailure: (Throwable) -> Unit = { }

    /**
     * Calls the same DAO method as addProductToClosetDb, with a price rather than an image as the
     * second argument.
     */
    fun addToDB(code: String, price: String) {
        compositeDisposable.add(ClosetDaoHelper.getInstance()
                .addToDB(code, price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addToDBSuccess, addToDBFailure))
    }

    private val addToDBSuccess: (Boolean) -> Unit = { }

    private val addToDBFailure: (Throwable) -> Unit = { }

    /**
     * Returns the code of the first variant option with stock above zero, else the product's own
     * code. It returns "" for a null product or a null variant list. Example: A (stock 0) and B
     * (stock 3) give "B"; if all stocks are zero, product.code is returned.
     */
    fun getProductCode(product: Product?): String {
        if (product == null) {
            return ""
        }
        if (product.variantOptions == null) {
            return ""
        }
        for (i in 0 until product.variantOptions!!.size) {
            if ((product.variantOptions!![i]?.stock?.stockLevel ?: 0) > 0) {
                return product.variantOptions!![i]?.code ?: ""
            }
        }
        return product.code ?: ""
    }

    /**
     * Prefers the image whose format is mobileProductListingImage, falls back to the first image's
     * URL, and passes the result, possibly "", through getImageUrl.
     */
    fun getProductImage(product: Product): String {
        val imageUrl = if (product.images != null && product.images!!.size > 0) {
            var image = ""
            for (productImage in product.images!!) {
                if ("mobileProductListingImage".equals(productImage.format,
                        ignoreCase = true)) {
                    image = productImage.url ?: ""
                    break
                }
            }

            if (TextUtils.isEmpty(image)) {
                if (product.images != null && product.images!![0] != null && product.images!![0].url != null) product.images!![0].url else ""
            } else {
                image
            }

        } else ""
        return UrlHelper.getInstance().getImageUrl(imageUrl)
    }

    /**
     * Same lookup as getProductImage, preferring the "product" format.
     */
    fun getProductImageHR(product: Product): String {
        val imageUrl = if (product.images != null && product.images!!.size > 0) {
            var image = ""
            for (productImage in product.images!!) {
                if ("product".equals(productImage.format, ignoreCase = true)) {
                    image = productImage.url ?: ""
                    break
                }
            }

            if (TextUtils.isEmpty(image)) {
                if (product.images != null && product.images!![0] != null && product.images!![0].url != null) product.images!![0].url else ""
            } else {
                image
            }

        } else ""
        return UrlHelper.getInstance().getImageUrl(imageUrl)
    }

    /**
     * Collects colour qualifiers that have a non-empty swatch URL from FnlColorVariant options. It
     * rewrites each one's URL through getImageUrl and sets its code, directly on the product's own
     * objects. The swatch whose value equals the selected option's colour is marked selected; if
     * several colour qualifiers exist, the last one wins. Returns an empty list when there are no
     * base options.
     */
    fun getColorList(): List<ProductOptionVariant> {
        val variants = ArrayList<ProductOptionVariant>()
        if (product?.baseOptions == null) {
            return variants
        }

        for (productOption in product?.baseOptions!!) {
            if ("FnlColorVariant" == productOption.variantType) {
                var currentColor: String? = ""
                val productOptionSelected = productOption.selected
                if (productOptionSelected?.variantOptionQualifiers != null) {
                    for (selectedVariantOption in productOptionSelected.variantOptionQualifiers!!) {
                        if (selectedVariantOption.qualifier.equals("color", ignoreCase = true)) {
                            currentColor = selectedVariantOption.value
                        }
                    }
                }

                if (productOption.options != null) {
                    for (productOptionItem in productOption.options!!) {
                        if (productOptionItem.variantOptionQualifiers != null) {
                            for (productOptionVariant in productOptionItem.variantOptionQualifiers!!) {
                                if (productOptionVariant.swatchImage != null && productOptionVariant.qualifier
                                        .equals("color", ignoreCase = true)) {
                                    if (!productOptionVariant.swatchImage?.url.isNullOrEmpty()) {
                                        productOptionVariant.swatchImage?.url =
                                            UrlHelper.getInstance().getImageUrl(productOptionVariant.swatchImage?.url)
                                        productOptionVariant.code = productOptionItem.code
                                        if (currentColor != null && currentColor == productOptionVariant.value) {
                                            productOptionVariant.isSelected = true

                                        }
                                        variants.add(productOptionVariant)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        colorVariantCount = variants.size
        return variants
    }

    fun cancelRequests() {
        mPDPRepo.cancelRequests()
    }

    /**
     * Rounds the drop from wasPrice to price to a whole percent. Example: was 1999, now 1299 gives
     * 700/1999*100 = 35.02, so "35%". Returns "" when a value is missing or the was-price is not
     * higher. Both values must parse as floats.
     */
    fun getDiscount(productOptionVariantItem: ProductOptionItem?): String {
        var discountPercent = ""
        if (productOptionVariantItem != null && productOptionVariantItem.wasPriceData != null && productOptionVariantItem.priceData != null && productOptionVariantItem.priceData!!.value != null && productOptionVariantItem.wasPriceData!!.value != null) {
            if ((productOptionVariantItem.wasPriceData!!.value?.toFloat()
                    ?: 0.0f) > (productOptionVariantItem.priceData!!.value?.toFloat() ?: 0.0f)) {
                val wasPriceData = productOptionVariantItem.wasPriceData
                val priceData = productOptionVariantItem.priceData
                val priceFloatValue = priceData!!.value?.toFloat() ?: 0.0f
                val wasPriceFloatValue = wasPriceData!!.value?.toFloat() ?: 0.0f
                val percentage = (wasPriceFloatValue - priceFloatValue) / wasPriceFloatValue * 100
                discountPercent = percentage.roundToInt().toString() + "%"
            }
        }
        return discountPercent
    }

    /**
     * Keeps every feature except the model and size-format codes that getModelInfo consumes; a
     * code containing ".segmentusp" is kept regardless. It then adds a product-code row and, if
     * model text exists, a row with a null name. Features with a null code are dropped. With no
     * featureData it returns an empty list, without the code row.
     */
    fun getDescriptionDataList(): MutableList<FeatureData> {
        val productSpecification = ArrayList<FeatureData>()
        if (product == null) {
            return productSpecification
        }
        if (product?.featureData != null) {
            for (featureData in product!!.featureData!!) {
                val code = featureData.code
                if (code != null) {
                    if ((!code.contains("verticalsizewornbymodel")
                            && !code.contains("brickmodelheight")
                            && !code.contains("brickmodelchestsize")
                            && !code.contains("brickmodelwaistsize")
                            && !code.contains("verticalsizeformat")
                            && !code.contains("verticalmodelheight"))
                        || code.contains(".segmentusp")) {
                        productSpecification.add(featureData)
                    }
                }
            }
            if (product?.code != null && !TextUtils.isEmpty(product?.code)) {
                val featureData = FeatureData()
                featureData.name = UiUtils.getString(R.string.product_code)
                featureData.value = if (product?.code != null) product?.code else ""
                productSpecification.add(featureData)
            }
            if (!TextUtils.isEmpty(modelInfoText)) {
                val featureData = FeatureData()
                featureData.name = null
                featureData.value = modelInfoText
                productSpecification.add(featureData)
            }
            return productSpecification
        }
        return productSpecification
    }

    /**
     * Errors are mapped by handleApiException into a DataCallback in the same holder. Assigning
     * LiveData.value must happen on the main thread, so these callbacks have to arrive there.
     */
    fun addToCart(productCode: String, quantity: Int) {
        val queryCart = QueryCart()
        queryCart.productCode = productCode
        queryCart.quantity = quantity
        compositeDisposable.add(cartApiRepo.addToCart(queryCart)
            .subscribe(
                { response: DataCallback<ProductStockLevelStatus> ->
                    addToCartMLD.value = response
                }
            ) { throwable: Throwable ->
                addToCartMLD.value = cartApiRepo.handleApiException(throwable, "AddtoCart")
            })
    }

    /**
     * Same pattern as addToCart, with the tag NewCartId.
     */
    fun getNewCartId() {
        compositeDisposable.add(cartApiRepo.newCartId
            .subscribe(
                { response: DataCallback<CartIdDetails> ->
                    newCartIdMLD.value = response
                }
            ) { throwable: Throwable ->
                newCartIdMLD.value = cartApiRepo.handleApiException(throwable, "NewCartId")
            })
    }

    /**
     * Same pattern as addToCart, with the tag NewGUIId.
     */
    fun getNewGuId() {
        compositeDisposable.add(cartApiRepo.newGuId
            .subscribe(
                { response: DataCallback<CartIdDetails> ->
                    newGuidMLD.value = response
                }
            ) { throwable: Throwable ->
                newGuidMLD.value = cartApiRepo.handleApiException(throwable, "NewGUIId")
            })
    }

    fun addRecentlyViewed(code: String, sellingPrice: Float?) {
        LoggingUtils.d(
            "PDP Presenter",
            "Code: $code")

        val productExperience = ProductExperience()
        productExperience.productId = code
        // The price must be non-null, or the !! throws. The view time is wall-clock milliseconds.
        productExperience.sellingPrice = sellingPrice!!
        productExperience.viewedMillis = System.currentTimeMillis()
        productExperience.storeType = 0
        productExperience.expType = 1

        compositeDisposable.add(RecentlyViewedDaoHelper.getInstance()
            .fetchAndInsertRecentlyViewed(productExperience, mutableRecentlyViewed, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(addRecentlyViewedSuccess, addRecentlyViewedFailure))
    }

    private val addRecentlyViewedSuccess: ()
                                    -> Unit = { }

    private val addRecentlyViewedFailure: (Throwable) -> Unit = { }

    fun getUserSizeRecomData(objProductUserSizeRecomData: ProductUserSizeRecomData) {
        mPDPRepo.getRecommendedUserSize(objProductUserSizeRecomData, productUserSizeRecomObservable)
    }

    /**
     * Stores a visit only when there is history text, the visit lasted over one second, the
     * product was not bagged or closeted, it is not already a search item, and some size is in
     * stock. Example: entry 10000 and exit 10800 give 800 ms, so nothing is stored. A missing
     * price is saved as "0".
     */
    fun insertRvData(exitTime: Long, entryTime: Long, historyText: String?, isAddedToBag: Boolean,
                     isAddedToCloset: Boolean, isSearchRvProduct: Boolean) {
        if (!TextUtils.isEmpty(historyText) && exitTime - entryTime > 1000 && !isAddedToBag
            && !isAddedToCloset && !isSearchRvProduct && isStockAvailable) {
            val currentProduct = product!!
            val priceValue = if (TextUtils.isEmpty(currentProduct.price?.value)) "0" else currentProduct.price?.value
            val sizeName = if (TextUtils.isEmpty(selectedSizeName)) "" else selectedSizeName
            val searchRv = SearchRv(currentProduct.code!!, priceValue, sizeName, entryTime, exitTime)
            val disposable: Disposable = SearchRvDaoHelper.getInstance()
                .insertSearchRvEntry(searchRv)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Requires a non-empty product code. The discount is computed from the productOptionItem last
     * set by setPriceUi. The result arrives on addToClosetObservable.
     */
    fun saveForLater() {
        if (product != null && !TextUtils.isEmpty(product?.code)) {
            val bundle = Bundle()
            bundle.putString("Product_Vertical", product?.verticalColor)
            bundle.putString("Product_Brick", product?.brickCategory)
            bundle.putString("productName", product?.name)
            AnalyticsManager.getInstance().gtmEvents
                .pushButtonTapEvent("Add To Closet", "Add To Closet Button",
                    "pdp screen",
                    AnalyticsData.Builder().bundle(bundle).build())
            val dataMap = HashMap<String, String?>()
            dataMap["Event"] = "AddToCloset"
            dataMap["PageType"] = "Product"
            dataMap["PageId"] = if (product?.code != null) product?.code else ""
            dataMap["selectedSize"] = if (selectedSizeName != null) selectedSizeName else ""
            dataMap["Price"] =
                if (product != null && product?.price != null && product?.price?.value != null) product?.price?.value else ""
            dataMap["Discount"] = getDiscount(productOptionItem)
            dataMap["Quantity"] = "1"
            AnalyticsManager.getInstance().dg.pushCustomEvent(dataMap)
            showProgressViewMLD.value = true
            saveForLaterProduct = product
            addToCloset(product?.code!!, 1)
        }
    }

    /**
     * Unlike addToCart, the result comes through the repository's LiveData rather than an Rx
     * subscription here.
     */
    fun addToCloset(productCode: String?, quantity: Int) {
        val queryCart = QueryCart()
        queryCart.productCode = productCode
        queryCart.quantity = quantity
        mPDPRepo.addToCloset(queryCart, addToClosetObservable)
    }

    /**
     * The AddToBag map is pushed before any check, so it is sent even on failure, and unset size
     * or price values become the string "null". A null status shows a toast. A "success" status
     * updates counters, notifies, clears search history, refreshes the ensemble, stores a local
     * cart row and sends analytics. Any other status shows an error notification.
     */
    fun onProductAddToSuccess(productStockLevelStatus: ProductStockLevelStatus?, history: String?, fromButtonPosition: String?, isBestPriceAvailable: Boolean) {
        val dataMap = hashMapOf<String, String?>("Event" to "AddToBag", "PageType" to "Product")
        dataMap["PageId"] = if (product?.code != null) product?.code else ""
        dataMap["SizeSelected"] = selectedSizeName.toString()
        dataMap["Price"] = selectedProduct?.priceData?.value.toString()
        dataMap["Discount"] = AnalyticsManager.getInstance().dg.getDiscountPercentage(
            selectedProduct?.wasPriceData?.value, selectedProduct?.priceData?.value)
        dataMap["Quantity"] = "1"
        AnalyticsManager.getInstance().dg.pushCustomEvent(dataMap)

        if (productStockLevelStatus == null) {
            Toast.makeText(AJIOApplication.context,
                "Could not add item to the cart",
                Toast.LENGTH_SHORT)
                .show()

            return
        }
        if ("success".equals(productStockLevelStatus.statusCode, ignoreCase = true)) {
            appPreferences.priceDropCartCounter = 0
            appPreferences.cartCount = appPreferences.cartCount + 1
            val message = UiUtils.getString(R.string.added_to_cart_successfully)
            notifValidations = true
            showNotiMLD.value = message
            // The history text is removed as a single search entry.
            if (!TextUtils.isEmpty(history)) {
                val historySearchText = ArrayList<String>()
                historySearchText.add(history.toString())
                removeSearchEntries(historySearchText)
            }
            // This check comes after the counters and notification, so those still happen without
            // a product, but nothing below does.
            if (product == null) {
                return
            }
            getEnsamble(product?.code!!, true, product?.isBundleOfferAvailable!!)

            if (pdpView != null) {
                pdpView?.updateCartClosetUi()
                pdpView?.setCartButtonUi(isStockAvailable, true)
            }
            // The local cart price is the product price when no variant was chosen, otherwise the
            // variant price.
            var priceValue = "0"

            if (productOptionItem == null && product != null && product!!.price != null) {
                priceValue = product!!.price!!.value!!
            } else if (productOptionItem != null && productOptionItem!!.priceData != null) {
                priceValue = productOptionItem!!.priceData!!.value!!
            }
            var isDealEnabled = false

            // A deal counts only when all its fields are present, it is enabled and not sold out,
            // and the current time lies strictly between actualDealStartTime and dealEndTime.
            if (selectedProduct?.priceData?.deal?.actualDealStartTime != null && selectedProduct?.priceData?.deal?.dealEndTime != null && selectedProduct?.priceData?.deal?.dealPrice != null && selectedProduct!!.priceData!!.deal!!.isDealEnabled && !selectedProduct!!.priceData!!.deal!!.isSoldOut && DateUtils.currentTimeMillis() > selectedProduct!!.priceData!!.deal!!.actualDealStartTime!! && DateUtils.currentTimeMillis() < selectedProduct!!.priceData!!.deal!!.dealEndTime!!) {
                priceValue = selectedProduct!!.priceData!!.deal!!.dealPrice!!.toString()
                isDealEnabled = true
            }
            // A non-numeric price is logged and leaves price at 0.0, which skips the local cart
            // row.
            var price = 0.0
            try {
                if (!TextUtils.isEmpty(priceValue)) {
                    price = priceValue.toDouble()
                }
            } catch (e: NumberFormatException) {
                AppLogger.tree.e(e)
            }
            if (price > 0L) {
                // selectedSizeCode is set only by onSizeClick, so a pre-selected size with no
                // click falls back to the product code.
                var productCode = selectedSizeCode
                if (productCode == null) {
                    productCode = product!!.code
                }
                addItemToCartDao(productCode, priceValue, isDealEnabled)
            }
            val list = ArrayList<FbEventContentData>()
            list.add(FbEventContentData(product?.code, 1))
            AnalyticsManager.getInstance().fb
                .addToCart(AnalyticsData.Builder().productCode(product?.code ?: "")
                        .price(if (product?.price?.value != null) product?.price?.value!! else "")
                        .fbContentData(list)
                        .build())
            AnalyticsManager.getInstance().ga
                .setTrackerScreenName("pdp screen")
            if (product?.code != null && product != null) {
                val customDimension = HashMap<String, Any?>()
                // Prefers the selected size's code and prices, otherwise the product code and "0".
                val productCode = if (selectedProduct != null && selectedProduct?.code != null) selectedProduct?.code else product!!.code
                val finalPrice = if (selectedProduct != null && selectedProduct?.priceData != null) selectedProduct?.priceData?.value else "0"
                val mrp = if (selectedProduct != null && selectedProduct?.wasPriceData != null) selectedProduct?.wasPriceData?.value else "0"
                customDimension["SKU"] = productCode.toString()
                customDimension["Name"] = product!!.name.toString()
                customDimension["Final_price"] = finalPrice?.toFloat()
                customDimension["MRP"] = mrp?.toFloat()
                if (!TextUtils.isEmpty(toolbarTitle)) {
                    customDimension["Brand"] = toolbarTitle.toString()
                }
                if (product!!.brickCategory != null) {
                    customDimension["Category"] = product!!.brickCategory.toString()
                }
                if (product!!.brickSubCategory != null) {
                    customDimension["Vertical"] = product!!.brickSubCategory
                }
                if (product!!.brickName != null) {
                    customDimension["Brick"] = product!!.brickName
                }
                AnalyticsManager.getInstance().ct
                    .addedToCart(
                        AnalyticsData.Builder().eventMap(customDimension).build())
                GAEcommerceEvents.pushAddRemoveCartItem(product!!.code, product!!.name,
                    1,
                    "" + price.toString(),
                    toolbarTitle,
                    true, "pdp screen", product?.fnlProductData?.planningCategory)
                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("Add To Bag", "Add To Bag Button",
                    "pdp screen")
                //Best price
                if (fromButtonPosition != null) {
                    // Sent only when a best price exists and a non-empty position is given; the
                    // position prefixes the action text.
                    if (isBestPriceAvailable && !TextUtils.isEmpty(fromButtonPosition)) {
                        AnalyticsManager.getInstance().gtmEvents
                            .pushButtonTapEvent("$fromButtonPosition : PDPs with Best Price added to cart",
                                "BestPrice_AddToCart", "pdp screen")
                    }
                }
            }
        } else {
            // The low-stock text is appended when the status ends with "noStock" (ignoring case);
            // otherwise the raw status is shown in parentheses.
            val errorMessageToShow = (UiUtils.getString(R.string.productDetails_couldNotAddToCart)
                    + if (StringUtil.endsWithIgnoreCase(productStockLevelStatus.statusCode,
                    "noStock")) " (" + UiUtils.getString(R.string.stock_details_low_stock) + ")" else " (" + productStockLevelStatus.statusCode + ")")
            notifValidations = true
            showNotiMLD.value = errorMessageToShow
        }
    }

    private fun addItemToCartDao(code: String?,
                                         bagPrice: String?,
                                         isDealEnabled: Boolean) {
        // Runs on the io scheduler, and its results are ignored.
        compositeDisposable.add(CartDaoHelper.getInstance()
                .addItemToCartDao(code, bagPrice, isDealEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addItemToCartDaoSuccess, addItemToCartDaoFailure))
    }

    private val addItemToCartDaoSuccess: () -> Unit = { }

    private val addItemToCartDaoFailure: (Throwable) -> Unit = { }

    /**
     * Runs through DatabaseCreator.performDbOperation; failures are passed to logException.
     */
    private fun removeSearchEntries(productCodeList: List<String>) {
        compositeDisposable.add(DatabaseCreator.getInstance().performDbOperation {
            SearchRvDaoHelper.getInstance().removeSearchEntries(productCodeList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(removeSearchEntriesSuccess, removeSearchEntriesFailure))
    }

    private val removeSearchEntriesSuccess: ()
                                    -> Unit = { }

    private val removeSearchEntriesFailure: (Throwable) -> Unit =
        { throwable: Throwable? ->
            AnalyticsManager.getInstance().ae.logException(throwable)
        }

    /**
     * Same pattern as removeSearchEntries, without arguments.
     */
    fun removeLastSearchEntry() {
        compositeDisposable.add(DatabaseCreator.getInstance()
                .performDbOperation {
                    SearchRvDaoHelper.getInstance().removeLastSearchEntry()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    removeLastSearchEntrySuccess, removeLastSearchEntryFailure))
    }

    private val removeLastSearchEntrySuccess: () -> Unit = { }

    private val removeLastSearchEntryFailure: (Throwable) -> Unit =
        {
            AnalyticsManager.getInstance().ae.logException(it)
        }

    /**
     * Only shareLink is shown; shareMsg is not used.
     */
    override fun onShortLinkResult(shareLink: String, shareMsg: String?) {
        pdpView?.showShareOptions(shareLink)
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so no request
     * started after this point delivers results.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun sendIsFromPEEvent(isFromPEStatus: String) {
        AnalyticsManager.getInstance().gtmEvents
            .pushExperimentEvent("PE_RollOut_ADD_TO_CART",
                "PE_RollOut_ADD_TO_CART_" + isFromPEStatus,
                AnalyticsManager.getInstance().gtmEvents.screenName)
    }

    /**
     * Only Men, Women, Boys and Girls (ignoring case) send an event, and any other value sends
     * nothing. Boys and Girls are reported as "Kids", while Men and Women keep the caller's
     * casing, so "men" stays "men".
     */
    fun sendCategoryDataToCleverTap(brickCategory: String) {
        if ("Men".equals(brickCategory,
                ignoreCase = true) || "Women".equals(brickCategory,
                ignoreCase = true) || "Boys".equals(brickCategory,
                ignoreCase = true) || "Girls".equals(brickCategory,
                ignoreCase = true)) {
            val category =
                if ("Boys".equals(brickCategory, ignoreCase = true) || "Girls".equals(
                        brickCategory,
                        ignoreCase = true)) "Kids" else brickCategory
            val cleverTapMap = hashMapOf<String, Any>("CategoryName" to category)
            AnalyticsManager.getInstance().ct
                .lineOfBuisness(AnalyticsData.Builder().eventMap(cleverTapMap).build())
        }
    }
}
