/*
 * Returns true only for a stored count above zero, never for zero.
 */
package unnamed

class PositiveCountPredicate(private val count: Int) {
    fun test(): Boolean = count > 0
}
