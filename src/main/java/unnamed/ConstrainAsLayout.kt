/*
 * A constraint block for a ConstraintLayout composable that puts the element just below the
 * referenced element, aligned to its start and ending at the parent's end.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAsLayout(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.bottom)
            end.linkTo(parent.end)
            start.linkTo(reference.start)
        }
    }

}
