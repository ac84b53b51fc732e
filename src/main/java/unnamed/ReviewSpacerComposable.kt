/*
 * Lazy-list item content that emits an empty spacer.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 사방 12.dp 패딩을 준 spacer
 */
object ReviewSpacerComposable {
    @Composable
    operator fun LazyItemScope.invoke(): Unit {
        // Having no size of its own, the spacer is 12.dp on each side, a 24.dp by 24.dp gap.
        Spacer(Modifier.padding(12.dp))
    }
}
