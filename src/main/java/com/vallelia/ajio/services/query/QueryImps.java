/*
 * Stores the values of an IMPS refund request as plain strings, set and read through one getter
 * and setter pair per field, with no validation or formatting in between.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * IMPS refund request: the bank account, IFSC, contact details, amount and the order numbers.
 */
public class QueryImps implements Serializable {
    /**
     * The account number and IFSC are kept as text, so leading zeros survive unchanged; nothing
     * here checks their length or format.
     */
    private String extnBeneAccNo;
    private String extnBeneIFSC;
    private String extnBeneMobileNo;
    private String extnBeneCustomerMailId;
    /**
     * The amount is a string, not a number, so whatever decimal form the caller sets is passed on
     * exactly; no parsing or rounding happens here.
     */
    private String extnAmount;
    /**
     * Two order numbers are kept, the sales order and the return order, and each stays null until
     * its setter runs.
     */
    private String extnSalesOrderNo;
    private String extnReturnOrderNo;

    public String getExtnBeneAccNo() {
        return extnBeneAccNo;
    }

    public void setExtnBeneAccNo(String extnBeneAccNo) {
        this.extnBeneAccNo = extnBeneAccNo;
    }

    public String getExtnBeneIFSC() {
        return extnBeneIFSC;
    }

    public void setExtnBeneIFSC(String extnBeneIFSC) {
        this.extnBeneIFSC = extnBeneIFSC;
    }

    public String getExtnBeneMobileNo() {
        return extnBeneMobileNo;
    }

    public void setExtnBeneMobileNo(String extnBeneMobileNo) {
        this.extnBeneMobileNo = extnBeneMobileNo;
    }

    public String getExtnBeneCustomerMailId() {
        return extnBeneCustomerMailId;
    }

    public void setExtnBeneCustomerMailId(String extnBeneCustomerMailId) {
        this.extnBeneCustomerMailId = extnBeneCustomerMailId;
    }

    public String getExtnAmount() {
        return extnAmount;
    }

    public void setExtnAmount(String extnAmount) {
        this.extnAmount = extnAmount;
    }

    public String getExtnSalesOrderNo() {
        return extnSalesOrderNo;
    }

    public void setExtnSalesOrderNo(String extnSalesOrderNo) {
        this.extnSalesOrderNo = extnSalesOrderNo;
    }

    public String getExtnReturnOrderNo() {
        return extnReturnOrderNo;
    }

    public void setExtnReturnOrderNo(String extnReturnOrderNo) {
        this.extnReturnOrderNo = extnReturnOrderNo;
    }
}
