/*
 * Declares no members; binding calls setData only when the item view is a BaseComponentView.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener

class Grid_106x54_ViewHolder(
    itemView: View,
    onComponentClickListener: OnComponentClickListener
) : LandingPageViewHolder(itemView, onComponentClickListener)
