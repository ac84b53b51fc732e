/*
 * Holds the SDK's shared settings in one internal singleton: ad-request and ad-response keys,
 * server endpoints, numeric codes for device, network, ad category and HTTP method, and enums for
 * MIME types, sizes and orientations. Nearly every member is a compile-time constant, so its
 * literal is copied into each reader when that reader is compiled. The one mutable field,
 * shouldWriteLogInFile, is process-wide state that any caller may flip at runtime. Groups are
 * nested interfaces whose companion objects hold the constants, so callers write
 * Constants.Group.NAME. The only logic is SupportedMimeTypes.contains, a linear scan that matches
 * a MIME string exactly against the enum's values.
 */
package com.galsavik.jioads.util

/**
 * Being internal, the object and every group inside it are visible only within this module, so
 * renaming or re-valuing a constant cannot affect outside apps directly.
 */
internal object Constants {

    @JvmField
    var shouldWriteLogInFile : Boolean = false

    /**
     * As a const, its value is inlined at every use site, so changing it takes effect only after
     * the code that reads it is recompiled; it cannot be toggled at runtime like
     * shouldWriteLogInFile.
     */
    const val isSSAILoggingEnabled = true

    const val OMSDK_JS_FILE_NAME = "OmSdkJs.js"
    /**
     * TARGETING_JS_FILE_NAME equals the last path segment of TARGETING_JS_URL, but
     * OMSDK_JS_FILE_NAME does not match the last segment of OMSDK_JS_URL, so neither name can be
     * derived from its URL in general.
     */
    const val TARGETING_JS_FILE_NAME = "TargetingValidator.js"

    /**
     * Each group below is an interface with no members of its own; its companion object carries
     * the constants, which gives the qualified form Constants.LogTags.TAG without creating any
     * instance.
     */
    interface LogTags {
        companion object {
            const val TAG = "merc"
        }
    }

    interface SDKVersion {
        companion object {

            const val LIBRARY_VERSION = "AN-1.15.96"
        }
    }

    const val OM_PARTNER_NAME = "ExampleAds"

    /**
     * Endpoints come in families that share a suffix scheme for environments (PRODUCTION/PROD,
     * STAGING/STG, DEV, SIT): the base ad API, its VMAP variant, the multi-ad API, the conversion
     * trigger and the master config each have their own set.
     */
    interface SDKUrls {
        companion object {
            const val BASE_URL_MERCURY_PRODUCTION = "https://adserver.example/delivery/api.php"
            const val BASE_URL_MERCURY_STAGING = ""
            const val BASE_URL_MERCURY_DEV = ""
            const val BASE_URL_MERCURY_SIT = ""
            const val BASE_URL_MERCURY_DEV_VMAP = ""
            const val BASE_URL_MERCURY_PRODUCTION_VMAP = "https://adserver.example/delivery/vapi.php"
            const val BASE_URL_MERCURY_STAGING_VMAP = ""
            const val BASE_URL_MERCURY_SIT_VMAP = ""
            /**
             * The angle-bracketed PACKAGE_NAME token is literal text in the constant; since '<'
             * and '>' are not legal unescaped in a URL, a caller has to replace the token before
             * making a request.
             */
            const val CDN_ERROR_LOGGING = "https://cdn.example/an/<PACKAGE_NAME>/err.gif"
            /**
             * This and the staging slot URL, like JIO_NUDGE_URL and MASTER_CONFIG_PROD_URL, end
             * with a slash, so callers append a path segment directly without adding their own
             * separator.
             */
            const val CDN_SLOT_DETAILS_URL = "https://cdn.example/prism/"
            const val CDN_SLOT_DETAILS_URL_STG = "https://cdn.example/preprodprism/"
            const val MOBILE_BPID_URL = "https://api.example/v2/users/me"
            const val STB_BPID_URL = "https://api.example/ftth/v2/users/me"
            const val FTTH_NETWORK_CHECK_URL = "https://api.example/ftth/v1/network/check"
            const val BPID_FILLSTATUS_URL = "https://beacon.example/beacon/anb.gif"
            const val MERCURY_CONVERSION_TRIGGER_PROD = "https://conversion.example/delivery/cn.php"
            const val MERCURY_CONVERSION_TRIGGER_STG = ""
            const val JIO_NUDGE_URL = "https://recommendations.example/v1/get_likes/"
            const val MULTI_AD_BASE_URL_PROD = "https://adserver.example/delivery/mapi.php"
            const val MULTI_AD_BASE_URL_STAGING = ""
            const val MULTI_AD_BASE_URL_DEV = ""
            const val MULTI_AD_BASE_URL_SIT = ""
            const val MASTER_CONFIG_PROD_URL = "https://cdn.example/cfg/an/"
            const val MASTER_CONFIG_STG_URL = ""
            const val MASTER_CONFIG_DEV_URL = ""
            const val MASTER_CONFIG_SIT_URL = ""
            const val TARGETING_JS_URL = "https://cdn.example/mdt/TargetingValidator.js"
            const val OMSDK_JS_URL =
                "https://cdn.example/ads/om/omsdk-js-1.3.36/Service/omsdk-v1.js"
        }
    }

