/*
 * Runs the search screen: it sets up the toolbar SearchView, turns typed text into debounced
 * requests for spelling suggestions, shows search history and trending categories while the query
 * is short, and submits searches through the view model. Typed searches come back through
 * observerSearchProducts, which either opens a product list or, on zero results, a suggested-term
 * screen; taps on a suggestion or history item come back through observerSuggestedSearchProducts.
 * A second path keeps a recently viewed strip: saved database entries trigger a product-info
 * request, and the results are reordered, stripped of out-of-stock sizes and sorted by price drop.
 * Most methods share mCurrentQueryString, which the text stream writes on every keystroke. The
 * listener must be set in onAttach, the view model in onCreate, and the observers in
 * onActivityCreated before any response can be shown.
 */
package com.vallelia.ajio.search.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.analytics.events.FirebaseEvents;
import com.vallelia.ajio.customviews.RecyclerViewUtil;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.database.dbhelper.SearchRvDaoHelper;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.data.database.entity.SearchRv;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.landingpage.widgets.view.ItemOffsetDecoration;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.plp.PLPExtras;
import com.vallelia.ajio.plp.filters.FilterProductData;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.search.SearchHistoryClickListener;
import com.vallelia.ajio.search.SearchRvComponent;
import com.vallelia.ajio.search.SearchRvListener;
import com.vallelia.ajio.search.SearchSuggestionClickListener;
import com.vallelia.ajio.search.TrendingSubCategoriesClickListener;
import com.vallelia.ajio.search.adapter.SearchHistoryAdapter;
import com.vallelia.ajio.search.adapter.SearchSuggestionAdapter;
import com.vallelia.ajio.search.adapter.TrendingCategoriesAdapter;
import com.vallelia.ajio.search.data.SearchNetworkRepository;
import com.vallelia.ajio.search.data.SearchRvPriceDrop;
import com.vallelia.ajio.search.data.SearchSuggestionTermExtras;
import com.vallelia.ajio.search.data.SearchViewModel;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Product.RecentlyViewedProducts;
import com.vallelia.ajio.services.data.Suggestion;
import com.vallelia.ajio.services.data.SuggestionList;
import com.vallelia.ajio.services.data.search.SuggestionSearchModel;
import com.vallelia.ajio.services.data.sis.SisStoreList;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.MenuUtil;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.ActivityFragmentListener;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import unnamed.AppLogger;
import unnamed.StringHelper;
import unnamed.ViewModelProviders;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Adapters and the recently viewed component call back into this fragment through the four
 * listener interfaces it implements, and each callback ends up in the view model or in
 * handleSearch.
 */
public class SearchFragment extends BaseFragment implements TrendingSubCategoriesClickListener, SearchHistoryClickListener, SearchRvListener, SearchSuggestionClickListener {
    /**
     * Argument key for a term to prefill. newInstance(String) writes it, and setSearchText reads
     * it once the menu is built.
     */
    public static final String SEARCH_TERM = "SEARCH_TERM";
    /**
     * Length threshold used by onQueryChange and onDebouncedQueryChange. With "ab" the history
     * panel stays visible and nothing is requested; with "abc" the suggestion list is shown and
     * spelling suggestions are requested.
     */
    public static final int SEARCH_MIN_CHARACTERS = 3;
    /**
     * Quiet period in milliseconds that the text stream waits after the last keystroke before it
     * emits the query.
     */
    public static final long SEARCH_DELAY = 500;
    /**
     * Prefix for analytics screen names built in populatePartialMatch. For example, "xyz" with no
     * store gives "/SLP Screen/(ZSR)/xyz/ajio".
     */
    public static final String SLP_SCREEN = "/SLP Screen";
    public SearchViewModel mSearchViewModel;
    public RecyclerView mSearchList;
    public SearchSuggestionAdapter mSearchSuggestionAdapter;
    /**
     * Built when the field is initialised, from the application context, so it exists before
     * onAttach. It supplies the search PDP timestamp and holds the price filter values that
     * setPref resets.
     */
    public AppPreferences appPreferences = new AppPreferences(AJIOApplication.getContext());
    /**
     * Trimmed copy of the last submitted query, set in onQuerySubmit.
     * populateSuggestedSearchProduct uses it as the search key and as the fallback term.
     */
    public String mStrQuery;
    public AjioProgressView mProgressView;
    public SearchRvComponent mSearchRvComponent;
    public LinearLayout mSearchHistoryLayout;
    public RecyclerView mSearchHistoryListView;
    public LinearLayout mTrendingCategoriesParent;
    public RecyclerView mTrendingCategoriesListView;
    /**
     * Raw, untrimmed text of the query field, rewritten by extractQueryText on every change.
     * onResume resets it to "", and getSpellingSuggestions trims it in place.
     */
    public String mCurrentQueryString = "";
    /**
     * Text of the last tapped suggestion or history item. It is passed to the product list as both
     * the search text and the history text.
     */
    public String mSearchText = "";
    public ActivityFragmentListener listener;
    public SearchView searchView;
    /**
     * Becomes true once reArrangePriceDropProducts finds any lower price. From then on
     * populateSearchRvData shows the strip even when the 10-day window has passed, and onStop
     * writes the new prices back.
     */
    public boolean isPriceDropped = false;
    /**
     * Recently viewed products in display order. observerDbSearchRvProducts clears it, and
     * reArrangePriceDropProducts appends to it.
     */
    public List<Product> updatedProducts = new ArrayList<>();
    /**
     * Saved recently viewed entries from the database. After getArrangedProducts and
     * removeOOSProduct, entry i always pairs with server product i.
     */
    public List<SearchRv> searchDbProducts = new ArrayList<>();
    /**
     * One record per price drop found, each holding the new price and the product code. onStop
     * persists these records through updatePrice.
     */
    public List<SearchRvPriceDrop> priceDropList = new ArrayList<>();
    /**
     * Suggestions shown in the list. Each successful spelling-suggestion response rebuilds it from
     * scratch, and onQueryChange empties it when the query gets short.
     */
    public List<SuggestionSearchModel> mSearchSuggestions = new ArrayList<>();
    /**
     * Holds the text-change subscription made in onCreateOptionsMenu and is disposed in onDestroy.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Handles store metadata. A success counts only when the store list is non-empty and its first
     * store carries at least one metadata entry; the first entry is then kept and the search hint
     * retitled. A failure clears the metadata, and any other status leaves it as it was.
     */
    public Observer<DataCallback<StoreMetaData>> observerStoreMetaData = new Observer<DataCallback<StoreMetaData>>() {
        @Override
        public void onChanged(@Nullable DataCallback<StoreMetaData> storeMetaDataDataCallback) {
            if (!AppUtils.getInstance().isValidDataCallback(storeMetaDataDataCallback)) {
                return;
            }
            if (storeMetaDataDataCallback.getStatus() == DataCallback.SUCCESS) {
                // These size checks guard both get(0) calls in the lines below.
                if (storeMetaDataDataCallback.getData().getSisStoreList() != null && storeMetaDataDataCallback.getData().getSisStoreList().size() > 0 &&
                        storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto() != null && storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto().size() > 0) {
                    // With no store id the cache write is skipped, but the metadata is still
                    // applied to the view model.
                    if (mSearchViewModel.getStoreId() != null) {
                        ObjectCache.getInstance().putStoreMetaData(mSearchViewModel.getStoreId(), storeMetaDataDataCallback.getData());
                    }
                    mSearchViewModel.setStoreMetadata(storeMetaDataDataCallback.getData().getSisStoreList().get(0).getStoreMetalistdto().get(0));
                    makeToolbarTheme();
                }
            } else if (storeMetaDataDataCallback.getStatus() == DataCallback.FAILURE) {
                mSearchViewModel.setStoreMetadata(null);
            }
        }
    };

