/*
 * Casts its argument to Boolean, so null or a non-Boolean throws.
 */
package unnamed

object BooleanUnboxer : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = value as Boolean
}
