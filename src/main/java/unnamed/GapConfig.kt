/*
 * Holds a column count and a replaceable gaps array, returned uncopied.
 */
package unnamed

class GapConfig(val columns: Int, gaps: IntArray) {

    private var allowedGaps = gaps
    val gaps: IntArray get() = allowedGaps

    fun setGaps(gaps: IntArray) {
        this.allowedGaps = gaps
    }
}
