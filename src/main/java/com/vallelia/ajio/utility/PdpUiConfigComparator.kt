/*
 * Orders map entries by Int value, ascending, with null values and null entries first.
 */
package com.vallelia.ajio.utility

class PdpUiConfigComparator<T> : Comparator<MutableMap.MutableEntry<T, Int?>> {
    override fun compare(
        o1: MutableMap.MutableEntry<T, Int?>?,
        o2: MutableMap.MutableEntry<T, Int?>?): Int {
        return compareValues(o1?.value, o2?.value)
    }
}
