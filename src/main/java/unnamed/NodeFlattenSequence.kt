package unnamed

import kotlin.sequences.SequenceScope

/**
 * Yields `element` first and then every item of the descendants of its children.
 */
suspend fun SequenceScope<ViewInfoNode>.flattenNodes(element: ViewInfoNode) {
    // The element always comes first, before anything from its children.
    yield(element)
    val descendants = element.children.flatMap { it.descendants }
    yieldAll(descendants)
}
