package com.vallelia.ajio.services.data.Credit;

import java.io.Serializable;

/**
 * One entry of the user's credit (wallet) history: a CREDIT or DEBIT of an amount on a date, with
 * its reason and the return it refers to, when it came from one.
 */
public class CreditActivityDetails implements Serializable {

    private float amount;
    private String transactionDate;
    private String transactionReason;
    private String transactionType;
    private String returnReferenceid;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionReason() {
        return transactionReason;
    }

    public void setTransactionReason(String transactionReason) {
        this.transactionReason = transactionReason;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getReturnReferenceid() {
        return returnReferenceid;
    }

    public void setReturnReferenceid(String returnReferenceid) {
        this.returnReferenceid = returnReferenceid;
    }
}
