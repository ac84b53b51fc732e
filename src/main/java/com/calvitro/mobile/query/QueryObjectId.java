/*
 * Wraps one object id string so it can pass between Android components in a Parcel, writing and
 * reading that single string in the same slot.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryObjectId implements Query {

	/**
	 * Starts empty rather than null for instances built with the no-argument constructor.
	 */
	private String objectId = "";

	public QueryObjectId() {
	}

	public QueryObjectId(Parcel in) {
		// Overwrites the empty default; a null that was written reads back as null.
		objectId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryObjectId> CREATOR = new Parcelable.Creator<QueryObjectId>() {
        @Override
        public QueryObjectId createFromParcel(Parcel parcel) {
            return new QueryObjectId(parcel);
        }

        @Override
        public QueryObjectId[] newArray(int size) {
            return new QueryObjectId[size];
        }
    };

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(objectId);
	}
}
