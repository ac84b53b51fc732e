package com.vallelia.ajio.search

import kotlin.annotation.AnnotationRetention

/**
 * The annotation indicating the type of search.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SearchType {
    /**
     * With SOURCE retention the annotation is dropped at compile time, and only these string
     * constants exist at runtime.
     */
    companion object {
        const val ZSR_SMART_SUGGESTION: String = "ZSR_Smart_Suggestion search"

        /**
         * indicating that the string object is an suggested string.
         */
        const val AUTO_SUGGESTED: String = "auto suggested search"

        const val USER_COMPLETED: String = "user completed search"

        /**
         * indicating that the string object is an history string.
         */
        const val HISTORY: String = "history search"
    }
}
