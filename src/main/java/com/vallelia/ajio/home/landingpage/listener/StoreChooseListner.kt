package com.vallelia.ajio.home.landingpage.listener

/**
 * Callback fired when a store is chosen, receiving its id.
 */
interface StoreChooseListner {
    fun onStoreSelected(storeId: String)
}
