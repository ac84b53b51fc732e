/*
 * Applies the AjioCash response to the IMPS account details screen. If the callback passes
 * AppUtils' check and the fragment's view is still alive, it stops the loader. Status 0 walks the
 * money entries and, for the transferable type, chooses which amount rows show and whether fields
 * are enabled. Status 1 shows an error toast.
 */
package unnamed

import com.vallelia.ajio.R
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.errorhandling.ErrorMessageDisplayHandler
import com.vallelia.ajio.myaccount.order.imps.ImpsAccountDetailsFragment
import com.vallelia.ajio.services.data.Order.AjioCash
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.UiUtils
import android.view.View

class ImpsAccountCallbackLambda(private val fragment: ImpsAccountDetailsFragment): Function1<DataCallback<AjioCash>?, Unit> {
  override fun invoke(dataCallback: DataCallback<AjioCash>?) {
    if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
      // When the view is destroyed or the fragment removed, everything is skipped, so no view is
      // touched after teardown.
      if (!fragment.isViewDestroyed && !fragment.isFragmentRemoved) {
        fragment.ajioLoaderView?.stopLoader()
        if (dataCallback != null) {
          if (dataCallback.status == 0) {
            val ajioCashModel = dataCallback.data
            if (ajioCashModel != null) {
              // The loop does not stop at the first match, so with several RCS_TRANSFERABLE
              // entries the last one decides availableCash and the visible rows.
              for (money in ajioCashModel.money) {
                if (money != null && money.moneyType.equals("RCS_TRANSFERABLE", ignoreCase = true)) {
                  // -1 means no IMPS amount is set
                  if (fragment.impsAmount == -1.0F) {
                    fragment.tvTransferableCash?.visibility = View.GONE
                    fragment.transferableCashLayout?.visibility = View.GONE
                  } else {
                    // availableCash is set only when an IMPS amount exists. With -1, it keeps
                    // whatever value it had.
                    fragment.availableCash = money.amount
                    var amountImpsAmount: String
                    var finalAmtRefund: android.text.Spannable
                    // Available cash below the IMPS amount (for example 300 against 500) shows
                    // both figures and passes false to enableDisableFields.
                    if (fragment.availableCash < fragment.impsAmount) {
                      fragment.tvImpsAmount?.visibility = View.GONE
                      fragment.transferableCashLayout?.visibility = View.VISIBLE

                      amountImpsAmount = PriceFormattingUtils.getRsSymbolFormattedString2(fragment.impsAmount)
                      finalAmtRefund = fragment.setTransferableAmount(amountImpsAmount, fragment.getString(R.string.transferable_cash), -1)
                      fragment.tvTransferableCash?.text = finalAmtRefund

                      amountImpsAmount = PriceFormattingUtils.getRsSymbolFormattedString2(fragment.availableCash)
                      // The available figure gets color_f55536, while the IMPS figure above passes
                      // -1 as its color.
                      finalAmtRefund = fragment.setTransferableAmount(amountImpsAmount, fragment.getString(R.string.ajio_cash_available), UiUtils.getColor(R.color.color_f55536))
                      fragment.tvAjioCashAvailable?.text = finalAmtRefund

                      fragment.enableDisableFields(false, 0.5F)
                    } else {
                      // When available cash is equal or greater, for example 500 against 500, only
                      // the IMPS amount row shows and enableDisableFields gets true and 1.0.
                      fragment.transferableCashLayout?.visibility = View.GONE
                      fragment.tvImpsAmount?.visibility = View.VISIBLE

                      amountImpsAmount = PriceFormattingUtils.getRsSymbolFormattedString2(fragment.impsAmount)
                      finalAmtRefund = fragment.setTransferableAmount(amountImpsAmount, fragment.getString(R.string.imps_amount), -1)
                      fragment.tvImpsAmount?.text = finalAmtRefund

                      fragment.enableDisableFields(true, 1.0F)
                    }
                  }
                }
              }
            }
          } else if (dataCallback.status == 1) {
            ErrorMessageDisplayHandler.showErrorToast()
          }
        }
      }
    }
  }
}
