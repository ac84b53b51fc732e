/*
 * Adds five placeholder items to a lazy list, each drawn by the same shared brand page shimmer
 * content.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.`ComposableSingletons$BrandPageShimmerKt`

internal object BrandPageShimmerLazyRow : (LazyListScope) -> Unit {
  public override fun invoke(scope: LazyListScope) {
    scope.items(
      count = 5,
      itemContent = `ComposableSingletons$BrandPageShimmerKt`.`lambda-1`
    )
  }
}
