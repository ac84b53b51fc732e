/*
 * Zero-argument callback that does nothing and returns Unit.
 */
package unnamed

internal object NoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
