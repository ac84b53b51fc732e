/*
 * Wraps one PaytmRequest, a set of twelve string parameters for a payment request, such as order
 * and customer IDs, the amount, a callback URL and a checksum hash. The outer class only holds and
 * returns the request; nothing here builds, validates or signs the values. PaytmRequest is a
 * non-static inner class, so creating it in code needs an enclosing PaytmTokenInfo instance.
 */
package com.vallelia.ajio.services.data.Cart;

public class PaytmTokenInfo {

    private PaytmRequest paytmRequest;

    public PaytmRequest getPaytmRequest() {
        return paytmRequest;
    }
    public void setPaytmRequest(PaytmRequest paytmRequest) {
        this.paytmRequest = paytmRequest;
    }

    /**
     * Every field is null until set, and the getters return it unchanged, so callers must handle a
     * missing value.
     */
    public class PaytmRequest{
        /**
         * Stored as a plain string; no URL parsing or encoding happens here.
         */
        private String callBackUrl;

        private String channelId;

        /**
         * The hash is stored exactly as set; this class neither computes it nor compares it with
         * the other fields.
         */
        private String checkSumHash;

        private String custId;

        private String email;

        private String industryTypeId;

        private String mid;

        private String mobileNo;

        private String orderId;

        private String requestType;

        /**
         * Kept as a String, so any number formatting, such as decimal places, is whatever the
         * caller supplied.
         */
        private String txnAmount;

        private String website;

        public String getCallBackUrl() {
            return callBackUrl;
        }
        public String getChannelId() {
            return channelId;
        }
        public String getCheckSumHash() {
            return checkSumHash;
        }
        public String getCustId() {
            return custId;
        }
        public String getEmail() {
            return email;
        }
        public String getIndustryTypeId() {
            return industryTypeId;
        }
        public String getMid() {
            return mid;
        }
        public String getMobileNo() {
            return mobileNo;
        }
        public String getOrderId() {
            return orderId;
        }
        public String getRequestType() {
            return requestType;
        }
        public String getTxnAmount() {
            return txnAmount;
        }
        public String getWebsite() {
            return website;
        }

        public void setCallBackUrl(String callBackUrl) {
            this.callBackUrl = callBackUrl;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setCheckSumHash(String checkSumHash) {
            this.checkSumHash = checkSumHash;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIndustryTypeId(String industryTypeId) {
            this.industryTypeId = industryTypeId;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRequestType(String requestType) {
            this.requestType = requestType;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setWebsite(String website) {
            this.website = website;
        }
    }
}
