/*
 * Fills a map passed in by the caller with default endpoint templates, one string per key, grouped
 * by feature through key prefixes such as url_login_, url_cart_ and url_payment_. The single
 * method only writes and never reads the map, so each key it lists ends up holding the value set
 * here, and keys it does not list are left as they were. Values with %s markers are templates for
 * String.format, and their arguments must follow the order in which the markers appear. The map's
 * value type is Any, so a reader must cast each entry back to String before formatting it.
 */
package com.vallelia.ajio.remoteconfig

import java.util.HashMap

/**
 * Stateless singleton: addURLValues keeps no fields, so calling it again on the same map just
 * rewrites the same entries, and calling it on different maps fills each one in the same way.
 */
object URLConfigValues {
    //Misc URL
    fun addURLValues(map: HashMap<String, Any>) {
        // Bare host with no path, no trailing slash and no markers, so anything appended to it
        // must start with a slash.
        map["url_misc_backend"] = "https://www.shop.example"
        // Token endpoint on the separate identity host; the account check, set password,
        // registration and logout entries below use that host too, while most others use the main
        // host.
        map["url_misc_oauth_token"] = "https://identity.services.shop.example/rilfnlwebservices/oauth/token"
        // This and the next three entries are the uaas counterparts for password login, OTP login,
        // guest tokens and token refresh; none of them has a marker, so callers format nothing.
        map["url_misc_oauth_token_uaas_password"] = "https://www.shop.example/uaas/login/password"
        map["url_misc_oauth_token_uaas_otp"] = "https://www.shop.example/uaas/login/otp"
        map["url_misc_oauth_token_uaas_generate_guest"] = "https://www.shop.example/uaas/jwt/token/client"
        map["url_misc_oauth_token_uaas_generate_refresh_token"] =
            "https://www.shop.example/uaas/jwt/token/refresh"
        // The single marker fills the url query value, and String.format does no URL encoding, so
        // a value containing & or ? would split or end the query unless the caller encodes it
        // first.
        map["url_misc_weblink"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/category?url=%s"
        // The fixed uiel and isAppsFlag query parameters are part of the stored value, so callers
        // must not add their own ? when using this or the next help-page entries.
        map["url_misc_about_us"] = "https://www.shop.example/help/AboutUs?uiel=Mobile&isAppsFlag=true"
        map["url_misc_terms_and_condition"] =
            "https://www.shop.example/help/termsAndCondition?uiel=Mobile&isAppsFlag=true"
        map["url_misc_contact_us"] = "https://www.shop.example/contactus?uiel=Mobile&isAppsFlag=true"
        map["url_misc_faq_returns"] = "https://www.shop.example/faq-returns?uiel=Mobile&isAppsFlag=true"
        // Unlike the help pages just above, this entry carries no query string at all.
        map["url_misc_faq"] = "https://www.shop.example/faq"
        // Points to a static image rather than an API, as does the next entry, so neither takes
        // arguments.
        map["url_misc_cart_offer_imv"] =
            "https://www.shop.example/_ui/mobile/common/images/offer-tag-filled.png"
        map["url_misc_plp_offer_imv"] = "https://www.shop.example/_ui/mobile/common/images/plp-off.png"
        // The marker sits right after the host with no slash, so the argument must supply its own
        // leading slash: "/guide/42" gives the host, then /guide/42?uiel=Mobile&site=rilfnl.
        map["url_misc_size_guide_service"] = "https://www.shop.example%s?uiel=Mobile&site=rilfnl"
        // One marker forming the whole path: formatting with "sale" yields the host followed by
        // /sale.
        map["url_misc_search_term"] = "https://www.shop.example/%s"
        // Two markers, game id first and email second, both placed in the path without encoding;
        // the purchase entry below has the same two markers and only adds /purchase.
        map["url_misc_coupon_bonanza_get_coupons"] =
            "https://www.shop.example/gamification/v1/bonanza/game/%s/email/%s/coupons"
        map["url_misc_coupon_bonanza_purchase_coupons"] =
            "https://www.shop.example/gamification/v1/bonanza/game/%s/email/%s/coupons/purchase"
        //Login URL
        map["url_login_account_check"] =
            "https://identity.services.shop.example/rilfnlwebservices/v2/rilfnl/accountCheck"
        // The uaas twin of url_login_account_check above; both take no arguments, so callers can
        // switch between them without changing how they format.
        map["url_login_account_check_uaas"] = "https://www.shop.example/uaas/accountCheck"
        // sendOTP pair: neither the plain entry nor its uaas twin has a marker.
        map["url_login_send_otp"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/login/sendOTP"
        map["url_login_send_otp_uaas"] = "https://www.shop.example/uaas/login/sendOTP"
        // Takes one path argument, but its uaas twin on the next line takes none. Surplus
        // arguments are ignored by String.format, so passing the id to the twin works, while
        // formatting this entry with no argument throws MissingFormatArgumentException.
        map["url_login_social_login"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/socialLogin"
        map["url_login_social_login_uaas"] = "https://www.shop.example/uaas/login/socialLogin"
        // Ends in a slash and has no marker, so whatever the caller appends becomes a new path
        // segment.
        map["url_login_set_password"] =
            "https://identity.services.shop.example/rilfnlwebservices/v2/rilfnl/forgottenpasswordtokens/set/password/"
        // Registration on the identity host with no marker; the newer registration entries below
        // live on the main host.
        map["url_login_registration"] = "https://identity.services.shop.example/rilfnlwebservices/v2/rilfnl/users"
        // Both logout entries take one argument that fills the users path segment, so either can
        // be formatted with the same call.
        map["url_login_logout"] = "https://identity.services.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/logout"
        map["url_login_logout_uaas"] = "https://www.shop.example/uaas/users/%s/logout"
        // Sits under uaas/v2 rather than plain uaas, and takes one user argument.
        map["url_login_customertype"] = "https://www.shop.example/uaas/v2/rilfnl/users/%s/customertype"
        // Three registration variants follow, this one and two under uaas; none has markers, and
        // they differ only in path.
        map["url_login_new_registration"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/newAppRegisterUser"
        map["url_login_new_registration_uaas"] = "https://www.shop.example/uaas/newAppRegisterUser"
        map["url_login_new_registration_uaas_newflow"] =
            "https://www.shop.example/uaas/registerUser"
        // No markers; a plain fetch address.
        map["url_login_login_signup_banner"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/appsignuploginbanner"
        //Address URL
        map["url_address_update_address"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/addresses/%s/put"
        // One user argument; fields=FULL is fixed in the stored value. The update entry above and
        // the delete entry below both take user first and address id second.
        map["url_address_address_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/addresses?fields=FULL"
        // Delete is expressed as a /delete path suffix; argument order is user, then address id,
        // matching update_address.
        map["url_address_delete_address"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/addresses/%s/delete"
        // The postal code fills the last path segment, e.g. "400001" yields
        // .../checkPostalCode/400001.
        map["url_address_check_postalcode"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/checkPostalCode/%s"
        // Creation takes only the user; the address data is not part of the address.
        map["url_address_create_address"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/addresses"
        // Two markers: user, then cart id.
        map["url_address_set_deliveryaddress"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/addresses/delivery/put"
        // First marker is the user in the path, second is the consignment code in the query, so
        // swapping them puts the code in the path.
        map["url_address_ex_return_address_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/serviceability/addresses?fields=FULL&consignmentCode=%s"
        // No user marker here: consignment code first, address id second, both in the query.
        map["url_address_ex_return_selected_address"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/fnluser/serviceability/addresses?fields=FULL&consignmentCode=%s&addressId=%s"
        //Cart URL
        map["url_cart_cart_list"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s"
        // Same value as url_cart_merge_cart_id below; the keys are separate, so either can be
        // changed without touching the other.
        map["url_cart_new_cart_id"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts"
        // User then cart id; the same two-marker prefix is shared by cart_list, quickview, coupon
        // list and inventory check.
        map["url_cart_add_to_cart"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/entries"
        // Size variants for one product code; the stockCheck entry further down takes the same
        // single argument.
        map["url_cart_product_size"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/products/sizeVariants/%s"
        map["url_cart_merge_cart_id"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts"
        map["url_cart_quickview_list"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/images"
        // Three markers in order: user, cart id, voucher code.
        map["url_cart_remove_coupon"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/vouchers/%s"
        // Delete and item update both take user, cart id and entry number, and differ only in the
        // last path segment.
        map["url_cart_delete_entries"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/entries/%s/delete"
        map["url_cart_update_entries"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/entries/%s/itemupdate"
        // Coupon listing and applying share the user and cart markers; applying drops the
        // sortedlistofvouchers segment.
        map["url_cart_coupon_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/sortedlistofvouchers"
        map["url_cart_apply_coupon"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/vouchers"
        // Store list and stock check for a cart both take user then cart id.
        map["url_cart_pick_from_store_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/storeNodes"
        map["url_cart_cart_inventory_check"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/checkStock"
        map["url_cart_product_size_auth"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/products/sizeVariants/stockCheck/%s"
        // The single marker is the order value in the query; whatever text the argument turns into
        // is inserted as is.
        map["url_cart_assured_gift_gamification"] =
            "https://www.shop.example/gamification/v1/assured-gifts/game/AssuredGifts?orderValue=%s"
        // Different service path from the other cart entries: one marker for the cart id only, no
        // user.
        map["url_cart_bulk_delete"] = "https://www.shop.example/service/cart/%s/entries/bulk/delete"
        // Both wishlist bulk-move entries take one argument; the newer one sits under a V2 service
        // path.
        map["url_cart_bulk_move_wishlist"] = "https://www.shop.example/wishlist/bulk/add/user/%s"
        map["url_cart_bulk_move_wishlist_new"] = "https://www.shop.example/wishlist/service/bulk/V2/add/%s"
        // One cart-id marker, like bulk_delete.
        map["url_cart_calculate_price_cart"] = "https://www.shop.example/service/cart/%s/calculate-wallet"


        // EDD URL
        map["url_edd_shipping_edd"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/carts/%s/checkServiceableCart?pincode=%s"
        // Four markers in order: product code, postal code, quantity, exchange flag. For example
        // "P1", "110001", 1, false gives
        // productCode=P1&postalCode=110001&quantity=1&isExchange=false. The shipping entry above
        // instead takes user, cart and pincode.
        map["url_edd_product_edd"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/checkDeliveryDetails?productCode=%s&postalCode=%s&quantity=%s&isExchange=%s"
        //Payment URL
        map["url_payment_place_order"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/payment/%s/placeOrder"
        // Payment-engine entries on the main host come first; from pay-now on, the entries use the
        // separate payment host.
        map["url_payment_payment_authtoken"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/payment/getPEOAuthToken"
        map["url_payment_cart_checkout"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/payment/getBeginCheckoutInfo"
        // pay-now is under api/v2, while most other payment-host entries are under api/v1.
        map["url_payment_pay_now"] = "https://payment.services.shop.example/payment-engine/api/v2/payment/pay-now"
        map["url_payment_lp_resend_otp"] =
            "https://payment.services.shop.example/payment-engine/api/v1/loyalty/resend-otp"
        map["url_payment_lp_bulk_stored_card_balance_list"] =
            "https://payment.services.shop.example/payment-engine/api/v1/loyalty/bulk/stored-card-balance-list"
        map["url_payment_lp_balance"] = "https://payment.services.shop.example/payment-engine/api/v1/loyalty/balance"
        map["url_payment_lp_otp"] = "https://payment.services.shop.example/payment-engine/api/v1/callback/loyalty/otp"
        map["url_payment_instruments"] =
            "https://payment.services.shop.example/payment-engine/api/v1/user/payment-instruments/all"
        map["url_payment_transaction_abort"] =
            "https://payment.services.shop.example/payment-engine/api/v1/payment/abort-transaction"
        map["url_payment_upi_redirect"] =
            "https://payment.services.shop.example/payment-engine/api/v1/payment/upi-tenant-redirect"
        // Saved-card listing and instrument deletion share one value; the keys stay separate so
        // each can be changed on its own.
        map["url_payment_saved_card"] =
            "https://payment.services.shop.example/payment-engine/api/v1/user/payment-instruments/stored"
        map["url_payment_delete_instrument"] =
            "https://payment.services.shop.example/payment-engine/api/v1/user/payment-instruments/stored"
        map["url_payment_calculate_price"] =
            "https://payment.services.shop.example/payment-engine/api/v1/service/calculate-price"
        map["url_payment_bin_info"] =
            "https://payment.services.shop.example/payment-engine/api/v1/service/card-information"
        map["url_payment_transaction_status"] =
            "https://payment.services.shop.example/payment-engine/api/v1/payment/status"
        map["url_payment_transaction_get_status"] =
            "https://payment.services.shop.example/payment-engine/api/v1/payment/purchase-transaction/get-status"
        map["url_payment_generate_captcha"] =
            "https://payment.services.shop.example/payment-engine/api/v1/fraud/captcha/generate"
        map["url_payment_validate_captcha"] =
            "https://payment.services.shop.example/payment-engine/api/v1/fraud/captcha/validate"
        map["url_payment_verify_vpa"] =
            "https://payment.services.shop.example/payment-engine/api/v1/service/vpa/validate"
        // A prefix rather than a full endpoint, with no trailing slash, so any path joined onto it
        // needs a leading slash.
        map["url_payment_juspay_base_url"] = "https://payment.services.shop.example/payment-engine/api/v1"
        map["url_payment_fetch_wallets"] =
            "https://payment.services.shop.example/payment-engine/api/v1/user/reliance/wallets"
        // The OTP request and validation pair sits under api/v2 and takes no arguments.
        map["url_payment_send_otp"] =
            "https://payment.services.shop.example/payment-engine/api/v2/service/kiosk/otp/request"
        map["url_payment_validate_otp"] =
            "https://payment.services.shop.example/payment-engine/api/v2/service/kiosk/otp/validation"
        map["url_payment_fetch_emi_plans"] =
            "https://payment.services.shop.example/payment-engine/api/v1/user/payment-instruments/show-emi-plans"
        //Customer Care
        map["url_customercare_item_status"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/itemStatus"
        // Customer-care entries take no markers; any identifiers must go in the request body or be
        // appended by the caller.
        map["url_customercare_create_ticket"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/createticket"
        map["url_customercare_item_status_qa"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/itemDetails"
        map["url_customercare_cc_faq"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/footer"
        map["url_customercare_cc_faq_search"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/searchService/FAQ/search"
        map["url_customercare_createnewticket"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/createnewticket"
        map["url_customercare_ticket_list"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/ticketlist"
        map["url_customercare_complaint_details"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/complaintCardDetails"
        map["url_customercare_complaint_attach"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/uploadattachment"
        map["url_customercare_callmeback_detail"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/callbackservice/requestCall"
        map["url_customercare_submit_callmeback"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/callbackservice/submitCall"
        map["url_customercare_initiate_chat"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/selfcare/initiateChat"
        //Closet
        map["url_closet_product_with_code"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/products/%s?%s"
        // Here the marker comes before the final segment, so the argument is inserted mid-path.
        map["url_closet_wishlist_count"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/%s/cartWishListCount"
        // View-all and add both take one user argument at the end of the path.
        map["url_closet_wishlist_view_all"] = "https://www.shop.example/wishlist/rilfnl/v2/viewall/user/%s"
        map["url_closet_wishlist_add"] = "https://www.shop.example/wishlist/rilfnl/fnladdtowishlist/user/%s"
        // The second marker stands after ?, so it must be a whole encoded query string, for
        // example "productCode=P1".
        map["url_closet_wishlist_remove"] = "https://www.shop.example/wishlist/rilfnl/fnlremovefromwishlist/user/%s?%s"
        map["url_closet_option_codes"] = "https://www.shop.example/wishlist/v2/optionCodes/%s"
        map["url_closet_wishlist_microcart"] = "https://www.shop.example/service/cart/%s/microcart"
        map["url_closet_wishlist_size_chart"] = "https://www.shop.example/sizechart/productLevelSizeGuide"
        //Order
        map["url_order_old_orders_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/orders?fields=BASIC&currentPage=%s&pageSize=10"
        // Three markers: user, active flag and page number; the page size is fixed at 10 in the
        // value. The older list above takes only user and page.
        map["url_order_orders_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/ordersItem?active=%s&currentPage=%s&pageSize=10"
        map["url_order_feedback_url"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/orderConfirmation/feedback"
        // User then order code; FULL fields are fixed.
        map["url_order_order_details"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/orders/%s?fields=FULL"
        // Three markers: user, order code, consignment code.
        map["url_order_return_order_item"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/returnorderitem?orderCode=%s&consignmentCode=%s"
        // Five markers in order: user, order code, consignment code, adId, channelType. Passing
        // only the first three, as for the older entry above, throws
        // MissingFormatArgumentException.
        map["url_order_new_return_order_item"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/returnorderitem?orderCode=%s&consignmentCode=%s&adId=%s&channelType=%s"
        map["url_order_initiate_return"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/initiate-return"
        // Four markers: user, order code, consignment code, invoice number.
        map["url_order_invoice_check"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/invoiceCheck?orderCode=%s&consignmentCode=%s&invoiceNum=%s"
        // Two path markers with no names, so only the caller fixes which id goes first; the two
        // viacom entries below take the same pair.
        map["url_order_cancel_order"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/cancelorderitem/%s/%s"
        map["url_order_new_cancel_order"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/cancelorderitemviacom/%s/%s"
        map["url_order_new_cancel_order_details"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/cancelorderitemviacom/details/%s/%s"
        map["url_order_cancel_reasons"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/cancelorderitemreasons"
        // User then order code, like order_details but under an orderDetails path.
        map["url_order_new_order_details"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/orderDetails/%s?fields=FULL"
        // Two markers in the path before invoicedownload.
        map["url_order_download_invoice"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/orders/%s/%s/invoicedownload"
        // User in the path, pincode in the query.
        map["url_order_drop_at_store_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/dropAtStoreNodes?pincode=%s"
        // One trailing path argument.
        map["url_order_loyalty_point_status"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/payment/loyaltyPointStatus/%s"
        // Only the user marker; the image itself is not part of the address.
        map["url_order_return_upload_image"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/uploadReturnimage"
        map["url_order_imps_request"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/initiateImpsRefundRequest"
        // Same single user marker as initiate_return, with an Update suffix on the path.
        map["url_order_initiate_return_update"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/returns/initiate-returnUpdate"
        // Lives on the payment host although it is keyed in the order group; the one marker is the
        // bank code segment.
        map["url_order_ifsc_check"] = "https://payment.services.shop.example/payment-engine/api/v1/bank/details/%s"
        //HOME PAGE
        map["url_homepage_home_content"] =
            "https://cms-edge.services.shop.example/rilfnlwebservices/v2/rilfnl/payloadReductionLandingPage?pageId=%s&uiel=Mobile"
        // Takes no arguments, unlike home_content above, which needs a page id.
        map["url_homepage_home_cms"] = "https://cms-edge.services.shop.example/storefront/cms/page"
        map["url_homepage_newsletter_subscribe"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/subscribeNewsletter"
        map["url_homepage_nav_menu"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/navigation/navnodes"
        // One user argument in the path.
        map["url_homepage_jio_engage"] = "https://www.shop.example/gamification/v1/user/%s/token"
        map["url_homepage_cms_nav_menu"] = "https://www.shop.example/storefront/cms/navigation"
        map["url_homepage_coupon_promotion"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/couponbonanza?fields=FULL"
        map["url_homepage_buy_coupon_promotion"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/eosscoupons/"
        // Three store-metadata variants differ only by the apiVersion query parameter: none, v2 or
        // v3.
        map["url_homepage_sis_store_cms_meta_data"] = "https://www.shop.example/storefront/cms/stores?tenantId=AJIO"
        map["url_homepage_sis_store_cms_meta_data_v2"] =
            "https://www.shop.example/storefront/cms/stores?tenantId=AJIO&apiVersion=v2"
        map["url_homepage_sis_store_cms_meta_data_v3"] =
            "https://www.shop.example/storefront/cms/stores?tenantId=AJIO&apiVersion=v3"
        // One store id in the query; the nav menu entry below is the same path without a query.
        map["url_homepage_sis_store_info"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/storemetadata?storeId=%s"
        map["url_homepage_sis_nav_menu"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/storemetadata"
        map["url_homepage_sis_store_nav_menu"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/SISStore"
        // The marker fills the uid query value.
        map["url_homepage_bottom_tab"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/cms/component?uid=%s"
        // Latitude first, then longitude. A Double argument is rendered with its toString form,
        // e.g. 19.07 and 72.87 give latitude=19.07&longitude=72.87.
        map["url_homepage_geo_loc"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/geoloc?latitude=%s&longitude=%s"
        // Two markers in the path: catalog id, then category id.
        map["url_homepage_brands_cat"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/catalogs/%s/Online/categories/%s"
        map["url_homepage_luxe_categories"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/newcategoryselection?pageId=firstpageluxemobileapp&uiel=Mobile"
        // In java.util.Formatter, %1s means minimum width 1, not argument 1 (that would be %1$s),
        // so the markers are still filled left to right. "P1,P2", true, false gives
        // productCodes=P1,P2&urgencyDriverEnabled=true&includeOutOfStock=false, and an empty first
        // argument becomes a single space.
        map["url_homepage_products_list_detail"] =
            "https://search-edge.services.shop.example/rilfnlwebservices/v2/rilfnl/searchService/getProductDetails?productCodes=%1s&urgencyDriverEnabled=%2s&includeOutOfStock=%3s"
        // Same value as url_plp_banner_ads_url below; it is on an ad host, not a shop host.
        map["url_homepage_banner_ads_url"] = "https://mercury.ads.example/delivery/mapi.php"
        // PDP
        map["url_pdp_product_detail"] = "https://pdpaggregator-edge.services.shop.example/aggregator/pdp/%s"
        // The v2 recommend entry takes a path argument, while the v3 entry below takes none.
        map["url_pdp_similar_list"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/recommend/%s"
        map["url_pdp_similar_list_2"] = "https://www.shop.example/rilfnlwebservices/v3/rilfnl/recommend"
        // Same value as size_recommendation_v2 further down.
        map["url_pdp_size_recommendation"] = "https://www.shop.example/sizechart/recommendUserSize"
        map["url_pdp_recently_viewed_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/recentlyViewed?productCodes=%s&fields=FULL&format=json"
        // Ten markers: three path segments, then productCode, gender, subCategory, seasonCode,
        // vendorCode, fittingType and styleType in that order. Too few arguments throws
        // MissingFormatArgumentException, and a misplaced one shifts every later field.
        map["url_pdp_size_guide_data"] =
            "https://www.shop.example/sizeguide-v2/app/%s/%s/%s?productCode=%s&gender=%s&subCategory=%s&seasonCode=%s&vendorCode=%s&fittingType=%s&styleType=%s"
        map["url_pdp_uep_get_view"] = "https://uat.shop-internal.example/sizechart/recommendUserSize"
        // One marker placed before the event path.
        map["url_pdp_uep_post_view"] = "https://www.shop.example/uep/eventcapture/webservices/v1/%s/event/PDPViewEvent"
        // Uses the same aggregator host as the product detail entry, and has no marker.
        map["fraud_engine_serviceability"] =
            "https://pdpaggregator-edge.services.shop.example/aggregator/pdp/serviceability"
        map["size_recommendation_v2"] = "https://www.shop.example/sizechart/recommendUserSize"
        // PLP
        map["url_plp_category_product_v3"] =
            "https://search-edge.services.shop.example/rilfnlwebservices/v3/rilfnl/products/category/%s"
        // Differs from the v3 category entry only by the version in its path; both take one
        // category argument.
        map["url_plp_category_product_v4"] =
            "https://search-edge.services.shop.example/rilfnlwebservices/v4/rilfnl/products/category/%s"
        map["url_plp_search_product_v3"] =
            "https://search-edge.services.shop.example/rilfnlwebservices/v3/rilfnl/products/search"
        // The v3 and v4 search entries take no markers, so search terms must be sent some other
        // way.
        map["url_plp_search_product_v4"] =
            "https://search-edge.services.shop.example/rilfnlwebservices/v4/rilfnl/products/search"
        // The search term fills term= without encoding, and max=10 is fixed.
        map["url_plp_search_suggestions"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/products/suggestions/?term=%s&max=10"
        // Fixed query selects the banner content for the android channel; no arguments.
        map["url_plp_new_user_banner"] =
            "https://www.shop.example/storefront/cms/page/static?content=banner&name=plp&channel=android"
        map["url_plp_get_image_upload_url"] =
            "https://www.shop.example/searchservices/api/v1/cloud_storage/object/upload/url"
        // Image search comes in v1 and v2 forms, and the more-results entries below follow the
        // same split.
        map["url_plp_image_search_url"] = "https://www.shop.example/searchservices/api/v1/products/search_by_image"
        map["url_plp_image_search_url_v2"] = "https://www.shop.example/searchservices/api/v2/products/search_by_image"
        map["url_plp_more_image_search_url"] = "https://www.shop.example/searchservices/api/v1/products"
        map["url_plp_more_image_search_url_v2"] = "https://www.shop.example/searchservices/api/v2/products"
        map["url_plp_banner_ads_url"] = "https://mercury.ads.example/delivery/mapi.php"
        // One widget id; the v2 entry below differs only by adding v2 to the path.
        map["url_plp_widget_product"] = "https://www.shop.example/rilfnlwebservices/rilfnl/products/widgets/%s"
        map["url_plp_widget_product_v2"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/products/widgets/%s"
        // MY ACCOUNT
        map["url_my_account_profile_update"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/put"
        // The uaas profile update takes no user marker, unlike the entry above, which takes one.
        map["url_my_account_profile_update_uaas"] = "https://www.shop.example/uaas/users/updateUser/details"
        // One user argument.
        map["url_my_account_mobile_update_new"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/updatemobileno"
        // Both current-profile entries take no arguments, since the path names the current user.
        map["url_my_account_get_profile"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/current"
        map["url_my_account_get_profile_uaas"] = "https://www.shop.example/uaas/users/current"
        // No markers; compare url_login_set_password, which ends in a slash.
        map["url_my_account_reset_password"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/forgottenpasswordtokens/change/password"
        // Fixed query for the account navigation content on android.
        map["url_my_account_account_nav_bar"] =
            "https://www.shop.example/storefront/cms/page/static?content=navigation&name=myaccount&channel=android"
        // OTP request and verify come in plain and uaas forms, and none of the four takes
        // arguments.
        map["url_my_account_access_profile_otp_request"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/editaddress/generateOTP"
        map["url_my_account_access_profile_otp_verify"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/editaddress/verifyOTP"
        map["url_my_account_access_profile_otp_request_uaas"] =
            "https://www.shop.example/uaas/users/editaddress/generateOTP"
        map["url_my_account_access_profile_otp_verify_uaas"] =
            "https://www.shop.example/uaas/users/editaddress/validateOTP"
        // Email verification OTP request and validation, both without markers.
        map["url_my_account_verify_ril_email_otp_request_uaas"] =
            "https://www.shop.example/uaas/users/verifyEmail/generateOTP"
        map["url_my_account_verify_ril_profile_otp_uaas"] =
            "https://www.shop.example/uaas/users/verifyEmail/validateOTP"
        // One user argument.
        map["url_my_account_change_email"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/update-email"
        // One user argument in the path.
        map["url_my_account_gamezop_rewards"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/game/gamezop/rewards"
        // These uaas account entries take no arguments.
        map["url_my_account_cancel_request"] = "https://www.shop.example/uaas/users/updateMobileNumber/cancel"
        map["url_my_account_change_mobile_number_request"] =
            "https://www.shop.example/uaas/users/update/mobileNumber/request"
        map["url_my_account_pancard_verification"] = "https://www.shop.example/uaas/users/verifyTaxPayerId"
        // CREDIT
        map["url_credit_credit_detail"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/creditDetails"
        // AJIO CASH
        map["url_ajio_cash_cash_bonus"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/ajiocash/walletbalance"
        // %1s is a width-1 string conversion, so it takes the first argument like %s; formatting
        // with "u1" yields .../users/u1/ajiocash/txnhistory.
        map["url_ajio_cash_point_history"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%1s/ajiocash/txnhistory"
        // The marker sits between payment/ and the final segment.
        map["url_ajio_cash_earn_point"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/payment/%s/acEligibleEarn"
        // User, then start serial number in the query.
        map["url_ajio_cash_credit_detail_acash"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/creditDetails?startSerialNo=%s"
        // Five markers: user, moneyType, fields, nextPageOffset, transactionLimit.
        map["url_ajio_cash_txn_history"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/users/%s/ajiocash/txnhistoryV2?moneyType=%s&fields=%s&nextPageOffset=%s&transactionLimit=%s"
        // Six markers: user, then five query values: the two page offsets, nextLoad, fields and
        // transactionLimit.
        map["url_ajio_cash_txn_history_v3"] =
            "https://www.shop.example/ajiocash/rilfnl/users/%s/v3/txnHistory?nextRcsPageOffset=%s&nextNtPageOffset=%s&nextLoad=%s&fields=%s&transactionLimit=%s"
        // On the payment host; no arguments.
        map["url_ajio_cash_bank_transfer_status"] =
            "https://payment.services.shop.example/payment-engine/api/v1/refund/bank-transfer-status"
        //OFFER AND COUPON
        map["url_coupon_offer_coupon_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/allOffersCoupon?format=json"
        // Fixed query values; no arguments.
        map["url_coupon_offer_bank_list"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/allActiveBankOffer?uiel=APP&format=json"
        //REFERRAL
        map["url_referral_referral_faq"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/referral/questions?pageLabel=%s"
        // One marker fills userId.
        map["url_referral_referral_wallet_balance"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/referral/referralWalletbalance?userId=%s"
        // No arguments.
        map["url_referral_referral_configs"] =
            "https://www.shop.example/rilfnlwebservices/v2/rilfnl/referral/referralConfigs"
        //FLASH SALE
        map["url_flashsaleapi_getFlashSaleTimeInfo"] =
            "https://flashsale.services.shop.example/flashsale/getSaleTime?channelType=APP"
        // Flash-sale entries carry channelType=APP in the stored value, so callers must not add it
        // again.
        map["url_flashsaleapi_getHomePage"] =
            "https://flashsale.services.shop.example/flashsale/page/home-page?channelType=APP"
        // No arguments.
        map["url_flashsaleapi_getAccessToken"] =
            "https://flashsale.services.shop.example/flashsale/auth/login?channelType=APP"
        // Page number then category; the _2 entry below takes only the page number.
        map["url_flashsaleapi_getProductListPage"] =
            "https://flashsale.services.shop.example/flashsale/page/plp?pageNumber=%s&category=%s&channelType=APP"
        map["url_flashsaleapi_getProductListPage_2"] =
            "https://flashsale.services.shop.example/flashsale/page/plp?pageNumber=%s&channelType=APP"
        // Option code fills the query value.
        map["url_flashsaleapi_getProductDetailsPage"] =
            "https://flashsale.services.shop.example/flashsale/page/pdp?optionCode=%s&channelType=APP"
        // One path argument before the query.
        map["url_flashsaleapi_liveInventory"] =
            "https://flashsale.services.shop.example/flashsale/getLiveInventory/%s?channelType=APP"
        // The only flash-sale entry with no channelType parameter.
        map["url_flashsaleapi_doPurchase"] = "https://flashsale.services.shop.example/flashsale/doPurchase"
        // No arguments.
        map["url_flashsaleapi_getUserAddress"] =
            "https://flashsale.services.shop.example/flashsale/getAddress?channelType=APP"
        // Pincode as a path segment.
        map["url_flashsaleapi_validatePincode"] =
            "https://flashsale.services.shop.example/flashsale/checkPostalCode/%s?channelType=APP"
        // No arguments.
        map["url_flashsaleapi_confirmOrder"] =
            "https://flashsale.services.shop.example/flashsale/confirmOrder?channelType=APP"
        map["url_flashsaleapi_checkServiceability"] =
            "https://flashsale.services.shop-internal.example/flashsale/checkServiceability?channelType=APP"
        //GIFT CARD
        map["url_giftcard_redeem"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/giftCard/redeem"
        // Redeem and balance both take no arguments.
        map["url_giftcard_check_balance"] = "https://www.shop.example/rilfnlwebservices/v2/rilfnl/giftCard/getBalance"
        //REVIEWS
        map["url_ratings_set_ratings"] = "https://www.shop.example/cem/ratings/user"
        // The older ratings entries take no user marker, while the v1 entries below put the user
        // in the path.
        map["url_ratings_unrated_items"] = "https://www.shop.example/cem/unratedItems/user"
        map["url_ratings_submit_sub_ratings"] = "https://www.shop.example/cem/v1/sub-rating/response"
        map["url_ratings_sub_ratings_questions"] = "https://www.shop.example/cem/v1/rating/questions"
        // One user argument before /all.
        map["url_ratings_set_ratings_v1"] = "https://www.shop.example/cem/v1/ratings/user/%s/all"
        // Same value as delete_review_images below; separate keys allow them to diverge.
        map["url_ratings_set_reviews"] = "https://www.shop.example/cem/v1/reviews/user/%s/all"
        map["url_ratings_delete_review_images"] = "https://www.shop.example/cem/v1/reviews/user/%s/all"
        map["url_ratings_unrated_items_v1"] = "https://www.shop.example/cem/v1/unratedItems/user/%s/all"
        map["url_reviews_image_review_list"] = "https://www.shop.example/cem/v1/reviews/images"
        map["url_reviews_text_review_list"] = "https://www.shop.example/cem/v1/reviews"
        // One marker before /all.
        map["url_reviews_review_like"] = "https://www.shop.example/cem/v1/reviews/like/%s/all"
        //Ajio Gram
        map["url_ajiogram_explore_brands"] =
            "https://gram-edge.services.shop.example/common-aggregator/users/%s/brands/explore"
        // Feed v1 and v2 differ only by version segment; the key names v2 as the paginated form.
        map["url_ajiogram_feed"] = "https://gram-edge.services.shop.example/feed-engine/v1/feed"
        map["url_ajiogram_feed_pagination"] = "https://gram-edge.services.shop.example/feed-engine/v2/feed"
        map["url_ajiogram_stories"] = "https://gram-edge.services.shop.example/feed-engine/v1/getstories"
        // User, then brand id.
        map["url_ajiogram_brand_page"] =
            "https://gram-edge.services.shop.example/common-aggregator/users/%s/brand/%s"
        // Uses the search host, unlike the other entries in this group.
        map["url_ajiogram_brands_list"] = "https://search-edge.services.shop.example/rilfnlwebservices/v1/rilfnl/brands"
        // One content id.
        map["url_ajiogram_seen_api"] = "https://gram.shop.example/ses/v1/content/seen/%s"
        // Two markers: the first before /action/, the second at the end.
        map["url_ajiogram_ses_action_api"] = "https://gram.shop.example/ses/v1/%s/action/%s"
        // Same two markers as brand_page, with /posts appended.
        map["url_ajiogram_recent_post"] =
            "https://gram-edge.services.shop.example/common-aggregator/users/%s/brand/%s/posts"
        // One content id.
        map["url_ajiogram_share_content"] = "https://gram.shop.example/ses/v1/content/share/%s"
        // One post id at the end of the path.
        map["url_ajiogram_get_post_details"] = "https://gram-edge.services.shop.example/feed-engine/v1/getPost/%s"
    }
}
