/*
 * Bundles the payment options for a cart: a COD option, a selected gateway name, and the option
 * held in PaytmPaymentOption. Both option types are non-static inner classes, so each instance is
 * tied to an enclosing PaytmAvailable, and code creating one directly must write outer.new
 * CODPaymentOption(). Every field starts as null or false until a setter or a deserializer fills
 * it.
 */
package com.vallelia.ajio.services.data.Cart;

public class PaytmAvailable {
    private CODPaymentOption codPaymentOption;

    /**
     * Stored as a free-form string; nothing here ties it to either of the option objects held
     * alongside.
     */
    private String paymentGatewaySelected;

    private PaytmPaymentOption paytmPaymentOption;

    public CODPaymentOption getCodPaymentOption() {
        return codPaymentOption;
    }

    public String getPaymentGatewaySelected() {
        return paymentGatewaySelected;
    }

    public PaytmPaymentOption getPaytmPaymentOption() {
        return paytmPaymentOption;
    }

    public void setCodPaymentOption(CODPaymentOption codPaymentOption) {
        this.codPaymentOption = codPaymentOption;
    }

    public void setPaymentGatewaySelected(String paymentGatewaySelected) {
        this.paymentGatewaySelected = paymentGatewaySelected;
    }

    public void setPaytmPaymentOption(PaytmPaymentOption paytmPaymentOption) {
        this.paytmPaymentOption = paytmPaymentOption;
    }


    /**
     * Flags for cash-on-delivery availability and forward and reverse service, with a display
     * message.
     */
    public class CODPaymentOption{
        /**
         * This field and isCODRestricted have getters only, so through this class they can be read
         * but not set, and keep null or false unless filled some other way.
         */
        private String CODRestrictedMsg;

        private boolean codAvailable;

        private boolean hasFwdService;

        private boolean hasReverseService;

        private boolean isCODRestricted;

        private String msg;

        public String getCODRestrictedMsg() {
            return CODRestrictedMsg;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isCODRestricted() {
            return isCODRestricted;
        }

        public boolean isCodAvailable() {
            return codAvailable;
        }

        public boolean isHasFwdService() {
            return hasFwdService;
        }

        public boolean isHasReverseService() {
            return hasReverseService;
        }

        public void setCodAvailable(boolean codAvailable) {
            this.codAvailable = codAvailable;
        }

        public void setHasFwdService(boolean hasFwdService) {
            this.hasFwdService = hasFwdService;
        }

        public void setHasReverseService(boolean hasReverseService) {
            this.hasReverseService = hasReverseService;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Holds whether the option is enabled plus a promotion message and URL; the URL is kept as a
     * raw string and never parsed here.
     */
    public class PaytmPaymentOption{
        private String paymentPromotionMsg;

        private String paymentPromotionUrl;

        private boolean paytmEnabled;

        public String getPaymentPromotionMsg() {
            return paymentPromotionMsg;
        }
        public String getPaymentPromotionUrl() {
            return paymentPromotionUrl;
        }
        public boolean isPaytmEnabled() {
            return paytmEnabled;
        }

        public void setPaymentPromotionMsg(String paymentPromotionMsg) {
            this.paymentPromotionMsg = paymentPromotionMsg;
        }
        public void setPaymentPromotionUrl(String paymentPromotionUrl) {
            this.paymentPromotionUrl = paymentPromotionUrl;
        }
        public void setPaytmEnabled(boolean paytmEnabled) {
            this.paytmEnabled = paytmEnabled;
        }
    }
}
