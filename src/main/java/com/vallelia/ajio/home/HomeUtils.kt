/*
 * Helpers for the home screen's category data and bundled JSON assets. getCategoryList picks the
 * navigation list of the "Section2" page entry. validateCategoryContent walks that list to keep
 * the core category name, id and screen type stored in AppPreferences in step with it. Two
 * routines read a whole asset file into a UTF-8 string, and dummyData also parses its file as a
 * ReturnExchangeResponse. getImageAspectRatio turns an "a:b" string into a float.
 */
package com.vallelia.ajio.home

import android.text.TextUtils
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.services.data.Home.HomeCategory
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail
import com.vallelia.ajio.services.data.returnexchange.ReturnExchangeResponse
import com.vallelia.ajio.services.utils.JsonUtils
import com.vallelia.ajio.utility.preferences.AppPreferences
import java.io.IOException
import java.nio.charset.StandardCharsets
import timber.log.Timber

object HomeUtils {

    @JvmStatic
    fun getCategoryList(data: HomeCategory): List<NativeCategoryNavigationListDetail>? {
        // The result is null both here and when no entry matches, so callers can't tell the two
        // cases apart.
        if (data.pageDetails == null) {
            return null
        }
        var categoryDetails: ArrayList<NativeCategoryNavigationListDetail>? = null
        // The last matching "Section2" entry wins
        for (cat in data.pageDetails.orEmpty()) {
            if (cat != null && !TextUtils.isEmpty(cat.position)
                && "Section2" == cat.position
            ) {
                // An entry whose list is null leaves any earlier match in place.
                if (cat.nativeCategoryNavigationListDetails != null) {
                    categoryDetails = cat.nativeCategoryNavigationListDetails
                }
            }
        }
        return categoryDetails
    }


    @JvmStatic
    val dummyData: ReturnExchangeResponse?
        get() {
            var json: String? = null
            try {
                val `is` = AJIOApplication.context.assets.open("category.json")
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, StandardCharsets.UTF_8)
            } catch (e: IOException) {
                Timber.e(e)
            }
            // If the asset can't be read, json stays null and is handed to JsonUtils.fromJson as
            // it is.
            return JsonUtils.fromJson(json, ReturnExchangeResponse::class.java)
        }


    fun getImageAspectRatio(aspectRatio: String?): Float? {
        var ratio: Float? = null
        if (aspectRatio != null && aspectRatio.isNotEmpty()) {
            val list = aspectRatio.split(":")
            // The first part is divided by the second; for example "16:9" gives 16 / 9 ≈ 1.78.
            ratio = list[0].toFloat() / list[1].toFloat()
        }
        return ratio
    }

    fun validateCategoryContent(category: HomeCategory) {
        val preferences = AppPreferences(AJIOApplication.context)
        // Returns early when there is no Section2 list.
        val list: List<NativeCategoryNavigationListDetail> =
            getCategoryList(category) ?: return
        val currentCoreCatName = preferences.getCoreCategoryId()
        for (cat in list) {
            val id = cat.nativeCategoryPageId
            val name = cat.nativeCategoryName
            val sType = cat.pageId
            val type = cat.nativeCategoryType
            if (!TextUtils.isEmpty(id)) {
                // An entry with id /shop/home becomes the core category and stops the scan,
                // overwriting any update made earlier in this loop.
                if (id.equals("/shop/home", ignoreCase = true)) {
                    preferences.setCoreCategoryName(name)
                    preferences.setCoreCategoryId(id)
                    preferences.setCoreCategoryScreenType(sType)
                    break
                } else if (id.equals(currentCoreCatName!!, ignoreCase = true)) {
                    if (type.equals("NON-CORE", ignoreCase = true)) {
                        preferences.setCoreCategoryName("")
                        preferences.setCoreCategoryId("")
                    } else {
                        preferences.setCoreCategoryName(name)
                        preferences.setCoreCategoryScreenType(sType)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadJSONFromAsset(jsonFile: String): String? {
        var json: String? = null
        try {
            val `is` = AJIOApplication.context.assets.open(jsonFile)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (ex: IOException) {
            Timber.e(ex)
            // On a read failure this returns null at once, and the error is only logged.
            return null
        }
        return json
    }
}
