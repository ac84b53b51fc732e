/*
 * Holds one product info object as mutable state that survives configuration changes with this
 * ViewModel.
 */
package com.vallelia.ajio.flashsale.plp.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo

class FSPLPPopPDPSVM : ViewModel() {
    var flashPLPTransformProductStoreHelper: FlashPLPTransformProductInfo? = null
}
