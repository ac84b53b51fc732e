/*
 * Sorts map entries by their value read as Int?, with nulls first. Elements of any other kind fail
 * the casts.
 */
package com.vallelia.ajio.utility

import java.util.Comparator

class EntryValueComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o as MutableMap.MutableEntry<*, *>).value as Int?, ((o1 as MutableMap.MutableEntry<*, *>).value as Int?))
    }

}
