/*
 * Holds one shared set of filter state: a search flag, query strings, a category id, the chosen
 * facet, the products list, the sort, the page size and the current page. Callers get the single
 * instance from getInstance and read or write its fields through plain getters and setters, so a
 * value set by one caller is seen by every other caller. clearData puts almost every field back to
 * its starting value. The state has no other reset and lasts as long as the process does.
 */
package com.vallelia.ajio.view.plp.filters;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;

/**
 * To Maintain Shared Static Data During Filter Function
 */
public class FilterProductData {

    private boolean isSearch;
    private String currentQueryString;
    private String categoryId;
    /**
     * The four selected-facet fields start as null, "", "" and -1, and clearData restores these
     * same values, so a fresh state and a cleared state look alike.
     */
    private Facet selectedFacet = null;
    private String selectedFacetName = "";
    private String selectedFacetCode = "";
    private int selectedFacetPosition = -1;
    private boolean isFacetSelected;
    private ProductsList productsList;
    /**
     * Starts at 0, but clearData does not touch it, so it keeps the last value given to setCount
     * across clears.
     */
    private int count = 0;
    private String facetQuery;
    private String resetQuery;
    private Sort sort;
    private int pageSize;
    private int currentPage;
    /**
     * Holds the one shared instance; getInstance fills it on first use and nothing here sets it
     * back to null.
     */
    private static FilterProductData mFilterProductData;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private FilterProductData() {

    }

    /**
     * Builds the instance on the first call while holding the class lock, and returns that same
     * object on every later call, so all callers share and change one state.
     */
    public static FilterProductData getInstance() {
        synchronized (FilterProductData.class) {
            if (mFilterProductData == null) {
                synchronized (FilterProductData.class) {
                    if (mFilterProductData == null) {
                        mFilterProductData = new FilterProductData();
                    }
                }
            }
        }
        return mFilterProductData;
    }

    /**
     * Sets the booleans to false, the object fields to null, pageSize and currentPage to 0, the
     * facet name and code to "" and the facet position to -1; count is not reset.
     */
    public void clearData(){
        isSearch = false;
        isFacetSelected =false;
        productsList = null;
        currentQueryString = null;
        categoryId = null;
        pageSize = 0;
        currentPage = 0;
        facetQuery = null;
        resetQuery = null;
        sort = null;
        selectedFacet = null;
        selectedFacetName = "";
        selectedFacetCode = "";
        selectedFacetPosition = -1;
    }

    public ProductsList getProductsList() {
        return productsList;
    }

    public void setProductsList(ProductsList productsList) {
        this.productsList = productsList;
    }

    public Facet getSelectedFacet() {
        return selectedFacet;
    }

    public void setSelectedFacet(Facet selectedFacet) {
        this.selectedFacet = selectedFacet;
    }

    public boolean isFacetSelected() {
        return isFacetSelected;
    }

    public void setFacetSelected(boolean facetSelected) {
        isFacetSelected = facetSelected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSelectedFacetName() {
        return selectedFacetName;
    }

    public void setSelectedFacetName(String selectedFacetName) {
        this.selectedFacetName = selectedFacetName;
    }

    public String getSelectedFacetCode() {
        return selectedFacetCode;
    }

    public void setSelectedFacetCode(String selectedFacetCode) {
        this.selectedFacetCode = selectedFacetCode;
    }

    public int getSelectedFacetPosition() {
        return selectedFacetPosition;
    }

    public void setSelectedFacetPosition(int selectedFacetPosition) {
        this.selectedFacetPosition = selectedFacetPosition;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public String getCurrentQueryString() {
        return currentQueryString;
    }

    public void setCurrentQueryString(String currentQueryString) {
        this.currentQueryString = currentQueryString;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getFacetQuery() {
        return facetQuery;
    }

    public void setFacetQuery(String facetQuery) {
        this.facetQuery = facetQuery;
    }

    public String getResetQuery() {
        return resetQuery;
    }

    public void setResetQuery(String resetQuery) {
        this.resetQuery = resetQuery;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
