package com.vallelia.ajio.payment.utils

import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.payment.data.PaymentInstanceData
import com.vallelia.ajio.payment.view.InternalWalletViewInfo
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.view.RvDataRows
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceValidation
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.services.response.InternalWalletsInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.InternalWalletViewInfoCollector
import java.util.Locale

/**
 * The internal wallets (AJIO cash, Reliance One points, gift card ...) of the payment page: which
 * ones the order may use, their rows in the payment list, what each one pays and how analytics
 * names them.
 */
object InternalWalletUtil {

    private const val TYPE_VERIFY = 28
    private const val TYPE_LOADING = 29
    private const val TYPE_PAY_NOW = 30
    private const val TYPE_SUCCESS = 31
    private const val TYPE_FAILURE = 32
    private const val TYPE_ZERO_BALANCE = 33

    /** The row types of the payment list that show an internal wallet. */
    @JvmField
    val internalWalletViewTypes: List<Int> =
        listOf(TYPE_VERIFY, TYPE_LOADING, TYPE_PAY_NOW, TYPE_SUCCESS, TYPE_FAILURE, TYPE_ZERO_BALANCE)

    /** Codes of the internal wallets that came back usable (with a balance) for this order. */
    @JvmField
    val enabledInternalWalletList: ArrayList<String> = ArrayList()

    /** Codes of the wallets whose load event was already sent on this payment page. */
    @JvmField
    val walletLoadGATrack: HashSet<String> = HashSet()

