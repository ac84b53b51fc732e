package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.nero
import com.vallelia.ajio.bonanza.ui.theme.perilous
import com.vallelia.ajio.home.AjioHomeActivity
import com.vallelia.ajio.myaccount.order.compose.composable.utils.SpacerView
import com.vallelia.ajio.myaccount.order.compose.fragment.OrderSummaryFragment
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.services.data.ratings.RatingsModel
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.view.BaseActivity

// Opens the ratings bottom sheet on the order summary fragment when an edit of the rating is requested.
@Composable
fun EditRatingFeedbackClicked(viewModel: NewOrderDetailsViewModel, product: Product?, item: SelectedOrderItem?) {
    val activity = LocalContext.current as? Activity
    // This block runs on every recomposition while the flag stays true, so the request is consumed
    // before the sheet is opened.
    if (viewModel.viewRatingBottomSheet.value) {
        viewModel.showEditRatingView(false)
        if (activity is BaseActivity) {
            val parentFragment: Fragment? = (activity as AjioHomeActivity).parentFragment
            val childFragmentManager: FragmentManager? = parentFragment?.childFragmentManager
            val fragment: Fragment? = childFragmentManager?.findFragmentByTag("OrderSummaryFragment")
            // The rating passed in is looked up from the selected item, so a null item still
            // builds a model.
            val model: RatingsModel = createRatingModel(viewModel, product, viewModel.getProductRating(item), item)
            (fragment as OrderSummaryFragment).openRatingsBottomSheet(model)
        }
    }
}

@Composable
fun FindInvoice(viewModel: NewOrderDetailsViewModel) {
    // The sample invoice image stays on screen as long as this state is true; its callback sends
    // InvoiceClicked with no payload.
    if (viewModel.findInvoiceClickState.value) {
        invoiceDemoImage() {
            viewModel.onActionHandler(InvoiceClicked(null))
        }
    }
}

@ExperimentalComposeUiApi
@Composable
fun MarkAsDeliveredPopup(viewModel: NewOrderDetailsViewModel){
    val markAsDeliverPopVal = viewModel.alreadyReceivedLinkClickedMap.value
    // Only an entry keyed by true triggers a popup, and that same true key is used for the lookup
    // below, so signal may be null when the stored value is null.
    val markAsDeliveredKey = markAsDeliverPopVal.containsKey(true)
    if (markAsDeliveredKey){
        val signal = markAsDeliverPopVal[markAsDeliveredKey]
        // The flag picks between the full status-update dialog and a simpler popup that leads to
        // return info; both dismiss through the same action.
        if (UiUtils.getMarkAsDeliveredPopFlag()) {
            UpdateOrderStatus(
                onDismiss = {
                    viewModel.onActionHandler(DismissMarkAsDeliverAlertDialog())
                },
                onActionHandler = {
                    viewModel.onActionHandler(UpdateOrderStatusRequestClicked(signal))
                },
                viewModel = viewModel
            )
        } else {
            UpdateOrderStatusSimplePopup (
                onDismiss = {
                    viewModel.onActionHandler(DismissMarkAsDeliverAlertDialog())
                },
                onActionHandler = {
                    viewModel.onActionHandler(InitiateReturnClicked(viewModel.returnInfoUrl))
                    },
                returnInfoUrl = viewModel.returnInfoUrl
            )
        }
    }
}

@Composable
fun MultiQuantityView(itemProductName: String?, quantity: Int, isReturnEnabled: Boolean, returnIds: String?, expanded: Boolean = false) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = Color.White)
        .padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A null product name is shown as empty text, which keeps the row height.
        Text(text = itemProductName ?: "", modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp), color = nero, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts)
        // Both children use a non-filling weight of 1, so each can take up to half the width but
        // shrinks to its content.
        Row(modifier= Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Quantity: $quantity", modifier = Modifier
                .weight(1f,false)
                .fillMaxWidth()
                .padding(bottom = 8.dp), color = nero, fontSize = 12.sp, fontFamily = muliFonts, textAlign = TextAlign.Start)
            Row(modifier = Modifier
               .weight(1f,false)
               .fillMaxWidth()
               .padding(bottom = 8.dp),
               horizontalArrangement = Arrangement.End,
               verticalAlignment = Alignment.CenterVertically) {
               // The label and arrow only reflect expanded; this view never changes it itself.
               Text(text = if(expanded) "Hide order status" else "See tracking details", modifier = Modifier
                   .padding(end = 4.dp),color = perilous, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = muliFonts, textAlign = TextAlign.End)
                androidx.compose.foundation.Image(painter = painterResource(id = if(expanded) R.drawable.arrow_up else R.drawable.arrow_down), contentDescription = UiUtils.getString(if(expanded) R.string.acc_up_arrow_icon else R.string.acc_down_arrow_icon), modifier = Modifier.size(12.dp))
            }
        }
        // A return ID is shown only when returns are enabled and the IDs are present.
        if (isReturnEnabled && returnIds != null) {
            Text(text = "Return ID: " + returnIds, color = nero, fontSize = 12.sp, fontWeight = FontWeight.Normal)

        }
        SpacerView(height = 2.dp)
    }
}
