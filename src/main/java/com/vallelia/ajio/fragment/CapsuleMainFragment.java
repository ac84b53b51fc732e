/*
 * Shows a two-column product grid for "capsules" (product collections), with a header pager that
 * pages through one capsule at a time and arrow buttons to step between them. onResume picks the
 * capsule id (from arguments or the stored men/women choice) and either fetches the whole capsule
 * list or a single capsule; each result replaces the pager's adapter and then loads the products
 * of the capsule at currentCapsuleIndex. Products are cached per capsule id, so moving back to a
 * capsule already seen redraws it without a request. A scroll listener hides and shows the
 * activity toolbar, tab strip and men/women selector, and choosing the other option swaps in a new
 * instance of this fragment.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.anim.SlideAnimation;
import com.drarorel.uilib.utils.MeasurementHelper;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioDividerGridItemDecoration;
import com.drarorel.uilib.widgets.AjioNonSwipablePager;
import com.drarorel.uilib.widgets.AjioProgressView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener;
import com.drarorel.uilib.widgets.onscrolllistener.HidingScrollListener;
import com.bumptech.glide.Glide;
import com.calvitro.mobile.lib.http.response.Response;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.adapter.LoadMoreProductListAdapter;
import com.vallelia.ajio.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.services.data.Capsule.Capsule;
import com.vallelia.ajio.services.data.Capsule.CapsuleList;
import com.vallelia.ajio.services.data.DataError;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.query.CapsuleQuery;
import com.vallelia.ajio.services.response.ResponseReceiver;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class launches view pager of capsules
 */

public class CapsuleMainFragment extends BaseFragment implements View.OnClickListener, FragmentTitlesInterface, LoadMoreProductListAdapter.OnProductClickListener, OnBackClickListener {

    /**
     * Class-name tag, available to callers that add or look up this fragment by tag.
     */
    public static final String TAG = CapsuleMainFragment.class.getName();

    /**
     * Host activity captured in onAttach; the grid adapter and the product-page call use it, and
     * later code casts it to BaseActivity.
     */
    private Activity mActivity;
    private AjioTextView capsuleTitle;
    private RecyclerView collection_container_component_gridC;
    private ImageView nextCapsule, prevCapsule, nextCapsuleMainScreen, prevCapsuleMainScreen;
    public static final String CAPSULE_ID = "capsule_id";
    /**
     * The five int codes below are only inputs to setArrowVisibilityForCapsule, which decides from
     * them which arrows are shown.
     */
    public static final int ALL_CAPSULE_SUCCESS = 0;
    public static final int CAPSULE_PRODUCT_SUCCESS = 1;
    public static final int PARTICULAR_CAPSULE_SUCCESS = 3;
    public static final int PARTICULAR_CAPSULE_ERROR = 5;
    public static final int ALL_CAPSULE_ERROR = 4;
    public static final String TOOLBAR_TITLE = "Collections";
    public static final String AJIO_TITLE = "New In";
    public static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;

    /**
     * Product cache keyed by capsule id. A key stays present even when its value is null, so
     * getCapsuleProducts treats that capsule as loaded and never asks for it again.
     */
    Map<String, List<Product>> capsuleProducts = new HashMap<>();
    private CaspuleProductListGridCAdapter adapter;
    private View view;
    private AjioProgressView progressView;
    private AjioNonSwipablePager pager = null;
    /**
     * Index into capsules of the capsule on display. The pager position, arrow images, title and
     * product list all read it, so each navigation step updates it together with the pager.
     */
    private int currentCapsuleIndex = 0;
    private List<Capsule> capsules = new ArrayList<Capsule>();
    /**
     * Capsule id or page path this screen shows. It is filled from the arguments in onAttach and
     * again in onResume, where it is normalised and used to choose the request.
     */
    private String capsuleID = "";
    private BackButtonHandlerInterface backButtonHandler = null;
    private RelativeLayout buttonLayoutMainScreen;

