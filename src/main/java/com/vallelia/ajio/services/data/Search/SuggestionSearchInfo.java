/*
 * Package-private Serializable wrapper for one list of suggestion models. The setter stores the
 * given list, and the getter returns that same list, or null before any set.
 */
package com.vallelia.ajio.services.data.Search;

import java.io.Serializable;
import java.util.ArrayList;

class SuggestionSearchInfo implements Serializable {
    private ArrayList<SuggestionSearchModel> suggestions;

    public ArrayList<SuggestionSearchModel> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(ArrayList<SuggestionSearchModel> suggestions) {
        this.suggestions = suggestions;
    }
}
