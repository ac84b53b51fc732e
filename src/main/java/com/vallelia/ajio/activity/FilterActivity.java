/*
 * Runs the product filter screen: a list of facet names and a frame where the fragment for the
 * chosen facet appears. The activity is the FilterView for a FilterPresenter it creates in
 * onCreate. The presenter pushes facet lists back through onDataChange and picks a facet fragment
 * through showFacetItemView. Row clicks, facet-value clicks, price changes and the apply and clear
 * buttons are all forwarded to the presenter. Selection state lives in the presenter, and the
 * getters at the end relay it to callers, with fixed defaults when no presenter exists.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterPresenter;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.BaseFacetFragment;
import com.vallelia.ajio.fragment.filterpage.BrandFacetFragment;
import com.vallelia.ajio.fragment.filterpage.CategoryFacetFragment;
import com.vallelia.ajio.fragment.filterpage.GeneralListFacetFragment;
import com.vallelia.ajio.fragment.filterpage.PriceFacetFragment;
import com.vallelia.ajio.fragment.filterpage.adapters.FilterAdapter;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.HashSet;
import java.util.List;

import unnamed.de;

public class FilterActivity extends HybrisActivity implements View.OnClickListener, FilterView {

    /**
     * Facet fragment last picked by showFacetItemView, and the one that onFacetItemChange
     * refreshes; it stays null until a facet type from 1 to 4 has been shown.
     */
    private BaseFacetFragment mCurrentFragment;

    private FilterPresenter mFilterPresenter;

    public static final int FILTER_APPLY_REQUEST_CODE = 382;
    public static final String TAG = "FilterActivity";
    private View mProgressLayout;
    private ListView mFilterList;
    private FilterAdapter mFilterAdapter;

    public void back() {
        finish();
        ActivityTransitionManager.getInstance().stayAndSlideDown(this);
    }

    @Override
    public void dismissProgressDialog() {
        if(mProgressLayout != null) mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTransitionManager.getInstance().stayAndSlideDown(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setMaximumPrice(int maximumPrice) {
        // The price goes into the presenter's selection first, then the facet list is redrawn so
        // its rows can reflect the new bound; each step is skipped if its object does not exist
        // yet.
        if(mFilterPresenter != null) mFilterPresenter.setSelectedMaximumPrice(maximumPrice);
        if(mFilterAdapter != null) mFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinimumPrice(int minimumPrice) {
        if(mFilterPresenter != null) mFilterPresenter.setSelectedMinimumPrice(minimumPrice);
        if(mFilterAdapter != null) mFilterAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_btn_clear:
                if(mFilterPresenter != null) mFilterPresenter.onResetFilterClick();
                break;
            case R.id.filter_btn_apply:
                if(mFilterPresenter != null) mFilterPresenter.onApplyFilterClick();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_view_stack);
        setSupportActionBar((AjioCustomToolbar) findViewById(R.id.filter_toolbar));
        findViewById(R.id.filter_btn_apply).setOnClickListener(this);
        findViewById(R.id.filter_btn_clear).setOnClickListener(this);
        mProgressLayout = findViewById(R.id.filter_layout_progress);
        mFilterList = (ListView) findViewById(R.id.filter_listview_filter);

        // The presenter gets this activity as its view and is built after the views are looked up,
        // so any callback it makes finds mFilterList and mProgressLayout already set.
        mFilterPresenter = new FilterPresenter(this);
        // Single choice lets the list keep at most one facet row checked at a time.
        mFilterList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        return true;
    }

    @Override
    public void onDataChange(List<Facet> facetList) {
        // A fresh adapter is built for every non-empty list instead of updating the old one; null
        // or empty input detaches the adapter so the list shows no rows.
        if(facetList != null && !facetList.isEmpty()) {
            mFilterAdapter = new FilterAdapter(this, facetList, this);
            mFilterList.setAdapter(mFilterAdapter);
            mFilterAdapter.notifyDataSetChanged();
            mFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked row position is passed as the facet index, and the adapter is
                    // then redrawn so the row's new state shows.
                    if(mFilterPresenter != null)
                        mFilterPresenter.OnFacetNameClicked(position);
                    mFilterAdapter.notifyDataSetChanged();
                }
            });
        } else {
            if(mFilterList != null) mFilterList.setAdapter(null);
        }
        // Runs after both branches, so the progress layout is hidden whether or not any facets
        // arrived.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the superclass teardown runs.
        if(mFilterPresenter != null) mFilterPresenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void onFacetClicked(FacetValue facetValue) {
        if(mFilterPresenter != null) mFilterPresenter.onFacetClicked(facetValue);
    }

    @Override
    public void onFacetItemChange() {
       // Asks the current facet fragment to reload its data; this does nothing before the first
       // facet fragment has been shown.
       if( mCurrentFragment != null) mCurrentFragment.onDataRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isEventFinished;
        switch (item.getItemId()) {
            case R.id.menu_close:
                finish();
                isEventFinished = true;
                break;
            default:
                isEventFinished = super.onOptionsItemSelected(item);
                break;
        }

        return isEventFinished;
    }

    @Override
    public void onPricePickerSelected() {
        if(mFilterPresenter != null) mFilterPresenter.onPricePickerSelected();
    }

    /**
     * This function replaces the fragment in the filter into the fragment frame
     *
     * @param fragment the fragment to replace
     */
    public void replaceFragment(Fragment fragment) {
        // No fragment manager calls are made once the activity is finishing.
        if (!isFinishing()) {
            de fragmentTransaction = getSupportFragmentManager()
                    .a();
            fragmentTransaction.b(R.id.filter_contentframe, fragment);
            fragmentTransaction.c();
        }
    }



    @Override
    public void setResultAndFinish() {
        // The result carries RESULT_OK and an intent with no extras; finish then closes the screen
        // with the slide-down transition.
        final Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showFacetItemView(int actionType, boolean isChecked,boolean isPriceRange,boolean showSubcriptionModifier) {
        // pick the fragment for the selected facet type: 1 brand, 2 category, 3 price, 4 general list
        switch(actionType) {
            case 1:
                mCurrentFragment = new BrandFacetFragment();
                break;
            case 2:
                mCurrentFragment = new CategoryFacetFragment();
                break;
            case 3:
                mCurrentFragment = new PriceFacetFragment();
                break;
            case 4:
                mCurrentFragment = GeneralListFacetFragment.newInstance(isChecked, isPriceRange, showSubcriptionModifier);
                break;
            // An unknown type leaves mCurrentFragment unchanged. For example, a type of 7 after a
            // brand facet passes the same BrandFacetFragment instance to replaceFragment again,
            // while a 7 before any facet was shown does nothing.
            default:
                break;
        }
        if(mCurrentFragment != null) replaceFragment(mCurrentFragment);
    }

    @Override
    public void showProgressDialog() {
        if(mProgressLayout != null) mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        // The application context is used, so the toast is not tied to this activity's context.
        Toast.makeText(AJIOApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public HashSet<String> getSelectedFacetSet(String facetName) {
        // Before the presenter exists, each getter returns a fixed default: an empty set here,
        // then null, an empty string, false, and 0 for both prices.
        return mFilterPresenter != null ? mFilterPresenter.getSelectedFacetSet(facetName) : new HashSet<String>();
    }

    @Override
    public Facet getSelectedFacet() {
        return mFilterPresenter != null ? mFilterPresenter.getSelectedFacet() : null;
    }

    @Override
    public String getSelectedFacetName() {
        return mFilterPresenter != null ? mFilterPresenter.getSelectedFacetName() : "";
    }

    @Override
    public boolean isFacetUsed(String facetName) {
        return mFilterPresenter != null ? mFilterPresenter.isFacetUsed(facetName) : false;
    }

    @Override
    public int getSelectedMinimumPrice() {
        return mFilterPresenter != null ? mFilterPresenter.getSelectedMinimumPrice() : 0;
    }

    @Override
    public int getSelectedMaximumPrice() {
        return mFilterPresenter != null ? mFilterPresenter.getSelectedMaximumPrice() : 0;
    }
}
