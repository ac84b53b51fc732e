/*
 * Shows a browsable set of product "capsules": a pager header steps through the capsules and a
 * two-column grid below lists the current capsule's products. onResume turns the capsule id into
 * either a request for the full men, women or kids list or a request for one capsule; the
 * ViewModel's LiveData results come back through the observers set up in initObservables. Products
 * are cached per capsule id in the ViewModel, so going back to a capsule reuses its list without a
 * new load. The men/women/kids strip, the toolbar and the tab bar hide and show as the grid
 * scrolls, and scroll depth is reported as analytics events in 20% steps.
 */
package com.vallelia.ajio.ondemand.collections.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.GAEcommerceEvents;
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
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.ondemand.collections.OnProductClickListener;
import com.vallelia.ajio.ondemand.collections.adapter.CapsulePagerAdapter;
import com.vallelia.ajio.ondemand.collections.adapter.CapsuleProductListAdapter;
import com.vallelia.ajio.ondemand.collections.viewmodel.CollectionsViewModel;
import com.vallelia.ajio.ondemand.collections.viewmodel.CollectionsViewModelFactory;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.MeasurementHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.ColorCompat;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Observer;
import unnamed.StringHelper;
import unnamed.ViewModelHelper;

public class CapsuleMainFragment extends BaseFragment implements View.OnClickListener,
        FragmentTitlesInterface,OnProductClickListener,OnBackClickListener {

    /**
     * Pager adapter that shows the capsules. It holds the same list as capsules, so each time
     * capsules is replaced the new list has to be passed to it again.
     */
    public CapsulePagerAdapter capsulePagerAdapter = null;
    /**
     * Grid adapter built on detailsList. It is the same list object, so code changes detailsList
     * in place and then calls notifyDataSetChanged.
     */
    public CapsuleProductListAdapter adapter;
    public AjioNonSwipablePager pager = null;
    /**
     * Capsules shown by the pager. It is swapped for the server list in setAllCapsules, or for a
     * one-item list in setParticularCapsule.
     */
    public ArrayList<Capsule> capsules = new ArrayList<>();
    public AjioTextView capsuleTitle;
    /**
     * Index of the capsule shown, kept equal to the pager's current item. setArrowVisibility and
     * onSaveInstanceState read it to pick the capsule.
     */
    public int currentCapsuleIndex = 0;
    public ImageView prevCapsule;
    public ImageView nextCapsule;
    public ImageView prevCapsuleMainScreen;
    public ImageView nextCapsuleMainScreen;
    public AjioProgressView progressView;
    /**
     * Capsule path being shown. It comes from the "capsule_id" argument, or, when that is empty,
     * from the selected tab. It is either one of the three list paths or the id of a single
     * capsule.
     */
    public String capsuleID = "";
    /**
     * Backing list of the product grid, cleared and refilled in place from the per-capsule cache.
     */
    public List<Product> detailsList = new ArrayList<>();
    /**
     * Result codes for setArrowVisibilityForCapsule. Only ALL_CAPSULE_SUCCESS shows the arrows;
     * the other three hide them.
     */
    public static final int ALL_CAPSULE_SUCCESS = 0;
    public static final int PARTICULAR_CAPSULE_SUCCESS = 3;
    public static final int ALL_CAPSULE_ERROR = 4;
    public static final int PARTICULAR_CAPSULE_ERROR = 5;

    public View mencollectionoptionindicator;
    public View womencollectionoptionindicator;
    public View kidscollectionoptionindicator;
    public LinearLayout menwomenoptionscontainer;
    public TextView mencollectionslabelView;
    public TextView womencollectionslabelView;
    public TextView kidscollectionslabelView;
    /**
     * The three tab flags. Once updateMenWomenOptionsSelector or a tab click has set them, at most
     * one is true. They are also written to app preferences.
     */
    public boolean isMenCollectionSelected;
    public boolean isWomenCollectionSelected;
    public boolean isKidsCollectionSelected;
    public Activity mActivity;
    /**
     * Set only while the strip's hide animation runs, so a second hide request in that time is
     * ignored.
     */
    public boolean isMenWomenlayoutAnimationRunning = false;
    /**
     * Duration in milliseconds used by both the hide and show animations of the strip.
     */
    public int hideAnimationDuration = 200;
    public RelativeLayout kidscollectionsoptioncontainer;
    public RecyclerView collection_container_component_gridC;
    /**
     * Running sum of vertical scroll deltas, in pixels, used to work out the scroll percentage.
     */
    public int yOffset;
    /**
     * Estimated total content height of the grid in pixels. -1 means it must be measured again on
     * the next scroll callback.
     */
    public int mCapsuleListContentHeight = -1;
    /**
     * One flag per reported scroll step: index 0 is 20%, 1 is 40%, 2 is 60%, 3 is 80% and 4 is
     * 100%. A set flag stops that step being sent again until clearScrollFlags runs.
     */
    public boolean[] mScrollEventStatus = new boolean[5];

    public ShimmerFrameLayout mShimmerFrameLayout;
    public static final String AJIO_TITLE = "New In";
    public static final String TOOLBAR_TITLE = "Collections";
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
    public CollectionsViewModel mCollectionsViewModel;
    @Override
    public Boolean hasBackButton() {
        return null;
    }
    /**
     * Builds the fragment with the capsule path stored under "capsule_id". onAttach and onResume
     * read it back from the arguments.
     */
    public static CapsuleMainFragment newInstance(String capsuleId){
        CapsuleMainFragment capsuleMainFragment = new CapsuleMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("capsule_id", capsuleId);
        capsuleMainFragment.setArguments(bundle);
        return capsuleMainFragment;
    }

    /**
     * Keeps the host activity for later casts, reads the capsule id argument, and registers for
     * back presses when the activity accepts back-click listeners.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        if(getArguments() != null){
            capsuleID = getArguments().getString("capsule_id");
        }

        if (mActivity instanceof BackButtonHandlerInterface) {
            ((BackButtonHandlerInterface) mActivity).addBackClickListener(this);
        }
    }

    /**
     * Observers are registered here and not in onCreate because they are tied to
     * getViewLifecycleOwner, which only exists once the view has been created.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initObservables();
    }

    /**
     * Back press while the fragment is visible switches the activity to tab 0 and returns true to
     * consume the event. When it is not visible, false lets other listeners handle it.
     */
    @Override
    public boolean onBackClick() {
        if (isVisible()) {
            ((BaseActivity) getActivity()).setSelectedTab(0);
            return true;
        } else
            return false;
    }

    /**
     * The header arrows inside the pager and the main-screen arrows share this handler. Each step
     * resets the height estimate and the scroll flags, so depth is measured again for the new
     * capsule's list.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_previous_item:
            case R.id.goto_previous_item_main_screen: {
                mCapsuleListContentHeight = -1;
                clearScrollFlags();
                // At the first capsule nothing moves, but setArrowVisibility still runs to refresh
                // the arrow icons and title.
                if (0 != pager.getCurrentItem()) {
                    // The grid is emptied first so the old capsule's products do not show while
                    // the new ones come from the cache or load.
                    detailsList.clear();
                    adapter.notifyDataSetChanged();
                    int position = pager.getCurrentItem() - 1;
                    pager.setCurrentItem(position);
                    this.currentCapsuleIndex = position;
                    if (null != capsules) {
                        Capsule capsule_item2 = capsules.get(currentCapsuleIndex);
                        getCapsuleProducts(capsule_item2.getId());

                    }
                }
                setArrowVisibility();
                break;
            }
            case R.id.goto_next_item:
            case R.id.goto_next_item_main_screen: {
                mCapsuleListContentHeight = -1;
                clearScrollFlags();
                if (null != capsules) {
                    // At the last capsule the press does nothing. For example, with 4 capsules and
                    // current item 3, the step is skipped.
                    if (pager.getCurrentItem() != capsules.size() - 1) {
                        detailsList.clear();
                        adapter.notifyDataSetChanged();
                        int position = pager.getCurrentItem() + 1;
                        pager.setCurrentItem(position);
                        this.currentCapsuleIndex = position;
                        // An analytics event is sent only when moving forward and only when the
                        // capsule has a title; the back arrow sends none.
                        if (capsules.size() - 1 >= currentCapsuleIndex) {
                            Capsule capsule_item2 = capsules.get(currentCapsuleIndex);
                            getCapsuleProducts(capsule_item2.getId());
                            if (capsule_item2.getTitle() != null) {
                                StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(), "next-catalogue", capsule_item2.getTitle());
                            }
                        }
                    }
                }
                setArrowVisibility();
                break;
            }
        }
    }

    /**
     * Turns off the options menu for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    /**
     * The repository is set on the shared factory before the ViewModel is obtained, so a ViewModel
     * the factory creates gets this repository.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CollectionsViewModelFactory collectionsViewModelFactory = CollectionsViewModelFactory.getInstance();
        collectionsViewModelFactory.setRepo(new CollectionsRepo());
        mCollectionsViewModel = ViewModelHelper.getProvider(this, collectionsViewModelFactory).a(CollectionsViewModel.class);
        return inflater.inflate(R.layout.capsule_main_fragment_layout, container,
                false);
    }

    /**
     * Restores the activity toolbar with no animation listener, except when the activity is gone
     * or finishing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(null == getActivity() || getActivity().isFinishing())
            return;
        ((BaseActivity) getActivity()).showToolbar(null);
    }

    /**
     * Cancels any request still pending in the ViewModel once the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(mCollectionsViewModel != null)
            mCollectionsViewModel.cancelRequest();
    }

    /**
     * Opens a product only when hosted by the home activity. A product-click analytics event is
     * sent first with the product's position and the current screen name.
     */
    @Override
    public void onItemClicked(Product product) {
        if(null == mActivity)
            return;
        if(mActivity instanceof AjioHomeActivity) {
            GAEcommerceEvents.pushProductClick(product.getPosition(), product,  AnalyticsManager.getInstance().getGtmEvents().getScreenName());
            ((AjioHomeActivity)mActivity).openProductPage(product);
        }

    }

    /**
     * Loading starts on each resume. The argument is read again, and an empty id falls back to the
     * tab choice: men gives "/capsule/newin/men", kids gives "/capsule/newin/kids", and women or
     * no choice gives "/capsule/newin". The fallback is also written to the activity's
     * currentCapsuleId.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(getArguments() != null){
            capsuleID = getArguments().getString("capsule_id");
        }

        if (TextUtils.isEmpty(capsuleID)) {
            if (isMenCollectionSelected) {
                capsuleID = "/capsule/newin/men";
            } else if (isWomenCollectionSelected) {
                capsuleID = "/capsule/newin";
            } else if (isKidsCollectionSelected){
                capsuleID = "/capsule/newin/kids";
            } else {
                capsuleID = "/capsule/newin";
            }
            ((BaseActivity) getActivity()).currentCapsuleId = capsuleID;
        }

        // The three list paths match ignoring case and are then stored in their lower-case form,
        // so later comparisons line up. Any other value is treated as one capsule's id and loads
        // only that capsule.
        if(capsuleID.equalsIgnoreCase("/capsule/newin")) {
            capsuleID = "/capsule/newin";
            getAllCapsules("/capsule/newin");
        } else if(capsuleID.equalsIgnoreCase("/capsule/newin/men")) {
            capsuleID = "/capsule/newin/men";
            getAllCapsules("/capsule/newin/men");
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/kids")) {
            capsuleID = "/capsule/newin/kids";
            getAllCapsules("/capsule/newin/kids");
        } else {
            getParticularCapsule(capsuleID);
        }

        adapter.notifyDataSetChanged();

        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent(capsuleID);

        // Runs after capsuleID is resolved, because the selector highlights the tab that matches
        // it.
        updateMenWomenOptionsSelector();
        clearScrollFlags();
    }

    /**
     * Clears all five scroll-step flags so every step can be reported again.
     */
    private void clearScrollFlags() {
        for (int i = 0; i < mScrollEventStatus.length; i++) {
            mScrollEventStatus[i] = false;
        }
    }

    /**
     * Starts the shimmer placeholder before the request; the observer stops it when a result
     * arrives.
     */
    private void getAllCapsules(String capsuleID) {
        UiUtils.startShimmer(mShimmerFrameLayout);
        mCollectionsViewModel.getAllCapsules(capsuleID);
    }

    private void getParticularCapsule(String capsuleId){
        UiUtils.startShimmer(mShimmerFrameLayout);
        mCollectionsViewModel.getParticularCapsule(capsuleId);
    }

    /**
     * Fills the grid for a capsule. A cache hit copies the cached products into detailsList; a
     * null or empty cached list leaves the grid empty. On a miss the grid is refreshed as it is
     * and a load starts. Its result is cached by setCapsuleProducts, which calls this method again
     * and then gets a hit.
     */
    private void getCapsuleProducts(String capsuleId){
        if(TextUtils.isEmpty(capsuleId)){
            return;
        }
        if(mCollectionsViewModel.getCapsuleProducts().containsKey(capsuleId)){
            detailsList.clear();
            List<Product> data = mCollectionsViewModel.getCapsuleProducts().get(capsuleId);
            if (data != null && data.size() > 0){
                detailsList.addAll(data);
            }
           adapter.notifyDataSetChanged();
            return;
        }
        adapter.notifyDataSetChanged();
        loadCapsuleProduct(capsuleId);
    }


    /**
     * Saves the current capsule's id under the same "capsule_id" key that newInstance uses.
     * Requires currentCapsuleIndex to be within capsules.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != capsules && capsules.size() > 0) {
            outState.putString("capsule_id", capsules.get(currentCapsuleIndex).getId());
        }
    }

    /**
     * Sets up the toolbar and tab bar unless the activity is finishing, reads the tab choice from
     * preferences, binds the views, and builds the grid with its header, scroll listeners and
     * pager adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(null != getActivity() && !getActivity().isFinishing()) {
            ((BaseActivity) getActivity()).setToolbarState(this);
            ((BaseActivity) mActivity).showToolbarlayout();
            ((BaseActivity) mActivity).showTabLayout();
            ((BaseActivity) getActivity()).showUpButton(false, 2, R.drawable.ic_menu_black_24px, getProductListDetail());
        }
        isMenCollectionSelected = getAppPreferences().isMenTabSelected();
        isWomenCollectionSelected = getAppPreferences().isWomanTabSelected();
        isKidsCollectionSelected = getAppPreferences().isKidsTabSelected();

        menwomenoptionscontainer = view.findViewById(R.id.menwomenoptionscontainer);
        RelativeLayout mencollectionsoptioncontainer = view.findViewById(R.id.mencollectionsoptioncontainer);
        RelativeLayout womencollectionsoptioncontainer = view.findViewById(R.id.womencollectionsoptioncontainer);
        kidscollectionsoptioncontainer = view.findViewById(R.id.kidscollectionsoptioncontainer);
        mencollectionoptionindicator = view.findViewById(R.id.mencollectionoptionindicator);
        womencollectionoptionindicator = view.findViewById(R.id.womencollectionoptionindicator);
        kidscollectionoptionindicator = view.findViewById(R.id.kidscollectionoptionindicator);
        mencollectionslabelView = view.findViewById(R.id.tv_mencollectionslabel);
        womencollectionslabelView = view.findViewById(R.id.tv_womencollectionslabel);
        kidscollectionslabelView = view.findViewById(R.id.tv_kidscollectionslabel);
        mShimmerFrameLayout = view.findViewById(R.id.collection_shimmer_view);

        // Each option container gets its own listener instance; the listener tells the tabs apart
        // by the clicked view's id.
        mencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());
        womencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());
        kidscollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());

        // The header is inflated with no parent and handed to the grid adapter. The pager and the
        // two header arrows live in it, while the title and the main-screen arrows belong to the
        // fragment layout.
        View listHeader = LayoutInflater.from(view.getContext()).inflate(R.layout.new_in_grid_header, null);
        pager = listHeader.findViewById(R.id.capsule_pager);
        capsuleTitle = view.findViewById(R.id.capsule_name);
        prevCapsule = listHeader.findViewById(R.id.goto_previous_item);
        prevCapsule.setOnClickListener(this);
        nextCapsule = listHeader.findViewById(R.id.goto_next_item);
        nextCapsule.setOnClickListener(this);
        prevCapsuleMainScreen = view.findViewById(R.id.goto_previous_item_main_screen);
        prevCapsuleMainScreen.setOnClickListener(this);
        nextCapsuleMainScreen = view.findViewById(R.id.goto_next_item_main_screen);
        nextCapsuleMainScreen.setOnClickListener(this);
        collection_container_component_gridC = view.findViewById(R.id.collection_container_component_gridC);
        progressView = view.findViewById(R.id.capsule_progress_bar);
        adapter = new CapsuleProductListAdapter(this,detailsList,true,true,false);
        adapter.setHeaderView(listHeader);
        collection_container_component_gridC.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        collection_container_component_gridC.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(mActivity,2);
        collection_container_component_gridC.setLayoutManager(layoutManager);
        // Items whose view type is Integer.MIN_VALUE or one above it take both columns; every
        // other item takes one of the two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) ==  Integer.MIN_VALUE || adapter.getItemViewType(position) ==  -2147483647 ? 2 : 1;
            }
        });

        // Scrolling that hides or shows the toolbar also hides or shows the tab bar and the
        // men/women/kids strip.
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

        collection_container_component_gridC.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The height is estimated only after a reset. Heights of the attached children are
                // summed until the first index with no child, then the average is multiplied by
                // the row count. For example, three 300px children and 21 items give 300 ×
                // ceil(10.5) = 3300px.
                if (mCapsuleListContentHeight == -1) {
                    int totalChildHeight = 0;
                    int childCount = 0;
                    // The loop runs over adapter positions, but getChildAt indexes only the
                    // currently attached children, so it ends at the first index past them.
                    for (int i = 0; i < collection_container_component_gridC.getAdapter().getItemCount(); i++) {
                        if (null != collection_container_component_gridC.getChildAt(i)) {
                            totalChildHeight += collection_container_component_gridC.getChildAt(i).getHeight();
                            childCount++;
                        } else {
                            mCapsuleListContentHeight = totalChildHeight / childCount;
                            double columnCount = Math.ceil(collection_container_component_gridC.getAdapter().getItemCount() / 2.0);
                            mCapsuleListContentHeight = (int) (mCapsuleListContentHeight * columnCount);
                            break;
                        }
                    }
                }

                // With no usable estimate, nothing is reported for this scroll callback.
                if (mCapsuleListContentHeight <= 0) {
                    return;
                }

                yOffset += dy;
                // Example: yOffset 1650 with a height of 3300 gives 50, which falls in the 40%
                // step.
                int offsetPercent = (int) ((((float) yOffset / mCapsuleListContentHeight) * 100));

                // Send Event
                sendScrollEvent(offsetPercent);
            }
        });
        // If the pager already has a CapsulePagerAdapter, it is reused with the current list;
        // otherwise a new one is built with the activity's fragment manager. Any failure here,
        // including in the two calls after it, is only logged.
        try {
            if (null != pager.getAdapter() && pager.getAdapter() instanceof CapsulePagerAdapter) {
                capsulePagerAdapter = (CapsulePagerAdapter) pager.getAdapter();
                capsulePagerAdapter.setCapsules(capsules);
            } else {
                capsulePagerAdapter = new CapsulePagerAdapter(getActivity().getSupportFragmentManager(), pager, capsules);
                pager.setAdapter(capsulePagerAdapter);
            }

            updateOptionsMenu();
            enableDisableKidsCollections();
        } catch (Exception e) {
            AppLogger.logException(e);
        }

    }

    /**
     * Sends the highest step that offsetPercent has reached, once per flag. 90 or more is reported
     * as "100%". A jump from 10 to 95 sends only "100%", and the lower steps are never sent for
     * that pass.
     */
    private void sendScrollEvent(int offsetPercent) {
        if (offsetPercent >= 90) {
            if (!mScrollEventStatus[4]) {
                StringHelper.pushEvent("Scroll Percent", "100%", "Capsule Screen");
                mScrollEventStatus[4] = true;
            }
        } else if (offsetPercent >= 80) {
            if (!mScrollEventStatus[3]) {
                StringHelper.pushEvent("Scroll Percent", "80%", "Capsule Screen");
                mScrollEventStatus[3] = true;
            }
        } else if (offsetPercent >= 60) {
            if (!mScrollEventStatus[2]) {
                StringHelper.pushEvent("Scroll Percent", "60%", "Capsule Screen");
                mScrollEventStatus[2] = true;
            }
        } else if (offsetPercent >= 40) {
            if (!mScrollEventStatus[1]) {
                StringHelper.pushEvent("Scroll Percent", "40%", "Capsule Screen");
                mScrollEventStatus[1] = true;
            }
        } else if (offsetPercent >= 20) {
            if (!mScrollEventStatus[0]) {
                mScrollEventStatus[0] = true;
                StringHelper.pushEvent("Scroll Percent", "20%", "Capsule Screen");
            }
        }
    }

    /**
     * Shows the kids tab only when the "enableKidsCollection" config switch is on.
     */
    private void enableDisableKidsCollections() {
        if (!StringHelper.isConfigEnabled("enableKidsCollection")){
            kidscollectionsoptioncontainer.setVisibility(View.GONE);
        }else{
            kidscollectionsoptioncontainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the activity reports a toolbar animation in progress. After the show
     * animation, the tab bar returns, and the strip comes back only for the three list paths; for
     * a single capsule it stays gone. The activity is checked again in the callbacks because they
     * run after the animation.
     */
    private void handleMenWomenSelectorNTabOptionsstrip(boolean val) {
        if (val) {
            if (getActivity() instanceof BaseActivity)
                if (((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                    ((BaseActivity) getActivity()).showToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                ((BaseActivity) getActivity()).showTabLayout();
                                if (capsuleID.equalsIgnoreCase("/capsule/newin/men") ||
                                        capsuleID.equalsIgnoreCase("/capsule/newin") ||
                                        capsuleID.equalsIgnoreCase("/capsule/newin/kids"))
                                    showMenWomenOptionsLayout();
                                else
                                    menwomenoptionscontainer.setVisibility(View.GONE);
                            }
                        }
                    });
                }
        } else {
            if (getActivity() instanceof BaseActivity)
                if (((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                    ((BaseActivity) getActivity()).hideToolbar(new ToolbarAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                ((BaseActivity) getActivity()).hideTabLayout();
                                // The strip is animated away only when one of the tabs is
                                // selected.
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
     * The strip is measured against the screen size so it has a real height even if layout has not
     * run yet.
     */
    private void hideMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(getActivity()),
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(getActivity()),
                View.MeasureSpec.AT_MOST));

        boolean collapsing = (menwomenoptionscontainer.getVisibility() == View.VISIBLE);

        // An already hidden strip, or a hide already running, makes this call do nothing.
        if (!collapsing || isMenWomenlayoutAnimationRunning) {
            return;
        }
        final int origHeight = menwomenoptionscontainer.getMeasuredHeight();

        isMenWomenlayoutAnimationRunning = true;

        // Slides the strip from its measured height to 0. At the same time it is moved down by
        // that same height, which showMenWomenOptionsLayout undoes by moving it back to 0.
        Animation animation = new SlideAnimation(menwomenoptionscontainer, origHeight, 0);

        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(hideAnimationDuration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);

                ViewPropertyAnimator objAnimator = menwomenoptionscontainer.animate().translationY(origHeight)
                        .setInterpolator(new AccelerateInterpolator(2));
                objAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The strip ends as GONE, and clearing the flag lets the next hide run.
                menwomenoptionscontainer.setVisibility(View.GONE);
                isMenWomenlayoutAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        menwomenoptionscontainer.setAnimation(animation);
        menwomenoptionscontainer.startAnimation(animation);
    }

    /**
     * Opposite of the hide: slides from 0 to the measured height and moves the strip back to
     * translation 0. It has no running-flag check, so it can start while a hide is still running.
     */
    private void showMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth(getActivity()),
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight(getActivity()),
                View.MeasureSpec.AT_MOST));

        final int origHeight = menwomenoptionscontainer.getMeasuredHeight();


        Animation animation = new SlideAnimation(menwomenoptionscontainer, 0, origHeight);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(hideAnimationDuration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);


                ViewPropertyAnimator animator = menwomenoptionscontainer.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2));
                animator.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        menwomenoptionscontainer.setAnimation(animation);
        menwomenoptionscontainer.startAnimation(animation);
    }


    /**
     * Makes both main-screen arrows visible and picks their icons from the position. Example with
     * 4 capsules: index 0 gives a disabled back arrow and a normal next arrow; index 3 gives a
     * normal back arrow and a blurred next arrow. An empty list keeps the normal next icon and
     * leaves the title as it was.
     */
    private void setArrowVisibility() {
        prevCapsuleMainScreen.setVisibility(View.VISIBLE);
        nextCapsuleMainScreen.setVisibility(View.VISIBLE);
        if (this.currentCapsuleIndex <= 0) {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow_disabled);
        } else {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow);
        }
        if ((capsules != null) && (capsules.size() > 0)) {
            if (this.currentCapsuleIndex >= (capsules.size() - 1)) {
                nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow_blurred);
            } else {
                nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow);
            }
        }else{
            nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow);
        }
        if (null != capsules && capsules.size() > 0) {
            capsuleTitle.setText(capsules.get(currentCapsuleIndex).getTitle());
        }
    }

    /**
     * Must run after setArrowVisibility, which always makes the main-screen arrows visible. For
     * the three non-success-list codes, this call is what hides them. A code outside the four
     * constants leaves the main arrows hidden and the header arrows unchanged.
     */
    private void setArrowVisibilityForCapsule(int index) {
        prevCapsuleMainScreen.setVisibility(View.GONE);
        nextCapsuleMainScreen.setVisibility(View.GONE);
        switch (index) {
            case ALL_CAPSULE_SUCCESS :
                prevCapsuleMainScreen.setVisibility(View.VISIBLE);
                nextCapsuleMainScreen.setVisibility(View.VISIBLE);
                prevCapsule.setVisibility(View.VISIBLE);
                nextCapsule.setVisibility(View.VISIBLE);
                break;
            case PARTICULAR_CAPSULE_SUCCESS: case ALL_CAPSULE_ERROR : case PARTICULAR_CAPSULE_ERROR:
                prevCapsuleMainScreen.setVisibility(View.GONE);
                nextCapsuleMainScreen.setVisibility(View.GONE);
                prevCapsule.setVisibility(View.GONE);
                nextCapsule.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Ignores a null result, a null capsule list, or a detached fragment. The pager keeps
     * currentCapsuleIndex, so if the new list is shorter than that index, the lookup throws and
     * the exception is only logged.
     */
    private void setAllCapsules(CapsuleList capsuleList) {
        if (capsuleList == null || getActivity() == null || capsuleList.getCapsules() == null) return;
           try {
                capsules = capsuleList.getCapsules();
                // The pager's adapter is read again and given the new list, because the field now
                // points to a different list object.
                capsulePagerAdapter = (CapsulePagerAdapter) pager.getAdapter();
                if (null != capsulePagerAdapter) {
                    capsulePagerAdapter.setCapsules(capsules);
                }
                pager.setCurrentItem(currentCapsuleIndex);
                if (null != capsules && capsules.size() > 0) {
                    getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
                }
                setArrowVisibility();
                setArrowVisibilityForCapsule(ALL_CAPSULE_SUCCESS);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
    }
    /**
     * Shows one capsule with both arrows hidden. The product lookup uses currentCapsuleIndex
     * against a one-item list, so it works when the index is 0; any other index throws and is
     * logged by the catch.
     */
    private void setParticularCapsule(Capsule capsule){
        if(getActivity() == null || capsule == null){
            return;
        }
        // The list is replaced by this single capsule, so each delivery shows it once.
        if(isMenCollectionSelected){
            adapter.notifyDataSetChanged();
        }
        // A new list is created rather than clearing the old one, and it is then passed to the
        // existing pager adapter or to a newly built one.
        capsules = new ArrayList<>();
        capsules.add(capsule);
        try{
            if (null != pager.getAdapter() && pager.getAdapter() instanceof CapsulePagerAdapter) {
                ((CapsulePagerAdapter) pager.getAdapter()).setCapsules(capsules);
            } else {
                CapsulePagerAdapter pagerAdapter = new CapsulePagerAdapter(getActivity().getSupportFragmentManager(), pager, capsules);
                pager.setAdapter(pagerAdapter);
            }
            if (null != capsules && capsules.size() > 0) {
                getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
            }
            setArrowVisibility();
            setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_SUCCESS);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Stores the capsule's products under its id in the ViewModel's cache. A repeated id replaces
     * the earlier entry, and a null product list is stored as it is.
     */
    private void cacheCapsuleDetails(Capsule capsule){
        if(capsule != null){
            List<Product> products = capsule.getProducts();
                mCollectionsViewModel.getCapsuleProducts().put(capsule.getId(),products);
        }
    }

    private void setCapsuleProducts(Capsule capsule){
        if(capsule != null){
            cacheCapsuleDetails(capsule);
           // The products are cached before the lookup, so getCapsuleProducts finds them and does
           // not start another load for the same id. Only the current capsule fills the grid.
           if (capsules != null && currentCapsuleIndex < capsules.size()
                   && TextUtils.equals(capsule.getId(), capsules.get(currentCapsuleIndex).getId())) {
               getCapsuleProducts(capsule.getId());
           }
        }
    }

    /**
     * This method charged with all the observables to observe
     */
    private void initObservables(){
        // All three observers follow the same steps: a valid callback dismisses the progress view
        // and stops the shimmer, then status 0 applies the data and status 1 hides the arrows.
        // Other statuses only stop the loading indicators.
        mCollectionsViewModel.getAllCapsulesObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CapsuleList>>() {
            @Override
            public void onChanged(DataCallback<CapsuleList> callback) {
                if(AppUtils.getInstance().isValidDataCallback(callback)){
                    progressView.dismiss();
                    UiUtils.stopShimmer(mShimmerFrameLayout);
                    if(callback.getStatus() == 0){
                        setAllCapsules(callback.getData());
                    }
                    else if(callback.getStatus() == 1){
                        setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
                    }
                }
            }
        });

        mCollectionsViewModel.getLoadCapsuleProductObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Capsule>>() {
            @Override
            public void onChanged(DataCallback<Capsule> callback) {
                if(AppUtils.getInstance().isValidDataCallback(callback)){
                    progressView.dismiss();
                    UiUtils.stopShimmer(mShimmerFrameLayout);
                    if(callback.getStatus() == 0){
                        setCapsuleProducts(callback.getData());
                    }
                    else if(callback.getStatus() == 1){
                        // A failed product load uses the all-capsules error code, which also hides
                        // every arrow.
                        setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
                    }
                }

            }
        });

        mCollectionsViewModel.getParticularCapsuleObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<Capsule>>() {
            @Override
            public void onChanged(DataCallback<Capsule> callback) {
                if(AppUtils.getInstance().isValidDataCallback(callback)){
                    progressView.dismiss();
                    UiUtils.stopShimmer(mShimmerFrameLayout);
                    if(callback.getStatus() == 0){
                        setParticularCapsule(callback.getData());
                    }
                    else if(callback.getStatus() == 1){
                        setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_ERROR);
                    }
                }

            }
        });
    }

    /**
     * Starts the shimmer, then asks the ViewModel for one capsule's products; the result arrives
     * through the load observer.
     */
    private void loadCapsuleProduct(String capsuleId){
       UiUtils.startShimmer(mShimmerFrameLayout);
       mCollectionsViewModel.loadCapsuleProduct(capsuleId);
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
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
     * Brings the tab flags, indicators, label colours and saved preferences into line with
     * capsuleID. "/capsule/newin" selects the women tab. Any id other than the three list paths
     * hides the whole strip and leaves the flags unchanged.
     */
    private void updateMenWomenOptionsSelector(){
        menwomenoptionscontainer.setVisibility(View.VISIBLE);
        if(capsuleID.equalsIgnoreCase("/capsule/newin")) {
            isMenCollectionSelected = false;
            isWomenCollectionSelected = true;
            isKidsCollectionSelected = false;

            mencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionoptionindicator.setVisibility(View.VISIBLE);
            kidscollectionoptionindicator.setVisibility(View.INVISIBLE);

            womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
            mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));

            getAppPreferences().setMenTabSelected(isMenCollectionSelected);
            getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
            getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);

        } else if(capsuleID.equalsIgnoreCase("/capsule/newin/men")) {
            isMenCollectionSelected = true;
            isWomenCollectionSelected = false;
            isKidsCollectionSelected = false;

            mencollectionoptionindicator.setVisibility(View.VISIBLE);
            womencollectionoptionindicator.setVisibility(View.INVISIBLE);
            kidscollectionoptionindicator.setVisibility(View.INVISIBLE);

            womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));
            kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));

            getAppPreferences().setMenTabSelected(isMenCollectionSelected);
            getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
            getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);

        }else if (capsuleID.equalsIgnoreCase("/capsule/newin/kids")){
            isMenCollectionSelected = false;
            isWomenCollectionSelected = false;
            isKidsCollectionSelected = true;

            mencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionoptionindicator.setVisibility(View.INVISIBLE);
            kidscollectionoptionindicator.setVisibility(View.VISIBLE);

            womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
            kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));

            getAppPreferences().setMenTabSelected(isMenCollectionSelected);
            getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
            getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);
        }
        else{
            menwomenoptionscontainer.setVisibility(View.GONE);
        }
    }

    /**
     * The tab is highlighted at once, even when it is already selected. Only a change of tab
     * updates the flags, preferences and the activity's currentCapsuleId, and starts a new
     * fragment for that path.
     */
    public class MenWomenOptionsOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            ((BaseActivity) getActivity()).isFromMenu = false;
            // The three cases differ only in the path, the label colours and the analytics label.
            switch (view.getId()) {
                case R.id.mencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.VISIBLE);
                    womencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));

                    if(!isMenCollectionSelected){
                        isMenCollectionSelected = true;
                        isWomenCollectionSelected = false;
                        isKidsCollectionSelected = false;
                        getAppPreferences().setMenTabSelected(isMenCollectionSelected);
                        getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
                        getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);

                        ((BaseActivity) getActivity()).currentCapsuleId = "/capsule/newin/men";

                        CapsuleMainFragment capsuleMainFragment = CapsuleMainFragment
                                .newInstance("/capsule/newin/men");

                        // The transaction is built on the child fragment manager of the home
                        // activity's parent fragment. It receives this fragment, then the new one
                        // with the container R.id.home_content and the tag "capsule_list". Nothing
                        // happens when the activity is not the home activity or it has no parent
                        // fragment.
                        if (getActivity() instanceof AjioHomeActivity) {
                            if (((AjioHomeActivity) getActivity()).getParentFragment() != null) {
                                FragmentTransaction fragmentTransaction =
                                        ((AjioHomeActivity) getActivity()).getParentFragment().getChildFragmentManager().b();
                                fragmentTransaction.l(CapsuleMainFragment.this);
                                fragmentTransaction.m(R.id.home_content, capsuleMainFragment, "capsule_list");
                                fragmentTransaction.f();
                            }
                        }
                        // The tag, keyed by the view's own id, marks that the header event was
                        // sent, so each view sends it at most once. A new fragment has new views
                        // and sends it again.
                        if (view.getTag(view.getId()) == null) {
                            view.setTag(view.getId(), true);
                            StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(),
                                    "collections-header", "MEN");
                        }
                    }
                    break;
                // Same steps as the men case, for the "/capsule/newin" path.
                case R.id.womencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionoptionindicator.setVisibility(View.VISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));

                    if(!isWomenCollectionSelected){
                        isWomenCollectionSelected = true;
                        isMenCollectionSelected = false;
                        isKidsCollectionSelected = false;
                        getAppPreferences().setMenTabSelected(isMenCollectionSelected);
                        getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
                        getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);
                        ((BaseActivity) getActivity()).currentCapsuleId = "/capsule/newin";

                        CapsuleMainFragment capsuleMainFragment = CapsuleMainFragment
                                .newInstance("/capsule/newin");

                        if (getActivity() instanceof AjioHomeActivity) {
                            if (((AjioHomeActivity) getActivity()).getParentFragment() != null) {
                                FragmentTransaction fragmentTransaction =
                                        ((AjioHomeActivity) getActivity()).getParentFragment().getChildFragmentManager().b();
                                fragmentTransaction.l(CapsuleMainFragment.this);
                                fragmentTransaction.m(R.id.home_content, capsuleMainFragment, "capsule_list");
                                fragmentTransaction.f();
                            }
                        }
                        if (view.getTag(view.getId()) == null) {
                            view.setTag(view.getId(), true);
                            StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(),
                                    "collections-header", "WOMEN");
                        }
                    }
                    break;
                // Same steps again, for the "/capsule/newin/kids" path.
                case R.id.kidscollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    kidscollectionoptionindicator.setVisibility(View.VISIBLE);
                    mencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    womencollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.cart_unhighlighted_color));
                    kidscollectionslabelView.setTextColor(ColorCompat.getColor(mActivity.getApplicationContext(), R.color.blue));

                    if(!isKidsCollectionSelected){
                        isWomenCollectionSelected = false;
                        isMenCollectionSelected = false;
                        isKidsCollectionSelected = true;
                        getAppPreferences().setMenTabSelected(isMenCollectionSelected);
                        getAppPreferences().setWomanTabSelected(isWomenCollectionSelected);
                        getAppPreferences().setKidsTabSelected(isKidsCollectionSelected);
                        ((BaseActivity) getActivity()).currentCapsuleId = "/capsule/newin/kids";

                        CapsuleMainFragment capsuleMainFragment = CapsuleMainFragment
                                .newInstance("/capsule/newin/kids");

                        if (getActivity() instanceof AjioHomeActivity) {
                            if (((AjioHomeActivity) getActivity()).getParentFragment() != null) {
                                FragmentTransaction fragmentTransaction =
                                        ((AjioHomeActivity) getActivity()).getParentFragment().getChildFragmentManager().b();
                                fragmentTransaction.l(CapsuleMainFragment.this);
                                fragmentTransaction.m(R.id.home_content, capsuleMainFragment, "capsule_list");
                                fragmentTransaction.f();
                            }
                        }
                        if (view.getTag(view.getId()) == null) {
                            view.setTag(view.getId(), true);
                            StringHelper.pushGtmEvent(AnalyticsManager.getInstance().getGtmEvents(),
                                    "collections-header", "KIDS");
                        }
                    }
                    break;
            }

        }

    }
}
