/*
 * Holds a list of result indices together with an integer range.
 */
package unnamed

class SearchResult(
    val resultIndices: List<*>,
    val resultRange: IntRange
)
