/*
 * Shows the packet id drawable centred at full width, 300 dp tall with 8 dp padding, and uses a
 * string resource as its accessibility description.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

internal object FindPacketIdPopupImage {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        Image(
            painter = painterResource(R.drawable.packet_id_image),
            contentDescription = UiUtils.getString(R.string.acc_icon_packet_id_image),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .height(300.dp), alignment = Alignment.Center
        )
    }

}
