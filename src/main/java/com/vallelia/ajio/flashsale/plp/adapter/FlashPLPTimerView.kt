/*
 * Shows the flash-sale countdown as an Epoxy model that fills a whole grid row. bindView gathers
 * the timer's views into an LPTimerViewData when the holder is created. bind passes the model's
 * FSTransformTimer to setData, which hands both the views and the timer to LPTimerUtil. A null
 * timer leaves the views as they were.
 */
package com.vallelia.ajio.flashsale.plp.adapter

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.flashsale.model.transform.FSTransformTimer
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData

@EpoxyModelClass
abstract class FlashPLPTimerView : EpoxyModelWithHolder<FlashPLPTimerView.FlashPLPTimerViewHolder>() {
    @EpoxyAttribute
    var fsTransformTimer: FSTransformTimer? = null

    override fun bind(holder: FlashPLPTimerViewHolder) {
        super.bind(holder)
        holder.setData(fsTransformTimer)
    }

    override fun unbind(holder: FlashPLPTimerViewHolder) {
        super.unbind(holder)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_fs_timer
    }

    /**
     * Returning the full span count makes the timer take the whole row; with a span count of 2 it
     * gets both columns.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class FlashPLPTimerViewHolder : EpoxyHolder() {
        lateinit var lpTimerViewData: LPTimerViewData

        override fun bindView(itemView: View) {
            // Each holder gets its own LPTimerViewData, so the view references of different
            // holders never mix.
            lpTimerViewData = LPTimerViewData()
            lpTimerViewData.offer = itemView.findViewById(R.id.timerContainer)
            lpTimerViewData.offerInfo = itemView.findViewById(R.id.info)
            lpTimerViewData.offerDays = itemView.findViewById(R.id.days)
            lpTimerViewData.offerDaysPostfix = itemView.findViewById(R.id.days_postfix)
            lpTimerViewData.offerHours = itemView.findViewById(R.id.hours)
            lpTimerViewData.offerMinutes = itemView.findViewById(R.id.minutes)
            lpTimerViewData.offerSeconds = itemView.findViewById(R.id.seconds)
        }

        fun setData(fsTransformTimer: FSTransformTimer?) {
            fsTransformTimer?.let {
                // A new LPTimerUtil is built on every bind with this holder's views and the
                // current timer.
                LPTimerUtil(lpTimerViewData, it).setFlashSaleTimer()
            }
        }
    }
}
