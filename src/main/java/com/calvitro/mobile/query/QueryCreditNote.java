package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Query encapsulation object that stores the cart id for a credit note.
 * 
 */
public class QueryCreditNote implements Query {

	private String cartId;

	public QueryCreditNote() {

	}

	/**
	 * Instantiates a new query credit note from a parcel.
	 * 
	 * @param in
	 *            the parcel to read from
	 */
	public QueryCreditNote(Parcel in) {
		cartId = in.readString();
	}

	/**
	 * Zero because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Gets the cart id.
	 * 
	 * @return the cart id
	 */
	public String getCartId() {
		return cartId;
	}

	/**
	 * Sets the cart id.
	 * 
	 * @param cartId
	 *            the new cart id
	 */
	public void setCartId(String cartId) {
		this.cartId = cartId;
	}

	/**
	 * Writes only cartId, which the parcel constructor reads back. Any new field must be written
	 * and read in the same order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(cartId);
	}

	/**
	 * Android finds this static field by name when unparceling. newArray returns a typed array of
	 * the requested size.
	 */
	public static final Creator<QueryCreditNote> CREATOR = new Parcelable.Creator<QueryCreditNote>() {

		@Override
		public QueryCreditNote createFromParcel(Parcel in) {
			return new QueryCreditNote(in);
		}

		@Override
		public QueryCreditNote[] newArray(int size) {
			return new QueryCreditNote[size];
		}

	};
}
