/*
 * Holds the state behind a flash-sale product detail screen. populatePDPData takes a PDPFlashSale,
 * copies images, brand, name, banner and timer out of it, then calls setPriceData,
 * updateSizeProductOptionList and getModelInfo in that order; these fill the price fields, the
 * size list and the model text that the screen reads from the public fields and getters. Size taps
 * go through setSelectedSize, which moves the selection flags across sizeProductOptionList and
 * derives prices again from the matching variant option. A purchase goes through
 * requestBuyProduct, which chains the buy request onto an auth token and posts the result to
 * fsBuyNowLiveData; the subscription lives in a CompositeDisposable that onCleared clears.
 */
package com.vallelia.ajio.flashsale.pdp.viewmodels

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.commonrepo.FSInventoryRepo
import com.vallelia.ajio.flashsale.commonrepo.FSPurchaseRepo
import com.vallelia.ajio.flashsale.model.transform.FSSizeSelectionStoreHelper
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo
import com.vallelia.ajio.flashsale.pdp.FlashPDPRepo
import com.vallelia.ajio.flashsale.plp.repo.FSAuthRepo
import com.vallelia.ajio.services.data.Price
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse
import com.vallelia.ajio.services.data.flashsale.buynow.FSBuyNowData
import com.vallelia.ajio.services.data.flashsale.pdp.FeatureData
import com.vallelia.ajio.services.data.flashsale.pdp.MandatoryInfo
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale
import com.vallelia.ajio.services.data.flashsale.pdp.Product
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOption
import com.vallelia.ajio.services.data.flashsale.pdp.VariantOptionQualifier
import com.vallelia.ajio.utility.UiUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Most state is held in public mutable fields that the screen reads after populatePDPData or
 * setSelectedSize has run; no LiveData other than the buy-now one signals changes.
 */
