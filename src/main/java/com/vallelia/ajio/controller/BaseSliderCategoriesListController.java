/*
 * Builds search suggestions for a query by merging locally stored previous searches with spelling
 * suggestions fetched from a web service. getSpellingSuggestions records the query and starts an
 * asynchronous REST request with this controller as observer. onReceiveResult then rebuilds the
 * shared suggestion list, previous searches first, and notifies outbox handlers with a message
 * code. The current query string is shared state: it filters previous searches both in the
 * response handler and in getSearchSuggestionList, so it reflects the last query sent.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryText;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.SuggestionSearchModel;
import com.calvitro.mobile.model.GenericValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class BaseSliderCategoriesListController extends Controller implements RESTLoaderObserver {
    public static final int MESSAGE_MODEL_UPDATED = 1;
    public static final int MESSAGE_SEARCH_SUGGESTIONS = 2;
    /**
     * Prefix used to filter previous searches; it starts empty, so every stored search matches
     * until a query is sent.
     */
    private String mCurrentQueryString;
    /*
     * Data model
     */
    private List<SuggestionSearchModel> mSearchSuggestions;

    public BaseSliderCategoriesListController(Activity activity) {
        super(activity);
        mSearchSuggestions = new ArrayList<SuggestionSearchModel>();
        mCurrentQueryString = "";
    }

    /**
     * Keeps stored searches that start with the current query and sorts them by the model's
     * natural order. An entry like "shoes#men" splits into "shoes" and "men" as the first two
     * constructor arguments, and text after a second '#' is dropped. An entry that splits into one
     * piece is passed whole.
     */
    private List<SuggestionSearchModel> filteredAndSortedPreviousSearches() {
        Set<String> searchSuggestions = AJIOApplication.getPreviousSearches(this.mActivity);
        List<SuggestionSearchModel> searchList = new ArrayList<SuggestionSearchModel>();
        for (String query : searchSuggestions) {
            // Null entries are skipped; the word given to getSpellingSuggestions must not be null,
            // since it becomes the startsWith argument here.
            if (query != null && query.startsWith(mCurrentQueryString)) {
                String[] elements = query.split("#");

                SuggestionSearchModel searchModel;
                if (elements.length > 1) {
                    searchModel = new SuggestionSearchModel(elements[0], elements[1], null);
                } else {
                    searchModel = new SuggestionSearchModel(query, null, null);
                }
                searchList.add(searchModel);
            }
        }
        Collections.sort(searchList);
        return searchList;
    }


    /**
     * Recomputes a fresh list from storage on each call, unlike getSearchSuggestions.
     */
    public List<SuggestionSearchModel> getSearchSuggestionList() {
        return filteredAndSortedPreviousSearches();
    }

    /**
     * Returns the controller's own list, which is cleared and refilled on each successful spelling
     * response, so callers read it after MESSAGE_SEARCH_SUGGESTIONS arrives.
     */
    public List<SuggestionSearchModel> getSearchSuggestions() {
        return mSearchSuggestions;
    }

    /* *
     * Methods
     */

    public void getSpellingSuggestions(Activity activity, String word) {
        // A null activity skips both the request and the query update, so the prefix filter keeps
        // its old value.
        if (activity != null) {
            mCurrentQueryString = word;
            QueryText queryText = new QueryText();
            queryText.setQueryText(mCurrentQueryString);
            // The result arrives later in onReceiveResult, because this controller is passed as
            // the observer.
            RESTLoader.execute(activity, WebserviceMethodEnums.METHOD_SPELLING_SUGGESTIONS, queryText, this, true, false);
        }
    }

    @Override
    public void onReceiveResult(RESTLoaderResponse response, WebserviceMethodEnums methodEnum) {
        // Code 1 is handled as success and code 0 as a server error; any other code is ignored.
        if (response.getCode() == 1) {
            String jsonString = response.getData();
            List<GenericValue> spellingSuggestions = null;

            switch (methodEnum) {
                case METHOD_SPELLING_SUGGESTIONS:

                    // Parse the JSON Results
                    spellingSuggestions = new ArrayList<GenericValue>();
                    // A blank body leaves an empty list; the parser's result may be null, hence
                    // the null check before the loop.
                    if (jsonString != null && jsonString.trim().length() > 0) {
                        spellingSuggestions = JsonUtils.fromJsonList(jsonString, "suggestions", GenericValue.class);
                    }

                    // Clearing first keeps repeated responses from piling up duplicate entries.
                    mSearchSuggestions.clear();

                    // computing previous searches
                    mSearchSuggestions.addAll(filteredAndSortedPreviousSearches());

                    // computing new ones
                    if (spellingSuggestions != null) {
                        for (GenericValue value : spellingSuggestions) {
                            // Spelling suggestions carry only text, with the other two fields
                            // null.
                            SuggestionSearchModel searchModel = new SuggestionSearchModel(value.getValue(), null, null);
                            mSearchSuggestions.add(searchModel);
                        }
                    }

                    notifyOutboxHandlers(MESSAGE_SEARCH_SUGGESTIONS, 0, 0, null);
                    break;

                default:
                    break;
            }
        } else if (response.getCode() == 0) {
            // Error from server

            switch (methodEnum) {
                case METHOD_SPELLING_SUGGESTIONS:
                    // On error the list is left unchanged and only MESSAGE_MODEL_UPDATED is sent.
                    notifyOutboxHandlers(MESSAGE_MODEL_UPDATED, 0, 0, null);
                    break;

                default:
                    break;
            }
        }
    }
}
