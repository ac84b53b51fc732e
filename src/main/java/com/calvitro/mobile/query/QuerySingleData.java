/*
 * Generic single-string holder that parcels its one data value; it does no validation, so whatever
 * string was set, null included, is what the receiver gets.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QuerySingleData implements Query {

	private String data;

	public QuerySingleData() {
	}

	public QuerySingleData(Parcel in) {
		// Reads the one string slot written by writeToParcel.
		data = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android requires this field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<QuerySingleData> CREATOR = new Parcelable.Creator<QuerySingleData>() {
        @Override
        public QuerySingleData createFromParcel(Parcel parcel) {
            return new QuerySingleData(parcel);
        }

        @Override
        public QuerySingleData[] newArray(int size) {
            return new QuerySingleData[size];
        }
    };

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(data);
	}
}
