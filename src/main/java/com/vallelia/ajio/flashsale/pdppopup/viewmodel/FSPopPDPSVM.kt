/*
 * Holds a nullable PDPFlashSale reference in a ViewModel, which survives configuration changes.
 */
package com.vallelia.ajio.flashsale.pdppopup.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.services.data.flashsale.pdp.PDPFlashSale

class FSPopPDPSVM : ViewModel() {

    var flashPDPDataStoreHelper: PDPFlashSale?=null

}
