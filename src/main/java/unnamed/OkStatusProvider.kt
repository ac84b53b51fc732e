/*
 * Stateless supplier that returns the constant 200 on every call.
 */
package unnamed

public object OkStatusProvider : Function0<Int> {
    override fun invoke(): Int {
        return 200
    }
}
