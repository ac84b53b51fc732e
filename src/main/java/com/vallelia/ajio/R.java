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
        public static int cancelled = 0x7f084e80;
        public static int component_placeholder = 0x7f084e81;
        public static int confirmed = 0x7f084e82;
        public static int delivered = 0x7f084e83;
        public static int delivery_attempted = 0x7f084e84;
        public static int item_dummy_loading_text = 0x7f084e85;
        public static int item_dummy_noimg = 0x7f084e86;
        public static int item_dummy_unable = 0x7f084e87;
        public static int loading_drawable = 0x7f084e88;
        public static int packed = 0x7f084e89;
        public static int refund_intiated = 0x7f084e8a;
        public static int return_inprocess = 0x7f084e8b;
        public static int return_product = 0x7f084e8c;
        public static int return_rejected = 0x7f084e8d;
        public static int shipped = 0x7f084e8e;
    }

    public static final class id {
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
        public static int cod = 2131362738;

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
        public static int component_view_layout_click_four = 2131362814;
        /**
         * ID of one Layout Click.
         */
        public static int component_view_layout_click_one = 2131362815;
        /**
         * ID of three layout Click.
         */
        public static int component_view_layout_click_three = 2131362816;
        /**
         * ID of two Layout Click.
         */
        public static int component_view_layout_click_two = 2131362817;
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
        public static int component_view_layout_rating = 2131362820;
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
        public static int component_view_rating_imv_close = 2131362824;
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
        public static int decrement_product_button = 2131363078;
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
        public static int done_button = 2131363208;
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
        public static int empty_layout = 0x7f0a05ee;
        public static int empty_notification_img = 0x7f0a05ef;
        public static int empty_view = 0x7f0a05f0;
        public static int empty_view_login = 0x7f0a05f1;
        public static int enroll_check_box = 0x7f0a05f6;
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
        public static int fragment_address_btn_confirm = 0x7f0a07e2;
        public static int fragment_address_layout_proceed = 0x7f0a07e3;
        public static int fragment_address_layout_proceed_tabs = 0x7f0a07e4;
        public static int fragment_address_progressView = 0x7f0a07e5;
        public static int fragment_address_rv = 0x7f0a07e6;
        public static int fragment_address_tv_add_address = 0x7f0a07e7;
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
        public static int tv_addbundle = 0x7f0a1682;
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
        public static int tv_search_text_clear = 0x7f0a171f;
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
        public static int video_play_button = 0x7f0a17a5;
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
        public static int loader_lottie_anim_view = 0x7f0a4e80;
        public static int buttonSubmit = 0x7f0a4e81;
        public static int creditlist_footer_main_row = 0x7f0a4e82;
        public static int creditlist_footer_tablelayout = 0x7f0a4e83;
        public static int creditlist_footer_total_credit_value = 0x7f0a4e84;
        public static int creditlist_footer_total_debit_value = 0x7f0a4e85;
        public static int creditlist_footer_total_value_title = 0x7f0a4e86;
        public static int creditlist_item_date = 0x7f0a4e87;
        public static int creditlist_item_description = 0x7f0a4e88;
        public static int creditlist_item_detail = 0x7f0a4e89;
        public static int creditlist_item_value = 0x7f0a4e8a;
        public static int dress_image = 0x7f0a4e8b;
        public static int dress_text = 0x7f0a4e8c;
        public static int imageView = 0x7f0a4e8d;
        public static int main_scroll_view = 0x7f0a4e8e;
        public static int nonscroll_list = 0x7f0a4e8f;
        public static int selected_icon = 0x7f0a4e90;
        public static int spinner = 0x7f0a4e91;
        public static int textViewSingleLine = 0x7f0a4e92;
        public static int textViewTitle = 0x7f0a4e93;
        public static int title = 0x7f0a4e94;
    }

    public static final class layout {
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
        public static int loader_layout_lottie_anim = 0x7f0d4e80;
        public static int activity_credit_activity = 0x7f0d4e81;
        public static int ajio_coupon_gift_card = 0x7f0d4e82;
        public static int ajio_coupon_gift_card_luxe = 0x7f0d4e83;
        public static int cancel_reason_spinner_layout = 0x7f0d4e84;
        public static int cancel_request_bottom_sheet = 0x7f0d4e85;
        public static int cart_remove_all_bottom_sheet = 0x7f0d4e86;
        public static int cart_remove_all_bottom_sheet_luxe = 0x7f0d4e87;
        public static int cod_fee_ajio_layout = 0x7f0d4e88;
        public static int cod_fee_luxe_layout = 0x7f0d4e89;
        public static int convenience_fee_info_bottom_sheet_layout = 0x7f0d4e8a;
        public static int convenience_fee_info_bottom_sheet_layout_luxe = 0x7f0d4e8b;
        public static int credit_activity_listitem_row = 0x7f0d4e8c;
        public static int dialog_text = 0x7f0d4e8d;
        public static int filter_apply_discard_bottom_sheet = 0x7f0d4e8e;
        public static int first_home_view = 0x7f0d4e8f;
        public static int fragment_home_parent = 0x7f0d4e90;
        public static int fragment_ui_components1 = 0x7f0d4e91;
        public static int hy_form_button_submit = 0x7f0d4e92;
        public static int hy_form_spinner = 0x7f0d4e93;
        public static int image_search_bottom_sheet = 0x7f0d4e94;
        public static int image_search_layout = 0x7f0d4e95;
        public static int image_search_old_bottom_sheet = 0x7f0d4e96;
        public static int image_search_upload_layout = 0x7f0d4e97;
        public static int image_view = 0x7f0d4e98;
        public static int pager_static = 0x7f0d4e99;
        public static int product_row = 0x7f0d4e9a;
        public static int row_pdp_image_trust_marker_new = 0x7f0d4e9b;
        public static int row_singleline_with_icon = 0x7f0d4e9c;
        public static int rto_bottom_sheet = 0x7f0d4e9d;
        public static int rto_bottom_sheet_luxe = 0x7f0d4e9e;
        public static int rto_image_row = 0x7f0d4e9f;
        public static int rto_reason_row = 0x7f0d4ea0;
        public static int rto_reason_row_luxe = 0x7f0d4ea1;
        public static int rvp_bottom_sheet_layout = 0x7f0d4ea2;
        public static int style_category_row_item = 0x7f0d4ea3;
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
    }

}
