/*
 * Shows a two-column product grid for category, store and search listings, with sort and filter
 * panels that slide up from the bottom of the screen. onCreate registers this fragment as the
 * PlpView of PLPViewModel, which then calls back into setProductList, showSortView, showFilterView
 * and the progress and notification methods. The LiveData observers set up in initObservables pass
 * each product response into updateModel, or into FiltersViewModel for size and filter requests.
 * Sort and filter content live in child fragments hosted by two PlpBottomSheetBehavior containers:
 * addFragment opens one panel and hides the other, and the state callbacks remove them through
 * removeFragment, which also restores the activity toolbar and tab strip. The host BaseActivity
 * toolbar switches between a product-info mode and a store-themed mode depending on whether a
 * store id is set.
 */
package com.vallelia.ajio.view.plp;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCustomGridLayoutManager;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.commonimpl.ToolbarAnimationListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.HidingScrollListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.PLPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.OfferInfoCartData;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.utility.AppPreferencesManager;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.view.notifications.NotificationCenterActivity;
import com.vallelia.ajio.view.plp.filters.FilterProductData;
import com.vallelia.ajio.view.plp.filters.PlpFilterFragment;
import com.vallelia.ajio.view.plp.sort.SortByFragment;
import com.vallelia.ajio.viewmodel.FiltersViewModel;
import com.vallelia.ajio.viewmodel.NotificationViewModel;
import com.vallelia.ajio.viewmodel.PDPViewModel;
import com.vallelia.ajio.viewmodel.PLPViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.aaa;

/**
 * Acts as click listener for its own buttons, as size-chip and product-click listener for
 * ProductListAdapter, as listener for the search feedback dialog, and as the PlpView driven by
 * PLPViewModel.
 */
