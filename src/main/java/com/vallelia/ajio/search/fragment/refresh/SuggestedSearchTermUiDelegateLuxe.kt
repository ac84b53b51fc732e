/*
 * Drives the no-result search panel in the luxe context. setData fills the apology message and the
 * quoted search term. When the remote config switch is on and the term is non-empty, it shows
 * progress and asks the view model to search products for that term. The result arrives through a
 * LiveData that is observed once per delegate and tied to the given lifecycle owner. On a
 * successful, non-empty product list, the observer reveals the store container, swaps the panel
 * background and wires a click that logs analytics, clears the luxe flag and hands the list to the
 * listener.
 */
package com.vallelia.ajio.search.fragment.refresh

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.analytics.AnalyticsData
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.search.data.SearchViewModel
import com.vallelia.ajio.services.data.Product.ProductsList
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.LuxeUtil
import com.vallelia.ajio.utility.UiUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import unnamed.AppHelpers

class SuggestedSearchTermUiDelegateLuxe(view: View, private val searchSuggestionListener: SearchSuggestionListener, val viewLifecycleOwner: LifecycleOwner, private val searchViewModel: SearchViewModel) {

    private lateinit var sorryMsg: TextView
    private lateinit var searchSuggestedStoreTv: TextView
    /**
     * The click handler reads this at click time, so it reflects the latest setData call rather
     * than the term that produced the shown list.
     */
    private var searchText: String? = null
    /**
     * Ensures the observer is registered only once, even across repeated setData calls; otherwise
     * each call would add another observer and every result would be handled several times.
     */
    private var observablesInitialized = false
    private lateinit var searchNoResultParent: View
    private lateinit var searchSuggestedStoreContainer: View

    init {
        sorryMsg = view.findViewById(R.id.sorry_msg)
        searchSuggestedStoreContainer = view.findViewById(R.id.search_suggest_store_container)
        searchSuggestedStoreTv = view.findViewById(R.id.search_suggest_store_tv)
        searchNoResultParent = view.findViewById(R.id.searchSuggestionContainer)
    }

    fun setData(searchText: String?) {
        this.searchText = searchText
        sorryMsg.text = UiUtils.getString(R.string.sorry_msg_search_suggestion, searchText)
        searchSuggestedStoreTv.text = String.format("‘%s’", searchText)
        if (AppHelpers.isConfigEnabled(AJIOApplication.Companion, ConfigManager.Companion, "zero_search_result_switch_enable") && !searchText.isNullOrEmpty()) {
            // Stays hidden until the store search returns products
            searchSuggestedStoreContainer.visibility = View.GONE
            if (!observablesInitialized) {
                observablesInitialized = true
                initObservables()
            }
            searchSuggestionListener.showProgress()
            searchViewModel.visitStoreSearchProduct(searchText)
        } else {
            searchSuggestedStoreContainer.visibility = View.GONE
        }
    }

    private fun initObservables() {
        searchViewModel.searchProductsVisitStoreLD.observe(viewLifecycleOwner, Observer<DataCallback<ProductsList>?> { productListDataCallback ->
            if (AppUtils.getInstance().isValidDataCallback(productListDataCallback)) {
                // Progress is hidden for any callback that passes the validity check, whether or
                // not its status is SUCCESS.
                searchSuggestionListener.hideProgress()
                if (productListDataCallback!!.status == DataCallback.SUCCESS) {
                    // A null or empty product list leaves the container hidden and the previous
                    // click listener in place.
                    if (productListDataCallback.data?.products != null && productListDataCallback.data?.products?.isEmpty() == false) {
                        searchSuggestedStoreContainer.visibility = View.VISIBLE
                        searchNoResultParent.background = UiUtils.getDrawable(R.drawable.luxe_search_no_result_bg)
                        searchSuggestedStoreContainer.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val bundle = Bundle()
                                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("store switcher", "Search Banner",
                                        "search screen", AnalyticsData(extras = bundle))
                                // searchTerm is added to the bundle only after the first event has
                                // been pushed with it.
                                bundle.putString("searchTerm", searchText)
                                AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("banner click", "zerosearch results",
                                        "search screen", AnalyticsData(extras = bundle))
                                // The luxe flag is cleared before the list is passed with isLuxe
                                // false and fromNoResult true.
                                LuxeUtil.setLuxe(false)
                                // Uses the callback captured when this listener was set, so a
                                // later click passes that same product list.
                                searchSuggestionListener.setAjioPLPData(productListDataCallback.data as ProductsList, false, true)
                            }
                        })
                    }
                }
            }
        })

    }
}