    /**
     * The codes are 1, 2 and 4 with no 3, so they cannot be used as contiguous array indices;
     * compare against these names instead.
     */
    interface DeviceType {
        companion object {
            const val DEVICE_TYPE_MOBILE = 1
            const val DEVICE_TYPE_TABLET = 2
            const val DEVICE_TYPE_STB = 4
        }
    }

    /**
     * Plain media types with no parameters; a received Content-Type such as "application/json;
     * charset=utf-8" is not equal to JSON, so an exact string comparison against a header value
     * would miss it.
     */
    interface ContentTypes {
        companion object {
            const val JSON = "application/json"
            const val XML = "application/xml"
            const val XHTML = "application/xhtml+xml"
            const val HTML = "text/html"
        }
    }

    /**
     * Short parameter names for the outgoing ad request; the server matches them as exact strings,
     * so a changed value changes the wire format.
     */
    interface AdRequestParameterKeys {
        companion object {
            const val SGL = "kr2v2"
            const val APP_PACKAGE = "ai"
            const val APP_VERSION = "av"
            const val CELL_SITE_ID = "ce"
            const val CONNECTION_USED = "ap"
            const val CONTENT_AD_QUEPOINTS = "cue"
            const val CONTENT_VIDEO_LENGHT = "cvl"
            /**
             * DEVICE_MODEL, DEVICE_BRAND, HOUR, MINUTE, NETWORK_TYPE, OS_Ver and SERIAL_ID all
             * begin with META_KEY, so META_KEY + "dvm" yields DEVICE_MODEL's value "md_dvm".
             */
            const val DEVICE_MODEL = "md_dvm"
            const val DEVICE_BRAND = "md_dvb"
            const val FUNCTION_SUPPORT = "fn"
            const val GEO_TIME_STAMP = "gts"
            const val HOUR = "md_hr"
            const val IS_PREBUID_APP = "pb"
            const val LEFTOVER_DURATION = "lod"
            const val LOCALE = "lc"
            const val LOCATION_AREA_CODE = "lac"
            const val MINUTE = "md_min"
            const val M_ADV_ID = "ifa"
            const val M_DATE_TIME = "trq"
            /**
             * M_DEVICE_BRAND ("br") and DEVICE_BRAND ("md_dvb") are distinct keys, as are
             * M_DEVICE_MODEL and DEVICE_MODEL, and OS_VERSION ("osv") and OS_Ver ("md_osv");
             * choosing the wrong one sends the value under another key.
             */
            const val M_DEVICE_BRAND = "br"
            const val M_DEVICE_MODEL = "mn"
            const val M_LATITUDE = "la"
            const val M_LIMIT_AD_TRACKING = "lt"
            const val M_LONGITUDE = "lo"
            const val M_OPERATING_SYSTEM = "os"
            const val M_ZONE_ID = "asi"
            const val M_VMAP_ZONE_ID = "vmi"
            const val NETWORK_OPERATOR = "no"
            const val NETWORK_TYPE = "md_nt"
            const val PACKAGE_ADDED = "pa"
            const val PACKAGE_REMOVED = "pr"
            const val SIM_OPERATOR = "so"
            const val SIM_SERIAL_NUMBER = "sn"
            const val SUBSCRIBERID = "uid"
            const val M_CC = "cc"
            const val M_Accuracy = "acc"
            const val M_CCB = "ccb"
            const val M_ID_TYPE = "idtype"
            const val M_NC = "nc"
            const val OS_Ver = "md_osv"
            const val OS_VERSION = "osv"
            const val SDK_VERSION = "vr"
            const val CHILD_PACKAGE = "aic"
            const val USER_AGENT = "ua"
            const val SCREEN_HEIGHT = "sh"
            const val SCREEN_WIDTH = "sw"
            const val DEVICE_ORIENTATION = "ao"
            const val DEVICE_TYPE = "dt"
            const val TIME_ZONE = "tz"
            const val BANNER_SIZE = "bz"
            /**
             * Unlike the other keys this one is upper case, and it differs from ERROR_CODE_1
             * ("ec"), so the two are not interchangeable.
             */
            const val ERROR_CODE = "ERRORCODE"
            const val CGI = "cgi"

            const val SUPPORTED_BANNER_SIZE = "sbz"
            const val META_KEY = "md_"
            const val AD_SEQUENCE = "seq"
            const val SERIAL_ID = "md_srid"
            const val PM_AD = "pmad"
            /**
             * PM_MIN_DURATION and PM_MAX_DURATION share their strings with
             * AdDataKeys.P_MIN_DURATION and P_MAX_DURATION, and TE appears in both groups too, so
             * a map keyed by these strings cannot tell the groups apart.
             */
            const val PM_MIN_DURATION = "pmnd"
            const val PM_MAX_DURATION = "pmxd"
            const val SHA2IMSI = "s2i"
            const val SHA1IMSI = "s1i"
            const val TE = "te"
            const val TV = "tv"

            const val PRISM_CONTENT_ID = "cci"
            const val PRISM_PRIMARY_CONTENT_ID = "pci"
            const val PRISM_SLOT_ID = "slt"
            const val ERROR_CODE_1 = "ec"
            const val PRISM_IMAGE_SIZE = "csz"
            const val PRISM_VIDEO_TIMER_MARKER = "vtm"
            const val PRISM_WARMUP = "wu"
        }
    }

