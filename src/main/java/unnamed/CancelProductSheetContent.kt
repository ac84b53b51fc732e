/*
 * Builds the content of a cancel-product sheet: a bold title, then one of two bodies, then an
 * action area. GwpUtils.checkIfGWPFlagEnabled on the products decides which body appears. The flag
 * check is the only use of products. onConfirm, sourceKey and onDismiss are only forwarded to
 * CancelProductSheetBody. The result is a composable with a BoxWithConstraintsScope receiver, so
 * it has to run inside a BoxWithConstraints.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.Color_nero
import com.vallelia.ajio.myaccount.order.compose.composable.main.`ComposableSingletons$OrderDetailsPopupsKt`
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils

/**
 * Calling this draws nothing; it only returns the lambda, which composes when the hosting box runs
 * it.
 */
fun CancelProductSheetContent(
    products: ArrayList<Any>,
    onConfirm: () -> Unit,
    sourceKey: Int,
    onDismiss: () -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    Column {
        Text(
            text = stringResource(R.string.cancel_product),
            color = Color_nero,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        // With the flag set, the sheet shows the freebie warning, a prebuilt block, the demerits
        // heading and the fee note; otherwise it shows a single description text.
        if (GwpUtils.checkIfGWPFlagEnabled(products)) {
            Text(
                text = stringResource(R.string.miss_out_freebie),
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                color = Color(0xFF202020),
                fontWeight = FontWeight(700),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = muliFonts,
                ),
            )
            // The box content is the prebuilt lambda-1 held in
            // ComposableSingletons$OrderDetailsPopupsKt, not a lambda defined in this function.
            BoxWithConstraints(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                content = `ComposableSingletons$OrderDetailsPopupsKt`.`lambda-1`,
            )
            // These locals only build the demerits heading, which keeps the freebie line's colour
            // and weight but adds an 18sp line height.
            val modifier2 = Modifier.padding(top = 16.dp)
            val stringResourcesAndroid = stringResource(R.string.cancellation_demerits)
            val sp = 12.sp
            val sp2 = 18.sp
            val muliFontFamily = muliFonts
            val muliSemiBoldStyle = TextStyle(
                fontSize = sp,
                fontFamily = muliFontFamily,
                lineHeight = sp2,
            )
            Text(
                text = stringResourcesAndroid,
                modifier = modifier2,
                color = Color(0xFF202020),
                fontWeight = FontWeight(700),
                style = muliSemiBoldStyle,
            )
            // The 6dp top padding sets the fee note closer to the demerits heading than the 16dp
            // gaps used between the other blocks.
            Text(
                text = stringResource(R.string.high_cancelation_profiles_might_get_higher_convenience_fee),
                modifier = Modifier.padding(top = 6.dp),
                color = Color(0xFF202020),
                fontWeight = FontWeight(400),
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = muliFonts,
                    lineHeight = 18.sp,
                ),
            )
        } else {
            // Vertical padding puts 16dp above and below the description, and the action box adds
            // its own 16dp top padding after that.
            Text(
                text = stringResource(R.string.cancel_product_description),
                modifier = Modifier.padding(vertical = 16.dp),
                color = Color_nero,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp,
            )
        }
        // The action area fills the width, with 8dp of bottom padding closing the sheet.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp),
            content = CancelProductSheetBody(onConfirm, sourceKey, onDismiss),
        )
    }
}
