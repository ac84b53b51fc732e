/*
 * Holds SDK-wide mutable state (log level, custom user agent, application context) on a singleton
 * and exposes it, with stateless helpers, through SdkUtils. Setters on SdkUtils write the object's
 * fields and getters read them back, so Logger2 and header building see whatever was set last. The
 * helpers cover time and date formatting, random numbers, gzip plus Base64 encoding and filling
 * placeholders in postback URLs.
 */
package core

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings

import com.galsavik.retargeting.utils.LogLevel

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

import org.json.JSONArray
import org.json.JSONObject

object SdkConfig{
    val utils = SdkUtils()
    var logLevel = LogLevel.NONE
    var userAgent: String? = null
    var appContext: Context? = null


    class SdkUtils(){

        fun setLogLevel(level: LogLevel) {
            logLevel = level
        }

        fun initAppContext(context: Context?){
            // Keeps the application context rather than the one passed, so a short-lived context
            // such as an Activity is not held by this singleton; null input stores null.
            appContext = context?.applicationContext
        }

        fun currentTimeMillis(): Long {
            return System.currentTimeMillis()
        }

        fun randomNumber(): Long {
            // nextLong includes the origin and excludes the bound, so results run from 10000000000
            // to 99999999999, always 11 digits; dividing and multiplying by 1 leaves the bound
            // unchanged.
            return ThreadLocalRandom.current().nextLong(10000000000, 100000000000L / 1L * 1L)
        }


        fun getAppContext(): Context? {
            return appContext
        }

        fun getLogLevel(): LogLevel {
            return logLevel
        }

        fun parseTimestamp(timeStamp: String?): Long {
            var txtServerId = 0L
            try {
                val formatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS+")
                txtServerId = formatter.parse(timeStamp).time
            } catch (e: ParseException) {
            }
            return txtServerId
        }

        fun setUserAgent(customUserAgent: String?) {
            userAgent = customUserAgent
        }

        /**
         * generic function for replacing placeholder
         */
        fun replacePlaceholder(dpLink: String, placeholder: String, parameterLabel: String): String {
            var replaced = dpLink
            try {
                // The placeholder is put into a regex, so the ? makes only its last character
                // optional: for CID both [CID] and [CI] match. Example: ?c=[CID] with label abc
                // becomes ?c=abc.
                val bracketsReplaced = dpLink.replace("\\[$placeholder?\\]".toRegex(), parameterLabel)
                replaced = bracketsReplaced.replace(("\\{" + placeholder + "?\\}").toRegex(), parameterLabel)
                // The encoded forms are checked against the original link but replaced in the
                // running result.
                if (dpLink.contains("%5B$placeholder%5D")) {
                    replaced = replaced.replace("%5B$placeholder%5D".toRegex(), parameterLabel)
                }
                if (dpLink.contains("%7B$placeholder%7D")) {
                    replaced = replaced.replace("%7B$placeholder%7D".toRegex(), parameterLabel)
                }
                return replaced
            } catch (e: Exception) {
                // The label is read as a regex replacement, so one containing $ or \ can throw;
                // the link is then returned as replaced so far.
                Logger2.info("Error while replacing string--> $dpLink $placeholder $parameterLabel")
            }
            return replaced
        }

        fun minutesToMillis(duration: Long?): Long {
            // A null duration throws at !!; 5 gives 300000.
            return TimeUnit.MINUTES.toMillis(duration!!)
        }

        fun formatDuration(milliseconds: Long): String? {
            // Example: 3725000 ms gives 5 seconds, 2 minutes and 1 hour, so "1 Hours 2 Mins 5
            // Seconds"; hours wrap at 24, dropping whole days.
            val seconds = milliseconds / 1000 % 60
            val minutes = milliseconds / 1000 / 60 % 60
            val hours = milliseconds / 1000 / 60 / 60 % 24
            val t = StringBuilder()
            if (hours > 0) {
                t.append(hours).append(" Hours ")
            }
            // Minutes appear whenever hours do, even at zero, as in "1 Hours 0 Mins 0 Seconds".
            if (hours > 0 || minutes > 0) {
                t.append(minutes).append(" Mins ")
            }
            t.append(seconds).append(" Seconds")
            return t.toString()
        }

