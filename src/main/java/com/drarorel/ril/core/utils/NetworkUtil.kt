/*
 * Each function asks the ConnectivityManager for the active network's capabilities and returns
 * early when the context, the manager or the capabilities are missing; getNetworkType then checks
 * the transport and, for cellular, maps the TelephonyManager's data network type to a generation
 * label.
 */
package com.drarorel.ril.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * Reads the device's connection: whether it is online and through what kind of network.
 */
object NetworkUtil {

    const val NETWORK_WIFI = "WIFI"
    const val NETWORK_2G = "2G"
    const val NETWORK_3G = "3G"
    const val NETWORK_4G = "4G"
    const val NETWORK_5G = "5G"
    const val NETWORK_UNKNOWN = "UNKNOWN"
    const val NETWORK_NONE = "NONE"

    @JvmStatic
    fun isConnectedToInternet(context: Context?): Boolean {
        // A null context, or a service that is not a ConnectivityManager, ends in false rather
        // than an exception, through the safe call and the as? cast.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the internet capability is checked, so a network that declares internet access
        // counts as connected whether or not it has been validated.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * "WIFI", "2G" to "5G" for a mobile connection, "UNKNOWN" for other transports and "NONE" when
     * offline.
     */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NETWORK_NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_NONE
        // Wi-Fi is tested before cellular, so a network carrying both transports reports WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return NETWORK_WIFI
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return NETWORK_UNKNOWN
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return NETWORK_UNKNOWN
        // Reading dataNetworkType can throw SecurityException when the app lacks the phone-state
        // permission; that case returns UNKNOWN instead of failing.
        val type = try {
            telephony.dataNetworkType
        } catch (e: SecurityException) {
            return NETWORK_UNKNOWN
        }
        // For example, NETWORK_TYPE_HSPAP gives 3G and NETWORK_TYPE_LTE gives 4G; any type not
        // listed, NETWORK_TYPE_UNKNOWN included, falls to UNKNOWN.
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP -> NETWORK_3G
            TelephonyManager.NETWORK_TYPE_LTE -> NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> NETWORK_5G
            else -> NETWORK_UNKNOWN
        }
    }
}
