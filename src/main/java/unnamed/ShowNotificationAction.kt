/*
 * Shows a notification only while the view model's notifValidations flag is set, clearing it first
 * so repeated calls do nothing until something sets it again.
 */
package unnamed

import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment
import com.vallelia.ajio.utility.UiUtils

internal class ShowNotificationAction(
    private val newProductDetailsFragment: NewProductDetailsFragment) : (String) -> Unit {
  override fun invoke(messageTitle: String) {
    if (newProductDetailsFragment.getProductViewModel().notifValidations) {
      newProductDetailsFragment.getProductViewModel().notifValidations = false
      val message: String =
          UiUtils.getString(com.vallelia.ajio.R.string.acc_alert_message, messageTitle)
      newProductDetailsFragment.showNotification(messageTitle, message)
    }
  }
}
