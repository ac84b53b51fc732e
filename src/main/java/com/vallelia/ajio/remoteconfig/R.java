package com.vallelia.ajio.remoteconfig;

public final class R {
    public static final class attr {
        public static int ajioOverlay = 2130968642;
        public static int animLength = 2130968660;
        public static int animLengthRand = 2130968661;
        public static int anim_duration = 2130968662;
        public static int appBarOverlay = 2130968671;
        public static int bezierFactor = 2130968721;
        public static int bottomNavigationBackgroundColor = 2130968730;
        public static int cardItemBackgroundColor = 2130968767;
        public static int cardPlaceHolderColor = 2130968769;
        public static int circleColor = 2130968821;
        public static int contentCardViewCornerRadius = 2130968914;
        public static int cornerRadius = 2130968941;
        public static int duration = 2130969034;
        public static int dynamicLength = 2130969036;
        public static int editIcon = 2130969041;
        public static int emoji_anim_counter_multiplier = 2130969050;
        public static int emoji_anim_orientation = 2130969051;
        public static int emoji_anim_rotation_multiplier = 2130969052;
        public static int emoji_anim_rotation_multiplier_factor = 2130969053;
        public static int emoji_height = 2130969054;
        public static int emoji_width = 2130969055;
        public static int firstCircleRadius = 2130969121;
        public static int initX = 2130969246;
        public static int initY = 2130969247;
        public static int landingTabLayoutStyle = 2130969292;
        public static int mainToolbarElevation = 2130969427;
        public static int mastheadCardViewCornerRadius = 2130969428;
        public static int measureByDimension = 2130969467;
        public static int metaButtonBarButtonStyle = 2130969471;
        public static int metaButtonBarStyle = 2130969472;
        public static int moreBackgroundDrawable = 2130969488;
        public static int paymentPackNormalColor = 2130969570;
        public static int paymentPackSelectedColor = 2130969571;
        public static int playIcon = 2130969592;
        public static int playerPartnerBarColor = 2130969595;
        public static int popupMenu = 2130969626;
        public static int premiumUpsellBannerBackground = 2130969646;
        public static int primaryBackgroundColor = 2130969650;
        public static int primaryDescriptionColor = 2130969651;
        public static int primaryTextColor = 2130969652;
        public static int ratio = 2130969693;
        public static int roundedCorners = 2130969717;
        public static int scrollingViewBehavior = 2130969729;
        public static int secondCircleRadius = 2130969768;
        public static int thirdCircleStrokeWidth = 2130970026;
        public static int toolbarColor = 2130970063;
        public static int toolbarGradient = 2130970064;
        public static int toolbarLogo = 2130970066;
        public static int transparentTabBackground = 2130970093;
        public static int xPointFactor = 2130970145;
        public static int xRand = 2130970146;
    }

    public static final class color {
        public static int apple = 2131099731;
        public static int black = 2131099746;
        public static int card_background = 2131099789;
        public static int edited_config = 2131100026;
        public static int ripple_color_light = 2131100335;
        public static int status_bar_color_5x = 2131100348;
        public static int transparent = 2131100370;
        public static int transparent_window_background = 2131100372;
        public static int tree_green = 2131100374;
        public static int warm_grey = 2131100378;
        public static int white = 2131100379;
        public static int window_background_white = 2131100380;
    }

    public static final class dimen {
        public static int fab_margin = 2131165547;
        public static int layout_padding = 2131165616;
        public static int search_bar_back_button_right_margin = 2131165954;
        public static int search_bar_margins = 2131165955;
        public static int search_progress_default_size = 2131165956;
        public static int spinner_default_height = 2131165989;
        public static int spinner_default_width = 2131165990;
        public static int text_margin = 2131166021;
    }

    public static final class drawable {
        public static int ic_arrow_back_black_24px = 2131231419;
        public static int ic_menu = 2131231697;
    }

    public static final class id {
        public static int back = 2131368098;
        public static int cancel_tv = 2131368196;
        public static int clear = 2131368431;
        public static int container = 2131362867;
        public static int copy_configs = 2131362903;
        public static int edit = 2131363249;
        public static int edit_card = 2131363255;
        public static int height = 2131364042;
        public static int horizontal = 2131364084;
        public static int key = 2131364506;
        public static int list = 2131369150;
        public static int preferences = 2131365769;
        public static int progress_bar = 2131369900;
        public static int save = 2131370538;
        public static int search_text = 2131370589;
        public static int space = 2131370754;
        public static int toggle_edit = 2131367369;
        public static int toolbar = 2131370902;
        public static int value = 2131371032;
        public static int value_card = 2131367830;
        public static int vertical = 2131367836;
        public static int width = 2131367979;
    }

    public static final class layout {
        public static int activity_config_edit = 2131559787;
        public static int content_config_edit = 2131559911;
        public static int fragment_config_editor = 2131560062;
        public static int list_item = 2131560271;
    }

    public static final class menu {
        public static int config_edit_menu = 2131623945;
    }

