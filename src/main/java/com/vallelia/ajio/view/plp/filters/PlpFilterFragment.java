/*
 * Runs the product-list filter panel inside a bottom sheet, with a list of facets on the left and
 * a content frame where a child fragment for the chosen facet is swapped in. User actions such as
 * facet clicks, price changes, apply and reset go to a FiltersViewModel, and through the
 * FilterView interface the view model calls back with facet data, titles, progress and which facet
 * fragment to show. The sheet's slide callback fades the titles, apply button and close icon and
 * shifts the content frame's left margin in step with the offset. setStoreId must run before
 * onCreate, and onViewCreated binds views before asking the view model to load filter values.
 */
package com.vallelia.ajio.view.plp.filters;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PLPRepo;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.plp.PlpBottomSheetBehavior;
import com.vallelia.ajio.view.plp.PlpBottomSheetFragment;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.view.plp.filters.adapters.FilterAdapter;
import com.vallelia.ajio.viewmodel.FiltersViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PlpFilterFragment extends PlpBottomSheetFragment implements View.OnClickListener, View.OnTouchListener,
        FilterView {
    public static final String TAG = "PlpFilterFragment";

    /**
     * Left-hand facet list; its width is fixed in onViewCreated to mLeftListWidth, which
     * handleSlide also uses as the largest content-frame margin.
     */
    private ListView mFilterList;
    private ImageView mCloseImv;
    private TextView mTitleTv;
    /**
     * Cached lazily on the first slide so the same params object is changed and reapplied on each
     * later slide.
     */
    private RelativeLayout.LayoutParams mContentFrameParams;

    private View mProgressLayout;
    private FiltersViewModel mFiltersViewModel;
    private TextView mApplyBtn;
    private FilterAdapter mFilterAdapter;
    private TextView mTitleTvHalfCard;
    /**
     * Stays -1 until a facet row is clicked; after that it holds the clicked row index that is
     * passed to the view model.
     */
    private int selectedPosition = -1;
    private View mContentFrame;
    private String mPlpTitle = "";
    private ProductListFragment mParentFragment;
    /**
     * The facet fragment now in the content frame, or null before the first showFacetItemView;
     * slide, refresh and half-card calls are forwarded to it.
     */
    private BaseFacetFragment mCurrentFragment;
    /**
     * Two fifths of the screen width, set in onCreate; for a 1080 px screen the integer sum gives
     * 1080 * 2 / 5 = 432.
     */
    private float mLeftListWidth = 0;
    /**
     * Last count passed through setTitle, returned by getFilteredProductsCount.
     */
    private int productsCount;
    private List<String> filterList = new ArrayList<>();
    private String storeId;
    /**
     * Registered on the inherited sheet behavior in onViewCreated; it forwards slides to the
     * current facet fragment and the parent list fragment.
     */
    PlpBottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new PlpBottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            if (mCurrentFragment != null) {
                mCurrentFragment.onSlide(slideOffset);
            }
            handleSlide(slideOffset);
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // The parent is cleared in onDestroyView, so state changes arriving after the view is
            // gone are ignored here.
            if (mParentFragment == null) {
                return;
            }
            // State 3 shows the full title and hides the half-card title, and state 4 does the
            // reverse; any other state leaves both alphas as they were.
            switch (newState) {
                case 3:
                    mTitleTv.setAlpha(1);
                    mTitleTvHalfCard.setAlpha(0);
                    break;
                case 4:
                    mTitleTv.setAlpha(0);
                    mTitleTvHalfCard.setAlpha(1);
                    break;
            }
            if (mParentFragment != null)
                mParentFragment.onFilterStateChanged(bottomSheet, newState);

            // Passing 0 makes setTitle take the count from the view model's total result.
            setTitle(0);
            showApplyButton();
        }
    };

    /**
     * Interpolates between slide and margins
     */
    private void handleSlide(float slideOffset) {
        // Above an offset of 0.9 the apply button stops taking clicks and the close icon starts
        // taking touches; at or below it the reverse holds. This check runs before the offset is
        // clamped, so negative offsets fall in the lower branch.
        if (slideOffset > (1.0f - .1f)) {
            mApplyBtn.setOnClickListener(null);
            mCloseImv.setOnTouchListener(this);
        } else {
            mApplyBtn.setOnClickListener(this);
            mCloseImv.setOnTouchListener(null);
        }

        // Negative offsets are clamped to 0 so that alphas and the margin never go below zero.
        if (slideOffset <= 0){
            slideOffset = 0;
        }
        mTitleTv.setAlpha(slideOffset);
        mTitleTvHalfCard.setAlpha(1 - slideOffset);
        mApplyBtn.setAlpha(1 - slideOffset);
        mCloseImv.setAlpha(slideOffset);


        if (mContentFrameParams == null) {
            mContentFrameParams = (RelativeLayout.LayoutParams) mContentFrame.getLayoutParams();
        }
        // The margin grows with the offset: with a 432 px list and offset 0.5 the frame moves
        // right by 216 px. The cap below stops it passing the list width if the offset goes over
        // 1.
        int leftMargin = (int) (mLeftListWidth * slideOffset);
        if (leftMargin > mLeftListWidth) {
            leftMargin = (int) mLeftListWidth;
        }
        mContentFrameParams.setMargins(leftMargin, 0, 0, 0);
        mContentFrame.setLayoutParams(mContentFrameParams);

        if (mParentFragment != null) {
            mParentFragment.onFilterSlide(slideOffset);
        }
    }

    private void initObservables() {
        // Observers are bound to the view lifecycle, so they are dropped with the view, and
        // changes are delivered only while that lifecycle is active.
        mFiltersViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {

            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    // On status 0 the current facet query is kept as the old query and the new
                    // products are stored; on status 1 the previous product data is restored and a
                    // toast is shown. Any other status, or a callback that fails the validity
                    // check, is ignored.
                    if (callback.getStatus() == 0) {
                        mFiltersViewModel.setOldFacetQuerySelected(mFiltersViewModel.getFacetQuerySelected());
                        mFiltersViewModel.setProductData(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mFiltersViewModel.restoreProductData();
                        showToast("filter operation fail");
                    }
                }
            }
        });

        // Same commit-or-restore handling as above, for results from the category product stream.
        mFiltersViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    if (callback.getStatus() == 0) {
                        mFiltersViewModel.setOldFacetQuerySelected(mFiltersViewModel.getFacetQuerySelected());
                        mFiltersViewModel.setProductData(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mFiltersViewModel.restoreProductData();
                        showToast("filter operation fail");
                    }
                }
            }
        });
    }

    @Override
    public void clearSelectedPriceMinMaxValues(int minPrice, int maxPrice) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.clearSelectedPriceMinMaxValues(minPrice, maxPrice);
        }
    }

    @Override
    public void clearSelectedPriceRanges(FacetValue value) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.clearSelectedPriceRanges(value);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressLayout == null) {
            return;
        }
        mProgressLayout.setVisibility(View.GONE);
    }

    @Override
    public int getFilteredProductsCount() {
        return productsCount;
    }

    @Override
    public String getPageType() {
        // While the view model is missing, these getters return neutral defaults: an empty string,
        // null, an empty set, 0 or false.
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getPageType();
        } else {
            return "";
        }
    }

    @Override
    public Facet getSelectedFacet() {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getSelectedFacet();
        } else {
            return null;
        }
    }

    @Override
    public String getSelectedFacetName() {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getSelectedFacetName();
        } else {
            return "";
        }
    }

    @Override
    public HashSet<String> getSelectedFacetSet(String facetName) {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getSelectedFacetSet(facetName);
        } else {
            return new HashSet<>();
        }
    }

    @Override
    public int getSelectedMaximumPrice() {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getSelectedMaximumPrice();
        } else {
            return 0;
        }
    }

    @Override
    public int getSelectedMinimumPrice() {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getSelectedMinimumPrice();
        } else {
            return 0;
        }
    }

    @Override
    public long getTotalResult() {
        if (mFiltersViewModel != null) {
            return mFiltersViewModel.getTotalResult();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isCategorySelected() {
        return mFiltersViewModel != null && mFiltersViewModel.isCategorySelected();
    }

    @Override
    public boolean isFacetUsed(String selectedFacetName) {
        return mFiltersViewModel != null && mFiltersViewModel.isFacetUsed(selectedFacetName);
    }

    public void onApplyClick() {
        if (mFiltersViewModel != null) {
            // The store id is pushed again here because it can be set through setStoreId after the
            // view model was created.
            mFiltersViewModel.setStoreId(storeId);
            mFiltersViewModel.onApplyFilterClick();
            // When the manual-price flag is not set, both stored price preferences are reset to -1
            // after applying.
            if (!AJIOApplication.getSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED")) {
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
                AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.plp_filter_tv_apply) {
            onApplyClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value is worked out in integer maths before being stored as a float, so any
        // fractional pixel is dropped.
        mLeftListWidth = UiUtils.getScreenWidth() * 2 / 5;

        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        // The repo is set on the shared factory before get; if a view model already exists for
        // this fragment, get returns it and the factory is not used.
        viewModelFactory.setRepo(new PLPRepo());
        mFiltersViewModel = ViewModelProviders.of(this, viewModelFactory).get(FiltersViewModel.class);
        mFiltersViewModel.setStoreId(storeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Pushed again in case setStoreId was called between onCreate and view creation.
        mFiltersViewModel.setStoreId(storeId);
        return inflater.inflate(R.layout.fragment_plp_filter, container, false);
    }

    @Override
    public void onDataChange(List<Facet> allFacetList) {
        if (allFacetList != null && !allFacetList.isEmpty()) {
            // A new adapter and click listener are built for each non-empty facet list, so the
            // previous adapter is replaced rather than updated.
            mFilterAdapter = new FilterAdapter(getContext(), allFacetList, this);
            mFilterList.setAdapter(mFilterAdapter);
            mFilterAdapter.notifyDataSetChanged();

            mFilterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                    UiUtils.hideSoftinput(getActivity());
                    // A row click hides the keyboard, marks the row selected, records its index
                    // and lets the view model pick that facet, which can lead back to
                    // showFacetItemView.
                    itemView.setSelected(true);
                    selectedPosition = pos;
                    if (mFiltersViewModel != null)
                        mFiltersViewModel.onFacetNameClicked(selectedPosition);

                    mFilterAdapter.notifyDataSetChanged();
                }
            });

            smoothScrollList();
            showApplyButton();
        } else {
            // With no facets the list is emptied, and if the price fragment is showing it switches
            // to its no-products view.
            if (mFilterList != null) {
                mFilterList.setAdapter(null);
            }
            if (mCurrentFragment instanceof PriceFacetFragment) {
                ((PriceFacetFragment) mCurrentFragment).displayNoProductsView();
            }
        }
        // The progress overlay is hidden on both the empty and the non-empty path.
        dismissProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // Dropping these references makes later sheet callbacks and touches return early, because
        // onStateChanged and onTouch check the parent first.
        mBottomSheetBehavior = null;
        mParentFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onFacetClicked(FacetValue fv) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.onFacetClicked(fv);
        }
    }

    @Override
    public void onFacetItemChange() {
        // Without a facet fragment in the frame, nothing is refreshed and the apply button keeps
        // its current visibility.
        if (mCurrentFragment != null) {
            mCurrentFragment.onDataRefresh();
            showApplyButton();
        }
    }

    @Override
    public void onFacetViewChange(ListView listView) {
        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setListView(listView);
        }
    }

    @Override
    public void onMoreFilterClicked() {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.onMoreFilterClicked();
        }
    }

    @Override
    public void onPricePickerSelected() {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.onPricePickerSelected();
        }
    }

    public void onResetClick() {
        if (mFiltersViewModel != null) {
            // Reset clears the manual-price flag, zeroes the selected min and max, and blanks the
            // price strings on the selected facet before the view model's reset runs.
            AJIOApplication.setSharedPreferenceBoolean(AJIOApplication.getContext(), "IS_MANUALPRICE_SELECTED", false);
            mFiltersViewModel.setStoreId(storeId);
            mFiltersViewModel.setSelectedMaximumPrice(0);
            mFiltersViewModel.setSelectedMinimumPrice(0);
            mFiltersViewModel.setPriceRange("");
            if (getSelectedFacet() != null) {
                getSelectedFacet().setMinPrice("");
                getSelectedFacet().setMaxPrice("");
                getSelectedFacet().setPriceRangeValue("");
            }
            // Tells the view model that the price picker is selected again after the price values
            // were cleared, then runs the reset.
            onPricePickerSelected();
            mFiltersViewModel.onResetFilterClick();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Always returns false so the touched view still gets normal handling, such as list
        // scrolling.
        if (mParentFragment == null) {
            return false;
        }
        switch (view.getId()) {
            // The close icon only gets this listener while the sheet's offset is above 0.9; the
            // sheet is hidden when the finger lifts.
            case R.id.plp_filter_imv_close:
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (mParentFragment != null)
                        mParentFragment.hideBottomSheet(2);
                }
                break;
            case R.id.plp_filter_listview_facet:
                // While a finger is down on the facet list, the parent is told the list is being
                // touched, and told again when it lifts.
                switch (motionEvent.getAction()) {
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the views below are found, but delivery waits for the
        // view lifecycle to become active, so the fields are set by then.
        initObservables();

        mFilterList = (ListView) view.findViewById(R.id.plp_filter_listview_facet);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFilterList.getLayoutParams();
        // Gives the list the same width that handleSlide uses as the largest content-frame margin,
        // so at full slide the frame sits just beside the list.
        params.width = (int) mLeftListWidth;
        mFilterList.setLayoutParams(params);

        mContentFrame = view.findViewById(R.id.filter_contentframe);
        mCloseImv = (ImageView) view.findViewById(R.id.plp_filter_imv_close);
        mApplyBtn = (TextView) view.findViewById(R.id.plp_filter_tv_apply);
        mApplyBtn.setOnClickListener(this);
        mTitleTvHalfCard = (TextView) view.findViewById(R.id.plp_filter_tv_half_card_title);
        mTitleTv = (TextView) view.findViewById(R.id.plp_filter_tv_title);
        mProgressLayout = view.findViewById(R.id.plp_filter_layout_progress);
        mFilterList.setOnTouchListener(this);

        if (mBottomSheetBehavior != null) {
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
        }
        // In half-card mode the sheet starts with the close icon hidden and the apply button fully
        // shown, which matches a zero slide offset.
        if (mIsHalfCard) {
            mCloseImv.setAlpha(0);
            mApplyBtn.setAlpha(1);
        }
        // The parent is kept only when it is a ProductListFragment; otherwise it stays null and
        // parent callbacks are skipped.
        if (this.getParentFragment() instanceof ProductListFragment) {
            mParentFragment = (ProductListFragment) this.getParentFragment();
        }

        // Runs last because the view model calls back into this view, for example through
        // onDataChange and setTitle, which need the bound views.
        mFiltersViewModel.initFilterValues(this, mPlpTitle, pageId);
        setTitle(0);
    }

    @Override
    public void refreshPresenterData() {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.refreshFilterValues();
        }
    }

    @Override
    public void refreshView() {
        if (mCurrentFragment != null) {
            mCurrentFragment.setIsHalfCard(mIsHalfCard);
        }
    }

    @Override
    public void selectFacetPosition(int index) {
        // Does nothing until both the list and an adapter exist, which happens after the first
        // non-empty onDataChange.
        if (mFilterList != null && mFilterAdapter != null) {
            mFilterList.setSelection(index);
            mFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike setSelectedMaximumPrice below, this also redraws the facet list so that row labels
     * show the new price.
     */
    @Override
    public void setMaximumPrice(int i) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.setSelectedMaximumPrice(i);
        }

        if (mFilterAdapter != null) {
            mFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMinimumPrice(int i) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.setSelectedMinimumPrice(i);
        }

        if (mFilterAdapter != null) {
            mFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setResultAndFinish() {
        if (mParentFragment != null) {
            mParentFragment.setResult();
        }
    }

    @Override
    public void setSelectedMaximumPrice(int max) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.setSelectedMaximumPrice(max);
        }
    }

    @Override
    public void setSelectedMinimumPrice(int min) {
        if (mFiltersViewModel != null) {
            mFiltersViewModel.setSelectedMinimumPrice(min);
        }
    }


    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    public void setTitle(int count) {
        // A count of 0 is replaced by the view model's total result cast to int; for example, a
        // total of 120 gives a title built from filter_title with 120, while a count that is still
        // 0 clears the title.
        if (mFiltersViewModel != null && count == 0) {
            count = (int) mFiltersViewModel.getTotalResult();
        }
        productsCount = count;
        // The half-card title changes only when a facet name is set, so an empty name keeps the
        // previous text.
        if (mFiltersViewModel != null && !TextUtils.isEmpty(mFiltersViewModel.getSelectedFacetName()))
            mTitleTvHalfCard.setText("Select " + mFiltersViewModel.getSelectedFacetName());

        if (count > 0) {
            mTitleTv.setText(UiUtils.getString(R.string.filter_title, count));
        } else {
            mTitleTv.setText("");
        }
    }

    private void showApplyButton() {
        // The apply button is visible only when the sheet behavior exists, its state is not 3, and
        // the view model reports a smart facet selected.
        mApplyBtn.setVisibility((mBottomSheetBehavior != null && mBottomSheetBehavior.getState() != 3 && mFiltersViewModel != null && mFiltersViewModel.isSmartFacetSelected())
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFacetItemView(int facetId, boolean multiSelect, boolean hexaCode, boolean showHeader) {
        // Each id picks a fragment class: 1 brand, 2 category, 3 and 5 price, 4 general list with
        // the given flags, 6 more-filters. An unlisted id keeps mCurrentFragment as it is.
        switch (facetId) {
            case 1:
                mCurrentFragment = new BrandFacetFragment();
                mCurrentFragment.setIsHalfCard(mIsHalfCard);
                break;
            case 2:
                // A category fragment already on screen is refreshed in place, and the method
                // returns before the replace and the scroll.
                if (mCurrentFragment instanceof CategoryFacetFragment) {
                    mCurrentFragment.onDataRefresh();
                    return;
                }
                mCurrentFragment = new CategoryFacetFragment();
                mCurrentFragment.setIsHalfCard(mIsHalfCard);
                break;
            case 3:
            case 5:
                mCurrentFragment = PriceFacetFragment.newInstance(mFiltersViewModel);
                break;
            case 4:
                mCurrentFragment = GeneralListFacetFragment.newInstance(multiSelect, hexaCode, showHeader);
                break;
            case 6:
                mCurrentFragment = new MoreFilterFacetFragment();
                break;
        }

        if (mCurrentFragment != null) {
            Fragment f = mCurrentFragment;
            replaceFragment(f, "sort_tag", false);
        }
        smoothScrollList();
    }

    @Override
    public void showProgressDialog() {
        if (mProgressLayout == null) {
            return;
        }
        mProgressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(AJIOApplication.getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Throws at once on a null fragment instead of starting a transaction.
     */
    private void replaceFragment(Fragment fragment, String tag,
                                 boolean animate) {
        if (fragment == null) {
            throw new RuntimeException("Fragment is null");
        }
        FragmentTransaction fmTransaction = getChildFragmentManager().beginTransaction();
        if (animate) {
            fmTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        fmTransaction.replace(R.id.filter_contentframe, fragment, tag);
        // Committing while allowing state loss avoids an exception if the host state was already
        // saved, but such a change can be lost on restore.
        fmTransaction.commitAllowingStateLoss();
    }

    private void smoothScrollList() {
        // Scrolls only once the view model has a selected facet position, meaning one that is zero
        // or more.
        if (mFiltersViewModel != null && mFiltersViewModel.getSelectedFacetPosition() >= 0)
            mFilterList.smoothScrollToPosition(mFiltersViewModel.getSelectedFacetPosition());
    }
}
