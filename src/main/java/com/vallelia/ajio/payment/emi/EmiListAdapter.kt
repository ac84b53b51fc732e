package com.vallelia.ajio.payment.emi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.databinding.PesdkEmiRowBinding
import com.vallelia.ajio.payment.viewmodel.PESharedViewModel
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstrumentInfo
import com.vallelia.ajio.utility.glide.AjioImageLoader
import unnamed.BankClickListener
import unnamed.MultiClickListener

/**
 * The EMI banks, one row each: logo and name, and on the picked row its message and the proceed
 * button. A row click picks the bank and asks for its price (MultiClickListener kind 7); the
 * proceed button goes on with it (BankClickListener kind 11). Each row's tag holds its position.
 */
class EmiListAdapter(
    data: List<PaymentInstrumentInfo>?,
    val emiListener: EmiListener,
    paymentViewModel: PaymentViewModel?,
    lifecycleOwner: LifecycleOwner?,
    peSharedViewModel: PESharedViewModel?
) : BaseEmiListAdapter(data, paymentViewModel, lifecycleOwner, peSharedViewModel) {

    /** The listener told which row was picked: the screen's EMI listener. */
    val selectedItem: EmiListener
        get() = emiListener

    class EmiViewHolder(val binding: PesdkEmiRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EmiViewHolder(PesdkEmiRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        setData(data?.getOrNull(position), holder, position)
    }

    override fun setData(info: PaymentInstrumentInfo?, viewHolder: RecyclerView.ViewHolder, pos: Int) {
        val binding = (viewHolder as? EmiViewHolder)?.binding ?: return
        // Holders are recycled: the tag is set on every bind so the clicks report this row.
        viewHolder.itemView.tag = pos
        binding.itemBankName.text = info?.name ?: ""
        AjioImageLoader.getInstance().loadDrawable(info?.iconURL, binding.itemBankImg)
        val selected = pos == clickedPos
        binding.emiProceedButton.visibility = if (selected) View.VISIBLE else View.GONE
        val message = info?.message
        binding.emiMessage.visibility = if (selected && !message.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.emiMessage.text = message ?: ""
        viewHolder.itemView.setOnClickListener(MultiClickListener(this, pos, data, 7))
        binding.emiProceedButton.setOnClickListener(BankClickListener(this, viewHolder.itemView, 11))
    }
}
