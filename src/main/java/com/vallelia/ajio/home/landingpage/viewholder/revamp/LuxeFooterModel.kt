/*
 * Shows a luxe footer title from luxe_footer_layout and reports the footer's navigation action
 * when the title is clicked. Epoxy calls the holder's bindView first, which looks up the title
 * view. bind then passes the footer data and the listener to setData, which sets the text and the
 * click handler.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioTextView
import com.vallelia.ajio.plp.callbacks.LuxeFooterClickListener
import com.vallelia.ajio.services.data.Home.LuxeFooterData

@EpoxyModelClass
abstract class LuxeFooterModel : EpoxyModelWithHolder<LuxeFooterModel.ViewHolder>() {

    /**
     * If this is null, setData returns before it touches the view.
     */
    @EpoxyAttribute
    var luxeFooterData: LuxeFooterData? = null

    @EpoxyAttribute
    var luxeFooterClickListener : LuxeFooterClickListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(luxeFooterData,luxeFooterClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.luxe_footer_layout
    }

    class ViewHolder : EpoxyHolder() {
        private lateinit var titleTv : AjioTextView
        lateinit var luxeFooterData: LuxeFooterData
        override fun bindView(itemView: View) {
            // Caches the title view once per inflated view, so each later setData call can reuse
            // it without another lookup.
            titleTv = itemView.findViewById(R.id.luxe_footer_title_tv)
        }

        fun setData(luxeFooterData: LuxeFooterData?, luxeFooterClickListener: LuxeFooterClickListener?) {
            if(luxeFooterData == null)
                return
            // This lateinit field is set only here. Reading it before a setData call with non-null
            // data throws.
            this.luxeFooterData = luxeFooterData
            titleTv.setText(luxeFooterData.title)
            // A click reports the footer's navigation link. It does nothing when navigationAction or the
            // listener is null.
            titleTv.setOnClickListener{
                luxeFooterData.navigationAction?.let {
                    luxeFooterClickListener?.onFooterClick(it)
                }
            }
        }

    }
}
