/*
 * Constraint block that links all four edges of a composable to the matching edges of its parent.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

val constrainToParent: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
