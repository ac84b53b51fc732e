/*
 * Draws the default back-arrow icon, with its accessibility description read from the
 * acc_back_icon string resource through UiUtils rather than stringResource.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

object OrderDetailsBackIcon {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.ArrowBack, UiUtils.getString(R.string.acc_back_icon))
    }
}
