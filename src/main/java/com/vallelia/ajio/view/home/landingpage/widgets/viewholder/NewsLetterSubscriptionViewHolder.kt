/*
 * Adds no behaviour of its own; it hands the item view and click listener straight to
 * LandingPageViewHolder.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.viewholder

import android.view.View

import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener

class NewsLetterSubscriptionViewHolder(val itemView: View, val onComponentClickListener: OnComponentClickListener) : LandingPageViewHolder(itemView, onComponentClickListener) {
}
