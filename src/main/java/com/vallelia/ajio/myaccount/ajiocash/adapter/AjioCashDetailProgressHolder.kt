package com.vallelia.ajio.myaccount.ajiocash.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder for the progress footer.
 *
 */
class AjioCashDetailProgressHolder(view: View) : RecyclerView.ViewHolder(view)
