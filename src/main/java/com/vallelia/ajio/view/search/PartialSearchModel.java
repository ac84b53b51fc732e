/*
 * Immutable holder for a search suggestion's name, count and query text, each kept as the string
 * given to the constructor.
 */
package com.vallelia.ajio.view.search;

public class PartialSearchModel {
    private final String name;
    private final String count;
    private final String query;

    public PartialSearchModel(String name, String count, String search) {
        this.name = name;
        this.count = count;
        this.query = search;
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
