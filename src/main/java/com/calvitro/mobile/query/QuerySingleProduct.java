/*
 * Carries a product code and an array of option strings through a Parcel, writing the code before
 * the array.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

public class QuerySingleProduct implements Query
{

	private String productCode;
	/**
	 * May be null; writeStringArray and createStringArray both handle a null array, so a null
	 * array comes back as null.
	 */
	private String[] options;

	public QuerySingleProduct()
	{
	}

	public QuerySingleProduct(Parcel in)
	{
		productCode = in.readString();
		// options is still null here, so the array has to be created from the parcel
		options = in.createStringArray();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<QuerySingleProduct> CREATOR = new Parcelable.Creator<QuerySingleProduct>()
	{
		@Override
		public QuerySingleProduct createFromParcel(Parcel parcel)
		{
			return new QuerySingleProduct(parcel);
		}

		@Override
		public QuerySingleProduct[] newArray(int size)
		{
			return new QuerySingleProduct[size];
		}
	};

	/**
	 * Returns the stored array itself, so a caller's changes to its elements show up in this
	 * object.
	 */
	public String[] getOptions()
	{
		return options;
	}

	public String getProductCode()
	{
		return productCode;
	}

	public void setOptions(String[] options)
	{
		this.options = options;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(productCode);
		// Must stay after productCode, since the constructor reads the string before it creates
		// the array.
		parcel.writeStringArray(options);
	}
}
