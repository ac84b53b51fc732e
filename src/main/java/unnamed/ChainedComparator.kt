/*
 * Chains two comparators, with id choosing the mode. Id 0 orders Table cells by row key and then
 * column key. Id 1 breaks ties with second. Any other id breaks ties with second applied in
 * reverse.
 */
package unnamed

import com.google.common.collect.Table

public class ChainedComparator(
   val first: Comparator<Any?>?,
   val second: Comparator<Any?>?,
   val id: Int
) : Comparator<Any?> {

   override fun compare(a: Any?, b: Any?): Int {
      when (id) {
         0 -> {
            // table cells: by row key, then by column key; a missing comparator counts as equal
            val cellA = a as Table.Cell<*, *, *>?
            val cellB = b as Table.Cell<*, *, *>?
            val compare = first?.compare(cellA!!.rowKey, cellB!!.rowKey) ?: 0
            if (compare == 0) {
               return second?.compare(cellA!!.columnKey, cellB!!.columnKey) ?: 0
            }

            return compare
         }
         1 -> {
            val compare = first!!.compare(a, b)
            // The first non-zero result wins. Both comparators must be non-null here.
            return if (compare != 0) compare else second!!.compare(a, b)
         }
         else -> {
            val compare = first!!.compare(a, b)
            // Swapping the arguments reverses the tiebreak: if second returns -1 for (a, b), the
            // combined result is positive.
            return if (compare != 0) compare else second!!.compare(b, a)
         }
      }
   }
}
