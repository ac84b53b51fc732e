/*
 * Holds the filter, sort and paging state of a product listing in one shared object, reached
 * through getInstance, so any code that calls it reads and writes the same fields. Each field is
 * public and also has a getter and setter, and both routes change the same value. clearData puts
 * the query, facet, sort, page and page-type fields back to their start values. It leaves count
 * alone, so count survives a reset.
 */
package com.vallelia.ajio.plp.filters;

import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;

public class FilterProductData {

    /**
     * The shared object, null until getInstance first runs; because it is public, other code can
     * also read or replace it directly.
     */
    public static FilterProductData instance = null;

    public boolean isSearch;
    public boolean facetSelected;
    public ProductsList productsList;
    public String currentQueryString;
    public String categoryId;
    public int pageSize;
    public int currentPage;
    public String facetQuery;
    public String resetQuery;
    public Sort sort;
    /**
     * Null, "" and "" together with the -1 below mean no facet is chosen; clearData restores
     * exactly these values.
     */
    public Facet selectedFacet = null;
    public String selectedFacetName = "";
    public String selectedFacetCode = "";
    public String pageType;
    /**
     * A position of -1 means no facet row is selected; a real selection is 0 or higher.
     */
    public int selectedFacetPosition = -1;
    /**
     * count is never touched by clearData, so after a reset it keeps its old value until setCount
     * is called.
     */
    public int count = 0;

    /**
     * The first null check skips the lock once the object exists. The second check inside the lock
     * stops a thread that waited from creating a second object after another thread already made
     * one.
     */
    public static FilterProductData getInstance() {
        if (instance == null) {
            synchronized (FilterProductData.class) {
                if (instance == null)
                    instance = new FilterProductData();
            }
        }
        return instance;
    }

    /**
     * Resets booleans to false, references to null, ints to 0, facet name and code to "" and the
     * facet position to -1. The shared object itself stays, so later getInstance calls get the
     * same, now emptied, object.
     */
    public void clearData() {
        isSearch = false;
        facetSelected = false;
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
        pageType=null;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public int getSelectedFacetPosition() {
        return selectedFacetPosition;
    }

    public void setSelectedFacetPosition(int selectedFacetPosition) {
        this.selectedFacetPosition = selectedFacetPosition;
    }

    public Facet getSelectedFacet() {
        return selectedFacet;
    }

    public void setSelectedFacet(Facet selectedFacet) {
        this.selectedFacet = selectedFacet;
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

    public String getResetQuery() {
        return resetQuery;
    }

    public void setResetQuery(String resetQuery) {
        this.resetQuery = resetQuery;
    }

    public boolean isFacetSelected() {
        return facetSelected;
    }

    public void setFacetSelected(boolean facetSelected) {
        this.facetSelected = facetSelected;
    }

    public String getFacetQuery() {
        return facetQuery;
    }

    public void setFacetQuery(String facetQuery) {
        this.facetQuery = facetQuery;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public ProductsList getProductsList() {
        return productsList;
    }

    public void setProductsList(ProductsList productsList) {
        this.productsList = productsList;
    }

    public String getCurrentQueryString() {
        return currentQueryString;
    }

    public void setCurrentQueryString(String currentQueryString) {
        this.currentQueryString = currentQueryString;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}
