/*
 * Layout parent data that pairs a constraint reference with its constrain block and exposes the
 * reference's id as the layout id. Equality and hashing both use the id and the block, so two
 * instances match only when both agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.layout.LayoutIdParentData
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainedLayoutIdData(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit) : LayoutIdParentData {
    val ref = ref
    val constrainBlock: ConstrainScope.() -> Unit = constrainBlock
    override val layoutId: Any

    override fun equals(other: Any?): Boolean {
        if (other !is ConstrainedLayoutIdData) return false
        return ref.id == other.ref.id && constrainBlock == other.constrainBlock
    }

    override fun hashCode(): Int {
        // Combines the id's hash with the block's hash, so equal instances, which share both, hash
        // alike.
        return 31 * ref.id.hashCode() + constrainBlock.hashCode()
    }

    init {
        layoutId = ref.id
    }
}
