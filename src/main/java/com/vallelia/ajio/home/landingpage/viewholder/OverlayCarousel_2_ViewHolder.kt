/*
 * Adds no members; data reaches the view only if it is a BaseComponentView when bind is called.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class OverlayCarousel_2_ViewHolder(
    itemView: View,
    onComponentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onComponentClickListener)
