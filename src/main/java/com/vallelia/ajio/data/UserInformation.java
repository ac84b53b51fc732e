package com.vallelia.ajio.data;

import java.util.ArrayList;

/**
 * The type User information.
 */
public class UserInformation {
    /**
     * Static list shared by all callers, created on first access. Nothing here synchronizes it.
     */
    private static ArrayList<String> sPreviousSearches;

    /**
     * Gets previous searches from static list.
     *
     * @return the previous searches
     */
    public static ArrayList<String> getPreviousSearches() {
        if (sPreviousSearches == null) {
            sPreviousSearches = new ArrayList<>();
        }

        return sPreviousSearches;
    }

    /**
     * Add previous search to static list.
     *
     * @param search the search
     */
    public static void addPreviousSearch(String search) {
        // The size check runs before the add, so the list levels off at 11 entries: at 11, index 0
        // is dropped and then the new search is added. Duplicates are kept.
        if (getPreviousSearches().size() > 10) {
            getPreviousSearches().remove(0);
        }
        getPreviousSearches().add(search);
    }

    /**
     * Clear previous Searches from static list.
     */
    public static void clearPreviousSearches() {
        // Clears the same list instance rather than dropping it.
        if (sPreviousSearches != null) {
            sPreviousSearches.clear();
        }
    }
}
