/*
 * A singleton function that returns 0 for every Int argument.
 */
package unnamed

object IntToZeroLambda : Function1<Int, Int> {
    override fun invoke(it: Int): Int {
        return 0
    }
}
