package com.vallelia.ajio.bonanza.composable.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues

/**
 * One facet of the filter screen's left pane: its name, on white while it is the facet shown and in
 * bold while any of its values is ticked. A tap shows its values.
 */
@Composable
fun Facet(filter: IFilter, viewModel: CouponBonanzaViewModel, isCurrentlySelected: Boolean) {
    Text(
        text = filter.key.orEmpty(),
        fontWeight = if (filter.isSelected) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (isCurrentlySelected) Color.White else Color.Transparent)
            .clickable { viewModel.updateCurrentlySelectedFilter(filter) }
            .padding(12.dp)
    )
}

/**
 * One value of the facet shown, with its tick box: ticking or unticking it updates the facet in
 * [filters]. Nothing can be ticked without a facet.
 */
@Composable
fun Attribute(
    currentlySelectedFilter: IFilter?,
    value: CouponAttributeValues,
    viewModel: CouponBonanzaViewModel,
    filters: SnapshotStateList<IFilter>
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        Checkbox(
            checked = value.selected == true,
            enabled = currentlySelectedFilter != null,
            onCheckedChange = { checked ->
                currentlySelectedFilter?.let { viewModel.onFilterAttributeSelect(checked, value, it, filters) }
            }
        )
        Text(text = value.value.orEmpty())
    }
}
