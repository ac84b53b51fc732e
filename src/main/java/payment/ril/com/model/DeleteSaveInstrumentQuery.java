/*
 * Query for removing a stored payment instrument, holding access token, Customer, instrument id,
 * request checksum and Tenant, all public with pass-through accessors. The accessToken and
 * requestChecksum field names equal the strings in ConstantUtils.ACCESS_TOKEN_KEY and
 * TenantRequestChecksum. ConstantUtils.delete_instrument holds the stored-instrument endpoint
 * path.
 */
package payment.ril.com.model;

public class DeleteSaveInstrumentQuery {

    public String accessToken;
    public Customer customer;
    /**
     * A plain String id; nothing here checks that it is set or non-empty.
     */
    public String paymentInstrumentId;
    public String requestChecksum;
    public Tenant tenant;

    public String getAccessToken() {
        return accessToken;
    }

    public Customer getCustomer() {
        return customer;
    }

    public String getPaymentInstrumentId() {
        return paymentInstrumentId;
    }

    public String getRequestChecksum() {
        return requestChecksum;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setPaymentInstrumentId(String paymentInstrumentId) {
        this.paymentInstrumentId = paymentInstrumentId;
    }

    public void setRequestChecksum(String requestChecksum) {
        this.requestChecksum = requestChecksum;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
}
