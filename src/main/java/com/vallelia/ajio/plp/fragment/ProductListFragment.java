/*
 * Shows a grid of products for a category, store or search query, built on the PLP, filter, PDP,
 * user and search view models that onCreate creates. onViewCreated wires the views, builds a
 * ProductListAdapter over the list that mPLPViewModel.getModel() returns, and registers LiveData
 * observers. When that list is empty it starts the shimmer and passes the PLPExtras from the
 * arguments to initBundleValues. Fetch results reach the observers, which hand them to
 * mPLPViewModel.updateModel. The view model holds this fragment as its PlpView and drives it back
 * through methods such as setProductList, showSortView and showFilterView. Sort and filter panels
 * are child fragments inside bottom sheets, and their slide and state callbacks keep the top
 * buttons, the toolbar and the mSortFragment / mFilterFragment fields in step.
 */
package com.vallelia.ajio.plp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.analytics.events.GAEcommerceEvents;
import com.vallelia.ajio.utility.ClosetUtils;
import com.drarorel.uilib.AjioCustomGridLayoutManager;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.HidingScrollListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.data.database.entity.Notifications;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.data.repo.PLPRepo;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.listener.onFragmentBackClickListener;
import com.vallelia.ajio.notifications.data.NotificationViewModel;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.plp.PLPConstants;
import com.vallelia.ajio.plp.PLPData;
import com.vallelia.ajio.plp.PLPExtras;
import com.vallelia.ajio.plp.PlpBottomSheetBehavior;
import com.vallelia.ajio.plp.PlpBottomSheetFragment;
import com.vallelia.ajio.plp.PlpPeek;
import com.vallelia.ajio.plp.PlpView;
import com.vallelia.ajio.plp.adapter.PLPSearchSuggestionAdapter;
import com.vallelia.ajio.plp.adapter.ProductListAdapter;
import com.vallelia.ajio.plp.callbacks.OnPLPProductClickListener;
import com.vallelia.ajio.plp.callbacks.OnSizeToggleListener;
import com.vallelia.ajio.plp.callbacks.OnSlpVisualFilterToggleListener;
import com.vallelia.ajio.plp.callbacks.SLPFeedbackListener;
import com.vallelia.ajio.plp.callbacks.SearchSuggestionClickInterface;
import com.vallelia.ajio.utility.RequestCodes;
import com.vallelia.ajio.viewmodel.PLPViewModel;
import com.vallelia.ajio.plp.filters.FilterProductData;
import com.vallelia.ajio.plp.filters.fragment.PlpFilterFragment;
import com.vallelia.ajio.plp.popandpeek.PlpPeekFragment;
import com.vallelia.ajio.plp.popandpeek.PopAndPeekListener;
import com.vallelia.ajio.plp.sort.fragment.SortByFragment;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.search.data.SearchNetworkRepository;
import com.vallelia.ajio.search.data.SearchViewModel;
import com.vallelia.ajio.services.data.Closet.SaveForLaterResponse;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.OfferInfoCartData;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.SaleGAData;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.SpellCheckSuggestion;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.CoachMarkUtils;
import com.vallelia.ajio.utility.DodCountDownTimerSeparated;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.FiltersViewModel;
import com.vallelia.ajio.view.plp.SLPFeedbackFragment;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import unnamed.DateUtils;
import unnamed.AppLogger;
import unnamed.StringHelper;
import unnamed.ViewModelProviders;

/**
 * The fragment is the PlpView of mPLPViewModel and also the callback target of the adapter
 * (clicks, size toggles, visual filter toggles, peeks) and of the SLP feedback dialog. Most UI
 * work depends on the host activity implementing ActivityFragmentListener, which onAttach
 * enforces.
 */
