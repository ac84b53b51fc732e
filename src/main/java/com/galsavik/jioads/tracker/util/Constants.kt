/*
 * Shared names for the tracker: log tag, shared preference file and keys, config URLs and device
 * type codes.
 */
package com.galsavik.jioads.tracker.util

object Constants {

    val TAG = "JioAdsTracker"
    var ADS_TRACKER_PREF = "ads_tracker_pref"
    var CONFIG_READTIME = "config_readtime"
    const val META_KEY = "md_"

    /**
     * Key for the time in milliseconds at which the last response was stored.
     */
    val SYSTEM_TIMESTAMP = "response_trigger_timestamp"
    /**
     * Each DEFAULT_ key holds a JSON list of default tracker URLs for one event kind.
     */
    val DEFAULT_IMP = "default_imp"
    val DEFAULT_START = "default_start"
    val DEFAULT_FQ = "default_fq"
    val DEFAULT_MQ = "default_mq"
    val DEFAULT_TQ = "default_tq"
    val DEFAULT_CV = "default_cv"
    val CHANNEL_ID = "channelID"
    val ADID = "adID"
    val BPID = "bpID"
    val USER_AGENT = "userAgent"
    val LON = "lon"
    val LAT = "lat"
    val VERSION = "AN-1.1.1"
    val M_IFA_ID = "ifa"
    val CDN_URL =
        "https://config.example/cfg/adsTracker/tracker.json"
    val CDN_URL_SIT =
            "https://config.example/cfg/sit/adsTracker/tracker.json"

    interface DeviceType{
        companion object{
            const val DEVICE_TYPE_MOBILE = 1
            const val DEVICE_TYPE_TABLET = 2
            const val DEVICE_TYPE_STB = 4
        }
    }
}
