package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

/**
 * {@link RecentlyViewedViewHolder} is the class for Recently Viewed Component.
 */
class RecentlyViewedViewHolder(
    itemView: View,
    onClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onClickListener)
