/*
 * Holds the payment engine's answer to opening a session as plain fields behind getters and
 * setters, with no logic between them. Each setter stores the reference it is given and each
 * getter returns that same object, so changing a returned list, Tenant or Order changes this
 * response too. Nothing checks that a field is set: reference fields stay null until set, and
 * multipleWalletsSupported reads false.
 */
package com.vallelia.ajio.services.data.Payment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The payment session the engine opens for an order: the tenant, customer, order and its summary,
 * the cart, the tokens and checksums later requests must carry, the fraud engine's verdict, the bank
 * offer banners and the internal wallets the cart may use.
 */
public class TenantResponse implements Serializable {
    /**
     * The fields tenant, customer, order, paymentChannelInformation, accessToken, requestChecksum,
     * transactionToken and internalWallets have the same names and compatible types as fields of
     * PriceRequest (the ArrayList here fits the List there). Renaming or retyping one of them here
     * means it no longer matches its PriceRequest namesake.
     */
    private Tenant tenant;
    private Customer customer;
    private Order order;
    private OrderSummary orderSummary;
    private CartRequest cartRequest;
    private PaymentChanneInformation paymentChannelInformation;
    /**
     * TransactionStatusRequest has a field with this same name, next to its tenant, access token
     * and request checksum.
     */
    private String tenantTransactionId;
    private String accessToken;
    /**
     * Primitive, so an answer without it reads false; cartInternalWalletsEnabled is boxed instead
     * and can be null.
     */
    private boolean multipleWalletsSupported;
    private String transactionToken;
    private String requestChecksum;
    /**
     * The two cart checksums and the two status checksums are separate strings; nothing here
     * derives one from another, so each must be set on its own.
     */
    private String cartCheckSum;
    private String cartCheckSumCOD;
    private String statusChecksum;
    private String statusGetChecksum;
    private String deviceId;
    private String deviceChecksum;
    /**
     * Serializing a TenantResponse requires the object in every non-null field to be Serializable
     * as well; any other type throws NotSerializableException when written.
     */
    private FraudEngineResponse fraudEngineResponseDetails;
    private List<BannerInfo> banners;
    /**
     * Declared as ArrayList, unlike banners, so its setter accepts no other List type.
     */
    private ArrayList<PaymentInstrumentInfo> internalWallets;
    private Boolean cartInternalWalletsEnabled;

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

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public String getRequestChecksum() {
        return requestChecksum;
    }

    public void setRequestChecksum(String requestChecksum) {
        this.requestChecksum = requestChecksum;
    }

    public String getCartCheckSum() {
        return cartCheckSum;
    }

    public void setCartCheckSum(String cartCheckSum) {
        this.cartCheckSum = cartCheckSum;
    }

    public String getCartCheckSumCOD() {
        return cartCheckSumCOD;
    }

    public void setCartCheckSumCOD(String cartCheckSumCOD) {
        this.cartCheckSumCOD = cartCheckSumCOD;
    }

    public String getStatusChecksum() {
        return statusChecksum;
    }

    public void setStatusChecksum(String statusChecksum) {
        this.statusChecksum = statusChecksum;
    }

    public String getStatusGetChecksum() {
        return statusGetChecksum;
    }

    public void setStatusGetChecksum(String statusGetChecksum) {
        this.statusGetChecksum = statusGetChecksum;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceChecksum() {
        return deviceChecksum;
    }

    public void setDeviceChecksum(String deviceChecksum) {
        this.deviceChecksum = deviceChecksum;
    }

    public FraudEngineResponse getFraudEngineResponseDetails() {
        return fraudEngineResponseDetails;
    }

    public void setFraudEngineResponseDetails(FraudEngineResponse fraudEngineResponseDetails) {
        this.fraudEngineResponseDetails = fraudEngineResponseDetails;
    }

    /**
     * May be null when no banners were set, so callers that iterate it need a null check first.
     */
    public List<BannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    /**
     * Returns the stored list itself; adding or removing wallets through it changes this response.
     */
    public ArrayList<PaymentInstrumentInfo> getInternalWallets() {
        return internalWallets;
    }

    public void setInternalWallets(ArrayList<PaymentInstrumentInfo> internalWallets) {
        this.internalWallets = internalWallets;
    }

    /**
     * Returns the boxed value. Unboxing null in a condition throws NullPointerException, so use
     * Boolean.TRUE.equals when the value may be absent.
     */
    public Boolean getCartInternalWalletsEnabled() {
        return cartInternalWalletsEnabled;
    }

    public void setCartInternalWalletsEnabled(Boolean cartInternalWalletsEnabled) {
        this.cartInternalWalletsEnabled = cartInternalWalletsEnabled;
    }
}
