/*
 * Holds a recent-items row view and binds no data to it.
 */
package com.vallelia.ajio.myaccount.ajiocash.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ACRecentVH(itemView: View) : RecyclerView.ViewHolder(itemView)
