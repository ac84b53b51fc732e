/*
 * Five distinct int view-type codes from 1 to 5; interface fields are implicitly public static
 * final.
 */
package com.vallelia.ajio.myaccount.order.exchangereturn;

public interface StoreAddressViewType {
    int VIEW_FIND_STORE = 1;
    int VIEW_STORE_DETAIL = 2;
    int VIEW_NO_STORE = 3;
    int VIEW_NO_ITEM_ELIGIBLE = 4;
    int VIEW_STORE_INFO = 5;
}
