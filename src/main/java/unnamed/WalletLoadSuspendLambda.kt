/*
 * Collects the internal wallet view info flow, built from the list, instruments and
 * wallet-transaction flag, with an InternalWalletInfoCollector bound to the view model.
 */
package unnamed

import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.viewmodel.CheckOutViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class WalletLoadSuspendLambda(private val list:ArrayList<Any?>,private val instruments:PaymentInstruments,private val walletTxn:Boolean,private val viewModel:CheckOutViewModel): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val flow = InternalWalletUtil.getInternalWalletViewInfo(list, instruments, walletTxn)
    // catch comes before collect, so failures from upstream go to InternalWalletErrorHandler.
    // Exceptions thrown inside the collector itself are not caught here.
    flow.catch(InternalWalletErrorHandler(viewModel)).collect(InternalWalletInfoCollector(viewModel))
  }
}
