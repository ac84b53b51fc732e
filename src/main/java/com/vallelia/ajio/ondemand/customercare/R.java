package com.vallelia.ajio.ondemand.customercare;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int cc_duplicate_alert_bg = 0x7f060099;
    public static final int cc_raise_alert_bg = 0x7f06009b;
  }

  public static final class id {
    private id() {
    }

    public static final int activity_ccfaq_contentframe = 0x7f0a1822;
    public static final int cc_anim_contentframe = 0x7f0a1976;
    public static final int cc_anim_contentframe_parent = 0x7f0a1977;
    public static final int cc_contactus_divider_help_one = 0x7f0a1988;
    public static final int cc_contactus_divider_help_two = 0x7f0a1989;
    public static final int cc_contactus_layout_help_one = 0x7f0a198d;
    public static final int cc_contactus_layout_help_two = 0x7f0a198e;
    public static final int cc_contactus_lbl_number_one = 0x7f0a1991;
    public static final int cc_contactus_lbl_number_two = 0x7f0a1992;
    public static final int cc_contactus_tv_emailid = 0x7f0a1995;
    public static final int ccitemhelp_contentframe = 0x7f0a199a;
    public static final int ccselectorder_contentframe = 0x7f0a199f;
    public static final int color = 0x7f0a03d1;
    public static final int fragment_cc_contactus = 0x7f0a1ad3;
    public static final int img_product = 0x7f0a1bec;
    public static final int item_name = 0x7f0a1c1f;
    public static final int quantity = 0x7f0a1fba;
    public static final int row_cc_contactus_tv_title = 0x7f0a20d4;
    public static final int row_cc_divider = 0x7f0a6500;
    public static final int row_cc_faq_answer_tv = 0x7f0a20d5;
    public static final int row_cc_faq_layout = 0x7f0a20d6;
    public static final int row_cc_faq_tv = 0x7f0a20d7;
    public static final int row_cc_itemdetail_tv_title = 0x7f0a20e0;
    public static final int row_cc_itemlist = 0x7f0a20e1;
    public static final int row_cc_login_header_btn_login = 0x7f0a20e2;
    public static final int row_cc_product = 0x7f0a20e3;
    public static final int row_cc_product_imv_one = 0x7f0a20e4;
    public static final int row_cc_product_imv_three = 0x7f0a20e5;
    public static final int row_cc_product_imv_two = 0x7f0a20e6;
    public static final int row_cc_product_lbl_more = 0x7f0a20e7;
    public static final int row_cc_product_tv_delivery = 0x7f0a20e8;
    public static final int row_cc_product_tv_orderId = 0x7f0a20e9;
    public static final int row_cc_product_tv_status = 0x7f0a20ea;
    public static final int row_cc_rating_rb_dislike = 0x7f0a20eb;
    public static final int row_cc_rating_rb_group = 0x7f0a20ec;
    public static final int row_cc_rating_rb_like = 0x7f0a20ed;
    public static final int row_cc_select_order_tv = 0x7f0a20ee;
    public static final int row_cc_selectorder = 0x7f0a20ef;
    public static final int row_cc_selectorder_imv_one = 0x7f0a20f0;
    public static final int row_cc_selectorder_imv_three = 0x7f0a20f1;
    public static final int row_cc_selectorder_imv_two = 0x7f0a20f2;
    public static final int row_cc_selectorder_tv_delivery = 0x7f0a20f3;
    public static final int row_cc_selectorder_tv_orderId = 0x7f0a20f4;
    public static final int row_cc_selectorder_tv_status = 0x7f0a20f5;
    public static final int row_cc_title_tv = 0x7f0a20f7;
    public static final int row_ccitemhelp_alert = 0x7f0a6501;
    public static final int row_ccitemhelp_alert_tv_content = 0x7f0a6502;
    public static final int row_ccitemhelp_alert_tv_subtitle = 0x7f0a6503;
    public static final int row_ccitemhelp_alert_tv_title = 0x7f0a6504;
    public static final int row_ccitemhelp_contact_lbl = 0x7f0a20f9;
    public static final int row_ccitemhelp_header_btn = 0x7f0a20fa;
    public static final int row_ccitemhelp_header_tv_subtitle = 0x7f0a20fb;
    public static final int row_ccitemhelp_header_tv_title = 0x7f0a20fc;
    public static final int size = 0x7f0a22d7;
    public static final int tv_exclusive = 0x7f0a16b4;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_cc_anim = 0x7f0d055f;
    public static final int activity_ccfaq = 0x7f0d0562;
    public static final int activity_ccitemhelp = 0x7f0d0566;
    public static final int activity_ccselect_order = 0x7f0d0569;
    public static final int fragment_cccontact_us = 0x7f0d0677;
  }

  public static final class string {
    private string() {
    }

    public static final int cc_already_ticket_raised = 0x7f126500;
    public static final int cc_contact_us_email = 0x7f126501;
    public static final int cc_raise_tiket = 0x7f126502;
    public static final int cc_sms_noti = 0x7f126503;
    public static final int cc_ticket_id = 0x7f126504;
    public static final int cc_ticket_success = 0x7f126505;
    public static final int date_of_order_format = 0x7f126506;
    public static final int order_id_and_item = 0x7f126507;
    public static final int order_id_and_items = 0x7f126508;
  }
}
