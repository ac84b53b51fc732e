/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package unnamed

object NoOpUnitFunction : () -> Unit {
    override fun invoke() = Unit
}
