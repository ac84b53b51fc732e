/*
 * A shared no-argument function that does nothing and returns Unit.
 */
package unnamed

public object EmptyUnitLambda : Function0<Unit> {
    override operator fun invoke() {}
}
