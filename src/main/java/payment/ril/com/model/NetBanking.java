package payment.ril.com.model;

/**
 * The bank a net-banking payment goes through, by its code.
 */
public class NetBanking {

    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
