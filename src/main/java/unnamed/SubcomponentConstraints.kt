/*
 * Pins a subcomponent's view to the parent's bottom, start and end with the dp16 margin, and
 * stretches its width between start and end.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

class SubcomponentConstraints(val subcomponent: Subcomponent?) : (ConstrainScope) -> Unit{
    override fun invoke(scope: ConstrainScope) {
       scope.apply {
           bottom.linkTo(parent.bottom, margin = dp16)
           start.linkTo(parent.start, margin = dp16)
           end.linkTo(parent.end, margin = dp16)
           width = Dimension.fillToConstraints
           // Gone when the subcomponent, its resourceOwner or its tags are null, or the tags are
           // empty; visible only when tags has content.
           visibility = if(subcomponent?.resourceOwner?.tags.isNullOrEmpty()) Visibility.Gone else Visibility.Visible


       }
    }
}
