/*
 * Request body for a card BIN lookup: the BIN, an access token and the Tenant, with public fields
 * and pass-through accessors. Unlike BaseRequest it is not Serializable.
 */
package payment.ril.com.model;

public class BinRequest {
    public String accessToken;
    public String binNumber;
    public Tenant tenant;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBinNumber() {
        return binNumber;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBinNumber(String binNumber) {
        this.binNumber = binNumber;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
}
