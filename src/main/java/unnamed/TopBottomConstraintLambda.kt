/*
 * Constraint block that places a composable directly below the referenced title and aligns it with
 * the title's start edge, linking only top and start.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopBottomConstraintLambda(private val title: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(title.bottom)
        constrainScope.start.linkTo(title.start)
    }
}
