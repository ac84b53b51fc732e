/*
 * Presents an enum's entries array as a read-only list. Lookups use the element's ordinal as the
 * array index instead of scanning. Serialization substitutes EnumEntriesSerializationProxy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: E): Boolean {
        // getOrNull covers an ordinal past the end, and the identity check rejects a constant of
        // another enum with the same ordinal. For example, ordinal 2 with two entries gives null,
        // so false.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): E {
        AbstractList.Companion.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each constant appears once, so the first and last index agree.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    private fun writeReplace(): Any = EnumEntriesSerializationProxy(entries)

}
