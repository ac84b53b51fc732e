/*
 * Holds resolveLinks, which branches on a ReturnRefundLinksEnum code, separating
 * VIEW_REFUND_DETAILS from every other value; newInstance exposes a static factory to Java through
 * @JvmStatic.
 */
package com.vallelia.ajio.myaccount.order

import android.app.Activity
import com.vallelia.ajio.services.data.Order.ReturnRefundLinksEnum

class ReturnRefundLinkResolver {

    fun resolveLinks(webLink: String, activity: Activity, code: ReturnRefundLinksEnum) {
        when (code) {
            ReturnRefundLinksEnum.VIEW_REFUND_DETAILS -> {
            }
            else -> {
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ReturnRefundLinkResolver {
            return ReturnRefundLinkResolver()
        }
    }
}
