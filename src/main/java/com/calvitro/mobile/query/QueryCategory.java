package com.calvitro.mobile.query;

import android.os.Parcel;

public class QueryCategory implements Query {
	
	private String subCategoryUrl;
	
	public QueryCategory() {
		
	}
	
	/**
	 * Must read the same single string that writeToParcel writes.
	 */
	public QueryCategory(Parcel source) {
		subCategoryUrl = source.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns the subCategoryUrl field under the name categoryUrl.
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
