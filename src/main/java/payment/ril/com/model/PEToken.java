/*
 * Bundles an access token and a request checksum with a customer and a tenant, each exposed
 * through a getter and setter.
 */
package payment.ril.com.model;

/**
 * Unlike several models here, it does not implement Serializable, so passing it to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class PEToken {

    public String accessToken;
    public Customer customer;
    public String requestChecksum;
    public Tenant tenant;

    public PEToken() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Customer getCustomer() {
        return customer;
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

    public void setRequestChecksum(String requestChecksum) {
        this.requestChecksum = requestChecksum;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }
}
