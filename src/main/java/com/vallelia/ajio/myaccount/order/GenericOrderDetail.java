/*
 * Wraps one payload of any type with an integer type tag and several position indices, so that
 * rows with different content can share one record type. The three constructors differ only in
 * which indices they accept, and any index a constructor does not take is set to -1.
 */
package com.vallelia.ajio.myaccount.order;

public final class GenericOrderDetail<T> {
    public int type;
    public T data;
    public int itemPos;
    public int shipmentPos;
    public int listItemPos;
    public int returnBlockPos;
    public int totalConsCount;

    public GenericOrderDetail(int type, T data, int itemPos, int shipmentPos, int listItemPos, int totalConsCount) {
        this.type = type;
        this.data = data;
        this.itemPos = itemPos;
        this.shipmentPos = shipmentPos;
        this.listItemPos = listItemPos;
        // -1 marks the return block position as unset, and only the seven-argument constructor
        // supplies a real value for it.
        this.returnBlockPos = -1;
        this.totalConsCount = totalConsCount;
    }

    public GenericOrderDetail(int type, T data, int itemPos, int listItemPos, int totalConsCount) {
        this.type = type;
        this.data = data;
        this.itemPos = itemPos;
        // Without a shipment argument, shipmentPos falls back to the same -1 sentinel used for
        // returnBlockPos.
        this.shipmentPos = -1;
        this.listItemPos = listItemPos;
        this.returnBlockPos = -1;
        this.totalConsCount = totalConsCount;
    }

    public GenericOrderDetail(int type, T data, int itemPos, int shipmentPos, int listItemPos, int returnBlockPos, int totalConsCount) {
        this.type = type;
        this.data = data;
        this.itemPos = itemPos;
        this.shipmentPos = shipmentPos;
        this.listItemPos = listItemPos;
        this.returnBlockPos = returnBlockPos;
        this.totalConsCount = totalConsCount;
    }
}
