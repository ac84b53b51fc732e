/*
 * A shared no-op action for any place that needs a () -> Unit callback.
 */
package unnamed

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
