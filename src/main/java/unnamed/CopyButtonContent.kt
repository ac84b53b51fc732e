/*
 * Shows a white copy label on a rounded color_nero pill that turns half transparent when disabled
 * and calls onCopyClick when tapped. The invoke operator can only run inside a BoxWithConstraints
 * scope.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_nero

class CopyButtonContent(val disabled: Boolean, flags: Int, val onCopyClick: () -> Unit) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // The background comes before the padding, so the fill covers the 12 by 4 dp inset. The
        // clickable modifier comes after the padding, so only the inner text area takes taps.
        Text(
            stringResource(R.string.copy), Modifier.background(
                if (disabled) color_nero.copy(alpha = 0.5f) else color_nero, RoundedCornerShape(4.dp)
            ).padding(12.dp, 4.dp, 12.dp, 4.dp).clickable { onCopyClick() }, Color.White, 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
