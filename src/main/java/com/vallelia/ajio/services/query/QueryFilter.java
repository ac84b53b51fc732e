/*
 * Holds the parameters of one product-list page request, set and read back through accessors. The
 * only logic is the Sort overload of setSortCode and a toString that prints every field.
 */
package com.vallelia.ajio.services.query;

import java.io.Serializable;

/**
 * A filtered product-list page: the category or free query, the facet selection, the sort, the
 * page and the store, and whether a filter is currently selected.
 */
public class QueryFilter implements Serializable {
    private String categoryId;
    private String query;
    private String facetSelectionQuery;
    private String searchCategoryTag;
    private String sortCode;
    private String storeId;
    /**
     * Both page fields default to 0 when never set, so an untouched filter reports page 0 and a
     * page size of 0.
     */
    private int currentPage;
    private int pageSize;
    private boolean isSelected;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getFacetSelectionQuery() {
        return facetSelectionQuery;
    }

    public void setFacetSelectionQuery(String facetSelectionQuery) {
        this.facetSelectionQuery = facetSelectionQuery;
    }

    public String getSearchCategoryTag() {
        return searchCategoryTag;
    }

    public void setSearchCategoryTag(String searchCategoryTag) {
        this.searchCategoryTag = searchCategoryTag;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    /** The sort picked, by its code. */
    public void setSortCode(com.vallelia.ajio.services.data.Sort sort) {
        // A null Sort clears sortCode to null rather than failing; otherwise the code is copied
        // from sort.getCode(). Both setSortCode overloads write the same field, so whichever runs
        // last wins.
        this.sortCode = sort == null ? null : sort.getCode();
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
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

    /**
     * Stored as given; the flag is independent of the other fields, and nothing here derives it
     * from facetSelectionQuery.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Prints every field in declaration order, with unset strings shown as null. A new filter
     * prints categoryId=null, ..., currentPage=0, pageSize=0, isSelected=false.
     */
    @Override
    public String toString() {
        return "QueryFilter{categoryId=" + categoryId + ", query=" + query + ", facetSelectionQuery="
                + facetSelectionQuery + ", searchCategoryTag=" + searchCategoryTag + ", sortCode=" + sortCode
                + ", storeId=" + storeId + ", currentPage=" + currentPage + ", pageSize=" + pageSize
                + ", isSelected=" + isSelected + "}";
    }
}
