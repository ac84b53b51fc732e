package com.calvitro.mobile.model.product.categorysearch;

/**
 * The search the answer is for: its query text and URL.
 */
public class CurrentQuery {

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
