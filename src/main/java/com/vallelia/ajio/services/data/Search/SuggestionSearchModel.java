/*
 * Immutable suggestion entry with display text, a code and a query, all fixed at construction and
 * ordered by the text without regard to letter case.
 */
package com.vallelia.ajio.services.data.Search;

public class SuggestionSearchModel implements Comparable<SuggestionSearchModel> {
    private final String text;
    private final String code;
    private final String query;

    public SuggestionSearchModel(String text, String code, String query) {
        this.text = text;
        this.code = code;
        this.query = query;
    }

    @Override
    public int compareTo(SuggestionSearchModel another) {
        // Upper-casing both sides puts "apple" before "Banana", since "APPLE" sorts before
        // "BANANA". A plain compareTo would put "Banana" first because 'B' sorts below 'a'. A null
        // text on either side throws NullPointerException, and toUpperCase uses the default
        // locale.
        return getText().toUpperCase().compareTo(another.getText().toUpperCase());
    }

    public String getCode() {
        return code;
    }

    public String getQuery() {
        return query;
    }

    public String getText() {
        return text;
    }
}
