/*
 * Holds one landing code string and carries it across Android Parcel boundaries: writeToParcel
 * writes the single string, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryLangingCode implements Query {

	private String landingCode;

	public QueryLangingCode() {
	}

	/**
	 * Rebuilds the object from a parcel by reading the one string that writeToParcel wrote; a null
	 * written there comes back as null.
	 */
	public QueryLangingCode(Parcel in) {
		landingCode = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryLangingCode> CREATOR = new Parcelable.Creator<QueryLangingCode>() {
        @Override
        public QueryLangingCode createFromParcel(Parcel parcel) {
            return new QueryLangingCode(parcel);
        }

        @Override
        public QueryLangingCode[] newArray(int size) {
            return new QueryLangingCode[size];
        }
    };

	public String getLandingCode() {
		return landingCode;
	}

	public void setLandingCode(String landingCode) {
		this.landingCode = landingCode;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(landingCode);
	}
}
