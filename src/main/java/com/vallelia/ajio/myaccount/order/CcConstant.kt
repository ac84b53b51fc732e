/*
 * Integer action codes, each a compile-time Int constant, so they fit Int parameters and can be
 * matched exactly in a when expression.
 */
package com.vallelia.ajio.myaccount.order

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CcConstant {
    /**
     * The codes run from 0 to 27 with no gaps or repeats, so each name maps to exactly one value;
     * a new code should take the next free number to keep matching unambiguous.
     */
    const val TYPE_CONTINUE_SHOPPING: Int = 0
    const val TYPE_RAISE_TICKET: Int = 1
    const val TYPE_FAQ_CLICK: Int = 2
    const val TYPE_SHOW_LOGIN: Int = 3
    const val TYPE_SHOW_SELECT_ORDER: Int = 4
    const val TYPE_ORDER_CLICK: Int = 5
    const val TYPE_GOTO_ORDER_DETAILS: Int = 6
    const val TYPE_SHOW_CANCEL_ORDER: Int = 7
    const val TYPE_SHOW_ITEM_DETAIL: Int = 8
    const val TYPE_ITEM_HELP_CONTACT_US: Int = 9
    const val TYPE_OPEN_EMAIL: Int = 10
    const val TYPE_DIAL_NUMBER: Int = 11
    const val TYPE_TRACK_ORDER: Int = 12
    const val TYPE_SHOW_ITEM_LIST: Int = 13
    const val TYPE_THUMBS_UP_CLICK: Int = 14
    const val TYPE_THUMBS_DOWN_CLICK: Int = 15
    const val TYPE_ATTACH_CLICK: Int = 16
    const val TYPE_ATTACH_CLICK_IMAGE: Int = 17
    const val TYPE_ATTACH_CLICK_PDF: Int = 18
    const val TYPE_ATTACH_CLICK_DELETE: Int = 19
    const val TYPE_COMPLAINT_VIEW_MORE_CLICK: Int = 20
    const val TYPE_COMPLAINT_ORDER_CLICK: Int = 21
    const val TYPE_COMPLAINT_CARD_CLICK: Int = 22
    const val TYPE_ATTACH_SUBMIT_CLICK: Int = 23
    const val TYPE_ATTACH_COMPLAINT_SUBMIT_CLICK: Int = 24
    const val TYPE_COMPLAINT_REOPEN_RELOAD: Int = 25
    const val TYPE_CC_FAQ_SEARCH: Int = 26
    /**
     * This is the only code without an explicit Int type, but Kotlin infers Int from the literal,
     * so it behaves the same as the others.
     */
    const val TYPE_GOTO_ORDER_DETAILS_OVERVIEW = 27
}