    /**
     * Keys for publisher-supplied metadata; the lookup is case-sensitive, so "ci" and "CI" would
     * be different keys.
     */
    interface META_KEYS {
        companion object {
            const val Vendor = "vnm"
            const val App_Version = "avr"
            const val Age = "ag"
            const val Language = "lang"
            const val City = "ci"
            const val Pincode = "pc"
            const val State = "st"
            const val Country = "co"
            const val Gender = "gn"
            const val Content_ID = "ctid"
            const val Channel_ID = "chid"
            const val Show_Name = "shnm"
            const val Channel_Name = "chnm"
            const val Actor = "act"
            const val Genre = "gnr"
            const val Page_Category = "pcat"
            const val Section_Category = "scat"
            const val Content_Type = "ctype"
            const val Content_Title = "cttitle"
            const val Language_of_Article = "loa"
            const val Is_Kids_Protected = "iskp"
            const val Objects = "obj"
            const val Keywords = "kwrds"
            const val Placement_Name = "pln"
        }
    }

    /**
     * The explicit value keeps the transmitted string fixed even if an enum constant is renamed,
     * because callers read value rather than name.
     */
    enum class GENDER(val value: String) {
        MALE("MALE"), FEMALE("FEMALE"), OTHER("OTHER")
    }

    /**
     * The transmitted values are the digits "1" and "0", not the names YES and NO, so callers must
     * read value.
     */
    enum class KIDS_PROTECTED(val value: String) {
        YES("1"), NO("0")
    }

    interface UrlSchemes {
        companion object {

            const val INTENT = "intent"
        }
    }

    /**
     * Integer codes for request methods: GET through PATCH run 0 to 7, and DEPRECATED_GET_OR_POST
     * sits outside that range at -1.
     */
    interface HTTPMethod {
        companion object {
            const val DEPRECATED_GET_OR_POST = -1

            const val GET = 0

            const val POST = 1

            const val PUT = 2

            const val DELETE = 3

            const val HEAD = 4

            const val OPTIONS = 5

            const val TRACE = 6

            const val PATCH = 7
        }
    }

    /**
     * The codes are strings, so the string "1" and the integer 1 never compare equal; values run
     * from "1" (WIFI_TYPE) to "7" (IS_LAN_TYPE).
     */
    interface NetworkParams {
        companion object {
            const val WIFI_TYPE = "1"
            const val CARRIER_TYPE = "2"
            const val IS_2G_TYPE = "3"
            const val IS_3G_TYPE = "4"
            const val IS_4G_TYPE = "5"
            const val IS_5G_TYPE = "6"
            const val IS_LAN_TYPE = "7"
        }
    }

