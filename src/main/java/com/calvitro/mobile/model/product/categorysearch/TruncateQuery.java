package com.calvitro.mobile.model.product.categorysearch;

/**
 * The search to run to go back to this breadcrumb, dropping the values after it: its query text and URL.
 */
public class TruncateQuery {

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
