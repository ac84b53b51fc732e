/*
 * Collects the state of a product listing or search request (query text, chosen facet values,
 * breadcrumbs, sort, category, flags and several JSON strings) on top of the fields inherited from
 * QueryList, and carries it through a Parcel. writeToParcel writes the parent's fields first and
 * then its own in a fixed sequence, and the Parcel constructor must read them back in exactly that
 * sequence. The two lists start as empty ArrayLists, so callers can add to them without a null
 * check, and their getters hand out the stored lists themselves.
 */
package com.calvitro.mobile.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvitro.mobile.model.Category;
import com.vallelia.ajio.services.data.BreadcrumbsItems;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Sort;

import java.util.ArrayList;
import java.util.List;

public class QueryProducts extends QueryList implements Query {

	private List<FacetValue> selectedFacetValues = new ArrayList<FacetValue>();
	private List<BreadcrumbsItems> breadcrumbsItemsList = new ArrayList<BreadcrumbsItems>();
	private String queryText;
	private String categoryId;
	private String filterText;
	private Sort selectedSort;
	private Category selectedCategory;
	/**
	 * Parcelled with writeValue as a boxed Boolean, so a type tag travels with it, unlike
	 * isSearch.
	 */
	private boolean fromDidYouMean = false;
	/**
	 * Stored in the parcel as the int 1 for true and 0 for false; any other int reads back as
	 * false.
	 */
	private boolean isSearch;
	private String currentQueryString;
	private String productToggle;
	private String productsListJson;
	private String categoryJson;
	private String linkDetailJson;
	private String categoryLink;

	public QueryProducts() {
	}

	/**
	 * Suppresses the unchecked warning that readList raises when it fills typed lists from untyped
	 * parcel data.
	 */
	@SuppressWarnings("unchecked")
	public QueryProducts(Parcel in) {
		super(in);
		this.queryText = in.readString();

		// readList appends into the existing lists, so they must already be non-null, which the
		// field initializers ensure; elements are rebuilt with this class's loader.
		in.readList(this.selectedFacetValues, getClass().getClassLoader());
		in.readList(this.breadcrumbsItemsList, getClass().getClassLoader());
		// readParcelable returns null when null was written, so an unset sort or category survives
		// the round trip as null.
		this.selectedSort = in.readParcelable(getClass().getClassLoader());
		this.selectedCategory = in.readParcelable(getClass().getClassLoader());
		// The cast is then unboxed, which relies on writeToParcel having written a non-null
		// Boolean at this slot; the primitive field ensures that.
		this.fromDidYouMean = (Boolean) in.readValue(getClass().getClassLoader());
		this.isSearch = in.readInt() == 1;

		productsListJson = in.readString();
		categoryJson = in.readString();
		linkDetailJson = in.readString();

		this.currentQueryString = in.readString();
		this.productToggle = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<QueryProducts> CREATOR = new Parcelable.Creator<QueryProducts>()
	{
		@Override
		public QueryProducts createFromParcel(Parcel parcel)
		{
			return new QueryProducts(parcel);
		}

		@Override
		public QueryProducts[] newArray(int size)
		{
			return new QueryProducts[size];
		}
	};

	public List<FacetValue> getSelectedFacetValues() {
		return selectedFacetValues;
	}

	public String getQueryText() {
		return queryText;
	}

	public void setSelectedFacetValues(List<FacetValue> selectedFacetValues) {
		this.selectedFacetValues = selectedFacetValues;
	}

	public void setQueryText(String queryText) {
		this.queryText = queryText;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public Sort getSelectedSort() {
		return selectedSort;
	}

	public void setSelectedSort(Sort selectedSort) {
		this.selectedSort = selectedSort;
	}

	public Category getSelectedCategory() {
		return selectedCategory;
	}

	public void setSelectedCategory(Category selectedCategory) {
		this.selectedCategory = selectedCategory;
	}

	public boolean isFromDidYouMean() {
		return fromDidYouMean;
	}

	public void setFromDidYouMean(boolean fromDidYouMean) {
		this.fromDidYouMean = fromDidYouMean;
	}

	public String getCurrentQueryString() {
		return currentQueryString;
	}

	public void setCurrentQueryString(String currentQueryString) {
		this.currentQueryString = currentQueryString;
	}

	public String getProductToggle() {
		return productToggle;
	}

	public void setProductToggle(String productToggle) {
		this.productToggle = productToggle;
	}

	public String getProductsListJson() {
		return productsListJson;
	}

	public void setProductsListJson(String productsListJson) {
		this.productsListJson = productsListJson;
	}

	public void setCategoryJson(String categoryJson) {
		this.categoryJson = categoryJson;
	}

	public void setLinkDetailJson(String linkDetailJson) {
		this.linkDetailJson = linkDetailJson;
	}

	public String getCategoryJson() {
		return categoryJson;
	}

	public String getLinkDetailJson() {
		return linkDetailJson;
	}

	public boolean isSearch() {
		return isSearch;
	}

	public void setIsSearch(boolean isSearch) {
		this.isSearch = isSearch;
	}

	public List<BreadcrumbsItems> getBreadcrumbsItemsList() {
		return breadcrumbsItemsList;
	}

	public void setBreadcrumbsItemsList(List<BreadcrumbsItems> breadcrumbsItemsList) {
		this.breadcrumbsItemsList = breadcrumbsItemsList;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The parent's fields come first so that the constructor's super(in) consumes them before
		// queryText is read.
		super.writeToParcel(parcel, flags);
		parcel.writeString(queryText);
		parcel.writeList(selectedFacetValues);
		parcel.writeList(breadcrumbsItemsList);
		parcel.writeParcelable(selectedSort,flags);
		parcel.writeParcelable(selectedCategory,flags);
		parcel.writeValue(fromDidYouMean);
		// true becomes 1 and false becomes 0, matching the readInt() == 1 test in the constructor.
		parcel.writeInt(isSearch ? 1 : 0);
		parcel.writeString(productsListJson);
		parcel.writeString(categoryJson);
		parcel.writeString(linkDetailJson);
		parcel.writeString(currentQueryString);
		parcel.writeString(productToggle);
	}
}
