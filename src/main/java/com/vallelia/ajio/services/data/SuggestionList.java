/*
 * Wraps the suggestion list, which starts empty, so a fresh instance reads as an empty list rather
 * than null.
 */
package com.vallelia.ajio.services.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The server's search suggestions for a typed term. */
public class SuggestionList implements Serializable {

    private List<Suggestion> suggestions = new ArrayList<>();

    public List<Suggestion> getSuggestions() {
        return suggestions;
    }

    /**
     * Accepts null, which replaces the empty default.
     */
    public void setSuggestions(List<Suggestion> suggestions) {
        this.suggestions = suggestions;
    }
}
