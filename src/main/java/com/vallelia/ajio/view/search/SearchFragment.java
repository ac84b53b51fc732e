/*
 * Runs a search screen whose query box sits in the toolbar. Each keystroke restarts a 500 ms
 * debounce, after which the trimmed query goes to the SearchViewModel for spelling suggestions;
 * these come back through a LiveData observer and are merged with matching earlier searches into
 * the list adapter. Pressing search fetches products: a non-empty result opens a product list
 * child fragment, and an empty one opens a suggested-terms fragment after sending zero-result
 * analytics. Tapping a list item records it as a previous search and a database entry, then opens
 * the product list. Observers are registered in onActivityCreated and removed in onDestroyView,
 * together with any pending debounce.
 */
package com.vallelia.ajio.view.search;

import android.app.Activity;
import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.data.database.AppDataBase;
import com.vallelia.ajio.data.database.DatabaseCreator;
import com.vallelia.ajio.data.database.entity.SearchEntry;
import com.vallelia.ajio.data.database.dao.SearchDao;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.SearchRepo;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Search.SuggestionSearchModel;
import com.vallelia.ajio.services.data.Suggestion;
import com.vallelia.ajio.services.data.SuggestionList;
import com.vallelia.ajio.services.data.sis.StoreInfo;
import com.vallelia.ajio.services.data.sis.StoreMetaData;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.MenuUtil;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.HomeParent;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.plp.ProductListFragment;
import com.vallelia.ajio.view.plp.filters.FilterProductData;
import com.vallelia.ajio.view.plp.sort.SortOptionsAdapter;
import com.vallelia.ajio.viewmodel.SearchViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.gw;

/**
 * Also serves as the SearchView's text listener; only onQueryTextChange does work, while keyboard
 * submission is handled by an editor-action listener set up in onCreateOptionsMenu.
 */
public class SearchFragment extends BaseFragment implements SearchView.OnQueryTextListener {

	/**
	 * Latest raw text from onQueryTextChange, trimmed in place only when suggestions are
	 * requested. It is the prefix filter for history, the product query and the analytics keyword;
	 * starting empty makes the history filter match everything.
	 */
	private String mCurrentQueryString = "";
	/**
	 * Text of the last tapped list item, stored in the SearchEntry and sent as SEARCH_TEXT by the
	 * private onQueryTextSubmit; keyboard searches use mCurrentQueryString instead.
	 */
	private String mSearchText = "";
	private SearchView searchView;
	private SortOptionsAdapter mSortOptionsAdapter;
	private Activity mActivity;
	private static final String SEARCH_TERM = "SEARCH_TERM";
	/**
	 * Bound to the looper of the constructing thread, so mRunSearchSuggestions runs there.
	 */
	private Handler mSearchHandler = new Handler();
	/**
	 * Time of the latest keystroke; mRunSearchSuggestions compares against it to decide whether
	 * typing has paused.
	 */
	private long mStartTime = 0;
	/**
	 * Shared list rebuilt on each suggestion response; the adapter is refilled from it rather than
	 * holding it.
	 */
	private List<SuggestionSearchModel> mSearchSuggestions = new ArrayList<>();
	private static final String SLP_SCREEN = "/SLP Screen";

	private SearchViewModel mSearchViewModel;

	/**
	 * Status 0 with a non-empty list caches the metadata under the current store id, keeps the
	 * first entry as the store and refreshes the hint; status 1 clears the store metadata; any
	 * other status is ignored.
	 */
	private Observer<DataCallback<StoreMetaData>> observerStoreMetaData = new Observer<DataCallback<StoreMetaData>>() {
		@Override
		public void onChanged(DataCallback<StoreMetaData> storeMetaDataDataCallback) {
			if (AppUtils.isValidDataCallback(storeMetaDataDataCallback)) {
				if (storeMetaDataDataCallback.getStatus() == 0) {
					if (storeMetaDataDataCallback.getData().getStoreMetalistdto() != null && storeMetaDataDataCallback.getData().getStoreMetalistdto().size() > 0) {
						if (mSearchViewModel.getStoreId() != null) {
							ObjectCache.getInstance().putStoreMetaData(mSearchViewModel.getStoreId(), storeMetaDataDataCallback.getData());
						}
						// The hint can only show the store title once this is set, which is why
						// makeToolbarTheme runs right after.
						mSearchViewModel.setStoreMetadata((StoreInfo) storeMetaDataDataCallback.getData().getStoreMetalistdto().get(0));
						makeToolbarTheme();
					}
				} else if (storeMetaDataDataCallback.getStatus() == 1) {
					mSearchViewModel.setStoreMetadata(null);
				}
			}
		}
	};

