/*
 * Shows a facet's brand values as a searchable list whose header holds up to five highest-count
 * brands and the brands already selected when the view was built. onViewCreated reads the facet
 * from the parent FilterView, builds the popular and selected lists, puts them in a ListView
 * header row and wires every click. Each click flips the FacetValue's selected flag, reports it
 * through FilterView.onFacetClicked and redraws the matching header rows. Text in the search field
 * reaches the adapter's filter through afterTextChanged and hides the header while any text is
 * present, and onSlide resizes the search bar with the sheet's slide offset.
 */
package com.vallelia.ajio.view.plp.filters;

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
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.filters.adapters.BrandFacetAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BrandFacetFragment extends BaseFacetFragment implements TextWatcher {


    private AjioEditText searchView;
    private ListView mListView;
    private BrandFacetAdapter brandFacetAdapter;
    /**
     * Copy of the facet's values in the facet's own order; this is the list given to
     * BrandFacetAdapter.
     */
    private ArrayList<FacetValue> facetValuesArrayList = new ArrayList<>();
    /**
     * The same values sorted by count, highest first; only used to pick the popular brands.
     */
    private ArrayList<FacetValue> sortedBrandValuesArrayList = new ArrayList<>();
    private ArrayList<FacetValue> popularBrandValuesArrayList = new ArrayList<>();
    /**
     * Snapshot of the values selected when the view was created; later clicks change flags but
     * never add or remove entries here.
     */
    private ArrayList<FacetValue> selectedBrandValuesArrayList = new ArrayList<>();
    private AjioTextView clearSearchTextView;
    private View headerView;
    private Facet facetObject;
    private FilterView mFilterView;
    private LinearLayout headerLayout;
    private View mSearchLayout;

    /**
     * BrandFacetStdFilter compares a search constraint against these exact strings and, on a
     * match, uses it as a regex on the first character of each brand name.
     */
    public static final String PATTERN_NUMBER = "[0-9]";
    public static final String PATTERN_A_TO_F = "[a-fA-F]";
    public static final String PATTERN_G_TO_K = "[g-kG-K]";
    public static final String PATTERN_L_TO_R = "[l-rL-R]";
    public static final String PATTERN_S_TO_Z = "[s-zS-Z]";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_brand_facet_fragment, container, false);
        return view;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a FilterView parent, facetObject stays null and nothing below runs, leaving the
        // inflated layout empty.
        if (getParentFragment() instanceof FilterView) {
            mFilterView = ((FilterView) getParentFragment());
        }
        if (mFilterView != null) {
            facetObject = mFilterView.getSelectedFacet();
        }
        if (facetObject  != null && facetObject.getValues() != null) {
            facetValuesArrayList.clear();
            facetValuesArrayList.addAll(facetObject.getValues());
            sortedBrandValuesArrayList.addAll(facetValuesArrayList);
            // Sorting a separate copy leaves facetValuesArrayList in its original order for the
            // adapter.
            Collections.sort(sortedBrandValuesArrayList , new BrandCountComparator());
            int itemCount = 5;
            // Caps the popular list at five; with three values itemCount becomes 3, so get(i)
            // stays in range.
            if(sortedBrandValuesArrayList.size() < 5)
                itemCount = sortedBrandValuesArrayList.size() ;
            for(int i = 0 ; i < itemCount ; i ++)
                popularBrandValuesArrayList.add(sortedBrandValuesArrayList.get(i));
            for (int i = 0; i < facetValuesArrayList.size(); i++) {
                FacetValue facetValue = facetValuesArrayList.get(i);
                if (facetValue.getSelected())
                    selectedBrandValuesArrayList.add(facetValue);
            }
            mListView = view.findViewById(R.id.filter_brand_facet_list);
            // The header is row 0 of the ListView, which shifts every adapter position by one (see
            // onItemClick).
            headerView = getLayoutInflater().inflate(R.layout.brand_filter_header, mListView, false);
            mListView.addHeaderView(headerView);

            headerLayout = headerView.findViewById(R.id.brand_filter_headerlayout);
            // Rows are added in list order, which updateHeaderView relies on when it maps a list
            // index to a child view.
            displayPopularBrands(headerView);
            displaySelectedBrands(headerView);

            mSearchLayout = view.findViewById(R.id.filter_brand_layout_search);
            // In half-card mode the search bar starts hidden; onSlide makes it visible again.
            if(mIsHalfCard)
                mSearchLayout.setVisibility(View.GONE);
            clearSearchTextView = view.findViewById(R.id.tv_search_text_clear);
            // mFilterView is non-null here, since facetObject can only have been set through it.
            brandFacetAdapter = new BrandFacetAdapter(getActivity(), mFilterView, facetValuesArrayList , mFilterView.getSelectedFacetName());
            mListView.setTextFilterEnabled(true);

            searchView = (AjioEditText) view.findViewById(R.id.search_text);
            searchView.addTextChangedListener(this);
            // Runs afterTextChanged once now that the listener is attached, applying an empty
            // filter and setting the first visibility of the clear button and header.
            searchView.setText("");
            mListView.setAdapter(brandFacetAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                    // Position 0 is the header; tapping position 3 reads adapter item 2.
                    if (position > 0) {
                        FacetValue selectedFacetValue = brandFacetAdapter.getItem(position - 1);
                        if (selectedFacetValue == null)
                            return;
                        // Every list here holds the objects taken from facetObject.getValues(), so
                        // this flag change is what updateHeaderView redraws in the header rows.
                        selectedFacetValue.setSelected(!selectedFacetValue.getSelected());
                        if(mFilterView != null)
                            mFilterView.onFacetClicked(selectedFacetValue);
                        updateHeaderView(selectedFacetValue , headerView);
                    }
                }
            });
            clearSearchTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text goes through afterTextChanged, which resets the filter and
                    // shows the header again.
                    UiUtils.hideSoftinput(getActivity());
                    searchView.setText("");
                }
            });

            if(mFilterView != null)
                mFilterView.onFacetViewChange(mListView);
        }
    }

    //Method to display the brand list with selected elements
    private void displaySelectedBrands(final View headerView) {

        final LinearLayout selectedBrandContainer = headerView.findViewById(R.id.selected_brands_container);

        // Clearing first keeps a rebuild from adding duplicate rows.
        selectedBrandContainer.removeAllViews();

        // The whole selected section is hidden when no brand was selected at creation.
        if(selectedBrandValuesArrayList != null && selectedBrandValuesArrayList.size() > 0){
            selectedBrandContainer.setVisibility(View.VISIBLE);
        }else{
            selectedBrandContainer.setVisibility(View.GONE);
        }

        for(int i = 0 ; i < selectedBrandValuesArrayList.size() ; i++){

            final FacetValue facetValue = selectedBrandValuesArrayList.get(i);
            View listBrandView = getLayoutInflater().inflate(R.layout.row_general_facet, null);
            setFacetNameStatus(facetValue, listBrandView);
            listBrandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deselecting here only changes the row's icon; the brand stays in this
                    // section because selectedBrandValuesArrayList is not modified.
                    facetValue.setSelected(!facetValue.getSelected());
                    updateHeaderView(facetValue , headerView);
                    if (mFilterView != null)
                        mFilterView.onFacetClicked(facetValue);

                }
            });
            selectedBrandContainer.addView(listBrandView);
        }
    }


    //Method to display the popular brand list
    private void displayPopularBrands(final View headerView) {

        final LinearLayout popularBrandsContainer = headerView.findViewById(R.id.popular_brands_container);

        popularBrandsContainer.removeAllViews();

        for(int i = 0 ; i < popularBrandValuesArrayList.size() ; i++){
            final FacetValue facetValue = popularBrandValuesArrayList.get(i);
            View listBrandView = getLayoutInflater().inflate(R.layout.row_general_facet, null);
            setFacetNameStatus(facetValue, listBrandView);

            listBrandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A brand in both header sections is redrawn in both, since updateHeaderView
                    // searches each list.
                    facetValue.setSelected(!facetValue.getSelected());
                    updateHeaderView(facetValue, headerView);
                    if (mFilterView != null)
                        mFilterView.onFacetClicked(facetValue);

                }
            });
            popularBrandsContainer.addView(listBrandView);
        }
    }

    private void setFacetNameStatus(FacetValue facetValue, View listView) {
        AjioTextView facetName = listView.findViewById(R.id.row_general_facet_tv_title);
        ImageView selectedImage = listView.findViewById(R.id.row_general_facet_imv_status);
        String htmlName = facetValue.getName();

        // The count is appended only for a non-empty name with a positive count: "Puma" with count
        // 12 shows "Puma(12)", with count 0 just "Puma".
        if (!TextUtils.isEmpty(htmlName) && facetValue.getCount() > 0){
            htmlName = htmlName + "(" + facetValue.getCount() + ")";
        }
        facetName.setText(htmlName);
        boolean isSelected = facetValue.getSelected();
         // The icon always follows the value's current selected flag, so calling this again after
         // a toggle refreshes the row.
         selectedImage.setImageDrawable(isSelected ? UiUtils.getDrawable(R.drawable.filter_facet_selected) : UiUtils.getDrawable(R.drawable.filter_facet_unselected));
    }

    //method to update the header after user selects any item
    private void updateHeaderView(FacetValue clickedFacetValue , View headerView){
        // The row is found by matching codes case-insensitively; its index in
        // popularBrandValuesArrayList is the child index because rows were added in that order.
        LinearLayout popularBrandList = headerView.findViewById(R.id.popular_brands_container);
        int currentIndex = -1;

        for(int i = 0 ; i < popularBrandValuesArrayList.size() ; i++){
            if(popularBrandValuesArrayList.get(i).getCode().equalsIgnoreCase(clickedFacetValue.getCode())){
                currentIndex = i;
                break;
            }
        }
        if(currentIndex != -1){
            // getChildAt returns null for an index with no child, so the null check covers a
            // container holding fewer rows than the list.
            View listView = popularBrandList.getChildAt(currentIndex);
            if(listView != null) {
                setFacetNameStatus(clickedFacetValue, listView);
            }
        }

        LinearLayout  selectedBrandList = headerView.findViewById(R.id.selected_brands_container);
        currentIndex = -1;
        // Same lookup for the selected section; a brand missing from either list leaves that
        // section untouched.
        for(int i = 0 ; i < selectedBrandValuesArrayList.size() ; i++){
            if(selectedBrandValuesArrayList.get(i).getCode().equalsIgnoreCase(clickedFacetValue.getCode())){
                currentIndex = i;
                break;
            }
        }
        if(currentIndex != -1){
            View listView = selectedBrandList.getChildAt(currentIndex);
            if(listView != null) {
                setFacetNameStatus(clickedFacetValue, listView);
            }
        }

    }


    /**
     * Only afterTextChanged is used to react to search input.
     */
    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    @Override
    public void onDataRefresh() {
        // Redraws list rows from the adapter's current data, for example after selections change
        // outside this fragment.
        if (brandFacetAdapter != null)
            brandFacetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHalfCardChange() {
        // A half-card change only refreshes the rows; the search bar's size is driven by onSlide.
        onDataRefresh();
    }

    @Override
    public void onSlide(float slideOffset) {
        // mSearchLayout is null until onViewCreated has built a facet, so slides before that are
        // ignored.
        if(mSearchLayout != null) {
            // The cast requires the search layout's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSearchLayout.getLayoutParams();
            // Height scales with the offset: a 48px bar at offset 0.5 becomes 24px, and a negative
            // offset is clamped to 0.
            int height = (int) (UiUtils.getDimensionPixelSize(R.dimen.filter_search_height) * slideOffset);
            layoutParams.height = height > 0 ? height : 0;
            mSearchLayout.setLayoutParams(layoutParams);
            mSearchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Orders values by count, highest first: counts 12 and 30 give 30 - 12 = 18, so the count-30
     * value sorts before the count-12 one.
     */
    class BrandCountComparator implements Comparator<FacetValue> {

        @Override
        public int compare(FacetValue fv1, FacetValue fv2) {
            int count1 = fv1.getCount();
            int count2 = fv2.getCount();
            return count2 - count1;
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The filter runs through Android's Filter, which applies its result to the adapter after
        // this method returns.
        if (brandFacetAdapter != null)
            brandFacetAdapter.getFilter().filter(s.toString());
        // Any search text hides the popular and selected sections so only filtered results show,
        // and shows the clear button; empty text reverses both.
        if (s.toString().isEmpty()) {
            clearSearchTextView.setVisibility(View.GONE);
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            clearSearchTextView.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.GONE);
        }
    }

}
