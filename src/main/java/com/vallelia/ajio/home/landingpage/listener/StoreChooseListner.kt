package com.vallelia.ajio.home.landingpage.listener

import com.vallelia.ajio.services.data.sis.StoreInfo

/**
 * Callback fired when a store is chosen, receiving its id.
 */
interface StoreChooseListner {
    fun onStoreSelected(storeId: String)

    /** The chooser's rows report the whole store; a store without an id selects nothing. */
    fun onStoreChoose(storeInfo: StoreInfo) {
        storeInfo.storeId?.let { onStoreSelected(it) }
    }
}
