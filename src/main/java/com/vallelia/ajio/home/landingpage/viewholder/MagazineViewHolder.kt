/*
 * Adds nothing to LandingPageViewHolder; attaching the listener and binding data both happen in
 * the base class.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class MagazineViewHolder(
    itemView: View,
    onComponentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onComponentClickListener)
