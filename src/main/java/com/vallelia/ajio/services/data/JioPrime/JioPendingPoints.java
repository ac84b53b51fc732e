/*
 * Models the Jio Prime points ledger response: a record count and response code and message, plus
 * three transaction lists for pending, redeemable and active points. All three lists hold the same
 * UserPendingDetails type, so one row class describes every kind of transaction, and a getter
 * exposes each field.
 */
package com.vallelia.ajio.services.data.JioPrime;

import java.util.ArrayList;
import java.util.List;

public class JioPendingPoints {
    public String totalNoOfRecords;
    public String responseCode;
    public String responseMessage;
    /**
     * Each list starts empty, so its getter returns an empty list rather than null unless the
     * field is reassigned.
     */
    public List<UserPendingDetails> userPendingPointDetails = new ArrayList<>();
    public List<UserPendingDetails> redeemableTxnDetails = new ArrayList<>();
    public List<UserPendingDetails> activePointTransactions = new ArrayList<>();

    public List<UserPendingDetails> getActivePointTransactions() {
        return activePointTransactions;
    }

    public List<UserPendingDetails> getRedeemableTxnDetails() {
        return redeemableTxnDetails;
    }

    public String getResponseCode() { return responseCode; }

    public String getResponseMessage() { return responseMessage; }

    public String getTotalNoOfRecords() { return totalNoOfRecords; }

    public List<UserPendingDetails> getUserPendingPointDetails() {
        return userPendingPointDetails;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing JioPendingPoints object;
     * creating one outside that class needs an outer instance.
     */
    public class UserPendingDetails {
        /**
         * Holds both an active and a pending transaction id, since the same row type serves every
         * list.
         */
        public int activePointTransactionId;
        public int pendingPointTransactionId;
        public int points;
        public int quantity;
        /**
         * Conversion factor and the two amounts are single-precision floats, unlike the doubles
         * used in JioPrimePointsSuccessPojo.
         */
        public float conversionFactor;
        public float eligiblePendingAmount;
        public float holdAmount;
        /**
         * Dates are kept as raw strings and are not parsed here.
         */
        public String conversionDate;
        public String deliveryDate;
        public String imageURL;
        public String mobileNo;
        public String orderId;
        public String orderLineId;
        public String productName;
        public String referenceTxnId;
        public String tenantId;
        public String transactionStatus;
        public String transactionType;
        public String updatedDate;
        public String userPendingPointId;

        public int getActivePointTransactionId() { return activePointTransactionId; }

        public String getConversionDate() { return conversionDate; }

        public float getConversionFactor() { return conversionFactor; }

        public String getDeliveryDate() { return deliveryDate; }

        public float getEligiblePendingAmount() { return eligiblePendingAmount; }

        public float getHoldAmount() { return holdAmount; }

        public String getImageURL() {
            return imageURL;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderLineId() {
            return orderLineId;
        }

        public int getPendingPointTransactionId() {
            return pendingPointTransactionId;
        }

        public int getPoints() {
            return points;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReferenceTxnId() {
            return referenceTxnId;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getTransactionStatus() {
            return transactionStatus;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public String getUpdatedDate() {
            return updatedDate;
        }

        public String getUserPendingPointId() {
            return userPendingPointId;
        }
    }
}
