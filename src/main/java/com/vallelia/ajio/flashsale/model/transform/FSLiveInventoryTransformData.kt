/*
 * Combines a live inventory response with the size position that was selected, keeping the
 * response status from the shared base model.
 */
package com.vallelia.ajio.flashsale.model.transform

import com.vallelia.ajio.services.data.flashsale.FlashApiResponseStatus
import com.vallelia.ajio.services.data.flashsale.FlashBaseModel
import com.vallelia.ajio.services.data.flashsale.inventory.LiveInventory

data class FSLiveInventoryTransformData(
    override var status: FlashApiResponseStatus? = null,
    var selectedSizePosition: Int,
    var inventoryCount: Int) : FlashBaseModel() {

    class Builder {

        fun build(fsLiveInventory: LiveInventory, selectedSizePosition: Int): FSLiveInventoryTransformData {
            // Status and inventory count come from the response, while the size position is passed
            // through from the caller unchanged.
            return FSLiveInventoryTransformData(fsLiveInventory.status,selectedSizePosition,fsLiveInventory.inventory)
        }

    }

}