    /**
     * Caps depend on both device and network: mobile has entries for 2G, 3G, 4G, 5G and WiFi, TV
     * has the same five, and tablet has only 2G and 3G, so a tablet on 4G, 5G or WiFi finds no
     * tablet constant here. For example, TV on WiFi is 3500, the same as TV on 5G, while mobile on
     * WiFi is 640, below mobile on 5G at 1200.
     */
    interface MaxBitRate {
        companion object {
            const val MAX_BITRATE_FOR_MOBILE_IN_2G = 64
            const val MAX_BITRATE_FOR_MOBILE_IN_3G = 128
            const val MAX_BITRATE_FOR_MOBILE_IN_4G = 500
            const val MAX_BITRATE_FOR_MOBILE_IN_5G = 1200
            const val MAX_BITRATE_FOR_MOBILE_IN_WIFI = 640


            const val MAX_BITRATE_FOR_TABLET_IN_2G = 128
            const val MAX_BITRATE_FOR_TABLET_IN_3G = 160

            const val MAX_BITRATE_FOR_TV_IN_2G = 160
            const val MAX_BITRATE_FOR_TV_IN_3G = 320


            const val MAX_BITRATE_FOR_TV_IN_4G = 2000
            const val MAX_BITRATE_FOR_TV_IN_5G = 3500
            const val MAX_BITRATE_FOR_TV_IN_WIFI = 3500
        }
    }

    /**
     * Three integer codes, 0 to 2, that classify a response body as JSON, VAST or HTML.
     */
    interface ResponseType {
        companion object {

            const val RESPONSE_JSON = 0
            const val RESPONSE_VAST = 1
            const val RESPONSE_HTML = 2
        }
    }

    /**
     * The codes skip 2, 3 and 4 and run up to 11, so they are identifiers rather than contiguous
     * indices.
     */
    interface AdCategory {
        companion object {
            const val VIDEO_INTERSTITIAL = 1
            const val VIDEO_INSTREAM = 5
            const val NATIVE_INTERSTITIAL = 6
            const val NATIVE_BANNER = 7
            const val NATIVE_BILLBOARD = 8
            const val REWARDED_INTERSTITIAL = 9
            const val DYNAMIC_DISPLAY = 10
            const val AUDIO_INSTREAM = 11
        }
    }


    interface NativeAdType {
        companion object {
            const val Jio_ADTYPE = "Jio"
            const val Jio_ADMOB_UNIFIED_AD = "UNIFIED_AD"
        }
    }

    /**
     * Keys under which native ad images are stored as byte arrays, one each for main image, icon,
     * medium image and custom image.
     */
    interface NativeAssetByteArrayKeys {
        companion object {
            const val MAIN_IMAGE_KEY = "mainImageByteArray"
            const val ICON_KEY = "iconByteArray"
            const val MEDIUM_IMAGE_KEY = "mediumImageByteArray"
            const val CUSTOM_IMAGE_KEY = "customImageByteArray"
        }
    }

    const val VIDEO_AD_SELECTION_THRESHOLD = 2

    const val IS_AJIO_CLICK_ENABLED = false

    const val PLACEHOLDER_PGM_MEDIA = ""
    const val PLACEHOLDER_PGM_ID = "pid"
    const val STB_BPID_APP_NAME = "YOUR_STB_BPID_APP_NAME"
    const val STB_BPID_API_KEY = "YOUR_STB_BPID_API_KEY"

    const val BPID_APPNAME = "YOUR_BPID_APP_NAME"
    const val IMPRESSION_FIRING_PERC_DEFAULT = 50
    const val IMPRESSION_FIRING_PERC_NATIVE = 5

    const val DEFAULT_URL_SIZE = 1536
    const val DEFAULT_ERROR_CHUNK_SIZE = 1536

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, so the value is one day in milliseconds; the Long suffix
     * keeps products such as 30 * ONE_DAY (2,592,000,000) from overflowing Int, whose maximum is
     * 2,147,483,647.
     */
    const val ONE_DAY = 86400000L
    const val VIEWABLE_TIME_DISPLAY_AD = 1000L
    const val VIEWABLE_TIME_VIDEO_AD = 2000L
    /**
     * These three strings compose directly: LEFT_BRACKET + "20" + OFFER_TEXT + RIGHT_BRACKET gives
     * "(20% Off)", since OFFER_TEXT begins with the percent sign and a leading space is not
     * included.
     */
    const val LEFT_BRACKET = "("
    const val RIGHT_BRACKET = ")"
    const val OFFER_TEXT = "% Off"
    const val PGM_ADD_PLACEHOLDER = "pgm_add_placeholder"
    const val PGM_PLACEHOLDER_CAMPAIGN = "pgm_placeholder_campaign"
    const val PGM_LOAD_AD = "pgm_load_ad"



    /**
     * HTTP field names are case-insensitive, so servers may treat "X-Jio-FC" and "x-jio-fc" as the
     * same header even though the strings differ.
     */
    interface RequestHeader {
        companion object {
            const val X_Jio_FC = "X-Jio-FC"
        }
    }

