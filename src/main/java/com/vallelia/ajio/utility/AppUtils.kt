package com.vallelia.ajio.utility

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.accessibility.AccessibilityManager
import org.json.JSONObject
import java.security.MessageDigest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.kmm.shared.model.home.AudioSettings
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.Product.ProductOptionVariant
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.analytics.events.enum_.AppsFlyerEventsItem
import com.vallelia.ajio.services.data.user.UserInformation

/**
 * App-wide helpers reached as AppUtils.getInstance() / AppUtils.instance (the shared instance) or
 * through the static forms on the class. Java calls the static forms; Kotlin calls both, so the
 * members that are called both ways stand twice: once on the instance, once on the companion.
 */
class AppUtils private constructor() {

    /**
     * True when a repository result may be handled: it is there and it has not been marked as
     * already consumed. Other results (no DataCallback) are valid when they are there.
     */
    @JvmName("isValidDataCallbackOf")
    fun isValidDataCallback(dataCallback: Any?): Boolean {
        if (dataCallback is DataCallback<*>) {
            return Companion.isValidDataCallback(dataCallback)
        }
        return dataCallback != null
    }

    /**
     * What the "Notification Permission" event reports (NotificationPermissionLogger): whether the
     * user lets the app post notifications; empty without a context.
     */
    val notificationPermissionData: JSONObject
        get() {
            val json = JSONObject()
            val context = appContext() ?: return json
            json.put("notification_enabled", androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled())
            return json
        }

    /**
     * The launch-time update check of the older splash and home screens: when the configured latest
     * version is newer than this build and the store offers it, starts the store's flexible update on
     * the activity (AppSoftUpdateChecker).
     */
    fun checkUpdate(activity: android.app.Activity) {
        com.vallelia.ajio.launch.appupdate.AppSoftUpdateChecker(androidx.lifecycle.MutableLiveData(), activity)
            .checkAppSoftUpdate(true)
    }

