/*
 * Holds a partial credit value as a plain string and moves it through an Android Parcel, where
 * writeToParcel and the Parcel constructor use one matching string slot.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryPartialCredit implements Query {

	private String partialCredit;

	public QueryPartialCredit() {
	}

	public QueryPartialCredit(Parcel in) {
		partialCredit = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android looks up this public static field to recreate instances; newArray only allocates an
	 * empty array of the requested size.
	 */
	public static final Parcelable.Creator<QueryPartialCredit> CREATOR = new Parcelable.Creator<QueryPartialCredit>() {
        @Override
        public QueryPartialCredit createFromParcel(Parcel parcel) {
            return new QueryPartialCredit(parcel);
        }

        @Override
        public QueryPartialCredit[] newArray(int size) {
            return new QueryPartialCredit[size];
        }
    };

	public String getPartialCredit() {
		return partialCredit;
	}

	public void setPartialCredit(String partialCredit) {
		this.partialCredit = partialCredit;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(partialCredit);
	}
}
