/*
 * Places a Subcomponent's item above an anchor, spanning the parent with side margins, and shows
 * it only when its resource owner has a name.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

internal class SubcomponentConstraint(
    private val anchorReference: ConstrainedLayoutReference,
    private val data: Subcomponent?
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {

        val bottomLinkTarget =
            anchorReference.top

        val topMargin = dp4

        val bottomMargin = dp16

        // The bottom edge sits dp4 above the anchor's top; if the anchor is gone, the dp16 gone
        // margin applies instead.
        scope.bottom.linkTo(
            anchor = bottomLinkTarget,
            margin = topMargin,
            goneMargin = bottomMargin
        )

        val startLinkTarget =
            scope.parent.start

        scope.start.linkTo(
            anchor = startLinkTarget,
            margin = dp16
        )

        val endLinkTarget =
            scope.parent.end

        scope.end.linkTo(
            anchor = endLinkTarget,
            margin = dp16
        )

        // fillToConstraints makes the width span between the start and end links, so it equals the
        // parent width minus both dp16 margins.
        scope.width =
            Dimension.fillToConstraints

        // The item is Gone when data, resourceOwner or name is null or the name is empty; a name
        // of "Sale" gives Visible.
        val visibilityValue =

            if (data?.resourceOwner?.name?.isNotEmpty() == true) {
                Visibility.Visible
            } else {
                Visibility.Gone
            }

        scope.visibility =
            visibilityValue
    }
}
