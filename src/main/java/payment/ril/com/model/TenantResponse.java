/*
 * Collects the checkout hand-off in public fields. The first nine fields have getters and setters.
 * The five token and checksum fields have getters only, so they are filled by writing the fields
 * directly or by a mapper that sets fields. Unlike the Tenant and Customer it carries, this class
 * is not Serializable.
 */
package payment.ril.com.model;

/**
 * What the tenant (the shop) hands the payment SDK to start a checkout: itself, the customer, order and its summary, the cart, the channel, the tenant's transaction id and access token, and whether it takes several internal wallets at once.
 */
public class TenantResponse {

    public Tenant tenant;
    public Customer customer;
    public Order order;
    public OrderSummary orderSummary;
    public CartRequest cartRequest;
    /**
     * The field's type keeps its spelling, PaymentChanneInformation, as it stands.
     */
    public PaymentChanneInformation paymentChannelInformation;
    /**
     * The tenant's own id for the transaction, kept apart from paymentEngineTransactionId in
     * TransactionInformation.
     */
    public String tenantTransactionId;
    public String accessToken;
    /**
     * A primitive boolean, so it reads false when never set.
     */
    public boolean multipleWalletsSupported;
    /**
     * This field and the four checksums below stay null until the field is written, since none of
     * them has a setter.
     */
    public String transactionToken;
    public String requestChecksum;
    public String cartCheckSum;
    public String statusChecksum;
    public String statusGetChecksum;

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }

    public CartRequest getCartRequest() {
        return cartRequest;
    }

    public void setCartRequest(CartRequest cartRequest) {
        this.cartRequest = cartRequest;
    }

    public PaymentChanneInformation getPaymentChannelInformation() {
        return paymentChannelInformation;
    }

    public void setPaymentChannelInformation(PaymentChanneInformation paymentChannelInformation) {
        this.paymentChannelInformation = paymentChannelInformation;
    }

    public String getTenantTransactionId() {
        return tenantTransactionId;
    }

    public void setTenantTransactionId(String tenantTransactionId) {
        this.tenantTransactionId = tenantTransactionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isMultipleWalletsSupported() {
        return multipleWalletsSupported;
    }

    public void setMultipleWalletsSupported(boolean multipleWalletsSupported) {
        this.multipleWalletsSupported = multipleWalletsSupported;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public String getRequestChecksum() {
        return requestChecksum;
    }

    /**
     * Spelled cartCheckSum with a capital S, unlike requestChecksum and statusChecksum; the getter
     * name follows the field.
     */
    public String getCartCheckSum() {
        return cartCheckSum;
    }

    public String getStatusChecksum() {
        return statusChecksum;
    }

    public String getStatusGetChecksum() {
        return statusGetChecksum;
    }
}
