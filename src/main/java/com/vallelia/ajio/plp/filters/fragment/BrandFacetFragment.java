/*
 * Shows the brand facet of a product-list filter as a list of every brand value, under a header
 * that holds up to five brands with the highest counts and the brands already selected when the
 * view was built. On view creation it reads the selected facet from the parent FilterView and
 * copies the facet's values into working lists. It sorts one copy by count and builds the header
 * rows from it. A tap on a list row or a header row flips that value's selected flag, reports it
 * to the FilterView and redraws the matching header rows. Typing in the search box filters the
 * adapter and hides the header, while onSlide resizes the search bar as the card slides.
 */
package com.vallelia.ajio.plp.filters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.plp.filters.adapters.BrandFacetAdapter;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BrandFacetFragment extends BaseFacetFragment implements TextWatcher {

    public BrandFacetAdapter      brandFacetAdapter;
    public ListView               mListView;
    public FilterView             mFilterView;
    public Facet                  facetObject;
    public AjioEditText           searchView;
    public AjioTextView           clearSearchTextView;
    /**
     * Keeps the facet's own order and backs the adapter; the sorted, popular and selected lists
     * hold the same FacetValue references, so a selection toggled through one is seen through all.
     */
    public ArrayList<FacetValue>  facetValuesArrayList         = new ArrayList<>();
    public ArrayList<FacetValue>  sortedBrandValuesArrayList   = new ArrayList<>();
    public ArrayList<FacetValue>  popularBrandValuesArrayList  = new ArrayList<>();
    public ArrayList<FacetValue>  selectedBrandValuesArrayList = new ArrayList<>();
    public View                   headerView;
    public LinearLayout           headerLayout;
    public static final String PATTERN_A_TO_F = "[a-fA-F]";
    public static final String PATTERN_S_TO_Z = "[s-zS-Z]";
    public static final String PATTERN_L_TO_R = "[l-rL-R]";
    public static final String PATTERN_G_TO_K = "[g-kG-K]";
    public static final String PATTERN_NUMBER = "[0-9]";
    public View                   mSearchLayout;

    // Orders facet values by descending count
    public class BrandCountComparator implements Comparator<FacetValue> {
        @Override
        public int compare(FacetValue obj1, FacetValue obj2) {
            // Subtracting gives descending order: counts 12 and 40 yield 40 - 12 = 28, so the
            // value with 40 sorts first.
            return obj2.getCount() - obj1.getCount();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no FilterView parent, facetObject is not fetched here; while it is still null the
        // method returns before any view is wired.
        if (getParentFragment() instanceof FilterView) {
            mFilterView = (FilterView) getParentFragment();
        }

        if (mFilterView != null) {
            facetObject = mFilterView.getSelectedFacet();
        }
        if (facetObject == null || facetObject.getValues() == null) {
            return;
        }

        // Clearing first stops the lists from gathering duplicate entries if this fragment
        // instance builds its view again.
        facetValuesArrayList.clear();
        sortedBrandValuesArrayList.clear();
        popularBrandValuesArrayList.clear();
        selectedBrandValuesArrayList.clear();
        facetValuesArrayList.addAll(facetObject.getValues());
        sortedBrandValuesArrayList.addAll(facetValuesArrayList);

        // Only the copy is sorted, so the adapter still gets the values in the facet's order.
        Collections.sort(sortedBrandValuesArrayList, new BrandCountComparator());
        // Takes the top five by count, or all of them when there are fewer: with three values
        // viewSize becomes 3.
        int viewSize = 5;
        if (sortedBrandValuesArrayList.size() < 5) {
            viewSize = sortedBrandValuesArrayList.size();
        }

        for (int i = 0; i < viewSize; i++) {
            popularBrandValuesArrayList.add(sortedBrandValuesArrayList.get(i));
        }

        // The selected list is a snapshot taken at creation; later toggles do not add or remove
        // entries, they only redraw existing rows through updateHeaderView.
        for (int i = 0; i < facetValuesArrayList.size(); i++) {
            FacetValue mFacetValue = facetValuesArrayList.get(i);
            if (mFacetValue.getSelected()) {
                selectedBrandValuesArrayList.add(mFacetValue);
            }
        }

        mListView = view.findViewById(R.id.filter_brand_facet_list);
        // Inflating against mListView without attaching gives the header list layout params, and
        // adding it before setAdapter also meets the ordering that older Android releases
        // required.
        headerView = getLayoutInflater().inflate(R.layout.brand_filter_header, mListView, false);
        mListView.addHeaderView(headerView);

        headerLayout = headerView.findViewById(R.id.brand_filter_headerlayout);

        displayPopularBrands(headerView);
        displaySelectedBrands(headerView);

        mSearchLayout = view.findViewById(R.id.filter_brand_layout_search);
        // In half-card mode the search bar starts hidden; onSlide makes it visible again.
        if (getMIsHalfCard()) {
            mSearchLayout.setVisibility(View.GONE);
        }

        clearSearchTextView = view.findViewById(R.id.tv_search_text_clear);

        brandFacetAdapter = new BrandFacetAdapter(getActivity(), mFilterView, facetValuesArrayList, mFilterView.getSelectedFacetName());

        mListView.setTextFilterEnabled(true);
        searchView = (AjioEditText) view.findViewById(R.id.search_text);

        searchView.addTextChangedListener(this);
        // The watcher is attached before this call, so clearing the text runs afterTextChanged
        // with an empty string, which hides the clear button and shows the header.
        searchView.setText("");
        mListView.setAdapter(brandFacetAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view
                if (position > 0) {
                    // The header takes position 0, so tapping list position 3 selects adapter item
                    // 2.
                    position--;
                    FacetValue mFacetValue = brandFacetAdapter.getItem(position);
                    if(mFacetValue==null){
                        return;
                    }
                    // The shared FacetValue is toggled first so that the FilterView and the header
                    // redraw both see the new state.
                    mFacetValue.setSelected(!mFacetValue.getSelected());

                    if (mFilterView != null) {
                        mFilterView.onFacetClicked(mFacetValue);
                    }
                    updateHeaderView(mFacetValue, headerView);
                }
            }
        });
        clearSearchTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text resets the filter and the header through afterTextChanged.
                UiUtils.hideSoftinput(getActivity());
                searchView.setText("");
            }
        });

        if (mFilterView != null) {
            mFilterView.onFacetViewChange(mListView);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.filter_brand_facet_fragment, container, false);
        return mView;
    }

    private void setFacetNameStatus(FacetValue facetValue, View view) {
        AjioTextView textView = view.findViewById(R.id.row_general_facet_tv_title);
        ImageView mViewCheckBox = view.findViewById(R.id.row_general_facet_imv_status);

        String brandName = facetValue.getName();
        // A brand "Puma" with count 12 shows as "Puma(12)"; a zero count or an empty name shows
        // the name alone.
        String optionTitle = !TextUtils.isEmpty(brandName) && facetValue.getCount() > 0 ? new StringBuilder(brandName).append("(").append(facetValue.getCount()).append(")").toString() : brandName;
        textView.setText(optionTitle);

        if (facetValue.getSelected()) {
            mViewCheckBox.setImageDrawable(UiUtils.getDrawable(R.drawable.filter_facet_selected));
        } else {
            mViewCheckBox.setImageDrawable(UiUtils.getDrawable(R.drawable.filter_facet_unselected));
        }
    }

    @Override
    public void onDataRefresh() {
        // Redraws list rows only; header rows are refreshed solely through updateHeaderView.
        if (brandFacetAdapter != null)
            brandFacetAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void onSlide(float slideOffset) {
        if (mSearchLayout != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSearchLayout.getLayoutParams();
            // Scales the full search height by the slide offset: 48 px at offset 0.5 gives 24 px,
            // and negative offsets clamp to 0.
            int heightToSet = (int) (UiUtils.getDimensionPixelSize(R.dimen.filter_search_height) * slideOffset);
            if (heightToSet < 0) {
                heightToSet = 0;
            }
            layoutParams.height = heightToSet;
            mSearchLayout.setLayoutParams(layoutParams);
            mSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(brandFacetAdapter !=null) {
            brandFacetAdapter.getFilter().filter(editable.toString());
        }
        // While a query is present the header is hidden, so only the filtered rows show below the
        // search box.
        if (editable.toString().isEmpty()) {
            clearSearchTextView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            clearSearchTextView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one row per popular value in descending count order, so child i of the container
     * matches popular list index i, which updateHeaderView relies on.
     */
    private void displayPopularBrands(View headerView) {
        final LinearLayout facetLayout = headerView.findViewById(R.id.popular_brands_container);
        facetLayout.removeAllViews();
        for (int i = 0; i < popularBrandValuesArrayList.size(); i++) {
            FacetValue facetValue = popularBrandValuesArrayList.get(i);
            View view = getLayoutInflater().inflate(R.layout.row_general_facet, null);
            setFacetNameStatus(facetValue, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the same object the list row shows, so the list row matches after
                    // the next adapter refresh.
                    facetValue.setSelected(!facetValue.getSelected());

                    updateHeaderView(facetValue, headerView);

                    if (mFilterView != null) {
                        mFilterView.onFacetClicked(facetValue);
                    }
                }
            });
            facetLayout.addView(view);
        }
    }

    private void displaySelectedBrands(View headerView) {
        final LinearLayout facetLayout = headerView.findViewById(R.id.selected_brands_container);
        facetLayout.removeAllViews();
        // The selected container is hidden when nothing was selected at creation.
        if (selectedBrandValuesArrayList != null && selectedBrandValuesArrayList.size() > 0) {
            facetLayout.setVisibility(View.VISIBLE);
        } else {
            facetLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < selectedBrandValuesArrayList.size(); i++) {
            FacetValue facetValue = selectedBrandValuesArrayList.get(i);
            View view = getLayoutInflater().inflate(R.layout.row_general_facet, null);
            setFacetNameStatus(facetValue, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    facetValue.setSelected(!facetValue.getSelected());
                    updateHeaderView(facetValue, headerView);

                    if (mFilterView != null) {
                        mFilterView.onFacetClicked(facetValue);
                    }
                }
            });
            facetLayout.addView(view);
        }
    }

    /**
     * Finds the value by code, ignoring case, in the popular and selected lists and redraws the
     * child at that index: code "nike" matching "NIKE" at index 2 redraws child 2. A brand in both
     * lists gets both rows redrawn, and one in neither changes nothing.
     */
    private void updateHeaderView(FacetValue mFacetValue, View headerView){
        final LinearLayout facetLayout1 = headerView.findViewById(R.id.popular_brands_container);
        int index = -1;
        for (int i = 0; i < popularBrandValuesArrayList.size(); i++) {
            if (popularBrandValuesArrayList.get(i).getCode().equalsIgnoreCase(mFacetValue.getCode())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            View facetChildView = facetLayout1.getChildAt(index);
            if (facetChildView != null)
                setFacetNameStatus(mFacetValue, facetChildView);
        }

        final LinearLayout facetLayout = headerView.findViewById(R.id.selected_brands_container);
        index = -1;
        for (int i = 0; i < selectedBrandValuesArrayList.size(); i++) {
            if (selectedBrandValuesArrayList.get(i).getCode().equalsIgnoreCase(mFacetValue.getCode())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            View facetChildView = facetLayout.getChildAt(index);
            if (facetChildView != null)
                setFacetNameStatus(mFacetValue, facetChildView);
        }

    }

    @Override
    public void onHalfCardChange() {
        // A half-card change refreshes only the list rows; search bar visibility is left to
        // onSlide.
        onDataRefresh();
    }


}