    /** True when TalkBack (touch exploration with an enabled accessibility service) is on. */
    fun checkIfTalkbackServiceEnabled(): Boolean {
        val context = appContext() ?: return false
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

    /** [Companion.setTotalSavings] of an order, for the Kotlin callers that go through the instance. */
    @JvmName("setTotalSavingsOfOrder")
    fun setTotalSavings(order: com.vallelia.ajio.services.data.Cart.CartAndOrder?) = Companion.setTotalSavings(order)

    /** A position read as an ordinal ("1st", "2nd", "3rd", "4th", "11th", "21st"...). */
    fun ordinal(position: Int): String {
        val suffix = when {
            position % 100 in 11..13 -> "th"
            position % 10 == 1 -> "st"
            position % 10 == 2 -> "nd"
            position % 10 == 3 -> "rd"
            else -> "th"
        }
        return "$position$suffix"
    }

    /** An amount as a refund shows it, without its sign ("-120.50" reads "120.50"). */
    fun getAbsoluteAmount(amount: String?): String = amount?.trim()?.removePrefix("-").orEmpty()

    /** [url] with the UTM parameters of a share added to its query; empty values are left out. */
    fun addUTMShareParams(
        url: String?, source: String?, medium: String?,
        campaign: String? = null, term: String? = null, content: String? = null
    ): String = Companion.addUTMShareParams(url, source, medium, campaign, term, content)

    /** The lower-case hex MD5 of [value]; analytics send only this hash of ids and e-mails. */
    fun md5(value: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((value ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The product's MRP: its "was" price, or its price when it has none; 0 when neither is known. */
    fun getProductMRP(product: Product?): Double {
        val was = product?.wasPriceData?.value?.toDoubleOrNull()
        return was ?: product?.price?.value?.toDoubleOrNull() ?: 0.0
    }

    /** MRP less the selling price (never below 0). */
    fun getProductDiscount(product: Product?): Double {
        val price = product?.price?.value?.toDoubleOrNull() ?: return 0.0
        return (getProductMRP(product) - price).coerceAtLeast(0.0)
    }

    /** "segmentId|experimentId" for the pricing experiment a product was shown in; null when both are empty. */
    fun getSegmentIdAndExperimentId(segmentId: String?, experimentId: String?): String? {
        if (segmentId.isNullOrEmpty() && experimentId.isNullOrEmpty()) return null
        return "${segmentId.orEmpty()}|${experimentId.orEmpty()}"
    }

    /** Out of stock when the product says so, or, without that flag, when its stock level is 0. */
    fun isProductOutOfStock(product: Product?): Boolean {
        if (product == null) return false
        val inStock = product.inStockFlag
        if (inStock != null) return !inStock
        val stock = product.stock ?: return false
        return stock.stockLevel <= 0
    }

    /** The units in stock (0 when unknown). */
    fun getProductTotalQuantity(product: Product?): Int = product?.stock?.stockLevel ?: 0

    fun getOutOfStockReason(product: Product?): String =
        if (product?.inStockFlag == false || (product?.stock?.stockLevel ?: 1) <= 0) "out of stock" else "size not available"

    fun getOutOfStockReasonInCart(product: Product?): String = getOutOfStockReason(product)

    /** A rating share (a percentage, possibly fractional) as a whole percent; 0 when unknown. */
    fun getPercentage(percentage: Double?): Int = Math.round(percentage ?: 0.0).toInt()

    /** The answer most buyers gave to a sub-rating question (the first of equal shares); null for none. */
    fun getHighestAttribute(attributeRatings: List<com.vallelia.ajio.services.data.ratings.AttributeRatings>?): String? =
        attributeRatings?.maxByOrNull { it.percentageRating ?: 0.0 }?.text

    /** A sub-rating question as a short title: "How was the fit?" reads "Fit". */
    fun getShortHandQuestionText(question: String?): String {
        if (question.isNullOrEmpty()) return ""
        var text = question.trim().removeSuffix("?").trim()
        for (prefix in listOf("how was the ", "how is the ", "how was ", "how is ")) {
            if (text.startsWith(prefix, ignoreCase = true)) {
                text = text.substring(prefix.length)
                break
            }
        }
        return text.replaceFirstChar { it.uppercaseChar() }
    }

    /** The photos' urls of a user's review (none when it has none). */
    fun getReviewImages(review: com.vallelia.ajio.services.data.ratings.UserReviewModel?): List<String> =
        review?.reviewImages.orEmpty()

    /**
     * The product page's rows in display order, as remote config lays them out (the out-of-stock
     * layout, the layout for pages reached from a campaign link, or the regular one); the keys
     * name the rows. With no layout configured, the regular order below.
     */
    fun getPDPUiConfig(isStockAvailable: Boolean, isLuxe: Boolean, utmSource: String?): LinkedHashMap<String, Any?> {
        val key = when {
            !isStockAvailable -> "pdp_ui_oos_configuration"
            !utmSource.isNullOrEmpty() -> "utm_redirection_pdp_ui_configuration"
            else -> "pdp_ui_configuration"
        }
        val config = remoteConfigJson(key).takeIf { it.length() > 0 } ?: remoteConfigJson("pdp_ui_configuration")
        val rows = LinkedHashMap<String, Any?>()
        if (config.length() > 0) {
            for (row in config.keys()) rows[row] = config.opt(row)
        } else {
            for (row in DEFAULT_PDP_ROWS) rows[row] = true
        }
        return rows
    }

    /** Like isValidDataCallback, for the shared module's responses: present and not yet consumed. */
    fun isValidDataBaseResponse(response: com.vallelia.ajio.kmm.shared.model.BaseResponse<*>?): Boolean =
        response != null && response.isNewData != false

    /** Whether a rating sheet is already shown in this manager, so a second one is not stacked on it. */
    fun checkIfRatingFragmentExists(fragmentManager: androidx.fragment.app.FragmentManager): Boolean =
        fragmentManager.findFragmentByTag("RatingBottomSheetFragment") != null

    /** The size label of a chosen size variant (its brand size, else its value); "" when none is chosen. */
    fun getSelectedSize(variant: ProductOptionVariant?): String =
        variant?.brandSizeFormat?.takeIf { it.isNotEmpty() } ?: variant?.value ?: ""

    /** Whether a link's host is one of the stores' own hosts (remote config "store_url_hosts", comma-separated). */
    fun isStoreURL(host: String?): Boolean {
        if (host.isNullOrEmpty()) return false
        return FirebaseRemoteConfig.getInstance().getString("store_url_hosts").split(",")
            .map { it.trim().removePrefix(".") }.any {
                it.isNotEmpty() && (host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true))
            }
    }

    /** The click counter value (ccb) an ad's clicks carry: the given unique id, without its dashes. */
    fun getCcbValue(uniqueId: String): String = uniqueId.replace("-", "")

    /** The AppsFlyer values of one product line: id, price, quantity, brick, segment and its type. */
    fun getAppsflyerEventData(product: Product?, price: String?, quantity: Long): AppsFlyerEventsItem {
        val item = AppsFlyerEventsItem()
        item.contentId = product?.baseProduct ?: product?.code
        item.price = price
        item.quantity = quantity.toString()
        item.currency = "INR"
        item.brick = product?.brickName
        item.segment = product?.brickCategory
        item.contentType = product?.verticalName
        return item
    }

    /** The AppsFlyer item list of an order's entries (id, quantity, price of each product line). */
    fun getAppsflyerItems(cartItems: List<*>?): ArrayList<HashMap<String, Any?>> {
        val items = ArrayList<HashMap<String, Any?>>()
        cartItems?.forEach { entry ->
            if (entry is CartEntry) {
                items.add(hashMapOf(
                    "id" to (entry.product?.baseProduct ?: entry.product?.code),
                    "quantity" to entry.quantity,
                    "item_price" to entry.basePrice?.value
                ))
            }
        }
        return items
    }

    /** Whether the home page's floating video widget is on (remote config "floating_widget_config", "enabled"). */
    fun shouldShowFloatingWidget(): Boolean = remoteConfigJson("floating_widget_config").optBoolean("enabled", false)

    /** Whether a bottom tab's icon is one of the app's own (a resource or a bundled asset), not a web URL. */
    fun isDefaultForNewNav(imageUrl: String?): Boolean =
        imageUrl != null && (imageUrl.startsWith("android.resource://") || imageUrl.startsWith("file:///android_asset/"))

    /**
     * Colours the ratings badge [view] by the average [rating] (green from 4, light green from 3,
     * amber from 2, red below), as the review cards do; [context] and the ratings [count] come along
     * with the badge and change nothing.
     */
    fun handleAggregateRatingsBackground(rating: Double, view: android.view.View?, context: Context?, count: Any?) {
        view ?: return
        val colour = when {
            rating >= 4 -> 0xFF1A8A5A.toInt()
            rating >= 3 -> 0xFF72B043.toInt()
            rating >= 2 -> 0xFFF0A30A.toInt()
            else -> 0xFFD9534F.toInt()
        }
        val background = view.background
        if (background != null) background.mutate().setTint(colour) else view.setBackgroundColor(colour)
    }

    /** The customers' country dialling code, put before a stored phone number. */
    val customerCountryCode: String get() = Constants.COUNTRY_CODE_INDIA

    /**
     * The Cookie header that lets the CDN's edge worker personalise a listing or page call: the
     * user's cluster id for [storeId] when cluster params are on; null when there is none to send.
     */
    fun addAdditionalHeaderForAkamaiEdgeworker(storeId: String?, url: String?, enableClusterParam: Boolean): String? {
        if (!enableClusterParam || url.isNullOrEmpty()) return null
        // CustomerStoreType.getClusterId's value: the customer type saved in the app preferences.
        val clusterId = appContext()?.getSharedPreferences("com.vallelia.ajio_preferences", Context.MODE_PRIVATE)
            ?.getString("customer_type", "").orEmpty()
        return if (clusterId.isEmpty()) null else "userClusterId=$clusterId"
    }

    /**
     * Whether the sign-up form shows the field [key] ("GENDER"...), as the sign-up A/B config
     * ("ABAJIOSignUpPage": a list of {key, mandatory, visiblity}) says; a field it does not name is shown.
     */
    fun getFieldVisibility(key: String?): Boolean {
        val value = FirebaseRemoteConfig.getInstance()
            .getString(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_AB_AJIO_SIGNUP_PAGE)
        val fields = try {
            org.json.JSONArray(value)
        } catch (e: Exception) {
            return true
        }
        for (i in 0 until fields.length()) {
            val field = fields.optJSONObject(i) ?: continue
            if (field.optString(Constants.AB_SIGNUP_KEY).equals(key, ignoreCase = true)) {
                return field.optBoolean(Constants.AB_SIGNUP_KEY_VISIBILITY, true)
            }
        }
        return true
    }

    /** The user sub-groups a CMS preview may pick (remote config "UserSubGroupForCMSPreview", comma-separated). */
    fun userSubGroups(): Array<String> = FirebaseRemoteConfig.getInstance()
        .getString(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_USER_SUB_GROUP_CMS).split(",")
        .map { it.trim() }.filter { it.isNotEmpty() }.toTypedArray()

    /** Whether a cart entry's tag of [category] may be shown (remote config "cart_product_tag_json", its "category" list). */
    fun isValidCategoryForTag(category: String?): Boolean = isListedForTag("category", category)

    /** Whether a cart entry's tag named [name] may be shown (remote config "cart_product_tag_json", its "name" list). */
    fun isValidNameForTag(name: String?): Boolean =
        isListedForTag(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_TAG_NAME, name)

    private fun isListedForTag(key: String, value: String?): Boolean {
        if (value.isNullOrEmpty()) return false
        val config = try {
            JSONObject(FirebaseRemoteConfig.getInstance()
                .getString(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_CART_PRODUCT_TAG_JSON))
        } catch (e: Exception) {
            return false
        }
        val list = config.optJSONArray(key) ?: return config.optString(key).equals(value, ignoreCase = true)
        return (0 until list.length()).any { list.optString(it).equals(value, ignoreCase = true) }
    }

    /** The store a link's host belongs to (its first label names a store: "luxe.…" gives "luxe"; Fleek's host, Fleek's); null for other hosts. */
    fun getStoreId(host: String?): String? {
        if (com.vallelia.ajio.fleek.utils.Utils.isFleekUrl(host)) return StoreType.STORE_AJIOGRAM.storeId
        val label = host?.substringBefore('.')?.lowercase() ?: return null
        return StoreType.values().firstOrNull { it != StoreType.STORE_AJIO && it.storeId == label }?.storeId
    }

    /** The address a store host's links start with ("https://" and the host); "" without a host. */
    fun getStoreDomainURL(host: String?): String = if (host.isNullOrEmpty()) "" else "https://$host"

    /** Whether [uri] opens [store]'s landing page: no path, "/" or "/shop/<store>". */
    fun isStoreLandingPage(store: String?, uri: Uri?): Boolean {
        if (store.isNullOrEmpty() || uri == null) return false
        val path = uri.path?.trimEnd('/') ?: ""
        return path.isEmpty() || path.equals("/shop/$store", ignoreCase = true)
    }

    /** [Companion.setTotalSavings] for the Kotlin callers that go through the instance. */
    @JvmName("setTotalSavingsOf")
    fun setTotalSavings(cart: com.vallelia.ajio.services.data.Cart.Cart?) = Companion.setTotalSavings(cart)

    companion object {

        /**
         * Keeps TalkBack on the screen in front: while a fragment of [fragmentManager] shows its
         * view, the views of the fragments under it are hidden from accessibility; they are read
         * again when it goes.
         */
        @JvmStatic
        fun setupForAccessibility(fragmentManager: androidx.fragment.app.FragmentManager) {
            fragmentManager.registerFragmentLifecycleCallbacks(object :
                androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentViewCreated(
                    fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment,
                    v: android.view.View, savedInstanceState: android.os.Bundle?
                ) {
                    fm.fragments.filter { it !== f }.forEach {
                        it.view?.importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                }

                override fun onFragmentViewDestroyed(
                    fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment
                ) {
                    fm.fragments.lastOrNull { it !== f && it.view != null }?.view?.importantForAccessibility =
                        android.view.View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                }
            }, false)
        }

        private const val TAG = "AppUtils"

        private var context: Context? = null

        /** The shared instance, for Kotlin callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: AppUtils by lazy { AppUtils() }

        @JvmStatic
        fun getInstance(): AppUtils = instance

        /**
         * An order's totals as its summary shows them: the bag total at the products' MRP and the
         * bag saving (MRP less the price paid, for each entry's quantity). An entry without an MRP
         * counts at its price and saves nothing.
         */
        @JvmStatic
        fun setTotalSavings(order: com.vallelia.ajio.services.data.Cart.CartAndOrder?) {
            order ?: return
            var bagTotal = 0f
            var saving = 0f
            order.entries?.forEach { entry ->
                val quantity = entry?.quantity ?: return@forEach
                val price = com.vallelia.ajio.utility.Utility.parseFloatValue(entry.basePrice?.value)
                val mrp = com.vallelia.ajio.utility.Utility.parseFloatValue(entry.product?.wasPriceData?.value)
                bagTotal += (if (mrp > 0f) mrp else price) * quantity
                if (mrp > price) saving += (mrp - price) * quantity
            }
            order.setTotalBag(bagTotal)
            order.setTotalBagSaving(saving)
        }

        @JvmStatic
        fun isValidDataCallback(dataCallback: DataCallback<*>?): Boolean {
            return dataCallback != null && dataCallback.isNewData
        }

        /** Whether the order screens show the convenience fee (remote config "ConvenienceFeeConfig"). */
        @JvmStatic
        fun isOrderConvenienceFeeMasterEnabled(): Boolean =
            remoteConfigJson("ConvenienceFeeConfig").optBoolean("isConvenienceFeeEnabled", false)

        /** The convenience fee's refund note ("ConvenienceFeeConfig"), empty when unset. */
        @JvmStatic
        fun isConvenienceFeeRefundable(): String =
            remoteConfigJson("ConvenienceFeeConfig").optString("convenienceFeeNote", "")

        /** Whether the order summary notes that the convenience fee is not refunded ("ConvenienceFeeConfig"). */
        @JvmStatic
        fun isNonRefundFlag(): Boolean =
            remoteConfigJson("ConvenienceFeeConfig").optBoolean("isNonRefundable", false)

        /** Whether product searches send the user's cluster id (remote config "enable_cluster_param"). */
        @JvmStatic
        fun isEnableClusterParam(): Boolean = FirebaseRemoteConfig.getInstance()
            .getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_CLUSTER_PARAM_ENABLE)

        /** Whether product searches send the customer type (remote config "is_customertype_query_passed"). */
        @JvmStatic
        fun isCustomertypeQueryPassed(): Boolean = FirebaseRemoteConfig.getInstance()
            .getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_IS_CUSTOMER_QUERY_FLAG)

        /** The error data of a failed call that carries no server error: the throwable's message. */
        @JvmStatic
        fun getBaseExceptionData(throwable: Throwable?): com.drarorel.ril.core.network.model.DataError {
            val message = com.drarorel.ril.core.network.model.DataError.ErrorMessage()
            message.message = throwable?.message
            return com.drarorel.ril.core.network.model.DataError().also { it.errors = listOf(message) }
        }

        /** Whether the order's convenience fee is shown on its lines ("ConvenienceFeeConfig"). */
        @JvmStatic
        fun isOrderConvenienceFeeEnabled(): Boolean =
            remoteConfigJson("ConvenienceFeeConfig").optBoolean("isOrderConvenienceFeeEnabled", false)

        /**
         * Whether a return refunds only the parts of the convenience fee that were charged
         * ("ConvenienceFeeConfig"), rather than the whole fee; an entry without a fee has none.
         */
        @JvmStatic
        fun isConFeePartiallyRefundable(entry: com.vallelia.ajio.services.data.Cart.CartEntry?): Boolean =
            entry?.convenienceFee != null &&
                remoteConfigJson("ConvenienceFeeConfig").optBoolean("isConFeePartiallyRefundable", false)

        /** Records a caught exception: the crash reporter is not part of this build, so it is logged. */
        @JvmStatic
        fun logExceptionInFabric(throwable: Throwable?) {
            if (throwable != null) {
                Log.e(TAG, "Handled exception", throwable)
            }
        }

        /**
         * A number spelled out digit by digit ("1 2 3"), so that TalkBack reads the digits rather
         * than one large number.
         */
        @JvmStatic
        fun mobileNumberAccessibilityCallOut(number: String?): String {
            if (number.isNullOrEmpty()) return ""
            return number.toCharArray().joinToString(" ")
        }

        fun addUTMShareParams(
            url: String?, source: String?, medium: String?,
            campaign: String? = null, term: String? = null, content: String? = null
        ): String {
            val builder = StringBuilder(url ?: "")
            listOf("utm_source" to source, "utm_medium" to medium, "utm_campaign" to campaign,
                "utm_term" to term, "utm_content" to content).forEach { (name, value) ->
                if (!value.isNullOrEmpty()) {
                    builder.append(if (builder.contains('?')) '&' else '?')
                        .append(name).append('=').append(Uri.encode(value))
                }
            }
            return builder.toString()
        }

        /** True when a user is signed in on this device. */
        @JvmStatic
        fun isValidUser(): Boolean {
            val context = appContext() ?: return false
            return UserInformation.getInstance(context).isUserOnline
        }

        /** True when the signed-in customer's UUID is known (the closet calls need it). */
        @JvmStatic
        fun isValidCustomerUuid(): Boolean {
            val context = appContext() ?: return false
            return !UserInformation.getInstance(context).customerUuid.isNullOrEmpty()
        }

        /** Every match of [regex] in [input] replaced by [replacement]. */
        @JvmStatic
        fun regexReplace(regex: String, input: String, replacement: String): String {
            return Regex(regex).replace(input, replacement)
        }

        private fun remoteConfigJson(key: String): JSONObject = try {
            JSONObject(FirebaseRemoteConfig.getInstance().getString(key))
        } catch (e: Exception) {
            JSONObject()
        }

        /** The cart's delivery-date settings (remote config "cart_edd_enabled"), empty when unset. */
        @JvmStatic
        fun getCartEDDEnabled(): JSONObject = remoteConfigJson("cart_edd_enabled")

        /** The assured-gift switches (remote config "assured_gifts_flags"), empty when unset. */
        @JvmStatic
        fun isEnableAssuredGifts(): JSONObject = remoteConfigJson("assured_gifts_flags")

        /** The cart's out-of-stock design switches (remote config "cart_oos_improvement_json"), empty when unset. */
        @JvmStatic
        fun isCartOOSNewDesignEnabled(): JSONObject = remoteConfigJson("cart_oos_improvement_json")

        /**
         * The product videos' settings (remote config "comprehensive_kyp_settings"); a missing mute
         * flag stays null.
         */
        @JvmStatic
        fun getComprehensiveKypSettings(): ComprehensiveKypSettings {
            val settings = remoteConfigJson("comprehensive_kyp_settings")
            val enableKyp = settings.optBoolean("enableKyp", false)
            val audio = settings.optJSONObject("audioSettings")
                ?: return ComprehensiveKypSettings(enableKyp = enableKyp)
            fun flag(name: String): Boolean? = if (audio.has(name)) audio.optBoolean(name) else null
            return ComprehensiveKypSettings(AudioSettings(flag("muteOnFullScreen"), flag("muteOnMinimizedScreen")), enableKyp)
        }

        /** Whether the cart call asks for the internal wallets (remote config "EnableInternalWalletOnCartAPI"). */
        @JvmStatic
        fun isCartAPIInternalWalletEnabled(): Boolean =
            FirebaseRemoteConfig.getInstance().getBoolean("EnableInternalWalletOnCartAPI")

        /** The regular product page rows, in order, when remote config lays out none. */
        private val DEFAULT_PDP_ROWS = listOf(
            "HEADER MODEL", "PRICE BRAND MODEL", "PRICE REVEAL MODEL", "PRICE_DETAIL_VIEW_MODEL", "PRICE_ERROR_MODEL",
            "OFFER MODEL", "BANK_OFFERS", "LUXE_PROMO_OFFER", "COLOR MODEL", "SIZE MODEL", "LUXE_SIZE_SELECTION_CONTAINER",
            "EDD MODEL", "BANK_OFFERS_EDD", "RETURN MODEL", "TRUST_MARKER", "TRUST MARKER IMAGE MODEL",
            "TRUST MARKER IMAGE MODEL NEW", "PDP_KNOW_THE_PRODUCT", "PDP_NEW_PRODUCT_DETAILS", "INFO MODEL",
            "PDP_MORE_INFORMATION", "BRAND_DESC_MODEL", "RATING AND REVIEW MODEL", "CUSTOMER_PHOTOS", "CUSTOMER_REVIEWS",
            "REFERRAL_MODEL", "DISCOVER_BRANDS", "STYLING_IDEAS", "SIMILAR MODEL PRODUCT", "SHOPPING ASSISTANT MODEL",
            "RV MODEL", "LUXE_FOOTER_LINKS", "LUXE_BOTTOM_LINKS", "FOOTER MODEL"
        )

        /** Brick codes whose page shows the detailed product rows (remote config "comprehensive_brickcode_list"). */
        val comprehensiveBrickCodeList: List<String>
            get() = remoteConfigList("comprehensive_brickcode_list")

        /** Brick codes whose page shows the product videos and pictures (remote config "comprehensive_brickcode_prod_details_list"). */
        val comprehensiveBrickProdDetailsList: List<String>
            get() = remoteConfigList("comprehensive_brickcode_prod_details_list")

        /** getComprehensiveKypSettings() as the product page reads it. */
        @get:JvmName("comprehensiveKypSettingsValue")
        val comprehensiveKypSettings: ComprehensiveKypSettings
            get() = getComprehensiveKypSettings()

        /** A remote-config list, given as a JSON array or as comma-separated values. */
        private fun remoteConfigList(key: String): List<String> {
            val value = FirebaseRemoteConfig.getInstance().getString(key).trim()
            if (value.isEmpty()) return emptyList()
            return try {
                val array = org.json.JSONArray(value)
                (0 until array.length()).map { array.optString(it) }
            } catch (e: Exception) {
                value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            }
        }

        /** Whether the revamped saved-UPI list is on (remote config "enable_revamped_savedUPI"). */
        @JvmStatic
        fun isEnableRevampedSavedUPI(): Boolean =
            FirebaseRemoteConfig.getInstance().getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_ENABLE_REVAMPED_SAVED_UPI)

        /** The order value from which delivery is free (remote config "free_shipping_amount_limit"). */
        @JvmStatic
        fun getFreeShippingAmountLimit(): Float =
            FirebaseRemoteConfig.getInstance().getDouble("free_shipping_amount_limit").toFloat()

        /** The listing filter's colour names and their hex values (remote config "filter_color_palettes"), empty when unset. */
        @JvmStatic
        fun getFilterColorPalettes(): JSONObject = remoteConfigJson("filter_color_palettes")

        /**
         * Whether a SOCIAL_PROOFING tag (by its primary's name) is the product-quality kind, whose
         * text is not a wishlist count.
         */
        @JvmStatic
        fun isProductQualityTagWithSocialProofing(tagName: String?): Boolean =
            tagName?.contains("QUALITY", ignoreCase = true) == true

        /** The application context: the running Application, found once through ActivityThread. */
        @JvmStatic
        fun appContext(): Context? {
            if (context == null) {
                try {
                    val app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null)
                    if (app is Context) {
                        context = app.applicationContext ?: app
                    }
                } catch (e: Exception) {
                    // No application running: nothing depends on the context then.
                }
            }
            return context
        }