	/**
	 * On success, rebuilds the list in a fixed order: matching history first, then server
	 * suggestions, then an optional store-wide entry. For example, query "sh" with history "shoes"
	 * and a server suggestion "shorts" gives ["shoes", "shorts"], plus the store-wide entry if a
	 * store id is set.
	 */
	private Observer<DataCallback<SuggestionList>> observerSpellingSuggestions = new Observer<DataCallback<SuggestionList>>() {
		@Override
		public void onChanged(DataCallback<SuggestionList> suggestionListDataCallback) {
			if (AppUtils.isValidDataCallback(suggestionListDataCallback)) {
				if (suggestionListDataCallback.getStatus() == 0) {
					SuggestionList mSuggestionList = suggestionListDataCallback.getData();

					// Clearing first keeps suggestions from an earlier query out of the new list.
					mSearchSuggestions.clear();
					mSearchSuggestions.addAll(filteredAndSortedPreviousSearches());
					if (mSuggestionList.getSuggestions() != null) {
						for (Suggestion suggestion :
								mSuggestionList.getSuggestions()) {
							SuggestionSearchModel suggestionSearchModel = new SuggestionSearchModel(suggestion.getValue(), null, suggestion.getUrl());
							mSearchSuggestions.add(suggestionSearchModel);
						}
					}
					// The extra entry carries the typed query in its second field and a marker in
					// its third; the item click routes items that isSISSearchItem accepts through
					// a search with no store.
					if (mSearchViewModel.getStoreId() != null && mCurrentQueryString != null) {
						mSearchSuggestions.add(new SuggestionSearchModel(String.format("Search \"%s\" in AJIO", mCurrentQueryString), mCurrentQueryString, "SIS_SEARCH"));
					}
					// The adapter is null until onCreateView builds it, so a response arriving
					// before then only updates the shared list.
					if (mSortOptionsAdapter != null) {
						mSortOptionsAdapter.clear();
						mSortOptionsAdapter.addAll(getSearchSuggestions());
						mSortOptionsAdapter.notifyDataSetChanged();
					}
				}
			}
		}
	};

	/**
	 * Any valid callback ends the spinner started in getProducts, whatever its status.
	 */
	private Observer<DataCallback<ProductsList>> observerSearchProducts = new Observer<DataCallback<ProductsList>>() {
		@Override
		public void onChanged(DataCallback<ProductsList> productsListDataCallback) {
			if (AppUtils.isValidDataCallback(productsListDataCallback)) {
				mProgressView.dismiss();
				if (productsListDataCallback.getStatus() == 0) {
					// A late response after the fragment is detached is dropped, because
					// populatePartialMatch casts getActivity(), which can then be null.
					if(!isAdded()){
						return;
					}
					populatePartialMatch(productsListDataCallback.getData());
				} else if (productsListDataCallback.getStatus() == 1) {
					if (getActivity() instanceof BaseActivity)
						((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.something_wrong_msg));
				}
			}
		}
	};

	private AppDataBase mDatabase;
	private SearchDao mSearchDao;

	private AjioProgressView mProgressView;

	private ListView mSearchList;

	/**
	 * If no database is available, mSearchDao stays null and every insertSearch call below is
	 * skipped.
	 */
	public SearchFragment() {
		mDatabase = DatabaseCreator.getInstance().getDatabase();
		if (mDatabase != null) {
			mSearchDao = mDatabase.SearchDao();
		}
	}

