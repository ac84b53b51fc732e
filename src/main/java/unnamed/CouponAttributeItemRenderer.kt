/*
 * Returns a lazy-list item lambda that takes an index and reads that entry from
 * filter.couponAttributeValues. For that entry it draws a full-width row holding a checkbox and
 * the value's text, both in Color_nero. The checkbox shows the item's selected field, and checkbox
 * changes go to CheckedChangeAction with kind 5 together with the view model, the item, the filter
 * and the selections list. The index must lie inside the list, and the list, selected and value
 * must be non-null, or the !! throws when the item composes.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.model.IFilter
import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import com.vallelia.ajio.kmm.shared.bonanza.model.CouponAttributeValues

/**
 * Item content for one coupon attribute value of [filter]: a checkbox followed by the value's text.
 */
fun CouponAttributeItemRenderer(
    filter: IFilter,
    viewModel: CouponBonanzaViewModel,
    selections: SnapshotStateList<CouponAttributeValues>,
): @Composable LazyItemScope.(Int) -> Unit = { itemIndex: Int ->
    val item = filter.couponAttributeValues!![itemIndex]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The row keeps no checked state of its own. It shows whatever item.selected holds each
        // time it composes.
        Checkbox(checked = item.selected!!,
            onCheckedChange = CheckedChangeAction(5, viewModel, item, filter, selections),
            modifier = Modifier.padding(4.dp),
            colors = CheckboxDefaults.colors(checkedColor = Color_nero, uncheckedColor = Color_nero))
        // maxLines = 1 keeps every row one line tall, however long the attribute value is.
        Text(text = item.value!!, modifier = Modifier.padding(4.dp),
            color = Color_nero, fontWeight = FontWeight.Normal, fontSize = 14.sp,
            maxLines = 1
        )
    }
}
