/*
 * Records a baseline constraint without applying it: linkTo appends an AnchorLinkTask to the
 * shared tasks list, whose entries take a State when invoked.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.BaselineAnchorable
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.State

class BaselineConstraintLink(
	val id: Any,
	val tasks: ArrayList<(State) -> Unit>
) : BaselineAnchorable {

	override fun linkTo(
		anchor: ConstraintLayoutBaseScope.BaselineAnchor,
		margin: Dp,
		goneMargin: Dp
	) {
		tasks.add(AnchorLinkTask(margin, goneMargin, this, 3, anchor))
	}
}
