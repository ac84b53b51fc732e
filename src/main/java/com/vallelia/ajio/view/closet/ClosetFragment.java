/*
 * Shows the signed-in user's closet as a two-column grid and lets them open, remove or add closet
 * products to the cart. Pages come from ClosetViewModel through LiveData observers and are merged
 * into a LinkedHashSet, so `products` holds every page loaded so far in first-seen order. On view
 * creation the fragment either reuses a ProductsList cached in ObjectCache or requests page 0, and
 * LoadMoreScrollListener asks for later pages until the pagination reports the last page. Adding
 * to the cart goes through addToCart, which either adds directly or first requests a new cart id;
 * the new-cart-id observer then retries with the size option stored in the view model.
 */
package com.vallelia.ajio.view.closet;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioDividerGridItemDecoration;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.data.database.dbhelper.ClosetDaoHelper;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.ClosetRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Cart.CartIdDetails;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductStockLevelStatus;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.ClosetUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.ObjectCache;
import com.vallelia.ajio.utility.StringUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.BaseFragment;
import com.vallelia.ajio.view.cart.CartFragment;
import com.vallelia.ajio.view.home.HomeActivity;
import com.vallelia.ajio.view.listener.BackButtonHandlerInterface;
import com.vallelia.ajio.view.listener.OnBackClickListener;
import com.vallelia.ajio.viewmodel.CartViewModel;
import com.vallelia.ajio.viewmodel.ClosetViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.gw;

/**
 * Acts as the adapter's product listener (item click, add to bag, removal position, price-drop
 * reset) and as a back-click listener, which it registers with the host activity in onAttach.
 */
public class ClosetFragment extends BaseFragment implements FragmentTitlesInterface, ClosetListAdapter.OnProductClickListener, OnBackClickListener {

    /**
     * Sent as the page size in every showWishList call; onLoadMore compares a cached size with the
     * literal 10, and the remove observer divides by 10, so both assume this value.
     */
    private static final int CLOSET_PAGE_SIZE = 10;
    /**
     * Returned by getToolbarTitle, which onResume also passes to showUpButton.
     */
    private static final String TOOLBAR_TITLE = "My Closet";
    private static final String AJIO_TITLE = "My Closet";
    private static final AjioCustomToolbar.DisplayMode TOOLBAR_DISPLAYMODE = AjioCustomToolbar.DisplayMode.TITLE;
    private Activity mActivity;
    private ImageView mEmptyImageView;
    private RecyclerView mListView;
    private ClosetViewModel mClosetViewModel;
    private CartViewModel mCartViewModel;
    private UserViewModel mUserViewModel;
    private AjioProgressView mProgressView;
    private ClosetListAdapter mAdapter;
    /**
     * Handed to the adapter at creation and only ever changed in place (clear, addAll, remove),
     * each time followed by an adapter notify call.
     */
    private List<Product> products = new ArrayList<>();
    /**
     * Accumulates every loaded page in first-seen order; `products` is rebuilt from it after each
     * page so products equal under Product.equals appear once.
     */
    private Set<Product> productSet = new LinkedHashSet<>();
    private LinearLayout mEmptyClosetLayout;
    /**
     * The latest page response or the cached one; its pagination drives isLastPage, onLoadMore and
     * the page recomputation after a removal.
     */
    private ProductsList productsList;
    /**
     * Set by addToBag and read by the add-to-cart observer for the price, name, brand and category
     * sent with the success events.
     */
    private Product selectedProduct;
    /**
     * Set only by the two-argument addToCart; until then it is null and the cart DAO falls back to
     * selectedProduct's code.
     */
    private String lastProductCode = null;
    private Integer lastQuantity = null;
    /**
     * Index the adapter reported through removedItemPosition; the remove observer deletes this
     * index from `products`.
     */
    private int removedItemPosition = -1;
    /**
     * Set by showWishList; reset to 0 in onCreateView so a recreated view starts from the first
     * page.
     */
    private int currentClosetPage = 0;
    /**
     * True from showWishList until the next valid wish-list callback, success or error, so the
     * scroll listener does not request overlapping pages.
     */
    private boolean isClosetLoading = false;
    /**
     * Keyed by product code (setImages matches keys against getCode ignoring case) and replaced
     * wholesale by the saved-data observer.
     */
    private HashMap<String, String> savedClosetData = new HashMap<>();


    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static ClosetFragment newInstance(){
        return new ClosetFragment();
    }
    public ClosetFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One factory instance serves all three view models, so each setRepo must come right
        // before its get; ViewModelProviders only calls the factory when no view model of that
        // class exists yet for this fragment.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(getActivity());
        viewModelFactory.setRepo(new ClosetRepo());
        mClosetViewModel = ViewModelProviders.of(this, viewModelFactory).get(ClosetViewModel.class);

