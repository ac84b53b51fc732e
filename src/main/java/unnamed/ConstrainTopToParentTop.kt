/*
 * A ConstraintLayout constraint block that pins a composable's top edge to its parent's top edge,
 * with no margin.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainTopToParentTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
    }
}
