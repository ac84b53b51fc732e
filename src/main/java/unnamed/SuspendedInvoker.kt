/*
 * Wraps a plain one-argument function as a suspending function that calls it directly.
 */
package unnamed

public class SuspendedInvoker(
    val block: Function1<Any?, Any?>
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        return this.block.invoke(value)
    }
}
