package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

/**
 * {@link NewAjioStoryViewHolder} is the class for the new AJIO story component.
 */
class NewAjioStoryViewHolder(
    itemView: View,
    onComponentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onComponentClickListener)
