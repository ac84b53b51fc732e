/*
 * Returns the same float, fixed at construction, on every call.
 */
package unnamed

class FloatValueSupplier(private val value: Float) : () -> Float {
    override fun invoke(): Float {
        return value
    }
}
