/*
 * Shows the user's saved searches as a horizontal strip on the landing page, led by a fixed
 * "Continue searching:" header cell. The constructor reads the saved searches and a
 * shared-preference switch. It then either prepares a RecyclerView and adapter or collapses the
 * whole component to zero size. The adapter is built during construction but is only attached to
 * the list when setData runs, so setData must be called before any rows appear. Tapping a row
 * pushes a button-tap analytics event and opens a product list fragment for that search's query
 * through the hosting activity.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.database.AppDataBase;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.plp.ProductListFragment;

import java.util.List;

public class SearchHistoryView extends FrameLayout implements BaseComponentView {


    /**
     * Used to inflate rows and, in the row click handler, cast to BaseActivity to add the product
     * list fragment.
     */
    private Context mContext;
    private RecyclerView mSearchHistoryList;
    private SearchHistoryAdapter adapter;
    private AppDataBase database;
    private SearchDao searchDao;
    /**
     * Searches from SearchDao.loadSearches(); when the strip is shown, index 0 holds the synthetic
     * header entry, so real searches start at index 1.
     */
    private List<SearchEntry> mList;
    private String mViewType = "";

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

    public SearchHistoryView(Context context, String viewType) {
        super(context);
        mViewType = viewType;
        initLayout(context);
    }

    public void initLayout(Context context) {
        mContext = context;
        database = DatabaseCreator.getInstance().getDatabase();
        searchDao = database.SearchDao();
        // The searches are read directly on the constructing thread, each time one of these views
        // is created.
        mList = searchDao.loadSearches();
        boolean isSearchHistoryOn = AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "continue_search_on_off");

        // With attachToRoot true, inflate returns this view itself, so the layout params set below
        // apply to the whole component, not to an inner child.
        View childView = LayoutInflater.from(mContext).inflate(R.layout.search_history_layout, this, true);

        ViewGroup.LayoutParams params;
        // Both the preference and a non-empty history are needed; if either is missing,
        // mSearchHistoryList and adapter stay null and setData does nothing.
        if (isSearchHistoryOn && mList.size() > 0) {
            // The header is a placeholder entry with an empty query; the adapter recognises it by
            // position 0 alone, not by its content.
            SearchEntry entry = new SearchEntry("Continue searching:", "", 0L);
            mList.add(0, entry);
            mSearchHistoryList = (RecyclerView) childView.findViewById(R.id.search_history_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mSearchHistoryList.setLayoutManager(layoutManager);
            adapter = new SearchHistoryAdapter(mList);
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // Zero width and height hide the component while it stays in its parent.
            params = new LinearLayout.LayoutParams(0, 0);
        }
        childView.setLayoutParams(params);
    }

    /**
     * Adapter over mList where position 0 is the header cell and every later position is a search
     * row.
     */
    class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<SearchEntry> searchHistoryItems;

        public SearchHistoryAdapter(List<SearchEntry> searchHistoryItems) {
            this.searchHistoryItems = searchHistoryItems;
        }

        @Override
        public int getItemCount() {
            return searchHistoryItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each position its own view type, which is how
            // onCreateViewHolder tells the header (type 0) from rows (above 0); as a result,
            // holders are not shared between positions.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position > 0) {  //set data only for position greater than 0 because at position 0 its a header
                ((SearchHistoryViewHolder) holder).setData(position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType > 0) {   //if position is greater than 0 its an entry
                view = LayoutInflater.from(mContext).inflate(R.layout.search_history_row, null);
            } else {               //if position is 0 its a header
                view = LayoutInflater.from(mContext).inflate(R.layout.search_title, null);
            }
            // Header and rows share one holder class; the header holder is never bound, because
            // onBindViewHolder skips position 0.
            return new SearchHistoryViewHolder(view);
        }

        class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
            private View view;
            private AjioTextView text;

            public SearchHistoryViewHolder(View iView) {
                super(iView);
                this.view = iView;
                this.text = (AjioTextView) view.findViewById(R.id.history_text);
            }

            public void setData(final int position) {

                // For position 3 this reads the third saved search, because index 0 is the header.
                final String strSearch= searchHistoryItems.get(position).getSearchText();

                final String strQuery = searchHistoryItems.get(position).getQuery();

                text.setText(strSearch);

                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is above 0 here because setData is only called for rows; an
                        // empty search text makes the tap do nothing.
                        if(position > 0 && !TextUtils.isEmpty(strSearch) && !TextUtils.isEmpty(strSearch)) {
                            GTMUtil.pushButtonTapEvent("SearchBar", "SearchBar_" + strSearch, GTMUtil.getScreenName());
                            Bundle bundle = new Bundle();
                            // The query goes into both search extras and the displayed text into
                            // both text extras; the query is also passed as the fragment tag
                            // below.
                            bundle.putString("INTENT_EXTRA_SEARCH", strQuery);
                            bundle.putString("INTENT_SEARCH_ITEM_NAME", strQuery);
                            bundle.putString("SEARCH_TEXT", strSearch);
                            bundle.putString("HISTORY_SEARCH_TEXT", strSearch);
                            // mContext must be a BaseActivity for the cast below; the product list
                            // is added as a child of a new HomeParent.
                            ProductListFragment plpFrag = ProductListFragment.newInstance(bundle);
                            ((BaseActivity) mContext).addChildFragment(HomeParent.newInstance(), plpFrag, true, strQuery);
                        }
                    }
                });
            }
        }
    }


    @Override
    public void setData(final NewPageDetails homePageDetails) {
        // Null when history is off or empty; homePageDetails is not read, because the data came
        // from the database in the constructor.
        if (mSearchHistoryList != null) {
            mSearchHistoryList.setAdapter(adapter);
        }

    }

    /**
     * No-op: rows open the product list themselves instead of reporting through the listener.
     */
    @Override
    public void setOnComponentClickListener(final OnComponentClickListener onComponentClickListener) {

    }

}
