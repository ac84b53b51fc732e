/*
 * Binds one search suggestion row and sends its taps to a SearchSuggestionListener. setData must
 * run first. It stores the model in selectedModel, which onClick later reads to choose a callback.
 * It also sets the text, the bold or normal style, the spoken description and the leading icon.
 * The icon has three looks, picked from the model's isFromPreviousSearch flag, the new-UI A/B flag
 * and the Luxe setting, and after setData only the cross-button look is left clickable. Taps on
 * the text, the arrow and the icon all go through one onClick, which reports the holder's
 * adapterPosition.
 */
package com.vallelia.ajio.search.viewholder

import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.listener.SearchSuggestionListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.StoreUtils
import com.vallelia.ajio.utility.UiUtils

class SearchSuggestionViewHolderRefresh(itemView: View, searchSuggestionListener: SearchSuggestionListener) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val listener: SearchSuggestionListener = searchSuggestionListener
        /**
         * Last model passed to setData. It is null before the first bind or after a null bind, and
         * in that state onClick drops every tap.
         */
        var selectedModel: SuggestionSearchModel? = null
        val suggestionText: TextView = itemView.findViewById(R.id.search_suggestion)
        /**
         * Declared nullable, so every write to it uses a safe call and is skipped when the view is
         * absent.
         */
        val productCountText:TextView?=itemView.findViewById(R.id.productCountTv)
        private val autoPopulateArrow: ImageView = itemView.findViewById(R.id.auto_populate_arrow)
        val deleteHistoryIcon: ImageView = itemView.findViewById(R.id.deleteHistoryIcon)
        val constraintSearchView: ConstraintLayout = itemView.findViewById(R.id.constraint_search_view)

        /**
         * setOnClickListener also makes each view clickable, and setData may turn that off again
         * for the icon.
         */
        init {
        suggestionText.setOnClickListener(this)
        autoPopulateArrow.setOnClickListener(this)
        deleteHistoryIcon.setOnClickListener(this)
    }

    fun setData(model: SuggestionSearchModel?) {
        this.selectedModel = model
        if (model != null) {
            // The count is shown and filled only when the config switch is on. Otherwise the
            // view's visibility and text are left as they were.
            if (ConfigUtils.isProductCountForAutosuggestionIsEnabled()) {
                productCountText?.visibility=View.VISIBLE
                productCountText?.text = model.productCount

            }
            if (model.highlightedText != null) {
                suggestionText.text = model.highlightedText
            } else {
                suggestionText.text = model.text
            }
        }
        else {
            // Clearing the text stops a recycled row from showing the suggestion it held before.
            suggestionText.text = ""
        }

        // TextUtils.isEmpty also treats a null count or a null model as empty. With text "shirts"
        // and count "120" this reads "shirts. 120 Results".
        if(TextUtils.isEmpty(model?.productCount)){
            constraintSearchView.contentDescription = "${suggestionText.text}"
        }else{
            constraintSearchView.contentDescription = "${suggestionText.text}. ${model?.productCount} Results"
        }

        // Bold marks suggestions that have a code and are not from history. Every other case, a
        // null model included, is reset to normal so a recycled row does not stay bold.
        if(model!=null && model.code!=null && !model.isFromPreviousSearch) {
            suggestionText.setTypeface(null, Typeface.BOLD);
        } else {
                suggestionText.setTypeface(null, Typeface.NORMAL);
        }
        // New-UI history rows outside Luxe get a history glyph that is not clickable, so tapping
        // it reaches no callback.
        if (SearchABFlags.isautoSuggestionNewUIEnabled && !LuxeUtil.isLuxeEnabled() && model != null && model.isFromPreviousSearch) {
            val fleekColor = if (StoreUtils.isFleekEnabled()) R.color.white else R.color.tint_recent_search
            deleteHistoryIcon.setImageResource(R.drawable.ic_history_icon_luxe)
            deleteHistoryIcon.setColorFilter(ContextCompat.getColor(deleteHistoryIcon.context, fleekColor))
            deleteHistoryIcon.setClickable(false)
            deleteHistoryIcon.setContentDescription(UiUtils.getString(R.string.searchHistoryIcon))

        } else if (!SearchABFlags.isautoSuggestionNewUIEnabled && model != null && model.isFromPreviousSearch) {
            val fleekColor = if (StoreUtils.isFleekEnabled()) R.color.white else R.color.black
            deleteHistoryIcon.setImageResource(R.drawable.ic_cross_button_history_search)
            deleteHistoryIcon.setColorFilter(ContextCompat.getColor(deleteHistoryIcon.context, fleekColor))
            deleteHistoryIcon.setClickable(true)
            deleteHistoryIcon.setContentDescription(UiUtils.getString(R.string.searchCrossIcon))
        } else {
            val fleekColor = if (StoreUtils.isFleekEnabled()) R.color.white else R.color.color_202020
            deleteHistoryIcon.setImageResource(R.drawable.ic_search_icon_search_autosuggestion)
            deleteHistoryIcon.setColorFilter(ContextCompat.getColor(deleteHistoryIcon.context, fleekColor))
            deleteHistoryIcon.setClickable(false)
            deleteHistoryIcon.setContentDescription(UiUtils.getString(R.string.searchItemIcon))
        }

    }

    /**
     * Dispatches on the tapped view's id. The selectedModel?.let drops taps when no model is
     * bound.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.search_suggestion) {
            selectedModel?.let {
                // History items and fresh suggestions go to different callbacks, and both receive
                // the same trailing false.
                if(it.isFromPreviousSearch){
                    listener.onSearchSuggestionHistoryClicked(it,adapterPosition,false);
                }
                else {
                    listener.onSearchSuggestionClicked(it,adapterPosition,false)
                }
            }
        } else if (viewId == R.id.auto_populate_arrow) {
            selectedModel?.let { listener.onAutoPopulateArrowClicked(it, adapterPosition) }

        } else if (viewId == R.id.deleteHistoryIcon) {
            selectedModel?.let { listener.onDeleteHistoryIconClicked(it, adapterPosition) }

        }
    }

}
