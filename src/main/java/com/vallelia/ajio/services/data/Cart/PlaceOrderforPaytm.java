/*
 * Records the outcome of a gateway response: its checksum, response code and message, and a flag
 * for whether the checksum was valid.
 */
package com.vallelia.ajio.services.data.Cart;

public class PlaceOrderforPaytm{

    private String paytmChecksum;

    private String paytmResponseCode;

    private String paytmResponseMsg;

    /**
     * Defaults to false and is only stored; no checksum verification takes place in this class, so
     * the flag means whatever the setter was given.
     */
    private boolean validCheckSum;

    public String getPaytmChecksum() {
        return paytmChecksum;
    }
    public String getPaytmResponseCode() {
        return paytmResponseCode;
    }

    public String getPaytmResponseMsg() {
        return paytmResponseMsg;
    }

    public boolean isValidCheckSum() {
        return validCheckSum;
    }

    public void setPaytmChecksum(String paytmChecksum) {
        this.paytmChecksum = paytmChecksum;
    }
    public void setPaytmResponseCode(String paytmResponseCode) {
        this.paytmResponseCode = paytmResponseCode;
    }

    public void setPaytmResponseMsg(String paytmResponseMsg) {
        this.paytmResponseMsg = paytmResponseMsg;
    }

    public void setValidCheckSum(boolean validCheckSum) {
        this.validCheckSum = validCheckSum;
    }
}
