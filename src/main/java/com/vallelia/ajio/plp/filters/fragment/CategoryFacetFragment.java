/*
 * Drives the category filter panel of a product list, switching between a gender list and a
 * per-gender category list held in two stacked frames. setL1L3Category rebuilds everything from
 * the facet currently selected in the parent FilterView. Choosing a gender pushes that gender's
 * values and steps down a level, and a header tap steps back up. categoryLevel and the two stacks
 * are shared state: odd levels show the gender frame, even levels the category frame, and the
 * stacks hold one entry per visited level. Category rows can be narrowed by a prefix search box,
 * and category taps are forwarded to the FilterView.
 */
package com.vallelia.ajio.plp.filters.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.plp.filters.adapters.CategoryFacetAdapter;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

/**
 * Serves as the adapters' listener for gender choices and category taps, and as the click listener
 * for both headers and the search clear button.
 */
public class CategoryFacetFragment extends BaseFacetFragment implements CategoryFacetAdapter.OnCategoryFacetClickListener, View.OnClickListener {

    public ListView        mCategoryListView;
    public ListView        mSubCategoryListView;
    public TextView        mCategoryHeaderTv;
    public TextView        mSubCategoryHeaderTv;
    public View            mCategoryHeaderView;
    public View            mSubCategoryHeaderView;
    public View            mCategoryView;
    public View            mSubCategoryView;
    public View            mCategorySearchView;
    public View            mSubCategorySearchView;
    
    public Animation       slideLeft;
    public Animation       slideRight;
    
    public CategoryFacetAdapter    mCategoryAdapter;

    public FilterView      mFilterView;
    public Facet           mFacet;
    public String          mSelectedGender;

    /**
     * One value list per visited level. After a refresh the bottom entry is the facet's full
     * values, and going back pops the top and shows the one beneath.
     */
    public Stack<ArrayList<FacetValue>> mCategoryValueStack = new Stack<ArrayList<FacetValue>>();
    /**
     * Header names kept alongside the value stack. The root entry is an empty string, which hides
     * the header.
     */
    public Stack<String> mCategoryNameStack = new Stack<String>();
    /**
     * Current depth, starting at 1. Its parity decides which frame is brought to front after a
     * slide.
     */
    public int categoryLevel = 1;

    public AjioEditText mSearchTextView;
    public AjioTextView    clearSearchTextView;
    /**
     * Kept so the previous watcher can be detached before a new adapter gets its own; otherwise
     * typing would also filter a stale adapter.
     */
    private TextWatcher    mSearchWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_facet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDataRefresh() {
        if (mCategoryAdapter != null) {
            mCategoryAdapter.setIsHalfCardView(getMIsHalfCard());
            // Scroll position is restored only when the category frame is in view: past level 1,
            // or when a single gender skips the gender list.
            if(categoryLevel > 1 || (categoryGendersList != null && categoryGendersList.size() == 1)) {
                int position = 0;
                int scroll_y = 0;
                int total = 0;
                // In half-card mode the list position is not restored, so nothing is captured.
                if(!getMIsHalfCard()) {
                    position = mSubCategoryListView.getFirstVisiblePosition();
                    total = mSubCategoryListView.getCount();
                    View v = mSubCategoryListView.getChildAt(0);
                    // Bottom edge of the first visible row, later used as the offset from the top.
                    // It is 0 when the list has no children.
                    scroll_y = (v == null) ? 0 : v.getBottom();
                }
                // Rebuilds the adapter, so the count read below is the new list's.
                setL1L3Category();
                if(!getMIsHalfCard() && total != 0) {
                    // Shifts the old position by the change in row count plus one. For example,
                    // first visible row 10 of 50, refreshed to 52 rows, gives 10 + 52 - 50 + 1 =
                    // 13. Skipped when the old list was empty.
                    mSubCategoryListView.setSelectionFromTop((position + mCategoryAdapter.getCount()) - total + 1, scroll_y);
                }
            } else
                setL1L3Category();
        }
    }

