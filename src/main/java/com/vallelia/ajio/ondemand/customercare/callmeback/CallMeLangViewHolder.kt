/*
 * Shows one language and colours it by comparing it with the listener's selected language; the two
 * accent colours swap between selected and unselected rows.
 */
package com.vallelia.ajio.ondemand.customercare.callmeback

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.utility.UiUtils

class CallMeLangViewHolder(itemView: View, private val listener: CallMeAdapterListener) : RecyclerView.ViewHolder(itemView) {

    val langTv: TextView = itemView.findViewById(R.id.lang_tv)

    fun setData(lang: String) {
        langTv.text = lang
        if (lang == listener.getSelectedLang()) {
            langTv.setBackgroundColor(UiUtils.getColor(R.color.accent_color_10))
            langTv.setTextColor(UiUtils.getColor(R.color.accent_color_11))
        } else {
            langTv.setBackgroundColor(UiUtils.getColor(R.color.accent_color_11))
            langTv.setTextColor(UiUtils.getColor(R.color.accent_color_10))
        }
        // The click listener is set on every bind and replaces the previous one, so a recycled row
        // reports the language it currently shows.
        langTv.setOnClickListener {
            listener.onLanguageClick(lang)
        }
    }
}