    /** The internal wallets the payment instruments offer (the INTERNAL_WALLET kind). */
    private fun offeredWallets(paymentInstruments: PaymentInstruments?): List<PaymentInstrumentInfo> {
        val type = PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, paymentInstruments)
        return type?.paymentInstrumentsInfo.orEmpty()
    }

    private fun offeredCodes(paymentInstruments: PaymentInstruments?, tenantResponse: TenantResponse?): Set<String> {
        val codes = HashSet<String>()
        offeredWallets(paymentInstruments).mapNotNullTo(codes) { it.code }
        tenantResponse?.internalWallets?.mapNotNullTo(codes) { it.code }
        return codes
    }

    /**
     * Keeps in the answer (the wallets fetched, or the wallets of a price check) only the wallets
     * the order offers; with the fetched wallets, the usable ones become the enabled list. When
     * the order names no wallet, nothing is taken out.
     */
    @JvmStatic
    fun filterWallet(
        callback: DataCallback<*>,
        paymentInstruments: PaymentInstruments?,
        tenantResponse: TenantResponse?
    ) {
        val offered = offeredCodes(paymentInstruments, tenantResponse)
        when (val data = callback.data) {
            is InternalWalletsInfo -> {
                val wallets = data.internalWallets
                if (wallets != null && offered.isNotEmpty()) {
                    data.internalWallets = wallets.filterTo(ArrayList()) { it.code in offered }
                }
                enabledInternalWalletList.clear()
                data.internalWallets?.forEach {
                    val code = it.code
                    if (code != null && (it.amount > 0f || it.availableAmount > 0f)) {
                        enabledInternalWalletList.add(code)
                    }
                }
            }
            is PriceValidation -> {
                val splitUp = data.priceSplitup
                val wallets = splitUp?.internalWallets
                if (splitUp != null && wallets != null && offered.isNotEmpty()) {
                    splitUp.internalWallets = wallets.filter { it?.code in offered }
                }
            }
        }
    }

    /**
     * What the wallet pays of the order: with more than one wallet selected, the amount the
     * engine allows it beside the others.
     */
    @JvmStatic
    fun getInternalWalletUsableAmount(
        wallet: PaymentInstrumentInfo?,
        internalWalletSelectedViews: HashSet<String>?
    ): Float {
        if (wallet == null) return 0f
        return if ((internalWalletSelectedViews?.size ?: 0) > 1) {
            wallet.multipleWalletEnabledAmount
        } else {
            wallet.amount
        }
    }

    /** The wallet code as analytics keys it, e.g. "ajio_cash_wallet". */
    @JvmStatic
    fun getWalletCodeForGA(code: String?): String = code.orEmpty().lowercase(Locale.ROOT)

    /** The wallet code as analytics labels it, e.g. "Ajio Cash Wallet". */
    @JvmStatic
    fun getWalletNameForGA(code: String?): String =
        code.orEmpty().split('_').filter { it.isNotEmpty() }.joinToString(" ") { word ->
            word.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase(Locale.ROOT) }
        }

    /** The row of one wallet: loading while the wallets are still asked for, else its balance. */
    private fun walletRow(info: PaymentInstrumentInfo, isEnabled: Boolean): RvData {
        val holder = InternalWalletDataHolder(info, !isEnabled, info.zeroViewTitle, info.zeroViewInfo)
        val type = when {
            PaymentInstanceData.walletRequestNeeded -> TYPE_LOADING
            info.amount <= 0f && info.availableAmount <= 0f -> TYPE_ZERO_BALANCE
            else -> TYPE_SUCCESS
        }
        return RvData(holder, type)
    }

    /** Fills internalViews with a row for each internal wallet the instruments offer. */
    @JvmStatic
    fun updateInternalWallets(
        internalViews: ArrayList<RvData>,
        paymentInstruments: PaymentInstruments?,
        isEnabled: Boolean
    ) {
        offeredWallets(paymentInstruments).forEach { internalViews.add(walletRow(it, isEnabled)) }
    }

    /** Where the wallet rows stand in the list and the rows that now replace them. */
    @JvmStatic
    fun getInternalWalletViewInfo(
        list: List<RvData>,
        paymentInstruments: PaymentInstruments?,
        isEnabled: Boolean
    ): Flow<InternalWalletViewInfo?> = flow {
        InternalWalletViewInfoCollector(list, paymentInstruments, isEnabled).collect(this)
    }.flowOn(Dispatchers.Default)

    /**
     * Adds the rows of the internal wallets to the payment list, noting each offered wallet in
     * internalWalletsAvailable and marking the selected ones. With the gift card shown in its own
     * rows, its redemption wallet is left out here.
     */
    @JvmStatic
    fun addInternalWalletsFromInstruments(
        rvDataArrayList: ArrayList<RvData>,
        paymentInstruments: PaymentInstruments?,
        internalWalletSelectedViews: HashSet<String>,
        internalWalletsAvailable: HashSet<String>,
        isGiftCardSPCEnabled: Boolean
    ) {
        for (info in offeredWallets(paymentInstruments)) {
            val code = info.code ?: continue
            if (isGiftCardSPCEnabled && code == ConstantUtils.TYPE_AJIO_GIFT_REDEMPTION) continue
            internalWalletsAvailable.add(code)
            info.selected = code in internalWalletSelectedViews
            rvDataArrayList.add(walletRow(info, true))
        }
    }

    /** The positions of the wallet rows in the adapter's list. */
    private fun walletRowPositions(adapter: RvDataRows): List<Int> =
        adapter.dataSet.indices.filter { adapter.dataSet[it].type in internalWalletViewTypes && adapter.dataSet[it].type != TYPE_PAY_NOW }

    private fun holderAt(adapter: RvDataRows, position: Int): InternalWalletDataHolder? =
        adapter.dataSet.getOrNull(position)?.firstArg as? InternalWalletDataHolder

    /** Every wallet row becomes usable again, the selected ones marked. */
    @JvmStatic
    fun <A> enableInternalWalletUI(adapter: A, internalWalletSelectedViews: HashSet<String>) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        for (position in walletRowPositions(adapter)) {
            val holder = holderAt(adapter, position) ?: continue
            holder.isDisable = false
            holder.paymentInstrumentInfo?.let { it.selected = it.code in internalWalletSelectedViews }
            adapter.notifyItemChanged(position)
        }
    }

    /** The row of the wallet with the code given shows that its balance could not be had. */
    @JvmStatic
    fun <A> updateInternalWalletWithError(adapter: A, walletCode: String) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        for (position in walletRowPositions(adapter)) {
            val holder = holderAt(adapter, position) ?: continue
            if (holder.paymentInstrumentInfo?.code == walletCode) {
                adapter.dataSet[position] = RvData(holder, TYPE_FAILURE)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * When the wallets pay the whole order (nothing left to pay), a pay-now button follows the
     * last wallet row; otherwise that button goes.
     */
    @JvmStatic
    fun <A> checkInternalWalletPayNowBtn(adapter: A, netPayable: Float) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        val payNowPosition = adapter.dataSet.indexOfFirst { it.type == TYPE_PAY_NOW }
        if (netPayable <= 0f) {
            val last = walletRowPositions(adapter).lastOrNull() ?: return
            if (payNowPosition == -1) {
                adapter.dataSet.add(last + 1, RvData("", TYPE_PAY_NOW))
                adapter.notifyItemInserted(last + 1)
            }
        } else if (payNowPosition != -1) {
            adapter.dataSet.removeAt(payNowPosition)
            adapter.notifyItemRemoved(payNowPosition)
        }
    }

    /** The wallet rows between the positions the info names are replaced by its rows. */
    @JvmStatic
    fun <A> updateInternalWallet(adapter: A, internalWalletViewInfo: InternalWalletViewInfo?) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        val info = internalWalletViewInfo ?: return
        if (info.firstPosition < 0 || info.lastPosition < info.firstPosition || info.lastPosition >= adapter.dataSet.size) return
        for (position in info.lastPosition downTo info.firstPosition) {
            adapter.dataSet.removeAt(position)
        }
        adapter.dataSet.addAll(info.firstPosition, info.views)
        adapter.notifyDataSetChanged()
    }

    /** The row of this one wallet shows its new balance. */
    @JvmStatic
    fun <A> updateSingleInternalWallet(adapter: A, paymentInstrumentInfo: PaymentInstrumentInfo?) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        val info = paymentInstrumentInfo ?: return
        for (position in walletRowPositions(adapter)) {
            val holder = holderAt(adapter, position) ?: continue
            if (holder.paymentInstrumentInfo?.code == info.code) {
                adapter.dataSet[position] = walletRow(info, !holder.isDisable)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /** The wallet row at the position shows its loading state while its balance is asked for. */
    @JvmStatic
    fun <A> updateWalletWithLoading(adapter: A, position: Int) where A : RecyclerView.Adapter<*>, A : RvDataRows {
        val holder = holderAt(adapter, position) ?: return
        adapter.dataSet[position] = RvData(holder, TYPE_LOADING)
        adapter.notifyItemChanged(position)
    }
}
