package unnamed;

import java.io.Serializable;

/**
 * Token the payment engine issues for one payment session, and when it expires.
 */
public class PaymentAuthToken implements Serializable {
    private String token;
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
