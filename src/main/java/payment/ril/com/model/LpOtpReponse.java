package payment.ril.com.model;

import unnamed.JsonFieldName;

/**
 * Each annotated key here matches its field name except MD.
 */
public class LpOtpReponse {

    @JsonFieldName("display_message")
    public String displayMessage;
    /**
     * The key "MD" differs from the field mD only in case, and the accessors are getMD/setMD. Keep
     * all three aligned when renaming.
     */
    @JsonFieldName("MD")
    public String mD;
    @JsonFieldName("otpdata")
    public String otpdata;
    @JsonFieldName("transactionId")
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
