package com.vallelia.ajio.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.listener.ClickListener
import com.vallelia.ajio.payment.listener.UPIListener
import com.vallelia.ajio.payment.utils.UPIUtil
import com.vallelia.ajio.services.data.Payment.UpiAppInfo
import unnamed.ViewClickDispatcher

/**
 * The UPI apps installed on the device (and saved UPI ids), one row each with its icon and name.
 * Tapping a row selects it and asks for its price (ViewClickDispatcher kind 5); the selected row
 * is the one paid with.
 */
class UPIAdapter(
    private val context: Context?,
    val upiApps: List<UpiAppInfo>,
    val upiListener: UPIListener,
    val clickListener: ClickListener?,
    val upiUtil: UPIUtil?
) : BaseAdapter() {

    /** The selected row; -1 when none is. */
    var selectedPosition = -1

    fun setSelected(position: Int) {
        selectedPosition = position
    }

    override fun getCount(): Int = upiApps.size

    override fun getItem(position: Int): UpiAppInfo = upiApps[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.pesdk_list_row_upi, parent, false)
        val holder = (view.tag as? UPIViewHolder) ?: UPIViewHolder(view).also { view.tag = it }
        holder.position = position
        val app = upiApps[position]
        holder.title?.text = upiUtil?.getUPIDisplayName(app) ?: app.name
        holder.icon?.setImageDrawable(app.appDrawabe)
        view.isSelected = position == selectedPosition
        view.setOnClickListener(ViewClickDispatcher(this, 5))
        return view
    }

    class UPIViewHolder(view: View) {
        val title: TextView? = view.findViewById(R.id.tv_upi)
        val icon: ImageView? = view.findViewById(R.id.img_upi)
        var position = 0
    }
}
