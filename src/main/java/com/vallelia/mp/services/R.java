package com.vallelia.mp.services;

public final class R {
    public static final class drawable {
        public static int main_ret_status_complete_image = 2131232089;
        public static int pdp_sale_star = 2131232217;
    }

    public static final class string {
        public static int account_name = 2131886367;
        public static int account_type = 2131886370;
        public static int done = 2131887106;
        public static int provider_authority = 2131888368;
        public static int rtb_url = 2131888627;
        public static int rtb_url_cart_page = 2131888628;
        public static int rtb_url_home = 2131888629;
        public static int rtb_url_landing_page = 2131888630;
        public static int rtb_url_order_confirmation_page = 2131888631;
        public static int rtb_url_product_list_page = 2131888632;
        public static int rtb_url_product_page = 2131888633;
        public static int rtb_url_start_order_page = 2131888634;
    }

    public static final class xml {
        public static int network_security_config = 2132148229;
    }
}
