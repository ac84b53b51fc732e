/*
 * Maps a JSON reply carrying a display message, an MD value, OTP data and a transaction id through
 * Gson field annotations, and exposes each through a getter and setter.
 */
package payment.ril.com.model;

import com.google.gson.annotations.SerializedName;

public class LpOtpReponse {

    @SerializedName("display_message")
    public String displayMessage;
    /**
     * The JSON key is upper-case MD while the field is mD; the annotation keeps that mapping if
     * the field is renamed.
     */
    @SerializedName("MD")
    public String mD;
    @SerializedName("otpdata")
    public String otpdata;
    @SerializedName("transactionId")
    public String transactionId;

    public LpOtpReponse() {
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public String getMD() {
        return mD;
    }

    public String getOtpdata() {
        return otpdata;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setMD(String mD) {
        this.mD = mD;
    }

    public void setOtpdata(String otpdata) {
        this.otpdata = otpdata;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
