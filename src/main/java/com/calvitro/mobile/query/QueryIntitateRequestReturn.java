/*
 * Holds the fields of a return request and moves them across a Parcel: writeToParcel writes the
 * five strings and then the item list, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitro.mobile.model.ReturnData;

import java.util.ArrayList;
import java.util.List;

/**
 * A return request for items of one consignment: the order and consignment, the address the
 * pickup comes from (or the warehouse, for a self-shipped return), and the items with their
 * reasons. WebService sends it serialised to JSON, so the field names are the server's.
 */
public class QueryIntitateRequestReturn implements Query {

	private String orderCode;
	private String consignmentCode;
	private String deliveryAddress;
	private String defaultAddress;
	private String selfShip;
	/**
	 * Starts as an empty list so the Parcel constructor can fill it in place with readList, and
	 * getReturnData gives a list even before any setter runs.
	 */
	private List<ReturnData> returnData = new ArrayList<ReturnData>();

	public QueryIntitateRequestReturn() {
	}

	public QueryIntitateRequestReturn(Parcel in) {
		orderCode = in.readString();
		consignmentCode = in.readString();
		deliveryAddress = in.readString();
		defaultAddress = in.readString();
		selfShip = in.readString();
		// readList appends each stored element to returnData, loading element classes through this
		// class's class loader; it stays the last read because writeList is the last write.
		in.readList(returnData, getClass().getClassLoader());
	}

	public static final Parcelable.Creator<QueryIntitateRequestReturn> CREATOR = new Parcelable.Creator<QueryIntitateRequestReturn>() {
		@Override
		public QueryIntitateRequestReturn createFromParcel(Parcel parcel) {
			return new QueryIntitateRequestReturn(parcel);
		}

		@Override
		public QueryIntitateRequestReturn[] newArray(int size) {
			return new QueryIntitateRequestReturn[size];
		}
	};

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getConsignmentCode() {
		return consignmentCode;
	}

	public void setConsignmentCode(String consignmentCode) {
		this.consignmentCode = consignmentCode;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(String defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	public String getSelfShip() {
		return selfShip;
	}

	public void setSelfShip(String selfShip) {
		this.selfShip = selfShip;
	}

	public List<ReturnData> getReturnData() {
		return returnData;
	}

	public void setReturnData(List<ReturnData> returnData) {
		// Keeps the caller's list itself, not a copy, so later changes to that list show up in
		// this request.
		this.returnData = returnData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// These writes must match the constructor's reads field for field; the Parcel holds no
		// names, so a reordering would hand each value to the wrong field.
		parcel.writeString(orderCode);
		parcel.writeString(consignmentCode);
		parcel.writeString(deliveryAddress);
		parcel.writeString(defaultAddress);
		parcel.writeString(selfShip);
		parcel.writeList(returnData);
	}
}
