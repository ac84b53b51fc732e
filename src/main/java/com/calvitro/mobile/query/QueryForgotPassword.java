/*
 * Carries one user id between Android components: writeToParcel puts it into a Parcel as a string,
 * and CREATOR rebuilds the object by handing the Parcel to the Parcel constructor, which reads
 * that string back.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A forgotten-password request for one user id. Travels in a Parcel
 * field by field, in declaration order.
 */
public class QueryForgotPassword implements Query {

	private String userId;

	public QueryForgotPassword() {
	}

	public QueryForgotPassword(Parcel in) {
		// A null id written by writeToParcel comes back here as null, since readString mirrors
		// writeString.
		userId = in.readString();
	}

	public static final Parcelable.Creator<QueryForgotPassword> CREATOR = new Parcelable.Creator<QueryForgotPassword>() {
		@Override
		public QueryForgotPassword createFromParcel(Parcel parcel) {
			return new QueryForgotPassword(parcel);
		}

		@Override
		public QueryForgotPassword[] newArray(int size) {
			return new QueryForgotPassword[size];
		}
	};

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(userId);
	}
}
