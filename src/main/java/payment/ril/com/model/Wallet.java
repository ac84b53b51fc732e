package payment.ril.com.model;

/**
 * The wallet a payment goes through, by its code.
 */
public class Wallet {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
