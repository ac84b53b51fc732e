/*
 * Shows a category loading placeholder: a full-width, 90 dp shimmering box holding one grey bar
 * near its top-start corner.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.ui.theme.Color_0xFFE0E0E0
import com.vallelia.ajio.pdprefresh.reviews.shimmerEffect

object CategoryShimmerLambda {
    val INSTANCE: @Composable () -> Unit = { ->
      Box(
          modifier =
              Modifier.fillMaxWidth()
                  .height(90.dp)
                  .shimmerEffect(), // Shimmer effect applied to the whole placeholder box
      ) {
        // Padding comes before background, so the grey fill covers only the inner 63 by 11 dp,
        // while the spacer takes 95 by 43 dp with 16 dp on each side.
        Spacer(
            modifier =
                Modifier.padding(16.dp)
                    .background(Color_0xFFE0E0E0)
                    .width(63.dp)
                    .height(11.dp),
        )
      }
    }
}
