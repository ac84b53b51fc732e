/*
 * Epoxy model for a back-to-top label. On bind, the model passes its optional component listener
 * to the holder. The holder stores that listener and then attaches its own click dispatcher to the
 * label; the dispatcher is built once per holder, with the holder and the number 14.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import unnamed.ClickDispatcher2

@EpoxyModelClass
abstract class Back2TopModel : EpoxyModelWithHolder<Back2TopModel.ViewHolder>() {

    var componentClickListener: OnComponentClickListener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.layout_back_to_top
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(componentClickListener)
    }

    class ViewHolder : EpoxyHolder() {
        var componentClickListener: OnComponentClickListener? = null
        val clickListener = ClickDispatcher2(this, 14)
        lateinit var tvBack2Top: TextView

        override fun bindView(itemView: View) {
            tvBack2Top = itemView.findViewById(R.id.lbttTvBack2top)
        }

        /**
         * The listener, null included, is stored on the holder, which is the object the dispatcher
         * was built with, before the dispatcher is attached to the label.
         */
        fun setData(componentClickListener: OnComponentClickListener?) {
            this.componentClickListener = componentClickListener
            tvBack2Top.setOnClickListener(clickListener)
        }
    }
}
