/*
 * Casts any value to Boolean; a non-Boolean value throws ClassCastException.
 */
package unnamed

object BooleanUnboxLambda2 : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = value as Boolean
}
