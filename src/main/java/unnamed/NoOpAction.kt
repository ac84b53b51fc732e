/*
 * A shared no-argument callback that does nothing, for callers that require one.
 */
package unnamed

object NoOpAction : Function0<Unit> {
  override fun invoke() {
  }
}
