/*
 * Holds the order code and consignment code of an order item to return. It is Serializable and can
 * also be built from a Parcel.
 */
package com.vallelia.ajio.services.query;

import android.os.Parcel;

import java.io.Serializable;

@SuppressWarnings("unused")
public class QueryReturnOrderItemDetail implements Serializable {

    private String orderCode;
    private String consignmentCode;

    @Override
    public String toString() {
        // With orderCode "A1" and consignmentCode unset, this gives
        // QueryReturnOrderItemDetail{orderCode='A1', consignmentCode='null'}.
        return "QueryReturnOrderItemDetail{"+
                "orderCode='"+orderCode+'\''+
                ", consignmentCode='" + consignmentCode+'\''+
                '}';
    }


    public QueryReturnOrderItemDetail() {
    }

    /**
     * Reads orderCode and then consignmentCode, so whatever wrote the Parcel must write them in
     * that order.
     */
    public QueryReturnOrderItemDetail(final Parcel parcel) {
        orderCode = parcel.readString();
        consignmentCode = parcel.readString();
    }

    public String getConsignmentCode() {
        return consignmentCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setConsignmentCode(final String consignmentCode) {
        this.consignmentCode = consignmentCode;
    }

    public void setOrderCode(final String orderCode) {
        this.orderCode = orderCode;
    }

}
