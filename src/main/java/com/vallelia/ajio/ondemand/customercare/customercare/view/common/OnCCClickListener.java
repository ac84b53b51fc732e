package com.vallelia.ajio.ondemand.customercare.customercare.view.common;

/**
 * The Interface OnCCClickListener.
 */
public interface OnCCClickListener {
    /**
     * Sends TYPE_CONTINUE_SHOPPING constant to on view click listener.
     */
    int TYPE_CONTINUE_SHOPPING = 0;

    /**
     * Sends TYPE_RAISE_TICKET constant to on view click listener.
     */
    int TYPE_RAISE_TICKET = 1;

    /**
     * Sends TYPE_FAQ_CLICK constant to on view click listener.
     */
    int TYPE_FAQ_CLICK = 2;

    /**
     * Sends TYPE_SHOW_LOGIN constant to on view click listener.
     */
    int TYPE_SHOW_LOGIN = 3;

    /**
     * Sends TYPE_SHOW_SELECT_ORDER constant to on view click listener.
     */
    int TYPE_SHOW_SELECT_ORDER = 4;

    /**
     * Sends TYPE_ORDER_CLICK constant to on view click listener.
     */
    int TYPE_ORDER_CLICK = 5;

    /**
     * Sends TYPE_GOTO_ORDER_DETAILS constant to on view click listener.
     */
    int TYPE_GOTO_ORDER_DETAILS = 6;

    /**
     * Sends TYPE_SHOW_CANCEL_ORDER constant to on view click listener.
     */
    int TYPE_SHOW_CANCEL_ORDER = 7;

    /**
     * Sends TYPE_SHOW_ITEM_DETAIL constant to on view click listener.
     */
    int TYPE_SHOW_ITEM_DETAIL = 8;

    /**
     * Sends TYPE_ITEM_HELP_CONTACT_US constant to on view click listener.
     */
    int TYPE_ITEM_HELP_CONTACT_US = 9;

    /**
     * Sends TYPE_OPEN_EMAIL constant to on view click listener.
     */
    int TYPE_OPEN_EMAIL = 10;

    /**
     * Sends TYPE_DIAL_NUMBER constant to on view click listener.
     */
    int TYPE_DIAL_NUMBER = 11;

    /**
     * Sends TYPE_TRACK_ORDER constant to on view click listener.
     */
    int TYPE_TRACK_ORDER = 12;

    /**
     * Sends TYPE_SHOW_ITEM_LIST constant to on view click listener.
     */
    int TYPE_SHOW_ITEM_LIST = 13;

    /**
     * Sends TYPE_THUMBS_UP_CLICK constant to on view click listener.
     */
    int TYPE_THUMBS_UP_CLICK = 14;

    /**
     * Sends TYPE_THUMBS_DOWN_CLICK constant to on view click listener.
     */
    int TYPE_THUMBS_DOWN_CLICK = 15;

    /**
     * On view item click listener.
     *
     * @param object Any Object
     * @param type Type of OnCCClickListener
     */
    void onViewItemClick(Object object, int type);
}
