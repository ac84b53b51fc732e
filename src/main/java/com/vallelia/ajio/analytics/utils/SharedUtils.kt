package com.vallelia.ajio.analytics.utils

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.user.UserInformation
import com.vallelia.ajio.utility.StoreUtils
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.Serializable

/**
 * What the Segment events share: the session-wide values every event carries (store, user and
 * login status, user type and id, pricing segment, previous screen), read at call time, and the
 * helpers that shape an event's properties (dropping the keys an event must not send, renaming a
 * key, turning a bundle or map into the JSON Segment takes).
 */
object SharedUtils {

    private val userInformation: UserInformation
        get() = UserInformation.getInstance(AJIOApplication.getContext())

    val storeType: String get() = StoreUtils.getStoreType()

    val userStatus: String get() = userInformation.userStatus ?: ""

    /** The login type ("Logged In Status" message) of the user. */
    @get:JvmName("loggedINStatusValue")
    val loggedINStatus: String get() = userInformation.userStatusMessage ?: ""

    @JvmStatic
    fun getLoggedINStatus(): String = loggedINStatus

    val userType: String get() = AnalyticsManager.getInstance().userType

    val previousScreenName: String get() = AnalyticsManager.getInstance().previousScreenName

    val userId: String get() = userInformation.customerUUID ?: ""

    val customerSegmentId: String get() = userInformation.userSegementIds ?: ""

    val loginStatus: String get() = if (userInformation.isUserOnline) "logged in" else "guest"

    /** Splits a product code into its base id and its variant (see GAEcommerceEvents). */
    @JvmStatic
    fun trimProductId(productId: String?): Array<String> {
        if (productId.isNullOrEmpty()) return arrayOf("", "")
        return when {
            productId.length == 10 -> arrayOf(productId, "")
            productId.length > 9 && productId.contains("_") -> {
                val parts = productId.split("_", limit = 2)
                arrayOf(parts[0], parts.getOrElse(1) { "" })
            }
            productId.length > 9 -> arrayOf(productId.substring(0, 9), productId.substring(9))
            else -> arrayOf(productId, "")
        }
    }

    @JvmStatic
    fun getStoreTypeFromCatalog(catalog: String?): String = GAEcommerceEvents.getStoreTypeFromCatalog(catalog)

    /** A copy of [bundle] without the keys in [unwantedKeys]. */
    @JvmStatic
    fun removeUnwantedEventsInSegment(bundle: Bundle, unwantedKeys: List<String>): Bundle {
        val result = Bundle(bundle)
        for (key in unwantedKeys) result.remove(key)
        return result
    }

    /** A copy of [params] without the keys in [unwantedKeys]. */
    @JvmStatic
    fun removeUnwantedEventsInSegment(params: HashMap<String, Any?>, unwantedKeys: List<String>): HashMap<String, Any?> {
        val result = HashMap(params)
        for (key in unwantedKeys) result.remove(key)
        return result
    }

    /** Moves the value under [oldKey] to [newKey]; nothing happens when [oldKey] is absent. */
    @JvmStatic
    fun replaceKeyInParams(bundle: Bundle, oldKey: String, newKey: String) {
        if (!bundle.containsKey(oldKey)) return
        val value = bundle.get(oldKey)
        bundle.remove(oldKey)
        putValue(bundle, newKey, value)
    }

    /** The product values of a Segment item: id, name, brand, price and store. */
    @JvmStatic
    fun getProductDataForSegment(product: Product?): Bundle {
        val bundle = Bundle()
        val ids = trimProductId(product?.code)
        bundle.putString("product_id", ids[0])
        bundle.putString("product_variant", ids[1])
        bundle.putString("product_name", product?.name ?: "")
        bundle.putString("product_brand", product?.fnlColorVariantData?.brandName ?: "")
        bundle.putDouble("product_price", product?.price?.value?.toDoubleOrNull() ?: 0.0)
        bundle.putString("product_store_type", getStoreTypeFromCatalog(product?.catalogName ?: product?.catalog))
        return bundle
    }

    /** The values of [product]'s base (parent) product, as a Segment item. */
    @JvmStatic
    fun getParentProductForSegment(product: Product?): Bundle {
        val bundle = getProductDataForSegment(product)
        if (!TextUtils.isEmpty(product?.baseProduct)) bundle.putString("product_id", product?.baseProduct)
        return bundle
    }

    @JvmStatic
    fun bundleToKotlinxJson(bundle: Bundle?): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        if (bundle != null) for (key in bundle.keySet()) content[key] = toJson(bundle.get(key))
        return JsonObject(content)
    }

    @JvmStatic
    fun hashmapToKotlinxJson(map: Map<String, Any?>?): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        if (map != null) for ((key, value) in map) content[key] = toJson(value)
        return JsonObject(content)
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Bundle -> bundleToKotlinxJson(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        is Array<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }

    private fun putValue(bundle: Bundle, key: String, value: Any?) {
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Array<*> -> if (value.isArrayOf<Parcelable>()) {
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArray(key, value as Array<Parcelable>)
            } else {
                bundle.putSerializable(key, value)
            }
            is ArrayList<*> -> if (value.all { it is Parcelable }) {
                @Suppress("UNCHECKED_CAST")
                bundle.putParcelableArrayList(key, value as ArrayList<Parcelable>)
            } else {
                bundle.putSerializable(key, value)
            }
            is CharSequence -> bundle.putCharSequence(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