    public static final class string {
        public static int app_name = 2131886526;
        public static int back_button = 2131886572;
        public static int clear = 2131886825;
        public static int copy_configs = 2131886960;
        public static int disable_ads_key = 2131887087;
        public static int empty = 2131887161;
        public static int flavor_leak_canary_key = 2131887394;
        public static int flavor_pref_key = 2131887395;
        public static int flavor_pref_summary = 2131887396;
        public static int flavor_pref_title = 2131887397;
        public static int preferences = 2131888311;
        public static int search_hint = 2131888681;
        public static int title_activity_config_edit = 2131888951;
        public static int title_activity_main = 2131888953;
    }

    public static final class style {
        public static int AjioConfigTheme = 2131951620;
        public static int AjioConfigTheme_AppBarOverlay = 2131951621;
        public static int AjioConfigTheme_Overlay = 2131951622;
        public static int AjioConfigTheme_PopupMenu = 2131951623;
        public static int AjioConfigThemeBase = 2131951624;
        public static int AppTheme = 2131951638;
        public static int AppTheme_NoActionBar = 2131951644;
        public static int DefaultSpinner = 2131951903;
        public static int DialogTheme = 2131951906;
        public static int SearchSpinner = 2131952094;
        public static int SearchStyle = 2131952095;
        public static int Widget_ActionButton_Overflow = 2131952366;
    }

    public static final class styleable {
        public static int[] AppTheme = new int[]{2130968642, 2130968671, 2130968730, 2130968767, 2130968769, 2130968914, 2130969041, 2130969292, 2130969427, 2130969428, 2130969488, 2130969570, 2130969571, 2130969592, 2130969595, 2130969626, 2130969646, 2130969650, 2130969651, 2130969652, 2130969729, 2130970063, 2130970064, 2130970066, 2130970093};
        public static int AppTheme_ajioOverlay = 0;
        public static int AppTheme_appBarOverlay = 1;
        public static int AppTheme_bottomNavigationBackgroundColor = 2;
        public static int AppTheme_cardItemBackgroundColor = 3;
        public static int AppTheme_cardPlaceHolderColor = 4;
        public static int AppTheme_contentCardViewCornerRadius = 5;
        public static int AppTheme_editIcon = 6;
        public static int AppTheme_landingTabLayoutStyle = 7;
        public static int AppTheme_mainToolbarElevation = 8;
        public static int AppTheme_mastheadCardViewCornerRadius = 9;
        public static int AppTheme_moreBackgroundDrawable = 10;
        public static int AppTheme_paymentPackNormalColor = 11;
        public static int AppTheme_paymentPackSelectedColor = 12;
        public static int AppTheme_playIcon = 13;
        public static int AppTheme_playerPartnerBarColor = 14;
        public static int AppTheme_popupMenu = 15;
        public static int AppTheme_premiumUpsellBannerBackground = 16;
        public static int AppTheme_primaryBackgroundColor = 17;
        public static int AppTheme_primaryDescriptionColor = 18;
        public static int AppTheme_primaryTextColor = 19;
        public static int AppTheme_scrollingViewBehavior = 20;
        public static int AppTheme_toolbarColor = 21;
        public static int AppTheme_toolbarGradient = 22;
        public static int AppTheme_toolbarLogo = 23;
        public static int AppTheme_transparentTabBackground = 24;
        public static int[] ButtonBarContainerTheme = new int[]{2130969471, 2130969472};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] EmojiLayout = new int[]{2130968660, 2130968661, 2130968662, 2130968721, 2130969036, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969246, 2130969247, 2130970145, 2130970146};
        public static int EmojiLayout_animLength = 0;
        public static int EmojiLayout_animLengthRand = 1;
        public static int EmojiLayout_anim_duration = 2;
        public static int EmojiLayout_bezierFactor = 3;
        public static int EmojiLayout_dynamicLength = 4;
        public static int EmojiLayout_emoji_anim_counter_multiplier = 5;
        public static int EmojiLayout_emoji_anim_orientation = 6;
        public static int EmojiLayout_emoji_anim_rotation_multiplier = 7;
        public static int EmojiLayout_emoji_anim_rotation_multiplier_factor = 8;
        public static int EmojiLayout_emoji_height = 9;
        public static int EmojiLayout_emoji_width = 10;
        public static int EmojiLayout_initX = 11;
        public static int EmojiLayout_initY = 12;
        public static int EmojiLayout_xPointFactor = 13;
        public static int EmojiLayout_xRand = 14;
        public static int[] HsResizableImageView = new int[]{2130969467, 2130969693};
        public static int HsResizableImageView_measureByDimension = 0;
        public static int HsResizableImageView_ratio = 1;
        public static int[] PulseView = new int[]{2130968821, 2130969034, 2130969121, 2130969768, 2130970026};
        public static int PulseView_circleColor = 0;
        public static int PulseView_duration = 1;
        public static int PulseView_firstCircleRadius = 2;
        public static int PulseView_secondCircleRadius = 3;
        public static int PulseView_thirdCircleStrokeWidth = 4;
        public static int[] RoundishImageView = new int[]{2130968941, 2130969717};
        public static int RoundishImageView_cornerRadius = 0;
        public static int RoundishImageView_roundedCorners = 1;
    }

    public static final class xml {
        public static int network_security_config = 2132148229;
    }
}
