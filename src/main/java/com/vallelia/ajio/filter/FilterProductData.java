/*
 * Holds filter state for a product listing that is shared across the process: paging, search or
 * category mode, facet, plain and reset queries, sort, link detail and the last fetched products
 * list. A single lazily created instance is handed out by getInstance, so values written through
 * any caller's setters are seen by every other caller. clearData empties it for the next listing.
 * The getters and setters store and return fields as given, with no checks or copying.
 */
package com.vallelia.ajio.filter;

import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;

public class FilterProductData {

    /**
     * The shared instance. It is null until the first getInstance call and is not set back to null
     * afterwards.
     */
    private static FilterProductData mFilterProductData;

    private int currentPage;
    private int pageSize;

    private boolean isSearch;
    private boolean isFacetSelected;

    private ProductsList productsList;

    private String facetQuery;
    private String query;
    private String resetQuery;
    private String linkDetail;
    private String categoryId;
    private String currentQueryString;

    private Sort sort;

    /**
     * Creates the instance at most once. The method already holds the class lock, and the inner
     * block takes that same lock, so two callers cannot both construct one. Every call after the
     * first returns that same object.
     */
    public static synchronized FilterProductData getInstance() {
        if (mFilterProductData == null) {
            synchronized (FilterProductData.class) {
                if (mFilterProductData == null) {
                    mFilterProductData = new FilterProductData();
                }
            }
        }
        return mFilterProductData;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private FilterProductData() {

    }

    /**
     * Returns every field to its default: booleans to false, ints to 0 and references to null,
     * sort and productsList included. A following listing therefore starts at page 0 with no
     * queries. The instance itself is kept.
     */
    public void clearData() {
        isSearch = false;
        isFacetSelected = false;
        linkDetail = null;
        productsList = null;
        currentQueryString = null;
        categoryId = null;
        pageSize = 0;
        currentPage = 0;
        query = null;
        facetQuery = null;
        resetQuery = null;
        sort = null;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getCurrentQueryString() {
        return currentQueryString;
    }

    public String getFacetQuery() {
        return facetQuery;
    }

    public String getLinkDetail() {
        return linkDetail;
    }

    public int getPageSize() {
        return pageSize;
    }

    public ProductsList getProductsList() {
        return productsList;
    }

    public String getQuery() {
        return query;
    }

    public String getResetQuery() {
        return resetQuery;
    }

    public Sort getSort() {
        return sort;
    }

    public boolean isFacetSelected() {
        return isFacetSelected;
    }

    public boolean isSearch() {
        return isSearch;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setCurrentQueryString(String currentQueryString) {
        this.currentQueryString = currentQueryString;
    }

    public void setFacetQuery(String facetQuery) {
        this.facetQuery = facetQuery;
    }

    public void setFacetSelected(boolean facetSelected) {
        isFacetSelected = facetSelected;
    }

    public void setLinkDetail(String linkDetail) {
        this.linkDetail = linkDetail;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductsList(ProductsList productsList) {
        this.productsList = productsList;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setResetQuery(String resetQuery) {
        this.resetQuery = resetQuery;
    }

    public void setSearch(boolean search) {
        isSearch = search;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }
}
