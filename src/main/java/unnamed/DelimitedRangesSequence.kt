/*
 * A sequence of ranges found by applying getNextMatch to input from startIndex, bounded by limit;
 * each iterator() call starts a fresh pass.
 */
package unnamed

import kotlin.text.`DelimitedRangesSequence$iterator$1`

class DelimitedRangesSequence(
    @JvmField val input: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = `DelimitedRangesSequence$iterator$1`(this)
}
