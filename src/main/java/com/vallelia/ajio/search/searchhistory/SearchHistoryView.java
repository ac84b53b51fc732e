/*
 * Shows the user's saved searches as a horizontal strip and turns taps on it into navigation
 * requests. Entries are read from the local search database on an I/O thread, converted to
 * SuggestionSearchModel objects on the main thread, and written into mSearchItems, the list handed
 * to the adapter at construction. A header entry is put in front when the remote flag is on;
 * otherwise the strip is collapsed to zero size. Tapping an entry builds a search bundle and
 * forwards it to the registered OnComponentClickListener. Deleting an entry removes it from the
 * database and reloads the strip.
 */
package com.vallelia.ajio.search.searchhistory;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.data.database.dbhelper.SearchDaoHelper;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.home.landingpage.widgets.view.BaseComponentView;
import com.vallelia.ajio.home.landingpage.widgets.view.ItemOffsetDecoration;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.search.SearchHistoryClickListener;
import com.vallelia.ajio.search.adapter.SearchHistoryAdapter;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.search.SuggestionSearchModel;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import unnamed.StringHelper;

public class SearchHistoryView extends FrameLayout implements BaseComponentView, OnComponentClickListener, SearchHistoryClickListener {

    public SearchHistoryAdapter mAdapter;
    /**
     * Handed to the adapter in initLayout and afterwards only cleared and refilled in place by
     * populateData, never reassigned.
     */
    public ArrayList<SuggestionSearchModel> mSearchItems = new ArrayList<>();
    public OnComponentClickListener mOnComponentClickListener;
    /**
     * Read once from remote config when the view is built; when false the strip stays collapsed
     * even if history exists.
     */
    public boolean mContinueSearch;
    public RecyclerView mSearchHistoryList;
    /**
     * Subscription of the latest history load, exposed so owning code can dispose it; populateData
     * also disposes it itself after success or error.
     */
    public Disposable loadSearchDisposable;

    public SearchHistoryView(Context context) {
        super(context);
        initLayout(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public void initLayout(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 20);
        setLayoutParams(params);
        mContinueSearch = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("continue_search_on_off");
        View v = LayoutInflater.from(context).inflate(R.layout.search_history_layout, this, true);
        mSearchHistoryList = v.findViewById(R.id.search_history_list);
        // Horizontal and not reversed, so entries run sideways in the order the DAO returns them,
        // after any header at index 0.
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mSearchHistoryList.setLayoutManager(llm);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(5);
        mSearchHistoryList.addItemDecoration(itemOffsetDecoration);
        mAdapter = new SearchHistoryAdapter(mSearchItems, this);
        mSearchHistoryList.setAdapter(mAdapter);
    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        // The listener may still be unset if setOnComponentClickListener has not run, in which
        // case the click is dropped rather than forwarded.
        if (mOnComponentClickListener != null) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    /**
     * Holds the most recent delete subscription; each call to initDeleteHistory overwrites it.
     */
    public Disposable deleteSearchDisposable;

    /**
     * Deletes the given text from stored history off the main thread and reloads the strip only
     * when at least one row was removed. A null text does nothing, and an exception while building
     * the delete is logged, not thrown.
     */
    private void initDeleteHistory(String searchString) {
        if(searchString != null) {
            try {
                Single<Integer> searchESingle = SearchDaoHelper.getInstance().deleteSearchHistory(searchString);
                if(searchESingle != null) {
                    searchESingle.subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver<Integer>() {
                                private Disposable disposable;

                                @Override
                                public void onError(Throwable e) {
                                    AppLogger.instance.e(e);
                                    if (disposable != null && !disposable.isDisposed())
                                        disposable.dispose();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                    deleteSearchDisposable = d;
                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    // The value is the count of deleted rows; 0 means nothing
                                    // matched, so the reload is skipped.
                                    if(integer > 0)
                                        populateData();
                                    if (disposable != null && !disposable.isDisposed())
                                        disposable.dispose();
                                }
                            });
                }
            } catch (Exception ex) {
                AppLogger.instance.e(ex);
            }
        }
    }

    @Override
    public void onDeleteClicked(String searchText) {
        initDeleteHistory(searchText);
    }

    @Override
    public void onHistoryClicked(SuggestionSearchModel model, int position) {
        String searchText = model.getText();
        String query = model.getQuery();
        boolean isAutoSuggested = model.isAutoSuggested();
        // Index 0 is the header row added by populateData, so only positions 1 and up trigger a
        // search, and an entry with empty display text is ignored too. Example: three saved
        // searches give four rows, and taps on rows 1 to 3 open the search landing page.
        if (position > 0) {
            if(TextUtils.isEmpty(searchText)) return;
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("SearchBar", StringHelper.concat("SearchBar_", searchText), AnalyticsManager.getInstance().getGtmEvents().getScreenName());
            LandingItemInfo landingItemInfo = new LandingItemInfo("OPEN_SEARCH_LANDING", null, -1, null, null, false, -1, null, null);
            // The stored query, not the display text, fills the search and result-term extras; the
            // display text goes under SEARCH_TEXT and HISTORY_SEARCH_TEXT, and the result extra
            // starts empty.
            Bundle bundle = StringHelper.createBundle("INTENT_EXTRA_SEARCH",query,"INTENT_EXTRA_SEARCH_RESULT_TERM",query);
            bundle.putString("INTENT_EXTRA_SEARCH_RESULT", "");
            bundle.putString("SEARCH_TEXT",searchText);
            bundle.putString("HISTORY_SEARCH_TEXT",searchText);
            bundle.putBoolean("HISTORY_SEARCH_IS_AUTO_SUGGESTED",isAutoSuggested);
            landingItemInfo.setSearchBundle(bundle);
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    /**
     * Replaces mSearchItems with the current stored history on the main thread, then decides
     * visibility: the strip gets wrap-content height only when the flag is on and at least one
     * entry exists, otherwise 0 by 0 layout params hide it.
     */
    public void populateData() {
        SearchDaoHelper.getInstance().loadSearches().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SingleObserver<List<SearchEntry>>() {
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        loadSearchDisposable = d;
                    }

                    @Override
                    public void onSuccess(List<SearchEntry> searchEntries) {
                        mSearchItems.clear();
                        for (SearchEntry entry : searchEntries) {
                            SuggestionSearchModel model = new SuggestionSearchModel(entry.getSearchText(), entry.getCode(),entry.getQuery(),entry.isAutoSuggested());
                            mSearchItems.add(model);
                        }
                        // Empty history and a disabled flag both take the else branch, so the
                        // header is never shown on its own.
                        if (mContinueSearch && mSearchItems.size() > 0) {
                            // Placeholder item at position 0; clicks on it are ignored
                            SuggestionSearchModel model = new SuggestionSearchModel(UiUtils.getString(R.string.search_history), "", "", false);
                            mSearchItems.add(0, model);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            mSearchHistoryList.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                            mSearchHistoryList.setLayoutParams(params);
                        }
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }

                        //clean up
                        if (disposable != null && !disposable.isDisposed())
                            disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.instance.e(e);
                        if (disposable != null && !disposable.isDisposed())
                            disposable.dispose();
                    }
                });
    }

    @Override
    public void setData(NewPageDetails landingPageDetailData) {
        // The page data argument is unused; the strip always reloads from the local database.
        if (mSearchHistoryList != null) {
            populateData();
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int adapterPosition) {

    }

    @Override
    public void onVideoComponentClick(String videoUrl) {

    }
}
