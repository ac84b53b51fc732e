/*
 * Builds Universal Analytics hits for product lists, product details, cart changes, checkout
 * steps, banners and screen dimensions, and sends each one through a single tracker that the
 * companion creates on first use and then reuses. Product codes go through trimProductId, which
 * splits a code into a base id and a variant, and prices go through parsePrice. gaProduct combines
 * the two for list impressions and clicks. Many senders write the screen name into the tracker's
 * "&cd" field before sending. That field stays set on the shared tracker, so a hit sent without a
 * screen name carries whichever screen was set last. A product's store type, read from its catalog
 * text, goes out as custom dimension 148 on cart, detail and checkout hits whenever it can be
 * worked out.
 */
package com.vallelia.ajio.analytics.events

import android.content.Context
import android.text.TextUtils
import com.drarorel.ril.core.analytics.AnalyticsReporter
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Cart.Coupon
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.StoreType
import com.google.android.gms.analytics.ecommerce.Product as GAProduct

/**
 * Google Analytics (Universal Analytics) enhanced-ecommerce and custom-dimension hits, sent through
 * one shared tracker. The companion holds the helpers screens call statically (store type of a
 * catalog, luxe checks, product and cart hits); the instance, reached through
 * AnalyticsManager.ga, sends the screen-level dimensions and events.
 */
class GAEcommerceEvents {

    /**
     * Sets the screen through setScreenName and also through the "&cd" field. Because the tracker
     * is shared, later hits that do not set their own screen keep reporting this one.
     */
    fun setTrackerScreenName(screenName: String?) {
        getTracker().setScreenName(screenName)
        getTracker().set("&cd", screenName)
    }

