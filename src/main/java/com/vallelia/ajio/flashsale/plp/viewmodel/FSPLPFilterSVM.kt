/*
 * Holds a filter store helper as mutable state that lives as long as this ViewModel.
 */
package com.vallelia.ajio.flashsale.plp.viewmodel

import androidx.lifecycle.ViewModel
import com.vallelia.ajio.flashsale.model.transform.FSFilterDataStoreHelper

class FSPLPFilterSVM : ViewModel() {
    var fsFilterDataStoreHelper: FSFilterDataStoreHelper? = null
}
