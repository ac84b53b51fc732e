package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * A filtered product-list page: the category or free query, the facet selection, the search
 * category tag, the sort, the page, and whether a filter is selected. The text values are read
 * back as a {@link Param}, which tells whether the value is set and gives it URL-decoded or
 * URL-encoded, as the request URL needs it.
 */
public class QueryFilter implements Query {

	private String categoryId;
	private String query;
	private String facetSelectionQuery;
	private String searchCategoryTag;
	private String sortCode;
	private int currentPage;
	private int pageSize;
	private boolean isSelected;

	public QueryFilter() {
	}

	public QueryFilter(Parcel in) {
		categoryId = in.readString();
		query = in.readString();
		facetSelectionQuery = in.readString();
		searchCategoryTag = in.readString();
		sortCode = in.readString();
		currentPage = in.readInt();
		pageSize = in.readInt();
		isSelected = in.readInt() == 1;
	}

	public static final Parcelable.Creator<QueryFilter> CREATOR = new Parcelable.Creator<QueryFilter>() {
		@Override
		public QueryFilter createFromParcel(Parcel parcel) {
			return new QueryFilter(parcel);
		}

		@Override
		public QueryFilter[] newArray(int size) {
			return new QueryFilter[size];
		}
	};

	/** One text value of the filter. */
	public static final class Param {
		private final String value;

		Param(String value) {
			this.value = value;
		}

		/** True when the value is set and not empty. */
		public boolean isExist() {
			return value != null && !value.isEmpty();
		}

		public String decoded() {
			return new QueryFilter().de(value);
		}

		public String encoded() {
			return new QueryFilter().enc(value);
		}
	}

	/** URL-decodes the text (UTF-8); null stays null. */
	public String de(String text) {
		if (text == null) {
			return null;
		}
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			return text;
		}
	}

	/** URL-encodes the text (UTF-8); null stays null. */
	public String enc(String text) {
		if (text == null) {
			return null;
		}
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	public Param getCategoryId() {
		return new Param(categoryId);
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public Param getQuery() {
		return new Param(query);
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Param getFacetSelectionQuery() {
		return new Param(facetSelectionQuery);
	}

	public void setFacetSelectionQuery(String facetSelectionQuery) {
		this.facetSelectionQuery = facetSelectionQuery;
	}

	public Param getSearchCategoryTag() {
		return new Param(searchCategoryTag);
	}

	public void setSearchCategoryTag(String searchCategoryTag) {
		this.searchCategoryTag = searchCategoryTag;
	}

	public Param getSortCode() {
		return new Param(sortCode);
	}

	public void setSortCode(String sortCode) {
		this.sortCode = sortCode;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(categoryId);
		parcel.writeString(query);
		parcel.writeString(facetSelectionQuery);
		parcel.writeString(searchCategoryTag);
		parcel.writeString(sortCode);
		parcel.writeInt(currentPage);
		parcel.writeInt(pageSize);
		parcel.writeInt(isSelected ? 1 : 0);
	}
}
