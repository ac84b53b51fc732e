/*
 * Holds a total cost kept as a string, so no numeric parsing or rounding happens here, and passes
 * it through a Parcel as one string.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOrderCost implements Query {

	private String totalCost;

	public QueryOrderCost() {
	}

	public QueryOrderCost(Parcel in) {
		// Restores totalCost from the single string slot that writeToParcel fills; a null value
		// survives as null.
		totalCost = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<QueryOrderCost> CREATOR = new Parcelable.Creator<QueryOrderCost>() {
        @Override
        public QueryOrderCost createFromParcel(Parcel parcel) {
            return new QueryOrderCost(parcel);
        }

        @Override
        public QueryOrderCost[] newArray(int size) {
            return new QueryOrderCost[size];
        }
    };

	public String getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(String totalCost) {
		this.totalCost = totalCost;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(totalCost);
	}
}
