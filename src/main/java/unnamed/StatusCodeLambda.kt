/*
 * Supplies the constant 200 each time it is called.
 */
package unnamed

object StatusCodeLambda : Function0<Int> {
    override fun invoke(): Int = 200
}
