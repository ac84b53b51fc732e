/*
 * Loads product listings (category, search, plain product and filtered variants) through
 * RESTLoader and keeps the results for the list screen. Each loading method that reports back to
 * this controller first passes its query through setQuery, which applies the remembered sort and
 * facet selections and stores the query. onReceiveResult parses successful responses and hands
 * them to updateModel, which reads that stored query's page number. updateModel appends products
 * to mModel, refreshes pagination, sorts and selections from the response, and posts
 * MESSAGE_MODEL_UPDATED to outbox handlers. init clears the selections and the stored query.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.loader.RESTLoaderObserver;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.loader.RESTResponseParserCallBack;
import com.calvitro.mobile.model.product.categorysearch.Category;
import com.calvitro.mobile.query.QueryCart;
import com.calvitro.mobile.query.QueryFilter;
import com.calvitro.mobile.query.QueryProducts;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.ProductData;
import com.vallelia.ajio.data.ProductPageDetails;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.services.data.Sort;

import java.util.ArrayList;
import java.util.List;

public class ProductListController extends Controller implements
		RESTLoaderObserver {

	public static final String TOGGLE_ON_PRODUCT = "TOGGLE_ON_PRODUCT";
	public static final String TOGGLE_OFF_PRODUCT = "TOGGLE_OFF_PRODUCT";

	public static final String TOGGLE_ON_MODEL = "TOGGLE_ON_MODEL";
	public static final String TOGGLE_OFF_MODEL = "TOGGLE_OFF_MODEL";

	/**
	 * Message codes posted through notifyOutboxHandlers; failed filter and product loads post
	 * MESSAGE_MODEL_UPDATED followed by MESSAGE_MODEL_UPDATED_FAILED.
	 */
	public static final int MESSAGE_MODEL_UPDATED = 1;
	public static final int MESSAGE_SEARCH_SUGGESTIONS = 2;
	public static final int MESSAGE_ADD_TO_CLOSET_SUCCESS = 3;
	public static final int MESSAGE_MODEL_UPDATED_FAILED = 4;

	/**
	 * Products gathered across pages: cleared when a page-0 response arrives and appended to
	 * otherwise; getModel returns this same list.
	 */
	private List<Object> mModel = new ArrayList<Object>();

	/**
	 * Last query passed through setQuery; updateModel reads its current page and writes pagination
	 * back into it, so a load must go through setQuery before its result arrives.
	 */
	private QueryProducts mQuery;

	private List<Sort> mSorts;
	private Sort selectedSort = null;

	/**
	 * Facet values marked selected in the latest response, rebuilt by updateModel and applied to
	 * the next query by setQuery.
	 */
	private List<FacetValue> selectedFacets = null;

	/**
	 * mCategoryFacetSelected is written from outside via setIsFacetSelected, while
	 * mIsFacetSelected is derived from each response; isFacetSelected is true if either is.
	 */
	private boolean mCategoryFacetSelected = false;
	private boolean mIsFacetSelected = false;

	private ProductsList allProductsList;
	private String mResetQuery;

	/**
	 * Shared parser handed to RESTLoader so responses are decoded into ProductsList.
	 */
	private RESTResponseParserCallBack mProductParser = new RESTResponseParserCallBack() {
		@Override
		public Object parserResponse(String json) {
			return JsonUtils.fromJson(json, ProductsList.class);
		}
	};

	public ProductListController(Activity activity) {
		super(activity);
	}

	public ProductsList getAllProductsList() {
		return allProductsList;
	}

	/**
	 * The flag in the position other methods name isRefreshing is true only when the stored query
	 * is on page 0, i.e. a first-page load.
	 */
	public void getCategories(QueryProducts queryProducts) {

		queryProducts = setQuery(queryProducts);

		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_CATEGORY_PRODUCT,
				queryProducts, this, true, mQuery.getCurrentPage() == 0,
				mProductParser);
	}

	/**
	 * Results go to the given observer, not this controller, and setQuery is not called, so the
	 * model, sort and facet state here are left untouched.
	 */
	public void getCategoriesFilter(QueryFilter queryFilter,
			RESTLoaderObserver restLoaderObserver) {
		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_CATEGORY_PRODUCT_FILTER,
				queryFilter, restLoaderObserver, true, false, mProductParser);
	}

	/**
	 * Only the filter is sent; queryProducts just receives the selections and becomes the stored
	 * query that updateModel reads for paging.
	 */
	public void getCategoriesWithFilter(QueryFilter queryFilter,
			QueryProducts queryProducts) {

		queryProducts = setQuery(queryProducts);

		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_CATEGORY_PRODUCT_FILTER,
				queryFilter, this, true, false, mProductParser);
	}

	public List<Object> getModel() {
		return mModel;
	}

	public void getProductWithFilter(QueryFilter queryFilter,
			Activity mActivity, boolean isRefreshing, QueryProducts queryProducts) {


		queryProducts = setQuery(queryProducts);

		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_SEARCH_PRODUCTS_FILTER,
				queryFilter, this, true, isRefreshing, mProductParser);
	}

	public void getProducts(QueryProducts queryProducts, Activity fragmentActivity,
			boolean isRefreshing) {

		queryProducts = setQuery(queryProducts);

		RESTLoader.execute(fragmentActivity, WebserviceMethodEnums.METHOD_GET_PRODUCTS,
				queryProducts, this, true, isRefreshing, mProductParser);

	}

	public void getSearchProducts(QueryProducts queryProducts, Activity mActivity,
			boolean isRefreshing) {


		queryProducts = setQuery(queryProducts);

		// mQuery is the same object setQuery just returned.
		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_SEARCH_PRODUCTS, mQuery, this,
				true, isRefreshing, mProductParser);
	}

	public void getSearchProductsFilter(QueryFilter queryFilter,
			Activity mActivity,
			RESTLoaderObserver restLoaderObserver, boolean isRefreshing) {

		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_GET_SEARCH_PRODUCTS_FILTER,
				queryFilter, restLoaderObserver, true, isRefreshing,
				mProductParser);
	}

	public Sort getSelectedSort() {
		return selectedSort;
	}

	public List<Sort> getSorts() {
		return mSorts;
	}

	/**
	 * Returns 0 until a product list has been received.
	 */
	public int getTotalItems() {
		return allProductsList != null ? allProductsList.getPagination()
				.getTotalResults() : 0;
	}

	public String getmResetQuery() {
		return mResetQuery;
	}

	public void init() {
		selectedFacets = null;
		selectedSort = null;
		mCategoryFacetSelected = false;
		mIsFacetSelected = false;
		mQuery = null;
	}
	public boolean isCategoryFacetSelected() {
		return mCategoryFacetSelected;
	}

	public boolean isFacetSelected() {
		return mCategoryFacetSelected || mIsFacetSelected;
	}

	/**
	 * Code 1 is handled as success and code 0 as failure; any other code is ignored.
	 */
	@Override
	public void onReceiveResult(RESTLoaderResponse result,
			WebserviceMethodEnums methodEnums) {
		int resultCode = result.getCode();
		if (resultCode == 1) {

			String jsonResponse = result.getData();
			switch (methodEnums) {
			case METHOD_GET_CATEGORY_PRODUCT:
			case METHOD_GET_SEARCH_PRODUCTS:
			case METHOD_GET_PRODUCTS:
			case METHOD_GET_SEARCH_PRODUCTS_FILTER:
			case METHOD_GET_CATEGORY_PRODUCT_FILTER:

				Category category = null;
				// Only plain category loads parse category data, taken from the same JSON and
				// stored on the application object before the product list is parsed.
				if (methodEnums == WebserviceMethodEnums.METHOD_GET_CATEGORY_PRODUCT) {
					// Parse category information
					category = JsonUtils.fromJson(jsonResponse,	Category.class);
					AJIOApplication app = ((AJIOApplication) mActivity
							.getApplicationContext());
					app.setCategory(category);
				}
				updateModel(jsonResponse);

				break;
			case METHOD_SAVE_FOR_LATER:
				notifyOutboxHandlers(MESSAGE_ADD_TO_CLOSET_SUCCESS, 0, 0, null);
				break;
			default:
				break;
			}
		} else if (resultCode == 0) {
			// Filter, product and spelling-suggestion failures post MESSAGE_MODEL_UPDATED with no
			// page details before MESSAGE_MODEL_UPDATED_FAILED; search and category failures post
			// only the failure message.
			switch (methodEnums) {
			case METHOD_GET_CATEGORY_PRODUCT_FILTER:
			case METHOD_GET_SEARCH_PRODUCTS_FILTER:
			case METHOD_GET_PRODUCTS:
			case METHOD_SPELLING_SUGGESTIONS:
				notifyOutboxHandlers(MESSAGE_MODEL_UPDATED, 0, 0, null);
				notifyOutboxHandlers(MESSAGE_MODEL_UPDATED_FAILED, 0, 0, null);
				break;
			case METHOD_GET_SEARCH_PRODUCTS:
			case METHOD_GET_CATEGORY_PRODUCT:
				notifyOutboxHandlers(MESSAGE_MODEL_UPDATED_FAILED, 0, 0, null);
				break;
			default:
				break;
			}



		}
	}

	/**
	 * Saves the given product for later.
	 * 
	 * @param productCode
	 */
	public void saveForLater(String productCode, int quantity) {
		// Sent without a parser; a success reply comes back through onReceiveResult and is posted
		// as MESSAGE_ADD_TO_CLOSET_SUCCESS.
		QueryCart cart = new QueryCart();
		cart.setProductCode(productCode);
		cart.setQuantity(quantity);
		RESTLoader.execute(mActivity,
				WebserviceMethodEnums.METHOD_SAVE_FOR_LATER, cart, this, true,
				false);
	}

	/**
	 * Writes the category facet flag, not the response-derived mIsFacetSelected.
	 */
	public void setIsFacetSelected(boolean isFacetSelected) {
		this.mCategoryFacetSelected = isFacetSelected;
	}

	/**
	 * Sort and facets are applied only when present, so an empty selection leaves whatever the
	 * query already holds; the query is then stored for updateModel.
	 */
	public QueryProducts setQuery(QueryProducts mQuery) {
		if (selectedSort != null) {
			mQuery.setSelectedSort(selectedSort);
		}

		if (selectedFacets != null && selectedFacets.size() > 0) {
			mQuery.setSelectedFacetValues(selectedFacets);
		}

		this.mQuery = mQuery;

		return mQuery;
	}

	public void setSelectedSort(Sort selectedSort) {
		this.selectedSort = selectedSort;
	}

	public void setmResetQuery(String mResetQuery) {
		this.mResetQuery = mResetQuery;
	}

	/**
	 * A null list clears allProductsList and still posts MESSAGE_MODEL_UPDATED, with null details.
	 */
	public void updateModel(ProductsList productsList) {

		allProductsList = productsList;
		if (allProductsList != null) {
			ProductData.setProducts(productsList);
			// Page 0 replaces the list and later pages append, which relies on the server's
			// current page being copied into mQuery below.
			if (mQuery.getCurrentPage() == 0) {
				mModel.clear();
			}
			if (productsList.getProducts() != null) {
				for (Product product : productsList.getProducts()) {
					product.populate();
				}
				// The server's current query value is kept as the reset query.
				setmResetQuery(productsList.getCurrentQuery().getQuery()
						.getValue());
				// Copying pagination into the stored query lets the next request continue from the
				// server's page and size.
				if (allProductsList.getPagination() != null) {
					this.mQuery.setTotalResults(allProductsList.getPagination()
							.getTotalResults());
					this.mQuery.setTotalPages(allProductsList.getPagination()
							.getTotalPages());
					this.mQuery.setPageSize(allProductsList.getPagination()
							.getPageSize());
					this.mQuery.setCurrentPage(allProductsList.getPagination()
							.getCurrentPage());
				}

				mSorts = productsList.getSorts();

				List<Facet> facets = productsList.getFacets();

				// set selected Sort
				if (mSorts != null && !mSorts.isEmpty()) {
					for (Sort sort : mSorts) {
						if (sort.isSelected()) {
							selectedSort = sort;
							break;
						}

					}
				}
				// The selection list is rebuilt on every response, so it mirrors the selected
				// facets the server reports.
				if (selectedFacets == null) {
					selectedFacets = new ArrayList<FacetValue>();
				} else {
					selectedFacets.clear();
				}

				boolean isFacetSelected = false;
				if (facets != null && !facets.isEmpty()) {

					for (Facet facet : facets) {

						// Facets with hideIfCurated set are skipped, so their selected values are
						// neither collected nor counted.
						if (facet != null && !facet.getHideIfCurated()) {
							if (facet.getName().equalsIgnoreCase("PRICE")) {

								// Price counts as selected when the chosen range differs from the
								// facet bounds, compared as strings ignoring case: priceRangeValue
								// "500,2000" with min "500" and max "3000" differs in the max, so
								// isFacetSelected becomes true.
								String[] priceRange = facet.getPriceRangeValue()
										.split(",");

								String minPrice = priceRange[0];
								String maxPrice = priceRange[1];

								if (!minPrice.equalsIgnoreCase(facet
										.getMinPrice())
										|| !maxPrice.equalsIgnoreCase(facet
												.getMaxPrice())) {
									isFacetSelected = true;
								}
							}

							List<FacetValue> facetValues = facet.getValues();

							for (FacetValue facetValue : facetValues) {

								if (facetValue.getSelected()) {

									selectedFacets.add(facetValue);
									isFacetSelected = true;
								}
							}
						}
					}
				}

				mIsFacetSelected = isFacetSelected;

				// Products are added only when the response carries a product list.
				mModel.addAll(productsList.getProducts());
			}
		}
		// Details are built from any non-null response, even one without products, and sent with
		// the update message.
		ProductPageDetails productPageDetails = null;
		if (productsList != null) {
			productPageDetails = new ProductPageDetails(
					productsList.getPagination(),
					productsList.getFreeTextSearch(),
					productsList.getProductToggle(),
					productsList.isAutoCorrect(),
					productsList.getOriginalSearchTerm(),
					productsList.getSpellingSuggestions(),
					productsList.getCategoryCode());
		}
		notifyOutboxHandlers(MESSAGE_MODEL_UPDATED, 0, 0, productPageDetails);
	}

	/**
	 * Parses the raw JSON, then delegates to the ProductsList overload.
	 */
	public void updateModel(String jsonProducts) {
		ProductsList productsList = JsonUtils.fromJson(jsonProducts,
				ProductsList.class);
		updateModel(productsList);
	}
}
