/*
 * Carries product codes, a cart entry number, a quantity and a cart id as a query object that can
 * pass through an Android Parcel. The Parcel constructor and writeToParcel are a pair, and both
 * must handle the same fields in the same order.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryCartWithBundle implements Query {
	private int cartEntryNumber;
	private String productCodes;
	private int quantity;
	private String cartId;
	
	public QueryCartWithBundle() {
		
	}

	/**
	 * Reads in the exact order that writeToParcel writes: product codes, entry number, quantity,
	 * cart id. Changing the order on only one side would shift every later value into the wrong
	 * field.
	 */
	public QueryCartWithBundle( Parcel in ) {
		productCodes = in.readString();
		cartEntryNumber = in.readInt();
		quantity = in.readInt();
		cartId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public int getCartEntryNumber() {
		return cartEntryNumber;
	}

	public String getCartId() {
		return cartId;
	}
	
	public String getProductCodes() {
		return productCodes;
	}

	public int getQuantity() {
		return quantity;
	}
	
	public void setCartEntryNumber(int cartEntryNumber) {
		this.cartEntryNumber = cartEntryNumber;
	}
    
	public void setCartId( String cartId ) {
    	this.cartId = cartId;
    }
	
	public void setProductCodes(String productCodes) {
		this.productCodes = productCodes;
    }

	public void setQuantity(int quantity) {
		this.quantity = quantity;
    }
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productCodes);
		dest.writeInt(cartEntryNumber);
		dest.writeInt(quantity);
		dest.writeString(cartId);
	}

	public static final Creator<QueryCartWithBundle> CREATOR = new Parcelable.Creator<QueryCartWithBundle>() {
		
		@Override
		public QueryCartWithBundle createFromParcel(Parcel in) {
			return new QueryCartWithBundle(in);
		}

		@Override
		public QueryCartWithBundle[] newArray(int size) {
			return new QueryCartWithBundle[size];
		}

	};
}
