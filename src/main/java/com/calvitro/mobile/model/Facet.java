package com.calvitro.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The natural order puts facets whose commonFilter is true ahead of those where it is false.
 * compareTo needs a non-null commonFilter on both facets.
 */
public class Facet implements Parcelable, Comparable<Facet>
{
	//this flag will help to check if the facet category whether it is a category of title section or specialcategory or any other section. It will be used to make the synchronization of filter and recycleview
	private boolean category;

	private String code;

	private String name;

	private boolean multiSelect;

	private String internalName;

	// List of All Values for this Facet
	private ArrayList<FacetValue> values;

	// For "Gender" Facet Common FacetValues -> "Men" & "Women"
	private ArrayList<Object> topValues;

	// To differential Common & Jewellery Elements of Filter in UI
	private Boolean commonFilter;

	// Some Elements are not part of Curated Filter:Need to filter out them out
	private Boolean hideIfCurated;

	// For remove price from facet
	private String maxPrice;

	private String minPrice;

	// Sort Facets based on Priority
	private Integer priority;

	private String priceRangeValue;

	/**
	 * Constructor creates a new Facet and returns it. The Values list is initialized.
	 * 
	 */
	public Facet()
	{
		// Starts with an empty list, so getValues returns non-null until setValues replaces the
		// list.
		values = new ArrayList<>();

	}

	public Facet(final Parcel in)
	{
		// The read order must mirror writeToParcel exactly: multiSelect, category, values, name,
		// internalName, commonFilter, hideIfCurated, maxPrice, minPrice, priority,
		// priceRangeValue, code, topValues.
		multiSelect = (boolean) in.readValue(null);
		category = (boolean) in.readValue(null);

		// the list must exist before the parcel can fill it
		values = new ArrayList<>();
		in.readList(values, Facet.class.getClassLoader());
		name = in.readString();
		internalName = in.readString();

		commonFilter = (Boolean) in.readValue(null);

		hideIfCurated = (Boolean) in.readValue(null);

		maxPrice = in.readString();
		minPrice = in.readString();
		// readInt boxes the value into priority, so a facet read from a parcel always has a
		// non-null priority.
		priority = in.readInt();
		priceRangeValue = in.readString();
		code = in.readString();
		topValues = in.readArrayList(Facet.class.getClassLoader());

	}

	@Override
	public int compareTo(final Facet f)
	{
		// Comparing f's flag against this one reverses Boolean order. With this true and f false,
		// false.compareTo(true) is -1, so this facet sorts first.
		final Boolean result = Boolean.valueOf(f.commonFilter.booleanValue());
		return result.compareTo(commonFilter);
	}

	@Override
	public int describeContents()
	{
		// A facet carries no file descriptors, so there are no special contents to report.
		return 0;
	}

	public boolean getCategory()
	{
		return category;
	}

	public String getCode()
	{
		return code;
	}

	public Boolean getCommonFilter()
	{
		return commonFilter;
	}

	public Boolean getHideIfCurated()
	{
		return hideIfCurated;
	}

	public String getInternalName()
	{
		return internalName;
	}

	public String getMaxPrice()
	{
		return maxPrice;
	}

	public String getMinPrice()
	{
		return minPrice;
	}

	public boolean getMultiSelect()
	{
		return multiSelect;
	}

	public String getName()
	{
		return name;
	}

	public String getPriceRangeValue()
	{
		return priceRangeValue;
	}

	public Integer getPriority()
	{
		return priority;
	}

	public ArrayList<Object> getTopValues()
	{
		return topValues;
	}

	// Returns List of all Values for the given Facet
	public ArrayList<FacetValue> getValues()
	{
		return values;
	}

	public boolean isCategory()
	{
		return category;
	}

	public boolean isMultiSelect()
	{
		return multiSelect;
	}

	public void setCategory(final boolean category)
	{
		this.category = category;
	}

	/**
	 * Setter for the Facet code
	 * 
	 * @param code
	 */
	public void setCode(final String code)
	{
		this.code = code;
	}

	public void setCommonFilter(final Boolean commonFilter)
	{
		this.commonFilter = commonFilter;
	}

	public void setHideIfCurated(final Boolean hideIfCurated)
	{
		this.hideIfCurated = hideIfCurated;
	}

	public void setInternalName(final String internalName)
	{
		this.internalName = internalName;
	}

	public void setMaxPrice(final String maxPrice)
	{
		this.maxPrice = maxPrice;
	}

	public void setMinPrice(final String minPrice)
	{
		this.minPrice = minPrice;
	}

	public void setMultiSelect(final boolean multiSelect)
	{
		this.multiSelect = multiSelect;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public void setPriceRangeValue(final String priceRangeValue)
	{
		this.priceRangeValue = priceRangeValue;
	}

	public void setPriority(final Integer priority)
	{
		this.priority = priority;
	}

	public void setTopValues(final ArrayList<Object> topValues)
	{
		this.topValues = topValues;
	}

	/**
	 * To set list of values for the Facet
	 * 
	 * @param values
	 */
	public void setValues(final ArrayList<FacetValue> values)
	{
		this.values = values;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags)
	{

		// Primitives are boxed so that the Parcel constructor can read them back with readValue.
		// Keep this order in step with that constructor.
		out.writeValue(Boolean.valueOf(multiSelect));
		out.writeValue(Boolean.valueOf(category));
		out.writeList(values);
		out.writeString(name);
		out.writeString(internalName);
		out.writeValue(commonFilter);
		out.writeValue(hideIfCurated);
		out.writeString(maxPrice);
		out.writeString(minPrice);
		// writeInt unboxes priority, so it must be set before this facet is parcelled.
		out.writeInt(priority);
		out.writeString(priceRangeValue);
		out.writeString(code);
		out.writeList(topValues);

	}

	/**
	 * Parcelable requires this field, which rebuilds facets through the Parcel constructor.
	 */
	public static final Creator<Facet> CREATOR = new Creator<Facet>()
	{
		@Override
		public Facet createFromParcel(final Parcel in)
		{
			return new Facet(in);
		}

		@Override
		public Facet[] newArray(final int size)
		{
			return new Facet[size];
		}

	};
}
