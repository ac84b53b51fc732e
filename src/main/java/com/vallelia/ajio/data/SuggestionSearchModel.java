/*
 * Immutable search suggestion holding display text, a code and a query. Suggestions are ordered
 * alphabetically by text, ignoring letter case.
 */
package com.vallelia.ajio.data;

public class SuggestionSearchModel implements Comparable<SuggestionSearchModel>{
    private final String text;
    private final String code;
    private final String query;

    public SuggestionSearchModel(String text, String code, String query) {
        this.text = text;
        this.code = code;
        this.query = query;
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

    @Override
    public int compareTo(SuggestionSearchModel suggestionSearchModel) {
        // Compares upper-cased copies of the text, so "apple" sorts before "Banana". A null text
        // on either side throws.
        return getText().toUpperCase().compareTo(suggestionSearchModel.getText().toUpperCase());
    }
}