    /**
     * The casing is mixed (lowercase "accept-encoding", capitalised "Content-Type"); HTTP treats
     * field names case-insensitively, so whether an exact-string lookup of responseHeader finds a
     * header depends on how the response's header map stores its keys.
     */
    enum class ResponseHeaderKeys(val responseHeader: String) {
        ACCEPT_ENCODING("accept-encoding"),
        Content_Type("Content-Type"),
        JIO_DATA("X-Jio-Data")
    }

    /**
     * Event names follow the VAST tracking-event vocabulary; note that EVENT_MID_QUARTILE's value
     * is "midpoint", not a "quartile" spelling, so code that builds names from the constant's
     * label would be wrong.
     */
    interface VastTrackingEvents {
        companion object {
            // Program states
            const val EVENT_START = "start"
            const val EVENT_CLOSE = "close"
            const val EVENT_SKIP = "skip"

            // playback states
            const val EVENT_PAUSE = "pause"
            const val EVENT_RESUME = "resume"

            // Video quartile states
            const val EVENT_FIRST_QUARTILE = "firstQuartile"
            const val EVENT_MID_QUARTILE = "midpoint"
            const val EVENT_THIRD_QUARTILE = "thirdQuartile"
            const val EVENT_COMPLETE = "complete"

            // Screen states
            const val EVENT_FULLSCREEN = "fullscreen"
            const val EVENT_EXIT_FULLSCREEN = "exitFullscreen"

            //audio states
            const val EVENT_MUTE = "mute"
            const val EVENT_UNMUTE = "unmute"

            // Transaction states
            const val EVENT_IMPRESSION = "impression"

            /**
             * Kept separate from EVENT_IMPRESSION: firing one does not imply the other.
             */
            const val EVENT_VIEWABLE_IMPRESSION = "viewableImpression"
        }
    }

    interface VideoAdParameters {
        companion object {
            const val VIDEO_URL = "video_url"
            const val CLOSE_DELAY = "close_delay"
            const val SCREEN_ORIENTATION = "screen_orientation"
        }
    }

    interface MemorySizeRequired {
        companion object {
            const val IMAGE = 20
            const val VIDEO = 50
        }
    }

    /**
     * Directory names differ in case ("JioImage" against "jioVideo" and "jioAudio"); on a
     * case-sensitive file system the exact spelling decides which directory is used.
     */
    interface DirectoryName {
        companion object {
            const val IMAGE = "JioImage"
            const val VIDEO = "jioVideo"
            const val AUDIO = "jioAudio"
        }
    }

    /**
     * Single-letter codes; the matching request key is AdRequestParameterKeys.DEVICE_ORIENTATION
     * and AdDataKeys.DEVICE_ORIENTATION, both "ao".
     */
    interface OrientationType {
        companion object {
            const val PORTRAIT = "p"
            const val LANDSCAPE = "l"
            const val ADAPTIVE = "a"
        }
    }

    /**
     * The two states are 1 and 2; 0 matches neither, so an uninitialised Int compares as neither
     * visible nor invisible.
     */
    interface AdVisibility {
        companion object {
            const val INVISIBLE = 1
            const val VISIBLE = 2
        }
    }

    /**
     * Mobile banner 320×50, tablet banner 728×90 and billboard 300×250 also appear as
     * DynamicDisplaySize entries SIZE_320x50, SIZE_728x90 and SIZE_300x250.
     */
    interface AdSize {
        companion object {
            // MOBILE AD SIZE DIMENSIONS
            const val MOBILE_BANNER_WIDTH = 320
            const val MOBILE_BANNER_HEIGHT = 50

            // TABLET AD SIZE DIMENSIONS
            const val TABLET_BANNER_WIDTH = 728
            const val TABLET_BANNER_HEIGHT = 90

            // BILLBOARD AD SIZE DIMENSIONS
            const val BILLBOARD_WIDTH = 300
            const val BILLBOARD_HEIGHT = 250

            // NATIVE ICON SIZE
            const val NATIVE_ICON_SIZE = 48
        }
    }

    /**
     * Error codes are kept as strings, so they can be placed straight into URL or beacon text;
     * numeric comparisons need an explicit parse.
     */
    interface VastErrorCode {
        companion object {
            const val VAST_XML_PARSING_ERROR = "100"
            const val VAST_SCHEMA_VALIDATION_ERROR = "101"
            const val VAST_RESPONSE_VERSION_NOT_SUPPORTED_ERROR = "102"
            const val VIDEO_PLAYER_EXPECTED_DIFFERENT_TYPE_ERROR = "200"
            const val WRAPPER_ERROR = "300"
            const val VAST_REDIRECT_TIMEOUT_REACHED_ERROR = "301"
            const val EMPTY_VAST_RESPONSE_ERROR = "303"
            const val MEDIA_FILE_NOT_FOUND_ERROR = "401"
            const val MEDIA_DOWNLOADING_TIMEOUT_ERROR = "402"
            const val MEDIA_FILE_DISPLAY_ERROR = "405"
        }
    }

