package com.vallelia.ajio;

public final class R {

    public static final class anim {
        public static int activity_slide_down = 0x7f01000c;
        public static int activity_slide_up = 0x7f01000d;
        public static int activity_stay = 0x7f01000e;
        public static int alpha_anim = 0x7f01000f;
        public static int anim_plp_peek_enter = 0x7f010010;
        public static int anim_plp_peek_exit = 0x7f010011;
        public static int anim_similar_slide_down = 0x7f010012;
        public static int anim_similar_slide_down_text = 0x7f010013;
        public static int category_slide_down = 0x7f010020;
        public static int category_slide_in_left = 0x7f010021;
        public static int category_slide_out_right = 0x7f010022;
        public static int category_slide_up = 0x7f010023;
        public static int cc_slide_down = 0x7f010024;
        public static int cc_slide_out = 0x7f010025;
        public static int cc_slide_up = 0x7f010026;
        public static int down_from_top = 0x7f01002c;
        public static int enter_from_left = 0x7f01002e;
        public static int enter_from_right = 0x7f01002f;
        public static int enter_from_right_with_opaque = 0x7f010030;
        public static int enter_from_right_withoutalpha = 0x7f010031;
        public static int exit_to_left = 0x7f010032;
        public static int exit_to_left_withoutalpha = 0x7f010033;
        public static int exit_to_right = 0x7f010034;
        public static int exit_to_right_with_opaque = 0x7f010035;
        public static int fade_in = 0x7f010036;
        public static int fade_in_similar_view = 0x7f010038;
        public static int fade_out = 0x7f010039;
        public static int fade_transaction_anim = 0x7f01003b;
        public static int layout_anim_recycler_items = 0x7f010044;
        public static int layout_animation_right_to_left = 0x7f010045;
        public static int layout_similar_animation_slide_down = 0x7f010046;
        public static int left_from_right = 0x7f010047;
        public static int login_anim = 0x7f010048;
        public static int nav_category_slide_left = 0x7f01004c;
        public static int nav_category_slide_right = 0x7f01004d;
        public static int payment_balance_pop_in_anim = 0x7f01004f;
        public static int payment_balance_pop_out_anim = 0x7f010050;
        public static int pdp_size_slide_in = 0x7f010051;
        public static int pdp_size_slide_out = 0x7f010052;
        public static int right_from_left = 0x7f010053;
        public static int scanner_barcode = 0x7f010057;
        public static int slide_in_bottom = 0x7f01005a;
        public static int slide_in_bottom_new = 0x7f01005b;
        public static int slide_in_left = 0x7f01005c;
        public static int slide_in_right = 0x7f01005d;
        public static int slide_in_top = 0x7f01005e;
        public static int slide_out_bottom = 0x7f01005f;
        public static int slide_out_left = 0x7f010060;
        public static int slide_out_right = 0x7f010061;
        public static int slide_out_top = 0x7f010062;
        public static int up_from_bottom = 0x7f010063;
        public static int zoom_in = 0x7f010064;
        public static int zoom_out = 0x7f010065;
        public static int prime_radion_shake = 0x7f010066;
        public static int slide_down = 0x7f010067;
        public static int slide_in_left_600 = 0x7f010068;
        public static int slide_in_right_600 = 0x7f010069;
        public static int slide_out_left_600 = 0x7f01006a;
        public static int slide_out_right_600 = 0x7f01006b;
        public static int slide_up = 0x7f01006c;
        public static int wobble = 0x7f01006d;
    }

    public static final class animator {
        public static int appbar_elevation_off = 0x7f020000;
        public static int fading_pulse = 0x7f020004;
    }

    public static final class array {
        public static int ajio_base_urls = 0x7f030000;
        public static int baseURLOptions = 0x7f030001;
        public static int baseURLValues = 0x7f030002;
        public static int catalogOptions = 0x7f030003;
        public static int catalogValues = 0x7f030004;
        public static int closet_array = 0x7f030005;
        public static int com_google_android_gms_fonts_certs = 0x7f030006;
        public static int com_google_android_gms_fonts_certs_dev = 0x7f030007;
        public static int com_google_android_gms_fonts_certs_prod = 0x7f030008;
        public static int fast_checkout_array = 0x7f03000a;
        public static int feedbackCategories = 0x7f03000b;
        public static int languageOptions = 0x7f03000c;
        public static int languageValues = 0x7f03000d;
        public static int personalise_array = 0x7f03000e;
        public static int preloaded_fonts = 0x7f03000f;
        public static int product_tag_missing_spinner_values = 0x7f030010;
        public static int regex_hybris_product = 0x7f030011;
        public static int reply_entries = 0x7f030012;
        public static int reply_values = 0x7f030013;
        public static int social_array = 0x7f030014;
        public static int sort_reviews = 0x7f030015;
        public static int ui_components_spinner = 0x7f030016;
        public static int user_group_array = 0x7f030017;
        public static int user_status_array = 0x7f030018;
        public static int user_type_array = 0x7f030019;
        public static int validColorList = 0x7f03001a;
    }

    public static final class attr {
        public static int accent_color_22 = 0x7f040002;
        public static int accent_color_4 = 0x7f040003;
        public static int account_cash_info_amount_color = 0x7f040004;
        public static int account_cash_info_type_color = 0x7f040005;
        public static int account_edit_text_color = 0x7f040006;
        public static int account_email_phone_text_color = 0x7f040007;
        public static int account_item_arrow_drawable = 0x7f040008;
        public static int account_item_badge_bg_color = 0x7f040009;
        public static int account_item_badge_text_color = 0x7f04000a;
        public static int account_item_bg_color = 0x7f04000b;
        public static int account_item_sub_title_color = 0x7f04000c;
        public static int account_item_title_color = 0x7f04000d;
        public static int account_logout_button_bg_drawable = 0x7f04000e;
        public static int account_logout_button_text_color = 0x7f04000f;
        public static int account_name_initials_text_color = 0x7f040010;
        public static int account_name_text_color = 0x7f040011;
        public static int account_page_bg_color = 0x7f040012;
        public static int account_profile_bg_drawable = 0x7f040013;
        public static int account_profile_icon = 0x7f040014;
        public static int ajioButton = 0x7f040040;
        public static int ajioEditText = 0x7f040041;
        public static int ajioTextView = 0x7f040043;
        public static int animateContainer = 0x7f040058;
        public static int animationDuration = 0x7f04005b;
        public static int bg_color_accent_2 = 0x7f040092;
        public static int bg_color_accent_3 = 0x7f040093;
        public static int bottom_sheet_bg = 0x7f04009e;
        public static int bottom_sheet_text_color = 0x7f04009f;
        public static int cart_added_text_color = 0x7f0400cf;
        public static int cart_oos_text_color = 0x7f0400d0;
        public static int centered = 0x7f0400d1;
        public static int civ_border = 0x7f0400fe;
        public static int civ_border_color = 0x7f0400ff;
        public static int civ_border_color_direction = 0x7f040100;
        public static int civ_border_color_end = 0x7f040101;
        public static int civ_border_color_start = 0x7f040102;
        public static int civ_border_width = 0x7f040103;
        public static int civ_circle_color = 0x7f040104;
        public static int civ_circle_color_direction = 0x7f040105;
        public static int civ_circle_color_end = 0x7f040106;
        public static int civ_circle_color_start = 0x7f040107;
        public static int civ_shadow = 0x7f040108;
        public static int civ_shadow_color = 0x7f040109;
        public static int civ_shadow_gravity = 0x7f04010a;
        public static int civ_shadow_radius = 0x7f04010b;
        public static int clock_drawable = 0x7f040113;
        public static int color_view_height = 0x7f04013a;
        public static int content = 0x7f040151;
        public static int contentContainer = 0x7f040153;
        public static int coupon_code_bg = 0x7f04017b;
        public static int displaymode = 0x7f0401a7;
        public static int edd_cod = 0x7f0401cd;
        public static int edd_delivery = 0x7f0401ce;
        public static int edd_error_msg = 0x7f0401cf;
        public static int edd_pin_code_bg = 0x7f0401d0;
        public static int extraRadius = 0x7f040206;
        public static int facet_back_icon = 0x7f04020e;
        public static int facet_done_bg_disabled_color = 0x7f04020f;
        public static int facet_done_text_color = 0x7f040210;
        public static int facet_edit_search_icon = 0x7f040211;
        public static int facet_edit_text_color = 0x7f040212;
        public static int facet_forward_icon = 0x7f040213;
        public static int facet_more_filter_bg = 0x7f040214;
        public static int facet_more_filter_text_color = 0x7f040215;
        public static int fillColor = 0x7f04021c;
        public static int filter_accent_21 = 0x7f04021d;
        public static int fontAllCaps = 0x7f040239;
        public static int fontColor = 0x7f04023a;
        public static int fontFamily = 0x7f04023b;
        public static int fontPath = 0x7f04023c;
        public static int fontSize = 0x7f040244;
        public static int fontText = 0x7f040246;
        public static int footer_cart = 0x7f040249;
        public static int footer_cart_added = 0x7f04024a;
        public static int footer_cart_oos = 0x7f04024b;
        public static int footer_cart_oos_bg_color = 0x7f04024c;
        public static int footer_icon_solid = 0x7f04024d;
        public static int footer_icon_stroke = 0x7f04024e;
        public static int footer_layout = 0x7f04024f;
        public static int footer_wishlist = 0x7f040250;
        public static int footer_wishlist_liked = 0x7f040251;
        public static int handle = 0x7f04025d;
        public static int header_layout = 0x7f04025f;
        public static int hlv_absHListViewStyle = 0x7f04026f;
        public static int hlv_expandableListViewStyle = 0x7f040270;
        public static int hlv_listPreferredItemWidth = 0x7f040271;
        public static int hlv_listViewStyle = 0x7f040272;
        public static int ic_bank_offer = 0x7f040277;
        public static int ic_cancel = 0x7f040278;
        public static int ic_cart = 0x7f040279;
        public static int ic_clear_edit_text = 0x7f04027a;
        public static int ic_facet_done = 0x7f04027b;
        public static int ic_fleek_invite_bg = 0x7f04027c;
        public static int ic_fleek_similar_to = 0x7f04027d;
        public static int ic_fleek_size_pdp = 0x7f04027e;
        public static int ic_forward = 0x7f04027f;
        public static int ic_recent_search_delete = 0x7f040280;
        public static int ic_search = 0x7f040281;
        public static int ic_wishlist = 0x7f040282;
        public static int invite_referral_image = 0x7f0402a4;
        public static int invite_text_color = 0x7f0402a5;
        public static int isStroke = 0x7f0402a9;
        public static int leftDrawableHeight = 0x7f040321;
        public static int leftDrawableReference = 0x7f040322;
        public static int leftDrawableRightPadding = 0x7f040323;
        public static int leftDrawableWidth = 0x7f040324;
        public static int lineColor = 0x7f040328;
        public static int lineMode = 0x7f04032a;
        public static int lineThickness = 0x7f04032c;
        public static int midDistance = 0x7f040382;
        public static int offer_stroke = 0x7f0403be;
        public static int offer_timer_bg = 0x7f0403bf;
        public static int offer_timer_drawable = 0x7f0403c0;
        public static int offer_timer_text_color = 0x7f0403c1;
        public static int pageColor = 0x7f0403d5;
        public static int pdp_bank_offer_bottom_sheet_bg_color = 0x7f0403e4;
        public static int pdp_bank_offer_button = 0x7f0403e5;
        public static int pdp_color_selection_border = 0x7f0403e6;
        public static int pdp_free_delivery_color = 0x7f0403e7;
        public static int pdp_header_icon_bg_color = 0x7f0403e8;
        public static int pdp_offer_price_text = 0x7f0403e9;
        public static int pin_code_text_color = 0x7f0403f1;
        public static int plp_bg = 0x7f0403fd;
        public static int plp_color_accent_1 = 0x7f0403fe;
        public static int plp_color_accent_2 = 0x7f0403ff;
        public static int plp_discount = 0x7f040400;
        public static int plp_discount_percentage = 0x7f040401;
        public static int plp_filter = 0x7f040402;
        public static int plp_filter_back = 0x7f040403;
        public static int plp_filter_badge = 0x7f040404;
        public static int plp_filter_badge_bottom = 0x7f040405;
        public static int plp_filter_badge_size = 0x7f040406;
        public static int plp_filter_badge_start = 0x7f040407;
        public static int plp_footer_bg_color = 0x7f040408;
        public static int plp_footer_text_color = 0x7f040409;
        public static int plp_listing_price = 0x7f04040a;
        public static int plp_mrp = 0x7f04040b;
        public static int plp_offer_drawable = 0x7f04040c;
        public static int plp_product_bg = 0x7f04040d;
        public static int plp_product_desc = 0x7f04040e;
        public static int plp_product_title = 0x7f04040f;
        public static int plp_shimmer_color_1 = 0x7f040410;
        public static int plp_shimmer_color_2 = 0x7f040411;
        public static int plp_size_chip_stroke = 0x7f040412;
        public static int plp_sort = 0x7f040413;
        public static int product_detail_divider_color = 0x7f040435;
        public static int progressCount = 0x7f040438;
        public static int rating_count = 0x7f040444;
        public static int rating_customer_opinion = 0x7f040445;
        public static int rating_divider = 0x7f040446;
        public static int rating_empty = 0x7f040447;
        public static int rating_filled = 0x7f040448;
        public static int rating_ic_error = 0x7f040449;
        public static int rating_percentage_bold = 0x7f04044a;
        public static int rating_progress_bar = 0x7f04044b;
        public static int rating_small_star = 0x7f04044c;
        public static int rating_star_green = 0x7f04044d;
        public static int rating_view_more = 0x7f04044e;
        public static int rating_view_more_lees = 0x7f04044f;
        public static int ratings_bottomsheet_bg = 0x7f040450;
        public static int ratings_bottomsheet_product_name_bg = 0x7f040451;
        public static int ratings_bottomsheet_questions_text_color = 0x7f040452;
        public static int ratings_bottomsheet_skip_btn_bg = 0x7f040453;
        public static int ratings_bottomsheet_skip_text_color = 0x7f040454;
        public static int ratings_bottomsheet_submit_btn_bg = 0x7f040455;
        public static int ratings_bottomsheet_submit_text_color = 0x7f040456;
        public static int ratings_product_description = 0x7f040457;
        public static int ratings_product_name = 0x7f040458;
        public static int ratings_response_select_bg = 0x7f040459;
        public static int ratings_response_select_text_color = 0x7f04045a;
        public static int ratings_response_unselect_bg = 0x7f04045b;
        public static int ratings_response_unselect_text_color = 0x7f04045c;
        public static int recent_search_text_color = 0x7f040462;
        public static int return_text_color = 0x7f04046b;
        public static int rightDrawableHeight = 0x7f04046d;
        public static int rightDrawableLeftPadding = 0x7f04046e;
        public static int rightDrawableReference = 0x7f04046f;
        public static int rightDrawableWidth = 0x7f040470;
        public static int rounded_bottomsheet_ratings = 0x7f040476;
        public static int search_card_stroke_color = 0x7f04049f;
        public static int search_divider = 0x7f0404a0;
        public static int search_edit_color = 0x7f0404a1;
        public static int search_store_secondary_text_color = 0x7f0404a2;
        public static int search_suggestion_color = 0x7f0404a3;
        public static int search_suggestion_divider_color = 0x7f0404a4;
        public static int search_suggestion_tint_color = 0x7f0404a5;
        public static int search_tint_back_button = 0x7f0404a6;
        public static int search_toolbar_bg = 0x7f0404a7;
        public static int secondary_button_solid = 0x7f0404ab;
        public static int secondary_button_stroke = 0x7f0404ac;
        public static int selectedColor = 0x7f0404b8;
        public static int size_chip_default = 0x7f0404f5;
        public static int size_chip_default_text_color = 0x7f0404f6;
        public static int size_chip_highlighted = 0x7f0404f7;
        public static int size_chip_highlighted_text_color = 0x7f0404f8;
        public static int size_chip_oos = 0x7f0404f9;
        public static int size_chip_oos_strike_color = 0x7f0404fa;
        public static int size_chip_oos_text_color = 0x7f0404fb;
        public static int size_chip_selected = 0x7f0404fc;
        public static int size_chip_selected_text_color = 0x7f0404fd;
        public static int size_info_bg_color = 0x7f0404fe;
        public static int size_info_icon = 0x7f0404ff;
        public static int size_info_triangle = 0x7f040500;
        public static int size_stroke_color_selected = 0x7f040501;
        public static int size_text_color = 0x7f040502;
        public static int size_text_header_bg = 0x7f040503;
        public static int snap = 0x7f040508;
        public static int sort_solid_selected = 0x7f040509;
        public static int sort_solid_unselected = 0x7f04050a;
        public static int sort_stroke = 0x7f04050b;
        public static int startingToolbarNavigationSetup = 0x7f040533;
        public static int statusBarColor = 0x7f04053b;
        public static int strokeColor = 0x7f04053e;
        public static int strokeWidth = 0x7f04053f;
        public static int themed_secondary_button_bg = 0x7f0405a7;
        public static int themed_secondary_button_text_color = 0x7f0405a8;
        public static int titleDisplayMode = 0x7f0405c0;
        public static int toUnderline = 0x7f0405cc;
        public static int tool_bar_sub_title = 0x7f0405cd;
        public static int tool_bar_title = 0x7f0405ce;
        public static int totalBackground = 0x7f0405d9;
        public static int unselectedColor = 0x7f0405f4;
        public static int vpiCirclePageIndicatorStyle = 0x7f040609;
        public static int vpiradius = 0x7f04060a;
        public static int progressBarStyleHorizontal = 0x7f04060b;
        public static int webViewStyle = 0x7f04060c;
    }

    public static final class bool {
        public static int default_circle_indicator_centered = 0x7f050004;
        public static int default_circle_indicator_snap = 0x7f050005;
        public static int nfc_read_only = 0x7f05000b;
        public static int nfc_write_enabled = 0x7f05000c;
    }

    public static final class color {
        public static int accent_color_1 = 2131099673;
        public static int accent_color_FFA5A5A5 = 2131099710;
        public static int accent_color_10 = 2131099674;
        public static int accent_color_10_50_alpha = 2131099675;
        public static int accent_color_10_b3 = 2131099676;
        public static int accent_color_11 = 2131099677;
        public static int accent_color_12 = 2131099678;
        public static int accent_color_13 = 2131099679;
        public static int accent_color_14 = 2131099680;
        public static int accent_color_15 = 2131099681;
        public static int accent_color_16 = 2131099682;
        public static int accent_color_17 = 2131099683;
        public static int accent_color_17_alpha_1a = 2131099684;
        public static int accent_color_18 = 2131099685;
        public static int accent_color_18_b3 = 2131099686;
        public static int accent_color_19 = 2131099687;
        public static int accent_color_2 = 2131099688;
        public static int accent_color_20 = 2131099689;
        public static int accent_color_21 = 2131099690;
        public static int accent_color_22 = 2131099691;
        public static int accent_color_23 = 2131099692;
        public static int accent_color_24 = 2131099693;
        public static int accent_color_25 = 2131099694;
        public static int accent_color_26 = 2131099695;
        public static int accent_color_27 = 2131099696;
        public static int accent_color_28 = 2131099697;
        public static int accent_color_29 = 2131099698;
        public static int accent_color_3 = 2131099699;
        public static int accent_color_30 = 2131099700;
        public static int accent_color_31 = 2131099701;
        public static int accent_color_32 = 2131099702;
        public static int accent_color_4 = 2131099703;
        public static int accent_color_5 = 2131099704;
        public static int accent_color_50 = 2131099705;
        public static int accent_color_6 = 2131099706;
        public static int accent_color_7 = 2131099707;
        public static int accent_color_8 = 2131099708;
        public static int accent_color_9 = 2131099709;
        public static int add_address_hint_color = 2131099713;
        public static int add_address_input_colorhint = 2131099714;
        public static int add_address_textColorHighlight = 2131099715;
        public static int add_address_text_color = 2131099716;
        public static int address_confirm_btn_text = 2131099717;
        public static int address_reset_luxe_text_color = 2131099718;
        public static int address_reset_revamp_text_color = 2131099719;
        public static int ajioColorAccent = 2131099720;
        public static int ajioColorPrimary = 2131099721;
        public static int ajioColorPrimaryDark = 2131099722;
        public static int ajioColorSecondary = 2131099723;
        public static int ajioWindowBackground = 2131099724;
        public static int ajioWindowTranslucentBackground = 2131099725;
        public static int ajio_bg_color_2 = 2131099726;
        public static int ajio_color = 2131099727;
        public static int ajio_color_light = 2131099728;
        public static int applied_bg = 2131099732;
        public static int applied_bg_opacity_10 = 2131099733;
        public static int bgActionBarActionMode = 2131099738;
        public static int bgActionBarItemPressed = 2131099739;
        public static int bgActionBarSplit = 2131099740;
        public static int bgHeader = 2131099741;
        public static int bgMain = 2131099742;
        public static int bgMainList = 2131099743;
        public static int bg_color_accent_2 = 2131099744;
        public static int bg_color_accent_3 = 2131099745;
        public static int black = 2131099746;
        public static int black_overlay = 2131099747;
        public static int blackish = 2131099749;
        public static int blue = 2131099750;
        public static int body_bg = 2131099752;
        public static int body_text = 2131099753;
        public static int bonanza_black = 2131099754;
        public static int bonanza_gradient_end = 2131099755;
        public static int bonanza_gradient_start = 2131099756;
        public static int bonanza_sale_bg = 2131099757;
        public static int bonanza_text_light_grey = 2131099758;
        public static int brand_color_1 = 2131099759;
        public static int brand_color_2 = 2131099760;
        public static int brown = 2131099767;
        public static int brownish_grey = 2131099768;
        public static int btnMainBorder = 2131099773;
        public static int btnMainDisabledGradient1 = 2131099774;
        public static int btnMainDisabledGradient2 = 2131099775;
        public static int btnMainGradient1 = 2131099776;
        public static int btnMainGradient2 = 2131099777;
        public static int btnMainPressedGradient1 = 2131099778;
        public static int btnMainPressedGradient2 = 2131099779;
        public static int button_bg = 2131099780;
        public static int button_light_gray = 2131099782;
        public static int button_text = 2131099785;
        public static int c9c9c9 = 2131099786;
        public static int card_background = 2131099789;
        public static int card_border_color = 2131099790;
        public static int cart_highlighted_color = 2131099795;
        public static int cart_screen_header = 2131099796;
        public static int cart_unhighlighted_color = 2131099797;
        public static int category_bg_end_color = 2131099798;
        public static int category_bg_start_color = 2131099799;
        public static int category_txt_color = 2131099800;
        public static int cc_duplicate_alert_bg = 2131099801;
        public static int cc_itemdetail_tv = 2131099802;
        public static int cc_raise_alert_bg = 2131099803;
        public static int cc_status_green = 2131099804;
        public static int cc_status_red = 2131099805;
        public static int change_pincode_tv = 2131099806;
        public static int colorAccent = 2131099831;
        public static int colorPrimary = 2131099832;
        public static int colorPrimaryDark = 2131099833;
        public static int color_01b14b = 2131099834;
        public static int color_060c10 = 2131099835;
        public static int color_0xFF121212 = 2131099836;
        public static int color_101010 = 2131099837;
        public static int color_121212 = 2131099838;
        public static int color_13191C = 2131099839;
        public static int color_1478A9 = 2131099840;
        public static int color_176d93 = 2131099841;
        public static int color_202020 = 2131099842;
        public static int color_212629 = 2131099843;
        public static int color_254153 = 2131099844;
        public static int color_254153_50 = 2131099845;
        public static int color_297c7c7c = 2131099846;
        public static int color_2E343A = 2131099847;
        public static int color_2E3B43 = 2131099848;
        public static int color_2F4254 = 2131099849;
        public static int color_2bbf76 = 2131099850;
        public static int color_2c4152 = 2131099851;
        public static int color_2e4151 = 2131099852;
        public static int color_2e4151_30 = 2131099853;
        public static int color_333333 = 2131099854;
        public static int color_333333_alpha_50 = 2131099855;
        public static int color_39b54a = 2131099856;
        public static int color_3ab649 = 2131099857;
        public static int color_424648 = 2131099858;
        public static int color_494991 = 2131099859;
        public static int color_4A4A4A = 2131099860;
        public static int color_4B4F52 = 2131099861;
        public static int color_4D747474 = 2131099862;
        public static int color_4b4b4b = 2131099863;
        public static int color_4d202020 = 2131099864;
        public static int color_50_176d93 = 2131099865;
        public static int color_50_d4a048 = 2131099866;
        public static int color_55559B = 2131099867;
        public static int color_565A5C = 2131099868;
        public static int color_636363 = 2131099869;
        public static int color_666666 = 2131099870;
        public static int color_696969 = 2131099871;
        public static int color_6d6d6d = 2131099872;
        public static int color_777777 = 2131099873;
        public static int color_797979 = 2131099874;
        public static int color_7b7a8e = 2131099875;
        public static int color_8bd9ae = 2131099876;
        public static int color_939393 = 2131099877;
        public static int color_999999 = 2131099878;
        public static int color_9b1f5f = 2131099879;
        public static int color_A5A29B = 2131099880;
        public static int color_B4B3D7 = 2131099881;
        public static int color_DF3939 = 2131099882;
        public static int color_ECEFF2 = 2131099883;
        public static int color_EDB6B6 = 2131099884;
        public static int color_F1F3F5 = 2131099885;
        public static int color_F47065 = 2131099886;
        public static int color_FF8461 = 2131099887;
        public static int color_a5a5a5 = 2131099888;
        public static int color_afafaf = 2131099889;
        public static int color_app_update = 2131099890;
        public static int color_b09975 = 2131099891;
        public static int color_b19975 = 2131099892;
        public static int color_black_ajio = 2131099893;
        public static int color_blue_bed5e5 = 2131099894;
        public static int color_c2c2c2 = 2131099895;
        public static int color_cc80bd = 2131099896;
        public static int color_ce4242 = 2131099897;
        public static int color_control_normal = 2131099898;
        public static int color_d20101 = 2131099899;
        public static int color_d39f47 = 2131099900;
        public static int color_d4a048 = 2131099901;
        public static int color_d4a151 = 2131099902;
        public static int color_d53939 = 2131099903;
        public static int color_d5a249 = 2131099904;
        public static int color_d6d6d6 = 2131099905;
        public static int color_d6ffef = 2131099906;
        public static int color_d80000 = 2131099907;
        public static int color_dddddd = 2131099908;
        public static int color_disable = 2131099909;
        public static int color_e14929 = 2131099910;
        public static int color_e1e1e1 = 2131099911;
        public static int color_e5ba6e = 2131099912;
        public static int color_e5e5e5 = 2131099913;
        public static int color_e8f8ff = 2131099914;
        public static int color_e9ecee = 2131099915;
        public static int color_ebebeb = 2131099916;
        public static int color_ece8ff = 2131099917;
        public static int color_ed9092 = 2131099918;
        public static int color_efefef = 2131099919;
        public static int color_eff4f7 = 2131099920;
        public static int color_f05f5f = 2131099921;
        public static int color_f0f4f7 = 2131099922;
        public static int color_f1f1f1 = 2131099923;
        public static int color_f3f3f3 = 2131099924;
        public static int color_f55536 = 2131099925;
        public static int color_f5f5f5 = 2131099926;
        public static int color_fcf3f8 = 2131099927;
        public static int color_fef3f3 = 2131099928;
        public static int color_fef8ec = 2131099929;
        public static int color_fff3d6 = 2131099930;
        public static int color_fff8eb = 2131099931;
        public static int color_fffded = 2131099932;
        public static int color_gold_ratings = 2131099933;
        public static int color_green_ratings = 2131099934;
        public static int color_red_f05f5f = 2131099935;
        public static int color_red_ratings = 2131099936;
        public static int color_shimmer_grey = 2131099937;
        public static int color_white_80 = 2131099938;
        public static int color_white_transparency_50 = 2131099939;
        public static int coupon_light_brown = 2131099968;
        public static int cvv_text = 2131099969;
        public static int dark_cyan = 2131099970;
        public static int default_circle_indicator_fill_color = 2131099971;
        public static int default_circle_indicator_page_color = 2131099972;
        public static int default_circle_indicator_stroke_color = 2131099973;
        public static int dividerMainList = 2131100016;
        public static int done_button_color = 2131100017;
        public static int dull_button_font_gray = 2131100018;
        public static int dull_gray = 2131100019;
        public static int e7e0d6 = 2131100020;
        public static int editText = 2131100021;
        public static int editTextAutoComplete = 2131100022;
        public static int editTextDark = 2131100023;
        public static int editTextHint = 2131100024;
        public static int editbox_bg = 2131100025;
        public static int email_ver_background = 2131100027;
        public static int enabledisable_btn_text = 2131100028;
        public static int end = 2131100029;
        public static int err_color_96031A = 2131100030;
        public static int err_color_B10F2E = 2131100031;
        public static int f8f8f8 = 2131100042;
        public static int facet_done_text_disabled_color_fleek = 2131100043;
        public static int facet_more_filter_bg = 2131100044;
        public static int facet_more_filter_bg_fleek = 2131100045;
        public static int facet_more_filter_text_color = 2131100046;
        public static int facet_more_filter_text_color_fleek = 2131100047;
        public static int fffded = 2131100049;
        public static int filter_bg_color = 2131100050;
        public static int find_store_check_btn = 2131100051;
        public static int find_store_check_btn_lux = 2131100052;
        public static int find_store_check_btn_revamp = 2131100053;
        public static int fire_bush = 2131100054;
        public static int fleekColorPrimary = 2131100055;
        public static int fleek_account_new_badge_bg_color = 2131100056;
        public static int fleek_account_page_bg_color = 2131100057;
        public static int fleek_bg_color_dark = 2131100058;
        public static int fleek_color_accent_3 = 2131100059;
        public static int fleek_color_sub_title = 2131100060;
        public static int fleek_color_title = 2131100061;
        public static int fleek_pdp_header_icon_color = 2131100062;
        public static int font_title1_border = 2131100063;
        public static int font_title1_dark_gray = 2131100064;
        public static int font_title1_light_gray = 2131100065;
        public static int font_title2_dark_gray = 2131100066;
        public static int font_title2_light_gray = 2131100067;
        public static int free_deliver_tag_bg = 2131100070;
        public static int general_list_font_color = 2131100071;
        public static int go_to_bag_color = 2131100072;
        public static int gold = 2131100073;
        public static int gold_toned = 2131100074;
        public static int golden = 2131100075;
        public static int golden_brown = 2131100076;
        public static int golden_secondary = 2131100077;
        public static int gray_scale = 2131100079;
        public static int gray_translucent = 2131100080;
        public static int green = 2131100081;
        public static int grey = 2131100082;
        public static int greyed_out = 2131100083;
        public static int gwp_error_text = 2131100084;
        public static int welraro_bubble_from_user_bg = 2131100085;
        public static int welraro_color_messaging_toolbar = 2131100086;
        public static int welraro_color_messaging_toolbar_text = 2131100087;
        public static int welraro_color_primary = 2131100088;
        public static int header_bg = 2131100089;
        public static int header_text = 2131100090;
        public static int icon_pressed_color = 2131100093;
        public static int in_app_background = 2131100094;
        public static int indicator_grey = 2131100095;
        public static int know_more_highlight = 2131100114;
        public static int label_bg = 2131100115;
        public static int label_bg_clicked = 2131100116;
        public static int label_text = 2131100117;
        public static int lefthand_list_lines = 2131100118;
        public static int lefthand_list_lines2 = 2131100119;
        public static int lefthand_list_lines3 = 2131100120;
        public static int lefthand_list_selection = 2131100121;
        public static int lefthand_text_unchecked_color = 2131100122;
        public static int light_brown = 2131100125;
        public static int light_fire_bush = 2131100126;
        public static int light_gray = 2131100127;
        public static int light_gray_pdp_details_divider = 2131100128;
        public static int light_grey = 2131100129;
        public static int light_orange_background = 2131100130;
        public static int light_red = 2131100131;
        public static int light_yellow = 2131100132;
        public static int lightyellow = 2131100133;
        public static int link_color_size_recommend = 2131100134;
        public static int listview_divider_color = 2131100135;
        public static int loader_bg = 2131100136;
        public static int loader_bg_refresh = 2131100137;
        public static int loader_text = 2131100138;
        public static int lux_enabledisable_btn_text = 2131100139;
        public static int luxe_color_121212 = 2131100140;
        public static int luxe_color_161616 = 2131100141;
        public static int luxe_color_202020 = 2131100142;
        public static int luxe_color_333333 = 2131100143;
        public static int luxe_color_4A4A4A = 2131100144;
        public static int luxe_color_626262 = 2131100145;
        public static int luxe_color_65F5F5F5 = 2131100146;
        public static int luxe_color_6d6d6d = 2131100147;
        public static int luxe_color_868686 = 2131100148;
        public static int luxe_color_888888 = 2131100149;
        public static int luxe_color_989898 = 2131100150;
        public static int luxe_color_A5A5A5 = 2131100151;
        public static int luxe_color_E0E0E0 = 2131100152;
        public static int luxe_color_F5F5F5 = 2131100153;
        public static int luxe_color_FFFFFF = 2131100154;
        public static int luxe_color_b34A4A4A = 2131100155;
        public static int luxe_color_de121212 = 2131100156;
        public static int mid = 2131100191;
        public static int more_info_color = 2131100192;
        public static int negative_review_color = 2131100244;
        public static int new_accent_color_21 = 2131100245;
        public static int new_accent_color_22 = 2131100246;
        public static int new_accent_color_23 = 2131100247;
        public static int new_accent_color_24 = 2131100248;
        public static int new_accent_color_25 = 2131100249;
        public static int new_accent_color_26 = 2131100250;
        public static int new_accent_color_27 = 2131100251;
        public static int new_accent_color_28 = 2131100252;
        public static int new_accent_color_29 = 2131100253;
        public static int new_accent_color_30 = 2131100254;
        public static int new_accent_color_31 = 2131100255;
        public static int new_accent_color_32 = 2131100256;
        public static int new_accent_color_33 = 2131100257;
        public static int new_accent_color_34 = 2131100258;
        public static int new_accent_color_35 = 2131100259;
        public static int new_accent_color_36 = 2131100260;
        public static int new_accent_color_37 = 2131100261;
        public static int new_accent_color_38 = 2131100262;
        public static int new_accent_color_39 = 2131100263;
        public static int new_accent_color_40 = 2131100264;
        public static int new_accent_color_41 = 2131100265;
        public static int new_accent_color_42 = 2131100266;
        public static int new_accent_color_43 = 2131100267;
        public static int new_accent_color_44 = 2131100268;
        public static int new_accent_color_45 = 2131100269;
        public static int new_accent_color_46 = 2131100270;
        public static int new_accent_color_47 = 2131100271;
        public static int not_applied_text_color = 2131100272;
        public static int notification_background = 2131100274;
        public static int option_blue = 2131100277;
        public static int orange = 2131100278;
        public static int orange_text_color = 2131100279;
        public static int order_list_status_color = 2131100280;
        public static int order_status_alert_color = 2131100281;
        public static int order_status_normal_color = 2131100282;
        public static int paymentColorPrimary = 2131100283;
        public static int pdp_brand_color = 2131100284;
        public static int pdp_exand_collapse_title_color = 2131100285;
        public static int pdp_original_price_color = 2131100286;
        public static int pesdk_color11111 = 2131100287;
        public static int pesdk_color_1 = 2131100288;
        public static int pesdk_color_10 = 2131100289;
        public static int pesdk_color_11 = 2131100290;
        public static int pesdk_color_12 = 2131100291;
        public static int pesdk_color_13 = 2131100292;
        public static int pesdk_color_2 = 2131100293;
        public static int pesdk_color_3 = 2131100294;
        public static int pesdk_color_4 = 2131100295;
        public static int pesdk_color_5 = 2131100296;
        public static int pesdk_color_6 = 2131100297;
        public static int pesdk_color_7 = 2131100298;
        public static int pesdk_color_8 = 2131100299;
        public static int pesdk_color_9 = 2131100300;
        public static int pesdk_loader_bg = 2131100301;
        public static int pesdk_lux_color_1 = 2131100302;
        public static int pesdk_lux_color_2 = 2131100303;
        public static int pesdk_lux_color_3 = 2131100304;
        public static int pesdk_lux_color_4 = 2131100305;
        public static int pesdk_lux_color_5 = 2131100306;
        public static int pesdk_new_tag_red = 2131100307;
        public static int plp_bg = 2131100308;
        public static int plp_discount_fleek = 2131100309;
        public static int primary_color = 2131100311;
        public static int proceed_to_payment = 2131100320;
        public static int progress_bar = 2131100321;
        public static int progress_max_active = 2131100322;
        public static int progress_primary = 2131100323;
        public static int progress_secondary = 2131100324;
        public static int rating_green = 2131100326;
        public static int rating_green_revamp = 2131100327;
        public static int rating_red = 2131100328;
        public static int rating_red_revamp = 2131100329;
        public static int rating_text_color = 2131100330;
        public static int rating_yellow = 2131100331;
        public static int rating_yellow_revamp = 2131100332;
        public static int red = 2131100333;
        public static int refresh_trasnparent_10 = 2131100334;
        public static int saved_address_highlighted_color = 2131100338;
        public static int selecteddark = 2131100343;
        public static int semi_trans_black = 2131100344;
        public static int shadow_color = 2131100345;
        public static int shimmer_color = 2131100346;
        public static int start = 2131100347;
        public static int stroke_offer_bg = 2131100349;
        public static int sub_title_color = 2131100350;
        public static int textActionBar = 2131100359;
        public static int textButton = 2131100360;
        public static int textHighlightedDark = 2131100361;
        public static int textMain = 2131100362;
        public static int textTabs = 2131100363;
        public static int text_color_b300bf76 = 2131100364;
        public static int text_color_size_ui = 2131100365;
        public static int tint_recent_search = 2131100366;
        public static int toolbar_text_color = 2131100367;
        public static int transparent = 2131100370;
        public static int transparent_50 = 2131100371;
        public static int trasnparent_10 = 2131100373;
        public static int very_light_grey = 2131100377;
        public static int white = 2131100379;
        public static int fleek_adventure_orange = 0x7f0602dc;
        public static int fleek_black = 0x7f0602dd;
    }

    public static final class dimen {
        public static int acash_icon_height = 2131165265;
        public static int acash_icon_width = 2131165266;
        public static int activity_horizontal_margin = 2131165268;
        public static int activity_vertical_margin = 2131165269;
        public static int address_main1_layout_LR_margin = 2131165270;
        public static int body_extra_small_dim = 2131165276;
        public static int body_extra_tiny_dim = 2131165277;
        public static int body_large_dim = 2131165278;
        public static int body_medium_dim = 2131165279;
        public static int body_small_dim = 2131165280;
        public static int body_tiny_dim = 2131165281;
        public static int body_xlarge_dim = 2131165282;
        public static int card_bottom_padding = 2131165285;
        public static int card_padding_bottom = 2131165286;
        public static int card_padding_top = 2131165287;
        public static int cart_divider_height = 2131165291;
        public static int cart_screen_header_height = 2131165292;
        public static int cc_complaint_spacing = 2131165293;
        public static int cc_dialog_height = 2131165294;
        public static int cc_dialog_width = 2131165295;
        public static int cc_hlp_btn_padding_bottom_default = 2131165296;
        public static int cc_hlp_btn_padding_left_default = 2131165297;
        public static int cc_hlp_btn_padding_right_default = 2131165298;
        public static int cc_hlp_btn_padding_top_default = 2131165299;
        public static int cc_submit_btn_height = 2131165300;
        public static int cc_submit_btn_margin_bottom = 2131165301;
        public static int cc_submit_btn_margin_top_mandatory = 2131165302;
        public static int cc_submit_btn_margin_top_optional = 2131165303;
        public static int change_email_top_margin = 2131165304;
        public static int circle_indicator_radius = 2131165312;
        public static int closet_size_spacing = 2131165314;
        public static int closet_size_spacing_end = 2131165315;
        public static int coupon_list_margin = 2131165339;
        public static int current_item_margin = 2131165340;
        public static int default_circle_indicator_radius = 2131165341;
        public static int default_circle_indicator_stroke_width = 2131165342;
        public static int dimen_109 = 2131165391;
        public static int dimen_12 = 2131165392;
        public static int dimen_122 = 2131165393;
        public static int dimen_126 = 2131165394;
        public static int dimen_12_sp = 2131165395;
        public static int dimen_13 = 2131165396;
        public static int dimen_14 = 2131165397;
        public static int dimen_15 = 2131165398;
        public static int dimen_16 = 2131165399;
        public static int dimen_20 = 2131165400;
        public static int dimen_22 = 2131165401;
        public static int dimen_24 = 2131165402;
        public static int dimen_4 = 2131165403;
        public static int dimen_44 = 2131165404;
        public static int dimen_6 = 2131165405;
        public static int dimen_77dp = 2131165406;
        public static int dimen_8 = 2131165407;
        public static int dimen_9 = 2131165408;
        public static int dividerMainList = 2131165411;
        public static int dividerPDP = 2131165412;
        public static int dp0 = 2131165413;
        public static int dp1 = 2131165414;
        public static int dp10 = 2131165415;
        public static int dp100 = 2131165416;
        public static int dp11 = 2131165417;
        public static int dp11_5 = 2131165418;
        public static int dp110 = 2131165419;
        public static int dp112 = 2131165420;
        public static int dp12 = 2131165421;
        public static int dp128 = 2131165422;
        public static int dp132 = 2131165423;
        public static int dp134 = 2131165424;
        public static int dp14 = 2131165425;
        public static int dp140 = 2131165426;
        public static int dp144 = 2131165427;
        public static int dp15 = 2131165428;
        public static int dp150 = 2131165429;
        public static int dp151 = 2131165430;
        public static int dp153 = 2131165431;
        public static int dp16 = 2131165432;
        public static int dp160 = 2131165433;
        public static int dp17 = 2131165434;
        public static int dp170 = 2131165435;
        public static int dp18 = 2131165436;
        public static int dp180 = 2131165437;
        public static int dp184 = 2131165438;
        public static int dp19 = 2131165439;
        public static int dp190 = 2131165440;
        public static int dp192 = 2131165441;
        public static int dp195 = 2131165442;
        public static int dp2 = 2131165443;
        public static int dp2_5 = 2131165444;
        public static int dp20 = 2131165445;
        public static int dp200 = 2131165446;
        public static int dp21 = 2131165447;
        public static int dp210 = 2131165448;
        public static int dp22 = 2131165449;
        public static int dp220 = 2131165450;
        public static int dp229 = 2131165451;
        public static int dp23 = 2131165452;
        public static int dp24 = 2131165453;
        public static int dp25 = 2131165454;
        public static int dp250 = 2131165455;
        public static int dp26 = 2131165456;
        public static int dp27 = 2131165457;
        public static int dp28 = 2131165458;
        public static int dp280 = 2131165459;
        public static int dp3 = 2131165460;
        public static int dp30 = 2131165461;
        public static int dp300 = 2131165462;
        public static int dp31 = 2131165463;
        public static int dp32 = 2131165464;
        public static int dp33 = 2131165465;
        public static int dp35 = 2131165466;
        public static int dp350 = 2131165467;
        public static int dp36 = 2131165468;
        public static int dp37 = 2131165469;
        public static int dp38 = 2131165470;
        public static int dp4 = 2131165471;
        public static int dp40 = 2131165473;
        public static int dp41 = 2131165474;
        public static int dp42 = 2131165475;
        public static int dp43 = 2131165476;
        public static int dp45 = 2131165477;
        public static int dp46 = 2131165478;
        public static int dp47 = 2131165479;
        public static int dp48 = 2131165480;
        public static int dp4_5 = 2131165472;
        public static int dp5 = 2131165481;
        public static int dp50 = 2131165483;
        public static int dp500 = 2131165484;
        public static int dp51 = 2131165485;
        public static int dp52 = 2131165486;
        public static int dp54 = 2131165487;
        public static int dp55 = 2131165488;
        public static int dp56 = 2131165489;
        public static int dp59 = 2131165490;
        public static int dp5_5 = 2131165482;
        public static int dp6 = 2131165491;
        public static int dp60 = 2131165492;
        public static int dp62 = 2131165493;
        public static int dp64 = 2131165494;
        public static int dp66 = 2131165495;
        public static int dp68 = 2131165496;
        public static int dp7 = 2131165497;
        public static int dp70 = 2131165498;
        public static int dp72 = 2131165499;
        public static int dp74 = 2131165500;
        public static int dp75 = 2131165501;
        public static int dp76 = 2131165502;
        public static int dp8 = 2131165503;
        public static int dp80 = 2131165504;
        public static int dp82 = 2131165505;
        public static int dp84 = 2131165506;
        public static int dp90 = 2131165507;
        public static int dp95 = 2131165508;
        public static int dp_163 = 2131165509;
        public static int edit_text_field_padding = 2131165510;
        public static int expanded_toolbar_height = 2131165546;
        public static int feature_carousel_imv_height = 2131165551;
        public static int feature_carousel_imv_padding = 2131165552;
        public static int feature_carousel_imv_width = 2131165553;
        public static int feature_carousel_rv_margin_top = 2131165554;
        public static int feature_nativeCarousel_136x200_imv_height = 2131165555;
        public static int feature_nativeCarousel_136x200_imv_padding = 2131165556;
        public static int feature_nativeCarousel_136x200_imv_width = 2131165557;
        public static int feature_nativeCarousel_146x200_imv_height = 2131165558;
        public static int feature_nativeCarousel_146x200_imv_padding = 2131165559;
        public static int feature_nativeCarousel_146x200_imv_width = 2131165560;
        public static int feature_nativeCarousel_210x196_imv_height = 2131165561;
        public static int feature_nativeCarousel_210x196_imv_padding = 2131165562;
        public static int feature_nativeCarousel_210x196_imv_width = 2131165563;
        public static int feature_nativeCarousel_250x230_imv_height = 2131165564;
        public static int feature_nativeCarousel_250x230_imv_padding = 2131165565;
        public static int feature_nativeCarousel_250x230_imv_width = 2131165566;
        public static int feature_nativeCarousel_270x70_imv_height = 2131165567;
        public static int feature_nativeCarousel_270x70_imv_padding = 2131165568;
        public static int feature_nativeCarousel_270x70_imv_width = 2131165569;
        public static int feature_nativeCarousel_280x176_imv_height = 2131165570;
        public static int feature_nativeCarousel_280x176_imv_padding = 2131165571;
        public static int feature_nativeCarousel_280x176_imv_width = 2131165572;
        public static int feature_overlap_carousel_imv_height = 2131165573;
        public static int feature_overlap_carousel_imv_padding = 2131165574;
        public static int feature_overlap_carousel_imv_width = 2131165575;
        public static int feature_overlap_carousel_one_imv_height = 2131165576;
        public static int feature_overlap_carousel_one_imv_padding = 2131165577;
        public static int feature_overlap_carousel_one_imv_top_padding = 2131165578;
        public static int feature_overlap_carousel_one_imv_width = 2131165579;
        public static int feature_overlap_carousel_rv_margin_top = 2131165580;
        public static int feature_overlap_carousel_rv_start_padding = 2131165581;
        public static int filter_search_height = 2131165593;
        public static int header_large_dim = 2131165596;
        public static int header_small_dim = 2131165597;
        public static int header_view_end_margin_left = 2131165598;
        public static int header_view_end_margin_right = 2131165599;
        public static int header_view_start_margin_bottom = 2131165600;
        public static int header_view_start_margin_left = 2131165601;
        public static int horizontal_list_item_width = 2131165609;
        public static int listItemImageHeight = 2131165617;
        public static int listItemImageWidth = 2131165618;
        public static int listItemShortHeight = 2131165619;
        public static int listItemShortImageWidth = 2131165620;
        public static int login_header_height = 2131165621;
        public static int marginLargeTopAndBottom = 2131165623;
        public static int marginMainLeftAndRight = 2131165624;
        public static int marginMainTopAndBottom = 2131165625;
        public static int marginSmallLeftAndRight = 2131165626;
        public static int margin_10 = 2131165627;
        public static int margin_16 = 2131165628;
        public static int margin_20dp = 2131165629;
        public static int margin_24 = 2131165630;
        public static int margin_27dp = 2131165631;
        public static int margin_32 = 2131165632;
        public static int margin_38dp = 2131165633;
        public static int margin_4 = 2131165634;
        public static int margin_8 = 2131165635;
        public static int nativeFeatureHeroGridCarousel_big_imv_height = 2131165873;
        public static int nativeFeatureHeroGridCarousel_big_imv_width = 2131165874;
        public static int nativeFeatureHeroGridCarousel_row_imv_height = 2131165875;
        public static int nativeFeatureHeroGridCarousel_row_imv_padding = 2131165876;
        public static int nativeFeatureHeroGridCarousel_row_imv_width = 2131165877;
        public static int native_feature_hero_imv_height = 2131165878;
        public static int native_feature_hero_imv_width = 2131165879;
        public static int next_item_dim = 2131165880;
        public static int order_padding_bottom = 2131165896;
        public static int order_padding_start = 2131165897;
        public static int order_padding_top = 2131165898;
        public static int orderlist_left_padding = 2131165899;
        public static int orderlist_right_padding = 2131165900;
        public static int padding_11dp = 2131165902;
        public static int padding_13dp = 2131165903;
        public static int padding_8dp = 2131165904;
        public static int page_margin = 2131165909;
        public static int payment_exand_collapse_margin_bottom = 2131165910;
        public static int payment_exand_collapse_margin_top = 2131165911;
        public static int payment_left_padding = 2131165912;
        public static int payment_right_padding = 2131165913;
        public static int paymentflow_bottom_margin = 2131165914;
        public static int paymentflow_button_height = 2131165915;
        public static int pdp_add_to_cart_and_closet_test_size = 2131165916;
        public static int pdp_end_padding = 2131165917;
        public static int pdp_exand_collapse_margin_bottom = 2131165918;
        public static int pdp_exand_collapse_margin_top = 2131165919;
        public static int pdp_exand_collapse_title_size = 2131165920;
        public static int pdp_left_padding = 2131165921;
        public static int pdp_offer_rv_row_margin = 2131165922;
        public static int pdp_refresh_left_padding = 2131165923;
        public static int pdp_right_padding = 2131165924;
        public static int pdp_start_padding = 2131165925;
        public static int pesdk25dp = 2131165926;
        public static int pesdk_card_radius = 2131165927;
        public static int pesdk_paddingleft = 2131165928;
        public static int pesdk_paddingright = 2131165929;
        public static int pesdk_toolbar_height = 2131165930;
        public static int plp_search_margin = 2131165931;
        public static int rating_logo_size = 2131165941;
        public static int rating_minimum_size = 2131165942;
        public static int rating_star_size = 2131165944;
        public static int rating_start_padding = 2131165945;
        public static int rating_text_size = 2131165946;
        public static int return_ex_confirm_left_padding = 2131165947;
        public static int return_ex_confirm_right_padding = 2131165948;
        public static int return_info_imv_height = 2131165949;
        public static int return_info_imv_width = 2131165950;
        public static int row_component_landing_title_tv_size = 2131165951;
        public static int row_component_title_tv_size = 2131165952;
        public static int row_component_title_viewall_size = 2131165953;
        public static int secondary_header = 2131165957;
        public static int shipping_product_dialog_imv_height = 2131165958;
        public static int shipping_product_dialog_imv_width = 2131165959;
        public static int shipping_product_imv_height = 2131165960;
        public static int shipping_product_imv_height_not_elligible = 2131165961;
        public static int shipping_product_imv_width = 2131165962;
        public static int shop_now_margin = 2131165963;
        public static int size_dialog_pdp_rv = 2131165964;
        public static int sp1 = 2131165965;
        public static int sp10 = 2131165966;
        public static int sp11 = 2131165967;
        public static int sp12 = 2131165968;
        public static int sp13 = 2131165969;
        public static int sp14 = 2131165970;
        public static int sp16 = 2131165971;
        public static int sp18 = 2131165972;
        public static int sp19 = 2131165973;
        public static int sp2 = 2131165974;
        public static int sp20 = 2131165975;
        public static int sp22 = 2131165976;
        public static int sp24 = 2131165977;
        public static int sp3 = 2131165978;
        public static int sp30 = 2131165979;
        public static int sp32 = 2131165980;
        public static int sp36 = 2131165981;
        public static int sp38 = 2131165982;
        public static int sp4 = 2131165983;
        public static int sp50 = 2131165984;
        public static int sp6 = 2131165985;
        public static int sp7 = 2131165986;
        public static int sp8 = 2131165987;
        public static int sp9 = 2131165988;
        public static int stmt_extra_large_dim = 2131165998;
        public static int stmt_large_dim = 2131165999;
        public static int stmt_medium_dim = 2131166000;
        public static int stmt_small_dim = 2131166001;
        public static int tag_large_dim = 2131166002;
        public static int tag_small_dim = 2131166003;
        public static int textSizeActionBar = 2131166016;
        public static int textSizeButton = 2131166017;
        public static int textSizeMain = 2131166018;
        public static int textSizeMedium = 2131166019;
        public static int textSizeSmall = 2131166020;
        public static int timer_inner_layout_height = 2131166022;
        public static int timer_layout_height = 2131166023;
        public static int timer_margin_bottom = 2131166024;
        public static int timer_traingle_height = 2131166025;
        public static int timer_traingle_width = 2131166026;
        public static int toolbar_height_refresh = 2131166028;
        public static int toolbar_height_refresh_2 = 2131166029;
        public static int track_view_height = 2131166038;
        public static int tracklayout_view_padding = 2131166039;
        public static int trackstep_dot_width = 2131166040;
        public static int wishlist_toolbar_height_refresh_1 = 2131166050;
        public static int wishlist_toolbar_height_refresh_2 = 2131166051;
    }

    public static final class drawable {
        public static int ac_nt_row_gradient_bg = 2131230813;
        public static int accountsselected = 2131230814;
        public static int accountsunselected = 2131230815;
        public static int add_address_bg = 2131230816;
        public static int add_address_btn_bg = 2131230817;
        public static int add_address_btn_bg_2 = 2131230818;
        public static int add_address_type_bg = 2131230819;
        public static int add_address_type_selected = 2131230820;
        public static int add_address_type_unselected = 2131230821;
        public static int address_confirm_btn_bg = 2131230822;
        public static int address_confirm_btn_disable = 2131230823;
        public static int address_confirm_btn_enable = 2131230824;
        public static int address_expected_delivery_bg = 2131230825;
        public static int address_radio_btn = 2131230826;
        public static int address_row_bg = 2131230827;
        public static int address_row_disable = 2131230828;
        public static int address_row_enable = 2131230829;
        public static int address_tick_bg = 2131230830;
        public static int address_tick_selected = 2131230831;
        public static int address_tick_unselected = 2131230832;
        public static int address_type_bg = 2131230833;
        public static int agreegrate_ratings_green_background = 2131230835;
        public static int agreegrate_ratings_red_background = 2131230836;
        public static int ajio_check_box_on = 2131230837;
        public static int ajio_chevron_left_disabled = 2131230838;
        public static int ajio_chevron_right_account = 2131230839;
        public static int ajio_chevron_right_disabled = 2131230840;
        public static int ajio_chevron_right_enabled = 2131230841;
        public static int ajio_circle_fill = 2131230842;
        public static int ajio_circle_fill_dark = 2131230843;
        public static int ajio_coupon_mobile_banner = 2131230844;
        public static int ajio_emi_tab_selector = 2131230845;
        public static int ajio_emi_tab_selector_2 = 2131230846;
        public static int ajio_expandable_panel_toggle = 2131230847;
        public static int ajio_expandable_toggle_grey = 2131230848;
        public static int ajio_header_img = 2131230849;
        public static int ajio_home_unselected_nav = 2131230850;
        public static int ajio_lefthand_filter_tabitem_usedindicator_checked = 2131230851;
        public static int ajio_line_divider = 2131230852;
        public static int ajio_logo = 2131230853;
        public static int ajio_logo_toolbar = 2131230854;
        public static int ajio_luxe_logo = 2131230855;
        public static int ajio_return_icon = 2131230856;
        public static int ajio_select_unchecked = 2131230857;
        public static int ajio_shape_1578 = 2131230858;
        public static int ajio_story_progress_bg = 2131230859;
        public static int ajio_story_white_bg = 2131230860;
        public static int ajio_tab_indicator_new_nav = 2131230861;
        public static int ajio_wallet_gradient = 2131230862;
        public static int ajiogram_chevron_logo = 2131230863;
        public static int ajiogram_line_divider = 2131230864;
        public static int all_offer_bg = 2131230865;
        public static int arrow_down = 2131230867;
        public static int arrow_tooltip = 2131230868;
        public static int arrow_up = 2131230869;
        public static int attachment_bg = 2131230870;
        public static int back_arrow_fleek = 2131230873;
        public static int bag_coupon = 2131230874;
        public static int bagselected = 2131230875;
        public static int bagunselected = 2131230876;
        public static int bank_transfer = 2131230879;
        public static int banner_coach_mark = 2131230880;
        public static int banner_coupon = 2131230881;
        public static int banner_pattern = 2131230882;
        public static int barcode_icon_bg = 2131230883;
        public static int bg_black_button = 2131230884;
        public static int bg_black_seen = 2131230885;
        public static int bg_black_stroke_white_solid = 2131230886;
        public static int bg_bottom_sheet_radius = 2131230887;
        public static int bg_box_pattern = 2131230888;
        public static int bg_btn_white_gold_border = 2131230889;
        public static int bg_button_border_while_solid = 2131230890;
        public static int bg_button_border_while_solid_fleek = 2131230891;
        public static int bg_button_border_white_solid = 2131230892;
        public static int bg_button_disabled = 2131230893;
        public static int bg_category_scroll = 2131230894;
        public static int bg_checkout_shimmer_dark = 2131230895;
        public static int bg_checkout_shimmer_light = 2131230896;
        public static int bg_circle_green = 2131230897;
        public static int bg_circle_selected_green = 2131230898;
        public static int bg_circular_img_view = 2131230899;
        public static int bg_dashed_line = 2131230900;
        public static int bg_default_address = 2131230901;
        public static int bg_delivered_address = 2131230902;
        public static int bg_gamezone_toolbar = 2131230903;
        public static int bg_gender_regular = 2131230904;
        public static int bg_gender_selected = 2131230905;
        public static int bg_gender_selector = 2131230906;
        public static int bg_gender_text_selector = 2131230907;
        public static int bg_green_corner = 2131230908;
        public static int bg_grey_red_luxe = 2131230909;
        public static int bg_header_with_divider = 2131230910;
        public static int bg_image_search_category = 2131230911;
        public static int bg_nps_rating = 2131230912;
        public static int bg_rectangle_stroke = 2131230913;
        public static int bg_rectangle_with_stroke_41 = 2131230914;
        public static int bg_revamp_radius_4 = 2131230915;
        public static int bg_round_rect_green_3dp = 2131230916;
        public static int bg_round_red = 2131230917;
        public static int bg_search_navigation_curve_revamp = 2131230918;
        public static int bg_search_navigation_white_curve_revamp = 2131230919;
        public static int bg_shadow = 2131230920;
        public static int bg_shipment_tracking_message = 2131230921;
        public static int bg_similar_popup = 2131230922;
        public static int bg_size_pdp = 2131230923;
        public static int bg_size_pdp_luxe_row = 2131230924;
        public static int bg_solid_yellow_coner_radius_4 = 2131230925;
        public static int bg_store_change = 2131230926;
        public static int bg_tab = 2131230927;
        public static int bg_tab_image = 2131230928;
        public static int bg_tab_selected = 2131230929;
        public static int bg_tab_selected_pressed = 2131230930;
        public static int bg_tab_unselected_pressed = 2131230931;
        public static int bg_toast = 2131230932;
        public static int bg_white_circle = 2131230933;
        public static int bg_white_corner_radius_25 = 2131230934;
        public static int bg_white_corner_radius_8 = 2131230935;
        public static int bg_white_lux = 2131230936;
        public static int bg_yellow_button = 2131230937;
        public static int black_circular_bg = 2131230938;
        public static int border_grey = 2131230939;
        public static int border_grey_f0f4f7 = 2131230940;
        public static int border_reviews = 2131230941;
        public static int border_top_line = 2131230942;
        public static int border_white_bg_shadow = 2131230943;
        public static int action_back = 0x7f0800e0;
        public static int addtobag_button_icon = 0x7f0800e1;
        public static int advc_filters_collapse = 0x7f0800e2;
        public static int advc_filters_xpand = 0x7f0800e3;
        public static int ajio_chevron_left_enabled = 0x7f0800e4;
        public static int ajio_lefthand_filter_tabitem_usedindicator_unchecked = 0x7f0800e5;
        public static int ajio_price_drop = 0x7f0800e6;
        public static int arrow_less = 0x7f0800e7;
        public static int bag = 0x7f0800e8;
        public static int bg_rounded_adto_pink = 0x7f0800e9;
        public static int boys_category_thumbnail = 0x7f0800ea;
        public static int brand_header_bg = 0x7f0800eb;
        public static int brand_header_bg_height = 0x7f0800ec;
        public static int btn_loginpassword_login = 0x7f0800ed;
        public static int btn_loginpassword_shopping = 0x7f0800ee;
        public static int btn_radio_off = 0x7f0800ef;
        public static int btn_radio_on = 0x7f0800f0;
        public static int cancelled = 0x7f0800f1;
        public static int cart_assured_gradient_bg = 0x7f0800f2;
        public static int cart_coupon_selected_bg = 0x7f0800f3;
        public static int cart_coupon_selected_plain_bg = 0x7f0800f4;
        public static int cart_coupon_unselected_bg = 0x7f0800f5;
        public static int cart_coupon_unselected_plain_bg = 0x7f0800f6;
        public static int cart_oos_btn_bg = 0x7f0800f7;
        public static int cat_nav_app_bg = 0x7f0800f8;
        public static int category_list_bottom_bg = 0x7f0800f9;
        public static int category_list_top_bg = 0x7f0800fa;
        public static int cc_rounded_bg_green = 0x7f0800fb;
        public static int cc_rounded_bg_red = 0x7f0800fc;
        public static int chat_disabled_bg = 0x7f0800fd;
        public static int chevron_down = 0x7f0800fe;
        public static int circle_shape_cart_count_product = 0x7f0800ff;
        public static int circle_shape_pink_cart_menu = 0x7f080100;
        public static int circular_default_cart_count_bg = 0x7f080101;
        public static int circulartextview_design_revamp = 0x7f080102;
        public static int closet = 0x7f080103;
        public static int component_placeholder = 0x7f080104;
        public static int component_placeholder_fleek = 0x7f080105;
        public static int confirmed = 0x7f080106;
        public static int custom_btn_radio_disabled = 0x7f080107;
        public static int delivered = 0x7f080108;
        public static int delivery_attempted = 0x7f080109;
        public static int disselected_size_shape_drawable = 0x7f08010a;
        public static int disselected_size_shape_drawable_one_size = 0x7f08010b;
        public static int down_arrow = 0x7f08010c;
        public static int edit_background = 0x7f08010d;
        public static int edit_background_error = 0x7f08010e;
        public static int email = 0x7f08010f;
        public static int empty_closet = 0x7f080110;
        public static int empty_star = 0x7f080111;
        public static int exclusive_bg = 0x7f080112;
        public static int facebook_failed = 0x7f080113;
        public static int facet_checkbox_unselected = 0x7f080114;
        public static int facet_rounded_rect_black = 0x7f080115;
        public static int facet_text_bg_disabled = 0x7f080116;
        public static int fast_checkout = 0x7f080117;
        public static int feed_seen_image = 0x7f080118;
        public static int filter_facet_selected = 0x7f080119;
        public static int filter_facet_unselected = 0x7f08011a;
        public static int filter_list_item_advance = 0x7f08011b;
        public static int filter_list_item_selected = 0x7f08011c;
        public static int filter_list_item_selected_firstitem = 0x7f08011d;
        public static int filter_list_item_unselected = 0x7f08011e;
        public static int fleek_chevron_down = 0x7f08011f;
        public static int fleek_search = 0x7f080120;
        public static int freebie_product_placeholder = 0x7f080121;
        public static int freebie_product_placeholder_luxe = 0x7f080122;
        public static int fs_plp_filter_btn_selected_bg = 0x7f080123;
        public static int girls_category_thumbnail = 0x7f080124;
        public static int gold_star = 0x7f080125;
        public static int gold_star_small = 0x7f080126;
        public static int google_failed = 0x7f080127;
        public static int grey_rect_border_no_corner_radius = 0x7f080128;
        public static int half_card_closet_size_background_unselected = 0x7f080129;
        public static int half_card_closet_size_not_available_drawable_unselected = 0x7f08012a;
        public static int half_card_selected_size_shape_drawable_one_size = 0x7f08012b;
        public static int half_cart_closet_size_oos_luxe = 0x7f08012c;
        public static int half_cart_closet_size_oos_refresh = 0x7f08012d;
        public static int help_ic = 0x7f08012e;
        public static int home_selected = 0x7f08012f;
        public static int home_selected_ajio_tab = 0x7f080130;
        public static int ic_ac_bag = 0x7f080131;
        public static int ic_ac_bag_debit = 0x7f080132;
        public static int ic_add_24dp = 0x7f080133;
        public static int ic_add_24dp_disabled = 0x7f080134;
        public static int ic_addedtobag = 0x7f080135;
        public static int ic_address_icon = 0x7f080136;
        public static int ic_address_icon_blue = 0x7f080137;
        public static int ic_ajio = 0x7f080138;
        public static int ic_ajio_cash = 0x7f080139;
        public static int ic_ajio_point = 0x7f08013a;
        public static int ic_all = 0x7f08013b;
        public static int ic_arrow_back = 0x7f08013c;
        public static int ic_arrow_black_right = 0x7f08013d;
        public static int ic_asuured_default = 0x7f08013e;
        public static int ic_back = 0x7f08013f;
        public static int ic_back_arrow_lux = 0x7f080140;
        public static int ic_bag_white = 0x7f080141;
        public static int ic_bonanza_coin = 0x7f080142;
        public static int ic_cancel_24dp = 0x7f080143;
        public static int ic_cancel_cart_luxe = 0x7f080144;
        public static int ic_cancel_cart_refresh = 0x7f080145;
        public static int ic_category_next = 0x7f080146;
        public static int ic_chat_icon = 0x7f080147;
        public static int ic_check_circle_24dp_deselected = 0x7f080148;
        public static int ic_check_circle_24dp_selected = 0x7f080149;
        public static int ic_check_circle_30dp_deselected = 0x7f08014a;
        public static int ic_check_circle_30dp_selected = 0x7f08014b;
        public static int ic_chevron_right = 0x7f08014c;
        public static int ic_circle_tick = 0x7f08014d;
        public static int ic_close = 0x7f08014e;
        public static int ic_close_filter = 0x7f08014f;
        public static int ic_close_new = 0x7f080150;
        public static int ic_coupon_bonanza_ended = 0x7f080151;
        public static int ic_cross_button_history_search = 0x7f080152;
        public static int ic_done = 0x7f080153;
        public static int ic_email_info = 0x7f080154;
        public static int ic_error_blue = 0x7f080155;
        public static int ic_exchange_pickup_avl = 0x7f080156;
        public static int ic_exchange_pickup_notavl = 0x7f080157;
        public static int ic_filter_refresh = 0x7f080158;
        public static int ic_fleek = 0x7f080159;
        public static int ic_fleek_like_filed = 0x7f08015a;
        public static int ic_fleek_like_not_filled = 0x7f08015b;
        public static int ic_fleek_retry = 0x7f08015c;
        public static int ic_fleek_search = 0x7f08015d;
        public static int ic_fleek_search_cancel = 0x7f08015e;
        public static int ic_gift_24 = 0x7f08015f;
        public static int ic_gift_with_product_luxe = 0x7f080160;
        public static int ic_green_circle_white_tick = 0x7f080161;
        public static int ic_gwp_default_image = 0x7f080162;
        public static int ic_gwp_luxe_default_image = 0x7f080163;
        public static int ic_hidepassword = 0x7f080164;
        public static int ic_history_icon_luxe = 0x7f080165;
        public static int ic_home_revamp = 0x7f080166;
        public static int ic_info = 0x7f080167;
        public static int ic_keyboard_arrow_down_16 = 0x7f080168;
        public static int ic_launcher = 0x7f080169;
        public static int ic_lock = 0x7f08016a;
        public static int ic_lux_category_minus = 0x7f08016b;
        public static int ic_lux_category_plus = 0x7f08016c;
        public static int ic_luxe_add_to_bag_pdp = 0x7f08016d;
        public static int ic_luxe_back_arrow = 0x7f08016e;
        public static int ic_luxe_bag_disable = 0x7f08016f;
        public static int ic_luxe_view_bag = 0x7f080170;
        public static int ic_menu_black_24px = 0x7f080171;
        public static int ic_moredetail_collapse = 0x7f080172;
        public static int ic_moredetail_expand = 0x7f080173;
        public static int ic_mute = 0x7f080174;
        public static int ic_negative_rating = 0x7f080175;
        public static int ic_offer_symbol_14dp = 0x7f080176;
        public static int ic_oos = 0x7f080177;
        public static int ic_other_collapse = 0x7f080178;
        public static int ic_other_expand = 0x7f080179;
        public static int ic_pdp_back = 0x7f08017a;
        public static int ic_pdp_video_mute = 0x7f08017b;
        public static int ic_pdp_video_unmute = 0x7f08017c;
        public static int ic_placeholder_revamp = 0x7f08017d;
        public static int ic_placeholder_transparent = 0x7f08017e;
        public static int ic_plus_grey = 0x7f08017f;
        public static int ic_radio_buton_off = 0x7f080180;
        public static int ic_radio_buton_on = 0x7f080181;
        public static int ic_rating_star_black_small = 0x7f080182;
        public static int ic_rating_star_small = 0x7f080183;
        public static int ic_ratings_star = 0x7f080184;
        public static int ic_remove_24dp = 0x7f080185;
        public static int ic_remove_24dp_disabled = 0x7f080186;
        public static int ic_return_pickup_avl = 0x7f080187;
        public static int ic_return_pickup_notavl = 0x7f080188;
        public static int ic_sale_default = 0x7f080189;
        public static int ic_sale_header_default = 0x7f08018a;
        public static int ic_search_24dp = 0x7f08018b;
        public static int ic_search_icon_search_autosuggestion = 0x7f08018c;
        public static int ic_search_transparent = 0x7f08018d;
        public static int ic_share_closet = 0x7f08018e;
        public static int ic_share_fleek = 0x7f08018f;
        public static int ic_share_swm = 0x7f080190;
        public static int ic_share_swm_disabled = 0x7f080191;
        public static int ic_showpassword = 0x7f080192;
        public static int ic_sort_refresh = 0x7f080193;
        public static int ic_spc_home = 0x7f080194;
        public static int ic_spc_store = 0x7f080195;
        public static int ic_star_white_8 = 0x7f080196;
        public static int ic_status_cancelled_order_detail = 0x7f080197;
        public static int ic_status_delivered_order_detail = 0x7f080198;
        public static int ic_status_exchange_order_detail = 0x7f080199;
        public static int ic_stores_revamp = 0x7f08019a;
        public static int ic_subtract_grey = 0x7f08019b;
        public static int ic_unmute = 0x7f08019c;
        public static int ic_wishlist_16 = 0x7f08019d;
        public static int ic_wishlist_added = 0x7f08019e;
        public static int img_default_lazylist = 0x7f08019f;
        public static int img_new_invoice_format = 0x7f0801a0;
        public static int invoice = 0x7f0801a1;
        public static int item_dummy_1 = 0x7f0801a2;
        public static int item_dummy_loading_text = 0x7f0801a3;
        public static int item_dummy_noimg = 0x7f0801a4;
        public static int item_dummy_unable = 0x7f0801a5;
        public static int launcher_icon = 0x7f0801a6;
        public static int left_tab_selected_pickup_bg = 0x7f0801a7;
        public static int left_tab_unselected_pickup_bg = 0x7f0801a8;
        public static int list_selector = 0x7f0801a9;
        public static int loading_drawable = 0x7f0801aa;
        public static int lux_left_tab_unselected_pickup_bg = 0x7f0801ab;
        public static int lux_right_tab_selected_pickup_bg = 0x7f0801ac;
        public static int lux_right_tab_unselected_pickup_bg = 0x7f0801ad;
        public static int luxe_add_to_cart_bg = 0x7f0801ae;
        public static int luxe_btn_bg = 0x7f0801af;
        public static int luxe_disable_btn_bg = 0x7f0801b0;
        public static int luxe_home_selected_nav = 0x7f0801b1;
        public static int luxe_home_unselected = 0x7f0801b2;
        public static int luxe_pdp_color_unselected = 0x7f0801b3;
        public static int luxe_search_no_result_bg = 0x7f0801b4;
        public static int luxe_tab_separator = 0x7f0801b5;
        public static int luxe_toolbar_ic = 0x7f0801b6;
        public static int luxe_view_bag_pdp_bg = 0x7f0801b7;
        public static int m_nxtlevel_filters_arrow = 0x7f0801b8;
        public static int m_nxtlevel_filters_arrow_blurred = 0x7f0801b9;
        public static int m_prevlevel_filters_arrow = 0x7f0801ba;
        public static int m_prevlevel_filters_arrow_disabled = 0x7f0801bb;
        public static int men_category_thumbnail = 0x7f0801bc;
        public static int nav_back = 0x7f0801bd;
        public static int navigation_home_1 = 0x7f0801be;
        public static int navigation_home_2 = 0x7f0801bf;
        public static int nextlevel_arrow = 0x7f0801c0;
        public static int no_internet = 0x7f0801c1;
        public static int no_server = 0x7f0801c2;
        public static int nps_imv_bg = 0x7f0801c3;
        public static int nps_imv_green_revamp = 0x7f0801c4;
        public static int nps_imv_red_revamp = 0x7f0801c5;
        public static int nps_imv_yellow_revamp = 0x7f0801c6;
        public static int nxtlevel_filters_arrow = 0x7f0801c7;
        public static int open_drawable_icon = 0x7f0801c8;
        public static int out_of_stock = 0x7f0801c9;
        public static int packed = 0x7f0801ca;
        public static int packet_id_image = 0x7f0801cb;
        public static int pdp_luxe_main_color_selected = 0x7f0801cc;
        public static int pe_chevron_right = 0x7f0801cd;
        public static int pending_verification_bg = 0x7f0801ce;
        public static int personalise = 0x7f0801cf;
        public static int pesdk_ic_percentage = 0x7f0801d0;
        public static int place_order_shadow = 0x7f0801d1;
        public static int plp_gender_filter_bg = 0x7f0801d2;
        public static int plp_gender_filter_selected_bg = 0x7f0801d3;
        public static int prevlevel_filters_arrow = 0x7f0801d4;
        public static int product_cell_placeholder = 0x7f0801d5;
        public static int product_info = 0x7f0801d6;
        public static int product_size_available = 0x7f0801d7;
        public static int product_size_not_available = 0x7f0801d8;
        public static int quantity_disable_dec = 0x7f0801d9;
        public static int quantity_disable_inc = 0x7f0801da;
        public static int rating_confirm = 0x7f0801db;
        public static int rect_black_stroke = 0x7f0801dc;
        public static int rect_black_stroke_1dp = 0x7f0801dd;
        public static int rect_stroke_pan_1dp = 0x7f0801de;
        public static int recycler_view_divider = 0x7f0801df;
        public static int refund_intiated = 0x7f0801e0;
        public static int removefrom_cart = 0x7f0801e1;
        public static int return_inprocess = 0x7f0801e2;
        public static int return_product = 0x7f0801e3;
        public static int return_refund_dotted_line = 0x7f0801e4;
        public static int return_refund_inactive_circle = 0x7f0801e5;
        public static int return_rejected = 0x7f0801e6;
        public static int revamp_disable_btn_bg = 0x7f0801e7;
        public static int revamp_left_tab_selected_pickup_bg = 0x7f0801e8;
        public static int revamp_left_tab_unselected_pickup_bg = 0x7f0801e9;
        public static int revamp_right_tab_selected_pickup_bg = 0x7f0801ea;
        public static int revamp_right_tab_unselected_pickup_bg = 0x7f0801eb;
        public static int revamp_secondary_button_bg = 0x7f0801ec;
        public static int right_tab_selected_pickup_bg = 0x7f0801ed;
        public static int right_tab_unselected_pickup_bg = 0x7f0801ee;
        public static int round_rect_4_cr_grey = 0x7f0801ef;
        public static int rounded_app_update_bg_blue = 0x7f0801f0;
        public static int rounded_app_update_bg_yellow = 0x7f0801f1;
        public static int rounded_grey_refresh_7dp = 0x7f0801f2;
        public static int rounded_rect_4_black_stroke = 0x7f0801f3;
        public static int rounded_rect_8_black_bg = 0x7f0801f4;
        public static int rounded_rect_black_bg = 0x7f0801f5;
        public static int rounded_rect_black_bg_fleek = 0x7f0801f6;
        public static int rounded_rect_disable = 0x7f0801f7;
        public static int rounded_rect_light_black_stroke_dp = 0x7f0801f8;
        public static int rounded_rect_light_grey_stroke_dp = 0x7f0801f9;
        public static int rounded_rect_white_bg = 0x7f0801fa;
        public static int rounded_white_refresh_4dp = 0x7f0801fb;
        public static int row_address_disable = 0x7f0801fc;
        public static int row_address_enable = 0x7f0801fd;
        public static int select_product_bg = 0x7f0801fe;
        public static int select_product_bg_border = 0x7f0801ff;
        public static int selected_size_shape_drawable = 0x7f080200;
        public static int selected_size_shape_drawable_one_size = 0x7f080201;
        public static int selectedcircle = 0x7f080202;
        public static int shipped = 0x7f080203;
        public static int size_selectable_stock_not_available_drawable = 0x7f080204;
        public static int size_selectable_stock_not_available_drawable_one_size = 0x7f080205;
        public static int social = 0x7f080206;
        public static int sortby_filters_deselected = 0x7f080207;
        public static int sortby_filters_selected = 0x7f080208;
        public static int square_color_selected = 0x7f080209;
        public static int square_color_unselected = 0x7f08020a;
        public static int street_logo = 0x7f08020b;
        public static int swatch_selection_drawable = 0x7f08020c;
        public static int tab_indicator_luxe = 0x7f08020d;
        public static int tick_mark = 0x7f08020e;
        public static int unselectedcircle = 0x7f08020f;
        public static int view_bag_pdp_bg = 0x7f080210;
        public static int women_category_thumbnail = 0x7f080211;
        public static int ic_91_login = 0x7f085c00;
        public static int rounded_rect_4_grey_bg_black_stroke = 0x7f085c01;
        public static int rounded_grey_refresh = 0x7f085c02;
        // the payment SDK's own (payment.ril.com.paymentsdk.R), pinned at its values
        public static int pe_api_time_out = 0x7f084901;
        public static int pe_credit_card_detail_disable_bg = 0x7f084903;
        public static int pe_credit_card_detail_enable_bg = 0x7f084904;
        public static int pe_ic_close = 0x7f084905;
        public static int pe_no_internet = 0x7f084906;
        public static int pe_no_server = 0x7f084907;
        public static int pe_progress_bar = 0x7f084908;
        public static int pe_shape_rect_brownborder = 0x7f084909;
        public static int pe_shape_rect_whiteborder = 0x7f08490a;
        public static int pesdk_ic_radio_check_selected = 0x7f08490b;
        public static int pesdk_radio_btn = 0x7f08490c;
    }

    public static final class font {
        public static int lora_bold = 0x7f095a00;
        public static int muli_bold = 0x7f095a01;
        public static int muli_bold_font = 0x7f095a02;
        public static int muli_regular = 0x7f095a03;
        public static int muli_regular_font = 0x7f095a04;
        public static int source_sans_pro = 0x7f095a05;
        public static int source_sans_pro_bold = 0x7f095a06;
        public static int source_sans_pro_semibold = 0x7f095a07;
        public static int encode_sans_regular = 0x7f095700;
    }

    public static final class id {
        public static int onboarding_banners = 0x7f0a5500;
        public static int onboarding_close = 0x7f0a5501;
        public static int closetImg = 2131362703;

        /**
         * ID of closet image container.
         */
        public static int closetImgContainer = 2131362704;

        /**
         * ID of OOS Container.
         */
        public static int closetOOSContainer = 2131362705;

        /**
         * ID of out of stock image in closet.
         */
        public static int closetOOSImg = 2131362706;

        /**
         * ID of out of stock text in closet.
         */
        public static int closetOOSTv = 2131362707;

        /**
         * ID of closet recycler view.
         */
        public static int closetRv = 2131362708;

        /**
         * ID of size recycler view.
         */
        public static int closetSizeRv = 2131362709;

        /**
         * Id of closet grid.
         */

        public static int closet_grid = 2131362710;

        /**
         * ID of closet icon.
         */

        public static int closet_icon = 2131362711;

        /**
         * ID of closet menu.
         */

        public static int closet_menu = 2131362712;

        /**
         * ID of closet menu on the product details page.
         */
        public static int closet_menu_pdp = 2131362713;

        /**
         * Shimmer view of closet item rows.
         */
        public static int closet_row_shimmer_view = 2131362714;

        /**
         * Shimmer view of closet product item.
         */
        public static int closet_shimmer_view = 2131362715;

        /**
         * Closet item shimmer view container.
         */
        public static int closet_shimmer_view_container = 2131362716;

        /**
         * Add to bag btn in closet size selection dialog.
         */
        public static int closet_size_dialog_addToBag = 2131362717;

        /**
         * Cancel text in closet size selection dialog.
         */
        public static int closet_size_dialog_cancel_tv = 2131362718;

        /**
         * Heading text of closet size selection dialog.
         */
        public static int closet_size_dialog_header_tv = 2131362719;

        /**
         * Size recycler view in closet size selection dialog.
         */
        public static int closet_size_dialog_sizeRv = 2131362720;

        /**
         * Standard size text in closet size selection dialog.
         */
        public static int closet_size_dialog_std_size_tv = 2131362721;

        /**
         * Size item text in closet.
         */
        public static int closet_size_item_tv = 2131362722;

        /**
         * ID for Progress bar.
         */
        public static int closet_size_progress_bar = 2131362723;

        /**
         * Stock Left text in closet size selection dialog.
         */
        public static int closet_size_stock_left_tv = 2131362724;

        /**
         * ID for Toolbar.
         */
        public static int closet_toolbar = 2131362725;

        /**
         * Navigation icon in Closet toolbar.
         */
        public static int closet_toolbar_navigation_iv = 2131362726;

        /**
         * ID of View bag icon in Closet Toolbar.
         */
        public static int closet_view_bag_imv = 2131362727;

        /**
         * Heading text.
         */
        public static int closet_view_heading_tv = 2131362728;

        /**
         * Subheading text.
         */
        public static int closet_view_subheading_tv = 2131362729;

        public static int cmsParent = 2131362730;

        /**
         * ID of cms sub container.
         */
        public static int cmsSubContainer = 2131362731;

        /**
         * ID attribute of coach_icon.
         */
        public static int coach_icon = 2131362732;

        /**
         * ID attribute of coach_mark_down_arrow.
         */
        public static int coach_mark_down_arrow = 2131362733;

        /**
         * ID of layout of coach mark view.
         */
        public static int coach_mark_lyt = 2131362734;

        /**
         * ID sub title of text view.
         */
        public static int coach_mark_sub_title_txt = 2131362735;

        /**
         * ID title of text view.
         */
        public static int coach_mark_title_txt = 2131362736;

        /**
         * ID of coach mark view.
         */
        public static int coach_mark_view = 2131362737;

        /**
         * ID of COD payment option.
         */
        public static final int cod = 2131362738;

        /**
         * ID attribute of cod_Container.
         */

        public static int cod_Container = 2131362739;

        /**
         * ID attribute of COD content container.
         */
        public static int cod_contentContainer = 2131362740;

        /**
         * ID attribute of cod_dialog_et_captcha.
         */
        public static int cod_dialog_et_captcha = 2131362741;

        /**
         * ID of cod_dialog_imv_captcha.
         */
        public static int cod_dialog_imv_captcha = 2131362742;

        /**
         * ID of cod_dialog_imv_refresh.
         */
        public static int cod_dialog_imv_refresh = 2131362743;

        /**
         * ID of cod_dialog_progress_loader.
         */
        public static int cod_dialog_progress_loader = 2131362744;

        /**
         * ID of cod_dialog_tv_placeorder.
         */
        public static int cod_dialog_tv_placeorder = 2131362745;

        /**
         * ID of cod_divider.
         */
        public static int cod_divider = 2131362746;

        /**
         * ID attribute of cod_fee_desc_layout.
         */
        public static int cod_fee_desc_layout = 2131362747;

        /**
         * ID attribute of cod_fee_layout.
         */
        public static int cod_fee_layout = 2131362748;

        /**
         * ID of cod_friction_tv.
         */
         public static int cod_friction_tv = 2131362749;

        /**
         * ID attribute of cod_img.
         */
        public static int cod_img = 2131362750;

        /**
         * ID attribute of cod_info.
         */
        public static int cod_info = 2131362751;

        /**
         * ID of cod_lable_tv_fee.
         */
        public static int cod_lable_tv_fee = 2131362752;

        /**
         * ID attribute of cod_msg_tv.
         */
        public static int cod_msg_tv = 2131362753;

        /**
         * ID attribute of cod_popup_close.
         */
        public static int cod_popup_close = 2131362754;

        /**
         * ID attribute of cod_popup_layout.
         */
        public static int cod_popup_layout = 2131362755;

        /**
         * ID attribute of cod_popup_notification.
         */
        public static int cod_popup_notification = 2131362756;

        /**
         * ID attribute of cod_popup_tv_notification.
         */
        public static int cod_popup_tv_notification = 2131362757;

        /**
         * ID attribute of COD proceed button.
         */
        public static int cod_proceed_button = 2131362758;

        /**
         * ID attribute of cod_toggle_expand.
         */
        public static int cod_toggle_expand = 2131362759;

        /**
         * ID attribute of cod_tv_error_captch.
         */
        public static int cod_tv_error_captch = 2131362760;

        /**
         * ID attribute of collapseToolBar.
         */
        public static int collapseToolBar = 2131362764;

        /**
         * ID attribute of collapsedHeaderContainer.
         */
        public static int collapsedHeaderContainer = 2131362765;

        /**
         * ID attribute of collapsedInfoTV.
         */
        public static int collapsedInfoTV = 2131362766;

        /**
         * ID attribute of collapsedSaleIV.
         */
        public static int collapsedSaleIV = 2131362767;

        /**
         * ID attribute of CollapsingToolbarLayout.
         */
        public static int collapsing_toolbar = 2131362768;

        /**
         * ID of color.
         */
        public static int color = 2131362769;

        /**
         * ID of color label.
         */
        public static int color_label = 2131362770;

        /**
         * ID of color layout.
         */
        public static int color_layout = 2131362771;

        /**
         * ID of top color divider.
         */
        public static int color_top_divider = 2131362772;

        /**
         * ID of color textview.
         */
        public static int color_tv = 2131362773;

        /**
         * ID of color text.
         */
        public static int color_txt = 2131362774;
        /**
         * ID of color view.
         */
        public static int color_view = 2131362775;
        /**
         * ID of comment.
         */
        public static int comment = 2131362788;
        /**
         * id for compTitleSubTitle.
         */
        public static int compTitleSubTitle = 2131362789;
        /**
         * id for compTitleSubTitle2.
         */
        public static int compTitleSubTitle2 = 2131362790;

        public static int complaint_card_container = 2131362791;
        /**
         * ID of complaint detail text.
         */
        public static int complaint_detail_text = 2131362792;
        /**
         * ID of Complaint Information.
         */
        public static int complaint_info = 2131362793;
        /**
         * ID of complaint List View.
         */
        public static int complaint_list_view = 2131362794;
        public static int complaint_new_id = 2131362795;

        /**
         * ID of Complete the Look section.
         */
        public static int complete_the_look = 2131362796;

        /**
         * ID of Complete the Look section recycler view.
         */
        public static int complete_the_look_rv = 2131362797;
        /**
         * id for componentBanners.
         */
        public static int componentBanners = 2131362798;
        public static int component_order_layout = 2131362799;
        /**
         * id for component_order_lbl_myorder.
         */
        public static int component_order_lbl_myorder = 2131362800;
        /**
         * id for component_order_recycler_view.
         */
        public static int component_order_recycler_view = 2131362801;
        /**
         * ID of rating text layout.
         */
        public static int component_rating_text_layout = 2131362802;
        /**
         * id for component_recycler_view.
         */
        public static int component_recycler_view = 2131362803;
        /**
         * id for component_rotating_image_viewpager.
         */
        public static int component_rotating_image_viewpager = 2131362804;
        /**
         * ID of Play button.
         */
        public static int component_view_btn_play = 2131362805;
        /**
         * ID of Image view four.
         */
        public static int component_view_imv_four = 2131362806;
        /**
         * ID of Hero Image View.
         */
        public static int component_view_imv_hero = 2131362807;
        /**
         * ID of Image view one.
         */
        public static int component_view_imv_one = 2131362808;
        /**
         * ID of Rating Image View.
         */
        public static int component_view_imv_rating = 2131362809;
        /**
         * ID of Image view three.
         */
        public static int component_view_imv_three = 2131362810;
        /**
         * ID of Image view two.
         */
        public static int component_view_imv_two = 2131362811;
        /**
         * ID of Video View.
         */
        public static int component_view_imv_video = 2131362812;
        /**
         * ID of Image View Layout Click.
         */
        public static int component_view_layout_click = 2131362813;
        /**
         * ID of four Layout Click.
         */
        public static final int component_view_layout_click_four = 2131362814;
        /**
         * ID of one Layout Click.
         */
        public static final int component_view_layout_click_one = 2131362815;
        /**
         * ID of three layout Click.
         */
        public static final int component_view_layout_click_three = 2131362816;
        /**
         * ID of two Layout Click.
         */
        public static final int component_view_layout_click_two = 2131362817;
        /**
         * ID of four Layout.
         */
        public static int component_view_layout_four = 2131362818;
        /**
         * ID of one Layout.
         */
        public static int component_view_layout_one = 2131362819;
        /**
         * ID of rating layout.
         */
        public static final int component_view_layout_rating = 2131362820;
        /**
         * ID of three Layout.
         */
        public static int component_view_layout_three = 2131362821;
        /**
         * ID of two Layout.
         */
        public static int component_view_layout_two = 2131362822;
        /**
         * ID of offer view.
         */
        public static int component_view_offer = 2131362823;
        /**
         * ID of rating close image view.
         */
        public static final int component_view_rating_imv_close = 2131362824;
        /**
         * id for component_view_rv.
         */
        public static int component_view_rv = 2131362825;

        public static int component_view_space = 2131362826;

        /**
         * ID of Text View four.
         */
        public static int component_view_tv_four = 2131362827;
        /**
         * ID of Text View one.
         */
        public static int component_view_tv_one = 2131362828;
        /**
         * ID of Text View three.
         */
        public static int component_view_tv_three = 2131362829;
        /**
         * ID of Title TextView.
         */
        public static int component_view_tv_title = 2131362830;
        /**
         * ID of Text View two.
         */
        public static int component_view_tv_two = 2131362831;
        /**
         * id for composeError.
         */
        public static int composeError = 2131362832;
        /**
         * ID of gift compose View.
         */
        public static int composeGiftsView = 2131362833;
        /**
         * Compose sheet view.
         */
        public static int composeSheetView = 2131362834;
        public static int compose_ajio_category = 2131362835;
        public static int compose_ajio_sub_category = 2131362836;
        public static int compose_luxe_category = 2131362837;
        public static int compose_luxe_sub_category = 2131362838;
        /**
         * ID of compose_view.
         */
        public static int compose_view = 2131362839;
        /**
         * ID of Confetti View.
         */
        public static int confettiSaleAnim = 2131362841;
        /**
         * ID of the confirm account number edit text.
         */
        public static int confirm_account_number_et = 2131362842;
        /**
         * ID of the confirm account number input.
         */
        public static int confirm_account_number_text_input = 2131362843;
        /**
         * ID of confirm_button.
         */
        public static int confirm_button = 2131362844;
        /**
         * ID of confirm button for otp.
         */
        public static int confirm_otp_btn = 2131362845;
        /**
         * Confirmed layout.
         */

        public static int confirmed_main_view = 2131362847;
        /**
         * ID of congratulation view.
         */
        public static int congratulation = 2131362848;
        /**
         * ID of consignment_name.
         */
        public static int consignment_name = 2131362849;
        /**
         * ID of constraintLayout.
         */
        public static int constraintLayout = 2131362851;
        /**
         * Constraint layout for address info layout.
         */
        public static int constraint_address_info = 2131362852;

        /**
         * ID of Constraint Layout of bank Fee field.
         */

        public static int constraint_bank_fee = 2131362853;
        /**
         * id for constraint_buttons.
         */
        public static int constraint_buttons = 2131362854;
        /**
         * id for constraint_contact_info.
         */
        public static int constraint_contact_info = 2131362855;
        /**
         * ID of constraint_conv_fee.
         */
        public static int constraint_conv_fee = 2131362856;
        /**
         * ID of constraint layout for out of stock colours.
         */
        public static int constraint_oos_other_colours = 2131362857;
        /**
         * ID of constraint_product_view.
         */
        public static int constraint_product_view = 2131362858;
        /**
         * ID of constraint layout of search view.
         */
        public static int constraint_search_view = 2131362859;
        /**
         * Constraint layout for total refund layout.
         */
        public static int constraint_total_refund = 2131362860;
        /**
         * ID of ConstraintLayout.
         */
        public static int constraint_view = 2131362861;
        /**
         * ID of ConstraintLayout.
         */
        public static int constraint_view1 = 2131362862;
        /**
         * ID of ConstraintLayout.
         */
        public static int constraint_view2 = 2131362863;
        /**
         * ID of ConstraintLayout.
         */
        public static int constraint_view3 = 2131362864;
        /**
         * id for container.
         */
        public static int container = 2131362867;
        /**
         * id for containerImgCL.
         */
        public static int containerImgCL =  2131362868;
        /**
         * id for container onboarding
         */
        public static int containerOnboarding =  2131362869;

        public static int container_2 = 2131362870;
        public static int container_3 = 2131362871;
        public static int container_4 = 2131362872;
        public static int container_5 = 2131362873;
        public static int container_6 = 2131362874;
        public static int container_7 = 2131362875;
        /**
         * id for email container.
         */

        public static int container_email = 2131362877;

        /**
         * ID of Container Progress Bar.
         */
        public static int container_progress_bar = 2131362878;
        /**
         * ID of content.
         */
        public static int content = 2131362879;
        /**
         * id for content_container view.
         */
        public static int content_container = 2131362881;
        public static int content_lyt = 2131362882;
        /**
         * ID of content relative layout.
         */
        public static int content_relative = 2131362883;
        public static int continue_btn =  2131362888;
        /**
         * ID of ContinueShopping.
         */
        public static int continue_shopping = 2131362889;
        /**
         * Button for continue shopping.
         */
        public static int continue_shopping_button = 2131362890;
        /**
         * ID of ContinueShopping text.
         */
        public static int continue_shopping_tv = 2131362891;
        /**
         * ID of convFeeValue.
         */
        public static int convFeeValue = 2131362893;

        /**
         * ID of convenience fee cart summary view.
         */
        public static int convenience_fee_cart_summary_view = 2131362894;

        /**
         * ID of convenience fee info TextView.
         */
        public static int convenience_fee_info_tv = 2131362895;
        /**
         * ID of convenience fee non refund view.
         */
        public static int convenience_fee_non_refund = 2131362896;
        /**
         * ID of Convenience Title TextView.
         */
        public static int convenience_fee_title_tv = 2131362897;

        /**
         * ID of convenience fee "what's this" view.
         */
        public static int convenience_fee_whats_this = 2131362898;

        /**
         * ID of TextView convenience_label_tv.
         */
        public static int convenience_label_tv = 2131362899;

        /**
         * ID of convenience_label_tv_fee  .
         */
        public static int convenience_label_tv_fee = 2131362900;

        /**
         * ID of copy clipboard view.
         */
        public static int copy_clipboard = 2131362902;

        /**
         * ID of corvLayout.
         */
        public static int corvLayout = 2131362904;

        /**
         * ID of cost layout.
         */
        public static int cost_layout = 2131362906;
        /**
         * ID of cost layout parent.
         */
        public static int cost_layout_parent = 2131362907;
        /**
         * id for count.
         */
        public static int count = 2131362908;
        /**
         * ID of the cart tab counter.
         */
        public static int count_cart_tab = 2131362909;

        /**
         * id for countfont.
         */
        public static int countfont = 2131362911;

        /**
         * ID of coupon code text.
         */
        public static int couponCodeTv = 2131362912;

        /**
         * ID of coupon container.
         */
        public static int couponContainer = 2131362913;

        /**
         * ID attribute for couponDetailsContainer.
         */
        public static int couponDetailsContainer = 2131362914;

        /**
         * ID of coupon divider.
         */
        public static int couponDivider = 2131362915;

        /**
         * ID attribute for couponGuideline.
         */
        public static int couponGuideline = 2131362916;

        /**
         * ID attribute for couponImg.
         */
        public static int couponImg = 2131362917;

        /**
         * ID attribute for couponInfoContainer.
         */
        public static int couponInfoContainer = 2131362918;

        /**
         * ID attribute for couponInfoTv.
         */
        public static int couponInfoTv = 2131362919;

        /**
         * ID attribute for couponListRv.
         */
        public static int couponListRv = 2131362920;
        /**
         * ID attribute for couponNudgeDescTv.
         */
        public static int couponNudgeDescTv = 2131362921;
        /**
         * ID attribute for couponNudgeIv.
         */
        public static int couponNudgeIv = 2131362922;
        /**
         * ID attribute for layout of coupon nudge.
         */
        public static int couponNudgeLayout = 2131362923;
        /**
         * ID attribute for couponNudgeTitleTv.
         */
        public static int couponNudgeTitleTv = 2131362924;
        /**
         * ID attribute for coupon parent.
         */
        public static int couponParent = 2131362925;
        /**
         * ID attribute for couponProgressBar.
         */
        public static int couponProgressBar = 2131362926;
        /**
         * ID attribute for couponPromotionContainer.
         */
        public static int couponPromotionContainer = 2131362927;
        /**
         * ID attribute for couponSavingTv.
         */
        public static int couponSavingTv = 2131362928;
        /**
         * ID attribute for couponTextTv.
         */
        public static int couponTextTv = 2131362929;

        /**
         * validation Message for Coupon.
         */
        public static int couponValidation = 2131362930;

        /**
         * ID of coupon_bo_offer_info.
         */
        public static int coupon_bo_offer_info = 2131362931;
        /**
         * ID of coupon_bonanza_faq.
         */
        public static int coupon_bonanza_faq = 2131362932;
        /**
         * ID of coupon_bonanza_help.
         */
        public static int coupon_bonanza_help = 2131362933;
        /**
         * ID of coupon_bonanza_img.
         */
        public static int coupon_bonanza_img = 2131362934;
        /**
         * ID of coupon_bonanza_tc.
         */
        public static int coupon_bonanza_tc = 2131362935;
        public static int coupon_buynow = 2131362936;
        public static int coupon_cancel = 2131362937;
        /**
         * ID of coupon cancel container.
         */
        public static int coupon_cancel_container = 2131362938;

        /**
         * ID of coupon_click_code.
         */
        public static int coupon_click_code = 2131362939;
        /**
         * ID of coupon_click_expanded_text.
         */
        public static int coupon_click_expanded_text = 2131362940;
        /**
         * ID attribute of coupon_code.
         */
        public static int coupon_code = 2131362941;

        public static int coupon_constraintview = 2131362942;
        /**
         * ID of CouponContainer.
         */
        public static int coupon_container = 2131362943;
        public static int coupon_discount_label = 2131362944;
        public static int coupon_discount_layout = 2131362945;
        public static int coupon_discount_value = 2131362946;
        /**
         * ID of TextView coupon expiry days.
         */
        public static int coupon_expiry_days = 2131362947;
        /**
         * ID attribute of coupon_expiry_text.
         */
        public static int coupon_expiry_text = 2131362948;
        public static int coupon_footer = 2131362949;
        /**
         * ID of coupon group.
         */
        public static int coupon_group = 2131362950;
        public static int coupon_image = 2131362951;

        /**
         * ID attribute for coupon_img_view.
         */
        public static int coupon_img_view = 2131362952;
        /**
         * ID attribute for coupon info.
         */
        public static int coupon_info = 2131362953;
        public static int coupon_item = 2131362954;
        public static int coupon_list_header_tv = 2131362955;
        public static int coupon_list_type = 2131362956;
        /**
         * ID attribute for coupons list view.
         */
        public static int coupon_list_view = 2131362957;
        /**
         * ID attribute for coupon luxe toolbar.
         */
        public static int coupon_luxe_toolbar = 2131362958;
        public static int coupon_nc = 2131362959;
        /**
         * ID attribute for no coupon container.
         */
        public static int coupon_no_offer_container = 2131362960;
        /**
         * ID attribute for nocoupon header.
         */
        public static int coupon_no_offer_header = 2131362961;
        /**
         * ID attribute for coupon notification message.
         */
        public static int coupon_noti_message = 2131362963;
        /**
         * ID attribute for coupon notification title.
         */
        public static int coupon_noti_title = 2131362964;
        /**
         * ID attribute for nocoupon icon.
         */
        public static int coupon_no_offer_icon = 2131362962;
        /**
         * ID attribute for coupon offer layout.
         */
        public static int coupon_offer_layout = 2131362965;
        /**
         * ID of coupon_offer_layout_click_expanded.
         */
        public static int coupon_offer_layout_click_expanded = 2131362966;
        public static int coupon_offer_layout_shop = 2131362967;
        public static int coupon_offer_layout_shop_bank = 2131362968;
        public static int coupon_ok_tv = 2131362969;
        public static int coupon_parent = 2131362970;
        /**
         * ID attribute of coupon_parent_container.
         */
        public static int coupon_parent_container = 2131362971;
        /**
         * ID attribute of coupon_progress_bar.
         */
        public static int coupon_progress_bar = 2131362972;
        /**
         * ID attribute of coupon_promotion_label.
         */
        public static int coupon_promotion_label = 2131362973;
        /**
         * ID attribute of coupon_promotion_ll.
         */
        public static int coupon_promotion_ll = 2131362974;
        /**
         * coupon_share.
         */
        public static int coupon_share = 2131362975;
        /**
         * ID of coupon_shop_btn.
         */
        public static int coupon_shop_btn = 2131362976;
        /**
         * ID of coupon_shop_btn_container.
         */
        public static int coupon_shop_btn_container = 2131362977;
        /**
         * ID of coupon_shop_info.
         */
        public static int coupon_shop_info = 2131362978;
        /**
         * ID of coupon_tab.
         */
        public static int coupon_tab = 2131362979;
        public static int coupon_text = 2131362980;
        /**
         * ID of coupon title.
         */
        public static int coupon_title = 2131362981;
        public static int coupon_title_container = 2131362982;
        /**
         * ID of coupon_tnc.
         */
        public static int coupon_tnc = 2131362983;
        /**
         * ID attribute for coupon toolbar.
         */
        public static int coupon_toolbar = 2131362984;
        public static int coupon_toolbar_offer_count = 2131362985;
        /**
         * ID attribute for coupon toolbar title.
         */
        public static int coupon_toolbar_title = 2131362986;
        public static int coupon_tv = 2131362987;
        public static int coupon_tv_b = 2131362988;
        public static int coupon_unread = 2131362989;
        public static int coupon_view_pager = 2131362990;
        /**
         * id for coupons promotion progress bar.
         */
        public static int coupons_promotion_progress_bar = 2131362991;
        /**
         * ID of coupons_rv.
         */
        public static int coupons_rv = 2131362992;
        public static int credit_card_addCard = 2131363001;

        /**
         * ID of et_cvv.
         */
        public static int credit_card_et_cvv = 2131363002;

        /**
         * ID of Credit Card image view.
         */
        public static int credit_card_imv = 2131363003;
        /**
         * ID of credit_card_lbl_cvv.
         */
        public static int credit_card_lbl_cvv = 2131363004;

        /**
         * ID of whats this.
         */
        public static int credit_card_lbl_whatsThis = 2131363005;

        /**
         * ID of Add Card text.
         */
        public static int credit_card_tv_addCard = 2131363006;
        /**
         * ID of credit_card_tv_bank.
         */
        public static int credit_card_tv_bank = 2131363007;
        /**
         * ID of View More.
         */
        public static int credit_card_tv_viewMore = 2131363008;
        /**
         * Credit Text.
         */
        public static int credit_text = 2131363009;

        public static int creditlist_header_tableLayout = 2131363010;
        public static int cropImageView = 2131363012;
        /**
         * ID of cross cancel view.
         */
        public static int cross_cancel_view = 2131363013;
        /**
         * ID of cross image.
         */
        public static int cross_img = 2131363014;
        /**
         * ID of CTA button.
         */
        public static int cta_button =  2131363020;

        public static int curated_widget_view = 2131363025;
        /**
         * Current status message view.
         */
        public static int current_status = 2131363027;
        public static int custom_tab = 2131363030;
        public static int customer_name = 2131363031;
        public static int customer_opinion_rv = 2131363032;
        public static int customer_words_rv = 2131363033;
        public static int customercare_contentframe = 2131363034;
        public static int customercare_divider = 2131363035;
        /**
         * ID of customer care progress bar.
         */
        public static int customercare_progress_bar = 2131363036;
        /**
         * ID of customer care toolbar.
         */
        public static int customercare_toolbar = 2131363037;
        public static int cvAddress = 2131363039;
        public static int cvImage = 2131363040;
        public static int cvProduct = 2131363041;
        public static int cvRefundSection = 2131363042;
        public static int cvViewMore = 2131363043;
        /**
         * id for Container for view holder.
         */
        public static int cv_container = 2131363044;
        /**
         * id for footer layout.
         */
        public static int cv_layout_footer = 2131363045;
        /**
         * ID of upload layout.
         */
        public static int cv_layout_upload = 2131363046;
        /**
         * ID of new user offer view.
         */
        public static int cv_new_user_offer = 2131363047;

        public static int cv_parent_layout_footer = 2131363048;
        public static int cv_rating = 2131363049;
        public static int cv_size_toggle_container = 2131363050;
        public static int cv_uploaded_image_container = 2131363051;
        public static int cvrTvLink = 2131363052;
        public static int cvrTvTitle = 2131363053;
        public static int cvv_detail = 2131363054;
        public static int cvv_layout = 2131363055;
        public static int cvv_number_invalid_tv = 2131363056;
        public static int data_layout = 2131363059;
        /**
         * Data view.
         */
        public static int data_ll = 2131363060;
        /**
         * ID of date text view.
         */
        public static int dateTV = 2131363062;

        /**
         * ID of date of birth field.
         */
        public static int date_of_birth_field = 2131363063;
        /**
         * ID of date field label.
         */
        public static int date_of_birth_field_label_tv = 2131363064;

        /**
         * ID attribute of date of order.
         */
        public static int date_of_order = 2131363065;

        /**
         * Date layout.
         */
        public static int date_title_layout = 2131363067;
        /**
         * Date value.
         */
        public static int date_value = 2131363068;
        /**
         * ID of days view.
         */
        public static int days = 2131363069;
        /**
         * ID of days postfix.
         */
        public static int days_postfix = 2131363070;
        public static int deal_end_time = 2131363071;
        /**
         * ID of deal_layout.
         */
        public static int deal_layout = 2131363072;
        public static int deal_price = 2131363073;

        public static int decQty = 2131363074;
        public static final int decrement_product_button = 2131363078;
        /**
         * ID attribute of default_address_icon.
         */

        public static int default_address_icon = 2131363080;
        /**
         * Delete History Icon ID.
         */
        public static int deleteHistoryIcon = 2131363083;
        /**
         * ID of delete Image.
         */
        public static int deleteImg = 2131363084;
        /**
         * ID of deleteImgOOS.
         */
        public static int deleteImgOOS = 2131363085;
        /**
         * ID of deleteOOSContainer.
         */
        public static int deleteOOSContainer = 2131363086;
        /**
         * ID attribute of delete button.
         */
        public static int delete_button = 2131363087;
        /**
         * ID attribute of delete cart item action buttons layout.
         */
        public static int delete_cartitem_action_buttons_layout = 2131363088;
        /**
         * ID of delete closet item view.
         */
        public static int delete_closet_item = 2131363089;
        /**
         * ID of delete image.
         */
        public static int delete_img = 2131363090;
        /**
         * ID of delete item view.
         */
        public static int delete_item = 2131363091;
        /**
         * ID attribute of delete_row.
         */
        public static int delete_row = 2131363092;
        /**
         * ID of Delivery Address.
         */
        public static int delivery_address = 2131363093;
        /**
         * ID of Delivery Address Header.
         */
        public static int delivery_address_header = 2131363094;
        /**
         * ID of delivery days view.
         */
        public static int delivery_days = 2131363095;
        /**
         * ID of delivery details layout.
         */
        public static int delivery_details_layout = 2131363096;

        /**
         * ID of delivery_fee_desc_layout.
         */
        public static int delivery_fee_desc_layout = 2131363097;

        /**
         * ID of delivery_fee_layout.
         */
        public static int delivery_fee_layout = 2131363098;
        /**
         * ID of delivery_lable_tv_fee.
         */
        public static int delivery_lable_tv_fee = 2131363099;
        /**
         * ID of delivery layout.
         */
        public static int delivery_layout = 2131363100;
        public static int desc_read_more_tv = 2131363105;
        public static int desc_tv = 2131363106;
        /**
         * description ID.
         */
        public static int description = 2131363107;
        public static int description_container =  2131363108;

        /**
         * ID of details container.
         */
        public static int detailsContainer = 2131363114;

        /**
         * ID of details container.
         */
        public static int details_container = 2131363115;

        /**
         * ID of detectingotp_progressview.
         */
        public static int detectingotp_progressview = 2131363116;
        /**
         * Save more button in cart coupon dialog.
         */
        public static int dialog_cart_coupon_btn_save_more = 2131363118;
        /**
         * Shipping button in cart coupon dialog.
         */
        public static int dialog_cart_coupon_btn_shipping = 2131363119;
        /**
         * Coupon text in cart coupon dialog.
         */
        public static int dialog_cart_coupon_tv_coupon = 2131363120;
        /**
         * Save text in cart coupon dialog.
         */
        public static int dialog_cart_coupon_tv_save = 2131363121;

        public static int dialog_close_iv = 2131363122;
        /**
         * Change mode button in COD dialog.
         */
        public static int dialog_cod_btn_changeMod = 2131363123;
        /**
         * Continue button in COD dialog.
         */
        public static int dialog_cod_btn_continue = 2131363124;
        public static int dialog_cod_tv_hero_message = 2131363125;
        /**
         * Offer one text in COD dialog.
         */
        public static int dialog_cod_tv_offer_one = 2131363126;
        /**
         * Offer two text in COD dialog.
         */
        public static int dialog_cod_tv_offer_two = 2131363127;
        /**
         * Cancel button in delete address dialog box.
         */
        public static int dialog_delete_address_btn_cancel = 2131363128;
        /**
         * Yes button in delete address dialog box.
         */
        public static int dialog_delete_address_btn_yes = 2131363129;
        /**
         * Button in error dialog.
         */
        public static int dialog_error_tv_button = 2131363130;
        /**
         * Description in error dialog.
         */
        public static int dialog_error_tv_desc = 2131363131;
        /**
         * Message in error dialog.
         */
        public static int dialog_error_tv_msg = 2131363132;
        /**
         * Ok in error dialog.
         */
        public static int dialog_error_tv_ok = 2131363133;
        /**
         * Title in error dialog.
         */
        public static int dialog_error_tv_title = 2131363134;

        /**
         * Info text in dialog.
         */
        public static int dialog_info_tv = 2131363135;
        /**
         * Root layout of dialog.
         */
        public static int dialog_layout = 2131363136;
        /**
         * Okay text in dialog.
         */
        public static int dialog_okay_tv = 2131363137;
        /**
         * Order detail ok button in dialog.
         */
        public static int dialog_order_detail_btn_ok = 2131363138;
        /**
         * Heading label in shipping dialog.
         */
        public static int dialog_shipping_lbl_heading = 2131363139;
        /**
         * Move to closet view in shipping dialog.
         */
        public static int dialog_shipping_movetocloset = 2131363140;
        /**
         * Recycler View in shipping dialog.
         */
        public static int dialog_shipping_rv = 2131363141;
        /**
         * Cancel text in shipping dialog.
         */
        public static int dialog_shipping_tv_cancel = 2131363142;
        /**
         * Deliverable text in shipping dialog.
         */
        public static int dialog_shipping_tv_deliverable = 2131363143;
        /**
         * ID of disable layer.
         */
        public static int disableLayer = 2131363148;
        /**
         * ID of disable view.
         */
        public static int disable_view = 2131363151;

        public static int discInfo = 2131363152;
        /**
         * for discount icon.
         */
        public static int disc_img = 2131363153;
        /**
         * ID of discount.
         */
        public static int discount = 2131363154;

        public static int discountTv = 2131363155;
        /**
         * id for discount_constaintview.
         */
        public static int discount_constaintview =  2131363156;
        /**
         * Label for discount.
         */
        public static int discount_label = 2131363157;
        public static int discount_layout = 2131363158;
        /**
         * ID attribute for discount_refresh.
         */
        public static int discount_refresh =  2131363159;
        /**
         * ID attribute for discount_value.
         */
        public static int discount_value = 2131363160;

        public static int dismissSheetBtn = 2131363162;
        /**
         * ID of divider view.
         */
        public static int divider = 2131363165;
        /**
         * ID of divider1 view.
         */
        public static int divider1 = 2131363166;
        public static int divider2 = 2131363167;
        public static int divider4 = 2131363168;
        public static int divider5 = 2131363169;
        public static int divider_1 = 2131363170;
        public static int divider_end = 2131363171;
        /**
         * ID of divider in faq and search.
         */
        public static int divider_faq_search = 2131363172;
        /**
         * Divider.
         */
        public static int divider_payment = 2131363173;

        /**
         * ID attribute for divider.
         */
        public static int divider_recently_viewed = 2131363174;
        /**
         * Divider.
         */
        public static int divider_start = 2131363175;

        public static int divider_summary = 2131363176;
        public static int dlprClose =  2131363177;
        public static int dlprIvClose = 2131363178;
        public static int dlprLayoutContent = 2131363179;
        public static int dnaClose =  2131363180;
        public static int dnaLayoutContent = 2131363181;
        public static int dnaTvAddAddress = 2131363182;
        public static int dnaTvMessage = 2131363183;
        public static int dnaTvTitle = 2131363184;
        /**
         * ID of text view in find store.
         */
        public static int dns_tv_findstore = 2131363185;

        public static int dodCartPrdView =  2131363186;
        public static int dodCartTimerTv =  2131363187;
        public static int dodEndsInTxt =  2131363188;
        /**
         * Image View of dodImg.
         */
        public static int dodImg = 2131363189;
        public static int dodStockLeft = 2131363190;
        public static int dod_bottom_sheet_pop_up_ends_in_layout = 2131363191;
        public static int dod_bottom_sheet_pop_up_ends_in_tv = 2131363192;
        public static int dod_bottom_sheet_pop_up_msg_tv = 2131363193;
        public static int dod_bottom_sheet_pop_up_ok_tv = 2131363194;
        public static int dod_ends_in_tv = 2131363195;
        public static int dod_error_dialog_msg = 2131363196;
        public static int dod_error_dialog_okay_btn = 2131363197;
        public static int dod_error_dialog_title =  2131363198;
        public static int dod_layout = 2131363199;
        public static int dod_timer_Iv = 2131363200;
        public static int dod_timer_glb_layout = 2131363201;
        public static int dod_timer_hr_tv = 2131363202;
        public static int dod_timer_min_tv = 2131363203;
        public static int dod_timer_sec_tv = 2131363204;
        public static int dod_timer_tv = 2131363205;
        public static int dod_tv =  2131363206;
        /**
         * ID of done view.
         */
        public static int done = 2131363207;
        /**
         * ID of Done button.
         */
        public static final int done_button = 2131363208;
        /**
         * ID of Done button for return.
         */
        public static int done_button_return = 2131363209;
        /**
         * ID attribute of dotView.
         */
        public static int dotView = 2131363210;
        /**
         * ID attribute of dotsWrapper.
         */
        public static int dotsWrapper = 2131363212;
        public static int download_button = 2131363213;
        /**
         * Image view for download icon.
         */
        public static int download_icon = 2131363214;
        /**
         * Download update view.
         */
        public static int download_update = 2131363215;
        /**
         * ID attribute of draggableMiniPlayer.
         */
        public static int draggableMiniPlayer = 2131363224;
        /**
         * ID attribute to mark drawer.
         */
        public static int drawer_layout = 2131363225;
        /**
         * ID attribute to mark drop_at_store_layout_header.
         */
        public static int drop_at_store_layout_header =  2131363226;
        /**
         * ID attribute to mark drop_at_store_layout_header1.
         */
        public static int drop_at_store_layout_header1 =  2131363227;
        /**
         * ID attribute to mark drop_at_store_layout_header2.
         */
        public static int drop_at_store_layout_header2 =  2131363228;
        /**
         * ID attribute to mark drop_at_store_layout_header3.
         */
        public static int drop_at_store_layout_header3 =  2131363229;
        /**
         * ID attribute to mark return_info.
         */
        public static int drop_at_store_layout_return_info =  2131363230;
        /**
         * ID of the dummy view.
         */
        public static int dummy_view = 2131363232;
        public static int earned_amount_layout = 2131363234;
        /**
         * ID attribute of edd_cod_layout.
         */
        public static int edd_cod_layout = 2131363239;
        public static int edd_delivery_layout = 2131363240;
        /**
         * ID of edd_details_title.
         */
        public static int edd_details_title = 2131363241;
        public static int edd_img = 2131363242;
        /**
         * edd_img_return.
         */
        public static int edd_img_return =  2131363243;
        public static int edd_msg_return =  2131363244;
        /**
         * ID of Estimated Delivery message.
         */
        public static int edd_msg_tv = 2131363245;
        public static int edd_return_layout =  2131363246;
        public static int edd_success_footer =  2131363247;
        public static int edd_top_divider =  2131363248;
        public static int edit = 2131363249;
        public static int editCouponContainer = 2131363250;
        public static int editReason = 2131363251;
        /**
         * ID attribute to mark edit button.
         */
        public static int edit_btn =  2131363252;
        public static int edit_button = 2131363253;
        /**
         * ID of edit button layout.
         */
        public static int edit_button_layout = 2131363254;
        /**
         * Id of edit email view.
         */
        public static int edit_email_view = 2131363256;
        /**
         * ID of edit layout.
         */
        public static int edit_layout = 2131363257;
        /**
         * ID of edit mobile view.
         */
        public static int edit_mobile_view = 2131363258;
        /**
         * The id for title of the gender view.
         */
        public static int edit_profile_gender_title = 2131363259;
        /**
         * The id for gender view.
         */
        public static int edit_profile_gender_view = 2131363260;

        public static int edit_profile_root_view = 0x7f0a05bd;
        public static int edit_view = 0x7f0a05bf;
        public static int edit_view_layout = 0x7f0a05c0;
        public static int edittext_timeout = 0x7f0a05c1;
        public static int edt = 0x7f0a05c2;
        public static int edtSubReason = 0x7f0a05c3;
        public static int eligibleItemsContainer = 0x7f0a05c5;
        public static int eligibleProductsCountTv = 0x7f0a05c6;
        public static int email_address = 0x7f0a05c8;
        public static int email_address_text_input = 0x7f0a05c9;
        public static int email_change = 0x7f0a05ca;
        public static int email_edit_txt = 0x7f0a05cb;
        public static int email_error_msg = 0x7f0a05cc;
        public static int email_ph_no = 0x7f0a05cd;
        public static int email_text_input = 0x7f0a05ce;
        public static int emiShimmerRootView = 0x7f0a05cf;
        public static int emi_all_banks_list = 0x7f0a05d0;
        public static int emi_all_tv = 0x7f0a05d1;
        public static int emi_bank_four = 0x7f0a05d2;
        public static int emi_bank_one = 0x7f0a05d3;
        public static int emi_bank_three = 0x7f0a05d4;
        public static int emi_bank_two = 0x7f0a05d5;
        public static int emi_contentContainer = 0x7f0a05d6;
        public static int emi_empty_view_container = 0x7f0a05d7;
        public static int emi_empty_view_descp = 0x7f0a05d8;
        public static int emi_empty_view_title = 0x7f0a05d9;
        public static int emi_error_fetch_msg = 0x7f0a05da;
        public static int emi_info = 0x7f0a05db;
        public static int emi_message = 0x7f0a05dc;
        public static int emi_not_available = 0x7f0a05dd;
        public static int emi_payment = 0x7f0a05de;
        public static int emi_proceed_button = 0x7f0a05df;
        public static int emi_proceed_button_tv = 0x7f0a05e0;
        public static int emi_refresh_button = 0x7f0a05e1;
        public static int emi_retry_container = 0x7f0a05e2;
        public static int emi_tab_layout = 0x7f0a05e3;
        public static int emi_text_row = 0x7f0a05e4;
        public static int emi_toggle_expand = 0x7f0a05e5;
        public static int emptyCartLayout = 0x7f0a05e6;
        public static int emptyCartProductContainer = 0x7f0a05e7;
        public static int emptyWishlistContainer = 0x7f0a05eb;
        public static int emptyWishlistIcon = 0x7f0a05ec;
        public static int empty_closet_layout = 0x7f0a05ed;
        public static final int empty_layout = 0x7f0a05ee;
        public static int empty_notification_img = 0x7f0a05ef;
        public static int empty_view = 0x7f0a05f0;
        public static int empty_view_login = 0x7f0a05f1;
        public static final int enroll_check_box = 0x7f0a05f6;
        public static int enterCouponET = 0x7f0a05f9;
        public static int epoxy_viewBinding = 0x7f0a05fe;
        public static int erclrn_layout_das_item = 0x7f0a0600;
        public static int erclrn_tv_das_know_more = 0x7f0a0601;
        public static int errorMessageTv = 0x7f0a0602;
        public static int errorServiceability = 0x7f0a0603;
        public static int errorTitleTv = 0x7f0a0604;
        public static int error_container = 0x7f0a0605;
        public static int error_content_layout = 0x7f0a0606;
        public static int error_desc = 0x7f0a0607;
        public static int error_header = 0x7f0a0608;
        public static int error_imageview = 0x7f0a0609;
        public static int error_info = 0x7f0a060a;
        public static int error_iv = 0x7f0a060b;
        public static int error_layout = 0x7f0a060c;
        public static int error_msg = 0x7f0a060d;
        public static int error_title = 0x7f0a060e;
        public static int error_tv = 0x7f0a060f;
        public static int etComments = 0x7f0a0611;
        public static int et_barcode = 0x7f0a0612;
        public static int et_comment = 0x7f0a0613;
        public static int et_invoice_number1 = 0x7f0a0614;
        public static int et_invoice_number2 = 0x7f0a0615;
        public static int et_invoice_number3 = 0x7f0a0616;
        public static int et_invoice_number4 = 0x7f0a0617;
        public static int et_mobile = 0x7f0a0618;
        public static int et_newpassword = 0x7f0a0619;
        public static int et_otp = 0x7f0a061a;
        public static int et_price_maxval = 0x7f0a061b;
        public static int et_price_minval = 0x7f0a061c;
        public static int et_refund_accountnumber = 0x7f0a061d;
        public static int et_refund_accountnumber_text_input = 0x7f0a061e;
        public static int et_refund_confirmaccountnumber = 0x7f0a061f;
        public static int et_refund_confirmaccountnumber_text_input = 0x7f0a0620;
        public static int et_refund_ifsccode = 0x7f0a0621;
        public static int et_refund_ifsccode_text_input = 0x7f0a0622;
        public static int et_repeatpassword = 0x7f0a0623;
        public static int et_shoppingrating_comments = 0x7f0a0624;
        public static int exReturnShimmer = 0x7f0a0625;
        public static int ex_checkout_address_progressView = 0x7f0a0626;
        public static int ex_ret_title = 0x7f0a0627;
        public static int ex_return_address_contentframe = 0x7f0a0628;
        public static int ex_return_store_layout_info_return = 0x7f0a0629;
        public static int ex_return_store_rv = 0x7f0a062a;
        public static int ex_return_store_tv_eligible = 0x7f0a062b;
        public static int ex_return_tab_address_progressView = 0x7f0a062c;
        public static int ex_return_tab_address_toolbar = 0x7f0a062d;
        public static int ex_return_tab_address_tv_notification = 0x7f0a062e;
        public static int ex_return_verify_progressView = 0x7f0a062f;
        public static int exchage_return_footer = 0x7f0a0630;
        public static int exchangeReason = 0x7f0a0631;
        public static int exchangeReasonCL = 0x7f0a0632;
        public static int exchangeReturnLabel = 0x7f0a0633;
        public static int exchange_confirm_image = 0x7f0a0634;
        public static int exchange_confirm_layout_address = 0x7f0a0635;
        public static int exchange_confirm_layout_address_selfship = 0x7f0a0636;
        public static int exchange_confirm_layout_exc_dynamic = 0x7f0a0637;
        public static int exchange_confirm_layout_exchange = 0x7f0a0638;
        public static int exchange_confirm_layout_ret_dynamic = 0x7f0a0639;
        public static int exchange_confirm_layout_return = 0x7f0a063a;
        public static int exchange_confirm_refund_message = 0x7f0a063b;
        public static int exchange_confirm_refund_mode_key = 0x7f0a063c;
        public static int exchange_confirm_refund_mode_value = 0x7f0a063d;
        public static int exchange_confirm_tv_id = 0x7f0a063e;
        public static int exchange_confirm_tv_info = 0x7f0a063f;
        public static int exchange_confirm_tv_message = 0x7f0a0640;
        public static int exchange_confirm_tv_name = 0x7f0a0641;
        public static int exchange_confirm_tv_price = 0x7f0a0642;
        public static int exchange_confirm_tv_refund = 0x7f0a0643;
        public static int exchange_confirm_tv_title = 0x7f0a0644;
        public static int exchange_confirm_tv_type = 0x7f0a0645;
        public static int exchange_confirm_tv_value = 0x7f0a0646;
        public static int exchange_confirmed_contentframe = 0x7f0a0647;
        public static int exchange_items_details_layout = 0x7f0a0648;
        public static int exchange_items_list_actionbutton_layout = 0x7f0a0649;
        public static int exchange_items_list_cancel = 0x7f0a064a;
        public static int exchange_items_list_disclaimerlayout = 0x7f0a064b;
        public static int exchange_items_list_exchange = 0x7f0a064c;
        public static int exchange_items_list_proceed = 0x7f0a064d;
        public static int exchange_items_list_requestexchange = 0x7f0a064e;
        public static int exchange_items_list_return = 0x7f0a064f;
        public static int exchange_items_listview = 0x7f0a0650;
        public static int exchange_mobile_number_details = 0x7f0a0651;
        public static int exchange_mobile_number_title = 0x7f0a0652;
        public static int exchange_mobile_number_value = 0x7f0a0653;
        public static int exchange_pickaddress_address = 0x7f0a0654;
        public static int exchange_pickaddress_customername = 0x7f0a0655;
        public static int exchange_pickaddress_noexchangeavailable_layout = 0x7f0a0656;
        public static int exchange_pickaddress_noreturnexchangeavailable_layout = 0x7f0a0657;
        public static int exchange_pickaddress_serviceability_status = 0x7f0a0658;
        public static int exchange_pickup_avl = 0x7f0a0659;
        public static int exchange_pickupaddress_container = 0x7f0a065a;
        public static int exchange_return_comments_btn = 0x7f0a065b;
        public static int exchange_return_comments_label = 0x7f0a065c;
        public static int exchange_return_content_frame = 0x7f0a065d;
        public static int exchange_return_footer = 0x7f0a065e;
        public static int exchange_return_footer_two_button = 0x7f0a065f;
        public static int exchange_return_items_listview = 0x7f0a0660;
        public static int exchange_return_quantity_layout = 0x7f0a0661;
        public static int exchange_return_quantity_layoutLL = 0x7f0a0662;
        public static int exchange_return_tabs = 0x7f0a0663;
        public static int exchange_scroll = 0x7f0a0664;
        public static int exchange_size = 0x7f0a0665;
        public static int exchange_steps_message_container = 0x7f0a0666;
        public static int exchange_tool_bar = 0x7f0a0667;
        public static int exclusiveTag = 0x7f0a0668;
        public static int exclusive_content = 0x7f0a0669;
        public static int exo_progress = 0x7f0a068c;
        public static int exp_del_date = 0x7f0a069c;
        public static int exp_title = 0x7f0a069d;
        public static int expand = 0x7f0a069e;
        public static int expand_attachment = 0x7f0a06a0;
        public static int expandable_panel = 0x7f0a06a1;
        public static int expandable_panel_shop_the_look = 0x7f0a06a2;
        public static int expandable_payment_card = 0x7f0a06a3;
        public static int expandable_payment_cod = 0x7f0a06a4;
        public static int expandable_payment_netbanking = 0x7f0a06a5;
        public static int expandable_payment_upi = 0x7f0a06a6;
        public static int expandable_payment_wallet = 0x7f0a06a7;
        public static int experience_rv = 0x7f0a06a9;
        public static int experience_tv = 0x7f0a06aa;
        public static int expired_layout = 0x7f0a06ab;
        public static int expired_text_1 = 0x7f0a06ac;
        public static int expired_text_2 = 0x7f0a06ad;
        public static int expiry_disabled_layout = 0x7f0a06ae;
        public static int expiry_month_et = 0x7f0a06af;
        public static int expiry_month_input = 0x7f0a06b0;
        public static int expiry_text = 0x7f0a06b1;
        public static int expiry_year_et = 0x7f0a06b2;
        public static int expiry_year_input = 0x7f0a06b3;
        public static int explore_offer = 0x7f0a06b4;
        public static int explore_offer_msg = 0x7f0a06b5;
        public static int explore_stores = 0x7f0a06b6;
        public static int explorebtn = 0x7f0a06b7;
        public static int faaEtAddressType = 0x7f0a06b9;
        public static int faaEtName = 0x7f0a06ba;
        public static int faaLayoutAddressType = 0x7f0a06bb;
        public static int faaRbHome = 0x7f0a06bc;
        public static int faaRbOthers = 0x7f0a06bd;
        public static int faaRbWork = 0x7f0a06be;
        public static int faaRgAddressType = 0x7f0a06bf;
        public static int faaTilAddressType = 0x7f0a06c0;
        public static int faaTilName = 0x7f0a06c1;
        public static int faaTvAddressInfo = 0x7f0a06c2;
        public static int faaTvAddressType = 0x7f0a06c3;
        public static int faaTvContactInfo = 0x7f0a06c4;
        public static int faaVAISep = 0x7f0a06c5;
        public static int faaVAdSep = 0x7f0a06c6;
        public static int faaVCISep = 0x7f0a06c7;
        public static int faaVTopSep = 0x7f0a06c8;
        public static int faarCtl = 0x7f0a06c9;
        public static int faarToolbar = 0x7f0a06ca;
        public static int fabFragmentContainer = 0x7f0a06cb;
        public static int fabLayoutItemAdded = 0x7f0a06cc;
        public static int fabTvConfirmOrderTimer = 0x7f0a06cd;
        public static int facet_row_name_tv = 0x7f0a06ce;
        public static int facet_row_num_tv = 0x7f0a06cf;
        public static int facet_row_selected_iv = 0x7f0a06d0;
        public static int facet_value_rv = 0x7f0a06d1;
        public static int fahAppBarLayout = 0x7f0a06d3;
        public static int fahIvAjioLogo = 0x7f0a06d4;
        public static int fahIvDropdown = 0x7f0a06d5;
        public static int fahIvMenu = 0x7f0a06d6;
        public static int fahLayoutTopbar = 0x7f0a06d7;
        public static int fahLuxeTabContainer = 0x7f0a06d8;
        public static int fahLuxeTabLayout = 0x7f0a06d9;
        public static int fahNotiIcon = 0x7f0a06da;
        public static int fahPbLoading = 0x7f0a06db;
        public static int fahRefereeWidget = 0x7f0a06dc;
        public static int fahRefereeWidgetItem = 0x7f0a06dd;
        public static int fahRvItems = 0x7f0a06de;
        public static int fahSearchLayout = 0x7f0a06df;
        public static int fahTbLuxe = 0x7f0a06e0;
        public static int fahTvNotification = 0x7f0a06e1;
        public static int fahTvStoreName = 0x7f0a06e2;
        public static int failure_layout = 0x7f0a06e3;
        public static int failure_transaction_tv = 0x7f0a06e4;
        public static int falrPbLoading = 0x7f0a06e5;
        public static int falrRvAddress = 0x7f0a06e6;
        public static int falrShimmer = 0x7f0a06e7;
        public static int falrShimmerFL = 0x7f0a06e8;
        public static int faqSearchList = 0x7f0a06e9;
        public static int faq_row_search_component_layout = 0x7f0a06ea;
        public static int fcsIvStoreLogo = 0x7f0a06ec;
        public static int fcsIvStoreSelected = 0x7f0a06ed;
        public static int fcsLayoutStore = 0x7f0a06ee;
        public static int fcsTvStoreLyt = 0x7f0a06ef;
        public static int fcsTvStoreText = 0x7f0a06f0;
        public static int fdaIvClose = 0x7f0a06f1;
        public static int fdaLayoutContent = 0x7f0a06f2;
        public static int fdaTvDeleteAddress = 0x7f0a06f3;
        public static int fdaVClose = 0x7f0a06f4;
        public static int fdabsClose = 0x7f0a06f5;
        public static int fdabsIvClose = 0x7f0a06f6;
        public static int fdabsLayoutContent = 0x7f0a06f7;
        public static int fdabsTvAddress = 0x7f0a06f8;
        public static int fdabsTvCod = 0x7f0a06f9;
        public static int fdabsTvDeliDate = 0x7f0a06fa;
        public static int fdabsTvDeliHeader = 0x7f0a06fb;
        public static int fdabsTvHeader = 0x7f0a06fc;
        public static int fdabsTvName = 0x7f0a06fd;
        public static int fdabsTvPhone = 0x7f0a06fe;
        public static int fdabsTvPhoneHeader = 0x7f0a06ff;
        public static int fdabsVSep = 0x7f0a0700;
        public static int fdmadIvClose = 0x7f0a0701;
        public static int fdmadTvMsg = 0x7f0a0702;
        public static int fdmadTvOk = 0x7f0a0703;
        public static int fdmadTvTitle = 0x7f0a0704;
        public static int fdrbsClose = 0x7f0a0705;
        public static int fdrbsIvClose = 0x7f0a0706;
        public static int fdrbsLayoutContent = 0x7f0a0707;
        public static int fdrbsRGOption = 0x7f0a0708;
        public static int feature_info = 0x7f0a0709;
        public static int feature_name = 0x7f0a070a;
        public static int feature_name_parent = 0x7f0a070b;
        public static int fedLayoutTwoErrorCTAs = 0x7f0a070c;
        public static int fedTvErrorCta = 0x7f0a070d;
        public static int fedTvErrorCtaCancel = 0x7f0a070e;
        public static int fedTvErrorCtaGoBack = 0x7f0a070f;
        public static int fedTvErrorDescription = 0x7f0a0710;
        public static int fedTvErrorMessage = 0x7f0a0711;
        public static int fee_label_tv = 0x7f0a0712;
        public static int fee_value_free_tv = 0x7f0a0713;
        public static int fee_value_strike_tv = 0x7f0a0714;
        public static int fee_value_tv = 0x7f0a0715;
        public static int feedDisplayImage = 0x7f0a0716;
        public static int feedback_category_name = 0x7f0a0717;
        public static int feedback_container_homepage = 0x7f0a0718;
        public static int feedback_container_other = 0x7f0a0719;
        public static int feedback_rating_list = 0x7f0a071a;
        public static int feedbackpage_item_brand_tv = 0x7f0a071b;
        public static int feedbackpage_item_description_tv = 0x7f0a071c;
        public static int feedbackpage_item_image = 0x7f0a071d;
        public static int feedbackpage_item_rating = 0x7f0a071e;
        public static int fepbsClose = 0x7f0a0730;
        public static int fepbsIvClose = 0x7f0a0731;
        public static int fepbsLayoutAW = 0x7f0a0732;
        public static int fepbsLayoutContent = 0x7f0a0733;
        public static int fepbsLayoutLR = 0x7f0a0734;
        public static int fepbsLayoutR1 = 0x7f0a0735;
        public static int fepbsTvEarnedPoints = 0x7f0a0736;
        public static int fepbsTvLR = 0x7f0a0737;
        public static int fepbsTvLRHeader = 0x7f0a0738;
        public static int fepbsTvR1 = 0x7f0a0739;
        public static int fepbsTvR1Header = 0x7f0a073a;
        public static int fepbsTvWallet = 0x7f0a073b;
        public static int fepbsTvWalletHeader = 0x7f0a073c;
        public static int fepbsTvWalletIn = 0x7f0a073d;
        public static int ffaaEtAddressType = 0x7f0a073e;
        public static int ffaaEtArea = 0x7f0a073f;
        public static int ffaaEtCity = 0x7f0a0740;
        public static int ffaaEtFlat = 0x7f0a0741;
        public static int ffaaEtLandmark = 0x7f0a0742;
        public static int ffaaEtMobile = 0x7f0a0743;
        public static int ffaaEtName = 0x7f0a0744;
        public static int ffaaEtPincode = 0x7f0a0745;
        public static int ffaaEtState = 0x7f0a0746;
        public static int ffaaLayoutAddressType = 0x7f0a0747;
        public static int ffaaPbLoading = 0x7f0a0748;
        public static int ffaaRbHome = 0x7f0a0749;
        public static int ffaaRbOthers = 0x7f0a074a;
        public static int ffaaRbWork = 0x7f0a074b;
        public static int ffaaRgAddressType = 0x7f0a074c;
        public static int ffaaSvAddressContainer = 0x7f0a074d;
        public static int ffaaTilAddressType = 0x7f0a074e;
        public static int ffaaTilArea = 0x7f0a074f;
        public static int ffaaTilCity = 0x7f0a0750;
        public static int ffaaTilFlat = 0x7f0a0751;
        public static int ffaaTilLandmark = 0x7f0a0752;
        public static int ffaaTilMobile = 0x7f0a0753;
        public static int ffaaTilName = 0x7f0a0754;
        public static int ffaaTilPincode = 0x7f0a0755;
        public static int ffaaTilState = 0x7f0a0756;
        public static int ffaaTvSaveConfirmOrder = 0x7f0a0757;
        public static int ffalLayoutOne = 0x7f0a0758;
        public static int ffalPbLoading = 0x7f0a0759;
        public static int ffalRvAddress = 0x7f0a075a;
        public static int ffalShimmerLayout = 0x7f0a075b;
        public static int ffalTvAddNewAddress = 0x7f0a075c;
        public static int ffalTvConfirmOrder = 0x7f0a075d;
        public static int ffalTvWait = 0x7f0a075e;
        public static int ffalViewAddedSep = 0x7f0a075f;
        public static int ffhPvLoading = 0x7f0a0760;
        public static int ffhRvHomeComponent = 0x7f0a0761;
        public static int fifth_view = 0x7f0a0762;
        public static int file_container = 0x7f0a0763;
        public static int filterClose = 0x7f0a0768;
        public static int filterContainer = 0x7f0a0769;
        public static int filterExpandContainer = 0x7f0a076a;
        public static int filterItem = 0x7f0a076b;
        public static int filterName = 0x7f0a076c;
        public static int filter_brand_facet_list = 0x7f0a076d;
        public static int filter_brand_layout_search = 0x7f0a076e;
        public static int filter_footer_layout = 0x7f0a076f;
        public static int filter_framelayout_hybris = 0x7f0a0770;
        public static int filter_general_facet_list = 0x7f0a0771;
        public static int filter_iv = 0x7f0a0772;
        public static int filter_parent_lyt = 0x7f0a0773;
        public static int filter_progressbar = 0x7f0a0774;
        public static int filter_progressbar_hybris = 0x7f0a0775;
        public static int filter_toolbar = 0x7f0a0776;
        public static int filter_toolbar_navigation_iv = 0x7f0a0777;
        public static int filter_view_apply_filter_tv = 0x7f0a0778;
        public static int filter_view_cancel_tv = 0x7f0a0779;
        public static int filter_view_facet_title_rv = 0x7f0a077a;
        public static int filter_view_facet_value_frag_container = 0x7f0a077b;
        public static int filter_view_heading_tv = 0x7f0a077c;
        public static int filter_view_reset_filters_tv = 0x7f0a077d;
        public static int filter_view_subheading_tv = 0x7f0a077e;
        public static int find_store_contentframe = 0x7f0a0780;
        public static int find_store_divider = 0x7f0a0781;
        public static int find_store_layout_landmark = 0x7f0a0782;
        public static int find_store_layout_mobile = 0x7f0a0783;
        public static int find_store_lbl_landmark = 0x7f0a0784;
        public static int find_store_lbl_mobile = 0x7f0a0785;
        public static int find_store_order_toolbar = 0x7f0a0786;
        public static int find_store_rb_select = 0x7f0a0787;
        public static int find_store_tv_address = 0x7f0a0788;
        public static int find_store_tv_cod = 0x7f0a0789;
        public static int find_store_tv_landmark = 0x7f0a078a;
        public static int find_store_tv_mobile = 0x7f0a078b;
        public static int find_store_tv_name = 0x7f0a078c;
        public static int find_store_tv_timing = 0x7f0a078d;
        public static int first_bar = 0x7f0a078e;
        public static int first_bottom_section = 0x7f0a078f;
        public static int first_name = 0x7f0a0790;
        public static int first_name_text_input = 0x7f0a0791;
        public static int first_view = 0x7f0a0792;
        public static int fitToFull = 0x7f0a0795;
        public static int flash_sale_product = 0x7f0a079b;
        public static int flat_building_et = 0x7f0a079c;
        public static int flat_building_text_input = 0x7f0a079d;
        public static int fleek_compose = 0x7f0a079e;
        public static int float_header_view = 0x7f0a07a3;
        public static int fma_scrollview_account = 0x7f0a07a5;
        public static int fmd_et_inv_digit_1 = 0x7f0a07a6;
        public static int fmd_et_inv_digit_2 = 0x7f0a07a7;
        public static int fmd_et_inv_digit_3 = 0x7f0a07a8;
        public static int fmd_et_inv_digit_4 = 0x7f0a07a9;
        public static int fmd_iv_invoice = 0x7f0a07aa;
        public static int fmd_layout = 0x7f0a07ab;
        public static int fmd_layout_invoice = 0x7f0a07ac;
        public static int fmd_tv_back = 0x7f0a07ad;
        public static int fmd_tv_cancel = 0x7f0a07ae;
        public static int fmd_tv_find_invoice_number = 0x7f0a07af;
        public static int fmd_tv_info = 0x7f0a07b0;
        public static int fmd_tv_invoice_error_message = 0x7f0a07b1;
        public static int fmd_tv_mark_as_delivered = 0x7f0a07b2;
        public static int fmd_tv_title = 0x7f0a07b3;
        public static int footer = 0x7f0a07b4;
        public static int footerCategory = 0x7f0a07b5;
        public static int footerContainer = 0x7f0a07b6;
        public static int footer_btn_ll = 0x7f0a07b7;
        public static int footer_button_divider = 0x7f0a07ba;
        public static int footer_layout = 0x7f0a07bd;
        public static int footer_selected_coupons = 0x7f0a07c3;
        public static int footer_selected_points = 0x7f0a07c4;
        public static int fot_layout_status = 0x7f0a07c7;
        public static int fot_scrollview_complete = 0x7f0a07c8;
        public static int fourth_view = 0x7f0a07c9;
        public static int fppImageCardLayout = 0x7f0a07ca;
        public static int fppIvAddToCloset = 0x7f0a07cb;
        public static int fppIvAddToClosetSuccess = 0x7f0a07cc;
        public static int fppIvImage = 0x7f0a07cd;
        public static int fppIvShare = 0x7f0a07ce;
        public static int fppLayoutParent = 0x7f0a07cf;
        public static int fppOptionsCardLayout = 0x7f0a07d0;
        public static int fppPbClosetLoading = 0x7f0a07d1;
        public static int fppTvAddToCloset = 0x7f0a07d2;
        public static int fppTvShare = 0x7f0a07d3;
        public static int fppVOptionsSep = 0x7f0a07d4;
        public static int fppVSep = 0x7f0a07d5;
        public static int frIvClose = 0x7f0a07d6;
        public static int frLayoutContent = 0x7f0a07d7;
        public static int frLayoutSubmit = 0x7f0a07d8;
        public static int frNps = 0x7f0a07d9;
        public static int frTvSubmit = 0x7f0a07da;
        public static int fracrIvClose = 0x7f0a07db;
        public static int fracrLayoutContent = 0x7f0a07dc;
        public static int fracrTvCancel = 0x7f0a07dd;
        public static int fracrTvReset = 0x7f0a07de;
        public static int fracrVClose = 0x7f0a07df;
        public static int fragment = 0x7f0a07e0;
        public static int fragmentContainer = 0x7f0a07e1;
        public static final int fragment_address_btn_confirm = 0x7f0a07e2;
        public static int fragment_address_layout_proceed = 0x7f0a07e3;
        public static int fragment_address_layout_proceed_tabs = 0x7f0a07e4;
        public static int fragment_address_progressView = 0x7f0a07e5;
        public static int fragment_address_rv = 0x7f0a07e6;
        public static final int fragment_address_tv_add_address = 0x7f0a07e7;
        public static int fragment_background = 0x7f0a07e8;
        public static int fragment_cart_list_layout_button = 0x7f0a07e9;

        public static int tvAddressLine = 0x7f0a1628;
        public static int tvAmoutTxt = 0x7f0a1629;
        public static int tvBestPrice = 0x7f0a162a;
        public static int tvBusinessCancelReason = 0x7f0a162b;
        public static int tvCancelStatus = 0x7f0a162c;
        public static int tvCancelledDate = 0x7f0a162d;
        public static int tvClose = 0x7f0a162e;
        public static int tvConfirm = 0x7f0a162f;
        public static int tvConvFeeType = 0x7f0a1630;
        public static int tvCount = 0x7f0a1631;
        public static int tvCreateReturn = 0x7f0a1632;
        public static int tvCreateReturnInfo = 0x7f0a1633;
        public static int tvCustomerName = 0x7f0a1634;
        public static int tvDefaultAddress = 0x7f0a1635;
        public static int tvDescription = 0x7f0a1636;
        public static int tvDescription1 = 0x7f0a1637;
        public static int tvDescription2 = 0x7f0a1638;
        public static int tvDetails = 0x7f0a1639;
        public static int tvDontHaveProductTag = 0x7f0a163a;
        public static int tvDuration = 0x7f0a163b;
        public static int tvElligible = 0x7f0a163c;
        public static int tvEnterCorrectIfsc = 0x7f0a163d;
        public static int tvError = 0x7f0a163e;
        public static int tvErrorImage = 0x7f0a163f;
        public static int tvExDesription = 0x7f0a1640;
        public static int tvExFailedDate = 0x7f0a1641;
        public static int tvExId = 0x7f0a1642;
        public static int tvExRequestedDate = 0x7f0a1643;
        public static int tvExchange = 0x7f0a1644;
        public static int tvExchangeCanceledDate = 0x7f0a1645;
        public static int tvExchangeClick = 0x7f0a1646;
        public static int tvExchangeFailedMsg = 0x7f0a1647;
        public static int tvFreeBies = 0x7f0a1648;
        public static int tvFreebies = 0x7f0a1649;
        public static int tvGiftsName = 0x7f0a164a;
        public static int tvGiftsQty = 0x7f0a164b;
        public static int tvGoToAjioWallet = 0x7f0a164c;
        public static int tvHeading1 = 0x7f0a164d;
        public static int tvHeading2 = 0x7f0a164e;
        public static int tvIFSCLabel = 0x7f0a164f;
        public static int tvImpsNotPossible = 0x7f0a1650;
        public static int tvItemElligible = 0x7f0a1651;
        public static int tvKey1 = 0x7f0a1652;
        public static int tvLandmark = 0x7f0a1653;
        public static int tvLearnWhy = 0x7f0a1654;
        public static int tvMessage = 0x7f0a1655;
        public static int tvMobileNumber = 0x7f0a1656;
        public static int tvMode = 0x7f0a1657;
        public static int tvModeTxt = 0x7f0a1658;
        public static int tvModelSize = 0x7f0a1659;
        public static int tvName = 0x7f0a165a;
        public static int tvNeedHelp = 0x7f0a165b;
        public static int tvNewQuantity = 0x7f0a165c;
        public static int tvNewTag = 0x7f0a165d;
        public static int tvOkay = 0x7f0a165e;
        public static int tvOtpHeading = 0x7f0a165f;
        public static int tvPhone = 0x7f0a1660;
        public static int tvProductCode = 0x7f0a1661;
        public static int tvProductDetailsSubmitted = 0x7f0a1662;
        public static int tvReason = 0x7f0a1663;
        public static int tvRefundAmount = 0x7f0a1664;
        public static int tvRefundMode = 0x7f0a1665;
        public static int tvRefundPolicy = 0x7f0a1666;
        public static int tvRefundStatus = 0x7f0a1667;
        public static int tvReturnExchangeDate = 0x7f0a1668;
        public static int tvSelectQuantity = 0x7f0a1669;
        public static int tvSteps = 0x7f0a166a;
        public static int tvSubDescription = 0x7f0a166b;
        public static int tvSubStatusHeader = 0x7f0a166c;
        public static int tvSubmit = 0x7f0a166d;
        public static int tvSubmitLuxe = 0x7f0a166e;
        public static int tvTabTitle = 0x7f0a166f;
        public static int tvTakeImage = 0x7f0a1670;
        public static int tvTitle = 0x7f0a1671;
        public static int tvTotalChars = 0x7f0a1672;
        public static int tvValue1 = 0x7f0a1673;
        public static int tvViewAll = 0x7f0a1674;
        public static int tvViewDetails = 0x7f0a1675;
        public static int tvViewEx = 0x7f0a1676;
        public static int tvViewRefundDetails = 0x7f0a1677;
        public static int tvWalletAmountInfo = 0x7f0a1678;
        public static int tvWalletBalanceLow = 0x7f0a1679;
        public static int tvWalletDesc = 0x7f0a167a;
        public static int tvWalletError = 0x7f0a167b;
        public static int tvWalletExProductTitle = 0x7f0a167c;
        public static int tvWalletGiftCardAmount = 0x7f0a167d;
        public static int tvWalletInfo = 0x7f0a167e;
        public static int tvWalletName = 0x7f0a167f;
        public static int tv_accountnumber_error = 0x7f0a1680;
        public static int tv_add_new_address = 0x7f0a1681;
        public static final int tv_addbundle = 0x7f0a1682;
        public static int tv_aggregate_rating = 0x7f0a1683;
        public static int tv_ajio_bank_message_tv = 0x7f0a1684;
        public static int tv_ajio_wallet_balance_value = 0x7f0a1685;
        public static int tv_ajio_wallet_usable_points_message = 0x7f0a1686;
        public static int tv_ajio_wallet_usable_total_amount_value = 0x7f0a1687;
        public static int tv_ajio_wallet_usable_total_cash_value = 0x7f0a1688;
        public static int tv_ajio_wallet_usable_total_points_value = 0x7f0a1689;
        public static int tv_ajiostorecredits_message = 0x7f0a168a;
        public static int tv_amount_refund = 0x7f0a168c;
        public static int tv_arriving = 0x7f0a168d;
        public static int tv_average_rating = 0x7f0a168e;
        public static int tv_bank_discount_price = 0x7f0a168f;
        public static int tv_box_info = 0x7f0a1690;
        public static int tv_brand = 0x7f0a1691;
        public static int tv_brand_name = 0x7f0a1692;
        public static int tv_bundleitemselectsizelabel = 0x7f0a1693;
        public static int tv_bundleitemsize = 0x7f0a1694;
        public static int tv_bundleitemsizeedit = 0x7f0a1695;
        public static int tv_cancel = 0x7f0a1696;
        public static int tv_cardnumber = 0x7f0a1697;
        public static int tv_cartitem_cannotadd_label = 0x7f0a1698;
        public static int tv_cartitem_delete_label = 0x7f0a1699;
        public static int tv_category = 0x7f0a169a;
        public static int tv_comboofferlabel = 0x7f0a169b;
        public static int tv_combooffermessage = 0x7f0a169c;
        public static int tv_comment_text = 0x7f0a169d;
        public static int tv_confirm = 0x7f0a169e;
        public static int tv_confirmaccountnumber_error = 0x7f0a169f;
        public static int tv_confirmdelivery = 0x7f0a16a0;
        public static int tv_confirmed = 0x7f0a16a1;
        public static int tv_continue = 0x7f0a16a2;
        public static int tv_continue_to_home = 0x7f0a16a3;
        public static int tv_conv_fee = 0x7f0a16a4;
        public static int tv_count = 0x7f0a16a5;
        public static int tv_count_plp_header_is = 0x7f0a16a6;
        public static int tv_coupon_msg1 = 0x7f0a16a7;
        public static int tv_coupon_msg2 = 0x7f0a16a8;
        public static int tv_coupon_msg3 = 0x7f0a16a9;
        public static int tv_coupon_msg4 = 0x7f0a16aa;
        public static int tv_coupon_price = 0x7f0a16ab;
        public static int tv_das_title = 0x7f0a16ac;
        public static int tv_desc = 0x7f0a16ad;
        public static int tv_description = 0x7f0a16ae;
        public static int tv_discount = 0x7f0a16af;
        public static int tv_discount_price = 0x7f0a16b0;
        public static int tv_enter_upiid = 0x7f0a16b1;
        public static int tv_error_msg = 0x7f0a16b2;
        public static int tv_exchangedorderlabel = 0x7f0a16b3;
        public static int tv_exclusive = 0x7f0a16b4;
        public static int tv_facet_sectionName = 0x7f0a16b5;
        public static int tv_feedback = 0x7f0a16b6;
        public static int tv_feedback_category_footer = 0x7f0a16b7;
        public static int tv_feedback_category_header = 0x7f0a16b8;
        public static int tv_find_ifsc = 0x7f0a16b9;
        public static int tv_find_product_code = 0x7f0a16ba;
        public static int tv_footer = 0x7f0a16bb;
        public static int tv_gift_amount = 0x7f0a16bc;
        public static int tv_go_back_to_product = 0x7f0a16bd;
        public static int tv_guideline_1_message = 0x7f0a16be;
        public static int tv_guideline_2_message = 0x7f0a16bf;
        public static int tv_guideline_2_title = 0x7f0a16c0;
        public static int tv_guideline_3_message = 0x7f0a16c1;
        public static int tv_guideline_4 = 0x7f0a16c2;
        public static int tv_guideline_heading = 0x7f0a16c3;
        public static int tv_guideline_message = 0x7f0a16c4;
        public static int tv_header = 0x7f0a16c5;
        public static int tv_heading_otp = 0x7f0a16c6;
        public static int tv_how_to_find_upi = 0x7f0a16c7;
        public static int tv_howwouldyouratelabel = 0x7f0a16c8;
        public static int tv_ifsc_code = 0x7f0a16c9;
        public static int tv_ifsc_info = 0x7f0a16ca;
        public static int tv_ifsccode_blank_error = 0x7f0a16cb;
        public static int tv_instruction_size = 0x7f0a16cc;
        public static int tv_instruction_title = 0x7f0a16cd;
        public static int tv_invite_code = 0x7f0a16ce;
        public static int tv_invoice_error_message = 0x7f0a16cf;
        public static int tv_invoice_number_message = 0x7f0a16d0;
        public static int tv_itemaddedinbag_indicator = 0x7f0a16d1;
        public static int tv_itemname = 0x7f0a16d2;
        public static int tv_itemprice = 0x7f0a16d3;
        public static int tv_key = 0x7f0a16d4;
        public static int tv_label2 = 0x7f0a16d5;
        public static int tv_link = 0x7f0a16d6;
        public static int tv_loyalty = 0x7f0a16d8;
        public static int tv_loyalty_balance = 0x7f0a16d9;
        public static int tv_lp_description = 0x7f0a16da;
        public static int tv_lr_balance = 0x7f0a16db;
        public static int tv_merge_oos_label = 0x7f0a16dc;
        public static int tv_merge_oos_message = 0x7f0a16dd;
        public static int tv_message = 0x7f0a16de;
        public static int tv_minmax_error = 0x7f0a16df;
        public static int tv_mobile_mail = 0x7f0a16e0;
        public static int tv_mode = 0x7f0a16e1;
        public static int tv_name_error = 0x7f0a16e2;
        public static int tv_new_tag = 0x7f0a16e3;
        public static int tv_newpassword_error = 0x7f0a16e4;
        public static int tv_no = 0x7f0a16e5;
        public static int tv_noexhangeavailable_message = 0x7f0a16e6;
        public static int tv_noreturnexhangeavailable_message = 0x7f0a16e7;
        public static int tv_number = 0x7f0a16e8;
        public static int tv_offer = 0x7f0a16e9;
        public static int tv_offer_desc = 0x7f0a16ea;
        public static int tv_offer_item_benefit_bestprice_message = 0x7f0a16eb;
        public static int tv_offers_item_benefit_callout = 0x7f0a16ec;
        public static int tv_offers_item_description = 0x7f0a16ed;
        public static int tv_offers_item_termsconditions = 0x7f0a16ee;
        public static int tv_order_value = 0x7f0a16ef;
        public static int tv_ordersummary_label = 0x7f0a16f0;
        public static int tv_original_price = 0x7f0a16f1;
        public static int tv_other_address = 0x7f0a16f2;
        public static int tv_otp_sent_message = 0x7f0a16f3;
        public static int tv_otp_verification_txt = 0x7f0a16f4;
        public static int tv_payable_amount = 0x7f0a16f5;
        public static int tv_phone_error = 0x7f0a16f6;
        public static int tv_phone_number = 0x7f0a16f7;
        public static int tv_pickupaddresslabel = 0x7f0a16f8;
        public static int tv_pickupdate = 0x7f0a16f9;
        public static int tv_pincode_check = 0x7f0a16fa;
        public static int tv_preferred_upi_title = 0x7f0a16fb;
        public static int tv_price_maxval = 0x7f0a16fc;
        public static int tv_price_minmax_clear = 0x7f0a16fd;
        public static int tv_price_minval = 0x7f0a16fe;
        public static int tv_price_products_count = 0x7f0a16ff;
        public static int tv_pricefilter_noproducts = 0x7f0a1700;
        public static int tv_proceed = 0x7f0a1701;
        public static int tv_proceed_return_exchnage_info = 0x7f0a1702;
        public static int tv_product_details = 0x7f0a1703;
        public static int tv_product_name = 0x7f0a1704;
        public static int tv_product_total = 0x7f0a1705;
        public static int tv_productliststaytunedmessage = 0x7f0a1706;
        public static int tv_progress = 0x7f0a1707;
        public static int tv_progress_subtext = 0x7f0a1709;
        public static int tv_progress_text = 0x7f0a170a;
        public static int tv_promo_price = 0x7f0a170b;
        public static int tv_rating = 0x7f0a170c;
        public static int tv_rating_text = 0x7f0a170d;
        public static int tv_rbi_guideline_subtitle = 0x7f0a170e;
        public static int tv_rbi_guideline_title = 0x7f0a170f;
        public static int tv_reasons = 0x7f0a1710;
        public static int tv_redirecting_label = 0x7f0a1711;
        public static int tv_referral_text = 0x7f0a1712;
        public static int tv_refundInfo = 0x7f0a1713;
        public static int tv_refund_amount = 0x7f0a1714;
        public static int tv_refund_breakup = 0x7f0a1715;
        public static int tv_refund_msg_defult = 0x7f0a1716;
        public static int tv_refundinitiateddate = 0x7f0a1717;
        public static int tv_repeatpassword_error = 0x7f0a1718;
        public static int tv_requestidmessage = 0x7f0a1719;
        public static int tv_retry = 0x7f0a171a;
        public static int tv_retry_captcha = 0x7f0a171b;
        public static int tv_review_text = 0x7f0a171c;
        public static int tv_review_title_date = 0x7f0a171d;
        public static int tv_search_category_name = 0x7f0a171e;
        public static final int tv_search_text_clear = 0x7f0a171f;
        public static int tv_search_trending_subcategory1 = 0x7f0a1720;
        public static int tv_search_trending_subcategory2 = 0x7f0a1721;
        public static int tv_selectrefundtype_label = 0x7f0a1722;
        public static int tv_self_ship_amount = 0x7f0a1723;
        public static int tv_ship_info = 0x7f0a1724;
        public static int tv_shipped = 0x7f0a1725;
        public static int tv_shipping_address = 0x7f0a1726;
        public static int tv_shipyourself_message = 0x7f0a1727;
        public static int tv_signinotp_resendotp = 0x7f0a1728;
        public static int tv_signinotp_timer_expires = 0x7f0a1729;
        public static int tv_similar_text_view = 0x7f0a172a;
        public static int tv_skip = 0x7f0a172b;
        public static int tv_skip_review = 0x7f0a172c;
        public static int tv_submit = 0x7f0a172d;
        public static int tv_text = 0x7f0a172e;
        public static int tv_time = 0x7f0a172f;
        public static int tv_title = 0x7f0a1730;
        public static int tv_title_plp_header_is = 0x7f0a1731;
        public static int tv_totalRefund = 0x7f0a1732;
        public static int tv_total_refund_amount = 0x7f0a1733;
        public static int tv_trending_categories = 0x7f0a1734;
        public static int tv_upi = 0x7f0a1735;
        public static int tv_upi_id = 0x7f0a1736;
        public static int tv_upload_image = 0x7f0a1737;
        public static int tv_upload_sub_title = 0x7f0a1738;
        public static int tv_upload_title = 0x7f0a1739;
        public static int tv_value = 0x7f0a173a;
        public static int tv_view_breakup = 0x7f0a173b;
        public static int tv_view_more = 0x7f0a173c;
        public static int tv_wallet = 0x7f0a173d;
        public static int tv_write_a_comment = 0x7f0a173e;
        public static int tv_write_a_review = 0x7f0a173f;
        public static int tv_yes = 0x7f0a1740;
        public static int tv_you_earned_amount = 0x7f0a1741;
        public static int tvselfShip = 0x7f0a1742;
        public static int tvtransferTobank = 0x7f0a1743;
        public static int txt = 0x7f0a1744;
        public static int txtCheersText = 0x7f0a1745;
        public static int txtDuration = 0x7f0a1746;
        public static int txtHighlightOffer = 0x7f0a1747;
        public static int txtSubmit = 0x7f0a1748;
        public static int txtSuccess = 0x7f0a1749;
        public static int txt_brand_description = 0x7f0a174a;
        public static int txt_brand_name = 0x7f0a174b;
        public static int txt_card_name_error = 0x7f0a174c;
        public static int txt_cvv_error = 0x7f0a174d;
        public static int txt_discover_brand = 0x7f0a174e;
        public static int txt_expiry_month_error = 0x7f0a174f;
        public static int txt_expiry_year_error = 0x7f0a1750;
        public static int txt_invalid_card_error = 0x7f0a1751;
        public static int txt_product_count = 0x7f0a1752;
        public static int txt_similar_popup_sub_title = 0x7f0a1753;
        public static int txt_similar_popup_title = 0x7f0a1754;
        public static int txt_view_store = 0x7f0a1755;
        public static int uat_checkbox = 0x7f0a1756;
        public static int underline = 0x7f0a1758;
        public static int unrated_items_container = 0x7f0a175c;
        public static int unread = 0x7f0a175d;
        public static int unused_appBarLayout = 0x7f0a175e;
        public static int unused_layout = 0x7f0a175f;
        public static int unused_tv = 0x7f0a1760;
        public static int update = 0x7f0a1762;
        public static int updateAlertIV = 0x7f0a1763;
        public static int updateBottomWidget = 0x7f0a1764;
        public static int updateBtn = 0x7f0a1765;
        public static int updateLaterBtn = 0x7f0a1766;
        public static int updateProgressBar = 0x7f0a1767;
        public static int updateQtyAlertTv = 0x7f0a1768;
        public static int updateWidgetContainer = 0x7f0a1769;
        public static int upi_contentContainer = 0x7f0a176a;
        public static int upi_enroll_check_box = 0x7f0a176b;
        public static int upi_icon1_iv = 0x7f0a176c;
        public static int upi_icon2_iv = 0x7f0a176d;
        public static int upi_id_entered_tv = 0x7f0a176e;
        public static int upi_id_parent_layout = 0x7f0a176f;
        public static int upi_id_tv = 0x7f0a1770;
        public static int upi_intent_app = 0x7f0a1771;
        public static int upi_invalid_error_tv = 0x7f0a1772;
        public static int upi_line_iv = 0x7f0a1773;
        public static int upi_ll = 0x7f0a1774;
        public static int upi_payment_status_timer = 0x7f0a1775;
        public static int upi_proceed_button = 0x7f0a1776;
        public static int upi_status_dis_tv = 0x7f0a1777;
        public static int upi_title_ll = 0x7f0a1778;
        public static int upi_toggle_expand = 0x7f0a1779;
        public static int upi_transation_exp_in_tv = 0x7f0a177a;
        public static int upi_value = 0x7f0a177b;
        public static int use_code = 0x7f0a177e;
        public static int useful_links_rv = 0x7f0a177f;
        public static int user = 0x7f0a1780;
        public static int userDummy = 0x7f0a1781;
        public static int user_email = 0x7f0a1782;
        public static int user_group_dd = 0x7f0a1783;
        public static int user_imageView = 0x7f0a1784;
        public static int user_info_textview = 0x7f0a1785;
        public static int user_name = 0x7f0a1786;
        public static int user_phone_no = 0x7f0a1787;
        public static int user_status_dd = 0x7f0a1788;
        public static int user_type_dd = 0x7f0a1789;
        public static int userimage = 0x7f0a178a;
        public static int v1 = 0x7f0a178b;
        public static int v2 = 0x7f0a178c;
        public static int v3 = 0x7f0a178d;
        public static int v4 = 0x7f0a178e;
        public static int v5 = 0x7f0a178f;
        public static int vHLIne = 0x7f0a1790;
        public static int vLine = 0x7f0a1791;
        public static int valid_msg = 0x7f0a1792;
        public static int validate_pan_btn = 0x7f0a1793;
        public static int validate_pan_layout = 0x7f0a1794;
        public static int verifyApplyCouponTv = 0x7f0a1797;
        public static int verify_email_layout = 0x7f0a1798;
        public static int verify_otp_Tv = 0x7f0a1799;
        public static int verify_otp_layout = 0x7f0a179a;
        public static int version_layout = 0x7f0a179b;
        public static int video_button = 0x7f0a179e;
        public static int video_constraint_view = 0x7f0a179f;
        public static int video_discover_brand = 0x7f0a17a1;
        public static int video_layout = 0x7f0a17a4;
        public static final int video_play_button = 0x7f0a17a5;
        public static int video_player_view = 0x7f0a17a6;
        public static int video_view = 0x7f0a17a7;
        public static int view = 0x7f0a17a8;
        public static int view1 = 0x7f0a17a9;
        public static int view10 = 0x7f0a17aa;
        public static int view11 = 0x7f0a17ab;
        public static int view12 = 0x7f0a17ac;
        public static int view13 = 0x7f0a17ad;
        public static int view14 = 0x7f0a17ae;
        public static int view15 = 0x7f0a17af;
        public static int view16 = 0x7f0a17b0;
        public static int view18 = 0x7f0a17b1;
        public static int view2 = 0x7f0a17b2;
        public static int view3 = 0x7f0a17b3;
        public static int view4 = 0x7f0a17b4;
        public static int view5 = 0x7f0a17b5;
        public static int view6 = 0x7f0a17b6;
        public static int view7 = 0x7f0a17b7;
        public static int view8 = 0x7f0a17b8;
        public static int view9 = 0x7f0a17b9;
        public static int viewAll = 0x7f0a17ba;
        public static int viewComposeGwp = 0x7f0a17bb;
        public static int viewLeft = 0x7f0a17bc;
        public static int viewPager = 0x7f0a17bd;
        public static int viewProduct = 0x7f0a17be;
        public static int viewSelfShip = 0x7f0a17bf;
        public static int viewShipItem = 0x7f0a17c0;
        public static int viewTop = 0x7f0a17c1;
        public static int view_1 = 0x7f0a17c2;
        public static int view_2 = 0x7f0a17c3;
        public static int view_3 = 0x7f0a17c4;
        public static int view_4 = 0x7f0a17c5;
        public static int view_5 = 0x7f0a17c6;
        public static int view_add_credit_card = 0x7f0a17c7;
        public static int view_breakup = 0x7f0a17c8;
        public static int view_category = 0x7f0a17c9;
        public static int view_checkout_layout_imv = 0x7f0a17ca;
        public static int view_checkout_product_imv = 0x7f0a17cb;
        public static int view_checkout_tv_detail = 0x7f0a17cc;
        public static int view_checkout_tv_estimated_date = 0x7f0a17cd;
        public static int view_checkout_tv_exclusive = 0x7f0a17ce;
        public static int view_checkout_tv_name = 0x7f0a17cf;
        public static int view_checkout_tv_qty = 0x7f0a17d0;
        public static int view_checkout_tv_size = 0x7f0a17d1;
        public static int view_constraint_layout = 0x7f0a17d2;
        public static int view_container = 0x7f0a17d3;
        public static int view_credit_card_card = 0x7f0a17d4;
        public static int view_credit_card_layout = 0x7f0a17d5;
        public static int view_detail_tv_order_summary = 0x7f0a17d6;
        public static int view_details = 0x7f0a17d7;
        public static int view_divider = 0x7f0a17d8;
        public static int view_eight = 0x7f0a17d9;
        public static int view_ele = 0x7f0a17da;
        public static int view_emi_tv_showMorebank = 0x7f0a17db;
        public static int view_exchange_button = 0x7f0a17dc;
        public static int view_five = 0x7f0a17dd;
        public static int view_fou = 0x7f0a17df;
        public static int view_four = 0x7f0a17e0;
        public static int view_handle = 0x7f0a17e1;
        public static int view_line = 0x7f0a17e2;
        public static int view_lux_category = 0x7f0a17e3;
        public static int view_lux_toolbar = 0x7f0a17e4;
        public static int view_more = 0x7f0a17e6;
        public static int view_netbanking_imv = 0x7f0a17e7;
        public static int view_netbanking_tv_name = 0x7f0a17e8;
        public static int view_netbanking_tv_showMorebank = 0x7f0a17e9;
        public static int view_nine = 0x7f0a17ea;
        public static int view_one = 0x7f0a17ec;
        public static int view_order_confirmed_layout_header = 0x7f0a17ed;
        public static int view_orderlist_shimmer = 0x7f0a17ee;
        public static int view_pager_indicator = 0x7f0a17f0;
        public static int view_pdp_product_detail_tv_name = 0x7f0a17f1;
        public static int view_pdp_product_detail_tv_value = 0x7f0a17f2;
        public static int view_rbi_guideline = 0x7f0a17f3;
        public static int view_secure_payment_tv = 0x7f0a17f4;
        public static int view_sep = 0x7f0a17f5;
        public static int view_seven = 0x7f0a17f6;
        public static int view_six = 0x7f0a17f7;
        public static int view_ten = 0x7f0a17f8;
        public static int view_thi = 0x7f0a17f9;
        public static int view_three = 0x7f0a17fa;
        public static int view_twe = 0x7f0a1800;
        public static int view_two = 0x7f0a1801;
        public static int view_wallet = 0x7f0a1802;
        public static int viewpager = 0x7f0a1803;
        public static int visual_filter_row_item_text = 0x7f0a1806;
        public static int vlcLuxeTabContainer = 0x7f0a1807;
        public static int voucher_code = 0x7f0a1808;
        public static int voucher_desc = 0x7f0a1809;
        public static int voucher_name = 0x7f0a180a;
        public static int voucher_text = 0x7f0a180b;
        public static int vp_review_image = 0x7f0a180c;
        public static int walletClick = 0x7f0a180d;
        public static int walletImage = 0x7f0a180e;
        public static int wallet_contentContainer = 0x7f0a180f;
        public static int wallet_excluded_products = 0x7f0a1810;
        public static int wallet_info = 0x7f0a1811;
        public static int wallet_layout = 0x7f0a1812;
        public static int wallet_onboarding = 0x7f0a1813;
        public static int wallet_proceed_button = 0x7f0a1814;
        public static int wallet_shimmer_view = 0x7f0a1815;
        public static int wallet_spends_container = 0x7f0a1816;
        public static int LayoutHighlightOffer = 0x7f0a1817;
        public static final int a2f_filter = 0x7f0a1818;
        public static int ac_detail_info = 0x7f0a1819;
        public static int acc_page_name_lyt = 0x7f0a181a;
        public static int acc_payment_parent_layout = 0x7f0a181b;
        public static int accessibility_click_here = 0x7f0a181c;
        public static int action_closet_share_select = 0x7f0a181d;
        public static int activate_date = 0x7f0a181e;
        public static int active_list = 0x7f0a181f;
        public static int activity_cc_callme_contentframe = 0x7f0a1820;
        public static int activity_cc_callme_parent = 0x7f0a1821;
        public static int activity_ccfaq_contentframe = 0x7f0a1822;
        public static int activity_ccitemdetail_contentframe = 0x7f0a1823;
        public static final int addToBag = 0x7f0a1824;
        public static int add_address_btn_save = 0x7f0a1825;
        public static int add_card_loyalty_offer_layout = 0x7f0a1826;
        public static int add_card_save_layout = 0x7f0a1827;
        public static int add_new_address = 0x7f0a1828;
        public static final int add_new_address_layout = 0x7f0a1829;
        public static int add_new_address_top = 0x7f0a182a;
        public static int add_to_bag = 0x7f0a182b;
        public static int add_to_bag_btn = 0x7f0a182c;
        public static int add_to_cart_fixed_layout = 0x7f0a182d;
        public static int add_to_cart_imv = 0x7f0a182e;
        public static final int add_to_cart_layout = 0x7f0a182f;
        public static int add_to_cart_layout_imv = 0x7f0a1830;
        public static int add_to_cart_layout_tv = 0x7f0a1831;
        public static int add_to_cart_tv = 0x7f0a1832;
        public static int add_to_closet = 0x7f0a1833;
        public static int addaddress_progressview = 0x7f0a1834;
        public static int added_to_closet = 0x7f0a1835;
        public static int addi_gst = 0x7f0a1836;
        public static int address = 0x7f0a1837;
        public static int address1 = 0x7f0a1838;
        public static int address1_error = 0x7f0a1839;
        public static int address1_text_input = 0x7f0a183a;
        public static int address2 = 0x7f0a183b;
        public static int address2_error = 0x7f0a183c;
        public static int address2_text_input = 0x7f0a183d;
        public static int address_back = 0x7f0a183e;
        public static int address_customer_name = 0x7f0a183f;
        public static int address_layout = 0x7f0a1840;
        public static int address_line1 = 0x7f0a1841;
        public static int address_line2 = 0x7f0a1842;
        public static int address_selection_layout = 0x7f0a1843;
        public static int addressbook_main_layout = 0x7f0a1844;
        public static int addressbook_progressview = 0x7f0a1845;
        public static int addresscontainer = 0x7f0a1846;
        public static int addressoptions = 0x7f0a1847;
        public static int aelg_iv_store = 0x7f0a1848;
        public static int afsbFragmentContainer = 0x7f0a1849;
        public static int afsbIvBack = 0x7f0a184a;
        public static int afsbIvHeaderLogo = 0x7f0a184b;
        public static int afsbToolbar = 0x7f0a184c;
        public static int afsbTvHeaderReset = 0x7f0a184d;
        public static int afsbTvTitle = 0x7f0a184e;
        public static int afsbVSep = 0x7f0a184f;
        public static int agWebView = 0x7f0a1850;
        public static int ajioLoaderView = 0x7f0a1851;
        public static int ajioWalletContainer = 0x7f0a1852;
        public static int ajioWalletInfoTv = 0x7f0a1853;
        public static int ajio_cash_avlbl_tv = 0x7f0a1854;
        public static int ajio_cash_to_be_transfer_tv = 0x7f0a1855;
        public static int ajio_credit_layout = 0x7f0a1856;
        public static int ajio_credit_radio = 0x7f0a1857;
        public static int ajio_credit_text = 0x7f0a1858;
        public static int ajio_image = 0x7f0a1859;
        public static int ajio_landing_page_view = 0x7f0a185a;
        public static int ajio_loader_view = 0x7f0a185b;
        public static int ajio_payment_selection_radio = 0x7f0a185c;
        public static int ajio_progress_imv = 0x7f0a185d;
        public static int ajio_self_ship = 0x7f0a185e;
        public static final int ajio_text_layout = 0x7f0a185f;
        public static int ajio_wallet_amount = 0x7f0a1860;
        public static int ajio_wallet_promo = 0x7f0a1861;
        public static int ajio_wallet_txt = 0x7f0a1862;
        public static int ajio_webpages = 0x7f0a1863;
        public static int ajiobillview = 0x7f0a1864;
        public static int alert_cta_tv = 0x7f0a1865;
        public static int alert_desc_tv = 0x7f0a1866;
        public static int alert_image = 0x7f0a1867;
        public static int alert_msg = 0x7f0a1868;
        public static int alert_title_tv = 0x7f0a1869;
        public static int all_offer_container = 0x7f0a186a;
        public static int all_offers_rv = 0x7f0a186b;
        public static int all_rating_container = 0x7f0a186c;
        public static int amount = 0x7f0a186d;
        public static int amount_payable = 0x7f0a186e;
        public static int amount_tv = 0x7f0a186f;
        public static int anim_toolbar = 0x7f0a1870;
        public static int aocFragmentContainer = 0x7f0a1871;
        public static int appCompatImageView2 = 0x7f0a1872;
        public static int appUpdateBtn = 0x7f0a1873;
        public static int appUpdateHeaderTV = 0x7f0a1874;
        public static int appUpdateInfoTV = 0x7f0a1875;
        public static int app_bar_layout = 0x7f0a1876;
        public static int app_version_et = 0x7f0a1877;
        public static int appbar = 0x7f0a1878;
        public static int applied_label = 0x7f0a1879;
        public static int applyCouponTv = 0x7f0a187a;
        public static int apply_coupon = 0x7f0a187b;
        public static int apply_coupon_init = 0x7f0a187c;
        public static int apply_coupon_init_parent = 0x7f0a187d;
        public static int apply_gift_wrap = 0x7f0a187e;
        public static int area_locality_et = 0x7f0a187f;
        public static int area_locality_text_input = 0x7f0a1880;
        public static int arrow = 0x7f0a1881;
        public static int aswmFragmentContainer = 0x7f0a1882;
        public static int aswmToolbar = 0x7f0a1883;
        public static int aswmTvToolbarTitle = 0x7f0a1884;
        public static int attachment_image = 0x7f0a1885;
        public static int attributeName = 0x7f0a1886;
        public static int attributeValue = 0x7f0a1887;
        public static int auto_populate_arrow = 0x7f0a1888;
        public static int avatar = 0x7f0a1889;
        public static int avoid_penality_heading_text = 0x7f0a188a;
        public static int avoid_penality_image1 = 0x7f0a188b;
        public static int avoid_penality_image2 = 0x7f0a188c;
        public static int avoid_penality_image3 = 0x7f0a188d;
        public static int avoid_penality_sub_text1 = 0x7f0a188e;
        public static int avoid_penality_sub_text2 = 0x7f0a188f;
        public static int avoid_penality_sub_text3 = 0x7f0a1890;
        public static int aw_amount = 0x7f0a1891;
        public static int aw_cash_iv = 0x7f0a1892;
        public static int aw_cash_tv = 0x7f0a1893;
        public static int aw_divider = 0x7f0a1894;
        public static int aw_forward = 0x7f0a1895;
        public static int aw_info_cash = 0x7f0a1896;
        public static int aw_info_point = 0x7f0a1897;
        public static int aw_info_tv = 0x7f0a1898;
        public static int aw_non_transferable_cash_card_view = 0x7f0a1899;
        public static int aw_point_amt = 0x7f0a189a;
        public static int aw_point_bg = 0x7f0a189b;
        public static int aw_transfer_bank_tv = 0x7f0a189c;
        public static int aw_transferable_cash_balance_tv = 0x7f0a189d;
        public static int aw_transferable_cash_card_view = 0x7f0a189e;
        public static int aw_transferable_cash_tv = 0x7f0a189f;
        public static int b_tab = 0x7f0a18a0;
        public static int b_view_pager = 0x7f0a18a1;
        public static final int back = 0x7f0a18a2;
        public static final int back_to_top = 0x7f0a18a3;
        public static int backgroundIv = 0x7f0a18a4;
        public static int bagTotalTv = 0x7f0a18a5;
        public static int balance_amount = 0x7f0a18a6;
        public static int balance_layout = 0x7f0a18a7;
        public static int bank_icon = 0x7f0a18a8;
        public static int bank_img = 0x7f0a18a9;
        public static int bank_offers_rv = 0x7f0a18aa;
        public static int bank_transfer_details_layout = 0x7f0a18ab;
        public static final int banking = 0x7f0a18ac;
        public static int banking_agreement_checkbox = 0x7f0a18ad;
        public static int banking_terms_layout = 0x7f0a18ae;
        public static int banking_warning_text = 0x7f0a18af;
        public static int bannerImage = 0x7f0a18b0;
        public static int banner_image = 0x7f0a18b1;
        public static int banner_iv = 0x7f0a18b2;
        public static int barrier = 0x7f0a18b3;
        public static int barrier_buttons = 0x7f0a18b4;
        public static int baseRl = 0x7f0a18b5;
        public static int base_layout = 0x7f0a18b6;
        public static int basic_button_bottom_layout = 0x7f0a18b7;
        public static int benefit_layout = 0x7f0a18b8;
        public static int best_brand_container = 0x7f0a18b9;
        public static int best_brand_title = 0x7f0a18ba;
        public static int body_view = 0x7f0a18bb;
        public static int bottom_divider = 0x7f0a18bc;
        public static int bottom_indicator = 0x7f0a18bd;
        public static int brandTV = 0x7f0a18be;
        public static int brand_desc_bottom_sheet_desc_tv = 0x7f0a18bf;
        public static int brand_desc_bottom_sheet_title_tv = 0x7f0a18c0;
        public static int brand_desc_cancel_iv = 0x7f0a18c1;
        public static int brand_desc_cancel_layout = 0x7f0a18c2;
        public static int brand_facet_value_no_result_tv = 0x7f0a18c3;
        public static int brand_facet_value_row_rv = 0x7f0a18c4;
        public static int brand_facet_value_row_search_et = 0x7f0a18c5;
        public static int brand_facet_value_title_row_tv = 0x7f0a18c6;
        public static int brand_filter_headerlayout = 0x7f0a18c7;
        public static int brand_name = 0x7f0a18c8;
        public static int brand_offer_toolbar = 0x7f0a18c9;
        public static int brand_offer_toolbar_sub_title = 0x7f0a18ca;
        public static int brand_offer_toolbar_title = 0x7f0a18cb;
        public static int brand_size_tv = 0x7f0a18cc;
        public static int breakup_divider = 0x7f0a18cd;
        public static int bt_gotobag = 0x7f0a18ce;
        public static int bt_returnorderitem = 0x7f0a18cf;
        public static int bt_toolbar_category = 0x7f0a18d0;
        public static int bt_trackshipment = 0x7f0a18d1;
        public static int btnReturnExchange = 0x7f0a18d2;
        public static int btn_add_new_address = 0x7f0a18d3;
        public static int btn_addtocart = 0x7f0a18d4;
        public static int btn_ajio_wallet_dialog = 0x7f0a18d5;
        public static int btn_apply_pricerange = 0x7f0a18d6;
        public static int btn_calculation_info = 0x7f0a18d7;
        public static int btn_cancel = 0x7f0a18d8;
        public static int btn_continueshopping = 0x7f0a18d9;
        public static int btn_date_pick = 0x7f0a18da;
        public static int btn_exchange_return_cancel_dialog_no = 0x7f0a18db;
        public static int btn_exchange_return_cancel_dialog_yes = 0x7f0a18dc;
        public static final int btn_login_checkuser = 0x7f0a18dd;
        public static final int btn_newuser_sendotp = 0x7f0a18de;
        public static int btn_ok = 0x7f0a18df;
        public static int btn_okay = 0x7f0a18e0;
        public static int btn_rate_product = 0x7f0a18e1;
        public static int btn_resetpassword = 0x7f0a18e2;
        public static int btn_returns_summary_backtoaccounts = 0x7f0a18e3;
        public static final int btn_setpassword_startshopping = 0x7f0a18e4;
        public static final int btn_sociallogin_sendotp = 0x7f0a18e5;
        public static final int btn_start_shopping = 0x7f0a18e6;
        public static int btn_submitrating = 0x7f0a18e7;
        public static int btn_subscription_submit = 0x7f0a18e8;
        public static int btn_time_pick = 0x7f0a18e9;
        public static int btn_update = 0x7f0a18ea;
        public static int bundleoffers_progressview = 0x7f0a18eb;
        public static int buttonSubmit = 0x7f0a18ec;
        public static int button_bar_layout_2 = 0x7f0a18ed;
        public static int button_layout = 0x7f0a18ee;
        public static int button_layout_main_screen = 0x7f0a18ef;
        public static int button_send_otp = 0x7f0a18f0;
        public static int button_setting = 0x7f0a18f1;
        public static int button_sign_out = 0x7f0a18f2;
        public static int buy_now_imv = 0x7f0a18f3;
        public static int buy_now_layout = 0x7f0a18f4;
        public static int buy_now_tv = 0x7f0a18f5;
        public static int camera_container = 0x7f0a18f6;
        public static int camera_iv_ajio_revamp = 0x7f0a18f7;
        public static int camera_tv = 0x7f0a18f8;
        public static final int cancel = 0x7f0a18f9;
        public static int cancelBtn = 0x7f0a18fa;
        public static int cancelBtnCloset = 0x7f0a18fb;
        public static int cancelClearBtn = 0x7f0a18fc;
        public static int cancelContainer = 0x7f0a18fd;
        public static int cancelSizeTv = 0x7f0a18fe;
        public static int cancel_btn = 0x7f0a18ff;
        public static int cancel_iv = 0x7f0a1900;
        public static int cancel_order_button = 0x7f0a1901;
        public static int cancel_reasons_drop_down = 0x7f0a1902;
        public static int cancel_subreasons_drop_down = 0x7f0a1903;
        public static int cancel_tv = 0x7f0a1904;
        public static int cancel_view = 0x7f0a1905;
        public static int capsule_contentContainer = 0x7f0a1906;
        public static final int capsule_image = 0x7f0a1907;
        public static int capsule_image_pdp = 0x7f0a1908;
        public static int capsule_item_brand_name = 0x7f0a1909;
        public static int capsule_item_name = 0x7f0a190a;
        public static int capsule_item_old_price = 0x7f0a190b;
        public static int capsule_item_price = 0x7f0a190c;
        public static int capsule_item_product_name = 0x7f0a190d;
        public static int capsule_load_layout_more = 0x7f0a190e;
        public static int capsule_main_title = 0x7f0a190f;
        public static int capsule_name = 0x7f0a1910;
        public static int capsule_pager = 0x7f0a1911;
        public static int capsule_progress_bar = 0x7f0a1912;
        public static final int capsule_toggle_expand = 0x7f0a1913;
        public static int capsule_tv_load_more = 0x7f0a1914;
        public static int capsule_view = 0x7f0a1915;
        public static int card_cvv_et = 0x7f0a1916;
        public static int card_cvv_input = 0x7f0a1917;
        public static int card_icons = 0x7f0a1918;
        public static int card_img = 0x7f0a1919;
        public static int card_listView = 0x7f0a191a;
        public static int card_lr_layout = 0x7f0a191b;
        public static int card_name_et = 0x7f0a191c;
        public static int card_name_input = 0x7f0a191d;
        public static int card_num_1 = 0x7f0a191e;
        public static int card_num_2 = 0x7f0a191f;
        public static int card_number_et = 0x7f0a1920;
        public static int card_number_img = 0x7f0a1921;
        public static int card_number_input = 0x7f0a1922;
        public static int card_toggle_expand = 0x7f0a1923;
        public static final int cart = 0x7f0a1924;
        public static int cartButton = 0x7f0a1925;
        public static int cartS1S2Info = 0x7f0a1926;
        public static int cart_container = 0x7f0a1927;
        public static int cart_coupon_contentframe = 0x7f0a1928;
        public static int cart_dialog_quantity_layout = 0x7f0a1929;
        public static int cart_dialog_size_layout = 0x7f0a192a;
        public static int cart_item_delete = 0x7f0a192b;
        public static int cart_item_message_2 = 0x7f0a192c;
        public static int cart_item_movetocloset = 0x7f0a192d;
        public static int cart_layout = 0x7f0a192e;
        public static int cart_list = 0x7f0a192f;
        public static int cart_qty_info_tv_header = 0x7f0a1930;
        public static int cart_row_parent = 0x7f0a1931;
        public static int cart_rv = 0x7f0a1932;
        public static int cart_saving_dialog_coupon_amount = 0x7f0a1933;
        public static int cart_saving_dialog_coupon_name = 0x7f0a1934;
        public static int cart_savings = 0x7f0a1935;
        public static int cart_shimmer_view = 0x7f0a1936;
        public static int cart_size_info_tv_header = 0x7f0a1937;
        public static int cart_text = 0x7f0a1938;
        public static int cart_toolbar_luxe = 0x7f0a1939;
        public static int cartentry_thumbnail = 0x7f0a193a;
        public static int cash_amount = 0x7f0a193b;
        public static int cash_click_container = 0x7f0a193c;
        public static int cash_info_text = 0x7f0a193d;
        public static int cash_value = 0x7f0a193e;
        public static int category_detail_contentframe = 0x7f0a193f;
        public static int category_detail_contentframe_parent = 0x7f0a1940;
        public static final int category_detailview_imv_five = 0x7f0a1941;
        public static final int category_detailview_imv_four = 0x7f0a1942;
        public static int category_detailview_imv_header = 0x7f0a1943;
        public static final int category_detailview_imv_one = 0x7f0a1944;
        public static final int category_detailview_imv_three = 0x7f0a1945;
        public static final int category_detailview_imv_two = 0x7f0a1946;
        public static int category_detailview_layout_five = 0x7f0a1947;
        public static int category_detailview_layout_four = 0x7f0a1948;
        public static int category_detailview_layout_one = 0x7f0a1949;
        public static int category_detailview_layout_three = 0x7f0a194a;
        public static int category_detailview_layout_two = 0x7f0a194b;
        public static int category_detailview_tv = 0x7f0a194c;
        public static int category_detailview_tv_title = 0x7f0a194d;
        public static int category_facet_frame1 = 0x7f0a194e;
        public static int category_facet_frame2 = 0x7f0a194f;
        public static int category_facet_imv_back = 0x7f0a1950;
        public static int category_facet_l1list = 0x7f0a1951;
        public static int category_facet_l2list = 0x7f0a1952;
        public static int category_facet_layout_search = 0x7f0a1953;
        public static int category_facet_row_tv = 0x7f0a1954;
        public static int category_facet_rv1 = 0x7f0a1955;
        public static int category_facet_rv2 = 0x7f0a1956;
        public static int category_facet_subtitle_no_result_tv = 0x7f0a1957;
        public static int category_facet_subtitle_row_back_iv = 0x7f0a1958;
        public static int category_facet_subtitle_row_clear_tv = 0x7f0a1959;
        public static int category_facet_subtitle_row_rv = 0x7f0a195a;
        public static int category_facet_subtitle_row_search_et = 0x7f0a195b;
        public static int category_facet_subtitle_row_search_iv = 0x7f0a195c;
        public static int category_facet_subtitle_row_search_layout = 0x7f0a195d;
        public static int category_facet_subtitle_row_title_layout = 0x7f0a195e;
        public static int category_facet_subtitle_row_title_tv = 0x7f0a195f;
        public static final int category_facet_tv_title = 0x7f0a1960;
        public static final int category_facet_tv_title_layout = 0x7f0a1961;
        public static int category_icon = 0x7f0a1962;
        public static int category_img = 0x7f0a1963;
        public static int category_imv_search = 0x7f0a1964;
        public static int category_label = 0x7f0a1965;
        public static int category_local_view = 0x7f0a1966;
        public static int category_page_container = 0x7f0a1967;
        public static int category_page_progress_bar = 0x7f0a1968;
        public static int category_search_layout = 0x7f0a1969;
        public static int category_text = 0x7f0a196a;
        public static final int category_viewstub_click_kids = 0x7f0a196b;
        public static final int category_viewstub_click_men = 0x7f0a196c;
        public static final int category_viewstub_click_women = 0x7f0a196d;
        public static int cbAddressSelected = 0x7f0a196e;
        public static int cbWallet = 0x7f0a196f;
        public static int cb_bundleitemselector = 0x7f0a1970;
        public static int cb_bundleitemselectorlayout = 0x7f0a1971;
        public static int cb_guideline = 0x7f0a1972;
        public static int cb_return_item = 0x7f0a1973;
        public static final int cb_return_items_list_disclaimer = 0x7f0a1974;
        public static int ccImage = 0x7f0a1975;
        public static int cc_anim_contentframe = 0x7f0a1976;
        public static int cc_anim_contentframe_parent = 0x7f0a1977;
        public static int cc_callme_btn_done = 0x7f0a1978;
        public static int cc_callme_divider = 0x7f0a1979;
        public static int cc_callme_et_comment = 0x7f0a197a;
        public static int cc_callme_et_mobile = 0x7f0a197b;
        public static int cc_callme_lbl_change = 0x7f0a197c;
        public static int cc_callme_lbl_comments = 0x7f0a197d;
        public static int cc_callme_lbl_language = 0x7f0a197e;
        public static int cc_callme_lbl_mobile = 0x7f0a197f;
        public static int cc_callme_lbl_mobile_error = 0x7f0a1980;
        public static int cc_callme_progress_bar = 0x7f0a1981;
        public static int cc_callme_spinner_language = 0x7f0a1982;
        public static int cc_callme_toolbar = 0x7f0a1983;
        public static int cc_callme_tv_character = 0x7f0a1984;
        public static int cc_complaint_id = 0x7f0a1985;
        public static int cc_contactus_divider_callme = 0x7f0a1986;
        public static int cc_contactus_divider_chat = 0x7f0a1987;
        public static int cc_contactus_divider_help_one = 0x7f0a1988;
        public static int cc_contactus_divider_help_two = 0x7f0a1989;
        public static int cc_contactus_layout_callme = 0x7f0a198a;
        public static int cc_contactus_layout_chat = 0x7f0a198b;
        public static int cc_contactus_layout_email = 0x7f0a198c;
        public static int cc_contactus_layout_help_one = 0x7f0a198d;
        public static int cc_contactus_layout_help_two = 0x7f0a198e;
        public static int cc_contactus_lbl_callme_info = 0x7f0a198f;
        public static int cc_contactus_lbl_chat_info = 0x7f0a1990;
        public static final int cc_contactus_lbl_number_one = 0x7f0a1991;
        public static final int cc_contactus_lbl_number_two = 0x7f0a1992;
        public static int cc_contactus_tv_callme = 0x7f0a1993;
        public static int cc_contactus_tv_chat = 0x7f0a1994;
        public static final int cc_contactus_tv_emailid = 0x7f0a1995;
        public static int cc_due_date = 0x7f0a1996;
        public static int cc_due_date_container = 0x7f0a1997;
        public static int cc_due_date_text = 0x7f0a1998;
        public static int cc_raised_date = 0x7f0a1999;
        public static int ccitemhelp_contentframe = 0x7f0a199a;
        public static int ccitemhelp_divider = 0x7f0a199b;
        public static int ccitemhelp_toolbar = 0x7f0a199c;
        public static int ccorder_tracking_contentframe = 0x7f0a199d;
        public static int ccorder_tracking_toolbar = 0x7f0a199e;
        public static int ccselectorder_contentframe = 0x7f0a199f;
        public static int changeCoupon = 0x7f0a19a0;
        public static int char_filter_group = 0x7f0a19a1;
        public static int character_limit = 0x7f0a19a2;
        public static int checkBox = 0x7f0a19a3;
        public static int checkbox_newuser_terms = 0x7f0a19a4;
        public static int checkout_address_imv_arrow = 0x7f0a19a5;
        public static int checkout_address_imv_delivery = 0x7f0a19a6;
        public static int checkout_address_imv_type = 0x7f0a19a7;
        public static int checkout_address_layout_mobile = 0x7f0a19a8;
        public static int checkout_address_layout_option = 0x7f0a19a9;
        public static int checkout_address_tv_address = 0x7f0a19aa;
        public static int checkout_address_tv_change = 0x7f0a19ab;
        public static int checkout_address_tv_delivery = 0x7f0a19ac;
        public static int checkout_address_tv_delivery_detail = 0x7f0a19ad;
        public static int checkout_address_tv_mobile = 0x7f0a19ae;
        public static int checkout_address_tv_name = 0x7f0a19af;
        public static int checkout_address_tv_option = 0x7f0a19b0;
        public static int checkout_address_tv_title = 0x7f0a19b1;
        public static int checkout_expandable_checkbox_expand = 0x7f0a19b2;
        public static int checkout_expandable_layout = 0x7f0a19b3;
        public static int checkout_expandable_layout_dynamic = 0x7f0a19b4;
        public static int checkout_expandable_tv_status = 0x7f0a19b5;
        public static int checkout_expandable_tv_title = 0x7f0a19b6;
        public static int checkout_layout_bag_saving = 0x7f0a19b7;
        public static int checkout_layout_bankOffer = 0x7f0a19b8;
        public static int checkout_layout_coupon_saving = 0x7f0a19b9;
        public static int checkout_layout_credit = 0x7f0a19ba;
        public static int checkout_layout_credit_r1 = 0x7f0a19bb;
        public static int checkout_layout_delivery = 0x7f0a19bc;
        public static int checkout_layout_discount = 0x7f0a19bd;
        public static int checkout_layout_giftwrap = 0x7f0a19be;
        public static int checkout_layout_gst = 0x7f0a19bf;
        public static int checkout_layout_loyalty = 0x7f0a19c0;
        public static int checkout_layout_promo_saving = 0x7f0a19c1;
        public static int checkout_layout_shimmer = 0x7f0a19c2;
        public static int checkout_msg = 0x7f0a19c3;
        public static int checkout_progress_bar = 0x7f0a19c4;
        public static int checkout_summary_expandable_layout = 0x7f0a19c5;
        public static int checkout_tv_bag_total = 0x7f0a19c6;
        public static int checkout_tv_bag_total_header = 0x7f0a19c7;
        public static int checkout_tv_balance = 0x7f0a19c8;
        public static int checkout_tv_bankOffer = 0x7f0a19c9;
        public static int checkout_tv_coupon = 0x7f0a19ca;
        public static int checkout_tv_credit = 0x7f0a19cb;
        public static int checkout_tv_credit_r1 = 0x7f0a19cc;
        public static int checkout_tv_delivery = 0x7f0a19cd;
        public static int checkout_tv_discount = 0x7f0a19ce;
        public static int checkout_tv_giftwrap = 0x7f0a19cf;
        public static int checkout_tv_gst = 0x7f0a19d0;
        public static int checkout_tv_loyalty = 0x7f0a19d1;
        public static int checkout_tv_promo = 0x7f0a19d2;
        public static int checkout_tv_total = 0x7f0a19d3;
        public static int chkDefault = 0x7f0a19d4;
        public static int choose_other_option = 0x7f0a19d5;
        public static int choose_size_title = 0x7f0a19d6;
        public static int choose_size_title_single_size = 0x7f0a19d7;
        public static int city_district = 0x7f0a19d8;
        public static int city_district_error = 0x7f0a19d9;
        public static int city_district_text_input = 0x7f0a19da;
        public static int city_et = 0x7f0a19db;
        public static int city_text_input = 0x7f0a19dc;
        public static int clCard = 0x7f0a19dd;
        public static int clFloatingVideoView = 0x7f0a19de;
        public static int clFloatingView = 0x7f0a19df;
        public static int clFreeBies = 0x7f0a19e0;
        public static int clRefundDetail = 0x7f0a19e1;
        public static int clStore = 0x7f0a19e2;
        public static int cl_bottom_view = 0x7f0a19e3;
        public static int cl_discount_fee = 0x7f0a19e4;
        public static int cl_discount_fee_details = 0x7f0a19e5;
        public static int cl_earned_points = 0x7f0a19e6;
        public static int cl_email_verification = 0x7f0a19e7;
        public static int cl_horizental_refundable_details = 0x7f0a19e8;
        public static int cl_horizental_refundable_fee_view = 0x7f0a19e9;
        public static int cl_info = 0x7f0a19ea;
        public static int cl_non_refund_fee_details = 0x7f0a19eb;
        public static int cl_ratings = 0x7f0a19ec;
        public static int cl_refund_msg = 0x7f0a19ed;
        public static int cl_return_fee_layout = 0x7f0a19ee;
        public static int clear = 0x7f0a19ef;
        public static int clearAllAppliedFiltersBtn = 0x7f0a19f0;
        public static int clearAllBtn = 0x7f0a19f1;
        public static int clear_filter_cancel_iv = 0x7f0a19f2;
        public static int close = 0x7f0a19f3;
        public static int closeErrorDialog = 0x7f0a19f4;
        public static int close_btn = 0x7f0a19f5;
        public static int close_button = 0x7f0a19f6;
        public static int close_cross_btn = 0x7f0a19f7;
        public static int close_dialog = 0x7f0a19f8;
        public static final int close_otp_screen = 0x7f0a19f9;
        public static final int closet = 0x7f0a19fa;
        public static int closetAddBagContainer = 0x7f0a19fb;
        public static int closetAddBagImg = 0x7f0a19fc;
        public static int closetAddBagTv = 0x7f0a19fd;
        public static int closetAddedToBag = 0x7f0a19fe;
        public static int closetCartContainer = 0x7f0a19ff;
        public static int closet_add_to_bag_img_id = 0x7f0a1a00;
        public static final int closet_add_to_bag_layout = 0x7f0a1a01;
        public static int closet_add_to_bag_text = 0x7f0a1a02;
        public static int closet_item_brand_name = 0x7f0a1a03;
        public static int closet_item_old_price = 0x7f0a1a04;
        public static int closet_item_price = 0x7f0a1a05;
        public static int closet_item_product_name = 0x7f0a1a06;
        public static int closet_list = 0x7f0a1a07;
        public static int closet_product_img = 0x7f0a1a08;
        public static int closet_progressview = 0x7f0a1a09;
        public static final int closet_row_id = 0x7f0a1a0a;
        public static int closet_size_rv = 0x7f0a1a0b;
        public static int cod_available = 0x7f0a1a0c;
        public static int cod_msg = 0x7f0a1a0d;
        public static int collection_container_component_gridC = 0x7f0a1a0e;
        public static int collection_shimmer_view = 0x7f0a1a0f;
        public static int color_parent_layout = 0x7f0a1a10;
        public static int color_scroll_view = 0x7f0a1a11;
        public static int colorpicker_title_layout = 0x7f0a1a12;
        public static int colour_buttons_layout = 0x7f0a1a13;
        public static int comboofferdiscountlayout = 0x7f0a1a14;
        public static int complete_the_look_layout = 0x7f0a1a15;
        public static int confirm_order = 0x7f0a1a16;
        public static int congrats_layout = 0x7f0a1a17;
        public static int content_view = 0x7f0a1a18;
        public static int contentmain = 0x7f0a1a19;
        public static int coupon_applied = 0x7f0a1a1a;
        public static int coupon_apply_tv = 0x7f0a1a1b;
        public static int coupon_box = 0x7f0a1a1c;
        public static int coupon_desc = 0x7f0a1a1d;
        public static int coupon_img_list = 0x7f0a1a1e;
        public static int coupon_is_applied_state = 0x7f0a1a1f;
        public static int coupon_is_not_applied_state = 0x7f0a1a20;
        public static final int coupon_list_btn_apply = 0x7f0a1a21;
        public static int coupon_list_layout_saving = 0x7f0a1a22;
        public static int coupon_list_toolbar = 0x7f0a1a23;
        public static int coupon_name = 0x7f0a1a24;
        public static final int coupon_t_n_c = 0x7f0a1a25;
        public static final int coupon_view_products = 0x7f0a1a26;
        public static final int create_my_acc = 0x7f0a1a27;
        public static final int create_my_acc_otp = 0x7f0a1a28;
        public static int creditAmountRequested = 0x7f0a1a29;
        public static int creditAmountRequested_text_input = 0x7f0a1a2a;
        public static int credit_applied_msg = 0x7f0a1a2b;
        public static final int credit_payment = 0x7f0a1a2c;
        public static int credit_payment_agreement_checkbox = 0x7f0a1a2d;
        public static int credit_payment_layout = 0x7f0a1a2e;
        public static int credit_payment_main_layout = 0x7f0a1a2f;
        public static int credit_r1_text = 0x7f0a1a30;
        public static int creditlist_footer_main_row = 0x7f0a1a31;
        public static int creditlist_footer_tablelayout = 0x7f0a1a32;
        public static int creditlist_footer_total_credit_value = 0x7f0a1a33;
        public static int creditlist_footer_total_debit_value = 0x7f0a1a34;
        public static int creditlist_footer_total_value_title = 0x7f0a1a35;
        public static int creditlist_item_date = 0x7f0a1a36;
        public static int creditlist_item_description = 0x7f0a1a37;
        public static int creditlist_item_detail = 0x7f0a1a38;
        public static int creditlist_item_value = 0x7f0a1a39;
        public static int current_cart_list_layout = 0x7f0a1a3a;
        public static int currentpassword_field = 0x7f0a1a3b;
        public static int currentpassword_field_text_input = 0x7f0a1a3c;
        public static int custom_divider = 0x7f0a1a3d;
        public static int cv_non_refund_fee = 0x7f0a1a3e;
        public static int daily_edits_container = 0x7f0a1a3f;
        public static int daily_edits_container1 = 0x7f0a1a40;
        public static int daily_edits_container2 = 0x7f0a1a41;
        public static int daily_edits_title = 0x7f0a1a42;
        public static int daily_edits_title1 = 0x7f0a1a43;
        public static int daily_edits_title2 = 0x7f0a1a44;
        public static int date = 0x7f0a1a45;
        public static int date_info = 0x7f0a1a46;
        public static int date_info_1 = 0x7f0a1a47;
        public static int date_info_2 = 0x7f0a1a48;
        public static int day = 0x7f0a1a49;
        public static int day_label = 0x7f0a1a4a;
        public static int dci_tv_no = 0x7f0a1a4b;
        public static int dci_tv_sure = 0x7f0a1a4c;
        public static int dcis_tv_msg = 0x7f0a1a4d;
        public static int dcis_tv_sure = 0x7f0a1a4e;
        public static int default_video_view = 0x7f0a1a4f;
        public static int deivery_days = 0x7f0a1a50;
        public static int delete_rv_entry = 0x7f0a1a51;
        public static int deli_date_tv = 0x7f0a1a52;
        public static int deliv_date_tv = 0x7f0a1a53;
        public static int delivery_msg = 0x7f0a1a54;
        public static int desc_points = 0x7f0a1a55;
        public static int design_bottom_sheet = 0x7f0a1a56;
        public static int detail = 0x7f0a1a57;
        public static int devider1 = 0x7f0a1a58;
        public static int devider_size = 0x7f0a1a59;
        public static int dialog_rating_btn_cancel = 0x7f0a1a5a;
        public static int dialog_rating_btn_ok = 0x7f0a1a5b;
        public static int dialog_shipping_edd_fail_btn_goBack = 0x7f0a1a5c;
        public static int dialog_shipping_edd_fail_btn_retry = 0x7f0a1a5d;
        public static int dialog_shipping_edd_fail_tv_message = 0x7f0a1a5e;
        public static int differentaddresslayout = 0x7f0a1a5f;
        public static int disable_view_prime = 0x7f0a1a60;
        public static int disable_view_rcs = 0x7f0a1a61;
        public static int dismiss = 0x7f0a1a62;
        public static int divider_redeem = 0x7f0a1a63;
        public static int dlprTvLogin = 0x7f0a1a64;
        public static int dlprTvNoThanks = 0x7f0a1a65;
        public static int dlprTvOneTimeLogin = 0x7f0a1a66;
        public static int dns_btn_find = 0x7f0a1a67;
        public static int dns_tv_message = 0x7f0a1a68;
        public static int do_this_later = 0x7f0a1a69;
        public static int dod_in_stock_view = 0x7f0a1a6a;
        public static int dod_out_stock_price_tv = 0x7f0a1a6b;
        public static int dod_out_stock_view = 0x7f0a1a6c;
        public static int dod_pdp_price_view = 0x7f0a1a6d;
        public static int dod_price_tv = 0x7f0a1a6e;
        public static int dod_size_price_tv = 0x7f0a1a6f;
        public static int dod_size_timer_hr_tv = 0x7f0a1a70;
        public static int dod_size_timer_min_tv = 0x7f0a1a71;
        public static int dod_size_timer_sec_tv = 0x7f0a1a72;
        public static int dod_size_view = 0x7f0a1a73;
        public static int dotted_progress_bar = 0x7f0a1a74;
        public static int dress_image = 0x7f0a1a75;
        public static int dress_text = 0x7f0a1a76;
        public static int dynamic_brand_progress_bar = 0x7f0a1a77;
        public static int earn_layout = 0x7f0a1a78;
        public static int earned_points_value = 0x7f0a1a79;
        public static int eligible_item_tv = 0x7f0a1a7a;
        public static int email_address_textinput = 0x7f0a1a7b;
        public static int empty_address_layout = 0x7f0a1a7c;
        public static int empty_address_msg = 0x7f0a1a7d;
        public static int empty_bag_layout = 0x7f0a1a7e;
        public static int empty_cart_image = 0x7f0a1a7f;
        public static int empty_field = 0x7f0a1a80;
        public static int empty_image = 0x7f0a1a81;
        public static int empty_list_image = 0x7f0a1a82;
        public static int endView = 0x7f0a1a83;
        public static int enroll_button = 0x7f0a1a84;
        public static int et_captcha = 0x7f0a1a85;
        public static int et_login_mobilenumber_emailid = 0x7f0a1a86;
        public static final int et_newuser_emailid = 0x7f0a1a87;
        public static final int et_newuser_emailidfield = 0x7f0a1a88;
        public static final int et_newuser_mobilenumber = 0x7f0a1a89;
        public static final int et_newuser_mobilenumber_field = 0x7f0a1a8a;
        public static final int et_newuser_password = 0x7f0a1a8b;
        public static final int et_newuser_username = 0x7f0a1a8c;
        public static int et_setpassword_field = 0x7f0a1a8d;
        public static int et_sociallogin_mobile_field = 0x7f0a1a8e;
        public static int et_subscription_email = 0x7f0a1a8f;
        public static int exchange_label = 0x7f0a1a90;
        public static int exchange_reasons = 0x7f0a1a91;
        public static int exclusive_brand_container = 0x7f0a1a92;
        public static int exclusive_brand_title = 0x7f0a1a93;
        public static int exclusive_layout = 0x7f0a1a94;
        public static int exit = 0x7f0a1a95;
        public static final int expand_desc = 0x7f0a1a96;
        public static final int expand_pincode = 0x7f0a1a97;
        public static int expandableListView = 0x7f0a1a98;
        public static int expandable_panel_capsule = 0x7f0a1a99;
        public static int expandable_panel_pincode = 0x7f0a1a9a;
        public static int expandable_panel_product_details = 0x7f0a1a9b;
        public static int expandable_panel_recently_viewed = 0x7f0a1a9c;
        public static int expandedListItem = 0x7f0a1a9d;
        public static int expected_deli_tv = 0x7f0a1a9e;
        public static int expected_deliv_tv = 0x7f0a1a9f;
        public static int expiring_1 = 0x7f0a1aa0;
        public static int expiring_2 = 0x7f0a1aa1;
        public static int facebok_login_button = 0x7f0a1aa2;
        public static int facebook = 0x7f0a1aa3;
        public static final int facebook_login_layout = 0x7f0a1aa4;
        public static int faq = 0x7f0a1aa5;
        public static int fcIvShare = 0x7f0a1aa6;
        public static int fcLayoutCabOptions = 0x7f0a1aa7;
        public static int fcMenuShare = 0x7f0a1aa8;
        public static int fcTvShare = 0x7f0a1aa9;
        public static int fed_tv_error_cta = 0x7f0a1aaa;
        public static int fed_tv_error_cta_cancel = 0x7f0a1aab;
        public static int fed_tv_error_cta_go_back = 0x7f0a1aac;
        public static int ffaa_rb_home = 0x7f0a1aad;
        public static int ffaa_rb_other = 0x7f0a1aae;
        public static int ffaa_rb_work = 0x7f0a1aaf;
        public static int ffal_tv_add_new_address = 0x7f0a1ab0;
        public static int ffal_tv_confirm_order = 0x7f0a1ab1;
        public static final int filter_btn_apply = 0x7f0a1ab2;
        public static final int filter_btn_clear = 0x7f0a1ab3;
        public static int filter_contentframe = 0x7f0a1ab4;
        public static int filter_layout_progress = 0x7f0a1ab5;
        public static int filter_listview_filter = 0x7f0a1ab6;
        public static int find_store_btn_done = 0x7f0a1ab7;
        public static int find_store_layout_selected = 0x7f0a1ab8;
        public static int find_store_loader = 0x7f0a1ab9;
        public static int find_store_progress_bar = 0x7f0a1aba;
        public static int find_store_rv = 0x7f0a1abb;
        public static int first_name_error = 0x7f0a1abc;
        public static int first_name_et = 0x7f0a1abd;
        public static int firstname_text_input = 0x7f0a1abe;
        public static int fnod_lv_order_items = 0x7f0a1abf;
        public static final int footer_pdp_btn_share = 0x7f0a1ac0;
        public static int footer_view = 0x7f0a1ac1;
        public static int forgot_password = 0x7f0a1ac2;
        public static int forgot_password_button = 0x7f0a1ac3;
        public static int forgot_password_field = 0x7f0a1ac4;
        public static int forgot_password_text1 = 0x7f0a1ac5;
        public static int forgot_password_text2 = 0x7f0a1ac6;
        public static int forward = 0x7f0a1ac7;
        public static int fragment_address_list_layout_button = 0x7f0a1ac8;
        public static final int fragment_address_list_layout_detail = 0x7f0a1ac9;
        public static int fragment_address_list_tv_price = 0x7f0a1aca;
        public static final int fragment_address_list_tv_proceed = 0x7f0a1acb;
        public static final int fragment_cart_list_layout_detail = 0x7f0a1acc;
        public static int fragment_cart_list_progress_bar = 0x7f0a1acd;
        public static int fragment_cart_list_tv_price = 0x7f0a1ace;
        public static final int fragment_cart_list_tv_proceed = 0x7f0a1acf;
        public static int fragment_cartlist_layout_dynamic = 0x7f0a1ad0;
        public static int fragment_cartlist_scrollview = 0x7f0a1ad1;
        public static int fragment_cartlist_view_coupon = 0x7f0a1ad2;
        public static final int fragment_cc_contactus = 0x7f0a1ad3;
        public static int fragment_ccitemhelp_rv = 0x7f0a1ad4;
        public static int fragment_checkout_rv = 0x7f0a1ad5;
        public static int fragment_landingpage_progressView = 0x7f0a1ad6;
        public static int fragment_landingpage_rv = 0x7f0a1ad7;
        public static int fragment_od_collapse_toolbar = 0x7f0a1ad8;
        public static int fragment_od_rv = 0x7f0a1ad9;
        public static int fragment_od_toolbar = 0x7f0a1ada;
        public static int fragment_payment_list_layout_button = 0x7f0a1adb;
        public static int fragment_payment_list_layout_detail = 0x7f0a1adc;
        public static int fragment_payment_list_tv_price = 0x7f0a1add;
        public static int fragment_payment_list_tv_proceed = 0x7f0a1ade;
        public static int fragment_retry_payment_list_layout_detail = 0x7f0a1adf;
        public static int fragment_retry_payment_list_tv_price = 0x7f0a1ae0;
        public static int fragment_retry_payment_list_tv_proceed = 0x7f0a1ae1;
        public static int fragment_retry_payment_tv_proceed = 0x7f0a1ae2;
        public static int fragment_search_progressView = 0x7f0a1ae3;
        public static int fragment_shipping_lbl_viewDetails = 0x7f0a1ae4;
        public static int fragment_sort_rv = 0x7f0a1ae5;
        public static int fragment_web_progressView = 0x7f0a1ae6;
        public static int frameContainer = 0x7f0a1ae7;
        public static int frame_all_banks = 0x7f0a1ae8;
        public static int frame_no_cost_emi_banks = 0x7f0a1ae9;
        public static int frbRvItems = 0x7f0a1aea;
        public static int frbTvInfo = 0x7f0a1aeb;
        public static int frbTvMessage = 0x7f0a1aec;
        public static int frbTvReviewBag = 0x7f0a1aed;
        public static int frbTvTitle = 0x7f0a1aee;
        public static int freeTagText = 0x7f0a1aef;
        public static int free_delivery_view = 0x7f0a1af0;
        public static int free_tag = 0x7f0a1af1;
        public static int freebieIcon = 0x7f0a1af2;
        public static int freebieImage = 0x7f0a1af3;
        public static int freebie_item_lyt = 0x7f0a1af4;
        public static int freebie_lyt = 0x7f0a1af5;
        public static int freebies_text = 0x7f0a1af6;
        public static int freegift_banner_img = 0x7f0a1af7;
        public static int freegift_message_tv = 0x7f0a1af8;
        public static int freegift_view_l = 0x7f0a1af9;
        public static int frvClose = 0x7f0a1afa;
        public static int frvLayoutPostRating = 0x7f0a1afb;
        public static int fsBag = 0x7f0a1afc;
        public static int fsBagText = 0x7f0a1afd;
        public static int fsBuyNowBtn = 0x7f0a1afe;
        public static int fsCancelFilterBtn = 0x7f0a1aff;
        public static int fsFilterBtn1 = 0x7f0a1b00;
        public static int fsFilterBtn2 = 0x7f0a1b01;
        public static int fsFilterBtn3 = 0x7f0a1b02;
        public static int fsFilterContainer = 0x7f0a1b03;
        public static int fsFilterImg = 0x7f0a1b04;
        public static int fsFilterIndicator1 = 0x7f0a1b05;
        public static int fsFilterIndicator2 = 0x7f0a1b06;
        public static int fsFilterIndicator3 = 0x7f0a1b07;
        public static int fsFilterLayoutContainer = 0x7f0a1b08;
        public static int fsFilterName = 0x7f0a1b09;
        public static int fsImvNextSize = 0x7f0a1b0a;
        public static int fsImvPrevSize = 0x7f0a1b0b;
        public static int fsItemApha = 0x7f0a1b0c;
        public static int fsMoreDetails = 0x7f0a1b0d;
        public static int fsNotificationText = 0x7f0a1b0e;
        public static int fsOOSContainer = 0x7f0a1b0f;
        public static int fsPLPBrand = 0x7f0a1b10;
        public static int fsPLPFilterHeader = 0x7f0a1b11;
        public static int fsPLPFilterListContainer = 0x7f0a1b12;
        public static int fsPLPFilterRV = 0x7f0a1b13;
        public static int fsPLPFilterReset = 0x7f0a1b14;
        public static int fsPLPImage = 0x7f0a1b15;
        public static int fsPLPImageContainer = 0x7f0a1b16;
        public static int fsPLPInfo = 0x7f0a1b17;
        public static int fsPLPName = 0x7f0a1b18;
        public static int fsPLPOfferPriceValue = 0x7f0a1b19;
        public static int fsPLPOriginalPrice = 0x7f0a1b1a;
        public static int fsPlpProgressBar = 0x7f0a1b1b;
        public static int fsPopPDPProgressBar = 0x7f0a1b1c;
        public static int fsPopPdpProgressBar = 0x7f0a1b1d;
        public static int fsPopUpPDPSize = 0x7f0a1b1e;
        public static int fsProductImg = 0x7f0a1b1f;
        public static int fsSelectSizeText = 0x7f0a1b20;
        public static int fsSizeContainer = 0x7f0a1b21;
        public static int fsSizeRv = 0x7f0a1b22;
        public static int fsSizeStockLeft = 0x7f0a1b23;
        public static int fsSizeToolTip = 0x7f0a1b24;
        public static int fsSpace = 0x7f0a1b25;
        public static int fs_filter_btn_1 = 0x7f0a1b26;
        public static int fs_filter_btn_2 = 0x7f0a1b27;
        public static int fs_filter_btn_3 = 0x7f0a1b28;
        public static int fsaCtl = 0x7f0a1b29;
        public static int fsaToolbar = 0x7f0a1b2a;
        public static int fsaTvAddAddress = 0x7f0a1b2b;
        public static int fsaTvExpCol = 0x7f0a1b2c;
        public static int fsf_rg_options = 0x7f0a1b2d;
        public static int fsf_tv_dismiss = 0x7f0a1b2e;
        public static int fsf_tv_submit = 0x7f0a1b2f;
        public static int fsisc_listview_categories = 0x7f0a1b30;
        public static int fsisc_tv_title = 0x7f0a1b31;
        public static int fswmdMenuDelete = 0x7f0a1b32;
        public static int fswmdMenuSaveToCloset = 0x7f0a1b33;
        public static int fswmdMenuShare = 0x7f0a1b34;
        public static int fswmdTvContinueShopping = 0x7f0a1b35;
        public static int fswmdTvRestoreItems = 0x7f0a1b36;
        public static int full_layout = 0x7f0a1b37;
        public static int fvcIvClose = 0x7f0a1b38;
        public static final int g2k_filter = 0x7f0a1b39;
        public static int galleryImages = 0x7f0a1b3a;
        public static int gender_filter_clear_filter = 0x7f0a1b3b;
        public static int gender_filter_rv = 0x7f0a1b3c;
        public static int gender_radio_group = 0x7f0a1b3d;
        public static int gender_text = 0x7f0a1b3e;
        public static int get_points_title = 0x7f0a1b3f;
        public static int gift_wrap_applied = 0x7f0a1b40;
        public static int go_to_wallet = 0x7f0a1b41;
        public static int google_login_button = 0x7f0a1b42;
        public static final int google_login_layout = 0x7f0a1b43;
        public static int google_plus = 0x7f0a1b44;
        public static int gotoBag = 0x7f0a1b45;
        public static int goto_color_guide_button = 0x7f0a1b46;
        public static final int goto_next_item = 0x7f0a1b47;
        public static final int goto_next_item_main_screen = 0x7f0a1b48;
        public static final int goto_previous_item = 0x7f0a1b49;
        public static final int goto_previous_item_main_screen = 0x7f0a1b4a;
        public static final int goto_size_guide = 0x7f0a1b4b;
        public static int goto_size_guide_button = 0x7f0a1b4c;
        public static final int goto_size_guide_layout = 0x7f0a1b4d;
        public static int gridview = 0x7f0a1b4e;
        public static int guidelineV = 0x7f0a1b4f;
        public static int guideline_1 = 0x7f0a1b50;
        public static int hList = 0x7f0a1b51;
        public static int halfcard_closet_out_of_stock_parent = 0x7f0a1b52;
        public static int head_title = 0x7f0a1b53;
        public static int header = 0x7f0a1b54;
        public static int header_category_facet1 = 0x7f0a1b55;
        public static int header_category_facet2 = 0x7f0a1b56;
        public static int header_sub_title = 0x7f0a1b57;
        public static int header_title = 0x7f0a1b58;
        public static int header_toolbar = 0x7f0a1b59;
        public static int header_view = 0x7f0a1b5a;
        public static int heading_tv = 0x7f0a1b5b;
        public static int helpline_cancel_iv = 0x7f0a1b5c;
        public static int helpline_no_1 = 0x7f0a1b5d;
        public static int helpline_no_2 = 0x7f0a1b5e;
        public static int history_text = 0x7f0a1b5f;
        public static int hnv_iv_brand = 0x7f0a1b60;
        public static int hnv_iv_brand_name = 0x7f0a1b61;
        public static int hnv_layout_logo = 0x7f0a1b62;
        public static int home = 0x7f0a1b63;
        public static int homeCmsShimmerParent = 0x7f0a1b64;
        public static int homeImageContainer = 0x7f0a1b65;
        public static int homeListRV = 0x7f0a1b66;
        public static int homeShimmerParent = 0x7f0a1b67;
        public static int home_category_label = 0x7f0a1b68;
        public static int home_category_layout = 0x7f0a1b69;
        public static int home_category_name = 0x7f0a1b6a;
        public static int home_content = 0x7f0a1b6b;
        public static int home_curated_widget_shimmer_layout = 0x7f0a1b6c;
        public static int home_delivery_layout = 0x7f0a1b6d;
        public static int home_page_progress_bar = 0x7f0a1b6e;
        public static int home_product_widget_rv = 0x7f0a1b6f;
        public static int home_product_widget_shimmer = 0x7f0a1b70;
        public static int home_screen_dynamicLayout = 0x7f0a1b71;
        public static final int home_screen_imv_bottom = 0x7f0a1b72;
        public static int home_screen_scrollView = 0x7f0a1b73;
        public static int home_shimmer_view = 0x7f0a1b74;
        public static int home_shipping_rv = 0x7f0a1b75;
        public static int horizental_refundable_viewless = 0x7f0a1b76;
        public static int horizontal_refundable_price = 0x7f0a1b77;
        public static int horizontal_refundable_text = 0x7f0a1b78;
        public static int horizontal_viewmore = 0x7f0a1b79;
        public static int hours = 0x7f0a1b7a;
        public static int how_it_works_heading_text = 0x7f0a1b7b;
        public static int how_it_works_sub_text = 0x7f0a1b7c;
        public static int how_to_row_desc_tv = 0x7f0a1b7d;
        public static int how_to_row_heading_tv = 0x7f0a1b7e;
        public static int how_to_row_icon_iv = 0x7f0a1b7f;
        public static int hr = 0x7f0a1b80;
        public static int ib_next_size = 0x7f0a1b81;
        public static int ib_prev_size = 0x7f0a1b82;
        public static int ib_update_popup_close = 0x7f0a1b83;
        public static int icon = 0x7f0a1b84;
        public static int icon_account_tab = 0x7f0a1b85;
        public static int icon_ajio_tab = 0x7f0a1b86;
        public static int icon_frame = 0x7f0a1b87;
        public static int icon_list = 0x7f0a1b88;
        public static int id_address_change = 0x7f0a1b89;
        public static int id_address_details = 0x7f0a1b8a;
        public static int id_address_details_constraint = 0x7f0a1b8b;
        public static int id_address_name = 0x7f0a1b8c;
        public static int id_address_pincode = 0x7f0a1b8d;
        public static int id_amount_payable = 0x7f0a1b8e;
        public static int id_cart_assured_anim = 0x7f0a1b8f;
        public static int id_cart_assured_gift_alert = 0x7f0a1b90;
        public static int id_cart_assured_gift_item = 0x7f0a1b91;
        public static int id_cart_assured_gift_product = 0x7f0a1b92;
        public static int id_cart_gift_applicable = 0x7f0a1b93;
        public static int id_cart_gift_details = 0x7f0a1b94;
        public static int id_cart_gift_down_arrow = 0x7f0a1b95;
        public static int id_cart_gift_item_title = 0x7f0a1b96;
        public static int id_cart_gwp_combo = 0x7f0a1b97;
        public static int id_cart_gwp_combo_list = 0x7f0a1b98;
        public static int id_cart_gwp_header = 0x7f0a1b99;
        public static int id_cart_gwp_img = 0x7f0a1b9a;
        public static int id_cart_gwp_list = 0x7f0a1b9b;
        public static int id_cart_gwp_show_more_less = 0x7f0a1b9c;
        public static int id_cart_gwp_sub_title = 0x7f0a1b9d;
        public static int id_cart_gwp_title = 0x7f0a1b9e;
        public static int id_cash_on_delivery_fee = 0x7f0a1b9f;
        public static int id_cash_on_delivery_fee_free = 0x7f0a1ba0;
        public static int id_cash_on_delivery_fee_strike = 0x7f0a1ba1;
        public static int id_check_pincode = 0x7f0a1ba2;
        public static int id_cod_choose_other_paymode = 0x7f0a1ba3;
        public static int id_cod_confirm_order = 0x7f0a1ba4;
        public static int id_cod_extra_fee_text = 0x7f0a1ba5;
        public static int id_cod_extra_fee_view = 0x7f0a1ba6;
        public static int id_cod_extra_fee_whats = 0x7f0a1ba7;
        public static int id_cod_sub_text = 0x7f0a1ba8;
        public static int id_cod_title = 0x7f0a1ba9;
        public static int id_combo_root_view = 0x7f0a1baa;
        public static int id_constraint_gwp_list = 0x7f0a1bab;
        public static int id_convenience_fee = 0x7f0a1bac;
        public static int id_discount_viewless = 0x7f0a1bad;
        public static int id_discount_viewmore = 0x7f0a1bae;
        public static int id_enter_pincode_constraint = 0x7f0a1baf;
        public static int id_floating_assured_gift_amount = 0x7f0a1bb0;
        public static int id_floating_assured_gift_view = 0x7f0a1bb1;
        public static int id_friction_image = 0x7f0a1bb2;
        public static int id_friction_title = 0x7f0a1bb3;
        public static int id_image_search_close_dialog = 0x7f0a1bb4;
        public static int id_image_search_sub_text = 0x7f0a1bb5;
        public static int id_image_search_title = 0x7f0a1bb6;
        public static int id_item_total = 0x7f0a1bb7;
        public static int id_layout1 = 0x7f0a1bb8;
        public static int id_layout2 = 0x7f0a1bb9;
        public static int id_layout3 = 0x7f0a1bba;
        public static int id_line = 0x7f0a1bbb;
        public static int id_loc_image = 0x7f0a1bbc;
        public static int id_loss_text = 0x7f0a1bbd;
        public static int id_name_address = 0x7f0a1bbe;
        public static int id_no_button = 0x7f0a1bbf;
        public static int id_product_amount = 0x7f0a1bc0;
        public static int id_product_detail = 0x7f0a1bc1;
        public static int id_product_image = 0x7f0a1bc2;
        public static int id_product_title = 0x7f0a1bc3;
        public static int id_read_policy = 0x7f0a1bc4;
        public static int id_refundable_text = 0x7f0a1bc5;
        public static int id_refundable_viewless = 0x7f0a1bc6;
        public static int id_refundable_viewmore = 0x7f0a1bc7;
        public static int id_review_image_close_dialog = 0x7f0a1bc8;
        public static int id_sub_title = 0x7f0a1bc9;
        public static int id_title = 0x7f0a1bca;
        public static int id_wallet_product_image = 0x7f0a1bcb;
        public static int id_yes_button = 0x7f0a1bcc;
        public static int image = 0x7f0a1bcd;
        public static int image1 = 0x7f0a1bce;
        public static int image2 = 0x7f0a1bcf;
        public static int image3 = 0x7f0a1bd0;
        public static int image4 = 0x7f0a1bd1;
        public static int image5 = 0x7f0a1bd2;
        public static int imageButton = 0x7f0a1bd3;
        public static int imageGifPlayer = 0x7f0a1bd4;
        public static int imageView = 0x7f0a1bd5;
        public static int image_1 = 0x7f0a1bd6;
        public static int image_1_container = 0x7f0a1bd7;
        public static int image_2 = 0x7f0a1bd8;
        public static int image_2_container = 0x7f0a1bd9;
        public static int image_3 = 0x7f0a1bda;
        public static int image_3_container = 0x7f0a1bdb;
        public static int image_container = 0x7f0a1bdc;
        public static int img = 0x7f0a1bdd;
        public static int imgBannerAd = 0x7f0a1bde;
        public static int imgClose = 0x7f0a1bdf;
        public static int imgFullScreen = 0x7f0a1be0;
        public static int imgMuteUnmute = 0x7f0a1be1;
        public static int imgPlay = 0x7f0a1be2;
        public static int imgReplay = 0x7f0a1be3;
        public static int imgSuccess = 0x7f0a1be4;
        public static int imgThumbnail = 0x7f0a1be5;
        public static int imgVolume = 0x7f0a1be6;
        public static int imgZoom = 0x7f0a1be7;
        public static int img_back_button = 0x7f0a1be8;
        public static int img_bakground = 0x7f0a1be9;
        public static int img_close = 0x7f0a1bea;
        public static int img_layout = 0x7f0a1beb;
        public static int img_product = 0x7f0a1bec;
        public static int img_promo = 0x7f0a1bed;
        public static int img_upi = 0x7f0a1bee;
        public static int img_wallet = 0x7f0a1bef;
        public static int imps_header_tv = 0x7f0a1bf0;
        public static int imvArrow = 0x7f0a1bf1;
        public static int imvClose = 0x7f0a1bf2;
        public static int imvProduct = 0x7f0a1bf3;
        public static int imvStore = 0x7f0a1bf4;
        public static int imv_close = 0x7f0a1bf5;
        public static int imv_dialog_close = 0x7f0a1bf6;
        public static int imv_loyalty = 0x7f0a1bf7;
        public static int imv_offer = 0x7f0a1bf8;
        public static int imv_pickfromstore = 0x7f0a1bf9;
        public static int imv_rating = 0x7f0a1bfa;
        public static int inapp_update_widget = 0x7f0a1bfb;
        public static final int increment_product_button = 0x7f0a1bfc;
        public static int indicator = 0x7f0a1bfd;
        public static int indicator_joinajio = 0x7f0a1bfe;
        public static int info = 0x7f0a1bff;
        public static int infoTV = 0x7f0a1c00;
        public static int info_button = 0x7f0a1c01;
        public static int info_desc = 0x7f0a1c02;
        public static int info_image = 0x7f0a1c03;
        public static int info_image_1 = 0x7f0a1c04;
        public static int info_layout = 0x7f0a1c05;
        public static int info_text = 0x7f0a1c06;
        public static int info_title = 0x7f0a1c07;
        public static int instantDiscountContainer1 = 0x7f0a1c08;
        public static int instantDiscountContainer2 = 0x7f0a1c09;
        public static int inventory_oos_rv = 0x7f0a1c0a;
        public static int invite_code_textview = 0x7f0a1c0b;
        public static int itemParentLayout = 0x7f0a1c0c;
        public static int item_1 = 0x7f0a1c0d;
        public static int item_2 = 0x7f0a1c0e;
        public static int item_actual_cost = 0x7f0a1c0f;
        public static int item_bank_img = 0x7f0a1c10;
        public static int item_bank_name = 0x7f0a1c11;
        public static int item_brand = 0x7f0a1c12;
        public static int item_colors = 0x7f0a1c13;
        public static int item_details_container = 0x7f0a1c14;
        public static int item_discount_price = 0x7f0a1c15;
        public static int item_discounted_price_percentage = 0x7f0a1c16;
        public static int item_discounted_price_value = 0x7f0a1c17;
        public static int item_discountpercent = 0x7f0a1c18;
        public static int item_exclusive = 0x7f0a1c19;
        public static int item_exclusive_anchor = 0x7f0a1c1a;
        public static int item_image = 0x7f0a1c1b;
        public static int item_include_conv_fee = 0x7f0a1c1c;
        public static int item_list_name = 0x7f0a1c1d;
        public static int item_low_stock = 0x7f0a1c1e;
        public static int item_name = 0x7f0a1c1f;
        public static int item_old_price = 0x7f0a1c20;
        public static int item_original_price = 0x7f0a1c21;
        public static int item_plp_size_1 = 0x7f0a1c22;
        public static int item_plp_size_2 = 0x7f0a1c23;
        public static int item_plp_size_3 = 0x7f0a1c24;
        public static int item_plp_size_4 = 0x7f0a1c25;
        public static int item_price = 0x7f0a1c26;
        public static int item_separator = 0x7f0a1c27;
        public static int item_subtotal_cost = 0x7f0a1c28;
        public static int item_subtotal_title = 0x7f0a1c29;
        public static int item_title = 0x7f0a1c2a;
        public static int ivClose = 0x7f0a1c2b;
        public static int iv_add = 0x7f0a1c2c;
        public static int iv_ajio_chevron_right_account = 0x7f0a1c2d;
        public static int iv_cancel = 0x7f0a1c2e;
        public static int iv_cancel_reasons_drop_down = 0x7f0a1c2f;
        public static int iv_cancel_subreasons_drop_down = 0x7f0a1c30;
        public static int iv_cancelsizeselection = 0x7f0a1c31;
        public static int iv_cartitem_delete_close = 0x7f0a1c32;
        public static int iv_cartitem_limitexceeed_close = 0x7f0a1c33;
        public static int iv_category_btm = 0x7f0a1c34;
        public static int iv_close = 0x7f0a1c35;
        public static int iv_closet_product = 0x7f0a1c36;
        public static int iv_discover_brand = 0x7f0a1c37;
        public static int iv_kyp_banner = 0x7f0a1c38;
        public static int iv_login_captcha = 0x7f0a1c39;
        public static int iv_merge_oos_product = 0x7f0a1c3a;
        public static int iv_next = 0x7f0a1c3b;
        public static int iv_prev = 0x7f0a1c3c;
        public static int iv_rating = 0x7f0a1c3d;
        public static int iv_rating_arrow = 0x7f0a1c3e;
        public static final int iv_retry_captcha = 0x7f0a1c3f;
        public static int iv_return_item_quantity_drop_down = 0x7f0a1c40;
        public static int iv_search_category_thumbnail = 0x7f0a1c41;
        public static int iv_showhidepassword = 0x7f0a1c42;
        public static int iv_subscribe_close = 0x7f0a1c43;
        public static int iv_type_indicator = 0x7f0a1c44;
        public static int iv_update_image = 0x7f0a1c45;
        public static int iv_zoomimage_lefticon = 0x7f0a1c46;
        public static int iv_zoomimage_righticon = 0x7f0a1c47;
        public static int jio_credit_layout = 0x7f0a1c48;
        public static int jio_credit_radio = 0x7f0a1c49;
        public static int jio_credit_text = 0x7f0a1c4a;
        public static int jio_points_value = 0x7f0a1c4b;
        public static int jio_price_value = 0x7f0a1c4c;
        public static int jio_prime_active = 0x7f0a1c4d;
        public static int jio_prime_label = 0x7f0a1c4e;
        public static int jio_prime_label_new = 0x7f0a1c4f;
        public static int jio_prime_link = 0x7f0a1c50;
        public static int jio_prime_pending = 0x7f0a1c51;
        public static int jio_prime_progress = 0x7f0a1c52;
        public static int jio_prime_register = 0x7f0a1c53;
        public static int jio_prime_thank_you_layout = 0x7f0a1c54;
        public static final int jio_text_layout = 0x7f0a1c55;
        public static int join_ajio = 0x7f0a1c56;
        public static int join_ajio_bt = 0x7f0a1c57;
        public static int join_later = 0x7f0a1c58;
        public static int kidscollectionoptionindicator = 0x7f0a1c59;
        public static final int kidscollectionsoptioncontainer = 0x7f0a1c5a;
        public static int knowMore = 0x7f0a1c5b;
        public static int know_more = 0x7f0a1c5c;
        public static int know_the_product_header = 0x7f0a1c5d;
        public static final int l2r_filter = 0x7f0a1c5e;
        public static int laAllowBtn = 0x7f0a1c5f;
        public static int laClose = 0x7f0a1c60;
        public static int laTvAllow = 0x7f0a1c61;
        public static int labTvDelete = 0x7f0a1c62;
        public static int labTvEdit = 0x7f0a1c63;
        public static int labTvMarkDefault = 0x7f0a1c64;
        public static int label = 0x7f0a1c65;
        public static int land_mark = 0x7f0a1c66;
        public static int land_mark_error = 0x7f0a1c67;
        public static int land_mark_text_input = 0x7f0a1c68;
        public static int landmark_et = 0x7f0a1c69;
        public static int landmark_text_input = 0x7f0a1c6a;
        public static int lang_tv = 0x7f0a1c6b;
        public static int large = 0x7f0a1c6c;
        public static int last_name = 0x7f0a1c6d;
        public static int last_name_error = 0x7f0a1c6e;
        public static int last_name_et = 0x7f0a1c6f;
        public static int last_name_text_input = 0x7f0a1c70;
        public static int lastname_text_input = 0x7f0a1c71;
        public static int lay_secure_pay = 0x7f0a1c72;
        public static int layoutCancelled = 0x7f0a1c73;
        public static int layoutReason = 0x7f0a1c74;
        public static int layoutSuccess = 0x7f0a1c75;
        public static int layoutVideo = 0x7f0a1c76;
        public static int layoutVideoKyp = 0x7f0a1c77;
        public static int layout_add_new_address = 0x7f0a1c78;
        public static int layout_apply = 0x7f0a1c79;
        public static int layout_captcha = 0x7f0a1c7a;
        public static int layout_click_photo = 0x7f0a1c7b;
        public static int layout_discard = 0x7f0a1c7c;
        public static int layout_header_review_image = 0x7f0a1c7d;
        public static int layout_ifsc_verified = 0x7f0a1c7e;
        public static int layout_landmark = 0x7f0a1c7f;
        public static int layout_like_rating = 0x7f0a1c80;
        public static int layout_loyalty = 0x7f0a1c81;
        public static int layout_loyaltyCardInfo = 0x7f0a1c82;
        public static int layout_no_ratings = 0x7f0a1c83;
        public static int layout_offer = 0x7f0a1c84;
        public static int layout_offer_price = 0x7f0a1c85;
        public static int layout_parent_image_search = 0x7f0a1c86;
        public static int layout_parent_review_image = 0x7f0a1c87;
        public static int layout_rating_parent = 0x7f0a1c88;
        public static int layout_ratings = 0x7f0a1c89;
        public static int layout_review_image = 0x7f0a1c8a;
        public static int layout_select_photo = 0x7f0a1c8b;
        public static int layout_sign_out = 0x7f0a1c8c;
        public static int layout_upload_photo = 0x7f0a1c8d;
        public static int layout_upload_photo_title = 0x7f0a1c8e;
        public static int lblListHeader = 0x7f0a1c8f;
        public static int lblListHeaderIcon = 0x7f0a1c90;
        public static int lblListItem = 0x7f0a1c91;
        public static int lbl_add_new_address = 0x7f0a1c92;
        public static int lbl_coupon_saving = 0x7f0a1c93;
        public static int lbl_date = 0x7f0a1c94;
        public static int lbl_details = 0x7f0a1c95;
        public static int lbl_lr = 0x7f0a1c96;
        public static int lbl_resend = 0x7f0a1c97;
        public static int lbl_reviewer = 0x7f0a1c98;
        public static int lbl_title = 0x7f0a1c99;
        public static int lbl_variant_name = 0x7f0a1c9a;
        public static int lbl_variant_value = 0x7f0a1c9b;
        public static int lbttTvBack2top = 0x7f0a1c9c;
        public static int left_bottom_image = 0x7f0a1c9d;
        public static final int left_button = 0x7f0a1c9e;
        public static int lfcClosetHeaderLayout = 0x7f0a1c9f;
        public static int lfsIvBanner = 0x7f0a1ca0;
        public static int lfsgiIvImage = 0x7f0a1ca1;
        public static int lfstTvText = 0x7f0a1ca2;
        public static int lhcLayoutComplete = 0x7f0a1ca3;
        public static int lhc_tv_closet = 0x7f0a1ca4;
        public static int lhc_tv_count = 0x7f0a1ca5;
        public static int lhc_tv_title = 0x7f0a1ca6;
        public static int lhcciIvImage = 0x7f0a1ca7;
        public static int lhcciMainLayout = 0x7f0a1ca8;
        public static int lhcciPriceLayout = 0x7f0a1ca9;
        public static int lhcciTvBrand = 0x7f0a1caa;
        public static int lhcciTvName = 0x7f0a1cab;
        public static int lhcciTvNewPrice = 0x7f0a1cac;
        public static int lhcciTvPriceDropValue = 0x7f0a1cad;
        public static int lhcciTvWasPrice = 0x7f0a1cae;
        public static int lhrv_crv_closet = 0x7f0a1caf;
        public static int lhrv_crv_recently_viewed = 0x7f0a1cb0;
        public static int lhrv_title = 0x7f0a1cb1;
        public static int lhv_layout_progress = 0x7f0a1cb2;
        public static int li_back_product = 0x7f0a1cb3;
        public static int li_convenience_fee = 0x7f0a1cb4;
        public static int like_button = 0x7f0a1cb5;
        public static int lin_toolbar_layout = 0x7f0a1cb6;
        public static int link_button = 0x7f0a1cb7;
        public static int link_clicked = 0x7f0a1cb8;
        public static int link_container = 0x7f0a1cb9;
        public static int link_one = 0x7f0a1cba;
        public static int link_text = 0x7f0a1cbb;
        public static int link_text_tv = 0x7f0a1cbc;
        public static int link_two = 0x7f0a1cbd;
        public static int list = 0x7f0a1cbe;
        public static int listTitle = 0x7f0a1cbf;
        public static int list_header = 0x7f0a1cc0;
        public static int list_image_view = 0x7f0a1cc1;
        public static int list_rv = 0x7f0a1cc2;
        public static int list_upi = 0x7f0a1cc3;
        public static int listview = 0x7f0a1cc4;
        public static int listview_button = 0x7f0a1cc5;
        public static int ll = 0x7f0a1cc6;
        public static int llHeader = 0x7f0a1cc7;
        public static int llOrderDetail = 0x7f0a1cc8;
        public static int llRefundDetails = 0x7f0a1cc9;
        public static int llRefundTypes = 0x7f0a1cca;
        public static int ll_category_parent = 0x7f0a1ccb;
        public static int ll_category_parent2 = 0x7f0a1ccc;
        public static int ll_copy = 0x7f0a1ccd;
        public static int ll_coupon_used = 0x7f0a1cce;
        public static int ll_mycoupon_data = 0x7f0a1ccf;
        public static final int ll_toolbar_category = 0x7f0a1cd0;
        public static int llpsIvCamera = 0x7f0a1cd1;
        public static int llpsIvSearch = 0x7f0a1cd2;
        public static int llpsSearchCardView = 0x7f0a1cd3;
        public static int llpsSearchLayout = 0x7f0a1cd4;
        public static int llpsTvSearch = 0x7f0a1cd5;
        public static int lltIvLuxeBack = 0x7f0a1cd6;
        public static int lltIvLuxeDropdown = 0x7f0a1cd7;
        public static int lltIvLuxeHamburger = 0x7f0a1cd8;
        public static int lltIvLuxeLogo = 0x7f0a1cd9;
        public static int lltIvLuxeSearch = 0x7f0a1cda;
        public static int lltLuxeToolbar = 0x7f0a1cdb;
        public static int lnodi_delivery_address = 0x7f0a1cdc;
        public static int lnodi_layout_line_item_action = 0x7f0a1cdd;
        public static int lnodi_layout_mark_as_delivered = 0x7f0a1cde;
        public static int lnodi_layout_product_line_item = 0x7f0a1cdf;
        public static int lnodi_layout_refund = 0x7f0a1ce0;
        public static int lnodi_layout_return_exchange = 0x7f0a1ce1;
        public static int lnodi_layout_shipment_delayed = 0x7f0a1ce2;
        public static int lnodi_layout_shipment_delayed_title = 0x7f0a1ce3;
        public static int lnodi_layout_shipment_tracking = 0x7f0a1ce4;
        public static int lnodi_layout_shipping_info = 0x7f0a1ce5;
        public static int lnodi_layout_title = 0x7f0a1ce6;
        public static int lnodi_layout_title_right = 0x7f0a1ce7;
        public static int lnodi_lbl_drop_at_store = 0x7f0a1ce8;
        public static int lnodi_space = 0x7f0a1ce9;
        public static int lnodi_tv_customer_name = 0x7f0a1cea;
        public static int lnodi_tv_image_status = 0x7f0a1ceb;
        public static int lnodi_tv_invoice = 0x7f0a1cec;
        public static int lnodi_tv_item_price = 0x7f0a1ced;
        public static int lnodi_tv_item_refund_amount = 0x7f0a1cee;
        public static int lnodi_tv_item_refund_amount_header = 0x7f0a1cef;
        public static int lnodi_tv_item_refund_message = 0x7f0a1cf0;
        public static int lnodi_tv_line_item_action = 0x7f0a1cf1;
        public static int lnodi_tv_line_item_edd = 0x7f0a1cf2;
        public static int lnodi_tv_mark_as_delivered_1 = 0x7f0a1cf3;
        public static int lnodi_tv_mark_as_delivered_2 = 0x7f0a1cf4;
        public static int lnodi_tv_qty = 0x7f0a1cf5;
        public static int lnodi_tv_qty_header = 0x7f0a1cf6;
        public static int lnodi_tv_return_exchange = 0x7f0a1cf7;
        public static int lnodi_tv_shipment_address = 0x7f0a1cf8;
        public static int lnodi_tv_shipment_delayed_msg = 0x7f0a1cf9;
        public static int lnodi_tv_sub_title_bottom = 0x7f0a1cfa;
        public static int lnodi_tv_sub_title_top_left = 0x7f0a1cfb;
        public static int lnodi_tv_sub_title_top_right = 0x7f0a1cfc;
        public static int lnodi_tv_title = 0x7f0a1cfd;
        public static int lnodi_tv_title_right = 0x7f0a1cfe;
        public static int lnodi_tv_title_shipping = 0x7f0a1cff;
        public static int lnodi_tv_track_shipment_3pl = 0x7f0a1d00;
        public static int lnodi_v_grey_patch = 0x7f0a1d01;
        public static int lnodi_view_divider = 0x7f0a1d02;
        public static int lnreTvDesc = 0x7f0a1d03;
        public static int lnreTvTitle = 0x7f0a1d04;
        public static int loadMore = 0x7f0a1d05;
        public static int loader_lottie_anim_view = 0x7f0a1d06;
        public static int lodcCvChangeOrderDateRange = 0x7f0a1d07;
        public static int lodcTvChangeOrderDateRange = 0x7f0a1d08;
        public static int lodcTvOrderDateRange = 0x7f0a1d09;
        public static int lodf_tv_continue_shopping = 0x7f0a1d0a;
        public static int lodh_tv_order_amount = 0x7f0a1d0b;
        public static final int lodh_tv_order_cc_help = 0x7f0a1d0c;
        public static int lodh_tv_order_date = 0x7f0a1d0d;
        public static int lodh_tv_payment_method = 0x7f0a1d0e;
        public static int lodh_tv_return_information = 0x7f0a1d0f;
        public static final int login_button = 0x7f0a1d10;
        public static int login_cont_with_facebook_view = 0x7f0a1d11;
        public static int login_cont_with_google_view = 0x7f0a1d12;
        public static int login_continue_tv = 0x7f0a1d13;
        public static int login_email_mobile_tiet = 0x7f0a1d14;
        public static int login_email_mobile_til = 0x7f0a1d15;
        public static int login_link = 0x7f0a1d16;
        public static int login_main_container = 0x7f0a1d17;
        public static int login_progress_bar = 0x7f0a1d18;
        public static int login_terms_conditions_tv = 0x7f0a1d19;
        public static final int login_toolbar_imv_back = 0x7f0a1d1a;
        public static final int login_toolbar_tv_skip = 0x7f0a1d1b;
        public static final int loginpassword_btn_login = 0x7f0a1d1c;
        public static final int loginpassword_btn_shopping = 0x7f0a1d1d;
        public static int loginpassword_et_password = 0x7f0a1d1e;
        public static int loginpassword_layout_et = 0x7f0a1d1f;
        public static final int loginpassword_layout_facebook = 0x7f0a1d20;
        public static int loginpassword_layout_footer = 0x7f0a1d21;
        public static final int loginpassword_layout_google = 0x7f0a1d22;
        public static int loginpassword_layout_password_container = 0x7f0a1d23;
        public static int loginpassword_lbl_enter_password = 0x7f0a1d24;
        public static int loginpassword_tv_email = 0x7f0a1d25;
        public static int loginpassword_tv_mobile = 0x7f0a1d26;
        public static int lottie_animation = 0x7f0a1d27;
        public static int lowStockImg = 0x7f0a1d28;
        public static int low_balance_tv = 0x7f0a1d29;
        public static int loyaltyContainer = 0x7f0a1d2a;
        public static int loyaltyPtTV = 0x7f0a1d2b;
        public static int loyalty_amount = 0x7f0a1d2c;
        public static int loyalty_offer_layout = 0x7f0a1d2d;
        public static int lp_offer_timer = 0x7f0a1d2e;
        public static int lpsf_layout_complete = 0x7f0a1d2f;
        public static int lpsf_rv_size = 0x7f0a1d30;
        public static int lr_check_box = 0x7f0a1d31;
        public static int lrv_layout_price_drop = 0x7f0a1d32;
        public static int lrv_tv_exclusive = 0x7f0a1d33;
        public static int lrv_tv_price_drop_value = 0x7f0a1d34;
        public static int lsSpace = 0x7f0a1d35;
        public static int lsci_iv_next = 0x7f0a1d36;
        public static int lsci_iv_prev = 0x7f0a1d37;
        public static int lsci_tv_name = 0x7f0a1d38;
        public static int lscrRvHistory = 0x7f0a1d39;
        public static int lssi_tv_search_ajio = 0x7f0a1d3a;
        public static int lswmliParentLayout = 0x7f0a1d3b;
        public static int lswmliTvDate = 0x7f0a1d3c;
        public static int lswmliTvTitle = 0x7f0a1d3d;
        public static int lswmliTvView = 0x7f0a1d3e;
        public static int luxeBagContainer = 0x7f0a1d3f;
        public static int luxeBottomTab = 0x7f0a1d40;
        public static int luxeClosetCollapsedToolbar = 0x7f0a1d41;
        public static int luxeLocationContainer = 0x7f0a1d42;
        public static int luxeSearchContainer = 0x7f0a1d43;
        public static int luxeStoreFront = 0x7f0a1d44;
        public static int luxeWishListContainer = 0x7f0a1d45;
        public static int luxe_cart_toolbar_sub_title = 0x7f0a1d46;
        public static int luxe_cart_toolbar_title = 0x7f0a1d47;
        public static int luxe_closet_add_to_bag_tv = 0x7f0a1d48;
        public static int luxe_closet_continue_shopping_tv = 0x7f0a1d49;
        public static int luxe_closet_delete_iv = 0x7f0a1d4a;
        public static int luxe_closet_oos_Tv = 0x7f0a1d4b;
        public static int luxe_closet_oos_bg_view = 0x7f0a1d4c;
        public static int luxe_closet_oos_tv = 0x7f0a1d4d;
        public static int luxe_closet_product_rv = 0x7f0a1d4e;
        public static int luxe_closet_remove_oos_layout = 0x7f0a1d4f;
        public static int luxe_closet_row_brand_tv = 0x7f0a1d50;
        public static int luxe_closet_row_prd_name_tv = 0x7f0a1d51;
        public static int luxe_closet_row_price_rv = 0x7f0a1d52;
        public static int luxe_closet_row_product_iv = 0x7f0a1d53;
        public static int luxe_closet_size_row_tv = 0x7f0a1d54;
        public static int luxe_footer_layout = 0x7f0a1d55;
        public static int luxe_footer_title_tv = 0x7f0a1d56;
        public static int luxe_main_pdp_size_layout = 0x7f0a1d57;
        public static int luxe_new_pdp_size_layout = 0x7f0a1d58;
        public static int luxe_plp_ad_tv = 0x7f0a1d59;
        public static int luxe_plp_header_row_brand_desc_tv = 0x7f0a1d5a;
        public static int luxe_plp_header_row_desc_read_more_tv = 0x7f0a1d5b;
        public static int luxe_plp_header_row_subtitle_tv = 0x7f0a1d5c;
        public static int luxe_plp_header_row_title_tv = 0x7f0a1d5d;
        public static int luxe_plp_prd_row_price_view_tv = 0x7f0a1d5e;
        public static int luxe_plp_row_add_to_closet_iv = 0x7f0a1d5f;
        public static int luxe_plp_row_add_to_closet_wishlistcount_iv = 0x7f0a1d60;
        public static int luxe_plp_row_added_to_closet_iv = 0x7f0a1d61;
        public static int luxe_plp_row_added_to_closet_wishcount_iv = 0x7f0a1d62;
        public static int luxe_plp_row_brand_tv = 0x7f0a1d63;
        public static int luxe_plp_row_exclusive_tv = 0x7f0a1d64;
        public static int luxe_plp_row_prd_name_tv = 0x7f0a1d65;
        public static int luxe_plp_row_price_rv = 0x7f0a1d66;
        public static int luxe_plp_row_product_recycler = 0x7f0a1d67;
        public static int luxe_plp_row_product_rv = 0x7f0a1d68;
        public static int luxe_plp_toolbar = 0x7f0a1d69;
        public static int luxe_shipping_toolbar_title = 0x7f0a1d6a;
        public static int luxe_toolbar_cart_view = 0x7f0a1d6b;
        public static int luxe_toolbar_navigation_iv = 0x7f0a1d6c;
        public static int luxe_toolbar_search_iv = 0x7f0a1d6d;
        public static int luxe_toolbar_wishlist_iv = 0x7f0a1d6e;
        public static int luxe_wishlist_row_exclusive_tv = 0x7f0a1d6f;
        public static int lv_bundleoffers = 0x7f0a1d70;
        public static int lv_category = 0x7f0a1d71;
        public static int lv_category2 = 0x7f0a1d72;
        public static int lv_returns_summary = 0x7f0a1d73;
        public static final int lvpsf_layout_complete = 0x7f0a1d74;
        public static int lvpsf_tv_count = 0x7f0a1d75;
        public static int lvpsf_tv_size = 0x7f0a1d76;
        public static int lvtcIvPlay = 0x7f0a1d77;
        public static int lvtcIvThumbnail = 0x7f0a1d78;
        public static int main_frame = 0x7f0a1d79;
        public static int main_layout = 0x7f0a1d7a;
        public static int main_lyt = 0x7f0a1d7b;
        public static int main_pdp_layout = 0x7f0a1d7c;
        public static int main_pdp_size_layout = 0x7f0a1d7d;
        public static int main_scroll_view = 0x7f0a1d7e;
        public static int main_title = 0x7f0a1d7f;
        public static int main_view = 0x7f0a1d80;
        public static int mandatory_txt = 0x7f0a1d81;
        public static final int maximum_price_number_picker = 0x7f0a1d82;
        public static int mencollectionoptionindicator = 0x7f0a1d83;
        public static final int mencollectionsoptioncontainer = 0x7f0a1d84;
        public static int menu_cart_count_tv = 0x7f0a1d85;
        public static int menu_cart_count_tv_ajio_revamp = 0x7f0a1d86;
        public static int menu_cart_count_tv_luxe_revamp = 0x7f0a1d87;
        public static int menu_cart_iv = 0x7f0a1d88;
        public static int menu_cart_layout = 0x7f0a1d89;
        public static int menu_cart_layout_ajio_revamp = 0x7f0a1d8a;
        public static int menu_cart_layout_luxe_revamp = 0x7f0a1d8b;
        public static final int menu_close = 0x7f0a1d8c;
        public static int menu_notification_layout_ajio_revamp = 0x7f0a1d8d;
        public static int menu_notification_tv_ajio_revamp = 0x7f0a1d8e;
        public static int menwomenoptionscontainer = 0x7f0a1d8f;
        public static int merge_oos_product_list = 0x7f0a1d90;
        public static int message_view = 0x7f0a1d91;
        public static int mid_container = 0x7f0a1d92;
        public static int middle_layout = 0x7f0a1d93;
        public static int minmax_layout = 0x7f0a1d94;
        public static final int minumum_price_number_picker = 0x7f0a1d95;
        public static int minute = 0x7f0a1d96;
        public static int minutes = 0x7f0a1d97;
        public static int mobile = 0x7f0a1d98;
        public static int mobile_edit = 0x7f0a1d99;
        public static int mobile_error = 0x7f0a1d9a;
        public static int mobile_et = 0x7f0a1d9b;
        public static int mobile_number = 0x7f0a1d9c;
        public static int mobile_number_details = 0x7f0a1d9d;
        public static int mobile_number_otp = 0x7f0a1d9e;
        public static int mobile_number_textinput = 0x7f0a1d9f;
        public static int mobile_number_title = 0x7f0a1da0;
        public static int mobile_number_value = 0x7f0a1da1;
        public static int mobile_text_input = 0x7f0a1da2;
        public static int mode_of_order = 0x7f0a1da3;
        public static int model_pop_up = 0x7f0a1da4;
        public static int money = 0x7f0a1da5;
        public static int moreAppliedFilterButton = 0x7f0a1da6;
        public static int more_container = 0x7f0a1da7;
        public static int more_info = 0x7f0a1da8;
        public static int more_less_tv = 0x7f0a1da9;
        public static int moveToWishlistBtn = 0x7f0a1daa;
        public static int msg = 0x7f0a1dab;
        public static int msg_text_input = 0x7f0a1dac;
        public static int myCardView = 0x7f0a1dad;
        public static int my_account_stack_title = 0x7f0a1dae;
        public static int myaccount_appbar = 0x7f0a1daf;
        public static int myaccount_newaddress_progressview = 0x7f0a1db0;
        public static int myaccount_progressview_container = 0x7f0a1db1;
        public static int mycoupon_code = 0x7f0a1db2;
        public static int mycoupon_copy = 0x7f0a1db3;
        public static int mycoupon_description = 0x7f0a1db4;
        public static int mycoupon_img = 0x7f0a1db5;
        public static int mycoupons_view = 0x7f0a1db6;
        public static int mycouponused_img = 0x7f0a1db7;
        public static int name = 0x7f0a1db8;
        public static int name_et = 0x7f0a1db9;
        public static int name_letters = 0x7f0a1dba;
        public static int name_text_input = 0x7f0a1dbb;
        public static int name_textinput = 0x7f0a1dbc;
        public static int native_feature_hero_tv_1 = 0x7f0a1dbd;
        public static int native_feature_hero_tv_2 = 0x7f0a1dbe;
        public static int native_feature_hero_tv_3 = 0x7f0a1dbf;
        public static int native_feature_hero_tv_4 = 0x7f0a1dc0;
        public static int native_feature_hero_tv_5 = 0x7f0a1dc1;
        public static int nav_frg_container = 0x7f0a1dc2;
        public static int nav_view = 0x7f0a1dc3;
        public static int navigate = 0x7f0a1dc4;
        public static int net_balance = 0x7f0a1dc5;
        public static int netbanking_toggle_expand = 0x7f0a1dc6;
        public static int newNavigationAjioTabBar = 0x7f0a1dc7;
        public static int newNavigationLuxeTabBar = 0x7f0a1dc8;
        public static int newNavigationTabBarContainer = 0x7f0a1dc9;
        public static int new_address_header = 0x7f0a1dca;
        public static int new_address_header_layout = 0x7f0a1dcb;
        public static int new_address_header_strip = 0x7f0a1dcc;
        public static int new_fragment_cart_list_progress_bar = 0x7f0a1dcd;
        public static int new_pdp_size_layout = 0x7f0a1dce;
        public static int new_rating_container = 0x7f0a1dcf;
        public static int new_rating_star = 0x7f0a1dd0;
        public static int new_ratings_count = 0x7f0a1dd1;
        public static int new_ratings_value = 0x7f0a1dd2;
        public static int new_return_subtitle_tv = 0x7f0a1dd3;
        public static int new_return_title_tv = 0x7f0a1dd4;
        public static int newaddresscontainer = 0x7f0a1dd5;
        public static int newpasswordcontainer = 0x7f0a1dd6;
        public static int newuser_emailid_layout = 0x7f0a1dd7;
        public static int newuser_mobilenumber_editable_layout = 0x7f0a1dd8;
        public static int newuser_mobilenumber_layout = 0x7f0a1dd9;
        public static int next = 0x7f0a1dda;
        public static int next_arrow = 0x7f0a1ddb;
        public static int next_color = 0x7f0a1ddc;
        public static int next_size = 0x7f0a1ddd;
        public static int no_card_container = 0x7f0a1dde;
        public static int no_match_found = 0x7f0a1ddf;
        public static int no_of_items_oos_tv = 0x7f0a1de0;
        public static int no_rating_bar = 0x7f0a1de1;
        public static int no_result_image = 0x7f0a1de2;
        public static int no_review_msg = 0x7f0a1de3;
        public static int no_size_info_container = 0x7f0a1de4;
        public static int no_size_tv_1 = 0x7f0a1de5;
        public static int no_store_imv_close = 0x7f0a1de6;
        public static int non_refundable_price = 0x7f0a1de7;
        public static int non_scroll_list_consignment = 0x7f0a1de8;
        public static int non_scroll_list_consignment_child = 0x7f0a1de9;
        public static int non_scroll_list_unconsigned = 0x7f0a1dea;
        public static int nonscroll_list = 0x7f0a1deb;
        public static int nonscroll_list_1 = 0x7f0a1dec;
        public static int nonscroll_list_2 = 0x7f0a1ded;
        public static int not_loggedin_message_button = 0x7f0a1dee;
        public static int not_loggedin_message_layout = 0x7f0a1def;
        public static int not_loggedin_message_textview1 = 0x7f0a1df0;
        public static int not_loggedin_message_textview2 = 0x7f0a1df1;
        public static int note_tv = 0x7f0a1df2;
        public static int noti_icon = 0x7f0a1df3;
        public static int notification = 0x7f0a1df4;
        public static int notification_count = 0x7f0a1df5;
        public static int notification_list = 0x7f0a1df6;
        public static int notification_menu = 0x7f0a1df7;
        public static int notification_text = 0x7f0a1df8;
        public static final int npsview_bg = 0x7f0a1df9;
        public static int npsview_bottomsheet = 0x7f0a1dfa;
        public static int nt_IV = 0x7f0a1dfb;
        public static int nt_amnt = 0x7f0a1dfc;
        public static int nt_date_info = 0x7f0a1dfd;
        public static int nt_header = 0x7f0a1dfe;
        public static int nt_info_iv = 0x7f0a1dff;
        public static int nt_order_id = 0x7f0a1e00;
        public static int nt_view_details = 0x7f0a1e01;
        public static int number_of_colors = 0x7f0a1e02;
        public static int ochvrTvOrderId = 0x7f0a1e03;
        public static int od_cancel_btn_ok = 0x7f0a1e04;
        public static int od_cancel_imv_close = 0x7f0a1e05;
        public static int od_cancel_tv_message = 0x7f0a1e06;
        public static int od_customer_imp = 0x7f0a1e07;
        public static int od_edit_feedback = 0x7f0a1e08;
        public static int od_item_rating = 0x7f0a1e09;
        public static int od_item_rating_cl = 0x7f0a1e0a;
        public static int od_markasdelivered_imv_close = 0x7f0a1e0b;
        public static int od_markasdelivered_tv_desc = 0x7f0a1e0c;
        public static int od_markasdelivered_tv_ok = 0x7f0a1e0d;
        public static int od_order_down = 0x7f0a1e0e;
        public static int od_rating = 0x7f0a1e0f;
        public static int od_rating_cl = 0x7f0a1e10;
        public static int od_rating_guideline = 0x7f0a1e11;
        public static int od_rating_title = 0x7f0a1e12;
        public static int od_review_list = 0x7f0a1e13;
        public static int od_tv_edit = 0x7f0a1e14;
        public static int odarIvImage = 0x7f0a1e15;
        public static int odarTvDeliverInfo = 0x7f0a1e16;
        public static int odarTvDeliverTo = 0x7f0a1e17;
        public static int odarTvViewAddress = 0x7f0a1e18;
        public static int oder_id_layout = 0x7f0a1e19;
        public static int oder_id_layoutcontainer = 0x7f0a1e1a;
        public static int offerDays = 0x7f0a1e1b;
        public static int offerDaysPostfix = 0x7f0a1e1c;
        public static int offerDescTv = 0x7f0a1e1d;
        public static int offerHours = 0x7f0a1e1e;
        public static int offerIv = 0x7f0a1e1f;
        public static int offerMinutes = 0x7f0a1e20;
        public static int offerPrice = 0x7f0a1e21;
        public static int offerSeconds = 0x7f0a1e22;
        public static int offer_close = 0x7f0a1e23;
        public static int offer_code = 0x7f0a1e24;
        public static int offer_desc = 0x7f0a1e25;
        public static int offer_detail_tv = 0x7f0a1e26;
        public static int offer_header = 0x7f0a1e27;
        public static int offer_item_benefit_bestprice_container = 0x7f0a1e28;
        public static int offer_layout = 0x7f0a1e29;
        public static int offer_list = 0x7f0a1e2a;
        public static int offer_list_view = 0x7f0a1e2b;
        public static int offer_price = 0x7f0a1e2c;
        public static int offer_text = 0x7f0a1e2d;
        public static int offer_title = 0x7f0a1e2e;
        public static int offer_tv = 0x7f0a1e2f;
        public static int offersTv = 0x7f0a1e30;
        public static int offers_list = 0x7f0a1e31;
        public static int offers_rv = 0x7f0a1e32;
        public static int okayBtn = 0x7f0a1e33;
        public static int okay_btn = 0x7f0a1e34;
        public static int ol_scrollview_order_confirmation = 0x7f0a1e35;
        public static int olp_return_card = 0x7f0a1e36;
        public static int olp_widget_title = 0x7f0a1e37;
        public static int oops_text = 0x7f0a1e38;
        public static int oosBg = 0x7f0a1e39;
        public static int oosCountTv = 0x7f0a1e3a;
        public static int oosHeaderTv = 0x7f0a1e3b;
        public static int oosInfoRefresh = 0x7f0a1e3c;
        public static int oosRv = 0x7f0a1e3d;
        public static int oosSimilarContainer = 0x7f0a1e3e;
        public static int oosSimilarContainerText = 0x7f0a1e3f;
        public static int oosTv = 0x7f0a1e40;
        public static int oos_tv = 0x7f0a1e41;
        public static int orderSummaryTv = 0x7f0a1e42;
        public static final int order_cc_help = 0x7f0a1e43;
        public static int order_conf_header_layout = 0x7f0a1e44;
        public static int order_confirm_item_listview = 0x7f0a1e45;
        public static int order_confirm_rating_npsview = 0x7f0a1e46;
        public static int order_confirmation_progress_bar = 0x7f0a1e47;
        public static int order_confirmed_label = 0x7f0a1e48;
        public static int order_count = 0x7f0a1e49;
        public static int order_date = 0x7f0a1e4a;
        public static int order_date_layout = 0x7f0a1e4b;
        public static int order_date_value = 0x7f0a1e4c;
        public static int order_delivered_date = 0x7f0a1e4d;
        public static int order_detail_scrollview = 0x7f0a1e4e;
        public static int order_detail_view_shimmer = 0x7f0a1e4f;
        public static int order_details_indicator = 0x7f0a1e50;
        public static int order_header_img = 0x7f0a1e51;
        public static int order_id = 0x7f0a1e52;
        public static int order_id_failed_msg = 0x7f0a1e53;
        public static int order_id_label = 0x7f0a1e54;
        public static int order_id_layout = 0x7f0a1e55;
        public static int order_id_tv = 0x7f0a1e56;
        public static int order_image = 0x7f0a1e57;
        public static int order_info_layout = 0x7f0a1e58;
        public static int order_items_count = 0x7f0a1e59;
        public static final int order_list_lbl_help = 0x7f0a1e5a;
        public static final int order_list_lbl_info = 0x7f0a1e5b;
        public static int order_no = 0x7f0a1e5c;
        public static int order_number = 0x7f0a1e5d;
        public static int order_payment_failed = 0x7f0a1e5e;
        public static int order_placed_tv = 0x7f0a1e5f;
        public static int order_preview_layout = 0x7f0a1e60;
        public static int order_promotion_view = 0x7f0a1e61;
        public static int order_success_imv = 0x7f0a1e62;
        public static int order_summary_compose = 0x7f0a1e63;
        public static int order_summary_contentframe = 0x7f0a1e64;
        public static final int order_summary_contentframe_parent = 0x7f0a1e65;
        public static int order_summary_earnpoints_layout_parent = 0x7f0a1e66;
        public static int order_summary_field_1 = 0x7f0a1e67;
        public static int order_summary_field_2 = 0x7f0a1e68;
        public static int order_summary_header = 0x7f0a1e69;
        public static int order_summary_imv_close = 0x7f0a1e6a;
        public static int order_summary_layout = 0x7f0a1e6b;
        public static int order_summary_total_layout = 0x7f0a1e6c;
        public static int order_total_cost = 0x7f0a1e6d;
        public static int orderconfirm_billview = 0x7f0a1e6e;
        public static int ordered_on = 0x7f0a1e6f;
        public static int orderitemdetails_progress_bar = 0x7f0a1e70;
        public static int originalPrice = 0x7f0a1e71;
        public static int originalpricelayout = 0x7f0a1e72;
        public static int oselrTvEarnPoint = 0x7f0a1e73;
        public static int oselrTvMoreDetails = 0x7f0a1e74;
        public static int otp_input = 0x7f0a1e75;
        public static int otp_layout = 0x7f0a1e76;
        public static int otp_val_text_input = 0x7f0a1e77;
        public static int otp_value = 0x7f0a1e78;
        public static int otp_verify = 0x7f0a1e79;
        public static int otp_wait = 0x7f0a1e7a;
        public static int out_of_stock = 0x7f0a1e7b;
        public static int out_of_stock_parent = 0x7f0a1e7c;
        public static int outfit_toggle = 0x7f0a1e7d;
        public static int outfit_toggle_container = 0x7f0a1e7e;
        public static int overlay = 0x7f0a1e7f;
        public static int own_name = 0x7f0a1e80;
        public static int own_name_text_input = 0x7f0a1e81;
        public static int package_code_title_tv = 0x7f0a1e82;
        public static int package_code_tv = 0x7f0a1e83;
        public static int packet_id_view_rl = 0x7f0a1e84;
        public static int page_id_value_et = 0x7f0a1e85;
        public static int page_url_value_et = 0x7f0a1e86;
        public static int pager = 0x7f0a1e87;
        public static int pager_join = 0x7f0a1e88;
        public static int pager_joinajio = 0x7f0a1e89;
        public static int pagerlogin = 0x7f0a1e8a;
        public static int paid_through_cod = 0x7f0a1e8b;
        public static int panel = 0x7f0a1e8c;
        public static final int parent = 0x7f0a1e8d;
        public static int parent_balance = 0x7f0a1e8e;
        public static int parent_container = 0x7f0a1e8f;
        public static int parent_container_2 = 0x7f0a1e90;
        public static int parent_container_3 = 0x7f0a1e91;
        public static int parent_footer_layout = 0x7f0a1e92;
        public static int parent_layout = 0x7f0a1e93;
        public static int parent_layout_prime = 0x7f0a1e94;
        public static int parent_panel_product_return = 0x7f0a1e95;
        public static int parent_product_details = 0x7f0a1e96;
        public static int parent_recently_viewed = 0x7f0a1e97;
        public static int password = 0x7f0a1e98;
        public static int password_1_field = 0x7f0a1e99;
        public static int password_1_field_text_input = 0x7f0a1e9a;
        public static int password_2_field = 0x7f0a1e9b;
        public static int password_2_field_text_input = 0x7f0a1e9c;
        public static int password_textinput = 0x7f0a1e9d;
        public static int payment_code_layout = 0x7f0a1e9e;
        public static int payment_layout = 0x7f0a1e9f;
        public static int payment_list = 0x7f0a1ea0;
        public static int payment_notification = 0x7f0a1ea1;
        public static int payment_notification_text = 0x7f0a1ea2;
        public static int payment_progress_bar = 0x7f0a1ea3;
        public static int payment_text = 0x7f0a1ea4;
        public static int payment_type_image = 0x7f0a1ea5;
        public static int payment_type_text = 0x7f0a1ea6;
        public static int payment_type_tv = 0x7f0a1ea7;
        public static final int paytm = 0x7f0a1ea8;
        public static int paytm_divider = 0x7f0a1ea9;
        public static final int paytm_layout = 0x7f0a1eaa;
        public static int pbWallet = 0x7f0a1eab;
        public static int pcf_fee_desc_layout = 0x7f0a1eac;
        public static int pdo_layout_recently_viewed = 0x7f0a1ead;
        public static int pdo_rv_recently_viewed = 0x7f0a1eae;
        public static final int pdp_Imv_next_color = 0x7f0a1eaf;
        public static final int pdp_Imv_next_size = 0x7f0a1eb0;
        public static final int pdp_Imv_prev_color = 0x7f0a1eb1;
        public static final int pdp_Imv_prev_size = 0x7f0a1eb2;
        public static int pdp_bottom_links_rv = 0x7f0a1eb3;
        public static int pdp_capsule_products = 0x7f0a1eb4;
        public static int pdp_color_layout = 0x7f0a1eb5;
        public static int pdp_deal_layout = 0x7f0a1eb6;
        public static int pdp_detail_view = 0x7f0a1eb7;
        public static int pdp_footer_links_rv = 0x7f0a1eb8;
        public static int pdp_layout_anchor = 0x7f0a1eb9;
        public static int pdp_layout_header = 0x7f0a1eba;
        public static int pdp_layout_recently_viewed = 0x7f0a1ebb;
        public static int pdp_more_offers = 0x7f0a1ebc;
        public static int pdp_offer_view = 0x7f0a1ebd;
        public static int pdp_price_error_layout = 0x7f0a1ebe;
        public static int pdp_price_info = 0x7f0a1ebf;
        public static int pdp_price_new = 0x7f0a1ec0;
        public static int pdp_price_old = 0x7f0a1ec1;
        public static int pdp_price_title = 0x7f0a1ec2;
        public static int pdp_product_img = 0x7f0a1ec3;
        public static int pdp_recalculate_tv = 0x7f0a1ec4;
        public static int pdp_refresh = 0x7f0a1ec5;
        public static int pdp_rv = 0x7f0a1ec6;
        public static int pdp_rv_color = 0x7f0a1ec7;
        public static int pdp_scroll_view = 0x7f0a1ec8;
        public static int pdp_share = 0x7f0a1ec9;
        public static int pdp_share_fleek = 0x7f0a1eca;
        public static int pdp_shimmer_view = 0x7f0a1ecb;
        public static int pdp_size_chart_container = 0x7f0a1ecc;
        public static int pdp_size_container = 0x7f0a1ecd;
        public static int pdp_size_divider = 0x7f0a1ece;
        public static int pdp_size_img = 0x7f0a1ecf;
        public static int pdp_size_info_tv_header = 0x7f0a1ed0;
        public static int pdp_size_info_tv_text = 0x7f0a1ed1;
        public static int pdp_size_info_tv_title = 0x7f0a1ed2;
        public static int pdp_size_info_unit = 0x7f0a1ed3;
        public static int pdp_size_layout = 0x7f0a1ed4;
        public static int pdp_size_recom_container = 0x7f0a1ed5;
        public static int pdp_size_recom_text = 0x7f0a1ed6;
        public static int pdp_size_text = 0x7f0a1ed7;
        public static int pdp_size_tool_tip = 0x7f0a1ed8;
        public static int pdp_size_web = 0x7f0a1ed9;
        public static int pdp_size_webview = 0x7f0a1eda;
        public static final int pdp_toolbar_imv_back = 0x7f0a1edb;
        public static final int pdp_toolbar_layout_cart = 0x7f0a1edc;
        public static final int pdp_toolbar_layout_closet = 0x7f0a1edd;
        public static int pdp_toolbar_tv_cart_count = 0x7f0a1ede;
        public static int pdp_tv_selected_color = 0x7f0a1edf;
        public static int pdp_tv_title = 0x7f0a1ee0;
        public static int pe_creditcard_progress_bar = 0x7f0a1ee1;
        public static int pending_item_list = 0x7f0a1ee2;
        public static int pending_list = 0x7f0a1ee3;
        public static int pending_points_container = 0x7f0a1ee4;
        public static int pending_points_value = 0x7f0a1ee5;
        public static int pending_text = 0x7f0a1ee6;
        public static int pesdk_app_bar_layout = 0x7f0a1ee7;
        public static int pesdk_collapsing_toolbar = 0x7f0a1ee8;
        public static int pesdk_float_header_view = 0x7f0a1ee9;
        public static int pesdk_layout_coordinator = 0x7f0a1eea;
        public static int pesdk_toolbar = 0x7f0a1eeb;
        public static int pesdk_toolbar_header_view = 0x7f0a1eec;
        public static int pesdk_toolbar_title_tv = 0x7f0a1eed;
        public static int pf_container = 0x7f0a1eee;
        public static int phone_number = 0x7f0a1eef;
        public static int photos_tv = 0x7f0a1ef0;
        public static int pick_from_store_viewpager = 0x7f0a1ef1;
        public static int pickfrom_store_tab = 0x7f0a1ef2;
        public static int pickupaddress = 0x7f0a1ef3;
        public static int pickupaddresslayout = 0x7f0a1ef4;
        public static int pincode = 0x7f0a1ef5;
        public static int pincode_available_layout = 0x7f0a1ef6;
        public static int pincode_box = 0x7f0a1ef7;
        public static final int pincode_change = 0x7f0a1ef8;
        public static final int pincode_check = 0x7f0a1ef9;
        public static int pincode_details_layout = 0x7f0a1efa;
        public static int pincode_error = 0x7f0a1efb;
        public static int pincode_et = 0x7f0a1efc;
        public static int pincode_layout = 0x7f0a1efd;
        public static int pincode_layout_parent = 0x7f0a1efe;
        public static int pincode_nonserviceablemessage = 0x7f0a1eff;
        public static int pincode_text = 0x7f0a1f00;
        public static int pincode_text_input = 0x7f0a1f01;
        public static int pincodecontainer = 0x7f0a1f02;
        public static int platform_convenience_fee_layout = 0x7f0a1f03;
        public static int platform_fee_layout = 0x7f0a1f04;
        public static int playerView = 0x7f0a1f05;
        public static int plbmTvMsg = 0x7f0a1f06;
        public static int pllBgGrey = 0x7f0a1f07;
        public static int pllIvSelected = 0x7f0a1f08;
        public static int pllVUnselected = 0x7f0a1f09;
        public static int plpBannerImage = 0x7f0a1f0a;
        public static int plpExtendedBannerImage = 0x7f0a1f0b;
        public static int plpListView = 0x7f0a1f0c;
        public static int plpSearchHeader = 0x7f0a1f0d;
        public static int plp_ad_tv = 0x7f0a1f0e;
        public static int plp_auto_correct_row_tv = 0x7f0a1f0f;
        public static int plp_brand_desc_row_tv = 0x7f0a1f10;
        public static int plp_desc_read_more_tv = 0x7f0a1f11;
        public static int plp_facet_btn_divider = 0x7f0a1f12;
        public static final int plp_facet_btn_layout = 0x7f0a1f13;
        public static int plp_facet_checkbox = 0x7f0a1f14;
        public static final int plp_filter_bg = 0x7f0a1f15;
        public static final int plp_filter_btn_apply = 0x7f0a1f16;
        public static final int plp_filter_btn_layout = 0x7f0a1f17;
        public static final int plp_filter_btn_reset = 0x7f0a1f18;
        public static int plp_filter_checkbox = 0x7f0a1f19;
        public static int plp_filter_contentframe = 0x7f0a1f1a;
        public static int plp_filter_footer_btn_layout = 0x7f0a1f1b;
        public static final int plp_filter_imv_close = 0x7f0a1f1c;
        public static int plp_filter_layout_progress = 0x7f0a1f1d;
        public static final int plp_filter_listview_facet = 0x7f0a1f1e;
        public static int plp_filter_scrollview = 0x7f0a1f1f;
        public static final int plp_filter_tv_apply = 0x7f0a1f20;
        public static int plp_filter_tv_half_card_title = 0x7f0a1f21;
        public static int plp_filter_tv_title = 0x7f0a1f22;
        public static int plp_option_btn_layout = 0x7f0a1f23;
        public static int plp_product_rv = 0x7f0a1f24;
        public static int plp_progress_bar = 0x7f0a1f25;
        public static int plp_row_brand_tv = 0x7f0a1f26;
        public static int plp_row_discount_percent_tv = 0x7f0a1f27;
        public static int plp_row_offer_price_tv = 0x7f0a1f28;
        public static int plp_row_prd_name_tv = 0x7f0a1f29;
        public static int plp_row_product_iv = 0x7f0a1f2a;
        public static int plp_row_quality_msg_tv = 0x7f0a1f2b;
        public static int plp_row_shimmer_view = 0x7f0a1f2c;
        public static int plp_shimmer_view = 0x7f0a1f2d;
        public static final int plp_sort_bg = 0x7f0a1f2e;
        public static final int plp_sort_btn_layout = 0x7f0a1f2f;
        public static int plp_sort_cancel_layout = 0x7f0a1f30;
        public static int plp_sort_checkbox = 0x7f0a1f31;
        public static int plp_sort_contentframe = 0x7f0a1f32;
        public static int plp_sort_layout = 0x7f0a1f33;
        public static int plp_sort_row_layout = 0x7f0a1f34;
        public static int plp_sort_row_select_iv = 0x7f0a1f35;
        public static int plp_sort_row_title_tv = 0x7f0a1f36;
        public static int plp_sort_view_rv = 0x7f0a1f37;
        public static int plp_tv_facet = 0x7f0a1f38;
        public static int plp_tv_product_count = 0x7f0a1f39;
        public static int plp_visual_filter_clear_filter_tv = 0x7f0a1f3a;
        public static int plp_visual_filter_more_filter_tv = 0x7f0a1f3b;
        public static int plp_visual_filter_rv = 0x7f0a1f3c;
        public static int plp_visual_heading_tv = 0x7f0a1f3d;
        public static int pltTvMsg = 0x7f0a1f3e;
        public static int point_click_container = 0x7f0a1f3f;
        public static int points = 0x7f0a1f40;
        public static int points_brkup_container = 0x7f0a1f41;
        public static int points_container = 0x7f0a1f42;
        public static int points_debit_credit_text = 0x7f0a1f43;
        public static int points_detail = 0x7f0a1f44;
        public static int points_info = 0x7f0a1f45;
        public static int points_info_text = 0x7f0a1f46;
        public static int points_label = 0x7f0a1f47;
        public static int points_not_available_layout = 0x7f0a1f48;
        public static int points_text = 0x7f0a1f49;
        public static int points_value = 0x7f0a1f4a;
        public static int policy_text = 0x7f0a1f4b;
        public static int pop_up_close_button = 0x7f0a1f4c;
        public static int popular_brands_container = 0x7f0a1f4d;
        public static int possible_action_image1 = 0x7f0a1f4e;
        public static int possible_action_image2 = 0x7f0a1f4f;
        public static int possible_action_image3 = 0x7f0a1f50;
        public static int possible_action_sub_text1 = 0x7f0a1f51;
        public static int possible_action_sub_text2 = 0x7f0a1f52;
        public static int possible_action_sub_text3 = 0x7f0a1f53;
        public static int possible_actions_heading_text = 0x7f0a1f54;
        public static int potential_promotions = 0x7f0a1f55;
        public static final int pound_filter = 0x7f0a1f56;
        public static int prev_color = 0x7f0a1f57;
        public static int prev_size = 0x7f0a1f58;
        public static int previous = 0x7f0a1f59;
        public static int price = 0x7f0a1f5a;
        public static int priceDropCloseIv = 0x7f0a1f5b;
        public static int priceTV = 0x7f0a1f5c;
        public static int price_detail_dynamic_container = 0x7f0a1f5d;
        public static int price_facet_bottomsheet_done_tv = 0x7f0a1f5e;
        public static int price_facet_bottomsheet_max_et = 0x7f0a1f5f;
        public static int price_facet_bottomsheet_max_layout = 0x7f0a1f60;
        public static int price_facet_bottomsheet_min_et = 0x7f0a1f61;
        public static int price_facet_bottomsheet_min_layout = 0x7f0a1f62;
        public static int price_facet_cancel_layout = 0x7f0a1f63;
        public static int price_facet_value_range_clear_tv = 0x7f0a1f64;
        public static int price_facet_value_range_layout = 0x7f0a1f65;
        public static int price_facet_value_range_max_text_tv = 0x7f0a1f66;
        public static int price_facet_value_range_max_tv = 0x7f0a1f67;
        public static int price_facet_value_range_max_val_tv = 0x7f0a1f68;
        public static int price_facet_value_range_min_text_tv = 0x7f0a1f69;
        public static int price_facet_value_range_min_tv = 0x7f0a1f6a;
        public static int price_facet_value_range_min_val_tv = 0x7f0a1f6b;
        public static int price_filter_list = 0x7f0a1f6c;
        public static int pricelayout = 0x7f0a1f6d;
        public static int primaryproductlayout = 0x7f0a1f6e;
        public static int primaryproductpricelayout = 0x7f0a1f6f;
        public static int prime_app_bar = 0x7f0a1f70;
        public static int prime_check_box = 0x7f0a1f71;
        public static int prime_toolbar = 0x7f0a1f72;
        public static int proceed = 0x7f0a1f73;
        public static int proceed_btn_tv = 0x7f0a1f74;
        public static int proceed_btn_txt = 0x7f0a1f75;
        public static int prod_desc = 0x7f0a1f76;
        public static int prod_name = 0x7f0a1f77;
        public static int prod_price = 0x7f0a1f78;
        public static int prod_quant = 0x7f0a1f79;
        public static int prod_size = 0x7f0a1f7a;
        public static int productBrandName = 0x7f0a1f7b;
        public static int productBrandTv = 0x7f0a1f7c;
        public static int productCountTv = 0x7f0a1f7d;
        public static int productIV = 0x7f0a1f7e;
        public static int productImage = 0x7f0a1f7f;
        public static int productImg = 0x7f0a1f80;
        public static int productImgContainer = 0x7f0a1f81;
        public static int productInfoContainer = 0x7f0a1f82;
        public static int productListRv = 0x7f0a1f83;
        public static int productName = 0x7f0a1f84;
        public static int productPrice = 0x7f0a1f85;
        public static int productRl = 0x7f0a1f86;
        public static int productRv = 0x7f0a1f87;
        public static int productSizeContainer = 0x7f0a1f88;
        public static int productTitle = 0x7f0a1f89;
        public static int productTitleTv = 0x7f0a1f8a;
        public static int product_combooffer_exchange_layout = 0x7f0a1f8b;
        public static int product_detail_contentframe = 0x7f0a1f8c;
        public static int product_detail_size_rv = 0x7f0a1f8d;
        public static int product_detail_toolbar = 0x7f0a1f8e;
        public static int product_details_header = 0x7f0a1f8f;
        public static int product_details_progress_bar = 0x7f0a1f90;
        public static int product_disc_percentage_off = 0x7f0a1f91;
        public static int product_disc_price = 0x7f0a1f92;
        public static int product_exchange = 0x7f0a1f93;
        public static final int product_gallery_close = 0x7f0a1f94;
        public static int product_gallery_close_container = 0x7f0a1f95;
        public static int product_gallery_close_overlay_container = 0x7f0a1f96;
        public static int product_gallery_overlay_close = 0x7f0a1f97;
        public static int product_img = 0x7f0a1f98;
        public static int product_imv = 0x7f0a1f99;
        public static int product_list = 0x7f0a1f9a;
        public static int product_name = 0x7f0a1f9b;
        public static int product_offer_price = 0x7f0a1f9c;
        public static int product_offer_price_value = 0x7f0a1f9d;
        public static int product_price = 0x7f0a1f9e;
        public static int product_price_gst_tv = 0x7f0a1f9f;
        public static int product_rating_widget = 0x7f0a1fa0;
        public static int product_return = 0x7f0a1fa1;
        public static int product_shimmer_pdp = 0x7f0a1fa2;
        public static int product_view = 0x7f0a1fa3;
        public static int product_widget_parent = 0x7f0a1fa4;
        public static int product_widget_subtitle_tv = 0x7f0a1fa5;
        public static int product_widget_title_tv = 0x7f0a1fa6;
        public static int productsRecyclerView = 0x7f0a1fa7;
        public static int profile_info_layout = 0x7f0a1fa8;
        public static int progress = 0x7f0a1fa9;
        public static int progressIndicator = 0x7f0a1faa;
        public static int progressView = 0x7f0a1fab;
        public static int progress_bar = 0x7f0a1fac;
        public static int progress_bar_view = 0x7f0a1fad;
        public static int progress_frame = 0x7f0a1fae;
        public static int progress_lyt = 0x7f0a1faf;
        public static int progress_txt = 0x7f0a1fb0;
        public static int progress_view = 0x7f0a1fb1;
        public static int progressbarlayout = 0x7f0a1fb2;
        public static int progressview = 0x7f0a1fb3;
        public static int promo_offer_rv = 0x7f0a1fb4;
        public static int promotion_image = 0x7f0a1fb5;
        public static int promotion_view = 0x7f0a1fb6;
        public static int qaText = 0x7f0a1fb7;
        public static int qtyInfo = 0x7f0a1fb8;
        public static int qty_label = 0x7f0a1fb9;
        public static int quantity = 0x7f0a1fba;
        public static int quantityLabel = 0x7f0a1fbb;
        public static int quantity_alert_view = 0x7f0a1fbc;
        public static int quantity_label = 0x7f0a1fbd;
        public static int quantity_layout = 0x7f0a1fbe;
        public static int quantity_ll = 0x7f0a1fbf;
        public static int quantity_title = 0x7f0a1fc0;
        public static int quick_list_item_rl = 0x7f0a1fc1;
        public static int quickview_cart_item_list = 0x7f0a1fc2;
        public static int qvImage = 0x7f0a1fc3;
        public static int r_ans = 0x7f0a1fc4;
        public static int r_ques = 0x7f0a1fc5;
        public static int radioSex = 0x7f0a1fc6;
        public static int radio_female = 0x7f0a1fc7;
        public static int radio_male = 0x7f0a1fc8;
        public static int radio_rto = 0x7f0a1fc9;
        public static int rate_this_product_ll = 0x7f0a1fca;
        public static int rate_this_product_rating_bar = 0x7f0a1fcb;
        public static int rated_item_rating_bar = 0x7f0a1fcc;
        public static int ratingBar_review = 0x7f0a1fcd;
        public static int rating_anim_view = 0x7f0a1fce;
        public static int rating_bar = 0x7f0a1fcf;
        public static int rating_container = 0x7f0a1fd0;
        public static int rating_count = 0x7f0a1fd1;
        public static int rating_header_tv = 0x7f0a1fd2;
        public static int rating_later_tv = 0x7f0a1fd3;
        public static final int rating_layout_0 = 0x7f0a1fd4;
        public static final int rating_layout_1 = 0x7f0a1fd5;
        public static final int rating_layout_10 = 0x7f0a1fd6;
        public static final int rating_layout_2 = 0x7f0a1fd7;
        public static final int rating_layout_3 = 0x7f0a1fd8;
        public static final int rating_layout_4 = 0x7f0a1fd9;
        public static final int rating_layout_5 = 0x7f0a1fda;
        public static final int rating_layout_6 = 0x7f0a1fdb;
        public static final int rating_layout_7 = 0x7f0a1fdc;
        public static final int rating_layout_8 = 0x7f0a1fdd;
        public static final int rating_layout_9 = 0x7f0a1fde;
        public static int rating_msg_tv = 0x7f0a1fdf;
        public static int rating_perc_1 = 0x7f0a1fe0;
        public static int rating_perc_2 = 0x7f0a1fe1;
        public static int rating_perc_3 = 0x7f0a1fe2;
        public static int rating_perc_4 = 0x7f0a1fe3;
        public static int rating_perc_5 = 0x7f0a1fe4;
        public static int rating_progress_1 = 0x7f0a1fe5;
        public static int rating_progress_2 = 0x7f0a1fe6;
        public static int rating_progress_3 = 0x7f0a1fe7;
        public static int rating_progress_4 = 0x7f0a1fe8;
        public static int rating_progress_5 = 0x7f0a1fe9;
        public static int rating_rate_us_tv = 0x7f0a1fea;
        public static int rating_response = 0x7f0a1feb;
        public static int rating_star = 0x7f0a1fec;
        public static int rating_type = 0x7f0a1fed;
        public static int rating_value = 0x7f0a1fee;
        public static int rating_view_pager = 0x7f0a1fef;
        public static int ratinglayout = 0x7f0a1ff0;
        public static int ratings_collapsed = 0x7f0a1ff1;
        public static int ratings_count = 0x7f0a1ff2;
        public static int ratings_expanded = 0x7f0a1ff3;
        public static int ratings_value = 0x7f0a1ff4;
        public static int rb_ajiostorecredits = 0x7f0a1ff5;
        public static int rb_banktransfer = 0x7f0a1ff6;
        public static final int rb_differentaddress_option = 0x7f0a1ff7;
        public static int rb_header_tv = 0x7f0a1ff8;
        public static int rb_newuser_female = 0x7f0a1ff9;
        public static int rb_newuser_male = 0x7f0a1ffa;
        public static final int rb_sameaddress_option = 0x7f0a1ffb;
        public static final int rb_selfshipping_option = 0x7f0a1ffc;
        public static int rb_total_tv = 0x7f0a1ffd;
        public static int rb_total_val_tv = 0x7f0a1ffe;
        public static int recent_container = 0x7f0a1fff;
        public static int recent_history_container = 0x7f0a2000;
        public static int recent_option = 0x7f0a2001;
        public static int recent_search_tv = 0x7f0a2002;
        public static int recently_viewed_toggle_expand = 0x7f0a2003;
        public static int recipient = 0x7f0a2004;
        public static int recipient_text_input = 0x7f0a2005;
        public static int recycler_view = 0x7f0a2006;
        public static int recyler_view = 0x7f0a2007;
        public static int redeem_button = 0x7f0a2008;
        public static int redeem_divider = 0x7f0a2009;
        public static int redeem_layout = 0x7f0a200a;
        public static int redeem_parent_layout = 0x7f0a200b;
        public static int redeem_title = 0x7f0a200c;
        public static int redeemable_list = 0x7f0a200d;
        public static int redeemed_list = 0x7f0a200e;
        public static int refereeWidget = 0x7f0a200f;
        public static int referee_details = 0x7f0a2010;
        public static int reference_layout = 0x7f0a2011;
        public static int referral_alert = 0x7f0a2012;
        public static int referral_alert_otp = 0x7f0a2013;
        public static int referral_box = 0x7f0a2014;
        public static int referral_box_otp = 0x7f0a2015;
        public static int referral_checkbox = 0x7f0a2016;
        public static int referral_checkbox_otp = 0x7f0a2017;
        public static int referral_code = 0x7f0a2018;
        public static int referral_description_textview = 0x7f0a2019;
        public static int referral_img = 0x7f0a201a;
        public static int referral_layout = 0x7f0a201b;
        public static int referral_layout_otp = 0x7f0a201c;
        public static int referral_row_shimmer_view = 0x7f0a201d;
        public static int referrer_benefits_details = 0x7f0a201e;
        public static int referrer_details = 0x7f0a201f;
        public static final int refined_button = 0x7f0a2020;
        public static int refreshButton = 0x7f0a2021;
        public static int refreshButtonLuxe = 0x7f0a2022;
        public static int refresh_btn = 0x7f0a2023;
        public static int refundDetailContainer = 0x7f0a2024;
        public static int refundInfoMesage = 0x7f0a2025;
        public static int refund_breakup_cancel_iv = 0x7f0a2026;
        public static int refund_breakup_cancel_layout = 0x7f0a2027;
        public static int refund_options_container = 0x7f0a2028;
        public static int relative_address_change = 0x7f0a2029;
        public static int remove = 0x7f0a202a;
        public static int removeBtn = 0x7f0a202b;
        public static int removeFilterBtn = 0x7f0a202c;
        public static final int remove_ajio_selection = 0x7f0a202d;
        public static int remove_btn = 0x7f0a202e;
        public static int remove_card = 0x7f0a202f;
        public static int remove_coupon = 0x7f0a2030;
        public static int remove_gift_wrap = 0x7f0a2031;
        public static int remove_gift_wrap_close = 0x7f0a2032;
        public static final int remove_jio_selection = 0x7f0a2033;
        public static int remove_layout = 0x7f0a2034;
        public static int remove_oos_item = 0x7f0a2035;
        public static int repeatpasswordcontainer = 0x7f0a2036;
        public static int resend_otp_msg = 0x7f0a2037;
        public static int reset = 0x7f0a2038;
        public static final int reset_button = 0x7f0a2039;
        public static int reset_credit = 0x7f0a203a;
        public static int reset_layout = 0x7f0a203b;
        public static int reset_view = 0x7f0a203c;
        public static int resetpassword_progress_bar = 0x7f0a203d;
        public static final int retry_payment = 0x7f0a203e;
        public static int retry_payment_layout = 0x7f0a203f;
        public static int returnLabel = 0x7f0a2040;
        public static int return_call = 0x7f0a2041;
        public static int return_cross = 0x7f0a2042;
        public static int return_divider = 0x7f0a2043;
        public static int return_exchange_availability_msg = 0x7f0a2044;
        public static int return_exchange_message_tv = 0x7f0a2045;
        public static int return_item = 0x7f0a2046;
        public static int return_item_comments_box = 0x7f0a2047;
        public static int return_item_quantity_drop_down = 0x7f0a2048;
        public static final int return_items_list_cancel = 0x7f0a2049;
        public static final int return_items_list_disclaimerlayout = 0x7f0a204a;
        public static final int return_items_list_requestreturn = 0x7f0a204b;
        public static int return_items_listview = 0x7f0a204c;
        public static int return_message = 0x7f0a204d;
        public static int return_not_possible = 0x7f0a204e;
        public static int return_pickup_avl = 0x7f0a204f;
        public static int return_reasons = 0x7f0a2050;
        public static int return_return_on_hold_desc = 0x7f0a2051;
        public static int return_return_on_hold_lbl = 0x7f0a2052;
        public static int return_scroll = 0x7f0a2053;
        public static final int return_text = 0x7f0a2054;
        public static int return_type = 0x7f0a2055;
        public static int return_type_name = 0x7f0a2056;
        public static int return_window_closed_tv = 0x7f0a2057;
        public static int returnitemslist_progress_bar = 0x7f0a2058;
        public static int returns_breakup_view = 0x7f0a2059;
        public static int returns_container = 0x7f0a205a;
        public static int returns_title = 0x7f0a205b;
        public static int revamp_store_banner = 0x7f0a205c;
        public static int review_compose_layout = 0x7f0a205d;
        public static int rg_newuser_gender_options = 0x7f0a205e;
        public static int rg_refund_options = 0x7f0a205f;
        public static int right_bottom_image = 0x7f0a2060;
        public static final int right_button = 0x7f0a2061;
        public static int rl_payment = 0x7f0a2062;
        public static int root_view = 0x7f0a2063;
        public static int rotatingParent = 0x7f0a2064;
        public static int round_holder_1 = 0x7f0a2065;
        public static int round_holder_2 = 0x7f0a2066;
        public static final int row_address = 0x7f0a2067;
        public static int row_address_divider = 0x7f0a2068;
        public static int row_address_divider_2 = 0x7f0a2069;
        public static final int row_address_imv_select = 0x7f0a206a;
        public static int row_address_layout = 0x7f0a206b;
        public static int row_address_layout_container = 0x7f0a206c;
        public static int row_address_layout_detail = 0x7f0a206d;
        public static int row_address_layout_inner = 0x7f0a206e;
        public static int row_address_layout_landmark = 0x7f0a206f;
        public static int row_address_lbl_default = 0x7f0a2070;
        public static int row_address_lbl_landmark = 0x7f0a2071;
        public static int row_address_lbl_selectedAddress = 0x7f0a2072;
        public static int row_address_tv_address = 0x7f0a2073;
        public static int row_address_tv_detail = 0x7f0a2074;
        public static int row_address_tv_landmark = 0x7f0a2075;
        public static final int row_address_tv_shipit_yourself = 0x7f0a2076;
        public static int row_address_tv_shipit_yourself_1 = 0x7f0a2077;
        public static int row_address_tv_shipit_yourself_2 = 0x7f0a2078;
        public static int row_address_tv_status_exchange = 0x7f0a2079;
        public static int row_address_tv_status_return = 0x7f0a207a;
        public static int row_address_tv_type = 0x7f0a207b;
        public static int row_ap_IV = 0x7f0a207c;
        public static int row_ap_amnt = 0x7f0a207d;
        public static int row_ap_date_info = 0x7f0a207e;
        public static int row_ap_date_info_2 = 0x7f0a207f;
        public static int row_ap_desc = 0x7f0a2080;
        public static int row_ap_faded_layer = 0x7f0a2081;
        public static int row_ap_header = 0x7f0a2082;
        public static int row_cart_coupon = 0x7f0a2083;
        public static final int row_cart_coupon_container = 0x7f0a2084;
        public static final int row_cart_coupon_imv_right_image = 0x7f0a2085;
        public static int row_cart_coupon_layout_saving = 0x7f0a2086;
        public static int row_cart_coupon_lbl_coupon = 0x7f0a2087;
        public static int row_cart_coupon_tv_coupon = 0x7f0a2088;
        public static int row_cart_delivery = 0x7f0a2089;
        public static int row_cart_delivery_et_pincode = 0x7f0a208a;
        public static int row_cart_delivery_tv_action = 0x7f0a208b;
        public static int row_cart_delivery_tv_desc = 0x7f0a208c;
        public static int row_cart_delivery_tv_pincode = 0x7f0a208d;
        public static int row_cart_delivery_tv_title = 0x7f0a208e;
        public static int row_cart_fixed_size_tv = 0x7f0a208f;
        public static final int row_cart_giftwrap_imv_right_image = 0x7f0a2090;
        public static int row_cart_giftwrap_tv_msg = 0x7f0a2091;
        public static int row_cart_imv_banner = 0x7f0a2092;
        public static final int row_cart_layout_giftwrap = 0x7f0a2093;
        public static int row_cart_layout_summary = 0x7f0a2094;
        public static int row_cart_pricedrop_imv_close = 0x7f0a2095;
        public static int row_cart_product = 0x7f0a2096;
        public static int row_cart_product_imv_product = 0x7f0a2097;
        public static int row_cart_product_tv_actual_price = 0x7f0a2098;
        public static int row_cart_product_tv_name = 0x7f0a2099;
        public static int row_cart_product_tv_quantity = 0x7f0a209a;
        public static int row_cart_product_tv_saving_amount = 0x7f0a209b;
        public static int row_cart_product_tv_size = 0x7f0a209c;
        public static int row_cart_product_uni_size = 0x7f0a209d;
        public static int row_cart_promotion_divider = 0x7f0a209e;
        public static final int row_cart_promotion_tv_subtitle = 0x7f0a209f;
        public static int row_cart_promotion_tv_title = 0x7f0a20a0;
        public static int row_cart_slider = 0x7f0a20a1;
        public static final int row_cart_summary_imv_delivery_info = 0x7f0a20a2;
        public static int row_cart_summary_layout_actual_paid = 0x7f0a20a3;
        public static int row_cart_summary_layout_bag_saving = 0x7f0a20a4;
        public static int row_cart_summary_layout_coupon_saving = 0x7f0a20a5;
        public static int row_cart_summary_layout_delivery = 0x7f0a20a6;
        public static int row_cart_summary_layout_giftwrap = 0x7f0a20a7;
        public static int row_cart_summary_layout_gst = 0x7f0a20a8;
        public static int row_cart_summary_layout_promo_saving = 0x7f0a20a9;
        public static int row_cart_summary_tv_bag_saving = 0x7f0a20aa;
        public static int row_cart_summary_tv_bag_total = 0x7f0a20ab;
        public static final int row_cart_summary_tv_coupon_saving = 0x7f0a20ac;
        public static int row_cart_summary_tv_delivery = 0x7f0a20ad;
        public static int row_cart_summary_tv_giftwrap = 0x7f0a20ae;
        public static int row_cart_summary_tv_gst = 0x7f0a20af;
        public static int row_cart_summary_tv_promo_saving = 0x7f0a20b0;
        public static int row_cart_summary_tv_total = 0x7f0a20b1;
        public static int row_cart_variable_size_tv = 0x7f0a20b2;
        public static int row_cashpoint_summary_layout = 0x7f0a20b3;
        public static int row_category = 0x7f0a20b4;
        public static int row_category_divider = 0x7f0a20b5;
        public static int row_category_exp_divider = 0x7f0a20b6;
        public static int row_category_exp_group = 0x7f0a20b7;
        public static int row_category_exp_imv_category = 0x7f0a20b8;
        public static int row_category_exp_imv_indicator = 0x7f0a20b9;
        public static int row_category_exp_imv_next = 0x7f0a20ba;
        public static int row_category_exp_imv_plus = 0x7f0a20bb;
        public static int row_category_exp_tv_subtitle = 0x7f0a20bc;
        public static int row_category_exp_tv_title = 0x7f0a20bd;
        public static int row_category_facet = 0x7f0a20be;
        public static int row_category_facet_imv_next_arrow = 0x7f0a20bf;
        public static int row_category_facet_imv_status = 0x7f0a20c0;
        public static int row_category_facet_tv_name = 0x7f0a20c1;
        public static int row_category_facet_tv_name_count = 0x7f0a20c2;
        public static int row_category_filter_imv_indicator = 0x7f0a20c3;
        public static int row_category_imv = 0x7f0a20c4;
        public static int row_category_lbl_new = 0x7f0a20c5;
        public static int row_category_tv_title = 0x7f0a20c6;
        public static int row_cc_attach_attachment = 0x7f0a20c7;
        public static int row_cc_attach_attachment_sample = 0x7f0a20c8;
        public static int row_cc_attach_attachment_text = 0x7f0a20c9;
        public static int row_cc_attach_cmnt_optional = 0x7f0a20ca;
        public static int row_cc_attach_comment = 0x7f0a20cb;
        public static int row_cc_attach_comment_read = 0x7f0a20cc;
        public static int row_cc_attach_comment_title = 0x7f0a20cd;
        public static int row_cc_attach_delete = 0x7f0a20ce;
        public static int row_cc_attach_optional = 0x7f0a20cf;
        public static int row_cc_attach_parent = 0x7f0a20d0;
        public static int row_cc_attach_sub = 0x7f0a20d1;
        public static int row_cc_attach_text = 0x7f0a20d2;
        public static int row_cc_attach_upload = 0x7f0a20d3;
        public static int row_cc_contactus_tv_title = 0x7f0a20d4;
        public static int row_cc_faq_answer_tv = 0x7f0a20d5;
        public static int row_cc_faq_layout = 0x7f0a20d6;
        public static int row_cc_faq_tv = 0x7f0a20d7;
        public static int row_cc_header_rv = 0x7f0a20d8;
        public static int row_cc_itemdetail_layout_cancel = 0x7f0a20d9;
        public static int row_cc_itemdetail_layout_return = 0x7f0a20da;
        public static int row_cc_itemdetail_layout_track = 0x7f0a20db;
        public static int row_cc_itemdetail_tv_change = 0x7f0a20dc;
        public static int row_cc_itemdetail_tv_date = 0x7f0a20dd;
        public static int row_cc_itemdetail_tv_orderid = 0x7f0a20de;
        public static int row_cc_itemdetail_tv_status = 0x7f0a20df;
        public static int row_cc_itemdetail_tv_title = 0x7f0a20e0;
        public static int row_cc_itemlist = 0x7f0a20e1;
        public static int row_cc_login_header_btn_login = 0x7f0a20e2;
        public static int row_cc_product = 0x7f0a20e3;
        public static int row_cc_product_imv_one = 0x7f0a20e4;
        public static int row_cc_product_imv_three = 0x7f0a20e5;
        public static int row_cc_product_imv_two = 0x7f0a20e6;
        public static int row_cc_product_lbl_more = 0x7f0a20e7;
        public static int row_cc_product_tv_delivery = 0x7f0a20e8;
        public static int row_cc_product_tv_orderId = 0x7f0a20e9;
        public static int row_cc_product_tv_status = 0x7f0a20ea;
        public static int row_cc_rating_rb_dislike = 0x7f0a20eb;
        public static int row_cc_rating_rb_group = 0x7f0a20ec;
        public static int row_cc_rating_rb_like = 0x7f0a20ed;
        public static int row_cc_select_order_tv = 0x7f0a20ee;
        public static int row_cc_selectorder = 0x7f0a20ef;
        public static int row_cc_selectorder_imv_one = 0x7f0a20f0;
        public static int row_cc_selectorder_imv_three = 0x7f0a20f1;
        public static int row_cc_selectorder_imv_two = 0x7f0a20f2;
        public static int row_cc_selectorder_tv_delivery = 0x7f0a20f3;
        public static int row_cc_selectorder_tv_orderId = 0x7f0a20f4;
        public static int row_cc_selectorder_tv_status = 0x7f0a20f5;
        public static int row_cc_submit_btn = 0x7f0a20f6;
        public static int row_cc_title_tv = 0x7f0a20f7;
        public static int row_cc_write_container = 0x7f0a20f8;
        public static int row_ccitemhelp_contact_lbl = 0x7f0a20f9;
        public static int row_ccitemhelp_header_btn = 0x7f0a20fa;
        public static int row_ccitemhelp_header_tv_subtitle = 0x7f0a20fb;
        public static int row_ccitemhelp_header_tv_title = 0x7f0a20fc;
        public static int row_closet_product_layout_pricedrop = 0x7f0a20fd;
        public static int row_closet_product_tv_price_drop = 0x7f0a20fe;
        public static int row_component_offer = 0x7f0a20ff;
        public static int row_component_order = 0x7f0a2100;
        public static int row_component_order_click = 0x7f0a2101;
        public static int row_component_order_imv_product = 0x7f0a2102;
        public static int row_component_order_tv_info = 0x7f0a2103;
        public static int row_component_order_tv_status = 0x7f0a2104;
        public static int row_component_title_normal = 0x7f0a2105;
        public static int row_component_title_timer = 0x7f0a2106;
        public static int row_component_title_tv_name = 0x7f0a2107;
        public static int row_component_title_tv_viewAll = 0x7f0a2108;
        public static int row_component_tv_sub_title = 0x7f0a2109;
        public static int row_exchange_edd = 0x7f0a210a;
        public static int row_exchange_edd_error_tv_error = 0x7f0a210b;
        public static final int row_exchange_edd_lbl_return = 0x7f0a210c;
        public static int row_filter_divider = 0x7f0a210d;
        public static int row_filter_imv_indicator = 0x7f0a210e;
        public static int row_filter_layout_main = 0x7f0a210f;
        public static int row_filter_tv_name = 0x7f0a2110;
        public static int row_find_store = 0x7f0a2111;
        public static int row_find_store_info = 0x7f0a2112;
        public static int row_find_store_info_tv = 0x7f0a2113;
        public static int row_find_store_tv_desc = 0x7f0a2114;
        public static int row_find_store_tv_msg = 0x7f0a2115;
        public static int row_flash_pdp_circle_indicator = 0x7f0a2116;
        public static int row_flash_pdp_title_price_tv_brand = 0x7f0a2117;
        public static int row_flash_pdp_title_price_tv_info = 0x7f0a2118;
        public static int row_flash_pdp_title_price_tv_old_price = 0x7f0a2119;
        public static int row_flash_pdp_title_price_tv_price = 0x7f0a211a;
        public static int row_flash_pdp_viewpager = 0x7f0a211b;
        public static int row_general_facet_imv_status = 0x7f0a211c;
        public static int row_general_facet_tv_title = 0x7f0a211d;
        public static int row_general_imv_color = 0x7f0a211e;
        public static int row_layout_sort = 0x7f0a211f;
        public static int row_ll_shipyourself = 0x7f0a2120;
        public static int row_lux_brand_img_vw = 0x7f0a2121;
        public static int row_lux_brand_tv = 0x7f0a2122;
        public static int row_newsletter_component = 0x7f0a2123;
        public static int row_no_store_tv_title = 0x7f0a2124;
        public static int row_od_btn_return = 0x7f0a2125;
        public static int row_od_btn_shopping = 0x7f0a2126;
        public static int row_od_cancel_imv_product = 0x7f0a2127;
        public static int row_od_cancel_lbl_exchange = 0x7f0a2128;
        public static int row_od_cancel_tv_action = 0x7f0a2129;
        public static int row_od_cancel_tv_brand = 0x7f0a212a;
        public static int row_od_cancel_tv_include_fee = 0x7f0a212b;
        public static int row_od_cancel_tv_price = 0x7f0a212c;
        public static int row_od_cancel_tv_productDetail = 0x7f0a212d;
        public static int row_od_cancel_tv_size = 0x7f0a212e;
        public static int row_od_cancel_tv_status = 0x7f0a212f;
        public static int row_od_confirm_imv_product = 0x7f0a2130;
        public static int row_od_confirm_lbl_exchange = 0x7f0a2131;
        public static int row_od_confirm_shipment_tracking = 0x7f0a2132;
        public static int row_od_confirm_tv_action = 0x7f0a2133;
        public static int row_od_confirm_tv_brand = 0x7f0a2134;
        public static int row_od_confirm_tv_header = 0x7f0a2135;
        public static int row_od_confirm_tv_include_fee = 0x7f0a2136;
        public static int row_od_confirm_tv_price = 0x7f0a2137;
        public static int row_od_confirm_tv_productDetail = 0x7f0a2138;
        public static int row_od_confirm_tv_qty = 0x7f0a2139;
        public static int row_od_confirm_tv_qty_label = 0x7f0a213a;
        public static int row_od_confirm_tv_size = 0x7f0a213b;
        public static int row_od_confirm_tv_size_label = 0x7f0a213c;
        public static int row_od_confirm_tv_status = 0x7f0a213d;
        public static int row_od_confirm_tv_subStatus = 0x7f0a213e;
        public static int row_od_exchange_return_window = 0x7f0a213f;
        public static int row_od_imv_copy_track_id = 0x7f0a2140;
        public static int row_od_imv_product = 0x7f0a2141;
        public static int row_od_layout_trackorder = 0x7f0a2142;
        public static int row_od_lbl_deliveryAddress = 0x7f0a2143;
        public static int row_od_lbl_downloadInvoice = 0x7f0a2144;
        public static int row_od_lbl_invoice = 0x7f0a2145;
        public static int row_od_lbl_store = 0x7f0a2146;
        public static int row_od_lbl_viewDetail = 0x7f0a2147;
        public static int row_od_product = 0x7f0a2148;
        public static int row_od_refund_breakup_icon_iv = 0x7f0a2149;
        public static int row_od_return_imv_product = 0x7f0a214a;
        public static int row_od_return_lbl_exchange = 0x7f0a214b;
        public static int row_od_return_lbl_invoice = 0x7f0a214c;
        public static int row_od_return_lbl_transfer = 0x7f0a214d;
        public static int row_od_return_lbl_verification = 0x7f0a214e;
        public static int row_od_return_tv_action = 0x7f0a214f;
        public static int row_od_return_tv_brand = 0x7f0a2150;
        public static int row_od_return_tv_include_fee = 0x7f0a2151;
        public static int row_od_return_tv_price = 0x7f0a2152;
        public static int row_od_return_tv_productDetail = 0x7f0a2153;
        public static int row_od_return_tv_refund = 0x7f0a2154;
        public static int row_od_return_tv_shipment = 0x7f0a2155;
        public static int row_od_return_tv_size = 0x7f0a2156;
        public static int row_od_return_tv_status = 0x7f0a2157;
        public static int row_od_return_tv_subStatus = 0x7f0a2158;
        public static int row_od_return_tv_totalAmount = 0x7f0a2159;
        public static int row_od_return_tv_verification = 0x7f0a215a;
        public static int row_od_space = 0x7f0a215b;
        public static int row_od_tv_action = 0x7f0a215c;
        public static int row_od_tv_address = 0x7f0a215d;
        public static int row_od_tv_amount = 0x7f0a215e;
        public static int row_od_tv_brand = 0x7f0a215f;
        public static int row_od_tv_date = 0x7f0a2160;
        public static int row_od_tv_delivertype = 0x7f0a2161;
        public static int row_od_tv_deliveryInfo = 0x7f0a2162;
        public static int row_od_tv_delivery_partner = 0x7f0a2163;
        public static int row_od_tv_footer = 0x7f0a2164;
        public static int row_od_tv_header = 0x7f0a2165;
        public static int row_od_tv_include_fee = 0x7f0a2166;
        public static int row_od_tv_name = 0x7f0a2167;
        public static int row_od_tv_paidby = 0x7f0a2168;
        public static int row_od_tv_phone = 0x7f0a2169;
        public static int row_od_tv_price = 0x7f0a216a;
        public static int row_od_tv_productDetail = 0x7f0a216b;
        public static int row_od_tv_refund = 0x7f0a216c;
        public static int row_od_tv_refundAmount = 0x7f0a216d;
        public static int row_od_tv_shipment = 0x7f0a216e;
        public static int row_od_tv_size = 0x7f0a216f;
        public static int row_od_tv_status = 0x7f0a2170;
        public static int row_od_tv_subStatus = 0x7f0a2171;
        public static int row_od_tv_totalAmount = 0x7f0a2172;
        public static int row_od_tv_trackShipment = 0x7f0a2173;
        public static int row_od_tv_track_id = 0x7f0a2174;
        public static int row_offer_imv_bank_logo = 0x7f0a2175;
        public static int row_offer_lbl_title = 0x7f0a2176;
        public static int row_offer_tv_more_offer = 0x7f0a2177;
        public static int row_offer_tv_offer_detail = 0x7f0a2178;
        public static int row_order_confirm_container = 0x7f0a2179;
        public static int row_order_confirm_divider = 0x7f0a217a;
        public static int row_order_confirm_imv_product = 0x7f0a217b;
        public static int row_order_confirm_layout_quantity = 0x7f0a217c;
        public static int row_order_confirm_layout_size = 0x7f0a217d;
        public static int row_order_confirm_lbl_exclusive = 0x7f0a217e;
        public static int row_order_confirm_lbl_quantity = 0x7f0a217f;
        public static int row_order_confirm_lbl_size = 0x7f0a2180;
        public static int row_order_confirm_tv_brand = 0x7f0a2181;
        public static int row_order_confirm_tv_delivery = 0x7f0a2182;
        public static int row_order_confirm_tv_name = 0x7f0a2183;
        public static int row_order_confirm_tv_price = 0x7f0a2184;
        public static int row_order_confirm_tv_quantity = 0x7f0a2185;
        public static int row_order_confirm_tv_size = 0x7f0a2186;
        public static int row_order_confirm_tv_uni_size = 0x7f0a2187;
        public static int row_order_imps_failed_info = 0x7f0a2188;
        public static int row_order_layout_click = 0x7f0a2189;
        public static int row_order_layout_product = 0x7f0a218a;
        public static int row_order_payment_imv_five = 0x7f0a218b;
        public static int row_order_payment_imv_four = 0x7f0a218c;
        public static int row_order_payment_imv_one = 0x7f0a218d;
        public static int row_order_payment_imv_three = 0x7f0a218e;
        public static int row_order_payment_imv_two = 0x7f0a218f;
        public static int row_order_payment_layout_click = 0x7f0a2190;
        public static int row_order_payment_tv_info = 0x7f0a2191;
        public static int row_order_payment_tv_more = 0x7f0a2192;
        public static int row_order_payment_tv_orderTotal = 0x7f0a2193;
        public static int row_order_payment_tv_status = 0x7f0a2194;
        public static int row_order_product_imv_arrow = 0x7f0a2195;
        public static int row_order_product_imv_hourglass = 0x7f0a2196;
        public static int row_order_product_imv_product = 0x7f0a2197;
        public static int row_order_product_imv_track = 0x7f0a2198;
        public static int row_order_product_layout_header = 0x7f0a2199;
        public static int row_order_product_layout_track = 0x7f0a219a;
        public static int row_order_product_lbl_refund = 0x7f0a219b;
        public static int row_order_product_lbl_refund_new = 0x7f0a219c;
        public static int row_order_product_tv_exchange = 0x7f0a219d;
        public static int row_order_product_tv_headerinfo = 0x7f0a219e;
        public static int row_order_product_tv_info = 0x7f0a219f;
        public static int row_order_product_tv_refund_amount = 0x7f0a21a0;
        public static int row_order_product_tv_refund_amount_new = 0x7f0a21a1;
        public static int row_order_product_tv_status = 0x7f0a21a2;
        public static int row_order_product_tv_subinfo = 0x7f0a21a3;
        public static int row_order_title_tv = 0x7f0a21a4;
        public static int row_orderlist_closet = 0x7f0a21a5;
        public static int row_orderlist_closet_imv = 0x7f0a21a6;
        public static int row_parent_ll = 0x7f0a21a7;
        public static int row_payment_earning = 0x7f0a21a8;
        public static int row_payment_earning_lbl_moreinfo = 0x7f0a21a9;
        public static int row_payment_earning_tv_info = 0x7f0a21aa;
        public static int row_payment_option_imv_next = 0x7f0a21ab;
        public static int row_payment_option_tv_offer = 0x7f0a21ac;
        public static int row_payment_option_tv_title = 0x7f0a21ad;
        public static int row_payment_shipping_lbl_change = 0x7f0a21ae;
        public static int row_payment_shipping_tv_address = 0x7f0a21af;
        public static int row_payment_shipping_tv_cod = 0x7f0a21b0;
        public static int row_payment_shipping_tv_expected = 0x7f0a21b1;
        public static int row_payment_shipping_tv_mobile = 0x7f0a21b2;
        public static int row_payment_shipping_tv_name = 0x7f0a21b3;
        public static int row_payment_title_tv_title = 0x7f0a21b4;
        public static int row_pdp_capsule = 0x7f0a21b5;
        public static int row_pdp_circle_indicator = 0x7f0a21b6;
        public static int row_pdp_color = 0x7f0a21b7;
        public static int row_pdp_description_imv_more_info = 0x7f0a21b8;
        public static int row_pdp_description_imv_other_info = 0x7f0a21b9;
        public static int row_pdp_description_layout_disclosure = 0x7f0a21ba;
        public static int row_pdp_description_layout_dynamic = 0x7f0a21bb;
        public static final int row_pdp_description_layout_other_info = 0x7f0a21bc;
        public static final int row_pdp_description_tv_more_less = 0x7f0a21bd;
        public static int row_pdp_description_tv_other_info = 0x7f0a21be;
        public static int row_pdp_disclosures_tv_name = 0x7f0a21bf;
        public static int row_pdp_disclosures_tv_value = 0x7f0a21c0;
        public static int row_pdp_discount = 0x7f0a21c1;
        public static int row_pdp_discount_container = 0x7f0a21c2;
        public static final int row_pdp_edd_error_tv_changeAddress = 0x7f0a21c3;
        public static int row_pdp_edd_error_tv_error = 0x7f0a21c4;
        public static int row_pdp_edd_info_imv = 0x7f0a21c5;
        public static final int row_pdp_edd_info_tv_pincode = 0x7f0a21c6;
        public static int row_pdp_edd_info_tv_size = 0x7f0a21c7;
        public static int row_pdp_edd_layout_error = 0x7f0a21c8;
        public static int row_pdp_edd_layout_info = 0x7f0a21c9;
        public static int row_pdp_edd_layout_success = 0x7f0a21ca;
        public static final int row_pdp_edd_success_tv_changeAddress = 0x7f0a21cb;
        public static int row_pdp_edd_success_tv_info_one = 0x7f0a21cc;
        public static int row_pdp_edd_success_tv_info_two = 0x7f0a21cd;
        public static int row_pdp_edd_success_tv_pincode = 0x7f0a21ce;
        public static int row_pdp_fixed_size_layout = 0x7f0a21cf;
        public static int row_pdp_fixed_size_tv = 0x7f0a21d0;
        public static int row_pdp_layout_shop_the_look = 0x7f0a21d1;
        public static int row_pdp_rv_promotions = 0x7f0a21d2;
        public static int row_pdp_shopthelook = 0x7f0a21d3;
        public static final int row_pdp_slider = 0x7f0a21d4;
        public static int row_pdp_title_price_tv_brand = 0x7f0a21d5;
        public static int row_pdp_title_price_tv_info = 0x7f0a21d6;
        public static int row_pdp_title_price_tv_old_price = 0x7f0a21d7;
        public static int row_pdp_title_price_tv_price = 0x7f0a21d8;
        public static int row_pdp_trust_marker_tv = 0x7f0a21d9;
        public static int row_pdp_tv_exclusive = 0x7f0a21da;
        public static int row_pdp_tv_no_return_info = 0x7f0a21db;
        public static int row_pdp_tv_return_info = 0x7f0a21dc;
        public static int row_pdp_variable_size_layout = 0x7f0a21dd;
        public static int row_pdp_variable_size_tv = 0x7f0a21de;
        public static int row_pdp_viewpager = 0x7f0a21df;
        public static int row_placeaddress_tv_detail = 0x7f0a21e0;
        public static int row_placeaddress_tv_name = 0x7f0a21e1;
        public static int row_pp_IV = 0x7f0a21e2;
        public static int row_pp_amnt = 0x7f0a21e3;
        public static int row_pp_date_info = 0x7f0a21e4;
        public static int row_pp_date_info_2 = 0x7f0a21e5;
        public static int row_pp_desc = 0x7f0a21e6;
        public static int row_pp_header = 0x7f0a21e7;
        public static int row_price_facet_tv_name = 0x7f0a21e8;
        public static int row_price_imv_status = 0x7f0a21e9;
        public static int row_product_detail_imv_color = 0x7f0a21ea;
        public static int row_rotate_progressbar = 0x7f0a21eb;
        public static int row_rotate_progressbar_one = 0x7f0a21ec;
        public static final int row_search_component_imv_search = 0x7f0a21ed;
        public static final int row_search_component_layout = 0x7f0a21ee;
        public static final int row_search_component_tv_search = 0x7f0a21ef;
        public static int row_shipping_imv = 0x7f0a21f0;
        public static int row_shipping_layout_closet = 0x7f0a21f1;
        public static int row_shipping_layout_success = 0x7f0a21f2;
        public static int row_shipping_lbl_moveto_closet = 0x7f0a21f3;
        public static int row_shipping_tv_brand = 0x7f0a21f4;
        public static int row_shipping_tv_estimated_date = 0x7f0a21f5;
        public static int row_shipping_tv_exclusive = 0x7f0a21f6;
        public static int row_shipping_tv_name = 0x7f0a21f7;
        public static int row_shipping_tv_size = 0x7f0a21f8;
        public static int row_shipping_tv_status = 0x7f0a21f9;
        public static int row_shop_the_look = 0x7f0a21fa;
        public static int row_similar_product = 0x7f0a21fb;
        public static int row_sort_imv_icon = 0x7f0a21fc;
        public static int row_sort_tv_name = 0x7f0a21fd;
        public static int row_stl_imv_promo = 0x7f0a21fe;
        public static int row_sub_category_sub_child = 0x7f0a21ff;
        public static int row_tv_offer_price = 0x7f0a2200;
        public static int row_wishlist_fixed_size_tv = 0x7f0a2201;
        public static int row_wishlist_variable_size_tv = 0x7f0a2202;
        public static int rpp_layout_ras = 0x7f0a2203;
        public static int rpp_tv_ras_info = 0x7f0a2204;
        public static int rto_reason_title = 0x7f0a2205;
        public static int rvCancelItem = 0x7f0a2206;
        public static int rvGifts = 0x7f0a2207;
        public static int rvProductImages = 0x7f0a2208;
        public static int rvReasons = 0x7f0a2209;
        public static int rvReturnItem = 0x7f0a220a;
        public static int rvTakeImage = 0x7f0a220b;
        public static int rv_discount_fee = 0x7f0a220c;
        public static int rv_horizental_refundable_details = 0x7f0a220d;
        public static int rv_non_refund = 0x7f0a220e;
        public static int rv_search_history = 0x7f0a220f;
        public static int rv_search_trending_categories = 0x7f0a2210;
        public static int rv_trending_categories_new = 0x7f0a2211;
        public static int rvp_ajio_avg_l = 0x7f0a2212;
        public static int rvp_caution_text = 0x7f0a2213;
        public static int rvp_okay_btn = 0x7f0a2214;
        public static int rvp_seek_bar_layout_view = 0x7f0a2215;
        public static int rvp_your_avg_l = 0x7f0a2216;
        public static int rw_earn_info = 0x7f0a2217;
        public static int rw_header = 0x7f0a2218;
        public static int rw_parent = 0x7f0a2219;
        public static int rw_wallet = 0x7f0a221a;
        public static int s1ParentView = 0x7f0a221b;
        public static final int s2z_filter = 0x7f0a221c;
        public static int saleAppBarLayout = 0x7f0a221d;
        public static int saleDiscountTV = 0x7f0a221e;
        public static int saleIV = 0x7f0a221f;
        public static int salePriceTV = 0x7f0a2220;
        public static int salePriceTV_end = 0x7f0a2221;
        public static int salePriceTextTV = 0x7f0a2222;
        public static int sale_container = 0x7f0a2223;
        public static int sale_price_layout = 0x7f0a2224;
        public static int sale_price_tv = 0x7f0a2225;
        public static int sale_star_imv = 0x7f0a2226;
        public static int sale_title_tv = 0x7f0a2227;
        public static int sameaddresslayout = 0x7f0a2228;
        public static int sample_content_fragment = 0x7f0a2229;
        public static int save = 0x7f0a222a;
        public static int save_for_later_fixed_layout = 0x7f0a222b;
        public static final int save_for_later_layout = 0x7f0a222c;
        public static int save_share_cart_layout = 0x7f0a222d;
        public static final int save_to_list_circle = 0x7f0a222e;
        public static int saved_address = 0x7f0a222f;
        public static int saved_address_header_layout = 0x7f0a2230;
        public static int saved_address_header_strip = 0x7f0a2231;
        public static int saved_address_progress_bar = 0x7f0a2232;
        public static int saved_address_rv = 0x7f0a2233;
        public static int saved_upi_card = 0x7f0a2234;
        public static int savingContainer = 0x7f0a2235;
        public static int savingValueTv = 0x7f0a2236;
        public static int screen_name = 0x7f0a2237;
        public static int screen_name_text_input = 0x7f0a2238;
        public static int scroll_list = 0x7f0a2239;
        public static int scroll_otpview = 0x7f0a223a;
        public static int scroll_view = 0x7f0a223b;
        public static int scrollviewtag = 0x7f0a223c;
        public static final int search = 0x7f0a223d;
        public static int searchCmsShimmerParent = 0x7f0a223e;
        public static int searchList = 0x7f0a223f;
        public static int searchRvImage = 0x7f0a2240;
        public static int searchRvMainLayout = 0x7f0a2241;
        public static int searchRvPriceLayout = 0x7f0a2242;
        public static int searchRvTvBrand = 0x7f0a2243;
        public static int searchRvTvDiscount = 0x7f0a2244;
        public static int searchRvTvNewPrice = 0x7f0a2245;
        public static int searchRvTvPriceDropValue = 0x7f0a2246;
        public static int searchRvTvProdName = 0x7f0a2247;
        public static int searchRvTvWasPrice = 0x7f0a2248;
        public static int searchSuggestion = 0x7f0a2249;
        public static int searchSuggestionContainer = 0x7f0a224a;
        public static int search_action = 0x7f0a224b;
        public static int search_bar_static_iv_revamp_ajio = 0x7f0a224c;
        public static int search_bar_static_iv_revamp_luxe = 0x7f0a224d;
        public static int search_bar_static_tv_revamp_ajio = 0x7f0a224e;
        public static int search_bar_static_tv_revamp_luxe = 0x7f0a224f;
        public static int search_faq_layout = 0x7f0a2250;
        public static int search_history_categories_layout = 0x7f0a2251;
        public static int search_history_categories_scroll = 0x7f0a2252;
        public static int search_history_list = 0x7f0a2253;
        public static int search_img = 0x7f0a2254;
        public static int search_mag_icon = 0x7f0a2255;
        public static int search_rv_component = 0x7f0a2256;
        public static int search_rv_products = 0x7f0a2257;
        public static int search_src_text = 0x7f0a2258;
        public static int search_suggest_store_container = 0x7f0a2259;
        public static int search_suggest_store_tv = 0x7f0a225a;
        public static int search_suggestion = 0x7f0a225b;
        public static int search_suggestion_layout = 0x7f0a225c;
        public static int search_text = 0x7f0a225d;
        public static int search_trending_subcategories_parent = 0x7f0a225e;
        public static final int searchbar_container = 0x7f0a225f;
        public static final int searchbar_layout = 0x7f0a2260;
        public static int sec1_cms_link_component = 0x7f0a2261;
        public static int sec1_cms_paragraph_component_text = 0x7f0a2262;
        public static int sec1_cms_paragraph_component_web = 0x7f0a2263;
        public static int sec1_simple_banner_component_image = 0x7f0a2264;
        public static int sec1_simple_banner_component_web = 0x7f0a2265;
        public static int sec2_cms_link_component1 = 0x7f0a2266;
        public static int sec2_cms_link_component2 = 0x7f0a2267;
        public static int sec2_cms_link_component3 = 0x7f0a2268;
        public static int sec2_cms_link_component4 = 0x7f0a2269;
        public static int sec2_cms_list_component_list = 0x7f0a226a;
        public static int sec3_rotating_image_component_viewpager = 0x7f0a226b;
        public static int sec3_rotating_image_component_web = 0x7f0a226c;
        public static int sec4_collection_container_component = 0x7f0a226d;
        public static int sec4_collection_container_component_gridC = 0x7f0a226e;
        public static int sec4_collection_container_component_hlist = 0x7f0a226f;
        public static int sec4_collection_container_component_hlistB = 0x7f0a2270;
        public static int sec4_collection_container_component_titleB = 0x7f0a2271;
        public static int sec5_cms_paragraph_component_text = 0x7f0a2272;
        public static int sec5_cms_paragraph_component_web = 0x7f0a2273;
        public static int sec5b_beauty_grooming_custom_component = 0x7f0a2274;
        public static int sec5b_beauty_grooming_custom_component_collectionB = 0x7f0a2275;
        public static int sec5b_beauty_grooming_custom_component_collectionC = 0x7f0a2276;
        public static int sec5b_beauty_grooming_custom_component_hlist = 0x7f0a2277;
        public static int sec5b_beauty_grooming_custom_component_hlistB = 0x7f0a2278;
        public static int sec5b_beauty_grooming_custom_component_title = 0x7f0a2279;
        public static int second = 0x7f0a227a;
        public static int second_bar = 0x7f0a227b;
        public static int seconds = 0x7f0a227c;
        public static int seek_barll = 0x7f0a227d;
        public static int select_emi_layout = 0x7f0a227e;
        public static int select_single_category_btn = 0x7f0a227f;
        public static int select_size_triangle = 0x7f0a2280;
        public static int selectedFilterContainer = 0x7f0a2281;
        public static int selectedFilterList = 0x7f0a2282;
        public static int selected_brands_container = 0x7f0a2283;
        public static int selected_icon = 0x7f0a2284;
        public static int selected_icon_exchange = 0x7f0a2285;
        public static int selected_icon_filter = 0x7f0a2286;
        public static int selectedbundleitemspricelayout = 0x7f0a2287;
        public static int selectedsizelayout = 0x7f0a2288;
        public static int selectedsizemainlayout = 0x7f0a2289;
        public static final int self_ship_dismiss = 0x7f0a228a;
        public static int selfshipaddresslayout = 0x7f0a228b;
        public static int selling_fast_tag = 0x7f0a228c;
        public static int send_button = 0x7f0a228d;
        public static int separator = 0x7f0a228e;
        public static int separator_1 = 0x7f0a228f;
        public static int separator_2 = 0x7f0a2290;
        public static int separator_3 = 0x7f0a2291;
        public static int separator_line_container = 0x7f0a2292;
        public static int separator_vw = 0x7f0a2293;
        public static int shAmount = 0x7f0a2294;
        public static int shOrderID = 0x7f0a2295;
        public static int shTransactionDate = 0x7f0a2296;
        public static int shViewDetails = 0x7f0a2297;
        public static int shadow_layout = 0x7f0a2298;
        public static int share = 0x7f0a2299;
        public static int share_btn_bg = 0x7f0a229a;
        public static int share_button = 0x7f0a229b;
        public static int share_capsule_button = 0x7f0a229c;
        public static int share_enlarged_btn = 0x7f0a229d;
        public static int shimmerParent = 0x7f0a229e;
        public static int shimmer_container = 0x7f0a229f;
        public static int shimmer_image_holder = 0x7f0a22a0;
        public static int shimmer_order_detail = 0x7f0a22a1;
        public static int shimmer_view = 0x7f0a22a2;
        public static int shipping_address_toolbar = 0x7f0a22a3;
        public static int shipping_cart_summary_layout = 0x7f0a22a4;
        public static int shipping_contentframe = 0x7f0a22a5;
        public static int shipping_contentframe_layout = 0x7f0a22a6;
        public static int shipping_header_layout_landmark = 0x7f0a22a7;
        public static int shipping_header_layout_mobile = 0x7f0a22a8;
        public static int shipping_header_lbl_default = 0x7f0a22a9;
        public static int shipping_header_lbl_delivery = 0x7f0a22aa;
        public static int shipping_header_tv_address = 0x7f0a22ab;
        public static int shipping_header_tv_change = 0x7f0a22ac;
        public static int shipping_header_tv_cod = 0x7f0a22ad;
        public static int shipping_header_tv_delivery = 0x7f0a22ae;
        public static int shipping_header_tv_landmark = 0x7f0a22af;
        public static int shipping_header_tv_mobile = 0x7f0a22b0;
        public static int shipping_header_tv_name = 0x7f0a22b1;
        public static int shipping_header_tv_timing = 0x7f0a22b2;
        public static int shipping_layout = 0x7f0a22b3;
        public static int shipping_loader = 0x7f0a22b4;
        public static int shipping_progress_bar = 0x7f0a22b5;
        public static int shipping_rv = 0x7f0a22b6;
        public static int shipping_shimmer_home_tab = 0x7f0a22b7;
        public static int shipping_shimmer_view = 0x7f0a22b8;
        public static int shipping_tab_shimmer = 0x7f0a22b9;
        public static int shipping_text = 0x7f0a22ba;
        public static int shipping_toolbar_luxe = 0x7f0a22bb;
        public static int shipping_tv_proceed = 0x7f0a22bc;
        public static int shopNow = 0x7f0a22bd;
        public static int shop_by_container = 0x7f0a22be;
        public static int shop_by_occasion_title = 0x7f0a22bf;
        public static int shop_contentContainer = 0x7f0a22c0;
        public static int shop_now = 0x7f0a22c1;
        public static int shop_the_look_bg = 0x7f0a22c2;
        public static int shop_the_look_overlay_close = 0x7f0a22c3;
        public static final int shop_the_look_toggle_expand = 0x7f0a22c4;
        public static int shoppingAssistantNewTag = 0x7f0a22c5;
        public static int shoppingrating_comments_layout = 0x7f0a22c6;
        public static int sigin_layout = 0x7f0a22c7;
        public static int signin_ajio_bt = 0x7f0a22c8;
        public static int signin_bt_myact = 0x7f0a22c9;
        public static int signin_image = 0x7f0a22ca;
        public static int sim_prod_name = 0x7f0a22cb;
        public static int sim_prod_name_header = 0x7f0a22cc;
        public static int sim_prod_price = 0x7f0a22cd;
        public static int sim_prod_price_header = 0x7f0a22ce;
        public static int similar_prod_img = 0x7f0a22cf;
        public static int similar_prod_img_header = 0x7f0a22d0;
        public static final int similar_product_header = 0x7f0a22d1;
        public static int similar_products_layout = 0x7f0a22d2;
        public static int similar_products_list_item = 0x7f0a22d3;
        public static final int similar_products_toggle_expand = 0x7f0a22d4;
        public static int similar_to_compose = 0x7f0a22d5;
        public static int similar_to_parent_layout = 0x7f0a22d6;
        public static int size = 0x7f0a22d7;
        public static int sizeContainer = 0x7f0a22d8;
        public static int sizeInfo = 0x7f0a22d9;
        public static int sizeSelectTv = 0x7f0a22da;
        public static int sizeTV = 0x7f0a22db;
        public static int size_alert_view = 0x7f0a22dc;
        public static int size_buttons_layout = 0x7f0a22dd;
        public static int size_container = 0x7f0a22de;
        public static final int size_decrement = 0x7f0a22df;
        public static int size_guide_contentframe = 0x7f0a22e0;
        public static int size_guide_toolbar = 0x7f0a22e1;
        public static int size_guide_tv_title = 0x7f0a22e2;
        public static final int size_increment = 0x7f0a22e3;
        public static int size_info_layout = 0x7f0a22e4;
        public static int size_info_tv = 0x7f0a22e5;
        public static int size_layout = 0x7f0a22e6;
        public static int size_list = 0x7f0a22e7;
        public static int size_measurements_info = 0x7f0a22e8;
        public static int size_overflow_count = 0x7f0a22e9;
        public static int size_parent_layout = 0x7f0a22ea;
        public static int size_pdp_drop_down_arrow = 0x7f0a22eb;
        public static int size_scroll_view = 0x7f0a22ec;
        public static int size_slider_dialog = 0x7f0a22ed;
        public static int size_text_tv = 0x7f0a22ee;
        public static int size_txt = 0x7f0a22ef;
        public static int size_type = 0x7f0a22f0;
        public static int size_unit_tv = 0x7f0a22f1;
        public static int size_value_tv = 0x7f0a22f2;
        public static int size_view = 0x7f0a22f3;
        public static int size_view_click_container = 0x7f0a22f4;
        public static int sizeguide_progress_bar = 0x7f0a22f5;
        public static int sizeguide_webview = 0x7f0a22f6;
        public static int sizepicker_title_layout = 0x7f0a22f7;
        public static int small1 = 0x7f0a22f8;
        public static int small2 = 0x7f0a22f9;
        public static int snackbar_text = 0x7f0a22fa;
        public static int social_login_failed_image = 0x7f0a22fb;
        public static int social_login_failed_message = 0x7f0a22fc;
        public static int sociallogin_options_container = 0x7f0a22fd;
        public static int sorry_msg = 0x7f0a22fe;
        public static final int sort_button = 0x7f0a22ff;
        public static int sort_list_view = 0x7f0a2300;
        public static int sort_name = 0x7f0a2301;
        public static int space = 0x7f0a2302;
        public static int spaceseparator = 0x7f0a2303;
        public static int spend_history_list = 0x7f0a2304;
        public static int spinner = 0x7f0a2305;
        public static int splash_img = 0x7f0a2306;
        public static int splash_layout = 0x7f0a2307;
        public static int splash_to_coach_lyt = 0x7f0a2308;
        public static int spotLightContainer = 0x7f0a2309;
        public static int spotLightRv = 0x7f0a230a;
        public static int spotLightTitle = 0x7f0a230b;
        public static int star_text = 0x7f0a230c;
        public static int start_linking_label = 0x7f0a230d;
        public static int start_shopping = 0x7f0a230e;
        public static int start_shopping_container = 0x7f0a230f;
        public static int start_shopping_layout = 0x7f0a2310;
        public static int state = 0x7f0a2311;
        public static int state_error = 0x7f0a2312;
        public static int state_et = 0x7f0a2313;
        public static int state_text_input = 0x7f0a2314;
        public static int status_text = 0x7f0a2315;
        public static int status_value = 0x7f0a2316;
        public static int stay_updated_container_layout = 0x7f0a2317;
        public static int stay_updated_title = 0x7f0a2318;
        public static int stlAddToWishlistIv = 0x7f0a2319;
        public static int stlHList = 0x7f0a231a;
        public static int stlIv = 0x7f0a231b;
        public static int stlParent = 0x7f0a231c;
        public static int stlProductActualPriceTv = 0x7f0a231d;
        public static int stlProductCv = 0x7f0a231e;
        public static int stlProductDiscountPercentageTv = 0x7f0a231f;
        public static int stlProductImageCv = 0x7f0a2320;
        public static int stlProductIv = 0x7f0a2321;
        public static int stlProductOfferPriceRl = 0x7f0a2322;
        public static int stlProductOfferPriceTv = 0x7f0a2323;
        public static int stlProductOosTv = 0x7f0a2324;
        public static int stlProductPriceRl = 0x7f0a2325;
        public static int stlProductSellingPriceTv = 0x7f0a2326;
        public static int stlProductSubTitleTv = 0x7f0a2327;
        public static int stlProductTitleTv = 0x7f0a2328;
        public static int stlProductViewRl = 0x7f0a2329;
        public static int stlRemoveFromWishlistIv = 0x7f0a232a;
        public static int stlSpecialContentRl = 0x7f0a232b;
        public static int stlTitleTv = 0x7f0a232c;
        public static int stlTv = 0x7f0a232d;
        public static int stlVideoInfo = 0x7f0a232e;
        public static int store_selection = 0x7f0a232f;
        public static int storiesProgressView = 0x7f0a2330;
        public static int storyDisplayImage = 0x7f0a2331;
        public static int storyDisplayNick = 0x7f0a2332;
        public static int storyDisplayProfile = 0x7f0a2333;
        public static int storyDisplayProfilePicture = 0x7f0a2334;
        public static int storyDisplayTime = 0x7f0a2335;
        public static int storyDisplayVideo = 0x7f0a2336;
        public static int storyDisplayVideoProgress = 0x7f0a2337;
        public static int storyOverlay = 0x7f0a2338;
        public static int style_image = 0x7f0a2339;
        public static int subTitleTextView = 0x7f0a233a;
        public static int sub_buttons_layout = 0x7f0a233b;
        public static int sub_category_child = 0x7f0a233c;
        public static int sub_category_child_imv_next = 0x7f0a233d;
        public static int sub_category_child_imv_selected = 0x7f0a233e;
        public static int sub_category_child_list = 0x7f0a233f;
        public static int sub_category_child_tv = 0x7f0a2340;
        public static int sub_category_expandable_list = 0x7f0a2341;
        public static int sub_category_frame = 0x7f0a2342;
        public static int sub_category_imv_back = 0x7f0a2343;
        public static int sub_category_sub_imv = 0x7f0a2344;
        public static int sub_category_sub_tv = 0x7f0a2345;
        public static int sub_group_selection = 0x7f0a2346;
        public static int sub_rating_summary = 0x7f0a2347;
        public static int sub_row_component_space = 0x7f0a2348;
        public static int sub_row_imv_component = 0x7f0a2349;
        public static int sub_row_layout_click = 0x7f0a234a;
        public static int sub_row_layout_frame = 0x7f0a234b;
        public static int sub_text = 0x7f0a234c;
        public static int sub_title = 0x7f0a234d;
        public static int submit_btn = 0x7f0a234e;
        public static int subrating_title = 0x7f0a234f;
        public static int subrating_value = 0x7f0a2350;
        public static int subtitle_textview = 0x7f0a2351;
        public static int suggest_store_logo = 0x7f0a2352;
        public static int suggest_text = 0x7f0a2353;
        public static int suggestion_container = 0x7f0a2354;
        public static int suggestion_layout = 0x7f0a2355;
        public static int suggestion_list = 0x7f0a2356;
        public static int suggestion_list_view = 0x7f0a2357;
        public static int suggestion_text = 0x7f0a2358;
        public static int summary_layout = 0x7f0a2359;
        public static int super_cash_image = 0x7f0a235a;
        public static int super_cash_sub_title = 0x7f0a235b;
        public static int super_cash_title = 0x7f0a235c;
        public static int swipeIv = 0x7f0a235d;
        public static int tABalance_value = 0x7f0a235e;
        public static int t_and_c = 0x7f0a235f;
        public static int tab_count_tv = 0x7f0a2360;
        public static int tab_divider = 0x7f0a2361;
        public static int tab_icon = 0x7f0a2362;
        public static int tab_icon_parent = 0x7f0a2363;
        public static int tab_layout = 0x7f0a2364;
        public static int tab_title = 0x7f0a2365;
        public static int tab_tv_text = 0x7f0a2366;
        public static int tableRow1 = 0x7f0a2367;
        public static int tableRow2 = 0x7f0a2368;
        public static int table_layout = 0x7f0a2369;
        public static int tabs = 0x7f0a236a;
        public static int tasks_fragment = 0x7f0a236b;
        public static int tcTextView = 0x7f0a236c;
        public static int telephone_field = 0x7f0a236d;
        public static int telephone_field_text_input = 0x7f0a236e;
        public static int terms_and_cond = 0x7f0a236f;
        public static int terms_conditions = 0x7f0a2370;
        public static int text = 0x7f0a2371;
        public static int text1 = 0x7f0a2372;
        public static int text2 = 0x7f0a2373;
        public static int textView2 = 0x7f0a2374;
        public static int textView3 = 0x7f0a2375;
        public static int textViewSingleLine = 0x7f0a2376;
        public static int textViewTitle = 0x7f0a2377;
        public static int text_ajio_app_version_number = 0x7f0a2378;
        public static int text_ajio_build_version_number = 0x7f0a2379;
        public static int text_ajio_tab_myaccount = 0x7f0a237a;
        public static int text_holder = 0x7f0a237b;
        public static int text_msg_1 = 0x7f0a237c;
        public static int text_view = 0x7f0a237d;
        public static int textview_order_date_title = 0x7f0a237e;
        public static int textview_order_date_value = 0x7f0a237f;
        public static int thanks_msg = 0x7f0a2380;
        public static int third_bar = 0x7f0a2381;
        public static int tilComments = 0x7f0a2382;
        public static int timeTV = 0x7f0a2383;
        public static int timeTextView = 0x7f0a2384;
        public static int time_text = 0x7f0a2385;
        public static int timerContainer = 0x7f0a2386;
        public static int timer_text = 0x7f0a2387;
        public static int timer_tv = 0x7f0a2388;
        public static int timer_view = 0x7f0a2389;
        public static int title = 0x7f0a238a;
        public static int titleTextView = 0x7f0a238b;
        public static int title_label_tv = 0x7f0a238c;
        public static int title_layout = 0x7f0a238d;
        public static int title_linear_layout = 0x7f0a238e;
        public static int title_text = 0x7f0a238f;
        public static int title_textview = 0x7f0a2390;
        public static int tnc = 0x7f0a2391;
        public static int tnc_container = 0x7f0a2392;
        public static int to_expire_container = 0x7f0a2393;
        public static int toast_container = 0x7f0a2394;
        public static int toast_text = 0x7f0a2395;
        public static int toolbar = 0x7f0a2396;
        public static int toolbarText = 0x7f0a2397;
        public static int toolbar_divider = 0x7f0a2398;
        public static int toolbar_done = 0x7f0a2399;
        public static int toolbar_header_view = 0x7f0a239a;
        public static int toolbar_new_activity = 0x7f0a239b;
        public static int toolbar_reset = 0x7f0a239c;
        public static int toolbar_search_img_revamp_ajio = 0x7f0a239d;
        public static int toolbar_search_img_revamp_luxe = 0x7f0a239e;
        public static int toolbar_title = 0x7f0a239f;
        public static int top_button_container = 0x7f0a23a0;
        public static int top_container = 0x7f0a23a1;
        public static int top_content = 0x7f0a23a2;
        public static int top_devider = 0x7f0a23a3;
        public static int top_image = 0x7f0a23a4;
        public static int top_layout = 0x7f0a23a5;
        public static int top_parent_layout = 0x7f0a23a6;
        public static int top_title = 0x7f0a23a7;
        public static int top_toolbar_ajio_lyt_revamp = 0x7f0a23a8;
        public static int top_toolbar_luxe_lyt_revamp = 0x7f0a23a9;
        public static int top_toolbar_static_layout_revamp_ajio = 0x7f0a23aa;
        public static int top_toolbar_static_layout_revamp_luxe = 0x7f0a23ab;
        public static int top_view_layout = 0x7f0a23ac;
        public static int total_ajio_points = 0x7f0a23ad;
        public static int total_ajio_points_viewdetails = 0x7f0a23ae;
        public static int total_amount_layout = 0x7f0a23af;
        public static int total_fee_layout = 0x7f0a23b0;
        public static int total_jio_points = 0x7f0a23b1;
        public static int total_value = 0x7f0a23b2;
        public static int totalpricelayout = 0x7f0a23b3;
        public static int town = 0x7f0a23b4;
        public static int town_error = 0x7f0a23b5;
        public static int town_text_input = 0x7f0a23b6;
        public static int track_order_layout = 0x7f0a23b7;
        public static int transfer_to_bank = 0x7f0a23b8;
        public static int transfer_tv = 0x7f0a23b9;
        public static int trending_categories_parent = 0x7f0a23ba;
        public static int trust_content1 = 0x7f0a23bb;
        public static int trust_content2 = 0x7f0a23bc;
        public static int trust_content3 = 0x7f0a23bd;
        public static int trust_image1 = 0x7f0a23be;
        public static int trust_image2 = 0x7f0a23bf;
        public static int trust_image3 = 0x7f0a23c0;
        public static int trust_image_1 = 0x7f0a23c1;
        public static int trust_image_2 = 0x7f0a23c2;
        public static int trust_image_3 = 0x7f0a23c3;
        public static int trust_image_parent = 0x7f0a23c4;
        public static int tryAgainTV = 0x7f0a23c5;
        public static int try_again = 0x7f0a23c6;
        public static int tvAdd = 0x7f0a23c7;
        public static int tv_ajio_wallet_earned_amount = 0x7f0a23c8;
        public static int tv_ajio_wallet_new_tag = 0x7f0a23c9;
        public static int tv_ajiocash_earnpoints_message = 0x7f0a23ca;
        public static int tv_ajiocash_info = 0x7f0a23cb;
        public static int tv_ajiostorecreditsmessage2 = 0x7f0a23cc;
        public static int tv_captcha_error = 0x7f0a23cd;
        public static int tv_category_msg = 0x7f0a23ce;
        public static int tv_category_msg2 = 0x7f0a23cf;
        public static int tv_consider_high = 0x7f0a23d0;
        public static int tv_delete_account = 0x7f0a23d1;
        public static int tv_delivery_address_info = 0x7f0a23d2;
        public static int tv_discount_text = 0x7f0a23d3;
        public static int tv_discountpercentvalue = 0x7f0a23d4;
        public static int tv_discountvalue = 0x7f0a23d5;
        public static int tv_edit_mobile = 0x7f0a23d6;
        public static int tv_kidscollectionslabel = 0x7f0a23d7;
        public static int tv_login_header = 0x7f0a23d8;
        public static int tv_login_mobile_emailid_error = 0x7f0a23d9;
        public static int tv_login_subheader = 0x7f0a23da;
        public static int tv_login_termsconditions_label = 0x7f0a23db;
        public static int tv_loyalty_rewards_points = 0x7f0a23dc;
        public static int tv_mencollectionslabel = 0x7f0a23dd;
        public static int tv_mobilenumber_error_info = 0x7f0a23de;
        public static int tv_newsletter_subscription_email_error = 0x7f0a23df;
        public static int tv_newuser_emaiid_error = 0x7f0a23e0;
        public static final int tv_newuser_emailid_edit = 0x7f0a23e1;
        public static final int tv_newuser_mobilenumber_edit = 0x7f0a23e2;
        public static int tv_newuser_mobilenumber_error = 0x7f0a23e3;
        public static int tv_newuser_password_error = 0x7f0a23e4;
        public static int tv_newuser_terms = 0x7f0a23e5;
        public static int tv_newuser_username_error = 0x7f0a23e6;
        public static int tv_order_confirmation_goto_wallet = 0x7f0a23e7;
        public static int tv_originalpricevalue = 0x7f0a23e8;
        public static final int tv_otp_mobile_change = 0x7f0a23e9;
        public static int tv_password_error_info = 0x7f0a23ea;
        public static int tv_per_product_return_fee = 0x7f0a23eb;
        public static int tv_primaryproductfinalprice = 0x7f0a23ec;
        public static int tv_primaryproductname = 0x7f0a23ed;
        public static int tv_primaryproductoriginalprice = 0x7f0a23ee;
        public static int tv_proceed_exchange = 0x7f0a23ef;
        public static int tv_proceed_return = 0x7f0a23f0;
        public static final int tv_rating1 = 0x7f0a23f1;
        public static final int tv_rating10 = 0x7f0a23f2;
        public static final int tv_rating2 = 0x7f0a23f3;
        public static final int tv_rating3 = 0x7f0a23f4;
        public static final int tv_rating4 = 0x7f0a23f5;
        public static final int tv_rating5 = 0x7f0a23f6;
        public static final int tv_rating6 = 0x7f0a23f7;
        public static final int tv_rating7 = 0x7f0a23f8;
        public static final int tv_rating8 = 0x7f0a23f9;
        public static final int tv_rating9 = 0x7f0a23fa;
        public static final int tv_resend_otp = 0x7f0a23fb;
        public static int tv_return_fee_desc = 0x7f0a23fc;
        public static int tv_return_fee_title = 0x7f0a23fd;
        public static int tv_returnorderitem = 0x7f0a23fe;
        public static final int tv_setpasswordlater_label = 0x7f0a23ff;
        public static int tv_shopthelook = 0x7f0a2400;
        public static int tv_store_pickup_not_supported = 0x7f0a2401;
        public static int tv_thankyoufeedback = 0x7f0a2402;
        public static int tv_total_earned_point = 0x7f0a2403;
        public static int tv_totalpricevalue = 0x7f0a2404;
        public static int tv_trackshipment = 0x7f0a2405;
        public static int tv_update_popup_message = 0x7f0a2406;
        public static int tv_update_popup_title = 0x7f0a2407;
        public static int tv_womencollectionslabel = 0x7f0a2408;
        public static int twitter = 0x7f0a2409;
        public static int txt_email = 0x7f0a240a;
        public static int txt_email_text_input = 0x7f0a240b;
        public static int txt_name = 0x7f0a240c;
        public static int txt_password = 0x7f0a240d;
        public static int txt_password_text_input = 0x7f0a240e;
        public static int txtv_savingamount = 0x7f0a240f;
        public static int type_of_delivery_warning = 0x7f0a2410;
        public static int unable_to_jpp_label = 0x7f0a2411;
        public static int uni_size = 0x7f0a2412;
        public static int update_dialog_price_vary_tv = 0x7f0a2413;
        public static int upgrade_app = 0x7f0a2414;
        public static int upgrade_later = 0x7f0a2415;
        public static int upgrade_tv1 = 0x7f0a2416;
        public static int upgrade_tv2 = 0x7f0a2417;
        public static int value = 0x7f0a2418;
        public static int value_cash = 0x7f0a2419;
        public static int value_points = 0x7f0a241a;
        public static int view_line_1 = 0x7f0a241b;
        public static int view_line_2 = 0x7f0a241c;
        public static int view_pager = 0x7f0a241d;
        public static int view_pager_indicator_super_cash_line = 0x7f0a241e;
        public static int view_return_on_hold = 0x7f0a241f;
        public static int view_tc = 0x7f0a2420;
        public static int visual_filter_more_filter = 0x7f0a2421;
        public static int voucher_message_text = 0x7f0a2422;
        public static int wallet_toggle_expand = 0x7f0a2423;
        public static int web_framelayout = 0x7f0a2424;
        public static int webview = 0x7f0a2425;
        public static int webviewprogressbarlayout = 0x7f0a2426;
        public static int what_are_points = 0x7f0a2427;
        public static int what_is_ifsc = 0x7f0a2428;
        public static int what_jio_points = 0x7f0a2429;
        public static int whathappens_next_expand = 0x7f0a242a;
        public static int whathappens_next_expand_panel = 0x7f0a242b;
        public static int whathappens_next_panel = 0x7f0a242c;
        public static int whathappens_next_panel_payment = 0x7f0a242d;
        public static int widgetCta = 0x7f0a242e;
        public static int widget_image = 0x7f0a242f;
        public static int widget_image_luxe = 0x7f0a2430;
        public static int widget_sub_title = 0x7f0a2431;
        public static int widget_title = 0x7f0a2432;
        public static int wishlist_iv_ajio_revamp = 0x7f0a2433;
        public static int wishlist_iv_luxe_revamp = 0x7f0a2434;
        public static int wishlist_row_exclusive_tv = 0x7f0a2435;
        public static int womencollectionoptionindicator = 0x7f0a2436;
        public static final int womencollectionsoptioncontainer = 0x7f0a2437;
        public static int write_a_feedback = 0x7f0a2438;
        public static int x_item_left = 0x7f0a2439;
        public static int you_rated_text_id = 0x7f0a243a;
        public static int your_rating_ll = 0x7f0a243b;
        public static int youtubeplayerview = 0x7f0a243c;
        public static int lfsgRvGender = 0x7f0a4d00;
        public static int order_confirmation_rv = 0x7f0a5900;
        public static int oosList = 0x7f0a5901;
        public static int row_cart_product_tv_freebies = 0x7f0a5902;
        public static int row_cart_product_tv_dod_timer = 0x7f0a5903;
        public static int okayButton = 0x7f0a5a00;
        public static int popupTitleTv = 0x7f0a5a01;
        public static int popupDescriptionTv = 0x7f0a5a02;
        public static int popupQuestionTitleTv = 0x7f0a5a03;
        public static int popupQuestionDescriptionTv = 0x7f0a5a04;
        public static int rvRefundItem = 0x7f0a5a05;
        public static int mobile_et_error = 0x7f0a5b00;
        public static int scroll_root_view = 0x7f0a5b01;
        public static int login_fb_iv = 0x7f0a5b02;
        public static int login_google_iv = 0x7f0a5b03;
        public static int login_or_view = 0x7f0a5b04;
        public static int login_ajio_cash_info = 0x7f0a5b05;
        public static int alf_toolbar = 0x7f0a5b06;
        public static int txt_duration = 0x7f0a5b07;
        public static int btn_shop = 0x7f0a5b08;
        public static int img_replay = 0x7f0a5b09;
        public static int img_thumbnail = 0x7f0a5b0a;
        public static int img_mute = 0x7f0a5b0b;
        public static int search_etv = 0x7f0a5b0c;
        public static int search_list = 0x7f0a5b0d;
        public static int search_info_container = 0x7f0a5b0e;
        public static int search_suggestion_container = 0x7f0a5b0f;
        public static int clear_container = 0x7f0a5b10;
        public static int clear_icon = 0x7f0a5b11;
        public static int search_empty_view = 0x7f0a5b12;
        public static int search_history_rv = 0x7f0a5b13;
        public static int search_history_layout = 0x7f0a5b14;
        public static int plp_filter_back = 0x7f0a5b80;
        public static int plp_filter_list_recycler_view = 0x7f0a5b81;
        public static int rate_actions_container = 0x7f0a5800;
        public static int imgPause = 0x7f0a5801;
        public static int seekbar = 0x7f0a5802;
        public static int rv_stylish_ideas = 0x7f0a5803;
        public static int txt_stylish_ideas_title = 0x7f0a5804;
        public static int view_binding_tag = 0x7f0a58ff;
        public static int netbanking_bank_one = 0x7f0a5d00;
        public static int netbanking_bank_two = 0x7f0a5d01;
        public static int netbanking_bank_three = 0x7f0a5d02;
        public static int netbanking_bank_four = 0x7f0a5d03;
        public static int ivImage = 0x7f0a5d04;
        public static int ivDelete = 0x7f0a5d05;
        public static int ivRetry = 0x7f0a5d06;
        public static int pbImageUpload = 0x7f0a5d07;
        public static int rating_scroll_view = 0x7f0a5805;
        public static int rating_shimmer_panel = 0x7f0a5806;
        public static int scale_rating_bar = 0x7f0a5807;
        public static int rate_now_layout = 0x7f0a5808;
        public static int pdp_edit_rating_view = 0x7f0a5809;
        public static int sub_ratings_layout = 0x7f0a580a;
        public static int sub_rating_review_layout = 0x7f0a580b;
        public static int rating_thank_you_view = 0x7f0a580c;
        public static int rating_error_tv = 0x7f0a580d;
        public static int rating_review_et = 0x7f0a580e;
        public static int rating_image_error_tv = 0x7f0a580f;
        public static int rating_terms_tv = 0x7f0a5810;
        public static int rating_submit_btn = 0x7f0a5811;
        public static int rating_close_iv = 0x7f0a5812;
        public static int rating_product_name_tv = 0x7f0a5813;
        public static int rating_brand_name_tv = 0x7f0a5814;
        public static int similar_to_sheet_title_tv = 0x7f0a5815;
        public static int similar_to_sheet_close_iv = 0x7f0a5816;
        public static int similar_to_sheet_rv = 0x7f0a5817;
        public static int similar_to_sheet_product_tv = 0x7f0a5818;
        public static int freebies_sheet_close_iv = 0x7f0a5819;
        public static int freebies_sheet_rv = 0x7f0a581a;
        public static int freebies_sheet_title_tv = 0x7f0a581b;
        public static int sale_info_title_tv = 0x7f0a581c;
        public static int sale_info_text_tv = 0x7f0a581d;
        public static int sale_info_close_iv = 0x7f0a581e;
        public static int pin_code_layout = 0x7f0a581f;
        public static int pin_code_et = 0x7f0a5820;
        public static int pin_code_check_btn = 0x7f0a5821;
        public static int pin_code_error_tv = 0x7f0a5822;
        public static int pin_code_close_iv = 0x7f0a5823;
        public static int afi_tv_title = 0x7f0a5b20;
        public static int afi_tv_desc = 0x7f0a5b21;
        public static int fs_init_btn = 0x7f0a5b22;
        public static int secure_card_back = 0x7f0a5d08;
        public static int secure_card_title = 0x7f0a5d09;
        public static int secure_card_image = 0x7f0a5d0a;
        public static int secure_card_type = 0x7f0a5d0b;
        public static int secure_card_heading = 0x7f0a5d0c;
        public static int secure_card_description = 0x7f0a5d0d;
        public static int secure_card_proceed = 0x7f0a5d0e;
        public static int secure_card_skip = 0x7f0a5d0f;
        public static int fswmdRvProducts = 0x7f0a5a06;
        public static int fswmdLlMenu = 0x7f0a5a07;
        public static int fswmdLlEmpty = 0x7f0a5a08;
        public static int fswmlRvList = 0x7f0a5a09;
        public static int fswmlLlEmpty = 0x7f0a5a0a;
        public static int fswmdProgressView = 0x7f0a5a0b;
        public static int flash_sale_heart = 0x7f0a5700;
        public static int home_rating_title_tv = 0x7f0a5701;
        public static int home_rating_list = 0x7f0a5702;
        public static int home_rating_completed_images = 0x7f0a5703;
        public static int home_rating_other_products_tv = 0x7f0a5704;
        public static int coupon_promotion_timer_tv = 0x7f0a5705;
        public static int row_offer_title_tv_title = 0x7f0a5d10;
        public static int closeDialog = 0x7f0a5a80;
        public static int agAddToWallet = 0x7f0a5a81;
        public static int agGiftCardBalance = 0x7f0a5a82;
        public static int agGiftCardExpireDate = 0x7f0a5a83;
        public static int agGiftCardProgressBar = 0x7f0a5a84;
        public static int agErrorMessage = 0x7f0a5a85;
        public static int stlCloseIv = 0x7f0a5600;
        public static int stlViewPager = 0x7f0a5601;
        public static int stlItemLayout = 0x7f0a5602;
        public static int stlBannerIv = 0x7f0a5603;
        public static int stlProgressBar = 0x7f0a5604;
        public static int stlTopLayout = 0x7f0a5605;
        public static int stlProductsRv = 0x7f0a5606;
        public static int stlProductsLoaderFl = 0x7f0a5607;
        public static int stlSwipeFl = 0x7f0a5608;
        // the payment SDK's own (payment.ril.com.paymentsdk.R), pinned at its values
        public static int ajio_check_box = 0x7f0a4902;
        public static int bottomParentLayout = 0x7f0a4906;
        public static int card_expiry_time_invalid_tv = 0x7f0a490a;
        public static int card_name_invalid_tv = 0x7f0a4910;
        public static int card_num_invalid_tv = 0x7f0a4912;
        public static int card_number_cvv = 0x7f0a4913;
        public static int card_number_name = 0x7f0a4917;
        public static int card_number_tv = 0x7f0a4918;
        public static int cbWalletOne = 0x7f0a491a;
        public static int cbWalletTwo = 0x7f0a491b;
        public static int expiry_month = 0x7f0a491e;
        public static int expiry_year = 0x7f0a491f;
        public static int fragment_save_card_proceed_button = 0x7f0a4921;
        public static int image_upi = 0x7f0a4922;
        public static int img_offer = 0x7f0a4923;
        public static int internalWalletLayoutOne = 0x7f0a4928;
        public static int internalWalletLayoutTwo = 0x7f0a4929;
        public static int internal_wallet_temp = 0x7f0a492a;
        public static int internalwallet_proceed_button = 0x7f0a492b;
        public static int item_view_img = 0x7f0a492c;
        public static int item_view_name = 0x7f0a492d;
        public static int nb_proceed_button = 0x7f0a4931;
        public static int nb_proceed_button_tv = 0x7f0a4932;
        public static int netbanking_list = 0x7f0a4937;
        public static int offer_text_subvalue = 0x7f0a493c;
        public static int order_amount_tv = 0x7f0a493e;
        public static int order_amount_value = 0x7f0a493f;
        public static int order_netamount_tv = 0x7f0a4940;
        public static int order_netamount_value = 0x7f0a4941;
        public static int payment_toolbar = 0x7f0a4943;
        public static int pe_progress_imv = 0x7f0a4946;
        public static int pe_shimmer_view = 0x7f0a4947;
        public static int pe_upi_progress_bar = 0x7f0a4948;
        public static int pesdk_lottie_anim_view = 0x7f0a494b;
        public static int progressbar = 0x7f0a4953;
        public static int recyclerView = 0x7f0a4954;
        public static int redeem_parent_layout_rl = 0x7f0a4955;
        public static int row_cart_summary_layout_credit = 0x7f0a495a;
        public static int row_cart_summary_tv_actual = 0x7f0a495e;
        public static int row_cart_summary_tv_credit = 0x7f0a4962;
        public static int row_offer_tv_bank_logo = 0x7f0a496a;
        public static int row_payment_summary_layout_bankOffer = 0x7f0a4979;
        public static int row_payment_summary_layout_loyalty = 0x7f0a497a;
        public static int row_payment_summary_tv_bankOffer = 0x7f0a497b;
        public static int row_payment_summary_tv_loyalty = 0x7f0a497c;
        public static int row_payment_title_row = 0x7f0a497d;
        public static int select_netbanking_layout = 0x7f0a4981;
        public static int setting_list = 0x7f0a4982;
        public static int settings_apply = 0x7f0a4983;
        public static int slow_internet = 0x7f0a4984;
        public static int slow_internet_text = 0x7f0a4985;
        public static int tvDetailsOne = 0x7f0a498c;
        public static int tvDetailsTwo = 0x7f0a498d;
        public static int tvNewTagOne = 0x7f0a498e;
        public static int tvNewTagTwo = 0x7f0a498f;
        public static int tvWalletAmountOne = 0x7f0a4990;
        public static int tvWalletAmountTwo = 0x7f0a4991;
        public static int tvWalletBalanceOne = 0x7f0a4992;
        public static int tvWalletBalanceTwo = 0x7f0a4993;
        public static int tvWalletNameOne = 0x7f0a4994;
        public static int tvWalletNameTwo = 0x7f0a4995;
        public static int view_order_summary = 0x7f0a4996;
        public static int view_order_summary_lbl = 0x7f0a4997;
        public static int row_cc_divider = 0x7f0a6500;
        public static int row_ccitemhelp_alert = 0x7f0a6501;
        public static int row_ccitemhelp_alert_tv_content = 0x7f0a6502;
        public static int row_ccitemhelp_alert_tv_subtitle = 0x7f0a6503;
        public static int row_ccitemhelp_alert_tv_title = 0x7f0a6504;
    }

    public static final class integer {
        public static int notification_anim_delay = 0x7f0b5600;
        public static int notification_anim_delay_accesibility = 0x7f0b5601;
        public static int notification_anim_post_release_delay = 0x7f0b5602;
        public static int notification_anim_post_release_delay_accesibility = 0x7f0b5603;
        public static int pdp_promotion_one_line_text_limit = 0x7f0b5604;
    }

    public static final class layout {
        public static int activity_onboarding_info = 0x7f0d5500;
        public static int feedback_rating_snackbar = 0x7f0d5501;
        public static int new_notification_list_item               = 0x7f0d03b2;
        public static int new_offers_popup_fragment                = 0x7f0d03b3;
        public static int new_payment_address_layout               = 0x7f0d03b4;
        public static int new_payment_screen_order_summary         = 0x7f0d03b5;
        public static int new_pdp_color_rv                         = 0x7f0d03b6;
        public static int new_pdp_edd_layout                       = 0x7f0d03b7;
        public static int new_pdp_footer_layout                    = 0x7f0d03b8;
        public static int new_pdp_footer_layout_mini               = 0x7f0d03b9;
        public static int new_pdp_layout                           = 0x7f0d03ba;
        public static int new_pdp_layout_mini                      = 0x7f0d03bb;
        public static int new_pdp_main_product_img                 = 0x7f0d03bc;
        public static int new_pdp_offer_rv_layout                  = 0x7f0d03bd;
        public static int new_pdp_oos_color_rv                     = 0x7f0d03be;
        public static int new_pdp_pincode_layout                   = 0x7f0d03bf;
        public static int new_pdp_rv_image_row                     = 0x7f0d03c0;
        public static int new_pdp_shimmer_layout                   = 0x7f0d03c1;
        public static int new_plp_layout                           = 0x7f0d03c2;
        public static int new_plp_size_list                        = 0x7f0d03c3;
        public static int new_product_detail_card                  = 0x7f0d03c4;
        public static int new_product_more_information_card        = 0x7f0d03c5;
        public static int new_refund_return_tool_bar_layout        = 0x7f0d03c6;
        public static int new_return_exchange_items_main           = 0x7f0d03c7;
        public static int new_row_feedback_categories_list         = 0x7f0d03c8;
        public static int new_row_myaccount_list                   = 0x7f0d03c9;
        public static int new_row_pdp_color                        = 0x7f0d03ca;
        public static int new_row_pdp_header                       = 0x7f0d03cb;
        public static int new_row_pdp_mandatory_disclosure         = 0x7f0d03cc;
        public static int new_row_pdp_return                       = 0x7f0d03cd;
        public static int new_row_pdp_rv                           = 0x7f0d03ce;
        public static int new_row_pdp_shopthelook                  = 0x7f0d03cf;
        public static int new_row_pdp_shopthelook_overlay          = 0x7f0d03d0;
        public static int new_row_pdp_size                         = 0x7f0d03d1;
        public static int new_row_product_detail                   = 0x7f0d03d2;
        public static int new_row_rv                               = 0x7f0d03d3;
        public static int new_row_shop_the_look                    = 0x7f0d03d4;
        public static int new_row_similar_to_pdp                   = 0x7f0d03d5;
        public static int new_row_similar_to_title                 = 0x7f0d03d6;
        public static int new_similar_product_list_layout_horizontal_row = 0x7f0d03d7;
        public static int new_similar_product_list_layout_row      = 0x7f0d03d8;
        public static int new_static_link_main_layout              = 0x7f0d03d9;
        public static int new_view_edit_email                      = 0x7f0d03da;
        public static int new_view_edit_mobile_otp                 = 0x7f0d03db;
        public static int new_view_edit_pwd                        = 0x7f0d03dc;
        public static int new_view_pdp_product_detail              = 0x7f0d03dd;
        public static int new_view_update_profile_otp              = 0x7f0d03de;
        public static int no_order_layout_revamp                   = 0x7f0d03df;
        public static int no_similar_product_found_layout          = 0x7f0d03e0;
        public static int notification_list_item                   = 0x7f0d03e3;
        public static int notification_menu_item                   = 0x7f0d03e6;
        public static int od_review_item                           = 0x7f0d03f2;
        public static int offer_bottom_sheet                       = 0x7f0d03f3;
        public static int offer_popup_item                         = 0x7f0d03f4;
        public static int offer_timer                              = 0x7f0d03f5;
        public static int offer_timer_revamp                       = 0x7f0d03f6;
        public static int offers_btmsheet_layout                   = 0x7f0d03f7;
        public static int offers_merge_coupon_item                 = 0x7f0d03f8;
        public static int offers_popup_layout                      = 0x7f0d03f9;
        public static int offers_row_luxe                          = 0x7f0d03fa;
        public static int offers_row_refresh                       = 0x7f0d03fb;
        public static int olp_home_carousel_layout                 = 0x7f0d03fc;
        public static int olp_home_layout                          = 0x7f0d03fd;
        public static int olp_home_page_shimmer_layout             = 0x7f0d03fe;
        public static int onboarding_popup                         = 0x7f0d03ff;
        public static int oos_dialog_layout                        = 0x7f0d0400;
        public static int oos_similar_shimmer_1                    = 0x7f0d0401;
        public static int oos_similar_shimmer_2                    = 0x7f0d0402;
        public static int order_conf_header_view_luxe              = 0x7f0d0403;
        public static int order_conf_header_view_revamp            = 0x7f0d0404;
        public static int order_confirm_assured_gifts_view         = 0x7f0d0405;
        public static int order_confirm_item_list                  = 0x7f0d0406;
        public static int order_confirm_ordersummary               = 0x7f0d0407;
        public static int order_confirm_product_list_luxe          = 0x7f0d0408;
        public static int order_confirm_product_list_revamp        = 0x7f0d0409;
        public static int order_confirm_rating_view                = 0x7f0d040a;
        public static int order_confirm_summary_view               = 0x7f0d040b;
        public static int order_confirm_whathappensnext            = 0x7f0d040c;
        public static int order_confirm_whathappensnext_view       = 0x7f0d040d;
        public static int order_deliv_address_revamp               = 0x7f0d040e;
        public static int order_delivery_address_luxe              = 0x7f0d040f;
        public static int order_details_ratings_expanded_view      = 0x7f0d0410;
        public static int order_list_collapse_info_view            = 0x7f0d0411;
        public static int order_list_expand_info_view              = 0x7f0d0412;
        public static int order_list_row                           = 0x7f0d0413;
        public static int order_refund_break_up_layout             = 0x7f0d0414;
        public static int order_shopping_rating_luxe               = 0x7f0d0415;
        public static int order_shopping_rating_revamp             = 0x7f0d0416;
        public static int order_summary_compose_layout             = 0x7f0d0417;
        public static int order_summary_earnpoints_layout_luxe     = 0x7f0d0418;
        public static int order_summary_earnpoints_layout_revamp   = 0x7f0d0419;
        public static int order_summary_list_layout                = 0x7f0d041a;
        public static int order_summary_main_layout                = 0x7f0d041b;
        public static int otp_detecting_layout                     = 0x7f0d041c;
        public static int packet_id_view                           = 0x7f0d041d;
        public static int page_error_home_page                     = 0x7f0d041e;
        public static int partial_search_row_layout                = 0x7f0d041f;
        public static int pausable_progress                        = 0x7f0d0420;
        public static int payment_accessibility_bottom_sheet       = 0x7f0d0421;
        public static int payment_failed_whathappensnext           = 0x7f0d0422;
        public static int payment_offer_callout                    = 0x7f0d0423;
        public static int payment_option_holder_layout             = 0x7f0d0424;
        public static int payment_outage_view                      = 0x7f0d0425;
        public static int payment_outage_view_luxe                 = 0x7f0d0426;
        public static int payment_outage_view_new                  = 0x7f0d0427;
        public static int pdp_bank_offer_shimmer                   = 0x7f0d0428;
        public static int pdp_bank_offers_layout                   = 0x7f0d0429;
        public static int pdp_bank_offers_popup_layout             = 0x7f0d042a;
        public static int pdp_bottom_link_url_row                  = 0x7f0d042b;
        public static int pdp_bottom_links                         = 0x7f0d042c;
        public static int pdp_brand_desc                           = 0x7f0d042d;
        public static int pdp_carousel_assured_gift_widget         = 0x7f0d042e;
        public static int pdp_carousel_referral_widget             = 0x7f0d042f;
        public static int pdp_color_view_luxe                      = 0x7f0d0430;
        public static int pdp_discover_brands_parent               = 0x7f0d0431;
        public static int pdp_freebie_item                         = 0x7f0d0432;
        public static int pdp_freebie_product_item                 = 0x7f0d0433;
        public static int pdp_know_the_product_card                = 0x7f0d0434;
        public static int pdp_kyp_empty_space_card                 = 0x7f0d0435;
        public static int pdp_luxe_size_selection_container_layout = 0x7f0d0436;
        public static int pdp_main_product_img                     = 0x7f0d0437;
        public static int pdp_offer_item_layout                    = 0x7f0d0438;
        public static int pdp_offer_row                            = 0x7f0d0439;
        public static int pdp_offer_row_mini                       = 0x7f0d043a;
        public static int pdp_offer_rv_layout                      = 0x7f0d043b;
        public static int pdp_offers_layout                        = 0x7f0d043c;
        public static int pdp_price_brand_layout                   = 0x7f0d043d;
        public static int pdp_price_brand_layout_luxe              = 0x7f0d043e;
        public static int pdp_price_detail_layout                  = 0x7f0d043f;
        public static int pdp_price_error_layout                   = 0x7f0d0440;
        public static int pdp_price_reveal_widget                  = 0x7f0d0441;
        public static int pdp_rating_review_parent                 = 0x7f0d0442;
        public static int pdp_rotating_banner_progress_bar         = 0x7f0d0443;
        public static int pdp_size_chart_pager                     = 0x7f0d0444;
        public static int pdp_size_web_view                        = 0x7f0d0445;
        public static int pdp_spot_light_contanier                 = 0x7f0d0446;
        public static int pdp_spot_light_layout                    = 0x7f0d0447;
        public static int pdp_styling_post_parent                  = 0x7f0d0448;
        public static int pdp_stylish_carousel_layout              = 0x7f0d0449;
        public static int pe_dialog_error                          = 0x7f0d044a;
        public static int pesdk_activity_terms_condition           = 0x7f0d044b;
        public static int pesdk_activity_webview                   = 0x7f0d044c;
        public static int pesdk_cod_captcha_dialog                 = 0x7f0d044d;
        public static int pesdk_cod_dialog                         = 0x7f0d044e;
        public static int pesdk_dialog_cancel_transaction          = 0x7f0d044f;
        public static int pesdk_dialog_cvv_info                    = 0x7f0d0450;
        public static int pesdk_dialog_delete_card                 = 0x7f0d0451;
        public static int pesdk_dialog_error                       = 0x7f0d0452;
        public static int pesdk_dialog_internal_wallet             = 0x7f0d0453;
        public static int pesdk_dialog_internal_wallet_desc        = 0x7f0d0454;
        public static int pesdk_emi_fragment                       = 0x7f0d0455;
        public static int pesdk_emi_row                            = 0x7f0d0456;
        public static int pesdk_fragment_add_card                  = 0x7f0d0457;
        public static int pesdk_fragment_web                       = 0x7f0d0458;
        public static int pesdk_frgment_saved_card                 = 0x7f0d0459;
        public static int pesdk_internal_wallet_failure_layout     = 0x7f0d045a;
        public static int pesdk_internal_wallet_gift_redemption_layout = 0x7f0d045b;
        public static int pesdk_internal_wallet_gift_redemption_luxe_layout = 0x7f0d045c;
        public static int pesdk_internal_wallet_loading            = 0x7f0d045d;
        public static int pesdk_internal_wallet_paynow_btn         = 0x7f0d045e;
        public static int pesdk_internal_wallet_success_layout     = 0x7f0d045f;
        public static int pesdk_internal_wallet_verify_otp         = 0x7f0d0460;
        public static int pesdk_internal_wallet_zero_balance       = 0x7f0d0461;
        public static int pesdk_layout_bottom_msg                  = 0x7f0d0462;
        public static int pesdk_layout_instant_disc                = 0x7f0d0463;
        public static int pesdk_layout_trustmarker                 = 0x7f0d0464;
        public static int pesdk_list_row_offer                     = 0x7f0d0465;
        public static int pesdk_list_row_payment_wallet            = 0x7f0d0466;
        public static int pesdk_list_row_upi                       = 0x7f0d0467;
        public static int pesdk_lux_activity_terms_condition       = 0x7f0d0468;
        public static int pesdk_lux_activity_upi_status            = 0x7f0d0469;
        public static int pesdk_lux_activity_webview               = 0x7f0d046a;
        public static int pesdk_lux_cod_captcha_dialog             = 0x7f0d046b;
        public static int pesdk_lux_dialog_cancel_transaction      = 0x7f0d046c;
        public static int pesdk_lux_dialog_cod                     = 0x7f0d046d;
        public static int pesdk_lux_dialog_cvv_info                = 0x7f0d046e;
        public static int pesdk_lux_dialog_delete_card             = 0x7f0d046f;
        public static int pesdk_lux_dialog_error                   = 0x7f0d0470;
        public static int pesdk_lux_dialog_internal_wallet         = 0x7f0d0471;
        public static int pesdk_lux_fragment_add_card              = 0x7f0d0472;
        public static int pesdk_lux_layout_bottom_msg              = 0x7f0d0473;
        public static int pesdk_lux_layout_trustmarker             = 0x7f0d0474;
        public static int pesdk_lux_list_row_offer                 = 0x7f0d0475;
        public static int pesdk_lux_list_row_payment_wallet        = 0x7f0d0476;
        public static int pesdk_lux_list_row_upi                   = 0x7f0d0477;
        public static int pesdk_lux_mobile_otp_bottom_sheet        = 0x7f0d0478;
        public static int pesdk_lux_netbanking_fragment            = 0x7f0d0479;
        public static int pesdk_lux_netbanking_row                 = 0x7f0d047a;
        public static int pesdk_lux_payment_offer_bottom_view      = 0x7f0d047b;
        public static int pesdk_lux_row_big_space                  = 0x7f0d047c;
        public static int pesdk_lux_row_card_detail                = 0x7f0d047d;
        public static int pesdk_lux_row_cards                      = 0x7f0d047e;
        public static int pesdk_lux_row_divider                    = 0x7f0d047f;
        public static int pesdk_lux_row_netbanking                 = 0x7f0d0480;
        public static int pesdk_lux_row_offer                      = 0x7f0d0481;
        public static int pesdk_lux_row_payment_cod                = 0x7f0d0482;
        public static int pesdk_lux_row_payment_mop_upi            = 0x7f0d0483;
        public static int pesdk_lux_row_payment_tc                 = 0x7f0d0484;
        public static int pesdk_lux_row_payment_upi                = 0x7f0d0485;
        public static int pesdk_lux_row_payment_wallet             = 0x7f0d0486;
        public static int pesdk_lux_row_space                      = 0x7f0d0487;
        public static int pesdk_lux_row_title                      = 0x7f0d0488;
        public static int pesdk_lux_saved_card                     = 0x7f0d0489;
        public static int pesdk_lux_view_add_card                  = 0x7f0d048a;
        public static int pesdk_lux_view_add_card_lr               = 0x7f0d048b;
        public static int pesdk_lux_view_enter_mobile_number       = 0x7f0d048c;
        public static int pesdk_lux_view_enter_otp                 = 0x7f0d048d;
        public static int pesdk_lux_view_loyalty_point             = 0x7f0d048e;
        public static int pesdk_lux_view_netbanking_bank           = 0x7f0d048f;
        public static int pesdk_luxe_emi_fragment                  = 0x7f0d0490;
        public static int pesdk_luxe_emi_row                       = 0x7f0d0491;
        public static int pesdk_luxe_internal_wallet_failure_layout= 0x7f0d0492;
        public static int pesdk_luxe_internal_wallet_loading       = 0x7f0d0493;
        public static int pesdk_luxe_internal_wallet_paynow_btn    = 0x7f0d0494;
        public static int pesdk_luxe_internal_wallet_success_layout= 0x7f0d0495;
        public static int pesdk_luxe_internal_wallet_verify_otp    = 0x7f0d0496;
        public static int pesdk_luxe_internal_wallet_zero_balance  = 0x7f0d0497;
        public static int pesdk_luxe_row_emi                       = 0x7f0d0498;
        public static int pesdk_mobile_otp_bottom_sheet            = 0x7f0d0499;
        public static int pesdk_netbanking_fragment                = 0x7f0d049a;
        public static int pesdk_netbanking_row                     = 0x7f0d049b;
        public static int pesdk_payment_offer_bottom_view          = 0x7f0d049c;
        public static int pesdk_rbi_guideline                      = 0x7f0d049d;
        public static int pesdk_rbi_guideline_lux                  = 0x7f0d049e;
        public static int pesdk_row_big_space                      = 0x7f0d049f;
        public static int pesdk_row_card_detail                    = 0x7f0d04a0;
        public static int pesdk_row_cards                          = 0x7f0d04a1;
        public static int pesdk_row_divider                        = 0x7f0d04a2;
        public static int pesdk_row_emi                            = 0x7f0d04a3;
        public static int pesdk_row_netbanking                     = 0x7f0d04a4;
        public static int pesdk_row_offer                          = 0x7f0d04a5;
        public static int pesdk_row_payment_cod                    = 0x7f0d04a6;
        public static int pesdk_row_payment_mop_upi                = 0x7f0d04a7;
        public static int pesdk_row_payment_tc                     = 0x7f0d04a8;
        public static int pesdk_row_payment_upi                    = 0x7f0d04a9;
        public static int pesdk_row_payment_wallet                 = 0x7f0d04aa;
        public static int pesdk_row_space                          = 0x7f0d04ab;
        public static int pesdk_row_title                          = 0x7f0d04ac;
        public static int pesdk_saved_card                         = 0x7f0d04ad;
        public static int pesdk_toolbar                            = 0x7f0d04ae;
        public static int pesdk_view_add_card                      = 0x7f0d04af;
        public static int pesdk_view_add_card_lr                   = 0x7f0d04b0;
        public static int pesdk_view_enter_mobile_number           = 0x7f0d04b1;
        public static int pesdk_view_enter_otp                     = 0x7f0d04b2;
        public static int pesdk_view_loyalty_point                 = 0x7f0d04b3;
        public static int pesdk_view_netbanking_bank               = 0x7f0d04b4;
        public static int pesdk_view_toolbar                       = 0x7f0d04b5;
        public static int plp_auto_correct_row_view                = 0x7f0d04b6;
        public static int plp_banner_row_layout                    = 0x7f0d04b7;
        public static int plp_brand_desc_row_view                  = 0x7f0d04b8;
        public static int plp_category_filter_layout               = 0x7f0d04b9;
        public static int plp_filter_layout                        = 0x7f0d04ba;
        public static int plp_filter_list_recycler_view            = 0x7f0d04bb;
        public static int plp_filter_list_recycler_view_sale       = 0x7f0d04bc;
        public static int plp_filter_nudge                         = 0x7f0d04bd;
        public static int plp_footer_row_view                      = 0x7f0d04be;
        public static int plp_multi_image_row                      = 0x7f0d04bf;
        public static int plp_new_user_banner                      = 0x7f0d04c0;
        public static int plp_product_multi_image_row_view         = 0x7f0d04c1;
        public static int plp_product_row_even                     = 0x7f0d04c2;
        public static int plp_product_row_odd                      = 0x7f0d04c3;
        public static int plp_product_row_view                     = 0x7f0d04c4;
        public static int plp_recycler_view                        = 0x7f0d04c5;
        public static int plp_recycler_view_sale                   = 0x7f0d04c6;
        public static int plp_search_header                        = 0x7f0d04c7;
        public static int plp_shimmer_item_view                    = 0x7f0d04c8;
        public static int plp_shimmer_layout                       = 0x7f0d04c9;
        public static int plp_size                                 = 0x7f0d04ca;
        public static int plp_sort_layout                          = 0x7f0d04cb;
        public static int plp_sort_row_view                        = 0x7f0d04cc;
        public static int plp_visual_filter_row_view               = 0x7f0d04cd;
        public static int price_facet_value_range_bottomsheet_view = 0x7f0d04de;
        public static int price_facet_value_range_row_view         = 0x7f0d04df;
        public static int product_details_oos_other_colours        = 0x7f0d04e1;
        public static int product_list_shimmer_item                = 0x7f0d04e5;
        public static int product_list_shimmer_view                = 0x7f0d04e6;
        public static int product_shimmer                          = 0x7f0d04e7;
        public static int product_size_layout                      = 0x7f0d04e8;
        public static int product_zoom_layout                      = 0x7f0d04e9;
        public static int productlistfooter                        = 0x7f0d04ea;
        public static int progress_view_layout                     = 0x7f0d04ec;
        public static int quickview_cart_toolbar_luxe              = 0x7f0d04ed;
        public static int quickview_list_item                      = 0x7f0d04ee;
        public static int quickview_list_item_luxe                 = 0x7f0d04ef;
        public static int quickview_list_item_refresh              = 0x7f0d04f0;
        public static int quickview_list_item_row                  = 0x7f0d04f1;
        public static int quickview_list_item_row_luxe             = 0x7f0d04f2;
        public static int quickview_list_item_row_refresh          = 0x7f0d04f3;
        public static int rating_item_feedback_unrated             = 0x7f0d04f5;
        public static int rating_widget_view                       = 0x7f0d04f6;
        public static int re_enter_bank_account_details_layout     = 0x7f0d04f7;
        public static int redirect_progress_view_layout            = 0x7f0d04f8;
        public static int referee_widget_layout                    = 0x7f0d04f9;
        public static int referral_divider                         = 0x7f0d04fa;
        public static int referral_shimmer                         = 0x7f0d04fb;
        public static int referral_shimmer_sub_layout_1            = 0x7f0d04fc;
        public static int referral_shimmer_sub_layout_2            = 0x7f0d04fd;
        public static int referral_shimmer_sub_layout_3            = 0x7f0d04fe;
        public static int referral_snackbar                        = 0x7f0d04ff;
        public static int referral_widget                          = 0x7f0d0500;
        public static int refresh_exchange_return_controller_bottomlist_row_new = 0x7f0d0501;
        public static int refresh_exchange_return_controller_list_row_new = 0x7f0d0502;
        public static int refund_attempt_tv                        = 0x7f0d0503;
        public static int refund_bankdetails_layout                = 0x7f0d0504;
        public static int return_exchange_reason_layout_revamp     = 0x7f0d0505;
        public static int return_form_bottom_sheet                 = 0x7f0d0506;
        public static int return_fragment_layout_revamp            = 0x7f0d0507;
        public static int return_order_delivery_address            = 0x7f0d0508;
        public static int return_order_details                     = 0x7f0d0509;
        public static int return_refund_amount_section             = 0x7f0d050a;
        public static int return_refund_new_return_creation        = 0x7f0d050b;
        public static int return_refund_next_steps                 = 0x7f0d050c;
        public static int return_refund_not_yet_shipped_info       = 0x7f0d050d;
        public static int return_refund_reason_section             = 0x7f0d050e;
        public static int return_refund_row_od_address             = 0x7f0d050f;
        public static int return_refund_row_self_ship_address      = 0x7f0d0510;
        public static int return_refund_top_ptoducts               = 0x7f0d0511;
        public static int return_refund_tracker_main_layout        = 0x7f0d0512;
        public static int return_refund_tracker_row_with_substatus = 0x7f0d0513;
        public static int return_refund_tracker_row_without_subtatus = 0x7f0d0514;
        public static int return_refund_view_product_current_order_view = 0x7f0d0515;
        public static int return_refund_view_roginal_order         = 0x7f0d0516;
        public static int return_refund_window_closed              = 0x7f0d0517;
        public static int returns_summary_list_footer              = 0x7f0d0518;
        public static int returns_summary_list_layout              = 0x7f0d0519;
        public static int review_image_bottom_sheet                = 0x7f0d051a;
        public static int review_image_row                         = 0x7f0d051b;
        public static int reviews_image_add_item                   = 0x7f0d051c;
        public static int reviews_images_list_item                 = 0x7f0d051d;
        public static int rotating_banner_progress_bar             = 0x7f0d051e;
        public static int row_ac_nt                                = 0x7f0d051f;
        public static int row_ac_recent_activity                   = 0x7f0d0520;
        public static int row_ac_t                                 = 0x7f0d0521;
        public static int row_ac_t_nt                              = 0x7f0d0522;
        public static int row_active_divider                       = 0x7f0d0523;
        public static int row_active_points                        = 0x7f0d0524;
        public static int row_address                              = 0x7f0d0525;
        public static int row_address_list                         = 0x7f0d0526;
        public static int row_ajio_gwp_bottom_sheet                = 0x7f0d0527;
        public static int row_ajio_gwp_bottom_sheet_luxe           = 0x7f0d0528;
        public static int row_aw_ajio_cash                         = 0x7f0d0529;
        public static int row_aw_ajio_gift_amount_card             = 0x7f0d052a;
        public static int row_aw_ajio_gift_balance_bottom_sheet    = 0x7f0d052b;
        public static int row_aw_ajio_gift_bottom_sheet            = 0x7f0d052c;
        public static int row_aw_ajio_gift_bottom_sheet_luxe       = 0x7f0d052d;
        public static int row_aw_ajio_gift_card                    = 0x7f0d052e;
        public static int row_aw_ajio_gift_success_bottom_sheet    = 0x7f0d052f;
        public static int row_aw_cash_info                         = 0x7f0d0530;
        public static int row_aw_cash_info_account_page            = 0x7f0d0531;
        public static int row_aw_divider                           = 0x7f0d0532;
        public static int row_bulleted_list                        = 0x7f0d0533;
        public static int row_callme_spinner                       = 0x7f0d0534;
        public static int row_callme_spinner_refresh               = 0x7f0d0535;
        public static int row_cart_banner_luxe                     = 0x7f0d0536;
        public static int row_cart_banner_refresh                  = 0x7f0d0537;
        public static int row_cart_coupon_luxe                     = 0x7f0d0538;
        public static int row_cart_coupon_nudge_layout             = 0x7f0d0539;
        public static int row_cart_coupon_refresh                  = 0x7f0d053a;
        public static int row_cart_delivery_address                = 0x7f0d053b;
        public static int row_cart_delivery_address_luxe           = 0x7f0d053c;
        public static int row_cart_fixed_size_luxe                 = 0x7f0d053d;
        public static int row_cart_fixed_size_refresh              = 0x7f0d053e;
        public static int row_cart_footer_luxe                     = 0x7f0d053f;
        public static int row_cart_footer_refresh                  = 0x7f0d0540;
        public static int row_cart_pricedrop_luxe                  = 0x7f0d0541;
        public static int row_cart_pricedrop_refresh               = 0x7f0d0542;
        public static int row_cart_product_luxe                    = 0x7f0d0543;
        public static int row_cart_product_refresh                 = 0x7f0d0544;
        public static int row_cart_quality_assured                 = 0x7f0d0545;
        public static int row_cart_quality_assured_luxe            = 0x7f0d0546;
        public static int row_cart_return_exchange_policy_layout   = 0x7f0d0547;
        public static int row_cart_return_exchange_policy_layout_luxe = 0x7f0d0548;
        public static int row_cart_summary_luxe                    = 0x7f0d0549;
        public static int row_cart_summary_refresh                 = 0x7f0d054a;
        public static int row_cart_variable_size_luxe              = 0x7f0d054b;
        public static int row_cart_variable_size_refresh           = 0x7f0d054c;
        public static int row_cashpoint_summary_luxe               = 0x7f0d054d;
        public static int row_cashpoint_summary_refresh            = 0x7f0d054e;
        public static int row_category                             = 0x7f0d054f;
        public static int row_category_exp_group                   = 0x7f0d0550;
        public static int row_category_facet                       = 0x7f0d0551;
        public static int row_category_l1                          = 0x7f0d0552;
        public static int row_cc_attachment_refresh                = 0x7f0d0553;
        public static int row_cc_complaint_detail_refresh          = 0x7f0d0554;
        public static int row_cc_complaint_refresh                 = 0x7f0d0555;
        public static int ac_nt_tab_layout = 0x7f0d0556;
        public static int ac_space = 0x7f0d0557;
        public static int ac_t_tab_layout = 0x7f0d0558;
        public static int acash_dialog = 0x7f0d0559;
        public static int activity_address_list = 0x7f0d055a;
        public static int activity_ajio_cash = 0x7f0d055b;
        public static int activity_ajio_cash_new = 0x7f0d055c;
        public static int activity_balance_info = 0x7f0d055d;
        public static int activity_category_detail = 0x7f0d055e;
        public static int activity_cc_anim = 0x7f0d055f;
        public static int activity_cc_callme = 0x7f0d0560;
        public static int activity_cc_callme_refresh = 0x7f0d0561;
        public static int activity_ccfaq = 0x7f0d0562;
        public static int activity_ccfaq_refresh = 0x7f0d0563;
        public static int activity_ccitem_detail = 0x7f0d0564;
        public static int activity_ccitem_detail_refresh = 0x7f0d0565;
        public static int activity_ccitemhelp = 0x7f0d0566;
        public static int activity_ccitemhelp_refresh = 0x7f0d0567;
        public static int activity_ccorder_tracking = 0x7f0d0568;
        public static int activity_ccselect_order = 0x7f0d0569;
        public static int activity_closet_add_to_bag = 0x7f0d056a;
        public static int activity_config_edit = 0x7f0d056b;
        public static int activity_coupon = 0x7f0d056c;
        public static int activity_coupon_list = 0x7f0d056d;
        public static int activity_coupon_list_luxe = 0x7f0d056e;
        public static int activity_coupon_list_refresh = 0x7f0d056f;
        public static int activity_create_my_account = 0x7f0d0570;
        public static int activity_credit_activity = 0x7f0d0571;
        public static int activity_exchange_return_controller_list = 0x7f0d0572;
        public static int activity_find_store = 0x7f0d0573;
        public static int activity_find_store_lux = 0x7f0d0574;
        public static int activity_find_store_revamp = 0x7f0d0575;
        public static int activity_flash_sale_base = 0x7f0d0576;
        public static int activity_game = 0x7f0d0577;
        public static int activity_my_accounts_external_links = 0x7f0d0578;
        public static int activity_new_ajio_story = 0x7f0d0579;
        public static int activity_new_login = 0x7f0d057a;
        public static int activity_order_confirmation = 0x7f0d057b;
        public static int activity_product_detail = 0x7f0d057c;
        public static int activity_reset_password = 0x7f0d057d;
        public static int activity_returns_summary = 0x7f0d057e;
        public static int activity_shared_with_me = 0x7f0d057f;
        public static int activity_size_guide = 0x7f0d0580;
        public static int activity_splashscreen = 0x7f0d0581;
        public static int activity_terms_and_conditions = 0x7f0d0582;
        public static int activity_zoom = 0x7f0d0583;
        public static int address_layout = 0x7f0d0584;
        public static int ajio_cash_detail_listitem_row = 0x7f0d0585;
        public static int ajio_coupon_gift_card = 0x7f0d0586;
        public static int ajio_coupon_gift_card_luxe = 0x7f0d0587;
        public static int ajio_expandable_list_group = 0x7f0d0588;
        public static int ajio_expandable_list_item = 0x7f0d0589;
        public static int ajio_payment_terms_layout = 0x7f0d058a;
        public static int ajio_pe_shimmer_layout = 0x7f0d058b;
        public static int ajio_point_custom_tab = 0x7f0d058c;
        public static int ajio_promotion_view_child_layout = 0x7f0d058d;
        public static int ajio_promotion_view_layout = 0x7f0d058e;
        public static int ajio_wallet_divider = 0x7f0d058f;
        public static int applied_filter_size_exceed_layout = 0x7f0d0590;
        public static int applied_filters_clear_layout = 0x7f0d0591;
        public static int bank_offer_popup_row = 0x7f0d0592;
        public static int bank_offer_row = 0x7f0d0593;
        public static int banner_carousel_item = 0x7f0d0594;
        public static int banner_image_flash_sale = 0x7f0d0595;
        public static int border_view = 0x7f0d0596;
        public static int bottom_sheet_rating_old = 0x7f0d0597;
        public static int brand_desc_bottom_sheet_view = 0x7f0d0598;
        public static int brand_facet_value_title_row_view = 0x7f0d0599;
        public static int brand_facet_value_view = 0x7f0d059a;
        public static int brand_filter_header = 0x7f0d059b;
        public static int brand_landing_layout = 0x7f0d059c;
        public static int brandlanding_section3_rotating_comp_item = 0x7f0d059d;
        public static int brandlanding_section4_collection_container_list_item = 0x7f0d059e;
        public static int bundle_selected_items_layout = 0x7f0d059f;
        public static int bundleoffer_list_footer = 0x7f0d05a0;
        public static int bundleoffers_list_layout_row_headerview = 0x7f0d05a1;
        public static int bundleoffers_list_layout_row_itemview = 0x7f0d05a2;
        public static int call_me_lang_row_view = 0x7f0d05a3;
        public static int cancel_reason_spinner_layout = 0x7f0d05a4;
        public static int cancel_request_bottom_sheet = 0x7f0d05a5;
        public static int capsule_fragment_layout = 0x7f0d05a6;
        public static int capsule_item_view = 0x7f0d05a7;
        public static int capsule_main_fragment_layout = 0x7f0d05a8;
        public static int capsule_product_list_layout_row_gridview = 0x7f0d05a9;
        public static int cart_assured_gift_items_holder = 0x7f0d05aa;
        public static int cart_assured_gift_product_item = 0x7f0d05ab;
        public static int cart_assured_gifts = 0x7f0d05ac;
        public static int cart_gift_with_products_row = 0x7f0d05ad;
        public static int cart_gift_with_products_row_luxe = 0x7f0d05ae;
        public static int cart_gwp_combo_items_holder = 0x7f0d05af;
        public static int cart_gwp_items_holder = 0x7f0d05b0;
        public static int cart_gwp_items_holder_luxe = 0x7f0d05b1;
        public static int cart_inventory_oos_luxe = 0x7f0d05b2;
        public static int cart_inventory_oos_new_luxe = 0x7f0d05b3;
        public static int cart_inventory_oos_new_refresh = 0x7f0d05b4;
        public static int cart_inventory_oos_new_row_luxe = 0x7f0d05b5;
        public static int cart_inventory_oos_new_similar_row = 0x7f0d05b6;
        public static int cart_inventory_oos_refresh = 0x7f0d05b7;
        public static int cart_inventory_oos_row = 0x7f0d05b8;
        public static int cart_inventory_oos_similar_oos_items_not_present = 0x7f0d05b9;
        public static int cart_inventory_oos_similar_oos_items_present = 0x7f0d05ba;
        public static int cart_list_footer_view = 0x7f0d05bb;
        public static int cart_list_fragment_layout = 0x7f0d05bc;
        public static int cart_list_header_view = 0x7f0d05bd;
        public static int cart_menu_item_layout = 0x7f0d05be;
        public static int cart_no_view_refresh = 0x7f0d05bf;
        public static int cart_remove_all_bottom_sheet = 0x7f0d05c0;
        public static int cart_remove_all_bottom_sheet_luxe = 0x7f0d05c1;
        public static int cart_row = 0x7f0d05c2;
        public static int cart_savings = 0x7f0d05c3;
        public static int cart_wishlist = 0x7f0d05c4;
        public static int categories_header = 0x7f0d05c5;
        public static int category_detail = 0x7f0d05c6;
        public static int category_detail_view_default = 0x7f0d05c7;
        public static int category_detail_view_one = 0x7f0d05c8;
        public static int category_detail_view_two = 0x7f0d05c9;
        public static int category_expandable_list = 0x7f0d05ca;
        public static int category_facet_row_view = 0x7f0d05cb;
        public static int category_icon = 0x7f0d05cc;
        public static int category_icon_adapter = 0x7f0d05cd;
        public static int checkout_contactdetail_lux = 0x7f0d05ce;
        public static int checkout_contactdetail_revamp = 0x7f0d05cf;
        public static int checkout_super_cash_view = 0x7f0d05d0;
        public static int clear_all_confirmation_bottomsheet_layout = 0x7f0d05d1;
        public static int closet_list_from_cart_layout = 0x7f0d05d2;
        public static int closet_load_more_view = 0x7f0d05d3;
        public static int cms_banner_view = 0x7f0d05d4;
        public static int cms_internal_layout = 0x7f0d05d5;
        public static int cms_myacc_data_setup_settings_dialog = 0x7f0d05d6;
        public static int cod_fee_ajio_layout = 0x7f0d05d7;
        public static int cod_fee_luxe_layout = 0x7f0d05d8;
        public static int collection_shimmer_layout = 0x7f0d05d9;
        public static int color_rectangle_item = 0x7f0d05da;
        public static int component_app_update = 0x7f0d05db;
        public static int component_order_recycler_view = 0x7f0d05dc;
        public static int component_recycler_view = 0x7f0d05dd;
        public static int component_rotating_image = 0x7f0d05de;
        public static int component_view = 0x7f0d05df;
        public static int component_view_ajio_story = 0x7f0d05e0;
        public static int component_view_four_image = 0x7f0d05e1;
        public static int component_view_one_image = 0x7f0d05e2;
        public static int component_view_rating = 0x7f0d05e3;
        public static int component_view_three_image = 0x7f0d05e4;
        public static int component_view_two_image = 0x7f0d05e5;
        public static int component_view_video = 0x7f0d05e6;
        public static int content_config_edit = 0x7f0d05e7;
        public static int content_notification_center = 0x7f0d05e8;
        public static int convenience_fee_desc_layout = 0x7f0d05e9;
        public static int convenience_fee_desc_layout_luxe = 0x7f0d05ea;
        public static int convenience_fee_info_bottom_sheet_layout = 0x7f0d05eb;
        public static int convenience_fee_info_bottom_sheet_layout_luxe = 0x7f0d05ec;
        public static int coupon_custom_tab = 0x7f0d05ed;
        public static int coupon_item_image_layout = 0x7f0d05ee;
        public static int coupon_item_image_layout_refresh = 0x7f0d05ef;
        public static int coupon_list_header_layout = 0x7f0d05f0;
        public static int coupon_list_header_layout_luxe = 0x7f0d05f1;
        public static int coupon_list_header_layout_refresh = 0x7f0d05f2;
        public static int coupon_list_invalid_header_layout_luxe = 0x7f0d05f3;
        public static int coupon_list_invalid_header_layout_refresh = 0x7f0d05f4;
        public static int coupon_list_item = 0x7f0d05f5;
        public static int coupon_list_item_luxe = 0x7f0d05f6;
        public static int coupon_list_item_refresh = 0x7f0d05f7;
        public static int coupon_separator_layout = 0x7f0d05f8;
        public static int coupon_separator_layout_luxe = 0x7f0d05f9;
        public static int coupon_separator_layout_refresh = 0x7f0d05fa;
        public static int coupons_list_segment_view = 0x7f0d05fb;
        public static int coupons_promotion_points_view = 0x7f0d05fc;
        public static int coupons_promotion_space_view = 0x7f0d05fd;
        public static int credit_activity_listitem_row = 0x7f0d05fe;
        public static int credit_list_footer = 0x7f0d05ff;
        public static int curated_product_widget_layout_pdp = 0x7f0d0600;
        public static int custom_revamp_toast = 0x7f0d0601;
        public static int custom_toast_layout = 0x7f0d0602;
        public static int custome_revamp_toast_large_padding = 0x7f0d0603;
        public static int customer_opinion_item = 0x7f0d0604;
        public static int customer_word_item = 0x7f0d0605;
        public static int delete_account_sucess_fragment = 0x7f0d0606;
        public static int delete_address_dialog = 0x7f0d0607;
        public static int delivery_list = 0x7f0d0608;
        public static int dialog_add_to_bag_size_chart = 0x7f0d0609;
        public static int dialog_ajio_cash = 0x7f0d060a;
        public static int dialog_app_update = 0x7f0d060b;
        public static int dialog_attachment_image = 0x7f0d060c;
        public static int dialog_cancel_item = 0x7f0d060d;
        public static int dialog_cancel_item_static = 0x7f0d060e;
        public static int dialog_cart_coupon = 0x7f0d060f;
        public static int dialog_cart_coupon_refresh = 0x7f0d0610;
        public static int dialog_cart_coupon_saving = 0x7f0d0611;
        public static int dialog_cart_price_error = 0x7f0d0612;
        public static int dialog_cartitem_limit_exceeded = 0x7f0d0613;
        public static int dialog_cc_attach = 0x7f0d0614;
        public static int dialog_cc_reopen_complaint = 0x7f0d0615;
        public static int dialog_closet_delete_refresh = 0x7f0d0616;
        public static int dialog_cod_message = 0x7f0d0617;
        public static int dialog_content_header = 0x7f0d0618;
        public static int dialog_coupons_warning_1 = 0x7f0d0619;
        public static int dialog_coupons_warning_2 = 0x7f0d061a;
        public static int dialog_dod_error = 0x7f0d061b;
        public static int dialog_dod_times_up = 0x7f0d061c;
        public static int dialog_gift_wrap = 0x7f0d061d;
        public static int dialog_location_perm = 0x7f0d061e;
        public static int dialog_location_perm_revamp = 0x7f0d061f;
        public static int dialog_login = 0x7f0d0620;
        public static int dialog_loyalty_point_status = 0x7f0d0621;
        public static int dialog_luxe_closet_delete = 0x7f0d0622;
        public static int dialog_min_max_price_layout = 0x7f0d0623;
        public static int dialog_no_address = 0x7f0d0624;
        public static int dialog_no_store = 0x7f0d0625;
        public static int dialog_no_store_lux = 0x7f0d0626;
        public static int dialog_order_detail_error = 0x7f0d0627;
        public static int dialog_order_refund_breakup = 0x7f0d0628;
        public static int dialog_order_summary = 0x7f0d0629;
        public static int dialog_order_summary_lux = 0x7f0d062a;
        public static int dialog_rating = 0x7f0d062b;
        public static int dialog_remove_cartitem = 0x7f0d062c;
        public static int dialog_shipping_add_to_closet = 0x7f0d062d;
        public static int dialog_shipping_edd_fail = 0x7f0d062e;
        public static int dialog_text = 0x7f0d062f;
        public static int dialog_textview_close_btn = 0x7f0d0630;
        public static int dialog_update_cartitem = 0x7f0d0631;
        public static int divider = 0x7f0d0632;
        public static int dod_bottom_sheet_pop_up_view = 0x7f0d0633;
        public static int dynamic_brand_landing_layout = 0x7f0d0634;
        public static int dynamic_landingpage_layout = 0x7f0d0635;
        public static int each_coupon_row = 0x7f0d0636;
        public static int edit_address_layout = 0x7f0d0637;
        public static int edit_dialog_layout = 0x7f0d0638;
        public static int emi_all_view = 0x7f0d0639;
        public static int emi_no_cost_view = 0x7f0d063a;
        public static int emptybag_closet_list_row = 0x7f0d063b;
        public static int epoxy_customer_photos_reviews = 0x7f0d063c;
        public static int exchange_fragment_layout = 0x7f0d063d;
        public static int exchange_fragment_product_layout = 0x7f0d063e;
        public static int exchange_od_failed_fragment = 0x7f0d063f;
        public static int exchange_return_cancel_dialog_layout = 0x7f0d0640;
        public static int exchange_return_controller_bottomlist_row_new = 0x7f0d0641;
        public static int exchange_return_controller_list_row_new = 0x7f0d0642;
        public static int exchange_return_items_list_row = 0x7f0d0643;
        public static int exchange_return_items_list_row_verify = 0x7f0d0644;
        public static int exchange_return_tab_layout = 0x7f0d0645;
        public static int exchange_returns_itemslist_footer = 0x7f0d0646;
        public static int exit_alert_layout = 0x7f0d0647;
        public static int experience_item = 0x7f0d0648;
        public static int facet_title_layout = 0x7f0d0649;
        public static int facet_value_view = 0x7f0d064a;
        public static int facets_categories_layout = 0x7f0d064b;
        public static int facets_categories_layout_item = 0x7f0d064c;
        public static int facets_categories_layout_item_grid = 0x7f0d064d;
        public static int fenster_video_component = 0x7f0d064e;
        public static int fifth_home_view = 0x7f0d064f;
        public static int filter_apply_discard_bottom_sheet = 0x7f0d0650;
        public static int filter_brand_facet_fragment = 0x7f0d0651;
        public static int filter_facet_name_row_view = 0x7f0d0652;
        public static int filter_general_facet_fragment = 0x7f0d0653;
        public static int filter_item_layout = 0x7f0d0654;
        public static int filter_price_facet_fragment = 0x7f0d0655;
        public static int filter_price_minmax_layout = 0x7f0d0656;
        public static int filter_view_stack = 0x7f0d0657;
        public static int find_store_fragment = 0x7f0d0658;
        public static int find_store_fragment_revamp = 0x7f0d0659;
        public static int first_home_view = 0x7f0d065a;
        public static int flash_plp_banner = 0x7f0d065b;
        public static int flash_plp_info = 0x7f0d065c;
        public static int flash_plp_item = 0x7f0d065d;
        public static int flash_row_pdp_title_price = 0x7f0d065e;
        public static int flash_sale_order_confirm_product = 0x7f0d065f;
        public static int flash_sale_order_confirmation = 0x7f0d0660;
        public static int flash_sale_pdp_header = 0x7f0d0661;
        public static int fleek_compose_layout = 0x7f0d0662;
        public static int forgot_password_layout = 0x7f0d0663;
        public static int fragement_selfship_bottom_view_revamp = 0x7f0d0664;
        public static int fragment_active_balance = 0x7f0d0665;
        public static int fragment_active_refund = 0x7f0d0666;
        public static int fragment_add_address_revamp = 0x7f0d0667;
        public static int fragment_address_base = 0x7f0d0668;
        public static int fragment_address_list = 0x7f0d0669;
        public static int fragment_ajio_cash = 0x7f0d066a;
        public static int fragment_ajio_cash_detail = 0x7f0d066b;
        public static int fragment_ajio_home = 0x7f0d066c;
        public static int fragment_ajio_home_cms = 0x7f0d066d;
        public static int fragment_ajio_sub_category = 0x7f0d066e;
        public static int fragment_attach_bottom_sheet = 0x7f0d066f;
        public static int fragment_bundle_offers = 0x7f0d0670;
        public static int fragment_cart_list_luxe = 0x7f0d0671;
        public static int fragment_cart_list_refresh = 0x7f0d0672;
        public static int fragment_cartlist = 0x7f0d0673;
        public static int fragment_category_facet = 0x7f0d0674;
        public static int fragment_cc_callme = 0x7f0d0675;
        public static int fragment_cc_complaint_list = 0x7f0d0676;
        public static int fragment_cccontact_us = 0x7f0d0677;
        public static int fragment_cccontact_us_refresh = 0x7f0d0678;
        public static int fragment_ccitemhelp = 0x7f0d0679;
        public static int fragment_checkout = 0x7f0d067a;
        public static int fragment_checkout_home_address_lux = 0x7f0d067b;
        public static int fragment_closet = 0x7f0d067c;
        public static int fragment_closet_refresh = 0x7f0d067d;
        public static int fragment_config_editor = 0x7f0d067e;
        public static int fragment_coupon_list = 0x7f0d067f;
        public static int fragment_date_range_bottom_sheet = 0x7f0d0680;
        public static int fragment_delay_mark_as_delivered = 0x7f0d0681;
        public static int fragment_delete_address = 0x7f0d0682;
        public static int fragment_error_dialog = 0x7f0d0683;
        public static int fragment_ex_return_address = 0x7f0d0684;
        public static int fragment_ex_return_store = 0x7f0d0685;
        public static int fragment_ex_return_store_revamp = 0x7f0d0686;
        public static int fragment_find_packet_code = 0x7f0d0687;
        public static int fragment_flash_add_address = 0x7f0d0688;
        public static int fragment_flash_address_list = 0x7f0d0689;
        public static int fragment_flash_home = 0x7f0d068a;
        public static int fragment_flash_pdp = 0x7f0d068b;
        public static int fragment_flash_plp = 0x7f0d068c;
        public static int fragment_flash_popup_pdp = 0x7f0d068d;
        public static int fragment_fs_plp_filter = 0x7f0d068e;
        public static int fragment_home_parent = 0x7f0d068f;
        public static int fragment_home_shipping = 0x7f0d0690;
        public static int fragment_home_shipping_revamp = 0x7f0d0691;
        public static int fragment_landing_page = 0x7f0d0692;
        public static int fragment_login_layout = 0x7f0d0693;
        public static int fragment_login_password = 0x7f0d0694;
        public static int fragment_lpinfo_lux_bottom_sheet = 0x7f0d0695;
        public static int fragment_lux_review_bag_revamp = 0x7f0d0696;
        public static int fragment_lux_sub_category_detail = 0x7f0d0697;
        public static int fragment_luxe_sub_category = 0x7f0d0698;
        public static int fragment_mark_delivered = 0x7f0d0699;
        public static int fragment_more_filter = 0x7f0d069a;
        public static int fragment_more_offers_bottom_sheet_refresh = 0x7f0d069b;
        public static int fragment_my_account = 0x7f0d069c;
        public static int fragment_new_order_detail = 0x7f0d069d;
        public static int fragment_new_p_d_p_video_pager = 0x7f0d069e;
        public static int fragment_new_user = 0x7f0d069f;
        public static int fragment_newlogin = 0x7f0d06a0;
        public static int fragment_notification_center = 0x7f0d06a1;
        public static int fragment_notification_list = 0x7f0d06a2;
        public static int fragment_nps_bottom_sheet = 0x7f0d06a3;
        public static int fragment_nps_bottom_sheet_luxe = 0x7f0d06a4;
        public static int fragment_od_cancel = 0x7f0d06a5;
        public static int fragment_od_markasdelivered = 0x7f0d06a6;
        public static int fragment_offer_bottom_sheet = 0x7f0d06a7;
        public static int fragment_order_confirmation = 0x7f0d06a8;
        public static int fragment_order_detail = 0x7f0d06a9;
        public static int fragment_order_list_detail = 0x7f0d06aa;
        public static int fragment_order_point = 0x7f0d06ab;
        public static int fragment_order_summary = 0x7f0d06ac;
        public static int fragment_payment = 0x7f0d06ad;
        public static int fragment_payment_lux = 0x7f0d06ae;
        public static int fragment_payment_review_bag_revamp = 0x7f0d06af;
        public static int fragment_pecheckout = 0x7f0d06b0;
        public static int fragment_pending_bonus = 0x7f0d06b1;
        public static int fragment_plp_filter = 0x7f0d06b2;
        public static int fragment_preview_item = 0x7f0d06b3;
        public static int fragment_reset_address_confirmation_luxe = 0x7f0d06b4;
        public static int fragment_reset_address_confirmation_revamp = 0x7f0d06b5;
        public static int fragment_return_items_list = 0x7f0d06b6;
        public static int fragment_review_bag = 0x7f0d06b7;
        public static int fragment_review_bag_lux = 0x7f0d06b8;
        public static int fragment_review_bag_revamp = 0x7f0d06b9;
        public static int fragment_search = 0x7f0d06ba;
        public static int fragment_selfship_bottom_view = 0x7f0d06bb;
        public static int fragment_set_password = 0x7f0d06bc;
        public static int fragment_shipping = 0x7f0d06bd;
        public static int fragment_shipping_address = 0x7f0d06be;
        public static int fragment_shipping_address_luxe = 0x7f0d06bf;
        public static int fragment_shipping_lux = 0x7f0d06c0;
        public static int fragment_shipping_lux_tab = 0x7f0d06c1;
        public static int fragment_shipping_revamp = 0x7f0d06c2;
        public static int fragment_shipping_revamp_tab = 0x7f0d06c3;
        public static int fragment_shipping_tab = 0x7f0d06c4;
        public static int fragment_shopping_assistnat_bottom_sheet = 0x7f0d06c5;
        public static int fragment_siscategory = 0x7f0d06c6;
        public static int fragment_size_guide = 0x7f0d06c7;
        public static int fragment_slp_feedback = 0x7f0d06c8;
        public static int fragment_social_login_mobile_number = 0x7f0d06c9;
        public static int fragment_sort_by = 0x7f0d06ca;
        public static int fragment_spend_history = 0x7f0d06cb;
        public static int fragment_story_display = 0x7f0d06cc;
        public static int fragment_ui_components1 = 0x7f0d06cd;
        public static int fragment_ui_components2 = 0x7f0d06ce;
        public static int fragment_web = 0x7f0d06cf;
        public static int fragment_zoom_pager = 0x7f0d06d0;
        public static int fs_plp_filter_item = 0x7f0d06d1;
        public static int fs_plp_selected_filter = 0x7f0d06d2;
        public static int fs_plp_selected_filter_item = 0x7f0d06d3;
        public static int fs_pop_pdp_size_item = 0x7f0d06d4;
        public static int full_ads_banner = 0x7f0d06d5;
        public static int game_launch_error_layout = 0x7f0d06d6;
        public static int general_facet_value_row_view = 0x7f0d06d7;
        public static int gwp_gift_holder_view = 0x7f0d06d8;
        public static int gwp_gift_view_recycler = 0x7f0d06d9;
        public static int half_banner_ad_even = 0x7f0d06da;
        public static int half_banner_ad_odd = 0x7f0d06db;
        public static int halfcard_closet_item_sizelist_layout = 0x7f0d06dc;
        public static int halfcard_closet_item_sizelist_layout_luxe = 0x7f0d06dd;
        public static int halfcard_closet_item_sizelist_layout_refresh = 0x7f0d06de;
        public static int header_category_facet = 0x7f0d06df;
        public static int header_consignment = 0x7f0d06e0;
        public static int header_nav_menu = 0x7f0d06e1;
        public static int header_netbanking_facet = 0x7f0d06e2;
        public static int home_category_row = 0x7f0d06e3;
        public static int home_category_view = 0x7f0d06e4;
        public static int home_curated_widget_shimmer = 0x7f0d06e5;
        public static int home_image_layout = 0x7f0d06e6;
        public static int home_layout = 0x7f0d06e7;
        public static int home_list_layout = 0x7f0d06e8;
        public static int home_rating_view = 0x7f0d06e9;
        public static int home_revamp_layout = 0x7f0d06ea;
        public static int home_rotating_image_layout = 0x7f0d06eb;
        public static int home_screen_fragment_layout = 0x7f0d06ec;
        public static int home_screen_navigation_list_item = 0x7f0d06ed;
        public static int homepage_other_products_item = 0x7f0d06ee;
        public static int hy_form_button_submit = 0x7f0d06ef;
        public static int hy_form_spinner = 0x7f0d06f0;
        public static int image_search_bottom_sheet = 0x7f0d06f1;
        public static int image_search_layout = 0x7f0d06f2;
        public static int image_search_old_bottom_sheet = 0x7f0d06f3;
        public static int image_search_upload_layout = 0x7f0d06f4;
        public static int image_view = 0x7f0d06f5;
        public static int imps_not_possible = 0x7f0d06f6;
        public static int imv_new_ajio_story = 0x7f0d06f7;
        public static int info_bottom_sheet_layout = 0x7f0d06f8;
        public static int internet_alert_view = 0x7f0d06f9;
        public static int invalid_coupon_list_item = 0x7f0d06fa;
        public static int invalid_coupon_list_item_luxe = 0x7f0d06fb;
        public static int invalid_coupon_list_item_refresh = 0x7f0d06fc;
        public static int item_active_refund = 0x7f0d06fd;
        public static int item_balance_active = 0x7f0d06fe;
        public static int item_balance_pending = 0x7f0d06ff;
        public static int item_cart_rvp = 0x7f0d0700;
        public static int item_cc_attachment = 0x7f0d0701;
        public static int item_cc_image_refresh = 0x7f0d0702;
        public static int item_cms_banner = 0x7f0d0703;
        public static int item_cms_banner_cart = 0x7f0d0704;
        public static int item_cms_banner_confirm = 0x7f0d0705;
        public static int item_coupon = 0x7f0d0706;
        public static int item_dynamic_widget_explore_all = 0x7f0d0707;
        public static int item_dynamic_widget_explore_luxe = 0x7f0d0708;
        public static int item_exchange_orders_failed = 0x7f0d0709;
        public static int item_image = 0x7f0d070a;
        public static int item_spend_history = 0x7f0d070b;
        public static int jio_engage_helper_layout = 0x7f0d070c;
        public static int jio_prime_activity = 0x7f0d070d;
        public static int jio_prime_dialog_activity = 0x7f0d070e;
        public static int jio_prime_layout = 0x7f0d070f;
        public static int jio_prime_pending_points = 0x7f0d0710;
        public static int jio_prime_redeemable_row = 0x7f0d0711;
        public static int jio_prime_redeemed_row = 0x7f0d0712;
        public static int jio_prime_tab_text = 0x7f0d0713;
        public static int landing_layout = 0x7f0d0714;
        public static int layout_back_to_top = 0x7f0d0715;
        public static int layout_bulleted_list = 0x7f0d0716;
        public static int layout_context_title = 0x7f0d0717;
        public static int layout_date_range_option = 0x7f0d0718;
        public static int layout_email_verification_info = 0x7f0d0719;
        public static int layout_fs_address_item = 0x7f0d071a;
        public static int layout_fs_banner = 0x7f0d071b;
        public static int layout_fs_gender = 0x7f0d071c;
        public static int layout_fs_gender_image = 0x7f0d071d;
        public static int layout_fs_space = 0x7f0d071e;
        public static int layout_fs_text = 0x7f0d071f;
        public static int layout_fs_timer = 0x7f0d0720;
        public static int layout_fs_title = 0x7f0d0721;
        public static int layout_home_closet = 0x7f0d0722;
        public static int layout_home_closet_card_item_revamp = 0x7f0d0723;
        public static int layout_home_recently_viewed = 0x7f0d0724;
        public static int layout_home_recently_viewed_revamp = 0x7f0d0725;
        public static int layout_home_shimmer_revamp = 0x7f0d0726;
        public static int layout_list = 0x7f0d0727;
        public static int layout_new_order_detail_item = 0x7f0d0728;
        public static int layout_new_size_instruction = 0x7f0d0729;
        public static int layout_notification_rewards_expiring = 0x7f0d072a;
        public static int layout_order_date_change = 0x7f0d072b;
        public static int layout_order_detail_footer = 0x7f0d072c;
        public static int layout_order_detail_header = 0x7f0d072d;
        public static int layout_payment_upi_how_to = 0x7f0d072e;
        public static int layout_plp_gender_filter = 0x7f0d072f;
        public static int layout_plp_list_header_image_view = 0x7f0d0730;
        public static int layout_plp_size_filter = 0x7f0d0731;
        public static int layout_product_list_new = 0x7f0d0732;
        public static int layout_rbi_guideline_row = 0x7f0d0733;
        public static int layout_recently_viewed = 0x7f0d0734;
        public static int layout_recently_viewed_item_revamp = 0x7f0d0735;
        public static int layout_referral_temp = 0x7f0d0736;
        public static int layout_refund = 0x7f0d0737;
        public static int layout_return_confirmation = 0x7f0d0738;
        public static int layout_return_image = 0x7f0d0739;
        public static int layout_return_product_tag_details = 0x7f0d073a;
        public static int layout_sale_anim = 0x7f0d073b;
        public static int layout_sale_header_luxe = 0x7f0d073c;
        public static int layout_sale_header_plp_luxe = 0x7f0d073d;
        public static int layout_sale_header_wishlist_widget_luxe = 0x7f0d073e;
        public static int layout_sale_price_luxe_v2 = 0x7f0d073f;
        public static int layout_sale_price_wishlist_widget = 0x7f0d0740;
        public static int layout_search_component_revamp = 0x7f0d0741;
        public static int layout_search_suggestion = 0x7f0d0742;
        public static int layout_search_suggestion_luxe = 0x7f0d0743;
        public static int layout_search_suggestion_refresh_luxe_history = 0x7f0d0744;
        public static int layout_self_ship = 0x7f0d0745;
        public static int layout_shared_with_me_list_item = 0x7f0d0746;
        public static int layout_shared_with_me_product_list_item = 0x7f0d0747;
        public static int layout_sis_category_item = 0x7f0d0748;
        public static int layout_sis_search_item = 0x7f0d0749;
        public static int layout_space = 0x7f0d074a;
        public static int layout_space_home = 0x7f0d074b;
        public static int layout_video_thumbnail_component = 0x7f0d074c;
        public static int layout_view_plp_size_filter = 0x7f0d074d;
        public static int link_single_item = 0x7f0d074e;
        public static int list_item = 0x7f0d074f;
        public static int list_item_grid_new_pdp_details = 0x7f0d0750;
        public static int list_item_pdp_more_info = 0x7f0d0751;
        public static int list_item_store = 0x7f0d0752;
        public static int list_row_upi = 0x7f0d0753;
        public static int list_row_wallet = 0x7f0d0754;
        public static int list_user_profile = 0x7f0d0755;
        public static int load_more_layout = 0x7f0d0756;
        public static int loader_layout_lottie_anim = 0x7f0d0757;
        public static int login = 0x7f0d0758;
        public static int login_activity = 0x7f0d0759;
        public static int login_toolbar = 0x7f0d075a;
        public static int loginpager_static_1 = 0x7f0d075b;
        public static int loginpager_static_2 = 0x7f0d075c;
        public static int loginpager_static_3 = 0x7f0d075d;
        public static int luxe_bottom_shop_the_look = 0x7f0d075e;
        public static int luxe_category_facet_row_view = 0x7f0d075f;
        public static int luxe_category_facet_subtitle_row_view = 0x7f0d0760;
        public static int luxe_closet_layout = 0x7f0d0761;
        public static int luxe_closet_prd_row_even = 0x7f0d0762;
        public static int luxe_closet_prd_row_odd = 0x7f0d0763;
        public static int luxe_closet_prd_row_view = 0x7f0d0764;
        public static int luxe_closet_price_drop_image_row = 0x7f0d0765;
        public static int luxe_closet_price_drop_row = 0x7f0d0766;
        public static int luxe_closet_size_row_view = 0x7f0d0767;
        public static int luxe_filter_facet_row_view = 0x7f0d0768;
        public static int luxe_footer_layout = 0x7f0d0769;
        public static int luxe_footer_link_main_view = 0x7f0d076a;
        public static int luxe_general_facet_value_row_view = 0x7f0d076b;
        public static int luxe_new_pdp_footer_layout = 0x7f0d076c;
        public static int luxe_new_product_detail_card = 0x7f0d076d;
        public static int luxe_new_product_more_information_card = 0x7f0d076e;
        public static int luxe_new_row_pdp_capsule = 0x7f0d076f;
        public static int luxe_new_row_pdp_return = 0x7f0d0770;
        public static int luxe_new_row_pdp_rv = 0x7f0d0771;
        public static int luxe_new_row_product_detail = 0x7f0d0772;
        public static int luxe_new_row_shop_the_look = 0x7f0d0773;
        public static int luxe_new_row_similar_to_title = 0x7f0d0774;
        public static int luxe_no_address_layout = 0x7f0d0775;
        public static int luxe_pdp_back_to_top = 0x7f0d0776;
        public static int luxe_pdp_bottom_links = 0x7f0d0777;
        public static int luxe_pdp_brand_desc = 0x7f0d0778;
        public static int luxe_pdp_load_more_capsule_button = 0x7f0d0779;
        public static int luxe_pdp_offer_row = 0x7f0d077a;
        public static int luxe_pdp_price_reveal_widget = 0x7f0d077b;
        public static int luxe_pdp_similar_to_layout = 0x7f0d077c;
        public static int luxe_plp_prd_row_price_view = 0x7f0d077d;
        public static int luxe_plp_sort_layout = 0x7f0d077e;
        public static int luxe_price_brand_layout = 0x7f0d077f;
        public static int luxe_price_range_bottomsheet_view = 0x7f0d0780;
        public static int luxe_price_range_facet_value_row = 0x7f0d0781;
        public static int luxe_product_shimmer = 0x7f0d0782;
        public static int luxe_promo_offer_layout = 0x7f0d0783;
        public static int luxe_row_pdp_trust_marker = 0x7f0d0784;
        public static int luxe_toolbar_layout = 0x7f0d0785;
        public static int luxe_visual_filter_item_row_view = 0x7f0d0786;
        public static int my_account_frag_main_layout = 0x7f0d0787;
        public static int my_account_title_view_jcp = 0x7f0d0788;
        public static int my_account_view_stack = 0x7f0d0789;
        public static int mycoupon_promotion_header_row = 0x7f0d078a;
        public static int mycoupon_promotion_row = 0x7f0d078b;
        public static int myprofile_addresslist_layout = 0x7f0d078c;
        public static int myprofile_editprofile_layout = 0x7f0d078d;
        public static int myprofile_newaddress_layout = 0x7f0d078e;
        public static int new_account_layout = 0x7f0d078f;
        public static int new_activity_notification_center = 0x7f0d0790;
        public static int new_address_layout = 0x7f0d0791;
        public static int new_ajio_product_widget_row = 0x7f0d0792;
        public static int new_curated_widget_item = 0x7f0d0793;
        public static int new_exchange_return_cancel_bottomsheet_dialog_layout = 0x7f0d0794;
        public static int new_exchange_returns_itemslist_header_new = 0x7f0d0795;
        public static int new_feedback_categories_list_footer = 0x7f0d0796;
        public static int new_feedback_categories_list_header = 0x7f0d0797;
        public static int new_in_grid_header = 0x7f0d0798;
        public static int new_luxe_edd_layout = 0x7f0d0799;
        public static int new_luxe_pdp_color = 0x7f0d079a;
        public static int new_luxe_product_widget_row = 0x7f0d079b;
        public static int new_nav_home_tab_item = 0x7f0d079c;
        public static int new_navigation_tab_item = 0x7f0d079d;
        public static int new_payment_fragment_layout = 0x7f0d079e;
        public static int new_pdp_load_more_capsule_button = 0x7f0d079f;
        public static int new_row_pdp_capsule = 0x7f0d07a0;
        public static int no_result_fragment_layout = 0x7f0d07a1;
        public static int object_list = 0x7f0d07a2;
        public static int offers_row = 0x7f0d07a3;
        public static int order_layout = 0x7f0d07a4;
        public static int order_point_detail_item = 0x7f0d07a5;
        public static int order_row = 0x7f0d07a6;
        public static int pager_item = 0x7f0d07a7;
        public static int pager_static = 0x7f0d07a8;
        public static int payment_edit_address_layout = 0x7f0d07a9;
        public static int payment_fragment_layout = 0x7f0d07aa;
        public static int payment_layout = 0x7f0d07ab;
        public static int payment_screen_credit_redeem_layout = 0x7f0d07ac;
        public static int payment_selection_label = 0x7f0d07ad;
        public static int pdp_load_more_capsule_button = 0x7f0d07ae;
        public static int pdp_price_brand_offers_layout = 0x7f0d07af;
        public static int pdp_size_info_popup = 0x7f0d07b0;
        public static int pending_jio_prime_row = 0x7f0d07b1;
        public static int pending_prime_header = 0x7f0d07b2;
        public static int plp_layout = 0x7f0d07b3;
        public static int plp_offer_layout = 0x7f0d07b4;
        public static int plp_search_suggestion_layout = 0x7f0d07b5;
        public static int plp_top_coupon_offer_layout = 0x7f0d07b6;
        public static int plp_top_simple_text = 0x7f0d07b7;
        public static int popup_list = 0x7f0d07b8;
        public static int prime_account_retry_dialog_layout = 0x7f0d07b9;
        public static int prime_success_dialog = 0x7f0d07ba;
        public static int product_detail_old = 0x7f0d07bb;
        public static int product_list_layout_row = 0x7f0d07bc;
        public static int product_list_layout_row_gridview = 0x7f0d07bd;
        public static int product_row = 0x7f0d07be;
        public static int product_variant_row = 0x7f0d07bf;
        public static int redeemable_prime_header = 0x7f0d07c0;
        public static int redeemable_prime_points = 0x7f0d07c1;
        public static int redeemed_prime_header = 0x7f0d07c2;
        public static int redeemed_prime_points = 0x7f0d07c3;
        public static int refined_list_item = 0x7f0d07c4;
        public static int refined_lv_header = 0x7f0d07c5;
        public static int retry_payment_layout = 0x7f0d07c6;
        public static int retrypayment_list_row = 0x7f0d07c7;
        public static int return_bar_layout = 0x7f0d07c8;
        public static int return_fragment_layout = 0x7f0d07c9;
        public static int return_items_list_childitem = 0x7f0d07ca;
        public static int return_items_list_footer = 0x7f0d07cb;
        public static int return_items_list_groupitem = 0x7f0d07cc;
        public static int review_row = 0x7f0d07cd;
        public static int row_aw_ajio_super_cash = 0x7f0d07ce;
        public static int row_cart_coupon = 0x7f0d07cf;
        public static int row_cart_coupon_footer = 0x7f0d07d0;
        public static int row_cart_delivery = 0x7f0d07d1;
        public static int row_cart_delivery_address_luxe_new = 0x7f0d07d2;
        public static int row_cart_delivery_address_new = 0x7f0d07d3;
        public static int row_cart_giftwrap = 0x7f0d07d4;
        public static int row_cart_imageview = 0x7f0d07d5;
        public static int row_cart_imageview_old = 0x7f0d07d6;
        public static int row_cart_pricedrop = 0x7f0d07d7;
        public static int row_cart_promotion = 0x7f0d07d8;
        public static int row_cart_summary = 0x7f0d07d9;
        public static int row_cashpoint_summary = 0x7f0d07da;
        public static int row_cc_itemlist_refresh = 0x7f0d07db;
        public static int row_checkout_find_store_lux = 0x7f0d07dc;
        public static int row_checkout_find_store_revamp = 0x7f0d07dd;
        public static int row_checkout_ordersummary = 0x7f0d07de;
        public static int row_checkout_ordersummary_lux = 0x7f0d07df;
        public static int row_checkout_ordersummary_revamp = 0x7f0d07e0;
        public static int row_component_title = 0x7f0d07e1;
        public static int row_component_title_revamp = 0x7f0d07e2;
        public static int row_component_title_timer_revamp = 0x7f0d07e3;
        public static int row_ex_return_add_address = 0x7f0d07e4;
        public static int row_ex_return_find_store = 0x7f0d07e5;
        public static int row_ex_return_no_item_eligible = 0x7f0d07e6;
        public static int row_ex_return_no_store_found = 0x7f0d07e7;
        public static int row_ex_return_store_header = 0x7f0d07e8;
        public static int row_exchange_confirm_address = 0x7f0d07e9;
        public static int row_exchange_confirm_info = 0x7f0d07ea;
        public static int row_exchange_refund_view = 0x7f0d07eb;
        public static int row_facet_section = 0x7f0d07ec;
        public static int row_filter = 0x7f0d07ed;
        public static int row_filter_title = 0x7f0d07ee;
        public static int row_find_store_exchange_revamp = 0x7f0d07ef;
        public static int row_find_store_header = 0x7f0d07f0;
        public static int row_find_store_header_lux = 0x7f0d07f1;
        public static int row_find_store_header_revamp = 0x7f0d07f2;
        public static int row_find_store_info = 0x7f0d07f3;
        public static int row_find_store_info_lux = 0x7f0d07f4;
        public static int row_find_store_info_revamp = 0x7f0d07f5;
        public static int row_find_store_lux = 0x7f0d07f6;
        public static int row_find_store_store = 0x7f0d07f7;
        public static int row_find_store_store_lux = 0x7f0d07f8;
        public static int row_find_store_store_revamp = 0x7f0d07f9;
        public static int row_flash_pdp_slider = 0x7f0d07fa;
        public static int row_general_facet = 0x7f0d07fb;
        public static int row_hero_grid_carousel = 0x7f0d07fc;
        public static int row_home_screen = 0x7f0d07fd;
        public static int row_image_search_category = 0x7f0d07fe;
        public static int row_know_the_product_image = 0x7f0d07ff;
        public static int row_know_the_product_video = 0x7f0d0800;
        public static int row_lux_brand = 0x7f0d0801;
        public static int row_lux_brand_section = 0x7f0d0802;
        public static int row_lux_category_exp_group = 0x7f0d0803;
        public static int row_lux_sub_category = 0x7f0d0804;
        public static int row_lux_sub_category_child = 0x7f0d0805;
        public static int row_merge_oos_products = 0x7f0d0806;
        public static int row_merge_oos_products_luxe = 0x7f0d0807;
        public static int row_merge_oos_products_refresh = 0x7f0d0808;
        public static int row_merges_oos_limitedstock_layout_luxe = 0x7f0d0809;
        public static int row_merges_oos_limitedstock_layout_refresh = 0x7f0d080a;
        public static int row_myaccount_list = 0x7f0d080b;
        public static int row_myaccount_list_refresh = 0x7f0d080c;
        public static int row_native_feature_hero = 0x7f0d080d;
        public static int row_newsletter_component = 0x7f0d080e;
        public static int row_no_item_eligible = 0x7f0d080f;
        public static int row_no_store_exchange_return_revamp = 0x7f0d0810;
        public static int row_no_store_found = 0x7f0d0811;
        public static int row_no_store_found_lux = 0x7f0d0812;
        public static int row_no_store_found_revamp = 0x7f0d0813;
        public static int row_od_address = 0x7f0d0814;
        public static int row_od_amount = 0x7f0d0815;
        public static int row_od_cancel_product = 0x7f0d0816;
        public static int row_od_confirm_product = 0x7f0d0817;
        public static int row_od_continueshopping = 0x7f0d0818;
        public static int row_od_new_return_refund = 0x7f0d0819;
        public static int row_od_ordersummary = 0x7f0d081a;
        public static int row_od_product = 0x7f0d081b;
        public static int row_od_return_product = 0x7f0d081c;
        public static int row_od_space = 0x7f0d081d;
        public static int row_offers_items = 0x7f0d081e;
        public static int row_order_confirm_product = 0x7f0d081f;
        public static int row_order_confirm_product_luxe = 0x7f0d0820;
        public static int row_order_confirm_product_revamp = 0x7f0d0821;
        public static int row_order_divider = 0x7f0d0822;
        public static int row_order_payment = 0x7f0d0823;
        public static int row_order_product = 0x7f0d0824;
        public static int row_order_refund_detail = 0x7f0d0825;
        public static int row_order_revamp_payment = 0x7f0d0826;
        public static int row_order_revamp_product = 0x7f0d0827;
        public static int row_order_revamp_title = 0x7f0d0828;
        public static int row_order_summary_convenience_fee_ajio = 0x7f0d0829;
        public static int row_order_summary_convenience_fee_luxe = 0x7f0d082a;
        public static int row_order_summary_internal_wallet = 0x7f0d082b;
        public static int row_order_title = 0x7f0d082c;
        public static int row_orderlist_closet = 0x7f0d082d;
        public static int row_payment_cod = 0x7f0d082e;
        public static int row_payment_cod_padding = 0x7f0d082f;
        public static int row_payment_divider = 0x7f0d0830;
        public static int row_payment_earning = 0x7f0d0831;
        public static int row_payment_fail = 0x7f0d0832;
        public static int row_payment_fail_lux = 0x7f0d0833;
        public static int row_payment_fail_revamp = 0x7f0d0834;
        public static int row_payment_new_title = 0x7f0d0835;
        public static int row_payment_options_padding = 0x7f0d0836;
        public static int row_payment_wallet_padding = 0x7f0d0837;
        public static int row_pdp_color = 0x7f0d0838;
        public static int row_pdp_fixed_size = 0x7f0d0839;
        public static int row_pdp_fixed_soze_revamp = 0x7f0d083a;
        public static int row_pdp_image_trust_marker = 0x7f0d083b;
        public static int row_pdp_image_trust_marker_new = 0x7f0d083c;
        public static int row_pdp_mandatory_disclosure = 0x7f0d083d;
        public static int row_pdp_no_return = 0x7f0d083e;
        public static int row_pdp_price_detail = 0x7f0d083f;
        public static int row_pdp_product_detail = 0x7f0d0840;
        public static int row_pdp_recently_viewed = 0x7f0d0841;
        public static int row_pdp_s1 = 0x7f0d0842;
        public static int row_pdp_shopthelook = 0x7f0d0843;
        public static int row_pdp_shopthelook_overlay = 0x7f0d0844;
        public static int row_pdp_trust_marker = 0x7f0d0845;
        public static int row_pdp_variable_size = 0x7f0d0846;
        public static int row_pending_info = 0x7f0d0847;
        public static int row_pending_points = 0x7f0d0848;
        public static int row_place_address = 0x7f0d0849;
        public static int row_price_facet = 0x7f0d084a;
        public static int row_pricedrop_layout = 0x7f0d084b;
        public static int row_referral_cash = 0x7f0d084c;
        public static int row_referral_faq = 0x7f0d084d;
        public static int row_referral_faq_header = 0x7f0d084e;
        public static int row_referral_image = 0x7f0d084f;
        public static int row_referral_new_referral_screen = 0x7f0d0850;
        public static int row_referral_widget = 0x7f0d0851;
        public static int row_referral_widget_2 = 0x7f0d0852;
        public static int row_referral_widget_3 = 0x7f0d0853;
        public static int row_retrypayment = 0x7f0d0854;
        public static int row_retrypayment_lux = 0x7f0d0855;
        public static int row_retrypayment_revamp = 0x7f0d0856;
        public static int row_return_order_card = 0x7f0d0857;
        public static int row_return_refund_breakup = 0x7f0d0858;
        public static int row_review_bag_item = 0x7f0d0859;
        public static int row_review_bag_item_lux = 0x7f0d085a;
        public static int row_review_bag_item_revamp = 0x7f0d085b;
        public static int row_search_component = 0x7f0d085c;
        public static int row_search_faq_component = 0x7f0d085d;
        public static int row_search_trending_subcategories = 0x7f0d085e;
        public static int row_search_trending_subcategories_refresh = 0x7f0d085f;
        public static int row_shipping_add_address = 0x7f0d0860;
        public static int row_shipping_add_address_lux = 0x7f0d0861;
        public static int row_shipping_add_address_revamp = 0x7f0d0862;
        public static int row_shipping_address_title = 0x7f0d0863;
        public static int row_shipping_contact_detail = 0x7f0d0864;
        public static int row_shipping_contact_detail_lux = 0x7f0d0865;
        public static int row_shipping_contact_detail_revamp = 0x7f0d0866;
        public static int row_shipping_delivery = 0x7f0d0867;
        public static int row_shipping_delivery_lux = 0x7f0d0868;
        public static int row_shipping_delivery_revamp = 0x7f0d0869;
        public static int row_shipping_divider = 0x7f0d086a;
        public static int row_shipping_find_store = 0x7f0d086b;
        public static int row_shipping_find_store_lux = 0x7f0d086c;
        public static int row_shipping_header = 0x7f0d086d;
        public static int row_shipping_header_lux = 0x7f0d086e;
        public static int row_shipping_header_revamp = 0x7f0d086f;
        public static int row_shipping_not_deliverable = 0x7f0d0870;
        public static int row_shipping_not_deliverable_lux = 0x7f0d0871;
        public static int row_shipping_not_deliverable_revamp = 0x7f0d0872;
        public static int row_shipping_product = 0x7f0d0873;
        public static int row_shipping_product_lux = 0x7f0d0874;
        public static int row_shipping_product_revamp = 0x7f0d0875;
        public static int row_shipping_space_lux = 0x7f0d0876;
        public static int row_shipping_space_revamp = 0x7f0d0877;
        public static int row_shop_the_look = 0x7f0d0878;
        public static int row_singleline_with_icon = 0x7f0d0879;
        public static int row_sort = 0x7f0d087a;
        public static int row_sort_header = 0x7f0d087b;
        public static int row_spend_history = 0x7f0d087c;
        public static int row_store_address_title = 0x7f0d087d;
        public static int row_store_header = 0x7f0d087e;
        public static int row_store_header_lux = 0x7f0d087f;
        public static int row_store_header_revamp = 0x7f0d0880;
        public static int row_sub_category_child = 0x7f0d0881;
        public static int row_sub_category_sub_child = 0x7f0d0882;
        public static int row_viewpager_new_ajio_story = 0x7f0d0883;
        public static int row_wallet_exc_product = 0x7f0d0884;
        public static int row_wishlist_variable_size_refresh = 0x7f0d0885;
        public static int rto_bottom_sheet = 0x7f0d0886;
        public static int rto_bottom_sheet_luxe = 0x7f0d0887;
        public static int rto_image_row = 0x7f0d0888;
        public static int rto_reason_row = 0x7f0d0889;
        public static int rto_reason_row_luxe = 0x7f0d088a;
        public static int rvp_bottom_button_item = 0x7f0d088b;
        public static int rvp_bottom_sheet_item = 0x7f0d088c;
        public static int rvp_bottom_sheet_layout = 0x7f0d088d;
        public static int saved_address = 0x7f0d088e;
        public static int search_history_layout = 0x7f0d088f;
        public static int search_history_new_row_refresh = 0x7f0d0890;
        public static int search_history_row = 0x7f0d0891;
        public static int search_history_row_luxe = 0x7f0d0892;
        public static int search_history_row_refresh = 0x7f0d0893;
        public static int search_info_luxe = 0x7f0d0894;
        public static int search_new_trending_shimmer_item = 0x7f0d0895;
        public static int search_rv_item = 0x7f0d0896;
        public static int search_rv_layout = 0x7f0d0897;
        public static int search_suggestion_layout = 0x7f0d0898;
        public static int search_suggestion_viewholder = 0x7f0d0899;
        public static int search_suggestion_viewholder_refresh = 0x7f0d089a;
        public static int search_title = 0x7f0d089b;
        public static int search_title_refresh = 0x7f0d089c;
        public static int search_trending_shimmer = 0x7f0d089d;
        public static int search_view_row = 0x7f0d089e;
        public static int second_home_view = 0x7f0d089f;
        public static int select_option_layout = 0x7f0d08a0;
        public static int selectable_row = 0x7f0d08a1;
        public static int separator_line = 0x7f0d08a2;
        public static int share_layout = 0x7f0d08a3;
        public static int shimmer_ac_detail = 0x7f0d08a4;
        public static int shimmer_ac_progress = 0x7f0d08a5;
        public static int shimmer_ac_ratings = 0x7f0d08a6;
        public static int shimmer_product_exit_intent = 0x7f0d08a7;
        public static int shimmer_tab_item_new_nav = 0x7f0d08a8;
        public static int shop_the_look_home_fragment_view = 0x7f0d08a9;
        public static int shop_the_look_home_layout = 0x7f0d08aa;
        public static int shop_the_look_product_card_layout = 0x7f0d08ab;
        public static int shop_the_look_product_card_layout_luxe = 0x7f0d08ac;
        public static int shop_the_look_products_loader = 0x7f0d08ad;
        public static int shop_the_look_products_loader_lux = 0x7f0d08ae;
        public static int shop_the_look_swipe_view_layout = 0x7f0d08af;
        public static int shopping_assistant_luxe = 0x7f0d08b0;
        public static int show_price_anim = 0x7f0d08b1;
        public static int similar_items_error_bottom_sheet_fragments = 0x7f0d08b2;
        public static int similar_product_list_layout_horizontal_row = 0x7f0d08b3;
        public static int similar_product_list_layout_row = 0x7f0d08b4;
        public static int similar_products_back_click = 0x7f0d08b5;
        public static int simple_list_item_1 = 0x7f0d08b6;
        public static int simple_spinner_dropdown_item = 0x7f0d08b7;
        public static int simple_spinner_item = 0x7f0d08b8;
        public static int size_info_layout = 0x7f0d08b9;
        public static int sociallogin_error_layout = 0x7f0d08ba;
        public static int sort_list_viewheader = 0x7f0d08bb;
        public static int sorting_button_list_view_row = 0x7f0d08bc;
        public static int splashscreen = 0x7f0d08bd;
        public static int start_shopping_prime_layout = 0x7f0d08be;
        public static int static_row_layout = 0x7f0d08bf;
        public static int stl_popup_product_row = 0x7f0d08c0;
        public static int style_category_row_item = 0x7f0d08c1;
        public static int sub_row_component_imv = 0x7f0d08c2;
        public static int sub_row_component_space = 0x7f0d08c3;
        public static int sub_row_rotate_imv_progress = 0x7f0d08c4;
        public static int sub_row_rotate_space = 0x7f0d08c5;
        public static int super_cash_item = 0x7f0d08c6;
        public static int super_cash_view = 0x7f0d08c7;
        public static int supercash_layout = 0x7f0d08c8;
        public static int tab_custom_new_nav = 0x7f0d08c9;
        public static int tab_home_category = 0x7f0d08ca;
        public static int tab_home_category_luxe = 0x7f0d08cb;
        public static int tab_notification = 0x7f0d08cc;
        public static int tab_pick_drop = 0x7f0d08cd;
        public static int tab_pick_drop_revamp = 0x7f0d08ce;
        public static int tabs_custom_view = 0x7f0d08cf;
        public static int tabs_custom_view_luxe = 0x7f0d08d0;
        public static int tabs_custom_view_revamp = 0x7f0d08d1;
        public static int tabstrip_custom_layout_account = 0x7f0d08d2;
        public static int tabstrip_custom_layout_ajio = 0x7f0d08d3;
        public static int tabstrip_custom_layout_cart = 0x7f0d08d4;
        public static int tabstrip_custom_layout_closet = 0x7f0d08d5;
        public static int tabstrip_custom_layout_newin = 0x7f0d08d6;
        public static int text_button_template = 0x7f0d08d7;
        public static int third_home_view = 0x7f0d08d8;
        public static int three_img_slot = 0x7f0d08d9;
        public static int toolbar_new_activity = 0x7f0d08da;
        public static int toolbar_new_address = 0x7f0d08db;
        public static int toolbar_return_ex_tab_address = 0x7f0d08dc;
        public static int toolbar_return_info = 0x7f0d08dd;
        public static int toolbar_shipping_address = 0x7f0d08de;
        public static int two_line_list_item_multiple_choice = 0x7f0d08df;
        public static int two_line_list_item_single_choice = 0x7f0d08e0;
        public static int useful_links_item = 0x7f0d08e1;
        public static int video_view = 0x7f0d08e2;
        public static int view_add_card_loyalty_point = 0x7f0d08e3;
        public static int view_add_credit_card = 0x7f0d08e4;
        public static int view_checkout_address = 0x7f0d08e5;
        public static int view_checkout_address_lux = 0x7f0d08e6;
        public static int view_checkout_address_revamp = 0x7f0d08e7;
        public static int view_checkout_expandable = 0x7f0d08e8;
        public static int view_checkout_expandable_lux = 0x7f0d08e9;
        public static int view_checkout_expandable_revamp = 0x7f0d08ea;
        public static int view_checkout_product_revamp = 0x7f0d08eb;
        public static int view_checkout_space = 0x7f0d08ec;
        public static int view_checkout_space_lux = 0x7f0d08ed;
        public static int view_checkout_space_revamp = 0x7f0d08ee;
        public static int view_checkout_summary = 0x7f0d08ef;
        public static int view_checkout_summary_luxe = 0x7f0d08f0;
        public static int view_credit_card_detail = 0x7f0d08f1;
        public static int view_enter_mobile_number = 0x7f0d08f2;
        public static int view_enter_otp = 0x7f0d08f3;
        public static int view_loyalty_point = 0x7f0d08f4;
        public static int view_netbanking_bank = 0x7f0d08f5;
        public static int view_no_store = 0x7f0d08f6;
        public static int view_order_confirm_detail = 0x7f0d08f7;
        public static int view_pdp_product_detail = 0x7f0d08f8;
        public static int view_product_ratings = 0x7f0d08f9;
        public static int view_secure_payment = 0x7f0d08fa;
        public static int view_secure_payment_lux = 0x7f0d08fb;
        public static int view_secure_payment_revamp = 0x7f0d08fc;
        public static int visual_filter_item_row_view = 0x7f0d08fd;
        public static int visual_filter_show_more_view = 0x7f0d08fe;
        public static int wish_list_item = 0x7f0d08ff;
        public static int wish_list_layout = 0x7f0d0900;
        public static int wishlist_menu_item_layout = 0x7f0d0901;
        public static int wishlist_shimmer_refresh = 0x7f0d0902;
        public static int youplayer_activity = 0x7f0d0903;
        public static int fragment_login_full_card = 0x7f0d5b00;
        public static int fragment_login_half_card = 0x7f0d5b01;
        public static int activity_login_revamp = 0x7f0d5b02;
        public static int fragment_ajio_video_player_full_screen = 0x7f0d5b03;
        public static int fragment_pdp_video_player_full_screen = 0x7f0d5800;
        public static int fragment_plp_peek = 0x7f0d5b04;
        public static int fragment_rating_bottom_sheet = 0x7f0d5801;
        public static int fragment_similar_to_bottom_sheet = 0x7f0d5802;
        public static int fragment_freebies_bottom_sheet = 0x7f0d5803;
        public static int fragment_sale_info_pop = 0x7f0d5804;
        public static int fragment_new_pin_code = 0x7f0d5805;
        public static int fragment_rating_feedback = 0x7f0d5806;
        public static int row_upi_how_to_find = 0x7f0d5d00;
        public static int activity_fs_init = 0x7f0d5b20;
        public static int fragment_secure_card_details = 0x7f0d5d01;
        public static int fragment_earned_points_bottom_sheet = 0x7f0d5d02;
        public static int row_component_order = 0x7f0d5700;
        public static int homepage_rating_completed_item = 0x7f0d5701;
        public static int fragment_coupon_promotion = 0x7f0d5702;
        public static int fragment_shared_with_me_detail = 0x7f0d5a00;
        public static int fragment_shared_with_me_list = 0x7f0d5a01;
        public static int shop_the_look_fragment = 0x7f0d5600;
        public static int row_search_trending_categories = 0x7f0d5b40;
        public static int row_cc_itemhelp_header = 0x7f0d5c00;
        public static int row_cc_itemhelp_button_text = 0x7f0d5c01;
        public static int row_cc_itemhelp_contactus = 0x7f0d5c02;
        public static int row_cc_item_detail_header = 0x7f0d5c03;
        public static int row_cc_itemdetail_title = 0x7f0d5c04;
        public static int row_cc_faq = 0x7f0d5c05;
        public static int row_cc_title = 0x7f0d5c06;
        public static int row_cc_faq_answer = 0x7f0d5c07;
        public static int row_cc_header = 0x7f0d5c08;
        public static int row_cc_divider = 0x7f0d5c09;
        public static int row_cc_itemlist = 0x7f0d5c0a;
        public static int row_cc_rating = 0x7f0d5c0b;
        public static int row_cc_login_header = 0x7f0d5c0c;
        public static int row_cc_product = 0x7f0d5c0d;
        public static int row_cc_select_order = 0x7f0d5c0e;
        public static int row_cc_selectorder = 0x7f0d5c0f;
        // the payment SDK's own (payment.ril.com.paymentsdk.R), pinned at its values
        public static int activity_main = 0x7f0d4900;
        public static int add_new_card = 0x7f0d4901;
        public static int dialog_date_picker = 0x7f0d4902;
        public static int fragment_offer_bottom_view = 0x7f0d4904;
        public static int list_row_offer = 0x7f0d4906;
        public static int netbanking_fragment = 0x7f0d4909;
        public static int netbanking_row = 0x7f0d490a;
        public static int pe_acash_dialog = 0x7f0d490b;
        public static int pe_activity_terms_and_condition = 0x7f0d490c;
        public static int pe_dialog_ajio_cash = 0x7f0d490d;
        public static int pe_dialog_cancel_dialog = 0x7f0d490e;
        public static int pe_dialog_cvv = 0x7f0d490f;
        public static int pe_internet_alert_view = 0x7f0d4910;
        public static int pe_layout_bottom_msg = 0x7f0d4911;
        public static int pe_layout_trustmarker = 0x7f0d4912;
        public static int pe_payment_screen_credit_redeem_layout = 0x7f0d4913;
        public static int pe_payment_screen_credit_redeem_layout_padding = 0x7f0d4914;
        public static int pe_progress_view_layout = 0x7f0d4915;
        public static int pe_row_ordersummary_layout = 0x7f0d4916;
        public static int pesdk_activity_addcard = 0x7f0d4917;
        public static int pesdk_activity_main = 0x7f0d4918;
        public static int pesdk_activity_netbanking = 0x7f0d4919;
        public static int pesdk_activity_upi_status = 0x7f0d491a;
        public static int pesdk_internal_wallet_layout = 0x7f0d491b;
        public static int pesdk_layout_temp_wallet = 0x7f0d491c;
        public static int pesdk_lux_activity_main = 0x7f0d491d;
        public static int pesdk_lux_activity_netbanking = 0x7f0d491e;
        public static int pesdk_lux_internal_wallet_layout = 0x7f0d491f;
        public static int pesdk_lux_ordersummary_layout = 0x7f0d4920;
        public static int pesdk_ordersummary_layout = 0x7f0d4921;
        public static int pesdk_progress_view = 0x7f0d4922;
        public static int pesdk_rv_fragment = 0x7f0d4923;
        public static int recycler_view_frag = 0x7f0d4924;
        public static int row_payment_cards = 0x7f0d4925;
        public static int row_payment_cards_padding = 0x7f0d4926;
        public static int row_payment_netbanking = 0x7f0d492b;
        public static int row_payment_netbanking_padding = 0x7f0d492c;
        public static int row_payment_offer = 0x7f0d492e;
        public static int row_payment_offer_padding = 0x7f0d492f;
        public static int row_payment_options = 0x7f0d4930;
        public static int row_payment_shipping = 0x7f0d4932;
        public static int row_payment_shipping_padding = 0x7f0d4933;
        public static int row_payment_space = 0x7f0d4934;
        public static int row_payment_tc = 0x7f0d4935;
        public static int row_payment_title = 0x7f0d4936;
        public static int row_payment_title_padding = 0x7f0d4937;
        public static int row_payment_upi = 0x7f0d4938;
        public static int row_payment_upi_padding = 0x7f0d4939;
        public static int row_payment_wallet = 0x7f0d493a;
        public static int saved_card = 0x7f0d493c;
        public static int upi_payment_status = 0x7f0d493d;
    }

    public static final class menu {
        public static int action_bar_menu = 0x7f0e0000;
        public static int cart_menu_luxe = 0x7f0e0001;
        public static int cart_menu_refresh = 0x7f0e0002;
        public static int config_edit_menu = 0x7f0e0009;
        public static int filter_menu = 0x7f0e0003;
        public static int home_menu = 0x7f0e0004;
        public static int menu_closet = 0x7f0e0005;
        public static int menu_pdp = 0x7f0e0006;
        public static int menu_pdp_fleek = 0x7f0e0007;
        public static int productlist_menu = 0x7f0e0008;
        public static int search_action_bar_menu = 0x7f0e000a;
    }

    public static final class string {
        public static int releaseName = 2131888484;
        public static int product_total = 2131888358;
        public static int products_must_have_tags = 2131888359;
        public static int products_unavailable = 2131888360;
        public static int profile_not_able_to_update = 2131888361;
        public static int profile_udpated_successfully = 2131888362;
        public static int progress_txt_ajio = 2131888363;
        public static int progress_txt_luxe = 2131888364;
        public static int progress_txt_street = 2131888365;
        public static int project_id = 2131888366;
        public static int promo_savings = 2131888367;
        public static int pwd_changed = 2131888369;
        public static int pwd_not_able_to_update = 2131888370;
        public static int qty_sold_out_text = 2131888371;
        public static int qty_text = 2131888372;
        public static int qty_text_2 = 2131888373;
        public static int qty_update_alert = 2131888374;
        public static int quantity_items_left = 2131888375;
        public static int quantity_selection_cart = 2131888376;
        public static int question_fetch_error = 2131888377;
        public static int quick_view_refresh = 2131888378;
        public static int r1_points = 2131888379;
        public static int r1_refund_breakup = 2131888380;
        public static int radio_female = 2131888381;
        public static int radio_male = 2131888382;
        public static int radio_other = 2131888383;
        public static int radiobutton = 2131888384;
        public static int raised_on = 2131888385;
        public static int raised_on_refresh = 2131888386;
        public static int rate_experience = 2131888389;
        public static int rate_now = 2131888390;
        public static int rate_other_products = 2131888391;
        public static int rate_product = 2131888392;
        public static int rate_purchase = 2131888393;
        public static int rate_the_product_text = 2131888394;
        public static int rate_us_on_the_play_store = 2131888395;
        public static int rated_all_products = 2131888396;
        public static int rated_text = 2131888397;
        public static int rated_thank_you_msg = 2131888398;
        public static int rating_calculation = 2131888399;
        public static int rating_customer_impression = 2131888400;
        public static int rating_description = 2131888401;
        public static int rating_edit = 2131888402;
        public static int rating_edit_feedback = 2131888403;
        public static int rating_edit_message = 2131888404;
        public static int rating_feedback_submitted = 2131888405;
        public static int rating_later = 2131888406;
        public static int rating_pending_feedback = 2131888407;
        public static int rating_pop_up_msg_revamp = 2131888408;
        public static int rating_rate_us = 2131888409;
        public static int rating_rate_us_now = 2131888410;
        public static int rating_submitted = 2131888411;
        public static int rating_submitted_fail = 2131888412;
        public static int rating_submitted_msg = 2131888413;
        public static int rating_submitted_success = 2131888414;
        public static int rating_title = 2131888415;
        public static int rcs_payment_screen_title = 2131888417;
        public static int rcs_redemption = 2131888418;
        public static int re_order = 2131888419;
        public static int reach_us = 2131888420;
        public static int read_how = 2131888421;
        public static int read_more = 2131888422;
        public static int read_policy = 2131888423;
        public static int received_on = 2131888424;
        public static int received_the_product_without_tag = 2131888425;
        public static int received_your_order_already = 2131888426;
        public static int recent_activity = 2131888427;
        public static int recent_issues = 2131888428;
        public static int recent_search_refresh = 2131888429;
        public static int recently_viewed = 2131888430;
        public static int recipient_name_hint = 2131888431;
        public static int recommend_friends_family = 2131888432;
        public static int redeem_hint_text = 2131888434;
        public static int redeem_option = 2131888435;
        public static int redeemable_since = 2131888436;
        public static int redemption_options = 2131888437;
        public static int redemption_point_pay = 2131888438;
        public static int reduce_quantity = 2131888439;
        public static int refer_size_chart = 2131888440;
        public static int refer_size_guide = 2131888441;
        public static int referee_cash_expire = 2131888442;
        public static int referral_copied = 2131888443;
        public static int referral_desc = 2131888444;
        public static int referral_description = 2131888445;
        public static int referral_only_new_users = 2131888446;
        public static int referral_sign_up = 2131888447;
        public static int referral_view_wallet = 2131888448;
        public static int refresh = 2131888449;
        public static int refresh_bag = 2131888450;
        public static int refresh_code = 2131888451;
        public static int refresh_out_of_stock = 2131888452;
        public static int refresh_popup_msg_for_already_rcv_product = 2131888453;
        public static int refresh_view_bag = 2131888454;
        public static int refund = 2131888455;
        public static int refund_against = 2131888456;
        public static int refund_amount = 2131888457;
        public static int refund_amount_format = 2131888458;
        public static int refund_amount_imps_desc = 2131888459;
        public static int refund_amount_message = 2131888460;
        public static int refund_balance_imps = 2131888461;
        public static int refund_breakup = 2131888462;
        public static int refund_credit_imps = 2131888463;
        public static int refund_credit_mode = 2131888464;
        public static int refund_details = 2131888465;
        public static int refund_details_new = 2131888466;
        public static int refund_initiated_message = 2131888467;
        public static int refund_message_default = 2131888468;
        public static int refund_money_transfer_to_ajio_wallet_is_not_applicable_on_these_products = 2131888469;
        public static int refund_policy = 2131888470;
        public static int refund_time = 2131888471;
        public static int refundable = 2131888472;
        public static int refunded = 2131888473;
        public static int refundinitiateddatemessage = 2131888474;
        public static int refundprocessedbackmessage = 2131888475;
        public static int regex_hybris_order_id_scan_pattern = 2131888476;
        public static int regex_hybris_store_locator_geolocate_scan_pattern = 2131888477;
        public static int regex_hybris_store_locator_scan_pattern = 2131888478;
        public static int registered_with_sociallogin = 2131888479;
        public static int registration_failed = 2131888480;
        public static int registration_success = 2131888481;
        public static int registration_success_noname = 2131888482;
        public static int rejected = 2131888483;
        public static int reload = 2131888485;
        public static int remaining_bbs_coins = 2131888486;
        public static int remove_all_text = 2131888488;
        public static int remove_bag_refresh = 2131888489;
        public static int remove_from_wishlist = 2131888490;
        public static int remove_refresh = 2131888491;
        public static int remove_saved_card = 2131888492;
        public static int remove_wish_list_alert = 2131888493;
        public static int remove_wishlist_refresh = 2131888494;
        public static int removed_wishlist_refresh = 2131888495;
        public static int removed_wishlist_txt = 2131888496;
        public static int reopen_complaint = 2131888497;
        public static int reopen_complaint_new_id = 2131888498;
        public static int reopen_complaint_success = 2131888499;
        public static int repeatpasswordhint = 2131888500;
        public static int reply_title = 2131888501;
        public static int request_a_call = 2131888502;
        public static int request_home_pickup = 2131888503;
        public static int request_imps_success = 2131888504;
        public static int request_imps_success_with_value = 2131888505;
        public static int request_return_verification = 2131888506;
        public static int requestreturn = 2131888507;
        public static int resend = 2131888508;
        public static int resend_otp = 2131888509;
        public static int resend_otp_in = 2131888510;
        public static int resend_otp_mobile = 2131888511;
        public static int resend_otp_time = 2131888512;
        public static int reset = 2131888513;
        public static int reset_address = 2131888514;
        public static int reset_address_msg = 2131888515;
        public static int reset_all_filter = 2131888516;
        public static int reset_filter = 2131888517;
        public static int resetmypassword = 2131888518;
        public static int resolution_by = 2131888519;
        public static int resolved = 2131888520;
        public static int resolved_on = 2131888521;
        public static int restore_items_ = 2131888522;
        public static int ret_ref_exchange_window_closed = 2131888523;
        public static int retry = 2131888524;
        public static int retry_again = 2131888525;
        public static int retry_amount_payable = 2131888526;
        public static int retry_payment = 2131888527;
        public static int return_1 = 2131888528;
        public static int return_accepted_desc = 2131888529;
        public static int return_address_heading = 2131888530;
        public static int return_at_customer_service_desk = 2131888531;
        public static int return_available = 2131888532;
        public static int return_available_message = 2131888533;
        public static int return_ex_orders = 2131888534;
        public static int return_ex_orders_attempted_msg = 2131888535;
        public static int return_exchange = 2131888536;
        public static int return_exchange_complete = 2131888537;
        public static int return_exchange_confirmed = 2131888538;
        public static int return_exchange_lbl = 2131888539;
        public static int return_exchange_list_footer_label_3 = 2131888540;
        public static int return_exchange_list_header_label_1 = 2131888541;
        public static int return_exchange_list_header_label_2 = 2131888542;
        public static int return_exchange_list_header_label_4 = 2131888543;
        public static int return_exchange_not_avl_msg = 2131888544;
        public static int return_exchange_window_closed = 2131888545;
        public static int return_footer_info = 2131888546;
        public static int return_footer_info_extra_msg = 2131888547;
        public static int return_id = 2131888548;
        public static int return_image_upload_toast_msg_1 = 2131888549;
        public static int return_image_upload_toast_msg_2 = 2131888550;
        public static int return_information = 2131888551;
        public static int return_initiated_desc = 2131888552;
        public static int return_jewel = 2131888553;
        public static int return_message = 2131888554;
        public static int return_not_available = 2131888555;
        public static int return_not_avl_msg = 2131888556;
        public static int return_not_possible = 2131888557;
        public static int return_on_hold = 2131888558;
        public static int return_pending_verification = 2131888559;
        public static int return_pick_up_from = 2131888560;
        public static int return_pickup_by = 2131888561;
        public static int return_pickup_done = 2131888562;
        public static int return_pincode_avl_msg = 2131888563;
        public static int return_policy = 2131888564;
        public static int return_refund_amount = 2131888565;
        public static int return_request = 2131888566;
        public static int return_request_confirmed = 2131888567;
        public static int return_self_ship_1 = 2131888568;
        public static int return_self_ship_2 = 2131888569;
        public static int return_self_ship_jewel = 2131888570;
        public static int return_subreason_message = 2131888571;
        public static int return_subreason_message_action_msg = 2131888572;
        public static int return_subreason_product_tag_msg = 2131888573;
        public static int return_subreason_product_tag_submitted_msg = 2131888574;
        public static int return_tab_activity_title = 2131888575;
        public static int return_tab_title = 2131888576;
        public static int return_verification = 2131888577;
        public static int return_verification_info = 2131888578;
        public static int return_verification_step_1 = 2131888579;
        public static int return_verification_step_2 = 2131888580;
        public static int return_verify_jewel = 2131888581;
        public static int returnable_info = 2131888582;
        public static int returned = 2131888583;
        public static int returneexchangethisitem = 2131888584;
        public static int returnexchange_details_title_new = 2131888585;
        public static int returnexchange_details_title_new_refresh = 2131888586;
        public static int returnexchange_listItems_title = 2131888587;
        public static int returnexchange_listItems_title_new = 2131888588;
        public static int returnexchange_list_saved = 2131888589;
        public static int returnexchange_list_title = 2131888590;
        public static int returnexchange_verify_title = 2131888591;
        public static int returnexchange_verify_title_refresh = 2131888592;
        public static int returninitiated = 2131888593;
        public static int returnitem_agreement_text1 = 2131888594;
        public static int returnitem_agreement_text1_new = 2131888595;
        public static int returnitemnotselectedmessage = 2131888596;
        public static int returnitems = 2131888597;
        public static int returnrequestsuccessmessage = 2131888598;
        public static int returns = 2131888599;
        public static int returns_info_pdp = 2131888600;
        public static int returnthisitem = 2131888601;
        public static int revamp_added_to_cart_successfully = 2131888602;
        public static int revamp_closet_alert_msg = 2131888603;
        public static int revamp_moved_to_closet_successfully = 2131888604;
        public static int revamp_oos = 2131888605;
        public static int revamp_store_pickup_not_supported = 2131888606;
        public static int reveal_price = 2131888607;
        public static int review_bag_cart_error_msg = 2131888608;
        public static int review_bag_cart_error_title = 2131888609;
        public static int review_bag_oos_msg = 2131888610;
        public static int review_disclaimer_msg = 2131888611;
        public static int review_hint_text = 2131888612;
        public static int review_images_count_text = 2131888613;
        public static int review_img_text = 2131888614;
        public static int review_privacy_policy = 2131888615;
        public static int review_terms_of_use = 2131888616;
        public static int review_text_error = 2131888617;
        public static int review_with_photos = 2131888618;
        public static int reviews = 2131888619;
        public static int reviews_info = 2131888620;
        public static int reviews_tell_us_more = 2131888621;
        public static int reward_expires_on = 2131888622;
        public static int ril_employee_benefits_text = 2131888623;
        public static int ril_employee_benefits_text_edit_profile = 2131888624;
        public static int ril_employee_benefits_title_text_account = 2131888625;
        public static int rs_symbol = 2131888626;
        public static int rupee_formatted_string = 2131888635;
        public static int sale_ended_on = 2131888636;
        public static int sale_ends_in = 2131888637;
        public static int sale_has_ended = 2131888638;
        public static int sale_starts_in = 2131888639;
        public static int sameasdeliveryaddress = 2131888640;
        public static int save = 2131888641;
        public static int save_address = 2131888642;
        public static int save_and_confirm_order = 2131888643;
        public static int save_and_return = 2131888644;
        public static int save_email_btn_txt = 2131888645;
        public static int save_email_btn_txt_refresh = 2131888646;
        public static int save_later_success_msg = 2131888647;
        public static int save_pass_btn_txt = 2131888648;
        public static int save_upi = 2131888649;
        public static int save_wishlist_refresh = 2131888650;
        public static int saved_addresses = 2131888651;
        public static int saved_cards = 2131888652;
        public static int saved_that_feels_amazing = 2131888653;
        public static int savedcard = 2131888654;
        public static int savings = 2131888655;
        public static int scan_enter_product_code = 2131888656;
        public static int scan_product_code = 2131888657;
        public static int screen_name_hint = 2131888658;
        public static int searchCrossIcon = 2131888659;
        public static int searchHistoryIcon = 2131888660;
        public static int searchItemIcon = 2131888661;
        public static int search_available_luxe = 2131888662;
        public static int search_available_refresh_luxe = 2131888663;
        public static int search_bank = 2131888664;
        public static int search_bar_text = 2131888665;
        public static int search_bar_text_faq = 2131888666;
        public static int search_bar_text_faq_hint = 2131888667;
        public static int search_button = 2131888668;
        public static int search_by_brand = 2131888669;
        public static int search_by_product = 2131888670;
        public static int search_category_hint = 2131888671;
        public static int search_emi_text = 2131888672;
        public static int search_feedback_five = 2131888673;
        public static int search_feedback_four = 2131888674;
        public static int search_feedback_one = 2131888675;
        public static int search_feedback_three = 2131888676;
        public static int search_feedback_title = 2131888677;
        public static int search_feedback_two = 2131888678;
        public static int search_for_brand = 2131888679;
        public static int search_for_categories = 2131888680;
        public static int search_hint_home = 2131888682;
        public static int search_history = 2131888683;
        public static int search_in = 2131888684;
        public static int search_in_store = 2131888685;
        public static int search_other_bank = 2131888687;
        public static int search_other_banks = 2131888688;
        public static int search_products_hint = 2131888689;
        public static int search_store = 2131888690;
        public static int search_topic = 2131888691;
        public static int search_typo_message = 2131888692;
        public static int search_within_store = 2131888693;
        public static int search_within_store_ = 2131888694;
        public static int see_similar_products_text = 2131888695;
        public static int select = 2131888696;
        public static int select_a_pickup_address = 2131888697;
        public static int select_address = 2131888698;
        public static int select_address_small = 2131888699;
        public static int select_bank = 2131888700;
        public static int select_categories = 2131888701;
        public static int select_coupons_title = 2131888702;
        public static int select_coupons_to_unlock = 2131888703;
        public static int select_coupons_unlock_desc = 2131888704;
        public static int select_format = 2131888705;
        public static int select_from_gallery = 2131888706;
        public static int select_home_pickup_store_not_available = 2131888707;
        public static int select_item_refresh = 2131888708;
        public static int select_onecomboproduct_text = 2131888709;
        public static int select_order = 2131888710;
        public static int select_payment_mode = 2131888711;
        public static int select_payment_type = 2131888712;
        public static int select_photo_button_title = 2131888713;
        public static int select_quantity = 2131888714;
        public static int select_size = 2131888715;
        public static int select_size_allstyles_text = 2131888716;
        public static int select_size_metal_purity = 2131888717;
        public static int select_size_metal_purity_2 = 2131888718;
        public static int select_size_refresh = 2131888719;
        public static int select_size_text = 2131888720;
        public static int select_the_size = 2131888721;
        public static int selectdifferentaddress = 2131888722;
        public static int selected = 2131888723;
        public static int selected_address = 2131888724;
        public static int selected_color_product_out_of_stock = 2131888725;
        public static int selected_product_out_of_stock = 2131888726;
        public static int selected_size = 2131888727;
        public static int selectrefundtype = 2131888728;
        public static int self_ship_address = 2131888729;
        public static int self_ship_credits_150 = 2131888730;
        public static int self_ship_jewellery = 2131888731;
        public static int self_ship_product_to_return = 2131888732;
        public static int self_ship_your_products_to = 2131888733;
        public static int selling_price = 2131888734;
        public static int send_an_otp_to = 2131888735;
        public static int send_otp_mobile = 2131888736;
        public static int sendotp = 2131888737;
        public static int server_alert_msg = 2131888738;
        public static int server_alert_msg2 = 2131888739;
        public static int server_alert_title = 2131888740;
        public static int service_not_available = 2131888741;
        public static int setnewpassword = 2131888742;
        public static int setnewpassword_message = 2131888743;
        public static int setpassword_label = 2131888744;
        public static int setpassword_title = 2131888745;
        public static int setpasswordlater_label = 2131888746;
        public static int settings = 2131888747;
        public static int setupaccount = 2131888748;
        public static int share_closet_desc = 2131888749;
        public static int share_from_your_closet_desc = 2131888750;
        public static int share_general = 2131888751;
        public static int share_invite_link = 2131888752;
        public static int share_offer = 2131888753;
        public static int share_product = 2131888754;
        public static int share_with_friends = 2131888755;
        public static int share_your_closet = 2131888756;
        public static int shared_with_me = 2131888757;
        public static int shared_with_me_all_items_deleted_desc = 2131888758;
        public static int ship_it_yourself = 2131888759;
        public static int ship_proceed_to_payment = 2131888760;
        public static int ship_prod_yourself_1 = 2131888761;
        public static int ship_prod_yourself_2 = 2131888762;
        public static int ship_prod_yourself_3 = 2131888763;
        public static int ship_the_products = 2131888764;
        public static int ship_to_this_address = 2131888765;
        public static int ship_your_product_to_us = 2131888766;
        public static int shipment = 2131888767;
        public static int shipment_header = 2131888768;
        public static int shipment_header_more_item = 2131888769;
        public static int shipment_number = 2131888770;
        public static int shipped = 2131888771;
        public static int shipping = 2131888772;
        public static int shipping_add_address = 2131888773;
        public static int shipping_address = 2131888774;
        public static int shipping_edd_fail_one_btn_message = 2131888775;
        public static int shipping_edd_fail_two_btn_message = 2131888776;
        public static int shipping_landmark = 2131888777;
        public static int shipping_phone = 2131888778;
        public static int shipping_remove = 2131888779;
        public static int shipping_size = 2131888780;
        public static int shipping_to = 2131888781;
        public static int shop_by = 2131888782;
        public static int shop_by_category = 2131888783;
        public static int shop_by_subtitle = 2131888784;
        public static int shop_from_recently_viewed = 2131888785;
        public static int shop_now = 2131888786;
        public static int shop_now_txt = 2131888787;
        public static int shop_similar = 2131888788;
        public static int shop_the_look = 2131888789;
        public static int shoppers_wishlisted_text = 2131888790;
        public static int shopthelook = 2131888791;
        public static int show_price = 2131888792;
        public static int show_similar_luxe = 2131888793;
        public static int show_similar_refresh = 2131888794;
        public static int sign_in_refresh = 2131888795;
        public static int sign_out = 2131888796;
        public static int signature_title = 2131888797;
        public static int signin_with_facebook = 2131888798;
        public static int signin_with_google = 2131888799;
        public static int signinotp_message = 2131888800;
        public static int sigup_otp_send_desc = 2131888801;
        public static int similar_explore_these_similar_products = 2131888802;
        public static int similar_products = 2131888803;
        public static int similar_text = 2131888804;
        public static int similar_to = 2131888805;
        public static int similar_to_product = 2131888806;
        public static int similar_wait_before_you_leave = 2131888807;
        public static int simple_list1_item = 2131888808;
        public static int since_last_seen = 2131888809;
        public static int size = 2131888810;
        public static int size_chart = 2131888811;
        public static int size_chart_refresh = 2131888812;
        public static int size_colour_issue = 2131888813;
        public static int size_format = 2131888814;
        public static int size_guide = 2131888815;
        public static int size_guide_image = 2131888816;
        public static int size_info = 2131888817;
        public static int size_not_deliverable = 2131888818;
        public static int size_not_deliverable_info = 2131888819;
        public static int size_oos = 2131888820;
        public static int size_selection_cart = 2131888821;
        public static int size_variant_name = 2131888822;
        public static int size_variant_option = 2131888823;
        public static int small_go_to_bag = 2131888825;
        public static int sociallogin_enterotp_message = 2131888826;
        public static int sold_out_text = 2131888827;
        public static int some_items_are_eligible = 2131888828;
        public static int something_went_wrong_error = 2131888829;
        public static int something_went_wrong_text = 2131888830;
        public static int something_wrong_msg = 2131888831;
        public static int something_wrong_reload = 2131888832;
        public static int something_wrong_url = 2131888833;
        public static int sorry_msg_search_suggestion = 2131888834;
        public static int sorry_ooo_product = 2131888835;
        public static int sort = 2131888836;
        public static int sp_view_details = 2131888837;
        public static int spc_acc_home_delivery_text = 2131888838;
        public static int spc_add_card_ajio_text = 2131888839;
        public static int spc_add_card_plus_text = 2131888840;
        public static int spc_assured_gift_details = 2131888841;
        public static int spc_assured_gift_title = 2131888842;
        public static int spc_genuine_products_easy_returns_text = 2131888843;
        public static int spc_oops_your_payment_has_failed = 2131888844;
        public static int Cash_refund_available = 0x7f120acd;
        public static int Cash_refund_not_available = 0x7f120ace;
        public static int Locality_area_error_msg = 0x7f120acf;
        public static int Product_at_best_price = 0x7f120ad0;
        public static int acc_action_popup = 0x7f120ad1;
        public static int acc_ajio_logo = 0x7f120ad2;
        public static int acc_ajiogram_logo = 0x7f120ad3;
        public static int acc_alert_message = 0x7f120ad4;
        public static int acc_alert_popup = 0x7f120ad5;
        public static int acc_back_icon = 0x7f120ad6;
        public static int acc_bank_offers = 0x7f120ad7;
        public static int acc_banner = 0x7f120ad8;
        public static int acc_down_arrow_icon = 0x7f120ad9;
        public static int acc_error_icon = 0x7f120ada;
        public static int acc_error_message = 0x7f120adb;
        public static int acc_error_message_page_load_fail = 0x7f120adc;
        public static int acc_error_popup = 0x7f120add;
        public static int acc_gift_icon = 0x7f120ade;
        public static int acc_home_delivery_text = 0x7f120adf;
        public static int acc_icon_ajio_cash_icon = 0x7f120ae0;
        public static int acc_icon_ajio_points_icon = 0x7f120ae1;
        public static int acc_icon_dotted_line_icon = 0x7f120ae2;
        public static int acc_icon_down_arrow_icon = 0x7f120ae3;
        public static int acc_icon_filter_referral_image_search = 0x7f120ae4;
        public static int acc_icon_packet_id_image = 0x7f120ae5;
        public static int acc_icon_product_placeholder = 0x7f120ae6;
        public static int acc_info_popup = 0x7f120ae7;
        public static int acc_last_four_digits_of_card_number_text = 0x7f120ae8;
        public static int acc_luxe_logo = 0x7f120ae9;
        public static int acc_page_header_ajio_home = 0x7f120aea;
        public static int acc_page_header_banner_landing_page = 0x7f120aeb;
        public static int acc_page_header_cart = 0x7f120aec;
        public static int acc_page_header_cart_empty = 0x7f120aed;
        public static int acc_page_header_cart_multiple_products = 0x7f120aee;
        public static int acc_page_header_coupon_bonanza = 0x7f120aef;
        public static int acc_page_header_order_details = 0x7f120af0;
        public static int acc_page_header_pdp = 0x7f120af1;
        public static int acc_page_header_wishlist = 0x7f120af2;
        public static int acc_plp_bbs_discount = 0x7f120af3;
        public static int acc_plp_bbs_price = 0x7f120af4;
        public static int acc_plp_discount_price = 0x7f120af5;
        public static int acc_plp_filter = 0x7f120af6;
        public static int acc_plp_filter_checkbox_selected = 0x7f120af7;
        public static int acc_plp_filter_checkbox_unselected = 0x7f120af8;
        public static int acc_plp_final_price = 0x7f120af9;
        public static int acc_plp_final_price_without_discount = 0x7f120afa;
        public static int acc_plp_original_price = 0x7f120afb;
        public static int acc_plp_radio_button_selected = 0x7f120afc;
        public static int acc_plp_radio_button_unselected = 0x7f120afd;
        public static int acc_quantity_increase_icon = 0x7f120afe;
        public static int acc_rate_now = 0x7f120aff;
        public static int acc_rating_container_read_only = 0x7f120b00;
        public static int acc_rating_container_read_only_aggregate = 0x7f120b01;
        public static int acc_rating_read_only = 0x7f120b02;
        public static int acc_rating_selected = 0x7f120b03;
        public static int acc_rating_unselected = 0x7f120b04;
        public static int acc_search_box_ajio = 0x7f120b05;
        public static int acc_search_box_luxe = 0x7f120b06;
        public static int acc_search_icon = 0x7f120b07;
        public static int acc_seen_icon = 0x7f120b08;
        public static int acc_select_size_quantity = 0x7f120b09;
        public static int acc_similar_product_dialog_title = 0x7f120b0a;
        public static int acc_store_selected = 0x7f120b0b;
        public static int acc_store_unselected = 0x7f120b0c;
        public static int acc_terms_and_condition = 0x7f120b0d;
        public static int acc_top_navigation_active_home = 0x7f120b0e;
        public static int acc_top_navigation_inactive_home = 0x7f120b0f;
        public static int acc_up_arrow_icon = 0x7f120b10;
        public static int acc_visit_link_below = 0x7f120b11;
        public static int acc_webview = 0x7f120b12;
        public static int acc_wishlist_show_similar_products = 0x7f120b13;
        public static int account_already_exist = 0x7f120b14;
        public static int activated = 0x7f120b15;
        public static int activates = 0x7f120b16;
        public static int active_balance = 0x7f120b17;
        public static int active_points = 0x7f120b18;
        public static int add_address = 0x7f120b19;
        public static int add_address_for_faster_checkout_experience = 0x7f120b1a;
        public static int add_product = 0x7f120b1b;
        public static int add_to_bag = 0x7f120b1c;
        public static int add_to_bag_msg_refresh = 0x7f120b1d;
        public static int add_to_bag_refresh = 0x7f120b1e;
        public static int add_to_bag_txt = 0x7f120b1f;
        public static int added_to_bag = 0x7f120b20;
        public static int added_to_bag_closet = 0x7f120b21;
        public static int added_to_bag_txt = 0x7f120b22;
        public static int added_to_cart_successfully = 0x7f120b23;
        public static int added_to_clolset_failed = 0x7f120b24;
        public static int added_wishlist_txt = 0x7f120b25;
        public static int additional_gst = 0x7f120b26;
        public static int additional_gst_may_apply = 0x7f120b27;
        public static int additional_gst_refresh = 0x7f120b28;
        public static int address1_error_msg = 0x7f120b29;
        public static int address_cannot_be_created = 0x7f120b2a;
        public static int address_cannot_be_fetched = 0x7f120b2b;
        public static int address_delete_success = 0x7f120b2c;
        public static int address_deleted_successfully = 0x7f120b2d;
        public static int address_mobile_title = 0x7f120b2e;
        public static int address_time_tick_msg = 0x7f120b2f;
        public static int address_update_alert = 0x7f120b30;
        public static int address_updated = 0x7f120b31;
        public static int address_updates = 0x7f120b32;
        public static int addresses_not_able_to_fetch = 0x7f120b33;
        public static int addtobag = 0x7f120b34;
        public static int ag_add_wallet_dialog_button_text = 0x7f120b35;
        public static int ag_add_wallet_dialog_title = 0x7f120b36;
        public static int ag_check_balance_dialog_title = 0x7f120b37;
        public static int ag_description_title = 0x7f120b38;
        public static int ag_valid_till = 0x7f120b39;
        public static int ajio_additional_purchase = 0x7f120b3a;
        public static int ajio_cash = 0x7f120b3b;
        public static int ajio_cash_available = 0x7f120b3c;
        public static int ajio_gift_card_redemption_text = 0x7f120b3d;
        public static int ajio_points = 0x7f120b3e;
        public static int ajio_something_went_wrong = 0x7f120b3f;
        public static int ajio_store = 0x7f120b40;
        public static int ajio_store_credits_new_message = 0x7f120b41;
        public static int ajio_wallet = 0x7f120b42;
        public static int ajio_wallet_earned_amount = 0x7f120b43;
        public static int ajio_wallet_error_response = 0x7f120b44;
        public static int ajio_wallet_not_available = 0x7f120b45;
        public static int ajioearn = 0x7f120b46;
        public static int ajiogram_store = 0x7f120b47;
        public static int ajiostorecredits_nt = 0x7f120b48;
        public static int ajiostorecreditsmessage2 = 0x7f120b49;
        public static int ajiowallet = 0x7f120b4a;
        public static int ajiowallet_message = 0x7f120b4b;
        public static int alert_msg_for_closet = 0x7f120b4c;
        public static int alert_text_for_exchange_quantity = 0x7f120b4d;
        public static int alert_text_for_exchange_size = 0x7f120b4e;
        public static int all = 0x7f120b4f;
        public static int all_brands_search_bar_text = 0x7f120b50;
        public static int all_exchanged_size_oos = 0x7f120b51;
        public static int alldetailsnotentered = 0x7f120b52;
        public static int already_received_these_items = 0x7f120b53;
        public static int already_received_this_product = 0x7f120b54;
        public static int amount_payable = 0x7f120b55;
        public static int amount_payable_txt = 0x7f120b56;
        public static int api_alert_title = 0x7f120b57;
        public static int app_update_2 = 0x7f120b58;
        public static int app_update_3 = 0x7f120b59;
        public static int app_update_btn_txt_1 = 0x7f120b5a;
        public static int app_update_btn_txt_2 = 0x7f120b5b;
        public static int app_update_header_1 = 0x7f120b5c;
        public static int app_update_header_2 = 0x7f120b5d;
        public static int app_update_header_3 = 0x7f120b5e;
        public static int app_update_header_4 = 0x7f120b5f;
        public static int app_update_info_1 = 0x7f120b60;
        public static int app_update_info_2 = 0x7f120b61;
        public static int app_update_info_3 = 0x7f120b62;
        public static int app_update_info_4 = 0x7f120b63;
        public static int app_version = 0x7f120b64;
        public static int applicable_coupon = 0x7f120b65;
        public static int applicable_coupon_header = 0x7f120b66;
        public static int applicable_gst = 0x7f120b67;
        public static int applied = 0x7f120b68;
        public static int applied_credit = 0x7f120b69;
        public static int applied_filter_more_text = 0x7f120b6a;
        public static int apply_coupon = 0x7f120b6b;
        public static int apply_coupon_content = 0x7f120b6c;
        public static int apply_coupon_order_cart = 0x7f120b6d;
        public static int apply_coupon_refresh = 0x7f120b6e;
        public static int apply_filters = 0x7f120b6f;
        public static int apply_four_filters = 0x7f120b70;
        public static int are_you_sure_cancel_this_item = 0x7f120b71;
        public static int are_you_sure_delete_item = 0x7f120b72;
        public static int are_you_sure_reset_request = 0x7f120b73;
        public static int auto_correct_msg = 0x7f120b74;
        public static int available_balance_after_unlock = 0x7f120b75;
        public static int back_button_text = 0x7f120b76;
        public static int bag_count_multiple_title_refresh = 0x7f120b77;
        public static int bag_count_one_title_refresh = 0x7f120b78;
        public static int bag_count_title = 0x7f120b79;
        public static int bag_discount = 0x7f120b7a;
        public static int bag_savings = 0x7f120b7b;
        public static int bag_sub_title_multiple_luxe = 0x7f120b7c;
        public static int bag_sub_title_one_luxe = 0x7f120b7d;
        public static int bag_total = 0x7f120b7e;
        public static int bag_total_freebies_included = 0x7f120b7f;
        public static int bag_total_including_freebies = 0x7f120b80;
        public static int bag_updated_refresh = 0x7f120b81;
        public static int bank_details_received = 0x7f120b82;
        public static int bank_discount = 0x7f120b83;
        public static int bank_offers = 0x7f120b84;
        public static int bank_transfer_debit_status = 0x7f120b85;
        public static int bank_transfer_refunded_status = 0x7f120b86;
        public static int begins_in = 0x7f120b87;
        public static int bestprice_coupon_message = 0x7f120b88;
        public static int boys = 0x7f120b89;
        public static int brand_size_variant_qualifier = 0x7f120b8a;
        public static int cancel = 0x7f120b8b;
        public static int cancel_item_static_msg = 0x7f120b8c;
        public static int cancel_item_with_pickup_static_msg = 0x7f120b8d;
        public static int cancel_item_with_pickup_static_msg_with_status = 0x7f120b8e;
        public static int cancel_product = 0x7f120b8f;
        public static int cancel_product_description = 0x7f120b90;
        public static int cancel_request_text = 0x7f120b91;
        public static int canceled_by_ajio = 0x7f120b92;
        public static int cancellation_demerits = 0x7f120b93;
        public static int cancellation_is_not_available = 0x7f120b94;
        public static int cancellation_not_possible = 0x7f120b95;
        public static int cancellation_window_closed = 0x7f120b96;
        public static int cancelled = 0x7f120b97;
        public static int cannot_login = 0x7f120b98;
        public static int card_view_less = 0x7f120b99;
        public static int card_view_more_1 = 0x7f120b9a;
        public static int cart_add_to_closet_error = 0x7f120b9b;
        public static int cart_add_to_closet_success_refresh = 0x7f120b9c;
        public static int cart_already_part_of_closet_refresh = 0x7f120b9d;
        public static int cart_closet_coachmark_desc = 0x7f120b9e;
        public static int cart_coupon_applied = 0x7f120b9f;
        public static int cart_delete_alert = 0x7f120ba0;
        public static int cart_delete_error = 0x7f120ba1;
        public static int cart_delivery_header_text = 0x7f120ba2;
        public static int cart_gwp_qty = 0x7f120ba3;
        public static int cart_item_removed_success = 0x7f120ba4;
        public static int cart_item_removed_success_refresh = 0x7f120ba5;
        public static int cart_ok = 0x7f120ba6;
        public static int cart_out_of_stock_alert = 0x7f120ba7;
        public static int cash_non_transferable_text = 0x7f120ba8;
        public static int cash_onboarding_desc = 0x7f120ba9;
        public static int cash_onboarding_title = 0x7f120baa;
        public static int cash_refund_available = 0x7f120bab;
        public static int cash_refund_unavailable = 0x7f120bac;
        public static int cash_transferable_text = 0x7f120bad;
        public static int category = 0x7f120bae;
        public static int category_coachmark_subtitle = 0x7f120baf;
        public static int category_coachmark_subtitle_home = 0x7f120bb0;
        public static int category_coachmark_title = 0x7f120bb1;
        public static int category_coachmark_title_home = 0x7f120bb2;
        public static int change = 0x7f120bb3;
        public static int change_address = 0x7f120bb4;
        public static int chat = 0x7f120bb5;
        public static int check = 0x7f120bb6;
        public static int chevron_title = 0x7f120bb7;
        public static int city_error_msg = 0x7f120bb8;
        public static int clear_filters = 0x7f120bb9;
        public static int click_here = 0x7f120bba;
        public static int close = 0x7f120bbb;
        public static int close_this_page_and_try_again = 0x7f120bbc;
        public static int close_txt = 0x7f120bbd;
        public static int closet = 0x7f120bbe;
        public static int closet_alert_msg = 0x7f120bbf;
        public static int closet_got_a_new_look = 0x7f120bc0;
        public static int closet_image_search = 0x7f120bc1;
        public static int closet_image_search_desc = 0x7f120bc2;
        public static int cod = 0x7f120bc3;
        public static int cod_available = 0x7f120bc4;
        public static int cod_available_msg = 0x7f120bc5;
        public static int cod_available_online_payment = 0x7f120bc6;
        public static int cod_msg = 0x7f120bc7;
        public static int cod_not_available = 0x7f120bc8;
        public static int cod_not_available_msg = 0x7f120bc9;
        public static int cod_unavailable_online_payment = 0x7f120bca;
        public static int color_variant_name = 0x7f120bcb;
        public static int color_variant_option = 0x7f120bcc;
        public static int combooffer = 0x7f120bcd;
        public static int combooffer_header_subtitle = 0x7f120bce;
        public static int combooffermessage = 0x7f120bcf;
        public static int confirm = 0x7f120bd0;
        public static int confirm_order = 0x7f120bd1;
        public static int confirm_order_cart = 0x7f120bd2;
        public static int confirm_unlock_of_coupons = 0x7f120bd3;
        public static int continue_shopping = 0x7f120bd4;
        public static int continueshopping = 0x7f120bd5;
        public static int convenience_fee_title = 0x7f120bd6;
        public static int copy = 0x7f120bd7;
        public static int coupon_applicable_refresh = 0x7f120bd8;
        public static int coupon_applied = 0x7f120bd9;
        public static int coupon_applied_success = 0x7f120bda;
        public static int coupon_applied_success_refresh = 0x7f120bdb;
        public static int coupon_applied_text = 0x7f120bdc;
        public static int coupon_bonanza_benefits_title = 0x7f120bdd;
        public static int coupon_bonanza_ended_text_1 = 0x7f120bde;
        public static int coupon_bonanza_ended_text_2 = 0x7f120bdf;
        public static int coupon_copied = 0x7f120be0;
        public static int coupon_discount = 0x7f120be1;
        public static int coupon_discount_value = 0x7f120be2;
        public static int coupon_filters_title = 0x7f120be3;
        public static int coupon_max_allowed = 0x7f120be4;
        public static int coupon_not_applicable_text = 0x7f120be5;
        public static int coupon_offer = 0x7f120be6;
        public static int coupon_offers = 0x7f120be7;
        public static int coupon_page_alert = 0x7f120be8;
        public static int coupon_promotion_warning_msg_1 = 0x7f120be9;
        public static int coupon_promotion_warning_msg_3 = 0x7f120bea;
        public static int coupon_promotion_warning_msg_4 = 0x7f120beb;
        public static int coupon_promotion_warning_msg_5 = 0x7f120bec;
        public static int coupon_quest = 0x7f120bed;
        public static int coupon_removal_alert = 0x7f120bee;
        public static int coupon_removed = 0x7f120bef;
        public static int coupon_savings = 0x7f120bf0;
        public static int coupon_share = 0x7f120bf1;
        public static int coupons = 0x7f120bf2;
        public static int coupons_promotion_points = 0x7f120bf3;
        public static int coupons_promotion_points_anonymousmessage = 0x7f120bf4;
        public static int coupons_selected = 0x7f120bf5;
        public static int create_an_account = 0x7f120bf6;
        public static int credit_availability_failed = 0x7f120bf7;
        public static int credit_desc = 0x7f120bf8;
        public static int credit_exceed_limit = 0x7f120bf9;
        public static int credit_exceed_ordertotal = 0x7f120bfa;
        public static int credit_payment_failed = 0x7f120bfb;
        public static int credit_redeemed_failed = 0x7f120bfc;
        public static int credited_on = 0x7f120bfd;
        public static int currently_we_do_not_deliver = 0x7f120bfe;
        public static int customer_photos = 0x7f120bff;
        public static int customore_care = 0x7f120c00;
        public static int deal_price_plp = 0x7f120c01;
        public static int debit_desc = 0x7f120c02;
        public static int debited = 0x7f120c03;
        public static int debited_on = 0x7f120c04;
        public static int default_address_updated = 0x7f120c05;
        public static int default_alert = 0x7f120c06;
        public static int default_card_type = 0x7f120c07;
        public static int default_web_client_id = 0x7f120c08;
        public static int deleteAddress = 0x7f120c09;
        public static int delete_address = 0x7f120c0a;
        public static int delete_address_alert = 0x7f120c0b;
        public static int delete_address_msg = 0x7f120c0c;
        public static int delete_cart_msg = 0x7f120c0d;
        public static int deliver_to = 0x7f120c0e;
        public static int deliver_unsuccessful_info = 0x7f120c0f;
        public static int delivered = 0x7f120c10;
        public static int delivery_address_new = 0x7f120c11;
        public static int delivery_charges = 0x7f120c12;
        public static int delivery_days_msg = 0x7f120c13;
        public static int delivery_delay_msg = 0x7f120c14;
        public static int delivery_details = 0x7f120c15;
        public static int delivery_partner_format = 0x7f120c16;
        public static int dimension1 = 0x7f120c17;
        public static int dimension10 = 0x7f120c18;
        public static int dimension11 = 0x7f120c19;
        public static int dimension148 = 0x7f120c1a;
        public static int dimension2 = 0x7f120c1b;
        public static int dimension3 = 0x7f120c1c;
        public static int dimension4 = 0x7f120c1d;
        public static int dimension7 = 0x7f120c1e;
        public static int discount = 0x7f120c1f;
        public static int dod_deal_price = 0x7f120c20;
        public static int dod_deals_ends_in_header = 0x7f120c21;
        public static int dod_pop_up_heading = 0x7f120c22;
        public static int dod_quantity_update_msg = 0x7f120c23;
        public static int dod_quantity_update_title = 0x7f120c24;
        public static int dod_stock_over = 0x7f120c25;
        public static int dod_stock_over_msg = 0x7f120c26;
        public static int download = 0x7f120c27;
        public static int download_invoice = 0x7f120c28;
        public static int download_invoice_txt = 0x7f120c29;
        public static int dynamic_feature_subtext = 0x7f120c2a;
        public static int edd_cod_available = 0x7f120c2b;
        public static int edd_cod_unavailable = 0x7f120c2c;
        public static int edd_selected_size_not_deliverable = 0x7f120c2d;
        public static int edit_address = 0x7f120c2e;
        public static int ee_key_addPaymentInfo = 0x7f120c2f;
        public static int ee_key_addShippingInfo = 0x7f120c30;
        public static int ee_key_addToCart = 0x7f120c31;
        public static int ee_key_addToWishlist = 0x7f120c32;
        public static int ee_key_beginCheckout = 0x7f120c33;
        public static int ee_key_purchase = 0x7f120c34;
        public static int ee_key_refund = 0x7f120c35;
        public static int ee_key_removeFromCart = 0x7f120c36;
        public static int ee_key_selectItem = 0x7f120c37;
        public static int ee_key_selectPromotion = 0x7f120c38;
        public static int ee_key_viewCart = 0x7f120c39;
        public static int ee_key_viewItem = 0x7f120c3a;
        public static int ee_key_viewItemList = 0x7f120c3b;
        public static int ee_key_viewPromotion = 0x7f120c3c;
        public static int eligible_coupon = 0x7f120c3d;
        public static int email_address_already_linked = 0x7f120c3e;
        public static int email_alert_text = 0x7f120c3f;
        public static int email_not_able_to_update = 0x7f120c40;
        public static int empty_bag_title = 0x7f120c41;
        public static int empty_bag_title_refresh = 0x7f120c42;
        public static int ends_in = 0x7f120c43;
        public static int enroll_and_link_prime = 0x7f120c44;
        public static int enter_min_max_price_error = 0x7f120c45;
        public static int enter_pincode = 0x7f120c46;
        public static int enter_valid_credit_amount = 0x7f120c47;
        public static int enter_valid_cvv = 0x7f120c48;
        public static int enter_valid_pincode = 0x7f120c49;
        public static int enter_valid_upi = 0x7f120c4a;
        public static int entermobilenumber = 0x7f120c4b;
        public static int error_generating_otp = 0x7f120c4c;
        public static int error_permission_denied = 0x7f120c4d;
        public static int error_product_not_found = 0x7f120c4e;
        public static int error_while_getting_similar_products = 0x7f120c4f;
        public static int estimated_delivery_dates_for_orders = 0x7f120c50;
        public static int estimated_delivery_format = 0x7f120c51;
        public static int exchange = 0x7f120c52;
        public static int exchange_available = 0x7f120c53;
        public static int exchange_failed_msg = 0x7f120c54;
        public static int exchange_id_txt = 0x7f120c55;
        public static int exchange_not_available = 0x7f120c56;
        public static int exchange_not_avl_msg = 0x7f120c57;
        public static int exchange_not_avl_msg_ex = 0x7f120c58;
        public static int exchange_order = 0x7f120c59;
        public static int exchange_pincode_avl_msg = 0x7f120c5a;
        public static int exchange_request = 0x7f120c5b;
        public static int exchange_return_tab_activity_title = 0x7f120c5c;
        public static int exchange_tab_activity_title = 0x7f120c5d;
        public static int exchange_tab_title = 0x7f120c5e;
        public static int exchanged = 0x7f120c5f;
        public static int exclusive = 0x7f120c60;
        public static int expected_delivery_format = 0x7f120c61;
        public static int expected_delivery_shipping = 0x7f120c62;
        public static int expired_on = 0x7f120c63;
        public static int expires = 0x7f120c64;
        public static int expires_in = 0x7f120c65;
        public static int express_pickup_your_items = 0x7f120c66;
        public static int external_storage_error_message = 0x7f120c67;
        public static int facebook_login_failed_messahe = 0x7f120c68;
        public static int failed_to_load = 0x7f120c69;
        public static int feature_collections = 0x7f120c6a;
        public static int feature_customercare = 0x7f120c6b;
        public static int feature_payments = 0x7f120c6c;
        public static int feature_youtube = 0x7f120c6d;
        public static int feedback_submission_failed = 0x7f120c6e;
        public static int file_authority = 0x7f120c6f;
        public static int filter_checkbox_selected_text = 0x7f120c70;
        public static int filter_checkbox_unselected_text = 0x7f120c71;
        public static int filter_search_no_prd_found = 0x7f120c72;
        public static int filter_title = 0x7f120c73;
        public static int filters = 0x7f120c74;
        public static int find_other_stores = 0x7f120c75;
        public static int find_store = 0x7f120c76;
        public static int find_store_desc = 0x7f120c77;
        public static int find_your_invoice_number = 0x7f120c78;
        public static int first_name_error_msg = 0x7f120c79;
        public static int flat_error_msg = 0x7f120c7a;
        public static int flat_no_building_name_text = 0x7f120c7b;
        public static int for_more_information = 0x7f120c7c;
        public static int forgot_password = 0x7f120c7d;
        public static int format_loyalty_rewards_points = 0x7f120c7e;
        public static int free = 0x7f120c7f;
        public static int freebiesCancel = 0x7f120c80;
        public static int freebiesReturn = 0x7f120c81;
        public static int freebies_count = 0x7f120c82;
        public static int fs_error_serviceability = 0x7f120c83;
        public static int fs_filter_select = 0x7f120c84;
        public static int fs_order_conf_title = 0x7f120c85;
        public static int fs_size_oos = 0x7f120c86;
        public static int game_zone_share = 0x7f120c87;
        public static int generic_success_message_popup = 0x7f120c88;
        public static int generic_title_more_information = 0x7f120c89;
        public static int gift_wrap_alert = 0x7f120c8a;
        public static int gift_wrap_cart = 0x7f120c8b;
        public static int gift_wrap_for_rs_35 = 0x7f120c8c;
        public static int gift_wrap_remove_alert = 0x7f120c8d;
        public static int gift_wrapped_for_rs_35 = 0x7f120c8e;
        public static int girls = 0x7f120c8f;
        public static int glad_you_are_back = 0x7f120c90;
        public static int google_login_failed_messahe = 0x7f120c91;
        public static int help = 0x7f120c92;
        public static int high_cancelation_profiles_might_get_higher_convenience_fee = 0x7f120c93;
        public static int home_category_alert = 0x7f120c94;
        public static int home_delivery = 0x7f120c95;
        public static int home_page_alert = 0x7f120c96;
        public static int hours_mins = 0x7f120c97;
        public static int how_does_it_work = 0x7f120c98;
        public static int how_to_find_upi = 0x7f120c99;
        public static int hurry_few_product = 0x7f120c9a;
        public static int hurry_x_product = 0x7f120c9b;
        public static int if_no_referral = 0x7f120c9c;
        public static int image_upload_guidelines = 0x7f120c9d;
        public static int imps_amount = 0x7f120c9e;
        public static int imps_tranc_failed = 0x7f120c9f;
        public static int incl_freebies = 0x7f120ca0;
        public static int incorrect_password = 0x7f120ca1;
        public static int insert = 0x7f120ca2;
        public static int install = 0x7f120ca3;
        public static int internet_alert_msg = 0x7f120ca4;
        public static int internet_alert_title = 0x7f120ca5;
        public static int inventory_left = 0x7f120ca6;
        public static int invoice_available_only_after_product_delivery = 0x7f120ca7;
        public static int invoice_validated_message = 0x7f120ca8;
        public static int is_analytics_revamp = 0x7f120ca9;
        public static int is_ga4 = 0x7f120caa;
        public static int is_ua = 0x7f120cab;
        public static int item_moved_to_cart_success = 0x7f120cac;
        public static int items = 0x7f120cad;
        public static int jio_mart_mahacashback = 0x7f120cae;
        public static int jio_redeemed_value = 0x7f120caf;
        public static int joinwithfacebook = 0x7f120cb0;
        public static int joinwithgoogle = 0x7f120cb1;
        public static int kids = 0x7f120cb2;
        public static int last_name_error_msg = 0x7f120cb3;
        public static int last_six_month = 0x7f120cb4;
        public static int less_details = 0x7f120cb5;
        public static int loading_message = 0x7f120cb6;
        public static int loading_message_default = 0x7f120cb7;
        public static int locality_area_error_msg = 0x7f120cb8;
        public static int logged_in_view_coins_desc = 0x7f120cb9;
        public static int login_button_string = 0x7f120cba;
        public static int login_dialog_text_cart = 0x7f120cbb;
        public static int login_dialog_text_closet = 0x7f120cbc;
        public static int login_dialog_text_other = 0x7f120cbd;
        public static int login_failed = 0x7f120cbe;
        public static int login_mobile_emailid_error = 0x7f120cbf;
        public static int login_mobile_number_error = 0x7f120cc0;
        public static int login_proceed = 0x7f120cc1;
        public static int login_signup = 0x7f120cc2;
        public static int login_signup_to_unlock_coupons = 0x7f120cc3;
        public static int login_signup_to_view_coins = 0x7f120cc4;
        public static int login_signup_view_coins_desc = 0x7f120cc5;
        public static int login_user = 0x7f120cc6;
        public static int looks_like_you_have_already_made = 0x7f120cc7;
        public static int loyalty_pts = 0x7f120cc8;
        public static int loyalty_reward_points = 0x7f120cc9;
        public static int lux_store_pickup_not_supported = 0x7f120cca;
        public static int luxe_store = 0x7f120ccb;
        public static int mandatorycommentsempty = 0x7f120ccc;
        public static int mark_as_delivered = 0x7f120ccd;
        public static int mark_delivered_delay_msg = 0x7f120cce;
        public static int men = 0x7f120ccf;
        public static int min_max_price_error = 0x7f120cd0;
        public static int miss_out_freebie = 0x7f120cd1;
        public static int mobile_alert_text = 0x7f120cd2;
        public static int mobile_number_linked = 0x7f120cd3;
        public static int mobile_update_msg = 0x7f120cd4;
        public static int more_details = 0x7f120cd5;
        public static int more_details_text = 0x7f120cd6;
        public static int more_filter = 0x7f120cd7;
        public static int more_pdp_offer = 0x7f120cd8;
        public static int more_text = 0x7f120cd9;
        public static int moved_to_closet_successfully = 0x7f120cda;
        public static int msp_limit_error_msg = 0x7f120cdb;
        public static int my_unlocked_coup_desc_ext = 0x7f120cdc;
        public static int my_unlocked_coupons = 0x7f120cdd;
        public static int my_unlocked_coupons_desc = 0x7f120cde;
        public static int name_alert_text = 0x7f120cdf;
        public static int name_error_msg = 0x7f120ce0;
        public static int navigation_drawer_close = 0x7f120ce1;
        public static int navigation_drawer_open = 0x7f120ce2;
        public static int need_help = 0x7f120ce3;
        public static int new_address = 0x7f120ce4;
        public static int newuser_emailid_error = 0x7f120ce5;
        public static int newuser_username_error = 0x7f120ce6;
        public static int no = 0x7f120ce7;
        public static int no_details_for_postalcode = 0x7f120ce8;
        public static int no_internet_message = 0x7f120ce9;
        public static int no_otp_sms = 0x7f120cea;
        public static int no_product_selected_filter = 0x7f120ceb;
        public static int no_rating_message = 0x7f120cec;
        public static int no_rating_message_not_logged_in = 0x7f120ced;
        public static int no_similar_product_found = 0x7f120cee;
        public static int no_stores_for_pickup_in_this_area = 0x7f120cef;
        public static int non_refund_fee_text = 0x7f120cf0;
        public static int non_transferable = 0x7f120cf1;
        public static int not_applicable = 0x7f120cf2;
        public static int not_applicable_coupon_header = 0x7f120cf3;
        public static int not_applicable_coupon_header_refresh = 0x7f120cf4;
        public static int notification_center_count = 0x7f120cf5;
        public static int od_cancel = 0x7f120cf6;
        public static int od_cancellation_requested = 0x7f120cf7;
        public static int od_cancelled = 0x7f120cf8;
        public static int od_confirmed = 0x7f120cf9;
        public static int od_delivered_on = 0x7f120cfa;
        public static int od_delivery_delayed = 0x7f120cfb;
        public static int od_exchange_confirmed = 0x7f120cfc;
        public static int od_okay = 0x7f120cfd;
        public static int od_payment_unsuccessful = 0x7f120cfe;
        public static int od_quantity_format = 0x7f120cff;
        public static int od_return_id = 0x7f120d00;
        public static int od_size_format = 0x7f120d01;
        public static int offer_price_message = 0x7f120d02;
        public static int ok_got_it = 0x7f120d03;
        public static int okay = 0x7f120d04;
        public static int okay_got_it = 0x7f120d05;
        public static int onelaststep_label = 0x7f120d06;
        public static int oops = 0x7f120d07;
        public static int oos_cart_label = 0x7f120d08;
        public static int order = 0x7f120d09;
        public static int order_amount = 0x7f120d0a;
        public static int order_details = 0x7f120d0b;
        public static int order_failed_message_orderid = 0x7f120d0c;
        public static int order_id_format = 0x7f120d0d;
        public static int order_id_txt = 0x7f120d0e;
        public static int order_no_could_not_be_confirmed = 0x7f120d0f;
        public static int order_not_success = 0x7f120d10;
        public static int order_number = 0x7f120d11;
        public static int order_payment_details = 0x7f120d12;
        public static int order_placed = 0x7f120d13;
        public static int order_savings = 0x7f120d14;
        public static int order_summary_conv_fee_policy_text = 0x7f120d15;
        public static int order_summary_read_policy_text = 0x7f120d16;
        public static int order_summary_return_refund_fee_details = 0x7f120d17;
        public static int order_text = 0x7f120d18;
        public static int order_text_free = 0x7f120d19;
        public static int order_text_number = 0x7f120d1a;
        public static int order_total = 0x7f120d1b;
        public static int order_total_paid = 0x7f120d1c;
        public static int order_total_paid_already = 0x7f120d1d;
        public static int order_will_be_delivered = 0x7f120d1e;
        public static int ordered = 0x7f120d1f;
        public static int original_price = 0x7f120d20;
        public static int other_product_in_order = 0x7f120d21;
        public static int otp_err_msg3 = 0x7f120d22;
        public static int otp_sent_msg = 0x7f120d23;
        public static int otp_sent_msg_email = 0x7f120d24;
        public static int otp_sent_msg_mobile = 0x7f120d25;
        public static int our_model_wears_a = 0x7f120d26;
        public static int out_of_stock = 0x7f120d27;
        public static int packing_self_ship_new_1 = 0x7f120d28;
        public static int packing_self_ship_new_2 = 0x7f120d29;
        public static int packing_self_ship_new_3 = 0x7f120d2a;
        public static int page_type = 0x7f120d2b;
        public static int paid_by = 0x7f120d2c;
        public static int paid_by_format = 0x7f120d2d;
        public static int paid_through = 0x7f120d2e;
        public static int pancard_valid_details = 0x7f120d2f;
        public static int pancard_verification_success = 0x7f120d30;
        public static int password_alert_text = 0x7f120d31;
        public static int payment = 0x7f120d32;
        public static int payment_failure_message = 0x7f120d33;
        public static int payment_mode = 0x7f120d34;
        public static int payment_successful = 0x7f120d35;
        public static int payment_unsuccessful = 0x7f120d36;
        public static int paymentfailed_notification_1 = 0x7f120d37;
        public static int paymentfailed_notification_2 = 0x7f120d38;
        public static int pdp_bundleoffer_description = 0x7f120d39;
        public static int pdp_details_not_available = 0x7f120d3a;
        public static int pdp_revamp_coachmark_desc = 0x7f120d3b;
        public static int pdp_size_format = 0x7f120d3c;
        public static int pdp_size_recom_text = 0x7f120d3d;
        public static int pending_points = 0x7f120d3e;
        public static int pending_points_header = 0x7f120d3f;
        public static int pending_verification = 0x7f120d40;
        public static int people_found_helpful = 0x7f120d41;
        public static int pesdk_internet_alert_msg = 0x7f120d42;
        public static int phone_error_msg = 0x7f120d43;
        public static int phone_format = 0x7f120d44;
        public static int phone_not_able_to_update = 0x7f120d45;
        public static int phone_str = 0x7f120d46;
        public static int photo_reviews = 0x7f120d47;
        public static int pickup_address = 0x7f120d48;
        public static int pickup_from = 0x7f120d49;
        public static int pickupaddress = 0x7f120d4a;
        public static int pickupdatemessage = 0x7f120d4b;
        public static int pickupfromthisaddress = 0x7f120d4c;
        public static int pin_code_error_msg = 0x7f120d4d;
        public static int placed_on_txt = 0x7f120d4e;
        public static int plp_offer_price = 0x7f120d4f;
        public static int plp_pop_peek_desc = 0x7f120d50;
        public static int plp_sort_by = 0x7f120d51;
        public static int plp_sort_by_refresh = 0x7f120d52;
        public static int plp_zero_product = 0x7f120d53;
        public static int pls_select_address = 0x7f120d54;
        public static int point_onboarding_desc = 0x7f120d55;
        public static int point_onboarding_title = 0x7f120d56;
        public static int points_message_1 = 0x7f120d57;
        public static int points_worth_pending = 0x7f120d58;
        public static int poits_worth = 0x7f120d59;
        public static int pop_n_peek_share_subject = 0x7f120d5a;
        public static int popular_brands = 0x7f120d5b;
        public static int price_drop_formatted = 0x7f120d5c;
        public static int pricedrop_closet = 0x7f120d5d;
        public static int pricedrop_closet_message = 0x7f120d5e;
        public static int pricefilter_noproducts = 0x7f120d5f;
        public static int prime_points_error_msg = 0x7f120d60;
        public static int proceed_to_payment = 0x7f120d61;
        public static int proceed_with_return = 0x7f120d62;
        public static int prod_in_this_order = 0x7f120d63;
        public static int productDetails_couldNotAddToCart = 0x7f120d64;
        public static int product_brand = 0x7f120d65;
        public static int product_breakup = 0x7f120d66;
        public static int product_brick = 0x7f120d67;
        public static int product_brick_sub_category = 0x7f120d68;
        public static int product_category = 0x7f120d69;
        public static int product_code = 0x7f120d6a;
        public static int product_color = 0x7f120d6b;
        public static int product_fashion_type = 0x7f120d6c;
        public static int product_id = 0x7f120d6d;
        public static int product_image = 0x7f120d6e;
        public static int product_name = 0x7f120d6f;
        public static int product_not_added_to_cart = 0x7f120d70;
        public static int product_peek = 0x7f120d71;
        public static int product_price = 0x7f120d72;
        public static int product_style_type = 0x7f120d73;
        public static int product_trade_discount = 0x7f120d74;
        public static int profile_alert = 0x7f120d75;
        public static int raing_added = 0x7f120d76;
        public static int raing_storing_failed = 0x7f120d77;
        public static int redeemed_value = 0x7f120d78;
        public static int request_timeout_message = 0x7f120d79;
        public static int res_something_went_wrong = 0x7f120d7a;
        public static int resetAddress = 0x7f120d7b;
        public static int reset_filters = 0x7f120d7c;
        public static int rtb_url = 2131888627;
        public static int rtb_url_home = 2131888629;
        public static int rtb_url_landing_page = 2131888630;
        public static int rtb_url_order_confirmation_page = 2131888631;
        public static int rtb_url_product_list_page = 2131888632;
        public static int rtb_url_product_page = 2131888633;
        public static int rtb_url_start_order_page = 2131888634;
        public static int selct_address_tag = 0x7f120d82;
        public static int select_address_small_2 = 0x7f120d83;
        public static int shiptothisaddress = 0x7f120d84;
        public static int shopthelookandsave = 0x7f120d85;
        public static int show_filters = 0x7f120d86;
        public static int star = 0x7f120d87;
        public static int starts_expiring = 0x7f120d88;
        public static int starts_in = 0x7f120d89;
        public static int state_error_msg = 0x7f120d8a;
        public static int still_searching_for_product = 0x7f120d8b;
        public static int stock_details_low_stock = 0x7f120d8c;
        public static int stock_details_out_of_stock = 0x7f120d8d;
        public static int store_addresses_not_able_to_fetch = 0x7f120d8e;
        public static int store_mobile_error_msg = 0x7f120d8f;
        public static int store_pickup = 0x7f120d90;
        public static int store_pickup_not_supported = 0x7f120d91;
        public static int store_source_id = 0x7f120d92;
        public static int street_store = 0x7f120d93;
        public static int sub_total = 0x7f120d94;
        public static int submit_and_continue = 0x7f120d95;
        public static int switch_store_banner = 0x7f120d96;
        public static int sydavik_token_failure = 0x7f120d97;
        public static int tc = 0x7f120d98;
        public static int textview_coupon_discount__message_5 = 0x7f120d99;
        public static int textview_coupon_discount__message_6 = 0x7f120d9a;
        public static int textview_coupon_discount__message_7 = 0x7f120d9b;
        public static int textview_coupon_discount__message_9 = 0x7f120d9c;
        public static int textview_coupon_discount_title = 0x7f120d9d;
        public static int textview_coupon_discount_title_new = 0x7f120d9e;
        public static int textview_coupons_buynow = 0x7f120d9f;
        public static int timing_format = 0x7f120da0;
        public static int title_activity_notification_center = 0x7f120da1;
        public static int to_be_paid_through = 0x7f120da2;
        public static int tool_tip_coupon_applied = 0x7f120da3;
        public static int top_reviews = 0x7f120da4;
        public static int total_amount = 0x7f120da5;
        public static int total_amount_od = 0x7f120da6;
        public static int total_convenience_feed = 0x7f120da7;
        public static int total_jio_points = 0x7f120da8;
        public static int total_refund_amount = 0x7f120da9;
        public static int total_refund_amount_detail = 0x7f120daa;
        public static int total_saving_bold = 0x7f120dab;
        public static int total_saving_regular = 0x7f120dac;
        public static int total_spent = 0x7f120dad;
        public static int track_shipment = 0x7f120dae;
        public static int tracking_id_copied = 0x7f120daf;
        public static int tracking_id_format = 0x7f120db0;
        public static int transaction_date = 0x7f120db1;
        public static int transferable_cash = 0x7f120db2;
        public static int transferred_id = 0x7f120db3;
        public static int transferred_on = 0x7f120db4;
        public static int trust_marker_one = 0x7f120db5;
        public static int trust_marker_three = 0x7f120db6;
        public static int trust_marker_two = 0x7f120db7;
        public static int try_again = 0x7f120db8;
        public static int ua_product_brick = 0x7f120db9;
        public static int ua_product_brick_sub_category = 0x7f120dba;
        public static int ua_product_category = 0x7f120dbb;
        public static int ua_product_fashion_type = 0x7f120dbc;
        public static int ua_product_group = 0x7f120dbd;
        public static int ua_product_planing_category = 0x7f120dbe;
        public static int ua_product_style_type = 0x7f120dbf;
        public static int unlock_coupons = 0x7f120dc0;
        public static int update = 0x7f120dc1;
        public static int update_order_status_desc = 0x7f120dc2;
        public static int upload_image = 0x7f120dc3;
        public static int verified_purchase = 0x7f120dc4;
        public static int video_full_screen = 0x7f120dc5;
        public static int video_mute = 0x7f120dc6;
        public static int video_player = 0x7f120dc7;
        public static int video_unmute = 0x7f120dc8;
        public static int view_all = 0x7f120dc9;
        public static int view_all_reviews = 0x7f120dca;
        public static int view_all_themes = 0x7f120dcb;
        public static int view_bag = 0x7f120dcc;
        public static int view_breakup = 0x7f120dcd;
        public static int view_details = 0x7f120dce;
        public static int view_exchange_order = 0x7f120dcf;
        public static int view_less = 0x7f120dd0;
        public static int view_more = 0x7f120dd1;
        public static int view_pending = 0x7f120dd2;
        public static int view_product = 0x7f120dd3;
        public static int view_products = 0x7f120dd4;
        public static int view_t_and_s = 0x7f120dd5;
        public static int visual_filter_heading = 0x7f120dd6;
        public static int wallet_message_1 = 0x7f120dd7;
        public static int wallet_message_2 = 0x7f120dd8;
        public static int wallet_onboarding_desc = 0x7f120dd9;
        public static int wallet_onboarding_title = 0x7f120dda;
        public static int wallet_redemption_amount = 0x7f120ddb;
        public static int wallet_redemption_message_1 = 0x7f120ddc;
        public static int wallet_redemption_message_2 = 0x7f120ddd;
        public static int wallet_redemption_message_rollback = 0x7f120dde;
        public static int we_are_sorry_order_could_not_be_placed = 0x7f120ddf;
        public static int what_is_ifsc_code = 0x7f120de0;
        public static int whats_this_text = 0x7f120de1;
        public static int wish_list = 0x7f120de2;
        public static int wish_list_add_alert = 0x7f120de3;
        public static int wish_list_alert = 0x7f120de4;
        public static int wishlist_already_part = 0x7f120de5;
        public static int wishlist_count_added = 0x7f120de6;
        public static int wishlist_error = 0x7f120de7;
        public static int wishlist_for_later = 0x7f120de8;
        public static int wishlist_item_removed_success = 0x7f120de9;
        public static int wishlist_success = 0x7f120dea;
        public static int women = 0x7f120deb;
        public static int yes = 0x7f120dec;
        public static int yes_reset = 0x7f120ded;
        public static int you_earn_ajio_cash = 0x7f120dee;
        public static int you_earned_amount = 0x7f120def;
        public static int you_earned_on_this_order = 0x7f120df0;
        public static int you_have_no_addresses = 0x7f120df1;
        public static int you_save = 0x7f120df2;
        public static int you_won_t_get_the_freebie_as_it_is_bundled_with_the_product = 0x7f120df3;
        public static int your_bag_total_has_been_updated = 0x7f120df4;
        public static int your_bag_total_has_been_updated_refresh = 0x7f120df5;
        public static int your_session_expired = 0x7f120df6;
        public static int select_cancel_reason = 0x7f125a00;
        public static int go_to_home = 0x7f125a01;
        public static int raise_a_concern = 0x7f125a02;
        public static int whats_this = 0x7f125a03;
        public static int select_item = 0x7f125a04;
        public static int discard_changes = 0x7f125a05;
        public static int chat_disabled_message = 0x7f125a06;
        public static int taara_points = 0x7f125a07;
        public static int download_invoice_disabled_message = 0x7f125a08;
        public static int otp_detecting = 0x7f125b00;
        public static int login_otp_hint = 0x7f125b01;
        public static int address_type_error_msg = 0x7f125c00;
        // the payment SDK's own (payment.ril.com.paymentsdk.R), pinned at its values
        public static int connection_slow_error = 0x7f124900;
        public static int cc_already_ticket_raised = 0x7f126500;
        public static int cc_contact_us_email = 0x7f126501;
        public static int cc_raise_tiket = 0x7f126502;
        public static int cc_sms_noti = 0x7f126503;
        public static int cc_ticket_id = 0x7f126504;
        public static int cc_ticket_success = 0x7f126505;
        public static int date_of_order_format = 0x7f126506;
        public static int order_id_and_item = 0x7f126507;
        public static int order_id_and_items = 0x7f126508;
    }

    public static final class style {
        public static int expanded_toolbar_title = 2131952600;
        public static int facet_muli_bold_16_accent_21 = 2131952601;
        public static int facet_muli_regular_12_accent_10 = 2131952602;
        public static int fleek_muli_bold_14_accent_2 = 2131952603;
        public static int full_screen_dialog = 2131952604;
        public static int header = 2131952605;
        public static int header_body_small = 2131952606;
        public static int header_large = 2131952607;
        public static int header_pdp = 2131952608;
        public static int header_plp = 2131952609;
        public static int header_small = 2131952610;
        public static int icon_button = 2131952611;
        public static int icon_style_account_initials = 2131952612;
        public static int input_text_hint = 2131952613;
        public static int luxe_body_dim_10 = 2131952615;
        public static int luxe_body_dim_12 = 2131952616;
        public static int luxe_button = 2131952617;
        public static int luxe_disable_button = 2131952618;
        public static int luxe_header_10 = 2131952619;
        public static int luxe_header_12 = 2131952620;
        public static int luxe_header_6 = 2131952621;
        public static int luxe_header_dim_14 = 2131952622;
        public static int luxe_header_dim_14_989898 = 2131952623;
        public static int luxe_header_dim_14_e0e0e0 = 2131952624;
        public static int luxe_header_dim_16 = 2131952625;
        public static int luxe_header_dim_16_e0e0e0 = 2131952626;
        public static int luxe_header_dim_20 = 2131952627;
        public static int luxe_icon_button = 2131952628;
        public static int luxe_normal_text_btn = 2131952629;
        public static int luxe_primary_button = 2131952630;
        public static int luxe_secondary_body_bold_dim_10 = 2131952631;
        public static int luxe_secondary_body_bold_dim_12 = 2131952632;
        public static int luxe_secondary_body_dim_12 = 2131952633;
        public static int luxe_secondary_body_dim_14 = 2131952634;
        public static int luxe_secondary_button = 2131952635;
        public static int luxe_secondary_dim_10 = 2131952636;
        public static int luxe_text_btn_disable = 2131952637;
        public static int luxe_text_button = 2131952638;
        public static int luxe_txt_body_bold = 2131952639;
        public static int luxe_txt_body_bold_error = 2131952640;
        public static int luxe_txt_body_dim_12_b3color4a4a4a = 2131952641;
        public static int luxe_txt_body_dim_12_color4a4a4a = 2131952642;
        public static int luxe_txt_body_dim_14 = 2131952643;
        public static int luxe_txt_body_reg = 2131952644;
        public static int luxe_txt_body_small_bold_dim_10 = 2131952645;
        public static int luxe_txt_body_small_bold_dim_12 = 2131952646;
        public static int luxe_txt_body_small_bold_dim_16 = 2131952647;
        public static int luxe_txt_body_small_bold_error = 2131952648;
        public static int luxe_txt_bold_dim_12_color4a4a4a = 2131952649;
        public static int luxe_txt_error_bold_dim_12 = 2131952650;
        public static int luxe_txt_header_bold = 2131952651;
        public static int luxe_txt_secondary_body_bold = 2131952652;
        public static int luxe_txt_secondary_body_reg = 2131952653;
        public static int muli_bold_10_accent_1 = 2131952654;
        public static int muli_bold_10_accent_10 = 2131952655;
        public static int muli_bold_10_accent_11 = 2131952656;
        public static int muli_bold_10_accent_12 = 2131952657;
        public static int muli_bold_10_accent_12_black = 2131952658;
        public static int muli_bold_10_accent_12_new_user_layout = 2131952659;
        public static int muli_bold_10_accent_12_sign_up = 2131952660;
        public static int muli_bold_10_accent_14 = 2131952661;
        public static int muli_bold_10_accent_18 = 2131952662;
        public static int muli_bold_10_accent_2 = 2131952663;
        public static int muli_bold_10_accent_20 = 2131952664;
        public static int muli_bold_10_accent_21 = 2131952665;
        public static int muli_bold_10_accent_29 = 2131952666;
        public static int muli_bold_10_accent_2_plp = 2131952667;
        public static int muli_bold_10_accent_4 = 2131952668;
        public static int muli_bold_10_accent_46 = 2131952669;
        public static int muli_bold_10_gradient = 2131952670;
        public static int muli_bold_10_new_accent_27 = 2131952671;
        public static int muli_bold_10_white = 2131952672;
        public static int muli_bold_12_accent_1 = 2131952673;
        public static int muli_bold_12_accent_10 = 2131952674;
        public static int muli_bold_12_accent_10_b3 = 2131952675;
        public static int muli_bold_12_accent_10_plp = 2131952676;
        public static int muli_bold_12_accent_11 = 2131952677;
        public static int muli_bold_12_accent_12 = 2131952678;
        public static int muli_bold_12_accent_17 = 2131952679;
        public static int muli_bold_12_accent_18 = 2131952680;
        public static int muli_bold_12_accent_18_plp = 2131952681;
        public static int muli_bold_12_accent_2 = 2131952682;
        public static int muli_bold_12_accent_20 = 2131952683;
        public static int muli_bold_12_accent_21 = 2131952684;
        public static int muli_bold_12_accent_21_fleek = 2131952685;
        public static int muli_bold_12_accent_22 = 2131952686;
        public static int muli_bold_12_accent_25 = 2131952687;
        public static int muli_bold_12_accent_29 = 2131952688;
        public static int muli_bold_12_accent_2_plp = 2131952689;
        public static int muli_bold_12_accent_4 = 2131952690;
        public static int muli_bold_12_accent_44 = 2131952691;
        public static int muli_bold_12_accent_4_fleek = 2131952692;
        public static int muli_bold_12_color_121212 = 2131952693;
        public static int muli_bold_12_color_8bd9ae = 2131952694;
        public static int muli_bold_12_green_revamp = 2131952695;
        public static int muli_bold_12_new_accent_21 = 2131952696;
        public static int muli_bold_12_new_accent_21_plp = 2131952697;
        public static int muli_bold_12_new_accent_22 = 2131952698;
        public static int muli_bold_12_new_accent_27 = 2131952699;
        public static int muli_bold_14_accent_1 = 2131952700;
        public static int muli_bold_14_accent_10 = 2131952701;
        public static int muli_bold_14_accent_10_fleek = 2131952702;
        public static int muli_bold_14_accent_11 = 2131952703;
        public static int muli_bold_14_accent_11_fleek = 2131952704;
        public static int muli_bold_14_accent_12 = 2131952705;
        public static int muli_bold_14_accent_17 = 2131952706;
        public static int muli_bold_14_accent_18 = 2131952707;
        public static int muli_bold_14_accent_2 = 2131952708;
        public static int muli_bold_14_accent_21 = 2131952709;
        public static int muli_bold_14_accent_22 = 2131952710;
        public static int muli_bold_14_color_121212 = 2131952711;
        public static int muli_bold_14_new_accent_31 = 2131952712;
        public static int muli_bold_14_new_accent_33 = 2131952713;
        public static int muli_bold_14_pesdk_color_5 = 2131952714;
        public static int muli_bold_16_accent_10 = 2131952715;
        public static int muli_bold_16_accent_10_fleek = 2131952716;
        public static int muli_bold_16_accent_21 = 2131952717;
        public static int muli_bold_16_accent_22 = 2131952718;
        public static int muli_bold_16_new_accent_11 = 2131952719;
        public static int muli_bold_16_new_accent_21 = 2131952720;
        public static int muli_bold_16_new_accent_27 = 2131952721;
        public static int muli_bold_18_accent_10 = 2131952722;
        public static int muli_bold_20_accent_10 = 2131952723;
        public static int muli_bold_20_accent_21 = 2131952724;
        public static int muli_bold_20_accent_22 = 2131952725;
        public static int muli_bold_20_accent_44 = 2131952726;
        public static int muli_bold_20_color_333333 = 2131952727;
        public static int muli_bold_20_color_6 = 2131952728;
        public static int muli_bold_22_accent_10 = 2131952729;
        public static int muli_bold_22_accent_44 = 2131952730;
        public static int muli_bold_32_accent_10 = 2131952731;
        public static int muli_bold_32_accent_11 = 2131952732;
        public static int muli_bold_36_accent_10 = 2131952733;
        public static int muli_bold_7_white = 2131952734;
        public static int muli_bold_8_accent_11 = 2131952735;
        public static int muli_bold_8_new_accent_22 = 2131952736;
        public static int muli_reg_10_color_121212 = 2131952737;
        public static int muli_reg_10_pesdk_color_6 = 2131952738;
        public static int muli_reg_11_pesdk_color_5 = 2131952739;
        public static int muli_reg_12_accent_2 = 2131952740;
        public static int muli_reg_12_color_121212 = 2131952741;
        public static int muli_reg_12_color_6 = 2131952742;
        public static int muli_reg_12_pesdk_color_5 = 2131952743;
        public static int muli_reg_14_color_161616 = 2131952744;
        public static int muli_reg_14_color_6d6d6d = 2131952745;
        public static int muli_reg_16_color_121212 = 2131952746;
        public static int muli_reg_18_color_121212 = 2131952747;
        public static int muli_reg_20_accent_10 = 2131952748;
        public static int muli_reg_6_color_626262 = 2131952749;
        public static int muli_regular_10_accent_10 = 2131952750;
        public static int muli_regular_10_accent_10_theme = 2131952751;
        public static int muli_regular_10_accent_11 = 2131952752;
        public static int muli_regular_10_accent_12 = 2131952753;
        public static int muli_regular_10_accent_17 = 2131952754;
        public static int muli_regular_10_accent_18 = 2131952755;
        public static int muli_regular_10_accent_21 = 2131952756;
        public static int muli_regular_10_accent_22 = 2131952757;
        public static int muli_regular_10_accent_29 = 2131952758;
        public static int muli_regular_10_accent_45 = 2131952759;
        public static int muli_regular_10_new_accent_21 = 2131952760;
        public static int muli_regular_10_new_accent_27 = 2131952761;
        public static int muli_regular_10_new_accent_30 = 2131952762;
        public static int muli_regular_10_white = 2131952763;
        public static int muli_regular_11_accent_10 = 2131952764;
        public static int muli_regular_11_accent_21 = 2131952765;
        public static int muli_regular_11_accent_22 = 2131952766;
        public static int muli_regular_11_accent_22_new = 2131952767;
        public static int muli_regular_11_white = 2131952768;
        public static int muli_regular_12_accent_10 = 2131952769;
        public static int muli_regular_12_accent_10_b3 = 2131952770;
        public static int muli_regular_12_accent_11 = 2131952771;
        public static int muli_regular_12_accent_12 = 2131952772;
        public static int muli_regular_12_accent_17 = 2131952773;
        public static int muli_regular_12_accent_18 = 2131952774;
        public static int muli_regular_12_accent_18_b3 = 2131952775;
        public static int muli_regular_12_accent_18_plp = 2131952776;
        public static int muli_regular_12_accent_20 = 2131952777;
        public static int muli_regular_12_accent_21 = 2131952778;
        public static int muli_regular_12_accent_22 = 2131952779;
        public static int muli_regular_12_accent_29 = 2131952780;
        public static int muli_regular_12_accent_30 = 2131952781;
        public static int muli_regular_12_accent_color_21 = 2131952782;
        public static int muli_regular_12_color_01b14b = 2131952783;
        public static int muli_regular_12_color_4a4a4a = 2131952784;
        public static int muli_regular_12_new_accent_21 = 2131952785;
        public static int muli_regular_12_new_accent_27 = 2131952786;
        public static int muli_regular_12_new_accent_3 = 2131952787;
        public static int muli_regular_12_new_accent_33 = 2131952788;
        public static int muli_regular_14_accent38 = 2131952789;
        public static int muli_regular_14_accent_10 = 2131952790;
        public static int muli_regular_14_accent_10_facet = 2131952791;
        public static int muli_regular_14_accent_10_fleek = 2131952792;
        public static int muli_regular_14_accent_12 = 2131952793;
        public static int muli_regular_14_accent_18 = 2131952794;
        public static int muli_regular_14_accent_21 = 2131952795;
        public static int muli_regular_14_accent_21_facet = 2131952796;
        public static int muli_regular_14_accent_22 = 2131952797;
        public static int muli_regular_14_accent_29 = 2131952798;
        public static int muli_regular_14_new_accent_21 = 2131952799;
        public static int muli_regular_16_accent_18 = 2131952800;
        public static int muli_regular_18_accent_10 = 2131952801;
        public static int muli_regular_32_accent_10 = 2131952802;
        public static int muli_regular_8_accent_18 = 2131952803;
        public static int muli_regular_8_accent_19 = 2131952804;
        public static int muli_regular_8_accent_29 = 2131952805;
        public static int muli_regular_9_accent_10 = 2131952806;
        public static int multi_bold_12_color_176d93 = 2131952807;
        public static int multi_bold_12_pesdk_color_5 = 2131952808;
        public static int multi_bold_14_color_202020 = 2131952809;
        public static int multi_normal_12_color_202020 = 2131952810;
        public static int multi_regular_12_category_txt_color = 2131952811;
        public static int otp_input = 2131952812;
        public static int otp_input_edit = 2131952813;
        public static int pdp_footer = 2131952814;
        public static int pesdkLuxToggleBtnStyle = 2131952815;
        public static int pesdkMuliBold1612 = 2131952816;
        public static int pesdkMuliRegular1212 = 2131952817;
        public static int pesdkToggleBtnStyle = 2131952818;
        public static int pesdkToggleBtnStyleMOP = 2131952819;
        public static int pesdk_bold_10 = 2131952820;
        public static int pesdk_bold_12 = 2131952821;
        public static int pesdk_bold_14 = 2131952822;
        public static int pesdk_bold_16 = 2131952823;
        public static int pesdk_bold_18 = 2131952824;
        public static int pesdk_bold_8 = 2131952825;
        public static int pesdk_enable_disable_button = 2131952826;
        public static int pesdk_lux_enable_disable_button = 2131952827;
        public static int pesdk_lux_secondary_button = 2131952828;
        public static int pesdk_lux_stroke_button = 2131952829;
        public static int pesdk_lux_title = 2131952830;
        public static int pesdk_reg_10 = 2131952831;
        public static int pesdk_reg_12 = 2131952832;
        public static int pesdk_reg_14 = 2131952833;
        public static int pesdk_reg_16 = 2131952834;
        public static int pesdk_reg_8 = 2131952835;
        public static int pesdk_secondary_button = 2131952836;
        public static int pesdk_stroke_button = 2131952837;
        public static int popActivityTheme = 2131952838;
        public static int price_range_text_input = 2131952839;
        public static int primary_button = 2131952840;
        public static int referral_faq_expandable = 2131952841;
        public static int roundedCorners = 2131952842;
        public static int search_edit_indicator_luxe = 2131952843;
        public static int search_edit_indicator_refresh = 2131952844;
        public static int secondary_button = 2131952845;
        public static int secondary_button_without_bg = 2131952846;
        public static int secondary_header = 2131952847;
        public static int seekBarStyle = 2131952848;
        public static int stmt_header_extra_large = 2131952849;
        public static int stmt_header_large = 2131952850;
        public static int stmt_header_medium = 2131952851;
        public static int stmt_header_small = 2131952852;
        public static int tags = 2131952857;
        public static int tags_large = 2131952858;
        public static int tags_small = 2131952859;
        public static int tertiary_button = 2131952860;
        public static int text_account_item_sub_title = 2131952861;
        public static int text_account_item_title = 2131952862;
        public static int text_btn = 2131952863;
        public static int text_btn_black = 2131952864;
        public static int text_btn_black_disable = 2131952865;
        public static int text_btn_disable = 2131952866;
        public static int text_in_layout_hint_Style = 2131952867;
        public static int text_in_layout_hint_Style_Product_code = 2131952868;
        public static int text_style_account_cash_info_amount = 2131952869;
        public static int text_style_account_cash_info_type = 2131952870;
        public static int text_style_account_email_phone = 2131952871;
        public static int text_style_account_name = 2131952872;
        public static int themed_secondary_button = 2131952873;
        public static int tilTheme = 2131952874;
        public static int toolbar_header_plp = 2131952875;
        public static int toolbar_secondary_header = 2131952876;
        public static int txt_body_bold = 2131952878;
        public static int txt_body_large_bold = 2131952879;
        public static int txt_body_large_bold_wrap_content = 2131952880;
        public static int txt_body_large_reg = 2131952881;
        public static int txt_body_large_reg_wrap_content = 2131952882;
        public static int txt_body_reg = 2131952883;
        public static int txt_body_small_bold = 2131952884;
        public static int txt_body_small_reg = 2131952885;
        public static int txt_body_small_reg_wrap_content = 2131952886;
        public static int txt_body_tiny_bold = 2131952887;
        public static int txt_body_tiny_reg = 2131952888;
        public static int txt_body_xlarge_bold = 2131952889;
        public static int txt_body_xlarge_reg = 2131952890;
        public static int txt_button = 2131952891;
        public static int BottomSheetRefreshTheme = 0x7f1304fc;
        public static int CategoryThemeTransparent_Base = 0x7f1304fd;
        public static int CustomBottomSheetDialogTheme = 0x7f1304fe;
        public static int DialogAnimation = 0x7f1304ff;
        public static int FleekPriceRangeBottomSheetFragment = 0x7f130500;
        public static int FleekRatingBottomSheetFragment = 0x7f130501;
        public static int FleekTheme = 0x7f130502;
        public static int MobileBottomSheetFragment = 0x7f130503;
        public static int MyDialogTheme = 0x7f130504;
        public static int PinCodeBottomSheetFragment = 0x7f130505;
        public static int PriceRangeBottomSheetFragment = 0x7f130506;
        public static int RatingBottomSheetFragment = 0x7f130507;
        public static int Theme_Black_NoTitleBar_Fullscreen = 0x7f130508;
        public static int bottomDialogAnimation = 0x7f130509;
        public static int collapsed_toolbar_title = 0x7f13050a;
        public static int customDialogTheme = 0x7f13050b;
        public static int AppTheme = 0x7f136200;
    }

    public static final class styleable {
        public static int AjioCustomExpandablePanel_animateContainer = 0;
        public static int AjioCustomExpandablePanel_animationDuration = 1;
        public static int AjioCustomExpandablePanel_content = 2;
        public static int AjioCustomExpandablePanel_contentContainer = 3;
        public static int AjioCustomExpandablePanel_handle = 4;
        public static int AjioNonScrollableListView_footer_layout = 0;
        public static int AjioNonScrollableListView_header_layout = 1;
        public static int CirclePageIndicator_android_background = 1;
        public static int CirclePageIndicator_android_orientation = 0;
        public static int CirclePageIndicator_centered = 2;
        public static int CirclePageIndicator_extraRadius = 3;
        public static int CirclePageIndicator_fillColor = 4;
        public static int CirclePageIndicator_isStroke = 5;
        public static int CirclePageIndicator_midDistance = 6;
        public static int CirclePageIndicator_pageColor = 7;
        public static int CirclePageIndicator_snap = 8;
        public static int CirclePageIndicator_strokeColor = 9;
        public static int CirclePageIndicator_strokeWidth = 10;
        public static int CirclePageIndicator_vpiradius = 11;
        public static int CircularImageView_civ_border = 0;
        public static int CircularImageView_civ_border_color = 1;
        public static int CircularImageView_civ_border_color_direction = 2;
        public static int CircularImageView_civ_border_color_end = 3;
        public static int CircularImageView_civ_border_color_start = 4;
        public static int CircularImageView_civ_border_width = 5;
        public static int CircularImageView_civ_circle_color = 6;
        public static int CircularImageView_civ_circle_color_direction = 7;
        public static int CircularImageView_civ_circle_color_end = 8;
        public static int CircularImageView_civ_circle_color_start = 9;
        public static int CircularImageView_civ_shadow = 10;
        public static int CircularImageView_civ_shadow_color = 11;
        public static int CircularImageView_civ_shadow_gravity = 12;
        public static int CircularImageView_civ_shadow_radius = 13;
        public static int StoriesProgressView_progressCount = 0;
        public static int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static int ajioCenterDrawableButtonStylable_fontAllCaps = 0;
        public static int ajioCenterDrawableButtonStylable_fontColor = 1;
        public static int ajioCenterDrawableButtonStylable_fontFamily = 2;
        public static int ajioCenterDrawableButtonStylable_fontSize = 3;
        public static int ajioCenterDrawableButtonStylable_fontText = 4;
        public static int ajioCenterDrawableButtonStylable_leftDrawableHeight = 5;
        public static int ajioCenterDrawableButtonStylable_leftDrawableReference = 6;
        public static int ajioCenterDrawableButtonStylable_leftDrawableRightPadding = 7;
        public static int ajioCenterDrawableButtonStylable_leftDrawableWidth = 8;
        public static int ajioCenterDrawableButtonStylable_rightDrawableHeight = 9;
        public static int ajioCenterDrawableButtonStylable_rightDrawableLeftPadding = 10;
        public static int ajioCenterDrawableButtonStylable_rightDrawableReference = 11;
        public static int ajioCenterDrawableButtonStylable_rightDrawableWidth = 12;
        public static int ajioCenterDrawableButtonStylable_toUnderline = 13;
        public static int ajioCircularStylable_fontColor = 0;
        public static int ajioCircularStylable_totalBackground = 1;
        public static int ajioEditTextStylable_fontFamily = 0;
        public static int ajioFontTypeStylable_fontFamily = 0;
        public static int ajioToolbar_fontColor = 0;
        public static int ajioToolbar_fontFamily = 1;
        public static int ajioToolbar_fontSize = 2;
        public static int ajioToolbar_fontText = 3;
        public static int ajioToolbar_startingToolbarNavigationSetup = 4;
        public static int ajioToolbar_titleDisplayMode = 5;
        public static int[] AjioCustomExpandablePanel = {2130968664, 2130968667, 2130968913, 2130968915, 2130969181};
        public static int[] AjioNonScrollableListView = {2130969167, 2130969183};
        public static int[] CirclePageIndicator = {16842948, 16842964, 2130968785, 2130969094, 2130969116, 2130969257, 2130969474, 2130969557, 2130969864, 2130969918, 2130969919, 2130970122};
        public static int[] CircularImageView = {2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843};
        public static int[] StoriesProgressView = {2130969656};
        public static int[] ViewPagerIndicator = {2130970121};
        public static int[] ajioCenterDrawableButtonStylable = {2130969145, 2130969146, 2130969147, 2130969156, 2130969158, 2130969377, 2130969378, 2130969379, 2130969380, 2130969709, 2130969710, 2130969711, 2130969712, 2130970060};
        public static int[] ajioCircularStylable = {2130969146, 2130970073};
        public static int[] ajioEditTextStylable = {2130969147};
        public static int[] ajioFontTypeStylable = {2130969147};
        public static int[] ajioToolbar = {2130969146, 2130969147, 2130969156, 2130969158, 2130969907, 2130970048};
    }

    public static final class transition {
        public static int ajioview_transition = 2132082688;
    }

    public static final class xml {
        public static int filepaths = 2132148226;
        public static int ids = 2132148227;
        public static int network_security_config = 2132148229;
        public static int preferences = 2132148230;
        public static int searchable = 2132148231;
        public static int static_page_content = 0x7f160008;
    }

}
