/*
 * Carries an order's feedback as a Parcelable Query of three strings. writeToParcel and the Parcel
 * constructor both use the order orderID, rating, comments, and CREATOR rebuilds the object
 * through that constructor.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order rating: the order, the rating and the comments. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryFeedback implements Query {

	private String orderID;
	/**
	 * Held as text, so any string, even null or empty, is accepted and passed on; no numeric range
	 * is checked here.
	 */
	private String rating;
	private String comments;

	/**
	 * Unset fields stay null and are written to the Parcel as null.
	 */
	public QueryFeedback() {
	}

	public QueryFeedback(Parcel in) {
		orderID = in.readString();
		rating = in.readString();
		comments = in.readString();
	}

	public static final Parcelable.Creator<QueryFeedback> CREATOR = new Parcelable.Creator<QueryFeedback>() {
		@Override
		public QueryFeedback createFromParcel(Parcel parcel) {
			return new QueryFeedback(parcel);
		}

		@Override
		public QueryFeedback[] newArray(int size) {
			return new QueryFeedback[size];
		}
	};

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The constructor reads these three in this same order; since all are strings, a mismatch
		// would swap values without any error.
		parcel.writeString(orderID);
		parcel.writeString(rating);
		parcel.writeString(comments);
	}
}