    @Override
    public void onHalfCardChange() {
        // Rebuilds the adapters so they are created with the current getMIsHalfCard value.
        setL1L3Category();
    }

    @Override
    public void onSlide(float slideOffset) {
        // Views are bound in initView; slides reported before then are ignored.
        if(mCategorySearchView == null || mSubCategorySearchView == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mCategorySearchView.getLayoutParams();
        // Height scales with the slide: a 48 px dimension at offset 0.5 gives 24 px. Negative
        // offsets clamp to 0.
        int searchHeight = (int)(UiUtils.getDimensionPixelSize(R.dimen.filter_search_height) * slideOffset);
        if(searchHeight < 0) searchHeight = 0; 
        params.height = searchHeight;
        mCategorySearchView.setLayoutParams(params);
        params = (LinearLayout.LayoutParams)mSubCategorySearchView.getLayoutParams();
        params.height = searchHeight;
        mSubCategorySearchView.setLayoutParams(params);
        // Made visible again because half-card mode sets both views to GONE in initView.
        mCategorySearchView.setVisibility(View.VISIBLE);
        mSubCategorySearchView.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        mCategoryView = view.findViewById(R.id.category_facet_frame1);
        mSubCategoryView = view.findViewById(R.id.category_facet_frame2);

        mCategoryListView = (ListView) view.findViewById(R.id.category_facet_l1list);
        mSubCategoryListView = (ListView) view.findViewById(R.id.category_facet_l2list);
        mSubCategoryListView.setTextFilterEnabled(true);

        // The parent is optional. Without it no adapters are built and category taps are not
        // forwarded.
        if (getParentFragment() instanceof FilterView) {
            mFilterView = (FilterView) getParentFragment();
        }
        // Both frames include the same layout, so each id is looked up inside its own frame.
        mCategorySearchView = mCategoryView.findViewById(R.id.category_facet_layout_search);
        mSubCategorySearchView = mSubCategoryView.findViewById(R.id.category_facet_layout_search);
        if(getMIsHalfCard()) {
            mCategorySearchView.setVisibility(View.GONE);
            mSubCategorySearchView.setVisibility(View.GONE);
        }
        mCategoryHeaderView = view.findViewById(R.id.header_category_facet1);
        mSubCategoryHeaderView = view.findViewById(R.id.header_category_facet2);
        mCategoryHeaderTv = (TextView) mCategoryHeaderView.findViewById(R.id.category_facet_tv_title);
        mSubCategoryHeaderTv = (TextView) mSubCategoryHeaderView.findViewById(R.id.category_facet_tv_title);
        // Only the category frame's header holds the search box, so search filters that list
        // alone.
        mSearchTextView = (AjioEditText) mSubCategoryHeaderView.findViewById(R.id.search_text);
        clearSearchTextView = (AjioTextView) mSubCategoryHeaderView.findViewById(R.id.tv_search_text_clear);


        slideRight = AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_out_right);
        slideLeft =AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_in_left);

        // One listener serves both animations and tells them apart by identity.
        slideLeft.setAnimationListener(slideAnimationListener);
        slideRight.setAnimationListener(slideAnimationListener);

