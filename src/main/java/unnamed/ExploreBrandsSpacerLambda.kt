/*
 * Emits an empty Spacer with dp16 top padding as a lazy-list item; the LazyItemScope argument is
 * not used.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.dp16

object ExploreBrandsSpacerLambda {
    @Composable
    fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.padding(top = dp16))
    }
}
