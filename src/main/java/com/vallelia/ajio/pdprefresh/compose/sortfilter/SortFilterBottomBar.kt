/*
 * Draws a black sort/filter action bar and a radio list for choosing how customer reviews are
 * sorted. The bar does not handle taps itself: it passes them to the caller's lambdas. It reads
 * filterApplied while composing, so when that state changes, the bar recomposes and shows or hides
 * a green dot. The sort list reads its options and the current choice from
 * CustomerReviewViewModel. Picking an option writes the choice back, calls viewModel.sort with the
 * option string and then calls onDismissClick, in that order.
 */
package com.vallelia.ajio.pdprefresh.compose.sortfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_green_37e39a
import com.vallelia.ajio.bonanza.ui.theme.color_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.pdprefresh.compose.CustomRadioButton
import com.vallelia.ajio.pdprefresh.compose.TextView
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel

import java.util.Locale

/**
 * The caller owns filterApplied and must set it to true after a filter is applied so the dot
 * appears next to the filters label; this bar only reads it.
 */
@Composable
fun SortFilterBottomBar(onSortClicked: () -> Unit, onFilterClicked: () -> Unit, filterApplied: MutableState<Boolean>) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .background(Color.Black)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) gives the sort half and the filter half equal shares of the width left
        // after the 0.5dp divider, so on a 360dp screen each half gets 179.75dp and its whole area
        // is tappable.
        Row(
            modifier = Modifier
                .clickable(onClick = onSortClicked)
                .weight(1f, true)
                .height(40.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null contentDescription leaves the icon out of accessibility output; the label
            // next to it carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_sort_refresh),
                contentDescription = null,
                modifier = Modifier
                    .width(18.dp)
                    .height(14.dp)
            )
            // Locale.ROOT makes the uppercasing independent of the device language, so letters are
            // not converted by locale-specific case rules.
            TextView(
                text = LocalContext.current.resources.getString(R.string.plp_sort_by_refresh).uppercase(
                    Locale.ROOT
                ),
                textColor = Color.White
            )
        }
        // fillMaxHeight stretches the divider to the 40dp height of the parent row, drawing a
        // full-height separator between the two halves.
        Divider(
            modifier = Modifier
                .width(0.5.dp)
                .fillMaxHeight(),
            color = color_grey
        )
        // Unlike the sort half, this half lines up its content at the top with 12dp of top
        // padding, so the icon, label and 8dp dot share one top edge instead of each being centred
        // on its own height.
        Row(
            modifier = Modifier
                .clickable(onClick = onFilterClicked)
                .weight(1f, true)
                .height(40.dp)
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_filter_refresh),
                contentDescription = null,
                modifier = Modifier
                    .width(18.dp)
                    .height(14.dp)
                    .align(Alignment.Top)
            )
            TextView(
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(end = 8.dp),
                text = LocalContext.current.resources.getString(R.string.filters).uppercase(
                    Locale.ROOT
                ),
                textColor = Color.White
            )
            // Green dot shown while a filter is applied
            if (filterApplied.value) {
                // The 8dp circle sits after the label's 8dp end padding, so it is drawn just past
                // the text.
                Box(
                    modifier = Modifier
                    .width(8.dp)
                    .height(8.dp)
                    .background(color = color_green_37e39a, shape = CircleShape))
            }
        }
    }
}

/**
 * Shows a title followed by one radio row per entry in viewModel.sortItems; tapping a row or its
 * radio button applies that sort and closes the surrounding sheet through onDismissClick.
 */
@Composable
fun SortReviewItemsBottomContent(viewModel: CustomerReviewViewModel, onDismissClick: () -> Unit) {
    val items = viewModel.sortItems
    // remember keeps the same selection state object across recompositions, so the highlighted row
    // follows its value rather than being read again from the view model.
    val selectedOption = remember { viewModel.selected }

    Column(verticalArrangement = Arrangement.Top) {
        TextView(
            modifier = Modifier.padding(start = 4.dp, top = 8.dp),
            text = LocalContext.current.resources.getString(R.string.plp_sort_by_refresh),
            textColor = color_nero,
            textSize = 16.sp
        )
        // selectableGroup marks the rows as one radio group for accessibility services, and
        // spacedBy puts 2dp between the 36dp rows.
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .selectableGroup(), verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Each option string is both the label and its identity: a row shows as selected when
            // it equals the stored value, so two equal strings would both appear selected.
            items.forEach { item ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .selectable(
                            selected = selectedOption.value == item,
                            onClick = {
                                selectedOption.value = item
                                viewModel.selected.value = selectedOption.value
                                viewModel.sort(item)
                                onDismissClick.invoke()
                            },
                            role = Role.RadioButton
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The radio button repeats the row's onClick, so tapping the button itself
                    // updates the selection, sorts and dismisses in the same way as tapping the
                    // row.
                    CustomRadioButton(
                        selected = selectedOption.value == item,
                        onClick = {
                            selectedOption.value = item
                            viewModel.selected.value = selectedOption.value
                            viewModel.sort(item)
                            onDismissClick.invoke()
                        },
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .width(22.dp)
                            .height(22.dp)
                    )
                    TextView(
                        modifier = Modifier.padding(start = 16.dp),
                        text = item,
                        textColor = color_nero,
                        textSize = 14.sp,
                        textStyle = FontWeight.Normal
                    )
                }
            }
        }
    }
}