public class ProductListFragment extends Fragment implements OnPLPProductClickListener, View.OnClickListener, FragmentTitlesInterface,
        PlpView, OnBackClickListener, OnSizeToggleListener, OnSlpVisualFilterToggleListener, SLPFeedbackListener, onFragmentBackClickListener, PopAndPeekListener {

    public final static String INTENT_MENU_EXTRA_CHILD_DETAILS = "INTENT_MENU_EXTRA_CHILD_DETAILS";
    public final static String INTENT_MENU_EXTRA_LINK_DETAILS = "INTENT_MENU_EXTRA_LINK_DETAILS";
    public final static String INTENT_EXTRA_QUERY = "INTENT_EXTRA_QUERY";
    public final static String INTENT_EXTRA_SUGGESTION_LIST = "INTENT_EXTRA_SUGGESTION_LIST";
    public final static String INTENT_EXTRA_IMAGE_URL = "INTENT_EXTRA_IMAGE_URL";
    public static final String INTENT_EXTRA_FILTER = "INTENT_EXTRA_FILTER";
    public static final String INTENT_EXTRA_SEARCH = "INTENT_EXTRA_SEARCH";
    /**
     * Screen-name suffix that setGtmScreenName appends for non-search pages and for its fallback
     * names.
     */
    public static final String PLP_SCREEN = "/PLP Screen";
    public static final String SLP_SCREEN = "/SLP Screen";
    /**
     * setProductList uses this as an inclusive upper bound plus one, so with a value of 4 the
     * products at counts 0 to 4 (five products) can add a prefix to the request string.
     */
    public static final int PLP_SIZE_COUNT = 4;

    /**
     * Type codes that select the sort or filter branch in hideBottomSheet, removeFragment and
     * addFragment.
     */
    public static final int TYPE_SORT = 1;
    public static final int TYPE_FILTER = 2;
    public static final int TYPE_SLP_FEEDBACK = 3;

    /**
     * Set to true only by the delayed auto-open in setSelectedIcons. addFragment reads it once and
     * resets it, so that popup hides just the tab layout and not the whole toolbar.
     */
    public boolean mShowToolbar = false;
    public boolean isGAScreenNamePushed;
    /**
     * Gates the one-time automatic opening of the facet half card. It is cleared when the config
     * value android_smFilterEnable is below 2, when the result count is under the smProd limit, or
     * once the popup has been scheduled.
     */
    public boolean mIsFirstTime = true;


    public ShimmerFrameLayout mPlpShimmerView;
    public String mTitle, mSubTitle;
    public List<SpellCheckSuggestion> suggestionLists;
    public String mCouponText, mOfferText, mInfoText;
    public AjioProgressView mProgressView = null;
    public PlpBottomSheetFragment mSortFragment;
    public PlpFilterFragment mFilterFragment;
    public PlpBottomSheetBehavior mSortBehavior;
    public PlpBottomSheetBehavior mFilterBehavior;
    public PDPViewModel mPDPViewModel;
    public PLPViewModel mPLPViewModel;
    public FiltersViewModel mFilterViewModel;
    public SearchViewModel mSearchViewModel;
    /**
     * The gender filter the server applied on its own. It is added to the visual-filter analytics
     * labels and is reset when the user picks a did-you-mean suggestion.
     */
    public String autoAppliedGenderFilter = "";
    /**
     * First adapter position not yet reported by sendProductImpressionEvents. It moves forward
     * after each batch and returns to 0 when the first page loads.
     */
    public int lastVisibleItemPosition = 0;
    /**
     * Counts the impression batches sent. The count goes with each scroll event and grows by one
     * per batch.
     */
    public int scrollNumber = 0;


    public LoadMoreScrollListener mLoadMoreScrollListener;
    public GridLayoutManager mGridLayoutManager;
    public PLPExtras plpExtras;
    public View mSortBackground;
    public View mFilterBackground;
    public ImageView mEmptyListImage;
    public RecyclerView mProductRv;
    public TextView mProductCountTv;
    public View mScrollView;
    public LinearLayout mSortBtn, mFacetBtn, mFilterBtn;
    public View mSortLayout;
    public View mApplyBtn, mResetBtn;
    public TextView mSearchSuggestionTv;
    public LinearLayout mSuggestionContainer;
    public View mOptionButtonView, mFilterButtonView;
    public LinearLayout dodTimerLayout;
    public AjioTextView dodTimerHrTv, dodTimerMinTv, dodTimerSecTv;

    /**
     * True when the arguments brought a coupon, offer or info text. While it is set,
     * updateOfferInfoData leaves the offer texts untouched.
     */
    public boolean isNotificationOfferPresent;
    public Handler mHandler;
    public MenuItem miSearch;
    public NotificationViewModel notificationViewModel;
    public UserViewModel mUserViewModel;
    /**
     * Total result count from the latest pagination. It feeds the subtitle, the smProd checks and
     * the item-count analytics.
     */
    public int mTotalResult = 0;
    public ActivityFragmentListener listener;
    public AppPreferences appPreferences;
    /**
     * Grows by one on every product click before it is sent, so the first click reports 1.
     */
    public int itemClickCount;
    public CheckBox mSortCheckbox, mFacetCheckbox, mFilterCheckbox;
    public CountDownTimer dodCountDownTimer;
    /**
     * Makes sure the dod times-up dialog appears at most once for each fragment instance.
     */
    public boolean isDodTimesUpDialogShown = false;
    public RecyclerView mSuggestionListView;
    public TextView mFacetNameTv;
    public View mFacetDivider, didYouMeanLayout;

    /**
     * Hides or shows the toolbar and tab strip as the product list scrolls. onViewCreated adds it
     * next to the load-more listener.
     */
    public HidingScrollListener mHidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            handleToolbarAndTabstrip(false);
        }

        @Override
        public void onShow() {
            handleToolbarAndTabstrip(true);
        }
    };


    /**
     * Preferences are built from the application context, so they can be used before the fragment
     * is attached.
     */
    public ProductListFragment() {
        appPreferences = new AppPreferences(AJIOApplication.getContext());
    }

    /**
     * The extras are stored under the key "PLP_DATA", the same key getDataFromArguments reads. A
     * fragment made with the plain constructor has no arguments and would fail there.
     */
    public static ProductListFragment newInstance(PLPExtras extras) {
        ProductListFragment productListFragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putParcelable("PLP_DATA", extras);
        productListFragment.setArguments(args);
        return productListFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        updateNotificationStatus();
    }

    /**
     * A null or empty notification list is ignored. A non-empty one rebuilds the options menu so
     * it matches the new notifications.
     */
    private void updateNotificationStatus() {
        notificationViewModel.getNotiListLD().observe(getViewLifecycleOwner(), new Observer<List<Notifications>>() {
            @Override
            public void onChanged(List<Notifications> notifications) {
                if (notifications != null && notifications.size() > 0 && getActivity() != null) {
                    getActivity().invalidateOptionsMenu();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityFragmentListener) {
            listener = (ActivityFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement ActivityFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        viewModelFactory.setRepo(new PLPRepo());
        mPLPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PLPViewModel.class);
        mPLPViewModel.setPlpView(this);
        mFilterViewModel = ViewModelProviders.of(this, viewModelFactory).get(FiltersViewModel.class);
        viewModelFactory.setRepo(new PDPRepo());
        mPDPViewModel = ViewModelProviders.of(this, viewModelFactory).get(PDPViewModel.class);
        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
        viewModelFactory.setRepo(new SearchNetworkRepository());
        mSearchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.plp_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listener.showToolbarlayout();
        listener.showTabLayout(true);
        listener.getToolbar().invalidate();
        // At this point getProductListDetail returns the subtitle left from an earlier view, or
        // null on the first creation, because setProductList sets it only after data arrives.
        listener.showUpButton(false, 2, R.drawable.ic_menu_black_24px, getProductListDetail());
        initObservables();
        // Fills the coupon, offer and info texts and the suggestion list, which the PLPData
        // adapter and handleSuggestions read further down.
        getDataFromArguments();
        itemClickCount = 0;
        mHandler = new Handler();
        mSearchSuggestionTv = view.findViewById(R.id.search_suggestion);
        mSortBackground = view.findViewById(R.id.plp_sort_bg);
        mFilterBackground = view.findViewById(R.id.plp_filter_bg);
        mSortBackground.setOnClickListener(this);
        mFilterBackground.setOnClickListener(this);
        mEmptyListImage = view.findViewById(R.id.empty_list_image);
        mLoadMoreScrollListener = new LoadMoreScrollListener();
        mProductCountTv = view.findViewById(R.id.plp_tv_product_count);
        mProgressView = view.findViewById(R.id.plp_progress_bar);
        mFilterButtonView = view.findViewById(R.id.plp_filter_footer_btn_layout);
        mOptionButtonView = view.findViewById(R.id.plp_option_btn_layout);

        dodTimerLayout = view.findViewById(R.id.dod_timer_glb_layout);
        dodTimerHrTv = view.findViewById(R.id.dod_timer_hr_tv);
        dodTimerMinTv = view.findViewById(R.id.dod_timer_min_tv);
        dodTimerSecTv = view.findViewById(R.id.dod_timer_sec_tv);

        mSortLayout = view.findViewById(R.id.plp_sort_layout);
        mScrollView = view.findViewById(R.id.plp_filter_scrollview);
        // The sort sheet may hide and skips the collapsed state, so it moves straight between
        // hidden and expanded.
        mSortBehavior = PlpBottomSheetBehavior.from(mSortLayout);
        mSortBehavior.setHideable(true);
        mSortBehavior.setSkipCollapsed(true);
        mFilterBehavior = PlpBottomSheetBehavior.from(mScrollView);
        mApplyBtn = view.findViewById(R.id.plp_filter_btn_apply);
        mResetBtn = view.findViewById(R.id.plp_filter_btn_reset);
        mPlpShimmerView = view.findViewById(R.id.plp_shimmer_view);

        mProductRv = view.findViewById(R.id.plp_product_rv);
        mProductRv.addOnScrollListener(mLoadMoreScrollListener);
        // The divider is added only when the RecyclerView has none, so repeated setup does not
        // stack decorations.
        if (mProductRv.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration dividerItemDecoration = new AjioDividerGridItemDecoration(getActivity());
            mProductRv.addItemDecoration(dividerItemDecoration);
        }
        mProductRv.setHasFixedSize(true);
        // The adapter wraps the view model's own product list, so updates to that list show up
        // after notifyDataSetChanged. The header is chosen in three cases. A search page with
        // pagination gets visual filter facets and no size strip. A category page that has
        // products and pagination gets the size facet strip with the total count. Every other page
        // gets neither.
        if (mProductRv.getAdapter() == null) {
            PLPData data = new PLPData(mOfferText, mCouponText, mInfoText);
            ProductListAdapter adapter = new ProductListAdapter(data, mPLPViewModel.getModel(), false, mLoadMoreScrollListener, this, false);
            adapter.setPLPItemOnSizeToggle(this);
            adapter.setOnSlpVisualFilterToggle(this);
            adapter.setPLPOnPeekListener(this);
            adapter.setHasStableIds(true);
            if (mPLPViewModel.getFromSearchPage() && mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getPagination() != null) {
                // The config value lists facet names separated by pipes. For example "a|b" gives
                // the two names a and b, and any name with no matching facet in the view model is
                // left out of the list.
                String slpFacetName = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("android_slp_visual_filters_to_show");
                if(!TextUtils.isEmpty(slpFacetName)) {
                    String[] slpFacetNameList = slpFacetName.split("\\|");
                    ArrayList slpVisualFacet = new ArrayList();
                    for (String filterName : slpFacetNameList) {
                        if (mPLPViewModel.getFacetByName(filterName) != null)
                            slpVisualFacet.add(mPLPViewModel.getFacetByName(filterName));
                    }
                    adapter.setSlpVisualFilter(slpVisualFacet);
                }else{
                    adapter.setSlpVisualFilter(null);
                }
                adapter.setPLPSizeFacet(null, null, 0);
            } else if (mPLPViewModel.getModel().size() > 0 && mPLPViewModel.isCategoryPLP() && mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getPagination() != null) {
                adapter.setPLPSizeFacet(mPLPViewModel.getSizeFacet(), mPLPViewModel.getSizeFacetValues(), mPLPViewModel.getProductsList().getPagination().getTotalResults());
                adapter.setSlpVisualFilter(null);
            } else {
                adapter.setPLPSizeFacet(null, null, 0);
                adapter.setSlpVisualFilter(null);
            }

            mProductRv.setAdapter(adapter);
        }
        // setGridView is called after setAdapter because it reads the adapter to size the grid
        // spans. With no adapter it does nothing.
        setGridView();
        if (mPLPViewModel != null && !mPLPViewModel.getModel().isEmpty()){
            mOptionButtonView.setVisibility(View.VISIBLE);
        }
        mProductRv.addOnScrollListener(mHidingScrollListener);
        RecyclerView.ItemAnimator itemAnimator = mProductRv.getItemAnimator();
        // Change animations are turned off, so updating a single item redraws it in place without
        // the default cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        // The dod countdown is shown only when the view model holds both a start and an end time.
        // Otherwise the timer row is hidden.
        if (mPLPViewModel != null && mPLPViewModel.getDodStartTime() != null && mPLPViewModel.getDodEndTime() != null)
            setDodTimerView(mPLPViewModel.getDodStartTime(), mPLPViewModel.getDodEndTime());
        else
            dodTimerLayout.setVisibility(View.GONE);

        mSuggestionContainer = view.findViewById(R.id.suggestion_container);
        didYouMeanLayout = view.findViewById(R.id.suggestion_layout);
        mSuggestionListView = view.findViewById(R.id.suggestion_list_view);
        // Did-you-mean chips come first from the extras. Later search responses replace them
        // through checkSuggestion.
        handleSuggestions(suggestionLists);

        // A config value below 2 turns off the automatic facet popup for this fragment.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("android_smFilterEnable") < 2) {
            mIsFirstTime = false;
        }
        initTopButtonBar(view);
        // An empty model means nothing has been loaded yet. The shimmer runs and initBundleValues
        // starts the first fetch. A view rebuilt with products already present skips the reload.
        if (mPLPViewModel != null && mPLPViewModel.getModel().size() == 0) {
            UiUtils.startShimmer(mPlpShimmerView);
            mPLPViewModel.initBundleValues(plpExtras);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().invalidateOptionsMenu();
        }
        // setToggleBtnsView also updates the toolbar titles and the selected-state icons.
        // setOfferLayout records whether the arguments carried any offer text.
        setToggleBtnsView();
        setOfferLayout();
    }

    /**
     * Requires the bundle written by newInstance. A missing "PLP_DATA" entry leaves plpExtras
     * null, and the next line would throw.
     */
    private void getDataFromArguments() {
        plpExtras = getArguments().getParcelable("PLP_DATA");
        mCouponText = plpExtras.getCouponText();
        mOfferText = plpExtras.getOfferText();
        mInfoText = plpExtras.getInfoText();
        suggestionLists = plpExtras.getSuggestionList();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() != null && !getActivity().isFinishing()) {
            MenuInflater menuInflater = inflater;
            menuInflater.inflate(R.menu.action_bar_menu, menu);

            miSearch = menu.findItem(R.id.search);
            miSearch.setIcon(R.drawable.ic_search_24dp);
            miSearch.setVisible(true);
            MenuItem notifItem = menu.findItem(R.id.notification_menu);
            if (notifItem != null)
                notifItem.setVisible(false);

            makeToolbarTheme();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null) {
            switch (item.getItemId()) {
                case android.R.id.home:
                    getActivity().onOptionsItemSelected(item);
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only for store pages whose metadata has loaded. Color.parseColor throws
     * IllegalArgumentException if the header icon color is not a color string it can parse.
     */
    private void makeToolbarTheme() {
        if (mPLPViewModel != null && mPLPViewModel.getStoreId() != null && mPLPViewModel.getStoreMetadata() != null) {
            listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.SIS);
            listener.makeToolbarTheme(mPLPViewModel.getStoreMetadata(), false);
            listener.setSISToolbar(mPLPViewModel.getStoreMetadata().getSmallerLogo(), mTitle, mSubTitle);

            int color = Color.parseColor(mPLPViewModel.getStoreMetadata().getHeaderIconColor());
            if (miSearch != null)
                miSearch.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            listener.getToolbar().getStoreCatBtn().setVisibility(View.GONE);
            listener.getToolbar().getSisLogoLayout().setOnClickListener(null);
        }
    }

    /**
     * With the config value android_smFilterEnable at 0 the facet button is hidden at once. For
     * other values the layout default stays until setSelectedIcons decides from the selected facet
     * name.
     */
    private void initTopButtonBar(View view) {
        mSortBtn = view.findViewById(R.id.plp_sort_btn_layout);
        mSortBtn.setOnClickListener(this);
        mFilterBtn = view.findViewById(R.id.plp_filter_btn_layout);
        mFilterBtn.setOnClickListener(this);
        mFacetNameTv = view.findViewById(R.id.plp_tv_facet);
        mFacetDivider = view.findViewById(R.id.plp_facet_btn_divider);
        mFacetBtn = view.findViewById(R.id.plp_facet_btn_layout);
        mFacetBtn.setOnClickListener(this);

        mFilterCheckbox = (CheckBox) view.findViewById(R.id.plp_filter_checkbox);
        mFacetCheckbox = (CheckBox) view.findViewById(R.id.plp_facet_checkbox);
        mSortCheckbox = (CheckBox) view.findViewById(R.id.plp_sort_checkbox);
        int facetType = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("android_smFilterEnable");
        if (facetType == 0) {
            showFacetButton(false);
        }
    }

    /**
     * Removes the last stored search entry only when the server changed the user's query.
     */
    private void deleteHistory(ProductsList products) {
        if (products.getAutoCorrect())
            mPDPViewModel.removeLastSearchEntry();
    }

    /**
     * Null data passes a null list to handleSuggestions, which then hides the suggestion
     * container.
     */
    private void checkSuggestion(ProductsList data) {
        List<SpellCheckSuggestion> spellCheckSuggestions = null;
        if (data != null)
            spellCheckSuggestions = data.getSpellCheckSuggestions();
        handleSuggestions(spellCheckSuggestions);
    }

    /**
     * Chips are shown only for a non-empty list when the config flag does not turn them off. The
     * auto-correct text is hidden while chips are visible. In every other case the whole
     * container, auto-correct text included, is hidden.
     */
    private void handleSuggestions(List<SpellCheckSuggestion> spellCheckSuggestions) {
        boolean didYouMeanVisible = false;
        if (spellCheckSuggestions != null && spellCheckSuggestions.size() > 0 && !ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("FIREBASE_PLP_DISABLE_DID_YOU_MEAN_KEY")) {
            mSuggestionContainer.setVisibility(View.VISIBLE);
            didYouMeanLayout.setVisibility(View.VISIBLE);
            mSearchSuggestionTv.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mSuggestionListView.setLayoutManager(linearLayoutManager);
            PLPSearchSuggestionAdapter searchSuggestionAdapter = new PLPSearchSuggestionAdapter(spellCheckSuggestions, searchSuggestionClickInterface);
            mSuggestionListView.setAdapter(searchSuggestionAdapter);
            didYouMeanVisible = true;
        }
        if (!didYouMeanVisible) {
            mSuggestionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the model before deleting history, so the list is refreshed even when the
     * auto-correct check leads to removing the history entry.
     */
    private void populateSearchMatch(ProductsList data) {
        mPLPViewModel.updateModel(data);
        deleteHistory(data);
    }

    /**
     * Kept in a field so removeObserver can detach the same instance. It handles searches started
     * from did-you-mean chips. The progress view is dismissed before the isAdded check, so it
     * closes even when the fragment has already left.
     */
    public Observer<DataCallback<ProductsList>> observerSearchProducts = dataCallback -> {
        if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
            mProgressView.dismiss();
            if (dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS) {
                if (!isAdded()) {
                    return;
                }
                checkSuggestion(dataCallback.getData());
                populateSearchMatch(dataCallback.getData());
            } else if (dataCallback == null || dataCallback.getStatus() == DataCallback.FAILURE) {
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));

            }
        }
    };

    /**
     * Detaches the did-you-mean search observer. onDestroyView calls this first.
     */
    private void removeObserver() {
        mSearchViewModel.getSearchProductsObservable().removeObserver(observerSearchProducts);
    }

    /**
     * Each product observer follows the same steps. It ignores callbacks the validity check
     * rejects, stops the shimmer, sends successful data to updateModel, and asks the view model
     * for notification type 1 on failure. In showNotificationMessage, type 1 shows the generic
     * error message.
     */
    private void initObservables() {

        // Store metadata counts only when the store list and its first entry's meta list are both
        // non-empty. The whole response is then cached under the store id, the first meta entry is
        // kept, and the store toolbar theme is applied. Empty data and failures fall back to the
        // plain title and subtitle toolbar.
        mPLPViewModel.getStoreMetadataObservable().observe(getViewLifecycleOwner(), storeMetaDataDataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(storeMetaDataDataCallback)) {

                if (storeMetaDataDataCallback.getStatus() == DataCallback.SUCCESS) {
                    if (storeMetaDataDataCallback.getData().getSisStoreList() != null && storeMetaDataDataCallback.getData().getSisStoreList().size() > 0 &&
                            storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto() != null && storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto().size() > 0) {

                        ObjectCache.getInstance().putStoreMetaData(mPLPViewModel.getStoreId(), storeMetaDataDataCallback.getData());
                        mPLPViewModel.setStoreMetadata(storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto().get(0));
                        makeToolbarTheme();
                    } else {
                        listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
                        listener.setPLPItemName(mTitle, mSubTitle);
                    }
                } else if (storeMetaDataDataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.setStoreMetadata(null);
                    listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
                    listener.setPLPItemName(mTitle, mSubTitle);
                }
            }
        });

        mPLPViewModel.getCategoryProductsFilterObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mPLPViewModel.updateModel(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        mPLPViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mPLPViewModel.updateModel(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        mPLPViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mPLPViewModel.updateModel(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        // Search results also refresh the did-you-mean chips and may delete the history entry of
        // an auto-corrected query, unlike the category and filter observers above.
        mPLPViewModel.getSearchProductsObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS) {
                    checkSuggestion(dataCallback.getData());
                    mPLPViewModel.updateModel(dataCallback.getData());
                    deleteHistory(dataCallback.getData());
                } else if (dataCallback == null || dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        // A status code of 0 means the product was saved. The response's wishlist count is passed
        // to onAddToClosetSuccess. Any other code shows notification type 2, the closet alert, and
        // a null response shows type 1. The product read back here is the one
        // onAddToClosetBtnClick stored earlier.
        mPDPViewModel.getAddToClosetObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    SaveForLaterResponse saveForLaterResponse = dataCallback.getData();
                    if (saveForLaterResponse != null) {
                        if (saveForLaterResponse.getStatusCode() == 0) {
                            mPLPViewModel.showNotification(3);
                            onAddToClosetSuccess(saveForLaterResponse.getWishlistCount());
                            mPLPViewModel.getProduct();
                            mPDPViewModel.addToDB(mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup(), mPLPViewModel.getProduct().getPrice().getValue());

                            FirebaseEvents.getInstance().pushProductEvent("add_to_wishlist",
                                    mPLPViewModel.getProduct(), 1);
                            // addToDB has already received the color group, so replacing the
                            // product code with that group only affects the wish-list data cached
                            // below.
                            if (mPLPViewModel.getProduct().getFnlColorVariantData() != null && mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup() != null) {
                                mPLPViewModel.getProduct().setCode(mPLPViewModel.getProduct().getFnlColorVariantData().getColorGroup());
                            }
                            ObjectCache.getInstance().setData(ClosetUtils.makeWishListData(mPLPViewModel.getProduct()), 1000);
                        } else {
                            mPLPViewModel.showNotification(2);
                        }
                    } else {
                        mPLPViewModel.showNotification(1);
                    }
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        mPLPViewModel.getProductsObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mPLPViewModel.updateModel(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mPLPViewModel.showNotification(1);
                }
            }
        });

        // On success the current facet query becomes the saved old one and the returned products
        // become the filter data. On failure restoreProductData is called and a toast appears.
        mFilterViewModel.getProductsWithFilterObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mFilterViewModel.setOldFacetQuerySelected(mFilterViewModel.getFacetQuerySelected());
                    mFilterViewModel.setProductData(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    mFilterViewModel.restoreProductData();
                    Toast.makeText(AJIOApplication.getContext(), "Size filter fail", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Same as the filter observer above, but on failure the progress view is hidden through
        // dismissProgressDialog and no toast is shown.
        mFilterViewModel.getCategoryProductObservable().observe(getViewLifecycleOwner(), dataCallback -> {
            if (AppUtils.getInstance().isValidDataCallback(dataCallback)) {
                UiUtils.stopShimmer(mPlpShimmerView);
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    mFilterViewModel.setOldFacetQuerySelected(mFilterViewModel.getFacetQuerySelected());
                    mFilterViewModel.setProductData(dataCallback.getData());
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    dismissProgressDialog();
                    mFilterViewModel.restoreProductData();
                }
            }
        });

        // Registers the field-held search observer, which removeObserver later detaches.
        mSearchViewModel.getSearchProductsObservable().observe(getViewLifecycleOwner(), observerSearchProducts);

    }

    @Override
    public void resetAllFilters() {

    }

    @Override
    public void prepareFilterData() {
        mPLPViewModel.setFilterData();
        mFilterViewModel.initFilterValues(this, this.mTitle, this.mPLPViewModel.getPageId());
    }

    @Override
    public void addToCloset(Product product, String wishLabel, int pos) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if(!mUserViewModel.isUserOnline()){
                listener.showLoginDialog("source - add to closet", 53);
                return;
            }
            onAddToClosetBtnClick(product, wishLabel, pos);
        }
    }

    @Override
    public void addToCloset(Product product, String wishLabel) {
        addToCloset(product, wishLabel, 1);
    }

    @Override
    public void removeFromCloset(Product product, String wishLabel) {
        // The list's closet button only adds; products leave the closet from the closet screen.
    }

    /**
     * The product is stored in mPLPViewModel before the request, because the add-to-closet
     * observer reads it back with getProduct when the response arrives.
     */
    private void onAddToClosetBtnClick(Product product, String wishLabel, int pos) {
        mPLPViewModel.showProgress();
        mPLPViewModel.setProduct(product);
        mPDPViewModel.addToCloset(wishLabel, pos);
    }

    @Override
    public void clearFilter(Facet facet) {
        mFilterViewModel.onFacetNameClicked(facet);
        ArrayList<FacetValue> selectedValues = mPLPViewModel.getSelectedFacetValues(facet);
        if (selectedValues != null && !selectedValues.isEmpty()) {
            mPLPViewModel.showProgress();
            if (facet != null) {
                HashSet<String> oldSelectedFacet = getSelectedFilterSet(facet.getName());
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Visual Filter Clicked",
                        "Selected" + facet.getName() + "-" + oldSelectedFacet +
                                "_AutoApplied" + facet.getName() + "-" + autoAppliedGenderFilter +
                                "_ClearFilter_" + PLPConstants.getPLPScreenName(), PLPConstants.getPLPScreenName());
            }
            for (FacetValue facetValue : selectedValues) {
                mFilterViewModel.onSizeFacetClicked(facetValue);
            }
            mFilterViewModel.onSizeApply();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressView != null && !isRemoving())
            mProgressView.setVisibility(View.GONE);

    }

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
        return getAjioTitle();
    }

    @Override
    public HashSet<String> getSelectedFilterSet(String mFacetname) {
        return mFilterViewModel.getSelectedFacetSet(mFacetname);
    }

    @Override
    public HashSet<String> getSelectedSizeSet(String mFacetname) {
        return mFilterViewModel.getSelectedFacetSet(mFacetname);
    }

    @Override
    public String getProductListTitle() {
        return this.mTitle;
    }

    @Override
    public String getProductListDetail() {
        return this.mSubTitle;
    }

    @Override
    public void moreFilters(Facet facet) {
        mPLPViewModel.setSelectedFacetName(facet.getName());
        mFilterBtn.performClick();
    }

    @Override
    public void onAddToClosetSuccess(int count) {
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Add To Closet", "Closet Button", PLPConstants.getPLPScreenName());
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() != null)
                getActivity().invalidateOptionsMenu();

            listener.updateCartWishCount();
        }
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        if (mPLPViewModel != null && mPLPViewModel.getStoreId() != null) {
            return AjioCustomToolbar.DisplayMode.SIS;
        }
        return AjioCustomToolbar.DisplayMode.PRODUCTINFO;
    }

    @Override
    public boolean onBackClick() {
        boolean isHandled = handleBackBtnClick();
        ProductListAdapter adapter = null;
        boolean isSearchExitFeedbackEnabled = false;
        if (mProductRv != null && mProductRv.getAdapter() instanceof ProductListAdapter)
            adapter = (ProductListAdapter) mProductRv.getAdapter();

        if (!isHandled && adapter != null && adapter.getItemCount() > 1) {
            isSearchExitFeedbackEnabled = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("android_plp_search_exit_feedback");

            if (mPLPViewModel.isSearch() && mPLPViewModel.isFeedbackRequired() && isSearchExitFeedbackEnabled) {
                SLPFeedbackFragment slpFeedbackFragment = SLPFeedbackFragment.newInstance(TextUtils.isEmpty(mPLPViewModel.getSearchText()) ? "" : mPLPViewModel.getSearchText());
                slpFeedbackFragment.setSLPFeedbackListener(this);
                slpFeedbackFragment.show(getChildFragmentManager(), "SLP_Feedback");
                isHandled = true;
            } else {
                isHandled = false;
            }
        }
        return isHandled;
    }

    /**
     * Checked in a fixed order: an expanded sort sheet, then the filter sheet expanded or as a
     * half card. Only when neither is open are the tabs and toolbar restored and leftover children
     * removed. Because || stops at the first true result, the sort fragment is removed only when
     * no filter fragment was.
     */
    private boolean handleBackBtnClick() {
        if (!isAdded()) {
            return false;
        }
        //Handling for Sort Fragment
        if (mSortBehavior != null && mSortBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return hideBottomSheet(TYPE_SORT);
        } else if (mFilterBehavior != null && mFilterBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return hideBottomSheet(TYPE_FILTER);
        } else if (mFilterBehavior != null && mFilterBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            return hideBottomSheet(TYPE_FILTER);
        } else {
            listener.showTabLayout(true);
            listener.getToolbar().setVisibility(View.VISIBLE);
            return removeFragment(TYPE_FILTER, false) || removeFragment(TYPE_SORT, false);
        }
    }

    /**
     * Only changes the sheet state. The child fragment is removed later by onSortStateChanged or
     * onFilterStateChanged when they receive STATE_HIDDEN. Returns false when that type has no
     * fragment, which tells callers nothing was closed.
     */
    public boolean hideBottomSheet(int type) {
        switch (type) {
            case TYPE_SORT:
                if (mSortFragment != null) {
                    mSortBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
                break;
            case TYPE_FILTER:
                if (mFilterFragment != null) {
                    // Hideable is turned back on first because the full-card state switches it
                    // off. Otherwise STATE_HIDDEN could not be reached.
                    mFilterBehavior.setHideable(true);
                    mFilterBehavior.setSkipCollapsed(true);
                    mFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Any running countdown is cancelled first so two timers never update the same views. The
     * timer shows only when the current time is strictly between start and end, so the exact start
     * or end moment hides it. For example start 1000, end 61000 and now 31000 give a countdown of
     * 30000 with a tick of 1000.
     */
    private void setDodTimerView(long startTime, long endTime) {
        if (dodCountDownTimer != null)
            dodCountDownTimer.cancel();
        long currentTime = DateUtils.now();
        if (currentTime > startTime && currentTime < endTime) {
            dodTimerLayout.setVisibility(View.VISIBLE);
            dodCountDownTimer = new DodCountDownTimerSeparated(endTime - currentTime, 1000, dodTimerHrTv, dodTimerMinTv, dodTimerSecTv,this).start();
        } else {
            dodTimerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces the layout manager with a new two-column grid. View types 1, 3, 4 and 5
     * span both columns, and every other type, product cards included, takes one. The first
     * visible position is read from the old manager before it is replaced, and a result of -1 (no
     * manager) or 0 skips the scroll.
     */
    private void setGridView() {
        final ProductListAdapter mAdapter = (ProductListAdapter) mProductRv.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int firstPosition = getFirstVisiblePosition();
        mGridLayoutManager = new AjioCustomGridLayoutManager(getActivity(), 2);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getItemViewType(position);
                //span size on the basis of view type
                switch (viewType) {
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                        // return 2 to span full and 1 to span half of the grid i.e. two column
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        mProductRv.setLayoutManager(mGridLayoutManager);
        mAdapter.setGridLayout(true);
        //restoring the first visible list item
        if (firstPosition > 0) {
            mGridLayoutManager.scrollToPosition(firstPosition);
        }
    }

    /**
     * Returns -1 until a grid manager exists.
     */
    private int getFirstVisiblePosition() {
        int firstVisiblePosition = -1;
        if (mGridLayoutManager != null) {
            firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();
        }
        return firstVisiblePosition;
    }

    /**
     * Uses the last fully visible item, so a card only partly on screen is not yet counted for
     * impressions.
     */
    private int getLastVisiblePosition() {
        int lastVisiblePosition = -1;
        if (mGridLayoutManager != null) {
            lastVisiblePosition = mGridLayoutManager.findLastCompletelyVisibleItemPosition();
        }
        return lastVisiblePosition;
    }

    @Override
    public void onDestroyView() {
        removeObserver();
        removeFragment(TYPE_SORT, false);
        removeFragment(TYPE_FILTER, false);
        mProductRv.clearOnScrollListeners();
        FilterProductData.getInstance().clearData();
        if (getActivity() != null) {
            if (mPLPViewModel != null && mPLPViewModel.getStoreMetadata() != null)
                listener.getToolbar().resetSISToolbar();
            listener.resetToolbar();
            AjioImageLoader.getInstance().clearAppMemory();
        }
        plpExtras = null;
        mProductRv.setAdapter(null);
        if (dodCountDownTimer != null) {
            dodCountDownTimer.cancel();
            dodCountDownTimer = null;
        }
        isGAScreenNamePushed = false;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClicked(String sourceTab, int position, Product item, String imagePath, float positionOnScreen, SaleGAData saleGAData) {
        onItemClicked(sourceTab, position, item, imagePath, positionOnScreen);
    }

    @Override
    public void onItemClicked(String sourceTab, int position, Product item, String imagePath, float positionOnScreen) {
        mPLPViewModel.setFeedbackRequired(false);
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Show PDP", "PLP List", PLPConstants.getPLPScreenName());
        GAEcommerceEvents.pushProductClick(position, item, PLPConstants.getPLPScreenName());
        FirebaseEvents.getInstance().pushProductEvent("product_clicked", item, 1);
        int tabId = plpExtras.getTabType();
        String strSearchText = plpExtras.getHistorySearchText();
        listener.openProductPage(item, sourceTab, tabId, mPLPViewModel.getStoreId(), strSearchText);
        mPLPViewModel.sendPLPDataGrinchEvents(sourceTab, position, item);
        mPLPViewModel.sendPLPDataGrinchEventsImpressions(sourceTab, position, item, ++itemClickCount);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null && !getActivity().isFinishing()) {
            listener.getToolbar().setProductListTitleText("");
            listener.getToolbar().setProductListDetailText("");
        }
    }

    @Override
    public void setProductList(ProductsList data) {
        if (!isAdded() || data == null) {
            return;
        }
        // For up to the first five products, the part of the color group before the first
        // underscore is added after the base resource string and followed by a comma. For example
        // the groups "A_1" and "B_2" add "A,B,". Products with no underscore are skipped but still
        // use up one of the five places.
        if (data.getProducts() != null) {
            StringBuilder builder = new StringBuilder(getString(R.string.rtb_url_product_list_page));
            int count = 0;
            for (Product item : data.getProducts()) {
                Price price = item.getPrice();
                String priceString = "0.0";
                if (price != null) {
                    priceString = price.getFormattedValue();
                }
                Utility.roundNumber(priceString);
                if (count < PLP_SIZE_COUNT + 1) {
                    if (item.getFnlColorVariantData() != null && item.getFnlColorVariantData().getColorGroup() != null && item.getFnlColorVariantData().getColorGroup().indexOf('_') != -1) {
                        builder.append(item.getFnlColorVariantData().getColorGroup().substring(0, item.getFnlColorVariantData().getColorGroup().indexOf('_')));
                        builder.append(",");
                    }
                }
                count++;
            }
            // Drops the trailing comma, which is present only when at least one prefix was
            // appended.
            String r = builder.length() > 0 && builder.charAt(builder.length() - 1) == ',' ? builder.substring(0, builder.length() - 1) : builder.toString();
            mPLPViewModel.sendRTBRequest(new StringBuilder(r).toString());
            sendGAForProductFetch(data);
        }

        AnalyticsManager.getInstance().getCriteoEvents().productListViewEvent(data);
        // Clears the loading flag set by showFetchMoreProductView, so the scroll listener may ask
        // for the next page.
        mLoadMoreScrollListener.setLoadingSate(false);
        // Holds the current page index from pagination, not a page total. The value 0 marks the
        // first page and triggers the resets below.
        int totalPage = 0;
        mTitle = data.getFreeTextSearch();
        if (data.getPagination() != null) {
            mTotalResult = data.getPagination().getTotalResults();
            totalPage = data.getPagination().getCurrentPage();
            // Without a store id the subtitle reads "N item(s)". For a store, 1 result gives "(1
            // Item)" and 25 give "(25 Items)".
            mSubTitle=mTotalResult + " item(s)";
            if(mPLPViewModel.getStoreId() == null){
                mSubTitle=mTotalResult + " item(s)";
            } else if(mTotalResult==1){
                mSubTitle="("+mTotalResult + " Item)";
            }else{
                mSubTitle="("+mTotalResult + " Items)";
            }
        }
        // The dod timer is set or hidden only on the first page, so later pages leave a running
        // countdown alone.
        if (totalPage==0 && data.getDealStartTime() != null && data.getDealEndTime() != null)
            setDodTimerView(data.getDealStartTime(), data.getDealEndTime());
        else if (totalPage==0)
            dodTimerLayout.setVisibility(View.GONE);

        // For example with smProd at 20 and 12 results, mIsFirstTime becomes false and the facet
        // popup will never open for this list.
        if(mIsFirstTime){
            int facetShowLimit = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("smProd");
            if (mTotalResult<facetShowLimit){
                mIsFirstTime = false;
            }
        }

        // The screen name must be set before setToggleBtnsView, because setSelectedIcons there can
        // schedule the facet popup, whose analytics read the stored PLP screen name.
        setGtmScreenName();
        setToggleBtnsView();
        // Records the auto-applied gender filter only when the server flags it, names a filter,
        // and the page type is not "Curated Page".
        if(data.getAutoAppliedFilter() && !TextUtils.isEmpty(data.getAppliedGenderFilter()) && data.getPageType() != null && !data.getPageType().equalsIgnoreCase("Curated Page")) {
            autoAppliedGenderFilter = data.getAppliedGenderFilter();
        }

        // Refreshes the existing adapter's header using the same rules as onViewCreated. Here,
        // though, the category branch does not require products in the model.
        ProductListAdapter adapter = (ProductListAdapter) mProductRv.getAdapter();
        if( adapter != null && mPLPViewModel.getFromSearchPage() && mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getPagination() != null)
        {
                String slpFacetName = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("android_slp_visual_filters_to_show");

                if(!TextUtils.isEmpty(slpFacetName)) {
                    String[] slpFacetNameList = slpFacetName.split("\\|");
                    ArrayList slpVisualFacet = new ArrayList();
                    for (String filterName : slpFacetNameList) {
                        if (mPLPViewModel.getFacetByName(filterName) != null)
                            slpVisualFacet.add(mPLPViewModel.getFacetByName(filterName));
                    }
                    adapter.setSlpVisualFilter(slpVisualFacet);
                }else{
                    adapter.setSlpVisualFilter(null);
                }
                adapter.setPLPSizeFacet(null, null, 0);
        }else if(adapter != null && mPLPViewModel.isCategoryPLP() && mPLPViewModel.getProductsList() !=null && mPLPViewModel.getProductsList().getPagination() != null) {
                adapter.setPLPSizeFacet(mPLPViewModel.getSizeFacet(), mPLPViewModel.getSizeFacetValues(), mPLPViewModel.getProductsList().getPagination().getTotalResults());
                adapter.setSlpVisualFilter(null);
        }
        else if(adapter!=null){
            adapter.setPLPSizeFacet(null,null,0);
            adapter.setSlpVisualFilter(null);
        }
        // Reached when the view has no adapter. The same header rules apply, the grid is rebuilt,
        // and a viewed event is sent with the title. The viewed event goes out only when an
        // adapter is built here.
        if (mProductRv.getAdapter() == null) {
            PLPData plpData = new PLPData(mOfferText, mCouponText, mInfoText);
            ProductListAdapter productListAdapter = new ProductListAdapter(plpData, mPLPViewModel.getModel(), false, mLoadMoreScrollListener, this, false);
            productListAdapter.setPLPItemOnSizeToggle(this);
            productListAdapter.setOnSlpVisualFilterToggle(this);
            productListAdapter.setPLPOnPeekListener(this);
            productListAdapter.setHasStableIds(true);
            if (mPLPViewModel.getFromSearchPage() && mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getPagination() != null) {
                String slpFacetName = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("android_slp_visual_filters_to_show");
                if(!TextUtils.isEmpty(slpFacetName)) {
                    String[] slpFacetNameList = slpFacetName.split("\\|");
                    ArrayList slpVisualFacet = new ArrayList();
                    for (String filterName : slpFacetNameList) {
                        if (mPLPViewModel.getFacetByName(filterName) != null)
                            slpVisualFacet.add(mPLPViewModel.getFacetByName(filterName));
                    }
                    productListAdapter.setSlpVisualFilter(slpVisualFacet);
                }else{
                    productListAdapter.setSlpVisualFilter(null);
                }
                productListAdapter.setPLPSizeFacet(null, null, 0);
            } else if (mPLPViewModel.getModel().size() > 0 && mPLPViewModel.isCategoryPLP() && mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getPagination() != null) {
                productListAdapter.setPLPSizeFacet(mPLPViewModel.getSizeFacet(), mPLPViewModel.getSizeFacetValues(), mPLPViewModel.getProductsList().getPagination().getTotalResults());
                productListAdapter.setSlpVisualFilter(null);
            } else {
                productListAdapter.setPLPSizeFacet(null, null, 0);
                productListAdapter.setSlpVisualFilter(null);
            }
            mProductRv.setAdapter(productListAdapter);
            setGridView();
            //sending event to CT
            HashMap<String, Object> plpViewedBuilder = new HashMap<>();
            plpViewedBuilder.put("Name", mTitle);
            AnalyticsData analyticsData = new AnalyticsData.Builder().eventMap(plpViewedBuilder).build();
            AnalyticsManager.getInstance().getCt().plpViewed(analyticsData);
        }

        // Tapping the empty-result image sends the user to tab 0 through the host.
        mEmptyListImage.setOnClickListener(v -> listener.setSelectedTab(0));
        // An empty model logs a no-products error, shows the empty image, and hides the list, the
        // auto-correct banner and the option buttons. Otherwise the adapter is told that its data
        // changed. On the first page the impression range starts again at 0 and the list scrolls
        // to the top.
        if (mPLPViewModel.getModel().isEmpty()) {
            AnalyticsManager.getInstance().getGtmEvents().pushServiceErrorEvent("noProductsOnPlp", "noProductsOnPlp_" + AnalyticsManager.getInstance().getGtmEvents().getScreenName(), PLPConstants.getPLPScreenName());
            mEmptyListImage.setVisibility(View.VISIBLE);
            mProductRv.setVisibility(View.GONE);
            AjioImageLoader.getInstance().loadImage(R.drawable.out_of_stock, mEmptyListImage);
            setAutoCorrectView(null);
            mOptionButtonView.setVisibility(View.GONE);
        } else {
            setListAdapter();
            setAutoCorrectView(data);
            mEmptyListImage.setVisibility(View.GONE);
            mProductRv.setVisibility(View.VISIBLE);
            mEmptyListImage.setImageDrawable(null);
            mOptionButtonView.setVisibility(View.VISIBLE);
            if (totalPage == 0) {
                lastVisibleItemPosition = 0;
                mProductRv.scrollToPosition(0);
                mProductCountTv.setVisibility(View.GONE);
            }

        }

        // The 500 ms delay gives the grid time to lay out the new items before visible positions
        // are read. A new Handler is used here, so the callback removal in onPause does not cancel
        // this post.
        new Handler().postDelayed(this::sendProductImpressionEvents, 500);

    }

    private void sendGAForProductFetch(ProductsList data){
        GAEcommerceEvents.INSTANCE.pushProductFetchEvent(data, PLPConstants.getPLPScreenName(), mUserViewModel.getLoggedInStatus());
    }

    /**
     * Reports products from lastVisibleItemPosition to the last fully visible position, counting
     * only view type 2 product cards. When a size strip or visual filter header is present,
     * adapter positions are mapped to model indexes, and indexes past the model's end are skipped.
     * For example a start of 0 and a last position of 5 cover positions 0 to 5, and the next start
     * becomes 6. When the last position is not past the start, nothing is sent and the counters
     * stay the same.
     */
    private void sendProductImpressionEvents(){
        int lastVisiblePosition = getLastVisiblePosition();
        if(mProductRv!=null && mProductRv.getAdapter() instanceof ProductListAdapter) {
            ProductListAdapter adapter = ((ProductListAdapter) mProductRv.getAdapter());
            if (adapter != null && mPLPViewModel != null && (lastVisiblePosition > lastVisibleItemPosition)) {
                List<Product> list = new ArrayList<>();
                List<Product> model = mPLPViewModel.getModel();
                for (int position = lastVisibleItemPosition; position <= lastVisiblePosition; position++) {
                    int viewType = adapter.getItemViewType(position);
                    if (viewType == 2) {
                        int adjustedPosition = position;
                        if (adapter.isPLPVisualSizeFilter())
                            adjustedPosition = adapter.adjustPosition(position);
                        else if (adapter.isSlpVisualFilter())
                            adjustedPosition = adapter.adjustPositionSlp(position);
                        if (adjustedPosition < model.size()) {
                            // Each reported product is tagged with its adapter position, not its
                            // model index.
                            model.get(adjustedPosition).setPosition(position);
                            list.add(model.get(adjustedPosition));
                        }

                    }
                }
                if (!list.isEmpty()) {
                    UserInformation userInformation = mUserViewModel.getUserInformation();
                    String userId = "";
                    if (userInformation != null && userInformation.getUserId() != null)
                        userId = userInformation.getUserId();
                    String adId = "";
                    if (appPreferences != null && !TextUtils.isEmpty(appPreferences.getAdId())) {
                        adId = appPreferences.getAdId();
                    }
                    GAEcommerceEvents.INSTANCE.pushProductListScrollEvents(list, PLPConstants.getPLPScreenName(), mUserViewModel.getLoggedInStatus(), scrollNumber, list.size());
                    GAEcommerceEvents.INSTANCE.pushProductListImpressionData(list, PLPConstants.getPLPScreenName());
                }
                scrollNumber++;
                lastVisibleItemPosition = ++lastVisiblePosition;
            }
        }
    }

    /**
     * Builds the message from the original and the corrected term and colors each of them. The
     * corrected term uses lastIndexOf, so when it is contained in the original, for example
     * "shirt" inside "shirtt", the later occurrence wins over the one inside the original term.
     * Without auto-correction the banner and its container are hidden, which also hides any
     * did-you-mean chips.
     */
    private void setAutoCorrectView(ProductsList data) {
        if (data != null && data.getAutoCorrect()) {
            String messageSearchTypo = String.format(getResources().getString(R.string.search_typo_message), data.getOriginalSearchTerm(), data.getFreeTextSearch());
            SpannableStringBuilder string = new SpannableStringBuilder(messageSearchTypo);
            int startOriginalText = messageSearchTypo.indexOf(data.getOriginalSearchTerm());
            int endOriginalText = startOriginalText + data.getOriginalSearchTerm().length();
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#D4A048")), startOriginalText, endOriginalText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startFreeText = messageSearchTypo.lastIndexOf(data.getFreeTextSearch());
            int endFreeText = startFreeText + data.getFreeTextSearch().length();
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#D4A048")), startFreeText, endFreeText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSearchSuggestionTv.setText(string);

            didYouMeanLayout.setVisibility(View.GONE);
            mSearchSuggestionTv.setVisibility(View.VISIBLE);
            mSuggestionContainer.setVisibility(View.VISIBLE);

        } else {
            mSearchSuggestionTv.setVisibility(View.GONE);
            mSuggestionContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Reads every value from the FilterProductData singleton before clearData empties it. The
     * sheet is hidden first and the filter is applied after.
     */
    public void setResult() {
        FilterProductData instance = FilterProductData.getInstance();
        boolean isFacetSelected = instance.isFacetSelected();
        ProductsList productsList = instance.getProductsList();
        String facetQuery = instance.getFacetQuery();
        hideBottomSheet(TYPE_FILTER);
        applyFiltersSelected(productsList, facetQuery, isFacetSelected);
        instance.clearData();
    }

    /**
     * A null product list is ignored, so no filter is applied.
     */
    private void applyFiltersSelected(ProductsList productsList, String query, boolean isFacetSelected) {
        if (mPLPViewModel != null && productsList != null)
            mPLPViewModel.onFilterApply(productsList, query, isFacetSelected);
    }

    private void setListAdapter() {
            if(mProductRv.getAdapter()==null)
                return;
            mProductRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Builds the analytics screen path from the title, category or search details, coupon, landing
     * image or navigation, and store. The stored navigation hierarchy is read and then cleared, so
     * each hierarchy is used for one screen only. For example a store search with title "Shirts",
     * search type "user completed", auto-correction, search text "shirtt", no coupon, no landing
     * image, no notification and store id "s1" gives "Shirts/SLP Screen/(auto correction_user
     * completed)/shirtt/sis-s1".
     */
    private void setGtmScreenName() {
        String navigationHierarchy =   appPreferences.getNavigationKeyHierarchy();
        if(!TextUtils.isEmpty(navigationHierarchy)){
            // Separators are made uniform. "Men>Shirts" becomes "Men->Shirts" only when no "->" is
            // already present, and every "/" also becomes "->".
            if(!navigationHierarchy.contains("->")&&navigationHierarchy.contains(">")){
                navigationHierarchy=  navigationHierarchy.replaceAll(">","->");
            }
            if(navigationHierarchy.contains("/")){
                navigationHierarchy=  navigationHierarchy.replaceAll("/","->");
            }
        }
        appPreferences.setNavigationKeyHierarchy("");
        String gtmScreenName = "";
        if (!TextUtils.isEmpty(mTitle)) {
            gtmScreenName = gtmScreenName + mTitle;
        }
        if(mPLPViewModel!=null) {
            if (!mPLPViewModel.isSearch() && !TextUtils.isEmpty(mPLPViewModel.getCategoryId())) {
                gtmScreenName = gtmScreenName + "/" + mPLPViewModel.getCategoryId();
            }
            // The search branch depends on plpExtras' search type: "auto suggested", "user
            // completed", history text with no type, or any other type. Apart from the
            // auto-suggested case, an auto-corrected result list replaces the search segment with
            // the auto-correction label and the raw search text.
            if (mPLPViewModel.isSearch()) {
                String searchType = "";
                String strSearchText = plpExtras.getHistorySearchText();
                searchType = plpExtras.getSearchType();
                AppLogger.tree.d("searchType : %s", searchType);
                if (searchType != null && searchType.equals("auto suggested")) {
                    gtmScreenName = StringHelper.concat(gtmScreenName, "/SLP Screen", "/auto suggested/",strSearchText);
                } else if (searchType != null && searchType.equals("user completed")) {
                    if (mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getAutoCorrect()) {
                        gtmScreenName = gtmScreenName + "/SLP Screen" + "/(auto correction_user completed)/" + plpExtras.getSearchText();
                    } else {
                        gtmScreenName = StringHelper.concat(gtmScreenName, "/SLP Screen", "/user completed/",strSearchText);
                    }
                } else if (!TextUtils.isEmpty(strSearchText) && TextUtils.isEmpty(searchType)) {
                    if (mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getAutoCorrect()) {
                        gtmScreenName = gtmScreenName + "/SLP Screen" + "/(auto correction_user completed)/" + plpExtras.getSearchText();
                    } else {
                        gtmScreenName = StringHelper.concat(gtmScreenName, "/SLP Screen", "/history_SearchBar/",strSearchText);
                    }
                } else {
                    if (mPLPViewModel.getProductsList() != null && mPLPViewModel.getProductsList().getAutoCorrect()) {
                        gtmScreenName = gtmScreenName + "/SLP Screen" + "/(auto correction_user completed)/" + plpExtras.getSearchText();
                    } else {
                        gtmScreenName = gtmScreenName + "/SLP Screen" + "/" + plpExtras.getSearchType() + "/" + plpExtras.getSearchText();
                    }
                }
            } else {
                gtmScreenName = StringHelper.concat(gtmScreenName,PLP_SCREEN);
            }
            if (!TextUtils.isEmpty(plpExtras.getCouponText())) {
                gtmScreenName = gtmScreenName + "/coupon-click/" + plpExtras.getCouponText();
            }
            // A landing image name is added when present, and the navigation hierarchy follows
            // only when that name is "nav". Without an image name, non-store and search pages may
            // add the notification-centre marker. Store pages add the nav marker and the
            // hierarchy.
            if (!TextUtils.isEmpty(mPLPViewModel.getLandingPageImageName())) {
                gtmScreenName = gtmScreenName + "/" + mPLPViewModel.getLandingPageImageName();
                if (mPLPViewModel.getLandingPageImageName().equalsIgnoreCase("nav") && !TextUtils.isEmpty(navigationHierarchy))
                    gtmScreenName = StringHelper.concat(gtmScreenName,"/" , navigationHierarchy);
            } else if (mPLPViewModel.getStoreId() == null || mPLPViewModel.isSearch()) {
                if (plpExtras.getNotificationIndicator()) {
                    gtmScreenName =StringHelper.concat( gtmScreenName, "/notifcentre");
                }
            } else {
                gtmScreenName =StringHelper.concat(gtmScreenName, "/nav");
                if (!TextUtils.isEmpty(navigationHierarchy))
                    gtmScreenName = StringHelper.concat(gtmScreenName,"/" , navigationHierarchy);
            }
            if (mPLPViewModel.getStoreId() != null) {
                gtmScreenName = gtmScreenName + "/sis-" + mPLPViewModel.getStoreId();
            } else {
                gtmScreenName = StringHelper.concat(gtmScreenName, "/ajio");
            }
            PLPConstants.storePLPScreenName(gtmScreenName);
            AnalyticsManager.getInstance().getGtmEvents().setScreenName(gtmScreenName);
            if (TextUtils.isEmpty(gtmScreenName)) {
                if (mPLPViewModel.getStoreId() != null) {
                    PLPConstants.storePLPScreenName("UnKnown/PLP Screen" + "/sis-" + mPLPViewModel.getStoreId());
                    AnalyticsManager.getInstance().getGtmEvents().setScreenName("UnKnown/PLP Screen" + "/sis-" + mPLPViewModel.getStoreId());
                } else {
                    PLPConstants.storePLPScreenName("UnKnown" + PLP_SCREEN + "/ajio");
                    AnalyticsManager.getInstance().getGtmEvents().setScreenName("UnKnown" + PLP_SCREEN + "/ajio");
                }
            } else if (!isGAScreenNamePushed && !TextUtils.isEmpty(mTitle)) {
                isGAScreenNamePushed = true;
                AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent(AnalyticsManager.getInstance().getGtmEvents().getScreenName());
                String plpStoreName;
                if (!TextUtils.isEmpty(mPLPViewModel.getLandingPageImageName())) {
                    plpStoreName = mPLPViewModel.getLandingPageImageName();
                } else {
                    plpStoreName = mTitle;
                }
                AnalyticsManager.getInstance().getGa().pushPlpTotalItemCount(mTotalResult, plpStoreName);
            }
        }
        // A suggested screen name from the extras overrides the stored and current names. This
        // happens after the open-screen event above has already used the built name.
        if (!TextUtils.isEmpty(plpExtras.getSuggestedGTMScreen())) {
            PLPConstants.storePLPScreenName(plpExtras.getSuggestedGTMScreen());
            AnalyticsManager.getInstance().getGtmEvents().setScreenName(plpExtras.getSuggestedGTMScreen());
        }
    }


    @Override
    public void showNotificationMessage(int type) {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }

        switch (type) {
            case 1:
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();
                break;

            case 2:
                listener.showNotification(UiUtils.getString(R.string.closet_alert_msg));
                if (getActivity() != null)
                    getActivity().invalidateOptionsMenu();
                break;

            case 3:
                listener.showNotification(UiUtils.getString(R.string.moved_to_closet_successfully));
                break;
        }
    }

    @Override
    public void showFetchMoreProductView() {
        if (mLoadMoreScrollListener != null) {
            mLoadMoreScrollListener.setLoadingSate(true);
        }
    }

    @Override
    public void showProgressDialog() {
        if (mProgressView != null && isAdded()) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFilterView(int type) {
        switch (type) {
            case 4:
                showFilterFragment(true);
                break;
            case 5:
                showFilterFragment(false);
                break;
        }
    }

    /**
     * Records the choice in the view model as the ON_PRODUCT or ON_MODEL toggle, then tells the
     * adapter which image type to show.
     */
    private void outfitToggle(boolean isOutfitVisible) {
        if (mPLPViewModel != null) {
            if (isOutfitVisible)
                mPLPViewModel.setProductToggle("TOGGLE_ON_PRODUCT");
            else
                mPLPViewModel.setProductToggle("TOGGLE_ON_MODEL");

        }
        if (mProductRv.getAdapter() instanceof ProductListAdapter) {
            ((ProductListAdapter) mProductRv.getAdapter()).setOutfitType(isOutfitVisible);
        }
    }

    @Override
    public void showSortView(PLPViewModel mPlpViewModel) {
        try {
            if (mSortFragment != null) {
                hideBottomSheet(TYPE_SORT);
                return;
            }
            mSortLayout.setVisibility(View.VISIBLE);
            mSortBackground.setVisibility(View.VISIBLE);
            if (mSortFragment == null) {
                mSortFragment = SortByFragment.newInstance(mTitle);
                mSortFragment.setBottomSheetBehavior(mSortBehavior);
                mSortFragment.setIsHalfCard(true);
                addFragment(mSortFragment, "sort_tag", true, TYPE_SORT);
            } else {
                mSortBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            HashMap<String, Object> productSortBuilder = new HashMap<>();
            productSortBuilder.put("State", "Initiated");
            productSortBuilder.put("Name", mTitle);
            AnalyticsData data = new AnalyticsData.Builder().eventMap(productSortBuilder).build();
            AnalyticsManager.getInstance().getCt().productSort(data);
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
    }

    private void showFilterFragment(boolean isHalfCard) {
        // The analytics label tells the half-card facet click apart from the full filter click.
        if (isHalfCard)
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("plp_sf_click", "PLP", PLPConstants.getPLPScreenName());
        else
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("plp_filter_clicked", "PLP", PLPConstants.getPLPScreenName());
        try {
            // An existing filter fragment is reused and only its sheet state changes. STATE_COLLAPSED is
            // the half card and STATE_EXPANDED the full card.
            if (mFilterFragment != null) {
                if (isHalfCard)
                    mFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                else
                    mFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            // A new filter fragment gets the page and store ids and the sheet behavior. The sheet
            // starts collapsed before the fragment is added, and the sheet views are made visible
            // so the commit callback in addFragment can animate them.
            mFilterFragment = new PlpFilterFragment();
            mFilterFragment = new PlpFilterFragment();
            mFilterFragment.setPageId(mPLPViewModel.getPageId());
            mFilterFragment.setStoreId(mPLPViewModel.getStoreId());
            mFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mFilterFragment.setBottomSheetBehavior(mFilterBehavior);
            mFilterFragment.setIsHalfCard(isHalfCard);
            mFilterBackground.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
            addFragment(mFilterFragment, "PlpFilterFragment", isHalfCard, TYPE_FILTER);
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
    }


    /**
     * First recomputes the manual-price flag from the stored limits. A minimum of at least 0 with
     * a maximum above 0 sets it: min 0 and max 500 give true, and max 0 gives false. The removal
     * is committed right away, so the field is already null when the check below runs. Once
     * neither sheet fragment remains, the toolbar comes back through the animated bottom-sheet
     * path for sheet callbacks, or directly otherwise. Returns whether a fragment was removed.
     */
    private boolean removeFragment(int type, boolean isTabBar) {
        int minimum_price = appPreferences.getMinPrice();
        int maximum_price = appPreferences.getMaxPrice();
        if ((minimum_price >=0 && maximum_price > 0)) {
            appPreferences.setManualPriceSelected(true);
        } else appPreferences.setManualPriceSelected(false);

        boolean isRemoved = false;
        try {
            switch (type) {
                case TYPE_SORT:
                    if (mSortFragment != null) {
                        FragmentManager fragmentManager = getChildFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(mSortFragment);
                        fragmentTransaction.commitNowAllowingStateLoss();
                        mSortFragment = null;
                        mSortBackground.setVisibility(View.GONE);
                        isRemoved = true;
                    }
                    break;
                case TYPE_FILTER:
                    if (mFilterFragment != null) {
                        FragmentManager fragmentManager = getChildFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.remove(mFilterFragment);
                        fragmentTransaction.commitNowAllowingStateLoss();
                        mFilterFragment = null;
                        mFilterBackground.setVisibility(View.GONE);
                        isRemoved = true;
                    }
                    break;
            }

            if (mSortFragment == null && mFilterFragment == null) {
                if (isTabBar)
                    handleToolbarForBottomSheet(true);
                else {
                    listener.showTabLayout(true);
                    listener.getToolbar().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
        return isRemoved;
    }

    @Override
    public void stopShimmer() {
        UiUtils.stopShimmer(mPlpShimmerView);
    }

    /**
     * The popup opened by setSelectedIcons hides just the tab layout, and every other opening
     * hides the toolbar and tab layout. The sort fragment is committed at once and the filter
     * fragment later, and in both cases the sheet moves only in the commit callback, once the
     * content is in place. Each callback also hides the other sheet, so only one sheet is open at
     * a time.
     */
    private void addFragment(Fragment fragment, String tag, boolean isHalfCard, int type) {
        if (fragment == null)
            return;
        if (mShowToolbar && getActivity() != null) {
            mShowToolbar = false;
            listener.hideTabLayout();
        } else {
            handleToolbarForBottomSheet(false);
        }
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            switch (type) {
                case TYPE_SORT:
                    fragmentTransaction.replace(R.id.plp_sort_contentframe, fragment, tag);
                    fragmentTransaction.runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            mFilterBehavior.setHideable(true);
                            mFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            mSortLayout.bringToFront();
                            mSortBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                    fragmentTransaction.commitNowAllowingStateLoss();
                    break;
                case TYPE_FILTER:
                    fragmentTransaction.replace(R.id.plp_filter_contentframe, fragment, tag);
                    // After commit the sort sheet is hidden, then the filter sheet is opened as a
                    // half card (STATE_COLLAPSED) or a full card (STATE_EXPANDED).
                    fragmentTransaction.runOnCommit(new Runnable() {
                        @Override
                        public void run() {
                            mSortBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            mScrollView.bringToFront();
                            if (isHalfCard)
                                mFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            else
                                mFilterBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });
                    fragmentTransaction.commitAllowingStateLoss();
                    break;
            }

        } catch (Exception e) {
            AppLogger.tree.e(e);
        }
    }

    @Override
    public void setFilterListState(boolean isListOn) {
        if (mFilterBehavior != null)
            mFilterBehavior.setIsFilterListActive(isListOn);
    }

    /**
     * Shows or hides the toolbar and tab layout together. Calls are ignored while the activity is
     * missing or finishing.
     */
    private void handleToolbarForBottomSheet(boolean show) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (show) {
                listener.showTabLayout();
                listener.showToolbar();
            } else {
                listener.hideToolbar();
                listener.hideTabLayout();
            }
        }
    }

    /**
     * Acts only when the host reports its toolbar animation as running. The tab layout is shown or
     * hidden in the toolbar's animation callback, and only if the activity is still alive then,
     * and for showing, only if this fragment is visible.
     */
    private void handleToolbarAndTabstrip(boolean show) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (show) {
                if (listener.isToolbarAnimationRunning()) {
                    listener.showToolbar(() -> {
                        if (getActivity() != null && !getActivity().isFinishing() && isVisible()) {
                            listener.showTabLayout();
                        }
                    });
                }
            } else {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (listener.isToolbarAnimationRunning()) {
                    listener.hideToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                listener.hideTabLayout();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Handles paging and impression reporting for the product list. A missing view model counts as
     * the last page, so no further loads are asked for. Each idle scroll reports newly visible
     * products, and any scroll movement clears the search feedback request.
     */
    public class LoadMoreScrollListener extends RecyclerViewScrollListener {

        @Override
        public boolean isLastPage() {
            return mPLPViewModel == null || mPLPViewModel.isLastPage();
        }

        @Override
        public void onLoadMore() {
            if (mPLPViewModel != null) {
                mPLPViewModel.loadMoreProducts();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
               sendProductImpressionEvents();
            }

        }

        @Override
        public void updateViewOnScrollChanged(int dx, int dy, int scrollY) {
            if (mPLPViewModel.isFeedbackRequired())
                mPLPViewModel.setFeedbackRequired(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCodes.NOTIFICATION_CENTER_REQUEST_CODE) {
                if (data.getData() != null) {
                    DeepLinkResolver.getInstance().setDeepLinking(getActivity(), data);
                    AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Noti_click", "NotificationCenter");
                }
            }
        }
        //remove the filtered data store into singleton
        FilterProductData.getInstance().clearData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plp_sort_btn_layout:
                if (mPLPViewModel != null) {
                    mFacetBtn.setSelected(false);
                    mFilterBtn.setSelected(false);
                    mSortBtn.setSelected(true);
                    mPLPViewModel.onSortBtnClick();
                }
                break;
            case R.id.plp_facet_btn_layout:
                if (mPLPViewModel != null) {
                    if (mFacetBtn.isSelected() && mFilterFragment != null) {
                        hideBottomSheet(TYPE_FILTER);
                        return;
                    }
                    mFacetBtn.setSelected(true);
                    mFilterBtn.setSelected(false);
                    mSortBtn.setSelected(false);
                    mPLPViewModel.onFilterBtnClick(4);
                }
                break;
            case R.id.plp_filter_btn_layout:
                if (mPLPViewModel != null) {
                    if (mFilterBtn.isSelected() && mFilterFragment != null) {
                        hideBottomSheet(TYPE_FILTER);
                        return;
                    }
                    mFacetBtn.setSelected(false);
                    mFilterBtn.setSelected(true);
                    mSortBtn.setSelected(false);
                    mPLPViewModel.onFilterBtnClick(5);
                }
                break;
            case R.id.plp_sort_bg:
                hideBottomSheet(TYPE_SORT);
                break;
            case R.id.plp_filter_bg:
                hideBottomSheet(TYPE_FILTER);
                break;
            case R.id.plp_filter_btn_reset:
                if (mFilterFragment != null)
                    mFilterFragment.onResetClick();
                break;
            case R.id.plp_filter_btn_apply:
                if (mFilterFragment != null)
                    mFilterFragment.onApplyClick();
                break;
        }
    }

    /**
     * Returns null when the view model is missing or store metadata has not loaded.
     */
    public StoreInfo getStoreInfo() {
        if (mPLPViewModel != null)
            return mPLPViewModel.getStoreMetadata();
        return null;
    }

    public String getStoreId() {
        if (mPLPViewModel != null)
            return mPLPViewModel.getStoreId();
        return null;
    }

    /**
     * The facet button shows when a selected facet name exists. On curated and web category pages
     * with more results than smProd, the first such call schedules a facet half card after 1000 ms
     * on mHandler, which onPause cancels. For example smProd 20, 50 results and a curated page
     * open the popup after one second. The sort, facet and filter checkboxes then match the view
     * model's selection state.
     */
    private void setSelectedIcons() {
        if (mPLPViewModel == null)
            return;
        if (!TextUtils.isEmpty(this.mPLPViewModel.getSelectedFacetName())) {
            mFacetNameTv.setText(mPLPViewModel.getSelectedFacetName());
            showFacetButton(true);
            int firstTimeShowCount = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getInt("smProd");
            if((ProductsList.CURATED_PAGE.equals(mPLPViewModel.getPageType()) || ProductsList.WEB_CATEGORY_PAGE.equals(mPLPViewModel.getPageType())) && mIsFirstTime && mTotalResult > firstTimeShowCount) {
                mIsFirstTime = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPLPViewModel != null) {
                            mShowToolbar = true;
                            AnalyticsManager.getInstance().getGtmEvents().pushButtonTap("Filter", "sf_popup_view");
                            mFacetBtn.setSelected(true);
                            mFilterBehavior.setHideable(true);
                            mPLPViewModel.onFilterBtnClick(4);
                        }
                    }
                }, 1000);
            }
        } else {
            showFacetButton(false);
        }


        if (this.mPLPViewModel.getSelectedSort() != null) {
            mSortCheckbox.setChecked(true);
        } else
            mSortCheckbox.setChecked(false);

        if (this.mPLPViewModel.isSmartFacetSelected()) {
            mFacetCheckbox.setVisibility(View.VISIBLE);
        } else
            mFacetCheckbox.setVisibility(View.GONE);

        if (this.mPLPViewModel.isFacetSelected()) {
            mFilterCheckbox.setVisibility(View.VISIBLE);
        } else
            mFilterCheckbox.setVisibility(View.GONE);
    }

    /**
     * With the facet button shown, the filter and sort buttons each get weight 2. Without it they
     * each get weight 3 and fill the space the facet button leaves.
     */
    private void showFacetButton(boolean headerVisible) {
        float weight = 2;
        if (headerVisible) {
            mFacetDivider.setVisibility(View.VISIBLE);
            mFacetBtn.setVisibility(View.VISIBLE);
        } else {
            weight = 3;
            mFacetDivider.setVisibility(View.GONE);
            mFacetBtn.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFilterBtn.getLayoutParams();
        layoutParams.weight = weight;
        mFilterBtn.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) mSortBtn.getLayoutParams();
        layoutParams.weight = weight;
        mSortBtn.setLayoutParams(layoutParams);
    }

    /**
     * Maps the stored toggle string to a type. Both PRODUCT strings turn the outfit toggle on and
     * both MODEL strings turn it off, and outfitToggle writes the matching ON_ value back, so
     * TOGGLE_OFF_PRODUCT becomes TOGGLE_ON_PRODUCT. An unknown string leaves the toggle alone. The
     * toolbar labels and selection icons are refreshed after that.
     */
    private void setToggleBtnsView() {
        int selectedType = -1;
        if (mPLPViewModel != null) {
            switch (mPLPViewModel.getProductToggle()) {
                case "TOGGLE_OFF_MODEL":
                    selectedType = 2;
                    break;
                case "TOGGLE_OFF_PRODUCT":
                    selectedType = 0;
                    break;
                case "TOGGLE_ON_MODEL":
                    selectedType = 3;
                    break;
                case "TOGGLE_ON_PRODUCT":
                    selectedType = 1;
                    break;
            }
        }
        switch (selectedType) {
            //For Off Product & On Product Type, set toggle on
            case 0:
            case 1:
                outfitToggle(true);
                break;

            //For Off Model & On Model Type, set toggle off
            case 2:
            case 3:
                outfitToggle(false);
                break;
        }
        if (mPLPViewModel.getStoreId() != null && mPLPViewModel.getStoreMetadata() != null)
            listener.setSISToolbar(mPLPViewModel.getStoreMetadata().getSmallerLogo(), mTitle, mSubTitle);
        else
            listener.setPLPItemName(mTitle, mSubTitle);
        setSelectedIcons();
    }

    /**
     * Clicking a did-you-mean chip sends an analytics label built from the chip text, a
     * "didyoumean" marker and the original search, clears the auto-applied gender, and runs a new
     * search. observerSearchProducts receives that result.
     */
    public SearchSuggestionClickInterface searchSuggestionClickInterface = new SearchSuggestionClickInterface() {
        @Override
        public void handleClick(String text) {
            String item = StringHelper.concat(text, "didyoumean",
                     TextUtils.isEmpty(plpExtras.getSearch())? "" : plpExtras.getSearch());

            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("DidYouMean",
                    item, PLPConstants.getPLPScreenName());
            autoAppliedGenderFilter = "";
            mSearchViewModel.getSearchProducts(text);
        }
    };

    /**
     * v is the filter sheet's slide offset. The background alpha is v + 0.7, so v = 0.3 gives full
     * opacity. For v of 0 or more the paddings shrink by (1 - v): half at 0.5 and none at 1. Above
     * 0 the apply and reset buttons take clicks and the top buttons stop taking them. At 0 or
     * below the reverse holds. The two button rows cross-fade through their alphas.
     */
    public void onFilterSlide(float v) {
        if (v > 0)
            handleToolbarForBottomSheet(false);
        mFilterBackground.setAlpha(v + 0.7f);

        int paddingvalue = Utility.dpToPx(4);
        int paddingTVvalue = Utility.dpToPx(9);
        if (v >= 0) {
            paddingvalue = (int) (paddingvalue * (1 - v));
            paddingTVvalue = (int) (paddingTVvalue * (1 - v));
        }
        mScrollView.setPadding(paddingTVvalue, 0, paddingTVvalue, 0);
        mOptionButtonView.setPadding(paddingvalue, 0, paddingvalue, 0);
        mFilterButtonView.setPadding(paddingTVvalue, 0, paddingTVvalue, 0);
        mOptionButtonView.setAlpha(1 - v);
        mFilterButtonView.setAlpha(v);
        if (v > 0) {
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
     * The soft keyboard is hidden on every state change. Nothing else happens when there is no
     * filter fragment, so late callbacks after removal are ignored.
     */
    public void onFilterStateChanged(View view, int i) {
        UiUtils.hideSoftinput(getActivity());
        if (mFilterFragment == null)
            return;
        switch (i) {
            // STATE_COLLAPSED is the half card. The sheet may hide and skips the collapsed stop.
            case BottomSheetBehavior.STATE_COLLAPSED:
                mFilterFragment.setIsHalfCard(true);
                mFilterBehavior.setHideable(true);
                mFilterBehavior.setSkipCollapsed(true);
                mFacetBtn.setSelected(true);
                mFilterBtn.setSelected(false);
                break;
            // STATE_EXPANDED is the full card. Hiding is turned off and skip-collapsed is cleared, so the
            // sheet can settle back into STATE_COLLAPSED.
            case BottomSheetBehavior.STATE_EXPANDED:
                mFilterFragment.setIsHalfCard(false);
                mFilterBehavior.setHideable(false);
                mFilterBehavior.setSkipCollapsed(false);
                mFacetBtn.setSelected(false);
                mFilterBtn.setSelected(true);
                break;
            // STATE_HIDDEN ends the filter session. The views are hidden and the child fragment is
            // removed, which restores the toolbar through the tab bar path.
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
        }
    }

    /**
     * The background alpha is the offset plus 0.2, capped at 0.7. For example 0.3 gives 0.5, and
     * 0.8 is capped to 0.7.
     */
    public void onSortSlide(float v) {
        v = v + 0.2f;
        if (v >= 0.7f)
            v = 0.7f;
        mSortBackground.setAlpha(v);
    }

    /**
     * The sort button stays selected while the sheet is visible. Hiding the sheet hides its views
     * and removes the sort fragment through the sheet-callback path, which restores the toolbar.
     */
    public void onSortStateChanged(View view, int i) {
        UiUtils.hideSoftinput(getActivity());
        switch (i) {
            case BottomSheetBehavior.STATE_EXPANDED:
            case BottomSheetBehavior.STATE_COLLAPSED:
                mSortBtn.setSelected(true);
                break;
            case BottomSheetBehavior.STATE_HIDDEN:
                mSortBtn.setSelected(false);
                mSortBackground.setVisibility(View.GONE);
                mSortLayout.setVisibility(View.GONE);
                removeFragment(TYPE_SORT, true);
                break;
        }

    }

    @Override
    public void updateOfferInfoData(OfferInfoCartData offerInfo) {
        if(!isNotificationOfferPresent && !TextUtils.isEmpty(offerInfo.getOfferInfocontentType())) {
            if (offerInfo.getOfferInfocontentType().equalsIgnoreCase("info")) {
                mInfoText = offerInfo.getOfferInfocontent();
                mOfferText = "";
            } else if (offerInfo.getOfferInfocontentType().equalsIgnoreCase("offer")) {
                mOfferText = offerInfo.getOfferInfocontent();
                mInfoText = "";
            }
        }
    }

    /**
     * The flag counts the coupon text, but the shown-event check counts only the offer and info
     * texts, so a coupon alone sets the flag without sending the event.
     */
    private void setOfferLayout() {
        isNotificationOfferPresent = !TextUtils.isEmpty(mCouponText) || !TextUtils.isEmpty(mOfferText) || !TextUtils.isEmpty(mInfoText);
        if(isOfferPresent()){
            AnalyticsManager.getInstance().getGtmEvents().pushScreenInteractionEvent("Notif_KV_Shown", "Notif_KV_Shown", PLPConstants.getPLPScreenName());
        }
    }

    private boolean isOfferPresent(){
        if (!TextUtils.isEmpty(mOfferText) || !TextUtils.isEmpty(mInfoText)){
            return true;
        }
        return false;
    }

    /**
     * Waits 300 ms after an image loads and checks again that the fragment is still added and
     * visible before trying the coach mark.
     */
    public void onImageLoaded(ImageView imageView) {
        mProductRv.postDelayed(() -> {
            if (isAdded() && !isRemoving() && !isDetached() && isVisible()) {
                checkForPopnPeekCoachMark(imageView);
            }
        }, 300);
    }

    /**
     * Shown until the user taps or cancels it, and either one stores the shown flag. A tap on the
     * outer circle counts as a target tap.
     */
    private void checkForPopnPeekCoachMark(ImageView plpImageView) {
        if (!appPreferences.isPlpPopNPeekCoachMarkShown() && plpImageView != null) {
            TapTargetView.Listener requestListener = new TapTargetView.Listener() {
                @Override
                public void onOuterCircleClick(TapTargetView view) {
                    onTargetClick(view);
                }

                @Override
                public void onTargetCancel(TapTargetView view) {
                    super.onTargetCancel(view);
                    appPreferences.setPlpPopNPeekCoachMarkShown(true);
                }

                @Override
                public void onTargetClick(TapTargetView view) {
                    super.onTargetClick(view);
                    appPreferences.setPlpPopNPeekCoachMarkShown(true);
                }
            };
            Typeface tfLight = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 3);
            Typeface tfRegular = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 8);

            CoachMarkUtils.setCouchMarView4(getActivity(), plpImageView, R.color.ajio_color, R.string.product_peek,
                    20, R.string.plp_pop_peek_desc, 15, 145, tfLight,
                    tfRegular, requestListener);
        }
    }

    @Override
    public void onPeek(PlpPeek plpPeek) {
        if (isAdded() && !isRemoving() && isVisible() && !isDetached()) {
            AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("pop_peek", "pop_peek_used", PLPConstants.getPLPScreenName());
            plpPeek.setExtraInfo(plpExtras.getTabType(), plpExtras.getHistorySearchText(), mPLPViewModel.getStoreId());
            PlpPeekFragment plpPeekFragment = PlpPeekFragment.newInstance(plpPeek, 100);
            plpPeekFragment.show(getChildFragmentManager(), "PlpPeek");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mPLPViewModel.getStoreId() != null && mPLPViewModel.getStoreMetadata() != null) {
                listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.SIS);
                makeToolbarTheme();
            } else {
                listener.getToolbar().setDisplayMode(AjioCustomToolbar.DisplayMode.PRODUCTINFO);
                listener.setPLPItemName(mTitle, mSubTitle);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onSizeToggle(int position, FacetValue item) {

        LoggingUtils.d("PLPFragment", "onSizeToggle::Position:" + position + "::Facet:" + item.getName());
        mPLPViewModel.showProgress();
        Facet selectedSizeFacet = mPLPViewModel.getSizeFacet();
        if (selectedSizeFacet != null) {
            HashSet<String> oldSelectedFacet = getSelectedSizeSet(selectedSizeFacet.getName());
            if (!oldSelectedFacet.contains(item.getName())) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Visual Filter Clicked", "SelectedSize&Fit-" + oldSelectedFacet + "_EnableFilter-" + item.getName() + "_" + PLPConstants.getPLPScreenName(), PLPConstants.getPLPScreenName());
            } else {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Visual Filter Clicked", "SelectedSize&Fit-" + oldSelectedFacet + "_DisableFilter-" + item.getName() + "_" + PLPConstants.getPLPScreenName(), PLPConstants.getPLPScreenName());
            }
        }
        mFilterViewModel.onFacetNameClicked(mPLPViewModel.getSizeFacet());
        mFilterViewModel.onSizeFacetClicked(item);
        mFilterViewModel.onSizeApply();
    }

    @Override
    public void onFilterToggle(int position, FacetValue item, Facet mFacet) {
        mPLPViewModel.showProgress();
        if (mFacet != null && item != null) {
            HashSet<String> oldSelectedFacet = getSelectedFilterSet(mFacet.getName());
            if (!oldSelectedFacet.contains(item.getName())) {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Visual Filter Clicked", "Selected" + mFacet.getName() + "-" + oldSelectedFacet +
                        "_AutoApplied" + mFacet.getName() + "-" + autoAppliedGenderFilter +
                        "_EnableFilter-" + item.getName() + "_" + PLPConstants.getPLPScreenName(), PLPConstants.getPLPScreenName());
            } else {
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Visual Filter Clicked", "Selected" + mFacet.getName() + "-" + oldSelectedFacet +
                        "_AutoApplied" + mFacet.getName() + "-" + autoAppliedGenderFilter +
                        "_DisableFilter-" + item.getName() + "_" + PLPConstants.getPLPScreenName(), PLPConstants.getPLPScreenName());
            }
        }
        mFilterViewModel.onFacetNameClicked(mFacet);
        mFilterViewModel.onSizeFacetClicked(item);
        mFilterViewModel.onSizeApply();
    }

    @Override
    public void onSLPFeedback() {
        if(mPLPViewModel!=null)
            mPLPViewModel.setFeedbackRequired(false);
    }

    @Override
    public void onDodTimerFinished() {
        if(!isDodTimesUpDialogShown && getContext()!=null) {
            isDodTimesUpDialogShown=true;
            Dialog dodFinishedDialog = new Dialog(getContext());
            dodFinishedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dodFinishedDialog.setContentView(R.layout.dialog_dod_times_up);
            dodFinishedDialog.setCanceledOnTouchOutside(false);
            AjioTextView dialog_okay_tv = dodFinishedDialog.findViewById(R.id.dialog_okay_tv);
            dialog_okay_tv.setOnClickListener(view -> {
                dodTimerLayout.setVisibility(View.GONE);
                if (mProductRv != null && mProductRv.getAdapter() != null)
                    mProductRv.getAdapter().notifyDataSetChanged();
                dodFinishedDialog.dismiss();
            });
            dodFinishedDialog.show();
        }
    }

    /** This list's cards carry no similar-products button (ProductListAdapter never asks for it). */
    @Override
    public void showSimilarProducts(Product product, String currentOrientation) {
    }
}
