package com.galsavik.jioads.util

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebSettings
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URLEncoder

/**
 * Helpers shared by the ads SDK: device and network state, URL parameters, durations, streams
 * and bitmaps.
 */
object Utility {

    @JvmStatic
    fun printStacktrace(e: Throwable?): String {
        return if (e == null) "" else Log.getStackTraceString(e)
    }

    /**
     * Density-independent pixels to device pixels, from the system display metrics.
     */
    @JvmStatic
    fun convertDpToPixel(dp: Float): Int {
        return Math.round(dp * Resources.getSystem().displayMetrics.density)
    }

    /**
     * The UI mode type (Configuration.UI_MODE_TYPE_*), UI_MODE_TYPE_UNDEFINED without a context.
     */
    @JvmStatic
    fun getCurrentUIModeType(context: Context?): Int {
        val manager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            ?: return Configuration.UI_MODE_TYPE_UNDEFINED
        return manager.currentModeType
    }

    @JvmStatic
    fun isDeviceTypeTablet(context: Context?): Boolean {
        if (context == null) return false
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }

    /**
     * True when the context is an activity shown in picture-in-picture.
     */
    @JvmStatic
    fun isInPIPMode(context: Context?): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context is Activity && context.isInPictureInPictureMode
    }

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            val network = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(network) ?: return false
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (e: SecurityException) {
            false
        }
    }

    /**
     * "wifi", "ethernet", "cellular", or "" when offline or unknown.
     */
    @JvmStatic
    fun getNetworkConnectionType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        return try {
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork ?: return "") ?: return ""
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                else -> ""
            }
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * The User-Agent header the SDK sends with tracker and error calls.
     */
    @JvmStatic
    fun getUserAgentHeader(context: Context?): Map<String, String>? {
        val agent = try {
            if (context != null) WebSettings.getDefaultUserAgent(context) else System.getProperty("http.agent")
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }
        if (agent.isNullOrEmpty()) return null
        return hashMapOf("User-Agent" to agent)
    }

    /**
     * The last segment of a URL path, e.g. "/media/ad/banner.jpg" gives "banner.jpg".
     */
    @JvmStatic
    fun getName(path: String?): String? {
        if (path == null) return null
        return path.substringAfterLast('/')
    }

    @JvmStatic
    fun readBytes(inputStream: InputStream?): ByteArray {
        if (inputStream == null) return ByteArray(0)
        val buffer = ByteArrayOutputStream()
        val chunk = ByteArray(8192)
        while (true) {
            val read = inputStream.read(chunk)
            if (read == -1) break
            buffer.write(chunk, 0, read)
        }
        return buffer.toByteArray()
    }

    /**
     * A VAST time "HH:MM:SS" or "HH:MM:SS.mmm" in whole seconds; plain seconds are read as they
     * are, and an empty or unreadable value gives 0.
     */
    @JvmStatic
    fun convertTimeToSec(time: String?): Int {
        if (time.isNullOrBlank()) return 0
        return try {
            val parts = time.trim().split(":")
            var seconds = 0.0
            for (part in parts) {
                seconds = seconds * 60 + part.toDouble()
            }
            seconds.toInt()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * The parameters as "key=value" pairs joined by "&", each part URL-encoded in the given
     * charset; null values are left out.
     */
    @JvmStatic
    fun encodeAdRequestParameters(params: Map<String, String?>?, charset: String): String {
        if (params == null) return ""
        val sb = StringBuilder()
        for ((key, value) in params) {
            if (value == null) continue
            if (sb.isNotEmpty()) sb.append('&')
            sb.append(URLEncoder.encode(key, charset)).append('=').append(URLEncoder.encode(value, charset))
        }
        return sb.toString()
    }

    /**
     * True when an installed activity can open the URL.
     */
    @JvmStatic
    fun isIntentActivityPresent(context: Context?, url: String?): Boolean {
        if (context == null || TextUtils.isEmpty(url)) return false
        return canHandleIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url!!.trim())))
    }

    @JvmStatic
    fun canHandleIntent(context: Context?, intent: Intent?): Boolean {
        if (context == null || intent == null) return false
        return context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }

    @JvmStatic
    fun isValidColorCode(color: String?): Boolean {
        if (TextUtils.isEmpty(color)) return false
        return try {
            Color.parseColor(color!!.trim())
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /**
     * Decodes the bytes at no more than the size needed for the requested width and height, halving
     * the sample size while both sides stay at least that large.
     */
    @JvmStatic
    fun decodeSampledBitmapFromStream(data: ByteArray?, offset: Int, length: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (data == null) return null
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, offset, length, options)
        var sampleSize = 1
        if (reqWidth > 0 && reqHeight > 0) {
            val halfHeight = options.outHeight / 2
            val halfWidth = options.outWidth / 2
            while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeByteArray(data, offset, length, options)
    }
}
