/*
 * Adds no behaviour of its own; listener attachment and data binding both come unchanged from
 * LandingPageViewHolder.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class CarouselViewHolder(
    itemView: View,
    onComponentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onComponentClickListener)
