/*
 * Wraps a single user id string and parcels it as one string, which the Parcel constructor called
 * by CREATOR reads back.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryRegisteredUser implements Query {

	private String userid;

	public QueryRegisteredUser() {
	}

	public QueryRegisteredUser(Parcel in) {
		userid = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Android's unparcelling finds this public static field by name; createFromParcel delegates to
	 * the Parcel constructor, so the read order lives in one place.
	 */
	public static final Parcelable.Creator<QueryRegisteredUser> CREATOR = new Parcelable.Creator<QueryRegisteredUser>() {
        @Override
        public QueryRegisteredUser createFromParcel(Parcel parcel) {
            return new QueryRegisteredUser(parcel);
        }

        @Override
        public QueryRegisteredUser[] newArray(int size) {
            return new QueryRegisteredUser[size];
        }
    };

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(userid);
	}
}
