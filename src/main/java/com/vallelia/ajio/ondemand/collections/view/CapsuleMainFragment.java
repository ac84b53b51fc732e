/*
 * Shows product collections (capsules) as pages of a pager that sits in the header row of a
 * two-column product grid, with the selected capsule's products in the grid below. onResume picks
 * a capsule ID from the fragment arguments or from the men/women/kids choice saved in shared
 * preferences. It then asks the view model for either a whole capsule list or a single capsule.
 * The observers registered in onActivityCreated pass results to setAllCapsules or
 * setParticularCapsule, and both load products for currentCapsuleIndex through getCapsuleProducts.
 * Products are cached in the view model's map keyed by capsule ID, so returning to a capsule
 * refills detailsList without a request. Arrow clicks move the pager and reload products, scroll
 * listeners hide or show the toolbar strip and push scroll-depth events, and the selector saves
 * its choice and swaps this fragment for a new instance.
 */
package com.vallelia.ajio.ondemand.collections.view;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.anim.SlideAnimation;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioNonSwipablePager;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.commonimpl.ToolbarAnimationListener;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.HidingScrollListener;
import com.vallelia.ajio.data.repo.CollectionsRepo;
import com.vallelia.ajio.ondemand.collections.viewmodel.CollectionsViewModel;
import com.vallelia.ajio.ondemand.collections.viewmodel.CollectionsViewModelFactory;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.view.listener.OnBackClickListener;

import java.util.ArrayList;
import java.util.List;

public class CapsuleMainFragment extends BaseFragment implements View.OnClickListener, FragmentTitlesInterface, LoadMoreProductListAdapter.OnProductClickListener, OnBackClickListener {
    /**
     * Titles and display mode handed to the host toolbar through the FragmentTitlesInterface
     * getters below.
     */
    private static final String AJIO_TITLE = "New In";
    private static final String TOOLBAR_TITLE = "Collections";
    private static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
    private ImageView nextCapsule;
    private ImageView prevCapsule;
    private ImageView nextCapsuleMainScreen;
    private ImageView prevCapsuleMainScreen;
    /**
     * Found in the separately inflated grid header, not in the fragment layout, so it stays null
     * until onViewCreated has run.
     */
    private AjioNonSwipablePager pager = null;
    /**
     * Index into capsules of the capsule on screen; onClick keeps it equal to the pager's current
     * item, and setAllCapsules, setParticularCapsule and onSaveInstanceState all read capsules at
     * this index.
     */
    private int currentCapsuleIndex = 0;
    private Activity mActivity;
    /**
     * Starts empty and is replaced in onAttach or onResume by the argument or by a path derived
     * from the saved selection; onResume uses it to choose between a list request and a
     * single-capsule request.
     */
    private String capsuleID = "";
    private RecyclerView collection_container_component_gridC;
    private CapsuleProductListAdapter adapter;
    /**
     * Backing list of the grid adapter; the code only mutates it in place (clear, addAll) and then
     * calls notifyDataSetChanged, and never assigns it again.
     */
    private List<Product> detailsList = new ArrayList<>();
    private LinearLayout menwomenoptionscontainer;
    private View mencollectionoptionindicator;
    private View womencollectionoptionindicator;
    private RelativeLayout kidscollectionsoptioncontainer;
    private View kidscollectionoptionindicator;
    /**
     * Mirror the three shared preference keys of the same names; updateMenWomenOptionsSelector and
     * the selector listener set exactly one of them to true whenever they write them.
     */
    private boolean isMenCollectionSelected, isWomenCollectionSelected, isKidsCollectionSelected;
    private TextView mencollectionslabelView;
    private TextView womencollectionslabelView;
    private TextView kidscollectionslabelView;
    /**
     * Set while the hide slide runs, so hideMenWomenOptionsLayout will not start a second slide on
     * top of the first.
     */
    private boolean isMenWomenlayoutAnimationRunning = false;
    /**
     * Length in milliseconds of both the show and hide slide animations.
     */
    private int hideAnimationDuration = 200;
    /**
     * -1 means the estimate is rebuilt on the next scroll callback; the arrow clicks reset it
     * because a new capsule changes the grid's length.
     */
    private int mCapsuleListContentHeight = -1;//Provides full height of whole content.
    /**
     * Running sum of every vertical scroll delta reported to the second scroll listener.
     */
    private int yOffset;//Contains current scroll position of a whole content.
    /**
     * Index 0 to 3 stand for the 20%, 40%, 60% and 80% bands, and index 4 for the 90%-and-above
     * band, which is reported as 100%.
     */
    private boolean[] mScrollEventStatus = new boolean[5];//Contains current status for which of 5 sub-divisions event has already pushed
    CapsuleAdapter capsuleAdapter = null;
    /**
     * Source of the pager's pages; CapsuleAdapter reads this field on every getCount and getItem
     * call, so after setAllCapsules or setParticularCapsule assigns it, notifyDataSetChanged is
     * enough to show the new pages.
     */
    private ArrayList<Capsule> capsules = new ArrayList<>();
    private AjioProgressView progressView;
    private AjioTextView capsuleTitle;

