/*
 * Three display modes: normal, order confirmation and order summary.
 */
package com.vallelia.ajio.adapter;

public enum CartAdapterMode {
    NORMAL,
    ORDER_CONFIRMATION,
    MY_ORDER_SUMMARY
}
