/*
 * Supplies a built-in table of default values for remotely configurable keys, covering feature
 * flags, numeric limits, UI text and endpoint settings. The defaultConfig getter is the only entry
 * point. Each time it is read, it builds a fresh HashMap by putting one key after another and
 * returns it as a read-only Map. Two values come from other members of the same object: the
 * UNISEX_HOME_PAGE_DATA constant and the private flashSaleApiUrls getter, which assembles a JSON
 * text of flash-sale endpoints. No state is kept between calls, so callers may read the table at
 * any time and in any order.
 */
package com.vallelia.ajio.remoteconfig

/**
 * Kotlin object with a single instance. Apart from the compile-time constant, its properties are
 * getters without backing fields, so initializing the object computes nothing.
 */
object ConfigValues {
    /**
     * internal limits readers to the same module. The getter has no backing field, so every read
     * rebuilds and returns a new map. A caller that casts it back to HashMap and mutates it
     * changes only its own copy, and repeated reads in a loop repeat all of the puts.
     */
    internal val defaultConfig: Map<String, Any>
        get() {
            // The local variable shadows the property name, so inside this getter the name refers
            // to the HashMap being filled. HashMap keeps no insertion order, so the order of the
            // puts below matters only where a key is put twice.
            val defaultConfig = HashMap<String, Any>()
            // Each value keeps the runtime type of its literal: unsuffixed numbers become Int,
            // true and false become Boolean, and quoted text becomes String. A reader that casts
            // must use that exact type. The type follows the literal, not the key name; for
            // example, android_smFilterEnable holds Int 0, not false.
            defaultConfig["CACHE_EXPIRATION_TIME"] = 5
            defaultConfig["android_smFilterEnable"] = 0
            defaultConfig["performanceMonitor"] = false
            defaultConfig["pdpBtnText"] = "Add to Bag"
            // This key is put a second time further down with an equal value. The same is true of
            // android_HomePageRecentlyView, cart_coupon_footer, cart_price_drop,
            // pdp_similar_product and closet_price_drop just below. A later put replaces an
            // earlier one, so changing only these first assignments leaves the map's values
            // unchanged.
            defaultConfig["datagrinch_enable"] = false
            defaultConfig["android_HomePageRecentlyView"] = false
            defaultConfig["cart_coupon_footer"] = false
            defaultConfig["cart_price_drop"] = false
            defaultConfig["pdp_similar_product"] = true
            defaultConfig["closet_price_drop"] = false
            defaultConfig["android_plp_visual_size_filter_min_percent"] = 2
            defaultConfig["smGenderPercent"] = 0
            defaultConfig["smProd"] = 0
            defaultConfig["pdp_product_unit_display_control"] = false
            defaultConfig["similar_product_variant"] = ""
            defaultConfig["plp_variant"] = ""
            defaultConfig["url_redirect2"] = ""
            defaultConfig["orderTrackEnable"] = false
            defaultConfig["landingPageBgColor"] = ""
            defaultConfig["android_plp_visual_size_filter_min_item_count"] = 10
            defaultConfig["android_service_error_events_screen_name_shown"] = false
            defaultConfig["android_slp_visual_gender_filter_min_item_count"] = 4
            defaultConfig["codPopupEnable"] = false
            defaultConfig["codHeroMessage"] = ""
            defaultConfig["codOffer1"] = ""
            defaultConfig["codOffer2"] = ""
            defaultConfig["pdpSimilarProductListType"] = 0
            defaultConfig["search_suggestion_explore_offer"] = ""
            // The text holds the HTML entity "&amp;" as literal characters, not a bare ampersand.
            defaultConfig["Prepaid_Text"] =
                "Credit &amp; Debit Cards, Netbanking, Wallets and UPI"
            defaultConfig["android_enableSizeGuideUrl"] = false
            defaultConfig["android_nps_rating_threshold"] = 9
            defaultConfig["ajio_wallet_onboarding_control"] = false
            defaultConfig["ajio_wallet_promo_enable"] = false
            defaultConfig["isDisplayAJIOWalletNewTag"] = true
            defaultConfig["continue_search_on_off"] = true
            defaultConfig["android_enablePaymentEngine"] = true
            defaultConfig["search_history_duration"] = 0
            defaultConfig["lp_timer"] = false
            defaultConfig["SizeRecommendation"] = 0
            defaultConfig["android_gst_pdp_message"] = 0
            defaultConfig["enableKidsCollection"] = true
            defaultConfig["newnotificationCenterEnable"] = true
            defaultConfig["notificationCenterCount"] = 15
            defaultConfig["enableAPPExit"] = false
            defaultConfig["markAsDelivered"] = true
            defaultConfig["price_drop_min_value"] = 100
            defaultConfig["enableIMPS"] = true
            defaultConfig["enable_customer_care"] = true
            defaultConfig["closetCacheEnable"] = true
            defaultConfig["CacheClearanceTime"] = 0
            defaultConfig["enable_advance_filter"] = true
            defaultConfig["enable_rating_dialog"] = true
            defaultConfig["ratingPosition"] = -1
            defaultConfig["rating_later_count"] = 5
            defaultConfig["newCartDesign"] = false
            defaultConfig["enableFB"] = true
            // Second put of datagrinch_enable; because it comes later, this is the assignment
            // whose value the map keeps.
            defaultConfig["datagrinch_enable"] = false
            defaultConfig["updatetitle"] = ""
            defaultConfig["appupdateimageurl"] = ""
            defaultConfig["updatetext"] = ""
            defaultConfig["message"] = ""
            defaultConfig["checkExternalEmployee"] = false
            defaultConfig["checkInternalEmployee"] = false
            defaultConfig["min_versioncode"] = 808
            defaultConfig["current_versioncode"] = 961
            // Stored as one String, not a list: three tokens joined by '|' characters.
            defaultConfig["chopQueryParams"] = "gclid|utm_|_ga"
            defaultConfig["homePageCardPosition"] = 0
            defaultConfig["pdp_expand_capsule"] = true
            defaultConfig["pdp_expand_prod_detail"] = true
            defaultConfig["pdp_expand_shop_look"] = true
            defaultConfig["enable_search_screen_topcategories"] = false
            defaultConfig["android_slp_visual_gender_filter"] = false
            defaultConfig["android_slp_visual_filters_to_show"] = ""
            defaultConfig["SearchAPI_Exp"] = ""
            defaultConfig["AutosuggestionAPI_Exp"] = ""
            // Another repeated key. Like android_HomePageRecentlyView, cart_price_drop,
            // closet_price_drop and pdp_similar_product just below, it puts the same value already
            // put above, so these are the assignments the map keeps.
            defaultConfig["cart_coupon_footer"] = false
            defaultConfig["android_dropAtStoreEnable"] = false
            defaultConfig["feedback_email_id"] = "app_feedback@mail.example"
            defaultConfig["android_dropAtStoreInfoMsg"] = ""
            defaultConfig["android_HomePageRecentlyView"] = false
            defaultConfig["shipping_add_address"] = false
            defaultConfig["cart_price_drop"] = false
            defaultConfig["closet_price_drop"] = false
            defaultConfig["pdp_similar_product"] = true
            defaultConfig["shipping_edd_error_btn_count"] = 1
            defaultConfig["android_download_invoice"] = false
            defaultConfig["android_plp_offer"] = false
            defaultConfig["android_plp_search_exit_feedback"] = false
            defaultConfig["search_categories"] = ""
            defaultConfig["notification_variant"] = ""
            defaultConfig["android_plp_visual_size_filter_max_count"] = 15
            defaultConfig["android_slp_visual_filter_max_count"] = 5
            defaultConfig["enable_ssl_pinning"] = true
            defaultConfig["android_plp_visual_size_filter"] = false
            defaultConfig["internet_check_interval_time"] = 300
            defaultConfig["internet_check_retry_count"] = 3
            defaultConfig["offer_header"] = ""
            defaultConfig["offer_text"] = ""
            defaultConfig["offer_link"] = ""
            defaultConfig["offer_start_time"] = ""
            defaultConfig["offer_end_time"] = ""
            defaultConfig["android_enable_appfeedback"] = false
            defaultConfig["notif_freq_hours"] = 0
            defaultConfig["FIREBASE_PLP_DISABLE_DID_YOU_MEAN_KEY"] = false
            defaultConfig["search_rv_on_off"] = false
            defaultConfig["FIREBASE_ZSR_DISABLE_SUGGESTION_KEY"] = false
            defaultConfig["enablePickupstore"] = false
            defaultConfig["android_closet_card_in_home"] = false
            defaultConfig["android_closet_card_max_click"] = 3
            defaultConfig["android_closet_card_max_days"] = 10
            defaultConfig["pickupAtStoreAvailableMessage"] = ""
            defaultConfig["android_pdp_share_best_price_new"] = false
            defaultConfig["android_pdp_share_price_new"] = false
            defaultConfig["android_pdp_share_coupons_new"] = false
            defaultConfig["android_pdp_utm_content"] = ""
            defaultConfig["android_pdp_utm_campaign"] = ""
            defaultConfig["android_pdp_utm_medium"] = ""
            defaultConfig["android_pdp_utm_source"] = ""
            defaultConfig["android_pdp_utm_term"] = ""
            defaultConfig["android_share_url_generate_short"] = false
            defaultConfig["android_share_url_receive_short"] = false
            defaultConfig["android_pdp_share_url_short"] = false
            defaultConfig["burst_network_cache"] = false
            // One comma-separated String of four lowercase names with no spaces after the commas;
            // it stays a single value here and is not split.
            defaultConfig["android_accept_ssl"] = "bluedart,delhivery,xpressbees,ecomexpress"
            defaultConfig["android_closet_share"] = false
            defaultConfig["cart_inventory_on_off"] = true
            // The only Long in the table. The L suffix makes it a boxed Long, so casting it to Int
            // throws ClassCastException, and casting any of the other numbers to Long fails the
            // same way.
            defaultConfig["NETWORK_CACHE_INTERVAL"] = 30L
            defaultConfig["GA_BYPASS_CATEGORIES"] = "screenInteraction"
            defaultConfig["CC_CHAT"] = false
            defaultConfig["CALL_ME_BACK"] = false
            defaultConfig["loyaltyEnable"] = false
            defaultConfig["faq_search_ui_new"] = true
            defaultConfig["enableDiscountForPdp"] = false
            defaultConfig["discountValForPdp"] = 0
            defaultConfig["ENABLE_OKHTTP"] = true
            defaultConfig["payment_options_ui_ab"] = false
            defaultConfig["payment_trust_marker_enabled"] = false
            defaultConfig["payment_trust_marker_message"] = ""
            defaultConfig["payment_bottom_message_enabled"] = false
            defaultConfig["payment_bottom_message"] = ""
            defaultConfig["locale_gps_enable"] = false
            defaultConfig["locale_gps_perm_duration"] = 5
            defaultConfig["pdp_image_size_chart_enable"] = false
            defaultConfig["pdp_size_chart_position"] = 2
            defaultConfig["imps_enable"] = true
            defaultConfig["codMessage"] = ""
            defaultConfig["isCodMessageEnable"] = false
            defaultConfig["plp_sizes_enable"] = false
            defaultConfig["ENABLE_CHUCK_IMAGES"] = false
            defaultConfig["android_locale_dialog_enable"] = false
            defaultConfig["enable_locale"] = false
            defaultConfig["android_landing_page_redirect"] = ""
            defaultConfig["pdp_view_pager_page_offset"] = 2
            defaultConfig["flash_sale_enabled"] = false
            defaultConfig["flash_sale_navigation_timer_activation"] = 60
            defaultConfig["flash_sale_address_min_static_delay"] = 2
            defaultConfig["flash_sale_address_max_static_delay"] = 25
            defaultConfig["flash_sale_address_selection_time_out"] = 300
            defaultConfig["flash_sale_stock_threshold"] = 20
            // Not a literal: the value is the JSON text built by the flashSaleApiUrls getter at
            // the moment of this read. That JSON's top-level object also has a key named
            // flashsaleapi, so a parser of this value must step into that inner object to reach
            // the environment blocks.
            defaultConfig["flashsaleapi"] = flashSaleApiUrls
            defaultConfig["flash_sale_time_info_fallback"] = ""
            defaultConfig["Home_Chevron_Enabled"] = false
            defaultConfig["flash_sale_redirect_title"] = "Flash Sale Alert"
            // The \n is a Kotlin escape, so the stored text has a real line break between its two
            // sentences.
            defaultConfig["flash_sale_redirect_description"] =
                "The flash sale is about to start.\nGet great products at exciting prices."
            defaultConfig["flash_sale_redirect_cta_title"] = "GO TO FLASH SALE"
            defaultConfig["return_exchange_message_enable"] = false
            defaultConfig["return_exchange_info_dialog_message"] = ""
            defaultConfig["dod_start_end_time"] = ""
            // The two spaces on each side of every '|' are kept verbatim in the value.
            defaultConfig["revamp_cart_qa_text"] =
                "Assured Quality  |  100% Handpicked  |  Easy Exchange"
            defaultConfig["plp_page_size"] = 25
            defaultConfig["cc_email_enable"] = true
            defaultConfig["cc_helpline_enable"] = true
            defaultConfig["zero_search_result_switch_enable"] = false
            defaultConfig["selfcarekeys"] = ""
            defaultConfig["flag_store_switch"] = false
            defaultConfig["hambuger_store_switch_enable"] = false
            // Holds two entries separated by '#'. In each entry, ':' divides a leading label from
            // a detail, and both entries here share the same leading label.
            defaultConfig["wrong_product_reason"] =
                "Wrong Item Shipped:Wrong Color Delivered#Wrong Item Shipped:Delivered wrong size"
            defaultConfig["luxe_enable"] = false
            defaultConfig["enable_UUID_Curated"] = false
            defaultConfig["enable_UUID_Category"] = false
            defaultConfig["enable_UUID_search"] = false
            defaultConfig["enable_glide_cache_clear"] = false
            // Reads the constant declared below. As a compile-time constant it is inlined here, so
            // editing UNISEX_HOME_PAGE_DATA changes this default together with every other use of
            // that constant.
            defaultConfig["unisex_home_page_id"] = UNISEX_HOME_PAGE_DATA
            defaultConfig["enable_mark_as_delivered"] = false
            defaultConfig["Selfcare_Complaint_Card_reopened"] = false
            defaultConfig["rcs_fraud_threshold_value"] = 500
            defaultConfig["enableR1Points"] = false
            defaultConfig["android_response_json_parsing_enable"] = false
            defaultConfig["android_5xx_response_convert_to_json"] = false
            defaultConfig["luxe_brand_category_menu"] = false
            defaultConfig["enableIfscValidation"] = false
            defaultConfig["ifsc_validation_url"] =
                "https://www.rbi.org.in/Scripts/IFSCMICRDetails.aspx"
            // Returns the filled HashMap typed as Map, so callers see an interface without put. It
            // holds one entry per distinct key, so each repeated key counts once.
            return defaultConfig
        }

