/*
 * A singleton callback with an empty body that acts the same as UnitLambdaEmpty.
 */
package unnamed

object UnitLambdaNoOp : Function0<Unit> {
  override fun invoke() {}
}
