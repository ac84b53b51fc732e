/*
 * Holds one value of any type T together with a type string, several int positions and a count,
 * all in public mutable fields. The three constructors differ only in how many positions they
 * take, and any position not passed, shipmentPos or returnBlockPos, is set to -1.
 */
package com.vallelia.ajio.view.myaccount.order;

public final class GenericOrderDetail<T> {

    public String type;
    public T data;
    public int shipmentPos, listItemPos, itemPos, returnBlockPos;
    public int totalConsCount;

    public GenericOrderDetail(String t, T d, int pos, int listPos, int totalConsCount) {
        type = t;
        data = d;
        itemPos = pos;
        shipmentPos = -1;
        listItemPos = listPos;
        returnBlockPos = -1;
        this.totalConsCount = totalConsCount;
    }

    public GenericOrderDetail(String t, T d, int pos, int sPos, int listPos, int totalConsCount) {
        type = t;
        data = d;
        itemPos = pos;
        shipmentPos = sPos;
        listItemPos = listPos;
        returnBlockPos = -1;
        this.totalConsCount = totalConsCount;
    }

    /**
     * This is the only constructor that sets every position, returnBlockPos included.
     */
    public GenericOrderDetail(String t, T d, int pos, int sPos, int listPos, int rePos, int totalConsCount) {
        type = t;
        data = d;
        itemPos = pos;
        shipmentPos = sPos;
        listItemPos = listPos;
        returnBlockPos = rePos;
        this.totalConsCount = totalConsCount;
    }


}
