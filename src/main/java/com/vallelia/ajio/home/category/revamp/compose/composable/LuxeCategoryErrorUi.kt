/*
 * Draws a full-screen error state for the luxe category screen from LuxeCategoryViewModel's error
 * fields. A title, a subtitle and a retry button are stacked in a centred column. The title and
 * subtitle appear only when their fields are non-null, while the button always shows. Tapping the
 * button asks the same view model to fetch the category navigation again.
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
import com.vallelia.ajio.bonanza.ui.theme.color_black_1
import com.vallelia.ajio.home.category.revamp.compose.viewmodel.LuxeCategoryViewModel

/**
 * Only reads the view model's error fields. Its one side effect is the button's reload call.
 */
@Composable
fun LuxeCategoryErrorUi(viewModel: LuxeCategoryViewModel) {
    // The column fills all available space and centres its children both ways, so the group sits
    // mid-screen on the dark background.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(color_black_1),
    ) {

        // A null title emits nothing and leaves no gap, so the subtitle moves up to the top of the
        // group.
        viewModel.errorTitle?.let {
            Text(
                text = it,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = Color.White
            )
        }
        // The 8.dp padding on every side spaces the subtitle from the title above and the button
        // below.
        viewModel.errorSubTitle?.let {
            Text(
                text = it, modifier = Modifier.padding(8.dp),
                fontSize = 12.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                color = Color.White
            )
        }

        (viewModel.errorButtonText ?: stringResource(R.string.refresh)).let {
            // The button always renders: a null errorButtonText falls back to the refresh string,
            // and a tap reruns getLuxeCMSCategoryNavigation.
            Button(
                onClick = {
                    viewModel.getLuxeCMSCategoryNavigation()
                },
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White
                )
            ) {
                // Black text keeps the label readable on the white button background.
                Text(text = it, color = Color.Black)
            }
        }
    }
}