	/**
	 * Stores the entry in application-wide history, which filteredAndSortedPreviousSearches later
	 * reads back.
	 */
	private void addToPreviousSearch(String userQuery, String code, String freeText) {
		AJIOApplication.addPreviousSearch(getActivity(), userQuery, code, freeText);
	}

	/**
	 * Parses each stored entry by splitting on "#" and "~": "shirt#c1" gives ("shirt", "c1",
	 * null), "shoes~17" gives ("shoes", null, "17") and "bag" gives ("bag", null, null). The
	 * filter is a case-sensitive prefix test on the raw entry, and the result is sorted by the
	 * model's own ordering. A null set yields an empty list.
	 */
	private List<SuggestionSearchModel> filteredAndSortedPreviousSearches() {
		Set<String> set = AJIOApplication.getPreviousSearches(AJIOApplication.getContext());
		List<SuggestionSearchModel> searchSuggestions = new ArrayList<>();
		String[] tempArray;
		String[] timeArray;
		if (set != null) {
			for (String search : set) {
				// An empty query keeps every entry, so the list shows all history before typing
				// starts.
				if (search != null && ("".equalsIgnoreCase(mCurrentQueryString)||search.startsWith(mCurrentQueryString))) {
					tempArray = search.split("#");
					timeArray = search.split("~");
					if (tempArray.length > 1) {
						if (timeArray.length > 1)
							searchSuggestions.add(new SuggestionSearchModel(tempArray[0], tempArray[1], timeArray[1]));

						else
							searchSuggestions.add(new SuggestionSearchModel(tempArray[0], tempArray[1], null));
					} else {
						if (timeArray.length > 1)
							searchSuggestions.add(new SuggestionSearchModel(timeArray[0], null, timeArray[1]));

						else
							searchSuggestions.add(new SuggestionSearchModel(search, null, null));
					}
				}
			}
			Collections.sort(searchSuggestions);
		}
		return searchSuggestions;
	}

	/**
	 * Hides the keyboard and shows the spinner before the request; observerSearchProducts
	 * dismisses it when any valid result arrives.
	 */
	private void getProducts(String queryStr) {
		UiUtils.hideSoftinput(mActivity);
		mProgressView.show();
		mSearchViewModel.getSearchProducts(queryStr);
	}

	/**
	 * Builds a new list on every call, so callers may modify the result without touching
	 * mSearchSuggestions.
	 */
	private List<SuggestionSearchModel> getSearchSuggestionList() {
		return filteredAndSortedPreviousSearches();
	}

	/**
	 * Returns the shared list itself, not a copy.
	 */
	private List<SuggestionSearchModel> getSearchSuggestions() {
		return mSearchSuggestions;
	}

	/**
	 * Empty text sends no request. The trimmed value is written back, so the store-wide entry and
	 * later searches use it.
	 */
	private void getSpellingSuggestions() {
		if (TextUtils.isEmpty(mCurrentQueryString)) return;
		mCurrentQueryString = mCurrentQueryString.trim();
		mSearchViewModel.getSpellingSuggestions(mCurrentQueryString);
	}


	/**
	 * Observing with the view's lifecycle owner needs the view to exist; calling this from
	 * onActivityCreated guarantees that.
	 */
	private void initObservables() {
		mSearchViewModel.getStoreMetadataObservable().observe(getViewLifecycleOwner(), observerStoreMetaData);
		mSearchViewModel.getSpellingSuggestionsObservable().observe(getViewLifecycleOwner(), observerSpellingSuggestions);
		mSearchViewModel.getSearchProductsObservable().observe(getViewLifecycleOwner(), observerSearchProducts);
	}

	/**
	 * Theme to toolbar items
	 */
	private void makeToolbarTheme() {
		// The metadata may arrive before or after the menu exists; if the menu comes later,
		// onCreateOptionsMenu sets the store hint itself.
		if (mSearchViewModel != null && mSearchViewModel.getStoreMetadata() != null && searchView != null) {
			searchView.setQueryHint(String.format(getString(R.string.search_store), mSearchViewModel.getStoreMetadata().getStoreTitle()));
		}
	}


