/*
 * Forwards view and listener to LandingPageViewHolder and inherits its bind without any change at
 * all.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class HeroViewHolder(itemView: View, onComponentClickListener: OnComponentClickListener) :
    LandingPageViewHolder(itemView, onComponentClickListener)
