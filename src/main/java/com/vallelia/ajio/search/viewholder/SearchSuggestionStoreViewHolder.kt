/*
 * Binds a store suggestion row made of a name and an optional store image. In init the holder
 * registers itself as click listener on the clStore layout once. setData stores the current model
 * so that onClick can report it to onSearchSuggestionClicked with the adapter position and true as
 * the third argument.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioImageView
import com.vallelia.ajio.search.listener.SearchSuggestionListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import com.vallelia.ajio.utility.glide.AjioImageLoader

class SearchSuggestionStoreViewHolder(itemView: View, private val searchSuggestionListener: SearchSuggestionListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private var suggestionModel: SuggestionSearchModel? = null
    private val suggestionTextView: TextView
    private val storeImageView: AjioImageView

    override fun onClick(v: View?) {
        // A click does nothing until setData has stored a non-null model.
        if ((v?.id == R.id.clStore) || (v?.id == R.id.imvArrow)) {
            suggestionModel?.let { searchSuggestionListener.onSearchSuggestionClicked(it, adapterPosition, true) }
        }
    }

    init {
        suggestionTextView = itemView.findViewById(R.id.searchSuggestion)
        storeImageView = itemView.findViewById(R.id.imvStore)
        itemView.findViewById<ConstraintLayout>(R.id.clStore).setOnClickListener(this)
    }

    fun setData(model: SuggestionSearchModel?) {
        suggestionModel = model
        // A null model shows an empty string rather than leaving the previous row's text.
        val headerText = model?.text ?: ""
        suggestionTextView.text = headerText

        // With a null model the image view keeps the image and visibility from an earlier bind.
        if (model != null) {
            when {
                // A null or empty URL hides the image instead of trying to load it.
                !model.imageUrl.isNullOrEmpty() -> {
                    AjioImageLoader.getInstance().loadImage(model.imageUrl, storeImageView)
                    storeImageView.visible()
                }
                else -> {
                    storeImageView.gone()
                }
            }
        }
    }

}
