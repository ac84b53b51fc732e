/*
 * Draws a header row with a back icon that pops the navigation stack and the name of the selected
 * category, which the view model looks up from a path, then asks for focus once.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.compose.composable.FontUtils
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.utility.UiUtils
import kotlin.jvm.internal.Ref

class SubCategoryUiLambda(
    val focusRequester: FocusRequester,
    val viewModel: AjioCategoryViewModel,
    val selectedPath: Ref.ObjectRef<MutableState<String>>,
    val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp, 16.dp, 16.dp, 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = R.drawable.nav_back),
                contentDescription = UiUtils.getString(R.string.acc_back_icon),
                modifier = Modifier
                    .wrapContentSize()
                    .clickable {
                        // Runs on each tap of the icon and returns to the previous destination on
                        // the stack.
                        navController.popBackStack()
                    },
                contentScale = ContentScale.Fit,
            )

            // The ref's element must be set before this composes, or !! throws; reading value here
            // makes the row recompose whenever the path changes.
            val path = selectedPath.element!!.value
            Text(
                text = viewModel.getCategoryNameFromPath(path),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 12.dp),
                fontFamily = FontUtils.muliNormal,
                fontSize = 14.sp, textAlign = TextAlign.Center
            )
        }

        // Keyed on Unit, the effect runs when this first enters composition and not on later
        // recompositions, so focus is requested once rather than on every path change.
        LaunchedEffect(key1 = Unit, block = { focusRequester.requestFocus() })
    }


}
