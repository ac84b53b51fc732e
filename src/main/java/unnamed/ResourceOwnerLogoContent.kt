/*
 * Draws a resource owner's logo inside a BoxWithConstraintsScope as a FleekImage framed by a black
 * circular border. invoke builds the modifier and passes the logo URL. When the owner or its logo
 * is null, an empty string is passed instead.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.fleek.ui.common.FleekImage
import com.vallelia.ajio.fleek.ui.theme.dp100
import com.vallelia.ajio.fleek.ui.theme.dp50
import com.vallelia.ajio.services.data.fleek.feedModel.ResourceOwner

class ResourceOwnerLogoContent(
    val ro: ResourceOwner?
) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        scope.run {
            // Modifier order matters: 16.dp padding comes first, then the dp100 size, then an 8.dp
            // downward shift, and finally the 4.dp border drawn around that sized box.
            val modifier = Modifier
                .padding(16.dp)
                .size(dp100)
                .offset(y = 8.dp)
                .border(
                    width = 4.dp,
                    color = Color.Black,
                    shape = CircleShape
                )

            // The image's own size is dp50, which is half the dp100 box set on the modifier.
            FleekImage(
                modifier = modifier,
                imageUrl = ro?.logo ?: "",
                size = dp50
            )
        }

    }

}
