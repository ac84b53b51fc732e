/*
 * Holder for the start-shopping layout; its setData is empty, so binding changes nothing.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter

import android.view.View

class StartShoppingViewHolder(view: View?) : JioInfoBaseViewHolder(view){

    override fun setData() {
    }
}
