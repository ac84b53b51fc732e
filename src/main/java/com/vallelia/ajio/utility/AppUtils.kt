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

    /** True when TalkBack (touch exploration with an enabled accessibility service) is on. */
    fun checkIfTalkbackServiceEnabled(): Boolean {
        val context = appContext() ?: return false
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
            ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }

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

    /**
     * The short label of a rating question ("How is the fit?" may read "Fit"), from the remote
     * config's "rating_question_short_hand" map; a question the map does not name reads as itself.
     */
    fun getShortHandQuestionText(question: String?): String {
        if (question.isNullOrEmpty()) return ""
        return remoteConfigJson("rating_question_short_hand").optString(question, question)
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

    companion object {

        private const val TAG = "AppUtils"

        private var context: Context? = null

        /** The shared instance, for Kotlin callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: AppUtils by lazy { AppUtils() }

        @JvmStatic
        fun getInstance(): AppUtils = instance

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
            val audio = remoteConfigJson("comprehensive_kyp_settings").optJSONObject("audioSettings")
                ?: return ComprehensiveKypSettings()
            fun flag(name: String): Boolean? = if (audio.has(name)) audio.optBoolean(name) else null
            return ComprehensiveKypSettings(AudioSettings(flag("muteOnFullScreen"), flag("muteOnMinimizedScreen")))
        }

        /** Whether the cart call asks for the internal wallets (remote config "EnableInternalWalletOnCartAPI"). */
        @JvmStatic
        fun isCartAPIInternalWalletEnabled(): Boolean =
            FirebaseRemoteConfig.getInstance().getBoolean("EnableInternalWalletOnCartAPI")

        /** The application context: the running Application, found once through ActivityThread. */
        private fun appContext(): Context? {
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
    }
}
