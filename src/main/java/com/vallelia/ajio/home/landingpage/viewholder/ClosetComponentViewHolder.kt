/*
 * Keeps the view and listener as public properties while passing both to LandingPageViewHolder,
 * which attaches and binds them.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class ClosetComponentViewHolder(
    val itemView: View,
    val componentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, componentClickListener)
