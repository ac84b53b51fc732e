/*
 * Finds where the internal wallet rows sit in a payment list and emits one InternalWalletViewInfo.
 * It carries the first and last positions plus a newly built list of wallet rows. The positions
 * come from a single scan of items. The rows come from InternalWalletUtil.updateInternalWallets,
 * which fills an empty list from the instruments and the enabled flag.
 */
package unnamed

import com.vallelia.ajio.payment.utils.InternalWalletUtil
import com.vallelia.ajio.payment.view.InternalWalletViewInfo
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import kotlinx.coroutines.flow.FlowCollector

class InternalWalletViewInfoCollector(private val items: List<RvData>, private val instruments: PaymentInstruments?, private val isEnabled: Boolean) {

    suspend fun collect(collector: FlowCollector<InternalWalletViewInfo?>) {
        var internalWalletViewPos = -1
        var lastInternalWalletViewPos = -1
        var EMIPos = -1
        // Finds the first and last internal wallet rows and the last row of type 1
        for ((index, item) in items.withIndex()) {
            if (InternalWalletUtil.internalWalletViewTypes.contains(item.type)) {
                if (internalWalletViewPos == -1) {
                    internalWalletViewPos = index
                } else {
                    lastInternalWalletViewPos = index
                }
            } else if (item.type == 1) {
                EMIPos = index
            }
        }
        // With no wallet rows, the insert point is just after the last type-1 row, or 0 if there
        // is none; for example, type-1 rows at 2 and 5 give 6.
        if (internalWalletViewPos == -1) {
            internalWalletViewPos = EMIPos + 1
        }
        // With at most one wallet row, last equals first; for example, a single wallet row at
        // index 3 gives 3 and 3.
        if (lastInternalWalletViewPos == -1) {
            lastInternalWalletViewPos = internalWalletViewPos
        }
        val internalViews = ArrayList<RvData>()
        // The list starts empty, so the emitted rows hold only what the util adds.
        InternalWalletUtil.updateInternalWallets(internalViews, instruments, isEnabled)
        collector.emit(InternalWalletViewInfo(internalWalletViewPos, lastInternalWalletViewPos, internalViews))
    }
}
