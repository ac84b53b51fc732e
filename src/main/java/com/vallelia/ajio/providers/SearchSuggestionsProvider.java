package com.vallelia.ajio.providers;

import android.content.SearchRecentSuggestionsProvider;

/**
 * Inherits all behaviour from SearchRecentSuggestionsProvider; this class adds nothing.
 */
public class SearchSuggestionsProvider extends SearchRecentSuggestionsProvider {

}