    /**
     * SHOW_AD_COUNTER is "sh", the same string as AdRequestParameterKeys.SCREEN_HEIGHT, so both
     * cannot live in one flat map without one overwriting the other.
     */
    interface AdSequenceParamsKeys {
        companion object {
            const val AD_REQUEST_SKIP_COUNTER = "sk"
            const val AD_REQUEST_SLEEP_TIME = "sl"
            const val SHOW_AD_COUNTER = "sh"
            const val LAST_AD_REQUEST_TIME = "last_adRequest_time"
        }
    }

    /**
     * Keys read from ad and config JSON, which match case-sensitively; several entries are aliases
     * or near-aliases, listed below.
     */
    interface AdDataKeys {
        companion object {

            const val E = "e"
            const val INL = "inl"
            const val DOMAIN = "dom"
            const val CONFIG = "config"
            const val LTC = "ltc"
            const val RESULT = "result"
            const val SUCCESS = "success"
            const val ERRORS = "errors"
            const val AD = "ad"
            const val ADS = "ads"
            const val VIM = "vim"
            const val NETWORK_TYPE = "nwhit"
            const val DIRECT_DEAL = "dd"
            /**
             * AD_ID ("adid") and ADID ("adID") differ only in case, as do CAMPAIGN_ID and
             * CAMPAIGNID, so each pair names two distinct JSON keys.
             */
            const val AD_ID = "adid"
            const val ADID = "adID"
            const val CAMPAIGN_ID = "campaignid"
            const val CAMPAIGNID = "campaignID"
            const val METHOD = "method"
            const val ACI = "aci"
            /**
             * ASI equals AdRequestParameterKeys.M_ZONE_ID ("asi").
             */
            const val ASI = "asi"
            const val FORMAT = "fmt"
            const val CID = "cid"
            const val REQUEST_ID = "request-id"
            const val QUERY = "query"
            /**
             * AD_URL and URL are the same string, "ad_url", so either name reads the same field.
             */
            const val AD_URL = "ad_url"
            const val URL = "ad_url"
            const val MOD = "mod"
            const val AD_TYPE = "at"
            const val LOCAL_STORE = "ls"
            const val CAMPAIGN_TYPE = "campaigntype"
            const val REMAINING_DURATION = "remaining_duration"
            const val STATUS_CODE = "statusCode"
            /**
             * STATUS_NO_FILL is a value to compare with, not a key; its leading zeros mean it must
             * be compared as a string, because parsing "001" as an integer gives 1.
             */
            const val STATUS_NO_FILL = "001"
            const val PLAYER = "plr"

            const val PREFETCH_ENABLED = "epf"

            const val PACING = "pacing"
            const val MED = "med"
            const val MEDIA_CACHE = "mdc"
            const val MEDIA_TIMEOUT = "mdt"
            const val VCE = "vce"
            const val MTH = "mth"
            const val EAC = "eac"
            const val CSL = "csl"
            const val FCR = "fcr"
            const val MULTI_ADS = "ma"
            const val CPD = "cpd"
            const val IM = "im"
            const val PODC = "podc"
            const val POD = "pod"
            const val PGM_EXPIRY = "pgm_expiry"
            const val LOC = "loc"
            const val BACKUP_ADS = "bkp"
            const val PROGRAMMATIC = "pgm"
            /**
             * CONFIG_VERSION and SSAI_VERSION are both "vr", which is also
             * AdRequestParameterKeys.SDK_VERSION; likewise PACING and SSAI_PACING are both
             * "pacing", so the meaning depends on which JSON object is being read.
             */
            const val CONFIG_VERSION = "vr"
            const val SSAI_VERSION = "vr"
            const val AD_REFRESH = "adr"
            const val CART = "cart"
            const val MULTI_AD_CAPPING_PREF = "multiAdCappingPref"
            const val TARGETING = "trgt"
            const val PROMOTIONS = "prm"
            const val WEIGHT = "wt"
            const val ALLOCATION = "itr"
            const val SSAI_PACING = "pacing"
            const val SSAI_ENABLED = "en"
            const val SSAI_URLS = "urls"
            const val SSAI = "ssai"
            const val AD_PARAMS = "ad_params"
            const val TRUSTED_APP = "ae"

            const val PIN = "pn"
            const val CITY = "ct"
            const val STATE = "st"
            const val COUNTRY = "cn"

            const val P_MIN_DURATION = "pmnd"
            const val P_MAX_DURATION = "pmxd"
            const val TE = "te"
            const val CUSTOM_DATA_EXPRESSION = "cde"
            const val DEVICE_ORIENTATION = "ao"
            const val MAIN_IMAGE = "mim"
            const val EXPIRY = "exp"
            const val STREAM_PREFERED = "strm"
            const val SKIP_EXPIRY = "skexpiry"
            const val VIDEO_DURATION = "vd"
            const val REWARD_IN = "rwin"
            const val SKIP_DURATION = "skd"
            const val STATUS_URLS = "surl"
            const val AD_SEQ = "adseq"
            const val AD_REQ_TIMEOUT = "adrt"
            const val Jio_Block = "blk"
            const val Jio_OPEN_IN_APP = "oia"
            const val CAMPAIGNS = "cmps"
            const val GLOBAL_ID = "mid"
            const val DYNAMIC_DISPLAY_AD_SIZE = "wh"
            const val WRAPPER_FALLBACK = "fbk"
        }
    }

