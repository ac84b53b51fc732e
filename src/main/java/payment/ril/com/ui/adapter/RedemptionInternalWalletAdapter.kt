/*
 * Supplies rows for an Android list widget from payment instruments that callers assign to
 * paymentInstrumentInfo. Each row is inflated once from the temp wallet layout and then reused,
 * with an InternalWalletViewHolder kept in the view's tag so recycled rows skip inflation. getView
 * records the row position in the holder, passes the item to the holder and attaches the shared
 * row click listener.
 */
package payment.ril.com.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import payment.ril.com.listener.ClickListener
import payment.ril.com.model.PaymentInstrumentInfo
import payment.ril.com.paymentsdk.R

class RedemptionInternalWalletAdapter(private val clickListener: ClickListener) : BaseAdapter() {

    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.internal_wallet_temp -> {
                // Row clicks currently trigger no action
            }
        }
    }

    lateinit var paymentInstrumentInfo: List<PaymentInstrumentInfo>

    override fun getCount(): Int {
        // Guards the lateinit list, so an adapter attached before data is assigned reports zero
        // rows instead of throwing UninitializedPropertyAccessException.
        return if (::paymentInstrumentInfo.isInitialized) paymentInstrumentInfo.size else 0
    }

    override fun getItem(position: Int): PaymentInstrumentInfo {
        // Position must lie in 0 until getCount(); anything else throws from the list.
        return paymentInstrumentInfo[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so after the list is replaced the same id can refer to a
        // different item.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: InternalWalletViewHolder
        val view: View
        // A non-null convertView must have been built by this adapter, because its tag is cast to
        // the holder and any other tag throws.
        if (convertView == null) {
            view = LayoutInflater.from(parent?.context).inflate(R.layout.pesdk_layout_temp_wallet, parent, false)
            holder = InternalWalletViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as InternalWalletViewHolder
        }
        // Set on every bind because a recycled holder still carries the previous row's position.
        holder.position = position
        holder.setData(getItem(position))
        view.setOnClickListener(onClickListener)
        return view
    }

    class InternalWalletViewHolder (currentView: View) {
        var position: Int = 0
        lateinit var cbSelection: RadioButton
        lateinit var tvWalletTitle: TextView
        lateinit var ivNewTag: ImageView
        lateinit var tvAmountInfo1: TextView
        lateinit var tvAmountInfo2: TextView
        lateinit var tvInfo: TextView

        fun setData(paymentInstrumentInfo: PaymentInstrumentInfo) {

        }
    }

}
