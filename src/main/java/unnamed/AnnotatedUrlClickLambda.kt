/*
 * Click handler for annotated text: when the tapped character offset falls inside a "URL"
 * annotation, it records a click analytics event and sets the view model's return-policy-clicked
 * state to true; any other tap does nothing.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.services.data.Order.SelectedOrderItem

public class AnnotatedUrlClickLambda(
  private val annotatedText: AnnotatedString,
  private val viewModel: NewOrderDetailsViewModel,
  private val selectedOrderItem: SelectedOrderItem,
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    annotatedText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
      viewModel.clickAnalytics(viewModel.cartOrderMutableState.value, 9, selectedOrderItem)
      viewModel.returnPolicyClickedState(true)
    }
  }
}
