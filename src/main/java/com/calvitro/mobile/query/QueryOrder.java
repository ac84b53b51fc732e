/*
 * Adds a statuses string to the state inherited from QueryList and parcels both, with the parent's
 * fields first and statuses after them.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOrder extends QueryList implements Query  {

	private String statuses;
	
	public QueryOrder() {
	}

	public QueryOrder(Parcel in) {
		// The parent must consume its fields before statuses is read, matching writeToParcel,
		// which writes super first; swapping either side misaligns every later read.
		super(in);
		statuses = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryOrder> CREATOR = new Parcelable.Creator<QueryOrder>() {
        @Override
        public QueryOrder createFromParcel(Parcel parcel) {
            return new QueryOrder(parcel);
        }

        @Override
        public QueryOrder[] newArray(int size) {
            return new QueryOrder[size];
        }
    };

	public String getStatuses() {
		return statuses;
	}

	public void setStatuses(String statuses) {
		this.statuses = statuses;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(statuses);
	}
}
