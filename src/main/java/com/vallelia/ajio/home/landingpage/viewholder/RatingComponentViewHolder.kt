/*
 * Repeats the base class's listener attachment and data binding with the same type check, so it
 * behaves like LandingPageViewHolder.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.BaseComponentView
import com.vallelia.ajio.services.data.Home.NewPageDetails

class RatingComponentViewHolder(itemView: View, onClickListener: OnComponentClickListener) :
    LandingPageViewHolder(itemView, onClickListener) {

    /**
     * Runs after the base init, which has already given this view the same listener.
     */
    init {
        if (itemView is BaseComponentView) {
            itemView.setOnComponentClickListener(onClickListener)
        }
    }

    /**
     * Views that are not a BaseComponentView are left untouched by bind.
     */
    override fun bind(pageDetails: NewPageDetails) {
        val baseView = itemView as? BaseComponentView
        baseView?.setData(pageDetails)
    }
}