class FlashPDPViewModel(flashPDPRepo: FlashPDPRepo,
                        fsPurchaseRepo: FSPurchaseRepo, fsAuthRepo: FSAuthRepo,
                        fsInventoryRepo: FSInventoryRepo) : ViewModel() {

    val purchaseRepo: FSPurchaseRepo = fsPurchaseRepo
    private val authRepo: FSAuthRepo = fsAuthRepo

    var brandName: String? = null
    var productName: String? = null
    private var modelInfo: String? = null
    val imageUrls = ArrayList<String?>()
    var wasPrice: Price? = null
    var currentPrice: Price? = null
    var bannerImageUrl: String? = null
    var saleStartTime: Long? = null
    var saleEndTime: Long? = null
    var productOptionItem: VariantOption? = null
    /**
     * The size qualifier currently chosen; updateSizeProductOptionList resets it to null and sets
     * it again only for an in-stock size.
     */
    var selectedProduct: VariantOptionQualifier? = null
    /**
     * Set only by setSelectedSize, to whatever selectedProduct was just before a new code matched.
     */
    var previouslySelectedProduct: VariantOptionQualifier? = null
    /**
     * Holds the variant code of the chosen size, while selectedSizeName holds its display value.
     */
    var selectedProductSize: String? = null
    /**
     * Survives updateSizeProductOptionList, which uses it to select the same size again by value
     * (case-insensitive) when that size is in stock.
     */
    var selectedSizeName: String? = null
    /**
     * Cleared and filled again on each updateSizeProductOptionList call; entries are the qualifier
     * objects from the product, with stock, code and prices copied onto them.
     */
    val sizeProductOptionList = ArrayList<VariantOptionQualifier>()
    var pdpSale: PDPFlashSale? = null
    var product: Product? = null

    /**
     * oosSize and availableSize hold size values joined with a trailing separator: a comma for
     * base options, a space for variant options, e.g. "S,M," or "S M ".
     */
    var oosSize: String? = null
    var availableSize: String? = null
    /**
     * Becomes true only in the variant-option pass, when the product has a single variant with a
     * one-size value and stock above zero.
     */
    var freeSize = false
    /**
     * setSelectedSize flips this on each matching code instead of setting it, so readers must
     * compare it with its earlier value to notice a change.
     */
    var shouldSizeBeUpdated = true

    var update = true
    /**
     * Reset to empty by getModelInfo and filled from the first value of the feature named "Size
     * Format".
     */
    var sizeFormat = ""

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Public and mutable; getFSBuyNowLiveData hands out the same object typed as read-only
     * LiveData.
     */
    val fsBuyNowLiveData = MutableLiveData<FlashSaleResponse<FSBuyNowData>>()

    fun getFSBuyNowLiveData(): LiveData<FlashSaleResponse<FSBuyNowData>> {
        return fsBuyNowLiveData
    }

    override fun onCleared() {
        // Clearing drops any pending buy request, so no result is posted after the ViewModel is
        // gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Builds the description rows: feature entries other than model measurements, then a
     * product-code row, then the model text row. Returns an empty list when product or its
     * featureData is null, and the extra rows are added only in the non-null case.
     */
    fun getDescriptionDataList(): List<FeatureData> {
        val featureDataList = product?.featureData
        val tempFeatureDataList: MutableList<FeatureData> = ArrayList()

        if (featureDataList != null) {
            var featureDataSize = 0

            while (featureDataSize < featureDataList.size) {
                val featureData = featureDataList[featureDataSize]
                // Matching is by substring, so a code containing ".segmentusp" is kept even if it
                // also holds a measurement key, while plain "brickmodelheight" is dropped; entries
                // with a null code are always dropped.
                val code = featureData.code
                // Segment USP entries are always listed; model measurements are shown separately
                if (code != null
                        && (code.contains(".segmentusp")
                        || !code.contains("verticalsizewornbymodel")
                        && !code.contains("brickmodelheight")
                        && !code.contains("brickmodelchestsize")
                        && !code.contains("brickmodelwaistsize")
                        && !code.contains("verticalsizeformat")
                        && !code.contains("verticalmodelheight"))) {
                    tempFeatureDataList.add(featureData)
                }
                ++featureDataSize
            }

            // product cannot be null here, since featureDataList came from it.
            if (!TextUtils.isEmpty(product!!.code)) {
                val featureData = FeatureData()
                featureData.name = UiUtils.getString(R.string.product_code)
                featureData.value = product?.code ?: ""
                tempFeatureDataList.add(featureData)
            }

            // Added with a null name so the row carries only the sentence built by getModelInfo;
            // it is empty, and so skipped, until getModelInfo has run for a product with model
            // data.
            if (!TextUtils.isEmpty(modelInfo)) {
                val featureData = FeatureData()
                featureData.name = null
                featureData.value = modelInfo
                tempFeatureDataList.add(featureData)
            }
        }

        return tempFeatureDataList
    }

    /**
     * Builds a fresh list on each read: entries of the matched variant option first (nulls
     * removed), then product-level entries; nothing is de-duplicated, so an entry present in both
     * appears twice.
     */
    val mandatoryDisclosure: ArrayList<MandatoryInfo>
        get() {
            val mandatoryInfoList = ArrayList<MandatoryInfo>()
            if (productOptionItem != null && productOptionItem!!.mandatoryInfo != null) {
                mandatoryInfoList.addAll(productOptionItem!!.mandatoryInfo!!.filterNotNull())
            }
            if (product != null && product!!.mandatoryInfo != null) {
                mandatoryInfoList.addAll(product!!.mandatoryInfo!!)
            }

            return mandatoryInfoList
        }

    /**
     * Returns nothing; it stores the "model wears" sentence in modelInfo and the size format in
     * sizeFormat. For features sizewornbymodel "M" and modelheight "5.9", the parts become "Size
     * M" and ", with Height 5.9 ft.", with chest and waist left empty, and these four go in that
     * order into R.string.our_model_wears_a.
     */
    fun getModelInfo() {
        var ourModelInfo = ""
        var sizeData = false
        var segmentName = ""
        var modelHeight = ""
        var modelChestSize = ""
        var modelWaistSize = ""
        // Reset before the null check, so a null product clears sizeFormat but leaves modelInfo as
        // it was.
        sizeFormat = ""
        if (product == null) return

        val featureDataList = product!!.featureData
        if (featureDataList != null) {
            for (featureData in featureDataList) {
                // Only the first feature value is read, a later feature with the same code
                // overwrites an earlier one, and the first matching branch wins, so a feature
                // whose code matches a measurement is never read as Size Format.
                if (featureData.code?.contains("verticalsizewornbymodel") == true) {
                    val value = featureData.featureValues?.getOrNull(0)?.value
                    if (value != null) {
                        sizeData = true
                        segmentName = "Size $value"
                    }
                } else if (featureData.code?.contains("brickmodelheight") == true
                        || featureData.code?.contains("verticalmodelheight") == true) {
                    val value = featureData.featureValues?.getOrNull(0)?.value
                    if (value != null) {
                        sizeData = true
                        modelHeight = ", with Height $value ft."
                    }
                } else if (featureData.code?.contains("brickmodelchestsize") == true) {
                    val value = featureData.featureValues?.getOrNull(0)?.value
                    if (value != null) {
                        sizeData = true
                        modelChestSize = " and Chest $value"
                    }
                } else if (featureData.code?.contains("brickmodelwaistsize") == true) {
                    val value = featureData.featureValues?.getOrNull(0)?.value
                    if (value != null) {
                        sizeData = true
                        modelWaistSize = " and Waist $value"
                    }
                } else if (featureData.name.equals("Size Format", ignoreCase = true)) {
                    val value = featureData.featureValues?.getOrNull(0)?.value
                    if (value != null) {
                        sizeFormat = value
                    }
                }
            }
        }
        // Size Format alone does not set sizeData; with no measurement values modelInfo becomes an
        // empty string.
        if (sizeData) {
            val format = UiUtils.getString(R.string.our_model_wears_a)
            ourModelInfo = format.format(*arrayOf(segmentName, modelHeight, modelChestSize, modelWaistSize))

        }
        modelInfo = ourModelInfo

    }

    /**
     * Looks up the selected size, trimmed, by SIZE_NAME (case-insensitive) in the colour variant's
     * size JSON array. Returns [attributes, description] when at least one attribute was written,
     * otherwise a single-element [""], so callers must check the array length before reading the
     * description.
     */
    val sizeToolTipText: Array<String>
        get() {
            if (selectedProduct != null) {
                val value = selectedProduct?.value?.trim { it <= ' ' }
                if (product?.fnlColorVariantData?.sizeJSONArray != null && !TextUtils.isEmpty(value)) {
                    val builder = StringBuilder()
                    var sizeDescription = ""
                    var jsonObject: JSONObject? = null
                    var jsonIterator: Iterator<String>? = null
                    var foundSizeObject = false
                    try {
                        val fnlMap = product?.fnlColorVariantData?.sizeJSONArray

                        if (fnlMap != null) {
                            for (i in 0 until fnlMap.length()) {
                                jsonObject = fnlMap.get(i) as JSONObject
                                // After the break these hold the matching object and its key
                                // iterator; without a match foundSizeObject stays false and they
                                // are ignored.
                                jsonIterator = jsonObject.keys()
                                if (value.equals(jsonObject.optString("SIZE_NAME"), true)) {
                                    sizeDescription = if (jsonObject.has("DESCRIPTION")) {
                                        jsonObject.getString("DESCRIPTION")
                                    } else {
                                        ""
                                    }
                                    foundSizeObject = true
                                    break
                                }
                            }
                        }


                        if (foundSizeObject && jsonObject != null && jsonIterator != null) {
                            // Only the first "Show_Tool_Tip" attributes are shown
                            val lastAttribute = jsonObject.optInt("Show_Tool_Tip")
                            // E.g. Show_Tool_Tip 2 and keys Chest_attribute 38, Length_attribute
                            // 27, Waist_attribute 30 in that iteration order give Chest-38" |
                            // Length-27". A missing Show_Tool_Tip reads as 0, so the loop stops at
                            // once and only [""] is returned.
                            var count = 0
                            while (jsonIterator.hasNext()) {
                                val keyValue = jsonIterator.next()
                                // Only keys containing "_attribute" raise count, so other keys
                                // never use up the limit.
                                if (count == lastAttribute) {
                                    break
                                }

                                try {
                                    if (!keyValue.contains("_attribute")) {
                                        continue
                                    }

                                    val obj = jsonObject.get(keyValue)
                                    if (!TextUtils.isEmpty(builder)) {
                                        builder.append(" | ")
                                    }
                                    count++
                                    builder.append(keyValue.replace("_attribute", ""))
                                            .append("-").append(obj).append("\"")
                                } catch (e: JSONException) {
                                    Timber.e(e)
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        Timber.e(e)
                    }

                    // A description found without any attribute is dropped, since the empty
                    // builder yields [""].
                    if (!TextUtils.isEmpty(builder))
                        return arrayOf(builder.toString(), sizeDescription)
                    return arrayOf("")
                }
            }

            return arrayOf("")
        }

    /**
     * True when any entry in sizeProductOptionList has stock; an empty list gives false.
     */
    val isStockAvailable: Boolean
        get() {
            var isStockAvailable = false
            for (productOptionItem in sizeProductOptionList) {
                if (productOptionItem.isStockAvailable) {
                    isStockAvailable = true
                    break
                }
            }
            return isStockAvailable
        }

    /**
     * A null argument clears product, names, banner, timer and images, but
     * updateSizeProductOptionList and getModelInfo return early on a null product and keep their
     * earlier results.
     */
    fun populatePDPData(pdpFlashSale: PDPFlashSale?) {
        pdpSale = pdpFlashSale

        product = pdpSale?.product

        val imageList = if (pdpSale != null && pdpSale?.product != null) {
            pdpSale?.product?.images?.toList()
        } else null

        imageUrls.clear()
        imageList?.forEach {
            // Keeps only images whose format is "product" and type is "GALLERY", ignoring case;
            // null URLs pass through into imageUrls.
            if (it.format.equals("product", true) && it.imageType
                            .equals("GALLERY", true)) {
                imageUrls.add(it.url)
            }
        }

        brandName = product?.brandName
        productName = product?.name
        bannerImageUrl = pdpSale?.saleBanner?.imageUrlApp
        saleStartTime = pdpFlashSale?.timer?.saleStartTime
        saleEndTime = pdpFlashSale?.timer?.saleEndTime

        // Runs before the size list is rebuilt, so it matches against the selectedProduct left
        // from earlier calls and productOptionItem is not reset here.
        setPriceData()
        updateSizeProductOptionList(product)
        getModelInfo()
    }

    /**
     * Returns without a request when the product info is null. The auth token feeds the purchase
     * call through flatMap; success is posted with postValue so any thread may deliver it, while
     * errors are only printed and leave fsBuyNowLiveData unchanged.
     */
    fun requestBuyProduct(fsSizeSelectionStoreHelper: FSSizeSelectionStoreHelper, customerUUID: String, flashPLPTransformProductStoreHelper: FlashPLPTransformProductInfo?) {
        if (flashPLPTransformProductStoreHelper == null) {
            return
        }
        val disposable: Disposable = authRepo.getFSAuthToken().flatMap {
            purchaseRepo.requestBuyProduct(fsSizeSelectionStoreHelper, flashPLPTransformProductStoreHelper, it, customerUUID)
        }
                .subscribe({
                    // The cast is unchecked; the emitted value is taken to be a buy-now response.
                    val fsBuyNowData: FlashSaleResponse<FSBuyNowData> = it as FlashSaleResponse<FSBuyNowData>
                    fsBuyNowLiveData.postValue(fsBuyNowData)
                }, {
                    it.printStackTrace()
                })
        disposables.add(disposable)
    }

    /**
     * Picks the variant option whose code equals the selected size's code, ignoring case, and
     * takes its prices. With no selection or no match, productOptionItem keeps whatever value it
     * had before, which may still come from an earlier product.
     */
    fun setPriceData() {
        if(product?.variantOptions != null && !TextUtils.isEmpty(selectedProduct?.code)) {
            for (i in 0 until (product?.variantOptions?.size?:0)) {
                if (selectedProduct?.code.equals(product?.variantOptions?.get(i)?.code?:"",true)) {
                    productOptionItem = product?.variantOptions?.get(i)
                    break
                }
            }
        }
        // Fallback: was-price from the first variant option when any exist, else from the product,
        // and current price from product.price; e.g. two variants and no selection give
        // variantOptions[0].wasPriceData and product.price.
        if (productOptionItem == null) {
            wasPrice = if(product?.variantOptions != null) {
                if((product?.variantOptions?.size?:0) > 0) {
                    product?.variantOptions?.get(0)?.wasPriceData
                } else {
                    product?.wasPriceData
                }
            } else {
                product?.wasPriceData
            }
            currentPrice = product?.price
        } else {
            wasPrice = productOptionItem?.wasPriceData
            currentPrice = productOptionItem?.priceData
        }
    }

    /**
     * Matches sizeCode to entry codes ignoring case and clears isSelected on every other entry. A
     * null or empty code changes no flags but prices are still derived again; if two entries share
     * a code the later one ends up as selectedProduct.
     */
    fun setSelectedSize(sizeCode: String?) {
        if(!TextUtils.isEmpty(sizeCode)) {
            sizeProductOptionList.forEach {
                if (sizeCode.equals(it.code, true)) {
                    previouslySelectedProduct = selectedProduct
                    selectedProduct = it
                    it.isSelected = true
                    selectedProductSize = sizeCode
                    selectedSizeName = it.value
                    shouldSizeBeUpdated = !shouldSizeBeUpdated

                } else {
                    it.isSelected = false
                }
            }
        }
        setPriceData()
    }


    /**
     * Rebuilds the size list from base options of type "FnlSizeVariant" first; the product's
     * variant options are read only when that pass added no size.
     */
    fun updateSizeProductOptionList(product: Product?) {
        if(product == null) {
            return
        }

        oosSize = ""
        availableSize = ""
        freeSize = false
        sizeProductOptionList.clear()
        // Stays true until a base size option yields a size; only then are variant options skipped
        var isOneSizeAvailable = true
        // Cleared here while selectedSizeName is kept, so a size picked earlier is picked again
        // below when it still has stock.
        selectedProduct = null
        val baseOptions = product.baseOptions
        if (baseOptions != null) {
            for (baseOption in baseOptions) {
                if (baseOption.variantType != "FnlSizeVariant")
                    continue
                val selectedOption = baseOption.selected
                val options = baseOption.options
                if (options != null) {
                    for (option in options) {
                        val variantOptionQualifiers = option.variantOptionQualifiers
                        // A missing stock reads as level 0 and so counts as out of stock.
                        val stockLevel = option.stock?.stockLevel ?: 0
                        val isStockAvailable = stockLevel > 0
                        // Marks the option the base option reports as selected.
                        val currentVariantOption = selectedOption != null && selectedOption.code == option.code
                        if (variantOptionQualifiers != null) {
                            for (i in variantOptionQualifiers.indices) {

                                val sizeType = resolveSizeQualifier(variantOptionQualifiers)
                                val model = variantOptionQualifiers[i]
                                // Only qualifiers of the resolved type ("standardSize" or "size")
                                // become list entries; stock, code and prices of the option are
                                // copied onto them so each entry carries all a selection needs.
                                if (model.qualifier.equals(sizeType, ignoreCase = true)) {
                                    model.stockLevel = stockLevel
                                    model.isStockAvailable = isStockAvailable
                                    model.code = option.code
                                    model.priceData = option.priceData
                                    model.wasPriceData = option.wasPriceData

                                    // The base option's own selection wins and also sets the name;
                                    // otherwise a remembered name picks the size. Both need stock
                                    // above zero.
                                    if (currentVariantOption && model.stockLevel!! > 0) {
                                        model.isSelected = true
                                        selectedProduct = model
                                        selectedProductSize = model.code
                                        selectedSizeName = model.value
                                    } else if (model.value.equals(selectedSizeName, true) && model.stockLevel!! > 0) {
                                        model.isSelected = true
                                        selectedProduct = model
                                        selectedProductSize = model.code
                                    }

                                    if (isStockAvailable) {
                                        availableSize = availableSize + model.value + ","
                                    } else {
                                        oosSize = oosSize + model.value + ","
                                    }
                                    sizeProductOptionList.add(model)
                                    // Any single added size suppresses the variant-option pass
                                    // below.
                                    isOneSizeAvailable = false
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isOneSizeAvailable && product.variantOptions != null) {
            for (variantOption in product.variantOptions!!) {
                val variantOptionQualifiers = variantOption.variantOptionQualifiers?.filterNotNull()

                if (variantOptionQualifiers != null) {
                    for (model in variantOptionQualifiers) {

                        val sizeType = resolveSizeQualifier(variantOptionQualifiers)
                        if (model.qualifier.equals(sizeType, ignoreCase = true)) {
                            val stockLevel = variantOption.stock?.stockLevel ?: 0
                            val isStockAvailable = stockLevel > 0
                            // E.g. " One Size " becomes "OneSize", which equals "ONESIZE" ignoring
                            // case.
                            val size = model.value?.trim { it <= ' ' }?.replace(" ", "")

                            // A single variant with a one-size value is preselected as free size
                            val isCurrentVariantOption = product.variantOptions?.size == 1 && (size.equals("FS", true) ||
                                    size.equals("ONESIZE", true) ||
                                    size.equals("FULLSIZE", true) ||
                                    size.equals("ONESI", true) ||
                                    size.equals("OS", true) ||
                                    size.equals("FREESIZE", true) ||
                                    size.equals("128gb", true) ||
                                    size.equals("32gb", true) ||
                                    size.equals("4gb", true) ||
                                    size.equals("256gb", true))

                            model.stockLevel = stockLevel
                            model.isStockAvailable = isStockAvailable
                            model.code = variantOption.code
                            model.priceData = variantOption.priceData
                            model.wasPriceData = variantOption.wasPriceData

                            // Sets freeSize and the selection only when that lone variant has
                            // stock; a sold-out free size stays unselected.
                            if (isCurrentVariantOption && model.stockLevel!! > 0) {
                                model.isSelected = true
                                selectedProduct = model

                                freeSize = true

                                selectedProductSize = model.code
                                selectedSizeName = model.value
                            } else if (model.value.equals(selectedSizeName, true) && model.stockLevel!! > 0) {
                                model.isSelected = true
                                selectedProduct = model

                                selectedProductSize = model.code
                            }

                            if (isStockAvailable) {
                                availableSize = availableSize + model.value + " "
                            } else {
                                oosSize = oosSize + model.value + " "
                            }
                            sizeProductOptionList.add(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the colour variant data exists and has a non-empty exclusiveTill.
     */
    fun isExclusive(): Boolean =
            if (product?.fnlColorVariantData == null) false else
                !TextUtils.isEmpty(product?.fnlColorVariantData?.exclusiveTill)


    companion object {
        @JvmStatic
        fun resolveSizeQualifier(variantOptionQualifiers: List<VariantOptionQualifier>): String {
            for (model in variantOptionQualifiers) {
                if (model.qualifier.equals("standardSize", ignoreCase = true)) {
                    if (model.value != null &&
                            !TextUtils.isEmpty(model.value?.trim { it <= ' ' })) {
                        return "standardSize"
                    }
                    break
                }
            }
            return "size"
        }
    }
}
