/*
 * Casts any value to Boolean, throwing ClassCastException for non-Boolean input.
 */
package unnamed

object BooleanValueMapper : (Any) -> Boolean {
    override fun invoke(p1: Any): Boolean = p1 as Boolean
}
