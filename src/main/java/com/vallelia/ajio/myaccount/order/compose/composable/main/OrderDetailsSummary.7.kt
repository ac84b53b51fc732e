package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.view.ViewGroup.LayoutParams
import android.widget.RatingBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Collapsed content shown for a product rating:
// a row with the rated text and a rating view, followed by a down arrow.
@Composable
fun ProductRatingCollapsedContent(
    viewModel: NewOrderDetailsViewModel,
    item: SelectedOrderItem?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.rated_text),
                color = Color_nero,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The factory runs once per view, so the update block must reapply the rating whenever
            // the item changes.
            AndroidView(modifier = Modifier.padding(8.dp), factory = { context ->
                // Creates view
                RatingBar(context).apply {
                    // These setters run in a coroutine on the view model's scope, so they apply
                    // after the factory returns the view, not while it is built.
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            max = 5
                            // Five stars in whole-star steps.
                            stepSize = 1.0f
                            // A null item or rating shows zero stars.
                            rating = item?.productRating?.toFloat() ?: 0f
                            // Disabled, the bar only displays the rating and takes no touch input.
                            isEnabled = false
                            layoutParams = LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                        }
                    }
                }
            }, update = { ratingBar ->
                viewModel.viewModelScope.launch {
                    withContext(Dispatchers.Main) {
                        ratingBar.rating = item?.productRating?.toFloat() ?: 0f
                    }
                }
            })
        }
        // The outer SpaceBetween row pushes the arrow to the far end, while the wrapped inner row
        // keeps the text and stars together.
        Image(
            painter = painterResource(id = R.drawable.down_arrow),
            contentDescription = stringResource(id = R.string.acc_icon_down_arrow_icon)
        )
    }
}
