/*
 * Builds a PLPExtras from a PDPExtras by copying the tab type, store id, category id, history
 * search text and notification bundle; no other fields are carried over.
 */
package com.vallelia.ajio.plp

import com.vallelia.ajio.pdp.PDPExtras

object PLPtoPDPConverter {
    @JvmStatic
    fun fromPLPtoPDP(pdpExtras: PDPExtras): PLPExtras {
        return PLPExtras(
            tabType =  pdpExtras.tabType,
            storeId =   pdpExtras.storeId,
            categoryId =  pdpExtras.categoryId,
            historySearchText =  pdpExtras.historySearchText,
            notificationBundle =  pdpExtras.notificationBundle
        )
    }
}
