/*
 * Orders comparables in descending natural order by comparing the second argument to the first.
 */
package unnamed

internal object ReverseComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> = ForwardComparator
}
