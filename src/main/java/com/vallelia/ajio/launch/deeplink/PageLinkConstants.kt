package com.vallelia.ajio.launch.deeplink

import org.json.JSONArray

object PageLinkConstants {

    const val PDP_PAGE_LINK = "/p/"
    const val PLP_PAGE_LINK1 = "/c/"
    const val PLP_PAGE_LINK2 = "/b/"
    const val PLP_PAGE_LINK3 = "/s/"

    const val WIDGET_LINK = "/widget/"
    const val TERMS_AND_CONDITIONS = "/help/termsAndCondition"

    const val COUPON_AND_OFFERS_PAGE_LINK = "/shop/coupons-and-offers"
    const val HOME_PAGE_LINK = "/home"
    const val HOME_PAGE_DEEP_LINK = "/shop/home"
    /**
     * Has no slashes, unlike most links, so an exact match needs the bare "flash-sale".
     */
    const val FLASH_SALE_PAGE_LINK = "flash-sale"
    const val CAPSULE_PAGE_LINK = "/capsule/"
    //CP page link
    const val CAPSULE_PAGE_PAGE_LINK = "/cp/"
    //Capsule New IN
    const val CAPSULE_NEW_IN_PAGE_LINK = "/capsule/newin"

    const val SHOP_PAGE_LINK = "/shop/"

    const val OFFERS_PAGE_LINK = "/offers"
    const val MY_ACCOUNT_PAGE_LINK = "/my-account"
    const val CONTACT_US_PAGE_LINK = "/contactus"
    const val ORDERS_PAGE_LINK = "/orders"
    /**
     * Has no slashes, so it can stand as a host; FLASH_SALE_LINK adds one to give "flashsale/".
     */
    const val FLASH_SALE_HOST = "flashsale";
    const val FLASH_SALE_LINK = FLASH_SALE_HOST + "/"
    const val SEARCH_PAGE_LINK = "/search"
    const val ORDER_PAGE_LINK = "/order/"
    const val LOGIN_PAGE_LINK = "/login"
    const val CART_PAGE_LINK = "/cart"
    const val SWITCH_STORES_PAGE_LINK = "/switch-stores"
    const val LUXE_STORE_ID = "luxe"
    const val RESET_PASSWORD_LINK = "/login/pw/change?"
    const val IS_CURATED_WIDGET = "isCuratedWidget=true"
    const val IS_DYNAMIC_WIDGET = "isDynamicWidget=true"
    const val WISHLIST_LINK = "/wishlist"
    const val SHARED_LINK_CLOSET = "/sharedcloset"
    const val SELF_CARE = "selfcare"
    const val COUPON_BONANZA = "update-your-app"
    const val COUPON_BONANZA_LINK = "/couponbonanza"
    const val AJIO_PLAYSTORE = "/ajioplaystore"
    const val BRANDS_PAGE_LINK = "/brands"
    const val SEO_PAGES = "/s1/"
    const val FIND_PAGES = "/find/"
    const val CATEGOTIES = "/categories"
    const val SHOP_THE_LOOK_LINK ="/shopTheLook"

    //MyRewards
    const val MY_REWARDS_PAGE_LINK ="/my-rewards"

    //Ajio Wallet
    const val AJIO_WALLET_PAGE_LINK ="/ajio-wallet"

    //RETURN ORDER PAGE
    const val RETURN_ORDER_PAGE_LINK = "/rcc"

    //GAME ZONE PAGE

    const val GAMEZONE_PAGE_LINK = "/gamezone"
    /**
     * The trailing slash makes this differ from GAMEZONE_PAGE_LINK, so an exact comparison never
     * confuses the two.
     */
    const val GAMEZONE_GAME_PAGE_LINK ="/gamezone/"
    //Static Pages
    //RETURN _ POLICY
    const val RETURN_REFUND_POLICY_LINK = "/return-refund-policy"

    // REFERRAL LINK
    const val REFERRAL_LINK = "/refer-and-earn"

    //Top Shoppers Link
    const val TOP_SHOPPER = "/top-shopper"

    //Explore the Brands Link
    const val FLEEK_EXPLORE_BRAND_LINK = "/explore"

    //Game Page
    const val GAME_PAGE_LINK = "/games"
    const val AJIO_VERIFICATION = "/verify/"

