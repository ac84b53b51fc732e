package com.calvitro.mobile.query;

import android.os.Parcelable;

/**
 * A request's parameters to the commerce server (cart, order, product, user ... queries). Each
 * kind carries its own fields and travels in a Parcel, so it can be handed between screens and
 * kept across a process restart.
 */
public interface Query extends Parcelable {
}
