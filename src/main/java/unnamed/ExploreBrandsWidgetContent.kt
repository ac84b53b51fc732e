/*
 * Composable that renders an explore-brands subcomponent by passing the component, ratio, content
 * slot and click callback unchanged to InsertWithProductOnly.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.composable.home.explorebrands.InsertWithProductOnly
import com.vallelia.ajio.services.data.fleek.explore_brands.Subcomponent

@Composable
fun ExploreBrandsWidgetContent(
        exploreBrandComponent: Subcomponent,
        ratio: Double,
        content: @Composable (Modifier) -> Unit,
        onItemClick: () -> Unit
) {
    InsertWithProductOnly(exploreBrandComponent, ratio,content, onItemClick)
}
