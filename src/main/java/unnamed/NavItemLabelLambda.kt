package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.vallelia.ajio.fleek.ui.composable.home.base.home.data.BottomNavItem

/** The label of one Fleek bottom-bar tab (compiled form of a composable lambda): its name, underlined when selected. */
class NavItemLabelLambda(val item: BottomNavItem, val route: String?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { BottomNavItemContent(item, route ?: "") }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
