/*
 * Builds the price breakup for one product in a column. It shows a title, a "quantity x name" line
 * and the original price. Discount, coupon, promo and bank-discount rows follow, each shown only
 * when its text is non-empty. An optional convenience-fee row comes next, then the bold product
 * total and an OK button that calls onOkClick. All amounts come from ReturnOrderUtils and the view
 * model, computed for quantity.element. A LaunchedEffect runs ProductBreakupEffect for the entry
 * when the composable enters composition.
 */
package unnamed

import android.text.TextUtils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_black_1
import com.vallelia.ajio.bonanza.ui.theme.color_grey_1
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_sale_discount
import com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRows
import com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRowsConvenienceFee
import com.vallelia.ajio.myaccount.order.compose.composable.utils.ButtonView
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.order.util.ReturnOrderUtils
import com.vallelia.ajio.services.data.Cart.CartEntry
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils

import kotlin.jvm.internal.Ref

/**
 * quantity is a plain Ref.IntRef, not Compose state, so writing to its element does not trigger
 * recomposition and the rows keep their old values until something else recomposes.
 */
@Composable
fun ProductBreakupSheetContent(
    quantity: Ref.IntRef,
    product: Product,
    cartEntry: CartEntry,
    viewModel: NewOrderDetailsViewModel,
    orderData: CartOrder,
    showFeeBreakup: Boolean,
    onOkClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
    ) {
        Text(
            text = stringResource(id = R.string.product_total),
            color = color_nero,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // With element 2 and a product named "Shirt", this reads "2 x Shirt".
        Text(
            text = "${quantity.element} x ${product.name}",
            color = color_grey_1,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.padding(bottom = 24.dp)
        )
        PaymentRows(
            stringResource(id = R.string.original_price),
            ReturnOrderUtils.getProductPrice(cartEntry, product, quantity.element),
            color_nero,
            false,
            false,
            color_black_1
        )
        val discount = ReturnOrderUtils.getProductDiscount(cartEntry, product, quantity.element)
        // TextUtils.isEmpty treats null and "" alike, so a missing discount hides the row.
        if (TextUtils.isEmpty(discount).not()) {
            PaymentRows(
                stringResource(id = R.string.discount),
                discount,
                color_sale_discount,
                false,
                false,
                color_black_1
            )
        }
        // The first fetch only decides whether the row is visible; the row fetches the value
        // again.
        var couponSavings = viewModel.getProductCouponSavings(cartEntry)
        if (TextUtils.isEmpty(couponSavings).not()) {
            PaymentRows(
                stringResource(id = R.string.coupon_savings),
                viewModel.getProductCouponSavings(cartEntry),
                color_sale_discount,
                false,
                false,
                color_black_1
            )
        }
        var satvingText = viewModel.getTotalPromotionalSavings(orderData)
        // The row needs both non-empty text and shouldShowPromoSavings, so an empty value hides it
        // even when the flag is true.
        if (TextUtils.isEmpty(satvingText).not() && viewModel.shouldShowPromoSavings(orderData)) {
            PaymentRows(
                stringResource(id = R.string.promo_savings),
                viewModel.getTotalPromotionalSavings(orderData),
                color_sale_discount,
                false,
                false,
                color_black_1
            )
        }
        // This may be null; the non-null assertion below is reached only after isEmpty has ruled
        // out null and empty.
        val bankDiscount = ReturnOrderUtils.getBankDiscount(cartEntry, quantity.element)
        if (TextUtils.isEmpty(bankDiscount).not()) {
            PaymentRows(
                stringResource(id = R.string.bank_discount),
                bankDiscount!!,
                color_sale_discount,
                false,
                false,
                color_black_1
            )
        }

        // Either convenience-fee flag turning on is enough to allow the fee row.
        val shouldDisplayFeeInRupees =
            AppUtils.isOrderConvenienceFeeMasterEnabled() || AppUtils.isOrderConvenienceFeeEnabled()
        val productAmount = ReturnOrderUtils.getOrderTotalAmount(cartEntry, quantity.element)
        val convenienceFee = ReturnOrderUtils.getConvenienceFee(cartEntry, quantity.element, true)
        // A fee of 0 or less yields "", which hides the fee row even when the flags are on; a
        // positive fee becomes a rupee-formatted string.
        val wholeAmount = if (convenienceFee > 0) PriceFormattingUtils.getRsSymbolFormattedString(convenienceFee)
            .toString()
        else ""
        // Keyed on Unit, the effect starts once per entry into composition and is not restarted
        // when cartEntry changes.
        LaunchedEffect(Unit, block = {
            ProductBreakupEffect(cartEntry)
        })

        // Both the flag check and a positive fee are required.
        if (shouldDisplayFeeInRupees && wholeAmount.isNotEmpty()) {
            PaymentRowsConvenienceFee(
                wholeAmount,
                cartEntry.convenienceFee,
                viewModel,
                showFeeBreakup,
                cartEntry.orderTotalQuantity.toInt(),
                quantity.element
            )
        }
        // The total row is always shown, after any fee row, styled bold and as the total.
        PaymentRows(
            stringResource(id = R.string.product_total),
            productAmount!!,
            isBold = true,
            isTotal = true
        )

        // The button spans the width with 16dp side padding and calls onOkClick when tapped.
        ButtonView(
            false,
            stringResource(id = R.string.od_okay),
            modifier = Modifier
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            onButtonClicked = { onOkClick() }
        )
    }

}
