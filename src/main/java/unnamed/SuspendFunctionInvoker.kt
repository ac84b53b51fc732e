/*
 * Wraps a plain block as a suspend lambda that returns its result.
 */
package unnamed

fun <T> suspendFunctionInvoker(block: () -> T): suspend () -> T = {
    block()
}