public class ProductListFragment extends Fragment implements View.OnClickListener, FragmentTitlesInterface,
        OnBackClickListener, PLPSizeFilterAdapter.OnSizeToggle, PlpView, ProductListAdapter.OnProductClickListener
        , SLPFeedbackFragment.SLPFeedbackListener {

    /**
     * Keys passed to addFragment, removeFragment and hideBottomSheet to choose the sort panel or
     * the filter panel.
     */
    public static final int TYPE_SORT = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_SLP_FEEDBACK = 3;
    public static final String INTENT_EXTRA_QUERY = "INTENT_EXTRA_QUERY";
    public static final String INTENT_EXTRA_SEARCH = "INTENT_EXTRA_SEARCH";
    public static final String INTENT_EXTRA_FILTER = "INTENT_EXTRA_FILTER";
    public static final String INTENT_EXTRA_CATEGORY_MAIN = "INTENT_EXTRA_CATEGORY_MAIN";
    public static final String INTENT_EXTRA_IMAGE_URL = "INTENT_EXTRA_IMAGE_URL";
    public static final String INTENT_MENU_EXTRA_LINK_DETAILS = "INTENT_MENU_EXTRA_LINK_DETAILS";
    public static final String INTENT_MENU_EXTRA_CHILD_DETAILS = "INTENT_MENU_EXTRA_CHILD_DETAILS";
    public static final String INTENT_EXTRA_FROM_DID_YOU_MEAN = "INTENT_EXTRA_FROM_DID_YOU_MEAN";
    /**
     * Path segments that setGtmScreenName inserts to tell a browse listing from a search listing.
     */
    private static final String PLP_SCREEN = "/PLP Screen";
    private static final String SLP_SCREEN = "/SLP Screen";
    /**
     * Behavior of the sort container, handed to the sort fragment so that the fragment can change
     * its own sheet state.
     */
    private PlpBottomSheetBehavior mSortBehavior;
    /**
     * Behavior of the filter scroll container; it is shared with PlpFilterFragment and
     * reconfigured in onFilterStateChanged and hideBottomSheet.
     */
    private PlpBottomSheetBehavior mFilterBehavior;
    private ShimmerFrameLayout mPlpShimmerView;
    private PlpFilterFragment mFilterFragment;
    private PlpBottomSheetFragment mSortFragment;
    private AjioProgressView mProgressView = null;
    /**
     * Set only by the delayed automatic filter popup, so that the next addFragment hides just the
     * tab layout and leaves the toolbar on screen; addFragment resets it.
     */
    private boolean mShowToolbar = false;

    private ImageView mEmptyListImage;

    private RecyclerView mProductRv;
    private ProductListAdapter mAdapter;
    private TextView mSearchSuggestionTv;
    private TextView mProductCountTv;
    private TextView mFacetNameTv;

    private FiltersViewModel mFilterViewModel;

    /**
     * Gates the one-time automatic half-card filter popup in setSelectedIcons. It is cleared when
     * the smart-filter preference is below 2, when the result count is under the smProd
     * preference, or once the popup has been scheduled.
     */
    private boolean mIsFirstTime = true;
    /**
     * Created in onViewCreated and used only to delay the automatic filter popup; onPause drops
     * any callback still pending on it.
     */
    private Handler mHandler;
    private PLPViewModel mPLPViewModel;
    private PDPViewModel mPDPViewModel;
    private UserViewModel mUserViewModel;
    private NotificationViewModel notificationViewModel;
    /**
     * Total result count from the latest page's pagination, used for the subtitle, the popup
     * threshold and the analytics item count.
     */
    private int mTotalResult = 0;
    private String mTitle;
    private String mSubTitle;
    /**
     * Kept across onDestroyView so that onCreateView returns the same inflated layout when the
     * view is recreated; onDetach clears it.
     */
    private View mainView;
    GridLayoutManager mGridLayoutManager;
    /**
     * Value of the android_smFilterEnable preference: 0 hides the facet button in
     * initTopButtonBar, and any value below 2 turns off the automatic popup.
     */
    private int mIsSmartFilterEnable;

    private Activity mActivity;


    private MenuItem miSearch;
    private MenuItem miNotification;
    private LoadMoreScrollListener mLoadMoreScrollListener;
    private View mSortBackground;
    private View mFilterBackground;
    private View mApplyBtn;
    private View mResetBtn;
    private View mFacetDivider;
    private LinearLayout mSortBtn;
    private LinearLayout mFilterBtn;
    private LinearLayout mFacetBtn;
    private View mFilterButtonView;
    private View mOptionButtonView;
    private View mSortLayout;
    private View mScrollView;
    private CheckBox mFilterCheckbox;
    private CheckBox mFacetCheckbox;
    private CheckBox mSortCheckbox;

    /**
     * The bundle given here is read later by initBundleValues, setOfferLayout, onItemClicked and
     * setGtmScreenName, so it must carry the keys those methods look up.
     */
    public static ProductListFragment newInstance(Bundle bundle) {

        ProductListFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Maps the onHide and onShow callbacks of HidingScrollListener to hiding and showing the
     * activity toolbar and tab strip.
     */
    private HidingScrollListener mHidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {

            handleToolbarAndTabstrip(false);
        }

        @Override
        public void onShow() {

            handleToolbarAndTabstrip(true);
        }
    };

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public String getAjioTitle() {
        return "Product List";
    }

    @Override
    public String getToolbarTitle() {
        return "Product List";
    }

    /**
     * The toolbar uses the store layout whenever a store id came in with the arguments, even
     * before store metadata has loaded.
     */
    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        if (mPLPViewModel.getStoreId() != null) {
            return AjioCustomToolbar.DisplayMode.SIS;
        } else {
            return AjioCustomToolbar.DisplayMode.PRODUCTINFO;
        }
    }

    @Override
    public String getProductListTitle() {
        return mTitle;
    }

    /**
     * When the response reports an auto-correction, shows both the term the user typed and the
     * term actually searched, each wrapped in a colored font tag and rendered through
     * UiUtils.fromHtml. For any other response, including null, the banner is hidden.
     */
    private void setAutoCorrectView(ProductsList productsList) {

        if ((productsList != null) && productsList.isAutoCorrect()) {
            mSearchSuggestionTv.setText(UiUtils.fromHtml("Sorry! No results found for <font color='#D4A048'>" +
                    productsList.getOriginalSearchTerm() + "</font>.Showing results for <font color='#D4A048'>" + productsList.getFreeTextSearch() + "</font>."));
            mSearchSuggestionTv.setVisibility(View.VISIBLE);

        } else {
            mSearchSuggestionTv.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the search-feedback flag first so that the next back press leaves without the
     * feedback dialog. It then pushes the click events and opens the product page with the tab
     * type, store id and history search text from the arguments.
     */
    @Override
    public void onItemClicked(String schemaGRInchEvent, int position, Product product, String category, float price) {
        mPLPViewModel.setFeedbackRequired(false);
        GTMUtil.pushButtonTapEvent("Show PDP", "PLP List", GTMUtil.getScreenName());
        GAEcommerceUtil.pushProductClick(position, product, GTMUtil.getScreenName());
        Firebase.getInstance().pushProductEvent("product_clicked", product, 1);
        int tabType = getArguments().getInt(DataConstants.TAB_TYPE);
        String slpText= getArguments().getString("HISTORY_SEARCH_TEXT");
        ((BaseActivity) getActivity()).openProductPage(product, schemaGRInchEvent, tabType, mPLPViewModel.getStoreId(),slpText);
        mPLPViewModel.sendPLPDataGrinchEvents(schemaGRInchEvent, position, product);
        // Pre-increment makes the first click of a view lifetime report 1, the second 2, and so
        // on; onViewCreated resets the counter to 0.
        mPLPViewModel.sendPLPDataGrinchEventsImpressions(schemaGRInchEvent, position, product, ++itemClickCount);

    }

    /**
     * Per-view count of product clicks sent with the impression event; reset in onViewCreated.
     */
    private int itemClickCount;

    /**
     * The calls must stay in this order: the size facet is selected as the active facet name
     * first, then the tapped value is toggled, then the size-only filter is applied. The result
     * comes back through the FiltersViewModel observers registered in initObservables.
     */
    @Override
    public void onSizeToggle(int position, FacetValue facet) {

        LoggingUtils.d("PLPFragment", "onSizeToggle::Position:" + position + "::Facet:" + facet.getName());
        mPLPViewModel.showProgress();
        mFilterViewModel.onFacetNameClicked(mPLPViewModel.getSizeFacet());
        mFilterViewModel.onSizeFacetClicked(facet);
        mFilterViewModel.onSizeApply();
    }

    /**
     * True when the launch arguments carried a coupon, offer or info text; those values then win
     * over offer data fetched later.
     */
    private boolean mIsNotificationOfferPresent;

    /**
     * Only applies when the arguments brought no offer text. A content type of "info" sets the
     * info text and blanks the offer text, "offer" does the reverse, and any other type leaves
     * both texts unchanged.
     */
    @Override
    public void updateOfferInfoData(OfferInfoCartData offerInfoCartData) {

        if (!mIsNotificationOfferPresent) {
            if (!TextUtils.isEmpty(offerInfoCartData.getOfferInfocontentType())) {
                if (offerInfoCartData.getOfferInfocontentType().equalsIgnoreCase("info")) {
                    mInfoText = offerInfoCartData.getOfferInfocontent();
                    mOfferText = "";
                } else if (offerInfoCartData.getOfferInfocontentType().equalsIgnoreCase("offer")) {
                    mOfferText = offerInfoCartData.getOfferInfocontent();
                    mInfoText = "";
                }
            }
        }
    }

    /**
     * Forwards the filter list state to the filter sheet behavior; this is skipped when the view
     * has not yet set up that behavior.
     */
    @Override
    public void setFilterListState(boolean state) {
        if (mFilterBehavior != null)
            mFilterBehavior.setIsFilterListActive(state);
    }

    /**
     * The activity is cached here for the many BaseActivity casts below; onDetach sets it back to
     * null, so the later callbacks test it before use.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }


    /**
     * Enables the options menu and creates the four view models that are scoped to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // The factory is shared, and setRepo decides which repository the next newly created view
        // model receives. For that reason each setRepo call must come directly before the get it
        // is meant for. ViewModelProviders returns an existing instance without asking the factory
        // again.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new PLPRepo());
        mPLPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PLPViewModel.class);
        mPLPViewModel.setPlpView(ProductListFragment.this);

        // Created while the factory still holds the PLPRepo set above.
        mFilterViewModel = ViewModelProviders.of(this, viewModelFactory).get(FiltersViewModel.class);

        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PDPViewModel.class);

        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
    }

    /**
     * Inflates only on first use and then returns the cached layout, so the state of its views
     * survives a back-stack round trip.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mainView == null) {
            mainView = inflater.inflate(R.layout.plp_layout, container, false);
        }
        return mainView;
    }

    /**
     * Binds views, bottom sheets, the list and the top buttons. On the first load it also asks the
     * view model to read the arguments and starts the shimmer placeholder.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are registered first and tied to the new view lifecycle, so responses arriving
        // during the setup below are delivered to this view.
        initObservables();
        itemClickCount=0;
        mHandler = new Handler();

        mSearchSuggestionTv = (TextView) view.findViewById(R.id.search_suggestion);

        mSortBackground = view.findViewById(R.id.plp_sort_bg);
        mFilterBackground = view.findViewById(R.id.plp_filter_bg);
        mSortBackground.setOnClickListener(this);
        mFilterBackground.setOnClickListener(this);

        mEmptyListImage = (ImageView) view.findViewById(R.id.empty_list_image);

        // One listener instance is kept for the whole fragment so that the adapter and the
        // RecyclerView share the same loading state.
        if (mLoadMoreScrollListener == null) {
            mLoadMoreScrollListener = new LoadMoreScrollListener();
        }

        mProductCountTv = (TextView) view.findViewById(R.id.plp_tv_product_count);
        mProgressView = (AjioProgressView) view.findViewById(R.id.plp_progress_bar);

        mFilterButtonView = view.findViewById(R.id.plp_filter_footer_btn_layout);
        mOptionButtonView = view.findViewById(R.id.plp_option_btn_layout);
        mSortLayout = view.findViewById(R.id.plp_sort_layout);
        mScrollView = view.findViewById(R.id.plp_filter_scrollview);

        // The sort sheet can be hidden and skips the collapsed state, so it moves only between
        // expanded and hidden.
        mSortBehavior = PlpBottomSheetBehavior.from(mSortLayout);
        mSortBehavior.setHideable(true);
        mSortBehavior.setSkipCollapsed(true);

        mFilterBehavior = PlpBottomSheetBehavior.from(mScrollView);

        mApplyBtn = view.findViewById(R.id.plp_filter_btn_apply);
        mResetBtn = view.findViewById(R.id.plp_filter_btn_reset);

        mPlpShimmerView = (ShimmerFrameLayout) view.findViewById(R.id.plp_shimmer_view);

        // The decoration is added only when a new RecyclerView instance appears; a reused layout
        // keeps its existing decoration rather than gaining a second one.
        RecyclerView productRv = (RecyclerView) view.findViewById(R.id.plp_product_rv);
        if (productRv != mProductRv) {
            mProductRv = productRv;
            mProductRv.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        }
        // Each scroll listener is removed before it is added, so a reused RecyclerView never ends
        // up with duplicate listeners.
        mProductRv.removeOnScrollListener(mLoadMoreScrollListener);
        mProductRv.addOnScrollListener(mLoadMoreScrollListener);
        mProductRv.setHasFixedSize(true);

        // The adapter is built once over the view model's list and outlives view recreation;
        // stable ids keep item identity steady across notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new ProductListAdapter(this, mPLPViewModel.getModel(), false, mLoadMoreScrollListener, false);
            mAdapter.setPLPItemOnSizeToggle(this);
            mAdapter.setHasStableIds(true);

            // If products are already loaded for a category listing, the size facet chips get the
            // stored total and the adapter is attached at once. Otherwise setProductList attaches
            // the adapter when the first page arrives.
            if (mPLPViewModel.getModel().size() > 0 && mPLPViewModel.isCategoryPLP()) {
                mAdapter.setPLPSizeFacet(mPLPViewModel.getSizeFacet(), mPLPViewModel.getSizeFacetValues(), mPLPViewModel.getProductsList().getPagination().getTotalResults());
                mProductRv.setAdapter(mAdapter);
            } else {
                mAdapter.setPLPSizeFacet(null, null, 0);
            }
        }
        // Runs after the adapter exists, because the span lookup asks the adapter for view types.
        setGridView();
        mProductRv.removeOnScrollListener(mHidingScrollListener);
        mProductRv.addOnScrollListener(mHidingScrollListener);

        // Turns off the change animation, so a rebound item redraws in place without the default
        // cross-fade.
        RecyclerView.ItemAnimator animator = mProductRv.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        // A stored value below 2 turns the automatic filter popup off for this fragment.
        mIsSmartFilterEnable = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "android_smFilterEnable");
        if (mIsSmartFilterEnable < 2) {
            mIsFirstTime = false;
        }

        initTopButtonBar(view);

        // An empty model means no data yet: the arguments are read, which starts the fetch, and
        // the shimmer covers the list until an observer stops it.
        if (mPLPViewModel != null) {
            if (mPLPViewModel.getModel().size() == 0) {
                mPLPViewModel.initBundleValues(getArguments());
                UiUtils.startShimmer(mPlpShimmerView, true);
            }
        }
        // Rebuilds the options menu so onCreateOptionsMenu can set the notification badge and the
        // store icon tint.
        if (mActivity != null && !mActivity.isFinishing())
            mActivity.invalidateOptionsMenu();

        // Restores the toolbar mode and button states from the view model, then reads the offer
        // texts from the arguments.
        setToggleBtnsView();
        setOfferLayout();

    }

    /**
     * Connects every view-model LiveData stream to the view lifecycle. Each handler first checks
     * the callback with AppUtils.isValidDataCallback and stops the shimmer, then branches on
     * status 0 (data) or status 1 (error).
     */
    private void initObservables() {
        mPLPViewModel.getStoreMetadataObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<StoreMetaData>>() {
            @Override
            public void onChanged(DataCallback<StoreMetaData> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    // Store metadata is cached under the store id, and only the first entry of the
                    // list is used to theme the toolbar. An empty list leaves the toolbar as it
                    // is.
                    if (callback.getStatus() == 0) {
                        if (callback.getData().getStoreMetalistdto() != null && callback.getData().getStoreMetalistdto().size() > 0) {
                            ObjectCache.getInstance().putStoreMetaData(mPLPViewModel.getStoreId(), callback.getData());

                            mPLPViewModel.setStoreMetadata(callback.getData().getStoreMetalistdto().get(0));
                            makeToolbarTheme();
                        }
                    } else if (callback.getStatus() == 1) {
                        // On error the store theme is dropped and the toolbar falls back to the
                        // product-info layout with the plain title and subtitle.
                        mPLPViewModel.setStoreMetadata(null);
                        ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
                        ((BaseActivity) mActivity).setPLPItemName(mTitle, mSubTitle);
                    }
                }
            }
        });
        // This observer and the four product-list observers below share one pattern: status 0 data
        // goes into updateModel, and status 1 raises notification type 1.
        mPLPViewModel.getCategoryProductsFilterObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mPLPViewModel.updateModel(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });
        mPLPViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mPLPViewModel.updateModel(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });
        mPLPViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mPLPViewModel.updateModel(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });
        mPLPViewModel.getSearchProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mPLPViewModel.updateModel(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });
        // Handles the result of adding a product to the closet. Status 0 with a response whose
        // statusCode is 0 counts as added; any other statusCode raises notification type 2. A null
        // response or status 1 raises type 1.
        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<SaveForLaterResponse>>() {
            @Override
            public void onChanged(DataCallback<SaveForLaterResponse> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        SaveForLaterResponse response = callback.getData();

                        if (response != null) {
                            if (response.getStatusCode() == 0) {
                                mPLPViewModel.showNotification(3);
                                // Refreshes the menu and the cart/wishlist count using the
                                // wishlist count returned by the server.
                                onAddToClosetSuccess(response.getWishlistCount());
                                // The product was stored by onAddToClosetBtnClick before the
                                // request was sent, so the local record and events refer to the
                                // item that was tapped.
                                if (mPLPViewModel.getProduct() != null) {
                                    // Records the color group and price in the local closet table
                                    // so the list can show the item as saved.
                                    ClosetDaoHelper.getInstance().addToDB(mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup(), mPLPViewModel.getProduct().getPrice().getValue());
                                    mPLPViewModel.sendAppsFlyerEvent(mPLPViewModel.getProduct());
                                    Firebase.getInstance().pushProductEvent("add_to_wishlist", mPLPViewModel.getProduct(), 1);
                                    // The product code is replaced with its color group before the
                                    // wishlist data is built, so the cached entry is keyed by the
                                    // color group.
                                    if (mPLPViewModel.getProduct().getFnlColorVariantData() != null && mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup() != null) {
                                        mPLPViewModel.getProduct().setCode(mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup());
                                    }
                                    ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(mPLPViewModel.getProduct()), 1000);
                                }
                            } else
                                mPLPViewModel.showNotification(2);
                        } else
                            mPLPViewModel.showNotification(1);
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });
        mPLPViewModel.getProductsObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mPLPViewModel.updateModel(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mPLPViewModel.showNotification(1);
                    }
                }
            }
        });

        // Result of a filter-only query such as a size chip toggle. On data, the selected facet
        // query becomes the new baseline before the products are stored; on error, the previous
        // product data is restored and a toast is shown.
        mFilterViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mFilterViewModel.setOldFacetQuerySelected(mFilterViewModel.getFacetQuerySelected());
                        mFilterViewModel.setProductData(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        mFilterViewModel.restoreProductData();
                        Toast.makeText(AJIOApplication.getContext(), "Size filter fail", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // Same baseline-then-store handling for category queries from the filter model; on error
        // the progress view is also dismissed.
        mFilterViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(DataCallback<ProductsList> callback) {
                if (AppUtils.isValidDataCallback(callback)) {
                    UiUtils.stopShimmer(mPlpShimmerView);
                    if (callback.getStatus() == 0) {
                        mFilterViewModel.setOldFacetQuerySelected(mFilterViewModel.getFacetQuerySelected());
                        mFilterViewModel.setProductData(callback.getData());
                    } else if (callback.getStatus() == 1) {
                        dismissProgressDialog();
                        mFilterViewModel.restoreProductData();
                    }
                }
            }
        });
    }

    /**
     * Removes both panels without the animated toolbar path, which makes removeFragment show the
     * tab layout and toolbar directly. It then clears the shared filter singleton, resets any
     * store toolbar theme and empties Glide's memory cache.
     */
    @Override
    public void onDestroyView() {
        removeFragment(TYPE_SORT, false);
        removeFragment(TYPE_FILTER, false);

        // FilterProductData is a process-wide singleton, so leftover selections would otherwise
        // reach the next listing.
        FilterProductData.getInstance().clearData();
        if (getActivity() != null) {
            if (mPLPViewModel != null && mPLPViewModel.getStoreMetadata() != null) {
                ((BaseActivity) getActivity()).getToolbar().resetSISToolbar();
            }
            ((BaseActivity) getActivity()).resetToolbar();
            Glide.get(getActivity()).clearMemory();
        }
        super.onDestroyView();
    }

    /**
     * Clearing the cached layout here makes the next attach inflate a new view instead of reusing
     * one tied to the old activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        mainView = null;
    }

    /**
     * Builds the analytics screen path from the title, category, search or browse kind, entry
     * point and store. For example, title Shirts, category 830216, a browse listing, no landing
     * image, no store and no notification flag gives "Shirts/830216/PLP Screen/ajio".
     */
    private void setGtmScreenName() {
        String naviHierarchy;
        naviHierarchy = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY");
        if (!TextUtils.isEmpty(naviHierarchy)) {
            // Normalizes the stored navigation path to "->" separators. "Men>Shirts" becomes
            // "Men->Shirts", and "Men/Shirts" also becomes "Men->Shirts". A path that already
            // contains "->" keeps its ">" characters, but its "/" characters are still replaced.
            if (!naviHierarchy.contains("->")) {
                if (naviHierarchy.contains(">"))
                    naviHierarchy = naviHierarchy.replaceAll(">", "->");
            }
            if (naviHierarchy.contains("/"))
                naviHierarchy = naviHierarchy.replaceAll("/", "->");
        }
        // The stored hierarchy is cleared after reading, so it is used for a single screen name
        // only.
        AJIOApplication.setSharedPreferenceString(AJIOApplication.getContext(), "NAVIGATION_HIERARCHY_KEY", "");

        String string = "";
        if (!TextUtils.isEmpty(mTitle)) {
            string = string + mTitle;
        }
        if (mPLPViewModel != null) {
            if (!TextUtils.isEmpty(mPLPViewModel.getCategoryId())) {
                string = string + "/" + mPLPViewModel.getCategoryId();
            }
            // Search listings choose one of three suffixes: a history search text from the
            // arguments wins, then the auto-correct marker with the SEARCH_TEXT argument,
            // otherwise SEARCH_TYPE and SEARCH_TEXT. For example, title red with history text "red
            // shoes" gives "red/SLP Screen/history_SearchBar/red shoes".
            if (mPLPViewModel.isSearch()) {
                String historySearchText=getArguments().getString("HISTORY_SEARCH_TEXT");
                if(!TextUtils.isEmpty(historySearchText))
                    string += SLP_SCREEN+"/history_SearchBar/" + historySearchText;
                else if((mPLPViewModel.getProductsList()!=null) && mPLPViewModel.getProductsList().isAutoCorrect()){
                    string+=SLP_SCREEN+"/(auto correction_user completed)/"+getArguments().getString("SEARCH_TEXT");
                }
                else
                    string +=SLP_SCREEN+"/"+getArguments().getString("SEARCH_TYPE")+"/"+getArguments().getString("SEARCH_TEXT");
            }
            else
                string += PLP_SCREEN;

            // A landing image name is appended as the entry point. The navigation hierarchy
            // follows only when that name is "nav" ignoring case; a store browse without an image
            // name appends "nav" itself.
            if (!TextUtils.isEmpty(mPLPViewModel.getLandingPageImageName())) {
                string = string + "/" + mPLPViewModel.getLandingPageImageName();
                if (mPLPViewModel.getLandingPageImageName().equalsIgnoreCase("nav") && !(TextUtils.isEmpty(naviHierarchy))) {
                    string = string + "/" + naviHierarchy;
                }
            } else if ((mPLPViewModel.getStoreId() != null) && (!mPLPViewModel.isSearch())) {
                string = string + "/nav";
                if (!TextUtils.isEmpty(naviHierarchy)) {
                    string = string + "/" + naviHierarchy;
                }
            } else if (getArguments().containsKey("NOTIFICATION_INDICATOR")) {
                // The flag is removed after first use, so later pages of the same listing are no
                // longer tagged as opened from the notification centre.
                getArguments().remove("NOTIFICATION_INDICATOR");
                string = string + "/notifcentre";
            }

            // Every path ends with the store marker "sis-" plus the store id, or with "ajio" when
            // there is no store.
            if (mPLPViewModel.getStoreId() != null) {
                string = string + "/sis-" + mPLPViewModel.getStoreId();
            } else {
                string = string + "/ajio";
            }
            GTMUtil.setScreenName(string);
            if (TextUtils.isEmpty(string)) {
                string = string + "UnKnown";

                if (mPLPViewModel.getStoreId() != null)
                    string = string + "/PLP Screen" + "/sis-" + mPLPViewModel.getStoreId();
                else
                    string = string + "/PLP Screen" + "/ajio";
                GTMUtil.setScreenName(string);
            } else if (!isGAScreenNamePushed && !TextUtils.isEmpty(mTitle)) {
                // The open-screen and item-count events go out once per fragment instance, and
                // only after a title is known.
                isGAScreenNamePushed = true;
                GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());
                String screenName = !TextUtils.isEmpty(mPLPViewModel.getLandingPageImageName()) ? mPLPViewModel.getLandingPageImageName() : mTitle;
                GAEcommerceUtil.pushPlpTotalItemCount(mTotalResult,screenName);
            }
        }

    }

    /**
     * Guards the one-time open-screen analytics push in setGtmScreenName.
     */
    private boolean isGAScreenNamePushed;

    /**
     * Redraws the whole list from the view model's list, which the adapter holds by reference.
     */
    private void setListAdapter() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Installs a new two-column grid manager and keeps the scroll position. The position is read
     * from the previous manager before it is replaced: a first visible item of 14 scrolls the new
     * grid back to item 14. A value of 0 or -1 leaves it at the top.
     */
    private void setGridView() {
        int position = getFirstVisiblePosition();
        mGridLayoutManager = new AjioCustomGridLayoutManager(mActivity, 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // item view types 1, 3 and 4 take the full row width
                switch (mAdapter.getItemViewType(position)) {
                    case 1:
                    case 3:
                    case 4:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        mProductRv.setLayoutManager(mGridLayoutManager);
        mAdapter.setGridLayout(true);
        if (position > 0) {
            mGridLayoutManager.scrollToPosition(position);
        }
    }

    @Override
    public String getProductListDetail() {
        return mSubTitle;
    }

    /**
     * Copies the current listing into the filter data first; the filter view model is initialized
     * with the title and page id only after that.
     */
    @Override
    public void prepareFilterData() {
        mPLPViewModel.setFilterData();
        mFilterViewModel.initFilterValues(this, mTitle, mPLPViewModel.getPageId());
    }

    /**
     * Called with each loaded page. It updates the titles and counts, the first-time popup gate,
     * the analytics screen name, the size chips, and the switch between the list and the empty
     * state. Nothing happens when the fragment is detached or the list is null.
     */
    @Override
    public void setProductList(ProductsList productsList) {
        if (isAdded() && productsList != null) {
            // Ends the loading state that showFetchMoreProductView started, so scrolling can
            // request the next page again.
            mLoadMoreScrollListener.setLoadingSate(false);
            mTitle = productsList.getFreeTextSearch();
            int isCurrentPage = 0;
            if (productsList.getPagination() != null) {
                mTotalResult = productsList.getPagination().getTotalResults();
                isCurrentPage = productsList.getPagination().getCurrentPage();
                mSubTitle = mTotalResult + " item(s)";
                // The subtitle depends on whether a store is set: no store and 1 result gives "1
                // item(s)", while with a store 1 result gives "(1 Item)" and 5 results give "(5
                // Items)".
                mSubTitle = mPLPViewModel.getStoreId() == null ? mTotalResult + " item(s)" : (mTotalResult == 1) ? "(" + mTotalResult + " Item)" : "(" + mTotalResult + " Items)";
            }
            // A listing smaller than the smProd preference never gets the automatic filter popup.
            if (mIsFirstTime) {
                int facetApplyMinimum = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                        "smProd");
                if (mTotalResult < facetApplyMinimum)
                    mIsFirstTime = false;
            }
            setGtmScreenName();
            setToggleBtnsView();

            if (mAdapter != null && mPLPViewModel.isCategoryPLP()) {
                mAdapter.setPLPSizeFacet(mPLPViewModel.getSizeFacet(), mPLPViewModel.getSizeFacetValues(), mPLPViewModel.getProductsList().getPagination().getTotalResults());
            } else {
                mAdapter.setPLPSizeFacet(null, null, 0);
            }

            // The adapter is attached only once. This first attach also sends the listing-viewed
            // and view_item_list events, so later pages do not send them again.
            if (mProductRv.getAdapter() == null) {
                mProductRv.setAdapter(mAdapter);
                HashMap<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put("Name", mTitle);
                AJIOApplication.getCleverTapInstance().a("PLP_Viewed", eventAttributes);

                Bundle params = new Bundle();
                params.putString("item_category", productsList.getCategoryCode());
                params.putString("category_name", mTitle);
                Firebase.getInstance().sendEvent("view_item_list", params);
            }

            // Tapping the empty-list image switches the activity to tab 0.
            mEmptyListImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) ProductListFragment.this.getActivity()).setSelectedTab(0);
                }
            });
            if (!mPLPViewModel.getModel().isEmpty()) {
                setListAdapter();
                setAutoCorrectView(productsList);
                mEmptyListImage.setVisibility(View.GONE);
                mProductRv.setVisibility(View.VISIBLE);
                mEmptyListImage.setImageDrawable(null);
                mOptionButtonView.setVisibility(View.VISIBLE);
                // A current page of 0 means the first page, where the product count label stays
                // hidden.
                if (isCurrentPage == 0) {
                    mProductCountTv.setVisibility(View.GONE);
                }
            } else {
                // An empty model shows the out-of-stock image, hides the grid and the top button
                // bar, and clears the auto-correct banner.
                mEmptyListImage.setVisibility(View.VISIBLE);
                mProductRv.setVisibility(View.GONE);
                GlideAssist.getInstance().loadImage(getContext(), R.drawable.out_of_stock, mEmptyListImage);
                setAutoCorrectView(null);
                mOptionButtonView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the index just past the last visible item, for example 6 when items 0 to 5 are
     * visible, or -1 before a grid manager exists.
     */
    private int getLastVisiblePosition() {
        if (mGridLayoutManager != null) {
            return mGridLayoutManager.findLastVisibleItemPosition() + 1;
        }
        return -1;
    }

    /**
     * Returns -1 before a grid manager exists, which setGridView treats as "stay at the top".
     */
    private int getFirstVisiblePosition() {
        if (mGridLayoutManager != null) {
            return mGridLayoutManager.findFirstVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Binds the sort, filter and facet buttons and their indicator checkboxes; when the
     * smart-filter preference is exactly 0, the facet button is hidden.
     */
    private void initTopButtonBar(View view) {
        mSortBtn = (LinearLayout) view.findViewById(R.id.plp_sort_btn_layout);
        mSortBtn.setOnClickListener(this);

        mFilterBtn = (LinearLayout) view.findViewById(R.id.plp_filter_btn_layout);
        mFilterBtn.setOnClickListener(this);

        mFacetNameTv = (TextView) view.findViewById(R.id.plp_tv_facet);
        mFacetDivider = view.findViewById(R.id.plp_facet_btn_divider);
        mFacetBtn = (LinearLayout) view.findViewById(R.id.plp_facet_btn_layout);
        mFacetBtn.setOnClickListener(this);

        mFilterCheckbox = (CheckBox) view.findViewById(R.id.plp_filter_checkbox);
        mFacetCheckbox = (CheckBox) view.findViewById(R.id.plp_facet_checkbox);
        mSortCheckbox = (CheckBox) view.findViewById(R.id.plp_sort_checkbox);

        if (AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "android_smFilterEnable") == 0) {
            showFacetButton(false);
        }
    }

    /**
     * Sets the layout weights of the filter and sort buttons: each gets 2 when the facet button is
     * shown and 3 when it is hidden, so the visible buttons fill the row.
     */
    private void showFacetButton(boolean isShow) {
        int weight;
        if (isShow) {
            weight = 2;
            mFacetDivider.setVisibility(View.VISIBLE);
            mFacetBtn.setVisibility(View.VISIBLE);
        } else {
            mFacetDivider.setVisibility(View.GONE);
            mFacetBtn.setVisibility(View.GONE);
            weight = 3;
        }
        LinearLayout.LayoutParams filterParams = (LinearLayout.LayoutParams) mFilterBtn.getLayoutParams();
        filterParams.weight = weight;
        mFilterBtn.setLayoutParams(filterParams);
        LinearLayout.LayoutParams sortParams = (LinearLayout.LayoutParams) mSortBtn.getLayoutParams();
        sortParams.weight = weight;
        mSortBtn.setLayoutParams(sortParams);
    }

    /**
     * If the filter fragment already exists, only the sheet state changes: collapsed for the half
     * card, expanded for the full panel. Otherwise a new PlpFilterFragment gets the page id, store
     * id and behavior, and is added through addFragment.
     */
    private void showFilterFragment(boolean isHalfCard) {
        GTMUtil.pushButtonTapEvent(isHalfCard ? "plp_sf_click" : "plp_filter_clicked", "PLP", GTMUtil.getScreenName());
        try {
            if (mFilterFragment != null) {
                if (isHalfCard) {
                    mFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return;
            }
            mFilterFragment = new PlpFilterFragment();
            mFilterFragment.setPageId(mPLPViewModel.getPageId());
            mFilterFragment.setStoreId(mPLPViewModel.getStoreId());
            // The sheet starts collapsed before the fragment is attached. addFragment's commit
            // callback then moves it to the state that was asked for.
            mFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mFilterFragment.setBottomSheetBehavior(mFilterBehavior);
            mFilterFragment.setIsHalfCard(isHalfCard);
            mFilterBackground.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
            addFragment(mFilterFragment, "PlpFilterFragment", isHalfCard, TYPE_FILTER);
        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
        }
    }

    /**
     * Syncs the facet button label and the indicator checkboxes with the view model. It may also
     * schedule the one-time automatic half-card filter popup.
     */
    private void setSelectedIcons() {

        int minSortBy;
        if (mPLPViewModel == null) {
            return;
        }

        if (!TextUtils.isEmpty(mPLPViewModel.getSelectedFacetName())) {
            mFacetNameTv.setText(mPLPViewModel.getSelectedFacetName());
            showFacetButton(true);
            minSortBy = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                    "smProd");
            // The popup needs all of these: a curated or web category page, the first-time gate
            // still open, and more results than the smProd preference. Example: smProd 20 and 35
            // results qualify, while exactly 20 do not.
            if ((ProductsList.CURATED_PAGE.equals(mPLPViewModel.getPageType()) ||
                    ProductsList.WEB_CATEGORY_PAGE.equals(mPLPViewModel.getPageType())) && mIsFirstTime &&
                    mTotalResult > minSortBy) {
                // The gate closes before posting, so the popup is scheduled at most once even if
                // this method runs again within the delay.
                mIsFirstTime = false;
                // Runs one second later unless onPause removed it first. mShowToolbar keeps the
                // toolbar visible while the half card opens.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPLPViewModel != null) {
                            mShowToolbar = true;
                            GTMUtil.pushButtonTapEvent("Filter", "sf_popup_view",
                                    GTMUtil.getScreenName());

                            mFacetBtn.setSelected(true);
                            mFilterBehavior.setHideable(true);
                            mPLPViewModel.onFilterBtnClick(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }, 1000);
            }
        } else {
            showFacetButton(false);
        }
        // The checkboxes act as markers: sort is checked when a sort is selected, and the facet
        // and filter markers appear only while a selection is active.
        if (mPLPViewModel.getSelectedSort() != null) {
            mSortCheckbox.setChecked(true);
        } else {
            mSortCheckbox.setChecked(false);
        }
        if (mPLPViewModel.isSmartFacetSelected()) {
            mFacetCheckbox.setVisibility(View.VISIBLE);
        } else {
            mFacetCheckbox.setVisibility(View.GONE);
        }
        if (mPLPViewModel.isFacetSelected()) {
            mFilterCheckbox.setVisibility(View.VISIBLE);
        } else {
            mFilterCheckbox.setVisibility(View.GONE);
        }
    }

    /**
     * Normalizes the outfit/model toggle, then sets the toolbar for the plain listing or the
     * store, then refreshes the button indicators.
     */
    private void setToggleBtnsView() {
        boolean isOutfit;
        String outfitState = "";
        if (mPLPViewModel != null) {
            outfitState = mPLPViewModel.getProductToggle();
        }

        // Either product state becomes TOGGLE_ON_PRODUCT with outfit view on, and either model
        // state becomes TOGGLE_ON_MODEL with outfit view off; any other value leaves the adapter
        // unchanged.
        switch (outfitState) {
            case "TOGGLE_OFF_PRODUCT":
            case "TOGGLE_ON_PRODUCT":
                isOutfit = true;
                outfitToggle(isOutfit);
                break;
            case "TOGGLE_OFF_MODEL":
            case "TOGGLE_ON_MODEL":
                isOutfit = false;
                outfitToggle(isOutfit);
                break;
            default:
                break;
        }

        //set toolbar to either SIS or PLP mode
        if (mPLPViewModel.getStoreId() == null) {
            ((BaseActivity) mActivity).setPLPItemName(mTitle, mSubTitle);
        } else {
            // Without metadata the store toolbar is left alone here; the metadata observer applies
            // it later through makeToolbarTheme.
            if (mPLPViewModel.getStoreMetadata() != null) {
                ((BaseActivity) mActivity).setSISToolbar(mPLPViewModel.getStoreMetadata().getSmallerLogo(), mTitle, mSubTitle);
            }
        }
        setSelectedIcons();
    }

    /**
     * Stores the matching ON state in the view model and tells the adapter which image type to
     * use.
     */
    private void outfitToggle(boolean flag) {
        if (mPLPViewModel != null) {
            if (flag) {
                mPLPViewModel.setProductToggle("TOGGLE_ON_PRODUCT");
            } else {
                mPLPViewModel.setProductToggle("TOGGLE_ON_MODEL");

            }
        }
        mAdapter.setOutfitType(flag);
    }

    /**
     * Once the feedback dialog has been handled, the flag is cleared so the next back press leaves
     * normally.
     */
    @Override
    public void onSLPFeedback() {
        if (mPLPViewModel != null)
            mPLPViewModel.setFeedbackRequired(false);
    }

    /**
     * Paging listener shared with the adapter: it asks the view model for the next page near the
     * end of the list, and any scroll clears the search-feedback flag.
     */
    class LoadMoreScrollListener extends RecyclerViewScrollListener {

        @Override
        public void onLoadMore() {
            if (mPLPViewModel != null) {
                mPLPViewModel.loadMoreProducts();
            }
        }

        /**
         * Reports the last page when no view model exists, which stops further load requests.
         */
        @Override
        public boolean isLastPage() {
            return mPLPViewModel == null || mPLPViewModel.isLastPage();

        }

        @Override
        public void updateViewOnScrollChanged(int dx, int dy, int totalItemCount) {
            if (mPLPViewModel.isFeedbackRequired()) {
                mPLPViewModel.setFeedbackRequired(false);
            }
        }

    }

    /**
     * Works as a toggle: if the sort fragment exists, the sheet is hidden; otherwise a
     * SortByFragment is created as a half card and added, and a sort-initiated event is logged.
     * Exceptions are only logged.
     */
    @Override
    public void showSortView(PLPViewModel viewModel) {
        try {
            if (mSortFragment != null) {
                hideBottomSheet(TYPE_SORT);
            } else {
                mSortLayout.setVisibility(View.VISIBLE);
                mSortBackground.setVisibility(View.VISIBLE);
                if (mSortFragment == null) {
                    mSortFragment = SortByFragment.newInstance(viewModel, mTitle);
                    mSortFragment.setBottomSheetBehavior(mSortBehavior);
                    mSortFragment.setIsHalfCard(true);
                    addFragment(mSortFragment, "sort_tag", true, TYPE_SORT);
                } else {
                    mSortBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                HashMap<String, Object> eventAttributes = new HashMap<>();
                eventAttributes.put("State", "Initiated");
                eventAttributes.put("Name", mTitle);
                AJIOApplication.getCleverTapInstance().a("Product_sort", eventAttributes);
            }
        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
        }
    }

    /**
     * The collapsed state opens the filter as a half card, and state 5 opens it full height. The
     * facet button passes the collapsed state to onFilterBtnClick, and the filter button passes 5.
     */
    @Override
    public void showFilterView(int state) {
        switch (state) {
            case BottomSheetBehavior.STATE_COLLAPSED:
                showFilterFragment(true);
                break;
            case 5:
                showFilterFragment(false);
                break;
        }
    }

    /**
     * Dims the page behind the sort sheet as it rises, capped at 0.7. Example: an offset of 0.3
     * gives alpha 0.5, and 0.6 would give 0.8, which is capped to 0.7.
     */
    public void onSortSlide(float slideOffset) {
        float alpha = slideOffset + 0.2f;
        if (alpha >= 0.7f) {
            alpha = 0.7f;
        }
        mSortBackground.setAlpha(alpha);
    }

    /**
     * Hiding the sort sheet removes its fragment with the animated toolbar path and unselects the
     * sort button. Expanded and collapsed mark the button as selected.
     */
    public void onSortStateChanged(View bottomSheet, int newState) {
        UiUtils.hideSoftinput(mActivity);
        switch (newState) {
            case BottomSheetBehavior.STATE_HIDDEN:
                mSortBtn.setSelected(false);
                mSortBackground.setVisibility(View.GONE);
                mSortLayout.setVisibility(View.GONE);
                removeFragment(TYPE_SORT, true);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
            case BottomSheetBehavior.STATE_COLLAPSED:
                // Falls through to the DRAGGING case, whose break ends the switch.
                mSortBtn.setSelected(true);
            case BottomSheetBehavior.STATE_DRAGGING:
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
        }
    }

    /**
     * A positive offset means the sheet is moving from the half card toward full height. This
     * hides the toolbar, fades the top button bar into the apply/reset bar, and shrinks the side
     * padding. Offsets from 0 down toward -1 between collapsed and hidden lower the background
     * alpha below 0.7.
     */
    public void onFilterSlide(float slideOffset) {
        if(slideOffset>0f) {
            handleToolbarForBottomSheet(false);
        }
        mFilterBackground.setAlpha(0.7f + slideOffset);
        int normalBottomMargin = Utility.dpToPx(4);
        int halfCardMargin = Utility.dpToPx(9);
        if (slideOffset >= 0) {
            // The integer padding is scaled and truncated: with 3 pixels per dp, 9 dp is 27 px,
            // and at an offset of 0.5 it becomes 13 px.
            normalBottomMargin *= (1 - slideOffset);
            halfCardMargin *= (1 - slideOffset);
        }
        mScrollView.setPadding(halfCardMargin, 0, halfCardMargin, 0);
        mOptionButtonView.setPadding(normalBottomMargin, 0, normalBottomMargin, 0);
        mFilterButtonView.setPadding(halfCardMargin, 0, halfCardMargin, 0);
        mOptionButtonView.setAlpha(1 - slideOffset);
        mFilterButtonView.setAlpha(slideOffset);
        // Only one bar takes clicks at a time: above the half card the apply/reset buttons are
        // live and the top buttons are disabled, and at or below it the reverse holds.
        if (slideOffset > 0) {
            mApplyBtn.setOnClickListener(this);
            mResetBtn.setOnClickListener(this);
            mFacetBtn.setOnClickListener(null);
            mSortBtn.setOnClickListener(null);
            mFilterBtn.setOnClickListener(null);
            mFilterButtonView.bringToFront();
        } else {
            mFilterBtn.setOnClickListener(this);
            mSortBtn.setOnClickListener(this);
            mFacetBtn.setOnClickListener(this);
            mApplyBtn.setOnClickListener(null);
            mResetBtn.setOnClickListener(null);
            mOptionButtonView.bringToFront();
        }
    }

    /**
     * Changes the sheet's rules with each state. Expanded is not hideable and allows collapsing,
     * so dragging down stops at the half card. Collapsed and hidden are hideable and skip
     * collapse, so the next drag closes the sheet. Hiding also removes the fragment and unselects
     * both buttons.
     */
    public void onFilterStateChanged(View bottomSheet, int newState) {

        UiUtils.hideSoftinput(mActivity);
        switch (newState) {
            case BottomSheetBehavior.STATE_HIDDEN:
                mFilterFragment.setIsHalfCard(false);
                mFilterBehavior.setHideable(true);
                mFilterBehavior.setSkipCollapsed(true);
                mFilterBackground.setVisibility(View.GONE);
                mScrollView.setVisibility(View.GONE);
                mFacetBtn.setSelected(false);
                mFilterBtn.setSelected(false);
                removeFragment(TYPE_FILTER, true);
                break;
            case BottomSheetBehavior.STATE_COLLAPSED:
                mFilterFragment.setIsHalfCard(true);
                mFilterBehavior.setHideable(true);
                mFilterBehavior.setSkipCollapsed(true);
                mFacetBtn.setSelected(true);
                mFilterBtn.setSelected(false);
                break;
            case BottomSheetBehavior.STATE_EXPANDED:
                mFilterFragment.setIsHalfCard(false);
                mFilterBehavior.setHideable(false);
                mFilterBehavior.setSkipCollapsed(false);
                mFacetBtn.setSelected(false);
                mFilterBtn.setSelected(true);
                break;
            case BottomSheetBehavior.STATE_DRAGGING:
                break;
            case BottomSheetBehavior.STATE_SETTLING:
                break;
        }
    }

    /**
     * Users who are not logged in get the closet login dialog from the home activity; otherwise
     * the add request is sent.
     */
    @Override
    public void addToCloset(Product product, String colorGroup, int activePosition) {
        if ((mActivity != null) && !mActivity.isFinishing()) {
            if (!mUserViewModel.isUserOnline()) {
                ((HomeActivity) mActivity).showLoginDialog(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
            } else {
                onAddToClosetBtnClick(product, colorGroup, activePosition);
            }
        }
    }

    /**
     * Shows progress and stores the product before the request, because the closet observer reads
     * it back from the view model.
     */
    public void onAddToClosetBtnClick(Product product, String code, int position) {
        mPLPViewModel.showProgress();
        mPLPViewModel.setProduct(product);
        mPDPViewModel.addToCloset(code, position);
    }

    /**
     * Refreshes the options menu and the cart and wishlist count; the count argument itself is not
     * read here.
     */
    @Override
    public void onAddToClosetSuccess(int wishlistCount) {
        GTMUtil.pushButtonTapEvent("Add To Closet", "Closet Button", GTMUtil.getScreenName());

        if ((mActivity != null) && !mActivity.isFinishing()) {
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
            ((BaseActivity) mActivity).updateCartWishCount();
        }
    }

    /**
     * Routes clicks from the dimmed backgrounds, the top buttons and the filter footer buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plp_sort_bg:
                hideBottomSheet(TYPE_SORT);
                break;
            case R.id.plp_filter_bg:
                hideBottomSheet(TYPE_FILTER);
                break;

            case R.id.plp_sort_btn_layout:
                if (mPLPViewModel != null) {
                    mFacetBtn.setSelected(false);
                    mFilterBtn.setSelected(false);
                    mSortBtn.setSelected(true);
                    mPLPViewModel.onSortBtnClick();
                }
                break;
            case R.id.plp_filter_btn_layout:
                if (mPLPViewModel != null) {
                    // A second tap on the selected filter button closes the open sheet instead of
                    // opening it again; the facet button below works the same way.
                    if (mFilterBtn.isSelected() && mFilterFragment != null) {
                        hideBottomSheet(TYPE_FILTER);
                    } else {
                        mFacetBtn.setSelected(false);
                        mFilterBtn.setSelected(true);
                        mSortBtn.setSelected(false);
                        // Asks for the full-height filter panel; showFilterView maps 5 to the
                        // expanded sheet.
                        mPLPViewModel.onFilterBtnClick(5);
                    }
                }
                break;
            case R.id.plp_facet_btn_layout:
                if (mPLPViewModel != null) {
                    if (mFacetBtn.isSelected() && mFilterFragment != null) {
                        hideBottomSheet(TYPE_FILTER);
                    } else {
                        mFacetBtn.setSelected(true);
                        mFilterBtn.setSelected(false);
                        mSortBtn.setSelected(false);
                        mPLPViewModel.onFilterBtnClick(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;
            // Apply and reset are forwarded to the filter fragment only while it exists.
            case R.id.plp_filter_btn_apply:
                if (mFilterFragment != null) {
                    mFilterFragment.onApplyClick();
                }
                break;
            case R.id.plp_filter_btn_reset:
                if (mFilterFragment != null) {
                    mFilterFragment.onResetClick();
                }
                break;
        }
    }

    /**
     * Ignored when there is no view model or no product list to apply.
     */
    public void applyFiltersSelected(ProductsList productsList, String queryFacet, boolean isManualPrice) {
        if (mPLPViewModel != null && productsList != null) {
            mPLPViewModel.onFilterApply(productsList, queryFacet, isManualPrice);
        }
    }

    /**
     * The shared filter result is read before the sheet closes and cleared only after it has been
     * applied, so the values used match what the filter panel produced.
     */
    public void setResult() {
        FilterProductData filterProductData = FilterProductData.getInstance();
        boolean isFacetSelected = filterProductData.isFacetSelected();
        ProductsList productsList = filterProductData.getProductsList();
        String facetQuery = filterProductData.getFacetQuery();
        hideBottomSheet(TYPE_FILTER);
        applyFiltersSelected(productsList, facetQuery, isFacetSelected);
        filterProductData.clearData();
    }

    /**
     * Asks the sheet for the given type to hide. It returns false when that panel's fragment is
     * not present or the type is unknown. The fragment itself is removed later by the state
     * callback.
     */
    public boolean hideBottomSheet(int position) {
        PlpBottomSheetBehavior bottomSheetBehavior;
        switch (position) {
            case TYPE_SORT:
                if (mSortFragment != null)
                    bottomSheetBehavior = mSortBehavior;
                else
                    return false;
                break;
            case TYPE_FILTER:
                if (mFilterFragment != null) {
                    // The filter sheet may be non-hideable while expanded; it is made hideable
                    // first so that the state change to hidden is not refused.
                    mFilterBehavior.setHideable(true);
                    mFilterBehavior.setSkipCollapsed(true);
                    bottomSheetBehavior = mFilterBehavior;
                } else
                    return false;
                break;
            default:
                return false;
        }
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        return true;

    }

    /**
     * Back-press priority: an expanded sort sheet closes first, then an expanded or half-card
     * filter sheet. After that the toolbar and tabs are restored and any leftover panel fragment
     * is removed. The result tells the activity whether the press was used.
     */
    private boolean handleBackBtnClick() {
        if (!isAdded()) {
            return false;
        }
        if ((mSortBehavior != null) && (mSortBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)) {
            return hideBottomSheet(TYPE_SORT);
        }

        if ((mFilterBehavior != null) &&
                ((mFilterBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) ||
                        (mFilterBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED))) {
            return hideBottomSheet(TYPE_FILTER);
        }
        ((BaseActivity) mActivity).showTabLayout(true);
        ((BaseActivity) mActivity).getToolbar().setVisibility(View.VISIBLE);
        // Short-circuit evaluation means the sort fragment is removed only when no filter fragment
        // was removed.
        return removeFragment(TYPE_FILTER, false) || removeFragment(TYPE_SORT, false);
    }

    /**
     * Places the panel fragment in its container. A commit callback hides the other sheet, brings
     * this one to the front and opens it.
     */
    private void addFragment(Fragment fragment, String tag, boolean isHalfCard, int key) {
        if ((fragment == null) || (getChildFragmentManager() == null)) {
            return;
        }
        // Only the delayed automatic popup keeps the toolbar visible; every other opening hides
        // both the toolbar and the tab layout.
        if (mShowToolbar && (mActivity != null)) {
            mShowToolbar = false;
            ((BaseActivity) mActivity).hideTabLayout();
        } else {
            handleToolbarForBottomSheet(false);
        }
        try {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();

            switch (key) {
                case TYPE_SORT:
                    ft.replace(R.id.plp_sort_contentframe, fragment, tag);
                    ft.runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            mFilterBehavior.setHideable(true);
                            mFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            mSortLayout.bringToFront();
                            mSortBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                    // The sort commit runs synchronously, so the sheet opens before this method
                    // returns.
                    ft.commitNowAllowingStateLoss();
                    break;

                case TYPE_FILTER:
                    ft.replace(R.id.plp_filter_contentframe, fragment, tag);
                    ft.runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            mSortBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            mScrollView.bringToFront();
                            mFilterBehavior.setState(isHalfCard ? BottomSheetBehavior.STATE_COLLAPSED :
                                    BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                    // The filter commit is asynchronous; the callback sets the half-card or full
                    // state once the fragment is actually attached.
                    ft.commitAllowingStateLoss();
                    break;
            }
        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
        }
    }

    /**
     * Removes the sort or filter fragment if present and returns whether anything was removed.
     * Once neither panel remains, the toolbar and tabs are restored, either through the animated
     * path or directly.
     */
    public boolean removeFragment(int key, boolean isShowToolbar) {
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        boolean backHandled = false;
        int minPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                "MIN_PRICE");
        int maxPrice = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                "MAX_PRICE");
        // On every call the manual-price flag is refreshed from the stored bounds: a minimum of 0
        // with a maximum of 2000 sets it to true, and a maximum of 0 sets it to false.
        if (minPrice >= 0 && maxPrice > 0) {
            AJIOApplication.setSharedPreferenceBoolean("IS_MANUALPRICE_SELECTED", true);
        } else {
            AJIOApplication.setSharedPreferenceBoolean("IS_MANUALPRICE_SELECTED", false);
        }
        try {
            switch (key) {
                case TYPE_SORT:
                    if (mSortFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(mSortFragment).commitNowAllowingStateLoss();
                        mSortFragment = null;
                        mSortBackground.setVisibility(View.GONE);
                        backHandled = true;
                    }
                    break;
                case TYPE_FILTER:
                    if (mFilterFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(mFilterFragment).commitNowAllowingStateLoss();

                        mFilterFragment = null;
                        mFilterBackground.setVisibility(View.GONE);
                        backHandled = true;
                    }
                    break;
            }
            if ((mSortFragment == null) && (mFilterFragment == null)) {
                if (isShowToolbar) {
                    handleToolbarForBottomSheet(true);
                } else {
                    ((BaseActivity) mActivity).showTabLayout(true);
                    ((BaseActivity) mActivity).getToolbar().setVisibility(View.VISIBLE);
                }

            }
        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
        }
        return backHandled;
    }

    /**
     * Shows or hides both the tab layout and the toolbar together, but only while a live
     * BaseActivity is attached.
     */
    private void handleToolbarForBottomSheet(boolean isShow) {

        if (mActivity instanceof BaseActivity && !mActivity.isFinishing()) {
            if (isShow) {
                ((BaseActivity) mActivity).showTabLayout();
                ((BaseActivity) mActivity).showToolbar();
            } else {
                ((BaseActivity) mActivity).hideToolbar();
                ((BaseActivity) mActivity).hideTabLayout();
            }
        }
    }

    /**
     * Scroll-driven show and hide. Each runs only when the activity's isToolbarAnimationRunning
     * returns true, and the tab layout changes only after the toolbar animation ends.
     */
    private void handleToolbarAndTabstrip(boolean isShow) {

        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (isShow) {
            if (mActivity instanceof BaseActivity && ((BaseActivity) mActivity).isToolbarAnimationRunning()) {
                ((BaseActivity) mActivity).showToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        // The fragment may have left the screen during the animation, so the tab
                        // layout is shown only if the fragment is still visible.
                        if (mActivity != null && !mActivity.isFinishing() && isVisible()) {
                            ((BaseActivity) mActivity).showTabLayout();
                        }
                    }
                });
            }
        } else {
            if (mActivity instanceof BaseActivity && mActivity != null && !mActivity.isFinishing() && ((BaseActivity) mActivity).isToolbarAnimationRunning()) {
                ((BaseActivity) mActivity).hideToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            ((BaseActivity) mActivity).hideTabLayout();
                        }
                    }
                });
            }
        }
    }

    /**
     * Offer texts from the launch arguments, or from updateOfferInfoData when the arguments
     * carried none.
     */
    private String mInfoText;
    private String mOfferText;
    private String mCouponText;

    public String getOfferText() {
        return mOfferText;
    }

    public String getInfoText() {
        return mInfoText;
    }

    public String getCouponText() {
        return mCouponText;
    }

    /**
     * Reads the coupon, offer and info texts from the arguments, marks whether any was present,
     * and logs a shown event when an offer or info text exists.
     */
    public void setOfferLayout() {
        mCouponText = getArguments().getString("Coupon");
        mOfferText = getArguments().getString("Offer");
        mInfoText = getArguments().getString("Info");
        mIsNotificationOfferPresent = (!TextUtils.isEmpty(mCouponText) || (!TextUtils.isEmpty(mOfferText)) || !TextUtils.isEmpty(mInfoText));
        if (isOfferPresent()) {
            GTMUtil.pushScreenInteractionEvent("Notif_KV_Shown", "Notif_KV_Shown", GTMUtil.getScreenName());
        }
    }


    /**
     * The coupon text does not count here; only offer or info text makes an offer present.
     */
    public boolean isOfferPresent() {

        return (!TextUtils.isEmpty(mOfferText) || !TextUtils.isEmpty(mInfoText));

    }

    /**
     * The notification view model uses the default provider, and its observer is tied to the view
     * created earlier.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notificationViewModel =
                ViewModelProviders.of(this).get(NotificationViewModel.class);
        updateNotificationStatus();
    }

    /**
     * Any non-empty notification list rebuilds the options menu so the badge count is redrawn.
     */
    private void updateNotificationStatus() {

        notificationViewModel.getNotifications().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(List<Notifications> notifications) {
                if (notifications != null && notifications.size() > 0 && getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }

            }
        });
    }

    /**
     * Inflates the search and notification actions and sets the notification badge from the stored
     * count. The click opens the notification centre, and the icons are tinted for store mode at
     * the end.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The notification feature defaults to on when the preference was never written.
        boolean isNotificationFeatureOn = AppPreferencesManager.getSharedPreferences(AJIOApplication.getContext()).getBoolean("NotificationFeature", true);
        // Inflation is skipped entirely while the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        inflater.inflate(R.menu.action_bar_menu, menu);

        miSearch = menu.findItem(R.id.search);
        miSearch.setIcon(R.drawable.ic_search_24dp);
        miSearch.setVisible(true);

        miNotification = menu.findItem(R.id.notification_menu);
        View view = miNotification.getActionView();
        miIvNoti = (ImageView) view.findViewById(R.id.noti_icon);
        Button tvNotiCount = (Button) view.findViewById(R.id.notification_count);

        if (isNotificationFeatureOn) {
            menu.findItem(R.id.notification_menu).setVisible(true);
            // A stored count of 0 or less hides the badge button.
            int notificationCount = AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(),
                    "Notification_Count");
            if (notificationCount > 0) {
                tvNotiCount.setText(String.valueOf(notificationCount));
                tvNotiCount.setVisibility(View.VISIBLE);
            } else {
                tvNotiCount.setVisibility(View.GONE);
            }
        } else {
            menu.findItem(R.id.notification_menu).setVisible(false);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GTMUtil.pushButtonTapEvent("Noti_Centre_click", GTMUtil.getScreenName());
                startNotificationCenter();
            }
        });
        makeToolbarTheme();

    }

    /**
     * Icon inside the notification action view, kept so that makeToolbarTheme can tint it.
     */
    private ImageView miIvNoti;

    /**
     * The home button is also passed to the activity before the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mActivity.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the notification centre for a result and resets the stored badge counter to 0.
     */
    private void startNotificationCenter() {
        DataGrinchUtil.sentInAppNotificationEvent("Closet");
        Intent intent = new Intent(getActivity(), NotificationCenterActivity.class);
        // Request code 5 must match the check in onActivityResult.
        startActivityForResult(intent, 5);
        // Any exception from the following call is logged and not rethrown, so the badge reset
        // below still runs.
        try {
            aaa.a(AJIOApplication.getContext());
        } catch (Exception e) {
            AppUtils.logExceptionInFabric(e);
        }
        AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "NotiBaddge_Count", 0);

    }

    /**
     * A successful notification-centre result with a data URI is opened as a deep link through
     * WebLinkUiUtils; the filter singleton is cleared whatever the result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            Bundle b = data.getExtras();
            if (data.getData() != null) {
                WebLinkUiUtils.getInstance().setDeepLinkng(getActivity(), data.getData(), b);
                GTMUtil.pushButtonTapEvent("Noti_click", "NotificationCenter");

            }
        }
        FilterProductData.getInstance().clearData();
    }

    /**
     * Progress is shown only while the fragment is added and hidden unless the fragment is being
     * removed.
     */
    @Override
    public void showProgressDialog() {
        if (mProgressView != null && isAdded()) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressView != null && !isRemoving()) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 shows the something_wrong_msg string, type 2 the closet_alert_msg string, and type 3
     * the moved-to-closet string; types 1 and 2 also rebuild the options menu. Other types and a
     * detached or finishing activity show nothing.
     */
    @Override
    public void showNotificationMessage(int type) {
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            switch (type) {
                case 1:
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
                    }
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    break;
                case 2:
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.closet_alert_msg));
                    }
                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                    break;

                case 3:
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.moved_to_closet_successfully));
                    }
                    break;

            }
        }
    }

    /**
     * Store mode only: sets the store toolbar layout and, once metadata exists, applies the store
     * theme, logo and titles. The search and notification icons are tinted with the header color.
     * The store category button is hidden and the logo click is removed.
     */
    private void makeToolbarTheme() {
        if ((mPLPViewModel != null) && (mPLPViewModel.getStoreId() != null)) {
            ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.SIS);
            if (mPLPViewModel.getStoreMetadata() != null) {
                ((BaseActivity) mActivity).makeToolbarTheme(mPLPViewModel.getStoreMetadata());
                ((BaseActivity) mActivity).setSISToolbar(mPLPViewModel.getStoreMetadata().getSmallerLogo(), mTitle, mSubTitle);
                int headerColor = Color.parseColor(mPLPViewModel.getStoreMetadata().getHeaderIconColor());
                if (miSearch != null)
                    miSearch.getIcon().setColorFilter(headerColor, PorterDuff.Mode.SRC_IN);
                if (miNotification != null && miNotification.isVisible())
                    miIvNoti.setColorFilter(headerColor, PorterDuff.Mode.SRC_IN);

                ((BaseActivity) mActivity).getToolbar().getStoreCatBtn().setVisibility(View.GONE);
                ((BaseActivity) mActivity).getToolbar().getSisLogoLayout().setOnClickListener(null);
            }
        }
    }

    /**
     * Removes the pending automatic filter popup; because its gate is already closed, it is not
     * scheduled again after resuming.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Restores the toolbar on each resume: the product-info layout when there is neither a store
     * id nor store metadata, otherwise the store layout. It then shows the toolbar and tabs and
     * sets the menu-style up button with the subtitle.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((mActivity != null) && !mActivity.isFinishing()) {
            makeToolbarTheme();
            if ((mPLPViewModel.getStoreId() == null) && (mPLPViewModel.getStoreMetadata() == null)) {
                ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
                ((BaseActivity) mActivity).setPLPItemName(mTitle, mSubTitle);
            } else {
                ((BaseActivity) mActivity).getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.SIS);
                makeToolbarTheme();
            }
            ((BaseActivity) mActivity).showToolbarlayout();
            ((BaseActivity) mActivity).showTabLayout(true);
            ((BaseActivity) mActivity).getToolbar().invalidate();
            ((BaseActivity) getActivity()).showUpButton(false, 2, R.drawable.ic_menu_black_24px, getProductListDetail());
        }
    }

    /**
     * Clears the listing title and detail texts so the next screen does not show them.
     */
    @Override
    public void onStop() {
        super.onStop();
        if ((mActivity != null) && !mActivity.isFinishing()) {
            ((BaseActivity) mActivity).getToolbar().setProductListTitleText("");
            ((BaseActivity) mActivity).getToolbar().setProductListDetailText("");
        }
    }

    /**
     * If nothing else handled the back press, a search listing with more than one adapter item, a
     * pending feedback flag and the remote feature flag shows the feedback dialog and keeps the
     * user on the page.
     */
    @Override
    public boolean onBackClick() {
        boolean isBackHandle = handleBackBtnClick();
        if (!isBackHandle) {
            if((mAdapter!=null && mAdapter.getItemCount()>1)) {
               boolean isFeatureOn = AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_search_exit_feedback");
               if (mPLPViewModel.isSearch() && mPLPViewModel.isFeedbackRequired() && isFeatureOn) {
                    SLPFeedbackFragment slpFeedbackFragment = SLPFeedbackFragment.newInstance();
                    slpFeedbackFragment.setSLPFeedbackListener(this);
                    slpFeedbackFragment.show(getChildFragmentManager(), "SLP_Feedback");
                    isBackHandle = true;
                }
            }
        }
        return isBackHandle;
    }

    /**
     * Returns null when there is no view model as well as when no store is set.
     */
    public String getStoreId() {
        return mPLPViewModel != null ? mPLPViewModel.getStoreId() : null;
    }

    public StoreInfo getStoreInfo() {
        return mPLPViewModel != null ? mPLPViewModel.getStoreMetadata() : null;
    }

    /**
     * Marks the paging listener as loading so no duplicate next-page request is sent until
     * setProductList clears the flag.
     */
    @Override
    public void showFetchMoreProductView() {
        if (mLoadMoreScrollListener != null) {
            mLoadMoreScrollListener.setLoadingSate(true);
        }
    }

    /**
     * Returns the sizes selected for the given product code, as held by the filter view model.
     */
    @Override
    public HashSet<String> getSelectedSizeSet(String productCode) {
        return mFilterViewModel.getSelectedFacetSet(productCode);
    }
}
