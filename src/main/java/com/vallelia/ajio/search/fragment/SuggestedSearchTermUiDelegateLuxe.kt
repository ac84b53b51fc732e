/*
 * Fills the luxe no-result search panel found in parentView, whose views are looked up once when
 * the object is built. Each setData call resets the sorry message and the quoted search text. A
 * store prompt can appear only when the remote flag is on and the search text is non-empty. It
 * then depends on the view model's verdict on storeInfo. Showing it restyles the panel, reports an
 * impression, loads the logo and sets a click listener.
 */
package com.vallelia.ajio.search.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.search.listener.SearchSuggestionListener
import com.vallelia.ajio.utility.UiUtils
import unnamed.ActionClickListener
import unnamed.SuggestedProductsObserver
import unnamed.readConfigFlag

class SuggestedSearchTermUiDelegateLuxe(
    val parentView: View,
    val searchSuggestionListener: SearchSuggestionListener,
    val viewLifecycleOwner: LifecycleOwner,
    val searchViewModel: SearchViewModel,
) {
    private val sorryMessage = parentView.findViewById(R.id.sorry_msg) as TextView
    private val suggestionContainer: View = parentView.findViewById(R.id.searchSuggestionContainer)
    private val storeContainer = parentView.findViewById(R.id.search_suggest_store_container) as View
    private val storeText = parentView.findViewById(R.id.search_suggest_store_tv) as TextView
    private val storeLogo = parentView.findViewById(R.id.suggest_store_logo) as ImageView
    /**
     * Set by the first setData call that passes the flag check, so later calls don't add more
     * observers to the same LiveData.
     */
    private var observerAdded = false

    fun setData(
        searchText: String?,
        storeInfo: String?,
        storeRedirectUri: String?,
        callCategoryApi: () -> Unit,
        trackZSREvents: (String, String?) -> Unit,
        sisType: String?
    ) {
        sorryMessage.text = UiUtils.getString(R.string.sorry_msg_search_suggestion)
        // For example, a search for shoes is shown as ‘shoes’ in curly single quotes.
        storeText.text = String.format("\u2018%s\u2019", searchText)

        if (readConfigFlag(AJIOApplication.Companion, ConfigManager.Companion, "zero_search_result_switch_enable")
            && !searchText.isNullOrEmpty()
        ) {
            // Hidden first so that a container shown by an earlier call stays hidden unless this
            // call's store check passes.
            storeContainer.visibility = View.GONE
            if (!observerAdded) {
                observerAdded = true
                searchViewModel.getSearchProductsVisitStoreLD()
                    .observe(viewLifecycleOwner, SuggestedProductsObserver(this))
            }

            if (!storeInfo.isNullOrEmpty()) {
                // The view model decides from storeInfo and sisType whether the store prompt is
                // shown.
                val showStoreCta = searchViewModel.checkIfStoreInfoIsNotCurrentSelectedStore(storeInfo, sisType)
                if (showStoreCta) {
                    storeContainer.visibility = View.VISIBLE
                    suggestionContainer.background = UiUtils.getDrawable(R.drawable.luxe_search_no_result_bg)
                    sorryMessage.setTextColor(ContextCompat.getColor(parentView.context,
                        R.color.luxe_color_FFFFFF
                    ))

                    // This runs each time the prompt is shown, so repeated setData calls report
                    // the impression again.
                    trackZSREvents("zsr_impression", storeInfo)
                    searchViewModel.setStoreLogo(storeInfo, storeLogo)
                    storeContainer.setOnClickListener(
                        ActionClickListener(
                            storeInfo,
                            trackZSREvents,
                            searchText,
                            storeRedirectUri,
                            this,
                            callCategoryApi,
                            2
                        )
                    )
                }
            }
        } else {
            // When the flag is off or the text is empty, the store prompt stays hidden, while the
            // message and text set above still apply.
            storeContainer.visibility = View.GONE
        }
    }
}
