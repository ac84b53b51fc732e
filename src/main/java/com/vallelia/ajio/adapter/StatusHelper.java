/*
 * Maps order status strings to an int code and to a drawable resource for a status icon. Each
 * Statuses field pairs a text with a code, and both lookup methods compare the incoming string
 * against those texts with equalsIgnoreCase in a fixed if-else chain, taking the first match. The
 * two methods cover different subsets of the fields, and an unmatched string yields 0 from
 * getStatusCode but -1 from getStatusDrawableResource. getStatusDrawableObject then turns a
 * resource id into a Drawable for the running API level.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.vallelia.ajio.R;

public class StatusHelper {
    /**
     * Fields are per instance, not static, so each StatusHelper builds its own set. The matched
     * text is the quoted string, not the field name, and case is ignored, so "confirmed" matches
     * CONFIRMED.
     */
    public final Statuses CONFIRMED = new Statuses("CONFIRMED", 0);
    public final Statuses IN_PROGRESS = new Statuses("INPROGRESS", 1);
    /**
     * Lowercase here has no effect on matching, since every comparison ignores case; "CREATED"
     * also maps to code 2.
     */
    public final Statuses CREATED = new Statuses("created", 2);
    public final Statuses PARTIALLY_PACKED = new Statuses("PARTIALLY_PACKED", 3);
    public final Statuses PACKED = new Statuses("PACKED", 4);
    public final Statuses PARTIALLY_SHIPPED = new Statuses("PARTIALLY_SHIPPED", 5);
    public final Statuses SHIPPED = new Statuses("SHIPPED", 6);
    /**
     * Codes are not unique: the five SHIPMENT_* entries and SHIPPMENT_IN_TRANSIT all carry 7, and
     * 8 and -2 are shared the same way, so a code cannot be turned back into one status.
     */
    public final Statuses SHIPMENT_CONFISCATED = new Statuses("SHIPMENT_CONFISCATED", 7);

    public final Statuses SHIPMENT_DAMAGED = new Statuses("SHIPMENT_DAMAGED", 7);
    public final Statuses SHIPMENT_PROBLEM = new Statuses("SHIPMENT_PROBLEM", 7);
    public final Statuses SHIPMENT_ON_HOLD = new Statuses("SHIPMENT_ON_HOLD", 7);
    public final Statuses SHIPMENT_DELAYED = new Statuses("SHIPMENT_DELAYED", 7);

    /**
     * This text has a space and a hyphen, so a status such as "Shippment In-Transit" matches while
     * "SHIPPMENT_IN_TRANSIT" does not.
     */
    public final Statuses SHIPPMENT_IN_TRANSIT = new Statuses("shippment in-transit", 7);
    public final Statuses SHIPPMENT_DELAYED = new Statuses("shippment delayed", 8);
    public final Statuses OUT_OF_DELIVERY_AREA = new Statuses("OUT_OF_DELIVERY_AREA", 8);
    public final Statuses RETURN_INVOICED = new Statuses("RETURN_INVOICED", 8);

    /**
     * This text ends in a space and equalsIgnoreCase does not trim, so only an incoming string
     * that also ends in a space matches it.
     */
    public final Statuses OUT_FOR_DELIVERY = new Statuses("OUT_FOR_DELIVERY ", 8);
    public final Statuses REFUND_INITIATED = new Statuses("REFUND_INITIATED ", 8);

    public final Statuses PARTIALLY_CANCELLED = new Statuses("PARTIALLY_CANCELLED", -1);
    public final Statuses CANCELLED = new Statuses("CANCELLED", -2);
    public final Statuses PARTIALLY_RETURNED = new Statuses("PARTIALLY_RETURNED", -2);
    public final Statuses RETURNED = new Statuses("RETURNED", -2);


    public final Statuses DELIVERY_RESCHEDULED = new Statuses("DELIVERY_RESHCEDULED", 9);
    public final Statuses DELIVERY_ATTEMPTED = new Statuses("DELIVERY_ATTEMPTED", 10);
    public final Statuses PARTIALLY_DELIVERED = new Statuses("PARTIALLY_DELIVERED", 12);
    public final Statuses DELIVERED = new Statuses("DELIVERED", 13);


    public final Statuses PARTIAL_RETURN_REJECTED = new Statuses("partial return rejected", -3);
    public final Statuses PARTIAL_RETURN = new Statuses("PARTIAL_RETURN", -3);
    public final Statuses RETURN_REJECTED = new Statuses("return rejected", -4);
    public final Statuses PARTIALLY_RETURN_ACCEPTED = new Statuses("partially return accepted", -5);
    public final Statuses RETURN_ACCEPTED = new Statuses("return accepted", -6);
    public final Statuses RETURN_PICK_UP_DONE = new Statuses("RETURN_PICK_UP_DONE", -7);

    public final Statuses RECEIVED_AT_DC = new Statuses("RECEIVED_AT_DC", -7);
    public final Statuses QC_STATUS_PASS = new Statuses("QC_STATUS_PASS", -7);
    public final Statuses RETURN_CANCELLED = new Statuses("RETURN_CANCELLED", -7);
    public final Statuses RETURN_INITIATED = new Statuses("RETURN INITIATED", -8);


    public final Statuses RETURN_IN_PROCESS = new Statuses("return in process", -9);
    public final Statuses REFUND_INTIATED = new Statuses("refund intiated", -10);
    public final Statuses REFUND_REQUEST_DECLINED = new Statuses("refund request declined", -11);


    /**
     * Walks the chain and returns the code of the first text equal to status ignoring case, e.g.
     * "Shipped" gives 6 and "return rejected" gives -4. A status not listed, such as
     * SHIPMENT_ON_HOLD, RETURNED or REFUND_INITIATED, falls through to 0, the same value as
     * CONFIRMED, so 0 alone doesn't tell a match from a miss. A null status throws
     * NullPointerException on the first comparison.
     */
    public int getStatusCode(final String status) {
        int code = 0;
        if (status.equalsIgnoreCase(CONFIRMED.text)) {
            code = CONFIRMED.code;
        } else if (status.equalsIgnoreCase(IN_PROGRESS.text)) {
            code = IN_PROGRESS.code;
        } else if (status.equalsIgnoreCase(CREATED.text)) {
            code = CREATED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_PACKED.text)) {
            code = PARTIALLY_PACKED.code;
        } else if (status.equalsIgnoreCase(PACKED.text)) {
            code = PACKED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_SHIPPED.text)) {
            code = PARTIALLY_SHIPPED.code;
        } else if (status.equalsIgnoreCase(SHIPPED.text)) {
            code = SHIPPED.code;
        } else if (status.equalsIgnoreCase(CANCELLED.text)) {
            code = CANCELLED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_CANCELLED.text)) {
            code = PARTIALLY_CANCELLED.code;
        } else if (status.equalsIgnoreCase(DELIVERED.text)) {
            code = DELIVERED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_DELIVERED.text)) {
            code = PARTIALLY_DELIVERED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_RETURN_ACCEPTED.text)) {
            code = PARTIALLY_RETURN_ACCEPTED.code;
        } else if (status.equalsIgnoreCase(RETURN_ACCEPTED.text)) {
            code = RETURN_ACCEPTED.code;
        } else if (status.equalsIgnoreCase(OUT_FOR_DELIVERY.text)) {
            code = OUT_FOR_DELIVERY.code;
        } else if (status.equalsIgnoreCase(PARTIAL_RETURN_REJECTED.text)) {
            code = PARTIAL_RETURN_REJECTED.code;
        } else if (status.equalsIgnoreCase(RETURN_REJECTED.text)) {
            code = RETURN_REJECTED.code;
        } else if (status.equalsIgnoreCase(RETURN_INITIATED.text)) {
            code = RETURN_INITIATED.code;
        } else if (status.equalsIgnoreCase(RETURN_CANCELLED.text)) {
            code = RETURN_CANCELLED.code;
        } else if (status.equalsIgnoreCase(RETURN_IN_PROCESS.text)) {
            code = RETURN_IN_PROCESS.code;
        } else if (status.equalsIgnoreCase(REFUND_INTIATED.text)) {
            code = REFUND_INTIATED.code;
        } else if (status.equalsIgnoreCase(REFUND_REQUEST_DECLINED.text)) {
            code = REFUND_REQUEST_DECLINED.code;
        } else if (status.equalsIgnoreCase(SHIPPMENT_DELAYED.text)) {
            code = SHIPPMENT_DELAYED.code;
        } else if (status.equalsIgnoreCase(SHIPPMENT_IN_TRANSIT.text)) {
            code = SHIPPMENT_IN_TRANSIT.code;
        } else if (status.equalsIgnoreCase(DELIVERY_ATTEMPTED.text)) {
            code = DELIVERY_ATTEMPTED.code;
        } else if (status.equalsIgnoreCase(DELIVERY_RESCHEDULED.text)) {
            code = DELIVERY_RESCHEDULED.code;
        }
        return code;
    }

    /**
     * Above API 22 it calls Context.getDrawable, otherwise the single-argument
     * Resources.getDrawable. res must name an existing drawable, so the -1 that
     * getStatusDrawableResource returns on a miss has to be checked before calling this.
     */
    public Drawable getStatusDrawableObject(final Context context, final int res) {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1 ? context.getDrawable(res) : context.getResources().getDrawable(res);
    }

    /**
     * Returns -1 when nothing matches, so unlike getStatusCode a miss is distinguishable. Several
     * statuses share one icon, e.g. "packed" and "partially_packed" both give R.drawable.packed.
     * Statuses such as SHIPMENT_ON_HOLD, RECEIVED_AT_DC and QC_STATUS_PASS appear in no branch and
     * give -1.
     */
    public int getStatusDrawableResource(final String status) {
        int res = -1;
        if (status.equalsIgnoreCase(CONFIRMED.text) || status.equalsIgnoreCase(IN_PROGRESS.text) || status.equalsIgnoreCase(CREATED.text)) {
            res = R.drawable.confirmed;
        } else if (status.equalsIgnoreCase(PARTIALLY_PACKED.text)) {
            res = R.drawable.packed;
        } else if (status.equalsIgnoreCase(PACKED.text)) {
            res = R.drawable.packed;
        } else if (status.equalsIgnoreCase(PARTIALLY_SHIPPED.text)) {
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(SHIPPED.text)) {
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(CANCELLED.text)) {
            res = R.drawable.cancelled;
        } else if (status.equalsIgnoreCase(PARTIALLY_CANCELLED.text)) {
            res = R.drawable.cancelled;
        } else if (status.equalsIgnoreCase(DELIVERED.text)) {
            res = R.drawable.delivered;
        } else if (status.equalsIgnoreCase(PARTIALLY_DELIVERED.text)) {
            res = R.drawable.delivered;
        } else if (status.equalsIgnoreCase(PARTIALLY_RETURN_ACCEPTED.text)) {
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(PARTIAL_RETURN.text)) {
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(RETURN_ACCEPTED.text)) {
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(OUT_FOR_DELIVERY.text)) {
            // Out-for-delivery reuses the shipped icon, as do the two delayed statuses and
            // in-transit further down.
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(PARTIAL_RETURN_REJECTED.text)) {
            res = R.drawable.return_rejected;
        } else if (status.equalsIgnoreCase(RETURN_REJECTED.text)) {
            res = R.drawable.return_rejected;
        } else if (status.equalsIgnoreCase(RETURN_INITIATED.text)) {
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(RETURN_CANCELLED.text)) {
            res = R.drawable.return_rejected;
        } else if (status.equalsIgnoreCase(RETURN_IN_PROCESS.text)) {
            res = R.drawable.return_inprocess;
        } else if (status.equalsIgnoreCase(REFUND_INTIATED.text) || status.equalsIgnoreCase(REFUND_REQUEST_DECLINED.text)) {
            res = R.drawable.refund_intiated;
        } else if (status.equalsIgnoreCase(SHIPPMENT_DELAYED.text)) {
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(SHIPPMENT_IN_TRANSIT.text)) {
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(DELIVERY_ATTEMPTED.text)) {
            res = R.drawable.delivery_attempted;
        } else if (status.equalsIgnoreCase(DELIVERY_RESCHEDULED.text)) {
            res = R.drawable.delivery_attempted;
        } else if (status.equalsIgnoreCase(SHIPMENT_DELAYED.text)) {
            // SHIPMENT_DELAYED ("SHIPMENT_DELAYED") and SHIPPMENT_DELAYED ("shippment delayed")
            // are different texts, so each needs its own branch; both give the shipped icon.
            res = R.drawable.shipped;
        } else if (status.equalsIgnoreCase(RETURN_INITIATED.text)) {
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(REFUND_INITIATED.text)) {
            // Matches only a string ending in a space, as REFUND_INITIATED's text does; "refund
            // intiated" without the space is caught earlier by REFUND_INTIATED.
            res = R.drawable.refund_intiated;
        } else if (status.equalsIgnoreCase(PARTIALLY_RETURNED.text)) {
            // Fully and partially returned orders use the same return icon as accepted and
            // initiated returns.
            res = R.drawable.return_product;
        } else if (status.equalsIgnoreCase(RETURNED.text)) {
            res = R.drawable.return_product;
        }
        return res;
    }

}
