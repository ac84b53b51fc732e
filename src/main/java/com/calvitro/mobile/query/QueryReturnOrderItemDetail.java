/*
 * Pairs an order code with a consignment code and carries both through a Parcel as two strings,
 * order code first.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryReturnOrderItemDetail implements Query {

	private String orderCode;
	private String consignmentCode;

	public QueryReturnOrderItemDetail() {
	}

	/**
	 * Mirrors writeToParcel: orderCode is read before consignmentCode, and because both are
	 * strings, a change in order would not fail but would swap them.
	 */
	public QueryReturnOrderItemDetail(Parcel in) {
		orderCode = in.readString();
		consignmentCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryReturnOrderItemDetail> CREATOR = new Parcelable.Creator<QueryReturnOrderItemDetail>() {
        @Override
        public QueryReturnOrderItemDetail createFromParcel(Parcel parcel) {
            return new QueryReturnOrderItemDetail(parcel);
        }

        @Override
        public QueryReturnOrderItemDetail[] newArray(int size) {
            return new QueryReturnOrderItemDetail[size];
        }
    };

	public String getConsignmentCode() {
		return consignmentCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setConsignmentCode(String consignmentCode) {
		this.consignmentCode = consignmentCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	/**
	 * New fields belong at the end, here and in the constructor, so the existing reads keep their
	 * positions.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(orderCode);
		parcel.writeString(consignmentCode);
	}
}
