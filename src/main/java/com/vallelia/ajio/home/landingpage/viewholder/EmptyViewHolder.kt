/*
 * Hides its row by setting the view to GONE at construction, passes no listener and ignores every
 * bind.
 */
package com.vallelia.ajio.home.landingpage.viewholder

import android.view.View

import com.vallelia.ajio.services.data.Home.NewPageDetails

class EmptyViewHolder constructor(itemView: View) :
    LandingPageViewHolder(itemView, null) {
    init {
        itemView.visibility = View.GONE
    }

    override fun bind(pageDetails: NewPageDetails) {}
}
