package com.drarorel.uilib;

/** Resource ids of the UI kit: the app's values (com.vallelia.ajio.R) for the names it shares, ids past the app's for its own. */
public final class R {

    public static final class attr {
        public static int checkMark = 0x7f04060c;
        public static int checked = 0x7f04060d;
        public static int drawablePadding = 0x7f04060e;
        public static int fontTitleAllCaps = 0x7f040610;
        public static int fontType = 0x7f040611;
        public static int position = 0x7f04060f;
        public static int state_checked = 0x7f04060b;
    }

    public static final class color {
        public static int ajio_color = 2131099727;
        public static int black = 2131099746;
        public static int fire_bush = 2131100054;
        public static int light_brown = 2131100125;
        public static int semi_trans_black = 2131100344;
        public static int white = 2131100379;
    }

    public static final class drawable {
        public static int item_dummy_loading_text = 0x7f0800e0;
        public static int item_dummy_noimg = 0x7f0800e1;
        public static int item_dummy_unable = 0x7f0800e2;
        public static int pdp_dummy_img = 0x7f0800e3;
        public static int profile_pic_place_holder = 0x7f0800e4;
    }

    public static final class id {
        public static int bundlediscount_layout = 0x7f0a1817;
        public static int bundlediscountamount_text = 0x7f0a1818;
        public static int bundlediscountamount_value = 0x7f0a1819;
        public static int button_viewmore = 0x7f0a181a;
        public static int capsule_banner_image = 0x7f0a181b;
        public static int capsule_banner_web = 0x7f0a181c;
        public static int cms_link_component_text = 0x7f0a181d;
        public static int cms_link_component_web = 0x7f0a181e;
        public static int cms_paragraph_component_text = 0x7f0a181f;
        public static int cms_paragraph_component_web = 0x7f0a1820;
        public static int collection_container_component_grid_view = 0x7f0a1821;
        public static int complex_heterogeneous_parent = 0x7f0a1822;
        public static int creditsusedamount_layout = 0x7f0a1823;
        public static int creditsusedamount_text = 0x7f0a1824;
        public static int creditsusedamount_value = 0x7f0a1825;
        public static int custom_strikebehind_text = 0x7f0a1826;
        public static int custom_strikebehind_view = 0x7f0a1827;
        public static int default_screen_view = 0x7f0a1828;
        public static int default_video_view = 0x7f0a1829;
        public static int deliverycost_layout = 0x7f0a182a;
        public static int deliverycost_text = 0x7f0a182b;
        public static int deliverycost_value = 0x7f0a182c;
        public static int description = 2131363107;
        public static int giftwrapcharges_layout = 0x7f0a182d;
        public static int giftwrapcharges_text = 0x7f0a182e;
        public static int giftwrapcharges_value = 0x7f0a182f;
        public static int glistview = 0x7f0a1830;
        public static int head_title = 0x7f0a1831;
        public static int hlistview = 0x7f0a1832;
        public static int horizontal_thumbnail_list_component = 0x7f0a1833;
        public static int horizontal_thumbnail_list_recyclerview_component = 0x7f0a1834;
        public static int image = 0x7f0a1835;
        public static int image0 = 0x7f0a1836;
        public static int image1 = 0x7f0a1837;
        public static int image2 = 0x7f0a1838;
        public static int image3 = 0x7f0a1839;
        public static int image4 = 0x7f0a183a;
        public static int image5 = 0x7f0a183b;
        public static int indicator_ajio = 0x7f0a183c;
        public static int main_frame = 0x7f0a183d;
        public static int mobile_simple_collection_custom_component_image = 0x7f0a183e;
        public static int mobile_simple_collection_custom_component_web = 0x7f0a183f;
        public static int nsbp_space = 0x7f0a1840;
        public static int orderdiscounts_layout = 0x7f0a1841;
        public static int orderdiscounts_text = 0x7f0a1842;
        public static int orderdiscounts_value = 0x7f0a1843;
        public static int password_field = 0x7f0a1844;
        public static int productdiscounts_layout = 0x7f0a1845;
        public static int productdiscounts_text = 0x7f0a1846;
        public static int productdiscounts_value = 0x7f0a1847;
        public static int progress_frame = 0x7f0a1848;
        public static int promotion_image = 0x7f0a1849;
        public static int promotionamount_layout = 0x7f0a184a;
        public static int promotionamount_text = 0x7f0a184b;
        public static int promotionamount_value = 0x7f0a184c;
        public static int root_layout = 0x7f0a184d;
        public static int rotating_image_component_viewpager = 0x7f0a184e;
        public static int show_hide_toggle = 0x7f0a184f;
        public static int simple_banner_component_image = 0x7f0a1850;
        public static int simple_banner_component_web = 0x7f0a1851;
        public static int subtotal_layout = 0x7f0a1852;
        public static int subtotal_text = 0x7f0a1853;
        public static int subtotal_value = 0x7f0a1854;
        public static int test_code = 0x7f0a1855;
        public static int text_title_layout = 0x7f0a1856;
        public static int title_layout = 0x7f0a1857;
        public static int title_text = 0x7f0a1858;
        public static int title_web = 0x7f0a1859;
        public static int totalTax_layout = 0x7f0a185a;
        public static int totalTax_text = 0x7f0a185b;
        public static int totalTax_value = 0x7f0a185c;
        public static int totaldiscounts_layout = 0x7f0a185d;
        public static int totaldiscounts_text = 0x7f0a185e;
        public static int totaldiscounts_value = 0x7f0a185f;
        public static int totalprice_layout = 0x7f0a1860;
        public static int totalprice_text = 0x7f0a1861;
        public static int totalprice_value = 0x7f0a1862;
        public static int totalpricewithtax_layout = 0x7f0a1863;
        public static int totalpricewithtax_text = 0x7f0a1864;
        public static int totalpricewithtax_value = 0x7f0a1865;
        public static int touch_surface = 0x7f0a1866;
        public static int vertical_two_column_grid_component = 0x7f0a1867;
        public static int video_layout = 0x7f0a17a4;
        public static int video_view = 0x7f0a17a7;
        public static int voucheramount_layout = 0x7f0a1868;
        public static int voucheramount_text = 0x7f0a1869;
        public static int voucheramount_value = 0x7f0a186a;
        public static int webview = 0x7f0a186b;
        public static int webview1 = 0x7f0a186c;
        public static int women_banner_component_viewpager = 0x7f0a186d;
    }

