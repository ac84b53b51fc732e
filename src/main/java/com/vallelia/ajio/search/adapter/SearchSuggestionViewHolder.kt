/*
 * Shows one text suggestion, bold when the model has a code, and reports taps with the bound model
 * and its position.
 */
package com.vallelia.ajio.search.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.SearchSuggestionClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchSuggestionViewHolder (itemView: View,val suggestionClickListener: SearchSuggestionClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

    /**
     * Set on each bind and read when a tap arrives, so a tap reports the model currently bound.
     */
    var model: SuggestionSearchModel? = null
    var itemName: TextView

    init {
        itemName = itemView.findViewById(R.id.search_suggestion) as TextView
        // Attached once per holder. Later binds change only the model that onClick reads.
        itemName.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.apply {
            if(v.id == R.id.search_suggestion) {
                // Taps before any bind, or after binding null, are ignored.
                model?.let {
                    suggestionClickListener.onSearchSuggestionClicked(it, adapterPosition)
                }
            }
        }
    }

    fun setData(modelPara: SuggestionSearchModel?) {
        model = modelPara
        // A null model shows empty text.
        itemName.text = if (model != null) model?.text else ""
        // A non-null code makes the text bold. Any other case resets it to normal, so a reused
        // holder keeps no bold style from an earlier item.
        if(model != null && null != model?.code ) {
            itemName.setTypeface(null, Typeface.BOLD)
        } else  itemName.setTypeface(null, Typeface.NORMAL)

    }

}
