/*
 * Carries one payment result as seven independently settable parts: customer, error, message,
 * order, channel details, tenant and transaction details. Every field is public and also has a
 * plain getter and setter, so code can write a field directly without going through a setter. No
 * setter validates its value or links it to another part.
 */
package payment.ril.com.model;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable; Order and PaymentChanneInformation implement Serializable here.
 */
public class FinalResponse implements Serializable {
    
    public Customer customer;
    public Error error;
    public String message;
    public Order order;
    public PaymentChanneInformation paymentChannelInformation;
    public Tenant tenant;
    public TransactionInformation transactionInformation;

    public FinalResponse() {
    }

    public Customer getCustomer() {
        return customer;
    }

    public Error getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public Order getOrder() {
        return order;
    }

    public PaymentChanneInformation getPaymentChannelInformation() {
        return paymentChannelInformation;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public TransactionInformation getTransactionInformation() {
        return transactionInformation;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setError(Error error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPaymentChannelInformation(PaymentChanneInformation paymentChannelInformation) {
        this.paymentChannelInformation = paymentChannelInformation;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public void setTransactionInformation(TransactionInformation transactionInformation) {
        this.transactionInformation = transactionInformation;
    }
}
