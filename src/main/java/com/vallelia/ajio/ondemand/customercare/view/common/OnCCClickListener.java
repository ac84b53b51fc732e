/*
 * Declares one generic click callback that customer-care views use to report user actions. The int
 * constants say which action took place. Implementers switch on type and treat data as whatever
 * object that action carries.
 */
package com.vallelia.ajio.ondemand.customercare.view.common;

public interface OnCCClickListener {

    /**
     * The values run in sequence from 0 to 26. They must stay distinct, because the type argument
     * alone tells the listener which action happened.
     */
    int TYPE_CONTINUE_SHOPPING = 0;
    int TYPE_RAISE_TICKET = 1;
    int TYPE_FAQ_CLICK = 2;
    int TYPE_SHOW_LOGIN = 3;
    int TYPE_SHOW_SELECT_ORDER = 4;
    int TYPE_ORDER_CLICK = 5;
    int TYPE_GOTO_ORDER_DETAILS = 6;
    int TYPE_SHOW_CANCEL_ORDER = 7;
    int TYPE_SHOW_ITEM_DETAIL = 8;
    int TYPE_ITEM_HELP_CONTACT_US = 9;
    int TYPE_OPEN_EMAIL = 10;
    int TYPE_DIAL_NUMBER = 11;
    int TYPE_TRACK_ORDER = 12;
    int TYPE_SHOW_ITEM_LIST = 13;
    int TYPE_THUMBS_UP_CLICK = 14;
    int TYPE_THUMBS_DOWN_CLICK = 15;

    /**
     * Values 16 to 24 cover attachment picking, deleting and submitting, and complaint list and
     * card clicks.
     */
    int TYPE_ATTACH_CLICK = 16;
    int TYPE_ATTACH_CLICK_IMAGE = 17;
    int TYPE_ATTACH_CLICK_PDF = 18;
    int TYPE_ATTACH_CLICK_DELETE = 19;
    int TYPE_COMPLAINT_VIEW_MORE_CLICK = 20;
    int TYPE_COMPLAINT_ORDER_CLICK = 21;
    int TYPE_COMPLAINT_CARD_CLICK = 22;
    int TYPE_ATTACH_SUBMIT_CLICK = 23;
    int TYPE_ATTACH_COMPLAINT_SUBMIT_CLICK = 24;

    /**
     * Complaint reopen reload and FAQ search take the last two values, 25 and 26.
     */
    int TYPE_COMPLAINT_REOPEN_RELOAD = 25;
    int TYPE_CC_FAQ_SEARCH = 26;

    /**
     * Common function to handle click in view and perform listener action
     */
    public <T extends Object> void onViewItemClick(T data, int type);
}