    private CollectionsViewModel mCollectionsViewModel;

    /**
     * Codes given to setArrowVisibilityForCapsule; they only need to be distinct switch labels.
     */
    private static final int ALL_CAPSULE_SUCCESS = 0;
    private static final int ALL_CAPSULE_ERROR = 4;
    private static final int PARTICULAR_CAPSULE_SUCCESS = 3;
    private static final int PARTICULAR_CAPSULE_ERROR = 5;

    /**
     * Writes the capsule's products into the view model map under its ID, overwriting an earlier
     * entry; a null product list is stored too, and getCapsuleProducts then treats that ID as
     * cached with no products rather than asking again.
     */
    private void cacheCapsuleDetails(Capsule capsule) {
        if (capsule != null) {
            List<Product> capsuleProductList = capsule.getProducts();
            mCollectionsViewModel.getCapsuleProducts().put(capsule.getId(), capsuleProductList);
        }
    }

    /**
     * Re-arms every scroll-depth band so the next capsule can report its own scroll events.
     */
    private void clearScrollFlags() {
        for (int i = 0; i < mScrollEventStatus.length; i++) {
            mScrollEventStatus[i] = false;
        }
    }


    /**
     * The kids option is shown only when the "enable_kids_collections" preference reads true;
     * otherwise it is removed from layout with GONE.
     */
    private void enableDisableKidsCollections() {
        if (!AJIOApplication.getSharedPreferenceBoolean(mActivity.getApplicationContext(), "enable_kids_collections")) {
            kidscollectionsoptioncontainer.setVisibility(View.GONE);
        } else {
            kidscollectionsoptioncontainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    /**
     * Observers are registered here because onCreateView has created the view model by now and the
     * view lifecycle owner used in initObservables exists once the view is created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObservables();
    }

    /**
     * Keeps the activity for later calls, reads the capsule ID argument, and registers for back
     * presses; the host activity must implement BackButtonHandlerInterface or the cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();

        if (getArguments() != null) {
            capsuleID = getArguments().getString("capsule_id");
        }
        ((BackButtonHandlerInterface) mActivity).addBackClickListener(this);
    }

    /**
     * Stops whatever request the view model has in flight so its result is not delivered after the
     * fragment is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        mCollectionsViewModel.cancelRequest();
    }

    /**
     * While visible, back selects the first tab and reports the event as handled; otherwise false
     * lets the back press go on to other handlers.
     */
    @Override
    public boolean onBackClick() {
        if (isVisible()) {
            ((BaseActivity) getActivity()).setSelectedTab(0);
            return true;
        }
        return false;
    }

    /**
     * Header arrows and main-screen arrows share each case. Every press resets the height estimate
     * and the scroll flags, even when the pager cannot move.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goto_previous_item:
            case R.id.goto_previous_item_main_screen:
                mCapsuleListContentHeight = -1;
                clearScrollFlags();
                // On the first page nothing moves; from page 2 the pager goes to page 1 and
                // products for capsules[1] come from the cache or from a new request.
                if (pager.getCurrentItem() != 0) {
                    // The grid is emptied before the page changes so the previous capsule's
                    // products are not shown while the new ones load.
                    detailsList.clear();
                    adapter.notifyDataSetChanged();
                    int currentItem = pager.getCurrentItem() - 1;
                    pager.setCurrentItem(currentItem);
                    currentCapsuleIndex = currentItem;
                    if (capsules != null) {
                        Capsule capsule = capsules.get(currentCapsuleIndex);
                        getCapsuleProducts(capsule.getId());
                    }
                }
                setArrowVisibility();
                break;
            case R.id.goto_next_item:
            case R.id.goto_next_item_main_screen:
                mCapsuleListContentHeight = -1;
                clearScrollFlags();
                // Stops on the last page: with 3 capsules and the pager on index 2, nothing moves
                // and only the arrows are refreshed.
                if (null != capsules && pager.getCurrentItem() != (capsules.size() - 1)) {
                    detailsList.clear();
                    adapter.notifyDataSetChanged();
                    int currentItem = pager.getCurrentItem() + 1;
                    pager.setCurrentItem(currentItem);
                    currentCapsuleIndex = currentItem;
                    if (capsules.size() - 1 >= currentCapsuleIndex) {
                        Capsule capsule = capsules.get(currentCapsuleIndex);
                        getCapsuleProducts(capsule.getId());
                        // The tap event is pushed only for a capsule that has a title.
                        if (capsule.getTitle() != null) {
                            GTMUtil.pushButtonTapEvent("next-catalogue", capsule.getTitle(), GTMUtil.getScreenName());
                        }
                    }
                }
                setArrowVisibility();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    /**
     * The view model is created here, before onViewCreated and onActivityCreated, because both
     * depend on it. A new CollectionsRepo is set on the factory each time, and
     * ViewModelProviders.of(this) scopes the view model, with its product cache, to this fragment
     * instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CollectionsViewModelFactory factory = CollectionsViewModelFactory.getInstance(getActivity());
        CollectionsRepo repo = new CollectionsRepo();
        factory.setRepo(repo);
        mCollectionsViewModel = ViewModelProviders.of(this, factory).get(CollectionsViewModel.class);
        return inflater.inflate(R.layout.capsule_main_fragment_layout, container, false);
    }

    /**
     * Restores the toolbar for the next screen, empties Glide's memory cache and bitmap pool, and
     * then asks the runtime for a garbage collection.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showToolbar(null);
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
        System.gc();
    }

    /**
     * Pushes the click with the product's position before opening its page; nothing happens when
     * the activity is not a BaseActivity.
     */
    @Override
    public void onItemClicked(Product product) {
        if (mActivity != null && mActivity instanceof BaseActivity) {
            GAEcommerceUtil.pushProductClick(product.getPosition(), product, GTMUtil.getScreenName());
            ((BaseActivity) mActivity).openProductPage(product);
        }
    }

    /**
     * Chooses what to load on every resume. The argument wins; without one, the saved selection
     * picks a path, where both the women choice and no choice at all lead to "/capsule/newin". For
     * example, with no argument and the kids flag set, the ID becomes "/capsule/newin/kids" and a
     * list request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            capsuleID = getArguments().getString("capsule_id");
        }
        // A derived ID is also recorded on the host HomeActivity; an ID taken from the arguments
        // is not.
        if (TextUtils.isEmpty(capsuleID)) {
            if (isMenCollectionSelected) {
                capsuleID = "/capsule/newin/men";
            } else if (isWomenCollectionSelected) {
                capsuleID = "/capsule/newin";
            } else if (isKidsCollectionSelected) {
                capsuleID = "/capsule/newin/kids";
            } else {
                capsuleID = "/capsule/newin";
            }
            ((HomeActivity) getActivity()).currentCapsuleId = capsuleID;
        }

        // The three list paths, matched regardless of case, are rewritten in lower case before the
        // request and the screen event; any other ID is treated as a single capsule.
        if (capsuleID.equalsIgnoreCase("/capsule/newin")) {
            capsuleID = "/capsule/newin";
            getAllCapsules(capsuleID);
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/men")) {
            capsuleID = "/capsule/newin/men";
            getAllCapsules(capsuleID);
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/kids")) {
            capsuleID = "/capsule/newin/kids";
            getAllCapsules(capsuleID);
        } else {
            getParticularCapsule(capsuleID);
        }
        // Shows whatever detailsList already holds, such as products kept from an earlier resume,
        // before the new request answers.
        adapter.notifyDataSetChanged();
        GTMUtil.pushOpenScreenEvent(capsuleID);
        // Must follow the capsuleID choice above, because the selector highlight and the saved
        // flags are derived from it.
        updateMenWomenOptionsSelector();
        clearScrollFlags();
        ((BaseActivity) getActivity()).setToolbarState(this);
        ((BaseActivity) mActivity).showToolbarlayout();
        ((BaseActivity) mActivity).showTabLayout();
        ((BaseActivity) getActivity()).showUpButton(false, 2, R.drawable.ic_menu_black_24px, getProductListDetail());
    }

    /**
     * Saves the ID of the capsule on screen under "capsule_id", the same key used for the fragment
     * argument, when at least one capsule is loaded.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capsules != null && capsules.size() > 0) {
            outState.putString("capsule_id", capsules.get(currentCapsuleIndex).getId());
        }
    }

    /**
     * Restores the saved selection flags and wires every view. The pager and its two arrows live
     * in a header view that the grid adapter shows as a row, so they scroll with the products,
     * while the main-screen arrows and the capsule title come from the fragment layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isMenCollectionSelected = AJIOApplication.getSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected");
        isWomenCollectionSelected = AJIOApplication.getSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected");
        isKidsCollectionSelected = AJIOApplication.getSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected");
        menwomenoptionscontainer = (LinearLayout) view.findViewById(R.id.menwomenoptionscontainer);
        RelativeLayout mencollectionsoptioncontainer = (RelativeLayout) view.findViewById(R.id.mencollectionsoptioncontainer);
        RelativeLayout womencollectionsoptioncontainer = (RelativeLayout) view.findViewById(R.id.womencollectionsoptioncontainer);
        kidscollectionsoptioncontainer = (RelativeLayout) view.findViewById(R.id.kidscollectionsoptioncontainer);
        mencollectionoptionindicator = (View) view.findViewById(R.id.mencollectionoptionindicator);
        womencollectionoptionindicator = (View) view.findViewById(R.id.womencollectionoptionindicator);
        kidscollectionoptionindicator = (View) view.findViewById(R.id.kidscollectionoptionindicator);
        mencollectionslabelView = (TextView) view.findViewById(R.id.tv_mencollectionslabel);
        womencollectionslabelView = (TextView) view.findViewById(R.id.tv_womencollectionslabel);
        kidscollectionslabelView = (TextView) view.findViewById(R.id.tv_kidscollectionslabel);
        mencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());
        womencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());
        kidscollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());

        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Inflated with no parent, so the layout_ attributes on the header's root element are not
        // applied here.
        View header = inflater.inflate(R.layout.new_in_grid_header, null);
        pager = (AjioNonSwipablePager) header.findViewById(R.id.capsule_pager);
        capsuleTitle  = (AjioTextView)view.findViewById(R.id.capsule_name);
        prevCapsule = (ImageView) header.findViewById(R.id.goto_previous_item);
        prevCapsule.setOnClickListener(this);
        nextCapsule = (ImageView) header.findViewById(R.id.goto_next_item);
        nextCapsule.setOnClickListener(this);
        prevCapsuleMainScreen = (ImageView) view.findViewById(R.id.goto_previous_item_main_screen);
        prevCapsuleMainScreen.setOnClickListener(this);
        nextCapsuleMainScreen = (ImageView) view.findViewById(R.id.goto_next_item_main_screen);
        nextCapsuleMainScreen.setOnClickListener(this);

        collection_container_component_gridC = (RecyclerView) view.findViewById(R.id.collection_container_component_gridC);

        progressView = (AjioProgressView) view.findViewById(R.id.capsule_progress_bar);

        // The adapter takes detailsList and this fragment as its product click listener, which
        // routes taps to onItemClicked.
        adapter = new CapsuleProductListAdapter(mActivity, this, detailsList, true, true, false);
        adapter.setHeaderView(header);
        collection_container_component_gridC.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        collection_container_component_gridC.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        collection_container_component_gridC.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer rows take the full width
                switch (adapter.getItemViewType(position)) {
                    case Integer.MIN_VALUE:
                    case Integer.MIN_VALUE + 1:
                        return 2;
                    // Every other view type takes one of the two columns, so products sit two to a
                    // row.
                    default:
                        return 1;
                }
            }
        });
        // Scrolling hides or shows the toolbar, tab strip and selector through
        // handleMenWomenSelectorNTabOptionsstrip.
        collection_container_component_gridC.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                handleMenWomenSelectorNTabOptionsstrip(false);
            }

            @Override
            public void onShow() {
                handleMenWomenSelectorNTabOptionsstrip(true);
            }
        });

        // Estimates the whole grid's height on the first scroll after a reset and then turns the
        // total scroll distance into a percentage.
        collection_container_component_gridC.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums the heights of attached children until the first missing child, averages
                // them, and multiplies by the number of two-item rows. Example: six children of
                // 300 px and 21 items give 300 * ceil(10.5) = 3300 px. If no child is missing, the
                // loop ends with the estimate still -1 and it is tried again on the next callback.
                if (mCapsuleListContentHeight == -1) {
                    int averageHeight1 = 0;
                    for (int iterator = 0; iterator < collection_container_component_gridC.getAdapter().getItemCount(); iterator++) {
                        if (collection_container_component_gridC.getChildAt(iterator) != null) {
                            averageHeight1 = averageHeight1 + collection_container_component_gridC.getChildAt(iterator).getHeight();
                        } else {
                            averageHeight1 = averageHeight1 / iterator;
                            mCapsuleListContentHeight = (int) (averageHeight1 * Math.ceil(collection_container_component_gridC.getAdapter().getItemCount() / 2d));
                            break;
                        }
                    }
                }
                // Only a positive estimate is used: with 3300 px and yOffset at 1650, the
                // percentage is 50, which falls in the 40% band.
                if (mCapsuleListContentHeight > 0) {
                    yOffset = yOffset + dy;
                    int percentage = (int) (((float) yOffset / mCapsuleListContentHeight) * 100);
                    sendScrollEvent(percentage);
                }

            }
        });
        // Any exception in this block is caught and ignored, so the calls after the one that
        // throws are skipped.
        try {
            if (pager.getAdapter() != null && pager.getAdapter() instanceof CapsuleAdapter) {
                capsuleAdapter = (CapsuleAdapter) pager.getAdapter();
                capsuleAdapter.notifyDataSetChanged();

            } else {
                // Pages are added through the activity's support fragment manager, not this
                // fragment's child fragment manager.
                capsuleAdapter = new CapsuleAdapter(getActivity().getSupportFragmentManager());
                pager.setAdapter(capsuleAdapter);
            }
            updateOptionsMenu();
            enableDisableKidsCollections();
        } catch (Exception e) {

        }
    }


    /**
     * Supplies one CapsuleFragment per entry of the outer capsules list and hands each page the
     * pager reference.
     */
    class CapsuleAdapter extends FragmentStatePagerAdapter {

        CapsuleAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
         * a replaced capsule list never leaves old pages on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            if (capsules == null)
                return 0;
            else
                return capsules.size();
        }

        /**
         * The null branch cannot be reached through the pager, because getCount returns 0 when
         * capsules is null.
         */
        @Override
        public Fragment getItem(int position) {

            if (capsules != null) {
                CapsuleFragment fragment = CapsuleFragment.newInstance(capsules.get(position));
                fragment.setPager(pager);
                return fragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }
    }

    /**
     * The progress view is shown here and dismissed by the matching observer when a valid callback
     * arrives.
     */
    private void getAllCapsules(String capsuleID) {
        progressView.show();
        mCollectionsViewModel.getAllCapsules(capsuleID);
    }

    private void getParticularCapsule(String capsuleID) {
        progressView.show();
        mCollectionsViewModel.getParticularCapsule(capsuleID);
    }

    /**
     * Shows a single capsule: the pager gets a one-page list, its products are loaded, and all
     * four arrows end up hidden. setArrowVisibility runs first to set the title and icons, and
     * setArrowVisibilityForCapsule then hides the arrows it made visible. Exceptions are caught
     * and ignored.
     */
    private void setParticularCapsule(Capsule capsule) {
        if (getActivity() == null || capsule == null) {
            return;
        }
        // The list is reset, leaving just this capsule.
        if (isMenCollectionSelected) {
            adapter.notifyDataSetChanged();
        }
        capsules = new ArrayList<Capsule>();
        capsules.add(capsule);
        try {
            if (pager.getAdapter() != null && pager.getAdapter() instanceof CapsuleAdapter) {
                ((CapsuleAdapter) pager.getAdapter()).notifyDataSetChanged();
            } else {
                CapsuleAdapter capsuleAdapter = new CapsuleAdapter(getActivity().getSupportFragmentManager());
                pager.setAdapter(capsuleAdapter);
            }
            if (capsules != null && capsules.size() > 0) {
                getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
            }
            setArrowVisibility();
            setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_SUCCESS);
        } catch (Exception ignored) {

        }
    }

    /**
     * On a cache hit the grid is refilled at once. On a miss a request is sent, and its observer
     * calls setCapsuleProducts, which caches the result and calls back here, so the second call is
     * a cache hit. An empty or null ID does nothing.
     */
    private void getCapsuleProducts(String capsuleId) {
        if(TextUtils.isEmpty(capsuleId))
            return;

        // Use cached products when available, otherwise request them
        if (mCollectionsViewModel.getCapsuleProducts().containsKey(capsuleId)) {
            detailsList.clear();
           List<Product> detailsList1 = mCollectionsViewModel.getCapsuleProducts().get(capsuleId);
            if (detailsList1 != null && detailsList1.size() > 0) {
                detailsList.addAll(detailsList1);
            }
            adapter.notifyDataSetChanged();
            return;
        }


        loadCapsuleProduct(capsuleId);
    }


    private void loadCapsuleProduct(final String capsuleId) {
        progressView.show();
        mCollectionsViewModel.loadCapsuleProduct(capsuleId);
    }


    /**
     * Takes a capsule list only when the list and its capsules are non-null and the fragment is
     * still attached. It refreshes the pager pages, returns to currentCapsuleIndex, loads that
     * capsule's products, and shows all arrows. Exceptions are caught and ignored.
     */
    private void setAllCapsules(CapsuleList capsuleList) {
        if (capsuleList != null && getActivity() != null && capsuleList.getCapsules() != null) {
            try {
                capsules = capsuleList.getCapsules();
                capsuleAdapter = (CapsuleAdapter) pager.getAdapter();
                if (capsuleAdapter != null) {
                    capsuleAdapter.notifyDataSetChanged();
                }
                pager.setCurrentItem(currentCapsuleIndex);

                if (capsules != null && capsules.size() > 0) {
                    getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
                }

                setArrowVisibility();
                setArrowVisibilityForCapsule(ALL_CAPSULE_SUCCESS);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Each observer is tied to the view's lifecycle, so it stops receiving results once the view
     * is destroyed. Only callbacks that pass isValidDataCallback dismiss the progress view; status
     * 0 is handled as success and status 1 as error, and any other status changes nothing more. A
     * failed product load reuses ALL_CAPSULE_ERROR and hides every arrow.
     */
    private void initObservables() {
        mCollectionsViewModel.getAllCapsulesObservable().observe(getViewLifecycleOwner(), capsuleListDataCallback -> {
            if (AppUtils.isValidDataCallback(capsuleListDataCallback)) {
                progressView.dismiss();
                if (capsuleListDataCallback.getStatus() == 0) {
                    setAllCapsules(capsuleListDataCallback.getData());
                } else if (capsuleListDataCallback.getStatus() == 1) {
                    setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
                }
            }
        });

        mCollectionsViewModel.getLoadCapsuleProductObservable().observe(getViewLifecycleOwner(), capsuleDataCallback -> {
            if (AppUtils.isValidDataCallback(capsuleDataCallback)) {
                progressView.dismiss();
                if (capsuleDataCallback.getStatus() == 0) {
                    setCapsuleProducts(capsuleDataCallback.getData());
                } else if (capsuleDataCallback.getStatus() == 1) {
                    setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
                }
            }
        });

        mCollectionsViewModel.getParticularCapsuleObservable().observe(getViewLifecycleOwner(), capsuleDataCallback -> {
            if (AppUtils.isValidDataCallback(capsuleDataCallback)) {
                progressView.dismiss();
                if (capsuleDataCallback.getStatus() == 0) {
                    setParticularCapsule(capsuleDataCallback.getData());
                } else if (capsuleDataCallback.getStatus() == 1) {
                    setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_ERROR);
                }
            }
        });
    }


    /**
     * Every loaded capsule is cached, but the grid is filled only when it is still the capsule on
     * screen. Example: products for A are requested, the user moves to B, and A's answer then
     * lands in the cache while the grid keeps waiting for B.
     */
    private void setCapsuleProducts(Capsule capsule) {
        if (capsule != null) {
            cacheCapsuleDetails(capsule);
            if (capsules != null && currentCapsuleIndex < capsules.size()
                    && TextUtils.equals(capsule.getId(), capsules.get(currentCapsuleIndex).getId())) {
                getCapsuleProducts(capsule.getId());
            }
        }
    }


    /**
     * Only the main-screen arrows are changed here; the header arrows are left as they are.
     * Example: with 4 capsules on index 3, the previous arrow gets its enabled icon and the next
     * arrow its blurred one. With an empty list, the next arrow keeps its normal icon and the
     * title is not changed.
     */
    private void setArrowVisibility() {
        prevCapsuleMainScreen.setVisibility(View.VISIBLE);
        nextCapsuleMainScreen.setVisibility(View.VISIBLE);
        if (currentCapsuleIndex <= 0) {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow_disabled);
        } else {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow);
        }
        if (capsules != null && capsules.size() > 0 && currentCapsuleIndex >= (capsules.size() - 1)) {
            nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow_blurred);
        } else {
            nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow);
        }
        if (capsules != null && capsules.size() > 0) {
            capsuleTitle.setText(capsules.get(currentCapsuleIndex).getTitle());
        }
    }

    /**
     * The main-screen arrows are hidden first, so only ALL_CAPSULE_SUCCESS shows them again,
     * together with the header arrows. An unknown status leaves the main-screen arrows hidden and
     * the header arrows unchanged.
     */
    private void setArrowVisibilityForCapsule(int status) {
        prevCapsuleMainScreen.setVisibility(View.GONE);
        nextCapsuleMainScreen.setVisibility(View.GONE);

        switch (status) {

            case ALL_CAPSULE_ERROR:
                prevCapsuleMainScreen.setVisibility(View.GONE);
                nextCapsuleMainScreen.setVisibility(View.GONE);
                prevCapsule.setVisibility(View.GONE);
                nextCapsule.setVisibility(View.GONE);
                break;

            case PARTICULAR_CAPSULE_SUCCESS:
                prevCapsuleMainScreen.setVisibility(View.GONE);
                nextCapsuleMainScreen.setVisibility(View.GONE);
                prevCapsule.setVisibility(View.GONE);
                nextCapsule.setVisibility(View.GONE);
                break;

            case PARTICULAR_CAPSULE_ERROR:
                prevCapsuleMainScreen.setVisibility(View.GONE);
                nextCapsuleMainScreen.setVisibility(View.GONE);
                prevCapsule.setVisibility(View.GONE);
                nextCapsule.setVisibility(View.GONE);
                break;

            case ALL_CAPSULE_SUCCESS:
                prevCapsuleMainScreen.setVisibility(View.VISIBLE);
                nextCapsuleMainScreen.setVisibility(View.VISIBLE);
                prevCapsule.setVisibility(View.VISIBLE);
                nextCapsule.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * Acts only when the host is a BaseActivity whose isToolbarAnimationRunning returns true. The
     * tab strip and selector change after the toolbar animation ends, and only if the activity is
     * not finishing by then.
     */
    private void handleMenWomenSelectorNTabOptionsstrip(boolean isShow) {
        if (isShow) {
            if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                ((BaseActivity) getActivity()).showToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).showTabLayout();
                            // The selector is shown again only for the three list paths; for a
                            // single capsule it stays GONE.
                            if (capsuleID.equalsIgnoreCase("/capsule/newin/men") || capsuleID.equalsIgnoreCase("/capsule/newin") || capsuleID.equalsIgnoreCase("/capsule/newin/kids")) {
                                showMenWomenOptionsLayout();
                            } else
                                menwomenoptionscontainer.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } else {
            if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                ((BaseActivity) getActivity()).hideToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).hideTabLayout();
                            // The selector is hidden only when one of the three choices is set.
                            if (isMenCollectionSelected || isWomenCollectionSelected || isKidsCollectionSelected) {
                                hideMenWomenOptionsLayout();
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * The container is measured with the screen size as an AT_MOST bound to get its full height
     * even while it is GONE, and the slide is built from 0 up to that height. Starting the slide
     * also moves the container's translation back to 0, undoing the offset left by the hide.
     * Unlike the hide, it has no guard against overlapping runs.
     */
    private void showMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(getActivity()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(getActivity()), View.MeasureSpec.AT_MOST));
        int targetHeight = menwomenoptionscontainer.getMeasuredHeight();
        Animation a = new SlideAnimation(menwomenoptionscontainer, 0, targetHeight);
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(hideAnimationDuration);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
                menwomenoptionscontainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
            }
        });
        menwomenoptionscontainer.setAnimation(a);
        menwomenoptionscontainer.startAnimation(a);
    }

    /**
     * The local visible is true when the container is not VISIBLE, so the method returns when the
     * container is already hidden or while a hide is running. The slide shrinks the container from
     * its measured height to 0 while the container moves down by that height, and at the end it is
     * set to GONE and the guard is cleared.
     */
    private void hideMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(getActivity()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(getActivity()), View.MeasureSpec.AT_MOST));
        final int targetHeight = menwomenoptionscontainer.getMeasuredHeight();

        final boolean visible = menwomenoptionscontainer.getVisibility() != View.VISIBLE;

        if (visible || isMenWomenlayoutAnimationRunning)
            return;

        isMenWomenlayoutAnimationRunning = true;

        Animation a = new SlideAnimation(menwomenoptionscontainer, targetHeight, 0);
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(hideAnimationDuration);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
                menwomenoptionscontainer.animate().translationY(targetHeight).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.GONE);
                isMenWomenlayoutAnimationRunning = false;
            }
        });

        menwomenoptionscontainer.setAnimation(a);
        menwomenoptionscontainer.startAnimation(a);
    }

    /**
     * Matches capsuleID, ignoring case, to one option. "/capsule/newin" highlights women,
     * "/capsule/newin/men" men and "/capsule/newin/kids" kids; the choice is written to both the
     * fields and shared preferences. Any other ID hides the whole selector and leaves the flags
     * and preferences as they were.
     */
    private void updateMenWomenOptionsSelector() {
        menwomenoptionscontainer.setVisibility(View.VISIBLE);
        if (capsuleID.equalsIgnoreCase("/capsule/newin")) {
            isMenCollectionSelected = false;
            isWomenCollectionSelected = true;
            isKidsCollectionSelected = false;
            mencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionoptionindicator.setVisibility(View.VISIBLE);
            kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
            mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/men")) {
            isMenCollectionSelected = true;
            isWomenCollectionSelected = false;
            isKidsCollectionSelected = false;
            mencollectionoptionindicator.setVisibility(View.VISIBLE);
            womencollectionoptionindicator.setVisibility(View.INVISIBLE);
            kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
            kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/kids")) {
            isMenCollectionSelected = false;
            isWomenCollectionSelected = false;
            isKidsCollectionSelected = true;
            mencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionoptionindicator.setVisibility(View.INVISIBLE);
            kidscollectionoptionindicator.setVisibility(View.VISIBLE);
            womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
        } else {
            menwomenoptionscontainer.setVisibility(View.GONE);
        }
    }

    /**
     * Every tap updates the highlight, but only a change of choice saves the flags, records the
     * new path on HomeActivity and swaps in a new CapsuleMainFragment for that path. Tapping the
     * option that is already selected only recolors it.
     */
    class MenWomenOptionsOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((HomeActivity) getActivity()).isFromMenu = false;
            switch (v.getId()) {
                case R.id.mencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.VISIBLE);
                    womencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
                    if (!isMenCollectionSelected) {
                        isMenCollectionSelected = true;
                        isWomenCollectionSelected = false;
                        isKidsCollectionSelected = false;
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
                        ((HomeActivity) getActivity()).currentCapsuleId = "/capsule/newin/men";
                        Fragment capsuleMainFragment = CapsuleMainFragment.newInstance("/capsule/newin/men");
                        // commitAllowingStateLoss lets the swap go ahead even after the activity
                        // has saved its state, where commit would throw; a transaction committed
                        // that late can be lost if the activity is recreated.
                        getFragmentManager().beginTransaction().remove(CapsuleMainFragment.this).replace(R.id.content, capsuleMainFragment, "capsule_list").commitAllowingStateLoss();

                        // Push the tap event only once per view
                        if (v.getTag(v.getId()) == null) {
                            v.setTag(v.getId(), true);
                            GTMUtil.pushButtonTapEvent("collections-header", "MEN", GTMUtil.getScreenName());
                        }
                    }
                    break;
                case R.id.womencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionoptionindicator.setVisibility(View.VISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
                    if (!isWomenCollectionSelected) {
                        isWomenCollectionSelected = true;
                        isMenCollectionSelected = false;
                        isKidsCollectionSelected = false;
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
                        ((HomeActivity) getActivity()).currentCapsuleId = "/capsule/newin";
                        Fragment capsuleMainFragment = CapsuleMainFragment.newInstance("/capsule/newin");
                        getFragmentManager().beginTransaction().remove(CapsuleMainFragment.this).replace(R.id.content, capsuleMainFragment, "capsule_list").commitAllowingStateLoss();

                        // The view's tag, keyed by its ID, records that the event was pushed, so
                        // each view pushes the tap event at most once.
                        if (v.getTag(v.getId()) == null) {
                            v.setTag(v.getId(), true);
                            GTMUtil.pushButtonTapEvent("collections-header", "WOMEN", GTMUtil.getScreenName());
                        }
                    }
                    break;
                case R.id.kidscollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.VISIBLE);
                    mencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    womencollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    kidscollectionslabelView.setTextColor(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
                    if (!isKidsCollectionSelected) {
                        isWomenCollectionSelected = false;
                        isMenCollectionSelected = false;
                        isKidsCollectionSelected = true;
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isKidsCollectionSelected", isKidsCollectionSelected);
                        ((HomeActivity) getActivity()).currentCapsuleId = "/capsule/newin/kids";
                        Fragment capsuleMainFragment = CapsuleMainFragment.newInstance("/capsule/newin/kids");
                        getFragmentManager().beginTransaction().remove(CapsuleMainFragment.this).replace(R.id.content, capsuleMainFragment, "capsule_list").commitAllowingStateLoss();

                        if (v.getTag(v.getId()) == null) {
                            v.setTag(v.getId(), true);
                            GTMUtil.pushButtonTapEvent("collections-header", "KIDS", GTMUtil.getScreenName());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reports only the highest band the current percentage reaches, and each band only once until
     * clearScrollFlags runs. Lower bands that were skipped are not pushed: a jump from 10% to 85%
     * pushes only the 80% event.
     */
    private void sendScrollEvent(int percentage) {
        if (percentage >= 90) {
            if (!mScrollEventStatus[4]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "Capsule Screen");
                mScrollEventStatus[4] = true;
            }
        } else if (percentage >= 80) {
            if (!mScrollEventStatus[3]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "Capsule Screen");
                mScrollEventStatus[3] = true;
            }
        } else if (percentage >= 60) {
            if (!mScrollEventStatus[2]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "Capsule Screen");
                mScrollEventStatus[2] = true;
            }
        } else if (percentage >= 40) {
            if (!mScrollEventStatus[1]) {
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "Capsule Screen");
                mScrollEventStatus[1] = true;
            }
        } else if (percentage >= 20) {
            if (!mScrollEventStatus[0]) {
                mScrollEventStatus[0] = true;
                GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "Capsule Screen");
            }
        }
    }

    /**
     * The ID is stored under "capsule_id", which onAttach and onResume read back from the
     * arguments.
     */
    public static CapsuleMainFragment newInstance(String capsuleId) {
        CapsuleMainFragment fragment = new CapsuleMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("capsule_id", capsuleId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
