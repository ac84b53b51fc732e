/*
 * Singleton no-argument callback whose invoke does nothing, for any () -> Unit slot.
 */
package unnamed

object EmptyUnitLambda3: ()->Unit {
    override fun invoke() {
    }
}
