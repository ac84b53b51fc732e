/*
 * Binds a nullable list of suggested search terms to inflated chip views, one row per term. Each
 * bind sets the chip's label and a new click listener that passes that row's term to the optional
 * listener.
 */
package com.vallelia.ajio.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.listener.SuggestionOnItemClickListener
import com.vallelia.ajio.services.data.Product.SuggestedSearchTerms

/**
 * The terms suggested when a search finds nothing, a chip each showing the term and its item count
 * ("jeans(42)"); a tap hands the term to the listener.
 */
class SuggestionListAdapter(
    private val listener: SuggestionOnItemClickListener?,
    private val suggestedSearchTerms: List<SuggestedSearchTerms>?
) : RecyclerView.Adapter<SuggestionListAdapter.SuggestionListViewHolder>() {

    /**
     * A null list counts as empty, so the RecyclerView shows no rows and asks for no binds.
     */
    override fun getItemCount(): Int = suggestedSearchTerms?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionListViewHolder =
        SuggestionListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.search_suggestion_viewholder_refresh, parent, false)
        )

    override fun onBindViewHolder(holder: SuggestionListViewHolder, position: Int) {
        // The null check only satisfies the nullable type: with a null list getItemCount is 0, so
        // no position is bound.
        val term = suggestedSearchTerms?.get(position) ?: return
        holder.suggestText.text = "${term.searchTerm}(${term.itemCount})"
        // The listener is set again on every bind, so a recycled chip passes the term it shows
        // now, not the one it was first bound to.
        holder.suggestText.setOnClickListener { listener?.onItemClick(term) }
    }

    class SuggestionListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once when the holder is created, not on each bind.
         */
        val suggestText: TextView = view.findViewById(R.id.suggest_text)
    }
}
