/*
 * Shows the selected facet's values in a plain list whose rows can show a colour, the name and the
 * count, each switched on or off by a flag given at creation. The flags travel in the fragment's
 * argument bundle from newInstance and are read in onCreate, before onCreateView builds the
 * adapter with them. The facet comes from the hosting activity when it implements FilterView, and
 * a tapped row's value goes back to it.
 */
package com.vallelia.ajio.fragment.filterpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.filter.FilterView;
import com.vallelia.ajio.fragment.BaseFacetFragment;
import com.vallelia.ajio.fragment.filterpage.adapters.GeneralFacetAdapter;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;

import java.util.ArrayList;

public class GeneralListFacetFragment extends BaseFacetFragment {

    public static final String TAG = GeneralListFacetFragment.class.getName();

    private Facet               facetObject;
    private ArrayList<FacetValue> facetValuesArrayList;
    private GeneralFacetAdapter generalFacetAdapter;

    private FilterView mFilterView;
    private int CURRENT_SELECTION_MODE = 1;

    /**
     * Argument keys: newInstance writes them and onCreate reads them.
     */
    private static final String BUNDLE_SHOW_COLOR = "BUNDLE_SHOW_COLOR";
    private static final String BUNDLE_SHOW_NAME = "BUNDLE_SHOW_NAME";
    private static final String BUNDLE_SHOW_COUNT = "BUNDLE_SHOW_COUNT";

    private boolean showColor;
    private boolean showName;
    private boolean showCount;

    /**
     * Use this factory rather than the bare constructor, because the flags are read only from the
     * arguments, which the framework keeps when the fragment is recreated.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle argument = getArguments();
        // With no arguments, all three flags stay false.
        if (argument != null) {
            showColor = argument.getBoolean(BUNDLE_SHOW_COLOR);
            showName = argument.getBoolean(BUNDLE_SHOW_NAME);
            showCount = argument.getBoolean(BUNDLE_SHOW_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root_view = inflater.inflate(R.layout.filter_general_facet_fragment, container, false);
        ListView listview = ((ListView) root_view
                .findViewById(R.id.filter_general_facet_list));
        if (getActivity() instanceof FilterView) {
            mFilterView = (FilterView) getActivity();
        }

        if (mFilterView != null) {
            facetObject = mFilterView.getSelectedFacet();
        }
        // The adapter is given the facet's own list reference, not a copy.
        facetValuesArrayList = facetObject.getValues();

        generalFacetAdapter = new GeneralFacetAdapter(getActivity(), mFilterView, facetValuesArrayList, showColor, showName, showCount, mFilterView.getSelectedFacetName());

        listview.setAdapter(generalFacetAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Gets the row's value through the ListView, which takes it from the adapter, then
                // casts it to FacetValue.
                FacetValue data = (FacetValue) parent.getItemAtPosition(position);
                if (mFilterView != null) {
                    mFilterView.onFacetClicked(data);
                }
            }
        });

        return root_view;
    }

    @Override
    public void onDataRefresh() {
        // Null until onCreateView has run.
        if (generalFacetAdapter != null) {
            generalFacetAdapter.notifyDataSetChanged();
        }
    }

}
