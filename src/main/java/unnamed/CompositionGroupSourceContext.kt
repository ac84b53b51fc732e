/*
 * Walks a composition group tree depth-first and turns each group into an output value through
 * factory, while also acting as the SourceContext that factory reads. buildNode pushes a group
 * onto groupStack and recurses into its children, collecting their outputs and unioning their
 * bounds. It then sets index and bounds for that group, calls factory, and pops the group. The
 * SourceContext properties read the top of groupStack and its ancestors, so they are only
 * meaningful during a factory call. contexts caches the result of n for each source-information
 * string and is shared by every lookup.
 */
package unnamed

import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.tooling.data.ParameterInformation
import androidx.compose.ui.tooling.data.SourceContext
import androidx.compose.ui.tooling.data.SourceLocation
import androidx.compose.ui.tooling.data.b
import androidx.compose.ui.tooling.data.c
import androidx.compose.ui.tooling.data.emptyBox
import androidx.compose.ui.tooling.data.n
import androidx.compose.ui.tooling.data.union
import androidx.compose.ui.unit.IntRect
import kotlin.collections.ArrayDeque

internal class CompositionGroupSourceContext(
    private val factory: (CompositionGroup, SourceContext, List<Any?>) -> Any?,
    private val contexts: MutableMap<String, Any?>
) : SourceContext {
    /**
     * Path from the root to the group being built. The last entry is the current group and the one
     * before it is its parent.
     */
    private val groupStack = ArrayDeque<CompositionGroup>()
    /**
     * Holds the depth argument of the latest buildNode to reach factory. For a child, this is the
     * number of earlier siblings whose source info starts with "C".
     */
    var index: Int = 0
        private set
    /**
     * Box of the group currently passed to factory. buildNode overwrites it for every group,
     * children before their parent.
     */
    override var bounds: IntRect = emptyBox
        private set

    /**
     * The n result is stored even when it is not a SourceInformation, so later calls with the same
     * string get null from the cast without recomputing. A null result is recomputed on every
     * call, since getOrPut treats a stored null as absent.
     */
    fun getOrCreateSourceInfo(info: String): SourceInformation? {
        val o =
            contexts.getOrPut(key = info, defaultValue = { n(info, null) })
        return o as? SourceInformation
    }

    fun buildNode(
        group: CompositionGroup,
        depth: Int,
        out: ArrayList<Any?>
    ): IntRect {
        val rawChildOutput = arrayListOf<Any?>()
        // Starts empty, so a group with no children and no layout box returns emptyBox.
        var bounds = emptyBox
        var childIndex = 0
        // build the raw tree.
        groupStack.addLast(group)
        for (child in group.compositionGroups) {
            // Example: children with source info "C(A)", none and "C(B)" are built with 0, 1 and
            // 1, because a marked child advances the counter only after its own build.
            val childBounds = buildNode(child, childIndex, rawChildOutput)
            bounds = bounds.union(childBounds)
            val sourceInfo = child.sourceInfo
            if (sourceInfo != null && sourceInfo.startsWith("C")) {
                // if the child has a source marker, it is an invocation.
                ++childIndex
            }
        }

        // Replace the bounds with a layout box if possible.
        val layoutInfo = group.node as? LayoutInfo
        // When b yields a box for the layout node, it replaces the union of the children.
        // Otherwise the union is kept.
        if (layoutInfo != null) {
            // If there is a layout node, replace the bounds with the bounds of the layout node.
            bounds = b(layoutInfo) ?: bounds
        }

        // Set after the children loop because each recursive build overwrote index and bounds with
        // the child's values.
        index = depth
        this.bounds = bounds

        // Once the index and bounds is set, build the node. This allow the factory to optionally ignore
        // nodes based on the values in the context.
        val result = factory(group, this, rawChildOutput)
        // A null result adds nothing to out. The outputs gathered in rawChildOutput reach out only
        // through whatever factory returns.
        if (result != null) {
            out.add(result)
        }

        // Popping restores the parent as the stack top before the parent goes on to its next
        // child.
        groupStack.removeLast()
        return bounds
    }

    /**
     * Resolves the current group's call site from its parent's source information, using index as
     * the position. The result is null for the root, when the parent has no usable source info, or
     * when the index falls outside the locations.
     */
    override val location: SourceLocation?
        get() {
            // The location of the current group is recorded in the source information of its parent.
            val location: CompositionGroup? =
                if (groupStack.size <=
                    1
                ) {
                    null
                } else {
                    groupStack[groupStack.size - 1 - 1]
                }
            if (location != null) {
                val parentSourceInfo = location.sourceInfo
                if (parentSourceInfo != null) {
                    var bottomSourceInfo = getOrCreateSourceInfo(parentSourceInfo)
                    if (bottomSourceInfo != null) {
                        // Walk further up the stack until source information with a subtitle is found.
                        var topSourceInfo = bottomSourceInfo
                        // Starts at the grandparent and keeps climbing while no subtitle is found.
                        // An ancestor without usable source info sets topSourceInfo to null, and
                        // the walk continues past it.
                        var locatedNode: Int = 2
                        while (locatedNode < groupStack.size &&
                            topSourceInfo?.subtitle == null
                        ) {
                            val nextLocation: CompositionGroup? =
                                if (groupStack.size > locatedNode) {
                                    groupStack[
                                        groupStack.size - locatedNode -
                                            1,
                                    ]
                                } else {
                                    null
                                }
                            val nextInfo = nextLocation?.sourceInfo
                            topSourceInfo =
                                if (nextLocation != null && nextInfo != null) {
                                    getOrCreateSourceInfo(nextInfo)
                                } else {
                                    null
                                }
                            locatedNode++
                        }

                        // Indices past the end of the locations wrap around the part starting at the radius.
                        val callSiteLocation = index
                        // Example: with 5 locations and radius 2, index 7 gives (7 - 2) % 3 + 2 =
                        // 4, and index 5 gives 2. Since radius is below the size, the divisor is
                        // at least 1.
                        val adjustedLocationIndex: Int =
                            if (callSiteLocation >=
                                bottomSourceInfo.locations
                                    .size
                            ) {
                                bottomSourceInfo.radius.let {
                                    if (it >= 0 &&
                                        it <
                                        bottomSourceInfo.locations
                                            .size
                                    ) {
                                        val locationCount =
                                            bottomSourceInfo.radius
                                        val locationSize =
                                            bottomSourceInfo.locations
                                                .size
                                        val remainingLocations =
                                            locationSize -
                                                locationCount
                                        val indexFromRadius =
                                            (callSiteLocation - locationCount) % remainingLocations
                                        indexFromRadius + locationCount
                                    } else {
                                        callSiteLocation
                                    }
                                }
                            } else {
                                callSiteLocation
                            }
                        // An index still at or past the end, as when radius is negative or out of
                        // range, yields null.
                        return if (adjustedLocationIndex <
                            bottomSourceInfo.locations
                                .size
                        ) {
                            val position =
                                bottomSourceInfo.locations[adjustedLocationIndex]
                            // Missing line, column or offset values become -1. The subtitle comes
                            // from the parent's info when present, otherwise from the ancestor
                            // found above. count is taken from the same info as the subtitle and
                            // defaults to -1.
                            SourceLocation(
                                position.line ?: -1,
                                position.column ?: -1,
                                position.offset ?: -1,
                                bottomSourceInfo.subtitle
                                    ?: topSourceInfo?.subtitle,
                                if (bottomSourceInfo.subtitle == null) {
                                    topSourceInfo?.count
                                } else {
                                    bottomSourceInfo.count
                                }
                                    ?: -1
                            )
                        } else {
                            null
                        }
                    }
                }
            }
            return null
        }

    /**
     * Reads the name between the "C(" or "CC(" prefix and the first ')'. For example, "CC(Row)..."
     * gives "Row". Any other prefix, a missing ')', or a ')' at index 2 or earlier gives null.
     */
    override val name: String?
        get() =
            run {
                // last() throws on an empty stack, so name, parameters and isInline must be read
                // while buildNode has a group pushed.
                val sourceInfo = groupStack.last().sourceInfo
                if (sourceInfo == null) {
                    null
                } else {
                    val kind =
                        when {
                            sourceInfo.startsWith("CC(") -> 3
                            sourceInfo.startsWith("C(") -> 2
                            else -> return@run null
                        }

                    // read till next ')'
                    val end = sourceInfo.indexOf(')')
                    if (end > 2) sourceInfo.substring(kind, end) else null
                }
            }

    /**
     * Copies the current group's data slots into a new list and passes it, with the group's source
     * info, to c. Returns an empty list when the group has no source info or it does not resolve
     * to a SourceInformation.
     */
    override val parameters: List<ParameterInformation>
        get() {
            val top = groupStack.last()
            val sourceInfo = top.sourceInfo
            if (sourceInfo != null) {
                val si = getOrCreateSourceInfo(sourceInfo)
                if (si != null) {
                    val parameters = mutableListOf<Any?>()
                    parameters.addAll(top.data)
                    return c(
                        parameters,
                        si,
                    )
                }
            }
            return emptyList()
        }

    /**
     * A "CC" prefix counts even without a following '(', so isInline can be true while name is
     * null.
     */
    override val isInline: Boolean
        get() {
            val sourceInfo = groupStack.last().sourceInfo
            return sourceInfo != null && sourceInfo.startsWith("CC")
        }

    /**
     * Equals 1 while the root is current, so it counts nesting, unlike index, which counts earlier
     * marked siblings.
     */
    override val depth: Int
        get() = groupStack.size
}
