/*
 * Draws a header row on the luxe sale background. The row holds a back icon that pops the
 * navigation back stack and the navigation's name in upper case. After first composition it asks
 * the given focus requester for focus.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_sale_bg_luxe
import com.vallelia.ajio.home.category.revamp.compose.composable.FontUtils
import com.vallelia.ajio.services.data.Home.CMSNavigation
import com.vallelia.ajio.utility.UiUtils

@Composable
fun LuxeBackNavContent(
    focusRequester: FocusRequester,
    navigation: CMSNavigation?,
    navController: NavController
) {
    Row(
        modifier = Modifier
            .background(color_sale_bg_luxe)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.nav_back),
            contentDescription = UiUtils.getString(R.string.acc_back_icon),
            modifier = Modifier
                .wrapContentSize()
                .clickable {
                    // Pops a single destination; if nothing can be popped the call returns false
                    // and the screen stays.
                    navController.popBackStack()
                },
            contentScale = ContentScale.Fit
        )
        // A null navigation or null name shows an empty string, so the row keeps its icon and
        // layout.
        Text(
            text = navigation?.name?.uppercase() ?: "",
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 8.dp),
            fontSize = 14.sp,
            fontFamily = FontUtils.muliNormal,
            textAlign = TextAlign.Center
        )
    }
    // Keyed on Unit, so focus is requested once when this content enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
