/*
 * Fills ad tracking URLs and manages the identifiers they carry. replaceMacros swaps bracketed
 * tokens in a URL for URL-encoded device, app, ad and caller-supplied values, using
 * getCurrentUIModeType, isDeviceTypeTablet, makeData and Utility.replaceKey along the way.
 * fetchAdvidForPhone reads the advertising id and limit-ad-tracking flag by reflection, saves them
 * with storeAdTrackingKeys into the ADS_TRACKER_PREF preferences file, and reports to an optional
 * listener. getAdvidFromPreferences and the generic storeDataIntoPrefs and getDataFromPrefs use
 * that same file. getCbValue and getCcbValue make random values, and decodeBase64 and decodeHex
 * extract a four-character field after a "CUEI" marker.
 */
package com.galsavik.jioads.tracker.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galsavik.jioads.util.AdsLogger
import com.galsavik.jioads.util.Utility
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Random
import java.util.zip.CRC32

/**
 * Being an object, there is a single instance, so the three fields below are shared by every
 * caller in the process, and nothing here synchronizes them.
 */
object Utils {
    /**
     * Only read here, in fetchAdvidForPhone, where it is stored under the ADID key in place of the
     * advertising id when limit ad tracking is on.
     */
    var subscriberId: String? = null
    /**
     * Set true only after the reflective lookup returned an info object, and reset to false on
     * every path through that block, including the exception path.
     */
    var isAdvIdFetchInProcess = false
    /**
     * Holds the last flag read from the info object and stays unchanged if the lookup failed
     * before reading it.
     */
    var isLimitAdTrackingEnabled: Boolean = false

    /**
     * Form-encodes with UTF-8, so a space becomes "+" and "[" becomes "%5B". The catch returns the
     * input unchanged, but UTF-8 is a charset every Java runtime must support.
     */
    fun urlEncode(s: String): String {
        return try {
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            s
        }
    }

