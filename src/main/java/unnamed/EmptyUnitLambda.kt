/*
 * Shared no-op callback for places that require a () -> Unit.
 */
package unnamed

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
    }
}