    /**
     * Backing list for the product grid, handed to the grid adapter when the view is built. It is
     * refilled only through getCapsuleProducts and cleared before a page change.
     */
    private List<Product> detailsList = new ArrayList<>();
    LinearLayout menwomenoptionscontainer;
    RelativeLayout mencollectionsoptioncontainer, womencollectionsoptioncontainer;
    /**
     * Which option of the men/women selector is active. Read from shared preferences when the view
     * is first built, and written back whenever the choice changes.
     */
    boolean isMenCollectionSelected, isWomenCollectionSelected;
    View mencollectionoptionindicator, womencollectionoptionindicator;
    TextView mencollectionslabelView, womencollectionslabelView;
    /**
     * Set while the selector's hide animation runs, so repeated scroll callbacks do not start a
     * second hide on top of it.
     */
    boolean isMenWomenlayoutAnimationRunning = false;
    /**
     * Length in milliseconds of both the selector's show and hide slide animations.
     */
    int hideAnimationDuration = 200;

    /**
     * Stores the capsule's product list under its id. A null capsule is ignored, but a capsule
     * whose product list is null is still cached, as an empty entry.
     */
    private void cacheCapsuleDetails(Capsule capsuleDetails) {
        if (capsuleDetails != null) {
            List<Product> products = capsuleDetails.getProducts();
            capsuleProducts.put(capsuleDetails.getId(), products);
        }
    }

    /**
     * Requests the list of capsules for the given page id. On success setAllCapsules rebuilds the
     * pager; on failure every arrow is hidden.
     */
    private void getAllCapsules(String capsuleId) {
        CapsuleQuery capsuleQuery = new CapsuleQuery();
        capsuleQuery.setPageId(capsuleId);
        // The progress view is dismissed in both callbacks, so each request ends with it hidden
        // whether it succeeds or fails.
        progressView.show();
        AJIOApplication.getContentServiceHelper().getAllCapsuleLists(new ResponseReceiver<CapsuleList>() {
            @Override
            public void onError(Response<DataError> response) {
                progressView.disimis();
                setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
            }

            @Override
            public void onResponse(Response<CapsuleList> response) {
                progressView.disimis();
                setAllCapsules(response.getData());
            }

        }, capsuleQuery, "AllCapsules", true, null);
    }

    // Shows cached products for the capsule, or loads them if not cached yet
    private void getCapsuleProducts(String capsuleId) {
        // containsKey rather than a null check, so a capsule cached with a null product list just
        // shows an empty grid instead of being fetched again.
        if (capsuleProducts.containsKey(capsuleId)) {
            detailsList.clear();
            List<Product> products = capsuleProducts.get(capsuleId);
            if (products != null && products.size() > 0) {
                detailsList.addAll(products);
            }
            // Notifying on the cached path too makes the grid redraw even when the new list is
            // empty, because navigation clears detailsList first.
            adapter.notifyDataSetChanged();
        } else {
            // Cache miss: the fetch's success path caches the result and calls back into this
            // method, which then takes the cached branch.
            loadCapsuleProduct(capsuleId);
        }
    }

