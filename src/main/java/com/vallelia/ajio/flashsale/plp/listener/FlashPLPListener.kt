/*
 * Callbacks to the host for a product image tap, which may pass null, a URL to open, and closing
 * one selected filter.
 */
package com.vallelia.ajio.flashsale.plp.listener

import com.vallelia.ajio.flashsale.model.transform.FSSelectedFilter
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformProductInfo

interface FlashPLPListener {
    fun imageItemClickListener(flashPLPProductInfo: FlashPLPTransformProductInfo?)
    fun openWebView(url: String)
    fun selectedFilterClose(selectedFilter: FSSelectedFilter)
}
