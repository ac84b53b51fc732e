/*
 * Shared zero-argument lambda that does nothing when called.
 */
package unnamed

object NoOpUnitLambda : Function0<Unit> {
    override operator fun invoke() { }
}
