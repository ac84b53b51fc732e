/*
 * Supplies a carousel row whose holder receives the referral widget info, an amount, a gift click
 * listener and a two-entry list of page keys. The model keeps no view state beyond that list.
 */
package com.vallelia.ajio.pdprefresh.epoxymodels

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.holders.PDPCarouselViewHolder
import com.vallelia.ajio.pdprefresh.models.ReferralWidgetInfo
import com.vallelia.ajio.plp.callbacks.AssuredGiftClickListener

@EpoxyModelClass
abstract class PDPCarouselModel(val amount: Float, val referralWidgetInfo: ReferralWidgetInfo, private val onAssuredGiftClickListener: AssuredGiftClickListener) : EpoxyModelWithHolder<PDPCarouselViewHolder>() {
    var arrayList = ArrayList<String>()
    override fun getDefaultLayout(): Int {
        return R.layout.home_rotating_image_layout
    }

    override fun createNewHolder(parent: ViewParent): PDPCarouselViewHolder {
        return PDPCarouselViewHolder()
    }

    override fun bind(holder: PDPCarouselViewHolder) {
        super.bind(holder)
        // The list is rebuilt on every bind, so a rebind passes exactly "AssuredGift" then
        // "InviteFlow" in that order, not four entries.
        arrayList = ArrayList()
        arrayList.add("AssuredGift")
        arrayList.add("InviteFlow")
        holder.setData(referralWidgetInfo, arrayList, amount, onAssuredGiftClickListener)
    }
}
