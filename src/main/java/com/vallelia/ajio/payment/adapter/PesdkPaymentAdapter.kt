/*
 * Drives the payment screen's RecyclerView. Each RvData row in dataSet carries an integer type
 * code: getItemViewType returns it, onCreateViewHolder uses it to pick a holder class and layout,
 * and onBindViewHolder uses it to fill that holder. Creation picks the luxe or regular layout
 * through LuxeUtil.isAfterCartLuxEnabled() and passes the shared listener, paymentInfoProvider,
 * view model and lifecycle owner to the holders that take them. Binding reads row content from
 * RvData.data or RvData.firstArg, or looks up instrument groups in the PaymentInstruments held in
 * data through PaymentUtil.getInstrumentType. The adapter also keeps two pieces of UPI state
 * across binds: where the UPI row was last bound and whether its manual-entry error is shown.
 */
package com.vallelia.ajio.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.OnCheckoutClickListener
import com.vallelia.ajio.payment.listener.PaymentInfoProvider
import com.vallelia.ajio.payment.utils.ConstantUtils
import com.vallelia.ajio.payment.utils.PaymentUtil
import com.vallelia.ajio.payment.view.RvData
import com.vallelia.ajio.payment.view.RvDataRows
import com.vallelia.ajio.payment.viewholder.BasePaymentViewHolder
import com.vallelia.ajio.payment.viewholder.BottomMessageViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentDividerViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentEarningViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentOptionViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentShippingViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentSpaceViewHolder
import com.vallelia.ajio.payment.viewholder.PaymentTCViewHolder
import com.vallelia.ajio.payment.viewholder.PeSdkOfferViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCODViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkCreditCardViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkEMIViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkInternalGiftRedemptionSuccess
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletFailureVH
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletLoadingVH
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletPayNowBtn
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletSuccessVH
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletVerifyVH
import com.vallelia.ajio.payment.viewholder.PesdkInternalWalletZeroBalanceVH
import com.vallelia.ajio.payment.viewholder.PesdkNetBankingViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkPaymentWalletViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkPreferredUPIPaymentModeVH
import com.vallelia.ajio.payment.viewholder.PesdkPreferredUPIPaymentViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkTitleViewHolder
import com.vallelia.ajio.payment.viewholder.PesdkUPIViewHolder
import com.vallelia.ajio.payment.viewholder.TrustMarkerViewHolder
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.InternalWalletDataHolder
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.TenantResponse
import com.vallelia.ajio.utility.LuxeUtil

/**
 * RecyclerView adapter
 * Showing all payment view data
 */
