/*
 * Shows the recent-search block: a title, an optional Edit label and a horizontal list of past
 * searches built from the list passed to setData. Each setData call stores the list and sets the
 * label text when edit mode is off. It then either shows the block with a new
 * SearchHistoryAdapterRefresh or hides the whole block when the list is empty. Both the edit flag
 * and the click listener are handed on to that adapter.
 */
package com.vallelia.ajio.search.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallelia.ajio.R
import com.vallelia.ajio.search.adapter.SearchHistoryAdapterRefresh
import com.vallelia.ajio.search.data.SearchABFlags
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import java.util.ArrayList
import java.util.Locale

class RecentSearchViewHolder(view: View, val searchHistoryClickListener: SearchHistoryClickListener? = null, var isEditEnable: Boolean = false) : RecyclerView.ViewHolder(view) {

    val optionTextView: TextView? = view.findViewById(R.id.recent_option)
    private val historyContainer: LinearLayout? = view.findViewById(R.id.recent_history_container)
    private val recentSearchTextView: TextView = view.findViewById(R.id.recent_search_tv)
    val historyRecyclerView: RecyclerView? = view.findViewById(R.id.rv_search_history)
    /**
     * Created once per holder and reassigned on every bind, so the history list always scrolls
     * horizontally.
     */
    private val historyLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    /**
     * Assigned only when setData gets a non-empty list; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: SearchHistoryAdapterRefresh
    private var searchList: ArrayList<SuggestionSearchModel>? = null

    fun setData(searchList: ArrayList<SuggestionSearchModel>) {
        this.searchList = searchList

        // The label text is only set when edit mode is off; in edit mode the view keeps whatever
        // text it already had.
        if (!isEditEnable) {
            if (LuxeUtil.isLuxeEnabled()) {
                optionTextView?.let {
                    // With the default locale this turns "Edit" into "EDIT" wrapped in underline
                    // tags, which fromHtml renders as underlined text.
                    val optionText = "<u>" + "Edit".uppercase(Locale.getDefault()) + "</u>"
                    it.text = UiUtils.fromHtml(optionText)
                }
            } else {
                optionTextView?.text = "Edit"
            }
         optionTextView?.setOnClickListener {
         }
        }

        historyRecyclerView?.layoutManager = historyLayoutManager
        // A non-empty list shows all four views. An empty list hides them all, so no adapter is
        // attached.
        if (searchList.size > 0) {
            historyRecyclerView?.visibility = View.VISIBLE
            recentSearchTextView.visibility = View.VISIBLE
            historyContainer?.visibility = View.VISIBLE

            // Even with a non-empty list, the Edit label only shows when this flag is on.
            if (SearchABFlags.isRecentSearchNewUIEnabled) {
                optionTextView?.visibility = View.VISIBLE
            } else {
                optionTextView?.visibility = View.GONE
            }

            // A new adapter is built on every bind from the stored list. The edit flag is copied
            // in after construction, so it must be set before the adapter is attached.
            historyAdapter = SearchHistoryAdapterRefresh(this.searchList, searchHistoryClickListener)
            historyAdapter.isEditEnable = isEditEnable
            historyRecyclerView?.adapter = historyAdapter
        } else {
            historyRecyclerView?.visibility = View.GONE
            recentSearchTextView.visibility = View.GONE
            optionTextView?.visibility = View.GONE
            historyContainer?.visibility = View.GONE
        }
    }
}
