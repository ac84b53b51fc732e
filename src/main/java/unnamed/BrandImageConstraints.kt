package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import com.vallelia.ajio.fleek.ui.theme.dp16
import com.vallelia.ajio.fleek.ui.theme.dp8
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent

/**
 * Places the brand image above the brand title, at the parent's start; the image is gone when the
 * owner has no brand image.
 */
class BrandImageConstraints(
    private val anchorReference: ConstrainedLayoutReference,
    private val subcomponent: Subcomponent?
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(anchorReference.top, dp8, dp16)
        scope.start.linkTo(scope.parent.start, dp16)
        val image = subcomponent?.resourceOwner?.brandImage
        scope.visibility = if (image.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
    }
}