        mCategoryHeaderTv.setOnClickListener(this);
        mSubCategoryHeaderView.findViewById(R.id.category_facet_tv_title_layout).setOnClickListener(this);
        mSubCategoryHeaderTv.setOnClickListener(this);
        mCategoryHeaderView.setVisibility(View.GONE);
        clearSearchTextView.setOnClickListener(this);
        // Runs last because it needs every view and mFilterView already bound.
        setL1L3Category();
    }

    public Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // odd levels show the category frame, even levels the sub-category frame
            if(animation != slideLeft) {
                if(categoryLevel % 2 != 0) {
                    mCategoryView.bringToFront();
                } else {
                    mSubCategoryView.bringToFront();
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void onClick(View v) {
        // The keyboard is dismissed for every click, including back.
        UiUtils.hideSoftinput(getActivity());
        switch (v.getId()) {
            case R.id.category_facet_tv_title:
            case R.id.category_facet_tv_title_layout:
                // Level 1 is the root, so there is nothing to go back to.
                if(categoryLevel <= 1) {
                    return;
                }
                // Cleared so that a later refresh with several genders shows the gender list
                // instead of reopening this gender.
                mSelectedGender = null;
                // An even level means the category frame is in front. Going back rebuilds the
                // gender frame's adapter from the popped stacks and slides the category frame out,
                // so level 2 returns to level 1 with the root values.
                if (categoryLevel % 2 == 0) {
                    categoryLevel -= 1;
                    setCategoryAdapter(getPreviousFacetList(), getPreviousFacetName(), categoryGendersList, mFacet.getCategoryGenderItemCount());
                    // When this ends, the listener brings the frame for the new odd level forward.
                    mSubCategoryView.startAnimation(slideRight);
                } else {
                    categoryLevel -= 1;
                    setSubCategoryAdapter(getPreviousFacetList(), getPreviousFacetName());
                    mCategoryView.startAnimation(slideRight);
                }
                break;
            case R.id.tv_search_text_clear:
                // Empty text makes the watcher match every row again and hides the clear button.
                mSearchTextView.setText("");
                break;
        }
    }

    /**
     * Pops the current level and returns the one beneath it without removing it, or null when
     * fewer than two levels were stacked. A leading title entry is removed from a copy, so the
     * stacked list itself stays unchanged.
     */
    private ArrayList<FacetValue> getPreviousFacetList() {
        ArrayList<FacetValue> list = null;
        if (!mCategoryValueStack.isEmpty()) {
            mCategoryValueStack.pop();
        }
        if (!mCategoryValueStack.isEmpty()) {
            list = new ArrayList<>(mCategoryValueStack.peek());
        }
        if (list != null && list.get(0).isTitleFacet()) {
            list.remove(0);
        }
        return list;
    }

    /**
     * Does the same pop-then-peek as getPreviousFacetList, but for headers. It returns an empty
     * string, which hides the header, when fewer than two names were stacked.
     */
    private String getPreviousFacetName() {
        if (!mCategoryNameStack.isEmpty()) {
            mCategoryNameStack.pop();
        }
        if (!mCategoryNameStack.isEmpty()) {
            return mCategoryNameStack.peek();
        }
        return "";
    }

    /**
     * Resets both stacks to the full facet values and an empty name on every call, so each refresh
     * starts from one root level. With more than one gender and none selected, the gender (L1) list is
     * shown. Otherwise the selected gender's list is shown, and failing that the only gender's
     * list.
     */
    private void setL1L3Category() {
        if(mFilterView != null)
            this.mFacet = mFilterView.getSelectedFacet();
        if(this.mFacet != null)
            this.mFacet.setCategoryFacetValues();
        // Created before the null check, so the field is non-null after every refresh.
        categoryGendersList = new ArrayList<String>();
        if(this.mFacet == null)
            return;
        this.populateCategoryGenders();
        mCategoryValueStack.clear();
        mCategoryNameStack.clear();
        mCategoryValueStack.add(mFacet.getValues());
        mCategoryNameStack.add("");
        if(this.categoryGendersList == null)
            return;
        // Computed before branching; only the half-card gender branch uses this value.
        String gender = processGenderForSm();
        if(TextUtils.isEmpty(mSelectedGender) && categoryGendersList.size() > 1) {
            setCategoryAdapter(mFacet.getValues(), null, categoryGendersList, mFacet.getCategoryGenderItemCount());
            mCategoryView.bringToFront();
            // Half-card mode opens the dominant gender directly, without animation.
            if(getMIsHalfCard() && !TextUtils.isEmpty(gender))
            	this.onCategoryL1FilterClick(gender, false);
        } else if(!setSubCategoryList()){
            // Reached when the remembered gender has no values. A lone gender is opened directly
            // instead of showing a one-row gender list.
            if(categoryGendersList.size() == 1) {
                gender = categoryGendersList.get(0);
                setSubCategoryAdapter(mFacet.getCategoryFacetValues().get(gender), gender);
                mSubCategoryView.bringToFront();         
            }
        }
    }

    // Returns the dominant gender when its share of items exceeds the configured percentage
    private String processGenderForSm() {
        String gender = "";
        
        // Only a config value of exactly 2 enables this; any other value returns an empty string.
        if(ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("android_smFilterEnable") == 2) {
            if(mFilterView != null){
                int smProd = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("smProd");
                // Result sets smaller than the smProd threshold never get a dominant gender.
                if(mFilterView.getTotalResult() < smProd)
                    return gender;
                if(ProductsList.CURATED_PAGE.equals(mFilterView.getPageType()) || ProductsList.SEARCH_PAGE.equals(mFilterView.getPageType())
                        || ProductsList.WEB_CATEGORY_PAGE.equals(mFilterView.getPageType())) {
                    int smProdPercent = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("smGenderPercent");
                    mFacet.getCategoryGenderItemCount();
                    int largest=0;
                    int sum=0;
                    for (Map.Entry<String, Integer> entry : mFacet.getCategoryGenderItemCount().entrySet()) {
                        if (null == entry)
                            continue;
                        // The strict comparison keeps the first key met on a tie, in the map's
                        // iteration order.
                        if (largest < entry.getValue()) {
                            largest = entry.getValue();
                            gender = entry.getKey();
                        }
                        sum += entry.getValue();
                    }
                    // Integer percentage: counts 60, 30 and 10 give 60 * 100 / 100 = 60, so the
                    // gender is returned when smGenderPercent is below 60. The sum check avoids
                    // dividing by zero for an empty map.
                    if(sum != 0 && largest * 100 / sum > smProdPercent)
                        return gender;
                }
            }
        }
        return "";
    }

    /**
     * Gender keys of the selected facet, rebuilt by every setL1L3Category call. Its size decides
     * whether the gender list is shown at all.
     */
    public ArrayList<String>   categoryGendersList;
    private void populateCategoryGenders() {
        if (mFacet == null)
            return;
        // Appends keys in the map's iteration order and skips null keys. Relies on setL1L3Category
        // having created a fresh list.
        for (Map.Entry<String,Integer> entry : mFacet.getCategoryGenderItemCount().entrySet()) {
            if(entry.getKey() == null)
                continue;
            categoryGendersList.add(entry.getKey().toString());
        }
    }

    /**
     * Opens the category list of the remembered gender. Returns false when no gender is selected
     * or its list is missing or empty, so the caller can fall back.
     */
    private boolean setSubCategoryList() {
        if (mFacet != null && categoryGendersList != null && categoryGendersList.size() != 0 && !TextUtils.isEmpty(mSelectedGender)) {
            ArrayList<FacetValue> categoryList = mFacet.getCategoryFacetValues().get(mSelectedGender);
            if(categoryList != null && categoryList.size() > 0) {
                // A copy of the list is pushed onto the stack only past level 1.
                if (categoryLevel > 1)
                    mCategoryValueStack.add(new ArrayList<FacetValue>(categoryList));
                setSubCategoryAdapter(categoryList, mSelectedGender);
                mSubCategoryView.bringToFront();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the gender-level adapter over the given values. The header is updated even when the
     * method returns early for a missing facet or parent.
     */
    private void setCategoryAdapter(ArrayList<FacetValue> values, String header, ArrayList<String> categoryGendersList, HashMap<String, Integer> categoryGenderItemCount) {
        if (TextUtils.isEmpty(header)) {
            mCategoryHeaderView.setVisibility(View.GONE);
        } else {
            mCategoryHeaderView.setVisibility(View.VISIBLE);
            mCategoryHeaderTv.setText(header);
        }
        if(mFacet == null || mFilterView == null)
            return;
        // No preselected list is passed at this level; the adapter also receives the per-gender
        // value map.
        mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, null, values, mFilterView.getSelectedFacetName(),
                categoryGendersList, "CATEGORY_L1", categoryGenderItemCount, mFacet.getCategoryFacetValues(), getMIsHalfCard());
        mCategoryListView.setAdapter(mCategoryAdapter);
        if(mFilterView != null)
            mFilterView.onFacetViewChange(mCategoryListView);
    }

    /**
     * A null list leaves the current header and adapter unchanged.
     */
    private void setSubCategoryAdapter(ArrayList<FacetValue> values, String header) {
        if (values == null)
            return;
        if (TextUtils.isEmpty(header)) {
            mSubCategoryHeaderView.setVisibility(View.GONE);
        } else {
            mSubCategoryHeaderView.setVisibility(View.VISIBLE);
            mSubCategoryHeaderTv.setText(header);
            // The back arrow appears only past level 1, where a header click can go back.
            if (categoryLevel <= 1) {
                mSubCategoryHeaderView.findViewById(R.id.category_facet_imv_back).setVisibility(View.GONE);
                mSubCategoryHeaderTv.setPadding(Utility.dpToPx(5), Utility.dpToPx(10), Utility.dpToPx(0), Utility.dpToPx(10));
            }
            else {
                mSubCategoryHeaderView.findViewById(R.id.category_facet_imv_back).setVisibility(View.VISIBLE);
                mSubCategoryHeaderTv.setPadding(Utility.dpToPx(5), Utility.dpToPx(10), Utility.dpToPx(0), Utility.dpToPx(10));
            }

        }
        if(mFilterView != null) {
            // Computed first because it sorts values by name in place, so the adapter receives the
            // sorted list.
            ArrayList<FacetValue> selectedList = getSelectedFacetList(values);
            mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, selectedList, values, mFilterView.getSelectedFacetName(),
                    categoryGendersList, "CATEGORY_L3", mFacet.getCategoryGenderItemCount(), getMIsHalfCard());
            mSubCategoryListView.setAdapter(mCategoryAdapter);
            mFilterView.onFacetViewChange(mSubCategoryListView);
            // Rebinds the search box to this new adapter and resets its text.
            searchCategory(mCategoryAdapter);
        }
    }

    /**
     * Returns, in list order, only the values whose names are in the parent's selected set for the
     * current facet. The input list is not changed.
     */
    private ArrayList<FacetValue> reArrangeList(ArrayList<FacetValue> list) {
        final int listCount = list.size();
        ArrayList<FacetValue> tempList = new ArrayList<>();
        HashSet<String> selectedFacetSet = mFilterView.getSelectedFacetSet(mFilterView.getSelectedFacetName());
        for (int i = 0; i < listCount; i++) {
            FacetValue item = list.get(i);
            if (selectedFacetSet.contains(item.getName())) {
                tempList.add(item);
            }
        }
        return tempList;
    }
    
    /**
     * Picks which rows start as selected. In half-card mode, more than six values marks the three
     * highest counts and six or fewer marks none; the full card uses the parent's selections. In
     * every case the input list ends sorted by display name, in place.
     */
    private ArrayList<FacetValue> getSelectedFacetList(ArrayList<FacetValue> list) {
        if(list == null) return null;
        ArrayList<FacetValue> l = new ArrayList<FacetValue>();
        if(getMIsHalfCard()) {
            if(list.size() > 6) {
                // Count order is needed only to take the top three; the name sort below then
                // replaces it.
                Collections.sort(list, (FacetValue a, FacetValue b) -> {
                    int temp = b.getCount() - a.getCount();     // descending order
                    return temp;
                });
                for(int i = 0; i<list.size() && i<3; i++) {
                    l.add(list.get(i));
                }
            }
        } else {
            l = reArrangeList(list);
        }
        // sort by name in ascending order
        Collections.sort(list,  (FacetValue a, FacetValue b) -> {
                int temp = a.getDisplayName().compareTo(b.getDisplayName());
                return temp;
        });
        return l;
    }

    /**
     * Installs a prefix filter on the search box, working from the given adapter's list.
     */
    private void searchCategory(CategoryFacetAdapter categoryAdapter) {
        final ArrayList<FacetValue> tempList = new ArrayList<FacetValue>();
        final ArrayList<FacetValue> tempListSelected = new ArrayList<FacetValue>();
        // Captured before any filtering, so each keystroke filters from this list rather than from
        // the previous result.
        final ArrayList<FacetValue> facetList = categoryAdapter.getmFacetList();
        // Removing the old watcher first keeps the reset below from filtering the previous
        // adapter. The new watcher is attached only after the text is cleared, so the reset
        // triggers neither watcher.
        if (mSearchWatcher != null)
            mSearchTextView.removeTextChangedListener(mSearchWatcher);
        mSearchTextView.setText("");
        mSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if(facetList == null)
                    return;
                HashSet<String> selectedFacetSet = mFilterView.getSelectedFacetSet(mFilterView.getSelectedFacetName());
                if (s.toString().isEmpty())
                    clearSearchTextView.setVisibility(View.GONE);
                else
                    clearSearchTextView.setVisibility(View.VISIBLE);
                // Both result lists are reused across keystrokes and handed to the adapter, so
                // they are cleared rather than replaced.
                tempList.clear();
                tempListSelected.clear();
                for (FacetValue category : facetList) {
                    category.getDisplayName();
                    // Case-insensitive prefix match on display name: typing sh keeps Shirts and
                    // shoes but not T-Shirts.
                    if (category.getDisplayName().toLowerCase().startsWith(s.toString().toLowerCase())) {
                        tempList.add(category);
                        // Matches that are selected in the parent stay marked as selected.
                        if(selectedFacetSet.contains(category.getName())) {
                            tempListSelected.add(category);
                        }
                    }
                }
                categoryAdapter.setmFacetList(tempList);
                categoryAdapter.setSelectedFacetList(tempListSelected);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mSearchTextView.addTextChangedListener(mSearchWatcher);
    }

    /**
     * Handles a gender choice. It remembers the gender, and when that gender has categories it
     * pushes a copy onto the value stack. From an odd level only, it then steps down one level and
     * shows the list.
     */
    @Override
    public void onCategoryL1FilterClick(String gender, boolean animate) {
        if(mFacet == null)
            return;
        mFacet.getCategoryFacetValues();
        // Stored even when the gender has no categories, so a later refresh tries it again through
        // setSubCategoryList.
        mSelectedGender = gender;
        ArrayList<FacetValue> categoryList = mFacet.getCategoryFacetValues().get(gender);
        if(categoryList != null && categoryList.size() > 0) {
            final ArrayList<FacetValue> tempValues =  new ArrayList<FacetValue>();
            // A copy, so the name sort in setSubCategoryAdapter does not reorder the facet's own
            // list.
            tempValues.addAll(categoryList);
            mCategoryValueStack.add(tempValues);    // add to stack
            if (categoryLevel % 2 != 0) {
                categoryLevel++;
                setSubCategoryAdapter(tempValues, gender);
                if(animate)
                	mSubCategoryView.startAnimation(slideLeft);
                // Brought forward here because the animation listener ignores slideLeft.
                mSubCategoryView.bringToFront();
            }
        }
    }


    @Override
    public void onCategoryClick(FacetValue facetValue) {
        // Category taps are applied by the parent; without a parent they are ignored.
        if(mFilterView != null)
            mFilterView.onFacetClicked(facetValue);
    }

}
