/*
 * Renders one of six composables chosen by the integer given at construction, casting the three
 * untyped arguments to the types that composable needs. The casts run during composition, so a
 * mismatched number and argument set fails with a ClassCastException when the lambda is first
 * composed.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.vallelia.ajio.myaccount.order.compose.composable.main.OrderPaymentDetails
import com.vallelia.ajio.myaccount.order.compose.composable.main.UpdateOrderStatus
import com.vallelia.ajio.myaccount.order.compose.composable.main.UpdateOrderStatusSimplePopup
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.pdprefresh.compose.sortfilter.FilterReviewItemsBottomContent
import com.vallelia.ajio.pdprefresh.compose.sortfilter.SortFilterBottomBar
import com.vallelia.ajio.pdprefresh.models.CustomerReviewViewModel
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.services.data.Product.Product
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.LandscapistImage

class ComposeActionLambda(
    val instanceof: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?
){

    @Composable
    operator fun invoke(){
         // Any value other than 0 through 4 falls to the image branch instead of failing.
         when(instanceof){
            0 -> UpdateOrderStatus(
                arg1 as (() -> Unit),
                arg2 as ((String) -> Unit),
                arg3 as NewOrderDetailsViewModel
            )

             1 -> UpdateOrderStatusSimplePopup(
                arg1 as (() -> Unit),
                arg2 as (() -> Unit),
                arg3 as String
             )

             // The argument order differs from storage order here: arg3 is passed second and arg2
             // third.
             2 -> OrderPaymentDetails(
                arg1 as CartOrder,
                arg3 as NewOrderDetailsViewModel,
                arg2 as Product
             )

             // Here arg2 is the first parameter and arg1 the second.
             3 -> FilterReviewItemsBottomContent(
                 arg2 as CustomerReviewViewModel,
                 arg1 as (() -> Unit),
                 arg3 as (() -> Unit)
             )

             // arg3 is cast with a star projection, so a MutableState of any type is accepted.
             4 -> SortFilterBottomBar(
                 arg1 as (() -> Unit),
                 arg2 as (() -> Unit),
                 arg3 as MutableState<*>
             )
             else -> LandscapistImage(
                 arg1 as ImageOptions,
                 arg2 as Modifier,
                 arg3 as Painter
             )
         }
    }
}