        /** Whether gift cards can be redeemed at payment (remote config "egift_card_redemption_flow_enable"). */
        @JvmStatic
        val isGiftCardRedemptionFlowEnabled: Boolean
            get() = FirebaseRemoteConfig.getInstance()
                .getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_GIFT_CARD_REDEMPTION_FLOW_ENABLE)

        /** The bag total from which the assured gift is given (remote config "assured_gift_minimum_order_value"). */
        @JvmStatic
        fun minimumOrderValueAssuredGifts(): Int = FirebaseRemoteConfig.getInstance()
            .getLong(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_MINIMUM_ORDER_ASSURED_GIFTS).toInt()

        /** Whether product cards show the redesigned coupon price (remote config "coupon_redesign_enabled"). */
        @JvmStatic
        fun isCouponRedesign(): Boolean = FirebaseRemoteConfig.getInstance().getBoolean("coupon_redesign_enabled")

        /** Whether coach marks are kept off (remote config "uat_hide_coach_mark", set for test runs). */
        @JvmStatic
        fun hideUTACoachMark(): Boolean = FirebaseRemoteConfig.getInstance()
            .getBoolean(com.vallelia.ajio.remoteconfig.ConfigConstants.FIREBASE_HIDE_COACH_MARK_UAT_FLAG)

        /** Notes that a core screen ([screenName]) was shown, and in which UI ([uiVersion]). */
        @JvmStatic
        fun checkForCore(screenName: String?, uiVersion: String?) {
            Log.d(TAG, "Core screen shown: $screenName ($uiVersion)")
        }

        /** Opens the AJIO verification page ("/verify/") in the app's web view, noting the screen it was opened from. */
        @JvmStatic
        fun openVerificationAJIOWebView(context: Context?, sourceScreen: String?) {
            val helper = com.vallelia.ajio.services.helper.UrlHelper.getInstance()
            val url = helper.addParams(
                helper.getCompleteUrl(com.vallelia.ajio.launch.deeplink.PageLinkConstants.AJIO_VERIFICATION),
                mapOf("source" to sourceScreen)
            )
            com.vallelia.ajio.web.CustomWebViewActivity.start(context, url, com.vallelia.ajio.web.CustomWebViewSource.AJIO_VERIFICATION)
        }

        /**
         * The bag's totals as the summaries show them: the bag total at the products' MRP and the
         * bag saving (MRP less the price paid, for each entry's quantity). An entry without an MRP
         * counts at its price and saves nothing.
         */
        @JvmStatic
        fun setTotalSavings(cart: com.vallelia.ajio.services.data.Cart.Cart?) {
            cart ?: return
            val (bagTotal, saving) = bagTotalAndSaving(cart.entries)
            cart.bagTotal = bagTotal
            cart.totalBagSaving = saving
        }

        private fun bagTotalAndSaving(entries: List<CartEntry?>?): Pair<Float, Float> {
            var bagTotal = 0f
            var saving = 0f
            entries?.forEach { entry ->
                val quantity = entry?.quantity ?: return@forEach
                val price = com.vallelia.ajio.utility.Utility.parseFloatValue(entry.basePrice?.value)
                val mrp = com.vallelia.ajio.utility.Utility.parseFloatValue(entry.product?.wasPriceData?.value)
                bagTotal += (if (mrp > 0f) mrp else price) * quantity
                if (mrp > price) saving += (mrp - price) * quantity
            }
            return bagTotal to saving
        }
    }
}
