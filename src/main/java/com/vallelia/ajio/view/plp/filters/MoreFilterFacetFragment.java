/*
 * Shows one button that asks the parent FilterView to open the more-filter flow. It passes null to
 * onFacetViewChange because it has no list. Each tap also records an analytics event. Its slide,
 * refresh and half-card callbacks do nothing.
 */
package com.vallelia.ajio.view.plp.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.GTMUtil;

public class MoreFilterFacetFragment extends BaseFacetFragment implements View.OnClickListener {

    public static final String TAG = MoreFilterFacetFragment.class.getName();
    private FilterView mFilterView;

    public MoreFilterFacetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before the host lookup. onClick checks for a null host, so a tap
        // does nothing when there is no FilterView parent.
        view.findViewById(R.id.select_single_category_btn).setOnClickListener(this);
        if (getParentFragment() instanceof FilterView) {
            mFilterView = (FilterView) getParentFragment();
        }
        if (mFilterView != null) {
            // null tells the host that this view has no facet list.
            mFilterView.onFacetViewChange(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (mFilterView != null) {
            mFilterView.onMoreFilterClicked();
            // Records the tap through GTMUtil with the labels "Filter" and "Select Category" and
            // the current screen name. It is sent only after the host has been told.
            GTMUtil.pushButtonTapEvent ("Filter", "Select Category",GTMUtil.getScreenName());
        }
    }

    @Override
    public void onSlide(float slideOffset) {

    }

    /**
     * There is no list or adapter here, so there is nothing to refresh.
     */
    @Override
    public void onDataRefresh() {

    }

    @Override
    public void onHalfCardChange() {

    }
}
