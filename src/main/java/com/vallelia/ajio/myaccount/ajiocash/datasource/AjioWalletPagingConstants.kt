package com.vallelia.ajio.myaccount.ajiocash.datasource

/**
 * Paging of the AJIO wallet's transaction lists: how many transactions a page asks for.
 */
object AjioWalletPagingConstants {
    const val PAGE_SIZE = 10
}
