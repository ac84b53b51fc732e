package payment.ril.com.model;

/**
 * The fraud engine's verdict on an order: the action (with its message) to take if the customer pays online, if they don't (COD), and whether an OTP check is needed.
 */
public class FEResult {

    public OTPValidation outcomeWithPayment;
    public OTPValidation outcomeWithoutPayment;
    public OTPValidation otpValidation;

    public OTPValidation getOutcomeWithPayment() {
        return outcomeWithPayment;
    }

    public void setOutcomeWithPayment(OTPValidation outcomeWithPayment) {
        this.outcomeWithPayment = outcomeWithPayment;
    }

    public OTPValidation getOutcomeWithoutPayment() {
        return outcomeWithoutPayment;
    }

    public void setOutcomeWithoutPayment(OTPValidation outcomeWithoutPayment) {
        this.outcomeWithoutPayment = outcomeWithoutPayment;
    }

    public OTPValidation getOtpValidation() {
        return otpValidation;
    }

    public void setOtpValidation(OTPValidation otpValidation) {
        this.otpValidation = otpValidation;
    }
}
