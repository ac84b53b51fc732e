package com.calvitro.mobile.model.product.categorysearch;

/**
 * The search to run to take one facet value off the current search: its query text and URL.
 */
public class RemoveQuery {

    private String query;
    private String url;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
