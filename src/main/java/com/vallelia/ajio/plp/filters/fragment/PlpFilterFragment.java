/*
 * Runs the bottom-sheet filter panel of a product listing: a facet list on the left and a content
 * frame on the right that holds one facet-specific child fragment at a time. Facet data,
 * selections and prices live in FiltersViewModel. This fragment forwards user actions to it, and
 * as the FilterView it calls back, it rebuilds the facet list, swaps child fragments, updates
 * titles and toggles progress. Sheet state and slide callbacks fade the title, apply and close
 * controls, shift the content frame and pass the state to the parent ProductListFragment. storeId
 * is pushed to the view model at creation, at view creation, on apply and on reset.
 */
package com.vallelia.ajio.plp.filters.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PLPRepo;
import com.vallelia.ajio.plp.PlpBottomSheetBehavior;
import com.vallelia.ajio.plp.PlpBottomSheetFragment;
import com.vallelia.ajio.plp.filters.FilterView;
import com.vallelia.ajio.plp.filters.adapters.FilterAdapter;
import com.vallelia.ajio.plp.filters.fragment.extras.GeneralListFacetExtras;
import com.vallelia.ajio.plp.fragment.ProductListFragment;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.viewmodel.FiltersViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashSet;
import java.util.List;

import unnamed.StringHelper;
import unnamed.ViewModelProviders;

/**
 * Serves as the FilterView for FiltersViewModel, the click listener for the apply button, and the
 * touch listener for the close icon and the facet list.
 */
public class PlpFilterFragment extends PlpBottomSheetFragment implements FilterView, View.OnClickListener, View.OnTouchListener {

    public static final String TAG = "PlpFilterFragment";

    public ListView mFilterList;

    public TextView mTitleTv, mApplyBtn, mTitleTvHalfCard;
    public ImageView mCloseImv;
    public FilterAdapter mFilterAdapter;
    public View mContentFrame, mProgressLayout;
    public RelativeLayout.LayoutParams mContentFrameParams;
    public BaseFacetFragment mCurrentFragment;
    public ProductListFragment mParentFragment;

    public FiltersViewModel mFiltersViewModel;

    /**
     * selectedPosition stays -1 until a facet row is clicked. productsCount caches the last count
     * resolved by setTitle and is what getFilteredProductsCount returns.
     */
    public int selectedPosition = -1, productsCount;
    /**
     * Set in onCreate to two fifths of the screen width. It is both the facet list width and the
     * largest left margin the content frame gets while sliding.
     */
    public float mLeftListWidth = 0f;
    public AppPreferences appPreferences;
    public String storeId;

    public PlpFilterFragment() {
        // Preferences are built from the application context, so they can be used before the
        // fragment is attached.
        appPreferences = new AppPreferences(AJIOApplication.getContext());
    }

