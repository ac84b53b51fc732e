package com.vallelia.ajio.payment.netbanking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.NBListener
import com.vallelia.ajio.payment.utils.NetBankingAdapterUtil
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.PriceFormattingUtils
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.BankClickListener
import unnamed.MultiClickListener

/**
 * The net banking banks, one row each: logo and name, the low-success note, and on the picked
 * row the proceed button. A row click picks the bank and asks for its price (MultiClickListener
 * kind 8); the proceed button pays with it (BankClickListener kind 13). Each row's tag holds its
 * position.
 */
class NetBankingListAdapter(
    var data: List<PaymentInstrumentInfo>?,
    val nbListener: NBListener,
    paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?,
    private val peSharedViewModel: PESharedViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** -1 means no row is picked; resetSelection puts it back. */
    var clickedPos = -1

    val netBankingAdapterUtil: NetBankingAdapterUtil = NetBankingAdapterUtil(paymentViewModel, lifecycleOwner, peSharedViewModel)

    /** The listener told which row was picked: the screen's net banking listener. */
    val selectedItem: NBListener
        get() = nbListener

    class NetBankingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView? = itemView.findViewById(R.id.view_netbanking_tv_name)
        val img: ImageView? = itemView.findViewById(R.id.view_netbanking_imv)
        val proceed: View? = itemView.findViewById(R.id.tv_proceed)
        val pfContainer: TextView? = itemView.findViewById(R.id.pf_container)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NetBankingViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (LuxeUtil.isAfterCartLuxEnabled()) R.layout.pesdk_lux_view_netbanking_bank else R.layout.pesdk_view_netbanking_bank,
                parent, false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = holder as? NetBankingViewHolder ?: return
        val info = data?.getOrNull(position)
        // Holders are recycled: the tag is set on every bind so the clicks report this row.
        holder.itemView.tag = position
        rowHolder.name?.text = info?.name ?: ""
        rowHolder.img?.let { AjioImageLoader.getInstance().loadDrawable(info?.iconURL, it) }
        rowHolder.pfContainer?.let { netBankingAdapterUtil.setPfContainer(info, it) }
        rowHolder.proceed?.visibility = if (position == clickedPos) View.VISIBLE else View.GONE
        // The pay button names the amount: the bank's checked price, else the order's net payable.
        val amount = info?.priceValidation?.priceSplitup?.netPayableAmount ?: peSharedViewModel?.netPayable ?: 0f
        (rowHolder.proceed as? TextView)?.text = String.format("PAY %s SECURELY", PriceFormattingUtils.getRsSymbolFormattedString(amount))
        holder.itemView.setOnClickListener(MultiClickListener(this, position, data, 8))
        rowHolder.proceed?.setOnClickListener(BankClickListener(this, holder.itemView, 13))
    }

    fun resetSelection() {
        clickedPos = -1
        netBankingAdapterUtil.resetLastPaymentInstrumentData()
        netBankingAdapterUtil.selectedPaymentInstrumentInfo = null
    }
}