        viewModelFactory.setRepo(new CartRepo());
        mCartViewModel = ViewModelProviders.of(this, viewModelFactory).get(CartViewModel.class);

        viewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_closet, container, false);

        // A fragment kept on the back stack keeps its fields but gets a new view here, so views
        // and the adapter are rebuilt each time.
        mListView = rootView.findViewById(R.id.closet_grid);
        mListView.addItemDecoration(new AjioDividerGridItemDecoration(getActivity()));
        mProgressView = rootView.findViewById(R.id.closet_progressview);
        mEmptyClosetLayout = rootView.findViewById(R.id.empty_closet_layout);
        mEmptyImageView = rootView.findViewById(R.id.empty_image);
        // Two columns; the span lookup below lets some view types take a whole row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        LoadMoreScrollListener loadMoreScrollListener = new LoadMoreScrollListener();
        // Clears state left from an earlier view; without this, the pages loaded earlier would be
        // added again when onViewCreated repopulates the list.
        products.clear();
        productSet.clear();
        currentClosetPage = 0;
        isClosetLoading = false;

        mAdapter = new ClosetListAdapter(getActivity(), products, this, loadMoreScrollListener);
        mListView.setAdapter(mAdapter);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setHasFixedSize(true);
        // The lookup reads the adapter's view type per position, so it must be set after the
        // adapter exists; a full-row item returns 2, e.g. a type-3 row at position 0 pushes the
        // first product to the next row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = mAdapter.getItemViewType(position);
                // view types 1 and 3 take the full row
                if (viewType == 1 || viewType == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        updateOptionsMenu();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before any request below is made, so the first responses are
        // not missed.
        initObservables();
        // Cache entry 1000 holds a ProductsList from an earlier visit; it is kept in the field so
        // pagination is known even when no request is made.
        productsList = (ProductsList) ObjectCache.getInstance().getData(1000);
        // The saved map arrives through the saved-data observer, not as a return value.
        mClosetViewModel.getSavedClosetData();
        // Cache entry 1002 is read as a Boolean; an empty entry counts as false.
        Object obj = ObjectCache.getInstance().getData(1002);
        boolean isRefresh = false;
        if(obj != null)
            isRefresh = (boolean) obj;
        // On refresh the flag is cleared, entry 1001 is set to 0 and entry 1000 is flushed before
        // page 0 is requested, so the cached list is not reused on the next visit.
        if(isRefresh) {
            ObjectCache.getInstance().setData(false, 1002);
            ObjectCache.getInstance().setData(0, 1001);
            ObjectCache.getInstance().flushData(1000);
            showWishList(0, CLOSET_PAGE_SIZE);
        }
        else {
            // A non-empty cached list is shown without any request; otherwise currentClosetPage,
            // which onCreateView reset to 0, is loaded.
            if(productsList != null && productsList.getProducts() != null && productsList.getProducts().size() != 0){
                products.addAll(productsList.getProducts());
                productSet.addAll(productsList.getProducts());
                refreshClosetView();
            } else{
                showWishList(currentClosetPage, CLOSET_PAGE_SIZE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent intent) {
        // Only request code 17 with RESULT_OK is handled; it carries the chosen size option and
        // quantity, with quantity defaulting to 0.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 17){
                ProductOptionItem selectedProduct = (ProductOptionItem)intent.getSerializableExtra("slected_product");
                int quantity = intent.getIntExtra("product_quantity", 0);
                addToCart(selectedProduct, quantity);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void initObservables() {
        // Handles every wish-list page response; isValidDataCallback gates the UI work, but the
        // sync at the end runs for every emission.
        mClosetViewModel.getShowWishListObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductsList>>() {
            @Override
            public void onChanged(@Nullable DataCallback<ProductsList> dataCallback) {
                if(AppUtils.isValidDataCallback(dataCallback)) {
                    if(mProgressView != null) mProgressView.dismiss();
                    // Cleared on both success and error so the scroll listener can ask again.
                    isClosetLoading = false;
                    if (dataCallback.getStatus() == 0) {
                        // Returning here also skips the closet sync at the end of this callback.
                        if(getActivity() == null || getView() == null) return;
                        productsList = dataCallback.getData();
                        if (productsList != null && productsList.getProducts() != null) {
                            // Merge step: products is rebuilt from the set, e.g. with A,B already
                            // loaded and a page of B,C arriving, the set becomes A,B,C and so does
                            // the list.
                            ClosetUtils.updateWishListWithProductList(productsList);
                            products.clear();
                            productSet.addAll(productsList.getProducts());
                            products.addAll(productSet);

                            ClosetDaoHelper closetDaoHelper = ClosetDaoHelper.getInstance();
                            closetDaoHelper.hasPriceDrop(products, savedClosetData);
                            refreshClosetView();
                            updateOptionsMenu();
                            // A successful page can still leave the list empty; then the grid is
                            // hidden and the empty-closet image is loaded.
                            if (products.size() <= 0) {
                                mListView.setVisibility(View.GONE);
                                mEmptyClosetLayout.setVisibility(View.VISIBLE);
                                GlideAssist.getInstance().loadImage(getContext(), R.drawable.empty_closet, mEmptyImageView);
                            } else {
                                mListView.setVisibility(View.VISIBLE);
                                mEmptyClosetLayout.setVisibility(View.GONE);
                                mEmptyImageView.setImageDrawable(null);
                                sentDatagrinchEvents(products);
                            }
                        } else if (productSet != null && productSet.size() > 0) {
                            products.clear();
                            products.addAll(productSet);
                            refreshView();
                            updateOptionsMenu();
                            mListView.setVisibility(View.VISIBLE);
                            mEmptyClosetLayout.setVisibility(View.GONE);
                            GlideAssist.getInstance().loadImage(getContext(), R.drawable.empty_closet, mEmptyImageView);
                            sentDatagrinchEvents(products);
                        } else {
                            mListView.setVisibility(View.GONE);
                            mEmptyClosetLayout.setVisibility(View.VISIBLE);
                            GlideAssist.getInstance().loadImage(getContext(), R.drawable.empty_closet, mEmptyImageView);
                        }
                        FragmentActivity activity = getActivity();
                        if(activity != null && activity instanceof HomeActivity)
                            ((HomeActivity)activity).updateCartWishCount();
                    } else if (dataCallback.getStatus() == 1) {
                        if(getActivity() != null)
                            ((BaseActivity)getActivity())
                                    .showNotification
                                            (UiUtils.getString(R.string.wish_list_alert));
                    }
                }
                // Stores the current `products` after every emission, including ones that failed
                // validation.
                ClosetDaoHelper closetDaoHelper = ClosetDaoHelper.getInstance();
                closetDaoHelper.syncClosetData(products);
            }
        });

        // Runs after a removal request; the product removed is the one at removedItemPosition, not
        // looked up by code.
        mClosetViewModel.getRemoveProductFromWishlistObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
            @Override
            public void onChanged(DataCallback<NoModel> dataCallback) {
                if(AppUtils.isValidDataCallback(dataCallback)) {
                    if (mProgressView != null) mProgressView.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        FragmentActivity activity = getActivity();
                        if(activity != null) {
                            ((BaseActivity) activity).showNotification(UiUtils.getString(R.string.wishlist_item_removed_success));
                            GTMUtil.pushButtonTapEvent("Delete From Closet", "Delete Button", "Closet Screen");
                            updateOptionsMenu();
                            ((BaseActivity)activity).updateCartWishCount();

                            // The index must fall inside `products`; otherwise only the
                            // notification, menu and counts are updated.
                            if (products != null && !products.isEmpty() && (products.size() - 1) >= removedItemPosition) {
                                Product product = products.remove(removedItemPosition);
                                Firebase.getInstance().pushProductEvent("delete_from_closet", product, 2);

                                ClosetUtils.removeProductFromWishList(product);
                                productSet.remove(product);
                                // notifyItemRemoved animates the removal; the range change rebinds
                                // the shifted rows after it so their positions stay correct.
                                mAdapter.notifyItemRemoved(removedItemPosition);
                                mAdapter.notifyItemRangeChanged(removedItemPosition, mAdapter.getItemCount());
                                if (productsList != null && productsList.getPagination() != null) {
                                    // Recomputes the current page from the remaining count, e.g.
                                    // 15 left gives 15/10-1 = 0 and 20 left gives 1, so isLastPage
                                    // and onLoadMore follow the shrunken list.
                                    productsList.getPagination().setCurrentPage((products.size() / 10) - 1);
                                }

                                Map<String, String> closetInteractionMap = new HashMap<>();
                                closetInteractionMap.put("Event", "DeleteCloset");
                                closetInteractionMap.put("PageType", "Closet");
                                closetInteractionMap.put("PageId", product.getCode());
                                closetInteractionMap.put("Price", product.getPrice().getValue());
                                closetInteractionMap.put("ProductId", product.getCode());
                                DataGrinchUtil.pushCustomEvent(closetInteractionMap);
                            }

                            // Visibility is decided from the list after removal: 0 products shows
                            // the empty layout.
                            int count = 0;
                            if (products != null)
                                count = products.size();

                            if (count > 0) {
                                mListView.setVisibility(View.VISIBLE);
                                mEmptyClosetLayout.setVisibility(View.GONE);
                                mEmptyImageView.setImageDrawable(null);
                            } else {
                                mListView.setVisibility(View.GONE);
                                mEmptyClosetLayout.setVisibility(View.VISIBLE);
                                GlideAssist.getInstance().loadImage(getContext(), R.drawable.empty_closet, mEmptyImageView);
                            }

                            if (activity instanceof HomeActivity)
                                ((HomeActivity) activity).updateCartWishCount();
                        }
                    } else if (dataCallback.getStatus() == 1) {
                        if (getActivity() != null)
                            ((BaseActivity) getActivity())
                                    .showNotification
                                            (UiUtils.getString(R.string.remove_wish_list_alert));
                    }
                }
            }
        });

        // Delivers the map requested in onViewCreated; it replaces savedClosetData as is, and the
        // adapter gets it only once it exists.
        mClosetViewModel.getSavedClosetDataObservable().observe(getViewLifecycleOwner(), new Observer<HashMap<String, String>>() {
            @Override
            public void onChanged(@Nullable HashMap<String, String> stringStringHashMap) {
                savedClosetData = stringStringHashMap;
                if(mAdapter != null)
                    mAdapter.setSavedData(savedClosetData);
            }
        });

        // Handles the add-to-cart response; on success it updates local counts and storage and
        // pushes the analytics events, using selectedProduct and the size option stored in the
        // view model.
        mCartViewModel.getAddToCartObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<ProductStockLevelStatus>>() {
            @Override
            public void onChanged(@Nullable DataCallback<ProductStockLevelStatus> dataCallback) {
                if(AppUtils.isValidDataCallback(dataCallback)) {
                    if (mProgressView != null) mProgressView.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        ProductStockLevelStatus response = dataCallback.getData();
                        // A successful call without a body counts as a failure; the toast only
                        // shows while the fragment is attached.
                        if (response == null) {
                            if (isAdded()) {
                                Toast toast = Toast.makeText(AJIOApplication.getContext(), "Could not add item to the cart", Toast.LENGTH_SHORT);
                                toast.show();
                            }
                            return;
                        }
                        // Any other status code falls to the else branch with a failure message.
                        if ("success".equals(response.getStatusCode())) {
                            // The stored cart count goes up by one whatever lastQuantity was.
                            AJIOApplication.setCartCount(AJIOApplication.getContext(),AJIOApplication.getCartCount(AJIOApplication.getContext()) + 1);
                            CartDaoHelper.getCartDaoHelper().addItemToCartDao(lastProductCode == null ? selectedProduct.getCode() : lastProductCode, selectedProduct.getPrice().getValue());
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).showNotification(UiUtils.getString(R.string.added_to_cart_successfully));
                                ((HomeActivity) getActivity()).updateCartWishCount();
                            }
                            updateOptionsMenu();
                            gw logger = gw.a(getActivity());
                            Bundle parameters = new Bundle();
                            parameters.putString("fb_currency", "INR");
                            parameters.putString("fb_content_type", "product");
                            parameters.putString("fb_content_id", lastProductCode);
                            logger.a("fb_mobile_add_to_cart", parameters);
                            // Picks the was-price: the first variant's when present, else "0" if
                            // the product has none, else the product's own.
                            String discountedValue = "";
                            if(selectedProduct.getVariantOptions()!=null && selectedProduct.getVariantOptions().size()>0 && selectedProduct.getVariantOptions().get(0).getWasPriceData()!=null){
                                discountedValue = selectedProduct.getVariantOptions().get(0).getWasPriceData().getValue();
                            }else if(selectedProduct.getWasPriceData()==null){
                                discountedValue="0";
                            }else {
                                discountedValue = selectedProduct.getWasPriceData().getValue();
                            }
                            String valueToSum = "Currency: INR, Product Id: " + selectedProduct.getCode() + ", Price: " + selectedProduct.getPrice().getValue() + ", Name: " + selectedProduct.getName() + ", Discounted Amount: " + discountedValue + ", Amount: " + Double.valueOf(selectedProduct.getPrice().getValue());
                            AJIOApplication.setTrackerScreenName("Closet Screen");
                            AJIOApplication.trackEvents("Added to Cart",
                                    "Added to Cart",
                                    valueToSum, 1L);

                            // Uses the chosen size option's code when there is one, otherwise the
                            // product code.
                            String skuCode = "";
                            if(mClosetViewModel.getSelectedSizeProduct() != null && mClosetViewModel.getSelectedSizeProduct().getCode() != null)
                                skuCode =  mClosetViewModel.getSelectedSizeProduct().getCode();
                            else
                                skuCode = selectedProduct.getCode();

                            // Price of the chosen size option when it has price data, else the
                            // product price; parsed with Double.valueOf below.
                            String finalPrice = (mClosetViewModel.getSelectedSizeProduct() != null && mClosetViewModel.getSelectedSizeProduct().getPriceData() != null) ? mClosetViewModel.getSelectedSizeProduct().getPriceData().getValue() : selectedProduct.getPrice().getValue();
                            // The fallback is the product's was-price, or the final price when the
                            // product has no was-price either.
                            String mrp = (mClosetViewModel.getSelectedSizeProduct() != null && mClosetViewModel.getSelectedSizeProduct().getWasPriceData() != null) ? mClosetViewModel.getSelectedSizeProduct().getWasPriceData().getValue() : (selectedProduct.getWasPriceData() != null ? selectedProduct.getWasPriceData().getValue() : finalPrice);
                            HashMap <String, Object> eventValues = new HashMap<>();
                            eventValues.put("SKU", skuCode);
                            eventValues.put("Name", selectedProduct.getName());
                            eventValues.put("Final_price", Double.valueOf(finalPrice));
                            eventValues.put("MRP", Double.valueOf(mrp));

                            // The color-variant brand is preferred over the product's own brand;
                            // when neither exists, no Brand key is added.
                            String brandName = null;
                            if (selectedProduct.getFnlColorVariantData() != null && selectedProduct.getFnlColorVariantData().getBrandName() != null)
                                brandName = selectedProduct.getFnlColorVariantData().getBrandName();
                            else if (selectedProduct.getBrandName() != null)
                                brandName = selectedProduct.getBrandName();

                            if (brandName != null)
                                eventValues.put("Brand", brandName);
                            if (selectedProduct.getBrickCategory() != null)
                                eventValues.put("Category", selectedProduct.getBrickCategory());
                            if (selectedProduct.getBrickSubCategory() != null)
                                eventValues.put("Vertical", selectedProduct.getBrickSubCategory());
                            if (selectedProduct.getBrickName() != null)
                                eventValues.put("Brick", selectedProduct.getBrickName());

                            AJIOApplication.getCleverTapInstance().a("Added_to_Cart", eventValues);

                            // The same map is reused for the next event: after these edits it
                            // holds MRP, Category if present, af_content_id, af_price, af_quantity
                            // and af_content_type when a brick name exists.
                            eventValues.remove("Brand");
                            eventValues.remove("Vertical");
                            eventValues.remove("Name");
                            eventValues.remove("SKU");

                            eventValues.put("af_content_id", selectedProduct.getCode());
                            eventValues.remove("Final_price");
                            eventValues.put("af_price", Double.valueOf(selectedProduct.getPrice().getValue()));
                            eventValues.put("af_quantity", 1);
                            if (selectedProduct.getBrickName() != null) {
                                eventValues.remove("Brick");
                                eventValues.put("af_content_type", selectedProduct.getBrickName());
                            }
                            AJIOApplication.trackAppsFlyerEvent("Add_to_Cart", eventValues);
                            GAEcommerceUtil.pushAddRemoveCartItem(selectedProduct.getCode(), selectedProduct.getName(), 1, selectedProduct.getPrice().getValue(), brandName, true, GTMUtil.getScreenName());
                            Firebase.getInstance().pushProductEvent("add_to_cart", selectedProduct, 3);

                            Map<String, String> addToBagInteractionMap = new HashMap<>();
                            addToBagInteractionMap.put("Event", "AddToBagFromCloset");
                            addToBagInteractionMap.put("PageType", "Closet");
                            addToBagInteractionMap.put("PageId", selectedProduct.getCode());
                            addToBagInteractionMap.put("ProductId", selectedProduct.getCode());
                            addToBagInteractionMap.put("Price", selectedProduct.getPrice().getValue());
                            // Takes the value of the first qualifier named "Size*" (case ignored);
                            // it stays empty when no size option is stored.
                            String sizeOption = "";
                            if(mClosetViewModel.getSelectedSizeProduct() != null && mClosetViewModel.getSelectedSizeProduct().getVariantOptionQualifiers() != null){
                                for(ProductOptionVariant productOptionVariant : mClosetViewModel.getSelectedSizeProduct().getVariantOptionQualifiers()){
                                    if(productOptionVariant != null && !TextUtils.isEmpty(productOptionVariant.getName()) && productOptionVariant.getName().equalsIgnoreCase("Size*")){
                                        sizeOption = productOptionVariant.getValue();
                                        break;
                                    }
                                }
                            }
                            addToBagInteractionMap.put("Size", sizeOption);
                            addToBagInteractionMap.put("Quantity", "1");
                            DataGrinchUtil.pushCustomEvent(addToBagInteractionMap);
                        } else {
                            // A status code ending in "noStock" (case ignored) adds the low-stock
                            // text; any other code is shown raw, e.g. "...
                            // (maxOrderQuantityExceeded)".
                            String message = getString(R.string.productDetails_couldNotAddToCart);
                            if (StringUtil.endsWithIgnoreCase(response.getStatusCode(), "noStock")) {
                                message += " (" + getString(R.string.stock_details_low_stock) + ")";
                            } else {
                                message += " (" + response.getStatusCode() + ")";
                            }
                            if (getActivity() != null)
                                ((BaseActivity) getActivity()).showNotification(message);
                        }
                    } else if (dataCallback.getStatus() == 1) {
                        // Every error in the list is checked: a cartError asks for a new cart id
                        // for the stored size option, and a CommerceCartModificationError shows
                        // its own message.
                        if (dataCallback.getError() != null && dataCallback.getError().getErrors() != null) {
                            List<DataError.ErrorMessage> errors = dataCallback.getError().getErrors();
                            String errorKey;
                            for (DataError.ErrorMessage error : errors) {
                                errorKey = error.getType();
                                if (errorKey.equalsIgnoreCase("cartError"))
                                    getNewCartId(mClosetViewModel.getSelectedSizeProduct());
                                if (error.getType().equalsIgnoreCase("CommerceCartModificationError") && getActivity() != null)
                                    ((HomeActivity) getActivity()).showNotification(error.getMessage());
                            }

                        }
                    }
                }
            }
        });


        // After a new cart id arrives, the add is retried with the size option stored in the view
        // model, using the stored lastProductCode and lastQuantity.
        mCartViewModel.getNewCartIdObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartIdDetails>>() {
            @Override
            public void onChanged(@Nullable DataCallback<CartIdDetails> dataCallback) {
                if(AppUtils.isValidDataCallback(dataCallback)) {
                    if (mProgressView != null) mProgressView.dismiss();
                    if (dataCallback.getStatus() == 0) {
                        ProductOptionItem productOptionDetail = mClosetViewModel.getSelectedSizeProduct();
                        addToCart(productOptionDetail);
                    }
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = getActivity();
        ((BackButtonHandlerInterface) mActivity).addBackClickListener(this);
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public boolean onBackClick()
    {
        if (this.isVisible())
        {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            int backStatusCount = fragmentManager != null ? fragmentManager.getBackStackEntryCount() : 0;
            int need = 0;
            if(backStatusCount > 1){
                // Looks at the second-to-last entry; backStatusCount must be at least 2 for this
                // index to be valid.
                FragmentManager.BackStackEntry cartEntry = fragmentManager.getBackStackEntryAt(backStatusCount - 2);

                if(cartEntry != null && cartEntry.getName() != null && cartEntry.getName().equals(CartFragment.TAG)) {
                    FragmentManager.BackStackEntry closetEntry = fragmentManager.getBackStackEntryAt(backStatusCount - 1);
                    if (closetEntry != null && closetEntry.getName() != null && closetEntry.getName().equals("CLOSET")) {
                        ((BaseActivity) getActivity()).setSelectedTab(3);
                        return true;
                    }
                }
            }
            ((BaseActivity) getActivity()).setSelectedTab(need);
            return true;
        }

        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mClosetViewModel.cancelRequests();
    }

    @Override
    public void onItemClicked(Product product) {
        GTMUtil.pushButtonTapEvent("Show PDP","closet List","CLOSET Screen");
        ((BaseActivity)getActivity()).openProductPage(product);
    }

    @Override
    public void addToBag(Product product) {
        selectedProduct = product;
        Intent intent = new Intent(getActivity(), ClosetAddToBagActivity.class);
        intent.putExtra("product_code", product.getCode());
        getActivity().startActivityForResult(intent, 17);
    }



    /**
     * Records the chosen code and quantity before the add; these are the values the cart request
     * uses, including the retry after a new cart id.
     */
    private void addToCart(ProductOptionItem selectedProductDetail, int quantity) {
        lastProductCode = selectedProductDetail.getCode();
        lastQuantity = quantity;
        addToCart(selectedProductDetail);

    }

    /**
     * Stores the option in the view model first, because the add-to-cart and new-cart-id observers
     * read it back from there.
     */
    private void addToCart(ProductOptionItem selectedProductDetail) {
        mClosetViewModel.setSelectedSizeProduct(selectedProductDetail);
        if(mProgressView != null) mProgressView.show();
        if (mUserViewModel.isCartIdPresent()) {
            mCartViewModel.addToCart(lastProductCode, lastQuantity);
        } else {
            getNewCartId(selectedProductDetail);
        }
    }

    /**
     * Also stores the option, so a cartError retry fetches a new id and then adds the same option.
     */
    private void getNewCartId(ProductOptionItem selectedProductDetail) {
        if(mProgressView != null) mProgressView.show();
        mClosetViewModel.setSelectedSizeProduct(selectedProductDetail);
        mCartViewModel.getNewCartId();
    }

    /**
     * @return null
     */
    @Override
    public String getProductListTitle() {
        return null;
    }

    /**
     * @return null
     */
    @Override
    public String getProductListDetail() {
        return null;
    }

    /**
     * @return TOOLBAR_TITLE provides title for  the toolbar
     */
    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    /**
     * @return AJIO_TITLE
     */
    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return TOOLBAR_DISPLAYMODE;
    }


    @Override
    public void onResume() {
        ((BaseActivity) mActivity).showToolbar();
        ((BaseActivity) mActivity).showTabLayout();
        GTMUtil.pushOpenScreenEvent("Closet Screen");
        super.onResume();
        ((BaseActivity) getActivity()).showUpButton(false, 2, R.drawable.ic_menu_black_24px, getToolbarTitle());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Glide.get(getContext()).clearMemory();
        Glide.get(getContext()).getBitmapPool().clearMemory();
        System.gc();
    }

    /**
     * The progress view only shows when the list is empty; the result is handled by the remove
     * observer.
     */
    public void removeProductFromCloset(String productCode) {
        if(mProgressView != null && products.size() == 0) mProgressView.show();
        mClosetViewModel.removeProductFromCloset(productCode);
    }

    @Override
    public void removedItemPosition(int position) {
        removedItemPosition = position;
    }

    /**
     * Sets the adapter's price-drop flag and image list only when some product dropped in price; a
     * false result leaves the previous flag, which removePriceDropView clears.
     */
    private void refreshClosetView(){
        ClosetDaoHelper closetDaoHelper = ClosetDaoHelper.getInstance();
        boolean isPriceDropped = closetDaoHelper.hasPriceDrop(products, savedClosetData);
        if(isPriceDropped){
            mAdapter.setmIsPriceDropped(isPriceDropped);
            setImages();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void refreshView() { mAdapter.notifyDataSetChanged(); }

    /**
     * For each saved entry whose key matches a product code (case ignored) and shows a price drop,
     * takes that product's first image with format "product"; the order follows the HashMap's
     * iteration order.
     */
    private void setImages(){
        ArrayList<String> listImages = new ArrayList<>();
        for (HashMap.Entry<String, String> entry : savedClosetData.entrySet()) {
            for(int i = 0; i < products.size(); i++) {
                if (entry.getKey().equalsIgnoreCase(products.get(i).getCode())) {
                    ClosetDaoHelper closetDaoHelper = ClosetDaoHelper.getInstance();
                    if (closetDaoHelper.hasPriceDrop(products.get(i), entry.getValue())) {
                        List<ProductImage> imageList = products.get(i).getImages();
                        if (imageList != null) {
                            for(ProductImage imageUrl : imageList) {
                                if(!TextUtils.isEmpty(imageUrl.getFormat()) && imageUrl.getFormat().equals("product")) {
                                    listImages.add(imageUrl.getUrl());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setListImages(listImages);
    }

    /**
     * Marks a load as running and records the page before the request, so the scroll listener sees
     * it immediately.
     */
    private void showWishList(int page, int pageSize) {
        currentClosetPage = page;
        isClosetLoading = true;
        if(mProgressView != null && products.size() == 0) mProgressView.show();
        mClosetViewModel.showWishList(page, pageSize);
    }

    /**
     * Sends one page-view event carrying the number of products passed in, e.g. "No.OfProducts" =
     * "12".
     */
    public void sentDatagrinchEvents(List<Product> productList){
        Map<String, String> closetScreenMap = new HashMap<>();
        closetScreenMap.put("Event", "PageView");
        closetScreenMap.put("PageType", "Closet");
        closetScreenMap.put("PageId", "Closet");
        closetScreenMap.put("No.OfProducts", String.valueOf(productList.size()));
        DataGrinchUtil.pushCustomEvent(closetScreenMap);
    }

    @Override
    public void removePriceDropView() {
        mAdapter.setmIsPriceDropped(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class so it reads productsList and isClosetLoading directly from the fragment.
     */
    class LoadMoreScrollListener extends RecyclerViewScrollListener {

        @Override
        public boolean isLastPage() {
            if(productsList != null && productsList.getPagination() != null &&
                    productsList.getPagination().getCurrentPage() >= productsList.getPagination().getTotalPages() - 1 )
                return true;
                   return false;
        }

        @Override
        public boolean isLoading() {
            return isClosetLoading;
        }

        @Override
        public void onLoadMore() {
            int closetPageSize = (int)ObjectCache.getInstance().getData(1001);
            int nextPageNo = 0;
            if(ClosetUtils.isEnableClosetCache()){
                if(closetPageSize == 10){
                    nextPageNo = productsList.getPagination().getCurrentPage() + 2;
                }else {
                    nextPageNo = productsList.getPagination().getCurrentPage() + 1;
                }
            } else{
                nextPageNo = productsList.getPagination().getCurrentPage() + 1;
            }
            showWishList(nextPageNo, CLOSET_PAGE_SIZE);
        }

        @Override
        public void updateViewOnScrollChanged(int dx, int dy, int totalItemCount) {
        }
    }

}
