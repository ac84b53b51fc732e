/*
 * Returns the same stored Long every time it is invoked.
 */
package unnamed

class ConstantLongLambda(val value: Long) : () -> Long {
    override fun invoke(): Long {
        return value
    }
}