	public static SearchFragment newInstance() {
		return new SearchFragment();
	}

	/**
	 * The term is placed into the query box once the options menu is built.
	 */
	public static SearchFragment newInstance(String text) {
		SearchFragment searchFragment = newInstance();
		Bundle b = new Bundle();
		b.putString(SEARCH_TERM, text);
		searchFragment.setArguments(b);
		return searchFragment;
	}

	/**
	 * Private overload, not the listener method. Both arguments must be non-empty or nothing
	 * happens. SEARCH_TYPE is "auto suggested" when the adapter holds more items than history
	 * matches (2 matches, 5 items), "history" when only history is shown, and absent when both are
	 * zero.
	 */
	private void onQueryTextSubmit(String queryString, String name) {
		if (TextUtils.isEmpty(queryString) || TextUtils.isEmpty(name)) return;

		queryString = queryString.trim();
		name = name.trim();
		Bundle mBundle = new Bundle();
		mBundle.putString("INTENT_EXTRA_SEARCH", queryString);
		mBundle.putString("INTENT_SEARCH_ITEM_NAME", name);
		// The store scope is passed only when a store is set and the user has typed something.
		if (mSearchViewModel.getStoreId() != null && !TextUtils.isEmpty(mCurrentQueryString)) {
			mBundle.putString("STORE_ID", mSearchViewModel.getStoreId());
		}
		// Resets the saved manual price filter so the new product list starts unfiltered.
		AJIOApplication.setSharedPreferenceBoolean(getActivity(), "IS_MANUALPRICE_SELECTED", false);
		AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
		AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
		// mSortOptionsAdapter is non-null here because this path is only reached from the item
		// click set up after the adapter exists.
		if (filteredAndSortedPreviousSearches().size() < mSortOptionsAdapter.getCount())
			mBundle.putString("SEARCH_TYPE", "auto suggested");
		else if (filteredAndSortedPreviousSearches().size() > 0) {
			mBundle.putString("SEARCH_TYPE", "history");
		}
		mBundle.putString("SEARCH_TEXT", mSearchText);
		// Saves the tapped item's text together with the resolved query, time-stamped now.
		SearchEntry searchEntry = new SearchEntry(mSearchText, queryString, Calendar.getInstance().getTimeInMillis());
		if (mSearchDao != null) {
			mSearchDao.insertSearch(searchEntry);
		}
		ProductListFragment productListFragment = ProductListFragment.newInstance(mBundle);
		((BaseActivity) getActivity()).addChildFragment(HomeParent.newInstance(), productListFragment, true, queryString);
	}

