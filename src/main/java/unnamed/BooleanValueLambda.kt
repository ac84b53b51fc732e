/*
 * A function that always returns the enabled flag captured at construction.
 */
package unnamed

class BooleanValueLambda(private val enabled: kotlin.Boolean) : kotlin.Function0<kotlin.Boolean> {
    override fun invoke(): kotlin.Boolean = enabled
}
