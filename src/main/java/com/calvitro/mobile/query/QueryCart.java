/*
 * Carries a cart request of two strings and two ints as a Parcelable Query. The Parcel constructor
 * reads productCode, quantity, cartEntryNumber and cartId in the same order writeToParcel writes
 * them, and CREATOR uses that constructor to rebuild the object.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cart request: the product and quantity to add or change, the cart entry to change, and the cart. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryCart implements Query {

	private String productCode;
	/**
	 * Plain int with no range check; a new QueryCart starts at 0 for both quantity and
	 * cartEntryNumber.
	 */
	private int quantity;
	private int cartEntryNumber;
	private String cartId;

	public QueryCart() {
	}

	public QueryCart(Parcel in) {
		productCode = in.readString();
		quantity = in.readInt();
		cartEntryNumber = in.readInt();
		cartId = in.readString();
	}

	public static final Parcelable.Creator<QueryCart> CREATOR = new Parcelable.Creator<QueryCart>() {
		@Override
		public QueryCart createFromParcel(Parcel parcel) {
			return new QueryCart(parcel);
		}

		@Override
		public QueryCart[] newArray(int size) {
			return new QueryCart[size];
		}
	};

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getCartEntryNumber() {
		return cartEntryNumber;
	}

	public void setCartEntryNumber(int cartEntryNumber) {
		this.cartEntryNumber = cartEntryNumber;
	}

	public String getCartId() {
		return cartId;
	}

	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Both ints sit next to each other, so swapping the two writeInt calls without swapping
		// the reads would quietly exchange quantity and entry number.
		parcel.writeString(productCode);
		parcel.writeInt(quantity);
		parcel.writeInt(cartEntryNumber);
		parcel.writeString(cartId);
	}
}
