/*
 * Lazy-list item content that adds a blank, full-width Spacer 130 dp tall.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LuxeCategorySpacerLambda {
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(130.dp))
    }

    companion object {
        /**
         * The class holds no state, so one shared instance serves every use.
         */
        val INSTANCE = LuxeCategorySpacerLambda()
    }
}
