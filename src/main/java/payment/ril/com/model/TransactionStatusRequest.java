/*
 * Holds the inputs for a transaction status query: an access token, a tenant, the tenant's
 * transaction id and a checksum.
 */
package payment.ril.com.model;

public class TransactionStatusRequest {
    public String accessToken;
    /**
     * Stored exactly as set; nothing here computes it, and changing other fields later does not
     * update it.
     */
    public String requestChecksum;
    public Tenant tenant;
    public String tenantTransactionId;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getRequestChecksum() {
        return this.requestChecksum;
    }

    public Tenant getTenant() {
        return this.tenant;
    }

    public String getTenantTransactionId() {
        return this.tenantTransactionId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRequestChecksum(String requestChecksum) {
        this.requestChecksum = requestChecksum;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public void setTenantTransactionId(String tenantTransactionId) {
        this.tenantTransactionId = tenantTransactionId;
    }
}
