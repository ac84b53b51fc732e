/*
 * Wraps a single category URL string as a query object that can be written to and rebuilt from an
 * Android Parcel.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryCategory implements Query {
	
	private String subCategoryUrl;
	
	public static final Parcelable.Creator<QueryCategory> CREATOR = new Parcelable.Creator<QueryCategory>() {
		@Override
		public QueryCategory createFromParcel(Parcel source) {
			return new QueryCategory(source);
		}
		
		@Override
		public QueryCategory[] newArray(int size) {
			return new QueryCategory[size];
		}
	};
	
	public QueryCategory() {
		
	}
	
	/**
	 * Reads back the one string that writeToParcel writes, so the two methods must stay in step.
	 */
	public QueryCategory(Parcel source) {
		subCategoryUrl = source.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * The accessor pair is named for a category URL but reads and writes the subCategoryUrl field.
	 */
	public String getCategoryUrl()
	{
		return this.subCategoryUrl;
	}
	
	public void setCategoryUrl( String subCategoryUrl )
	{
		this.subCategoryUrl = subCategoryUrl;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(subCategoryUrl);	
	}

}