    public static final class layout {
        public static int ajio_bill_view_layout = 0x7f0d0549;
        public static int ajio_landingpage_view = 0x7f0d054a;
        public static int ajio_password_field_view = 0x7f0d054b;
        public static int ajio_promotion_view_child_layout = 0x7f0d054c;
        public static int ajio_promotion_view_layout = 0x7f0d054d;
        public static int ajio_strikebehind_textview = 0x7f0d054e;
        public static int ajio_strikeout_textview = 0x7f0d054f;
        public static int ajio_underline_textview = 0x7f0d0550;
        public static int beauty_grooming_custom_component = 0x7f0d0551;
        public static int capsule_banner_component = 0x7f0d0552;
        public static int cms_link_component = 0x7f0d0553;
        public static int cms_paragraph_component = 0x7f0d0554;
        public static int collection_container_component_grid = 0x7f0d0555;
        public static int collection_container_component_item = 0x7f0d0556;
        public static int collection_container_component_std = 0x7f0d0557;
        public static int fenster_video_component = 0x7f0d0558;
        public static int homepage_banner_component = 0x7f0d0559;
        public static int horizontal_thumbnail_list_component = 0x7f0d055a;
        public static int horizontal_thumbnail_list_recyclerview_component = 0x7f0d055b;
        public static int landing_page_scroll_item_layout = 0x7f0d055c;
        public static int layout_viewholder1 = 0x7f0d055d;
        public static int layout_viewholder2 = 0x7f0d055e;
        public static int layout_viewholder3 = 0x7f0d055f;
        public static int layout_viewholder4 = 0x7f0d0560;
        public static int layout_viewholder5 = 0x7f0d0561;
        public static int mobile_simple_collection_custom_component = 0x7f0d0562;
        public static int progress_view_layout = 0x7f0d0563;
        public static int rotating_image_component = 0x7f0d0564;
        public static int rotating_image_component_item = 0x7f0d0565;
        public static int simple_banner_component = 0x7f0d0566;
        public static int simple_list_item_1 = 0x7f0d0567;
        public static int thumbnail_only_adapter_layout = 0x7f0d0568;
        public static int vertical_two_column_grid_component = 0x7f0d0569;
        public static int video_component = 0x7f0d056a;
        public static int women_banner_component = 0x7f0d056b;
        public static int women_banner_component_item = 0x7f0d056c;
        public static int women_collection_container_component = 0x7f0d056d;
    }

    public static final class styleable {
        public static int[] AjioCheckedTextView = {2130970124, 2130970125, 2130970126, 2130970127};
        public static int AjioCheckedTextView_checkMark = 0;
        public static int AjioCheckedTextView_checked = 1;
        public static int AjioCheckedTextView_drawablePadding = 2;
        public static int AjioCheckedTextView_position = 3;
        public static int[] ajioCircularStylable = {2130969146, 2130970073};
        public static int ajioCircularStylable_fontColor = 0;
        public static int ajioCircularStylable_totalBackground = 1;
        public static int[] ajioStrikeBehindFontStylable = {2130969146, 2130969156, 2130969158, 2130969384, 2130969386, 2130969388, 2130970073, 2130970128, 2130970129};
        public static int ajioStrikeBehindFontStylable_fontColor = 0;
        public static int ajioStrikeBehindFontStylable_fontSize = 1;
        public static int ajioStrikeBehindFontStylable_fontText = 2;
        public static int ajioStrikeBehindFontStylable_fontTitleAllCaps = 7;
        public static int ajioStrikeBehindFontStylable_fontType = 8;
        public static int ajioStrikeBehindFontStylable_lineColor = 3;
        public static int ajioStrikeBehindFontStylable_lineMode = 4;
        public static int ajioStrikeBehindFontStylable_lineThickness = 5;
        public static int ajioStrikeBehindFontStylable_totalBackground = 6;
    }
}
