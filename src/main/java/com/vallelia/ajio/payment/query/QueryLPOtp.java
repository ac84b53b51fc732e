/*
 * Gson-mapped holder of an OTP exchange's transaction id, OTP data, display message and MD value,
 * exposed through plain getters and setters.
 */
package com.vallelia.ajio.payment.query;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryLPOtp {

    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("otpdata")
    @Expose
    private String otpdata;
    /**
     * JSON key display_message maps to the camel-case field displayMessage.
     */
    @SerializedName("display_message")
    @Expose
    private String displayMessage;
    /**
     * JSON key "MD" maps to field mD, read and written through getMD and setMD.
     */
    @SerializedName("MD")
    @Expose
    private String mD;

    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     *
     * @return
     * The mD
     */
    public String getMD() {
        return mD;
    }

    /**
     *
     * @return
     * The otpdata
     */
    public String getOtpdata() {
        return otpdata;
    }

    /**
     *
     * @return
     * The transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    /**
     *
     * @param mD
     * The MD
     */
    public void setMD(String mD) {
        this.mD = mD;
    }

    /**
     *
     * @param otpdata
     * The otpdata
     */
    public void setOtpdata(String otpdata) {
        this.otpdata = otpdata;
    }

    /**
     *
     * @param transactionId
     * The transactionId
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