    // Mode types 12 and 14 are reported as a normal device
    @JvmStatic
    fun getCurrentUIModeType(context: Context?): Int {
        // A null context gives UI_MODE_TYPE_UNDEFINED instead of failing.
        val type: Int = if (context != null) {
            (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
        } else {
            Configuration.UI_MODE_TYPE_UNDEFINED
        }
        return if (type == 12 || type == 14) {
            Configuration.UI_MODE_TYPE_NORMAL
        } else {
            type
        }
    }

    /**
     * Each token is handled only if present, and replace swaps every occurrence, so a URL holding
     * "[cb]" twice gets the same value in both places. A missing or empty input gives an empty
     * substitution, and tokens not listed here stay as they are. For example "a?cb=[cb]&os=[os]"
     * with cb "k 1" becomes "a?cb=k+1&os=1".
     */
    @JvmStatic
    fun replaceMacros(
        context: Context?,
        url: String?,
        ccb: String?,
        cb: String?,
        creativeId: String?,
        adVid: String?,
        userAgent: String?,
        subscriberID: String?,
        latitude: String?,
        longitude: String?,
        channelID: String?,
        adspotId: String?,
        appId: String,
        metaData: Map<String, String>?
        ): String? {
        // Null url returns null. An empty url skips the check below and comes back as "".
        var modifiedUrl = url ?: return null
        try {
            if (!url.isNullOrEmpty()) {
                var tempString: String?

                if (modifiedUrl.contains("[ccb]")) {
                    // Substituted values are URL-encoded, so their brackets become %5B and %5D and
                    // cannot form a new token for a later step; the order of the steps therefore
                    // does not change the result.
                    tempString = if (!ccb.isNullOrEmpty()) {
                        urlEncode(ccb)
                    } else {
                        ""
                    }

                    modifiedUrl = modifiedUrl.replace("[ccb]", tempString)
                }

                // Both "[advid]" and "[ifa]" take the adVid argument. The outer check only skips
                // the pair when neither token is present.
                if (modifiedUrl.contains("[advid]") || modifiedUrl.contains("[ifa]")) {

                    if (modifiedUrl.contains("[advid]")) {
                        tempString = if (!adVid.isNullOrEmpty()) {
                            urlEncode(adVid)
                        } else {
                            ""
                        }
                        modifiedUrl = modifiedUrl.replace("[advid]", tempString)
                    }

                    if (modifiedUrl.contains("[ifa]")) {
                        tempString = if (!adVid.isNullOrEmpty()) {
                            urlEncode(adVid)
                        } else {
                            ""
                        }
                        modifiedUrl = modifiedUrl.replace("[ifa]", tempString)
                    }
                }

                // Both "[did]" and "[uid]" take the subscriberID parameter, not the subscriberId
                // field.
                if (modifiedUrl.contains("[did]") || modifiedUrl.contains("[uid]")) {
                    if (modifiedUrl.contains("[did]")) {
                        tempString = if (!subscriberID.isNullOrEmpty()) {
                            urlEncode(subscriberID)
                        } else {
                            ""
                        }
                        modifiedUrl = modifiedUrl.replace("[did]", tempString)
                    }

                    if (modifiedUrl.contains("[uid]")) {
                        tempString = if (!subscriberID.isNullOrEmpty()) {
                            urlEncode(subscriberID)
                        } else {
                            ""
                        }
                        modifiedUrl = modifiedUrl.replace("[uid]", tempString)
                    }
                }

                if (modifiedUrl.contains("[ua]")) {
                    tempString = if (!userAgent.isNullOrEmpty()) {
                        urlEncode(userAgent)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[ua]", tempString)
                }

                if (modifiedUrl.contains("[timestamp]")) {
                    // "[timestamp]" and "[trq]" each read the clock separately, so when both
                    // appear their values can differ.
                    tempString = System.currentTimeMillis().toString()
                    tempString = urlEncode(tempString)
                    modifiedUrl = modifiedUrl.replace("[timestamp]", tempString)
                }

                if (modifiedUrl.contains("[lat]")) {

                    tempString = if (!latitude.isNullOrEmpty()) {
                        urlEncode(latitude)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[lat]", tempString)
                }

                if (modifiedUrl.contains("[lon]")) {

                    tempString = if (!longitude.isNullOrEmpty()) {
                        urlEncode(longitude)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[lon]", tempString)
                }

                if (modifiedUrl.contains("[channelID]")) {
                    tempString = if (!channelID.isNullOrEmpty()) {
                        urlEncode(channelID)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[channelID]", tempString)

                }

                if (modifiedUrl.contains("[cb]")) {
                    tempString = if (!cb.isNullOrEmpty()) {
                        urlEncode(cb)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[cb]", tempString)
                }

                if (modifiedUrl.contains("[vr]")) {
                    tempString = urlEncode(Constants.VERSION)
                    modifiedUrl = modifiedUrl.replace("[vr]", tempString)
                }

                if (modifiedUrl.contains("[os]")) {
                    tempString = urlEncode("1")
                    modifiedUrl = modifiedUrl.replace("[os]", tempString)
                }

                if (modifiedUrl.contains("[trq]")) {
                    tempString = System.currentTimeMillis().toString()
                    tempString = urlEncode(tempString)
                    modifiedUrl = modifiedUrl.replace("[trq]", tempString)
                }

                if (modifiedUrl.contains("[creativeId]")) {
                    tempString = if (!creativeId.isNullOrEmpty()) {
                        urlEncode(creativeId)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[creativeId]", tempString)
                }

                if (modifiedUrl.contains("[br]")) {
                    // Build.BRAND and Build.MODEL come from the device build and are encoded like
                    // the caller values.
                    tempString = Build.BRAND
                    tempString = if (!tempString.isNullOrEmpty()) {
                        urlEncode(tempString)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[br]", tempString)
                }

                if (modifiedUrl.contains("[mn]")) {
                    tempString = Build.MODEL
                    tempString = if (!tempString.isNullOrEmpty()) {
                        urlEncode(tempString)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[mn]", tempString)
                }

                if (modifiedUrl.contains("[crr]")) {
                    // Inserted without encoding; URLEncoder would leave "-" and digits unchanged
                    // anyway.
                    tempString = "-1"
                    modifiedUrl = modifiedUrl.replace("[crr]", tempString)
                }

                if (modifiedUrl.contains("[dt]")) {
                    val uiModeType: Int = getCurrentUIModeType(context)
                    // getCurrentUIModeType has already folded types 12 and 14 into normal. Type 1
                    // splits on screen size: "2" for a large or xlarge layout, otherwise "1".
                    // Every other type is written as its own number, so a null context gives the
                    // number of UI_MODE_TYPE_UNDEFINED.
                    tempString = when (uiModeType) {
                        1 -> if (isDeviceTypeTablet(context)) "2" else "1"
                        4 -> "4"
                        else -> uiModeType.toString()
                    }
                    tempString = if (!tempString.isNullOrEmpty()) {
                        urlEncode(tempString)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[dt]", tempString)
                }

                if (modifiedUrl.contains("[osv]")) {
                    // "[osv]" goes through Utility.replaceKey with the key "osv" and the flag true
                    // instead of a plain replace.
                    tempString = "${Build.VERSION.RELEASE}"
                    modifiedUrl = if (!tempString.isNullOrEmpty()) {
                        Utility.replaceKey(modifiedUrl, "osv", tempString, true)
                    } else {
                        Utility.replaceKey(modifiedUrl, "osv", "", true)
                    }
                }

                // "[apId]" and "[appid]" both take appId, as "[asi]" and "[adspot]" both take
                // adspotId. appId is non-null, so only emptiness is checked.
                if (modifiedUrl.contains("[apId]")) {
                    tempString = if (!appId.isNullOrEmpty()) {
                        urlEncode(appId)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[apId]", tempString)
                }

                if (modifiedUrl.contains("[appid]")) {
                    tempString = if (!appId.isNullOrEmpty()) {
                        urlEncode(appId)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[appid]", tempString)
                }

                if (modifiedUrl.contains("[asi]")) {
                    tempString = if (!adspotId.isNullOrEmpty()) {
                        urlEncode(adspotId)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[asi]", tempString)
                }

                if (modifiedUrl.contains("[adspot]")) {
                    tempString = if (!adspotId.isNullOrEmpty()) {
                        urlEncode(adspotId)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[adspot]", tempString)
                }

                // Runs for every non-empty URL, even without "[av]". A null context throws here
                // through !!, and a missing package throws NameNotFoundException. Either way the
                // catch logs it and skips "[av]" and "[cmd]", returning the URL with only the
                // earlier tokens replaced.
                val packageInfo = context?.packageManager!!.getPackageInfo(context.packageName, 0)

                if (modifiedUrl.contains("[av]")) {
                    // Unlike the other tokens, an absent version name becomes "-1", not "".
                    tempString = if (!packageInfo.versionName.isNullOrEmpty()) {
                        urlEncode(packageInfo.versionName)
                    } else {
                        "-1"
                    }
                    modifiedUrl = modifiedUrl.replace("[av]", tempString)
                }

                // First "[cmd]" pass: each metaData key gets an "md_" prefix, null values are
                // dropped, and makeData joins the rest. For example {a=1} gives "md_a=1", which
                // goes to Utility.replaceKey with the flag false. With null or empty metaData this
                // pass does nothing and leaves the token for the block below.
                if (modifiedUrl.contains("[cmd]")) {
                    val mQDrtMetaData: MutableMap<String, String> = mutableMapOf()
                    if (metaData != null && metaData.isNotEmpty()) {
                        for (key in metaData.keys) {
                            if (metaData[key] != null) {
                                mQDrtMetaData["md_$key"] = metaData[key]!!
                            }
                        }
                    }

                    if (mQDrtMetaData.isNotEmpty()) {
                        tempString = makeData(mQDrtMetaData)
                        AdsLogger.logger.log("cmd macro tempString= " + tempString)

                        modifiedUrl = Utility.replaceKey(modifiedUrl, "cmd", tempString, false)
                    }
                }

                // Runs only while "[cmd]" is still in the URL. It rebuilds the same string and
                // URL-encodes it again, so "md_a=1" becomes "md_a%3D1". With no metadata, or only
                // empty values, the token becomes "".
                if (modifiedUrl.contains("[cmd]")) {
                    tempString = null
                    val mQDrtMetaData: MutableMap<String, String> = mutableMapOf()
                    if (metaData != null && metaData.isNotEmpty()) {
                        for (key in metaData.keys) {
                            if (metaData[key] != null) {
                                mQDrtMetaData["md_$key"] = metaData[key]!!
                            }
                        }
                    }

                    if (mQDrtMetaData.isNotEmpty()) {
                        tempString = makeData(mQDrtMetaData)
                        AdsLogger.logger.log("cmd macro tempString= " + tempString)
                    }

                    tempString = if (!tempString.isNullOrEmpty()) {
                        urlEncode(tempString)
                    } else {
                        ""
                    }
                    modifiedUrl = modifiedUrl.replace("[cmd]", tempString)
                }

            }
        } catch (e: Exception) {
            // modifiedUrl is updated step by step, so the value returned after an exception keeps
            // every replacement made before the failure.
            AdsLogger.logger.logException(e,"Exception while replacing macro ")
        }
        return modifiedUrl
    }

    /**
     * The result equals the uppercase form in both branches and is never null despite the nullable
     * type. It uses the default locale, so on a Turkish locale "i" becomes "İ".
     */
    fun checkLowerCaseAndReplace(scteID: String): String? {
        return if (scteID.uppercase(Locale.getDefault()) == scteID) {
            scteID
        } else {
            scteID.uppercase(Locale.getDefault())
        }
    }

    // Returns the four characters following "CUEI" in the decoded data, falling back to hex decoding
    fun decodeBase64(base64: String): String? {
        return try {
            // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and the
            // catch then treats the same text as hex. The bytes are read with the platform default
            // charset.
            val decodeBytes = Base64.decode(base64, Base64.DEFAULT)
            val st = String(decodeBytes)
            var changed = ""
            if (st.isNotEmpty()) {
                // Only ASCII letters and digits are kept. For
                // example, cleaned "01CUEI1234" has the marker at 2, and since 2 + 8 <= 10 the
                // result is "1234".
                changed = st.replace(Regex("[^A-Za-z0-9]"), "")
                if (changed.contains("CUEI") && (changed.indexOf("CUEI") + 8) <= changed.length) {
                    changed = changed.substring(changed.indexOf("CUEI") + 4, changed.indexOf("CUEI") + 8)
                }
                else
                {
                    // Unlike decodeHex, a missing marker, or one with fewer than four characters
                    // after it, gives "".
                    changed = ""
                }
            }
            changed
        } catch (e: Exception) {
            "Excption while decoding ${e.printStackTrace()}"
            // decodeHex gets the original input. It can throw on odd-length or non-hex text, and
            // that exception is not caught here, so it reaches the caller.
            decodeHex(base64)
        }
    }

    // Returns the four characters following "CUEI", or the whole cleaned string when there is no such marker
    fun decodeHex(hex: String): String? {
        // The bytes are read as UTF-8 and then stripped to ASCII letters and digits. If the
        // cleaned text is "xxCUEIab", the marker is at 2, but 2 + 8 = 10 exceeds its length of 8,
        // so the whole "xxCUEIab" is returned. Empty input gives "".
        val bytes = hexStringToByteArray(hex)
        var st = String(bytes, StandardCharsets.UTF_8)
        var changed = st
        if (st.isNotEmpty()) {
            changed = st.replace(Regex("[^A-Za-z0-9]"), "")
            if (changed.contains("CUEI") && (changed.indexOf("CUEI") + 8) <= changed.length) {
                changed = changed.substring(changed.indexOf("CUEI") + 4, changed.indexOf("CUEI") + 8)
                "st: $changed"
            }
        }
        "st: $changed"
        return changed
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, so "4a" gives 74. Values above
     * 127 wrap, so "ff" gives -1. Either case of hex digit is accepted. The length must be even:
     * with odd length, hex[i + 1] reads past the end at the last character and throws. A non-hex
     * second character of a pair throws through !!.
     */
    fun hexStringToByteArray(hex: String): ByteArray {
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // A non-hex first character maps to -1, and shifting it gives -16 before the second
            // digit is added.
            data[i / 2] = (((hex[i].digitToIntOrNull(16) ?: -1) shl 4) + hex[i + 1].digitToIntOrNull(16)!!).toByte()
            i += 2
        }
        return data
    }

    /**
     * Calls the static getAdvertisingIdInfo by reflection. Any failure there leaves the info
     * object null, so the listener gets onFailure with the default error. The Play services call
     * blocks and rejects the main thread; that rejection is caught the same way, so callers must
     * run this off the main thread to get an id.
     */
    fun fetchAdvidForPhone(context: Context, dataListener: JioCommonListener.JioDataListener?) {
        var advertisingId: String? = ""
        var error = "Error fetching Advertising Id"
        var adverClientClass: Any? = null
        try {
            // invoke takes null as the receiver because the method is static. Exceptions thrown
            // inside it arrive wrapped and are caught below.
            adverClientClass = AdvertisingIdClient::class.java
                .getMethod("getAdvertisingIdInfo", Context::class.java).invoke(null, context)
        } catch (e: Exception) {
        }

        if (adverClientClass != null) {
            try {
                isAdvIdFetchInProcess = true
                adverClientClass.let { infoObj ->
                    val advertisingIdClientClass: Class<*> = infoObj::class.java
                    // isLimitAdTrackingEnabled and getId are looked up on the returned object's
                    // runtime class, not on a compile-time type.
                    val isLimitedTracking =
                        advertisingIdClientClass.getMethod("isLimitAdTrackingEnabled")
                            .invoke(infoObj) as Boolean
                    "Is LAT enabled $isLimitedTracking"
                    isLimitAdTrackingEnabled = isLimitedTracking
                    // Tracking allowed: the id is saved with the flag false. The listener gets
                    // onSuccess only if the id is non-empty.
                    if (!isLimitedTracking) {
                        advertisingId =
                            advertisingIdClientClass.getMethod("getId").invoke(infoObj) as String
                        storeAdTrackingKeys(context, advertisingId, isLimitAdTrackingEnabled)
                        isAdvIdFetchInProcess = false
                        "Google Advertisement Id: $advertisingId"
                    } else {
                        // Tracking limited: advertisingId stays "", so the listener gets onFailure
                        // with this message, and the subscriberId field is saved under the ADID
                        // key instead.
                        isAdvIdFetchInProcess = false
                        error = "Limit ad tracking is enabled in device"
                        storeAdTrackingKeys(context, subscriberId, isLimitedTracking)
                    }
                }
            } catch (e: Exception) {
                "AdvertisingIdClient dependency not found ${e.printStackTrace()}"
                isAdvIdFetchInProcess = false
                error = "Error fetching ADVID"
                // Falls back to whatever is saved under ADID. That may be an earlier id or a
                // subscriberId, and if it is non-empty the listener still gets onSuccess.
                advertisingId = getAdvidFromPreferences(context)
            }
        }
        // The callback runs on the thread that called this method.
        dataListener?.also {
            if (!advertisingId.isNullOrEmpty()) {
                (dataListener as JioCommonListener.JioDataListener).onSuccess(advertisingId!!)
            } else {
                (dataListener as JioCommonListener.JioDataListener).onFailure(error)
            }
        }

    }
    /**
     * Returns "" when nothing is saved, and null only if reading the preferences throws.
     */
    fun getAdvidFromPreferences(activity: Context): String? {
        val adIdKey = activity.let {
            try {
                it.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
                    .getString(Constants.ADID,"")
            } catch (e: Exception) {
                null
            }
        }
        "getting advid from sharedPRef: $adIdKey"
        return adIdKey
    }
    /**
     * Normally returns the ten random characters from getRandomString. The fallback joins the
     * first two characters of the package name, ":", the first half of a random long's decimal
     * digits and the first two characters of creativeID; a package "com.x", digits "123456" and id
     * "ab9" give "co:123ab". A creativeID shorter than two characters makes it throw and return
     * "".
     */
    fun getCbValue(context: Context, creativeID : String) : String?{
        var cbValue = ""
        try {
            cbValue = getRandomString()
        }catch (e:Exception)
        {
            cbValue = try {
                val random = Random()
                val pckgName = context.packageName
                val randomValue = "" + random.nextLong()
                pckgName.substring(0,2) + ":" + randomValue.substring(0, randomValue.length/2) + creativeID.substring(0,2)
            }catch (e:Exception)
            {
                ""
            }
        }
        return cbValue
    }

    fun getRandomString(): String {
        // An unseeded generator gives each call its own sequence, even within the same
        // millisecond.
        val r = Random()
        // 36 symbols drawn with replacement, ten times (0..9 is inclusive), give 36^10 possible
        // strings. On Android, println output goes to logcat.
        val allwords = arrayOf("a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z","0","1","2","3","4","5","6","7","8","9")
        var result = ""
        for(i in 0..9)
        {
            result += allwords[r.nextInt(allwords.size)]
        }
        println(result)

        return result
    }

    fun getCcbValue(context: Context,creativeID : String): String?{
        var ccbValue = ""
        try {
            val random = Random()
            // Current time, package name, two random longs and creativeID are joined so that
            // repeated calls hash different input.
            val adIdToCrc32 = System.currentTimeMillis().toString() + ":" + context.packageName + ":" + random.nextLong() + ":" + random.nextLong() + creativeID
            val adIdToCrc32bytes = adIdToCrc32.toByteArray()
            val crc = CRC32()
            crc.update(adIdToCrc32bytes, 0, adIdToCrc32bytes.size)
            // toHexString gives lowercase hex without leading zeros, so a CRC of 0x0a1b2c3d yields
            // "a1b2c3d", between one and eight characters. The fallback below builds the same form
            // as in getCbValue.
            ccbValue = java.lang.Long.toHexString(crc.getValue())
        }catch (e:Exception)
        {
            ccbValue = try {
                val random = Random()
                val pckgName = context.packageName
                val randomValue = "" + random.nextLong()
                pckgName.substring(0,2) + ":" + randomValue.substring(0, randomValue.length/2) + creativeID.substring(0,2)
            }catch (e:Exception)
            {
                ""
            }
        }
        return ccbValue
    }
    @Throws(UnsupportedEncodingException::class)
    internal fun makeData(params: Map<String, String>): String {
        val result = StringBuilder()
        // Empty values are skipped. For example {md_a=1, md_b=x y} gives "md_a=1&md_b=x+y". If
        // every value is empty, the result is an empty string.
        for ((key, value) in params) {
            if (!TextUtils.isEmpty(value)) {
                // Keys are encoded too, so a key "md_a b" is written as "md_a+b".
                result.append(URLEncoder.encode(key, "UTF-8"))
                result.append('=')
                result.append(URLEncoder.encode(value, "UTF-8"))
                result.append('&')
            }
        }
        // Drop the trailing separator
        if (result.isNotEmpty()) {
            result.deleteCharAt(result.length - 1)
        }
        return result.toString()
    }
    /**
     * Writes the id and the "limit-tracking" flag in one editor. apply updates the in-memory
     * preferences at once and writes to disk later, so an immediate getAdvidFromPreferences sees
     * the new id. A null id removes the key, which then reads back as "". Exceptions are
     * swallowed.
     */
    fun storeAdTrackingKeys(
        activity: Context,
        mAdvertisingId: String?,
        isLimitAdTrackingEnabled: Boolean
    ) {
        try {
            //Storing into SharedPreferences
            val myPrefs = activity.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
            val editor = myPrefs.edit()
            editor.putString(Constants.ADID, mAdvertisingId)
            editor.putBoolean("limit-tracking", isLimitAdTrackingEnabled)
            editor.apply()
        } catch (e: Exception) {
            "storeAdTrackingKeys: ${e.printStackTrace()}"
        }
    }
    /**
     * Uses the same file as the advertising id, so a key equal to Constants.ADID overwrites it.
     * Unlike storeAdTrackingKeys, exceptions are not caught.
     */
    fun storeDataIntoPrefs(context: Context, key: String?, value: String?) {
        val myPrefs = context.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE)
        val editor = myPrefs.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * A null or empty key gives null, while a valid key that was never stored gives "".
     */
    fun getDataFromPrefs(context: Context, key: String?): String? {
        return if((key == null) || key.isEmpty()) {
            null
        } else {
            context.getSharedPreferences(Constants.ADS_TRACKER_PREF, Context.MODE_PRIVATE).getString(key, "")
        }
    }

    /**
     * Masks screenLayout down to its size bits. The size constants are ordered, so large and
     * xlarge both count and smaller sizes do not. A null context gives false.
     */
    @JvmStatic
    fun isDeviceTypeTablet(context: Context?): Boolean {
        return if(context != null) {
            val sizeLabel =
                context.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            sizeLabel >= Configuration.SCREENLAYOUT_SIZE_LARGE
        }
        else
        {
            false
        }
    }

    /**
     * Returns the default WebView user agent for the device, or "" when the context is null.
     */
    fun getUserAgent(context : Context?): String? {
        return if(context != null) {
            WebSettings.getDefaultUserAgent(context)
        } else {
            ""
        }
    }
}
