/*
 * Names the loading, paging and error states of a paged list.
 */
package com.vallelia.ajio.fleek.paging.state

enum class ListState{
    IDLE,
    LOADING,
    PAGINATING,
    ERROR,
    PAGINATION_EXHAUST,
    PAGINATION_ERROR
}
