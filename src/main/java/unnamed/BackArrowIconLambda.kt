/*
 * Draws the back-arrow icon as a composable called like a function, its accessibility description
 * taken from a string resource.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

object BackArrowIconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.back_arrow_fleek),
            contentDescription = UiUtils.getString(R.string.acc_back_icon)
        )
    }
}
