/*
 * Runs one of thirty small actions, chosen by the kind fixed at construction; each companion
 * instance pins one kind from 0 to 29. invoke casts the argument to the type its kind expects, so
 * the wrong type throws ClassCastException. It then returns a constant or the argument, calls a
 * Compose node method, or forwards to a private helper that checks kind again. Results are
 * Boolean, Float, Unit, a wrapper or the argument itself.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.rotary.RotaryScrollEvent
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.ModifierNodeOwnerScope
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.OwnerScope
import androidx.compose.ui.node.collapsedSemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.outerSemantics

// Small single-argument lambdas merged into one class; kind selects which one runs
class ModifierActionLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each instance is a shared object with its kind fixed; kinds with the same action, such as 17
     * and 18, still get separate instances.
     */
    companion object {
        val ModalSheetValueCheck = ModifierActionLambda(0)
        val OwnerScopeAlwaysTrue = ModifierActionLambda(1)
        val OwnerScopeAlwaysTrueAlt = ModifierActionLambda(2)
        val DrawIntersectClip = ModifierActionLambda(3)
        val WrapMapHolder = ModifierActionLambda(4)
        val IdentityPass = ModifierActionLambda(5)
        val SnapshotSetNoopA = ModifierActionLambda(6)
        val SnapshotSetNoopB = ModifierActionLambda(7)
        val RequestFocusA = ModifierActionLambda(8)
        val RequestFocusB = ModifierActionLambda(9)
        val RequestFocusC = ModifierActionLambda(10)
        val GraphicsScopeNoop = ModifierActionLambda(11)
        val DrawCacheReadsA = ModifierActionLambda(12)
        val DrawCacheReadsB = ModifierActionLambda(13)
        val ObservedReadsChanged = ModifierActionLambda(14)
        val InvalidateLayer = ModifierActionLambda(15)
        val OwnerInvalidCheck = ModifierActionLambda(16)
        val RelayoutA = ModifierActionLambda(17)
        val RelayoutB = ModifierActionLambda(18)
        val LookaheadRelayoutA = ModifierActionLambda(19)
        val LookaheadRelayoutB = ModifierActionLambda(20)
        val LookaheadRemeasure = ModifierActionLambda(21)
        val RemeasureLayout = ModifierActionLambda(22)
        val MergingSemanticsA = ModifierActionLambda(23)
        val ConfigurationChanged = ModifierActionLambda(24)
        val RotaryEventFalse = ModifierActionLambda(25)
        val SemanticsNoop = ModifierActionLambda(26)
        val MergingSemanticsB = ModifierActionLambda(27)
        val BoundsRightEdge = ModifierActionLambda(28)
        val BoundsTopEdge = ModifierActionLambda(29)
    }

    /**
     * Kinds 8, 9 and 10 all reach this helper, and each calls requestFocus on the node the same
     * way and returns its result.
     */
    private fun requestFocusNode(node: FocusTargetModifierNode) = when(kind) {
        8 -> node.requestFocus()
        9 -> node.requestFocus()
        else -> node.requestFocus()
    }

    /**
     * Kind 23 checks only that the node has outer semantics. Kind 27 also needs the collapsed
     * configuration to merge descendants. A node with no outer semantics gives false for both.
     */
    private fun hasMergingSemantics(node: LayoutNode) = when(kind) {
        23 -> node.outerSemantics != null
        else -> {
            val outerSemantics = node.outerSemantics
            if (outerSemantics != null) {
                val config = outerSemantics.collapsedSemanticsConfiguration()
                config != null && config.isMergingSemanticsOfDescendants
            } else {
                false
            }
        }
    }

    /**
     * Kind 28 reads the right edge of the window bounds; kind 29, or any other kind, reads the top
     * edge.
     */
    private fun boundsEdge(node: SemanticsNode) = when(kind) {
        28 -> node.boundsInWindow.right
        else -> node.boundsInWindow.top
    }

    /**
     * A request is skipped once the node is no longer a valid owner scope. Kinds 17 and 18 ask for
     * relayout, 19 and 20 for lookahead relayout, 21 for lookahead remeasure, and 22 for
     * remeasure.
     */
    private fun requestLayoutUpdate(node: LayoutNode) {
        when(kind) {
            17, 18 -> if (node.isValidOwnerScope) node.requestRelayout()
            19, 20 -> if (node.isValidOwnerScope) node.requestLookaheadRelayout()
            21 -> if (node.isValidOwnerScope) node.requestLookaheadRemeasure()
            else -> if (node.isValidOwnerScope) node.requestRemeasure()
        }
    }

    /**
     * Kinds 1 and 2 give true without casting the argument; kind 16 gives true only when the owner
     * scope has become invalid.
     */
    private fun ownerScopeCheck(arg: Any?) = when (kind) {
        1 -> true
        2 -> true
        else -> (arg as OwnerScope).isValidOwnerScope.not()
    }

    override fun invoke(arg: Any?): Any? = when(kind) {
        0 -> {
            // The cast only checks the argument's type; the result is true whatever the sheet
            // value is.
            arg as ModalBottomSheetValue
            true
        }
        1 -> ownerScopeCheck(arg)
        2 -> ownerScopeCheck(arg)
        3 -> with(arg as ContentDrawScope) {
            val clipStrategy = ClipOp.Intersect
            val mDrawParams = drawContext
            val previousSize = mDrawParams.size
            val mCanvas = mDrawParams.canvas
            mCanvas.save()
            // The clip covers the full width in both directions and everything from y = 0
            // downward, so only content drawn above the top edge is cut off.
            mDrawParams.transform.clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, clipOp = clipStrategy)
            drawContent()
            // Restoring the canvas removes the clip, and putting back the saved size returns the
            // draw context to its size on entry.
            mDrawParams.canvas.restore()
            mDrawParams.size = previousSize
        }
        4 -> ReadOnlyMapHolder(arg as Map<*, *>)
        5 -> arg
        // Kinds 6, 7, 11, 24 and 26 only check the argument type and return Unit.
        6 -> {
            arg as SnapshotIdSet
            Unit
        }
        7 -> {
            arg as SnapshotIdSet
            Unit
        }
        8 -> requestFocusNode(arg as FocusTargetModifierNode)
        9 -> requestFocusNode(arg as FocusTargetModifierNode)
        10 -> requestFocusNode(arg as FocusTargetModifierNode)
        11 -> {
            arg as GraphicsLayerScope
            Unit
        }
        // Kinds 12 and 13 check kind again here: 12 calls onDrawCacheReadsChanged and 13 calls
        // updateModifierLocalConsumer.
        12 -> with(arg as BackwardsCompatNode) {
            when (kind) {
                12 -> onDrawCacheReadsChanged()
                else -> updateModifierLocalConsumer()
            }
        }
        13 -> with(arg as BackwardsCompatNode) {
            when (kind) {
                12 -> onDrawCacheReadsChanged()
                else -> updateModifierLocalConsumer()
            }
        }
        // The observer node is told only while this scope is still a valid owner.
        14 -> (arg as ModifierNodeOwnerScope).run {
            if (isValidOwnerScope) {
                observerNode.onObservedReadsChanged()
            }
            Unit
        }
        15 -> with((arg as NodeCoordinator)) {
            // A coordinator with no layer is left as it is.
            layer?.invalidate()
            Unit
        }
        16 -> ownerScopeCheck(arg)
        17 -> requestLayoutUpdate(arg as LayoutNode)
        18 -> requestLayoutUpdate(arg as LayoutNode)
        19 -> requestLayoutUpdate(arg as LayoutNode)
        20 -> requestLayoutUpdate(arg as LayoutNode)
        21 -> requestLayoutUpdate(arg as LayoutNode)
        22 -> requestLayoutUpdate(arg as LayoutNode)
        23 -> hasMergingSemantics(arg as LayoutNode)
        24 -> {
            arg as Configuration
            Unit
        }
        25 -> {
            arg as RotaryScrollEvent
            false
        }
        26 -> {
            arg as SemanticsPropertyReceiver
            Unit
        }
        27 -> hasMergingSemantics(arg as LayoutNode)
        28 -> boundsEdge(arg as SemanticsNode)
        else -> boundsEdge(arg as SemanticsNode)
    }
}