    /**
     * Fetches one capsule by id, for ids that are not one of the two "newin" paths. On success the
     * pager holds just that capsule, and both error and success hide all arrows.
     */
    private void getParticularCapsule(String capsuleId) {
        CapsuleQuery capsuleQuery = new CapsuleQuery();
        capsuleQuery.setPageId(capsuleId);
        progressView.show();
        AJIOApplication.getContentServiceHelper().getParticularCapsule(new ResponseReceiver<Capsule>() {
            @Override
            public void onError(Response<DataError> response) {
                progressView.disimis();
                setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_ERROR);
            }

            @Override
            public void onResponse(Response<Capsule> response) {
                progressView.disimis();
                setParticularCapsule(response.getData());
            }

        }, capsuleQuery, "CapsuleProducts", true, null);
    }

    //Setting data to capsule product grid
    private void loadCapsuleProduct(String capsuleId) {
        // Fetches the products of one capsule. Its result goes through setCapsuleProducts, which
        // always caches it but displays it only if that capsule is still current.
        CapsuleQuery capsuleQuery = new CapsuleQuery();
        capsuleQuery.setPageId(capsuleId);
        progressView.show();
        AJIOApplication.getContentServiceHelper().loadCapsuleProducts(new ResponseReceiver<Capsule>() {
            @Override
            public void onError(Response<DataError> response) {
                progressView.disimis();
                // A failed product load uses the list-error code, so it also hides all four
                // arrows.
                setArrowVisibilityForCapsule(ALL_CAPSULE_ERROR);
            }

            @Override
            public void onResponse(Response<Capsule> response) {
                progressView.disimis();
                setCapsuleProducts(response.getData());
            }

        }, capsuleQuery, "CapsuleProducts", true, null);
    }

    /**
     * Puts the capsule id in the arguments, where both onAttach and onResume read it back, so it
     * survives the fragment being recreated from arguments.
     */
    public static CapsuleMainFragment newInstance(String capsuleId) {
        CapsuleMainFragment fragment = new CapsuleMainFragment();
        Bundle args = new Bundle();
        args.putString(CAPSULE_ID, capsuleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the capsule list with the server's list and rebuilds the pager. A null CapsuleList
     * changes nothing, while a null inner list leaves an empty pager, since getCount returns 0 for
     * null.
     */
    private void setAllCapsules(CapsuleList capsuleList) {
        if (capsuleList != null) {
            capsules = capsuleList.getCapsules();
            // A fresh adapter is built on each response so that the pager re-reads count and items
            // from the new capsules list.
            CapsuleAdapter adapter = new CapsuleAdapter(getChildFragmentManager(), pager);
            pager.setAdapter(adapter);
            // Restores the pager to the remembered index. It is 0 on a fresh fragment, so the
            // first capsule is shown.
            pager.setCurrentItem(currentCapsuleIndex);
            if (capsules != null && capsules.size() > 0) {
                getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
            }
            // Order matters here: setArrowVisibility sets arrow images and title, then
            // setArrowVisibilityForCapsule gives the final visibility, which shows all four arrows
            // for a list.
            setArrowVisibility();
            setArrowVisibilityForCapsule(ALL_CAPSULE_SUCCESS);
        }
    }

    /**
     * Result handler for loadCapsuleProduct. The product list is cached, then shown only when the
     * capsule id still equals that of the capsule at currentCapsuleIndex. For example, if the user
     * moves from capsule A to B before A's products arrive, A is cached but B's grid is left
     * alone.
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
     * Turns a single fetched capsule into a one-page pager. A null result returns at once and
     * leaves the old list and pager untouched.
     */
    private void setParticularCapsule(Capsule capsule) {
        if (capsule == null) {
            return;
        }
        if(isMenCollectionSelected)
        {
            capsules = new ArrayList<Capsule>();
            adapter.notifyDataSetChanged();
        }
        // The list always holds exactly one capsule here, so getCount reports one page.
        capsules = new ArrayList<Capsule>();
        capsules.add(capsule);
        CapsuleAdapter adapter = new CapsuleAdapter(getChildFragmentManager(), pager);
        pager.setAdapter(adapter);
        if (capsules != null && capsules.size() > 0) {
            getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
        }
        // setArrowVisibility shows the main-screen arrows, then the particular-success code hides
        // all four, because a single capsule has nothing to page to.
        setArrowVisibility();
        setArrowVisibilityForCapsule(PARTICULAR_CAPSULE_SUCCESS);
    }

    /**
     * Grid item click: opens the product page for the clicked code through the host activity.
     */
    @Override
    public void onItemClicked(String productCode) {
        ((BaseActivity) mActivity).openProductPage(productCode);
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    /**
     * Registered with the activity in onAttach. While this screen is visible, back switches the
     * home activity to tab 0 and reports the event as handled; otherwise it returns false so other
     * handlers can act.
     */
    @Override
    public boolean onBackClick() {
        if (isVisible()) {
            ((HomeActivity)getActivity()).setSelectedTab(0);
            return true;
        }
        return false;
    }

    /**
     * Pager adapter over the outer capsules list, with one CapsuleFragment per capsule. It reads
     * the field on each call, so a new instance is set on the pager whenever that list is
     * replaced.
     */
    class CapsuleAdapter extends FragmentPagerAdapter {


        public CapsuleAdapter(FragmentManager fm, AjioNonSwipablePager pager) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment gets the outer pager field so it can work with the pager it sits
            // in.
            CapsuleFragment fragment = CapsuleFragment.newInstance(capsules.get(position));
            fragment.setPager(pager);
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            String id = capsules.get(position).getId();
            // FragmentPagerAdapter uses the item id to tag and reuse page fragments, so tying it
            // to the capsule id keeps the same capsule on the same fragment. Position is the
            // fallback when the id is null.
            return id == null ? position : id.hashCode();
        }

        @Override
        public int getCount() {
            return capsules == null ? 0 : capsules.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the capsule name is shown in capsuleTitle by
            // setArrowVisibility instead.
            return "";
        }
    }

    /**
     * Captures the activity and the capsule id, and registers for back presses. The host must
     * implement BackButtonHandlerInterface, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        if (getArguments() != null) {
            capsuleID = getArguments().getString(CAPSULE_ID);
        }
        backButtonHandler = (BackButtonHandlerInterface) mActivity;
        backButtonHandler.addBackClickListener(CapsuleMainFragment.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen adds no options-menu items.
        setHasOptionsMenu(false);
    }

    /**
     * The inflated view is kept in a field, so a second onCreateView for this instance returns the
     * same view with its listeners and adapters. Only updateOptionsMenu runs every time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.capsule_main_fragment_layout, container, false);

            // The selection flags are loaded here, before onResume, which relies on
            // isMenCollectionSelected when no capsule id was given.
            isMenCollectionSelected = AJIOApplication.getSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected");
            isWomenCollectionSelected = AJIOApplication.getSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected");

            //Initializing all men-women collections related view
            menwomenoptionscontainer = view.findViewById(R.id.menwomenoptionscontainer);
            mencollectionsoptioncontainer = view.findViewById(R.id.mencollectionsoptioncontainer);
            womencollectionsoptioncontainer = view.findViewById(R.id.womencollectionsoptioncontainer);
            mencollectionoptionindicator = view.findViewById(R.id.mencollectionoptionindicator);
            womencollectionoptionindicator = view.findViewById(R.id.womencollectionoptionindicator);
            mencollectionslabelView = view.findViewById(R.id.tv_mencollectionslabel);
            womencollectionslabelView = view.findViewById(R.id.tv_womencollectionslabel);
            // Both option containers share one listener class, which tells them apart by view id.
            mencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());
            womencollectionsoptioncontainer.setOnClickListener(new MenWomenOptionsOnClickListener());


            // The pager and its own prev/next arrows live in a header layout given to the grid
            // adapter, so they scroll with the products. The title and the main-screen arrows live
            // in the fragment's own layout.
            View header = inflater.inflate(R.layout.new_in_grid_header, container, false);
            pager = (AjioNonSwipablePager) header.findViewById(R.id.capsule_pager);
            capsuleTitle = view.findViewById(R.id.capsule_name);
            prevCapsule = (ImageView) header.findViewById(R.id.goto_previous_item);
            prevCapsule.setOnClickListener(this);
            nextCapsule = (ImageView) header .findViewById(R.id.goto_next_item);
            nextCapsule.setOnClickListener(this);

            buttonLayoutMainScreen = view.findViewById(R.id.button_layout_main_screen);
            prevCapsuleMainScreen = view.findViewById(R.id.goto_previous_item_main_screen);
            prevCapsuleMainScreen.setOnClickListener(this);
            nextCapsuleMainScreen = view.findViewById(R.id.goto_next_item_main_screen);
            nextCapsuleMainScreen.setOnClickListener(this);
            collection_container_component_gridC = view.findViewById(R.id.collection_container_component_gridC);
            progressView = view.findViewById(R.id.capsule_progress_bar);
            // The adapter gets detailsList, the list that getCapsuleProducts refills, as its data.
            adapter = new CaspuleProductListGridCAdapter(mActivity, this, R.layout.capsule_product_list_layout_row_gridview, detailsList);
            adapter.setHeaderView(header);
            collection_container_component_gridC.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
            collection_container_component_gridC.setAdapter(adapter);
            // The grid has two columns; the span lookup below must match this count.
            GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
            collection_container_component_gridC.setLayoutManager(manager);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows span the full width
                    switch (adapter.getItemViewType(position)) {
                        case -2147483648:
                        case -2147483647:
                            return 2;
                    }
                    return 1;
                }
            });
            // Scroll direction drives the chrome: scrolling one way hides toolbar, tabs and
            // selector, the other way brings them back.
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
        }
        // Runs even when the view is reused, so the activity's toolbar reflects this fragment each
        // time it is shown.
        updateOptionsMenu();
        return view;
    }

    /**
     * Shows or hides the activity toolbar, then after its animation the tab layout, then the
     * men/women selector. Nothing happens while a toolbar animation is already running, or when
     * the host is not a BaseActivity.
     */
    public void handleMenWomenSelectorNTabOptionsstrip(final boolean show)
    {
        if(show) {
            if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                ((BaseActivity) getActivity()).showToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        // The callback runs once the animation ends, by which time the activity
                        // may be gone, so it checks before touching the UI.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).showTabLayout();
                            // The selector is shown again only on the two "newin" paths; for any
                            // other capsule it stays GONE.
                            if(capsuleID.equalsIgnoreCase("/capsule/newin/men") || capsuleID.equalsIgnoreCase("/capsule/newin")) {
                                showMenWomenOptionsLayout();
                            }else{
                                menwomenoptionscontainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }else {
            if (getActivity() instanceof BaseActivity && !((BaseActivity) getActivity()).isToolbarAnimationRunning()) {
                ((BaseActivity) getActivity()).hideToolbar(new ToolbarAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ((BaseActivity) getActivity()).hideTabLayout();
                            // The selector is hidden only when one of the options is active.
                            if(isMenCollectionSelected || isWomenCollectionSelected) {
                                hideMenWomenOptionsLayout();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Looks up the platform's status bar height resource; getIdentifier returns 0 when it is
     * missing, and then the result stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId =  getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(capsules!=null && capsules.size()>0) {
            // Saves the id of the capsule on display, not the original argument, under the same
            // key the arguments use.
            outState.putString(CAPSULE_ID, capsules.get(currentCapsuleIndex).getId());
        }
    }

    /**
     * Clears Glide's in-memory image cache and bitmap pool when the view is torn down. The view
     * itself stays in the field for reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Glide.get(getActivity()).clearMemory();
        Glide.get(getActivity()).getBitmapPool().clearMemory();
        System.gc();
    }

    /**
     * Makes the selector match capsuleID. For the women path the right indicator and blue label
     * are set and the flags are saved; the men path is the mirror image. For any other id the
     * selector is removed from the layout.
     */
    private void updateMenWomenOptionsSelector() {
        menwomenoptionscontainer.setVisibility(View.VISIBLE);
        if(capsuleID.equalsIgnoreCase("/capsule/newin"))
        {
            isMenCollectionSelected = false;
            isWomenCollectionSelected = true;
            mencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionoptionindicator.setVisibility(View.VISIBLE);
            womencollectionslabelView.setTextColor(getResources().getColor(R.color.blue));
            mencollectionslabelView.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
            // Saved so the next instance reads the same choice in onCreateView.
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
        }else if(capsuleID.equalsIgnoreCase("/capsule/newin/men"))
        {
            isMenCollectionSelected = true;
            isWomenCollectionSelected = false;
            mencollectionoptionindicator.setVisibility(View.VISIBLE);
            womencollectionoptionindicator.setVisibility(View.INVISIBLE);
            womencollectionslabelView.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
            mencollectionslabelView.setTextColor(getResources().getColor(R.color.blue));
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
            AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
        }else
        {
            menwomenoptionscontainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles taps on the men/women options. Indicator and label colours update on every tap, but
     * new data loads only when the tap changes the selection.
     */
    class MenWomenOptionsOnClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            ((HomeActivity)getActivity()).isFromMenu = false;
            switch (v.getId())
            {
                case R.id.mencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.VISIBLE);
                    womencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionslabelView.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
                    mencollectionslabelView.setTextColor(getResources().getColor(R.color.blue));
                    // Tapping the option already selected only repaints it and reloads nothing.
                    if(!isMenCollectionSelected)
                    {
                        isMenCollectionSelected = true;
                        isWomenCollectionSelected = false;
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
                        // The home activity's current capsule id is updated as well, to the path
                        // the new fragment will load.
                        String capsuleId = "/capsule/newin/men";
                        ((HomeActivity)getActivity()).currentCapsuleId = capsuleId;

                        CapsuleMainFragment capsuleMainFragment = CapsuleMainFragment.newInstance(capsuleId);
                        // This fragment is swapped for a fresh instance built with the new path,
                        // rather than reloading in place, so the new one starts with empty caches
                        // and a pager at index 0.
                        getFragmentManager().beginTransaction()
                                .remove(CapsuleMainFragment.this)
                                .replace(R.id.content, capsuleMainFragment, "capsule_list")
                                .commit();
                    }
                    break;
                case R.id.womencollectionsoptioncontainer:
                    mencollectionoptionindicator.setVisibility(View.INVISIBLE);
                    womencollectionoptionindicator.setVisibility(View.VISIBLE);
                    mencollectionslabelView.setTextColor(getResources().getColor(R.color.cart_unhighlighted_color));
                    womencollectionslabelView.setTextColor(getResources().getColor(R.color.blue));
                    // Women branch: the same steps as the men branch above, with the flags swapped
                    // and the "/capsule/newin" path.
                    if(!isWomenCollectionSelected) {
                        isWomenCollectionSelected = true;
                        isMenCollectionSelected = false;
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isMenCollectionSelected", isMenCollectionSelected);
                        AJIOApplication.setSharedPreferenceBoolean(getActivity(), "isWomenCollectionSelected", isWomenCollectionSelected);
                        String capsuleId = "/capsule/newin";
                        ((HomeActivity) getActivity()).currentCapsuleId = capsuleId;

                        CapsuleMainFragment capsuleMainFragment = CapsuleMainFragment.newInstance(capsuleId);
                        getFragmentManager().beginTransaction()
                                .remove(CapsuleMainFragment.this)
                                .replace(R.id.content, capsuleMainFragment, "capsule_list")
                                .commit();
                    }
                    break;
            }
        }
    }

    /**
     * Chooses and starts the load each time the fragment resumes. The arguments win, then the
     * stored men/women choice, then either the full-list request for the two "newin" paths or the
     * single-capsule request for any other id.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getString returns null when the key is missing, which leads to the fallback below.
        if (getArguments() != null) {
            capsuleID = getArguments().getString(CAPSULE_ID);
        }
        // With no id, the saved men flag picks "/capsule/newin/men" and anything else picks
        // "/capsule/newin". The choice is also written to the home activity.
        if (capsuleID == null) {
            if(isMenCollectionSelected)
            {
                capsuleID = "/capsule/newin/men";
            }else {
                capsuleID = "/capsule/newin";
            }
            ((HomeActivity) getActivity()).currentCapsuleId = capsuleID;
        }
        // equalsIgnoreCase followed by a reassignment lowers the case, so "/Capsule/NewIn" is
        // stored and sent as "/capsule/newin". Later exact checks, such as in
        // handleMenWomenSelectorNTabOptionsstrip, then match.
        if (capsuleID.equalsIgnoreCase("/capsule/newin")) {
            capsuleID = "/capsule/newin";
            getAllCapsules(capsuleID);
        } else if (capsuleID.equalsIgnoreCase("/capsule/newin/men")) {
            capsuleID = "/capsule/newin/men";
            getAllCapsules(capsuleID);
        } else {
            getParticularCapsule(capsuleID);
        }
        // The grid is redrawn with whatever detailsList holds now, before the new request returns.
        adapter.notifyDataSetChanged();
        GTMUtil.setScreenName(capsuleID);
        // Runs after capsuleID is final, so the selector matches the path being loaded.
        updateMenWomenOptionsSelector();
    }



    /**
     * Both arrow pairs, in the header and on the main screen, share one handler, and each step
     * moves the pager by exactly one page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_next_item:
            case R.id.goto_next_item_main_screen:
                if (capsules != null) {
                    // On the last page the tap does nothing except refresh the arrows. For
                    // example, with 3 capsules on page 1, p becomes 2 and capsule 2's products
                    // load; on page 2 nothing moves.
                    if (pager.getCurrentItem() != capsules.size() - 1) {
                        // The old capsule's products are cleared before the page change, so they
                        // do not show under the new capsule while its products load.
                        detailsList.clear();
                        adapter.notifyDataSetChanged();
                        int p = pager.getCurrentItem() + 1;
                        pager.setCurrentItem(p);
                        currentCapsuleIndex = p;
                        // This always holds after the guard above; it keeps the get call within
                        // the list.
                        if (capsules.size() - 1 >= currentCapsuleIndex) {
                            getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
                        }
                    }
                }
                setArrowVisibility();
                break;
            case R.id.goto_previous_item:
            case R.id.goto_previous_item_main_screen:
                // Going back from the first page is ignored. Otherwise it clears the grid, moves
                // to p = current − 1 and loads or reuses that capsule's products.
                if (pager.getCurrentItem() != 0) {
                    detailsList.clear();
                    adapter.notifyDataSetChanged();
                    int p = pager.getCurrentItem() - 1;
                    pager.setCurrentItem(p);
                    currentCapsuleIndex = p;
                    getCapsuleProducts(capsules.get(currentCapsuleIndex).getId());
                }
                setArrowVisibility();
                break;
        }
    }

    /**
     * Slides the selector in. It is measured first with AT_MOST bounds the size of the screen, so
     * it has a measured height even while GONE.
     */
    public void showMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth (getActivity()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight (getActivity()), View.MeasureSpec.AT_MOST));
        final int width = menwomenoptionscontainer.getMeasuredWidth();
        final int height = menwomenoptionscontainer.getMeasuredHeight();
        // SlideAnimation runs from 0 to the measured height. The constructor's meaning comes from
        // the library, and these two values are the reverse of the ones used for hiding.
        Animation a = new SlideAnimation (menwomenoptionscontainer, 0, height);

        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(hideAnimationDuration);
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
                // Resets the translation that hideMenWomenOptionsLayout left at +height, so the
                // strip returns to its laid-out place.
                menwomenoptionscontainer.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                menwomenoptionscontainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        menwomenoptionscontainer.setAnimation(a);
        menwomenoptionscontainer.startAnimation(a);
    }

    /**
     * Slides the selector out. It runs only when the selector is visible and no hide is in
     * progress, and it ends with the view GONE and the guard flag cleared.
     */
    public void hideMenWomenOptionsLayout() {
        menwomenoptionscontainer.measure(View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenWidth (getActivity()), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(MeasurementHelper.getScreenHeight (getActivity()), View.MeasureSpec.AT_MOST));
        // b is true when the container is not VISIBLE, so !b means it is currently shown.
        boolean b = !(menwomenoptionscontainer.getVisibility() == View.VISIBLE);
        if ((!b) && (!isMenWomenlayoutAnimationRunning)) {
            int initialWidth = menwomenoptionscontainer.getMeasuredWidth();
            final int height = menwomenoptionscontainer.getMeasuredHeight();
            // Set before the animation starts and cleared only in onAnimationEnd, so scroll events
            // during the 200 ms slide are ignored.
            isMenWomenlayoutAnimationRunning = true;
            Animation a = new SlideAnimation(menwomenoptionscontainer, height, 0);
            a.setInterpolator(new DecelerateInterpolator());
            a.setDuration(hideAnimationDuration);
            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    menwomenoptionscontainer.setVisibility(View.VISIBLE);
                    // Moves the strip down by its own height while it collapses;
                    // showMenWomenOptionsLayout translates it back to 0.
                    menwomenoptionscontainer.animate().translationY(height).setInterpolator(new AccelerateInterpolator(2)).start();
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    menwomenoptionscontainer.setVisibility(View.GONE);
                    isMenWomenlayoutAnimationRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            menwomenoptionscontainer.setAnimation(a);
            menwomenoptionscontainer.startAnimation(a);
        }
    }

    /**
     * Sets the final visibility of all four arrows from a result code. The main-screen pair is
     * hidden first, so any code that is not listed below leaves those two hidden and the header
     * pair unchanged.
     */
    public void setArrowVisibilityForCapsule(int param) {
        prevCapsuleMainScreen.setVisibility(View.GONE);
        nextCapsuleMainScreen.setVisibility(View.GONE);
        switch (param) {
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
            case ALL_CAPSULE_ERROR:
                prevCapsuleMainScreen.setVisibility(View.GONE);
                nextCapsuleMainScreen.setVisibility(View.GONE);
                prevCapsule.setVisibility(View.GONE);
                nextCapsule.setVisibility(View.GONE);
                break;
            // Only a loaded capsule list shows the arrows. Whether each looks enabled comes from
            // the images set by setArrowVisibility, which callers run first.
            case ALL_CAPSULE_SUCCESS:
                prevCapsuleMainScreen.setVisibility(View.VISIBLE);
                nextCapsuleMainScreen.setVisibility(View.VISIBLE);
                prevCapsule.setVisibility(View.VISIBLE);
                nextCapsule.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the main-screen arrows and picks their images from the position, then sets the title
     * of the current capsule. Visibility set here can be overridden by
     * setArrowVisibilityForCapsule.
     */
    public void setArrowVisibility() {
        prevCapsuleMainScreen.setVisibility(View.VISIBLE);
        nextCapsuleMainScreen.setVisibility(View.VISIBLE);
        // Index 0 gets the disabled "previous" image. With 3 capsules, index 2 gets the blurred
        // "next" image, while index 0 or 1 gets the normal one.
        if (currentCapsuleIndex <= 0) {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow_disabled);
        } else {
            prevCapsuleMainScreen.setImageResource(R.drawable.m_prevlevel_filters_arrow);
        }
        if (capsules != null && capsules.size() > 0) {
            if (currentCapsuleIndex >= capsules.size() - 1) {
                nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow_blurred);
            } else {
                nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow);
            }
        } else {
            nextCapsuleMainScreen.setImageResource(R.drawable.m_nxtlevel_filters_arrow);
        }
        // The title is left unchanged when there are no capsules.
        if (capsules != null && capsules.size() > 0) {
            capsuleTitle.setText(capsules.get(currentCapsuleIndex).getTitle());
        }
    }

    /**
     * Titles and display mode handed to the toolbar through FragmentTitlesInterface, each a fixed
     * constant declared at the top of the class.
     */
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
}
