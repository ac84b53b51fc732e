/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package unnamed

object UnitLambdaEmpty : Function0<Unit> {
  override fun invoke() {}
}
