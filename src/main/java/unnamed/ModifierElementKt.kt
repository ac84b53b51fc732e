/*
 * Static single-element versions of Modifier's traversal calls that take the element explicitly:
 * all, any and both folds apply the given function to that one element, the call* functions
 * forward to them, and then delegates to ModifierDefaults.
 */
package unnamed

import androidx.compose.ui.Modifier

/**
 * Default implementations of the [Modifier.Element] members.
 */
object ModifierElement {
    /**
     * With one element, all and any return the same thing: the predicate's result for it.
     */
    @JvmStatic
    fun all(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean =
        predicate(element)

    @JvmStatic
    fun any(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean =
        predicate(element)

    /**
     * Example: foldIn(e, 0) { acc, _ -> acc + 1 } returns 1; foldOut differs only in argument
     * order.
     */
    @JvmStatic
    fun <R> foldIn(element: Modifier.Element, initial: R, operation: (R, Modifier.Element) -> R): R =
        operation(initial, element)

    @JvmStatic
    fun <R> foldOut(element: Modifier.Element, initial: R, operation: (Modifier.Element, R) -> R): R =
        operation(element, initial)

    @JvmStatic
    fun callAll(element: Modifier.Element, function: (Modifier.Element) -> Boolean): Boolean =
        all(element, function)

    @JvmStatic
    fun callAny(element: Modifier.Element, function: (Modifier.Element) -> Boolean): Boolean =
        any(element, function)

    @JvmStatic
    fun <R> callFoldIn(element: Modifier.Element, initial: R, function: (R, Modifier.Element) -> R): R =
        foldIn(element, initial, function)

    @JvmStatic
    fun <R> callFoldOut(element: Modifier.Element, initial: R, function: (Modifier.Element, R) -> R): R =
        foldOut(element, initial, function)

    @JvmStatic
    fun then(element: Modifier.Element, modifier: Modifier): Modifier =
        ModifierDefaults.then(element, modifier)
}
