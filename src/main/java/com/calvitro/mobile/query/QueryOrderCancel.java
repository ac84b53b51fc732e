/*
 * Holds four strings and an int quantity for an order cancellation and moves them through a Parcel
 * in a fixed order: orderNo, productCode, cancelReason, cancelDescription, then productQuantity.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOrderCancel implements Query {

	private String orderNo;
	private String productCode;
	private String cancelReason;
	private String cancelDescription;
	/**
	 * Primitive, so it is 0 when never set, and it is parcelled as an int rather than a string.
	 */
	private int productQuantity;

	public QueryOrderCancel() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; the four readString calls
	 * must come before readInt, or the int would be decoded from string data.
	 */
	public QueryOrderCancel(Parcel in) {
		orderNo = in.readString();
		productCode = in.readString();
		cancelReason = in.readString();
		cancelDescription = in.readString();
		productQuantity = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryOrderCancel> CREATOR = new Parcelable.Creator<QueryOrderCancel>() {
        @Override
        public QueryOrderCancel createFromParcel(Parcel parcel) {
            return new QueryOrderCancel(parcel);
        }

        @Override
        public QueryOrderCancel[] newArray(int size) {
            return new QueryOrderCancel[size];
        }
    };

	public String getCancelDescription() {
		return cancelDescription;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getProductCode() {
		return productCode;
	}

	public int getProductQuantity() {
		return productQuantity;
	}

	public void setCancelDescription(String cancelDescription) {
		this.cancelDescription = cancelDescription;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public void setProductQuantity(int productQuantity) {
		this.productQuantity = productQuantity;
	}

	/**
	 * Any new field must be appended here and read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(orderNo);
		parcel.writeString(productCode);
		parcel.writeString(cancelReason);
		parcel.writeString(cancelDescription);
		parcel.writeInt(productQuantity);
	}
}
