package com.vallelia.ajio;

public final class R {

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
    }
}
