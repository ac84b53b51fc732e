/*
 * Stateless singleton predicate that returns false on every call.
 */
package unnamed

internal object AlwaysFalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
