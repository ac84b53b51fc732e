package com.calvitro.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ajio.services.query.FacetQuery;

import java.util.ArrayList;

/**
 * A class that represents a facet value for a query.
 */
public class FacetValue implements Parcelable, Comparable<FacetValue>
{

	private Facet facet;

	private boolean selected;

	private Integer count;

	private String name;

	private String value;

	private FacetQuery query;

	private String code;

	private boolean isTitleFacet;

	private ArrayList<FacetValue> facetValueDataList;

	/**
	 * Reads back exactly what writeToParcel writes, in the same order: facet, selected, count,
	 * name, value.
	 */
	public FacetValue(final Parcel in)
	{
		facet = in.readParcelable(FacetValue.class.getClassLoader());
		selected = (boolean) in.readValue(null);
		// readInt boxes the value, so count is never null after unparcelling.
		count = in.readInt();
		name = in.readString();
		value = in.readString();

	}

	/**
	 * Constructs a FacetValue with the given query, and with the selected property set to false
	 * 
	 * @param query
	 *           - a query for this facet value.
	 */
	public FacetValue(final FacetQuery query)
	{
		this.query = query;
	}

	public FacetValue(final String value)
	{
		// Builds the query from the raw value and marks it selected. The FacetQuery constructor
		// instead leaves selected false.
		query = new FacetQuery(value);
		this.selected = true;
	}

	/*
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final FacetValue other)
	{
		// Orders by name ignoring case, so "Blue" and "blue" compare equal. Both names must be
		// non-null.
		return this.getName().compareToIgnoreCase(other.getName());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * getter value facetValue-code
	 * 
	 * @return the facetValue String
	 */
	public String getCode()
	{
		return code;
	}

	/**
	 * @return the count
	 */
	public Integer getCount()
	{
		return count;
	}

	/**
	 * This method returns the associated {@link Facet} or <code>null</code> if this {@link FacetValue} has no
	 * associated {@link Facet}.
	 * 
	 * @return the facet the facet
	 */
	public Facet getFacet()
	{
		return facet;
	}

	/**
	 * getter facetValueList
	 * 
	 * @return the facetValueDataList
	 */
	public ArrayList<FacetValue> getFacetValueDataList()
	{
		return facetValueDataList;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * This method returns the {@link FacetQuery} of this facet value.
	 * 
	 * @return the query
	 */
	public FacetQuery getQuery()
	{
		return query;
	}

	/**
	 * @return the selected
	 */
	public boolean getSelected()
	{
		return selected;
	}

	/**
	 * @return the value
	 */
	public String getValue()
	{
		return value;
	}

	public boolean isTitleFacet()
	{
		return isTitleFacet;
	}

	/**
	 * setter value facetValue-code
	 * 
	 * @param aCode
	 */
	public void setCode(final String aCode)
	{
		this.code = aCode;
	}

	/**
	 * @param count
	 *           the count to set
	 */
	public void setCount(final Integer count)
	{
		this.count = count;
	}

	/**
	 * set the associated {@link Facet} for the {@link FacetValue}.
	 * 
	 * @param facet
	 */
	public void setFacet(final Facet facet)
	{
		this.facet = facet;
	}

	/**
	 * setter FacetValueDataList
	 * 
	 * @param aFacetValueDataList
	 */
	public void setFacetValueDataList(final ArrayList<FacetValue> aFacetValueDataList)
	{
		this.facetValueDataList = aFacetValueDataList;
	}

	/**
	 * @param queryName
	 *           the name to set
	 */
	public void setName(final String queryName)
	{
		this.name = queryName;
	}

	/**
	 * This method sets the {@link FacetQuery} to the {@link FacetValue}.
	 * 
	 * @param query
	 *           the query to set
	 */
	public void setQuery(final FacetQuery query)
	{
		this.query = query;
	}

	/**
	 * @param selected
	 *           the selected to set
	 */
	public void setSelected(final boolean selected)
	{
		this.selected = selected;
	}

	public void setTitleFacet(final boolean titleFacet)
	{
		this.isTitleFacet = titleFacet;

	}

	/**
	 * @param value
	 *           the value to set
	 */
	public void setValue(final String value)
	{
		this.value = value;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{
		// The associated facet is written whole, including its own values list.
		out.writeParcelable(facet, flags);
		out.writeValue(Boolean.valueOf(selected));
		// writeInt unboxes count, so it must be set before this value is parcelled.
		out.writeInt(count);
		out.writeString(name);
		out.writeString(value);

	}

	/**
	 * Parcelable requires this field, which rebuilds values through the Parcel constructor.
	 */
	public static final Creator<FacetValue> CREATOR = new Creator<FacetValue>()
	{
		@Override
		public FacetValue createFromParcel(final Parcel in)
		{
			return new FacetValue(in);
		}

		@Override
		public FacetValue[] newArray(final int size)
		{
			return new FacetValue[size];
		}
	};

}
