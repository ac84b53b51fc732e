/*
 * Shows a return id as one line of 12 sp normal-weight text, prefixed "Return ID: " and coloured
 * color_nero, at the top of a column.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.bonanza.ui.theme.color_nero

internal class ReturnIdText(private val returnId: String){
    @Composable
    operator fun BoxWithConstraintsScope.invoke(){
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = "Return ID: $returnId",
                color = color_nero,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