    /**
     * Public compile-time String constant, so other code can use this path directly as well as
     * through the unisex_home_page_id entry.
     */
    const val UNISEX_HOME_PAGE_DATA = "/shop/ajio"

    /**
     * Private getter with no backing field that concatenates its pieces into one JSON object text
     * on each read. Inside flashsaleapi sit three environment blocks, each with the same ten
     * endpoint keys, and the second and third blocks hold identical URLs. The %s markers are
     * format placeholders left for later filling. For example, getProductListPage takes two in
     * order, page number then category, while validatePincode and liveInventory each take one in
     * the path. doPurchase is the only URL without a channelType query parameter.
     */
    private val flashSaleApiUrls: String
        get() = "{" +
                "  \"flashsaleapi\": {" +
                "    \"wwwajiocomflashsaleapi\": {" +
                "      \"getHomePage\": \"https://flashsale.shop.example/flashsale/page/home-page?channelType=APP\"," +
                "      \"getProductListPage\": \"https://flashsale.shop.example/flashsale/page/plp?pageNumber=%s&category=%s&channelType=APP\"," +
                "      \"getProductDetailsPage\": \"https://flashsale.shop.example/flashsale/page/pdp?optionCode=%s&channelType=APP\"," +
                "      \"getFlashSaleTimeInfo\": \"https://flashsale.shop.example/flashsale/getSaleTime?channelType=APP\"," +
                "      \"getAccessToken\": \"https://flashsale.shop.example/flashsale/auth/login?channelType=APP\"," +
                "      \"getUserAddress\": \"https://flashsale.shop.example/flashsale/getAddress?channelType=APP\"," +
                "      \"confirmOrder\": \"https://flashsale.shop.example/flashsale/confirmOrder?channelType=APP\"," +
                "      \"doPurchase\": \"https://flashsale.shop.example/flashsale/doPurchase\"," +
                "      \"validatePincode\": \"https://flashsale.shop.example/flashsale/checkPostalCode/%s?channelType=APP\"," +
                "      \"liveInventory\": \"https://flashsale.shop.example/flashsale/getLiveInventory/%s?channelType=APP\"" +
                "    }," +
                "    \"uatajiorilcomflashsaleapi\": {" +
                "      \"getHomePage\": \"https://flashsale-uat.shop.example/flashsale/page/home-page?channelType=APP\"," +
                "      \"getProductListPage\": \"https://flashsale-uat.shop.example/flashsale/page/plp?pageNumber=%s&category=%s&channelType=APP\"," +
                "      \"getProductDetailsPage\": \"https://flashsale-uat.shop.example/flashsale/page/pdp?optionCode=%s&channelType=APP\"," +
                "      \"getFlashSaleTimeInfo\": \"https://flashsale-uat.shop.example/flashsale/getSaleTime?channelType=APP\"," +
                "      \"getAccessToken\": \"https://flashsale-uat.shop.example/flashsale/auth/login?channelType=APP\"," +
                "      \"getUserAddress\": \"https://flashsale-uat.shop.example/flashsale/getAddress?channelType=APP\"," +
                "      \"confirmOrder\": \"https://flashsale-uat.shop.example/flashsale/confirmOrder?channelType=APP\"," +
                "      \"doPurchase\": \"https://flashsale-uat.shop.example/flashsale/doPurchase\"," +
                "      \"validatePincode\": \"https://flashsale-uat.shop.example/flashsale/checkPostalCode/%s?channelType=APP\"," +
                "      \"liveInventory\": \"https://flashsale-uat.shop.example/flashsale/getLiveInventory/%s?channelType=APP\"" +
                "    }," +
                "    \"uat2ajiorilcomflashsaleapi\": {" +
                "      \"getHomePage\": \"https://flashsale-uat.shop.example/flashsale/page/home-page?channelType=APP\"," +
                "      \"getProductListPage\": \"https://flashsale-uat.shop.example/flashsale/page/plp?pageNumber=%s&category=%s&channelType=APP\"," +
                "      \"getProductDetailsPage\": \"https://flashsale-uat.shop.example/flashsale/page/pdp?optionCode=%s&channelType=APP\"," +
                "      \"getFlashSaleTimeInfo\": \"https://flashsale-uat.shop.example/flashsale/getSaleTime?channelType=APP\"," +
                "      \"getAccessToken\": \"https://flashsale-uat.shop.example/flashsale/auth/login?channelType=APP\"," +
                "      \"getUserAddress\": \"https://flashsale-uat.shop.example/flashsale/getAddress?channelType=APP\"," +
                "      \"confirmOrder\": \"https://flashsale-uat.shop.example/flashsale/confirmOrder?channelType=APP\"," +
                "      \"doPurchase\": \"https://flashsale-uat.shop.example/flashsale/doPurchase\"," +
                "      \"validatePincode\": \"https://flashsale-uat.shop.example/flashsale/checkPostalCode/%s?channelType=APP\"," +
                "      \"liveInventory\": \"https://flashsale-uat.shop.example/flashsale/getLiveInventory/%s?channelType=APP\"" +
                "    }" +
                "  }" +
                "}"
}
