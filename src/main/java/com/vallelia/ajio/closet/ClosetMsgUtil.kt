/*
 * Turns wishlist result codes into user-facing messages and shows them through AnalyticsHelper,
 * formatted with the accessibility alert string. showNotification uses a caller-supplied message
 * when it has text, and looks up a string resource by code only when that message is null or
 * empty. The constants here are the codes callers pass in.
 */
package com.vallelia.ajio.closet

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils
import unnamed.AnalyticsHelper

object ClosetMsgUtil {

    const val CLOSET_PAGE_SIZE = 10
    const val CLOSET_SIZE_BOTTOMSHEET = 101

    /**
     * showNotification's when has no branch for 0, so passing this code shows the generic
     * something_wrong_msg text.
     */
    const val ITEM_ADDED_TO_CLOSET = 0

    /**
     * Wishlist Error Codes
     * */
    const val ERROR_MODEL_UPDATE = 1
    const val ERROR_ITEM_ALREADY_ADDED = 2
    /**
     * Shares its value with ERROR_ITEM_ALREADY_ADDED, so showNotification shows the already-present text for it.
     */
    const val ITEM_ALREADY_IN_CLOSET = ERROR_ITEM_ALREADY_ADDED
    const val ERROR_ITEM_REMOVED = 5

    /**
     * Wishlist Success Codes
     * */
    const val SUCCESS_ITEM_ADDED = 3
    const val SUCCESS_ITEM_REMOVED = 4

    fun showNotification(errorType : Int, errorMsg: String? = null) {
        if (errorMsg.isNullOrEmpty()) {
            // Any code from 1 to 5 gets its own text, while anything else, such as 0 or 101, falls
            // to the generic message.
            val stringResourceId = when(errorType) {
                ERROR_MODEL_UPDATE -> R.string.wishlist_error
                SUCCESS_ITEM_ADDED -> R.string.wishlist_success
                SUCCESS_ITEM_REMOVED -> R.string.removed_wishlist_refresh
                ERROR_ITEM_ALREADY_ADDED -> R.string.wishlist_already_part
                ERROR_ITEM_REMOVED -> R.string.remove_wish_list_alert
                else -> R.string.something_wrong_msg
            }
            val message = UiUtils.getString(stringResourceId)
            val alertFormat = UiUtils.getString(R.string.acc_alert_message)
            // Shows the message with the alert text as its content description
            AnalyticsHelper.showFormattedMessage(arrayOf<Any?>(UiUtils.getString(stringResourceId)), 1, alertFormat, "format(...)", message, 0)
        } else {
            val alertFormat = UiUtils.getString(R.string.acc_alert_message)
            // Whenever errorMsg has text, errorType is ignored and the caller's text is both the
            // format argument and the shown message.
            AnalyticsHelper.showFormattedMessage(arrayOf<Any?>(errorMsg), 1, alertFormat, "format(...)", errorMsg, 0)
        }
    }
}
