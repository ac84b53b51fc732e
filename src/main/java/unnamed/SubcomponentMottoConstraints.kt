/*
 * Constrains a motto element to sit above an anchor and span the parent's width. The element is
 * hidden when the subcomponent has no motto.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class SubcomponentMottoConstraints(
    private val anchorReference: ConstrainedLayoutReference,
    private val subcomponent: Subcomponent?
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // dp8 is the margin to the anchor's top, and dp16 applies instead when the anchor is gone.
        scope.bottom.linkTo(anchorReference.top, dp8, dp16)
        scope.start.linkTo(scope.parent.start, dp16)
        scope.end.linkTo(scope.parent.end, dp16)
        scope.width = Dimension.fillToConstraints
        val motto = subcomponent?.resourceOwner?.motto
        // A null subcomponent, owner or motto also counts as empty, which gives Gone.
        scope.visibility = if (motto.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
    }
}