open class PesdkPaymentAdapter(
    var paymentViewModel: PaymentViewModel?,
    var lifecycleOwner: LifecycleOwner?,
    override var dataSet: ArrayList<RvData>,
    var data: PaymentInstruments?,
    var listener: ClickListener?,
    private val paymentInfoProvider: PaymentInfoProvider,
    private val onCheckoutClickListener: OnCheckoutClickListener,
    private val context: Context?,
    var tenantResponse: TenantResponse?
) : RecyclerView.Adapter<BasePaymentViewHolder>(), RvDataRows {

    /**
     * Adapter position of the UPI row (type 12), written each time that row is bound; it stays -1
     * until the first such bind and is not reset here when the row leaves dataSet.
     */
    var upiPosition = -1
    /**
     * Handed to the UPI holder on every bind of type 12, so whatever value it holds is re-applied
     * whenever that row is rebound or recycled.
     */
    var isManualUpiErrorShown = false

    /**
     * Returns the row's type code from dataSet; a position at or past the end gives -1, which
     * matches no branch in onCreateViewHolder and so falls to the divider holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= dataSet.size) {
            -1 // error: wrong position
        } else dataSet[position].type
    }

    /**
     * Fills a holder by switching on the row type; this method and onCreateViewHolder key on the
     * same codes, so a code added in one must be handled in the other. Types with no branch here
     * (for example 5, 14, 26, 28 and 30) get no binding and show only their inflated layout.
     */
    override fun onBindViewHolder(viewHolder: BasePaymentViewHolder, position: Int) {
        // Positions at or past the end of dataSet are skipped, so the indexing below never reads
        // outside the list.
        if (position >= dataSet.size) {
            return
        }
        val rvData: RvData = dataSet[position]
        // With the bounds check above passed, this is the same value as rvData.type.
        val type = getItemViewType(position)
        when (type) {
            // Banners come from the instruments in data, not from the row. This is a hard cast, so
            // if the holder made for type 1 were not a PeSdkOfferViewHolder it would throw
            // ClassCastException.
            1 -> (viewHolder as PeSdkOfferViewHolder).setOfferData(data?.banners)
                .also {
                    // Runs after setOfferData returns, so the holder gets its position after its
                    // banners.
                    viewHolder.setPosition(position)
                }
            2 -> (viewHolder as PesdkTitleViewHolder).setTitleText(rvData.data)
            // Safe cast: if the holder is not a PaymentOptionViewHolder the row is left unbound
            // instead of throwing.
            3 -> (viewHolder as? PaymentOptionViewHolder)?.setTitleText(
                rvData.data
            )
            // Same safe-cast pattern: a holder of any other class skips the name text.
            6 -> (viewHolder as? PaymentShippingViewHolder)?.setNameText(
                rvData.data
            )
            7 -> {
                // Shows the earn value of the first entry in the internal-wallet instrument group;
                // a missing earn shows as 0.0f, and a null group or null or empty info list binds
                // nothing.
                val instrumentType =
                    PaymentUtil.getInstrumentType(ConstantUtils.INTERNAL_WALLET, data)
                // An empty list skips binding, so get(0) below is reached only when at least one
                // entry exists.
                if (instrumentType?.paymentInstrumentsInfo != null && instrumentType.paymentInstrumentsInfo?.isNotEmpty()!!) {
                    instrumentType.paymentInstrumentsInfo?.get(0)?.let {
                        (viewHolder as PaymentEarningViewHolder).setData(it.earn ?: 0.0f)
                    }
                }
            }
            8 -> {
                // Position is set on whatever holder arrived, before the class check, so it is
                // recorded even if the holder is not a card holder.
                viewHolder.setPosition(position)
                val cardsInstrument =
                    PaymentUtil.getInstrumentType(ConstantUtils.CARD, data)
                if (viewHolder is PesdkCreditCardViewHolder) {
                    // Two groups feed one holder: CARD for entering a new card and SAVED_CARD for
                    // stored cards, both looked up fresh from data on every bind.
                    val saveCardsInstrument =
                        PaymentUtil.getInstrumentType(ConstantUtils.SAVED_CARD, data)
                    viewHolder.apply {
                        // The card instrument is set and the view refreshed before setData
                        // receives the row and the saved-card group.
                        setInstrumentType(cardsInstrument)
                        refreshView()
                        setData(rvData, saveCardsInstrument)
                    }
                }
            }
            9 -> {
                val instrumentType =
                    PaymentUtil.getInstrumentType(ConstantUtils.NET_BANKING, data)
                // With no net-banking info list the holder gets neither its position nor any data
                // on this bind.
                if (instrumentType?.paymentInstrumentsInfo != null) {
                    viewHolder.setPosition(position)
                    if (viewHolder is PesdkNetBankingViewHolder) {
                        // The holder receives the info list and also the whole instrument group it
                        // came from.
                        viewHolder.setData(instrumentType.paymentInstrumentsInfo, instrumentType)
                        viewHolder.refreshView()
                    }
                }
            }
            11 -> {
                viewHolder.setPosition(position)
                // The wallet group may be null when data has no WALLET entry; it is passed to
                // setWalletData as is.
                val wallet = PaymentUtil.getInstrumentType(ConstantUtils.WALLET, data)
                if (viewHolder is PesdkPaymentWalletViewHolder) {
                    viewHolder.setWalletData(wallet)
                    viewHolder.refreshView()
                }
            }
            12 -> {
                // Recorded before the class check, so upiPosition follows the row at type 12
                // regardless of the holder's class.
                upiPosition = position
                viewHolder.setPosition(position)
                if (viewHolder is PesdkUPIViewHolder) {
                    val upi = PaymentUtil.getInstrumentType(ConstantUtils.UPI, data)
                    // UPI and SAVED_UPI are looked up separately and handed over together with the
                    // manual-error flag.
                    val saveUPI = PaymentUtil.getInstrumentType(ConstantUtils.SAVED_UPI, data)
                    viewHolder.setData(upi, saveUPI, isManualUpiErrorShown)
                    viewHolder.refreshView()
                }
            }
            13 -> {
                viewHolder.setPosition(position)
                if (viewHolder is PesdkCODViewHolder) {
                    // Cash-on-delivery details and the top-level message both come straight from
                    // data, and both are null when data is null.
                    viewHolder.setData(
                        data?.cashOnDeliveryInformation,
                        data?.message
                    )
                    viewHolder.refreshView()
                }
            }
            // Hard cast, like types 1, 2 and 16: a holder of another class here throws
            // ClassCastException.
            15 -> (viewHolder as TrustMarkerViewHolder).setTrustMarkerText(
                rvData.data
            )
            16 -> (viewHolder as BottomMessageViewHolder).setBottomMessage(
                rvData.data
            )
            29 -> {
                val firstArg = rvData.firstArg
                // Internal-wallet rows 29, 31, 32 and 33 carry their state in firstArg; when it is
                // not an InternalWalletDataHolder, or the holder is of another class, the row is
                // left unbound.
                if (viewHolder is PesdkInternalWalletLoadingVH && firstArg is InternalWalletDataHolder) {
                    viewHolder.setData(firstArg)
                }
            }
            31 -> {
                val firstArg = rvData.firstArg
                if (viewHolder is PesdkInternalWalletSuccessVH && firstArg is InternalWalletDataHolder) {
                    // Of the internal-wallet rows, only the success row also receives
                    // tenantResponse, which may be null.
                    viewHolder.setData(firstArg, tenantResponse)
                }
            }
            32 -> {
                val firstArg = rvData.firstArg
                if (viewHolder is PesdkInternalWalletFailureVH && firstArg is InternalWalletDataHolder) {
                    viewHolder.setData(firstArg)
                }
            }
            33 -> {
                val firstArg = rvData.firstArg
                if (viewHolder is PesdkInternalWalletZeroBalanceVH && firstArg is InternalWalletDataHolder) {
                    viewHolder.setData(firstArg)
                }
            }
            34 -> {
                // The gift-redemption row takes no row data; each bind calls setData with no
                // arguments and then refreshes the view.
                if (viewHolder is PesdkInternalGiftRedemptionSuccess) {
                    viewHolder.setData()
                    viewHolder.refreshView()
                }
            }
            35 -> {
                viewHolder.setPosition(position)
                if (viewHolder is PesdkPreferredUPIPaymentModeVH) {
                    // The preferred mode is computed from data and context at bind time, so after
                    // data changes it reflects the new data only once the row is rebound.
                    viewHolder.setData(PaymentUtil.getPreferredPaymentMode(data, context))
                    viewHolder.refreshView()
                }
            }

            36 -> {
                val instrumentType =
                    PaymentUtil.getInstrumentType(ConstantUtils.EMI, data)
                // EMI follows the net-banking pattern: with no info list there is no position and
                // no data on this bind.
                if (instrumentType?.paymentInstrumentsInfo != null) {
                    viewHolder.setPosition(position)
                    if (viewHolder is PesdkEMIViewHolder) {
                        viewHolder.setData(instrumentType.paymentInstrumentsInfo)
                        viewHolder.refreshView()
                    }
                }
            }
        }
    }

    /**
     * Maps each type code to a holder and layout, with -1 and any unlisted code falling to the
     * divider. Each branch reads LuxeUtil.isAfterCartLuxEnabled() at creation, so a recycled
     * holder keeps the layout chosen when it was made. Views are inflated with attachToRoot false
     * because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BasePaymentViewHolder {
        return when (viewType) {
            1 -> PeSdkOfferViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_offer
                    else
                        R.layout.pesdk_row_offer,
                    viewGroup, false)
                , listener
            )
            2 -> PesdkTitleViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_title
                    else
                        R.layout.pesdk_row_title,
                    viewGroup, false
                )
            )
            7 -> PaymentEarningViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.row_payment_earning, viewGroup, false), listener
            )
            // Card, net-banking, wallet, UPI and EMI holders receive the view model and lifecycle
            // owner besides the listener and paymentInfoProvider; both of the first two may be
            // null.
            8 -> PesdkCreditCardViewHolder(
                paymentViewModel,
                lifecycleOwner,
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_cards
                    else
                        R.layout.pesdk_row_cards,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider
            )
            9 -> PesdkNetBankingViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_netbanking
                    else
                        R.layout.pesdk_row_netbanking,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider,
                paymentViewModel,
                lifecycleOwner
            )
            11 -> PesdkPaymentWalletViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_payment_wallet
                    else
                        R.layout.pesdk_row_payment_wallet,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider,
                paymentViewModel,
                lifecycleOwner
            )
            12 -> PesdkUPIViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_payment_upi
                    else
                        R.layout.pesdk_row_payment_upi,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider,
                paymentViewModel,
                lifecycleOwner
            )
            // Cash on delivery is the only holder given onCheckoutClickListener.
            13 -> PesdkCODViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_payment_cod
                    else
                        R.layout.pesdk_row_payment_cod,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider,
                onCheckoutClickListener
            )
            // The terms row is created with the listener but has no bind branch, so its content is
            // whatever the layout and holder set up.
            14 -> PaymentTCViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_payment_tc
                    else
                        R.layout.pesdk_row_payment_tc,
                    viewGroup, false
                ), listener
            )
            // Types 5 and 26 share PaymentSpaceViewHolder and differ only in layout; neither is
            // bound.
            5 -> PaymentSpaceViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_space
                    else
                        R.layout.pesdk_row_space,
                    viewGroup, false
                )
            )
            26 -> PaymentSpaceViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_big_space
                    else
                        R.layout.pesdk_row_big_space,
                    viewGroup, false
                )
            )
            15 -> TrustMarkerViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_layout_trustmarker
                    else
                        R.layout.pesdk_layout_trustmarker,
                    viewGroup, false
                )
            )
            16 -> BottomMessageViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_layout_bottom_msg
                    else
                        R.layout.pesdk_layout_bottom_msg,
                    viewGroup, false
                )
            )
            // The verify and pay-now rows (28 and 30) are created with listeners but have no bind
            // branch.
            28 -> PesdkInternalWalletVerifyVH(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_verify_otp
                    else
                        R.layout.pesdk_internal_wallet_verify_otp,
                    viewGroup, false
                ),
                listener
            )
            29 -> PesdkInternalWalletLoadingVH(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_loading
                    else
                        R.layout.pesdk_internal_wallet_loading,
                    viewGroup, false
                )
            )
            30 -> PesdkInternalWalletPayNowBtn(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_paynow_btn
                    else
                        R.layout.pesdk_internal_wallet_paynow_btn,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider
            )
            31 -> PesdkInternalWalletSuccessVH(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_success_layout
                    else
                        R.layout.pesdk_internal_wallet_success_layout,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider
            )
            32 -> PesdkInternalWalletFailureVH(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_failure_layout
                    else
                        R.layout.pesdk_internal_wallet_failure_layout,
                    viewGroup, false
                ),
                listener
            )
            33 -> PesdkInternalWalletZeroBalanceVH(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_internal_wallet_zero_balance
                    else
                        R.layout.pesdk_internal_wallet_zero_balance,
                    viewGroup, false
                ),
                listener
            )
            34 -> PesdkInternalGiftRedemptionSuccess(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_internal_wallet_gift_redemption_luxe_layout
                    else
                        R.layout.pesdk_internal_wallet_gift_redemption_layout,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider
            )
            // Built through a factory on PesdkPreferredUPIPaymentViewHolder that takes the parent
            // instead of an inflated view; onBindViewHolder fills the result only if it is a
            // PesdkPreferredUPIPaymentModeVH.
            35 -> PesdkPreferredUPIPaymentViewHolder.onViewHolder(
                viewGroup,
                paymentViewModel,
                lifecycleOwner,
                listener,
                paymentInfoProvider
            )

            // EMI is built like net banking, with the same listener, provider, view model and
            // lifecycle owner.
            36 -> PesdkEMIViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_luxe_row_emi
                    else
                        R.layout.pesdk_row_emi,
                    viewGroup, false
                ),
                listener,
                paymentInfoProvider,
                paymentViewModel,
                lifecycleOwner
            )
            else ->  PaymentDividerViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(
                    if (LuxeUtil.isAfterCartLuxEnabled())
                        R.layout.pesdk_lux_row_divider
                    else
                        R.layout.pesdk_row_divider,
                    viewGroup, false
                )
            )
        }
    }

    /**
     * Counts every row in dataSet, spacers and dividers included, so adapter positions match
     * dataSet indices one to one.
     */
    override fun getItemCount(): Int {
        return dataSet.size
    }
}