    /**
     * Turns a spelling-suggestion response into list rows. Each server suggestion becomes a model
     * with its value, a null second field, its URL and the auto-suggested flag set, in server
     * order.
     */
    public Observer<DataCallback<SuggestionList>> observerSpellingSuggestions = new Observer<DataCallback<SuggestionList>>() {
        @Override
        public void onChanged(@Nullable DataCallback<SuggestionList> suggestionListDataCallback) {
            if (!AppUtils.getInstance().isValidDataCallback(suggestionListDataCallback)) {
                return;
            }
            if (suggestionListDataCallback.getStatus() == DataCallback.SUCCESS) {
                SuggestionList data = suggestionListDataCallback.getData();
                mSearchSuggestions.clear();
                if (data.getSuggestions() != null) {
                    for (Suggestion suggestion : data.getSuggestions()) {
                        SuggestionSearchModel suggestionSearchModel = new SuggestionSearchModel(suggestion.getValue(), null, suggestion.getUrl(), true);
                        mSearchSuggestions.add(suggestionSearchModel);
                    }
                }
                // Inside a store, one extra row is appended at the end. For the query "shirt" it
                // reads Search "shirt" in Storefront, carries the marker string SIS_SEARCH and is
                // flagged as auto-suggested.
                if (mSearchViewModel.getStoreId() != null && mCurrentQueryString != null) {
                    mSearchSuggestions.add(new SuggestionSearchModel(String.format("Search \"%s\" in Storefront", mCurrentQueryString), mCurrentQueryString, "SIS_SEARCH", true));
                }
                // The adapter exists only after onViewCreated. Before that the list is rebuilt but
                // never shown.
                if (mSearchSuggestionAdapter != null) {
                    mSearchSuggestionAdapter.updateData(getSearchSuggestions());
                    mSearchList.setVisibility(View.VISIBLE);
                    mSearchHistoryLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Receives the products for a typed or in-store search started by getProducts. The spinner is
     * hidden for any valid callback and before the isAdded check, so it clears even when the
     * fragment has left its activity.
     */
    public Observer<DataCallback<ProductsList>> observerSearchProducts = new Observer<DataCallback<ProductsList>>() {
        @Override
        public void onChanged(@Nullable DataCallback<ProductsList> productsListDataCallback) {
            if (!AppUtils.getInstance().isValidDataCallback(productsListDataCallback)) {
                return;
            }
            hideProgress();
            if (productsListDataCallback.getStatus() == DataCallback.SUCCESS) {
                if (!isAdded()) {
                    return;
                }
                // A success goes to populatePartialMatch, which picks between the product list and
                // the zero-result screens.
                populatePartialMatch(productsListDataCallback.getData());
            } else if (productsListDataCallback.getStatus() == DataCallback.FAILURE) {
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
            }
        }
    };

    /**
     * Receives fresh server data for the saved recently viewed codes. Products are first put into
     * saved-entry order, then removeOOSProduct drops sold-out sizes and passes on to the
     * price-drop sort and display.
     */
    public Observer<DataCallback<RecentlyViewedProducts>> observerSearchRvProducts = new Observer<DataCallback<RecentlyViewedProducts>>() {
        @Override
        public void onChanged(@Nullable DataCallback<RecentlyViewedProducts> recentlyViewedDataCallback) {
            if (!AppUtils.getInstance().isValidDataCallback(recentlyViewedDataCallback)) {
                return;
            }
            if (recentlyViewedDataCallback.getStatus() == DataCallback.SUCCESS) {
                if (!isAdded()) {
                    return;
                }
                List<Product> arrangedSearchRvProducts = getArrangedProducts(recentlyViewedDataCallback.getData().getProducts(), searchDbProducts);
                // getArrangedProducts returns null when the server sent no products. The strip is
                // then left as populateSearchRvData last set it.
                if (arrangedSearchRvProducts != null) {
                    removeOOSProduct(arrangedSearchRvProducts, searchDbProducts);
                }
            } else if (recentlyViewedDataCallback.getStatus() == DataCallback.FAILURE) {
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
            }
        }
    };

    /**
     * Runs whenever the saved recently viewed entries change. The entries are read from the view
     * model rather than from the argument, and nothing happens unless there are at least two. A
     * single entry is neither shown nor refreshed.
     */
    public Observer<List<SearchRv>> observerDbSearchRvProducts = new Observer<List<SearchRv>>() {
        @Override
        public void onChanged(@Nullable List<SearchRv> searchRvList) {
            searchDbProducts.clear();
            updatedProducts.clear();
            searchDbProducts.addAll(mSearchViewModel.getSearchRvEntries());
            if (searchDbProducts != null && searchDbProducts.size() > 1) {
                // First paints the strip from the saved entries with an empty product list,
                // because updatedProducts was just cleared; the fetched data repaints it later.
                populateSearchRvData(updatedProducts, searchDbProducts);
            }
            if (searchDbProducts != null && searchDbProducts.size() > 1) {
                // Builds a comma-joined code list. Entries A, B and C give "A,B,C,", and the
                // substring drops the last comma to send "A,B,C".
                StringBuilder productCodes = new StringBuilder();
                for (SearchRv rv : searchRvList) {
                    productCodes.append(rv.getProductCode());
                    productCodes.append(",");
                }
                String codes = productCodes.substring(0, productCodes.length() - 1);
                mSearchViewModel.fetchRecentlyViewedProductInfo(codes);
            }
        }
    };

    /**
     * Any change to the saved searches redraws the history chips, whatever the new list holds.
     */
    public Observer<List<SearchEntry>> searchEntryObserver = new Observer<List<SearchEntry>>() {
        @Override
        public void onChanged(@Nullable List<SearchEntry> searchEntries) {
            populateSearchHistory();
        }
    };

    /**
     * Receives products for a tapped suggestion or history item, started by getSuggestedProducts.
     * It follows the same valid, success or failure pattern as observerSearchProducts, but success
     * opens the product list directly.
     */
    public Observer<DataCallback<ProductsList>> observerSuggestedSearchProducts = new Observer<DataCallback<ProductsList>>() {
        @Override
        public void onChanged(@Nullable DataCallback<ProductsList> mSuggestedProductsListDatabackCallback) {
            if (!AppUtils.getInstance().isValidDataCallback(mSuggestedProductsListDatabackCallback)) {
                return;
            }
            hideProgress();
            if (mSuggestedProductsListDatabackCallback != null && mSuggestedProductsListDatabackCallback.getStatus() == DataCallback.SUCCESS) {
                if (!isAdded()) {
                    return;
                }
                populateSuggestedSearchProduct(mSuggestedProductsListDatabackCallback.getData());
            } else if (mSuggestedProductsListDatabackCallback == null || mSuggestedProductsListDatabackCallback.getStatus() == DataCallback.FAILURE) {
                listener.showNotification(UiUtils.getString(R.string.something_wrong_msg));
            }
        }
    };

    /**
     * Redraws the history after a delete request only when the emitted number is above zero.
     */
    public Observer<Integer> observerDeleteHistory = integer -> {
        if (integer > 0) {
            populateSearchHistory();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching, and the container adds it.
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are bound before the setup calls below, because each of them uses these fields.
        // listener is already set, since onAttach runs first and throws when the host lacks the
        // interface.
        super.onViewCreated(view, savedInstanceState);
        listener.showToolbar();
        mProgressView = view.findViewById(R.id.fragment_search_progressView);
        mSearchRvComponent = view.findViewById(R.id.search_rv_component);
        mSearchRvComponent.setSearchRvListener(this);
        mSearchList = view.findViewById(R.id.searchList);
        mSearchHistoryLayout = view.findViewById(R.id.search_history_categories_layout);
        mSearchHistoryListView = view.findViewById(R.id.rv_search_history);
        mTrendingCategoriesListView = view.findViewById(R.id.rv_search_trending_categories);
        mTrendingCategoriesParent = view.findViewById(R.id.trending_categories_parent);
        // Depends on mTrendingCategoriesParent and mTrendingCategoriesListView, which were just
        // bound.
        enableDisableTopCategories();
        seupSearchHistoryAdapter();
        setupSearchSuggestionAdapter();
        sendPageViewEvent();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        // Observers are registered only now, so responses always find the views and adapters.
        // Loading saved entries then fires observerDbSearchRvProducts.
        super.onActivityCreated(savedInstanceState);
        initObservables();
        mSearchViewModel.loadSearchRvEntries();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every listener call in this fragment relies on this check. A host that does not
        // implement ActivityFragmentListener fails at attach time with ClassCastException.
        if (context instanceof ActivityFragmentListener) {
            listener = (ActivityFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement ActivityFragmentListener");
        }
    }

    /**
     * Clears the stored price filter: manual selection off and both bounds -1. It runs before each
     * submitted search and before opening results from a typed search, so the product list does
     * not start from an earlier price range.
     */
    private void setPref() {
        this.getAppPreferences().setManualPriceSelected(false);
        this.getAppPreferences().setMinPrice(-1);
        this.getAppPreferences().setMaxPrice(-1);
    }

    private void sendPageViewEvent() {
        // Pushes one custom event with Event=PageView and PageType=Search.
        Map<String, String> map = StringHelper.mapOf("Event", "PageView", "PageType", "Search");
        AnalyticsManager.getInstance().getDg().pushCustomEvent(map);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and builds the SearchView.
        setHasOptionsMenu(true);
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
        // The shared factory gets a new network repository just before the view model is
        // requested, so the view model is built against it.
        viewModelFactory.setRepo(new SearchNetworkRepository());
        mSearchViewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
        // The view model reads the arguments here, for example a store id. Later methods read that
        // id through getStoreId.
        mSearchViewModel.initBundle(getArguments());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Builds and opens the toolbar SearchView, styles it, hooks up keyboard actions and the
        // debounced text stream, and prefills any argument term. Without an action view it returns
        // early, and none of that happens.
        inflater.inflate(R.menu.search_action_bar_menu, menu);
        MenuItem searchMenu = menu.findItem(R.id.search_action);
        SearchManager searchManager = (SearchManager) AJIOApplication.getContext().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) searchMenu.getActionView();
        if (searchView == null) {
            return;
        }
        // No store gives the generic hint. A store with metadata gives the formatted store title.
        // A store whose metadata has not arrived keeps the default hint until makeToolbarTheme
        // sets one.
        if (mSearchViewModel.getStoreId() == null) {
            searchView.setQueryHint(UiUtils.getString(R.string.search_products_hint));
        } else if (mSearchViewModel.getStoreMetadata() != null) {
            String titleStore = String.format(getString(R.string.search_store), mSearchViewModel.getStoreMetadata().getStoreTitle());
            searchView.setQueryHint(titleStore);
        }
        final EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        ImageView icon = searchView.findViewById(R.id.search_mag_icon);
        searchEditText.setHintTextColor(UiUtils.getColor(R.color.grey));
        // Zero-size layout params collapse the magnifier icon inside the field.
        icon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        // Searchable info is attached only when the system search service is available, and
        // otherwise set to null.
        searchView.setSearchableInfo(searchManager != null ? searchManager.getSearchableInfo(getActivity().getComponentName()) : null);
        // Not iconified and expanded right away, so the query field is open when the screen
        // appears.
        searchView.setIconifiedByDefault(false);
        searchMenu.expandActionView();
        // The query text field sits nested inside the SearchView's internal layouts
        LinearLayout searchLayout1 = (LinearLayout) searchView.getChildAt(0);
        // Child indices 0, 2, 1 and 0 follow the SearchView's internal nesting, and each cast
        // depends on that exact layout.
        LinearLayout searchLayout2 = (LinearLayout) searchLayout1.getChildAt(2);
        LinearLayout searchLayout3 = (LinearLayout) searchLayout2.getChildAt(1);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) searchLayout3.getChildAt(0);
        autoCompleteTextView.setTextColor(UiUtils.getColor(R.color.editTextDark));

        // The Enter and search-key handler goes on the field reached through child indices. The
        // text stream below watches the field found by id.
        editTvListeners(autoCompleteTextView);

        // Text changes are mapped to the current query and debounced before suggestions are fetched
        Function<TextViewTextChangeEvent, String> queryMapper = this::extractQueryText;
        // map runs on every change, before the debounce, so mCurrentQueryString is current even
        // inside the 500 ms window. Only the debounced value reaches onDebouncedQueryChange, and
        // distinctUntilChanged drops a repeat. For example, typing "shoes", then adding and
        // deleting a letter within 500 ms, emits nothing new.
        compositeDisposable.add(RxTextView.textChangeEvents(searchEditText).map(queryMapper)
                .debounce(SEARCH_DELAY, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .subscribe(this::onDebouncedQueryChange, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));

        // Collapsing the action view pops the parent's child back stack, which leaves the screen.
        // Expanding it reloads history matches into the suggestion adapter. Both return true so
        // the change goes ahead.
        searchMenu.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onMenuActionClick();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                setSuggestionList();
                return true;
            }
        });

        // Runs after the subscription, so a prefilled term goes through the stream and requests
        // suggestions after the delay.
        setSearchText(autoCompleteTextView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hides the host's tabs while search is visible; onStop shows them again.
        listener.getTabLayout().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the query cache on every resume, so a later submit or type check starts from ""
        // until the field changes again.
        mCurrentQueryString = "";
        if (mSearchRvComponent != null) {
            mSearchRvComponent.notifyView();
        }
        // Reloading the saved searches fires searchEntryObserver, which redraws the history chips.
        mSearchViewModel.loadAllSearchEntries();
        AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent("Search Screen");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the text stream, so no debounced query reaches a destroyed fragment.
        compositeDisposable.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Writes each new lower price into its saved entry, so the next visit compares against
        // that price. This happens only after a drop was found.
        if (isPriceDropped && priceDropList.size() > 0) {
            for (SearchRvPriceDrop priceDrop : priceDropList) {
                updatePrice(priceDrop.getCurrentPrice(), priceDrop.getProductCode());
            }
        }
        listener.getTabLayout().setVisibility(View.VISIBLE);
        // Restores the tabs hidden in onStart and closes the keyboard.
        hideKeyboard();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels any requests in flight when the fragment leaves its activity.
        mSearchViewModel.cancelRequests();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public String extractQueryText(TextViewTextChangeEvent event) throws Exception {
        // Side effect of the stream's map step. The raw text, spaces included, becomes the shared
        // query.
        mCurrentQueryString = event.text().toString();
        return mCurrentQueryString;
    }

    public void onDebouncedQueryChange(String query) throws Exception {
        // The panels switch on every debounced value, but the network request needs at least three
        // characters.
        AppLogger.TREE.d("debounced %s", query);
        onQueryChange();
        if (query.length() >= SEARCH_MIN_CHARACTERS) {
            getSpellingSuggestions();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu taps go to the shared MenuUtil handler for this activity.
        return MenuUtil.onOptionsItemSelected(item, getActivity());
    }

    @Override
    public void onSubCategoryClicked(String link, String name, String code) {
        // Pushes a tap event whose label joins name and code; for example, "Tops" and "C1" give
        // "Search_Screen_TopCategories_Tops_C1". It then resolves the category link as a deep
        // link.
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Search_Screen_TopCategories",
                StringHelper.joinAll("Search_Screen_TopCategories_", name, "_", code),
                AnalyticsManager.getInstance().getGtmEvents().getScreenName());
        DeepLinkResolver.getInstance().setPageLink(getActivity(), link);
    }

    @Override
    public void navigateToPDP(String productCode) {
        // Tap label is the widget name plus the code, for example
        // "SearchHistoryProductsWidget_P42". It then opens the product page.
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTap("SearchHistoryProductsWidget",
                StringHelper.concat("SearchHistoryProductsWidget_", productCode));
        listener.openProductPage(productCode, true);
    }

    @Override
    public void deleteRvEntry(String productCode, int position, boolean isStockAvailable) {
        // Removes the entry from the database and the row at the given position from the strip;
        // the stock flag is passed through to the component.
        mSearchViewModel.deleteRvEntry(productCode);
        mSearchRvComponent.removeItem(position, isStockAvailable);
    }


    @Override
    public void onDeleteClicked(final String text) {
        // The outcome arrives through observerDeleteHistory, which redraws history when the
        // emitted number is positive.
        mSearchViewModel.deleteSearchHistory(text);
    }

    @Override
    public void onHistoryClicked(SuggestionSearchModel suggestionSearchModel, int position) {
        // History and suggestion taps share handleSearch. The position becomes the
        // Autosuggestion_CM analytics value.
        handleSearch(position, suggestionSearchModel);
    }

    @Override
    public void onSearchSuggestionClicked(SuggestionSearchModel suggestionSearchModel, int position) {
        handleSearch(position, suggestionSearchModel);
    }

    @Override
    public void updatePrice(String recentlyItemPrice, String productCode) {
        // Persists one new price for one saved entry. onStop calls it for each price-drop record.
        mSearchViewModel.updateRvEntryPrice(recentlyItemPrice, productCode);
    }

    private void populateSearchRvData(List<Product> products, List<SearchRv> rvEntries) {
        // Whole days since the stored search PDP time. A time 3.5 days ago gives 302,400,000 /
        // 86,400,000 = 3 and the strip shows; 12 days gives 12 and hides it, unless a price
        // dropped.
        long milliSeconds = appPreferences.getSearchPDPTime();
        int daysDifference = (int) ((System.currentTimeMillis() - milliSeconds) / (1000 * 60 * 60 * 24));
        // The remote flag search_rv_on_off must be on, and at least two entries are needed. Any
        // other case hides the strip.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("search_rv_on_off")) {
            if ((daysDifference < 10 || isPriceDropped) && rvEntries != null && rvEntries.size() > 1) {
                mSearchRvComponent.populateRvList(rvEntries, products);
                mSearchRvComponent.setVisibility(View.VISIBLE);
            } else {
                mSearchRvComponent.setVisibility(View.GONE);
            }
        } else {
            mSearchRvComponent.setVisibility(View.GONE);
        }
    }

    private void getProducts(String query) {
        // Starts a search for products: closes the keyboard, shows the spinner, and lets
        // observerSearchProducts handle the result.
        UiUtils.hideSoftinput(getActivity());
        showProgress();
        mSearchViewModel.getSearchProducts(query);
    }

    private void onQueryChange() {
        // Below three characters the suggestions are emptied and the history panel is shown.
        // Otherwise the suggestion list is shown, and its rows arrive through
        // observerSpellingSuggestions.
        if (mCurrentQueryString.length() < SEARCH_MIN_CHARACTERS) {
            if (mSearchSuggestionAdapter != null) {
                mSearchSuggestionAdapter.clear();
            }
            mSearchSuggestions.clear();
            mSearchList.setVisibility(View.GONE);
            mSearchHistoryLayout.setVisibility(View.VISIBLE);
        } else {
            List<SuggestionSearchModel> suggestions = getSearchSuggestionList();
            suggestions.clear();
            mSearchList.setVisibility(View.VISIBLE);
            mSearchHistoryLayout.setVisibility(View.GONE);
        }
    }

    private void onQuerySubmit(String query, boolean autoSuggested) {
        // Null or empty input is ignored. mStrQuery gets the trimmed text while the untrimmed
        // query is sent, and the price filter is reset before the request.
        if (TextUtils.isEmpty(query)) {
            return;
        }
        mStrQuery = query.trim();
        setPref();
        getSuggestedProducts(query, autoSuggested);
    }

    private List<SuggestionSearchModel> getSearchSuggestionList() {
        // Earlier searches, filtered and sorted by the view model against the current query.
        List<SuggestionSearchModel> spellingSuggestions = mSearchViewModel.filteredAndSortedPreviousSearches(mCurrentQueryString);
        return spellingSuggestions;
    }

    private List<SuggestionSearchModel> getSearchSuggestions() {
        return mSearchSuggestions;
    }

    private void setupSearchSuggestionAdapter() {
        // A vertical list with a divider, whose row taps come back to onSearchSuggestionClicked.
        mSearchSuggestionAdapter = new SearchSuggestionAdapter(this);
        mSearchList.setAdapter(mSearchSuggestionAdapter);
        RecyclerViewUtil.setDivider(mSearchList, R.drawable.recycler_view_divider);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mSearchList.setLayoutManager(layoutManager);
    }

    private void getSpellingSuggestions() {
        // Whitespace-only input is skipped. Otherwise the shared query is trimmed in place, so "
        // shoes " becomes "shoes" for every later reader.
        if (TextUtils.isEmpty(mCurrentQueryString.trim())) {
            return;
        }
        mCurrentQueryString = mCurrentQueryString.trim();
        // Reads the experiment value from remote config. The experiment event is pushed only when
        // the value is non-empty, but the value is passed with the request either way.
        String searchExp = ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getString("AutosuggestionAPI_Exp");
        if (!TextUtils.isEmpty(searchExp))
            AnalyticsManager.getInstance().getGtmEvents().pushExperimentEvent("Auto-suggestion API", StringHelper.concat("Auto-suggestion API_", searchExp), AnalyticsManager.getInstance().getGtmEvents().getScreenName());
        mSearchViewModel.getSpellingSuggestions(mCurrentQueryString, searchExp, false);
    }

    private void initObservables() {
        // Binds all eight view-model streams to this fragment's lifecycle, so they stop delivering
        // once it is destroyed.
        mSearchViewModel.getStoreMetadataObservable().observe(this, observerStoreMetaData);
        mSearchViewModel.getSpellingSuggestionsObservable().observe(this, observerSpellingSuggestions);
        mSearchViewModel.getSearchProductsObservable().observe(this, observerSearchProducts);
        mSearchViewModel.getSearchSuggestedProductsObservable().observe(this, observerSuggestedSearchProducts);
        mSearchViewModel.getDeleteSearchHistoryObservable().observe(this, observerDeleteHistory);
        mSearchViewModel.getRecentlyViewedProductsObservable().observe(this, observerSearchRvProducts);
        mSearchViewModel.getSearchRvObservable().observe(this, observerDbSearchRvProducts);
        mSearchViewModel.getSearchLD().observe(this, searchEntryObserver);
    }

    private void addToPreviousSearch(String text, String code, String query, boolean autoSuggested, boolean isSpellCheckCorrected) {
        // Auto-corrected searches and blank texts are not saved. Every saved entry gets the
        // current time and the literal store id "ajio".
        if (isSpellCheckCorrected) {
            return;
        }
        if (text == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        String storeId = "ajio";
        SearchEntry searchEntry = new SearchEntry(text, code, query, autoSuggested, timeStamp, storeId, null);
        mSearchViewModel.insertSearch(searchEntry);
    }

    private void showProgress() {
        // Shows the full-screen progress view; hideProgress dismisses it when a response arrives.
        mProgressView.show();
    }

    private void hideProgress() {
        mProgressView.dismiss();
    }

    private void getSuggestedProducts(String query, boolean autoSuggested) {
        // Starts a search for a tapped suggestion or history item. The result goes to
        // observerSuggestedSearchProducts instead of observerSearchProducts.
        UiUtils.hideSoftinput(getActivity());
        showProgress();
        mSearchViewModel.getSuggestedSearchProducts(query, autoSuggested);
    }

    private void populateSuggestedSearchProduct(ProductsList list) {
        // Caches the products for the filter screen and opens the product list. A null list does
        // nothing.
        if (list != null) {
            FilterProductData.getInstance().setProductsList(list);
            String sisId = null;
            // The store id is passed only when the query cache is non-empty. After onResume clears
            // it, the list opens store-less.
            if (mSearchViewModel.getStoreId() != null && !TextUtils.isEmpty(mCurrentQueryString)) {
                sisId = mSearchViewModel.getStoreId();
            }
            String searchType = null;
            // When the adapter holds more rows than the history matches, server suggestions were
            // present, so the type is "auto suggested". For example, 2 history matches and 5 rows
            // give that value. Otherwise any saved history makes it "history", and with none it
            // stays null.
            if (mSearchViewModel.filteredAndSortedPreviousSearches(mCurrentQueryString).size() < mSearchSuggestionAdapter.getItemCount()) {
                searchType = "auto suggested";
            } else if (mSearchViewModel.getPreviousSearchHistory().size() > 0) {
                searchType = "history";
            }
            String queryKey = mStrQuery;
            // Uses the typed text as the result term, falling back to the submitted query when the
            // cache is empty.
            String term = !TextUtils.isEmpty(mCurrentQueryString) ? mCurrentQueryString : mStrQuery;
            redirectToPLP(new PLPExtras.Builder()
                    .search(queryKey)
                    .searchResultTerm(term)
                    .searchResult("")
                    .suggestionList(list.getSpellCheckSuggestions())
                    .storeId(sisId)
                    .searchType(searchType)
                    .searchText(mSearchText)
                    .historySearchText(mSearchText)
                    .build(), mCurrentQueryString);
        }
    }

    private void populatePartialMatch(ProductsList list) {
        // Handles three cases. With products, it saves the query, sends analytics and opens the
        // list. With no products and no suggested terms, it sends the zero-result events plus a
        // no-smart-suggestion interaction and opens the suggested-term screen. With no products
        // but some suggested terms, it does the same without the extra event.
        if (list == null || list.getProducts() == null || list.getProducts().size() <= 0) {
            // This inner check only decides whether the extra no-smart-suggestion event is sent.
            // Both branches open the suggested-term screen.
            if (list == null || list.getSuggestedSearchTerms() == null || list.getSuggestedSearchTerms().size() <= 0) {
                Bundle contentBundle = StringHelper.createBundle("dimensionId", 3);
                contentBundle.putString("Zerosearchresult", mCurrentQueryString);
                contentBundle.putString("StoreId", mSearchViewModel.getStoreId() != null ? mSearchViewModel.getStoreId() : "ajio");
                AnalyticsManager.getInstance().getGtmEvents().pushSearchDiscoveryEvent("search", "", "Search Screen",
                        new AnalyticsData.Builder()
                                .bundle(contentBundle)
                                .build());

                // Query "xyz" gives "/SLP Screen/(ZSR)/xyz/ajio" without a store, or "/SLP
                // Screen/(ZSR)/xyz/sis-s1" with store s1.
                String noSearchResultsScreenName = SLP_SCREEN + "/(ZSR)" + "/" + mCurrentQueryString;
                if (mSearchViewModel.getStoreId() != null) {
                    noSearchResultsScreenName = StringHelper.concatBuilder(noSearchResultsScreenName, "/sis-")
                            .append(mSearchViewModel.getStoreId())
                            .toString();
                } else {
                    noSearchResultsScreenName = StringHelper.concat(noSearchResultsScreenName, "/ajio");
                }

                // Becomes the tracker's screen name, and the open-screen event reads it back.
                AnalyticsManager.getInstance().getGtmEvents().setScreenName(noSearchResultsScreenName);
                AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent(AnalyticsManager.getInstance().getGtmEvents().getScreenName());

                // Used only as the screen argument of the interaction event. The tracker keeps the
                // (ZSR) name set above.
                noSearchResultsScreenName = SLP_SCREEN + "/(ZSR_No_Smart_Suggestion)" + "/" + mCurrentQueryString;
                if (mSearchViewModel.getStoreId() != null) {
                    noSearchResultsScreenName = StringHelper.concatBuilder(noSearchResultsScreenName, "/sis-")
                            .append(mSearchViewModel.getStoreId())
                            .toString();
                } else {
                    noSearchResultsScreenName = StringHelper.concat(noSearchResultsScreenName, "/ajio");
                }
                AnalyticsManager.getInstance().getGtmEvents().pushScreenInteractionEvent(StringHelper.newStringBuilder("ZSR_No_Smart_Suggestion_").append(mCurrentQueryString).toString(), "ZSR_No_Smart_Suggestion", noSearchResultsScreenName);

                SuggestedSearchTermFragment suggestionFragment = SuggestedSearchTermFragment.newInstance(
                        new SearchSuggestionTermExtras(mCurrentQueryString, mSearchViewModel.getStoreId(), list.getSuggestedSearchTerms()));

                // The suggestion screen goes into the parent's child fragments with the tag
                // "search_suggest_tag".
                listener.addChildFragment(listener.getParentFragment(), suggestionFragment, true, "search_suggest_tag");
            } else {
                Bundle contentBundle = StringHelper.createBundle("dimensionId", 3);
                contentBundle.putString("Zerosearchresult", mCurrentQueryString);
                contentBundle.putString("StoreId", mSearchViewModel.getStoreId() != null ? mSearchViewModel.getStoreId() : "ajio");
                AnalyticsManager.getInstance().getGtmEvents().pushSearchDiscoveryEvent("search", "", "Search Screen",
                        new AnalyticsData.Builder()
                                .bundle(contentBundle)
                                .build());

                String noSearchResultsScreenName = SLP_SCREEN + "/(ZSR)" + "/" + mCurrentQueryString;
                if (mSearchViewModel.getStoreId() != null) {
                    noSearchResultsScreenName = StringHelper.concatBuilder(noSearchResultsScreenName, "/sis-")
                            .append(mSearchViewModel.getStoreId())
                            .toString();
                } else {
                    noSearchResultsScreenName = StringHelper.concat(noSearchResultsScreenName, "/ajio");
                }

                AnalyticsManager.getInstance().getGtmEvents().setScreenName(noSearchResultsScreenName);
                AnalyticsManager.getInstance().getGtmEvents().pushOpenScreenEvent(AnalyticsManager.getInstance().getGtmEvents().getScreenName());

                SuggestedSearchTermFragment suggestionFragment = SuggestedSearchTermFragment.newInstance(
                        new SearchSuggestionTermExtras(mCurrentQueryString, mSearchViewModel.getStoreId(), list.getSuggestedSearchTerms()));

                listener.addChildFragment(listener.getParentFragment(), suggestionFragment, true, "search_suggest_tag");
            }
        } else {
            String addCode = mCurrentQueryString;
            // The query is saved as text, code and query, flagged as not auto-suggested. The save
            // is skipped when the response says it was auto-corrected.
            addToPreviousSearch(addCode, addCode, addCode, false, list.getAutoCorrect());
            UiUtils.hideSoftinput(getActivity());
            setPref();
            // Product-search analytics are sent only for a non-empty query.
            if (mCurrentQueryString != null && !mCurrentQueryString.isEmpty()) {
                AnalyticsManager.getInstance().getFb().productSearch(new AnalyticsData.Builder().searchString(mCurrentQueryString).build());

                AnalyticsManager.getInstance().getGa().setTrackerScreenName(AnalyticsManager.getInstance().getGtmEvents().getScreenName());

                // A missing category code becomes "".
                String searchCategoryName = list.getCategoryCode() != null ? list.getCategoryCode() : "";
                StringBuilder searchProductString = StringHelper.newStringBuilder("Searched for Product: ");
                // The label looks like "Searched for Product: shoes\nCategory: 830\nNo of Results:
                // 45".
                StringHelper.appendAll(searchProductString, mCurrentQueryString, "\nCategory: ", searchCategoryName, "\nNo of Results: ");
                String searchLabel = searchProductString.append(list.getProducts().size()).toString();

                AnalyticsManager.getInstance().getGa().productSearch(new AnalyticsData.Builder().label(searchLabel).build());

                // Keyword, category, result count and a Completed state, sent as one event map.
                Map<String, Object> map = new HashMap<>();
                map.put("Keyword", mCurrentQueryString);
                map.put("Category_Id", searchCategoryName);
                map.put("NOR", list.getProducts().size());
                map.put("State", "Completed");
                AnalyticsManager.getInstance().getCt().search(new AnalyticsData.Builder().eventMap(map).build());

            }
            // The product list is cached for the filter screen before the list opens, and this
            // result is tagged as "user completed".
            FilterProductData.getInstance().setProductsList(list);
            sendGAEvents(list);
            redirectToPLP(new PLPExtras.Builder().search(mCurrentQueryString).searchResultTerm(mCurrentQueryString)
                    .searchResult("").suggestionList(list.getSpellCheckSuggestions()).storeId(mSearchViewModel.getStoreId())
                    .searchType("user completed").searchText(mCurrentQueryString).historySearchText(mCurrentQueryString).build(), mCurrentQueryString);
        }
    }


    private void sendGAEvents(ProductsList list) {
        // The label joins the free-text flag and the classifier, and an empty classifier becomes
        // the text "null". For example, true and "" give "Search API_Response_true_null".
        String keyword = list.getClassifierType();
        if (TextUtils.isEmpty(keyword)) {
            keyword = "null";
        }
        AnalyticsManager.getInstance().getGtmEvents().pushExperimentEvent("Search API_Response", StringHelper.newStringBuilder("Search API_Response_").append(list.getFreeTextSearch()).append("_").append(keyword).toString(), AnalyticsManager.getInstance().getGtmEvents().getScreenName());
    }

    private void redirectToPLP(PLPExtras extras, String strQuery) {
        // The product list fragment is built from the extras and added only while the activity
        // exists; the query string is its tag.
        Fragment gridFragment = ScreenOpener.getProductListFragment(extras);
        if (getActivity() != null) {
            listener.addChildFragment(listener.getParentFragment(), gridFragment, true, strQuery);
        }
    }

    private void handleSearch(int position, SuggestionSearchModel suggestion) {
        // Handles a tap on a suggestion or history item. The in-store row clears the store and
        // metadata, then runs a typed-style search through getProducts. Any other row is saved to
        // history and submitted through onQuerySubmit.
        if (mSearchViewModel.isSISSearchItem(suggestion)) {
            mSearchViewModel.setStoreId(null);
            mSearchViewModel.setStoreMetadata(null);
            Bundle contentBundle = new Bundle();
            contentBundle.putInt("Autosuggestion_CM", position);
            contentBundle.putInt("dimensionId", 4);
            contentBundle.putString("SearchTerm", suggestion.getText());
            // The store id was cleared just above, so this branch reports "ajio".
            contentBundle.putString("StoreId", mSearchViewModel.getStoreId() != null ? mSearchViewModel.getStoreId() : "ajio");
            AnalyticsManager.getInstance().getGtmEvents().pushSearchDiscoveryEvent("search", "", "Search Screen",
                    new AnalyticsData.Builder()
                            .bundle(contentBundle)
                            .build());
            // The store row's code field is what gets searched, and the result comes back through
            // observerSearchProducts.
            getProducts(suggestion.getCode());
        } else {
            mSearchText = suggestion.getText();
            String firebaseText = suggestion.getText();
            String freeText = suggestion.getText();
            // A non-empty query field takes the place of the display text as the free text.
            if (suggestion.getQuery() != null && !suggestion.getQuery().isEmpty()) {
                freeText = suggestion.getQuery();
            }
            String code = suggestion.getCode();
            String query = suggestion.getQuery();
            addToPreviousSearch(suggestion.getText(), code, query, suggestion.isAutoSuggested(), false);
            // A non-null code wins. For example, text "red shoes" with a null code submits "red
            // shoes", while any code given is submitted as is.
            String submitText = code == null ? freeText : code;
            // The analytics term falls back to the free text when the display text is empty.
            String FirebaseEventText = TextUtils.isEmpty(suggestion.getText()) ? freeText : suggestion.getText();

            Bundle contentBundle = new Bundle();
            contentBundle.putInt("Autosuggestion_CM", position);
            contentBundle.putInt("dimensionId", 4);
            contentBundle.putString("SearchTerm", FirebaseEventText);
            contentBundle.putString("StoreId", mSearchViewModel.getStoreId() != null ? mSearchViewModel.getStoreId() : "ajio");
            AnalyticsManager.getInstance().getGtmEvents().pushSearchDiscoveryEvent("search", "", "Search Screen",
                    new AnalyticsData.Builder()
                            .bundle(contentBundle)
                            .build());

            // The Firebase search-results event is sent only when the row has display text.
            if (!TextUtils.isEmpty(firebaseText)) {
                Bundle bundle = StringHelper.createBundle("search_term", firebaseText);
                FirebaseEvents.getInstance().sendEvent("view_search_results", bundle);
            }
            onQuerySubmit(submitText, suggestion.isAutoSuggested());
        }
    }


    private void populateSearchHistory() {
        // Copies the view model's history so a header row can go at index 0 without touching the
        // source. A new adapter is set on each redraw.
        ArrayList<SuggestionSearchModel> searchHistory = new ArrayList<>(mSearchViewModel.getPreviousSearchHistory());
        if (searchHistory.size() > 0) {
            mSearchHistoryListView.setVisibility(View.VISIBLE);
            searchHistory.add(0, new SuggestionSearchModel(UiUtils.getString(R.string.search_history), "", "", false));
            SearchHistoryAdapter adapter = new SearchHistoryAdapter(searchHistory, this);
            mSearchHistoryListView.setAdapter(adapter);
        } else {
            // With no history, the list is hidden and no header is added.
            mSearchHistoryListView.setVisibility(View.GONE);
        }
    }

    private void seupSearchHistoryAdapter() {
        // The chips scroll sideways with a 5-unit offset. populateSearchHistory sets their adapter
        // later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mSearchHistoryListView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(5);
        mSearchHistoryListView.addItemDecoration(itemOffsetDecoration);
    }

    private void editTvListeners(EditText editText) {
        // Handles the keyboard search action and Enter. Both are consumed with true, so the
        // default action never runs, even on the key-up event that does not search.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Stays 0 when there is no key event, so only actionId can match.
                int action = 0;
                if (keyEvent != null) {
                    action = keyEvent.getKeyCode();
                }
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (action == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter arrives as key down and key up; only the down searches.
                    if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        startSearch();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void startSearch() {
        // An empty query resets to the history panel. Otherwise it sends the search analytics and
        // starts the search with the untrimmed text.
        if (mCurrentQueryString.length() == 0) {
            if (mSearchSuggestionAdapter != null) {
                mSearchSuggestionAdapter.clear();
                mSearchList.setVisibility(View.GONE);
                mSearchHistoryLayout.setVisibility(View.VISIBLE);
            }
        } else if (mCurrentQueryString.length() > 0) {
            Bundle bundle = StringHelper.createBundle("dimensionId", 1);
            // Uses dimension 1 for typed searches, while taps in handleSearch use 4.
            bundle.putString("SearchTerm", mCurrentQueryString);
            bundle.putString("StoreId", mSearchViewModel.getStoreId() == null ? "ajio" : mSearchViewModel.getStoreId());
            AnalyticsManager.getInstance().getGtmEvents().pushSearchDiscoveryEvent("search", "", "Search Screen",
                    new AnalyticsData.Builder()
                            .bundle(bundle)
                            .build());

            Bundle contentBundle = new Bundle();
            // Firebase gets the trimmed term; the request itself uses the raw text.
            contentBundle.putString("search_term", mCurrentQueryString.trim());
            FirebaseEvents.getInstance().sendEvent("view_search_results", contentBundle);
            getProducts(mCurrentQueryString);
        }
    }

    private void hideKeyboard() {
        // Closes the keyboard. It does nothing when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(getActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static SearchFragment newInstance() {
        // Creates a fragment with no arguments, so no prefill happens and initBundle receives
        // null.
        return new SearchFragment();
    }

    public static SearchFragment newInstance(String search) {
        SearchFragment searchFragment = newInstance();
        Bundle bundle = new Bundle();
        // The bundle is always set, even when empty. A null term just leaves out the key that
        // setSearchText looks for.
        if (search != null) {
            bundle.putString(SEARCH_TERM, search);
        }
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    private void onMenuActionClick() {
        try {
            // Pops the parent's child back stack only while the activity is not finishing. An
            // IllegalStateException from popping, for example after state is saved, is logged
            // instead of thrown.
            if (getActivity() != null && !getActivity().isFinishing()) {
                listener.getParentFragment().getChildFragmentManager().popBackStackImmediate();
            }
        } catch (IllegalStateException e) {
            AppLogger.TREE.e(e);
        }
    }

    private void setSuggestionList() {
        // Loads history matches into the adapter but keeps the history panel visible. The list is
        // shown again only when suggestions arrive or the query is three or more characters.
        if (mSearchSuggestionAdapter != null) {
            mSearchSuggestionAdapter.updateData(getSearchSuggestionList());
            mSearchList.setVisibility(View.GONE);
            mSearchHistoryLayout.setVisibility(View.VISIBLE);
        }
    }

    private void displayTopCategories() {
        // The view model must build its category list before the adapter reads it below. The
        // categories scroll sideways with a 20-unit offset.
        mSearchViewModel.populateSearchCategories();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mTrendingCategoriesListView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(20);
        mTrendingCategoriesListView.addItemDecoration(itemOffsetDecoration);
        TrendingCategoriesAdapter adapter = new TrendingCategoriesAdapter(getActivity(), mSearchViewModel.getSearchCategoriesDataArrayList(), this);
        mTrendingCategoriesListView.setAdapter(adapter);
    }

    private void setSearchText(EditText editText) {
        Bundle bundle = getArguments();
        // Prefills only a non-empty term and puts the cursor at its end. The change goes through
        // the text stream like typing.
        if (bundle != null && bundle.containsKey(SEARCH_TERM)) {
            String text = bundle.getString(SEARCH_TERM);
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
                editText.setSelection(text.length());
            }
        }
    }

    private void enableDisableTopCategories() {
        String topCategoriesFeature = "enable_search_screen_topcategories";
        // The remote flag enable_search_screen_topcategories decides whether the trending row is
        // built at all.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean(topCategoriesFeature)) {
            mTrendingCategoriesParent.setVisibility(View.VISIBLE);
            displayTopCategories();
        } else {
            mTrendingCategoriesParent.setVisibility(View.GONE);
        }
    }

    private void makeToolbarTheme() {
        // Retitles the hint when store metadata arrives. With no title, the generic in-store hint
        // is used. Before the menu exists nothing changes, and onCreateOptionsMenu then sets the
        // hint from the stored metadata.
        if (mSearchViewModel != null && mSearchViewModel.getStoreMetadata() != null) {
            String title = mSearchViewModel.getStoreMetadata().getStoreTitle();
            if (searchView != null) {
                if (title != null) {
                    String titleStore = String.format(getString(R.string.search_store), title);
                    searchView.setQueryHint(titleStore);
                } else {
                    searchView.setQueryHint(getString(R.string.search_in_store));
                }
            }
        }
    }

    /**
     * Expects index-aligned lists of equal length. Products whose saved price is above the current
     * one move to the front, in order found, and the rest follow in their order. Saved [1000, 800,
     * 500] and current [1000, 700, 500] give order 2, 1, 3.
     */
    private void reArrangePriceDropProducts(List<Product> products, List<SearchRv> rvProducts) {
        float priceDiff;
        List<SearchRv> sortedDbRv = new ArrayList<>();
        ListIterator<Product> allProducts = products.listIterator();
        ListIterator<SearchRv> searchRvProducts = rvProducts.listIterator();
        while (allProducts.hasNext()) {
            Product product = allProducts.next();
            SearchRv rvProduct = searchRvProducts.next();
            Price price = product.getPrice();
            // A missing price counts as 0. Saved 500 with an empty current price gives a
            // difference of 500 and counts as a drop; saved "" with current 500 gives -500 and
            // does not.
            float onlineProductPrice = TextUtils.isEmpty(price.getValue()) ? 0f : Float.valueOf(price.getValue());
            float savedProductPrice = TextUtils.isEmpty(rvProduct.getPriceValue()) ? 0f : Float.valueOf(rvProduct.getPriceValue());
            priceDiff = savedProductPrice - onlineProductPrice;

            if (priceDiff > 0) {
                updatedProducts.add(product);
                sortedDbRv.add(rvProduct);
                String priceValue = TextUtils.isEmpty(price.getValue()) ? "0" : price.getValue();
                // Falls back to "0" and "Rs 0.0" when the server leaves a price out.
                String displayValue = TextUtils.isEmpty(price.getDisplayformattedValue()) ? "Rs 0.0" : price.getDisplayformattedValue();
                SearchRvPriceDrop searchRvPriceDrop = new SearchRvPriceDrop(priceValue, displayValue, rvProduct.getProductCode());
                priceDropList.add(searchRvPriceDrop);
                // Removing through both iterators keeps the two lists aligned. What remains is
                // appended after the loop.
                allProducts.remove();
                searchRvProducts.remove();
                isPriceDropped = true;
            }
        }

        // Appends the remaining products after the dropped ones, with index i still pairing each
        // product with its saved entry.
        for (int i = 0; i < products.size(); i++) {
            updatedProducts.add(products.get(i));
            sortedDbRv.add(rvProducts.get(i));
        }
        // updatedProducts is only appended to here. Clearing it happens in
        // observerDbSearchRvProducts before a new round.
        populateSearchRvData(updatedProducts, sortedDbRv);
    }

    private void removeOOSProduct(List<Product> products, List<SearchRv> rvProducts) {

        // For each entry with a saved size, it searches the product's size qualifiers, ignoring
        // case. Saved "M" with a variant "m" at stock 0 deletes the database entry and removes
        // both list items. Entries without a size are kept.
        for (int i = 0; i < products.size(); i++) {
            String sizeSelected = "";
            if (!TextUtils.isEmpty(rvProducts.get(i).getSizeSelected())) {
                sizeSelected = rvProducts.get(i).getSizeSelected();
                Product searchRvProduct = products.get(i);
                if (searchRvProduct.getVariantOptions() != null) {
                    Iterator<ProductOptionItem> productOptionItems = searchRvProduct.getVariantOptions().iterator();
                    while (productOptionItems.hasNext()) {
                        ProductOptionItem productOptionItem = productOptionItems.next();
                        for (ProductOptionVariant optionVariant : productOptionItem.getVariantOptionQualifiers()) {
                            if (optionVariant.getQualifier().equalsIgnoreCase("size") && optionVariant.getValue().equalsIgnoreCase(sizeSelected)) {
                                int stockLevel = optionVariant.getStockLevel();
                                if (stockLevel <= 0) {
                                    SearchRvDaoHelper.Companion.getInstance().deleteSearchRvEntry(rvProducts.get(i).getProductCode());
                                    products.remove(i);
                                    rvProducts.remove(i);
                                    // Steps back so the next pass checks the item that moved into
                                    // this index.
                                    i--;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Passes the cleaned, still aligned lists on to the price-drop sort.
        reArrangePriceDropProducts(products, rvProducts);
    }

    /**
     * Puts the server products into the order of the saved entries. An entry's product code is
     * matched, ignoring case, against each product's colour group, and the first match wins. A
     * saved entry with no match is removed from sortedProducts, so both lists stay aligned by
     * index. Returns null for a null or empty server list, and
     * observerSearchRvProducts then skips the rest of the processing.
     */
    private List<Product> getArrangedProducts(List<Product> allProducts, List<SearchRv> sortedProducts) {
        List<Product> arrangedProducts = null;
        if (allProducts != null && allProducts.size() > 0) {
            arrangedProducts = new ArrayList<>();
            Iterator<SearchRv> rvIterator = sortedProducts.iterator();
            while (rvIterator.hasNext()) {
                SearchRv rvProduct = rvIterator.next();
                boolean matched = false;
                for (Product product : allProducts) {
                    // The same product can match several entries and is then added once for each
                    // of them.
                    if (rvProduct.getProductCode().equalsIgnoreCase(product.getFnlColorVariantData().getColorGroup())) {
                        arrangedProducts.add(product);
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    // Removing through the iterator changes the caller's saved list directly,
                    // without a concurrent-modification error.
                    rvIterator.remove();
                }
            }
        }
        return arrangedProducts;
    }
}
