/*
 * Wraps a single string value as a query object that can pass through an Android Parcel.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryCod implements Query {
	private String cod;
	
	public QueryCod() {
		
	}

	public QueryCod( Parcel in ) {
		cod = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getCod() {
		return cod;
	}
	
	public void setCod( String cod ) {
    	this.cod = cod;
    }

	@Override
	public void writeToParcel( Parcel dest, int flags ) {
		dest.writeString(cod);
	}

	/**
	 * createFromParcel hands off to the Parcel constructor, which reads back the one string that
	 * writeToParcel writes.
	 */
	public static final Creator<QueryCod> CREATOR = new Parcelable.Creator<QueryCod>() {
		@Override
		public QueryCod createFromParcel(Parcel in) {
			return new QueryCod(in);
		}

		@Override
		public QueryCod[] newArray(int size) {
			return new QueryCod[size];
		}

	};
}
