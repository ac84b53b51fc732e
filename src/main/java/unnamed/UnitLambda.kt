/*
 * Provides a no-op function, shared through the single INSTANCE field.
 */
package unnamed

class UnitLambda : () -> Unit {

    override fun invoke() {
        // Does nothing.
    }

    companion object {
        @JvmField
        val INSTANCE = UnitLambda()
    }
}
