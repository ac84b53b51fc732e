/*
 * Orders candidate solutions by distance and then by offset, smaller first. EMPTY uses
 * Int.MAX_VALUE for both, so no rank sorts after it.
 */
package unnamed

public class SolutionRank(public val matches: List<*>, public val offset: Int, public val distance: Int) : Comparable<SolutionRank> {
    public override fun compareTo(other: SolutionRank): Int {
        val distanceComparison = distance.compareTo(other.distance)
        if (distanceComparison == 0) {
            return offset.compareTo(other.offset)
        }
        return distanceComparison
    }

    public companion object {
        public val EMPTY: SolutionRank = SolutionRank(
                emptyList<Any>(),
                Int.MAX_VALUE,
                Int.MAX_VALUE)
    }
}