    fun trackLandingPageCustomDimension(landingPage: String?) {
        // A null or empty page sends nothing. A page with no "/" is kept whole, because
        // lastIndexOf gives -1 and the substring then starts at 0.
        if (landingPage.isNullOrEmpty()) return
        // Keeps the text after the last "/": "/c/men/shirts" gives "shirts".
        val page = landingPage.substring(landingPage.lastIndexOf("/") + 1)
        // Dimension 7 carries the page, and metric 7 counts one impression per hit. No action or
        // label is set, and "&cd" is left as it was.
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCustomDimension(7, page)
                .setCategory(BANNER_IMPRESSIONS)
                .setCustomMetric(7, 1f)
                .build()
        )
    }

    /**
     * Unlike trackLandingPageCustomDimension, the whole banner URL goes into dimension 7 without
     * trimming.
     */
    fun trackCMSLandingPageCustomDimension(bannerUrl: String?) {
        if (bannerUrl.isNullOrEmpty()) return
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCustomDimension(7, bannerUrl)
                .setCategory(BANNER_IMPRESSIONS)
                .setCustomMetric(7, 1f)
                .build()
        )
    }

    /**
     * Does not touch "&cd", so the hit reports whatever screen the tracker last held.
     */
    fun trackBannerImpressionEvent(action: String?, bannerName: String?) {
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCategory(BANNER_IMPRESSIONS)
                .setAction(action)
                .setLabel(bannerName)
                .build()
        )
    }

    /** The payment screen's banner: the banner id is the action and the label. */
    fun trackBannerImpressionEvent(context: Context?, bannerId: String?) {
        trackBannerImpressionEvent(bannerId, bannerId)
    }

    /**
     * "&cd" is set before the send, so this hit and any later hit without its own screen report
     * screenName. Dimension 6 holds the value, and metric 6 counts one.
     */
    fun trackCustomDimension(value: String?, category: String?, action: String?, screenName: String?) {
        getTracker().set("&cd", screenName)
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCustomDimension(6, value)
                .setCategory(category)
                .setCustomMetric(6, 1f)
                .setAction(action)
                .build()
        )
    }

    /**
     * The category code becomes the action and the count becomes dimension 39 as text. For
     * example, 0 items under "shirts" sends action "shirts" with dimension "0".
     */
    fun pushPlpTotalItemCount(totalNoOfItems: Int, categoryCode: String?) {
        // Zero items is still sent; a negative count or an empty category is not.
        if (totalNoOfItems < 0 || categoryCode.isNullOrEmpty()) return
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCategory("optioncount")
                .setAction(categoryCode)
                .setCustomDimension(39, totalNoOfItems.toString())
                .build()
        )
    }

    /**
     * The product only supplies the store type in dimension 41, read from catalogName or from
     * catalog when that is null. A null product gives the ajio store. Dimension 40 holds the
     * out-of-stock size, or "" when none is given.
     */
    fun pushOOSCustomDimension(
        product: Product?, oosSize: String?, category: String?, action: String?,
        label: String?, screenName: String?
    ) {
        getTracker().set("&cd", screenName)
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setCustomDimension(40, oosSize ?: "")
                .setCustomDimension(41, getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
                .build()
        )
    }

    fun pushCartCustomDimension(cart: Cart?) {
        // Only sent for a cart with a non-zero bag total.
        val bagTotal = cart?.bagTotal ?: 0f
        if (cart == null || bagTotal == 0f) return
        // A missing total, or one that is not a number, stops the hit before anything is sent.
        val totalPrice = cart.totalPriceWithTax?.value?.toFloatOrNull() ?: return
        // Worked example: a bag total of 2000 and a total of 1234 give a saving of 766 in metric 9
        // and a rounded 1500 in metric 10.
        val savingPrice = bagTotal - totalPrice
        // Rounds the total up to the next multiple of 500: 1234 gives 1500, 1000 stays 1000.
        val roundedPrice = if (totalPrice % 500 != 0f) totalPrice + 500 - (totalPrice % 500) else totalPrice
        // The screen is always fixed to "Bag Screen", whatever screen called this.
        getTracker().set("&cd", "Bag Screen")
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCustomDimension(9, cart.totalUnitCount.toString())
                .setCustomDimension(10, if (cart.appliedVouchers.isNullOrEmpty()) "No" else "Yes")
                .setCategory("Item count")
                .setCustomMetric(8, 1f)
                .setCustomMetric(10, roundedPrice)
                .setCustomMetric(9, savingPrice)
                .setAction("Item count")
                .build()
        )
    }

    fun addedToCart(data: AnalyticsData) {
        // The label is the product code, or the data's label when the code is null. No screen is
        // passed, so the last "&cd" stays.
        sendEvent(ENHANCED_ECOMMERCE, "Add-to-cart", data.productCode ?: data.label, null)
    }

    fun productSearch(data: AnalyticsData) {
        // The label prefers the data's label over the search string.
        sendEvent("Search", "Product search", data.label ?: data.searchString, null)
    }

    fun pushButtonTapEvent(category: String?, action: String?, screenName: String?, analyticsReporter: AnalyticsReporter?) {
        // No label is sent. The screen is only changed when screenName is non-empty.
        sendEvent(category, action, null, screenName)
    }

    fun pushServiceErrorEvents(
        event: String?, request: String?, serviceError: String?, screenName: String?,
        serviceCode: Int, analyticsReporter: AnalyticsReporter?
    ) {
        // The label joins the code and the error with a colon. For example, 500 and "timeout" give
        // "500:timeout".
        sendEvent(event, request, "$serviceCode:$serviceError", screenName)
    }

    fun pushProductListImpressionData(products: List<Product?>?, screenName: String?) {
        // A null or empty list sends nothing.
        if (products.isNullOrEmpty()) return
        val builder = HitBuilders.EventBuilder().setCategory(ENHANCED_ECOMMERCE).setAction("Product Impressions")
        // Positions are 1-based list indexes. Null products, and products with no usable id, are
        // left out but still use up their index, so a null at index 0 makes the first impression
        // position 2. The impression list name is screenName.
        products.forEachIndexed { index, product ->
            gaProduct(product, product?.price?.value, index + 1)?.let { builder.addImpression(it, screenName) }
        }
        // All impressions go out in one hit, together with the screen.
        trackEcommerceEvent(builder, screenName)
    }

    fun pushProductListScrollEvents(
        products: List<Product?>?, screenName: String?, loggedInStatus: String?, scrollNumber: Int, count: Int
    ) {
        getTracker().set("&cd", screenName)
        // The scroll number becomes part of the action; for example, 3 gives "Scroll 3". The item
        // count is sent as the label.
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCategory("PLP Scroll")
                .setAction("Scroll $scrollNumber")
                .setLabel(count.toString())
                .setCustomDimension(6, loggedInStatus)
                .build()
        )
    }

    fun pushProductFetchEvent(data: ProductsList?, screenName: String?, loggedInStatus: String?) {
        getTracker().set("&cd", screenName)
        // The label is the number of fetched products, or "0" when the list or its products are
        // null.
        getTracker().send(
            HitBuilders.EventBuilder()
                .setCategory("PLP Fetch")
                .setAction(screenName)
                .setLabel((data?.products?.size ?: 0).toString())
                .setCustomDimension(6, loggedInStatus)
                .build()
        )
    }

    companion object {
        private const val TRACKER_ID = "UA-68002030-4"
        private const val ENHANCED_ECOMMERCE = "Enhanced-Ecommerce"
        private const val BANNER_IMPRESSIONS = "bannerImpressions"

        /**
         * Gives Java callers a plain static field to reach the instance methods.
         */
        @JvmField
        val INSTANCE = GAEcommerceEvents()

        /**
         * Shared by the instance and companion methods. It is filled by getTracker and never reset
         * here.
         */
        private var tracker: Tracker? = null

        /** Created on first use, with advertising-id collection on. */
        private fun getTracker(): Tracker {
            // On the first call this builds the tracker and stores it. Every later call returns
            // the stored one.
            return tracker ?: GoogleAnalytics.getInstance(AJIOApplication.getContext()).newTracker(TRACKER_ID).also {
                it.enableAdvertisingIdCollection(true)
                tracker = it
            }
        }

        /**
         * The store a catalog belongs to: a luxe catalog gives "luxe", a street catalog "street",
         * anything else (or none) "ajio".
         */
        @JvmStatic
        fun getStoreTypeFromCatalog(catalog: String?): String {
            // A null or empty catalog counts as the ajio store.
            if (catalog.isNullOrEmpty()) return StoreType.STORE_AJIO.storeId
            // Matching ignores case. Luxe is tested before street, so a catalog whose text
            // contains both ids gives luxe.
            return when {
                catalog.contains(StoreType.STORE_LUXE.storeId, true) -> StoreType.STORE_LUXE.storeId
                catalog.contains(StoreType.STORE_STREET.storeId, true) -> StoreType.STORE_STREET.storeId
                else -> StoreType.STORE_AJIO.storeId
            }
        }

        @JvmStatic
        fun containsLuxe(product: Product?): Boolean {
            if (product == null) return false
            // The catalog name is preferred, and the raw catalog is used only when the name is
            // null.
            return getStoreTypeFromCatalog(product.catalogName ?: product.catalog) == StoreType.STORE_LUXE.storeId
        }

        @JvmStatic
        fun containsLuxe(products: List<Product?>?): Boolean = products?.any { containsLuxe(it) } ?: false

        /**
         * Same test applied to each entry's product. Entries with a null product count as not
         * luxe.
         */
        @JvmStatic
        fun containsLuxe1(entries: List<CartEntry?>?): Boolean = entries?.any { containsLuxe(it?.product) } ?: false

        /** The stores of the cart's entries, each once, in entry order, joined with "|". */
        @JvmStatic
        fun getContainsStoreForCartEntry(entries: List<CartEntry?>?): String {
            // Entries with a null product are skipped, and a null or empty list gives "". For
            // example, a luxe, an ajio and another luxe entry give the luxe id and the ajio id
            // joined by "|".
            return entries.orEmpty()
                .mapNotNull { it?.product }
                .map { getStoreTypeFromCatalog(it.catalogName ?: it.catalog) }
                .distinct()
                .joinToString("|")
        }

        @JvmStatic
        fun getContainsStoreForCartEntries(entries: List<CartEntry?>?): String = getContainsStoreForCartEntry(entries)

        @JvmStatic
        fun pushAddRemoveCartItem(
            productId: String?, productName: String?, quantity: Int, price: String?, brandName: String?,
            isAdd: Boolean, screenName: String?, category: String?
        ) {
            // Passes a null product, so the store dimension is sent only when a storeType is
            // given, which this form never does.
            pushAddRemoveCartItem(null, productId, productName, quantity, price, brandName, isAdd, screenName, category)
        }

        @JvmStatic
        @JvmOverloads
        fun pushAddRemoveCartItem(
            product: Product?, productId: String?, productName: String?, quantity: Int, price: String?,
            brandName: String?, isAdd: Boolean, screenName: String?, category: String?,
            eventCategory: String = ENHANCED_ECOMMERCE, size: String? = null, storeType: String? = null
        ) {
            val splitProdId = trimProductId(productId)
            // A code with no usable base id sends nothing.
            if (splitProdId[0].isEmpty()) return
            val gaProduct = GAProduct()
                .setId(splitProdId[0])
                .setName(productName)
                .setPrice(parsePrice(price))
                .setQuantity(quantity)
                .setVariant(if (size.isNullOrEmpty()) splitProdId[1] else size)
            if (!brandName.isNullOrEmpty()) gaProduct.setBrand(brandName)
            if (!category.isNullOrEmpty()) gaProduct.setCategory(category)
            val builder = HitBuilders.EventBuilder()
                .addProduct(gaProduct)
                .setProductAction(ProductAction(if (isAdd) ProductAction.ACTION_ADD else ProductAction.ACTION_REMOVE))
                .setCategory(eventCategory)
                .setAction(if (isAdd) "Add-to-cart" else "Remove-cart")
            // An explicit storeType wins over the product's catalog. When both are missing,
            // dimension 148 is left off.
            val store = storeType ?: product?.let { getStoreTypeFromCatalog(it.catalogName ?: it.catalog) }
            if (!store.isNullOrEmpty()) builder.setCustomDimension(148, store)
            // The action follows isAdd: "Add-to-cart" together with an add product action, or
            // "Remove-cart" together with a remove action.
            trackEcommerceEvent(builder, screenName)
        }

        @JvmStatic
        fun pushProductClick(position: Int, product: Product?, screenName: String?) {
            // The price sent here is the was-price, while list impressions use the current price.
            // A null product or an unusable code sends nothing.
            val gaProduct = gaProduct(product, product?.wasPriceData?.value, position) ?: return
            trackEcommerceEvent(
                HitBuilders.EventBuilder()
                    .addProduct(gaProduct)
                    .setProductAction(ProductAction(ProductAction.ACTION_CLICK))
                    .setCategory(ENHANCED_ECOMMERCE)
                    .setAction("productClick"), screenName
            )
        }

        @JvmStatic
        fun pushProductDetails(
            productName: String?, productId: String?, price: String?, brand: String?, category: String?, screenName: String?
        ) {
            pushProductDetails(null, productName, productId, price, brand, category, screenName)
        }

        @JvmStatic
        fun pushProductDetails(
            product: Product?, productName: String?, productId: String?, price: String?, brand: String?,
            category: String?, screenName: String?
        ) {
            val splitProdId = trimProductId(productId)
            // A code with no usable base id sends nothing.
            if (splitProdId[0].isEmpty()) return
            val gaProduct = GAProduct()
                .setId(splitProdId[0])
                .setName(productName)
                .setBrand(brand)
                .setPrice(parsePrice(price))
                .setVariant(splitProdId[1])
                .setCategory(category)
            val builder = HitBuilders.EventBuilder()
                .addProduct(gaProduct)
                .setProductAction(ProductAction(ProductAction.ACTION_DETAIL))
            // The store dimension is only added when a product is given. The overload without a
            // product never adds it.
            if (product != null) builder.setCustomDimension(148, getStoreTypeFromCatalog(product.catalogName ?: product.catalog))
            // The screen is set both through setScreenName and through "&cd" in
            // trackEcommerceEvent.
            getTracker().setScreenName(screenName)
            trackEcommerceEvent(builder, screenName)
        }

        @JvmStatic
        fun pushProductImpressionData(
            productName: String?, productId: String?, price: String?, brand: String?, category: String?,
            screenName: String?, position: Int
        ) {
            val splitProdId = trimProductId(productId)
            if (splitProdId[0].isEmpty()) return
            val impression = GAProduct()
                .setId(splitProdId[0])
                .setName(productName)
                .setCategory(category)
                .setBrand(brand)
                .setPrice(parsePrice(price))
                .setVariant(splitProdId[1])
                .setPosition(position)
            // The impression list name is screenName. The event builder gets no category or
            // action.
            trackEcommerceEvent(HitBuilders.EventBuilder().addImpression(impression, screenName), screenName)
        }

        /**
         * A checkout step with its option (payment mode, "Bag Load" ...) and the cart's products.
         * With no entries, the step and option are still sent without products.
         */
        @JvmStatic
        @JvmOverloads
        fun sendCheckoutOptions(
            checkoutStep: Int, optionName: String?, data: List<CartEntry?>?, screenName: String?,
            pageTypeForGoogleAnalytics: String?, paymentInstruments: PaymentInstruments? = null,
            internalWalletSelectedViews: HashSet<String>? = null, paymentMode: String? = null,
            promoCode: List<Coupon?>? = null
        ) {
            val action = ProductAction(ProductAction.ACTION_CHECKOUT)
                .setCheckoutStep(checkoutStep)
                .setCheckoutOptions(optionName)
            // Only the first coupon's voucher code is sent. A null list, a null first coupon or an
            // empty code sends no coupon.
            val voucher = promoCode?.firstOrNull()?.voucherCode
            if (!voucher.isNullOrEmpty()) action.setTransactionCouponCode(voucher)
            val builder = HitBuilders.EventBuilder()
                .setProductAction(action)
                .setCategory(ENHANCED_ECOMMERCE)
                .setAction(pageTypeForGoogleAnalytics)
            if (!paymentMode.isNullOrEmpty()) builder.setLabel(paymentMode)
            if (!internalWalletSelectedViews.isNullOrEmpty()) {
                // Sorting makes the same set always give the same text, whatever order the HashSet
                // iterates in. For example, {"upi", "card"} gives "card|upi".
                builder.setCustomDimension(150, internalWalletSelectedViews.sorted().joinToString("|"))
            }
            data?.forEach { entry ->
                val product = entry?.product ?: return@forEach
                val splitProdId = trimProductId(product.code)
                if (splitProdId[0].isEmpty()) return@forEach
                builder.addProduct(
                    GAProduct()
                        .setId(splitProdId[0])
                        .setName(product.name)
                        .setBrand(product.brandName)
                        .setVariant(splitProdId[1])
                        .setPrice(parsePrice(entry.basePrice?.value))
                        .setQuantity(entry.quantity ?: 0)
                )
            }
            // Always set, even with no entries, in which case the value is "".
            builder.setCustomDimension(148, getContainsStoreForCartEntry(data))
            getTracker().setScreenName(screenName)
            trackEcommerceEvent(builder, screenName)
        }

        /** Step 3 of the checkout: the shipping screen hands over to payment. */
        @JvmStatic
        fun proceedToPayment(cart: Cart?) {
            // A null cart sends the step with no products and an empty store dimension.
            sendCheckoutOptions(3, "Proceed To Payment", cart?.entries, "shipping screen", "checkout_progress")
        }

        private fun gaProduct(product: Product?, price: String?, position: Int): GAProduct? {
            if (product == null) return null
            val colorGroup = product.fnlColorVariantData?.colorGroup
            // The color group, when present, replaces the product code as the source of the id and
            // variant.
            val splitProdId = trimProductId(if (!colorGroup.isNullOrEmpty()) colorGroup else product.code)
            // A null product or an unusable id gives null, and callers then skip the product.
            if (splitProdId[0].isEmpty()) return null
            val gaProduct = GAProduct()
                .setId(splitProdId[0])
                .setName(product.name)
                .setBrand(product.fnlColorVariantData?.brandName)
                .setCategory(product.fnlProductData?.planningCategory)
                .setVariant(splitProdId[1])
                .setPosition(position)
            // A null or empty price leaves the price unset rather than sending 0.
            if (!price.isNullOrEmpty()) gaProduct.setPrice(parsePrice(price))
            return gaProduct
        }

        private fun sendEvent(category: String?, action: String?, label: String?, screenName: String?) {
            // A null or empty screen leaves the previous "&cd" in place.
            if (!TextUtils.isEmpty(screenName)) getTracker().set("&cd", screenName)
            val builder = HitBuilders.EventBuilder().setCategory(category).setAction(action)
            // A null label is left unset. An empty label is still sent.
            if (label != null) builder.setLabel(label)
            getTracker().send(builder.build())
        }

        private fun trackEcommerceEvent(builder: HitBuilders.EventBuilder, screenName: String?) {
            // Unlike sendEvent, a null screen is written too.
            getTracker().set("&cd", screenName)
            getTracker().send(builder.build())
        }

        /** An unparseable or missing price is sent as 0. */
        private fun parsePrice(price: String?): Double = price?.toDoubleOrNull() ?: 0.0

        /**
         * Splits a product code into its base id and variant: a 10-character code is all id; a
         * longer one splits at "_" or after the ninth character.
         */
        private fun trimProductId(productId: String?): Array<String> {
            // A null or empty code gives two empty parts, which every caller treats as "do not
            // send".
            if (productId.isNullOrEmpty()) return arrayOf("", "")
            return when {
                // A 10-character code is all id, even if it contains "_".
                productId.length == 10 -> arrayOf(productId, "")
                productId.length > 9 && productId.contains("_") -> {
                    // Splits at the first "_" only. For example, "460123456_red_x" gives
                    // "460123456" and "red_x".
                    val parts = productId.split("_", limit = 2)
                    arrayOf(parts[0], parts.getOrElse(1) { "" })
                }
                // For example, the 11-character "46012345678" gives "460123456" and "78". Any code
                // of 9 characters or fewer falls through and stays whole.
                productId.length > 9 -> arrayOf(productId.substring(0, 9), productId.substring(9))
                else -> arrayOf(productId, "")
            }
        }
    }
}
