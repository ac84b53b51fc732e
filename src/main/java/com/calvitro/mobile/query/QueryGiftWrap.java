/*
 * Holds gift-wrap details for one cart entry as a query object that can pass through an Android
 * Parcel: a product code, an entry number, a message, a recipient name and ownName. writeToParcel
 * flattens these fields. CREATOR rebuilds an object by calling the Parcel constructor, which reads
 * the fields back in the same order.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryGiftWrap implements Query {
	private String productCode;
	private int cartEntryNumber;
	private String message;
	private String recipientName;
	private String ownName;
	
	public QueryGiftWrap() {
		
	}

	/**
	 * The order is product code, entry number, message, recipient name, ownName, matching
	 * writeToParcel. The single int sits in second place, so a misplaced read would mix up string
	 * and int slots.
	 */
	public QueryGiftWrap( Parcel in ) {
		productCode = in.readString();
		cartEntryNumber = in.readInt();
		message = in.readString();
		recipientName = in.readString();
		ownName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public int getCartEntryNumber() {
		return cartEntryNumber;
	}
	
	public String getMessage() {
		return message;
	}
	
	public String getOwnName() {
		return ownName;
	}
	
	public String getProductCode() {
		return productCode;
	}
	
	public String getRecipientName() {
		return recipientName;
	}
	
	
	public void setCartEntryNumber(int cartEntryNumber) {
		this.cartEntryNumber = cartEntryNumber;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOwnName( String ownName ) {
	    this.ownName = ownName;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
    }

	public void setRecipientName(String recipientName) {
		this.recipientName = recipientName;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productCode);
		dest.writeInt(cartEntryNumber);
		dest.writeString(message);
		dest.writeString(recipientName);
		dest.writeString(ownName);
	}

	public static final Creator<QueryGiftWrap> CREATOR = new Parcelable.Creator<QueryGiftWrap>() {
		
		@Override
		public QueryGiftWrap createFromParcel(Parcel in) {
			return new QueryGiftWrap(in);
		}

		@Override
		public QueryGiftWrap[] newArray(int size) {
			return new QueryGiftWrap[size];
		}
	};

}
