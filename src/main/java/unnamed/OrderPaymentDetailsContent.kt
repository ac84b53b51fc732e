/*
 * Draws an order's payment summary in Compose: a header row with a download-invoice link and, when
 * cartOrder is non-null, rows for bag total, savings, fees, bank offer, order total and the
 * payment modes used. Every amount and every show-or-hide decision comes from
 * NewOrderDetailsViewModel, and this class chooses labels, colours and the order of rows. Content
 * is an extension on BoxWithConstraintsScope, so it can only be called inside a
 * BoxWithConstraints. While composing, it also writes to the view model: it clears the
 * used-payment-mode record and then adds the wallet and points entries as those rows are drawn.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_dark_grey
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.bonanza.ui.theme.color_perilous_50_alpha
import com.vallelia.ajio.bonanza.ui.theme.color_sale_discount
import com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRows
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.myaccount.order.giftWIthPurchase.GwpUtils
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils

/**
 * With a null cartOrder only the header row is drawn; product is used only for its code, which
 * keys the gift-with-purchase lookup.
 */
class OrderPaymentDetailsContent(
    val viewModel: NewOrderDetailsViewModel,
    val cartOrder: CartOrder?,
    val product: Product?,

    ) {

    /**
     * No value here is wrapped in remember, so every view model getter runs again on each
     * recomposition.
     */
    @Composable
    fun BoxWithConstraintsScope.Content() {
        Column(
            modifier =  Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            val context = LocalContext.current
            // Read before the branch so both disabled-link click handlers can toast it; it may be
            // null and is passed to showToast unchanged.
            val message: String? = viewModel.getDownloadInvoiceDisabledMessage(context)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = R.string.order_payment_details),
                    modifier = Modifier.semantics(mergeDescendants = false) { heading() },
                    color = color_nero,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts
                )
                // An available invoice gets a link that calls downloadInvoice; otherwise the label
                // still shows, but tapping it only toasts the reason it is disabled.
                if (viewModel.isDownloadInvoiceAvailable(cartOrder)) {
                    Text(
                        text =  stringResource(R.string.download_invoice_txt),
                        color = color_perilous,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .clickable(onClick = { viewModel.downloadInvoice() }),
                        fontWeight = FontWeight.Bold,
                        fontFamily = muliFonts
                    )
                } else {
                    // The Row and its Text both carry the same toast click, so a tap on the
                    // padding or on the text shows the message.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier =  Modifier
                            .padding(vertical = 4.dp)
                            .clickable { viewModel.showToast(message) },
                    ) {
                        // Full-strength colour when AppUtils reports TalkBack enabled, and the 50
                        // percent alpha variant otherwise.
                        val color: Color =
                            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) color_perilous else color_perilous_50_alpha

                        Text(
                            text = stringResource(R.string.download_invoice_txt),
                            modifier = Modifier.clickable { viewModel.showToast(message) },
                            color = color,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }

            }

            cartOrder?.let {
                // With a null product the lookup key is null; the label reads as including
                // freebies only when the GWP flag is set on that entry.
                val entries = viewModel.getGiftEntriesState().value
                val title = if (GwpUtils.checkIfGWPFlagEnabled(entries[product?.code])) stringResource(R.string.incl_freebies)
                    else stringResource(R.string.order_amount)

                PaymentRows(
                    title, viewModel.getBagTotal(it), color_nero
                )
                // Zero or negative savings add no row, so the row appears only for a strictly
                // positive totalBagSaving.
                if (it.totalBagSaving > 0) {
                    val totalBagSaving = PriceFormattingUtils.getNegativeRsSymbolFormattedString(
                        it.totalBagSaving
                    )

                    PaymentRows(
                        stringResource(R.string.order_savings),
                        totalBagSaving, color_sale_discount
                    )
                }

                if (viewModel.shouldShowCouponsSavings(it)) {
                    PaymentRows(
                        stringResource(R.string.coupon_savings),
                        viewModel.getTotalCouponsSavings(it),
                        color_sale_discount
                    )
                }

                // The non-null assertion relies on shouldShowPromoSavings returning true only when
                // a promotional total exists; otherwise it throws during composition.
                if (viewModel.shouldShowPromoSavings(it)) {
                    PaymentRows(
                        stringResource(R.string.promo_savings),
                        viewModel.getTotalPromotionalSavings(it)!!,
                        color_sale_discount
                    )
                }


                // A null or empty fee string routes to the plain row below, even when the
                // convenience-fee master switch is on.
                val convenienceFree = viewModel.getOrderConvenienceFee(it)

                // The dedicated convenience-fee row needs both the master switch and a non-empty
                // fee string.
                if (AppUtils.isOrderConvenienceFeeMasterEnabled() && !convenienceFree.isNullOrEmpty()) {

                    val convenience = it.convenienceFee

                    com.vallelia.ajio.myaccount.order.compose.composable.main.PaymentRowsConvenienceFee(
                        convenienceFree,
                        convenience,
                        viewModel,
                        true,
                        1,
                        1
                    )
                } else {
                    // With the switch on but no fee string, the row gets the hard-coded English
                    // label "Convenience Fee" and the delivery cost. With the switch off, it uses
                    // the localized delivery-charges label. The value turns discount-coloured when
                    // it matches the localized free string, ignoring case, and getDeliveryCost is
                    // called twice for this.
                    PaymentRows(
                        if (AppUtils.isOrderConvenienceFeeMasterEnabled()) "Convenience Fee" else stringResource(
                            R.string.delivery_charges
                        ),
                        viewModel.getDeliveryCost(it),
                        if (viewModel.getDeliveryCost(it)
                                .equals(UiUtils.getString(R.string.free), ignoreCase = true)
                        ) color_sale_discount else color_nero
                    )
                }

                val isPostpaidOrder: Boolean = viewModel.isPostpaidOrder(it)
                val shouldShowBankOffer: Boolean = viewModel.shouldShowBankOffer(it)
                // Amount payable and bank discount rows appear only for a non-postpaid order that
                // has a bank offer; postpaid orders skip both.
                if (!isPostpaidOrder && shouldShowBankOffer) {
                    PaymentRows(
                        stringResource(R.string.amount_payable_txt),
                        viewModel.getTotalAmount(it),
                        color_nero, false, false, color_nero
                    )
                    if (shouldShowBankOffer) {
                        PaymentRows(
                            stringResource(R.string.bank_discount),
                            viewModel.getBankOffer(it), color_sale_discount
                        )
                    }
                }

                // Always drawn, bold and highlighted, and it uses the after-bank-discount amount
                // even when no bank offer row was shown.
                PaymentRows(
                    stringResource(R.string.order_total),
                    viewModel.getTotalAmountAfterBankDiscount(it),
                    color_nero, true,
                    true, color_nero, highlighted = true
                )
                // Separates the totals from the payment-mode section that follows.
                Divider(
                    modifier = Modifier.padding(
                        top = 12.dp,
                        bottom = 16.dp
                    ), color = color_dark_grey, thickness = 0.5.dp
                )
                Text(
                    text =  stringResource(id = R.string.payment_mode),
                    modifier = Modifier.padding(bottom = 10.dp),
                    color = color_dark_grey,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = muliFonts
                )
                // Cleared before any mode is added, so each recomposition rebuilds the record from
                // scratch instead of appending repeats of the same modes.
                viewModel.clearUsedPaymentModes()
                if (viewModel.shouldShowAjioWallet(it)) {
                    PaymentRows(
                        stringResource(R.string.ajio_wallet),
                        viewModel.getAjioWallet(it), color_dark_grey,
                        iconRes = R.drawable.ic_ajio_cash,
                        iconDescription = stringResource(R.string.acc_icon_ajio_cash_icon)

                    )
                    // Records the same localized wallet label that the row displays.
                    viewModel.addUsedPaymentMode(UiUtils.getString(R.string.ajio_wallet))
                }
                // The triple holds the show flag, the title and the value. A null triple or null
                // flag, title or value throws here. The getter is called three times per composition.
                if (viewModel.getTaaraOrR1PointsWithRs(it)!!.first!!) {
                    PaymentRows(
                        viewModel.getTaaraOrR1PointsWithRs(it)!!.second!!, viewModel.getTaaraOrR1PointsWithRs(it)!!.third!!,
                        color_dark_grey
                    )
                    // Recorded under the r1_points label, even though the row title comes from the
                    // triple and may differ.
                    viewModel.addUsedPaymentMode(UiUtils.getString(R.string.r1_points))
                }
                // Prepaid orders show the paid amount under this label and skip the row when the
                // label is empty; postpaid orders always show it under the COD label instead.
                val paidModeVia = viewModel.getBalancedPaidModeVia(it)
                val amount = viewModel.getTotalAmountPaid(it)
                if (!isPostpaidOrder) {
                    if (paidModeVia.isNotEmpty()) {
                        PaymentRows(paidModeVia, amount, titleBold = false, valueBold = false)
                    }
                } else {
                    PaymentRows(
                        stringResource(R.string.cod), amount,
                        titleBold = false, valueBold = false
                    )
                }
            }
        }
    }
}
