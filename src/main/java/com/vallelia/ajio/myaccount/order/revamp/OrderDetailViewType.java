/*
 * Integer view-type codes for order detail rows, numbered 1 through 23 with no gaps or repeats.
 * Because each code selects one kind of row, a new type needs a fresh value.
 */
package com.vallelia.ajio.myaccount.order.revamp;

public interface OrderDetailViewType {
    int VIEW_DIVIDER = 1;
    int VIEW_ADDRESS = 2;
    int VIEW_AMOUNT = 3;
    int VIEW_ORDER_SUMMARY = 4;
    int VIEW_CONFIRMED_LINE_ITEM = 5;
    int VIEW_CONSIGNMENT = 6;
    int VIEW_CONSIGNMENT_LINE_ITEM = 7;
    int VIEW_RETURN = 8;
    int VIEW_RETURN_LINE_ITEM = 9;
    int VIEW_CANCEL_LINE_ITEM = 10;
    int VIEW_CONTINUE_SHOPPING = 11;

    /**
     * Order tracking and the return/refund section rows.
     */
    int ORDER_TRACKING = 12;
    int RETURN_REFUND_SECTION = 13;
    int RETURN_REFUND_REASON = 14;
    int RETURN_REFUND_NEW_RETURN_CREATION = 15;
    int RETURN_REFUND_RETURN_WINDOW_CLOSED = 16;

    /**
     * Rows for new returns, the products in an order and shipping status.
     */
    int VIEW_NEW_RETURN = 17;
    int VIEW_PRODUCTS_IN_ORDER = 18;
    int VIEW_ORIGINAL_ORDER = 19;
    int VIEW_NOT_YET_SHIPPED_INFO = 20;

    int VIEW_SELF_SHIP_ADDRESS = 21;

    int VIEW_PRODUCT_IN_THIS_RETURN_VIEW = 22;
    int VIEW_RETURN_NEXT_STEPS = 23;
}
