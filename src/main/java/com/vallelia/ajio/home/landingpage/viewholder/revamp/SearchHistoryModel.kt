/*
 * Shows the user's saved search history as a list inside a landing-page Epoxy model. Binding hands
 * the model's click listener to the holder, which attaches a fresh adapter over a shared item list
 * and loads saved searches on an IO thread, then fills the list and shows or hides the
 * RecyclerView on the main thread. Deleting an entry runs a database delete and reloads the list
 * when a row was removed; tapping an entry sends an analytics event and asks the click listener to
 * open search. Load and delete subscriptions share one container that detaching or unbinding
 * clears.
 */
package com.vallelia.ajio.home.landingpage.viewholder.revamp

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.vallelia.ajio.R
import com.vallelia.ajio.data.database.dbhelper.SearchDaoHelper
import com.vallelia.ajio.data.database.entity.SearchEntry
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.search.SearchHistoryClickListener
import com.vallelia.ajio.search.adapter.refresh.SearchHistoryAdapterRefresh
import com.vallelia.ajio.services.data.search.SuggestionSearchModel
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

@EpoxyModelClass
abstract class SearchHistoryModel : EpoxyModelWithHolder<SearchHistoryModel.ViewHolder>() {

    /**
     * Passed to the holder on each bind; when null, taps on history entries do nothing.
     */
    @EpoxyAttribute
    var componentClickListener: OnComponentClickListener? = null

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.setData(componentClickListener = componentClickListener)
    }

    /**
     * Clearing here and in unbind cancels any pending load or delete, so their callbacks do not
     * touch this holder's views after it leaves the screen.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.dispose()
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.dispose()
    }

    class ViewHolder : EpoxyHolder() {

        /**
         * One container for both load and delete subscriptions, so a single clear cancels all
         * pending work for this holder.
         */
        private val deleteSearchDisposable = CompositeDisposable()

        private var componentClickListener: OnComponentClickListener? = null

        private var rvHistory: RecyclerView? = null
        private var searchHistoryAdapter: SearchHistoryAdapterRefresh? = null
        /**
         * The adapter is built over this same list, so populateData refills it in place and then
         * notifies the adapter instead of passing a new list.
         */
        private val mSearchItems: ArrayList<SuggestionSearchModel> = ArrayList()
        private val searchHistoryClickListener: SearchHistoryClickListener = object : SearchHistoryClickListener {
            override fun onDeleteClicked(searchWord: String) {
                try {
                    // If this is null the safe calls skip subscribing and nothing happens; the try
                    // block only catches exceptions thrown while setting up the chain, while
                    // failures of the delete itself arrive in onError.
                    val deleteSingle: Single<Int>? = SearchDaoHelper.getInstance().deleteSearchHistory(searchWord)
                    deleteSingle?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : SingleObserver<Int> {
                        override fun onSubscribe(d: Disposable) {
                            deleteSearchDisposable.add(d)
                        }

                        override fun onSuccess(count: Int) {
                            // Reload only when at least one row was removed; for example, deleting
                            // the last saved entry returns 1, the reload finds an empty list and
                            // the RecyclerView is hidden.
                            if (count > 0) {
                                populateData()
                            }
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                        }
                    })
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }

            override fun onHistoryClicked(suggestionSearchModel: SuggestionSearchModel, pos: Int) {
                componentClickListener?.let {
                    suggestionSearchModel.let { mSearchModel ->
                        val searchText = mSearchModel.text
                        val query = mSearchModel.query
                        val autoSuggested = mSearchModel.isAutoSuggested
                        // Entries with empty text never open search, and no
                        // analytics event is sent for them.
                        if (pos >= 0 && !TextUtils.isEmpty(searchText)) {
                            AnalyticsManager.getInstance().gtmEvents.pushButtonTapEvent("SearchBar", "SearchBar_$searchText", AnalyticsManager.getInstance().gtmEvents.screenName)
                            // The item carries only the action name; the search details travel in
                            // the bundle attached below, with the query filling both search keys
                            // and the displayed text filling both text keys.
                            val componentItemInfo = LandingItemInfo("OPEN_SEARCH_LANDING", null, -1, null, null, false, -1, null, null)
                            val bundle = bundleOf(
                                "INTENT_EXTRA_SEARCH" to query,
                                "INTENT_EXTRA_SEARCH_RESULT_TERM" to query,
                                "INTENT_EXTRA_SEARCH_RESULT" to "",
                                "SEARCH_TEXT" to searchText,
                                "HISTORY_SEARCH_TEXT" to searchText,
                                "HISTORY_SEARCH_IS_AUTO_SUGGESTED" to autoSuggested
                            )
                            componentItemInfo.searchBundle = bundle
                            it.onComponentClick(componentItemInfo)
                        }
                    }
                }
            }
        }

        /**
         * Called from the model's bind, so a new adapter is created on every bind; rvHistory is
         * only set by bindView, and the adapter is attached only if the view was found there.
         */
        fun setData(componentClickListener: OnComponentClickListener?) {
            this.componentClickListener = componentClickListener
            searchHistoryAdapter = SearchHistoryAdapterRefresh(mSearchItems, searchHistoryClickListener)
            rvHistory?.adapter = searchHistoryAdapter
            populateData()
        }

        override fun bindView(itemView: View) {
            rvHistory = itemView.findViewById(R.id.lscrRvHistory)
        }

        fun dispose() {
            // clear() keeps the container usable when the holder is bound again
            if (!deleteSearchDisposable.isDisposed) {
                deleteSearchDisposable.clear()
            }
        }

        /**
         * Reads every saved search off the main thread and replaces the contents of mSearchItems
         * on the main thread; both setData and a successful delete end up here.
         */
        fun populateData() {
            SearchDaoHelper.getInstance().loadSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<SearchEntry>> {
                    override fun onSubscribe(d: Disposable) {
                        deleteSearchDisposable.add(d)
                    }

                    override fun onSuccess(searchEntries: List<SearchEntry>) {
                        mSearchItems.clear()
                        for (entry in searchEntries) {
                            val model = SuggestionSearchModel(entry.searchText, entry.code, entry.query, entry.isAutoSuggested)
                            mSearchItems.add(model)
                        }
                        // A non-empty result shows the list only when the RecyclerView exists; an
                        // empty result hides it, so a hidden list reappears once entries are saved
                        // and reloaded.
                        if (mSearchItems.size > 0) {
                            if (rvHistory != null) {
                                searchHistoryAdapter?.notifyDataSetChanged()
                                rvHistory?.visible()
                            }
                        } else {
                            rvHistory?.gone()
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
        }
    }
}
