/*
 * Provides a lazy list item that is only blank space: a spacer filling the row width at a fixed
 * 120 dp height.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SpacerItemLambda() {
    Spacer(Modifier.fillMaxWidth().height(120.dp))
}
