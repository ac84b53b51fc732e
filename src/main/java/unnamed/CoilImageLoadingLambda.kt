package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.vallelia.ajio.fleek.ui.theme.dp4
import com.vallelia.ajio.fleek.ui.theme.fleekLightBlackColor
import com.skydoves.landscapist.coil.CoilImageState

/**
 * Loading placeholder for a CoilImage: a rounded box in the light black colour filling its parent.
 */
public val CoilImageLoadingLambda: @Composable BoxScope.(CoilImageState.Loading) -> Unit = {
  Box(
      modifier = Modifier.matchParentSize().clip(RoundedCornerShape(dp4)).background(fleekLightBlackColor))
}
