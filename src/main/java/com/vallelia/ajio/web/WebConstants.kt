/*
 * Holds compile-time string constants used by the web code, namely short keys, flag values and URL
 * fragments.
 */
package com.vallelia.ajio.web

object WebConstants {
    const val APP_VERSION = "AV"
    const val SECURE_REFRESH_TOKEN = "R"
    const val SECURE_ACCESS_TOKEN = "A"
    const val UUID_COOKIE = "UUID"
    const val USER_NAME = "UN"
    const val USER_FULL_NAME = "SN"
    const val URGENCY = "URGENCY"
    const val PRODUCTQUALITY = "PRODUCTQUALITY"
    const val SIZECART = "SIZECART"
    const val SELLING_POINT = "SELLING_POINT"
    const val SOCIAL_PROOFING = "SOCIAL_PROOFING"
    const val PLP_LINK = "PLP_LINK"
    const val DUMMY_STATUS = "V"
    const val AJIO_DOT_COM = "drarorel.com"
    const val USER_ID = "U"
    /**
     * Starts with "?", so appending it assumes the URL has no query string yet.
     */
    const val AKAMAI_IMFORMAT_FOR_WEBP = "?imformat=chrome"

    const val MOBILE_NUMBER = "MN"
    const val BARGAIN = "BARGAIN"
    const val NEW_USER = "New"
    const val EXISTING_USER = "Existing"
    /**
     * Starts with "&", so it must follow an existing query; a value such as NEW_USER or
     * EXISTING_USER goes after the "=".
     */
    const val IS_NEW_USER = "&isNewUser="
}
