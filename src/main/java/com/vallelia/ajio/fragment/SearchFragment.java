/*
 * Provides the search screen: a SearchView in the action bar above a list of suggestions. Each
 * keystroke updates mCurrentQueryString and restarts a debounced spelling-suggestion request,
 * whose reply arrives as message 2 and refills the list. Tapping a suggestion opens a product list
 * for that term or category. Pressing search on the keyboard sends a REST product query;
 * onReceiveResult then opens either a product list, logging search analytics, or a no-result
 * screen. The host activity must be both a BaseActivity and a HomeActivity, and the home tab bar
 * is hidden while this screen is started.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.query.QueryProducts;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.adapter.SortOptionsAdapter;
import com.vallelia.ajio.controller.BaseSliderCategoriesListController;
import com.vallelia.ajio.data.PartialSearchModel;
import com.vallelia.ajio.data.SuggestionSearchModel;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.EventLogger;
import unnamed.MenuItemHelper;

public class SearchFragment extends BaseFragment implements Handler.Callback, SearchView.OnQueryTextListener, RESTLoaderObserver {
    /**
     * Created in onCreateView along with the handler that receives its suggestion messages.
     */
    protected BaseSliderCategoriesListController controller;
    protected ListView mSearchList;
    private Activity mActivity;
    /**
     * Shown during a product query and hidden on any handler message or REST result.
     */
    FrameLayout progressbarLayout;
    private String mCurrentQueryString = "";
    private SortOptionsAdapter mSortOptionsAdapter;
    /**
     * Bound to the looper of the thread that constructs the fragment; it only drives the debounce
     * runnable.
     */
    private Handler mSearchHandler = new Handler();
    /**
     * Time of the most recent text change, read by the debounce runnable.
     */
    private long mStartTime = 0;
    private Runnable mRunSearchSuggestions = new Runnable() {
        // Fires only once more than 500 ms have passed since the last change. Example: text
        // changes at t=0 and the runnable runs at about t=500; if the gap is not yet over 500 it
        // re-posts and fires at about t=600. Typing again meanwhile cancels and re-posts it from
        // onQueryTextChange.
        @Override
        public void run() {
            // if it has already been 500ms since the last change to the search plate
            if (System.currentTimeMillis() - mStartTime > 500) {
                controller.getSpellingSuggestions(getActivity(), mCurrentQueryString);
            } else {
                mSearchHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Saves the shown text and the key used to search, which may be a category code, via the
     * application.
     */
    private void addToPreviousSearch(String query, String keySearch) {
        AJIOApplication.addPreviousSearch(getActivity(), query, keySearch);
    }

    public static SearchFragment newInstance() {
        SearchFragment fragment = new SearchFragment();
        return fragment;
    }

    public SearchFragment() {
        // Required empty public constructor
    }

    /**
     * The REST result comes back to onReceiveResult because this fragment is passed as the
     * observer. The progress overlay stays up until then.
     */
    public void getProducts(String query) {
        ((BaseActivity) getActivity()).hideSoftinput();
        QueryProducts queryProduct = new QueryProducts();
        queryProduct.setQueryText(query);
        RESTLoader.execute(getActivity(),
                WebserviceMethodEnums.METHOD_GET_PRODUCTS,
                queryProduct,
                this,
                true, false);
        progressbarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The overlay is hidden for every message, including codes that are not handled.
        progressbarLayout.setVisibility(View.GONE);
        switch (msg.what) {
            // Suggestions are ready; the list is replaced with the controller's current
            // suggestions.
            case 2:
                if (mSortOptionsAdapter != null) {
                    mSortOptionsAdapter.clear();
                    mSortOptionsAdapter.addAll(controller.getSearchSuggestions());
                }
                return true;
        }
        return false;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        GTMUtil.pushOpenScreenEvent("Search Screen");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the SearchView, styles it and wires the listeners for typing, keyboard search and
     * collapse.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_action_bar_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.search_action);
        SearchManager searchManager =
                (SearchManager) AJIOApplication.getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_products_hint));
        EditText searchEdit = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEdit.setHintTextColor(getResources().getColor(R.color.grey));
        ImageView icon = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        // Zero-size layout params hide the magnifier icon while keeping it in the layout.
        icon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Keeps the field expanded, so the text box shows without tapping the icon.
        searchView.setIconifiedByDefault(false);
        MenuItemHelper.initialize(menuItem);

        // Reaches the text field by child index: first child, its third child, that child's second
        // child, then its first child. This depends on the support SearchView's internal layout; a
        // different hierarchy makes these casts fail.
        LinearLayout ll = (LinearLayout) searchView.getChildAt(0);
        LinearLayout ll2 = (LinearLayout) ll.getChildAt(2);
        LinearLayout ll3 = (LinearLayout) ll2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) ll3.getChildAt(0);
        autoComplete.setTextColor(getResources().getColor(R.color.editTextDark));

        autoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Returns false in every path, so the text view's default action handling still runs.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME actions arrive with a null event, so keyCode becomes 0 and only actionId is
                // checked.
                int keyCode = event != null ? event.getKeyCode() : 0;
                // Ignores key-up events so that a hardware Enter triggers the search once.
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }

                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {

                    // An empty query only clears the suggestions; any text starts a product query.
                    if (mCurrentQueryString.length() == 0) {
                        if (mSortOptionsAdapter != null) {
                            mSortOptionsAdapter.clear();
                        }
                    } else if (mCurrentQueryString.length() > 0) {
                        getProducts(mCurrentQueryString);
                    }

                }
                return false;
            }
        });

        // Text changes go to onQueryTextChange, which drives the debounced suggestions.
        searchView.setOnQueryTextListener(this);
        MenuItemHelper.setOnActionExpandListener(menuItem, new MenuItemHelper.ActionExpandListener() {

            // Collapsing the search action leaves the screen by popping the back stack.
            // popBackStackImmediate throws IllegalStateException once the fragment manager has
            // saved its state, which is swallowed here.
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                try {
                    if (getActivity()!=null && !getActivity().isFinishing()){
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    }
                } catch (IllegalStateException ex)
                {
                    // ignored
                }
                return true;

            }

            // On expand, the list is refilled from the controller's cached suggestion list.
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                if (mSortOptionsAdapter != null) {
                    mSortOptionsAdapter.clear();
                    mSortOptionsAdapter.addAll(controller.getSearchSuggestionList());
                }
                return true;
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Needed for onCreateOptionsMenu to be called, which is where the SearchView is set up.
        setHasOptionsMenu(true);
        progressbarLayout = (FrameLayout) view.findViewById(R.id.progressbarlayout);
        // A new controller and handler are made each time the view is created, so suggestion
        // replies reach the current view.
        controller = new BaseSliderCategoriesListController(getActivity());
        Handler handler = new Handler(this);
        controller.addOutboxHandler(handler);
        mSearchList = (ListView) view.findViewById(R.id.searchList);


        // The adapter gets a copy of the controller's cached suggestions rather than the list
        // itself.
        ArrayList<SuggestionSearchModel> list = new ArrayList<>();
        list.addAll(controller.getSearchSuggestionList());
        mSortOptionsAdapter = new SortOptionsAdapter(getActivity(), list);
        // Makes clear and addAll redraw the list right away.
        mSortOptionsAdapter.setNotifyOnChange(true);
        mSearchList.setAdapter(mSortOptionsAdapter);
        mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Partial matches search by their query and show their name. Suggestions show their
            // text and search by their category code when there is one: text T with code C
            // searches C and shows T, while with no code both are T. An item of neither type
            // passes nulls on.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String query = null;
                String originalQuery = null;
                if (mSearchList.getItemAtPosition(position) instanceof PartialSearchModel) {
                    PartialSearchModel model = (PartialSearchModel) mSearchList.getItemAtPosition(position);
                    query = model.getQuery();
                    originalQuery = model.getName();
                    addToPreviousSearch(originalQuery, query);
                } else if (mSearchList.getItemAtPosition(position) instanceof SuggestionSearchModel) {
                    SuggestionSearchModel model = (SuggestionSearchModel) mSearchList.getItemAtPosition(position);
                    query = model.getText();
                    String catCode = model.getCode();
                    addToPreviousSearch(query, catCode);

                    if (catCode == null) {
                        originalQuery = query;
                    } else {
                        originalQuery = query;
                        query = catCode;
                    }
                }
                onQueryTextSubmit(query, originalQuery);
            }
        });

        ((BaseActivity) getActivity()).showToolbar();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items other than search are handled by the shared menu helper.
        return MenuUtil.onOptionsItemSelected(item, getActivity());
    }

    /**
     * Keyboard submission is handled by the editor-action listener; returning false keeps the
     * SearchView's default submit behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text also clears the controller's cached suggestions, so a later expand
        // does not show stale ones.
        mCurrentQueryString = newText;
        if (mCurrentQueryString.length() == 0) {

            if (mSortOptionsAdapter != null) {
                mSortOptionsAdapter.clear();
            }
            if (controller != null) {
                controller.getSearchSuggestionList().clear();
            }

        }

        // Restarts the debounce: any pending run is dropped and the start time reset before a new
        // post 500 ms out.
        mSearchHandler.removeCallbacks(mRunSearchSuggestions);
        mStartTime = System.currentTimeMillis();
        mSearchHandler.postDelayed(mRunSearchSuggestions, 500);
        return false;
    }

    /**
     * Opens the product list under HomeParent with the search key and the display text, adding the
     * transaction to the back stack.
     */
    public boolean onQueryTextSubmit(String searchName, String originalAutoCompleteQuery) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_SEARCH", searchName);
        bundle.putString("INTENT_SEARCH_ITEM_NAME", originalAutoCompleteQuery);
        ProductListFragment productListFragment = null;
        productListFragment = ProductListFragment.newInstance(bundle);
        ((BaseActivity) getActivity()).addChildFragment(HomeParent.newInstance(), productListFragment, true, "product_list");
        return false;
    }

    @Override
    public void onReceiveResult(final RESTLoaderResponse response, WebserviceMethodEnums method) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded())
            return;
        progressbarLayout.setVisibility(View.GONE);
        // Only response code 1 is processed; other codes just hide the progress overlay.
        if (response.getCode() == 1) {
            String data = response.getData();
            switch (method) {
                case METHOD_GET_PRODUCTS:
                    populatePartialMatch(data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the home tabs while the search screen is started; onStop shows them again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity = getActivity();
        ((HomeActivity) mActivity).getTabLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Cancels a pending suggestion run so it does not call the controller after the view is gone.
     */
    @Override
    public void onDestroyView() {
        mSearchHandler.removeCallbacks(mRunSearchSuggestions);
        super.onDestroyView();
    }


    /**
     * With at least one product, the raw JSON and the term go to the product list, the term is
     * saved as a previous search, and analytics are logged. Unparseable JSON, a null list or an
     * empty list opens the no-result screen with the term.
     */
    public void populatePartialMatch(String json) {


        ProductsList productsList = JsonUtils.fromJson(json, ProductsList.class);
        if (productsList != null && productsList.getProducts() != null && productsList.getProducts().size() > 0) {
            addToPreviousSearch(mCurrentQueryString, mCurrentQueryString);
            ((BaseActivity) getActivity()).hideSoftinput();
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_EXTRA_SEARCH_RESULT", json);
            bundle.putString("INTENT_EXTRA_SEARCH_RESULT_TERM", mCurrentQueryString);
            ProductListFragment productListFragment = null;
            productListFragment = ProductListFragment.newInstance(bundle);
            ((BaseActivity) getActivity()).addChildFragment(HomeParent.newInstance(), productListFragment, true, "product_list");

            // Analytics are sent only for a non-empty term.
            if (mCurrentQueryString != null && !mCurrentQueryString.isEmpty()) {
                // track Events
                EventLogger logger = EventLogger.getInstance(getActivity());
                Bundle parameters = new Bundle();
                parameters.putString("fb_search_string", mCurrentQueryString);
                logger.logEvent("fb_mobile_search", parameters);
                AJIOApplication.setTrackerScreenName("Product List Screen");
                // Defaults to empty so the event text and map never hold null. Example: term
                // "shoes", no category, 12 products gives "Searched for Product: shoes\nCategory:
                // \nNo of Results: 12".
                String categoryCode = "";
                if (productsList.getCategoryCode() != null) {
                    categoryCode = productsList.getCategoryCode();
                }
                AJIOApplication.trackEvents("Product Search", "Product Search", "Searched for Product: " + mCurrentQueryString + "\nCategory: " + categoryCode + "\nNo of Results: " + productsList.getProducts().size(), 1L);

                Bundle params = new Bundle();
                params.putString("search_term", mCurrentQueryString);
                AJIOApplication.trackFirebaseEvents("view_search_results", params);

                HashMap<String, Object> searchedProperty = new HashMap<String, Object>();
                searchedProperty.put("Keyword", mCurrentQueryString);
                searchedProperty.put("Category", categoryCode);
                searchedProperty.put("No of results", productsList.getProducts().size());
                AJIOApplication.getCleverTapInstance().events.pushEvent("Searched", searchedProperty);
            }
        } else {
            NoResultSearchFragment noResultSearchFragment = NoResultSearchFragment.newInstance(mCurrentQueryString);
            ((BaseActivity) getActivity()).addFragment(noResultSearchFragment, "no_result_search_tag", true);
        }
    }
}
