/*
 * Keeps one flash sale PDP response as mutable state scoped to this ViewModel.
 */
package com.vallelia.ajio.flashsale.plp.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale

class FSPlpPdpSVM : ViewModel() {
    var flashPDPDataStoreHelper: PDPFlashSale? = null
}
