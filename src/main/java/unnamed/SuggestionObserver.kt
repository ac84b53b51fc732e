/*
 * Rebuilds the search suggestion list when suggestion data arrives with a success status. It keeps
 * only the first recent search and flags it as a previous search, then appends the server
 * suggestions with at most one store entry at the end. Finally it refreshes the adapter and shows
 * the suggestion list in place of the search history.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh
import com.vallelia.ajio.services.data.SuggestionList
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.AppUtils

class SuggestionObserver(searchFragmentRefresh: SearchFragmentRefresh) : Observer<Any> {
  private var searchFragment: SearchFragmentRefresh = searchFragmentRefresh

  override fun onChanged(data: Any) {
    val dataCallback = data as DataCallback<*>?
    if (!AppUtils.getInstance().isValidDataCallback(dataCallback) || dataCallback!!.status != DataCallback.SUCCESS) {
      return
    }
    val suggestionList = dataCallback.data as SuggestionList?

    searchFragment.run {
      searchSuggestionsList.clear()
      if (recentSearches.isNotEmpty()) {
        searchSuggestionsList.add(recentSearches.first())
      }
      // This loop runs before the server suggestions are added, so at most the single kept recent
      // search gets flagged.
      for (suggestion in searchSuggestionsList) {
        suggestion.isFromPreviousSearch = true
      }
      val suggestions = suggestionList?.getSuggestions()
      if (suggestionList != null && suggestions?.isNotEmpty() == true) {
        var searchSuggestionStore: SuggestionSearchModel? = null
        // Only the last STORE suggestion survives, because each one overwrites
        // searchSuggestionStore. It is appended after all other suggestions, so any earlier store
        // entries are dropped.
        for (suggestion in suggestionList.getSuggestions()) {
          if ("STORE".equals(suggestion.getDataType())) {
            searchSuggestionStore = SuggestionSearchModel(suggestion.getValue(), null, suggestion.getUrl(), suggestion.getImageUrl(), suggestion.getDataType(), "", true, suggestion.getHighlightedText())
          } else {
            val searchSuggestion = SuggestionSearchModel(suggestion.getValue(), null, suggestion.getUrl(), null, null, suggestion.getProductCount(), true, suggestion.getHighlightedText())
            searchSuggestionsList.add(searchSuggestion)
          }
        }
        if (searchSuggestionStore != null) {
          searchSuggestionsList.add(searchSuggestionStore)
        }
      }
      if (!isFleek) {
        spellingSuggestionAjio()
      }
      val searchSuggestions = getSearchSuggestions()
      searchSuggestionAdapter.updateData(searchSuggestions)
      searchList.visibility = View.VISIBLE
      searchHistoryLayout.visibility = View.GONE
    }
  }
}