    public PlpBottomSheetBehavior.BottomSheetCallback mBottomSheetCallback =
            new PlpBottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // Nothing is updated until a ProductListFragment parent has been found in
                    // onViewCreated.
                    if (mParentFragment == null) return;
                    switch (newState) {
                        // expanded
                        case BottomSheetBehavior.STATE_EXPANDED:
                            mTitleTv.setAlpha(1);
                            mTitleTvHalfCard.setAlpha(0);
                            break;
                        // collapsed
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            mTitleTv.setAlpha(0);
                            mTitleTvHalfCard.setAlpha(1);
                            break;
                        // hidden
                        case BottomSheetBehavior.STATE_HIDDEN:
                            mParentFragment.onFilterStateChanged(bottomSheet, newState);
                            mParentFragment = null;
                        default:
                            break;
                    }
                    if (mParentFragment != null)
                        mParentFragment.onFilterStateChanged(bottomSheet, newState);
                    // Passing 0 makes setTitle take the count from the view model's total result.
                    setTitle(0);
                    showApplyButton();
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                    // The child fragment gets the offset first, then this panel fades its controls
                    // and shifts the content frame.
                    if (mCurrentFragment != null) mCurrentFragment.onSlide(slideOffset);
                    handleSlide(slideOffset);
                }
            };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a 1080-pixel screen gives 1080 * 2 / 5 = 432.
        this.mLeftListWidth = (float) (UiUtils.getScreenWidth() * 2 / 5);

        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        // The shared factory gets a fresh PLPRepo before the view model is requested, so the view
        // model is built with that repo if it does not exist yet for this fragment.
        viewModelFactory.setRepo(new PLPRepo());
        mFiltersViewModel = ViewModelProviders.of(this,viewModelFactory).get(FiltersViewModel.class);
        mFiltersViewModel.setStoreId(storeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The store id is pushed again here in case setStoreId was called after onCreate.
        mFiltersViewModel.setStoreId(storeId);
        return inflater.inflate(R.layout.fragment_plp_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are bound to the view lifecycle, so they stop with the view and are added
        // again if the view is recreated.
        initObservables();

        mFilterList = view.findViewById(R.id.plp_filter_listview_facet);
        // The cast assumes the facet list sits in a RelativeLayout; its width is fixed to
        // mLeftListWidth.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mFilterList.getLayoutParams();
        lp.width = (int) mLeftListWidth;
        mFilterList.setLayoutParams(lp);
        mContentFrame = view.findViewById(R.id.filter_contentframe);
        mCloseImv = view.findViewById(R.id.plp_filter_imv_close);
        mApplyBtn = view.findViewById(R.id.plp_filter_tv_apply);
        mApplyBtn.setOnClickListener(this);
        mTitleTvHalfCard = view.findViewById(R.id.plp_filter_tv_half_card_title);
        mTitleTv = view.findViewById(R.id.plp_filter_tv_title);
        mProgressLayout = view.findViewById(R.id.plp_filter_layout_progress);
        mFilterList.setOnTouchListener(this);

        // The behavior may be absent, and then slide and state callbacks never arrive.
        if (mBottomSheetBehavior != null)
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);

        // A half card opens with the apply button visible and the close icon transparent, which
        // matches a slide offset of 0.
        if (mIsHalfCard) {
            mCloseImv.setAlpha(0f);
            mApplyBtn.setAlpha(1f);
        }

        // Only a ProductListFragment parent is kept; with any other parent, mParentFragment stays
        // null and touch and state relays do nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof ProductListFragment) {
            mParentFragment = (ProductListFragment) getParentFragment();
        }

        // Starts loading facets with an empty string and the inherited pageId; results come back
        // through onDataChange.
        mFiltersViewModel.initFilterValues(this, "", pageId);
        setTitle(0);
    }

    /**
     * Both observers react the same way. On success the current facet query is recorded as the old
     * one and the new product data is stored. On failure the previous product data is restored and
     * a toast is shown.
     */
    private void initObservables() {
        // status 0: success, 1: failure
        mFiltersViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mFiltersViewModel.setOldFacetQuerySelected(mFiltersViewModel.getFacetQuerySelected());
                    mFiltersViewModel.setProductData(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mFiltersViewModel.restoreProductData();
                    showToast("filter operation fail");
                }
            }
        });
        mFiltersViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mFiltersViewModel.setOldFacetQuerySelected(mFiltersViewModel.getFacetQuerySelected());
                    mFiltersViewModel.setProductData(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mFiltersViewModel.restoreProductData();
                    showToast("filter operation fail");
                }
            }
        });
    }

    /**
     * Above 0.9 the sheet counts as open: the apply button stops taking clicks and the close icon
     * starts taking touches. Below that, the roles swap.
     */
    private void handleSlide(float slideOffset) {
        if (slideOffset > .9f) {
            mApplyBtn.setOnClickListener(null);
            mCloseImv.setOnTouchListener(this);
        } else {
            mApplyBtn.setOnClickListener(this);
            mCloseImv.setOnTouchListener(null);
        }
        // Negative offsets are clamped to 0 so no alpha or margin goes below zero.
        if (slideOffset <= 0f) slideOffset = 0f;
        mTitleTv.setAlpha(slideOffset);
        mTitleTvHalfCard.setAlpha(1f - slideOffset);
        mApplyBtn.setAlpha(1f - slideOffset);
        mCloseImv.setAlpha(slideOffset);

        // Layout params are read once and then reused on every slide.
        if (mContentFrameParams == null) {
            mContentFrameParams = (RelativeLayout.LayoutParams) mContentFrame.getLayoutParams();
        }
        // With offset 0.5 and a width of 432 the margin is 216, and the titles are half faded each
        // way. An offset above 1 is clamped back to 432.
        int leftMargin = (int) (slideOffset * mLeftListWidth);
        if (leftMargin > mLeftListWidth) leftMargin = (int) mLeftListWidth;
        mContentFrameParams.setMargins(leftMargin , 0, 0, 0);
        mContentFrame.setLayoutParams(mContentFrameParams);
        if(mParentFragment != null) {
            mParentFragment.onFilterSlide(slideOffset);
        }
    }

    @Override
    public void onPricePickerSelected() {
        if (mFiltersViewModel != null)
            mFiltersViewModel.onPricePickerSelected();
    }

    @Override
    public void refreshView() {
        if (mCurrentFragment != null)
            mCurrentFragment.setIsHalfCard(mIsHalfCard);
    }

    @Override
    public void setResultAndFinish() {
        if (mParentFragment != null)
            mParentFragment.setResult();
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Ignored if the view model does not exist yet.
     */
    public void onApplyClick() {
        if (mFiltersViewModel == null) return;
        mFiltersViewModel.setStoreId(storeId);
        mFiltersViewModel.onApplyFilterClick();

        // Unless the user set a price by hand, the stored min and max prices are reset to -1 after
        // applying.
        if(!appPreferences.isManualPriceSelected()) {
            appPreferences.setMaxPrice(-1);
            appPreferences.setMinPrice(-1);
        }
    }

    /**
     * Clears all price state before the reset: the manual flag, the selected min and max (0), the
     * price range (empty), and the selected facet's price strings. The price picker is then
     * notified, and only after that is the facet reset requested.
     */
    public void onResetClick() {
        if (mFiltersViewModel == null) return;
        appPreferences.setManualPriceSelected(false);
        mFiltersViewModel.setStoreId(storeId);
        mFiltersViewModel.setSelectedMaximumPrice(0);
        mFiltersViewModel.setSelectedMinimumPrice(0);
        mFiltersViewModel.setPriceRange("");
        if (getSelectedFacet() != null) {
            getSelectedFacet().setMinPrice("");
            getSelectedFacet().setMaxPrice("");
            getSelectedFacet().setPriceRangeValue("");
        }
        onPricePickerSelected();
        mFiltersViewModel.onResetFilterClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressLayout == null) return;
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        if (mProgressLayout == null) return;
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(AJIOApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * facetType picks the child fragment. Types 1 and 2 are brand and category and get the
     * half-card flag. Types 3 and 5 both open the price fragment bound to the view model. Type 4
     * opens a general list configured by the coupon, in-store and essential flags. Type 6 opens
     * more filters.
     */
    @Override
    public void showFacetItemView(int facetType, boolean isCoupon, boolean isInStore, boolean isEssential) {
        switch (facetType) {
            case 1:
                mCurrentFragment = new BrandFacetFragment();
                mCurrentFragment.setIsHalfCard(mIsHalfCard);
                break;
            case 2:
                // If a category fragment is already shown, it is refreshed in place and the method
                // returns without a replace or a scroll.
                if (mCurrentFragment instanceof CategoryFacetFragment) {
                    mCurrentFragment.onDataRefresh();
                    return;
                }
                mCurrentFragment = new CategoryFacetFragment();
                mCurrentFragment.setIsHalfCard(mIsHalfCard);
                break;
            case 3:
                mCurrentFragment = PriceFacetFragment.Companion.newInstance(mFiltersViewModel);
                break;
            case 4:
                mCurrentFragment = GeneralListFacetFragment.newInstance(new GeneralListFacetExtras(isCoupon, isInStore, isEssential));
                break;
            case 5:
                mCurrentFragment = PriceFacetFragment.Companion.newInstance(mFiltersViewModel);
                 break;
            case 6:
                mCurrentFragment = new MoreFilterFacetFragment();
                break;
            // An unknown type leaves mCurrentFragment as it was, so the previous fragment, if any,
            // is passed to replaceFragment again.
            default:
                break;
        }
        if (mCurrentFragment != null) {
            // Every child uses the same tag and no slide animation.
            replaceFragment(mCurrentFragment, "sort_tag", false);
        }
        smoothScrollList();
    }

    @Override
    public void onFacetItemChange() {
        // Redraws the current child and re-checks whether the apply button should show.
        if (mCurrentFragment != null) {
            mCurrentFragment.onDataRefresh();
            showApplyButton();
        }
    }

    @Override
    public void onMoreFilterClicked() {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.onMoreFilterClicked();
        }
    }

    @Override
    public void onFacetViewChange(ListView listView) {
        // Hands the child's list to the sheet behavior when the behavior exists.
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setListView(listView);
        }
    }

    @Override
    public void onDestroyView() {
        // Destroying the view asks the parent to hide the sheet with code 2, and the behavior
        // reference is dropped before the superclass runs.
        if (mParentFragment != null) {
            mParentFragment.hideBottomSheet(2);
        }
        mBottomSheetBehavior = null;
        super.onDestroyView();
    }

    /**
     * These view-model wrappers return false, 0, an empty string or an empty set when the view
     * model is missing.
     */
    @Override
    public boolean isCategorySelected() {
        return mFiltersViewModel != null && mFiltersViewModel.isCategorySelected();
    }

    @Override
    public void setSelectedMaximumPrice(int value) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.setSelectedMaximumPrice(value);
    }

    @Override
    public int getSelectedMaximumPrice() {
        return mFiltersViewModel != null ? mFiltersViewModel.getSelectedMaximumPrice() : 0;
    }

    @Override
    public void setSelectedMinimumPrice(int value) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.setSelectedMinimumPrice(value);
    }

    @Override
    public int getSelectedMinimumPrice() {
        return mFiltersViewModel != null ? mFiltersViewModel.getSelectedMinimumPrice() : 0;
    }

    /**
     * Sets the selected maximum like setSelectedMaximumPrice, then also redraws the facet list so
     * the shown value updates.
     */
    @Override
    public void setMaximumPrice(int value) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.setSelectedMaximumPrice(value);
        if (mFilterAdapter != null)
            mFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMinimumPrice(int value) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.setSelectedMinimumPrice(value);
        if (mFilterAdapter != null)
            mFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the list to the given position and redraws it. The parameter shadows the
     * selectedPosition field, which is left unchanged.
     */
    @Override
    public void selectFacetPosition(int selectedPosition) {
        if (mFilterList != null && mFilterAdapter != null) {
            mFilterList.setSelection(selectedPosition);
            mFilterAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void refreshPresenterData() {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.refreshFilterValues();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plp_filter_tv_apply:
                onApplyClick();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false here and at the end lets the list and the icon still get their normal
        // scroll and click handling.
        if (mParentFragment == null) return false;
        switch (v.getId()) {
            case R.id.plp_filter_imv_close:
                // The close icon only closes on ACTION_UP. It only has this listener while the
                // slide offset is above 0.9.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mParentFragment != null)
                        mParentFragment.hideBottomSheet(2);
                }
                break;
            case R.id.plp_filter_listview_facet:
                switch (event.getAction()) {
                    // The parent is told when a finger goes down on the facet list and when it
                    // lifts.
                    case MotionEvent.ACTION_DOWN:
                        mParentFragment.setFilterListState(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mParentFragment.setFilterListState(false);
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Throws on a null fragment. reversePosition adds slide-in and slide-out animations; every
     * caller here passes false.
     */
    private void replaceFragment(Fragment fragment, String TAG, boolean reversePosition) {
        if (fragment == null) {
            throw new RuntimeException("Fragment is null");
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (reversePosition) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        fragmentTransaction.replace(R.id.filter_contentframe, fragment, TAG);
        // commitAllowingStateLoss lets the swap go through even after the host has saved its
        // state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void setTitle(int productsCount) {
        // A count of 0 means "use the view model's total". For example, setTitle(0) with a total
        // of 120 stores 120 and formats filter_title with it. If the total is also 0, the title is
        // cleared.
        if (mFiltersViewModel != null && productsCount == 0) {
            productsCount = (int) mFiltersViewModel.getTotalResult();
        }
        this.productsCount = productsCount;

        // The half-card title becomes "Select " plus the facet name only when a name exists;
        // otherwise it keeps its previous text.
        if (mFiltersViewModel != null && !TextUtils.isEmpty(mFiltersViewModel.getSelectedFacetName()))
            mTitleTvHalfCard.setText(StringHelper.createBuilder("Select ").append(mFiltersViewModel.getSelectedFacetName()).toString());
        if (productsCount > 0)
            mTitleTv.setText(UiUtils.getString(R.string.filter_title, productsCount));
        else
            mTitleTv.setText("");
    }

    @Override
    public int getFilteredProductsCount() {
        return productsCount;
    }

    @Override
    public boolean isFacetUsed(String facetCode) {
        return mFiltersViewModel != null && mFiltersViewModel.isFacetUsed(facetCode);
    }

    @Override
    public String getSelectedFacetName() {
        return (mFiltersViewModel != null) ? mFiltersViewModel.getSelectedFacetName() : "";
    }

    @Override
    public HashSet<String> getSelectedFacetSet(String facetId) {
        return (mFiltersViewModel != null) ? mFiltersViewModel.getSelectedFacetSet(facetId) : new HashSet<>();
    }

    @Override
    public void onDataChange(List<Facet> facets) {
        // Each non-empty update builds a new adapter and a new item-click listener. A click hides
        // the keyboard, records the position, passes it to the view model and redraws the list.
        if (facets != null && !facets.isEmpty()) {
            mFilterAdapter = new FilterAdapter(getContext(), facets, this);
            mFilterList.setAdapter(mFilterAdapter);
            mFilterAdapter.notifyDataSetChanged();
            mFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UiUtils.hideSoftinput(getActivity());
                    view.setSelected(true);
                    selectedPosition = position;
                    if (mFiltersViewModel != null)
                        mFiltersViewModel.onFacetNameClicked(selectedPosition);
                    mFilterAdapter.notifyDataSetChanged();
                }
            });
            smoothScrollList();
            showApplyButton();
        } else {
            // An empty or null list clears the adapter. A price child is told to show its empty
            // view.
            if (mFilterList != null)
                mFilterList.setAdapter(null);
            if (mCurrentFragment instanceof PriceFacetFragment)
                ((PriceFacetFragment) mCurrentFragment).displayNoProductsView();
        }
        // The progress overlay is hidden whether or not facets arrived.
        dismissProgressDialog();
    }

    @Override
    public Facet getSelectedFacet() {
        return (mFiltersViewModel != null) ? mFiltersViewModel.getSelectedFacet() : null;
    }

    @Override
    public void onFacetClicked(FacetValue facetValue) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.onFacetClicked(facetValue);
    }

    @Override
    public void clearSelectedPriceMinMaxValues(int min, int max) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.clearSelectedPriceMinMaxValues(min, max);
    }

    @Override
    public void clearSelectedPriceRanges(FacetValue selectedPriceRanges) {
        if (mFiltersViewModel != null)
            mFiltersViewModel.clearSelectedPriceRanges(selectedPriceRanges);
    }

    @Override
    public long getTotalResult() {
        return mFiltersViewModel != null ? mFiltersViewModel.getTotalResult() : 0;
    }

    @Override
    public String getPageType() {
        return mFiltersViewModel != null ? mFiltersViewModel.getPageType() : "";
    }

    /**
     * The apply button shows only when the sheet behavior exists, the sheet is not expanded and
     * the view model reports a smart facet selected. In every other case it is hidden.
     */
    private void showApplyButton() {
        // 3: expanded
        if ((mBottomSheetBehavior != null && mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) &&
                mFiltersViewModel != null && mFiltersViewModel.isSmartFacetSelected()) {
            mApplyBtn.setVisibility(View.VISIBLE);
        } else {
            mApplyBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Scrolls only when the view model has a selected facet, meaning a position above -1.
     */
    private void smoothScrollList() {
        if (mFiltersViewModel != null && mFiltersViewModel.getSelectedFacetPosition() > -1)
            mFilterList.smoothScrollToPosition(mFiltersViewModel.getSelectedFacetPosition());
    }
}
