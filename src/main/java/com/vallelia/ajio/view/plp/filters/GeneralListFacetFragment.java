/*
 * Lists the values of the host's chosen facet, using three display flags that come in through the
 * fragment arguments. newInstance stores the flags and onCreate reads them back. onViewCreated
 * finds the parent FilterView, builds a GeneralFacetAdapter from the chosen facet's values, and
 * sends row taps to onFacetClicked. It then hands the list to the host. onDataRefresh and
 * onHalfCardChange redraw the rows.
 */
package com.vallelia.ajio.view.plp.filters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.view.plp.filters.adapters.GeneralFacetAdapter;

import java.util.ArrayList;

public class GeneralListFacetFragment extends BaseFacetFragment {

    public static final String TAG = GeneralListFacetFragment.class.getName();
    /**
     * Bundle keys shared by newInstance, which writes the flags, and onCreate, which reads them.
     */
    private static final String BUNDLE_SHOW_COLOR = "BUNDLE_SHOW_COLOR";
    private static final String BUNDLE_SHOW_NAME = "BUNDLE_SHOW_NAME";
    private static final String BUNDLE_SHOW_COUNT = "BUNDLE_SHOW_COUNT";
    private boolean showColor;
    private boolean showName;
    private boolean showCount;
    private GeneralFacetAdapter generalFacetAdapter;
    private FilterView mFilterView;
    private ListView mListView;

    public GeneralListFacetFragment() {
        // Required empty public constructor
    }

    /**
     * The flags go into the arguments instead of fields because Android keeps a fragment's
     * arguments when it recreates the fragment, and onCreate reads them again then.
     */
    public static GeneralListFacetFragment newInstance(boolean isShowColor, boolean isShowName, boolean isShowCount) {
        Bundle args = new Bundle();
        GeneralListFacetFragment fragment = new GeneralListFacetFragment();
        args.putBoolean(BUNDLE_SHOW_COLOR, isShowColor);
        args.putBoolean(BUNDLE_SHOW_NAME, isShowName);
        args.putBoolean(BUNDLE_SHOW_COUNT, isShowCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the public constructor is used directly, all three
        // flags stay false.
        if (getArguments() != null) {
            showColor = getArguments().getBoolean(BUNDLE_SHOW_COLOR);
            showName = getArguments().getBoolean(BUNDLE_SHOW_NAME);
            showCount = getArguments().getBoolean(BUNDLE_SHOW_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.filter_general_facet_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.filter_general_facet_list);

        // The host must be the parent fragment, not the activity. If the parent does not implement
        // FilterView, no adapter or click listener is set and the list stays empty.
        if (getParentFragment() instanceof FilterView) {
            mFilterView = (FilterView) getParentFragment();
        }
        if (mFilterView != null) {
            Facet selectedFacet = mFilterView.getSelectedFacet();
            // With no chosen facet the adapter stays null, so onDataRefresh later does nothing.
            if (selectedFacet != null) {
                ArrayList<FacetValue> facetValueArrayList = selectedFacet.getValues();
                generalFacetAdapter = new GeneralFacetAdapter(getActivity(), mFilterView, facetValueArrayList, showColor, showName, showCount, mFilterView.getSelectedFacetName());
                mListView.setAdapter(generalFacetAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The cast works because the adapter was built from the facet's FacetValue
                        // list.
                        FacetValue mFacetValue = (FacetValue) adapterView.getItemAtPosition(i);
                        if (mFilterView != null) {
                            mFilterView.onFacetClicked(mFacetValue);
                        }
                    }
                });
                // Called only after the adapter and listener are in place, so the host gets a list
                // that is ready to use.
                mFilterView.onFacetViewChange(mListView);
            }
        }
    }

    @Override
    public void onDataRefresh() {
        // The adapter is null whenever onViewCreated skipped it, either because there was no host
        // or no chosen facet.
        if (generalFacetAdapter != null) {
            generalFacetAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSlide(float slideOffset) {

    }

    @Override
    public void onHalfCardChange() {
        // A half-card change only needs the current rows redrawn.
        onDataRefresh();
    }
}