	/**
	 * Handles three outcomes. If products were found, it records history, opens the product list,
	 * sends analytics and returns. Otherwise it sends zero-result analytics and opens the
	 * suggested-terms fragment; when no suggested terms came back, an extra interaction event is
	 * sent first.
	 */
	private void populatePartialMatch(ProductsList productsList) {
		if (productsList != null && productsList.getProducts() != null && productsList.getProducts().size() > 0) {
			addToPreviousSearch(mCurrentQueryString, mCurrentQueryString, "");
			UiUtils.hideSoftinput(mActivity);
			Bundle mBundle = new Bundle();
			// The found products are handed on through this shared singleton rather than the
			// bundle.
			FilterProductData filterProductData = FilterProductData.getInstance();
			filterProductData.setProductsList(productsList);
			mBundle.putString("INTENT_EXTRA_SEARCH", mCurrentQueryString);
			mBundle.putString("INTENT_EXTRA_SEARCH_RESULT_TERM", mCurrentQueryString);
			if (mSearchViewModel.getStoreId() != null) {
				mBundle.putString("STORE_ID", mSearchViewModel.getStoreId());
			}
			AJIOApplication.setSharedPreferenceBoolean(getActivity(), "IS_MANUALPRICE_SELECTED", false);
			AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MIN_PRICE", -1);
			AJIOApplication.setSharedPreferenceInteger(AJIOApplication.getContext(), "MAX_PRICE", -1);
			SearchEntry searchEntry = new SearchEntry(mCurrentQueryString, mCurrentQueryString, Calendar.getInstance().getTimeInMillis());
			if (mSearchDao != null) {
				mSearchDao.insertSearch(searchEntry);
			}
			mBundle.putString("SEARCH_TYPE", "user completed");
			mBundle.putString("SEARCH_TEXT", mCurrentQueryString);
			ProductListFragment productListFragment = ProductListFragment.newInstance(mBundle);
			((BaseActivity) getActivity()).addChildFragment(HomeParent.newInstance(), productListFragment, true, mCurrentQueryString);

			// Analytics run only for a non-empty query; the navigation above has already happened.
			if (mCurrentQueryString != null && !mCurrentQueryString.isEmpty()) {
				//Logging search term event for fb
				gw logger = gw.a(getActivity());
				Bundle params = new Bundle();
				params.putString("fb_search_string", mCurrentQueryString);
				logger.a("fb_mobile_search", params);

				AJIOApplication.setTrackerScreenName("Product List Screen");
				String category = "";
				if (productsList.getCategoryCode() != null) {
					category = productsList.getCategoryCode();
				}
				AJIOApplication.trackEvents("Product Search", "Product Search", "Searched for Product: " + mCurrentQueryString + "\nCategory: " + category + "\nNo of Results: " + productsList.getProducts().size(), 1L);

				//Clever Tap - search
				HashMap<String, Object> searchMap = new HashMap<>();
				searchMap.put("Keyword", mCurrentQueryString);
				searchMap.put("Category_Id", category);
				searchMap.put("NOR", productsList.getProducts().size());
				searchMap.put("State", "Completed");
				AJIOApplication.getCleverTapInstance().a("Search", searchMap);
			}
			// Returning here keeps the success path from also opening the suggested-terms
			// fragment.
			return;
		} else if (productsList != null && productsList.getSuggestedSearchTerms() != null && productsList.getSuggestedSearchTerms().size() > 0) {
			GAEcommerceUtil.trackCustomDimension(3, mCurrentQueryString + "|" + (mSearchViewModel.getStoreId() == null ? "ajio" : mSearchViewModel.getStoreId()), "discovery", "search", "Search Screen");
			String screen_name = "/SLP Screen/(ZSR)/" + mCurrentQueryString;
			// Example: query "red" with store "s9" gives "/SLP Screen/(ZSR)/red/sis-s9"; with no
			// store it gives "/SLP Screen/(ZSR)/red/ajio".
			screen_name = mSearchViewModel.getStoreId() != null ? screen_name + "/sis-" + mSearchViewModel.getStoreId() : screen_name + "/ajio";
			GTMUtil.setScreenName(screen_name);
			GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());
		} else {
			GAEcommerceUtil.trackCustomDimension(3, mCurrentQueryString + "|" + (mSearchViewModel.getStoreId() == null ? "ajio" : mSearchViewModel.getStoreId()), "discovery", "search", "Search Screen");
			String screen_name = "/SLP Screen/(ZSR)/" + mCurrentQueryString;
			screen_name = mSearchViewModel.getStoreId() != null ? screen_name + "/sis-" + mSearchViewModel.getStoreId() : screen_name + "/ajio";
			GTMUtil.setScreenName(screen_name);
			GTMUtil.pushOpenScreenEvent(GTMUtil.getScreenName());
			// For the same example the extra event's screen is "/SLP
			// Screen/(ZSR_No_Smart_Suggestion)/red/sis-s9".
			screen_name = "/SLP Screen/(ZSR_No_Smart_Suggestion)/" + mCurrentQueryString;
			screen_name = mSearchViewModel.getStoreId() != null ? screen_name + "/sis-" + mSearchViewModel.getStoreId() : screen_name + "/ajio";
			GTMUtil.pushScreenInteractionEvent("ZSR_No_Smart_Suggestion_" + mCurrentQueryString, "ZSR_No_Smart_Suggestion", screen_name);
		}
		// Both zero-result branches end here, passing the suggested terms as they are.
		SuggestedSearchTermFragment suggestedSearchTermFragment = SuggestedSearchTermFragment.newInstance(mCurrentQueryString, mSearchViewModel.getStoreId(), (ArrayList) productsList.getSuggestedSearchTerms());
		((BaseActivity) getActivity()).addChildFragment(HomeParent.newInstance(), suggestedSearchTermFragment, true, "search_suggest_tag");
	}

	/**
	 * Removes exactly the three observers registered in initObservables.
	 */
	private void removeObserver() {
		mSearchViewModel.getStoreMetadataObservable().removeObserver(observerStoreMetaData);
		mSearchViewModel.getSpellingSuggestionsObservable().removeObserver(observerSpellingSuggestions);
		mSearchViewModel.getSearchProductsObservable().removeObserver(observerSearchProducts);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so getViewLifecycleOwner is available for the observers.
		initObservables();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
		// The repo is set on the shared factory before the ViewModel is requested from it.
		factory.setRepo(new SearchRepo());
		mSearchViewModel = ViewModelProviders.of(this, factory).get(SearchViewModel.class);
	}

	/**
	 * Sets the hint from the store state: no store gives the generic hint, a store with loaded
	 * metadata shows its title, and a store without metadata keeps the default until
	 * observerStoreMetaData fills it in.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		menuInflater.inflate(R.menu.search_action_bar_menu, menu);
		MenuItem searchItem = menu.findItem(R.id.search_action);
		SearchManager searchManager = (SearchManager) AJIOApplication.getContext().getSystemService("search");
		searchView = (SearchView) searchItem.getActionView();
		if (mSearchViewModel.getStoreId() == null) {
			searchView.setQueryHint(UiUtils.getString(R.string.search_products_hint));
		} else if (mSearchViewModel.getStoreMetadata() != null) {
			searchView.setQueryHint(String.format(getString(R.string.search_store), mSearchViewModel.getStoreMetadata().storeTitle));
		}
		EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
		searchEditText.setHintTextColor(UiUtils.getColor(R.color.grey));
		ImageView imageView = (ImageView) searchView.findViewById(R.id.search_mag_icon);
		// A 0×0 size hides the magnifier icon without removing it from the layout.
		final LinearLayout.LayoutParams paramsNolWMatchHImg = new LinearLayout.LayoutParams(0, 0);
		imageView.setLayoutParams(paramsNolWMatchHImg);
		searchView.setSearchableInfo(searchManager != null ? searchManager
				.getSearchableInfo(getActivity().getComponentName()) : null);
		searchView.setIconifiedByDefault(false);
		// The box starts expanded and editable, since iconified mode is off and the item is
		// expanded now.
		searchItem.expandActionView();
		// Walks the SearchView's child views by index to reach its text field; the casts depend on
		// that internal layout staying the same.
		LinearLayout editText = (LinearLayout) searchView.getChildAt(0);
		LinearLayout editTxt = (LinearLayout) editText.getChildAt(2);
		LinearLayout ll = (LinearLayout) editTxt.getChildAt(1);
		final AutoCompleteTextView searchEditTxt = (AutoCompleteTextView) ll.getChildAt(0);
		searchEditTxt.setTextColor(UiUtils.getColor(R.color.editTextDark));
		searchEditTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Soft keyboard actions may arrive with a null event, which is treated here as key
				// code 0.
				int keyCode = event != null ? event.getKeyCode() : 0;
				if (actionId == EditorInfo.IME_ACTION_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
					// A hardware Enter arrives as key down and key up; only the down searches.
					if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
						return true;
					}
					// An empty query only clears the list; it never starts a product search.
					if (mCurrentQueryString.length() == 0) {
						if (mSortOptionsAdapter != null) {
							mSortOptionsAdapter.clear();
						}
					} else if (mCurrentQueryString.length() > 0) {
						// Analytics receive the trimmed keyword, while getProducts receives the
						// text as typed.
						GAEcommerceUtil.trackCustomDimension(1, mCurrentQueryString + "|" + (mSearchViewModel.getStoreId() == null ? "ajio" : mSearchViewModel.getStoreId()), "discovery", "search", "Search Screen");
						HashMap<String, Object> searchMap = new HashMap<>();
						searchMap.put("Keyword", mCurrentQueryString.trim());
						AJIOApplication.getCleverTapInstance().a("Searched", searchMap);

						Bundle bundle = new Bundle();
						bundle.putString("search_term", mCurrentQueryString.trim());
						Firebase.getInstance().sendEvent("view_search_results", bundle);

						getProducts(mCurrentQueryString);
					}
					// Returning true consumes the action so the default submit does not also fire.
					return true;
				}
				return false;
			}
		});
		searchView.setOnQueryTextListener(this);
		// Collapsing pops the home container's child back stack; an IllegalStateException thrown
		// during the pop is logged, not propagated.
		searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				try {
					if (getActivity() != null && !getActivity().isFinishing()) {
						HomeParent.newInstance().getChildFragmentManager().popBackStackImmediate();
					}
				}catch (IllegalStateException ex){
					AppUtils.logExceptionInFabric(ex);
				}
				return true;
			}

			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				// Expanding refills the list with history filtered by the current query.
				if (mSortOptionsAdapter != null) {
					mSortOptionsAdapter.clear();
					mSortOptionsAdapter.addAll(getSearchSuggestionList());
				}
				return true;
			}
		});
		// A term passed through newInstance(String) fills the box with the cursor placed after its
		// last character.
		Bundle bundle = getArguments();
		if (bundle != null && bundle.containsKey(SEARCH_TERM)) {
			String searchTerm = bundle.getString(SEARCH_TERM);
			searchEditTxt.setText(searchTerm);
			searchEditTxt.setSelection(searchTerm.length());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, container, false);
		// Required so that onCreateOptionsMenu is called for this fragment.
		setHasOptionsMenu(true);
		// Must run before the menu is built, since onCreateOptionsMenu reads the store id from the
		// ViewModel.
		mSearchViewModel.initBundle(getArguments());
		mProgressView = (AjioProgressView) view.findViewById(R.id.fragment_search_progressView);
		mSearchList = (ListView) view.findViewById(R.id.searchList);
		// The adapter starts with history filtered by the current query, meaning all history while
		// that query is empty.
		List<SuggestionSearchModel> list = new ArrayList<SuggestionSearchModel>();
		list.addAll(getSearchSuggestionList());
		mSortOptionsAdapter = new SortOptionsAdapter(getActivity(), list);
		mSearchList.setAdapter(mSortOptionsAdapter);
		mSortOptionsAdapter.setNotifyOnChange(true);
		// Resolves a query and a name for the tapped item. The name is the item's query when it
		// has one, otherwise its text; the query is the item's code, falling back to the name. For
		// example, text "Shirts", code null and query "shirts men" give name and query both
		// "shirts men", with mSearchText set to "Shirts".
		mSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name = null;
				String query = null;
				// text shown for the clicked item, used for the analytics event
				String displayName = null;
				if (mSearchList.getItemAtPosition(position) instanceof PartialSearchModel) {
					PartialSearchModel model = (PartialSearchModel) mSearchList.getItemAtPosition(position);
					query = model.getQuery();
					mSearchText = name = model.getName();
					displayName = model.getName();
					if (model.getQuery() != null && !model.getQuery().isEmpty()) {
						name = model.getQuery();
					}
					addToPreviousSearch(model.getName(), query, model.getQuery());

				} else if (mSearchList.getItemAtPosition(position) instanceof SuggestionSearchModel) {
					SuggestionSearchModel model = (SuggestionSearchModel) mSearchList.getItemAtPosition(position);
					// The store-wide entry drops the store scope and searches by its code,
					// skipping history, tracking and the submit below.
					if (mSearchViewModel.isSISSearchItem(model)) {
						mSearchViewModel.setStoreId(null);
						mSearchViewModel.setStoreMetadata(null);
						GAEcommerceUtil.trackCustomDimension(4, model.getCode() + "|" + position + "|ajio", "discovery", "search", "Search Screen");
						getProducts(model.getCode());
						return;
					}
					mSearchText = name = model.getText();
					displayName = model.getText();
					if (model.getQuery() != null && !model.getQuery().isEmpty()) {
						name = model.getQuery();
					}
					query = model.getCode();
					addToPreviousSearch(model.getText(), query, model.getQuery());
					if (query == null) {
						query = name;
					}
					String queryStr = model.getText();
					if (TextUtils.isEmpty(queryStr)) queryStr = name;
					GAEcommerceUtil.trackCustomDimension(4, queryStr + "|" + position + "|" + (mSearchViewModel.getStoreId() == null ? "ajio" : mSearchViewModel.getStoreId()), "discovery", "search", "Search Screen");

				}
				// The search-results event is sent only when the tapped item shows some text.
				if (!TextUtils.isEmpty(displayName)) {
					Bundle bundle = new Bundle();
					bundle.putString("search_term", displayName);
					Firebase.getInstance().sendEvent("view_search_results", bundle);
				}
				// A PartialSearchModel with an empty query reaches here with an empty query, so
				// the private onQueryTextSubmit returns without navigating.
				onQueryTextSubmit(query, name);
			}
		});
		Map<String, String> map = new HashMap<>();
		map.put("Event", "PageView");
		map.put("PageType", "Search");
		// A search page-view event is pushed each time the view is created.
		DataGrinchUtil.pushCustomEvent(map);
		// The host activity must be a BaseActivity.
		BaseActivity activity = (BaseActivity) getActivity();
		activity.showToolbar();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the pending debounce stops a suggestion request from being sent after the view
		// and its observers are gone.
		mSearchHandler.removeCallbacks(mRunSearchSuggestions);
		removeObserver();

	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cancels in-flight requests once the fragment leaves its activity.
		mSearchViewModel.cancelRequests();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return MenuUtil.onOptionsItemSelected(item, getActivity());
	}

	/**
	 * Each change restarts the 500 ms debounce. For keystrokes at 0, 200 and 400 ms, only the
	 * callback posted at 400 survives, and it fetches suggestions at about 900 ms. Returning false
	 * leaves the SearchView's own handling in place.
	 */
	@Override
	public boolean onQueryTextChange(String s) {
		mCurrentQueryString = s;
		// Empty text clears both the adapter and the shared suggestion list right away, with no
		// need to wait for a response.
		if (mCurrentQueryString.length() == 0) {
			if (mSortOptionsAdapter != null) {
				mSortOptionsAdapter.clear();
			}
			mSearchSuggestions.clear();
		} else getSearchSuggestionList().clear();
		mSearchHandler.removeCallbacks(mRunSearchSuggestions);
		mStartTime = System.currentTimeMillis();
		mSearchHandler.postDelayed(mRunSearchSuggestions, 500);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returns false so the SearchView's default submit behaviour still applies; the real
		// search starts from the editor-action listener.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		GTMUtil.pushOpenScreenEvent("Search Screen");
	}

	@Override
	public void onStart() {
		super.onStart();
		// The host must be a HomeActivity. mActivity is refreshed here for getProducts, and the
		// tab bar stays hidden while the fragment is started.
		this.mActivity = getActivity();
		((HomeActivity)mActivity).getTabLayout().setVisibility(View.GONE);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Shows the tab bar again when the fragment stops.
		this.mActivity = getActivity();
		((HomeActivity)mActivity).getTabLayout().setVisibility(View.VISIBLE);
	}

	// Debounces typing: fetches suggestions once no change has come for 500 ms
	private Runnable mRunSearchSuggestions = new Runnable() {
		@Override
		public void run() {
			// Elapsed time must strictly exceed 500 ms. A run landing at exactly 500 is re-posted
			// and fires 100 ms later, so a post at 1000 runs at 1500, re-posts, and fetches at
			// 1600.
			if ((float) (System.currentTimeMillis() - mStartTime) > 500) {
				getSpellingSuggestions();
			} else mSearchHandler.postDelayed(this, 100);
		}
	};
}