        fun mapToJsonArray(customData: HashMap<String, String>): JSONArray? {
            val jsonArray = JSONArray()
            try {
                // Each entry becomes its own one-key object: {a=1, b=2} yields
                // [{"a":"1"},{"b":"2"}] in HashMap order; an empty map gives an empty array.
                for ((key, value) in customData) {
                    val jsonObject = JSONObject()
                    jsonObject.put(key,value)
                    jsonArray.put(jsonObject)
                }
            } catch (e: Exception) {
                Logger2.debug("Exception while converting hashMap to jsonarray: " + e.message)
            }
            return jsonArray
        }

        fun formatDate(date: Date?): String? {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                Locale.getDefault()
            )
            sdf.format(date)
            return sdf.format(date)
        }

        fun buildHeaders(context: Context?): Map<String,String> {
            val headers:MutableMap<String,String> = HashMap()
            try {
                // A custom agent wins; otherwise the WebView default for the context is used, and
                // if that throws the map comes back empty.
                if (!TextUtils.isEmpty(userAgent)) {
                    headers["User-Agent"] = userAgent!!
                } else {
                    headers["User-Agent"] = WebSettings.getDefaultUserAgent(context)
                }
            } catch (e: Exception) {
                Logger2.debug("Reqhead")
            }
            return headers
        }

        fun gzipBase64(str: String?): String? {
            // Null and empty input are returned unchanged rather than compressed.
            if (str == null || str.isEmpty()) {
                return str
            }
            val out = ByteArrayOutputStream()
            try {
                val gzip = GZIPOutputStream(out)
                gzip.write(str.toByteArray())
                // close must run before reading out, since it writes the remaining compressed
                // bytes and the gzip trailer.
                gzip.close()
                // java.util.Base64 exists only from API 26; older devices use android.util.Base64,
                // whose DEFAULT flag adds line breaks.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getEncoder().encodeToString(out.toByteArray())
                } else {
                    android.util.Base64.encodeToString(out.toByteArray(), android.util.Base64.DEFAULT)
                }
            } catch (e: IOException) {
                return ""
            }
        }

        fun fillPostbackUrl(url: String, clickId: String, conversionLevel: Int, revenue: Int, currency: String,
                            plp: Int?, quantity: Int?, value: Int?, productId: String): String {
            var fnpb = url
            // Each check reads the original url; e.g. ?c={CID}&l=[LEVEL] with clickId x1 and level
            // 2 becomes ?c=x1&l=2.
            if (url.contains("CID")){
                fnpb = replacePlaceholder(fnpb, "CID", clickId)
            }
            if (url.contains("LEVEL")){
                fnpb = replacePlaceholder(fnpb, "LEVEL", conversionLevel.toString())
            }
            if (url.contains("PURCHASE_VALUE")){
                fnpb = replacePlaceholder(fnpb, "PURCHASE_VALUE", revenue.toString())
            }
            if (url.contains("CURRENCY")){
                fnpb = replacePlaceholder(fnpb, "CURRENCY", currency)
            }
            // Null product values are skipped, leaving their placeholders in the URL.
            if (url.contains("PRODUCT_LIST_PRICE") && plp != null){
                fnpb = replacePlaceholder(fnpb, "PRODUCT_LIST_PRICE", plp.toString())
            }
            if (url.contains("PRODUCT_QUANTITY") && quantity != null){
                fnpb = replacePlaceholder(fnpb, "PRODUCT_QUANTITY", quantity.toString())
            }
            if (url.contains("PRODUCT_VALUE") && value != null){
                fnpb = replacePlaceholder(fnpb, "PRODUCT_VALUE", value.toString())
            }
            if (url.contains("PRODUCT_ID")){
                fnpb = replacePlaceholder(fnpb, "PRODUCT_ID", productId)
            }
            return fnpb
        }
    }
}
