/*
 * Enumerates three kinds of review click: SORT, FILTER and TOPBAR.
 */
package com.vallelia.ajio.pdprefresh.data

enum class ReviewsClickEnum {
    SORT, FILTER, TOPBAR
}