    //Ajio Static Links
    const val AJIO_STATIC_CMS="/static-cms/"

    //ADD TO CART LINK
    const val ADD_TO_CART_LINK="/cart/add"

    //Assured gifts link
    const val ASSURED_GIFT_LINK="/assured-gifts"

    //FLEEK
    const val FLEEK_BASE_URL = "gram.shop.example"
    const val FLEEK_FULL_HTTPS_BASE_URL = "https://$FLEEK_BASE_URL"
    const val FLEEK_FULL_HTTPS_BASE_URL_SLASH = "https://$FLEEK_BASE_URL/"
    const val FLEEK_FULL_HTTP_BASE_URL = "http://$FLEEK_BASE_URL"
    const val FLEEK_FULL_HTTP_BASE_URL_SLASH = "http://$FLEEK_BASE_URL/"
    const val FLEEK_FULL_HTTPS_BASE_URL_SLASH_WWW = "https://www.$FLEEK_BASE_URL"

    const val FLEEK_LINK = "ajiogram"
    const val FLEEK_POST_DETAIL = "/post/"
    const val FLEEK_BRAND_CODE_PLP = "brandPageCode"
    /**
     * Gives "brandPageCode=", the query key together with its separator.
     */
    const val FLEEK_BRAND_PLP = FLEEK_BRAND_CODE_PLP + "="

    //AJIO FLEEK
    const val FLEEK_BRAND_PAGE = "/brand/"
    const val FLEEK_BRAND_DETAIL = "/brand-list"

    //JIO ENGAGE
    const val JIO_ENGAGE="/jio-engage"

    // Page links accepted as deeplinks
    private val VALID_PAGE_LINKS = listOf(
        HOME_PAGE_LINK,
        LOGIN_PAGE_LINK,
        CAPSULE_NEW_IN_PAGE_LINK,
        COUPON_AND_OFFERS_PAGE_LINK,
        OFFERS_PAGE_LINK,
        FLASH_SALE_PAGE_LINK,
        SHOP_PAGE_LINK,
        CAPSULE_PAGE_LINK,
        MY_ACCOUNT_PAGE_LINK,
        CONTACT_US_PAGE_LINK,
        ORDERS_PAGE_LINK,
        ORDER_PAGE_LINK,
        PDP_PAGE_LINK,
        SEARCH_PAGE_LINK,
        CAPSULE_PAGE_PAGE_LINK,
        CART_PAGE_LINK,
        RESET_PASSWORD_LINK,
        "/shop/stores",
        WISHLIST_LINK,
        SHARED_LINK_CLOSET,
        SELF_CARE,
        COUPON_BONANZA,
        AJIO_PLAYSTORE,
        BRANDS_PAGE_LINK,
        SEO_PAGES,
        FIND_PAGES,
        TERMS_AND_CONDITIONS,
        CATEGOTIES,
        SWITCH_STORES_PAGE_LINK,
        AJIO_VERIFICATION
    )

    /**
     * Return true if the [url] is contained in [jsonArray] (ignoring case), false
     * otherwise.
     *
     * @param url the url to check the [jsonArray] for
     * @param jsonArray json array containing urls
     * @return true if [url] is present in the [jsonArray] (ignoring case), false otherwise.
     */
    fun isUrlACMSPage(url: String?, jsonArray: JSONArray): Boolean {
        // An empty array skips the loop and gives false. The scan is linear and stops at the first
        // match.
        for (i in 0 until jsonArray.length()) {
            // Kotlin's String?.equals lets a null url reach here; it never equals the non-null
            // element text, so it returns false. Elements are compared by their toString() form.
            if (url.equals(jsonArray.get(i).toString(), ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if [deeplinkNodeUrl] is a deeplink supported by the app
     */
    fun isValidDeeplink(deeplinkNodeUrl: String?): Boolean {
        // A null link is never valid.
        return if (deeplinkNodeUrl == null) {
            false
        } else {
            // List.contains uses exact, case-sensitive equality, so "/p/abc" or "/HOME" return
            // false. Prefix-style entries such as "/p/" match only that literal string.
            VALID_PAGE_LINKS.contains(deeplinkNodeUrl)
        }
    }

}
