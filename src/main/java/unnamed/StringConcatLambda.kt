/*
 * When invoked, reads the four shared references at that moment and passes their concatenation to
 * the callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class StringConcatLambda(
    private val part1: Ref.ObjectRef<Any?>,
    private val part2: Ref.ObjectRef<Any?>,
    private val part3: Ref.ObjectRef<Any?>,
    private val part4: Ref.ObjectRef<Any?>,
    private val callback: (String) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        // The leading "" makes this string concatenation; a null element appears as the text
        // "null".
        val result = "" + part1.element + part2.element + part3.element + part4.element
        callback(result)
    }
}
