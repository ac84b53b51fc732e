/*
 * Links a RecyclerView row to a component view: the listener is attached once when the holder is
 * built, and each bind pushes new page data to the same view.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.home.landingpage.widgets.view.BaseComponentView
import com.vallelia.ajio.services.data.Home.NewPageDetails

/**
 * {@link LandingPageViewHolder} is the base class of all the ViewHolders and handles the common things
 */
abstract class LandingPageViewHolder(
    itemView: View,
    onClickListener: OnComponentClickListener?
) : RecyclerView.ViewHolder(itemView) {

    init {
        // Views of any other type get no listener; a null listener is passed on unchanged.
        if (itemView is BaseComponentView) {
            itemView.setOnComponentClickListener(onClickListener)
        }
    }

    open fun bind(pageDetails: NewPageDetails) {
        // With the as? cast, bind does nothing for views of other types; EmptyViewHolder overrides
        // it to do nothing at all.
        val baseView = itemView as? BaseComponentView
        baseView?.setData(pageDetails)
    }
}
