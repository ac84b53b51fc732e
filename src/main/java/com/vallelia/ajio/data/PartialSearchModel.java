/*
 * Immutable record of a name, a count and a query for one search entry. The count is kept as a
 * String and never parsed here.
 */
package com.vallelia.ajio.data;

public class PartialSearchModel {
    private final String name;
    private final String count;
    private final String query;

    public PartialSearchModel(String name, String count, String query) {
        this.name = name;
        this.count = count;
        this.query = query;
    }

    public String getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }
}
