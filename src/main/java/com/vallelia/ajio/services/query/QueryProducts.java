/*
 * Carries the state of a product listing or search request so it can travel between Android
 * components as a Parcel. That state is query text, chosen facet values, breadcrumbs, sort,
 * category and cached JSON strings. QueryList handles its own fields first in both the Parcel
 * constructor and writeToParcel. This class then reads and writes its fields in one fixed
 * sequence, so a field added to one method must go at the same position in the other. Everything
 * else is plain get/set access with no checks.
 */
package com.vallelia.ajio.services.query;

import android.os.Parcel;

import com.vallelia.ajio.services.data.BreadcrumbsItems;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.Category;
import com.vallelia.ajio.services.data.Sort;

import java.util.ArrayList;
import java.util.List;

class QueryProducts extends QueryList {
    private String queryText;
    /**
     * Starts as an empty list so that readList has a list to fill and a fresh query writes a
     * non-null list.
     */
    private List<FacetValue> selectedFacetValues = new ArrayList<>();
    private List<BreadcrumbsItems> breadcrumbsItemsList = new ArrayList<>();
    private Sort selectedSort;
    private Category selectedCategory;
    /**
     * Has a getter and setter but is neither written to nor read from the Parcel, so a query
     * rebuilt from a Parcel has a null categoryId.
     */
    private String categoryId;

    /**
     * These four strings are only stored and passed through the Parcel; nothing here parses them.
     */
    private String productsListJson;
    private String categoryJson;
    private String linkDetailJson;
    private String currentQueryString;

    private String categoryLink;
    private boolean fromDidYouMean = false;
    private boolean isSearch;
    private String productToggle;
    private String filterText;

    public QueryProducts() {
    }

    /**
     * Expects a Parcel written by writeToParcel; super(in) consumes QueryList's fields before this
     * class reads its own.
     */
    public QueryProducts(Parcel in) {
        super(in);
        queryText = in.readString();
        // readList appends into the lists made by the field initializers, which run after
        // super(in) returns and before this line.
        in.readList(selectedFacetValues, getClass().getClassLoader());
        in.readList(breadcrumbsItemsList, getClass().getClassLoader());
        selectedSort = in.readParcelable(getClass().getClassLoader());
        selectedCategory = in.readParcelable(getClass().getClassLoader());
        // writeToParcel boxes the flag with writeValue, so readValue yields a Boolean and the cast
        // unboxes it.
        fromDidYouMean = (Boolean) in.readValue(getClass().getClassLoader());
        // Read back as an int: 1 gives true and any other value gives false.
        isSearch = in.readInt() == 1;
        productsListJson = in.readString();
        categoryJson = in.readString();
        linkDetailJson = in.readString();
        currentQueryString = in.readString();
        productToggle = in.readString();
    }

    /** Writes the fields after QueryList's, in the order the Parcel constructor reads them. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(queryText);
        parcel.writeList(selectedFacetValues);
        parcel.writeList(breadcrumbsItemsList);
        parcel.writeParcelable(selectedSort, flags);
        parcel.writeParcelable(selectedCategory, flags);
        parcel.writeValue(fromDidYouMean);
        parcel.writeInt(isSearch ? 1 : 0);
        parcel.writeString(productsListJson);
        parcel.writeString(categoryJson);
        parcel.writeString(linkDetailJson);
        parcel.writeString(currentQueryString);
        parcel.writeString(productToggle);
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this query and what
     * writeToParcel later writes; getSelectedFacetValues works the same way.
     */
    public List<BreadcrumbsItems> getBreadcrumbsItemsList() {
        return breadcrumbsItemsList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryJson() {
        return categoryJson;
    }

    public String getCurrentQueryString() {
        return currentQueryString;
    }

    public String getLinkDetailJson() {
        return linkDetailJson;
    }

    public String getProductToggle() {
        return productToggle;
    }

    public String getProductsListJson() {
        return productsListJson;
    }

    public String getQueryText() {
        return queryText;
    }

    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public List<FacetValue> getSelectedFacetValues() {
        return selectedFacetValues;
    }

    public Sort getSelectedSort() {
        return selectedSort;
    }

    public boolean isFromDidYouMean() {
        return fromDidYouMean;
    }

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Keeps the caller's list reference instead of copying its entries, so the list is shared from
     * then on.
     */
    public void setBreadcrumbsItemsList(List<BreadcrumbsItems> breadcrumbsItemsList) {
        this.breadcrumbsItemsList = breadcrumbsItemsList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryJson(String categoryJson) {
        this.categoryJson = categoryJson;
    }

    public void setCurrentQueryString(String currentQueryString) {
        this.currentQueryString = currentQueryString;
    }

    public void setFromDidYouMean(boolean fromDidYouMean) {
        this.fromDidYouMean = fromDidYouMean;
    }

    public void setIsSearch(boolean search) {
        isSearch = search;
    }

    public void setLinkDetailJson(String linkDetailJson) {
        this.linkDetailJson = linkDetailJson;
    }

    public void setProductToggle(String productToggle) {
        this.productToggle = productToggle;
    }

    public void setProductsListJson(String productsListJson) {
        this.productsListJson = productsListJson;
    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setSelectedFacetValues(List<FacetValue> selectedFacetValues) {
        this.selectedFacetValues = selectedFacetValues;
    }

    public void setSelectedSort(Sort selectedSort) {
        this.selectedSort = selectedSort;
    }
}
