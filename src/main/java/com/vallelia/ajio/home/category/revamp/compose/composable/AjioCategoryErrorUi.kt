/*
 * Draws the failure screen from three texts held by the view model. The title and subtitle appear
 * only when they are set, and the button text falls back to the refresh string resource. The
 * button's only action is a new navigation request sent to the same view model.
 */
package com.vallelia.ajio.home.category.revamp.compose.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.AjioCategoryViewModel
import com.vallelia.ajio.utility.StoreType

/**
 * The AJIO category screen's error state: the store's error texts on white, centred, with a button
 * that loads the category tree again.
 */
@Composable
fun AjioCategoryErrorUi(viewModel: AjioCategoryViewModel) {
    // Fills the whole screen and centres its children both ways, so the texts and the button sit
    // as one block in the middle.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // When no title is set, no text is drawn at all, not even an empty one.
        viewModel.errorTitle?.let {
            Text(
                text = it,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Color.Black
            )
        }
        // When set, the subtitle is padded 8dp on every side, which spaces it from the title above
        // and the button below.
        viewModel.errorSubTitle?.let {
            Text(
                text = it, modifier = Modifier.padding(8.dp),
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                color = Color.Black
            )
        }
        (viewModel.errorButtonText ?: stringResource(R.string.refresh)).let {
            // The click always requests the AJIO store's tree, whichever store's load failed.
            Button(
                onClick = {
                    viewModel.getCMSCategoryNavigation(StoreType.STORE_AJIO.storeId)
                },
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Black
                )
            ) {
                // Here it is the resolved button text, drawn white on the black, square-cornered
                // button.
                Text(text = it, color = Color.White)
            }
        }
    }
}
