/*
 * Binds one shared-product-experience entry to a list row, showing who shared it and when it was
 * received. Both the whole row and the "view" text report the entry's id through the click
 * listener. setData must run on every bind, because it resets the tags and listeners on recycled
 * views.
 */
package com.vallelia.ajio.myaccount.sharedwithme.adapter.viewholders

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.drarorel.ril.core.utils.AjioDateUtil
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.entity.ShareProductExperience
import com.vallelia.ajio.myaccount.sharedwithme.callbacks.SharedWithMeItemClickListener
import com.vallelia.ajio.utility.firstWord
import timber.log.Timber

@StabilityInferred(parameters = 0)
class SharedWithMeItemHolder(view: View, val clickListener: SharedWithMeItemClickListener)
    : RecyclerView.ViewHolder(view) {

    private val titleText: TextView = view.findViewById(R.id.lswmliTvTitle)
    private val dateText: TextView = view.findViewById(R.id.lswmliTvDate)
    private val viewText: TextView = view.findViewById(R.id.lswmliTvView)
    /**
     * The tag is read back as the row's Long id, so every view given this handler must have a
     * Long tag, as set below; anything else throws on click.
     */
    private val clickHandler = View.OnClickListener {
        clickListener.onSharedWithMeClicked(it.tag as Long)
    }

    fun setData(sharedWithMe: ShareProductExperience, uuid: String) {
        itemView.tag = sharedWithMe.id
        itemView.setOnClickListener(clickHandler)
        // An empty uuid never counts as a match, so the sender's first word is shown; with a null
        // dSender the title ends in a bare space.
        if (uuid.isNotEmpty() && uuid == sharedWithMe.senderId) {
            titleText.text = "Shared by Me"
        }else{
            titleText.text = "Shared by ${sharedWithMe.dSender?.firstWord().orEmpty()}"
        }
        Timber.d(sharedWithMe.shortLink + " :: " + Integer.valueOf(adapterPosition))
        // receivedMillis is epoch milliseconds, shown as two-digit day, short month name and
        // four-digit year.
        dateText.text =
                AjioDateUtil.formatDateFromMillisecond(
                        sharedWithMe.receivedMillis, "dd MMM yyyy")
        viewText.tag = sharedWithMe.id
        viewText.setOnClickListener(clickHandler)
    }
}
