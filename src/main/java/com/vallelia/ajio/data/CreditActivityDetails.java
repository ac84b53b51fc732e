package com.vallelia.ajio.data;

/**
 * The type Credit activity details.
 */
public class CreditActivityDetails {

    /**
     * Read-only holder with no setters or constructor arguments. Every field stays null or 0
     * unless filled some other way.
     */
    private String transactionType;
    /**
     * transactionDate is kept as a raw string, and no format is enforced here.
     */
    private String transactionDate;
    private String transactionReason;
    /**
     * amount is a float, so money values can round, e.g. 0.1 is not stored exactly.
     */
    private float amount;
    private String returnReferenceid;

    /**
     * Get amount.
     *
     * @return the float
     */
    public float getAmount() {
        return amount;
    }

    /**
     * Get return referenceid.
     *
     * @return the string
     */
    public String getReturnReferenceid() {
        return returnReferenceid;
    }

    /**
     * Get transaction date.
     *
     * @return the string
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * Get transaction reason.
     *
     * @return the string
     */
    public String getTransactionReason() {
        return transactionReason;
    }

    /**
     * Get transaction type.
     *
     * @return the string
     */
    public String getTransactionType() {
        return transactionType;
    }
}