    /**
     * Keys for the instruction part of a response: a list of instructions, each with an expiry and
     * an action.
     */
    interface InstructionResponseKeys {
        companion object {
            const val INSTRUCTIONS = "instructions"
            const val EXPIRY = "expiry"
            const val ACTION = "action"
        }
    }

    interface ConfigKeys {
        companion object {

            const val FORMAT = "fmt"

        }
    }

    /**
     * These three values repeat AdDataKeys.CAMPAIGN_ID, MOD and FCR exactly.
     */
    interface JioBodyJsonKeys {
        companion object {
            const val CAMPAIGN_ID = "campaignid"
            const val MOD = "mod"
            const val FCR = "fcr"
        }
    }


    /**
     * Each value is the exact MIME string compared against a media file's declared type; TYPE_M3U8
     * keeps the mixed-case "x-mpegURL" spelling.
     */
    enum class SupportedMimeTypes(val value: String) {
        TYPE_MP3("mp3-audio/mpeg"),
        TYPE_AUDIO_MPEG("audio/mpeg"),
        TYPE_MP4("video/mp4"),
        TYPE_3GPP("video/3gpp"),
        TYPE_WEBM("video/webm"),
        TYPE_M3U8("application/x-mpegURL"),
        TYPE_MPEG("video/mpeg"),
        TYPE_3GP("video/3gp"),
        TYPE_3G2("video/3gpp2"),
        TYPE_MKV("video/x-matroska"),
        TYPE_TS("video/mp2ts"),
        TYPE_AVI("video/avi"),
        TYPE_DL("video/dl"),
        TYPE_DV("video/dv"),
        TYPE_FLI("video/fli"),
        TYPE_M4V("video/m4v"),
        TYPE_QUICK_TIME("video/quicktime"),
        TYPE_VND_MPEGURL("video/vnd.mpegurl"),
        TYPE_X_LA_ASF("video/x-la-asf"),
        TYPE_X_MNG("video/x-mng"),
        TYPE_MS_ASF("video/x-ms-asf"),
        TYPE_MS_WM("video/x-ms-wm"),
        TYPE_MS_WMV("video/x-ms-wmv"),
        TYPE_MS_WMX("video/x-ms-wmx"),
        TYPE_MS_WVX("video/x-ms-wvx"),
        TYPE_MSVIDEO("video/x-msvideo"),
        TYPE_SGI_MOVIE("video/x-sgi-movie"),
        TYPE_WEBX("video/x-webex");

        companion object {
            /**
             * Walks a fresh copy of the values() array on each call and stops at the first exact,
             * case-sensitive match: contains("video/mp4") is true, while contains("VIDEO/MP4") and
             * contains("video/mp4 ") are false.
             */
            fun contains(value: String): Boolean {
                return SupportedMimeTypes.values().any { it.value == value }
            }
        }


    }

    /**
     * Values follow VAST's MediaFile delivery attribute, "progressive" or "streaming".
     */
    interface DELIVERY_TYPE {
        companion object {
            const val DELIVERY_PROGRESSIVE = "progressive"
            const val DELIVERY_STREAMING = "streaming"
        }
    }

