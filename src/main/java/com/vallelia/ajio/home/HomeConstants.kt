package com.vallelia.ajio.home

/**
 * Keys for bundles, intents and deeplinks, plus request codes, shared across home navigation. The
 * integer codes 664 to 668 must stay distinct from each other.
 */
object HomeConstants {
    const val BUNDLE_IS_START = "isStartOfApp"
    const val BUNDLE_GOTO_CLOSET = "gotocloset"
    const val BUNDLE_GOTO_REFERRAL = "gotoReferral"
    const val BUNDLE_GOTO_AJIO_WALLET = "gotoAjioWallet"
    const val BUNDLE_DEEPLINK_DATA = "deeplinkData"
    const val BUNDLE_DEEPLINK_SHORTLINK = "shortLinkUrl"
    const val BUNDLE_DEEPLINK_RESOLVED_DATA = "deeplinkResolvedData"
    const val BUNDLE_LAUNCH_GOOGLE_PLAY = "BUNDLE_LAUNCH_GOOGLE_PLAY"
    const val BUNDLE_SKIPPING_MY_ACCOUNT = "BUNDLE_SKIPPING_MY_ACCOUNT"
    const val GOTO_PRODUCT_DETAIL = 664
    const val MY_ACCOUNT_SCREEN = 665
    const val GOTO_HOME = 668
    const val GOTO_HOME_SCREEN = 667
    const val DEEPLINK_URL_FLEEK = "fleek-url"
    const val MINIMUM_SIS_COUNT_TO_DISPLAY = 2
    const val LINK_COHORT = "linkCohort"
    const val PRODUCT_STORE_ID = "PRODUCT_STORE_ID"
    const val OPERATION_TYPE = "OPTYPE"
    const val BUNDLE_PLP_LINK = "BUNDLE_PLP_LINK"
    const val LAUNCH_DEEPLINK_FLEEK = "/fleek"
    const val LAUNCH_DEEPLINK_FLEEK_SEARCH = "/fleek-search"
    const val LAUNCH_PLP_COUPON_BONANZA = "plp-coupon-bonanza"
}
