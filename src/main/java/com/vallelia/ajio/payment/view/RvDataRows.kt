package com.vallelia.ajio.payment.view

/** A payment list adapter whose rows (RvData) the internal-wallet updates rewrite in place. */
interface RvDataRows {
    val dataSet: ArrayList<RvData>
}
