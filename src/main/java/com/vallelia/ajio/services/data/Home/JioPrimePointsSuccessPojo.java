/*
 * Carries the Jio Prime points response: response code and message, the mobile number, and point
 * and amount totals exposed through getters.
 */
package com.vallelia.ajio.services.data.Home;

public class JioPrimePointsSuccessPojo {
    public String absoluteUrl;
    public String mobileNo;
    public String responseCode;
    public String responseMessage;
    /**
     * The numeric fields start at -1, so a value never assigned can be told apart from a real zero
     * balance.
     */
    public int activePoints = -1;
    public int pendingPoints = -1;
    public double pendingAmount = -1;
    public double redeemableAmount = -1;

    public String getAbsoluteUrl() { return absoluteUrl; }

    public int getActivePoints() { return activePoints; }

    public String getMobileNo() { return mobileNo; }

    public double getPendingAmount() {
        return pendingAmount;
    }

    public int getPendingPoints() {
        return pendingPoints;
    }

    public double getRedeemableAmount() {
        return redeemableAmount;
    }

    public String getResponseCode() { return responseCode; }

    public String getResponseMessage() { return responseMessage; }
}
