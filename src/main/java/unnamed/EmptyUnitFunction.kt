/*
 * A singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package unnamed

object EmptyUnitFunction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
