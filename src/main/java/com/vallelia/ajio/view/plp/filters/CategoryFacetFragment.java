/*
 * Shows a category filter as two stacked frames, one listing genders and one listing a gender's
 * subcategories, and keeps the frame that matches the current depth in front. categoryLevel holds
 * that depth: odd levels show the gender frame and even levels show the subcategory frame.
 * Choosing a gender pushes a copy of its values and moves one level in, and tapping the
 * subcategory title pops back out. setL1L3Category rebuilds both lists from the parent
 * FilterView's selected facet on creation, on data refresh and on half-card changes. In half-card
 * mode it can also open the dominant gender on its own. Taps on values are handed to the
 * FilterView.
 */
package com.vallelia.ajio.view.plp.filters;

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
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.plp.filters.adapters.CategoryFacetAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

public class CategoryFacetFragment extends BaseFacetFragment implements View.OnClickListener, CategoryFacetAdapter.OnCategoryFacetClickListener {

    /**
     * Set only when the parent fragment is a FilterView. While it is null, neither list gets an
     * adapter and processGenderForSm returns an empty string.
     */
    private FilterView mFilterView;
    private Facet mFacet;
    private View mCategorySearchView;
    private View mSubCategorySearchView;
    private View mCategoryView;
    private View mSubCategoryView;
    private ListView mCategoryListView;
    private ListView mSubCategoryListView;
    private View mCategoryHeaderView;
    private View mSubCategoryHeaderView;
    private TextView mCategoryHeaderTv;
    private TextView mSubCategoryHeaderTv;
    private CategoryFacetAdapter mCategoryAdapter;
    private Animation slideLeft;
    private Animation slideRight;
    private AjioEditText mSearchTextView;
    private TextWatcher mSearchWatcher;
    /**
     * Navigation depth, starting at 1. Its parity picks the frame in front: odd for the gender
     * list, even for the subcategory list.
     */
    private int categoryLevel = 1;
    /**
     * Each category click pushes a copy of the chosen values, and setL1L3Category keeps the facet's
     * values as the bottom entry. Back navigation pops the current entry and peeks the previous one.
     */
    private Stack<ArrayList<FacetValue>> mCategoryValueStack = new Stack<>();
    /**
     * Header names popped on back navigation. setL1L3Category seeds it with an empty name, and an
     * empty name hides the header it is shown in.
     */
    private Stack<String> mCategoryNameStack = new Stack<>();
    private AjioTextView clearSearchTextView;
    /**
     * Gender chosen in the top list, where null or empty means none. With none chosen and more
     * than one gender, setL1L3Category shows the gender list.
     */
    private String mSelectedGender;
    private ArrayList<String> categoryGendersList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_facet, container, false);
        initView(view);
        return view;
    }

    /**
     * Acts after any animation other than slideLeft, which in practice means after slideRight. The
     * frame sliding out stays in front until the slide ends; this then brings forward the frame
     * for the new level, for example the gender frame once the level drops from 2 to 1.
     */
    private Animation.AnimationListener slideAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if(animation != slideLeft) {
                if(categoryLevel % 2 != 0){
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

    /**
     * Both frames reuse the same child ids, so each lookup goes through its own frame or header,
     * and the search box and clear button come only from the subcategory header. mFilterView and
     * both animations must be set before the final setL1L3Category, which fills the lists.
     */
    private void initView(View view) {

        mCategoryView = view.findViewById(R.id.category_facet_frame1);
        mSubCategoryView = view.findViewById(R.id.category_facet_frame2);
        mCategoryListView = (ListView) view.findViewById(R.id.category_facet_l1list);
        mSubCategoryListView = (ListView) view.findViewById(R.id.category_facet_l2list);
        mSubCategoryListView.setTextFilterEnabled(true);
        if (getParentFragment() instanceof FilterView) {
            mFilterView = (FilterView) getParentFragment();
        }
        mCategorySearchView = mCategoryView.findViewById(R.id.category_facet_layout_search);
        mSubCategorySearchView = mSubCategoryView.findViewById(R.id.category_facet_layout_search);
        // In half-card mode both search rows start hidden; onSlide sizes them and makes them
        // visible again.
        if (mIsHalfCard) {
            mCategorySearchView.setVisibility(View.GONE);
            mSubCategorySearchView.setVisibility(View.GONE);
        }
        mCategoryHeaderView = view.findViewById(R.id.header_category_facet1);
        mSubCategoryHeaderView = view.findViewById(R.id.header_category_facet2);
        mCategoryHeaderTv = (TextView) mCategoryHeaderView.findViewById(R.id.category_facet_tv_title);
        mSubCategoryHeaderTv = (TextView) mSubCategoryHeaderView.findViewById(R.id.category_facet_tv_title);
        mSearchTextView = (AjioEditText) mSubCategoryHeaderView.findViewById(R.id.search_text);
        clearSearchTextView = (AjioTextView) mSubCategoryHeaderView.findViewById(R.id.tv_search_text_clear);

        slideRight = AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_out_right);
        slideLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.category_slide_in_left);
        slideLeft.setAnimationListener(slideAnimationListener);
        slideRight.setAnimationListener(slideAnimationListener);
        mCategoryHeaderTv.setOnClickListener(this);
        mSubCategoryHeaderView.findViewById(R.id.category_facet_tv_title_layout).setOnClickListener(this);
        mSubCategoryHeaderTv.setOnClickListener(this);
        // The gender header starts hidden; setCategoryAdapter shows it again only when given a
        // name.
        mCategoryHeaderView.setVisibility(View.GONE);
        clearSearchTextView.setOnClickListener(this);
        setL1L3Category();
    }

    /**
     * Adds every non-null key of the facet's gender-to-count map to categoryGendersList, so the
     * caller must create that list first. The list follows the map's iteration order.
     */
    private void populateCategoryGenders() {
        if(mFacet == null)
            return;
        for (Map.Entry<String, Integer> entry : mFacet.getCategoryGendertItemCount().entrySet()) {
            if (entry.getKey() != null) {
                categoryGendersList.add(entry.getKey().toString());
            }
        }
    }

    /*find the category gender with maximum products and condition to apply*/
    private String processGenderForSm() {

        // Returns a gender only when all of these hold: the preference android_smFilterEnable is
        // 2, the total result count is at least smProd, the page is curated, search or web
        // category, and one gender holds more than smGenderPercent of the gender counts. In every
        // other case it returns an empty string.
        if (AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "android_smFilterEnable") == 2
                && mFilterView != null) {
            if(mFilterView.getTotalResult() < AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "smProd")) {
                return "";
            }

            if(ProductsList.CURATED_PAGE.equals(mFilterView.getPageType()) ||
                    ProductsList.SEARCH_PAGE.equals(mFilterView.getPageType()) ||
                    ProductsList.WEB_CATEGORY_PAGE.equals(mFilterView.getPageType())) {
                int gendeResultPer = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "smGenderPercent");
                if(mFacet.getCategoryGendertItemCount() == null) {
                    return "";
                }
                String gender = "";
                int maxCatResults = 0;
                int totalResults = 0;
                // Finds the gender with the largest count while summing all counts. On a tie the
                // first entry met in map order wins, because only a strictly larger count replaces
                // it.
                for (Map.Entry<String, Integer> entry : mFacet.getCategoryGendertItemCount().entrySet()) {
                    if (entry != null) {
                        if (maxCatResults < entry.getValue().intValue()) {
                            maxCatResults = entry.getValue().intValue();
                            gender = entry.getKey();
                        }
                        totalResults += entry.getValue().intValue();
                    }
                }

                if (totalResults == 0) {
                    return "";
                }
                // Integer percentage, rounded down. Counts of Men 60, Women 30 and Kids 10 give
                // 6000 / 100 = 60, so Men is returned when smGenderPercent is below 60. The zero
                // check above keeps this division from running on an empty total.
                int availablePer = (100 * maxCatResults) / totalResults;
                if (availablePer > gendeResultPer) {
                    return gender;
                }
            }
        }
        return "";
    }

    /**
     * Drops the current entry and returns a copy of the entry below it, or null when the stack
     * held at most one entry. Because a copy is returned, trimming the title row never alters the
     * stack.
     */
    private ArrayList<FacetValue> getPreviousFacetList() {
        ArrayList<FacetValue> prevFacet = null;
        if (!mCategoryValueStack.isEmpty()) {
            mCategoryValueStack.pop();
            if (!mCategoryValueStack.isEmpty()) {
                prevFacet = new ArrayList<>(mCategoryValueStack.peek());
            }
        }
        // Removes a leading title row from a copy, so the stack entry stays unchanged.
        if (prevFacet != null && prevFacet.get(0).isTitleFacet())
            prevFacet.remove(0);
        return prevFacet;
    }

    /**
     * Same pop-then-peek step for names; it returns an empty string when nothing is left under the
     * popped entry.
     */
    private String getPreviousFacetName() {
        String prevFacetName = "";
        if (!mCategoryNameStack.isEmpty()) {
            mCategoryNameStack.pop();
            if (!mCategoryNameStack.isEmpty()) {
                prevFacetName = mCategoryNameStack.peek();
            }
        }
        return prevFacetName;
    }

    /**
     * Picks the values the adapter marks as selected. As a side effect it re-sorts the caller's
     * list in place by display name, so the full list reaches the adapter in alphabetical order.
     */
    private ArrayList<FacetValue> getSelectedFacetList(ArrayList<FacetValue> list) {
        // in half card mode, return empty list for the 6 or less values
        if (list == null)
            return null;
        ArrayList<FacetValue> nList = new ArrayList<>();
        if (mIsHalfCard) {
            if (list.size() > 6) {
                // get first 3 elements from list having maximum value
                Collections.sort(list, new Comparator<FacetValue>() {
                    @Override
                    public int compare(FacetValue o1, FacetValue o2) {
                        return Integer.compare(o2.getCount(), o1.getCount());
                    }
                });
                // With counts 50, 40, 30, 20, 10, 5 and 2, the three taken are 50, 40 and 30.
                for (int i = 0; i < list.size() && i < 3; i++) {
                    nList.add(list.get(i));
                }
            }
        } else {
            // for the expanded view, collect the checked elements
            nList = reArrangeList(list);
        }
        // This sort runs after the picks, so the half-card top three are chosen by count before
        // the alphabetical order replaces it.
        Collections.sort(list, new Comparator<FacetValue>() {
            @Override
            public int compare(FacetValue o1, FacetValue o2) {
                return o1.getDisplayName().compareTo(o2.getDisplayName());
            }
        });
        return nList;
    }

    /**
     * Returns the values of the list that are currently selected
     */
    private ArrayList<FacetValue> reArrangeList(ArrayList<FacetValue> list) {
        // Keeps the list's order and matches on name, not display name, against the FilterView's
        // selected set for the current facet. It needs mFilterView to be set.
        int size = list.size();
        ArrayList<FacetValue> nList = new ArrayList<>();
        HashSet<String> selectedSet = mFilterView.getSelectedFacetSet(mFilterView.getSelectedFacetName());
        for (int i = 0; i < size; i++) {
            FacetValue facetValue = list.get(i);
            if (selectedSet.contains(facetValue.getName())) {
                nList.add(facetValue);
            }
        }
        return nList;
    }

    /* onslide method called to update search view size */
    @Override
    public void onSlide(float slideOffset) {
        // Scales the search row height with the slide offset and clamps it at 0. For a 48 px row,
        // offset 0.5 gives 24 px and a negative offset gives 0. Both frames get the same height
        // and are made visible, undoing the half-card hiding from initView.
        if (mCategorySearchView != null && mSubCategorySearchView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCategorySearchView.getLayoutParams();
            int height = (int) (UiUtils.getDimensionPixelSize(R.dimen.filter_search_height) * slideOffset);
            if (height < 0) {
                height = 0;
            }
            params.height = height;
            // Requests a layout pass to reflect changes in layout parameters.
            mCategorySearchView.setLayoutParams(params);
            params = (LinearLayout.LayoutParams) mSubCategorySearchView.getLayoutParams();
            params.height = height;
            mSubCategorySearchView.setLayoutParams(params);
            mCategorySearchView.setVisibility(View.VISIBLE);
            mSubCategorySearchView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataRefresh() {
        if (mCategoryAdapter != null) {
            mCategoryAdapter.setIsHalfCardView(mIsHalfCard);
            // When a subcategory list may be in view, the rebuild would lose its scroll spot. So
            // the expanded view first records the first visible position, the old row count and
            // the bottom edge of the first visible row; the half-card view skips this.
            if (categoryLevel > 1 || (categoryGendersList != null && categoryGendersList.size() == 1)) {
                int top = 0;
                int index = 0;
                int count = 0;
                if (!mIsHalfCard) {
                    index = mSubCategoryListView.getFirstVisiblePosition();
                    count = mSubCategoryListView.getCount();
                    View view = mSubCategoryListView.getChildAt(0);
                    top = view != null ? view.getBottom() : 0;
                }
                setL1L3Category();
                if (!mIsHalfCard && count != 0) {
                    // Shifts the old first position by the change in row count, plus one. First
                    // visible 10, with 40 rows before and 42 after, gives 10 + 42 - 40 + 1 = 13,
                    // placed at the old row's bottom edge. The count comes from the adapter that
                    // setL1L3Category just built.
                    mSubCategoryListView.setSelectionFromTop(index + mCategoryAdapter.getCount() - count + 1, top);
                }
            }else{
                setL1L3Category();
            }
        }
    }

    /**
     * Reloads mFacet from the FilterView when there is one and otherwise keeps the last facet. It
     * then rebuilds the gender list and chooses which frame to show.
     */
    public void setL1L3Category() {
        if (mFilterView != null) {
            mFacet = mFilterView.getSelectedFacet();
        }
        if(mFacet != null) {
            mFacet.setCategoryFacetValues();
        }
        categoryGendersList = new ArrayList<>();
        if(mFacet != null) {
            populateCategoryGenders();
            // Pushes the first stack entry, and on refreshes and half-card changes replaces it.
            if (mCategoryValueStack.isEmpty()) {
                mCategoryValueStack.add(mFacet.getValues());
                mCategoryNameStack.add("");
            } else {
                mCategoryValueStack.set(0, mFacet.getValues());
            }
            if(categoryGendersList == null)
                return;

            String smGender = processGenderForSm();
            // With no gender chosen and more than one available, the gender list is shown. In
            // half-card mode the dominant gender from processGenderForSm is then opened at once,
            // without animation.
            if (TextUtils.isEmpty(mSelectedGender)  && categoryGendersList.size() > 1) {
                setCategoryAdapter(mFacet.getValues(), null, categoryGendersList, mFacet.getCategoryGendertItemCount());
                mCategoryView.bringToFront();
                if (mIsHalfCard && !TextUtils.isEmpty(smGender)) {
                    onCategoryL1FilterClick(smGender, false);
                }
            } else if (!setSubCategoryList() && categoryGendersList.size() == 1) {
                String gender = categoryGendersList.get(0);
                setSubCategoryAdapter(mFacet.getCategoryFacetValues().get(gender), gender);
                mSubCategoryView.bringToFront();
            }
        }
    }

    /**
     * Shows the chosen gender's subcategory list and returns true only when a gender is chosen and
     * has at least one value. In every other case it changes nothing and returns false.
     */
    private boolean setSubCategoryList() {
        if (mFacet != null && categoryGendersList != null && categoryGendersList.size() != 0 && !TextUtils.isEmpty(mSelectedGender)) {
                ArrayList<FacetValue> selcatFacetValues =  mFacet.getCategoryFacetValues().get(mSelectedGender);
                if(selcatFacetValues != null && selcatFacetValues.size() > 0) {
                    setSubCategoryAdapter(selcatFacetValues, mSelectedGender);
                    mSubCategoryView.bringToFront();
                    return true;
                }
        }
        return false;
    }


    /**
     * Fills the gender frame, where an empty name marks the top level and hides the header. The
     * adapter gets null as its selected list and the tag CATEGORY_L1, along with the gender names,
     * their counts and the per-gender value map. With no facet or FilterView, only the header is
     * updated.
     */
    private void setCategoryAdapter(ArrayList<FacetValue> list, String categoryName, ArrayList<String> categoryName1, HashMap<String, Integer> categoryGendertItemCount) {
        if (TextUtils.isEmpty(categoryName)) {
            mCategoryHeaderView.setVisibility(View.GONE);
        } else {
            mCategoryHeaderView.setVisibility(View.VISIBLE);
            mCategoryHeaderTv.setText(categoryName);
        }
        if(mFacet == null || mFilterView == null)
            return;
        mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, null, list, mFilterView.getSelectedFacetName(), categoryName1, "CATEGORY_L1", categoryGendertItemCount, mFacet.getCategoryFacetValues(), mIsHalfCard);
        mCategoryListView.setAdapter(mCategoryAdapter);
        if (mFilterView != null) {
            mFilterView.onFacetViewChange(mCategoryListView);
        }
    }

    @Override
    public void onCategoryL1FilterClick(final String categoryName, boolean animate) {
        if (mFacet != null && mFacet.getCategoryFacetValues() != null) {
            mSelectedGender = categoryName;
            ArrayList<FacetValue> list = mFacet.getCategoryFacetValues().get(categoryName);
            if (list != null && list.size() > 0) {
                ArrayList<FacetValue> nList = new ArrayList<>();
                nList.addAll(list);
                mCategoryValueStack.add(nList);

                if (categoryLevel % 2 != 0) {
                    categoryLevel++;
                    setSubCategoryAdapter(nList, categoryName);

                    if (animate) {
                        mSubCategoryView.startAnimation(slideLeft);
                    }
                    mSubCategoryView.bringToFront();
                }
            }
        }
    }

    /**
     * Fills the subcategory frame; a null list changes nothing. The back arrow shows only past
     * level 1. Each call builds a new adapter and rebinds the search box to it.
     */
    private void setSubCategoryAdapter(ArrayList<FacetValue> list, String categoryName) {
        if (list != null) {
            if (TextUtils.isEmpty(categoryName)) {
                mSubCategoryHeaderView.setVisibility(View.GONE);
            } else {
                mSubCategoryHeaderView.setVisibility(View.VISIBLE);
                mSubCategoryHeaderTv.setText(categoryName);
                if (categoryLevel <= 1) {
                    mSubCategoryHeaderView.findViewById(R.id.category_facet_imv_back).setVisibility(View.GONE);
                } else {
                    mSubCategoryHeaderView.findViewById(R.id.category_facet_imv_back).setVisibility(View.VISIBLE);
                }
                mSubCategoryHeaderTv.setPadding(Utility.dpToPx(5), Utility.dpToPx(10), Utility.dpToPx(0), Utility.dpToPx(10));

            }

            if (mFilterView != null) {
                // Runs before the adapter is built because it also re-sorts list by display name.
                ArrayList<FacetValue> nList = getSelectedFacetList(list);
                mCategoryAdapter = new CategoryFacetAdapter(mFilterView, this, nList, list, mFilterView.getSelectedFacetName(), categoryGendersList, "CATEGORY_L3", mFacet.getCategoryGendertItemCount(), mIsHalfCard);
                mSubCategoryListView.setAdapter(mCategoryAdapter);
                mFilterView.onFacetViewChange(mSubCategoryListView);
                searchCategory(mCategoryAdapter);
            }
        }

    }

    /**
     * filter out the search data
     */

    private void searchCategory(final CategoryFacetAdapter adapter) {
        final ArrayList<FacetValue> tempList = new ArrayList<>();
        final ArrayList<FacetValue> tempListSelected = new ArrayList<>();
        final ArrayList<FacetValue> facetList = adapter.getmFacetList();
        if (mSearchWatcher != null) {
            mSearchTextView.removeTextChangedListener(mSearchWatcher);
        }
        mSearchTextView.setText("");
        mSearchWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (facetList == null)
                    return;
                HashSet<String> categorySelectedSet = mFilterView.getSelectedFacetSet(mFilterView.getSelectedFacetName());
                if (s.toString().isEmpty()) {
                    clearSearchTextView.setVisibility(View.GONE);
                } else {
                    clearSearchTextView.setVisibility(View.VISIBLE);
                }
                tempList.clear();
                tempListSelected.clear();
                for (FacetValue item : facetList) {
                    // Case-insensitive prefix match on display name: "sh" matches Shirts and Shoes
                    // but not T-Shirts. Values without a display name never match. Matches that
                    // are selected, checked by name, also go into the adapter's selected list.
                    if (item.getDisplayName() != null && item.getDisplayName().toLowerCase().startsWith(s.toString().toLowerCase())) {
                        tempList.add(item);
                        if (categorySelectedSet.contains(item.getName())) {
                            tempListSelected.add(item);
                        }
                    }
                }
                adapter.setmFacetList(tempList);
                adapter.setSelectedFacetList(tempListSelected);
                adapter.notifyDataSetChanged();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
        mSearchTextView.addTextChangedListener(mSearchWatcher);
    }

    @Override
    public void onClick(View view) {
        UiUtils.hideSoftinput(getActivity());
        int i = view.getId();
        if (i == R.id.category_facet_tv_title || i == R.id.category_facet_tv_title_layout) {
            // The title works as a back button, and at level 1 there is nothing to return to. From
            // an even level it goes back to the gender frame and slides the subcategory frame out.
            // From an odd level above 1 it goes back to a subcategory list and slides the gender
            // frame out. Both stacks are popped, and the slideRight listener then brings the right
            // frame forward.
            if (categoryLevel <= 1)
                return;
            mSelectedGender = null;
            if (categoryLevel % 2 == 0) {
                categoryLevel--;
                setCategoryAdapter(getPreviousFacetList(), getPreviousFacetName(), categoryGendersList, mFacet.getCategoryGendertItemCount());
                mSubCategoryView.startAnimation(slideRight);
            } else {
                categoryLevel--;
                setSubCategoryAdapter(getPreviousFacetList(), getPreviousFacetName());
                mCategoryView.startAnimation(slideRight);
            }
        }
        else if (i == R.id.tv_search_text_clear) {
            // Clearing the text runs the watcher with an empty string. That matches every value
            // that has a display name and hides the clear button.
            mSearchTextView.setText("");
        }
    }

    @Override
    public void onCategoryClick(FacetValue item) {
        // Passes a value tap on to the FilterView, if there is one; this fragment does not track
        // value selections itself.
        if (mFilterView != null) {
            mFilterView.onFacetClicked(item);
        }
    }

    @Override
    public void onHalfCardChange() {
        // Rebuilds the lists so the new adapters pick up the current half-card flag, on which
        // getSelectedFacetList and setL1L3Category both branch.
        setL1L3Category();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
