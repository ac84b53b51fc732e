/*
 * Holds one return request as plain fields, each with a getter and setter and no logic or checks
 * between them. The class implements Serializable without declaring a serialVersionUID, so Java
 * computes one from the class shape. Adding, removing or retyping a field changes that value, and
 * an instance serialized before the change then fails to deserialize with InvalidClassException.
 */
package com.vallelia.ajio.services.data.Order;

import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import java.util.List;

import java.io.Serializable;

/**
 * A return (or exchange) raised on a shipment: its id and status, the entries returned, the pickup
 * address, the refund (amounts by mode, IMPS bank transfer) and the messages shown for it.
 */
public class ReturnRequest implements Serializable {

    private String returnId;
    private String returnStatus;
    private String returnMessage;
    private String verificationDate;
    /**
     * amount is text, while totalAmount and impsAmount are floats. A float keeps only about 7
     * significant digits: 123456.78, for example, is held as 123456.78125, and sums of such values
     * can drift.
     */
    private String amount;
    private float totalAmount;
    /**
     * refundAmounts is null until set. getRefundAmounts returns the stored list, not a copy, so
     * changes made through it change this request; the same holds for returnEntries.
     */
    private List<RefundAmount> refundAmounts;
    private RefundAmountSection refundAmountSection;
    private String refundInfoMesage;
    /**
     * The field is named isImpsFlag, but its accessors are isImpsFlag() and setImpsFlag(). A tool
     * mapping by field name therefore sees isImpsFlag, while bean introspection sees a property
     * named impsFlag. isReturnonHold works the same way, appearing as returnonHold.
     */
    private boolean isImpsFlag;
    private float impsAmount;
    private boolean isReturnonHold;
    /**
     * isDroppedAtStore and exchangeReturnRTO are Boolean wrappers and stay null until set. Using
     * their getters directly as an if condition unboxes null and throws NullPointerException,
     * whereas Boolean.TRUE.equals(...) treats null as false.
     */
    private Boolean isDroppedAtStore;
    private CartDeliveryAddress pickupAddress;
    private List<OrderDetailLineItem> returnEntries;
    /**
     * listPosition reads 0 until it is set.
     */
    private int listPosition;
    private String exchangeOrderID;
    private Boolean exchangeReturnRTO;
    private String rtoExchangeCanMsg;

    /** When the request was raised. */
    private String created;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    /** When the exchange was cancelled. */
    private String exchangeCanceledDate;

    public String getExchangeCanceledDate() {
        return exchangeCanceledDate;
    }

    public void setExchangeCanceledDate(String exchangeCanceledDate) {
        this.exchangeCanceledDate = exchangeCanceledDate;
    }

    /** The help topic of the request's return (the revamped return flow). */
    private String returnRevampTopicName;

    public String getReturnRevampTopicName() {
        return returnRevampTopicName;
    }

    public void setReturnRevampTopicName(String returnRevampTopicName) {
        this.returnRevampTopicName = returnRevampTopicName;
    }

    /** Whether the request's cancellation reason is offered in a popup. */
    private boolean showReasonPopup;

    public boolean isShowReasonPopup() {
        return showReasonPopup;
    }

    public void setShowReasonPopup(boolean showReasonPopup) {
        this.showReasonPopup = showReasonPopup;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public void setVerificationDate(String verificationDate) {
        this.verificationDate = verificationDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<RefundAmount> getRefundAmounts() {
        return refundAmounts;
    }

    public void setRefundAmounts(List<RefundAmount> refundAmounts) {
        this.refundAmounts = refundAmounts;
    }

    public RefundAmountSection getRefundAmountSection() {
        return refundAmountSection;
    }

    public void setRefundAmountSection(RefundAmountSection refundAmountSection) {
        this.refundAmountSection = refundAmountSection;
    }

    public String getRefundInfoMesage() {
        return refundInfoMesage;
    }

    public void setRefundInfoMesage(String refundInfoMesage) {
        this.refundInfoMesage = refundInfoMesage;
    }

    public boolean isImpsFlag() {
        return isImpsFlag;
    }

    public void setImpsFlag(boolean isImpsFlag) {
        this.isImpsFlag = isImpsFlag;
    }

    public float getImpsAmount() {
        return impsAmount;
    }

    public void setImpsAmount(float impsAmount) {
        this.impsAmount = impsAmount;
    }

    public boolean isReturnonHold() {
        return isReturnonHold;
    }

    public void setReturnonHold(boolean isReturnonHold) {
        this.isReturnonHold = isReturnonHold;
    }

    public Boolean getIsDroppedAtStore() {
        return isDroppedAtStore;
    }

    public void setIsDroppedAtStore(Boolean isDroppedAtStore) {
        this.isDroppedAtStore = isDroppedAtStore;
    }

    public CartDeliveryAddress getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(CartDeliveryAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public List<OrderDetailLineItem> getReturnEntries() {
        return returnEntries;
    }

    public void setReturnEntries(List<OrderDetailLineItem> returnEntries) {
        this.returnEntries = returnEntries;
    }

    public int getListPosition() {
        return listPosition;
    }

    public void setListPosition(int listPosition) {
        this.listPosition = listPosition;
    }

    public String getExchangeOrderID() {
        return exchangeOrderID;
    }

    public void setExchangeOrderID(String exchangeOrderID) {
        this.exchangeOrderID = exchangeOrderID;
    }

    public Boolean getExchangeReturnRTO() {
        return exchangeReturnRTO;
    }

    public void setExchangeReturnRTO(Boolean exchangeReturnRTO) {
        this.exchangeReturnRTO = exchangeReturnRTO;
    }

    public String getRtoExchangeCanMsg() {
        return rtoExchangeCanMsg;
    }

    public void setRtoExchangeCanMsg(String rtoExchangeCanMsg) {
        this.rtoExchangeCanMsg = rtoExchangeCanMsg;
    }

}
