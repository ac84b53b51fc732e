/*
 * Describes one applied facet filter in a product search. It holds the facet's code and name, the
 * chosen value's code and name, and two query objects paired with them, all as plain settable
 * fields.
 */
package com.calvitro.mobile.model.product.categorysearch;

/**
 * The information for breadcrumbs, facets, category when searching for products
 */
public class BreadcrumbElement {
    private String facetcode;
    private String facetname;
    private String facetvaluecode;
    private String facetvaluename;
    /**
     * Unlike the four strings, these hold nested objects. Their getters return the stored
     * instance, so changing the returned object changes this element too.
     */
    private RemoveQuery removequery;
    private TruncateQuery truncatequery;

    // --- Get methods
    public String getFacetcode() {
        return facetcode;
    }

    public String getFacetname() {
        return facetname;
    }

    public String getFacetvaluecode() {
        return facetvaluecode;
    }

    public String getFacetvaluename() {
        return facetvaluename;
    }

    public RemoveQuery getRemovequery() {
        return removequery;
    }

    public TruncateQuery getTruncatequery() {
        return truncatequery;
    }
    // --- Get methods end


    // --- Set methods
    public void setFacetcode(String facetcode) {
        this.facetcode = facetcode;
    }

    public void setFacetname(String facetname) {
        this.facetname = facetname;
    }

    public void setFacetvaluecode(String facetvaluecode) {
        this.facetvaluecode = facetvaluecode;
    }

    public void setFacetvaluename(String facetvaluename) {
        this.facetvaluename = facetvaluename;
    }

    /**
     * Stores the reference as passed; null is accepted and later returned unchanged.
     */
    public void setRemovequery(RemoveQuery removequery) {
        this.removequery = removequery;
    }

    public void setTruncatequery(TruncateQuery truncatequery) {
        this.truncatequery = truncatequery;
    }
    // --- Set methods end
}
