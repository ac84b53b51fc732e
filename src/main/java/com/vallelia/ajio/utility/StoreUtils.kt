/*
 * Resolves which store the app is in and saves the user's store choice, from a fleek deep-link
 * check, an in-memory name override, the luxe flag and the store type kept in AppPreferences.
 * getStoreType applies these in a fixed order; the setStoreAs methods persist a choice and clear
 * the override so the saved value takes effect. The is...Enabled checks read the override first,
 * so it wins even over the deep link. The id helpers turn the AJIO store id into a fixed literal.
 */
package com.vallelia.ajio.utility

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.events.GAEcommerceEvents
import com.vallelia.ajio.fleek.utils.IStoreType
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.sis.StoreInfo
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.lang.reflect.Type
import timber.log.Timber
import unnamed.NetworkBundleHelper

object StoreUtils {

    /**
     * In-memory store override; empty means no override. It is never saved, so it lasts only as
     * long as this object.
     */
    private var temporaryStoreName = ""

    @JvmStatic
    fun getStoreType(): String {
        // Order matters: a fleek deep link beats the override, which beats luxe, which beats the
        // saved type; with none of these set the result is the AJIO id.
        return when {
            IStoreType.isFleekSelectedViaDeepLink() -> StoreType.STORE_AJIOGRAM.storeId
            temporaryStoreName.isNotEmpty() -> temporaryStoreName
            LuxeUtil.isLuxeEnabled() -> StoreType.STORE_LUXE.storeId
            else -> AppPreferences(AJIOApplication.getContext()).storeType
                ?: StoreType.STORE_AJIO.storeId
        }
    }

    @JvmStatic
    fun setStoreAsAjio() {
        // Clearing the override is required, or getStoreType would keep returning it instead of
        // the value saved below.
        temporaryStoreName = ""
        AppPreferences(AJIOApplication.getContext()).storeType = StoreType.STORE_AJIO.storeId
    }

    fun setStoreAsAjiogram() {
        temporaryStoreName = ""
        AppPreferences(AJIOApplication.getContext()).storeType =
            StoreType.STORE_AJIOGRAM.storeId
    }

    fun setStoreAsStreet() {
        temporaryStoreName = ""
        AppPreferences(AJIOApplication.getContext()).storeType = StoreType.STORE_STREET.storeId
    }

    fun setStoreAsLuxe() {
        temporaryStoreName = ""
        AppPreferences(AJIOApplication.getContext()).storeType = StoreType.STORE_LUXE.storeId
    }

    // Uses the store of the given catalog when available, else falls back to the current store
    fun getStoreId(catalogName: String?): String {
        val sis = getStoreType()
        var storeId =
            if (catalogName.isNullOrEmpty()) sis else GAEcommerceEvents.getStoreTypeFromCatalog(
                catalogName
            )
        // Only the AJIO id is rewritten to the fixed literal; every other store id, or the
        // catalog's mapped type, is returned unchanged.
        if (storeId == StoreType.STORE_AJIO.storeId) {
            storeId = "rilfnl"
        }
        return storeId
    }

    // Falls back to the current store when no sis is given
    fun getStoreIdWithSis(sisIfAvailable: String? = ""): String {
        val sis = getStoreType()
        // An empty string counts as absent, the same as null, so the default "" falls back to the
        // current store.
        var storeId = if (sisIfAvailable.isNullOrEmpty()) sis else sisIfAvailable
        if (storeId == StoreType.STORE_AJIO.storeId) {
            storeId = "rilfnl"
        }
        return storeId
    }

    fun getImageForChevronItem(selectedStoreInfo: StoreInfo): String? {
        var imageForChevron: String? = null
        selectedStoreInfo.let {
            imageForChevron = when {
                // Prefers the popup logo, then the bigger logo; with both null or empty the result
                // stays null.
                !it.appPopupLogo.isNullOrEmpty() -> it.appPopupLogo
                !it.biggerLogo.isNullOrEmpty() -> it.biggerLogo
                else -> imageForChevron
            }
        }
        return imageForChevron
    }

    fun setStoreNameAs(storeName: String, shouldSaveTemporarily: Boolean = false) {
        temporaryStoreName = storeName
        // A temporary save changes only the in-memory override and leaves the saved type
        // untouched.
        if (shouldSaveTemporarily) {
            return
        }
        AppPreferences(AJIOApplication.getContext()).storeType = storeName
    }

    fun isAjioEnabled(): Boolean {
        // The override is read before getStoreType, so with the override set to luxe and a fleek
        // deep link active, this method and isLuxeEnabled go by the override while getStoreType
        // still returns the ajiogram id.
        val storeType = temporaryStoreName.ifEmpty {
            getStoreType()
        }
        return storeType == StoreType.STORE_AJIO.storeId
    }

    fun isFleekEnabled(): Boolean {
        val storeType = temporaryStoreName.ifEmpty {
            getStoreType()
        }
        // True when the fleek check on IStoreType reports enabled, even if the resolved store is
        // something else.
        return IStoreType.isFleekEnabled() || storeType == StoreType.STORE_AJIOGRAM.storeId
    }

    fun isLuxeEnabled(): Boolean {
        val storeType = temporaryStoreName.ifEmpty {
            getStoreType()
        }
        return storeType == StoreType.STORE_LUXE.storeId
    }

    fun isStreetEnabled(): Boolean {
        val storeType = temporaryStoreName.ifEmpty {
            getStoreType()
        }
        // Needs both the street id and the remote master flag; either one alone gives false.
        return storeType == StoreType.STORE_STREET.storeId&&ConfigUtils.isStreetMasterFlagOn()
    }

    fun isStreetCatalog(catalog: String?): Boolean {
        // Matching ignores case. A null list makes find return null, so the result is false.
        return catalog != null && getStreetSupportedCatalogList()
            ?.find { it.equals(catalog, true) } != null
    }

    // Reads the catalogs from remote config; an unparsable value gives an empty list
    private fun getStreetSupportedCatalogList(): ArrayList<String>? {
        val catalogJson = NetworkBundleHelper.getConfigString(
            AJIOApplication.Companion,
            ConfigManager.Companion,
            "supportedCatalogToHideMRPAndDiscount"
        )
        val catalogList: ArrayList<String>? = try {
            val type: Type = object : TypeToken<ArrayList<String>>() {}.type
            // Gson gives back null for a null or empty config string, so callers must accept a
            // null list as well as an empty one.
            Gson().fromJson<ArrayList<String>>(catalogJson, type)
        } catch (e: Exception) {
            Timber.e(e)
            ArrayList()
        }
        return catalogList
    }

    fun mGetStoreType(): String {
        // Unlike getStoreType, this skips the deep-link and luxe checks and uses only the override
        // and the saved value.
        return temporaryStoreName.ifEmpty { AppPreferences(AJIOApplication.getContext()).storeType ?: StoreType.STORE_AJIO.storeId }
    }

    fun setStoreInfo(title: String) {
        temporaryStoreName = title
    }

    fun getStoreInfo(): String {
        return temporaryStoreName
    }

    fun isValidStoreId(storeId: String?): Boolean {
        if (storeId != null) {
            // A linear scan over every StoreType entry; null, or an id matching no entry, gives
            // false.
            StoreType.values().forEach {
                if (it.storeId == storeId) {
                    return true
                }
            }
        }
        return false
    }

    /** Whether the user is signed in. */
    @JvmStatic
    fun isLoggedInUser(): Boolean =
        com.vallelia.ajio.services.data.user.UserInformation.getInstance(AJIOApplication.getContext()).isUserOnline

}
