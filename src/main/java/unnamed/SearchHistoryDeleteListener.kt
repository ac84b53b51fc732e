/*
 * Click listener for the delete action on a search history row, passing the item's text to the
 * listener.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.search.listener.SearchHistoryClickListener
import com.vallelia.ajio.services.data.search.SuggestionSearchModel

class SearchHistoryDeleteListener(
  private val listener: SearchHistoryClickListener,
  private val historyItem: SuggestionSearchModel,
  private val mode: Int,
) : View.OnClickListener {

  override fun onClick(view: View?) {
    // The clicked view is not used; only the text identifies which entry to delete.
    listener.onDeleteClicked(historyItem.text)
  }
}
