/*
 * Gathers one search or category listing result. Breadcrumbs, facets, product entries and sort
 * choices are held as arrays, alongside the current query, pagination, free text and display
 * flags. Each field is set and read on its own, with no check that the arrays, the pagination and
 * the query agree with one another.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for a category
 */
public class Category {
    /**
     * The three booleans are primitives, so an unset flag reads as false rather than null, unlike
     * the boxed flags in FacetElement.
     */
    private boolean autoCorrect;
    /**
     * Arrays are stored and returned by reference with no copying, so editing an element of a
     * returned array changes this category. Any of them may be null if never set.
     */
    private BreadcrumbElement [] breadcrumbs;
    private String categoryCode;
    private CurrentQuery currentQuery;
    private FacetElement[] facets;
    private String freeTextSearch;
    private boolean graphicStyleType;
    private boolean imageStyleType;
    private Pagination pagination;
    private String productToggle;
    private ProductElement[] products;
    private SortElement[] sorts;
    private String type;

    public BreadcrumbElement[] getBreadcrumbs() {
        return breadcrumbs;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public CurrentQuery getCurrentQuery() {
        return currentQuery;
    }

    public FacetElement[] getFacets() {
        return facets;
    }

    public String getFreeTextSearch() {
        return freeTextSearch;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public String getProductToggle() {
        return productToggle;
    }

    public ProductElement[] getProducts() {
        return products;
    }

    public SortElement[] getSorts() {
        return sorts;
    }

    public String getType() {
        return type;
    }

    /**
     * Uses the is prefix that bean conventions give boolean getters, so the property is still
     * named autoCorrect.
     */
    public boolean isAutoCorrect() {

        return autoCorrect;
    }

    public boolean isGraphicStyleType() {
        return graphicStyleType;
    }

    public boolean isImageStyleType() {
        return imageStyleType;
    }

    public void setAutoCorrect(boolean autoCorrect) {
        this.autoCorrect = autoCorrect;
    }

    public void setBreadcrumbs(BreadcrumbElement[] breadcrumbs) {
        this.breadcrumbs = breadcrumbs;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCurrentQuery(CurrentQuery currentQuery) {
        this.currentQuery = currentQuery;
    }

    public void setFacets(FacetElement[] facets) {
        this.facets = facets;
    }

    public void setFreeTextSearch(String freeTextSearch) {
        this.freeTextSearch = freeTextSearch;
    }

    public void setGraphicStyleType(boolean graphicStyleType) {
        this.graphicStyleType = graphicStyleType;
    }

    public void setImageStyleType(boolean imageStyleType) {
        this.imageStyleType = imageStyleType;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setProductToggle(String productToggle) {
        this.productToggle = productToggle;
    }

    /**
     * Replaces the whole array at once; there is no method to add or remove a single product.
     */
    public void setProducts(ProductElement[] products) {
        this.products = products;
    }

    public void setSorts(SortElement[] sorts) {
        this.sorts = sorts;
    }

    public void setType(String type) {
        this.type = type;
    }
}