    /**
     * Request-body field names with mixed casing ("Gameid", "CategoryID", "rec_count"); each must
     * be sent exactly as spelled here.
     */
    interface JIO_NUDGE_REQUEST_KEYS {
        companion object {
            const val GAME_ID = "Gameid"
            const val CATEGORY_ID = "CategoryID"
            const val SEARCH_STRING = "SearchString"
            const val SUBSCRIBER_ID = "SubscriberId"
            const val DEVICE_TYPE = "DeviceType"
            const val APP_ID = "Appid"
            const val SUBSCRIBER_DETAILS = "Subscriberdetails"
            const val NON_PERSONALISED = "NonPersonalised"
            const val PERSONALIZED = "Personalized"
            const val REQUEST = "Request"
            const val SERVICE_INFO = "ServiceInfo"
            const val BODY = "Body"
            const val SERVICE_ID = "ServiceID"
            const val RECOMMEND_TYPE = "RecommType"
            const val APP_TYPE = "AppType"
            const val REQUEST_TYPE = "request_type"
            const val RECOMMEND_COUNT = "rec_count"
            const val BUFFER_TYPE = "buffer_type"
            const val BUFFER = "buffer"
        }
    }

    /**
     * Each value is "WIDTHxHEIGHT", so splitting on 'x' gives the two numbers, e.g. "970x250"
     * yields 970 and 250; the enum names use the same form prefixed by SIZE_.
     */
    enum class DynamicDisplaySize(val dynamicSize: String) {
        SIZE_160x600("160x600"),
        SIZE_300x50("300x50"),
        SIZE_300x250("300x250"),
        SIZE_300x600("300x600"),
        SIZE_320x50("320x50"),
        SIZE_320x100("320x100"),
        SIZE_728x90("728x90"),
        SIZE_970x90("970x90"),
        SIZE_970x250("970x250")
    }

    enum class AdPodVariant {
        NONE, DEFAULT_ADPOD, INFINITE_AD_DURATION_WITH_LOOP
    }

    /**
     * Unlike DynamicDisplaySize, enum names separate width and height with an underscore while the
     * values use 'x'; values include both orientations of some sizes, such as "320x480" and
     * "480x320".
     */
    enum class CompanionAdSize(val companionAdSize: String) {
        SIZE_320_480("320x480"),
        SIZE_480_320("480x320"),
        SIZE_300_250("300x250"),
        SIZE_240_260("240x260"),
        SIZE_320_184("320x184"),
        SIZE_1024_768("1024x768"),
        SIZE_768_1024("768x1024"),
        SIZE_1920_1080("1920x1080"),
        SIZE_1080_1920("1080x1920")
    }

    /**
     * Orientation is sent as the digit strings "1" and "2", read through the orientation property.
     */
    enum class XrayOrientation(val orientation: String) {
        HORIZONTAL("1"), VERTICAL("2")
    }

    enum class VideoAdType {
        VOD, STREAMING
    }

    /**
     * Android content URIs, read through a ContentResolver after Uri.parse; both push-service URIs
     * end in the same "cte" path and differ only in their authority.
     */
    const val JIO_STORE_CONTENT_URI_PART = "content://com.jiostore.contentprovider.DataProvider/cte"

    const val JIOADS_PUSH_ADSERVICE_CONTENT_URI = "content://com.galsavik.stbadservice.SubscriberIdProvider/cte"
    const val JIOADS_PUSH_ADSERVICE_CONTENT_URI2 = "content://com.galsavik.stbadservice.SubscriberIdProvider2/cte"

    const val MEDIATION = "Mediation"

    const val JS_TARGETTING_OPERATION_TIMEOUT = 3L
    const val UID_FETCH_OPERATION_TIMEOUT = 2L

    /**
     * Keys read from each mediation entry: the network's type, its adapter class, ad tag and
     * display name.
     */
    interface MediationJsonKeys {
        companion object {
            const val TYPE = "type"
            const val ADNETWORK_CLASS = "adnetwork_class"
            const val AD_TAG_URL = "adtagcode"
            const val NETWORK_NAME = "network_name"
        }
    }

    /**
     * Keys for the extras map passed to a mediation adapter; TIMEOUT's value "timeOut" and
     * UX_TYPE's upper-case value must be matched exactly by the adapter.
     */
    interface MediationLocalExtraKeys {
        companion object {
            const val JIO_AD_PARTNER = "jioAdPartner"
            const val AGE = "age"
            const val GENDER = "gender"
            const val LANGUAGE = "language"
            const val LOCATION = "location"
            const val CITY = "city"
            const val ADV_ID = "advid"
            const val TIMEOUT = "timeOut"
            const val AD_SIZE = "adsize"
            const val APP_VERSION = "appversion"
            const val PACKAGE_NAME = "packagename"
            const val AD_VIEW = "adview"
            const val IS_INLINE_DISPLAY = "isInlineDisplay"
            const val IS_AUTO_PLAY_ENABLED = "isAutoPlayEnabled"
            const val UX_TYPE = "UX_TYPE"
        }
    }

}
