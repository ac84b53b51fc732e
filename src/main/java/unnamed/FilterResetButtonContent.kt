/*
 * Supplies the row content for a reset button. It reads the reset string from the current
 * context's resources and shows it as 14sp text in color_nero.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.compose.TextView

object FilterResetButtonContent {
    @Composable
    fun RowScope.Content() {
        val context = LocalContext.current
        TextView(
            text =  context.resources.getString(com.vallelia.ajio.R.string.reset),
            textSize = 14.sp,
            textColor = color_nero
        )
    }
}
